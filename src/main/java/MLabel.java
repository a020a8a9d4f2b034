/*
 * One table row with up to five text columns: txt1 is left-aligned at the row's x, and txt2 to
 * txt5 are right-aligned, placed from the right edge leftwards. The row is highlighted while
 * focused and has a separator line under it. When built with a previous screen and an MCombo, FIRE
 * copies txt1 into the combo's txt and returns to that screen. When built with the two-argument
 * constructor, keys do nothing.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public class MLabel extends MComponent implements CommandListener {
    int height;
    int width;
    String txt1 = "";
    String txt2 = "";
    String txt3 = "";
    String txt4 = "";
    String txt5 = "";
    String label = "";
    private Command cmdOk;
    private TextBox textInput;
    private Screen sc;
    private Screen previousScreen;
    private MCombo handler;
    private Font smallFont;

    private Font labelFont;


    public MLabel(int width, int height, Screen previousScreen, MCombo handler) {
        this.height = height;
        this.width = width;
        this.handler = handler;
        this.previousScreen = previousScreen;
        cmdOk = new Command("确定", Command.BACK, 1);

        textInput = new TextBox("输入数值", "", 12, TextField.DECIMAL);

        smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        labelFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    public MLabel(int width, int height) {
        this.height = height;
        this.width = width;


        // Rows from this constructor draw their columns in a plain small font, while the
        // four-argument constructor uses bold.
        smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        labelFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    protected void paint(Graphics g) {
        Screen c = (Screen) getContainer();


        if (hasFocus()) {
            g.setColor(Constants.BGROUND_COLOR);
            g.fillRect(0, super.getY(), c.getScreenWidth(), height);
        }

        g.setStrokeStyle(g.SOLID);
        g.setColor(Constants.BGROUND_COLOR);
        g.drawLine(getX() - 1, getY() + height, c.getScreenWidth(), getY() + height);

        g.setColor(0x336699);
        g.setFont(smallFont);

        // columns are drawn right-aligned, from the rightmost one to the left
        int n = (getWidth() - (smallFont.stringWidth("BALANC") + smallFont.stringWidth("PRINCI") + smallFont.stringWidth("PAYMEN") + smallFont.stringWidth("SN"))) / 5;
        // txt5's right edge sits 5 pixels in from the row width.
        int pos = getWidth() - 5;
        g.drawString(txt5, pos, super.getY() + 3, g.RIGHT | g.TOP);

        // Each next column's right edge moves left by a sample width plus a gap: n before txt4, a
        // fixed 2 pixels before txt3, and no gap before txt2.
        pos -= (smallFont.stringWidth("BALANC") + n);
        g.drawString(txt4, pos, super.getY() + 3, g.RIGHT | g.TOP);

        pos -= (smallFont.stringWidth("PRINC") + 2);
        g.drawString(txt3, pos, super.getY() + 3, g.RIGHT | g.TOP);

        pos -= (smallFont.stringWidth("PAYMENT"));
        g.drawString(txt2, pos, super.getY() + 3, g.RIGHT | g.TOP);


        g.drawString(txt1, super.getX(), super.getY() + 3, g.LEFT | g.TOP);


    }

    public void keyPressed(int keyCode) {


        // previousScreen is null for rows from the two-argument constructor, so those rows ignore
        // keys.
        if (previousScreen != null) {


            if (keyCode == Canvas.FIRE) {
                // handler must be non-null whenever previousScreen is; the value reaches the combo
                // before the previous screen is shown again.
                handler.txt = txt1;


                LoanMidlet.dis.setCurrent(previousScreen);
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
        return txt1;
    }

    public void setValue(String v) {
        txt1 = v;
    }

    public void setValue(String v1, String v2, String v3, String v4, String v5) {
        txt1 = v1;
        txt2 = v2;
        txt3 = v3;
        txt4 = v4;
        txt5 = v5;
    }

    public void commandAction(Command command, Displayable displayable) {


        // Shows the displayable that raised the command through the Display of the containing
        // Screen.
        sc = ((Screen) getContainer());


        sc.getDisplay().setCurrent(displayable);

    }
}
