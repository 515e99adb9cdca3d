package app.codec4;

/**
 * Auto task shown as "Trả NV"; it is satisfied once the state's index has moved
 * past the value captured when the task was created.
 */
public final class ReturnTask extends AutoTask {
	static {
		Static.regClass(74);
		cinitclone();
	}
	public static void cinitclone() {
		initConstants();
	}
	private static void initConstants() {
		flags2 = new int[2];
		flags2[0] = " ".length();
		flags2[1] = ((0x87 ^ 0x8c) << (" ".length() << (" ".length() << " ".length())) ^ 12 + 45 - -108 + 10)
				<< " ".length() & ((7 ^ 0x72 ^ (0x96 ^ 0xa3) << " ".length()) << " ".length() ^ -" ".length());
	}
	private static int[] flags2;

	private static boolean greater(final int left, final int right) {
		return left > right;
	}

	private int RecordParser;

	public ReturnTask() {
		// Captures the state's index at creation; the task completes only once the index grows
		// beyond it.
		this.RecordParser = RuntimeLogic.getState().indexA;
	}

	public final boolean check(final TaskContext context) {
		// Strictly greater, so an unchanged index does not satisfy it; flags2[0] is 1, so this
		// returns true.
		if (greater(context.indexA, this.RecordParser)) {
			return ReturnTask.flags2[0] != 0;
		}
		return ReturnTask.flags2[1] != 0;
	}

	public final void apply(final TaskContext context, final byte b, final byte nextB) {
	}

	public final String toString() {
		return "Tr\u1ea3 NV";
	}

	/**
	 * Afterwards check throws NullPointerException until cinitclone rebuilds flags2.
	 */
	public static void clears() {
		ReturnTask.flags2 = null;
	}
}
