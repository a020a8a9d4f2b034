/*
 * Drives the loan calculator end to end through the emulator's headless host and then checks its
 * payment and storage rules directly. The key and command helpers send input from the test thread,
 * and each then waits on the MIDlet's display so every assertion reads a settled screen. The
 * static fields of LoanMidlet (midlet, dis, sc, rep, files, mainScreen) are shared state that the
 * jobs read between steps. Saved loans persist in the 贷款日期 record store from job07 through job10,
 * so those jobs depend on running in that order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

/**
 * Runs LoanMidlet in MicroEmulator's headless host, once for the whole class, and drives it with
 * the keys and commands the device sends. The jobs run in the order of their names, each from
 * the main menu back to it; 退出 ends the MIDlet, so the rule tests, which need only the host,
 * come after it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoanMidletTest {
    /**
     * Key codes passed to keyPressed for the navigation and soft keys the screens react to; LEFT
     * and RIGHT act as the two soft keys.
     */
    static final int UP = -1, DOWN = -2, SELECT = -5, LEFT = -6, RIGHT = -7;
    /**
     * Payment terms in the order the term list shows them, so a term's index here is the row to
     * select.
     */
    static final String[] TERMS = { "每日", "每周", "每双周", "每半月", "每月", "每半年", "每年" };
    static final String STORE = "贷款日期";

    @BeforeClass
    public static void startHost() throws Exception {
        // The system class loader is used so the host and the test share one copy of LoanMidlet's
        // statics, which is what lets the jobs read its screens.
        Thread host = new Thread(() -> Headless.main(new String[] { "--appclassloader", "system", "LoanMidlet" }));
        // Daemon, so the host's endless loop cannot keep the JVM alive after the last test.
        host.setDaemon(true);
        host.start();
        // Polls for at most about ten seconds (200 × 50 ms) until the MIDlet has built its about
        // screen, taken here as the sign that startup has run.
        for (int i = 0; i < 200 && LoanMidlet.about == null; i++) Thread.sleep(50);
        sync();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(LoanMidlet.midlet).getDisplayAccess();
    }

    /** Waits until the host's event thread has handled everything sent so far. */
    static void sync() throws InterruptedException {
        // Two rounds, so that anything queued while the first callback ran is also handled before
        // the test reads the screen.
        for (int i = 0; i < 2; i++) {
            CountDownLatch done = new CountDownLatch(1);
            LoanMidlet.dis.callSerially(done::countDown);
            // Fails the test rather than hanging if the event thread stops serving callbacks
            // within ten seconds.
            assertTrue(done.await(10, TimeUnit.SECONDS));
        }
    }

    static Displayable current() {
        return LoanMidlet.dis.getCurrent();
    }

    static void key(int code, int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            // Each press is followed by sync, so repeated presses never pile up ahead of the
            // screen changes they cause.
            display().keyPressed(code);
            sync();
        }
    }

    static void key(int code) throws InterruptedException {
        key(code, 1);
    }

    /** Moves the focus of the screen shown to its row-th component and presses select. */
    static void select(int row) throws InterruptedException {
        // Ten UP presses first push focus to the top, so row counts from the first component
        // whatever had focus before.
        key(UP, 10);
        key(DOWN, row);
        key(SELECT);
    }

    /** Types text into the TextBox shown and presses its 确定. */
    static void type(String text) throws InterruptedException {
        TextBox box = (TextBox) current();
        box.setString(text);
        // The first command of the shown UI is taken to be 确定; it is fired through the display as
        // if the user chose it.
        CommandUI ok = (CommandUI) display().getCurrentUI().getCommandsUI().elementAt(0);
        display().commandAction(ok.getCommand(), box);
        sync();
    }

    /** From the main menu: 新建, then each value entered as a user does, and 计算. */
    static void calculate(String principal, String rate, String periods, String term) throws InterruptedException {
        // Every calculation starts with 新建, so values left from an earlier job never leak into
        // this one.
        select(0);
        String[] values = { principal, rate, periods };
        for (int i = 0; i < values.length; i++) {
            select(i);
            type(values[i]);
        }
        select(3);
        select(Arrays.asList(TERMS).indexOf(term));
        // Presses the soft key that runs 计算; the caller then finds the result in LoanMidlet.rep.
        key(LEFT);
    }

    /** The value a form field shows: 本金, 费率, 周期 or 付款期限. */
    static String value(int field) {
        // Fields 0 to 2 are text fields and field 3 is the term combo, so the cast follows the
        // component's actual type.
        MComponent c = LoanMidlet.sc.getComponent(field);
        return c instanceof MText ? ((MText) c).getValue() : ((MCombo) c).getValue();
    }

    static List<RecordItem> saved() throws Exception {
        List<RecordItem> items = new ArrayList<>();
        // Opens the store afresh, so the result reflects what was written, not what the screens
        // hold; it is closed before returning.
        LoanDB db = new LoanDB(STORE);
        RecordEnumeration all = db.enumerateAllRecords();
        while (all.hasNextElement()) items.add(new RecordItem(all.nextRecord()));
        db.close();
        return items;
    }

    @Test
    public void job01SplashThenMainMenu() throws Exception {
        assertTrue(current() instanceof Splash);
        key(SELECT);
        assertSame(LoanMidlet.mainScreen, current());
        String[] labels = { "新建", "打开", "关于", "退出" };
        for (int i = 0; i < labels.length; i++)
            assertEquals(labels[i], ((MButton) LoanMidlet.mainScreen.getComponent(i)).getValue());
    }

    @Test
    public void job02NewClearsTheForm() throws Exception {
        LoanMidlet.midlet.txtPrincipal.setValue("5");
        LoanMidlet.midlet.txtRate.textInput.setString("7");
        select(0);
        assertSame(LoanMidlet.sc, current());
        for (int i = 0; i < 3; i++) {
            assertEquals("", value(i));
            assertEquals("", ((MText) LoanMidlet.sc.getComponent(i)).textInput.getString());
        }
        // Leaves the form so the next job again starts from the main menu.
        key(RIGHT);
    }

    @Test
    public void job03EnterValues() throws Exception {
        select(0);
        String[] values = { "2500", "7.5", "3" };
        for (int i = 0; i < values.length; i++) {
            select(i);
            assertSame(((MText) LoanMidlet.sc.getComponent(i)).textInput, current());
            type(values[i]);
            assertSame(LoanMidlet.sc, current());
            assertEquals(values[i], value(i));
        }
        // The phone window minimized and restored: the host pauses and resumes the MIDlet.
        MIDletBridge.getMIDletAccess(LoanMidlet.midlet).pauseApp();
        MIDletBridge.getMIDletAccess(LoanMidlet.midlet).startApp();
        sync();
        assertSame(LoanMidlet.sc, current());
        assertEquals(values[0], value(0));
        key(RIGHT);
    }

    @Test
    public void job04ChooseTheTerm() throws Exception {
        select(0);
        select(3);
        assertSame(LoanMidlet.lists, current());
        assertEquals(TERMS.length, LoanMidlet.lists.getComponentCount());
        for (int i = 0; i < TERMS.length; i++)
            assertEquals(TERMS[i], ((MLabel) LoanMidlet.lists.getComponent(i)).getValue());
        // Row 6 is 每年, the last term.
        select(6);
        assertSame(LoanMidlet.sc, current());
        assertEquals("每年", value(3));
        key(RIGHT);
    }

    @Test
    public void job05Calculate() throws Exception {
        calculate("10000", "12", "6", "每月");
        Report report = LoanMidlet.rep;
        assertSame(report, current());
        assertEquals(6, report.getComponentCount());
        // 10000 at 12% over six monthly periods: the first interest is 10000 × 0.12 / 12 = 100,
        // and the level payment rounds to 1725.
        assertEquals("1725", report.strPmtAmount[0]);
        assertEquals("100", report.strI[0]);
        assertEquals("0", report.strBal[5]);
        key(RIGHT);
        // The first RIGHT returns to the form and the second to the main menu.
        key(RIGHT);
        select(0);
        // After 新建 the form is empty, so 计算 must stay on the form and leave the earlier report
        // object in place.
        key(LEFT);
        assertSame(LoanMidlet.sc, current());
        assertSame(report, LoanMidlet.rep);
        key(RIGHT);
        calculate("1000", "0", "3", "每月");
        // With a zero rate the principal is simply split: 1000 / 3 shows 333, leaving 667 after
        // the first payment.
        assertEquals("333", LoanMidlet.rep.strPmtAmount[0]);
        assertEquals("667", LoanMidlet.rep.strBal[0]);
        assertEquals("0", LoanMidlet.rep.strBal[2]);
        key(RIGHT);
        key(RIGHT);
    }

    @Test
    public void job06BackAndMenu() throws Exception {
        calculate("1000", "5", "2", "每年");
        // From the report, RIGHT goes back one screen to the form and then to the main menu.
        key(RIGHT);
        assertSame(LoanMidlet.sc, current());
        key(RIGHT);
        assertSame(LoanMidlet.mainScreen, current());
    }

    @Test
    public void job07Save() throws Exception {
        String[][] loans = { { "car", "10000", "12", "6", "每月" }, { "racecar", "5000", "26", "4", "每双周" } };
        for (String[] loan : loans) {
            calculate(loan[1], loan[2], loan[3], loan[4]);
            // LEFT on a report asks for a name; typing it saves the loan and returns to the main
            // menu.
            key(LEFT);
            assertTrue(current() instanceof TextBox);
            type(loan[0]);
            assertSame(LoanMidlet.mainScreen, current());
        }
        List<RecordItem> items = saved();
        assertEquals(2, items.size());
        for (RecordItem item : items) {
            // Records are matched by name because the enumeration order is not relied on.
            String[] loan = item.getFileName().equals("car") ? loans[0] : loans[1];
            assertEquals(loan[0], item.getFileName());
            assertEquals(Double.parseDouble(loan[1]), item.getPrincipal(), 0);
            assertEquals(Double.parseDouble(loan[2]), item.getRate(), 0);
            assertEquals(Double.parseDouble(loan[3]), item.getTime(), 0);
            assertEquals(loan[4], item.getLoanType());
        }
    }

    @Test
    public void job08OpenListsTheSavedLoans() throws Exception {
        select(1);
        Screen files = LoanMidlet.files;
        assertSame(files, current());
        List<RecordItem> items = saved();
        assertEquals(items.size(), files.getComponentCount());
        for (int i = 0; i < items.size(); i++) {
            MFileList row = (MFileList) files.getComponent(i);
            // Rows are matched by name, as the list order need not follow the store's order.
            RecordItem item = items.stream().filter(r -> r.getFileName().equals(row.txt1)).findFirst().get();
            assertEquals(item.getFileDate(), row.txt2);
        }
        key(RIGHT);
        assertSame(LoanMidlet.mainScreen, current());
    }

    @Test
    public void job09ViewASavedLoan() throws Exception {
        select(1);
        Screen files = LoanMidlet.files;
        // car, whose name the newer racecar contains
        select("car".equals(((MFileList) files.getComponent(0)).getValue()) ? 0 : 1);
        Report report = LoanMidlet.rep;
        assertSame(report, current());
        RecordItem item = saved().stream().filter(r -> r.getFileName().equals("car")).findFirst().get();
        // The report reopened from the store must carry the saved term and principal, with one row
        // per period.
        assertEquals(item.getLoanType(), report.terms);
        assertEquals(item.getPrincipal(), report.p, 0);
        assertEquals((int) item.getTime(), report.getComponentCount());
        key(RIGHT);
        // Back from a saved report returns to the file list, not to the form.
        assertSame(files, current());
        key(RIGHT);
    }

    @Test
    public void job10Delete() throws Exception {
        select(1);
        int row = "car".equals(((MFileList) LoanMidlet.files.getComponent(0)).getValue()) ? 0 : 1;
        // Focus starts on the first row, so pressing DOWN zero or one times reaches car.
        key(DOWN, row);
        key(LEFT);
        assertTrue(current() instanceof Confrimation);
        // RIGHT declines the confirmation, so both records must still be stored.
        key(RIGHT);
        assertEquals(2, saved().size());
        assertSame(LoanMidlet.files, current());
        key(LEFT);
        // The first LEFT asks for confirmation and the second accepts it, which removes the row
        // from the list and the record from the store.
        key(LEFT);
        assertSame(LoanMidlet.files, current());
        assertEquals(1, LoanMidlet.files.getComponentCount());
        assertEquals("racecar", ((MFileList) LoanMidlet.files.getComponent(0)).getValue());
        assertEquals(1, saved().size());
        key(LEFT);
        // Deletes racecar, leaving both the list and the store empty.
        key(LEFT);
        assertEquals(0, LoanMidlet.files.getComponentCount());
        key(RIGHT);
        assertSame(LoanMidlet.mainScreen, current());
        select(1);
        // Pressing select on the empty list must not leave the file screen, so RIGHT still leads
        // back to the main menu.
        key(SELECT);
        key(RIGHT);
        assertSame(LoanMidlet.mainScreen, current());
    }

    @Test
    public void job11About() throws Exception {
        select(2);
        assertSame(LoanMidlet.about, current());
        key(RIGHT);
        assertSame(LoanMidlet.mainScreen, current());
    }

    @Test
    public void job12Exit() throws Exception {
        select(3);
        assertTrue(current() instanceof Confrimation);
        // Declining the exit confirmation keeps the MIDlet running on the main menu.
        key(RIGHT);
        assertSame(LoanMidlet.mainScreen, current());
        select(3);
        // Sent without sync because the accepted exit ends the MIDlet; the loop instead polls for
        // up to about five seconds until the host no longer reports it as current.
        display().keyPressed(LEFT);
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet() == LoanMidlet.midlet; i++) Thread.sleep(50);
        assertNotSame(LoanMidlet.midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void rulePeriodicRateOfEachTerm() {
        // Expected first-period interest on 10000 at 12% for each term in TERMS order; for 每月 that
        // is 10000 × 0.12 / 12 = 100 and for 每年 it is 1200.
        String[] interest = { "3", "23", "46", "49", "100", "600", "1200" };
        Report report = new Report("scrReport", "");
        for (int i = 0; i < TERMS.length; i++) {
            report.WritePaymentSchedule(12, 3, 10000, TERMS[i]);
            assertEquals(TERMS[i], interest[i], report.strI[0]);
        }
    }

    @Test
    public void ruleLastInstallmentAbsorbsTheRounding() {
        Report report = new Report("scrReport", "");
        // Five payments of 1725 leave a remainder that the sixth payment, 1728, clears so the
        // balance ends at exactly 0.
        report.WritePaymentSchedule(12, 6, 10000, "每月");
        assertEquals("1725", report.strPmtAmount[4]);
        assertEquals("1728", report.strPmtAmount[5]);
        assertEquals("0", report.strBal[5]);
    }

    @Test
    public void ruleRecordPacksAndUnpacks() {
        // Packs a record to a string and rebuilds it from that string's bytes, so every field must
        // survive the round trip unchanged.
        RecordItem item = new RecordItem(new RecordItem("a", "Thu Dec 17", 1000.5, 12, 5.5, "每月").pack().getBytes());
        assertEquals("a", item.getFileName());
        assertEquals("Thu Dec 17", item.getFileDate());
        assertEquals(1000.5, item.getPrincipal(), 0);
        assertEquals(12, item.getTime(), 0);
        assertEquals(5.5, item.getRate(), 0);
        assertEquals("每月", item.getLoanType());
    }

    @Test
    public void ruleSearchIgnoresCaseAndCloseDropsAnEmptyStore() throws Exception {
        LoanDB db = new LoanDB("rules");
        int id = db.addRecord(new RecordItem("Car", "d", 1, 1, 1, "每年").pack());
        // The search matches names regardless of case, so cAR finds Car while bus finds nothing.
        assertEquals(1, db.SearchRecords("cAR").numRecords());
        assertEquals(0, db.SearchRecords("bus").numRecords());
        db.close();
        // Closing a store that still holds a record keeps it.
        assertTrue(Arrays.asList(RecordStore.listRecordStores()).contains("rules"));
        db = new LoanDB("rules");
        db.deleteRecord(id);
        db.close();
        String[] stores = RecordStore.listRecordStores();
        // After its only record is deleted, closing drops the store; listRecordStores returns null
        // when no stores exist, which the null check allows for.
        assertFalse(stores != null && Arrays.asList(stores).contains("rules"));
    }
}
