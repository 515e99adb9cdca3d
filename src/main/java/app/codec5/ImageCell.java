/*
 * Draws an image fetched from BaseState.map by index at a grid position fixed at construction; the
 * constants are set on class load and dropped by clears().
 */
package app.codec5;

import javax.microedition.lcdui.Image;

public final class ImageCell {
    public int index;
    private int top;
    private int left;
    private static int[] constants;
    
    private Object lookup() {
        Object o = BaseState.map.get(String.valueOf(index));
        return isNotNull(o) ? o : null;
    }
    
    public final void draw(Painter painter) {
        // Draws only while DisplayState.flag is false and the map has the index, as a decimal
        // string.
        if (isZero(DisplayState.flag ? 1 : 0) && isNotNull(lookup())) {
            painter.drawImage((Image) lookup(), left, top, constants[3]);
        }
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    public ImageCell(final int n, final int n2) {
        super();
        left = n * constants[0] + constants[1];
        // Step is 24 plus an offset: n = 1 gives left 36; n2 = 1 gives top 51.
        top = n2 * constants[0] + constants[0] + constants[2];
    }
    
    private static void initConstants() {
        constants = new int[4];
        constants[0] = (3 << 3);
        constants[1] = (3 << 2);
        constants[2] = 3;
        constants[3] = (0x1A ^ 0x3B);
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    public static void clears() {
        // After this, constructing or drawing needs cinitclone() first.
        constants = null;
    }
    
    static {
        Static.regClass(143);
        cinitclone();
    }
}
