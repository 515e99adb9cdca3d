/*
 * Declares the painting, per-tick update, key and pointer callbacks that every concrete screen
 * must implement.
 */
package app.render;

import javax.microedition.lcdui.Graphics;

public abstract class Screen2 {

    static {
        Static.regClass(161);
        cinitclone();
    }

    protected abstract void paint(final Graphics graphics);

    protected abstract void update();

    protected abstract void keyPressed(final int keyCode);

    protected abstract void keyReleased(final int keyCode);

    protected abstract void pointerPressed(final int x, final int y);

    protected abstract void pointerDragged(final int x, final int y);

    protected abstract void pointerReleased(final int x, final int y);

    /**
     * Empty, yet the static block calls it, because this class has no static state to set up or
     * release.
     */
    public static void cinitclone() {}

    public static void clears() {}
}
