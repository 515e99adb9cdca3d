/*
 * Plain holder pairing an int code with text; its static hooks are empty.
 */
package app.net10;

public final class LabelInfo {
    public int code;
    public String text;

    static {
        Static.regClass(45);
        cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }
}
