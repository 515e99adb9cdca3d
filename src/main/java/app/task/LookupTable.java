/*
 * Builds static lookup arrays when the class loads and hands out one shared instance. The static
 * block registers the class and then loads the constant array before any table is built. Every
 * array size, index and stored value comes from that array.
 */
package app.task;

public final class LookupTable extends BaseTable implements FrameListener {

    private static LookupTable SnowScene;
    private static TableContext tableContext;
    private static int entryCount;
    private static int slotCount;
    private static int limitValue;
    private static int[][] offset;
    private static int[] outBuffer;
    private static int[] groupName;
    private BitFlagState kind;
    private BitFlagState drawable;
    private static int[] constants15;

    static {
        Static.regClass(19);
        cinitclone();
    }

    public static void cinitclone() {
        loadConstants();
        // Must run after loadConstants, since every array length and index here is read from
        // constants15.
        initTables();
    }

    private static void initTables() {
        // 二维表，两行，各行元素均取自常量表
        int[][] table2 = new int[constants15[0]][];
        int row0 = constants15[1];
        int[] first = new int[constants15[2]];
        first[constants15[1]] = constants15[3];
        first[constants15[4]] = constants15[5];
        first[constants15[0]] = constants15[6];
        first[constants15[7]] = constants15[8];
        table2[row0] = first;
        int row1 = constants15[4];
        int[] second = new int[constants15[2]];
        second[constants15[1]] = constants15[0];
        second[constants15[4]] = constants15[9];
        second[constants15[0]] = constants15[10];
        second[constants15[7]] = constants15[11];
        table2[row1] = second;
        // Both rows have length constants15[2] and are filled at the same four indices.
        offset = table2;

        int[] buffer = new int[constants15[0]];
        buffer[constants15[1]] = constants15[12];
        outBuffer = buffer;

        int[] group = new int[constants15[0]];
        group[constants15[1]] = constants15[13];
        group[constants15[4]] = constants15[4];
        groupName = group;
    }

    public static LookupTable getInstance() {
        // A new instance replaces the stored one only when isSetFlag returns true for the current
        // field.
        if (isSetFlag(SnowScene)) {
            SnowScene = new LookupTable();
        }
        return SnowScene;
    }

    /**
     * Class initialization fills constants15 before any instance exists, so this per-instance read
     * sees the loaded value.
     */
    private int denominator = LookupTable.constants15[1];
}
