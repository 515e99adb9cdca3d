/*
 * Holds an index and two flags whose defaults come from a static int table. cinitclone builds that
 * table when the class loads and clears drops it, so FlagTable2 objects must be created after
 * cinitclone and before clears.
 */
package o;

public final class FlagTable2 {
    private static int[] values;
    public boolean flagA;
    public int index;
    public boolean flagB;

    static {
        Static.regClass(144);
        cinitclone();
    }

    public FlagTable2() {
        // Both defaults are read from the table, so a null table here throws instead of falling
        // back to zero values.
        this.index = FlagTable2.values[0];
        // flagB starts true only when the second table entry is nonzero.
        this.flagB = (FlagTable2.values[1] != 0);
    }

    public static void cinitclone() {
        initValues();
    }

    // Builds the constant table used for the field defaults.
    private static void initValues() {
        (FlagTable2.values = new int[2])[0] = -" ".length();
        FlagTable2.values[1] = (35 + 55 - -22 + 73 ^ (0x9c ^ 0xb3) << (" ".length() << " ".length()))
                << (" ".length() << (" ".length() << " ".length())) & (((0x1c ^ 0x35) << " ".length() ^ (0x47 ^ 0x10))
                << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
    }

    public static void clears() {
        FlagTable2.values = null;
    }
}
