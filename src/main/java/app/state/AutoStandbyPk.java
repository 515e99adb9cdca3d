/*
 * Keeps the player parked on a saved spot. prepare resets the shared GameState spot to defaults
 * when any part is unset, then records the target map, zone and height. Each doWork step travels
 * to that map and zone, walks back to the saved x and y, or refreshes and logs every 30 seconds.
 */
package app.state;

public final class AutoStandbyPk extends TaskBase {
	private long RecordParser;

	@Override
	public final void prepare() {
		super.init();

		// -1 marks unset, so one unset field replaces all three with defaults.
		if (GameState.sessionState == AutoStandbyPk.CONSTANT[0] || GameState.sessionMode == AutoStandbyPk.CONSTANT[0]
				|| GameState.sessionFlags == AutoStandbyPk.CONSTANT[0]) {
			GameState.sessionState = AutoStandbyPk.CONSTANT[1];
			GameState.sessionMode = AutoStandbyPk.CONSTANT[2];
			GameState.sessionFlags = AutoStandbyPk.CONSTANT[3];
		}

		// timeout and slots hold the target map and zone compared in doWork.
		timeout = GameState.sessionState;
		slots = GameState.buffer;

		height = World.getHeight(GameState.sessionState);
	}

	@Override
	protected final void doWork() {
		if (TaskBase.isReady()) {
			TaskBase.setBusy(AutoStandbyPk.CONSTANT[4] != 0);
			TaskBase.setDelay(1500L);
		} else if (timeout == World.currentMapId && slots == World.currentZoneId) {
			if (Player.getInstance().x != GameState.sessionMode
					|| Player.getInstance().y != GameState.sessionFlags) {
				// walk back to the saved spot, or remember the current one if none is saved
				if (GameState.sessionMode != AutoStandbyPk.CONSTANT[0]
						&& GameState.sessionFlags != AutoStandbyPk.CONSTANT[0]) {
					Player.moveTo(GameState.sessionMode, GameState.sessionFlags);
				} else {
					// With no saved spot, the current position becomes it.
					GameState.sessionMode = Player.getInstance().x;
					GameState.sessionFlags = Player.getInstance().y;
				}

				TaskBase.setDelay(500L);
				return;
			}
			GameState.refresh();
			// RecordParser starts at 0, so the first check logs at once.
			if (System.currentTimeMillis() - RecordParser >= 30 * 1000) {
				GameState.log.print("chao a. e dung day tu chieu");
				RecordParser = System.currentTimeMillis();
				return;
			}
		} else {
			navigate(timeout, slots, busyDelay, finishDelay);
		}
	}

	@Override
	public final String toString() {
		return "Auto đứng chờ pk";
	}

	private static int[] CONSTANT;

	public static void clears() {
		CONSTANT = null;
	}

	static {
		app.state.Static.regClass(131);
		AutoStandbyPk.cinitclone();
	}

	public static void cinitclone() {
		AutoStandbyPk.fillConstants();
	}

	private static void fillConstants() {
		// Index 0 is the unset marker, 1 to 3 the default map, x and y, 4 the busy flag.
		CONSTANT = new int[5];
		CONSTANT[0] = -1;
		CONSTANT[1] = 70;
		CONSTANT[2] = 1500;
		CONSTANT[3] = 528;
		CONSTANT[4] = 1;
	}

}
