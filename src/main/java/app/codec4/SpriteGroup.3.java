/*
 * Declares the abstract contract for a sprite group that loads images, paints onto an LCDUI
 * Graphics, and takes level, reset, update, draw and fill calls; it keeps no state of its own.
 */
package app.codec4;

import javax.microedition.lcdui.Graphics;

public abstract class SpriteGroup {
    static {
        Static.regClass(161);
        cinitclone();
    }

    public static void cinitclone() {
    }

    protected abstract void paint(final Graphics p0);

    protected abstract void loadImages();

    protected abstract void setLevel(final int p0);

    protected abstract void reset(final int p0);

    protected abstract void update(final int p0, final int p1);

    protected abstract void draw(final int p0, final int p1);

    protected abstract void fill(final int p0, final int p1);

    public static void clears() {
    }
}
