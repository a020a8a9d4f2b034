/*
 * A full-screen Canvas whose width and height are read once in the constructor, after full-screen
 * mode is set. The two getters return those cached values.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public class Dimension  extends  Canvas {

    private Display d;
    private int h;
    private int w;

    public Dimension(Display d){
        setFullScreenMode(true);
        this.d=d;
        h= getHeight();
        w= getWidth();
    }
    protected void paint(Graphics g) {
    
    }

    public int getScreenHeight(){

    return h;
    }

    public int getScreenWidth(){

    return w;
    }
}
