/*
 * Class loading first passes 17 to Static.regClass, then fills constantTable and builds seven
 * static int arrays whose indices and values all come from constantTable. initConstantTable must
 * run before buildTables, and cinitclone keeps that order. Each instance stores the int given to
 * its constructor, and accepts decides from an entry's type whether it matches.
 */
package p;

public class AutoMissionTask2 extends AutoTask {
    private static int[] constantTable;

    static {
        Static.regClass(17);
        cinitclone();
    }

    public static void cinitclone() {
        // buildTables reads constantTable at every step, so it must be filled first or the first
        // lookup fails.
        initConstantTable();
        buildTables();
    }

    private static void buildTables() {
        // Every table has length constantTable[0], and slots never assigned keep Java's default of
        // zero; an index out of range would throw ArrayIndexOutOfBoundsException during class
        // initialization.
        int[] table0 = new int[constantTable[0]];
        table0[constantTable[1]] = constantTable[1];
        table0[constantTable[2]] = constantTable[1];
        table0[constantTable[3]] = constantTable[4];
        table0[constantTable[5]] = constantTable[4];
        table0[constantTable[6]] = constantTable[7];
        table0[constantTable[8]] = constantTable[7];
        // The static field is assigned only after all of its slots are written, so a reader never
        // sees a half-filled new array.
        xorKeyTable = table0;
        int[] table1 = new int[constantTable[0]];
        table1[constantTable[1]] = constantTable[9];
        table1[constantTable[2]] = constantTable[9];
        table1[constantTable[3]] = constantTable[10];
        table1[constantTable[5]] = constantTable[10];
        table1[constantTable[6]] = constantTable[11];
        table1[constantTable[8]] = constantTable[11];
        obfuscatedLoader = table1;
        // Only three slots are set here, so the slots at constantTable[1], [3] and [6] stay zero.
        int[] table2 = new int[constantTable[0]];
        table2[constantTable[2]] = constantTable[1];
        table2[constantTable[5]] = constantTable[1];
        table2[constantTable[8]] = constantTable[1];
        chunkLoader = table2;
        int[] table3 = new int[constantTable[0]];
        table3[constantTable[1]] = constantTable[12];
        table3[constantTable[2]] = constantTable[13];
        table3[constantTable[3]] = constantTable[14];
        table3[constantTable[5]] = constantTable[15];
        table3[constantTable[6]] = constantTable[16];
        table3[constantTable[8]] = constantTable[17];
        socketSender = table3;
        // This table and the next two also set the slot at constantTable[18], which the first four
        // tables leave at zero.
        int[] table4 = new int[constantTable[0]];
        table4[constantTable[18]] = constantTable[19];
        table4[constantTable[1]] = constantTable[20];
        table4[constantTable[2]] = constantTable[21];
        table4[constantTable[3]] = constantTable[22];
        table4[constantTable[5]] = constantTable[23];
        table4[constantTable[6]] = constantTable[24];
        table4[constantTable[8]] = constantTable[25];
        delayedInterrupter = table4;
        int[] table5 = new int[constantTable[0]];
        table5[constantTable[18]] = constantTable[19];
        table5[constantTable[1]] = constantTable[26];
        table5[constantTable[2]] = constantTable[27];
        table5[constantTable[3]] = constantTable[28];
        table5[constantTable[5]] = constantTable[29];
        table5[constantTable[6]] = constantTable[30];
        table5[constantTable[8]] = constantTable[31];
        activeIndex = table5;
        int[] table6 = new int[constantTable[0]];
        table6[constantTable[18]] = constantTable[19];
        table6[constantTable[1]] = constantTable[32];
        table6[constantTable[2]] = constantTable[33];
        table6[constantTable[3]] = constantTable[34];
        table6[constantTable[5]] = constantTable[35];
        table6[constantTable[6]] = constantTable[36];
        table6[constantTable[8]] = constantTable[37];
        screen = table6;
    }

    private int recordParser;
    private static int[] xorKeyTable;
    private static int[] obfuscatedLoader;
    private static int[] chunkLoader;
    private static int[] socketSender;
    private static int[] delayedInterrupter;
    private static int[] activeIndex;
    private static int[] screen;

    public AutoMissionTask2(int recordParser) {
        // The superclass setup runs before this instance's own field is assigned.
        super.initialize();
        this.recordParser = recordParser;
    }

    public boolean accepts(Entry entry) {
        // The outcome is not a literal true or false: it depends on whether constantTable[1] or
        // constantTable[18] is nonzero.
        if (isAtLeast(entry.type,
                constantTable[38])) {
            return constantTable[1] != 0;
        }
        return constantTable[18] != 0;
    }
}
