/*
 * Runs an automatic mission task that, the first time task 3 arrives while disabled, resets the
 * game controller and sends the title with the stored password; every other case goes to the
 * parent handler.
 */
package b;

public final class AutoTask extends AutoMissionTask2 {
	private String title;
	private boolean enabled;

	static {
		Static.regClass(160);
	}
	
	public AutoTask(String title) {
		super(6);
		// Starts disabled only when a session is active, so only such instances take the one-time
		// task 3 path.
		this.enabled = !Session.isActive();
		this.title = title;
	}
	
	@Override
	public final boolean accepts(TaskContext context) {
		return context.taskId >= 17;
	}
	
	@Override
	public final void run(TaskContext context, byte b1, byte b2) {
		// Task 3 is handled here once; everything else goes to the parent handler
		if (context.taskId == 3 && !this.enabled) {
			GameController.getInstance().reset();
			GameController.getInstance().sendCommand(title, GameClient.setting("password"), "");
			Utils.sleep(5000L);
			// Set after the five-second wait, so if anything above throws, the next task 3 call
			// tries again.
			enabled = true;
		} else {
			super.run(context, b1, b2);
		}
	}
	
	@Override
	public final String toString() {
		return "Auto Nhiệm Vụ 20S";
	}
}
