/*
 * Gives each instance an int array sized from a static table filled at class load.
 */
package codec2;

public final class SlotTable
{
    public int[] bufferSlots;
    private static int[] sizes;

    static {
        // register with the runtime before the static tables are built
        Static.regClass(141);
        cinitclone();
    }

    public SlotTable() {
        // After clears() nulls the table, constructing an instance throws NullPointerException.
        this.bufferSlots = new int[SlotTable.sizes[0]];
    }

    public static void cinitclone() {
        initSizes();
    }

    private static void initSizes() {
        (sizes = new int[1])[0] = "   ".length();
    }

    public static void clears() {
        SlotTable.sizes = null;
    }
}
