import javax.microedition.lcdui.Graphics;

public abstract class MComponent {
    /**
     * This field is separate from the container's componentGap, and getY reads only the
     * container's.
     */
    public int componentGap = 30;
    //the container of this component
    private MContainer container;

    //to show whether this component has focus on it or not
    private boolean hasFocus = false;

    //the x position of top-left corner of this component
    private int x;
    //the y position of top-left corner of this component

    private int y;

    /**
     * Returns the container of this component if it is already added to it<br>Used for internal purposes
     *
     * @return MContainer
     */

    final MContainer getContainer() {
        return container;
    }

    /**
     * Returns height of this component / the height of this component<br> This method is overriden in every component
     *
     * @return int
     */
    public abstract int getHeight();

    /**
     * Returns the width of this component / the width of this component
     *
     * @return int
     */
    public abstract int getWidth();

    /**
     * Returns the x position of top-left comer of this component / The x position of top-left comer of this component from the x position of the top-left comer of its container
     *
     * @return int
     */
    public final int getX() {
        return x;
    }

    /**
     * Returns the y position of top-left comer of this component / The y position of top-left comer of this component from the y position of the top-left comer of its container
     *
     * @return int
     */
    public final int getY() {

        // The container's componentGap is added to the stored y, so scrolling moves every
        // component by changing one field. This needs a container; before add() it is null and
        // this throws.
        return y + container.componentGap;
    }

    /**
     * Returns true if this component has focus / True if this component has focus
     *
     * @return boolean
     */
    public boolean hasFocus() {
        return hasFocus;
    }

    protected abstract void keyPressed(int keyCode);

    /**
     * Paints this component / Handles the painting of this component
     *
     * @param g
     */
    abstract protected void paint(Graphics g);

    /**
     * Performes gaining or lost focus / Handles focus related events
     *
     * @param event
     */
    protected void processFocusEvent(MFocusEvent event) {
        // Any event id other than FOCUS_GAINED clears the focus.
        hasFocus = event.getEventId() == MFocusEvent.FOCUS_GAINED;
    }

    /**
     * Forces a repaint of the container holding this component
     */
    protected void repaint() {
        // Does nothing until the component has been added to a container.
        if (container != null) container.repaint();
    }

    /**
     * Adds this component to another container / This grants the component a reference to another container
     *
     * @param container
     */
    final void setContainer(MContainer container) {
        this.container = container;
    }

    /**
     * Forces or prevents the focus on this component / Sets the focus for this component
     *
     * @param focused
     */
    void setFocus(boolean focused) {
        // Sets the flag without sending a focus event. MContainer.add uses this for the first
        // component.
        hasFocus = focused;
    }

    /**
     * Sets the x position for this component / Sets the x pixel position of this component from the left-top corner of its container
     *
     * @param x
     */

    final void setX(int x) {
        this.x = x;
    }

    /**
     * Sets the y position for this component / Sets the y pixel position of this component from the left-top corner of its container
     *
     * @param y
     */

    final void setY(int y) {
        this.y = y;
    }
}
