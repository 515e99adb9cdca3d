/*
 * Gives each new flag set its starting mask and active state from a static two-element array that
 * cinitclone fills and clears sets to null.
 */
package app.net10;

public final class FlagSet {
    public int mask;
    public boolean active;
    private static int[] flags;

    static {
        Static.regClass(144);
        cinitclone();
    }

    public static void cinitclone() {
        initFlags();
    }

    public static void clears() {
        flags = null;
    }

    private static void initFlags() {
        flags = new int[2];
        // -1 has every bit set, so each new mask starts with all bits on.
        flags[0] = -" ".length();
        flags[1] = (35 + 55 - -22 + 73 ^ (0x9c ^ 0xb3) << (" ".length() << " ".length()))
                << (" ".length() << (" ".length() << " ".length())) & (((0x1c ^ 0x35) << " ".length() ^ (0x47 ^ 0x10))
                        << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
    }

    /**
     * The constructor never sets this, so it starts false.
     */
    public boolean enabled;

    public FlagSet() {
        // Reads the static array, so building a FlagSet after clears without cinitclone throws
        // NullPointerException.
        this.mask = flags[0];
        this.active = flags[1] != 0;
    }
}
