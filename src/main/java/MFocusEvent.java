/**
 * Carries one focus change for a component, FOCUS_GAINED (1) or FOCUS_LOST (-1);
 * MComponent.processFocusEvent counts only FOCUS_GAINED as focused.
 */
public class MFocusEvent {
    public static final int FOCUS_GAINED = 1;
    public static final int FOCUS_LOST = -1;
    private MComponent source;
    private int eventId;

    MFocusEvent(MComponent source, int eventId) {
        this.source = source;
        this.eventId = eventId;
    }
    public int getEventId() {
        return eventId;
    }

    public MComponent getSource() {
        return source;
    }
}
