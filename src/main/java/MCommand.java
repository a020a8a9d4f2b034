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
        g.setColor(743780);
        // pos picks the anchor: 1 left, 2 centre, 3 right, each 5 pixels above the bottom edge.
        // Any other value draws nothing.
        if (pos == 1) {
            g.drawString(value, 0, getHeight() - 5, g.LEFT | g.BOTTOM);
        }
        if (pos == 2) {
            g.drawString(value, getWidth() / 2, getHeight() - 5, g.HCENTER | g.BOTTOM);
        }

        if (pos == 3) {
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
