/*
 * Holds two bytes and an int count; class loading calls Static.regClass, then the empty
 * cinitclone.
 */
package app.net8;

public final class IndentSettings {
    public byte indentBuffer;
    public int count;
    public byte cacheSlot6;

    static {
        Static.regClass(136);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
