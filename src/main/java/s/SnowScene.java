/*
 * Class loading fills a one-entry size table that sets each new instance's buffer length.
 */
package s;

public final class SnowScene {

    /**
     * The table gives a length of 3; after clears(), constructing an instance throws
     * NullPointerException.
     */
    public int[] buffer = new int[SnowScene.sizes[0]];
    private static int[] sizes;

    static {
        Static.regClass(141);
        cinitclone();
    }

    public static void cinitclone() {
        initSizes();
    }

    private static void initSizes() {
        sizes = new int[1];
        sizes[0] = "   ".length();
    }

    public static void clears() {
        sizes = null;
    }
}
