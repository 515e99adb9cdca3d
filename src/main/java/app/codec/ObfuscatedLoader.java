/*
 * Keeps a static call counter that tick advances by the first entry of a two-entry table, and
 * compares it with the second entry as a threshold. The static initializer registers the class and
 * fills the table, and clears resets both.
 */
package app.codec;

public final class ObfuscatedLoader extends BaseStepper
{
	public static int SnowScene;

	private static int[] values;

	// Counts calls; once past the threshold, every call refreshes the display
	// and shows the panel matching whether the "indLanguage" entry exists.
	public final void tick()
	{
		final int n = ObfuscatedLoader.SnowScene;
        ObfuscatedLoader.SnowScene = n + ObfuscatedLoader.values[0];
        // The test uses n, the value before this call's increment, so the trigger comes one call
        // later than the stored counter suggests.
        if (greaterThan(n, ObfuscatedLoader.values[1])) {
            // Only a negative index counts as absent.
            if (nonNegative(Registry.indexOf("indLanguage"))) {
                Display.refresh();
                Display.alternate.show();
            } else {
                Display.refresh();
                Display.main.show();
            }
        }
	}

	public static void cinitclone() {
        initValues();
    }

    private static void initValues() {
        (ObfuscatedLoader.values = new int[2])[0] = " ".length();
        ObfuscatedLoader.values[1] = (0x71 ^ 0x74);
    }

    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static boolean nonNegative(final int n) {
        return n >= 0;
    }

    public static void clears() {
        ObfuscatedLoader.SnowScene = 0;
        // Until initValues runs again, tick would fail with a NullPointerException on the null
        // table.
        ObfuscatedLoader.values = null;
    }

    static {
        Static.regClass(5);
        cinitclone();
    }
}
