/*
 * Plain mutable record of sprite fields; the constructor takes its type from a static table built
 * once at class load.
 */
package app.net7;

import javax.microedition.lcdui.Image;

public final class SpriteData {

    public short flags;
    public byte frames;
    public byte width;
    public byte height;
    public byte[] data;
    public int count;
    public Image[] images;
    public FrameInfo[] infos;
    public byte[][] rows;
    public byte type;
    public SlotTable[] slots;
    public String label;
    private static int[] modes;

    static {
        Static.regClass(91);
        cinitclone();
    }

    public SpriteData() {
        // Depends on modes being set; after clears() nulls it, construction throws
        // NullPointerException.
        this.type = (byte) SpriteData.modes[0];
    }

    public static void cinitclone() {
        SpriteData.initModes();
    }

    private static void initModes() {
        SpriteData.modes = new int[1];
        // Both XORs equal 0x39, so this is 0 and new sprites start with type 0.
        SpriteData.modes[0] = (0x68 ^ 0x51) & ~(0x82 ^ 0xBB);
    }

    public static void clears() {
        SpriteData.modes = null;
    }
}
