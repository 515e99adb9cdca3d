/*
 * Runs AutoTask2.accepts for the stored index, then forces a collection, releases resources while
 * the current SnowScene is active, restarts GcTask and sets its scheduled flag to false.
 */
package app.net11;

public final class GcRunnable implements Runnable {
	private final int index;

	GcRunnable(int index) {
		this.index = index;
	}

	@Override
	public void run() {
		runTask: {
			try {
				AutoTask2.accepts(this.index);
				"".length();
			} catch (final Exception exception) {
				exception.printStackTrace();
				// A failure is printed and the label exits, so collection and restart still
				// happen.
				break runTask;
			}
			"".length();
			if ("   ".length() > "   ".length()) {
				return;
			}
		}

		System.gc();
		if (isSet(SnowScene.current().isActive ? 1 : 0)) {
			Resources.current().release();
		}

		GcTask.start();
		GcTask.scheduled = flags[0] != 0;
	}

	public static void cinitclone() {
		init();
	}

	private static void init() {
		flags = new int[1];
		// Both XOR terms equal 0x1d, so this stores 0.
		flags[0] = (0x8b ^ 0x96) & ~(0x2a ^ 0x37);
	}

	private static boolean isSet(final int value) {
		return value != 0;
	}

	public static void clears() {
		flags = null;
	}

	private static int[] flags;

	static {
		Static.regClass(3);
		GcRunnable.cinitclone();
	}
}
