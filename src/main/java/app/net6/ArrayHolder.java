/*
 * Plain holder for two ArrayBundle arrays and a count; class loading calls Static.regClass with
 * 92.
 */
package app.net6;

public final class ArrayHolder {

    public ArrayBundle[] items;
    public int count;
    public ArrayBundle[] members;

    static {
        Static.regClass(92);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
