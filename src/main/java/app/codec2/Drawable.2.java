/*
 * Abstract base for objects that are painted onto a MIDP Graphics and advanced on each update;
 * subclasses supply the speed, direction, position, offset and size setters.
 */
package app.codec2;

import javax.microedition.lcdui.Graphics;

public abstract class Drawable {

    static {
        Static.regClass(0xa1);
        cinitclone();
    }

    protected abstract void paint(Graphics g);
    protected abstract void update();

    protected abstract void setSpeed(int speed);
    protected abstract void setDirection(int direction);
    protected abstract void setPosition(int left, int top);
    protected abstract void setOffset(int xOffset, int yOffset);
    protected abstract void setSize(int width, int height);

    /**
     * Empty, as Drawable keeps no static state, but the static block still calls it at class load.
     */
    public static void cinitclone() {

    }

    public static void clears() {

    }

}
