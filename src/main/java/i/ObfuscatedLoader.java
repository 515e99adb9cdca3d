/*
 * Delays startup: each step call advances a static counter, and once it passes a threshold the
 * screens are cleared and either the main screen or language selection opens, depending on a
 * stored setting.
 */
package i;

public final class ObfuscatedLoader
extends FullScreenApp {
    public static int index;
    private static int[] values;

    static {
        Static.regClass(5);
        initStatics();
    }


    // Counts steps; once past the limit, opens the main screen or the language selection
    @Override
    public final void step() {
        // Compares the count from before this call's increment, so with values 1 and 5 the switch
        // first fires on the seventh call.
        int current = index;
        index = current
                + values[0];
        if (greaterThan(current, values[1])) {
            if (isNonNegative(Settings.find("indLanguage"))) {
                Screens.clear();
                Screens.Main.show();
                return;
            }
            Screens.clear();
            Screens.LanguageSelect.show();
        }
    }

    public static void initStatics() {
        initValues();
    }

    private static void initValues() {
        values = new int[2];
        values[0] = " ".length();
        values[1] = 0x71 ^ 0x74;
    }

    private static boolean greaterThan(int value, int limit) {
        return value > limit;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * Leaves values null, so initStatics must run again before step.
     */
    public static void clears() {
        index = 0;
        values = null;
    }
}
