/*
 * Mutable sprite record with public fields for frames, images, buffers and raw data; on
 * construction only offset gets a value, narrowed to a byte from the codes table.
 */
package t;

import javax.microedition.lcdui.Image;

public final class SpriteData {
    public byte kind;
    public int label;
    public String name;
    public byte count;
    public byte offset;
    public short index;
    public Frame[] frames;
    public Image[] images;
    public byte frameCount;
    public ArrayBuffers[] buffers;
    public byte[] outBuffer;
    public byte[][] data;
    
    static {
    	Static.regClass(91);
    	
    	cinitclone();
    }
    
    public SpriteData() {
        this.offset = (byte)codes["".length()];
    }
    public static void cinitclone() {
    	initCodes();
    }
    
    private static void initCodes() {
    	codes = new int[" ".length()];
    	
    	codes["".length()] = (0x68 ^ 0x51) & ~(0x82 ^ 0xBB);
    }
    
    public static void clears() {
    	codes = null;
    }
    
    /**
     * Filled by initCodes during class initialization; the constructor reads it, so new instances
     * need it set.
     */
    private static int[] codes;
}
