/*
 * Holds a size and two arrays of Constants, with no constructor logic and empty static hooks.
 */
package app.codec6;

public final class ResourceTable2 {

    public int size;

    public Constants[] values;

    public Constants[] entries;



    static {

        Static.regClass(92);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }



}
