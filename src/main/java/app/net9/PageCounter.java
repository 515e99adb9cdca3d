/*
 * Carries three plain int fields, step, upper and lower, with no behaviour; both static hooks are
 * empty.
 */
package app.net9;

public final class PageCounter {

    public int step;
    public int upper;
    public int lower;
    static {
        Static.regClass(129);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
