/*
 * Holds a header of three shorts and two bytes; the static block builds the one-entry values table
 * before any constructor can run, so every instance gets the same tag.
 */
package app.codec2;

public final class PackedHeader
{
    public short width;
    public short height;
    public short depth;
    public byte flags;
    public byte tag;
    private static int[] values;
    
    static {
        Static.regClass(51);
        cinitclone();
    }
    
    public PackedHeader(final int n, final int n2, final int n3) {
        // The int table entry is narrowed to a byte, keeping only its low eight bits.
        this.tag = (byte)PackedHeader.values[0];
        // Arguments are not stored in order: n3 becomes width, n becomes height and n2 becomes
        // depth, each narrowed to short.
        this.width = (short)n3;
        this.height = (short)n;
        this.depth = (short)n2;
    }
    
    public static void cinitclone() {
        initValues();
    }
    
    private static void initValues() {
        (PackedHeader.values = new int[1])[0] = ("   ".length() << (0x9B ^ 0x9E) ^ (0x14 ^ 0x71))
                << (" ".length() << (" ".length() << " ".length())) & (("   ".length() << (0x4A ^ 0x4F) ^ (0x4F ^ 0x2A))
                << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
    }
    
    /**
     * Once the table is null, constructing a header throws NullPointerException.
     */
    public static void clears() {
        PackedHeader.values = null;
    }
}
