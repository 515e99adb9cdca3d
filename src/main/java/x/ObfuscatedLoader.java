/*
 * Counts tick calls and, past a threshold, resets SnowField and updates a structure picked by a
 * language lookup; after clears, cinitclone must run before tick.
 */
package x;

public final class ObfuscatedLoader extends FullScreenApp {
	
	public static void clears() {
		SnowScene = 0;
		game2 = null;
	}
	
	static {
		Static.regClass(5);
		// The fields below lack initializers, so the values set here survive class setup.
		cinitclone();
	}
	
	public static int SnowScene;
	
	private static int[] game2;
	
	public static void cinitclone() {
		initGame2();
	}
	
	// Counts calls; once past the threshold, resets the field and updates the node chosen by the language setting.
	public final void tick() {
		int temp = SnowScene;
		SnowScene += game2[0];
		
		// Uses the pre-increment count against 5 (113 ^ 116), so the seventh call (temp 6) first
		// updates.
		if (greaterThan(temp, game2[1])) {
			if (isNonNegative(LanguageTracker.indexOf("indLanguage"))) {
				SnowField.reset();
				SnowField.baseNode.update();
			} else {
				SnowField.reset();
				SnowField.baseTable.update();
			}
		}
	}
	
	private static void initGame2() {
		game2 = new int[2];
		game2[0] = 29 - 28;
		game2[1] = 113 ^ 116;
	}
	
	private static boolean greaterThan(int left, int right) {
		return left > right;
	}
	
	private static boolean isNonNegative(int value) {
		return value >= 0;
	}
}
