/*
 * Draws a rounded button with its caption and, on FIRE, acts according to that caption. "新建"
 * clears the loan inputs and shows the loan screen. "退出" opens an exit confirmation. "关于" shows
 * the about screen. "打开" builds a list of saved files from the record store. Every action reaches
 * other screens through static LoanMidlet fields, so those are read when the key arrives.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class MButton extends MComponent{

    int height;
    int width;
    String txt = "";
    private Command cmdOk;
    private TextBox textInput;
    private Screen sc;
    private Screen previousScreen;
    private LoanMidlet l;
    private Font smallFont;
    private Font labelFont;
    private Image img = null;
    private Image img1 = null;
    private RecordStore recordstore = null;
    private RecordEnumeration recordEnumeration = null;

    public MButton(int width, int height,String txt) {
        this.height = height;
        this.width = width;
        this.txt=txt;
        smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        labelFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);

    }

    protected void paint(Graphics g) {
        
        // A focused button gets a darker fill. An unfocused one gets a border-coloured shadow
        // offset by 2 px, with the background colour filled over it.
        if (hasFocus()) {
           // Set Stroke (Border )  width for the Button
            g.setColor(Constants.BORDER_COLOR);
            g.drawRoundRect(super.getX(), super.getY(), width, height,10,10);
            g.setColor(0X6493A1);
            g.fillRoundRect(super.getX(), super.getY(), width, height,10,10);
            
        } else {
            g.setColor(Constants.BORDER_COLOR);
            g.fillRoundRect(super.getX()+2, super.getY()+2, width, height,10,10);
            g.setColor(Constants.BGROUND_COLOR);
            g.fillRoundRect(super.getX(), super.getY(), width, height,10,10);

        }
        g.setFont(labelFont);
        g.setColor(0X336699);
        // The caption is centred on the button's width, 3 px below its top.
        g.drawString(txt, super.getX()+width/2,super.getY()+3,Graphics.HCENTER|Graphics.TOP);
        g.setStrokeStyle(Graphics.SOLID);
        g.setColor(Constants.BGROUND_COLOR);
    }

    public void keyPressed(int keyCode) {
        // Only FIRE triggers an action.
        if (keyCode == Canvas.FIRE)
        {
          if (txt.equals("新建"))
          {
              // LoanMidlet adds three MText fields and then the combo to sc. Stopping one short
              // means only the text fields are cast and cleared, and the combo keeps its
              // selection.
              for (int i = 0; i < LoanMidlet.sc.getComponentCount()-1;i++)
              {
                 ( (MText)LoanMidlet.sc.getComponent(i)).setValue("");
                 ( (MText)LoanMidlet.sc.getComponent(i)).textInput.setString("");
              }
              LoanMidlet.dis.setCurrent(LoanMidlet.sc);
          }
            else  if (txt.equals("退出"))
            {
            // The name "scrConfrimation" selects the exit branch in Confrimation. "是" sits on the
            // left key (-6) and "否" on the right key (-7).
            Confrimation con= new Confrimation("scrConfrimation","退出",LoanMidlet.mainScreen,"确定退出?");
            con.addCommand(new MCommand("否", Constants.MENU_RIGHT));
            con.addCommand(new MCommand("是", Constants.MENU_LEFT));
            LoanMidlet.dis.setCurrent(con);
            }
            else if (txt.equals("关于"))
            {
                LoanMidlet.dis.setCurrent(LoanMidlet.about);
            }
             else if (txt.equals("打开"))
            {
                // A new list screen is built on every press, so it reflects the store's current
                // contents and replaces the one held in LoanMidlet.files.
                Screen files =new Screen("scrFiles","已存文件");
                files.addCommand(new MCommand("菜单", Constants.MENU_RIGHT));
                files.addCommand(new MCommand("删除", Constants.MENU_LEFT));
                // A 101st record would step past this array. The exception is caught below, which
                // ends the listing and skips db.close.
                MFileList[] mf = new MFileList[100];// Maximum of 100 Files
                int listY = 0;
                // get the database
                LoanDB db = null;
                try {
                    db = new LoanDB("贷款日期");
                } catch (Exception e) {
                    System.err.println("EXCEPTION: Problem opening the database.");
                }

                // display the saved records
                RecordEnumeration en = null;
                try {
                    en = db.enumerateAllRecords();
                } catch (Exception e) {
                    System.err.println("EXCEPTION: Problem reading the contact records.");
                }
                int index = 0;
                try {
                    en.reset();
                    while (en.hasNextElement()) {
                        RecordItem c = new RecordItem(en.nextRecord());
                        // Rows are 5 px narrower than the loan screen and stacked from y = 0 by
                        // each row's own height.
                        mf[index] = new MFileList(LoanMidlet.sc.getScreenWidth()-5, 35);
                        mf[index].setValue(c.getFileName(), c.getFileDate());
                        mf[index].setContainer(files);
                        files.add(mf[index], 5, listY);
                        listY += (mf[index].getHeight());
                        index++;
                    }
                    // LoanDB.close removes the store if it holds no records.
                    db.close();
                } catch (Exception e) {
                    System.err.println("EXCEPTION: Problem reading the contact records.");
                }
                LoanMidlet.files = files;
            LoanMidlet.dis.setCurrent(LoanMidlet.files);
            }
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getValue() {
        return txt;
    }

    public void setValue(String txt) {
        this.txt = txt;
    }
}
