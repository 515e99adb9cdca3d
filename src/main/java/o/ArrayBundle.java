/*
 * Holds a code with two TableCipher arrays, ciphers and labels; its static hooks do nothing beyond
 * registering the class.
 */
package o;

public final class ArrayBundle {
    public int code;
    public TableCipher[] ciphers;
    public TableCipher[] labels;

    static {
        Static.regClass(92);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
