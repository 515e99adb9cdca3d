/*
 * Declares the drawing contract: subclasses paint to an LCDUI Graphics, advance state in update,
 * and take speed, level, size, offset and bounds settings. The static hooks are empty.
 */
package app.net2;

import javax.microedition.lcdui.Graphics;

public abstract class Renderer {

    static {
        Static.regClass(161);
        cinitclone();
    }

    abstract protected void paint(Graphics g);
    abstract protected void update();
    abstract protected void setSpeed(int speed);
    abstract protected void setLevel(int speed);
    abstract protected void setSize(int width, int height);
    abstract protected void setOffset(int x, int y);
    abstract protected void setBounds(int width, int height);

    public static void cinitclone() {}

    public static void clears() {}
}
