/*
 * Shows a full-screen splash image centered on white, then switches the display to the next screen
 * after 5 seconds or at the first key or pointer press. The constructor makes it current at once,
 * showNotify starts the countdown, and dismiss is the one path to the next screen.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Splash extends Canvas {

	private Display display;
	private Displayable next;
	private Timer timer;
	private Image img;

	public Splash(Display display, Displayable next) {
		this.timer = new Timer();
		this.display = display;
		this.next = next;
		display.setCurrent(this);
		this.setFullScreenMode(true);
		try {
			img = Image.createImage("/splash1.png");
		} catch (IOException e) {
		}
	}

	public void keyPressed(int keyCode) {
		this.dismiss();
	}

	public void paint(Graphics g) {

		int width = this.getWidth();
		int height = this.getHeight();

		g.setColor(255, 255, 255);
		g.fillRect(0, 0, width, height);
		try {
			g.setColor(183, 251, 121);
			// If the image failed to load, the null pointer is caught and only the white background
			// shows.
			g.drawImage(img, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);// 图片居中
		} catch (NullPointerException n) {
		}
	}

	public void pointerPressed(int x, int y) {
		this.dismiss();
	}

	public void showNotify() {
		this.timer.schedule(new CountDown(), 5000);
	}

	private void dismiss() {
		// Cancelling the timer keeps the pending countdown from switching screens again after a
		// key or pointer dismissal.
		this.timer.cancel();
		this.display.setCurrent(this.next);

	}

	private class CountDown extends TimerTask {

		public void run() {
			dismiss();
		}
	}
}
