/*
 * Holds a viewport's size, with TaskBase starting at the height, plus two settings copied from a
 * static table that is set when the class loads.
 */
package net;

public final class Viewport {
    public int height;
    public int width;
    public int TaskBase;
    public int SlotTable;
    public boolean enabled;
    private static int[] values;

    static {
        Static.regClass(0x71);
        cinitclone();
    }

    public static void cinitclone() {
        initConfig();
    }

    private static void initConfig() {
        int[] table = new int[2];
        table[0] = 3;
        table[1] = 0;
        values = table;
    }

    public Viewport(int width, int height) {
        super();
        this.width = width;
        this.height = height;
        TaskBase = height;
        // Each new viewport gets SlotTable 3 and enabled false from the table; constructing one
        // after clears has nulled it throws NullPointerException.
        SlotTable = values[0];
        enabled = values[1] != 0;
    }

    public static void clears() {
        values = null;
    }
}
