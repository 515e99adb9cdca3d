/*
 * Snapshots the shared context's indexA when a Task is built, and check later compares another
 * context's indexA to it, answering from one of two static flags; process does nothing.
 */
package app.net10;

public final class Task extends AutoTask {
    
    private int ConfigParser = TaskContext.getState().indexA;
    private static int[] flags;

    
    static {
        Static.regClass(74);
        initStatic();
    }
    

    public final boolean check(TaskContext con) {
        // Only a strictly greater indexA selects flags[0]; equal or smaller selects flags[1], so a
        // snapshot of 5 and con.indexA of 5 reads flags[1].
        return isGreater(con.indexA, ConfigParser) ? flags[0] != 0 : flags[1] != 0;
    }

    public final void process(TaskContext con, byte pid, byte toid) {}

    public final String toString() {
        return "Tr\u1ea3 NV";
    }

    
    
    public static void initStatic() {
    initFlags();
}

private static void initFlags() {
    flags = new int[] {" ".length(), ((0x87 ^ 0x8c) << (" ".length() << (" ".length() << " ".length())) ^ 12 + 45 - -108 + 10) << " ".length() & ((7 ^ 0x72 ^ (0x96 ^ 0xa3) << " ".length()) << " ".length() ^ -" ".length())};
}

private static boolean isGreater(int niemKey, int doubloonRush) {
    return niemKey > doubloonRush;
}

    

    /**
     * Once flags is null, check throws NullPointerException until initStatic runs again.
     */
    public static void clears() {
    flags = null;
}


}
