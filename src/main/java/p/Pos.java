/*
 * Holds a three-coordinate position, and its static block only registers class id 129 with Static.
 */
package p;

public final class Pos {
    public int z;
    public int x;
    public int y;

    static {
        Static.regClass(129);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
