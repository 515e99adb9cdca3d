/*
 * Runs a mission step that, while the context state matches a configured value and the limit flag
 * is unset, resets the shared handler, posts the stored active string with the saved password
 * setting, pauses five seconds and sets the flag; otherwise it defers to the parent's run. Loading
 * the class registers it with Static and fills constants11, which the constructor, accepts and run
 * all read.
 */
package app;

public final class AutoMissionTask extends AutoMissionTask2 {

	public AutoMissionTask(String active) {
		super(constants11[0]);
		// cleared while the service is running, set otherwise
		limit = isNonZero(TaskService.isRunning() ? 1 : 0) ? constants11[1] != 0 : constants11[2] != 0;
		this.active = active;
	}

	public final boolean accepts(TaskContext context) {
		return isAtLeast(context.state, constants11[3]) ? constants11[2] != 0 : constants11[1] != 0;
	}

	@Override
	public final void run(TaskContext context, byte cycle, byte total) {
		if (isEqual(context.state, constants11[4]) && isZero(limit ? 1 : 0)) {
			Handlers.getHandler().reset();

			Handlers.getHandler().post(active, GameClient.setting("password"), "");

			TaskTimer.sleep(5000L);
			limit = constants11[2] != 0;
		} else {
			super.run(context, cycle, total);
		}
	}

	private boolean limit;
	private String active;

	public final String toString() {
		return "Auto Nhiệm Vụ 20S";
	}

	public static void initStatics() {
		initConstants();
	}

	private static void initConstants() {
		constants11 = new int[5];
		constants11[0] = (4 ^ 7) << 1;
		constants11[1] = ((0x5C ^ 0x53) << (1 - -1 - -1 - 1))
				& (~((0x19 ^ 0x16) << (1 - -1 - -1 - 1)));
		constants11[2] = 1;
		constants11[3] = ((0x59 ^ 0x4A) << 3) ^ 137;
		constants11[4] = 4 ^ 7;
	}

	private static boolean isEqual(int n, int n2) {
		return n == n2;
	}

	private static boolean isAtLeast(int n, int n2) {
		return n >= n2;
	}

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isZero(int n) {
		return n == 0;
	}

	/**
	 * Afterwards, constructing an instance or calling accepts or run throws NullPointerException
	 * until initStatics runs again.
	 */
	public static void clears() {
		constants11 = null;
	}

	static {
		Static.regClass(160);
		initStatics();
	}

	private static int[] constants11;

}
