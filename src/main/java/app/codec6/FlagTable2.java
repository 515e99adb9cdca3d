/*
 * A mutable record of an enabled flag, an int mask and a visibility flag. Its constructor seeds
 * mask and visible from a static array that is filled when the class loads.
 */
package app.codec6;

public final class FlagTable2 {

    public boolean enabled;

    public int mask;

    public boolean visible;

    private static int[] flags;



    static {

        Static.regClass(144);
        cinitclone();
    }

    public static void cinitclone() {

        initFlags();
    }

    // evaluates to { -1, 0 }
    private static void initFlags() {

        FlagTable2.flags = new int[] { -" ".length(), (35 + 55 - -22 + 73 ^ (0x9c ^ 0xb3) << (" ".length() << " ".length()))
                << (" ".length() << (" ".length() << " ".length())) & (((0x1c ^ 0x35) << " ".length() ^ (0x47 ^ 0x10))
                << (" ".length() << (" ".length() << " ".length())) ^ -" ".length()) };
    }



    /**
     * The constructor reads the static array directly, so constructing an instance after clears()
     * has nulled it throws NullPointerException.
     */
    public FlagTable2() {

        this.mask = FlagTable2.flags[0];
        // Any nonzero second entry makes the record visible.
        this.visible = FlagTable2.flags[1] != 0;
    }

    public static void clears() {
        flags = null;
    }



}
