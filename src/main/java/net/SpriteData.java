/*
 * Holds one sprite's parts, entries, images, raw bytes and byte rows, with its duration, label,
 * width and layer, flag and priority bytes.
 */
package net;

import javax.microedition.lcdui.Image;

public final class SpriteData {
    /**
     * Read from the static array at construction, so alpha starts at 0; an instance made after
     * clears cannot read it.
     */
    public byte alpha = (byte) values[0];
    public SpritePart[] buffers;
    public SpriteEntry[] entries;
    public int duration;
    public String label;
    public Image[] images;
    public byte[] data;
    public byte flags;
    public byte layer;
    public byte priority;
    public short width;
    public byte[][] rows;
    private static int[] values;

    static {
        // register with the runtime, then set up the shared constants
        Static.regClass(91);
        cinitclone();
    }

    public static void cinitclone() {
        values = new int[1];
        values[0] = 0;
    }

    public static void clears() {
        // After this, cinitclone must run again before any new instance is created.
        values = null;
    }
}
