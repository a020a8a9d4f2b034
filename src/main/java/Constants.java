/**
 * Holds app-wide colours, layout sizes and soft-key positions as static fields. The non-final ones
 * are written at run time; for example, LoanMidlet stores the measured screen size in screenWidth
 * and sreenHeight.
 */
public class Constants {
//Colors

    public static int BGROUND_COLOR = 0X84DAF3;
    public static final int FOCUS_BGROUND = 0X0B5964;
    public static final int BORDER_COLOR = 0X0F7989;
// SCREEN
    public static final int HEADER_FOOTER_HEIGHT = 30;
    public static int tempComponentGap = 0;
    public static int CONTAINER_HEIGHT;
    public static boolean CAN_SCROLL = false;
//Menu 
    public static final int MENU_LEFT = 1;
    public static final int MENU_MIDDLE = 2;
    public static final int MENU_RIGHT = 3;
    public static int sreenHeight;
    public static int screenWidth;
}
