package app.core;

public final class ReturnRecord extends AutoTask {
	/**
	 * Baseline taken from the shared context when the task is built; isFinished compares the
	 * context's current indexA against it.
	 */
	private int initialIndex;

	public ReturnRecord() {
		this.initialIndex = TaskContext.instance().indexA;
	}

	@Override
	public final boolean isFinished(final TaskContext context) {
		// Only a strict increase past the baseline selects slot 0; an equal or lower index falls
		// back to slot 1.
		if (greaterThan(context.indexA, this.initialIndex)) {
			return results[0] != 0;
		} else {
			return results[1] != 0;
		}
	}

	@Override
	public final void process(final TaskContext context, final byte a, final byte b) {
	}

	// Index 0 holds the "finished" result (1), index 1 the "not finished" result (0)
	private static int[] results;

	@Override
	public final String toString() {
		return "Trả NV";
	}

	public static void cinitclone() {
		initResults();
	}

	private static void initResults() {
		// The static block fills this at class load; after clears nulls it, isFinished throws
		// NullPointerException until cinitclone runs again.
		ReturnRecord.results = new int[2];
		ReturnRecord.results[0] = " ".length();
		ReturnRecord.results[1] = ((0x87 ^ 0x8c) << (" ".length() << (" ".length() << " ".length())) ^ 12 + 45 - -108 + 10)
				<< " ".length() & ((7 ^ 0x72 ^ (0x96 ^ 0xa3) << " ".length()) << " ".length() ^ -" ".length());
	}

	private static boolean greaterThan(final int i, final int other) {
		return i > other;
	}

	public static void clears() {
		ReturnRecord.results = null;
	}

	static {
		Static.regClass(74);
		cinitclone();
	}
}
