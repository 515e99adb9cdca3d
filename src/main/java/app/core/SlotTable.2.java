/*
 * Cuts a vertical strip image into equal-height frames and draws one frame by index. The
 * constructor divides the image height by i2 to get the frame count and stores each frame's top y
 * offset. draw checks the index, then passes Painter.paint the image, 0, that frame's offset, the
 * constructor's i1 and i2, and the call's remaining ints.
 */
package app.core;

import javax.microedition.lcdui.Image;

public final class SlotTable {
    private Image taskBase;
    private int snowScene;
    private int[] count;
    private int drawable;
    private int slotTable;
    private int offset;
    private static int[] constants;

    static {
        Static.regClass(60);
        cinitclone();
    }

    public SlotTable(Image is,
            int i1, int i2) {
        this.taskBase = is;
        this.snowScene = i1;
        this.drawable = i2;
        this.offset = is.getHeight();
        // Integer division drops leftover rows: a 100-pixel strip with i2 of 30 gives 3 frames and
        // leaves the last 10 rows unused. An i2 of 0 throws ArithmeticException.
        this.slotTable = this.offset
                / i2;
        // top edge of every frame inside the vertical strip
        this.count = new int[this.slotTable];
        int i3 = constants[0];
        "".length();
        if (-" ".length() >= 0) {
            throw null;
        }
        for (; !isAtLeast(i3,
                this.slotTable); i3++) {
            this.count[i3] = i3
                    * i2;
        }
    }

    public final void draw(int i1, int i2, int i3,
            int i4, int i5, Painter il2) {
        // An index that is negative, or not less than the frame count, draws nothing instead of
        // throwing.
        if (!isNonNegative(i1)
                || !isLess(i1,
                slotTable)) {
            return;
        }
        il2.paint(this.taskBase,
                constants[0],
                this.count[i1],
                this.snowScene,
                this.drawable,
                i4, i2, i3, i5);
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 0;
    }

    private static boolean isAtLeast(int value, int limit) {
        return value >= limit;
    }

    private static boolean isLess(int value, int limit) {
        return value < limit;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    public static void clears() {
        constants = null;
    }
}
