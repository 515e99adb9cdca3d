/*
 * Counts calls to tick and, once the count passes a threshold, resets the scenes and opens the
 * language scene if the indLanguage parameter is present, otherwise the default scene. Tick reads
 * the constants array that the static initializer fills, and clears nulls that array, so tick
 * fails after clears unless initConstants runs again.
 */
package app.net4;

public final class ObfuscatedLoader extends FullScreenApp {
    public static int tickCount;
    private static int[] constants;

    static {
        Static.regClass(5);
        cinitclone();
    }

    public final void tick() {
        // The threshold check uses the count from before the increment, so it lags the stored
        // count by one call.
        int previous = ObfuscatedLoader.tickCount;
        ObfuscatedLoader.tickCount = previous + ObfuscatedLoader.constants[0];
        // Nothing happens until more than five ticks have passed
        if (greaterThan(previous, ObfuscatedLoader.constants[1])) {
            // Any non-negative result from find counts as present.
            final boolean found = isNonNegative(Params.find("indLanguage"));
            if (found) {
                Scenes.reset();
                Scenes.languageScene.open();
                return;
            }
            Scenes.reset();
            Scenes.defaultScene.open();
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        (constants = new int[2])[0] = " ".length();
        ObfuscatedLoader.constants[1] = (0x71 ^ 0x74);
    }

    private static boolean greaterThan(int value, int limit) {
        return value > limit;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    public static void clears() {
        ObfuscatedLoader.tickCount = 0;
        ObfuscatedLoader.constants = null;
    }
}
