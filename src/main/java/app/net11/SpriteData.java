/*
 * Holds mutable sprite fields (images, frames, ports, raw rows and bytes), and its static defaults
 * array supplies the starting count.
 */
package app.net11;

import javax.microedition.lcdui.Image;

public final class SpriteData {
    public int offset;
    public short width;
    public Image[] images;
    public byte flags;
    public byte layer;
    public String name;
    private static int[] defaults;
    /**
     * Reads defaults on each construction; the value is 0, and construction after clears() would
     * throw NullPointerException.
     */
    public byte count = (byte) defaults[0];
    public byte kind;
    public byte[] data;
    public Frame[] frames;
    public PortTable[] ports;
    public byte[][] rows;

    static {
        Static.regClass(91);
        cinitclone();
    }

    public static void cinitclone() {
        init();
    }

    public static void clears() {
        defaults = null;
    }

    private static void init() {
        defaults = new int[1];
        defaults[0] = (0x68 ^ 0x51) & ~(0x82 ^ 0xbb);
    }
}
