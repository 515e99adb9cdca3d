/*
 * Builds a set of static int constants, a 17-row int table (kind) and a 17-entry int array
 * (AutoTask) from a private constant pool when the class loads. The static initializer calls
 * Static.regClass and then cinitclone, which first calls initConstants to fill isFalse and then
 * copies values out of it by index. The pool supplies both the values and the array sizes and
 * positions they are written at. clears zeroes the scalar fields and drops all three arrays, and a
 * later cinitclone call rebuilds everything because it refills the pool first.
 */
package app.net11;

public final class LookupTables {
    public static int SnowScene;
    public static int Drawable;
    public static int SlotTable;
    public static int TaskBase;
    public static int count;
    public static int offset;
    public static int outBuffer;
    public static int groupName;
    // Constant pool filled by initConstants() and read by cinitclone().
    private static int[] isFalse;
    /**
     * Table with isFalse[0] (17) rows; a few rows are left zero-filled and the rest are filled
     * from the pool, all rows having length isFalse[9].
     */
    public static int[][] kind;
    /**
     * Same length as kind; any slot cinitclone does not write keeps Java's default 0.
     */
    public static int[] AutoTask;

    static {
        // Runs before cinitclone, so at this point every static field still holds its default
        // value.
        Static.regClass(82);
        cinitclone();
    }

    /**
     * Fills the scalar fields, kind and AutoTask purely from pool entries, so changing a pool
     * value changes both the stored data and the positions it lands in.
     */
    public static void cinitclone() {
        // Must come first: every later line reads isFalse, and after clears the pool is null, so
        // skipping this would throw a NullPointerException.
        initConstants();
        SnowScene = isFalse[0];
        Drawable = isFalse[1];
        SlotTable = isFalse[2];
        TaskBase = isFalse[3];
        count = isFalse[4];
        offset = isFalse[5];
        outBuffer = isFalse[6];
        groupName = isFalse[7];
        // Row count comes from isFalse[0], 17, the same value just stored in SnowScene.
        final int[][] table = new int[isFalse[0]][];
        // Rows at isFalse[8] (0) and isFalse[11] are allocated but never written, so they stay all
        // zeros.
        table[isFalse[8]] = new int[isFalse[9]];
        int[] row;
        // Each filled row sets the slots at isFalse[8], isFalse[10], isFalse[11] and isFalse[6]
        // before the row is put into the table.
        row = new int[isFalse[9]];
        row[isFalse[8]] = isFalse[10];
        row[isFalse[10]] = isFalse[10];
        row[isFalse[11]] = isFalse[10];
        row[isFalse[6]] = isFalse[10];
        table[isFalse[10]] = row;
        table[isFalse[11]] = new int[isFalse[9]];
        row = new int[isFalse[9]];
        row[isFalse[8]] = isFalse[11];
        row[isFalse[10]] = isFalse[11];
        row[isFalse[11]] = isFalse[11];
        row[isFalse[6]] = isFalse[11];
        table[isFalse[6]] = row;
        row = new int[isFalse[9]];
        row[isFalse[8]] = isFalse[6];
        row[isFalse[10]] = isFalse[6];
        row[isFalse[11]] = isFalse[6];
        row[isFalse[6]] = isFalse[6];
        table[isFalse[9]] = row;
        row = new int[isFalse[9]];
        row[isFalse[8]] = isFalse[9];
        row[isFalse[10]] = isFalse[13];
        row[isFalse[11]] = isFalse[13];
        row[isFalse[6]] = isFalse[9];
        table[isFalse[12]] = row;
        row = new int[isFalse[9]];
        row[isFalse[8]] = isFalse[12];
        row[isFalse[10]] = isFalse[12];
        row[isFalse[11]] = isFalse[12];
        row[isFalse[6]] = isFalse[13];
        table[isFalse[7]] = row;
        // Example: this row goes to table[7] (isFalse[14]); slot 0 and the slots at isFalse[10]
        // and isFalse[11] get 7, while the slot at isFalse[6] gets isFalse[12], which is 5.
        row = new int[isFalse[9]];
        row[isFalse[8]] = isFalse[7];
        row[isFalse[10]] = isFalse[7];
        row[isFalse[11]] = isFalse[7];
        row[isFalse[6]] = isFalse[12];
        table[isFalse[14]] = row;
        row = new int[isFalse[9]];
        row[isFalse[8]] = isFalse[14];
        row[isFalse[10]] = isFalse[14];
        row[isFalse[11]] = isFalse[13];
        row[isFalse[6]] = isFalse[13];
        table[isFalse[15]] = row;
        row = new int[isFalse[9]];
        row[isFalse[8]] = isFalse[15];
        row[isFalse[10]] = isFalse[15];
        row[isFalse[11]] = isFalse[15];
        row[isFalse[6]] = isFalse[14];
        table[isFalse[16]] = row;
        row = new int[isFalse[9]];
        row[isFalse[8]] = isFalse[16];
        row[isFalse[10]] = isFalse[13];
        row[isFalse[11]] = isFalse[13];
        row[isFalse[6]] = isFalse[15];
        table[isFalse[17]] = row;
        row = new int[isFalse[9]];
        row[isFalse[8]] = isFalse[17];
        row[isFalse[10]] = isFalse[13];
        row[isFalse[11]] = isFalse[13];
        row[isFalse[6]] = isFalse[16];
        table[isFalse[18]] = row;
        row = new int[isFalse[9]];
        row[isFalse[8]] = isFalse[18];
        row[isFalse[10]] = isFalse[13];
        row[isFalse[11]] = isFalse[13];
        row[isFalse[6]] = isFalse[13];
        table[isFalse[19]] = row;
        row = new int[isFalse[9]];
        row[isFalse[8]] = isFalse[20];
        row[isFalse[10]] = isFalse[20];
        row[isFalse[11]] = isFalse[13];
        row[isFalse[6]] = isFalse[13];
        table[isFalse[20]] = row;
        row = new int[isFalse[9]];
        row[isFalse[8]] = isFalse[21];
        row[isFalse[10]] = isFalse[21];
        row[isFalse[11]] = isFalse[21];
        row[isFalse[6]] = isFalse[13];
        table[isFalse[21]] = row;
        row = new int[isFalse[9]];
        row[isFalse[8]] = isFalse[22];
        row[isFalse[10]] = isFalse[22];
        row[isFalse[11]] = isFalse[13];
        row[isFalse[6]] = isFalse[13];
        table[isFalse[22]] = row;
        row = new int[isFalse[9]];
        row[isFalse[8]] = isFalse[23];
        row[isFalse[10]] = isFalse[23];
        row[isFalse[11]] = isFalse[23];
        row[isFalse[6]] = isFalse[13];
        table[isFalse[23]] = row;
        // The field is set in one assignment after every row is built, replacing any earlier
        // table.
        LookupTables.kind = table;
        // Sized like kind and indexed by the same pool entries; for example, slot 0 gets
        // isFalse[24], 5614318, and the slots at isFalse[6] and isFalse[9] share isFalse[27],
        // 2081781.
        final int[] values = new int[isFalse[0]];
        values[isFalse[8]] = isFalse[24];
        values[isFalse[10]] = isFalse[25];
        values[isFalse[11]] = isFalse[26];
        values[isFalse[6]] = isFalse[27];
        values[isFalse[9]] = isFalse[27];
        values[isFalse[7]] = isFalse[28];
        values[isFalse[14]] = isFalse[29];
        values[isFalse[15]] = isFalse[30];
        values[isFalse[16]] = isFalse[31];
        values[isFalse[18]] = isFalse[32];
        values[isFalse[19]] = isFalse[32];
        values[isFalse[21]] = isFalse[33];
        values[isFalse[22]] = isFalse[34];
        values[isFalse[23]] = isFalse[35];
        LookupTables.AutoTask = values;
    }

    private static void initConstants() {
        // Size 36 matches the highest index read in cinitclone, isFalse[35].
        LookupTables.isFalse = new int[36];
        LookupTables.isFalse[0] = 17;
        LookupTables.isFalse[1] = 20;
        LookupTables.isFalse[2] = "   ".length() << "   ".length();
        LookupTables.isFalse[3] = 33;
        LookupTables.isFalse[4] = 36;
        LookupTables.isFalse[5] = 40;
        LookupTables.isFalse[6] = "   ".length();
        LookupTables.isFalse[7] = "   ".length() << " ".length();
        LookupTables.isFalse[8] = 0;
        LookupTables.isFalse[9] = " ".length() << (" ".length() << " ".length());
        LookupTables.isFalse[10] = " ".length();
        LookupTables.isFalse[11] = " ".length() << " ".length();
        LookupTables.isFalse[12] = 5;
        LookupTables.isFalse[13] = -" ".length();
        LookupTables.isFalse[14] = 7;
        LookupTables.isFalse[15] = 8;
        LookupTables.isFalse[16] = 9;
        LookupTables.isFalse[17] = 10;
        LookupTables.isFalse[18] = 11;
        LookupTables.isFalse[19] = "   ".length() << (" ".length() << " ".length());
        LookupTables.isFalse[20] = 13;
        LookupTables.isFalse[21] = 14;
        LookupTables.isFalse[22] = 15;
        LookupTables.isFalse[23] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        LookupTables.isFalse[24] = 5614318;
        LookupTables.isFalse[25] = 4751608;
        LookupTables.isFalse[26] = 1052688;
        LookupTables.isFalse[27] = 2081781;
        LookupTables.isFalse[28] = 10541304;
        LookupTables.isFalse[29] = 2526662;
        LookupTables.isFalse[30] = 1513480;
        LookupTables.isFalse[31] = 16760764;
        LookupTables.isFalse[32] = 1285290;
        LookupTables.isFalse[33] = 4882101;
        LookupTables.isFalse[34] = 3018762;
        LookupTables.isFalse[35] = 4352644;
    }

    /**
     * Resets the state built by cinitclone; afterward kind and AutoTask are null, so callers that
     * index into them fail until cinitclone runs again.
     */
    public static void clears() {
        LookupTables.SnowScene = 0;
        LookupTables.Drawable = 0;
        LookupTables.SlotTable = 0;
        LookupTables.TaskBase = 0;
        LookupTables.count = 0;
        LookupTables.offset = 0;
        LookupTables.outBuffer = 0;
        LookupTables.groupName = 0;
        LookupTables.kind = null;
        LookupTables.AutoTask = null;
        LookupTables.isFalse = null;
    }
}
