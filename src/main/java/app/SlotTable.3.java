/*
 * Gives each instance an int array sized from a static table, which is built when the class loads
 * and can be cleared and rebuilt.
 */
package app;

public final class SlotTable {
    /**
     * This reads sizes[0], so an instance can only be built after class loading or cinitclone(),
     * and not after clears().
     */
    public int[] slots = new int[sizes[0]];
    private static int[] sizes;


    private static void initSizes() {
        sizes = new int[1];
        sizes[0] =   "   ".length();
    }
    static {
        Static.regClass(141);
        cinitclone();
    }
    public static void cinitclone() {
        initSizes();
    }
    public static void clears() {
        sizes  = null;  
    }
}
