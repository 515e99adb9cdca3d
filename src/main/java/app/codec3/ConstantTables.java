/*
 * Builds static int tables when the class loads and hands out one lazily created shared instance.
 * Every array size, index and stored value in the tables comes from the steps array.
 */
package app.codec3;

public final class ConstantTables
        extends FullScreenApp
        implements FrameListener {

    private static ConstantTables instance;
    private static Drawable buffer;
    private static int count;
    private static int offset;
    private static int kind;
    private static int[][] outBuffer;
    private static int[] table;
    private static int[] slotIds;
    private SlotTable slots;
    private SlotTable sprite;
    /**
     * Read during construction, so steps must already be filled; the static initializer runs
     * before any instance can exist.
     */
    private int height = ConstantTables.steps[1];
    private static int[] steps;

    static {
        Static.regClass(19);
        cinitclone();
    }

    public static void cinitclone() {
        // initArrays must come first because initTables reads every size and value from steps.
        initArrays();
        initTables();
    }

    private static void initTables() {
        int[][] tmp = new int[steps[0]][];
        int idx = steps[1];
        int[] inner = new int[steps[2]];
        inner[steps[1]] = steps[3];
        inner[steps[4]] = steps[5];
        inner[steps[0]] = steps[6];
        inner[steps[7]] = steps[8];
        tmp[idx] = inner;
        idx = steps[4];
        // Each row gets a fresh array of length steps[2], so the two rows share no storage.
        inner = new int[steps[2]];
        inner[steps[1]] = steps[0];
        inner[steps[4]] = steps[9];
        inner[steps[0]] = steps[10];
        inner[steps[7]] = steps[11];
        tmp[idx] = inner;
        outBuffer = tmp;
        int[] t2 = new int[steps[0]];
        t2[steps[1]] = steps[12];
        table = t2;
        int[] t3 = new int[steps[0]];
        t3[steps[1]] = steps[13];
        t3[steps[4]] = steps[4];
        slotIds = t3;
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static ConstantTables getTable() {
        // Creates an instance only when isUnset reports none; later calls return the stored
        // object.
        if (isUnset(instance)) {
            instance = new ConstantTables();
        }
        return instance;
    }
}
