/*
 * Mutable holder for a sprite's sizes, tile position, layer, flags, raw bytes, images, buffers and
 * frames. The constructor takes its starting flags value from the defaults table.
 */
package p;

import javax.microedition.lcdui.Image;

public final class SpriteData {
    public short width;

    private static int[] defaults;

    static {
        Static.regClass(91);
        cinitclone();
    }

    public SpriteData() {
        // Needs defaults to be initialised; clears() sets it to null, after which construction
        // cannot read it.
        this.flags = (byte)defaults[0];
    }

    public static void cinitclone() {
        initDefaults();
    }

    private static void initDefaults() {
        defaults = new int[1];
        // evaluates to 0
        defaults[0] = (0x68 ^ 0x51) & ~(0x82 ^ 0xbb);
    }

    public static void clears() {
        defaults = null;
    }

    public byte layer;
    public int height;
    public byte[][] rows;
    public byte[] data;
    public byte tileX;
    public byte tileY;
    public byte flags;

    public String outBuffer;
    public Image[] images;
    public ArrayBuffers[] buffers;
    public Frame[] frames;
}
