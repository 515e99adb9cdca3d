/*
 * Holds a slot number and two TimedDrawer arrays; its static hooks do no work.
 */
package l;

public final class ClassBundle {
    static { Static.regClass(92); cinitclone(); }
    public static void cinitclone() {}
    public int slot;
    public TimedDrawer[] items;
    public TimedDrawer[] others;
    public static void clears() {}
}
