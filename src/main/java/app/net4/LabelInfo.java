/*
 * A plain holder pairing a label string with an integer index, with no state of its own to set up.
 */
package app.net4;

public final class LabelInfo {
    public String label;
    public int index;

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(45);
        LabelInfo.cinitclone();
    }
}
