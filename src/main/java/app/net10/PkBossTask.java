package app.net10;

public final class PkBossTask extends TaskBase {
	/**
	 * Read as parallel vectors: the same index holds a target id here and its map id in
	 * socketSender.
	 */
	private IntVector spriteState;
	private IntVector socketSender;
	public int RecordParser, limit;
	/**
	 * Start time in milliseconds for the three-minute timeout in state 1; it is reset each time
	 * that state is entered.
	 */
	private long delayedInterrupter;
	private int obfuscatedLoader;

	public PkBossTask(IntVector sprites, IntVector socket,
			int obfuscatedLoader) {
		RecordParser = constants10[0];
		limit = constants10[1];
		this.obfuscatedLoader = obfuscatedLoader;
		spriteState = sprites;
		socketSender = socket;
	}

	public PkBossTask(int obfuscatedLoader) {
		RecordParser = constants10[2];
		limit = constants10[1];
		this.obfuscatedLoader = obfuscatedLoader;
		delayedInterrupter = System.currentTimeMillis();
	}

	protected final void execute() {
		// A non-positive hp stops the task through setActive and skips every state.
		if (isNotPositive(Game.getPlayer().hp)) {
			TaskBase.setActive(constants10[2] != 0);
			return;
		}
		switch (RecordParser) {
		case 0:

			if (isEqual(Location.mapId, constants10[3])
					&& isEqual(Location.zoneId, constants10[4])) {
				Session.closeSession();
				RecordParser = constants10[5];
				return;
			}

			sendRequest(constants10[3], constants10[4], constants10[1],
					constants10[1]);
			break;

		case 5:
			// Blocks the calling thread for ten seconds before the label is checked.
			Util.sleep(10 * 1000);
			// A set label that differs from the player's name moves to the timeout state and
			// restarts its clock; no label or a matching name moves on instead.
			if (isNotNull(TaskManager.label)
					&& isZero(Game.getPlayer().name.equals(
							TaskManager.label) ? 1 : 0)) {

				RecordParser = constants10[2];
				delayedInterrupter = System.currentTimeMillis();

				return;
			}
			RecordParser = constants10[5];
			break;

		case 1:
			// give up after three minutes

			if (isPositive(compare(System.currentTimeMillis() - delayedInterrupter,
					3 * 60 * 1000L))) {
				TaskManager.clear();
				return;
			} else if (!isEqual(Location.mapId, constants10[3])
					|| isNotEqual(Location.zoneId, constants10[4])) {
				sendRequest(constants10[3], constants10[4], constants10[1],
						constants10[1]);
				return;
			}
			break;

		case 2:
			// take the newest queued entry from both lists

			if (isPositive(spriteState.size())) {
				// The last index is the newest entry, and both vectors lose that same index so
				// they stay aligned.
				int index = spriteState.size() - constants10[2];
				targetId = (Integer) spriteState.elementAt(index);
				limit = (Integer) socketSender.elementAt(index);
				spriteState.removeElementAt(index);
				socketSender.removeElementAt(index);
				RecordParser = constants10[6];
				Logger.get().log(
						new StringBuffer("pkms ").append(targetId).append(" ").append(
								limit).toString());
			} else {
				RecordParser = constants10[7];
				Logger.get().log("pkes");
			}
			break;

		case 4:
			if (isPositive(obfuscatedLoader)) {
				// Each call sends one travel request and returns, so this check repeats on later
				// calls until the map matches.
				if (isNotEqual(Location.mapId, obfuscatedLoader)) {

					sendRequest(obfuscatedLoader, constants10[8],
							constants10[1], constants10[1]);
					return;
				}
				ActionQueue.push(constants10[9], constants10[2],
						constants10[0]);
				if (isNonZero(Session.isReady() ? 1 : 0)) {

					TaskManager.clear();
					return;
				}
				break;
			} else {

				// A non-positive map is replaced here, and the travel begins on the next call.
				obfuscatedLoader = constants10[10];
				return;
			}
		case 3:
			// A non-positive limit leaves this state idle on every call.
			if (isPositive(limit)) {

				if (isNotEqual(Location.mapId, limit)) {
					sendRequest(limit, constants10[8], constants10[1],
							constants10[1]);
					return;
				}
				ActionQueue.push(constants10[9], constants10[2],
						constants10[0]);
				if (isNonZero(Session.isReady() ? 1 : 0)) {
					// The target id taken in state 2 goes to a new TargetTask once the session
					// reports ready.
					RecordParser = constants10[9];

					TaskManager.add(new TargetTask(targetId));
					return;
				}
			}
			break;
		}
	}

	public final String toString() {return "PKBoss S";}

	public static void cinitclone() {initConstants();}

	private static int[] constants10;
	static {Static.regClass(42);cinitclone();}

	private static void initConstants() {
		constants10 = new int[11];
		constants10[0] = (132 ^ 187) & ~(95 ^ 96);
		constants10[1] = -" ".length();
		constants10[2] = " ".length();
		constants10[3] = (117 ^ 102) << " ".length();
		constants10[4] = 220 ^ 161 ^ (189 ^ 176) << "   ".length();
		constants10[5] = " ".length() << " ".length();
		constants10[6] = "   ".length();
		constants10[7] = " ".length() << (" ".length() << " ".length());
		constants10[8] = -"  ".length();
		constants10[9] = 68 + 108 - 164 + 123 ^ (19 ^ 82) << " ".length();
		constants10[10] = (107 + 111 - 202 + 155 ^ (36 ^ 33) << (144 ^
				149)) << " ".length();
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNotPositive(int value) {
		return value <= 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isNotEqual(int a, int b) {
		return a != b;
	}

	/**
	 * Three-way comparison that returns -1, 0 or 1.
	 */
	private static int compare(long a, long b) {
		return a < b ? -1 : a != b ? 1 : 0;
	}

	/**
	 * execute reads constants10, so initConstants must run again after this call.
	 */
	public static void clears() {constants10 = null;}
}
