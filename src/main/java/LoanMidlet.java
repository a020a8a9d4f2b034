import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

/**
 * Other classes reach the display and screens through the static fields. These are set only during
 * startApp, so they are null before it runs.
 */
public class LoanMidlet extends MIDlet { // derrive from the Midlet Class  
    //Screen 
    public static Screen sc;
    public static Screen mainScreen;
   
    public static Report rep;
    public static Screen lists;
    public static MAboutScreen about;
    public static Screen files;
    // Components

    MText txtPrincipal;
    MText txtRate;
    MText txtPeriods;
    MCombo cm;
    MFocusManager mf;
    MButton butNew;
    MButton butOpen;
    MButton butAbout;
    MButton butExit;
    // Command
    MCommand mc = new MCommand("菜单", Constants.MENU_RIGHT);
    MCommand cc = new MCommand("计算", Constants.MENU_LEFT);
    // Splash
    Splash splash;
    public static Display dis;
    static public LoanMidlet midlet;
    //Globe Variable
    public static double p;
    public static double r;
    public static int t;
    public static String term="";
    //Font
    public  Font smallFont;
    public  Font labelFont;
    //Dimension
    public static Dimension dm;
    // Record id to delete
    public static String delRecordId;

    public void startApp() {
        // startApp also runs on every resume from pause; the screens are built on the first call
        // only, so a resume keeps the screen shown and the values entered.
        if (midlet == this) return;
        midlet = this;
        initComponents();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void close() {
        // destroyApp does nothing here. notifyDestroyed tells the platform the MIDlet has ended.
        destroyApp(false);
        notifyDestroyed();
    }
    private void initComponents() {
        
        dis = Display.getDisplay(this);
        // Must be created before anything below that is sized from dm.
        dm = new Dimension(dis);
        //Font
        smallFont=Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        labelFont=Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        //button
        butNew = new MButton(dm.getScreenWidth() / 2, 25,"新建");
        butOpen = new MButton(dm.getScreenWidth() / 2, 25,"打开");
        butAbout = new MButton(dm.getScreenWidth() / 2, 25,"关于");
        butExit = new MButton(dm.getScreenWidth() / 2, 25,"退出");
        // instantiate the main screen
        mainScreen = new Screen("scrMainScreen","贷款计算器");
        // instantiate the sclLoanScren
        sc = new Screen("scrLoanScreen","贷款计算器");        
        splash = new Splash(dis,mainScreen); //instantiate for showing the Splash Screen
        int sh = dm.getScreenHeight();
        // position the Button in the Center
        int componentHeight = (butNew.getHeight() * 4) + (5 * 3);// 4 Buttons and 3 Gaps Among them
        int startY = (sh - componentHeight) / 2;
        // For example, sh = 320 gives (320-115)/2 = 102, minus 30 = 72.
        startY-=30;
        // Centers a half-width button: a width of 240 gives (240-120)/2 = 60.
        int startX = (dm.getScreenWidth() - (dm.getScreenWidth() / 2)) / 2;
        mainScreen.add(butNew, startX, startY);
        butNew.setContainer(mainScreen);
        startY += (butNew.getHeight() + 5);
        mainScreen.add(butOpen, startX, startY);
        butOpen.setContainer(mainScreen);
        startY += (butOpen.getHeight() + 5);
        mainScreen.add(butAbout, startX, startY);
        butAbout.setContainer(mainScreen);
        startY += (butAbout.getHeight() + 5);
        mainScreen.add(butExit, startX, startY);
        butExit.setContainer(mainScreen);
        //add command to loan screen
        sc.addCommand(mc);
        sc.addCommand(cc);
        //display Splash Screen
        dis.setCurrent(splash);
        // Until this line, Constants.screenWidth and sreenHeight are 0.
        Constants.screenWidth = dm.getScreenWidth();
        Constants.sreenHeight = dm.getScreenHeight();
        //Components for input
        //text boxes
        txtPrincipal = new MText("本金",dm.getScreenWidth()-20,20);
        txtRate = new MText("费率",dm.getScreenWidth()-20,20);
        txtPeriods= new MText("周期",dm.getScreenWidth()-20,20);
        cm =new MCombo("付款期限", dm.getScreenWidth()-20,20);
        // Loan screen fields are stacked from y 0 at x 10, each one 5 pixels below the previous.
        startX = 10;
        startY = 0;
        txtRate.setContainer(sc);
        txtPeriods.setContainer(sc);
        sc.add(txtPrincipal, startX, startY);
        startY += (txtPrincipal.getHeight() + 5);
        sc.add(txtRate, startX, startY);
        startY += (txtRate.getHeight() + 5);
        sc.add(txtPeriods, startX, startY);
        // The initial text matches the first item added below.
        cm.setText("每日");
        cm.addItem("每日");
        cm.addItem("每周");
        cm.addItem("每双周");
        cm.addItem("每半月");
        cm.addItem("每月");
        cm.addItem("每半年");
        cm.addItem("每年");
        cm.setContainer(sc);
        startY += (txtPeriods.getHeight() + 5);
        sc.add(cm, startX, startY);
        startY += (cm.getHeight() + 5);
        
        // List of period Types
        lists = new Screen("scrLists", "选择数值");
        MLabel lb;
        int listY = 0;
        // With the seven items above, the loop adds labels for indices 0 to 6.
        for (int i = 0; i<=cm.getLastIndex();i++)
        {
           // Each row is small-font height + 5 tall, the same step listY advances by.
           lb = new MLabel(dm.getScreenWidth(),smallFont.getHeight()+5,sc,cm);
           lb.setValue(cm.getItem(i));
           lb.setContainer(lists);
           lists.add(lb, 0, listY);
           listY+=(smallFont.getHeight()+5);
        }
         // This local hides the field mc. The field's command stays on sc.
         MCommand mc= new MCommand("选择", Constants.MENU_MIDDLE);
         lists.addCommand(mc);
         about = new MAboutScreen("scrAbout","关于");
         MCommand acm = new MCommand("菜单", Constants.MENU_RIGHT);
         about.addCommand(acm);
         MLabel ab=new MLabel(0,0);
         about.add(ab,0, 0);

    
    }
}
