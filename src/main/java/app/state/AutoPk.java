package app.state;

public final class AutoPk extends TaskBase {

	private long time;

	private static long RecordParser;

	private static int[] constants;
	
	static {
		Static.regClass(104);
		cinitclone();
	}

	public final void pulse() {
		super.initTask();
		// fall back to the default spot when any part of it is unset
		if (!isNotEqual(game.mapId, constants[0])
				|| !isNotEqual(game.standX, constants[0])
				|| isEqual(game.standY, constants[0])) {
			game.mapId = constants[1];
			game.standX = constants[2];
			game.standY = constants[3];
		}
		// Target map and zone are fixed when the task starts, so doWork travels back whenever the
		// character leaves them.
		targetMap = game.mapId;
		targetZone = game.zoneId;
		Drawable = MapData.forId(game.mapId);
	}

	protected final void doWork() {
		// A pending wait takes priority: the wait flag is reset and the tick pauses 1.5 s before
		// anything else runs.
		if (isNonZero(TaskBase.isWaiting() ? 1 : 0)) {
			TaskBase.setWaiting(constants[4] != 0);
			TaskBase.delay(1500);
		} else if (isEqual(targetMap, MapData.currentMap)
				&& isEqual(targetZone, MapData.currentZone)) {
			// walk back to the stand spot, or remember the current one
			if (!isEqual(TaskContext.getInstance().x, game.standX)
					|| isNotEqual(TaskContext.getInstance().y,
							game.standY)) {
				// The character walks back only when both stand coordinates are set; otherwise the
				// current position becomes the stand spot.
				if (isNotEqual(game.standX, constants[0])
						&& isNotEqual(game.standY, constants[0])) {
					TaskContext.moveTo(game.standX, game.standY);
				} else {
					game.standX = TaskContext.getInstance().x;
					game.standY = TaskContext.getInstance().y;
				}
				TaskBase.delay(500);
				return;
			}
			
			// Attacks run at most once per 300 ms. RecordParser set to 0 by clears lets the first
			// tick attack at once.
			if (isNonNegative(compareTime(System.currentTimeMillis() - RecordParser,
					300))) {
				TargetList found = new TargetList();
				
				for (int i = constants[5]; !isAtLeast(i, TaskPool.tasks.size()); i++) {
					TaskContext task = (TaskContext) TaskPool.tasks.elementAt(i);
					// The size check uses at-most, so the list can reach maxTargets plus one.
					if (isPositive(task.hp)
							&& isEqual(task.type, constants[6])
							&& isAtMost(
									Math.abs(TaskContext.getInstance().x
											- task.x), constants[7]) && 
											isAtMost(
													Math.abs(TaskContext.getInstance().y
															- task.y), constants[7])
							&& isAtMost(found.size(),
									TaskBase.settings.maxTargets)) {
						found.addElement(task);
						if (isPositive(task.hp)
								&&
								isEqual(task.type, constants[6])
								&&
								isAtMost(
										Math.abs(TaskContext.getInstance().x
												- task.x), constants[7])) {
							// An attack is sent each time a target is added, with the list as it
							// stands, so one pass can send several attacks.
							Service.getInstance().attack(new TargetList(),
									found, constants[8]);
							RecordParser = System.currentTimeMillis();
						}
					}
				}
			}
			
			game.refresh();
			
			// The chat line goes out at most once every 30 s.
			if (isNonNegative(compareTime(System.currentTimeMillis()
					- time, 30000))) {
				game.chat.send(
						"chao e. a dung day tu chieu");
				time = System.currentTimeMillis();
			}
		} else {
			goToMap(targetMap, targetZone, travelOption, travelMode);
		}
	}

	public final String toString() {
		return "Auto đánh pk";
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[9];
		constants[0] = -" ".length();
		constants[1] = (0x19 ^ 0x3a) << " ".length();
		constants[2] = 62 + 30 - -201 + 0 + ((0x6c ^ 0x65) << (" "
				.length() << " ".length())) - (191 + 33 - -10 + 93)
				+ (180 + 59 - 75 + 209) << (" "
				.length() << " ".length());
		constants[3] = (0x87 ^ 0x94 ^ (9 ^ 0x10) << " ".length()) << (" "
				.length() << (" ".length() << " ".length()));
		constants[4] = " ".length();
		constants[5] = (0x13 ^ 0x7e ^ (0x19 ^ 0x38) << " ".length()) << " "
				.length()
				& ((0x66 ^ 0x21 ^ (0xbc ^ 0xb1) << "   ".length()) << " "
						.length() ^ -" ".length());
		constants[6] = "   ".length();
		constants[7] = (0x67 ^ 0x7e) << " ".length();
		constants[8] = " ".length() << " ".length();
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isAtMost(int a, int b) {
		return a <= b;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isNotEqual(int a, int b) {
		return a != b;
	}

	private static int compareTime(long a, long b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}

	/**
	 * Once constants is null, pulse and doWork fail until cinitclone rebuilds it.
	 */
	public static void clears() {
		RecordParser = 0;
		constants = null;
	}
}
