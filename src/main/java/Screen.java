/*
 * Base full-screen canvas for the app's screens: paint draws the background, header and footer
 * bands, a centered title and up to three soft-key commands, then clips to the body and lets the
 * MContainer parent paint its components and scrollbar. keyPressed turns the left and right soft
 * keys into a command text, acts on it (exit confirmation, menu, calculate, save or back), then
 * passes the key on to the container. Save shows a file-name box whose OK command reaches
 * commandAction, which stores the current loan inputs through LoanDB and returns to the main
 * screen.
 */
import java.util.Date;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

/**
 * 创建一个ScreenAPI虚拟屏幕容器.实现基础组件，菜单，标题，垂直迭动和焦点迭动
 */
public class Screen extends MContainer implements CommandListener {
	private int screenHeight;// 设备高度
	private int screenWidth;// 设备宽度
	private String title;// 标题
	private String name;// 窗体名称
	private Font titleFont;// 标题字体
	private Font smallFont;// 小号字体
	protected MCommand left;// 左命令,以 MCommand 形式封装
	protected MCommand mid;// 中命令,以 MCommand 形式封装
	protected MCommand right;// 右命令,以 MCommand 形式封装
	private int commandIndex;
	private RecordStore recordstore = null;
	private RecordEnumeration recordEnumeration = null;

	private TextBox txtFileName;// 文件名输入框
	private Command cmdOk;
	public String cmdText="";
	
	/**
	 * 构造方法 设置标题内容 设置标题字体，小号字体 创建文件名输入框并将其侦听器设置为本屏
	 */
	public Screen(String n, String t) {
		setFullScreenMode(true);
		title = t;
		name = n;
		titleFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
		smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
		cmdOk=new Command("确定", Command.OK, 1);
		txtFileName = new TextBox("输入文件名称", "", 12, TextField.ANY);
		txtFileName.addCommand(cmdOk);
		txtFileName.setCommandListener(this);
	}

	/**
	 * 添加命令 获取命令在屏中所在位置
	 */
	public void addCommand(MCommand cmd) {
		// Any other position is ignored, and a later command replaces an earlier one at the same
		// position.
		if (cmd.pos == Constants.MENU_LEFT)
			left = cmd;
		else if (cmd.pos == Constants.MENU_MIDDLE)
			mid = cmd;
		else if (cmd.pos == Constants.MENU_RIGHT)
			right = cmd;
	}

	/**
	 * 界面绘制 1. 背景色 边距高度 边框色 标题 (绘制命令) 设置容器大小 绘制面板 绘制垂直滚动条
	 */
	public void paint(Graphics g) {
		// Dimensions are read on every paint and cached for getScreenHeight and getScreenWidth,
		// which return 0 until the first paint.
		screenHeight = getHeight();
		screenWidth = getWidth();

		/*
		 * 设置背景色
		 */
		g.setColor(0xc8ebf0);
		g.fillRect(0, 0, screenWidth, screenHeight);
		g.setColor(Constants.BGROUND_COLOR);
		// Header band at the top and footer band at the bottom, each HEADER_FOOTER_HEIGHT tall,
		// drawn over the light background.
		g.fillRect(0, 0, screenWidth, Constants.HEADER_FOOTER_HEIGHT);
		g.fillRect(0, screenHeight - Constants.HEADER_FOOTER_HEIGHT - 1, screenWidth, Constants.HEADER_FOOTER_HEIGHT);
		g.setColor(0xc8ebf0);
		g.setStrokeStyle(Graphics.SOLID);
		g.drawLine(0, 28, screenWidth, 28);
		g.drawLine(0, screenHeight - Constants.HEADER_FOOTER_HEIGHT, screenWidth, screenHeight - Constants.HEADER_FOOTER_HEIGHT);
		/*
		 * 标题位置，颜色，字体
		 */
		g.setFont(titleFont);
		g.setColor(Constants.FOCUS_BGROUND);
		g.drawString(title, screenWidth / 2, 2, Graphics.TOP | Graphics.HCENTER);
		g.setFont(smallFont);
		/*
		 * 绘制三个按钮
		 */
		if (left != null)
			left.paint(g);
		if (mid != null)
			mid.paint(g);
		if (right != null)
			right.paint(g);

		/*
		 * 设置面板范围
		 */
		Constants.CONTAINER_HEIGHT = screenHeight - Constants.HEADER_FOOTER_HEIGHT - Constants.HEADER_FOOTER_HEIGHT;
		// CONTAINER_HEIGHT, a static shared by every screen, is set just above to the space
		// between the two bands; the clip then keeps the container's drawing below the header
		// while super.paint and the scrollbar run.
		g.setClip(0, Constants.HEADER_FOOTER_HEIGHT, screenWidth, screenHeight - 60);
		super.paint(g);

		/*
		 * 绘制垂直滚动条
		 */
		super.drawScrollBar(g);
	}

	/**
	 * 重写按键响应 处理左右软键命令，然后将按键传递给容器
	 */
	public void keyPressed(int key) {

		/*
		 * 软键命令
		 */
		if (key == -6) {
			// Key codes -6 and -7 are taken as the left and right soft keys; each copies its
			// command's text into cmdText, and any other key leaves cmdText empty so none of the
			// branches below fire.
			if (left != null)
				cmdText = left.getCommand(key);

		} else if (key == -7) {

			if (right != null)
				cmdText = right.getCommand(key);
		}
		if (cmdText.equals("退出")) {

			Confrimation conf = new Confrimation("scrConfrimation", "退出",
					LoanMidlet.mainScreen, "确定退出?");
			conf.addCommand(new MCommand("否", Constants.MENU_RIGHT));
			conf.addCommand(new MCommand("是", Constants.MENU_LEFT));
			Display.getDisplay(LoanMidlet.midlet).setCurrent(conf);
		}
		if (cmdText.equals("菜单")) {
			Display.getDisplay(LoanMidlet.midlet).setCurrent(LoanMidlet.mainScreen);
		}
		if (cmdText.equals("计算")) {
			try {
				// Reads the input screen's components by position: 0 principal, 1 yearly rate, 2
				// installment count, 3 term name. A parse or cast failure is caught below and
				// printed, leaving the current screen shown.
				LoanMidlet.p = Double.parseDouble((((MText) LoanMidlet.sc.getComponent(0)).getValue()));
				LoanMidlet.r = Double.parseDouble((((MText) LoanMidlet.sc.getComponent(1)).getValue()));
				LoanMidlet.t = Integer.parseInt(((MText) LoanMidlet.sc.getComponent(2)).getValue());
				LoanMidlet.term = ((MCombo) LoanMidlet.sc.getComponent(3)).getValue();
				// The name scrReport is what the back branch matches to return to the input
				// screen.
				LoanMidlet.rep = new Report("scrReport", "");
				LoanMidlet.rep.addCommand(new MCommand("返回", Constants.MENU_RIGHT));
				LoanMidlet.rep.addCommand(new MCommand("保存", Constants.MENU_LEFT));
				LoanMidlet.rep.Calculate(LoanMidlet.r, LoanMidlet.t, LoanMidlet.p, LoanMidlet.term);
				
				System.out.println(LoanMidlet.r + " " + " " + LoanMidlet.p + " " + LoanMidlet.t + " "
						+ LoanMidlet.term);
				Display.getDisplay(LoanMidlet.midlet).setCurrent(LoanMidlet.rep);
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		if (cmdText.equals("保存")) {
			Display.getDisplay(LoanMidlet.midlet).setCurrent(txtFileName);
		}
		if (cmdText.equals("返回")){
			// The screen's name picks where back goes; a screen with any other name stays shown.
			if(name.equals("scrReport"))	
			Display.getDisplay(LoanMidlet.midlet).setCurrent(LoanMidlet.sc);
			else if(name.equals("scrReportFile"))
			Display.getDisplay(LoanMidlet.midlet).setCurrent(LoanMidlet.files);
		}
		super.keyPressed(key);
		stop = false;
		System.out.println("" + key);
		// Cleared so a command text cannot carry over into the next key press.
		cmdText="";
	}

	/**
	 * 获取窗体高度
	 */
	public int getScreenHeight() {
		return screenHeight;
	}

	/**
	 * 获取窗体宽度
	 */
	public int getScreenWidth() {
		return screenWidth;
	}

	/**
	 * 文件名侦听方法
	 */
	public void commandAction(Command c, Displayable arg1) {
		if (c == cmdOk) {
			// Rereads the four inputs from the input screen at the moment of saving and stores
			// them with the typed file name and the current date text.
			String fileName = txtFileName.getString();
			String date = new Date(System.currentTimeMillis()).toString();
			double Princ = Double.parseDouble((((MText) LoanMidlet.sc.getComponent(0)).getValue()));
			double  r= Double.parseDouble((((MText) LoanMidlet.sc.getComponent(1)).getValue()));
			int t = Integer.parseInt(((MText) LoanMidlet.sc.getComponent(2)).getValue());
			String term = ((MCombo) LoanMidlet.sc.getComponent(3)).getValue();
			
			LoanDB db=null;
			try{
				db= new LoanDB("贷款日期");
			}catch (Exception e){}
			
			RecordItem item = new RecordItem(fileName, date, Princ,t,r,term);
			try{
				// A failure here is printed to the console; the main screen is shown either way.
				db.addRecord(item.pack());		
				db.close();
			}catch (Exception e) {
				System.out.println("错误"+e.toString());
			}
			 Display.getDisplay(LoanMidlet.midlet).setCurrent(LoanMidlet.mainScreen);
		}
		
	}
}
