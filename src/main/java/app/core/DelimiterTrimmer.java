/*
 * Keeps one lazily created instance and static lookup arrays that are built once when the class
 * loads, with every size, index and value read from the constants15 pool. The static initializer
 * registers the class and then calls cinitclone, which fills the pool before it builds table,
 * indexes and offsets.
 */
package app.core;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener {
    private static DelimiterTrimmer _instance;
    private static TableDecoder _dec;
 
    private static int baseA;
    private static int baseB;
    private static int baseC;

    private static int[][] table;

    private static int[] indexes;
    private static int[] offsets;

    private LoadRequest loadRequest;
    private LoadRequest autoTask;

    /**
     * This initial value reads constants15, so an instance can only be built after the static
     * initializer has filled the pool.
     */
    private int slot = DelimiterTrimmer.constants15[1];

    // Constant pool read by every lookup below; filled in by initConstants()
    private static int[] constants15;

    static {
        Static.regClass(19);
        cinitclone();
    }

    public static void cinitclone() {
        // This must come before initTables, because initTables indexes constants15 on every line.
        initConstants();
        initTables();
    }

    // Builds the two-row table and the index and offset arrays from the constant pool
    private static void initTables() {
        // Only the rows at firstIndex and secondIndex are assigned, so any other row stays null.
        int[][] rows = new int[constants15[0]][];
        int firstIndex = constants15[1];
        int[] firstRow = new int[constants15[2]];
        firstRow[constants15[1]] = constants15[3];
        firstRow[constants15[4]] = constants15[5];
        firstRow[constants15[0]] = constants15[6];
        firstRow[constants15[7]] = constants15[8];
        rows[firstIndex] = firstRow;
        int secondIndex = constants15[4];
        int[] secondRow = new int[constants15[2]];
        secondRow[constants15[1]] = constants15[0];
        secondRow[constants15[4]] = constants15[9];
        secondRow[constants15[0]] = constants15[10];
        secondRow[constants15[7]] = constants15[11];
        rows[secondIndex] = secondRow;
        // Each array is assigned to its static field only after all of its entries are set.
        table = rows;
        int[] indexValues = new int[constants15[0]];
        indexValues[constants15[1]] = constants15[12];
        indexes = indexValues;
        int[] offsetValues = new int[constants15[0]];
        offsetValues[constants15[1]] = constants15[13];
        offsetValues[constants15[4]] = constants15[4];
        offsets = offsetValues;
    }

    public static DelimiterTrimmer getInstance() {
        // The instance is built on the first call, and later calls return that same instance.
        if (isNull(_instance)) {
            _instance = new DelimiterTrimmer();
        }
        return _instance;
    }
}
