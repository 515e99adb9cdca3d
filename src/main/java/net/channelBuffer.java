package net;

public final class channelBuffer extends AutoTask10 {
    static {
        Static.regClass(74);
        // Fills flags2 before any instance can reach isAfter.
        cinitclone();
    }

    // Path value captured when the task is created
    private int RecordParser = TaskContext.getInstance().currentPath;
    private static int[] flags2;

    // True once the context's current path has moved past the captured one
    public final boolean isAfter(TaskContext context) {
        // Comparison is strict, so a path equal to the captured one falls through to the second
        // flag.
        if (isGreater(context.currentPath, RecordParser)) {
            return flags2[0] != 0;
        }
        return flags2[1] != 0;
    }

    public final void handle(TaskContext context, byte first, byte second) {
    }

    public final String toString() {
        return "Trả NV";
    }

    public static void cinitclone() {
        initFlags();
    }

    // Initialize flags array
    private static void initFlags() {
        flags2 = new int[]{" ".length(),
                ((0x87 ^ 0x8c) << (" ".length() << (" ".length() << " ".length())) ^ 12 + 45 - -108 + 10) << " ".length() & ((7 ^ 0x72 ^ (0x96 ^ 0xa3) << " ".length()) << " ".length() ^ -" ".length())
        };
    }

    // Returns whether the first value exceeds the second
    private static boolean isGreater(int param, int threshold) {
        return param > threshold;
    }

    // Clear resources
    public static void clears() {
        // After this, isAfter throws NullPointerException until cinitclone refills the array.
        flags2 = null;
    }
}
