package app;

public final class ObfuscatedLoader extends BaseDispatcher
{
    public static int offset;
    
    private static int[] table;

    static {
        Static.regClass(5);
        cinitclone();
    }
    
    
    /**
     * Counts calls; once the counter has passed the threshold, opens a screen
     * chosen by whether the "indLanguage" setting is present.
     */
    public final void advance() {
        int previous = offset;
        offset = previous + table[0];
        if (greater(previous, table[1])) {
            if (nonNegative(Settings.getInt("indLanguage"))) {
                SharedInstances.release();
                SharedInstances.mainScreen.open();
                return;
            }
            SharedInstances.release();
            SharedInstances.languageScreen.open();
        }
    }

    public static void cinitclone() {
        initTable();
    }

    private static void initTable() {
        table = new int[2];
        table[0] = "\u0001".length();
        table[1] = 0x71 ^ 0x74;
    }

    /**
     * Return whether arg1 is greater than arg2.
     */
    private static boolean greater(final int first, final int second) {
        final int lhs = first;
        final int rhs = second;
        return lhs > rhs;
    }

    /**
     * Return whether an integer is zero or greater.
     */
    private static boolean nonNegative(final int i) {
        return i >= 0;
    }
    
    public static void clears() {
        offset = 0;
        table = null;
    }

}
