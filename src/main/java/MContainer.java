/*
 * Base canvas for a screen of stacked MComponent objects, with focus moved by an MFocusManager and
 * scrolling animated on a background thread. keyPressed records the key and passes it to the focus
 * manager. The thread started in the constructor then checks whether the focused component lies
 * outside the visible band and, if so, steps componentGap, the offset every component adds in
 * getY. drawScrollBar sizes the scroll thumb from how many components are out of view, and run
 * moves the thumb top scrollY by that size.
 */
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public abstract class MContainer extends Canvas implements Runnable {
    Thread th = null;
    /**
     * Shared vertical offset: MComponent.getY returns its stored y plus this value, so changing it
     * moves every component at once; lowering it scrolls content up.
     */
    public int componentGap = 30;
    // a vector containing all components in this container (in add order)
    private Vector components = new Vector();
    private MFocusManager focusManager;
    /**
     * Top of the scroll thumb, starting at the top of the track; run moves it by one scrollHeight
     * per scroll and keeps it inside the track.
     */
    int scrollY = Constants.HEADER_FOOTER_HEIGHT;

    int barHeight;
    /**
     * Set by drawScrollBar; it stays 0 until that has run, so a scroll before then leaves the
     * thumb where it is.
     */
    int scrollHeight;

    public Display d;


    int scrollJump;
    int lastKey;
    /**
     * keyPressed clears this and run sets it back after every pass, so the downward check acts
     * once per key press rather than on each loop.
     */
    boolean stop = true;

    protected MContainer() {
        focusManager = new MFocusManager(this);

        th = new Thread(this);

        th.start();
    }


    public void run() {
        try {
            // Polls with a 1 ms sleep per pass; only an InterruptedException from a sleep ends the
            // thread.
            while (true) {

        try {
            // getGameAction throws IllegalArgumentException for a key code it does not recognise;
            // the catch at the end of the pass swallows it and polling goes on.
            if (getGameAction(lastKey)==Canvas.DOWN) {
                for (int i = 0; i < components.size(); i++) {
                    MComponent c = (MComponent) components.elementAt(i);
                    if (c.hasFocus()) {
                        // Scrolls only when the focused component's bottom reaches the bottom of
                        // the visible band and this key press has not been handled yet.
                        if (
                                c.getY() + c.getHeight() >= Constants.CONTAINER_HEIGHT + Constants.HEADER_FOOTER_HEIGHT
                                        && !stop) {

                            int lastGap = componentGap;

                            // scroll the components up in small steps
                            for (int j = lastGap; j > lastGap - c.getHeight() - 5; j -= 5) {
                                // Example: lastGap 30 and height 42 give j = 30, 25, ... -15; the
                                // final max(-15, -12) leaves componentGap at exactly -12.
                                componentGap = Math.max(j, lastGap - c.getHeight());
                                System.out.println("Last Gap=" + lastGap + " and j is " + j + " height component" + c.getHeight());
                                repaint();
                                Thread.sleep(1);
                            }
                            // Caps the thumb so its bottom stays at the track's bottom,
                            // HEADER_FOOTER_HEIGHT plus sreenHeight - 60.
                            scrollY = Math.min(Constants.HEADER_FOOTER_HEIGHT + (Constants.sreenHeight - 60) - scrollHeight, scrollY + scrollHeight);
                            repaint();

                            stop = true;
                            break;
                        }
                    }
                }
            } else if (getGameAction(lastKey)==Canvas.UP) {
                for (int i = 0; i < components.size(); i++) {
                    MComponent c = (MComponent) components.elementAt(i);
                    if (c.hasFocus()) {

                        // Scrolls back when the focused component's top is above the header;
                        // unlike the downward case this test does not read stop.
                        if (
                                c.getY() < Constants.HEADER_FOOTER_HEIGHT
                                ) {
                            int lastGap = componentGap;

                            // scroll the components down in small steps
                            for (int j = lastGap; j < lastGap + c.getHeight() + 5; j += 5) {
                                componentGap = Math.min(j, lastGap + c.getHeight());
                                repaint();
                                Thread.sleep(1);
                            }
                            stop = true;

                            // Moves the thumb up one scrollHeight, never above the top of the
                            // track.
                            scrollY = Math.max(Constants.HEADER_FOOTER_HEIGHT, scrollY - scrollHeight);
                            repaint();

                            break;

                        }
                    }

                }

            }

            stop = true;
            Constants.CAN_SCROLL = false;
            Thread.sleep(1);
        } catch (IllegalArgumentException e) {
        }
            }
        } catch (InterruptedException e) {
            return;
        }
    }

    /**
     * Adds a single component to this container / Adds a single component to this container
     *
     * @param c
     */
    protected void add(MComponent c, int x, int y) {
        c.setX(x);
        c.setY(y);
        c.setContainer(this);
        components.addElement(c);
        // The first component added starts focused, matching MFocusManager's starting rank of 0.
        if (components.size() == 1) c.setFocus(true);
        repaint();
    }

    MComponent getComponent(int i) {
        return (MComponent) components.elementAt(i);
    }

    protected int getComponentCount() {
        return components.size();
    }

    protected void keyPressed(int keyCode) {

        // run reads lastKey and stop, so they are set here before the focus manager moves focus.
        lastKey = keyCode;
        stop = false;
        focusManager.keyPressed(keyCode);
        repaint();
    }

    protected void paint(Graphics g) {

        Enumeration e = components.elements();
        while (e.hasMoreElements()) {
            MComponent c = (MComponent) e.nextElement();
            c.paint(g);
        }
        g.setColor(Constants.FOCUS_BGROUND);
    }

    public Display getDisplay() {
        return d;
    }

    public void drawScrollBar(Graphics g) {
        int leftOver = 0;
        // count the components lying outside the visible area
        for (int i = 0; i < components.size(); i++) {
            MComponent c = (MComponent) components.elementAt(i);
            if (c.getY() + c.getHeight() > Constants.CONTAINER_HEIGHT + Constants.HEADER_FOOTER_HEIGHT + 5 || c.getY() < 25) {

                leftOver++;
            }
        }
        barHeight = Constants.sreenHeight - 60;
        int width = 4;
        int start = Constants.screenWidth - width;
        int y = Constants.HEADER_FOOTER_HEIGHT;
        // Example: sreenHeight 320 gives barHeight 260; with 4 components out of view, the thumb
        // and each scroll step are 65 pixels. With none, the divisor is 1 and the thumb fills the
        // track.
        scrollHeight = (barHeight) / (Math.max(leftOver, 1));
        scrollJump = (barHeight) / (Math.max(leftOver, 1));
        System.out.println("Bar height=" + barHeight + " Scroll Height=" + scrollHeight + " Scroll Jump=" + scrollJump + " Component Left=" + leftOver);
        g.setStrokeStyle(Graphics.SOLID);
        g.setColor(Constants.BORDER_COLOR);
        // The track is a 4-pixel strip at the right screen edge; the thumb is drawn 1 pixel inside
        // it, starting at scrollY.
        g.fillRect(start, y, width, barHeight);
        g.setColor(Constants.BGROUND_COLOR);
        g.fillRect(start + 1, scrollY, width - 2, scrollHeight);

    }
}
