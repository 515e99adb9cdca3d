/*
 * Holds a width, height, slot count and enabled flag, with starting values copied from constants
 * filled during static setup.
 */
package app.render;

public final class Slot {

    public Slot(final int w, final int h) {
        super();

        this.width = w;
        // Reads constants, so constructing after clears and before cinitclone throws
        // NullPointerException.
        this.slots = constants[0];
        // Both count and height start at h.
        this.count = h;
        this.height = h;
        // constants[1] is 0, so enabled starts false, and slots starts at 3.
        this.enabled = constants[1] != 0;
    }

    public static void cinitclone() {
        fillTable();
    }

    private static void fillTable() {
        constants = new int[2];
        constants[0] = 3;
        constants[1] = 0;
    }

    static {
        Static.regClass(113);
        cinitclone();
    }

    public static void clears() {
        constants = null;
    }

    public int   width;
    public int   height;
    public int   slots ;
    public int   count;
    public boolean enabled;

    private static int[] constants;
}
