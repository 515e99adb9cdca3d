/*
 * Registers the class and fills a shared size table at class load, so every new instance sizes its
 * slot array from that table's first entry.
 */
package app.core;

public final class SlotTable {
    static {
        Static.regClass(141);
        cinitclone();
    }

    private static int[] sizes;
    public int[] slots;

    public static void cinitclone() {
        SlotTable.initSizes();
    }

    public static void clears() {
        SlotTable.sizes = null;
    }

    public SlotTable() {
        // Holds three slots while the table is filled; after clears() nulls it, construction
        // throws NullPointerException until cinitclone() runs again.
        this.slots = new int[sizes[0]];
    }

    private static void initSizes() {
        sizes = new int[1];
        sizes[0] = 3;
    }
}
