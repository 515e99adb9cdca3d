/*
 * Packs three ints into short fields, with a code byte copied from a static table built when the
 * class loads.
 */
package app.net6;

public final class Triplet
{

    public Triplet(int i, int j, int k)
    {
        // The casts keep only the low 16 bits, so 70000 becomes 4464; i goes to highWord and k to
        // lowWord.
        lowWord = (short)k;
        highWord = (short)i;
        midWord = (short)j;
    }

    public static void cinitclone()
    {
        initMultipliers();
    }

    // Evaluates to 0
    private static void initMultipliers()
    {
        multipliers = new int[1];
        multipliers[0] = ("   ".length() << (0x9b ^ 0x9e) ^ (0x14 ^ 0x71)) << (" ".length() << (" ".length() << " ".length())) & (("   ".length() << (0x4a ^ 0x4f) ^ (0x4f ^ 0x2a)) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
    }

    public static void clears()
    {
        multipliers = null;
    }

    public short lowWord;
    public short highWord;
    public short midWord;
    public byte kind;
    /**
     * Read during each construction, so building an instance after clears() throws
     * NullPointerException.
     */
    public byte code = (byte)multipliers[0];
    private static int multipliers[];

    static 
    {
        Static.regClass(0x33);
        cinitclone();
    }
}
