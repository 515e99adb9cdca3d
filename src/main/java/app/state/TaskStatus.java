/*
 * Decides whether a task is finished by comparing the context's current indexA with a snapshot
 * taken when this handler was built, returning flags[0] once indexA has moved past it and flags[1]
 * otherwise.
 */
package app.state;

public final class TaskStatus extends AutoTaskHandler {
	/**
	 * The snapshot comes from the shared TaskContext instance at construction, not from the
	 * context later passed in.
	 */
	private int index = TaskContext.getInstance().indexA;

	@Override
	public final boolean isFinished(TaskContext context) {
		if (isGreater(context.indexA, index)) {
			return flags[0] != 0;
		}
		return flags[1] != 0;
	}

	@Override
	public final void update(TaskContext context, byte byte1, byte byte2) {
	}

	@Override
	public final String toString() {
		return "Trả NV";
	}

	static {
		Static.regClass(74);
		cinitclone();
	}

	public static void cinitclone() {
		initFlags();
	}

	// flags[0] is 1 (true), flags[1] is 0 (false)
	private static int[] flags;

	private static void initFlags() {
		flags = new int[2];
		flags[0] = "".length() ^ " ".length();
		flags[1] = ((0x87 ^ 0x8c) << ((" ".length() << " ".length()) << " ".length()) ^ (12 + 45 - -108 + 10))
				<< " ".length()
				& ((7 ^ 0x72 ^ (0x96 ^ 0xa3) << " ".length()) << " ".length() ^ -" ".length());
	}

	private static boolean isGreater(final int n, final int n2) {
		return n > n2;
	}

	/**
	 * After this, isFinished throws NullPointerException until cinitclone rebuilds flags.
	 */
	public static void clears() {
		TaskStatus.flags = null;
	}
}
