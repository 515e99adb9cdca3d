/*
 * Holds a small header of short and byte fields, and its static block fills a one-element constant
 * table that the constructor reads for count.
 */
package app.net8;

public final class PackedHeader
{
    static {
        Static.regClass(51);
        initStatics();
    }

    public byte count;
    private static int[] bitMask;
    public short SnowScene;
    public short Drawable;
    public byte TaskBase;
    public short SlotTable;

    public PackedHeader(final int snowScene, final int drawable, final int slotTable) {
        this.count = (byte)PackedHeader.bitMask[0];
        // Arguments are stored crosswise: slotTable goes to SnowScene, snowScene to Drawable and
        // drawable to SlotTable, and each cast keeps only the low 16 bits, so 70000 becomes 4464.
        this.SnowScene = (short)slotTable;
        this.Drawable = (short)snowScene;
        this.SlotTable = (short)drawable;
    }
    
    public static void initStatics() {
        initBitMask();
    }
    
    // Evaluates to 0
    private static void initBitMask() {
        PackedHeader.bitMask = new int[1];
        // Both halves reduce to the same value, 5 shifted left by 4, and x & (x ^ -1) is x & ~x.
        PackedHeader.bitMask[0] = ((("   ".length() << (0x9B ^ 0x9E) ^ (0x14 ^ 0x71)) << (" ".length() << (" ".length() << " ".length()))) & ((("   ".length() << (0x4A ^ 0x4F) ^ (0x4F ^ 0x2A)) << (" ".length() << (" ".length() << " ".length()))) ^ -" ".length()));
    }
    
    public static void clearStatics() {
        PackedHeader.bitMask = null;
    }
}
