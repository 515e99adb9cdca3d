package app.game;

public final class Counter extends GameCanvas
{
	public static int SnowScene = 0x0 ^ 0x0;
	
	static 
	{
		Static.regClass(5);
		cinitclone();
	}
	
	public final void SnowScene()
	{
		// the threshold is checked against the value before this increment
		int previous = Counter.SnowScene;
		Counter.SnowScene = previous + Counter.limits[0];
		// With step 1 and limit 5, the seventh call is the first to pass (previous 6), and every
		// later call passes too.
		if(exceeds(previous, Counter.limits[1])) {
			// A non-negative index opens the main screen, otherwise the language screen.
			if(isNonNegative(Settings.indexOf("indLanguage")))
            {
                Screens.prepare();
                Screens.mainScreen.show();
                return;
            }
            Screens.prepare();
            Screens.languageScreen.show();
        }
	}

	private static int[] limits;

	public static void cinitclone()
	{
		initLimits();
	}
	
	private static void initLimits()
	{
		// step added on each call, and the count it has to pass
		Counter.limits = new int[2];
		Counter.limits[0] = 1;
		Counter.limits[1] = 5;
	}

	private static boolean exceeds(int value, int limit)
	{
		return value > limit;
	}

	private static boolean isNonNegative(int value)
	{
		return value >= 0;
	}
	
	public static void clears()
	{
		Counter.SnowScene = 0;
		// SnowScene() then throws NullPointerException until cinitclone() runs again.
		Counter.limits = null;
	}
}
