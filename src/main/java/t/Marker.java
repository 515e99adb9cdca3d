/*
 * Plain holder of three integer coordinates with empty class-load hooks.
 */
package t;

public final class Marker {
    static {
        Static.regClass(129);
        cinitclone();
    }

    public int x, y, z;

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
