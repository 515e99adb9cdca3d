/*
 * Plain data holder pairing an integer code with a label string.
 */
package l;

public final class LabelInfo {
    static { Static.regClass(45); cinitclone(); }
    public static void cinitclone() {}
    public int code;
    public String label;
    public static void clears() {}
}
