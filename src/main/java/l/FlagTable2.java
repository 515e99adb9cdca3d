/*
 * Gives each instance an index and an active flag whose defaults come from a small static table
 * built when the class loads.
 */
package l;

public final class FlagTable2 {
    static { Static.regClass(144); cinitclone(); }
    public static void cinitclone() { initFlags(); }
    private static void initFlags() {
        flags = new int[2];
        // A one-character string has length 1, so this is -1.
        flags[0] = -" ".length();
        flags[1] = (35 + 55 - -22 + 73 ^ (0x9c ^ 0xb3) << (" ".length() << " ".length())) << (" ".length() << (" ".length() << " ".length()))
                & (((0x1c ^ 0x35) << " ".length() ^ (0x47 ^ 0x10)) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
    }

    private static int[] flags;

    public boolean enabled;
    /**
     * New instances start with index -1.
     */
    public int index = flags[0];
    /**
     * True exactly when the computed second entry is nonzero.
     */
    public boolean active = flags[1] != 0;
    /**
     * Constructing an instance after this throws NullPointerException from the field initializers.
     */
    public static void clears() { flags = null; }
}
