/*
 * Flag and value fields whose starting values come from the static flagBits table, which the
 * static block fills before any instance can exist.
 */
package app.state;

public final class FlagHolder {
    private static int[] flagBits;
    public boolean enabled;
    /**
     * These initializers read flagBits on every construction, so active starts true only when
     * flagBits[1] is nonzero. After clears(), construction throws NullPointerException.
     */
    public int value = FlagHolder.flagBits[0];
    public boolean active = FlagHolder.flagBits[1] != 0;
    static {
        Static.regClass(144);
        cinitclone();
    }
    public static void cinitclone() {
        FlagHolder.initFlags();
    }
    private static void initFlags() {
        flagBits = new int[2];
        // evaluates to -1
        FlagHolder.flagBits[0] = -" ".length();
        // evaluates to 0
        FlagHolder.flagBits[1] = (35 + 55 - -22 + 73 ^ (0x9c ^ 0xb3) << (" ".length() << " ".length())) << (" ".length() << (" ".length() << " ".length())) & (((0x1c ^ 0x35) << " ".length() ^ (0x47 ^ 0x10)) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
    }
    public static void clears() {
        flagBits = null;
    }
}
