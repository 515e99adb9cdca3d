/*
 * SlotEntry pairs a short code, picked from a static table by a shape byte, with a label and
 * either display values or an index and its context. The static block fills that table. Both
 * constructors and both refresh methods read it, so they rely on it being present, and clears()
 * removes it. The refresh methods walk SnowScene.particles from the table's last slot. One
 * re-resolves stale contexts; the other drops a single entry's context.
 */
package app.codec2;

public final class SlotEntry {

    public int    index;
    public int    position;
    public short  code;
    public String label;
    public boolean enabled;
    public TaskContext context;
    public int outBuffer;
    // Shape codes, filled by initConstants(); the last entry is the loop start index.
    private static int[] constants;

    static {
        Static.regClass(100);
        cinitclone();
    }

    /**
     * Shape values outside 0–6 leave code at 0. For example, shape 3 gives code 643. Index,
     * enabled and context keep their defaults here.
     */
    public SlotEntry(byte shape, int color, String styleMode, int gizmoSize) {
        switch (shape) {
            case 0:
                code = (short) constants[0];
                break;
            case 1:
                code = (short) constants[1];
                break;
            case 2:
                code = (short) constants[2];
                break;
            case 3:
                code = (short) constants[3];
                break;
            case 4:
                code = (short) constants[4];
                break;
            case 5:
                code = (short) constants[5];
                break;
            case 6:
                code = (short) constants[6];
                break;
            default:
                break;
        }
        label = styleMode;
        position = color;
        outBuffer = gizmoSize;
    }

    /**
     * Position and outBuffer stay 0 with this constructor. Context is always set, either to the
     * current cursor or to a resolved one.
     */
    public SlotEntry(int session, byte shape, String mode, boolean enableAA) {
        index = session;
        enabled = enableAA;
        switch (shape) {
            case 0:
                code = (short) constants[0];
                break;
            case 1:
                code = (short) constants[1];
                break;
            case 2:
                code = (short) constants[2];
                break;
            case 3:
                code = (short) constants[3];
                break;
            case 4:
                code = (short) constants[4];
                break;
            case 5:
                code = (short) constants[5];
                break;
            case 6:
                code = (short) constants[6];
                break;
            default:
                break;
        }

        label = mode;
        // The current context is reused directly; any other index is looked up.
        if (session == TaskContext.cursor().frameCount5) {
            context = TaskContext.cursor();
        } else {
            context = SnowScene.resolve(session);
        }
    }

    /** Re-resolves the context of every entry whose index is not the current context's. */
    public static void refresh() {
        // The table stores 0 here, so the scan covers the whole vector.
        int i = constants[7];
        while (i < SnowScene.particles.size()) {
            // Every element is cast to SlotEntry, so any other type in the vector throws
            // ClassCastException.
            SlotEntry e = (SlotEntry) SnowScene.particles.elementAt(i);
            if (e.index != TaskContext.cursor().frameCount5) {
                e.context = SnowScene.resolve(e.index);
            }
            i++;
        }
    }

    /**
     * Clears the context of the first entry with the given index.
     */
    public static void refresh(int sessionIndex) {
        int i = constants[7];
        while (i < SnowScene.particles.size()) {
            SlotEntry e = (SlotEntry) SnowScene.particles.elementAt(i);
            // When indices are duplicated, only the earliest match is cleared and later ones keep
            // their context.
            if (e.index == sessionIndex) {
                e.context = null;
                return;
            }
            i++;
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        // A fresh array is built on each call, so cinitclone() restores the table after clears().
        constants = new int[8];
        constants[0] = 647;
        constants[1] = 1182;
        constants[2] = 1181;
        constants[3] = 643;
        constants[4] = 645;
        constants[5] = 676;
        constants[6] = 1119;
        constants[7] = 0;
    }

    public static void clears() {
        // Until cinitclone() runs again, refresh and constructors given shapes 0–6 throw
        // NullPointerException.
        constants = null;
    }
}
