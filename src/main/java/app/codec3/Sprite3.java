/*
 * Declares the drawing, per-frame update, speed, level and positioning operations that a concrete
 * sprite subclass must supply; its static cinitclone() and clears() hooks do nothing.
 */
package app.codec3;

import javax.microedition.lcdui.Graphics;

public abstract class Sprite3 {
    static {
        Static.regClass(161);
        cinitclone();
    }

    protected abstract void draw(final Graphics g);

    protected abstract void update();

    protected abstract void setSpeed(final int speed);

    protected abstract void setLevel(final int level);

    protected abstract void moveBy(final int dx, final int dy);

    protected abstract void drawAt(final int x, final int y);

    protected abstract void moveTo(final int x, final int y);

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
