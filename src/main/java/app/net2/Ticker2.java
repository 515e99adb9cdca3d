/*
 * Advances a shared static counter each tick and, once its value before the step exceeds a table
 * threshold, stops the game and resets a scene.
 */
package app.net2;

public final class Ticker2 extends BaseLayout {
	private static int[] table;
	public static int SnowParticles;
	public Ticker2() {
	}
	
	public final void tick() {
		int previous = SnowParticles;
		SnowParticles = previous + table[0];
		if (previous > table[1]) {
			// A non-negative indLanguage setting selects the localized scene.
			if (Config.get("indLanguage") >= 0) {
				game.stop();
				game.localizedScene.reset();
			} else {
				game.stop();
				game.scene.reset();
			}
		}
	}
	
	public static void initStatics() {
		initTable();
	}

	private static void initTable() {
		table = new int[2];
		table[0] = " ".length();
		table[1] = 0x71 ^ 0x74;
	}

	public static void clears() {
		SnowParticles = 0;
		// Until initStatics runs again, tick fails with NullPointerException on the null table.
		table = null;
	}

	static {
		Static.regClass(5);
		initStatics();
	}
}
