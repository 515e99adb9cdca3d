/*
 * Abstract base for a screen that paints itself, advances on each update, and handles key presses
 * and pointer events; subclasses implement every handler.
 */
package app.core;

import javax.microedition.lcdui.Graphics;

public abstract class GameScreen
{

	static {
		Static.regClass(161);
		cinitclone();
	}
	protected abstract void paint(Graphics graphics);

	protected abstract void update();

	protected abstract void keyPressed(int i);

	protected abstract void keyReleased(int i);

	protected abstract void pointerPressed(int i, int j);

	protected abstract void pointerDragged(int i, int j);

	protected abstract void pointerReleased(int i, int j);
	
	public static void cinitclone()
	{
	}
	
	public static void clears()
	{
	}
}
