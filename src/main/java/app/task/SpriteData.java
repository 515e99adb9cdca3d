/*
 * Holds per-sprite flags, an offset, images, topics, buffers and raw byte rows as public fields,
 * with flagD seeded from a static values table filled at class initialization.
 */
package app.task;

import javax.microedition.lcdui.Image;

public final class SpriteData {

    public byte flagA;
    public byte flagB;
    public byte flagC;
    public byte flagD;
    public short shortVal;
    public int offset;
    public String outBuffer;
    public Image[] images;
    public Topic[] topics;
    public ArrayBuffers[] buffers;
    public byte[] rawBytes;
    public byte[][] rawRows;

    private static int[] values;

    static {
        Static.regClass(91);
        cinitclone();
    }

    public SpriteData() {
        // Reads values[0], so cinitclone() must have run since any call to clears().
        flagD = (byte) values[0];
    }

    public static void cinitclone() {
        initValues();
    }

    private static void initValues() {
        values = new int[1];
        values[0] = (104 ^ 81) & ~(130 ^ 187);
    }

    public static void clears() {
        values = null;
    }
}
