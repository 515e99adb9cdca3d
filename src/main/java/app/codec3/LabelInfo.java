/*
 * Plain holder for a label and a count; its static hooks do nothing.
 */
package app.codec3;

public final class LabelInfo {
    public String label;
    public int count;
    static { Static.regClass(45); cinitclone(); }

    public static void cinitclone() {}

    public static void clears() {}

}
