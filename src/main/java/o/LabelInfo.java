/*
 * Pairs a string label with an int code; its static hooks only register the class.
 */
package o;

public final class LabelInfo {
    public String label;
    public int code;

    static {
        Static.regClass(45);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
