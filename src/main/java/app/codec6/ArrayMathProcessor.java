/*
 * Fills static tables whose sizes, positions and values all come from the constants15 array, and
 * hands out one lazily created instance. The static block runs cinitclone, which calls
 * initConstants and then initTables.
 */
package app.codec6;

/*
 * Shared singleton that holds lookup tables built from the class's constant array.
 */
public final class ArrayMathProcessor extends FullScreenApp implements FrameListener {

    private static ArrayMathProcessor instance;
    private static ResourceCache cache;
    private static int size;
    private static int count;
    private static int mode;
    private static int[][] offset;
    private static int[] outBuffer;
    private static int[] groupName;
    private LoadRequest loadRequest;
    private LoadRequest task;
    /**
     * This reads constants15 during construction, so instances must be made only after static
     * setup has run.
     */
    private int index = ArrayMathProcessor.constants15[1];
    private static int[] constants15;

    static {
        Static.regClass(19);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
        // This must follow initConstants, because initTables indexes constants15 throughout.
        initTables();
    }

    // Builds the lookup tables; every size, index and value comes from constants15.
    private static void initTables() {
        // Only the rows at constants15[1] and constants15[4] get arrays, so any other row of
        // offset stays null.
        int[][] tables = new int[constants15[0]][];
        int firstIndex = constants15[1];
        int[] firstRow = new int[constants15[2]];
        firstRow[constants15[1]] = constants15[3];
        firstRow[constants15[4]] = constants15[5];
        firstRow[constants15[0]] = constants15[6];
        firstRow[constants15[7]] = constants15[8];
        tables[firstIndex] = firstRow;
        int secondIndex = constants15[4];
        int[] secondRow = new int[constants15[2]];
        secondRow[constants15[1]] = constants15[0];
        secondRow[constants15[4]] = constants15[9];
        secondRow[constants15[0]] = constants15[10];
        secondRow[constants15[7]] = constants15[11];
        tables[secondIndex] = secondRow;
        offset = tables;
        // outBuffer and groupName use the same length, constants15[0], as the outer offset array.
        int[] outValues = new int[constants15[0]];
        outValues[constants15[1]] = constants15[12];
        outBuffer = outValues;
        int[] groupValues = new int[constants15[0]];
        groupValues[constants15[1]] = constants15[13];
        groupValues[constants15[4]] = constants15[4];
        groupName = groupValues;
    }

    public static ArrayMathProcessor getInstance() {
        // The instance is created on the first call only, and later calls return that same object.
        if (isNull(instance)) {
            instance = new ArrayMathProcessor();
        }
        return instance;
    }
}
