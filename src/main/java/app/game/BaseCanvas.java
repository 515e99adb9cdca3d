/*
 * Declares the drawing, per-tick update, key and pointer callbacks a concrete canvas must
 * implement; loading the class registers id 161 with Static and runs the empty cinitclone.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public abstract class BaseCanvas {
    
    protected abstract void paint(Graphics g);

    protected abstract void update();
    
	protected abstract void keyPressed(int i);

	protected abstract void keyReleased(int i);

	protected abstract void pointerDragged(int i, int j);

	protected abstract void pointerPressed(int i, int j);

	protected abstract void pointerReleased(int i, int j);

    public static void clears() {
	}

	public static void cinitclone() {
	}

    static {
        Static.regClass(161);
    	cinitclone();
	}

}
