/*
 * Bare holder for keys, values and flags arrays with no logic; registers with Static on load.
 */
package app.game;

public final class LookupTables {
    public short[] keys;
    public short[] values;
    public byte[] flags;

    static {
        Static.regClass(150);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
