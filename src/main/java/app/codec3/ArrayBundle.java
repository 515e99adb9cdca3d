/*
 * Plain holder for a count and two BundleEntry arrays; its clears and cinitclone hooks do nothing.
 */
package app.codec3;

public final class ArrayBundle {
    public BundleEntry[] members;

    public static void clears() {}

    public static void cinitclone() {}

    public int count;
    public BundleEntry extras[];
    static { Static.regClass(92); cinitclone(); }
}
