/*
 * One row of a saved-records list: an icon, the record name txt1 in bold and a smaller second line
 * txt2, with a highlight while focused. On FIRE it opens LoanDB and walks the records
 * SearchRecords returns for txt1. For the first record whose file name equals txt1 exactly, it
 * builds a Report from that record's rate, time, principal and loan type and makes it current.
 * Separately, if the containing Screen's cmdText matches a fixed label, any key opens a
 * Confrimation screen and stores txt1 in LoanMidlet.delRecordId.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordEnumeration;

public class MFileList extends MComponent implements CommandListener {
    int height;
    int width;
    String txt1 = "";
    String txt2 = "";
    private Command cmdOk;
    private TextBox textInput;
    private MCombo handler;
    private Font smallFont;

    private Font labelFont;

    public MFileList(int width, int height) {
        this.height = height;
        this.width = width;

        smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        labelFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    protected void paint(Graphics g) {
        // The container must be a Screen; its screen width sets the width of the highlight and of
        // the separator line.
        Screen c = (Screen) getContainer();


        if (hasFocus()) {
            g.setColor(Constants.BGROUND_COLOR);
            // super.getY() already includes the container's componentGap, so the highlight moves
            // with the row when the container scrolls.
            g.fillRect(0, super.getY(), c.getScreenWidth(), height);
        }

        g.setStrokeStyle(g.SOLID);
        g.setColor(Constants.BGROUND_COLOR);
        g.drawLine(getX() - 1, getY() + height, c.getScreenWidth(), getY() + height);

        g.setColor(0x336699);
        try {

            // The icon is loaded on every paint. If loading throws IOException, the icon, name and
            // second line are all skipped, but the highlight and separator above are still drawn.
            Image img = Image.createImage("/shop_list.png");

            g.drawImage(img, super.getX(), super.getY() + height / 2, g.LEFT | g.VCENTER);


            g.setFont(labelFont);
            // Text starts 2 pixels right of the icon, and the name sits 3 pixels below the row
            // top.
            g.drawString(txt1, super.getX() + img.getWidth() + 2, super.getY() + 3, g.LEFT | g.TOP);

            g.setFont(smallFont);
            // Anchored at the top, at height minus the font height, so the second line's bottom
            // meets the row's bottom edge.
            g.drawString(txt2, super.getX() + img.getWidth() + 2, super.getY() + height - smallFont.getHeight(), g.LEFT | g.TOP);

        } catch (IOException e) {
        }
    }

    public void keyPressed(int keyCode) {


        // MFocusManager forwards the constant Canvas.FIRE for the fire game action, which is what
        // this comparison matches.
        if (keyCode == Canvas.FIRE) {
            LoanDB myDB = null;


            try {
                myDB = new LoanDB("贷款日期");
            } catch (Exception e) {
                System.err.println("EXCEPTION: Problem opening the database.");
            }

            RecordEnumeration re = null;
            try {
                re = myDB.SearchRecords(txt1);
            } catch (Exception e) {
                System.err.println("EXCEPTION: Problem  reading the contact records." + e.toString());
            }
            try {
                // Reset so the walk starts from the enumeration's first record.
                re.reset();
                // only the first matching record is shown
                while (re.hasNextElement()) {


                    RecordItem ri = new RecordItem(re.nextRecord());
                    // The search also matches other names that contain txt1; skip them.
                    if (!ri.getFileName().equals(txt1)) continue;

                    try {
                        LoanMidlet.rep = new Report("scrReportFile", "");
                        LoanMidlet.rep.addCommand(new MCommand("返回", Constants.MENU_RIGHT));
                        // Time is stored as a double and truncated here, so 12.9 becomes 12.
                        LoanMidlet.rep.Calculate(ri.getRate(), (int) ri.getTime(), ri.getPrincipal(), ri.getLoanType());


                        Display.getDisplay(LoanMidlet.midlet).setCurrent(LoanMidlet.rep);


                    } catch (Exception ex1)
                    {
                        System.out.println(ex1);
                    }


                    // Leaves the loop after the exact match even when building the report threw.
                    break;
                }
                myDB.close();
            } catch (Exception e) {
                System.err.println("EXCEPTION: Problem reading the contact records." + e.toString());
            }


        }
        // Checked for every key, after the FIRE branch, so a FIRE in this mode can show a report
        // that the confirmation screen then replaces.
        if (((Screen) getContainer()).cmdText.equals("删除")) {

            Confrimation cnf = new Confrimation("scrConfrimationDelete", "删除", ((Screen) getContainer()), "确定删除?");
            // The record to delete reaches the confirmation through this static field, set before
            // that screen is shown.
            LoanMidlet.delRecordId = txt1;
            cnf.addCommand(new MCommand("否", Constants.MENU_RIGHT));
            cnf.addCommand(new MCommand("是", Constants.MENU_LEFT));

            Display.getDisplay(LoanMidlet.midlet).setCurrent(cnf);

        }


    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getValue() {
        return txt1;
    }

    public void setValue(String v) {
        txt1 = v;
    }

    public void setValue(String v, String v1) {

        txt1 = v;
        txt2 = v1;
    }

    public void commandAction(Command command, Displayable displayable) {


    }
}
