/*
 * Builds static lookup tables from the constants7 pool when the class loads, and hands out one
 * shared instance on request. The static block registers the class and then calls cinitclone,
 * which runs initConstants before initTables because initTables reads every size, index and value
 * from constants7.
 */
package app.codec2;

public final class ScanningTextCursor extends FullScreenApp implements FrameListener {

    private static ScanningTextCursor instance;
    private static Drawable dr;

    private LoadRequest ImageSet;
    private LoadRequest SpeedView;

    private static int instr;
    private static int count;
    private static int flags;
    private static int[][] tables;
    private static int[] GroupsTermItem;
    private static int[] top;
    /**
     * This reads constants7 during construction, which works because the static block has already
     * filled the pool before any constructor runs.
     */
    private int index = constants7[1];

    private static int[] constants7;

    static {
        Static.regClass(19);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
        initTables();
    }

    // Fills the static lookup arrays from the constant pool.
    private static void initTables() {
        // Only the slots at constants7[1] and constants7[4] receive rows, so any other slot of
        // rows stays null.
        int[][] rows = new int[constants7[0]][];
        int firstSlot = constants7[1];
        int[] firstRow = new int[constants7[2]];
        firstRow[constants7[1]] = constants7[3];
        firstRow[constants7[4]] = constants7[5];
        firstRow[constants7[0]] = constants7[6];
        firstRow[constants7[7]] = constants7[8];
        rows[firstSlot] = firstRow;
        int secondSlot = constants7[4];
        int[] secondRow = new int[constants7[2]];
        secondRow[constants7[1]] = constants7[0];
        secondRow[constants7[4]] = constants7[9];
        secondRow[constants7[0]] = constants7[10];
        secondRow[constants7[7]] = constants7[11];
        rows[secondSlot] = secondRow;
        // The static field is assigned only after both rows are filled, so it never points at a
        // half-built array.
        tables = rows;
        int[] topValues = new int[constants7[0]];
        topValues[constants7[1]] = constants7[12];
        top = topValues;
        int[] groupValues = new int[constants7[0]];
        groupValues[constants7[1]] = constants7[13];
        groupValues[constants7[4]] = constants7[4];
        GroupsTermItem = groupValues;
    }

    // Lazily creates the shared instance.
    public static ScanningTextCursor getInstance() {
        ScanningTextCursor t;
        // The first call creates and caches the object, and every later call returns that same
        // cached object.
        if (isNull(instance)) {
            t = new ScanningTextCursor();

            instance = t;
        }
        return instance;
    }

}
