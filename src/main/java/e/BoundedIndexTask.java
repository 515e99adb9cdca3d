/*
 * Runs one entry of AutoTask.list chosen by the id fixed at construction, then requests garbage
 * collection, starts AutoTask2 when the MemoryCleaner instance is enabled, runs AutoTask20 and
 * sets AutoTask20.flag to false.
 */
package e;

public final class BoundedIndexTask implements Runnable {

	public final void run() {
		try {
			// clamp the index into the bounds of the task list
			int index = id;
			if (isNegative(index)) {
				index = constants[0];
			}
			if (isAtLeast(index, AutoTask.list.size())) {
				// With five entries, an id of 7 becomes 4; an empty list yields -1.
				index = AutoTask.list.size() - constants[1];
			}

			AutoTask.runTaskAt(index);
		} catch (Exception e) {
			e.printStackTrace();
		}

		System.gc();
		if (isNonZero(MemoryCleaner.getInstance().enabled ? 1 : 0)) {
			AutoTask2.init().start();
		}

		AutoTask20.run();

		// Needs constants, so call cinitclone again after clears.
		AutoTask20.flag = constants[0] != 0;
	}

	BoundedIndexTask(int id) {
		super();
		this.id = id;
	}

	private final int id;

	private static int[] constants;

	static {
		Static.regClass(75);
		cinitclone();
	}

	public static void cinitclone() {
		init();
	}

	private static void init() {
		constants = new int[2];
		constants[0] = 0;
		constants[1] = 1;
	}

	public static void clears() {
		constants = null;
	}

	private static boolean isNegative(int value) {
		return value < 0;
	}

	private static boolean isAtLeast(int value1, int value2) {
		return value1 >= value2;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}
}
