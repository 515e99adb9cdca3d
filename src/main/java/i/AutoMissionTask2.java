/*
 * Defines an AutoTask subclass that keeps an index and decides acceptance from a static constant
 * pool. On class load, the pool is filled first, and then seven lookup tables are built from it.
 * Every slot index and every value in those tables is read from the pool. accepts() compares the
 * context's activeIndex with a pooled entry and returns one of two pooled flags.
 */
package i;

public class AutoMissionTask2 extends AutoTask {
    /**
     * Set only by the constructor; accepts() reads the context's activeIndex, not this field.
     */
    private int activeIndex;

    static private int[] phaseBandByIndexTen;

    static private int[] outputSeasonIdTable;

    static private int[] toutTable;

    static private int[] gatherPriorityByIndexTenAndPhaseBand;

    static private int[] taskWeightTable;

    static private int[] actionTypeTable;

    static private int[] nextTaskTable;

    // Shared constant pool; every index and value below is read from it
    private static int[] constantTable;

    /**
     * Needs constantTable to be filled first, with at least 38 entries, and with each index used
     * here below constantTable[0]. Otherwise the array writes throw. Slots that are not assigned
     * keep Java's default of zero.
     */
    private static void buildTables() {
        int[] bandMax = new int[constantTable[0]];
        // Slots come in pairs that share a value: slots [1] and [2] both get constantTable[1], and
        // slots [3] and [5] both get constantTable[4].
        bandMax[constantTable[1]] = constantTable[1];
        bandMax[constantTable[2]] = constantTable[1];
        bandMax[constantTable[3]] = constantTable[4];
        bandMax[constantTable[5]] = constantTable[4];
        bandMax[constantTable[6]] = constantTable[7];
        bandMax[constantTable[8]] = constantTable[7];
        phaseBandByIndexTen = bandMax;

        int[] iffRequired = new int[constantTable[0]];
        iffRequired[constantTable[1]] = constantTable[9];
        iffRequired[constantTable[2]] = constantTable[9];
        iffRequired[constantTable[3]] = constantTable[10];
        iffRequired[constantTable[5]] = constantTable[10];
        iffRequired[constantTable[6]] = constantTable[11];
        iffRequired[constantTable[8]] = constantTable[11];
        outputSeasonIdTable = iffRequired;

        // Only three slots are set, all to constantTable[1]; every other slot stays zero.
        int[] touts = new int[constantTable[0]];
        touts[constantTable[2]] = constantTable[1];
        touts[constantTable[5]] = constantTable[1];
        touts[constantTable[8]] = constantTable[1];
        toutTable = touts;

        int[] gatherPriorityTable = new int[constantTable[0]];
        gatherPriorityTable[constantTable[1]] = constantTable[12];
        gatherPriorityTable[constantTable[2]] = constantTable[13];
        gatherPriorityTable[constantTable[3]] = constantTable[14];
        gatherPriorityTable[constantTable[5]] = constantTable[15];
        gatherPriorityTable[constantTable[6]] = constantTable[16];
        gatherPriorityTable[constantTable[8]] = constantTable[17];
        gatherPriorityByIndexTenAndPhaseBand = gatherPriorityTable;

        int[] taskWeights = new int[constantTable[0]];
        // The last three tables also fill slot constantTable[18], which the first four leave at
        // zero.
        taskWeights[constantTable[18]] = constantTable[19];
        taskWeights[constantTable[1]] = constantTable[20];
        taskWeights[constantTable[2]] = constantTable[21];
        taskWeights[constantTable[3]] = constantTable[22];
        taskWeights[constantTable[5]] = constantTable[23];
        taskWeights[constantTable[6]] = constantTable[24];
        taskWeights[constantTable[8]] = constantTable[25];
        taskWeightTable = taskWeights;

        int[] actions = new int[constantTable[0]];
        actions[constantTable[18]] = constantTable[19];
        actions[constantTable[1]] = constantTable[26];
        actions[constantTable[2]] = constantTable[27];
        actions[constantTable[3]] = constantTable[28];
        actions[constantTable[5]] = constantTable[29];
        actions[constantTable[6]] = constantTable[30];
        actions[constantTable[8]] = constantTable[31];
        actionTypeTable = actions;

        int[] nextTasks = new int[constantTable[0]];
        nextTasks[constantTable[18]] = constantTable[19];
        nextTasks[constantTable[1]] = constantTable[32];
        nextTasks[constantTable[2]] = constantTable[33];
        nextTasks[constantTable[3]] = constantTable[34];
        nextTasks[constantTable[5]] = constantTable[35];
        nextTasks[constantTable[6]] = constantTable[36];
        nextTasks[constantTable[8]] = constantTable[37];
        nextTaskTable = nextTasks;
    }

    static {
        // Runs once when the class loads; registration happens before the tables are built.
        Static.regClass(17);
        cinitclone();
    }

    /**
     * The order matters because buildTables reads constantTable. Calling this again replaces every
     * table with a new array.
     */
    public static void cinitclone() {
        initConstantTable();
        buildTables();
    }

    public AutoMissionTask2(int activeIndex) {
        // The base-class setup runs before the index is stored.
        super.initialize();
        this.activeIndex = activeIndex;
    }

    @Override
    public boolean accepts(TaskContext taskContext) {
        // When compareValues holds, the result is constantTable[1] != 0; otherwise it is
        // constantTable[18] != 0.
        if (compareValues(taskContext.activeIndex, constantTable[38])) {
            return constantTable[1] != 0;
        }
        return constantTable[18] != 0;
    }
}
