/*
 * A labelled numeric input field: a bold label with a filled, bordered box below it that shows the
 * current value txt. FIRE shows a decimal TextBox holding up to 12 characters. Its OK command
 * copies the typed string into txt and switches back to LoanMidlet.sc.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public class MText extends MComponent implements CommandListener {
    int height;
    int width;
    String txt = "";
    String label = "";
    private Command cmdOk;
    public TextBox textInput;

    private Font smallFont;

    private Font labelFont;

    public MText(String label, int width, int height) {
        this.height = height;
        this.width = width;
        this.label = label;
        cmdOk = new Command("确定", Command.OK, 1);
        textInput = new TextBox("输入数值", "", 12, TextField.DECIMAL);
        textInput.addCommand(cmdOk);
        textInput.setCommandListener(this);
        smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        labelFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    protected void paint(Graphics g) {
        Screen c = (Screen) getContainer();
        // The box starts labelHeight below the row top, and getHeight adds this same amount to
        // height.
        int labelHeight = labelFont.getHeight() + 2;


        if (hasFocus()) {
            g.setColor(Constants.FOCUS_BGROUND);
            // The focus fill starts 2 pixels above the box and is 4 pixels taller, framing the box
            // but leaving the label unshaded.
            g.fillRect(0, super.getY() + labelHeight - 2, c.getScreenWidth(), height + 4);
        }

        g.setStrokeStyle(g.SOLID);
        g.setColor(Constants.BGROUND_COLOR);
        g.fillRect(super.getX(), super.getY() + labelHeight, width, height);
        g.setColor(Constants.BORDER_COLOR);

        g.drawRect(getX() - 1, getY() + labelHeight - 1, width + 1, height + 2);

        g.setColor(0x336699);

        g.setFont(smallFont);
        g.drawString(txt, super.getX(), super.getY() + labelHeight, g.LEFT | g.TOP);


        g.setFont(labelFont);
        g.drawString(label, super.getX(), super.getY(), g.LEFT | g.TOP);


    }

    public void keyPressed(int keyCode) {

        // One TextBox serves every edit, so it reopens holding the text last typed; setValue does
        // not change it.
        if (keyCode == Canvas.FIRE) LoanMidlet.dis.setCurrent(textInput);

    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height + labelFont.getHeight() + 2;
    }

    public String getValue() {
        return txt;
    }

    public void setValue(String v) {
        txt = v;
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == cmdOk) {
            txt = textInput.getString();
            // Returns to LoanMidlet.sc, whichever container holds this field.
            LoanMidlet.dis.setCurrent(LoanMidlet.sc);
        }

    }
}
