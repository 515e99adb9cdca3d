/*
 * Abstract base for screens: subclasses supply a per-tick update, painting onto a Graphics, and
 * handlers for key codes and pointer coordinates. Loading the class registers it under 0xA1, and
 * its init and clear hooks do nothing.
 */
package net;

import javax.microedition.lcdui.Graphics;

public abstract class Screen {
    static {
        Static.regClass(0xA1);
        cinitclone();
    }

    protected abstract void update();

    protected abstract void paint(Graphics graphics);

    protected abstract void keyPressed(int key);

    protected abstract void keyReleased(int key);

    protected abstract void pointerDragged(int x, int y);

    protected abstract void pointerPressed(int x, int y);

    protected abstract void pointerReleased(int x, int y);

    public static void cinitclone() {}
    
    public static void clears() {}
}
