/*
 * Abstract base for a scene; subclasses supply painting, a per-tick update and key and pointer
 * handlers, and loading the class registers it under id 161.
 */
package app.net11;

import javax.microedition.lcdui.Graphics;

public abstract class SnowScene {
	protected abstract void paint(Graphics g);
	protected abstract void update();
	protected abstract void keyPressed(int keyCode);
	protected abstract void keyReleased(int keyCode);
	protected abstract void pointerPressed(int x,int y);
	protected abstract void pointerDragged(int x,int y);
	protected abstract void pointerReleased(int x,int y);
	public static void cinitclone() {
	}
	
	public static void clears() {
	}
	

static { Static.regClass(161); cinitclone(); }

}
