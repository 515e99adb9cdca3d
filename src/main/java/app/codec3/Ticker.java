/*
 * Advances a shared static counter on each tick and, once its previous value exceeds a threshold,
 * resets the screens and shows either a localized or a default screen, depending on an option.
 */
package app.codec3;

public final class Ticker extends FullScreenGame
{
	public static int counter = 0;
	private static int[] limits;

	static
	{
		Static.regClass(5);
		cinitclone();
	}

	public final void tick()
	{
		int current_counter = counter;
		// The comparison uses the value from before this increment, so it trails the stored
		// counter by one step.
		counter += limits[0];

		// only act once the counter has passed the threshold
		if (current_counter > limits[1])
		{
			if (Options.indexOf("indLanguage") >= 0)
			{
				Screens.reset();
				Screens.localizedScreen.show();
			}
			else
			{
				Screens.reset();
				Screens.defaultScreen.show();
			}
		}
	}

	public static void cinitclone()
	{
		initLimits();
	}

	private static void initLimits()
	{
		// Index 0 is the amount added per tick, and index 1 is the threshold the old counter must
		// exceed.
		limits = new int[]{1 , '\u0074' ^ '\u0071'};
	}

	public static void clears()
	{
		counter = 0;
		// tick reads limits, so initLimits must run again before tick is called after this.
		limits = null;
	}
}
