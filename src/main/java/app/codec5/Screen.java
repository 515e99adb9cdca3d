/*
 * Abstract base for screens: each subclass supplies drawing, a per-step update, key handling,
 * resizing, moving, scaling and flake loading, and loading the class registers it through
 * Static.regClass.
 */
package app.codec5;

import javax.microedition.lcdui.Graphics;

public abstract class Screen {

    static {
        Static.regClass(161);
        cinitclone();
    }

    protected abstract void draw(Graphics g);
    protected abstract void update();
    protected abstract void handleKey(int key);
    protected abstract void resize(int w, int h);
    protected abstract void move(int offsetX, int offsetY);
    protected abstract void scale(int factor, int level);
    protected abstract void loadFlakes(int flakes);

    public static void cinitclone() {}
    public static void clears() {}

}
