/*
 * cinitclone fills a static two-int flags array that each new instance reads for its index and
 * active defaults, so construction needs that array set; clears nulls it.
 */
package app.codec3;

public final class FlagTable2 {
    private static int[] flags;

    public boolean enabled;
    public int index = flags[0];
    public boolean active = flags[1] != 0;

    static { Static.regClass(144); cinitclone(); }

    private static void initFlags() {
        flags = new int[] {
            -1,
            0
        };
    }

    public static void clears() {
        flags = null;
    }

    public static void cinitclone() {
        initFlags();
    }
}
