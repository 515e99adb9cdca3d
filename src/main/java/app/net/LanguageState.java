package app.net;

/**
 * Updates the game's views once the tick counter has passed its limit.
 */
final public class LanguageState extends FullScreenApp {

	/**
	 * Counts the calls to {@link #tick()}.
	 */
	public static int SnowScene;

	static {
		Static.regClass(5);
	    LanguageState.cinitclone();
    }

	/** {@inheritDoc} */
	@Override
    public final void tick() {
		// The check uses the count before this call, so with step 1 and limit 5 updates start on
		// the seventh call and repeat on every later one.
		int previous = SnowScene;
		SnowScene = previous + values[0];
		// nothing happens until the counter has passed the limit
		if (!(previous > values[1])) {
			return;
		}
		if (config.indexOf("indLanguage") >= 0) {
			game.pause();
			game.screen.update();
			return;
		} 
		game.pause();
		game.view.update();
	}

	public static void cinitclone() {
	    LanguageState.onStatic();
    }

	private static int[] values;

	private static void onStatic() {
		// Index 0 is the step added per tick; index 1 is the limit.
		values = new int[2];
		values[0] = 1;
		values[1] = 5;
    }

	public static void clears() {
		SnowScene = 0;
		values = null;
    }
}
