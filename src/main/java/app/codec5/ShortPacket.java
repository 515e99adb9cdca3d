/*
 * Packs three int arguments into short fields and sets flag from a constant computed once at class
 * load; kind is left at its default.
 */
package app.codec5;

public final class ShortPacket {
    public byte flag;
    public short third;
    public short first;
    public short second;
    public byte kind;
    private static int[] values;
    
    public static void cinitclone() {
        initValues();
    }
    
    public ShortPacket(final int first, final int second, final int third) {
        // The byte cast keeps only the low 8 bits of the stored constant; after clears() values is
        // null and construction throws NullPointerException.
        this.flag = (byte)ShortPacket.values[0];
        // Each short cast keeps only the low 16 bits, so an argument of 65536 is stored as 0.
        this.third = (short)third;
        this.first = (short)first;
        this.second = (short)second;
    }
    
    private static void initValues() {
        (ShortPacket.values = new int[1])[0] = ((("   ".length() << (0x9B ^ 0x9E) ^ (0x14 ^ 0x71)) << (" ".length() << (" ".length() << " ".length()))) & (("   ".length() << (0x4A ^ 0x4F) ^ (0x4F ^ 0x2A)) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length()));
    }
    
    public static void clears() {
        ShortPacket.values = null;
    }
    
    static {
        Static.regClass(51);
        cinitclone();
    }
}
