/*
 * Counts ticks in a static counter, stepping it by a value from a table filled when the class
 * loads; once the count passes a threshold from the same table, each later call initializes the
 * screens and shows one.
 */
package core;

public final class ObfuscatedLoader extends Ticker {
    public static int tickCount;
    private static int[] game2;

    static {
        Static.regClass(5);
        cinitclone();
    }

    public final void advance() {
        // The threshold test uses this pre-step value, not the updated count.
        int previous = tickCount;
        tickCount = previous
                + game2[0];
        // After the first few ticks, open the main screen if a language is set, else the language picker
        if (greaterThan(previous, game2[1])) {
            if (isNonNegative(Config.get("indLanguage"))) {
                Screens.init();
                Screens.mainScreen.show();
                return;
            }
            Screens.init();
            Screens.languageScreen.show();
        }
    }

    public static void cinitclone() {
        initTable();
    }

    private static void initTable() {
        game2 = new int[2];
        // The step per tick is one, the length of a one-character string.
        game2[0] = " ".length();
        game2[1] = 0x71 ^ 0x74;
    }

    private static boolean greaterThan(int var0, int var1) {
        return var0 > var1;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * After this nulls the table, advance needs cinitclone to run again before use.
     */
    public static void clears() {
        tickCount = "".length();
        game2 = null;
    }
}
