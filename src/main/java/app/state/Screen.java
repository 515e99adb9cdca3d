/*
 * Declares the callbacks every screen must supply: painting with a Graphics, a per-step update,
 * key press and release by key code, and pointer press, release and drag with x and y coordinates.
 */
package app.state;

import javax.microedition.lcdui.Graphics;

public abstract class Screen {

    protected abstract void paint(Graphics g);

    protected abstract void update();

    protected abstract void onKeyPressed(int keyCode);

    protected abstract void onKeyReleased(int keyCode);

    protected abstract void onPointerPressed(int x, int y);

    protected abstract void onPointerReleased(int x, int y);

    protected abstract void onPointerDragged(int x, int y);
    static { Static.regClass(161); cinitclone(); }
    public static void cinitclone() {
    }
    
    
    public static void clears() {
    }
    
}
