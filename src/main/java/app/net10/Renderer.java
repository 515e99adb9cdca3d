/*
 * Declares the methods a screen implements: drawing onto a MIDP Graphics, advancing one tick, and
 * handling key presses and releases plus pointer presses, releases and drags; its static hooks are
 * empty.
 */
package app.net10;

import javax.microedition.lcdui.Graphics;

public abstract class Renderer {
	
	static {
		Static.regClass(161);
		cinitclone();
	}

	protected abstract void paint(Graphics g);
	
	protected abstract void tick();
	
	protected abstract void keyPressed(int i);

	protected abstract void keyReleased(int i);
	
	protected abstract void pointerPressed(int x, int y);

	protected abstract void pointerReleased(int x, int y);

	protected abstract void pointerDragged(int x, int y);

	public static void cinitclone() {
	}

	public static void clears() {
	}

}
