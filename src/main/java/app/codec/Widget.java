/*
 * Abstract drawing component that subclasses fill in with sizing, offset, speed, mode, update and
 * paint steps on a MIDP Graphics. Its static hooks do nothing here.
 */
package app.codec;

import javax.microedition.lcdui.Graphics;

public abstract class Widget {
	protected abstract void setBounds(int width, int height);

    protected abstract void setSize(int cols, int rows);

    protected abstract void setOffset(int cols, int rows);

    protected abstract void setSpeed(int speed);

    protected abstract void setMode(int frameCount);

    protected abstract void update();

    protected abstract void paint(Graphics graphics);

    static {
        Static.regClass(161);
        cinitclone();
    }

    public static void cinitclone() {
    }
    
    public static void clears(){
    	
    }

}
