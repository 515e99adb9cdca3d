/*
 * Gives each new instance an int array sized from a shared static table, which can be cleared and
 * rebuilt.
 */
package r;

public final class SlotTable {

    private static int[] sizes;

    static {
        Static.regClass(141);
        cinitclone();
    }
    
    public static void cinitclone(){
        initSizes();
    }

    private static void initSizes() {
        sizes = new int[1];
        sizes[0] = "   ".length();
    }
    
    /**
     * Until cinitclone runs again, constructing an instance then throws NullPointerException.
     */
    public static void clears(){
        sizes=null;
    }

    public SlotTable() {
        values = new int[sizes[0]];
    }

    public int[] values;
}
