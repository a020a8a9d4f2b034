/*
 * Shows a label above a box holding the chosen value, with a dropdown arrow. FIRE switches to the
 * shared LoanMidlet.lists screen, whose labels LoanMidlet builds from getItem. Items live in a
 * fixed array of 100, and index is both the item count and the next free slot. A decimal TextBox
 * with an OK command is also set up; on OK its text becomes the value and the list screen is
 * shown.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

// a labelled component showing the selected value with a dropdown list of values
public class MCombo extends MComponent implements CommandListener  {

    int height;
    int width;
    String txt = "";
    String label = "";
    private Command cmdOk;
    private TextBox textInput;
    private int componentGap = 30;
    private Font smallFont;
    private Font labelFont;
    private String[] values ;
    private int index;
    public MCombo(String label, int width, int height) {
        this.height = height;
        this.width = width;
        this.label=label;
        cmdOk = new Command("确定", Command.OK, 1);
        textInput = new TextBox("输入数值", "", 12, TextField.DECIMAL);
        textInput.addCommand(cmdOk);
        textInput.setCommandListener(this);
        smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        labelFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        values = new String [100]; //Maximum of Hundread Values
    }

    protected void paint(Graphics g) {
        Screen sc = (Screen)getContainer();
        // The label row is the font height + 2, and the box is drawn below it. With a 16 px font
        // and a height of 20, the box top is y + 18 and getHeight returns 38.
        int lHeight= labelFont.getHeight()+2;
        if (hasFocus()) {
            g.setColor(Constants.BORDER_COLOR);
            // The focus band spans the container's full width, from 2 px above the box to 2 px
            // below it.
            g.fillRect(0, super.getY()+lHeight-2, sc.getScreenWidth(),height+4);
        }
        g.setColor(Constants.BORDER_COLOR);
        g.drawRect(super.getX()-1, super.getY()+lHeight-1, width+2, height+2);
        g.setColor(Constants.BGROUND_COLOR);
        g.fillRect(super.getX(), super.getY()+lHeight, width, height);
        g.setColor(0X336699);
       
        g.drawString(txt, super.getX(), super.getY()+lHeight, Graphics.LEFT|Graphics.TOP);
        g.setColor(Constants.BORDER_COLOR);
        // The arrow area is the right 20 px. For a width of 220 the divider is at x + 200, and the
        // triangle spans x + 205 to x + 215 with its tip at x + 210.
        g.drawLine(super.getX() + (width - 20),getY()+lHeight,super.getX() + (width - 20),getY()+lHeight+height);
        g.fillTriangle(getX()+(width-15),getY()+lHeight+height/3,getX()+(width-5), getY()+lHeight+height/3, super.getX()+(width-10),(getY()+lHeight+height/2)+2);
        g.setFont(labelFont);
        g.drawString(label, super.getX(), super.getY(), Graphics.LEFT|Graphics.TOP);
        
    }// add item to the List
    public void addItem (String item){
    
    // The array holds at most 100 items, so a 101st add throws ArrayIndexOutOfBoundsException.
    values[index] = item;
    index++;
    }
    //get the value of item
    public String getItem(int i){
    
    return values[i];
    }
    public int itemCount(){
    
    // With seven items added, this returns 7 while getLastIndex returns 6.
    return index;
    }
    
   public void keyPressed(int keyCode)
   {
       if (keyCode == Canvas.FIRE)
       {
           LoanMidlet.dis.setCurrent(LoanMidlet.lists);
       }
   }
  public int getLastIndex(){ // index of the last added item
      // With no items this returns -1, so LoanMidlet's loop (i <= getLastIndex()) adds no labels.
      return index-1;
  }
    public int getWidth() {
        return width;
    }

    public int getHeight() {
        // The label row is included, so layouts that step by getHeight leave room for the label.
        return height+labelFont.getHeight()+2;
    }

    public void setText(String txt)
    {
        this.txt=txt;
    }
    public String getValue()
    {
        return txt;
    }
    public void commandAction(Command c, Displayable d) {
        if (c == cmdOk) {
            // Whatever text was typed replaces the shown value as is. It is not checked against
            // the item list.
            txt = textInput.getString();
            LoanMidlet.sc.getDisplay().setCurrent(LoanMidlet.lists);
        }
    }
   
}
