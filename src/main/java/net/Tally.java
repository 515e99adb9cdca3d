/*
 * Advances a shared static counter by a fixed step each tick and, once the count from before the
 * step exceeds the threshold in constants, refreshes the engine and opens the primary view for a
 * non-negative language setting, else the fallback view.
 */
package net;

public final class Tally extends GameScreen {
	public static int count = 0;
	private static int[] constants;
	static {
		Static.regClass(5);
		cinitclone();
	}
	public final void tick() {
		// the threshold check uses the value from before this tick's increment
		int previous = count;
		count = previous + constants[0];
		if (isGreater(previous, constants[1])) {
			if (isNonNegative(Config.getInt("indLanguage"))) {
				Engine.refresh();
				Engine.primaryView.open();
				return;
			}
			Engine.refresh();
			Engine.fallbackView.open();
		}

	}
	public static void cinitclone() {
		initConstants();
	}
	private static void initConstants() {
		constants = new int[2];
		// The step is one, the length of a one-character string.
		constants[0] = " ".length();
		constants[1] = 0x71 ^ 0x74;
	}
	private static boolean isGreater(int left,int right) { return left > right; }
	private static boolean isNonNegative(int value) { return value >= 0; }
	/**
	 * Leaves constants null, so cinitclone must run again before tick.
	 */
	public static void clears() {
		count = 0;
		constants = null;
	}

}
