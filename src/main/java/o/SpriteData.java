/*
 * Holds one sprite's bytes, frame tables, parts, images and blocks in public fields that other
 * code fills in. The static initializer sets flags, and the constructor reads it.
 */
package o;

import javax.microedition.lcdui.Image;

public final class SpriteData
{
    private static int[] flags;
    public byte ArrayBuffers;
    public byte Drawable;
    public byte SnowScene;
    public byte SlotTable;
    public byte[] SpriteDataArray;
    public byte[][] FrameInfoArray;
    public int count;
    public SpritePart[] parts;
    public Image[] images;
    public SpriteBlock[] blocks;
    public String outBuffer;
    public short Token;
    
    public SpriteData() {
        super();
        // ArrayBuffers starts at 0; the constructor needs flags, so no instance can be made after
        // clears() until cinitclone() runs again.
        this.ArrayBuffers = (byte)SpriteData.flags[0];
    }
    
    private static void init() {
        // the expression evaluates to 0
        (SpriteData.flags = new int[1])[0] = ((0x68 ^ 0x51) & ~(0x82 ^ 0xBB));
    }
    
    static {
        Static.regClass(91);
        cinitclone();
    }
    
    public static void clears() {
        SpriteData.flags = null;
    }
    
    public static void cinitclone() {
        init();
    }
}
