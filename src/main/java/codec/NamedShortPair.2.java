/*
 * Holds a string and two shorts together with a boolean flag that each new instance copies from a
 * shared one-element table. The static initializer registers the class through Static.regClass(68)
 * and then fills that table, so the table is ready before any constructor runs.
 */
package codec;

public final class NamedShortPair {
    public short enabled;
    public String LengthTable;
    public short TableCipher;
    public boolean slots;
    /**
     * Read only by the constructor; once clears() sets it to null, any later construction throws
     * NullPointerException.
     */
    private static int[] flags;
    
    static {
        Static.regClass(68);
        cinitclone();
    }
    
    public NamedShortPair(final String lengthTable, final short enabled, final short tableCipher) {
        super();
        // The flag comes from shared static state, not from a constructor argument.
        this.slots = (NamedShortPair.flags[0] != 0);
        this.enabled = enabled;
        this.TableCipher = tableCipher;
        this.LengthTable = lengthTable;
    }
    
    public static void cinitclone() {
        initFlags();
    }
    
    // Evaluates to 0, so slots starts out false.
    private static void initFlags() {
        (NamedShortPair.flags = new int[1])[0] = (" ".length() << (0xc1 ^ 0xc4) ^ (0x2d ^ 0x28)) << " ".length() & ((0x86 ^ 0xbd ^ (0x47 ^ 0x48) << " ".length()) << " ".length() ^ -" ".length());
    }
    
    public static void clears() {
        NamedShortPair.flags = null;
    }
}
