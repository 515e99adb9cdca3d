package app.net10;

/**
 * A task bound to a slot, with a frame code chosen from its type.
 */
public final class ScanTable {

    public int start;           // slot index the task is bound to
    public int length;
    public short code;          // frame code picked from the task type
    public String label;
    public boolean enabled;

    public TaskContext offset;  // context resolved for the start slot
    public int outBuffer;      // destination slot


    /** Construct task bound to a start slot and resolve its context. */
    public ScanTable(int start, byte type, String label, boolean enabled) {
        this.start = start;
        this.enabled = enabled;

        // A type outside 0 to 6 matches no case, so code keeps its default of 0.
        switch (type) {
            case 0:
                code = (short) OFFSETS[0];
                break;
            case 1:
                code = (short) OFFSETS[1];
                break;
            case 2:
                code = (short) OFFSETS[2];
                break;
            case 3:
                code = (short) OFFSETS[3];
                break;
            case 4:
                code = (short) OFFSETS[4];
                break;
            case 5:
                code = (short) OFFSETS[5];
                break;
            case 6:
                code = (short) OFFSETS[6];
                break;
        }
        this.label = label;
        // A start equal to the current context's index reuses that context instead of looking it
        // up in SlotTable.
        if (equalInts(start, TaskContext.current().index)) {
            offset = TaskContext.current();
        } else {
            offset = SlotTable.lookup(start);
        }
    }


    /** Construct task that targets a destination slot. */
    public ScanTable(byte type, int length, String label, int slot) {
        // This form leaves start at 0, offset null and enabled false.
        switch (type) {
            case 0:
                code = (short) OFFSETS[0];
                break;
            case 1:
                code = (short) OFFSETS[1];
                break;
            case 2:
                code = (short) OFFSETS[2];
                break;
            case 3:
                code = (short) OFFSETS[3];
                break;
            case 4:
                code = (short) OFFSETS[4];
                break;
            case 5:
                code = (short) OFFSETS[5];
                break;
            case 6:
                code = (short) OFFSETS[6];
                break;
        }
        this.label = label;
        this.length = length;
        this.outBuffer = slot;
    }


    /** Re-resolve the context of every task not bound to the current context. */
    public static void processAll() {
        ScanTable task;

        // OFFSETS[7] is 0, so the scan covers every slot, re-reading slots.size() on each pass.
        for (int i = OFFSETS[7]; !isAtLeast(i, SlotTable.slots.size()); i++) {
            // Every element of slots must be a ScanTable, or this cast throws ClassCastException.
            task = (ScanTable) SlotTable.slots.elementAt(i);

            // Skip the task bound to the current context.
            if (differs(task.start, TaskContext.current().index)) {
                task.offset = SlotTable.lookup(task.start);
            }
        }
    }


    /** Clear the context of the first task bound to the given slot. */
    public static void processFrom(int startIndex) {
        ScanTable task;

        for (int i = OFFSETS[7]; !isAtLeast(i, SlotTable.slots.size()); i++) {
            task = (ScanTable) SlotTable.slots.elementAt(i);
            // Only the first match is cleared; later tasks with the same start keep their context.
            if (equalInts(task.start, startIndex)) {
                task.offset = null;
                break;
            }
        }
    }

    static {
        Static.regClass(100);
        // OFFSETS must be filled before any constructor or scan runs; after clears() they throw
        // NullPointerException until cinitclone() runs again.
        cinitclone();
    }

    public static void cinitclone() {
        fillTable();
    }

    private static int[] OFFSETS;

    private static void fillTable() {
        // Entries 0 to 6 are frame codes indexed by type and fit in a short; entry 7 is the scan
        // start.
        OFFSETS = new int[8];
        OFFSETS[0] = 647;
        OFFSETS[1] = 1182;
        OFFSETS[2] = 1181;
        OFFSETS[3] = 643;
        OFFSETS[4] = 645;
        OFFSETS[5] = 676;
        OFFSETS[6] = 1119;
        OFFSETS[7] = 0;
    }

    private static boolean equalInts(int a, int b) {
        return (a == b);
    }

    private static boolean isAtLeast(int a, int b) {
        return (a >= b);
    }

    private static boolean differs(int a, int b) {
        return (a != b);
    }

    public static void clears() {
        OFFSETS = null;
    }
}
