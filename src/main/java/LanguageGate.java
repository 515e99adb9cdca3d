/**
 * Delays a scene choice across update calls: each call adds game2[0] to the shared tickCount, and
 * once the pre-call value exceeds game2[1], the stored language index picks the main or language
 * screen after releasing current screens.
 */
public final class LanguageGate extends FullScreenApp
{
    public static int tickCount;
    private static int[] game2;
    
    static {
        Static.regClass(5);
        cinitclone();
    }
    
    // Counts calls and, once past the threshold, switches scenes depending on whether a language is stored.
    @Override
    public final void update() {
        final int previous = LanguageGate.tickCount;
        // With step 1 and threshold 5 from constants30, the switch first fires on the seventh call
        // (previous is 6) and again on every later call, since only clears resets tickCount.
        LanguageGate.tickCount = previous + LanguageGate.game2[0];
        if (greaterThan(previous, LanguageGate.game2[1])) {
            // A negative stored index counts as no language chosen yet.
            if (isNonNegative(Prefs.getInt("indLanguage"))) {
                Screens.release();
                Screens.mainScreen.start();
            }
            else {
                Screens.release();
                Screens.languageScreen.start();
            }
        }
    }
    
    public static void cinitclone() {
        constants30();
    }
    
    private static void constants30() {
        (LanguageGate.game2 = new int[2])[0] = " ".length();
        LanguageGate.game2[1] = (0x71 ^ 0x74);
    }
    
    private static boolean greaterThan(final int i, final int n) {
        return i > n;
    }
    
    private static boolean isNonNegative(final int i) {
        return i >= 0;
    }
    
    /**
     * Call cinitclone again before update, which reads game2.
     */
    public static void clears() {
        LanguageGate.tickCount = "".length();
        LanguageGate.game2 = null;
    }
}
