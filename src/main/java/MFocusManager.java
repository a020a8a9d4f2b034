import javax.microedition.lcdui.Canvas;

/**
 * Tracks focus by index, starting at 0, which is the component MContainer.add focuses first.
 */
public class MFocusManager {
    // aliase for focusing next component event
    private static final int NEXT = 1;

    // aliase for focusing previous component event
    private static final int PREVIOUS = -1;

    // the container object
    private MContainer container;

    // a pointer to a component that may be focused
    private int focusedComponentRank = 0;

    public MFocusManager(MContainer container) {
        this.container = container;
    }

    // change components focus
    protected void changeFocus(int delta) {
        // A component must exist at the current rank. In an empty container getComponent throws.
        MFocusEvent lostFocus = createFocusEvent(focusedComponentRank, MFocusEvent.FOCUS_LOST);
        container.getComponent(focusedComponentRank).processFocusEvent(lostFocus);
        focusedComponentRank += delta;
        MFocusEvent gainFocus = createFocusEvent(focusedComponentRank, MFocusEvent.FOCUS_GAINED);
        container.getComponent(focusedComponentRank).processFocusEvent(gainFocus);
        container.repaint();
    }

    protected MFocusEvent createFocusEvent(int i, int eventId) {
        return new MFocusEvent(container.getComponent(i), eventId);
    }

    protected void keyPressed(int keyCode) {
        // An empty container has no component to hand the key to.
        if (container.getComponentCount() == 0) return;
        // These bounds keep the rank between 0 and count - 1, so changeFocus never leaves that
        // range.
        if (container.getGameAction(keyCode) == Canvas.DOWN && focusedComponentRank < container.getComponentCount() - 1) {
            changeFocus(NEXT);
        } else if (container.getGameAction(keyCode) == Canvas.UP && focusedComponentRank != 0) {
            changeFocus(PREVIOUS);

        }

        else if (container.getGameAction(keyCode) == Canvas.FIRE    ) {
            MComponent c = container.getComponent(focusedComponentRank);
            // FIRE is passed on as the Canvas.FIRE constant rather than the raw key code, because
            // components compare keyCode with Canvas.FIRE.
            c.keyPressed(Canvas.FIRE);
            
        } else {
            // Other keys reach the focused component unchanged.
            container.getComponent(focusedComponentRank).keyPressed(keyCode);
        }

    }
}
