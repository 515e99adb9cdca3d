/*
 * Keeps a two-slot static int table that supplies the starting value and other fields of each new
 * instance. The static block builds the table through cinitclone when the class loads, and clears
 * sets it to null. Any instance created after clears throws NullPointerException, because its
 * field initializers read the null table.
 */
package app.net6;

public final class FlagTable2 {
    private static int[] flags;

    static {
        Static.regClass(144);
        cinitclone();
    }

    public static void cinitclone() {
        initFlags();
    }

    private static void initFlags() {
        flags = new int[2];
        // Slot 0 becomes -1, because the one-space string has length 1.
        flags[0] = -" ".length();
        flags[" ".length()] = (35 + 55 - -22 + 73 ^ (0x9c ^ 0xb3) << (" ".length() << " ".length()))
                << (" ".length() << (" ".length() << " ".length()))
                & (((0x1c ^ 0x35) << " ".length() ^ (0x47 ^ 0x10))
                        << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
    }

    public static void clears() {
        flags = null;
    }

    public boolean flag;
    /**
     * These initializers run in every constructor call and read the static table at that moment.
     */
    public int value = FlagTable2.flags[0];
    public boolean other = (FlagTable2.flags[1] != 0);
}
