/*
 * Holds a sprite's size, frame counts, images, tiles, glyph tables, name and raw bytes as public
 * mutable fields; the constructor sets only rows.
 */
package d;

import javax.microedition.lcdui.Image;

public final class SpriteData {
    public int height;
    public short width;
    public byte frameCount;
    public byte rows;
    public byte columns;
    public byte flags;
    public Image[] images;
    public byte[][] tiles;
    public GlyphTable[] glyphs;
    public String name;
    public Frame[] frames;
    public byte[] data;
    static {
        Static.regClass(91);
        cinitclone();
    }

    public static void cinitclone() {
        initNumbers();
    }

    // numbers[0] evaluates to 0
    private static void initNumbers() {
        SpriteData.numbers = new int[1];
        SpriteData.numbers[0] = (0x68 ^ 0x51) & ~(0x82 ^ 0xbb);
    }

    public static void clears() {
        SpriteData.numbers = null;
    }

    public SpriteData() {
        // rows takes numbers[0], which is zero. Construction therefore needs the static
        // initializer to have run and must not follow clears(), which nulls the array.
        this.rows = (byte)SpriteData.numbers[0];
    }

    
    private static int[] numbers;
}
