/*
 * Abstract base whose subclasses supply painting onto an LCDUI Graphics plus update, scroll, step,
 * resize and positioning callbacks; its static block registers the class and calls an empty init
 * hook.
 */
package app.net4;

import javax.microedition.lcdui.Graphics;

public abstract class Drawable {

	static {
		Static.regClass(161);
		cinitclone();
	}

	protected abstract void onPaint(final Graphics g);

	protected abstract void onUpdate();

	protected abstract void onScroll(final int i);

	protected abstract void onStep(final int i);

	protected abstract void onResize(int i, int j);

	protected abstract void onMove(int x, int y);

	protected abstract void onPlace(int x, int y);

	
	public static void cinitclone() {
	}

	public static void clears() {
		
	}

}
