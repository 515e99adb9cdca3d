/*
 * Counts update ticks and, once enough have passed, clears the screen stack and shows the menu or
 * the language screen. The step and threshold come from a table filled when the class loads, and
 * clears() zeroes the counter and drops the table.
 */
package app.net10;

public final class ObfuscatedLoader extends GameScreen {
    // Tick counter advanced by update(); reset by clears()
    public static int Snowfall;

    public final void update() {
        int previous = Snowfall;
        Snowfall = previous + table[0];
        // Tests the value from before the increment, so with step 1 and threshold 5 the switch
        // first fires on the seventh call, when previous is 6.
        if(greater(previous, table[1])){
            // A stored language index means the language choice can be skipped
            if(nonNegative(Options.indexOf("indLanguage"))) {
                ScreenManager.clear();
                ScreenManager.menuScreen.show();
            } else {
                ScreenManager.clear();
                ScreenManager.languageScreen.show();
            }
        }
    }

    public static void cinitclone(){
    	fillTable();
    }

    private static boolean greater(int x, int y) {
        return x > y;
    }

    private static boolean nonNegative(int x) {
        return x >= 0;
    }

    private static void fillTable(){
        table = new int[2];
        table[0] = " ".length();
        // The XOR gives 5.
        table[1] = 0x71 ^ 0x74;
    }
    private static int[] table;

    public static void clears(){
        Snowfall = 0;
        table = null;
    }

    static{
        Static.regClass(5);
        // Fills the table at class load, before update() reads it.
        cinitclone();
    }

}
