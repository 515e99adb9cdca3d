/*
 * Sets up a task type whose numeric lookup tables are filled from a shared constant table when the
 * class loads. Class loading first registers the class through Static.regClass, then initStatics
 * fills constantTable and derives the other tables from its entries. Instances hold only an int
 * code given at construction. isReady compares the context's code against a threshold from
 * constantTable and answers with a boolean taken from table entries.
 */
package j;

public class AutoMissionTask2 extends AutoTask {
    static {
        Static.regClass(17);
        // Runs after registration, so the tables are filled before any instance or static method
        // of this class is used.
        initStatics();
    }

    private int code;
    private static int[] constantTable;
    private static int[] xorKeyTable;
    private static int[] flagTable;

    private static int[] maskTable;

    private static int[] stepTable;
    private static int[] indexTable;
    private static int[] weightTable;
    private static int[] valueTable;
    /**
     * initConstantTable must come first, because buildTables reads constantTable for every array
     * length, slot index and value.
     */
    public static void initStatics() {
        initConstantTable();
        buildTables();
    }
    private static void buildTables() {
        // xorKeyTable
        int[] values = new int[constantTable[0]];
        values[constantTable[1]] = constantTable[1];
        values[constantTable[2]] = constantTable[1];
        values[constantTable[3]] = constantTable[4];
        values[constantTable[5]] = constantTable[4];
        values[constantTable[6]] = constantTable[7];
        values[constantTable[8]] = constantTable[7];
        xorKeyTable = values;

        int[] values1 = new int[constantTable[0]];
        values1[constantTable[1]] = constantTable[9];
        values1[constantTable[2]] = constantTable[9];
        values1[constantTable[3]] = constantTable[10];
        values1[constantTable[5]] = constantTable[10];
        values1[constantTable[6]] = constantTable[11];
        values1[constantTable[8]] = constantTable[11];
        flagTable = values1;

        // Only three slots are set here, so every other slot of maskTable stays 0.
        int[] values2 = new int[constantTable[0]];
        values2[constantTable[2]] = constantTable[1];
        values2[constantTable[5]] = constantTable[1];
        values2[constantTable[8]] = constantTable[1];
        maskTable = values2;

        int[] values3 = new int[constantTable[0]];
        values3[constantTable[1]] = constantTable[12];
        values3[constantTable[2]] = constantTable[13];
        values3[constantTable[3]] = constantTable[14];
        values3[constantTable[5]] = constantTable[15];
        values3[constantTable[6]] = constantTable[16];
        values3[constantTable[8]] = constantTable[17];
        stepTable = values3;

        // This table and the two after it also set the slot at constantTable[18], which the
        // earlier tables leave at 0.
        int[] values4 = new int[constantTable[0]];
        values4[constantTable[18]] = constantTable[19];
        values4[constantTable[1]] = constantTable[20];
        values4[constantTable[2]] = constantTable[21];
        values4[constantTable[3]] = constantTable[22];
        values4[constantTable[5]] = constantTable[23];
        values4[constantTable[6]] = constantTable[24];
        values4[constantTable[8]] = constantTable[25];
        indexTable = values4;

        int[] values5 = new int[constantTable[0]];
        values5[constantTable[18]] = constantTable[19];
        values5[constantTable[1]] = constantTable[26];
        values5[constantTable[2]] = constantTable[27];
        values5[constantTable[3]] = constantTable[28];
        values5[constantTable[5]] = constantTable[29];
        values5[constantTable[6]] = constantTable[30];
        values5[constantTable[8]] = constantTable[31];
        weightTable = values5;

        int[] values6 = new int[constantTable[0]];
        values6[constantTable[18]] = constantTable[19];
        values6[constantTable[1]] = constantTable[32];
        values6[constantTable[2]] = constantTable[33];
        values6[constantTable[3]] = constantTable[34];
        values6[constantTable[5]] = constantTable[35];
        values6[constantTable[6]] = constantTable[36];
        values6[constantTable[8]] = constantTable[37];
        valueTable = values6;
    }
    public AutoMissionTask2(int code) {
        // The base setup runs before code is stored.
        super.initBase();
        this.code = code;
    }
    public boolean isReady(TaskContext ctx) {
        // Both results come from constantTable entries tested against 0, not from boolean
        // literals: entry 1 when isAtLeast holds for ctx.code and entry 38, otherwise entry 18.
        if (isAtLeast(ctx.code, constantTable[38])) {
            return constantTable[1] != 0;
        }
        return constantTable[18] != 0;
    }
}
