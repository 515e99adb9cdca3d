/*
 * Counts run calls in a shared counter and, once it passes a threshold, resets the instance
 * registry and a handler chosen by a settings lookup.
 */
package app.codec4;

public final class LanguageLoader extends FullScreenApp
{
    public static int position;
    private static int[] bounds;

    static {
        Static.regClass(5);
        cinitclone();
    }

    public final void run()
    {
        int previous = position;
        // With step 1 and threshold 5, the seventh call first resets, as does every later one.
        position = previous + bounds[0];

        // Nothing happens until the counter has passed the threshold
        if (previous > bounds[1]) {
            if (Settings.lookup("indLanguage") >= 0) {
                InstanceRegistry.reset();
                InstanceRegistry.languageHandler.reset();
                return;
            }
            InstanceRegistry.reset();
            InstanceRegistry.defaultHandler.reset();
        }
    }

    public static void cinitclone()
    {
        init();
    }

    private static void init() {
        // run needs this array, which clears nulls.
        bounds = new int[2];
        bounds[0] = " ".length();
        bounds[1] = 0x71 ^ 0x74;
    }

    public static void clears() {
        position = 0;
        bounds = null;
    }
}
