/*
 * When its context is in state 3, it sends its code once through the shared instance with the
 * stored password setting and then waits five seconds; other calls pass to the parent task.
 */
package app.task;

public final class AutoMissionTask extends AutoMissionTask2 {

	public AutoMissionTask(String code) {
		super(6);
		// the mission is only sent when the setting is on
		if (TaskSettings.isEnabled()) {
			this.limit = false;
		} else {
			this.limit = true;
		}
		this.code = code;
	}

	private boolean limit;

	@Override
	public final boolean accepts(TaskContext taskContext) {
		// Accepts any state from 17 upward, so 17 gives true and 16 gives false.
		if (taskContext.state >= 17) {
			return true;
		}
		return false;
	}

	private String code;

	@Override
	public final void process(TaskContext taskContext, byte b, byte c) {
		if (taskContext.state == 3 && limit == false) {
			InstanceHolder.getInstance().getService();
			InstanceHolder.getInstance().send(code, GameClient.setting("password"), "");
			TaskBase.sleep(5000L);
			// Setting limit here means each task object sends at most once.
			limit = true;
		} else {
			super.process(taskContext, b, c);
		}
	}

	@Override
	public final String toString() {
		return "Auto Nhiệm Vụ 20S";
	}

}
