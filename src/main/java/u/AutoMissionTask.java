/*
 * Restarts the runner at most once, with the stored code, when the context reaches state 3, then
 * pauses five seconds; other calls go to the parent. Constants come from a static table that must
 * be loaded before construction.
 */
package u;

public final class AutoMissionTask extends AutoMissionTask2 {
	private static int[] values;
	
	private boolean limit;
	private String code;
	
	public AutoMissionTask(String code) {
		super(values[0]);
		// If TaskManager is not ready, limit starts true and the restart never happens.
		limit = !TaskManager.isReady() ? values[2] != 0 : values[1] != 0;
		this.code = code;
	}

	@Override
	public final boolean accepts(TaskContext ctx) {
		// States 17 and up are accepted; lower states are refused.
		if (ctx.state >= values[3]) {
			return values[2] != 0;
		}
		return values[1] != 0;
	}

	@Override
	public final void process(TaskContext ctx, byte x, byte y) {
		// Restart the runner once when the context reaches state 3
		if (ctx.state == values[4] && !limit) {
			RunnerManager.getRunner().stop();
			RunnerManager.getRunner().start(code, "sampleuser", "");
			Scheduler.pause(5000L);
			limit = values[2] != 0;
		} else {
			super.process(ctx, x, y);
		}
	}

	@Override
	public final String toString() {
		return "Auto Nhiệm Vụ 20S";
	}
	
	private static void initConstants() {
		values = new int[5];
			values[0] = 3 << 1;
			values[1] = 0;
			values[2] = 1;
			values[3] = 17;
			values[4] = 3;
	}
	
	public static void cinitclone() {
		initConstants();
	}

	public static void clears() {
		// Constructing afterwards throws NullPointerException until cinitclone reloads.
		values = null;
	}
	
	static {
		Static.regClass(160);
		cinitclone();
	}
}
