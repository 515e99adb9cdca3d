/*
 * Mutable holder of thirteen public int fields for placement, counts, sizes, buffer offset, grid
 * dimensions and spacing, with no behaviour of its own.
 */
package app.codec3;

public final class RenderConfig {

    public int x;
    public int y;
    public int count;
    public int size;
    public int outBuffer;
    public int offset;
    public int width;
    public int height;
    public int stride;
    public int rows;
    public int margin;
    public int cols;
    public int spacing;

    static {
        // On class load this calls Static.regClass with 147, then cinitclone, which is empty.
        Static.regClass(147);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
