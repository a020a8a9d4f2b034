/*
 * Draws a confirmation box over the components of the screen it was opened from, then acts on the
 * soft keys. The screen name given at construction selects the left-key action.
 * "scrConfrimationDelete" removes the stored record whose file name equals LoanMidlet.delRecordId
 * and then forwards key -5 to the main screen. "scrConfrimation" ends the midlet. The right key
 * makes the handler screen current again, so the box is dismissed without any change.
 */
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordEnumeration;

public class Confrimation extends Screen {

    Font font;
    Font contFont;
    Font cmdFont;
    String name;
    String title;
    String message;
    /**
     * Screen whose components are repainted under the box and which the right soft key returns to.
     */
    Screen handler;

    public Confrimation(String name, String title, Screen handler, String message) {
        super(name, title);
        this.setFullScreenMode(true);
        this.name = name;
        this.title = title;
        this.handler = handler;
        this.message = message;
        font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        contFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
        cmdFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    public void paint(Graphics g) {
        /* super class paint this command will paint the header */
        super.paint(g);
        /* Paint the Previous Screen */
        for (int i = 0; i < handler.getComponentCount(); i++) {
            // Each component paints at its own stored position, so the earlier screen shows behind
            // the box without being made current.
            handler.getComponent(i).paint(g);
        }
        /* parent class paint the Scrolling bar when scrolling*/
        super.drawScrollBar(g);
        int sw = this.getWidth();
        int sh = this.getHeight();
        /* paint the confirmation box*/
        g.setColor(107, 203, 201);
        // The box sits just above the footer. With sh = 320 the outline runs from y = 320 - 30 -
        // 60 = 230 down to 281, and the fill below starts one pixel inside it.
        g.drawRoundRect(4, sh - Constants.HEADER_FOOTER_HEIGHT - 60, sw - 10 - 4, 51, 20, 30);
        g.setColor(255, 254, 225);
        g.fillRoundRect(5, sh - Constants.HEADER_FOOTER_HEIGHT - 59, sw - 15, 50, 20, 30);
        g.setFont(cmdFont);
        g.setColor(60, 86, 136);
        // The baseline is 30 px above the footer, which is y = 260 for sh = 320, near the middle
        // of the box, and the text is centred horizontally.
        g.drawString(message, sw / 2, sh - Constants.HEADER_FOOTER_HEIGHT - 30, Graphics.HCENTER | Graphics.BASELINE);
    }

    public void keyPressed(int keyCode) {
        if (keyCode == -6) { // left command key 
            // Deletes the first record named LoanMidlet.delRecordId, then closes the store.
            if (name.equals("scrConfrimationDelete")) {
                LoanDB db = null;
                try {
                    // The LoanDB constructor catches RecordStoreException itself, so this catch
                    // only sees other exceptions.
                    db = new LoanDB("贷款日期");
                } catch (Exception e) {
                    System.err.println("EXCEPTION: Problem opening the database.");
                }

                RecordEnumeration en = null;
                try {
                    en = db.SearchRecords(LoanMidlet.delRecordId);
                } catch (Exception e) {
                    System.err.println("EXCEPTION: Problem  reading the contact records." + e.toString());
                }
                try {
                    en.reset();
                    while (en.hasNextElement()) {
                        int recordId = en.nextRecordId();
                        // The search also matches other names that contain delRecordId; skip them.
                        if (!db.getRecord(recordId).getFileName().equals(LoanMidlet.delRecordId)) continue;
                        db.deleteRecord(recordId);
                        // The loop stops at the first exact match, so if several records share the
                        // name, only one is deleted.
                        break;
                    }
                    // LoanDB.close also deletes the whole store when no records remain.
                    db.close();
                    // Reached only if nothing above threw. Any exception skips both the close and
                    // this key forward.
                    LoanMidlet.mainScreen.keyPressed(-5);
                } catch (Exception e) {
                    System.err.println("EXCEPTION: Problem reading the contact records." + e.toString());
                }
            } else if (name.equals("scrConfrimation")) {
                // close runs destroyApp and then notifyDestroyed, which ends the application.
                LoanMidlet.midlet.close();
            }
        } else if (keyCode == -7) {  // right command key
            // Nothing is changed on this path; the box is dropped by showing the handler again.
            LoanMidlet.dis.setCurrent(handler);
        }
    }
}
