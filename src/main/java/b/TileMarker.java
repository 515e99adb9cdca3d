/*
 * Plain holder for a width, height and count, registered with Static as 129.
 */
package b;

public final class TileMarker {

    public int width;
    public int height;
    public int count;

    static {
        Static.regClass(129);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
