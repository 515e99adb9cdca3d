/*
 * Holds a mutable label with two short values and an enabled flag that starts false. The static
 * initializer passes 68 to Static.regClass and fills a one-element lookup table, which clears()
 * later sets to null.
 */
package m;

public final class NamedShortPair {
    public String label;
    public short right;
    public short left;
    public boolean enabled = false;
    private static int[] Table;

    /**
     * Arguments arrive as label, left, right, so callers must pass left before right.
     */
    public NamedShortPair(String label, short left,
            short right) {
        this.left = left;
        this.right = right;
        this.label = label;
    }

    static {
        Static.regClass(68);
        NamedShortPair.cinitclone();
    }

    public static void cinitclone() {
        initLookup();
    }

    private static void initLookup() {
        NamedShortPair.Table = new int[1];
        NamedShortPair.Table[0] = (" ".length() << (0xc1 ^ 0xc4) ^ (0x2d ^ 0x28)) << " ".length() & ((0x86 ^ 0xbd ^ (0x47 ^ 0x48) << " ".length()) << " ".length() ^ -" ".length());
    }

    public static void clears() {
        NamedShortPair.Table = null;
    }
}
