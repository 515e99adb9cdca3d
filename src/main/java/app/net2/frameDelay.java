package app.net2;

public final class frameDelay {
    public static int LINE;
    public static int DATA;
    public static int NIBBLE_MASK;
    public static int NOT_FOUND;
    public static int EOL;
    public static int SPACE;
    public static int TERMINATOR;
    public static int UNKNOWN;
    public static int[][] NEXT_STATE;
    public static int[] STATE_TASK;
    // Constant pool read by cinitclone()
    private static int[] isFalse;

    static {
        Static.regClass(82);
        cinitclone();
    }

    /**
     * Builds every public field from the pool and can be called again after clears(), because it
     * refills the pool itself before reading it. Each call replaces NEXT_STATE and STATE_TASK with
     * new arrays rather than changing the old ones.
     */
    public static void cinitclone() {
        // Must come first: clears() sets the pool to null, and every read below would throw a
        // NullPointerException without this refill.
        initConstants();
        LINE = isFalse[0];
        DATA = isFalse[1];
        NIBBLE_MASK = isFalse[2];
        NOT_FOUND = isFalse[3];
        EOL = isFalse[4];
        SPACE = isFalse[5];
        TERMINATOR = isFalse[6];
        UNKNOWN = isFalse[7];
        // isFalse[0] is 17, the same value as LINE, so the table has rows 0 to 16.
        int[][] nextState = new int[isFalse[0]][];
        // Rows 0 and 2 are bare new int[4] and stay all zeros, so from either state every column
        // leads to state 0, and state 0 leads only to itself.
        nextState[isFalse[8]] = new int[isFalse[9]];
        int index1 = isFalse[10];
        // Each row is 4 wide (isFalse[9] is 4). The column slots isFalse[8], [10], [11] and [6]
        // are 0, 1, 2 and 3, so all four columns are set explicitly.
        int[] row1 = new int[isFalse[9]];
        row1[isFalse[8]] = isFalse[10];
        row1[isFalse[10]] = isFalse[10];
        row1[isFalse[11]] = isFalse[10];
        row1[isFalse[6]] = isFalse[10];
        // Row 1 maps every column to 1, so once in state 1 the table never leaves it.
        nextState[index1] = row1;
        nextState[isFalse[11]] = new int[isFalse[9]];
        int index2 = isFalse[6];
        int[] row2 = new int[isFalse[9]];
        row2[isFalse[8]] = isFalse[11];
        row2[isFalse[10]] = isFalse[11];
        row2[isFalse[11]] = isFalse[11];
        row2[isFalse[6]] = isFalse[11];
        // Rows 3 and 4 send every column one step down. From 4, any inputs give 4, then 3, then 2,
        // then 0.
        nextState[index2] = row2;
        int index3 = isFalse[9];
        int[] row3 = new int[isFalse[9]];
        row3[isFalse[8]] = isFalse[6];
        row3[isFalse[10]] = isFalse[6];
        row3[isFalse[11]] = isFalse[6];
        row3[isFalse[6]] = isFalse[6];
        nextState[index3] = row3;
        // Row 5 is the first with -1 entries: columns 1 and 2 give -1, and columns 0 and 3 give 4.
        int index4 = isFalse[12];
        int[] row4 = new int[isFalse[9]];
        row4[isFalse[8]] = isFalse[9];
        row4[isFalse[10]] = isFalse[13];
        row4[isFalse[11]] = isFalse[13];
        row4[isFalse[6]] = isFalse[9];
        nextState[index4] = row4;
        // For rows 5 to 12, column 0 always gives the row index minus one. Repeated column 0 from
        // state 12 therefore walks 11, 10 and so on down to 4, then through 3 and 2 to 0.
        int index5 = isFalse[7];
        int[] row5 = new int[isFalse[9]];
        row5[isFalse[8]] = isFalse[12];
        row5[isFalse[10]] = isFalse[12];
        row5[isFalse[11]] = isFalse[12];
        row5[isFalse[6]] = isFalse[13];
        nextState[index5] = row5;
        int index6 = isFalse[14];
        int[] row6 = new int[isFalse[9]];
        row6[isFalse[8]] = isFalse[7];
        row6[isFalse[10]] = isFalse[7];
        row6[isFalse[11]] = isFalse[7];
        row6[isFalse[6]] = isFalse[12];
        nextState[index6] = row6;
        int index7 = isFalse[15];
        int[] row7 = new int[isFalse[9]];
        row7[isFalse[8]] = isFalse[14];
        row7[isFalse[10]] = isFalse[14];
        row7[isFalse[11]] = isFalse[13];
        row7[isFalse[6]] = isFalse[13];
        nextState[index7] = row7;
        int index8 = isFalse[16];
        int[] row8 = new int[isFalse[9]];
        row8[isFalse[8]] = isFalse[15];
        row8[isFalse[10]] = isFalse[15];
        row8[isFalse[11]] = isFalse[15];
        row8[isFalse[6]] = isFalse[14];
        nextState[index8] = row8;
        int index9 = isFalse[17];
        int[] row9 = new int[isFalse[9]];
        row9[isFalse[8]] = isFalse[16];
        row9[isFalse[10]] = isFalse[13];
        row9[isFalse[11]] = isFalse[13];
        row9[isFalse[6]] = isFalse[15];
        nextState[index9] = row9;
        int index10 = isFalse[18];
        int[] row10 = new int[isFalse[9]];
        row10[isFalse[8]] = isFalse[17];
        row10[isFalse[10]] = isFalse[13];
        row10[isFalse[11]] = isFalse[13];
        row10[isFalse[6]] = isFalse[16];
        nextState[index10] = row10;
        int index11 = isFalse[19];
        int[] row11 = new int[isFalse[9]];
        row11[isFalse[8]] = isFalse[18];
        row11[isFalse[10]] = isFalse[13];
        row11[isFalse[11]] = isFalse[13];
        row11[isFalse[6]] = isFalse[13];
        nextState[index11] = row11;
        int index12 = isFalse[20];
        int[] row12 = new int[isFalse[9]];
        row12[isFalse[8]] = isFalse[20];
        row12[isFalse[10]] = isFalse[20];
        row12[isFalse[11]] = isFalse[13];
        row12[isFalse[6]] = isFalse[13];
        nextState[index12] = row12;
        // Rows 13 to 16 point back to their own index wherever they are not -1; row 13, for
        // example, is [13, 13, -1, -1]. No entry in rows 0 to 12 exceeds 11, so states 12 to 16
        // are never reached from another row.
        int index13 = isFalse[21];
        int[] row13 = new int[isFalse[9]];
        row13[isFalse[8]] = isFalse[21];
        row13[isFalse[10]] = isFalse[21];
        row13[isFalse[11]] = isFalse[21];
        row13[isFalse[6]] = isFalse[13];
        nextState[index13] = row13;
        int index14 = isFalse[22];
        int[] row14 = new int[isFalse[9]];
        row14[isFalse[8]] = isFalse[22];
        row14[isFalse[10]] = isFalse[22];
        row14[isFalse[11]] = isFalse[13];
        row14[isFalse[6]] = isFalse[13];
        nextState[index14] = row14;
        int index15 = isFalse[23];
        int[] row15 = new int[isFalse[9]];
        row15[isFalse[8]] = isFalse[23];
        row15[isFalse[10]] = isFalse[23];
        row15[isFalse[11]] = isFalse[23];
        row15[isFalse[6]] = isFalse[13];
        nextState[index15] = row15;
        NEXT_STATE = nextState;
        // Sized 17 like NEXT_STATE. Only 14 slots are assigned below; entries 5, 10 and 13 stay 0.
        int[] stateTask = new int[isFalse[0]];
        stateTask[isFalse[8]] = isFalse[24];
        stateTask[isFalse[10]] = isFalse[25];
        stateTask[isFalse[11]] = isFalse[26];
        // States 3 and 4 share one value, as do states 11 and 12 further down.
        stateTask[isFalse[6]] = isFalse[27];
        stateTask[isFalse[9]] = isFalse[27];
        stateTask[isFalse[7]] = isFalse[28];
        stateTask[isFalse[14]] = isFalse[29];
        stateTask[isFalse[15]] = isFalse[30];
        stateTask[isFalse[16]] = isFalse[31];
        stateTask[isFalse[18]] = isFalse[32];
        stateTask[isFalse[19]] = isFalse[32];
        stateTask[isFalse[21]] = isFalse[33];
        stateTask[isFalse[22]] = isFalse[34];
        stateTask[isFalse[23]] = isFalse[35];
        STATE_TASK = stateTask;
    }

    /**
     * Fills the 36-slot pool that every index in cinitclone refers to. Slots 0 to 7 feed the
     * constants, slots 0 to 23 also size and fill NEXT_STATE, with slot 13 giving -1, and slots 24
     * to 35 are copied only into STATE_TASK.
     */
    private static void initConstants() {
        isFalse = new int[36];
        isFalse[0] = 17;
        isFalse[1] = 20;
        isFalse[2] = 24;
        isFalse[3] = 33;
        isFalse[4] = 36;
        isFalse[5] = 40;
        isFalse[6] = 3;
        isFalse[7] = 6;
        isFalse[8] = 0;
        isFalse[9] = 4;
        isFalse[10] = 1;
        isFalse[11] = 2;
        isFalse[12] = 5;
        isFalse[13] = -1;
        isFalse[14] = 7;
        isFalse[15] = 8;
        isFalse[16] = 9;
        isFalse[17] = 10;
        isFalse[18] = 11;
        isFalse[19] = 12;
        isFalse[20] = 13;
        isFalse[21] = 14;
        isFalse[22] = 15;
        isFalse[23] = 16;
        isFalse[24] = 5614318;
        isFalse[25] = 4751608;
        isFalse[26] = 1052688;
        isFalse[27] = 2081781;
        isFalse[28] = 10541304;
        isFalse[29] = 2526662;
        isFalse[30] = 1513480;
        isFalse[31] = 16760764;
        isFalse[32] = 1285290;
        isFalse[33] = 4882101;
        isFalse[34] = 3018762;
        isFalse[35] = 4352644;
    }

    /**
     * Resets the constants to 0 and the tables and pool to null. Until cinitclone runs again, any
     * indexed read of NEXT_STATE or STATE_TASK throws a NullPointerException.
     */
    public static void clears() {
        LINE = 0;
        DATA = 0;
        NIBBLE_MASK = 0;
        NOT_FOUND = 0;
        EOL = 0;
        SPACE = 0;
        TERMINATOR = 0;
        UNKNOWN = 0;
        NEXT_STATE = null;
        STATE_TASK = null;
        isFalse = null;
    }
}
