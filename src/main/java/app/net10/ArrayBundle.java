/*
 * Holds an id and two Drawable arrays; class setup only registers the class, and both static hooks
 * are empty.
 */
package app.net10;

public final class ArrayBundle {
    public int id;
    public Drawable[] drawables;
    public Drawable[] timedDrawers;

    static {
        Static.regClass(92);
        cinitclone();
    }

    public static void clears() {
    }

    public static void cinitclone() {
    }
}
