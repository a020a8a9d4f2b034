/*
 * A single line of text in a list, drawn at its position, with a full-width highlight while
 * focused. Its reported height adds one small bold font line plus 2 pixels to the given height,
 * and the container uses that total when deciding to scroll.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public class MListItem extends MComponent {
    int height;
    int width;
    String txt = "";
    String label = "";
    private Command cmdOk;
    private TextBox textInput;
    private Screen sc;
    private Screen previousScreen;
    private MCombo handler;
    private Font smallFont;
    private Font labelFont;

    public MListItem(int width, int height, Screen previousScreen, MCombo handler) {
        this.height = height;
        this.width = width;
        this.handler = handler;
        this.previousScreen = previousScreen;
        cmdOk = new Command("确定", Command.BACK, 1);
        textInput = new TextBox("输入数值", "", 12, TextField.DECIMAL);
        smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        labelFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    public MListItem(int width, int height) {
        this.height = height;
        this.width = width;
        smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        labelFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    protected void paint(Graphics g) {

        if (hasFocus()) {
            g.setColor(Constants.BGROUND_COLOR);
            // Screen width comes from LoanMidlet.dm, and the band reaches 2 pixels above and below
            // the row.
            g.fillRect(0, super.getY() - 2, LoanMidlet.dm.getScreenWidth(), height + 4);
        }

        g.setStrokeStyle(g.SOLID);
        // Text is drawn only while getY() is between 0 and the container's height. The
        // highlight above is drawn either way.
        if (getY() < 0 || getY() > getContainer().getHeight()) return;
        g.setColor(0x336699);
        g.setFont(smallFont);
        g.drawString(txt, super.getX(), super.getY(), g.LEFT | g.TOP);


    }

    /**
     * Keys forwarded by MFocusManager, FIRE included, have no effect on this item.
     */
    public void keyPressed(int keyCode) {


    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        // Example: height 20 with a 14-pixel font reports 36, while the focus band painted is 24
        // pixels tall.
        return height + labelFont.getHeight() + 2;
    }

    public String getValue() {
        return txt;
    }

    public void setValue(String v) {
        txt = v;
    }
}
