/*
 * Abstract base whose subclasses supply painting with a Graphics, updating, and key, tick and
 * pointer press, drag and release handling; its init and clear hooks are empty.
 */
package app.net7;

import javax.microedition.lcdui.Graphics;

public abstract class Screen {

    static {
        Static.regClass(161);
        cinitclone();
    }

    protected abstract void paint(Graphics g);

    protected abstract void update();

    protected abstract void onKey(int i);

    protected abstract void onTick(int i);

    protected abstract void onPointer(int i, int i2);

    protected abstract void onDrag(int i, int i2);

    protected abstract void onRelease(int i, int i2);

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
