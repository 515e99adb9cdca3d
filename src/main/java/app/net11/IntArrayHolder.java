/*
 * Gives each instance an int array whose length is read from a static table built at class
 * initialization.
 */
package app.net11;

public final class IntArrayHolder {
    /**
     * Length is 3; creating an instance after clears() throws NullPointerException until
     * cinitclone() runs again.
     */
    public int[] SnowScene = new int[limits[0]];

    private static int[] limits;

    static {
        Static.regClass(141);
        cinitclone();
    }

    public static void cinitclone() {
        initLimits();
    }

    private static void initLimits() {
        // limits[0] is the length of each instance's array
        limits = new int[1];
        limits[0] = "   ".length();
    }

    public static void clears() {
        limits = null;
    }
}
