/*
 * Builds slot records whose type is looked up in the shared static frames array and whose size is
 * scaled down by a static divisor set at class load.
 */
package app.net10;

public final class Slot {
    public SlotType rect;
    public int count;
    public int size;
    public short flags;
    public static SlotType[] frames;

    /**
     * frames must be assigned first and b must be a valid non-negative index. The divisor is
     * (121^4)<<3 = 125*8 = 1000, so i1 = 2500 gives size 2 and -999 gives 0.
     */
    public Slot(byte b,int i, int i1,short s) {
        this.rect = frames[b];
        this.count = i;
        this.size = i1 / this.isNegative2[0];
        this.flags = s;
    }

    private static int[]isNegative2;
    static{
        Static.regClass(10);
        cinitclone();
    }
    public static void cinitclone() {
        initNegative();
    }
    private static void initNegative() {
        isNegative2 = new int[1];
        isNegative2[0] = (121^4) << 3;
    }
    /**
     * After this, constructing a Slot throws NullPointerException.
     */
    public static void clears() {
        frames = null;
        isNegative2 = null;
    }
}
