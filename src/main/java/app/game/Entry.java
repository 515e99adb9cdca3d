/*
 * Plain record of a byte type, a byte subtype and an int value; registers with Static on load.
 */
package app.game;

public final class Entry {
    public byte type;
    public byte subtype;
    public int value;

    static {
        Static.regClass(136);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
