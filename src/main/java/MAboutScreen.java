/*
 * Paints the about page: the base header and scroll bar, a logo loaded from the jar resource
 * /mbl.png, and version and credit text below it. write wraps that text with help from nextLine,
 * next, getNextWord and hasMoreLines. They share cursor fields over m_txt, so write resets them at
 * the start of each call, and only one wrap can run at a time.
 */
import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MAboutScreen extends Screen {

    private int screenHeight;
    private int screenWidth;
    private String title;
    private String name;
    private Font titleFont;
    private Font smallFont;
    //
    protected MCommand left;
    protected MCommand mid;
    protected MCommand right;
    private int commandIndex;

    public MAboutScreen(String name, String title) {
        super(name, title);
        setFullScreenMode(true);
        this.title = title;
        this.name = name;
        titleFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    public void paint(Graphics g) {
        super.paint(g);
        super.drawScrollBar(g);
        g.setFont(smallFont);
        int top = 30;
        try {
            // get height of the loading image
            Image img = Image.createImage("/mbl.png");
            g.drawImage(img, getWidth() / 2, top, Graphics.TOP | Graphics.HCENTER);
            int left = 0;
            String str = "贷款计算器V 1.2\nAlex Sample开发\n小明汉化\nloanapp.example";
            // The text starts 2 px below the image. With a 40 px tall image the first line's top
            // is 30 + 42 = 72.
            int height = img.getHeight() + 2;
            top = top + height;
            g.setColor(Constants.BORDER_COLOR);
            write(g, str, left, top, getWidth() - 5, smallFont, Graphics.LEFT);
        } catch (IOException io) {
        };
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }


    /**
     * Shared wrap state. m_position is where the next scan starts, and m_start is where the next
     * line's substring begins.
     */
    private Font m_font;
    String m_txt;
    int m_length;
    int m_width;
    int m_position;
    int m_start;

    /**
     * Draws one line per nextLine result, each font height + 1 below the last, and returns the y
     * below the final line. With a 14 px font and three lines from y = 72, lines are drawn at 72,
     * 87 and 102, and 117 is returned.
     */
    public int write(Graphics g, String txt, int x, int y, int width, Font aFont, int align) {
        m_font = aFont;
        m_txt = txt;
        m_length = m_txt.length();
        m_width = width;
        String result = "";
        m_position = 0;
        m_start = 0;
        int line = m_font.getHeight() + 1;
        int xstart = x;
        g.setFont(m_font);
        while (hasMoreLines()) {
            result = nextLine();
            // Trimming drops a leading or trailing space or newline that nextLine left in place.
            result = result.trim();
            g.drawString(result, xstart, y, Graphics.TOP | align);
            y += line;
        }
        return y;
    }

    private boolean hasMoreLines() {
        // Lines continue while m_position is before the end of the text.
        if (m_position < m_length) {
            return true;
        }
        return false;
    }

    private String nextLine() {
        int length = m_txt.length();
        int result = next();
        // Returns the text from m_start up to the break that next() chose, then moves m_start to
        // that break.
        if (m_start < length && result <= length) {
            String aVal = m_txt.substring(m_start, result);
            m_start = result;
            // A space or newline at the break is stepped over by both cursors, so the next line
            // does not begin with it. A separator in the last position is left in place.
            if ((m_txt.length() - 1 > m_start) && (m_txt.charAt(m_start) == '\n' || m_txt.charAt(m_start) == ' ')) {
                m_position += 1;
                m_start += 1;
            }
            return aVal;
        }
        return null;
    }

    private int next() {

        // next() grows a candidate line from m_position one word at a time while it fits in
        // m_width. It records the last space seen, and a newline ends the line at once.
        int nextStop = getNextWord(m_position);
        int lastSpace = -1;
        String aVal = m_txt.substring(m_position, nextStop);

        int width = m_font.stringWidth(aVal);
        while (nextStop < m_length && width <= m_width) {
            if (m_txt.charAt(nextStop) == ' ') {
                lastSpace = nextStop;
            } else if (m_txt.charAt(nextStop) == '\n') {
                lastSpace = nextStop;
                break;
            }
            nextStop++;
            if (nextStop < m_length) {
                nextStop = getNextWord(nextStop);
                aVal = m_txt.substring(m_position, nextStop);
                width = m_font.stringWidth(aVal);
            }
        }
        // If the rest of the text fits, the line runs to the end. If there was no separator past
        // m_position, the break is at nextStop. Otherwise it is at the last separator. For "ab cd"
        // where only "ab" fits: lastSpace = 2, so m_position becomes 2, the line is "ab", and the
        // next call returns 5 for "cd".
        if (nextStop == m_length && width <= m_width) {
            m_position = nextStop;
        } else if (lastSpace == m_position) {
            m_position++;
        } else if (lastSpace < m_position) {
            m_position = nextStop;
        } else {
            m_position = lastSpace;
        }
        return m_position;
    }

    /**
     * Returns the index of the nearer of the next space or newline at or after startLoc, or
     * m_length if there is neither.
     */
    private int getNextWord(int startLoc) {
        int nextSpace = m_txt.indexOf(' ', startLoc);
        int nextNewline = m_txt.indexOf('\n', startLoc);
        if (nextSpace == -1) {
            nextSpace = m_length;
        }
        if (nextNewline == -1) {
            nextNewline = m_length;
        }
        if (nextSpace < nextNewline) {
            return nextSpace;
        }
        return nextNewline;
    }
}
