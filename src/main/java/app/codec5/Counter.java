/*
 * Holds three public ints with no logic; class loading calls Static.regClass, then an empty
 * cinitclone.
 */
package app.codec5;

public final class Counter {
    public int value;
    public int scale;
    public int base;

    static {
        Static.regClass(129);
        cinitclone();
    }

    public Counter() {
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
