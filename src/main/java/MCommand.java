import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class MCommand extends Canvas {
    String value;
    int pos;

    public MCommand(String value, int pos) {
        setFullScreenMode(true);
        this.value = value;
        this.pos = pos;
    }

    public void paint(Graphics g) {
        g.setColor(Constants.FOCUS_BGROUND);
        // pos picks the anchor: left, centre or right, each 5 pixels above the bottom edge.
        // Any other value draws nothing.
        if (pos == Constants.MENU_LEFT) {
            g.drawString(value, 0, getHeight() - 5, g.LEFT | g.BOTTOM);
        }
        if (pos == Constants.MENU_MIDDLE) {
            g.drawString(value, getWidth() / 2, getHeight() - 5, g.HCENTER | g.BOTTOM);
        }

        if (pos == Constants.MENU_RIGHT) {
            g.drawString(value, getWidth(), getHeight() - 5, g.RIGHT | g.BOTTOM);
        }
    }

    /**
     * The index is ignored, so the one label is always returned.
     */
    public String getCommand(int i) {
        return value;
    }

}
