/*
 * Mutable holder for a sprite's images, buffers, topics, raw data rows and layout fields.
 */
package s;

import javax.microedition.lcdui.Image;

public final class SpriteData {
    public Image[] kind;
    public ArrayBuffers[] buffers;
    public Topic[] topics;
    public short count;
    public String groupName;
    public byte offset;
    public int offsetX;
    public byte chipStride;
    public byte channelMask;
    public byte[] data;
    public byte[][] dataRows;
    public byte mode;
    private static int[] constants;

    public SpriteData() {
        // Reads the table built by the static block, so offset starts at 0; after clears the table
        // is null and construction throws NullPointerException.
        this.offset = (byte)constants[0];
    }

    public static void cinitclone() {
        SpriteData.initLookup();
    }

    private static void initLookup() {
        constants = new int[1];
        // Both XOR pairs give the same value, so constants[0] is 0.
        constants[0] = (0x68 ^ 0x51) & ~(0x82 ^ 0xbb);
    }

    public static void clears() {
        constants = null;
    }

    static {
        Static.regClass(91);
        SpriteData.cinitclone();
    }
}
