/*
 * Counts update calls and, past a threshold, resets the game, then shows its screen or exits;
 * clears empties the constants, so cinitclone must run again before update.
 */
package app.codec5;

public final class StartupGate extends GameMidlet {
    public static int counter;
    private static int[] constants;

    static {
        Static.regClass(5);
        cinitclone();
    }

    // Once enough ticks have passed, show the screen if a language is set, otherwise exit.
    public final void update() {
        int n = counter;
        // The check uses the count from before this step: with a step of 1 and a threshold of 5,
        // the seventh call from zero is the first to act.
        counter = n + constants[0];
        if (greaterThan(n, constants[1])) {
            if (isNonNegative(Settings.getString("indLanguage"))) {
                game.reset();
                game.screen.show();
                return;
            }
            game.reset();
            game.navigator.exit();
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = " ".length();
        // This evaluates to 5.
        constants[1] = 0x71 ^ 0x74;
    }

    private static boolean greaterThan(int a, int b) {
        return a > b;
    }

    private static boolean isNonNegative(int a) {
        return a >= 0;
    }

    public static void clears() {
        counter = 0;
        constants = null;
    }
}
