/*
 * Holds three short fields and two byte fields for one entry. The initial value of flipped comes
 * from a table that class initialization computes and clears sets to null.
 */
package app.net;

public final class Header
{
    public short SnowScene;
    public short drawTile;
    public short count;
    public byte buffer;
    public byte flipped = (byte)Header.constants[0];
    private static int[] constants;
    
    /**
     * The arguments cross over: the third parameter goes to SnowScene and the first to drawTile.
     * All three keep only their low 16 bits, so 70000 becomes 4464.
     */
    public Header(final int snowScene, final int count, final int drawTile) {
        this.SnowScene = (short)drawTile;
        this.drawTile = (short)snowScene;
        this.count = (short)count;
    }
    
    static {
        Static.regClass(51);
        cinitclone();
    }
    
    public static void cinitclone() {
        clinit();
    }
    
    // evaluates to 0
    private static void clinit() {
        Header.constants = new int[1];
        // Both operands reduce to 80, and 80 & ~80 clears every bit.
        Header.constants[0] = ("   ".length() << (0x9B ^ 0x9E) ^ (0x14 ^ 0x71))
                << (" ".length() << (" ".length() << " ".length())) & (("   ".length() << (0x4A ^ 0x4F) ^ (0x4F ^ 0x2A))
                << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
    }
    
    public static void clears() {
        Header.constants = null;
    }
}
