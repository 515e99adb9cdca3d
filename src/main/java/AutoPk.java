/*
 * Drives an automated player-versus-player loop that runs until the character's experience reaches
 * a set level, then hands control to a queued task. start fills in default pk coordinates when any
 * of them is unset (-1) and sets the destination map. Each tick then chooses between attacking
 * nearby players, moving to the pk spot and resting there, depending on pk points. The static
 * lookup table must be built, via the static initializer or cinitclone, before an instance exists,
 * because the resting field initializer reads it.
 */
import java.util.Vector;

public final class AutoPk extends TaskBase {
	/**
	 * Shared across instances, so the 300 ms attack throttle persists between runs until clears or
	 * cinitclone resets it.
	 */
	private static long lastAttack;

	private long lastChat = 0;
	/**
	 * Always starts false, since the table's first entry is zero.
	 */
	private boolean resting = constants34[0] != 0;
	public static TaskBase nextTask;
	private static int[] constants34;

	static {
		Static.regClass(52);
		cinitclone();
	}

	public static void cinitclone() {
		initLookup();
		lastAttack = 0;
	}

	public final void start() {
		super.init();
		// A -1 in any one of map, x or y replaces all three with the defaults, so a half-set
		// position is never kept.
		if (
			!isNotEqual(Settings.pkMapId, constants34[1])
				|| !isNotEqual(Settings.pkX, constants34[1])
				|| isEqual(Settings.pkY, constants34[1])) {
			Settings.pkMapId = constants34[2];
			Settings.pkX = constants34[3];
			Settings.pkY = constants34[4];
		}

		mapId = Settings.pkMapId;
		zoneId = Settings.restZoneId;
		mapName = World.getMapName(Settings.pkMapId);
	}

	protected final void tick() {
		long exp;
		if (isPositive(compareLong(Player.me.experience, 0L))) {
			exp = Player.me.experience;
		} else {
			exp = Player.me.expDown;
		}
		// Example: exp 300 against a level threshold of 2000 gives 15, which still passes the
		// first branch below.
		long percent = exp * 100L / World.expTable[Player.me.level];

		// The run continues while positive experience stays at or below 15 percent. With zero or
		// negative experience, the second check on the absolute value always holds, so that case
		// never stops the run.
		if (
			(isPositive(compareLong(Player.me.experience, 0L))
				&& !isPositive(compareLong(Math.abs(percent), 15L)))
				|| (isNotPositive(compareLong(Player.me.experience, 0L))
					&& !isNegative(compareLong(Math.abs(percent), 0L)))) {
			// Points above 10 switch to resting, and resting lasts until they fall to 6 or below.
			// Values from 7 to 10 keep whichever mode is current.
			if (
				isLessOrEqual(Player.me.pkPoint, constants34[5])
					&& isZero(resting ? 1 : 0)) {
				if (isNonZero(TaskBase.isDead() ? 1 : 0)) {
					TaskBase.revive(constants34[6] != 0);
					TaskBase.sleep(1500L);
					return;
				}

				if (
					isEqual(World.mapId, Settings.pkMapId)
						&& isEqual(World.zoneId, Settings.pkZoneId)) {
					if (
						isEqual(Player.me.x, Settings.pkX)
							&& isEqual(Player.me.y, Settings.pkY)) {
						if (
							isNonNegative(
								compareLong(System.currentTimeMillis() - lastAttack, 300L))) {
							Vector targets = new Vector();
							// A player qualifies when alive and within 50 tiles on both axes. Once
							// the list holds maxTargets entries, no more are added, and a
							// maxTargets of zero or less means none are taken.
							for (int i = constants34[0]; !isGreaterOrEqual(i, World.players.size()); i++) {
								Actor other;
								if (
									isPositive((other = (Actor) World.players.elementAt(i)).hp)
										&& isLessOrEqual(
											Math.abs(Player.me.x - other.x),
											constants34[7])
										&& isLessOrEqual(
											Math.abs(Player.me.y - other.y),
											constants34[7])
										&& isLessOrEqual(
											targets.size() + 1,
											Settings.maxTargets)) {
									targets.addElement(other);
								}
							}
							if (isPositive(targets.size())) {
								Service.getInstance().attack(
									new Vector(),
									targets,
									constants34[8]);
								lastAttack = System.currentTimeMillis();
							}
						}

						TaskBase.sleep(100L);
						return;
					}

					Service.getInstance().setPkMode(constants34[9]);
					// An unset spot is replaced by the current position, so the character stays
					// where it arrived.
					if (
						isNotEqual(Settings.pkX, constants34[1])
							&& isNotEqual(Settings.pkY, constants34[1])) {
						Player.moveTo(Settings.pkX, Settings.pkY);
					} else {
						Settings.pkX = Player.me.x;
						Settings.pkY = Player.me.y;
					}

					TaskBase.sleep(500L);
					return;
				}

				goToMap(
					Settings.pkMapId,
					Settings.pkZoneId,
					constants34[1],
					constants34[1]);
				return;
			}

			// stay in rest mode until the pk points drop back to 6 or below
			int overLimit;
			if (isGreaterThan(Player.me.pkPoint, constants34[10])) {
				overLimit = constants34[6];
			} else {
				overLimit = constants34[0];
			}
			resting = (overLimit & 1) != 0;

			// Unlike the attack branch, reviving here does not sleep, so the next tick runs
			// without delay.
			if (isNonZero(TaskBase.isDead() ? 1 : 0)) {
				TaskBase.revive(constants34[6] != 0);
				return;
			}

			if (
				!isEqual(World.mapId, Settings.pkMapId)
					|| isNotEqual(World.zoneId, Settings.restZoneId)) {
				goToMap(
					Settings.pkMapId,
					Settings.restZoneId,
					constants34[1],
					constants34[1]);
				return;
			}

			if (
				!isEqual(Player.me.x, Settings.pkX)
					|| isNotEqual(Player.me.y, Settings.pkY)) {
				Service.getInstance().setPkMode(constants34[9]);
				if (
					isNotEqual(Settings.pkX, constants34[1])
						&& isNotEqual(Settings.pkY, constants34[1])) {
					Player.moveTo(Settings.pkX, Settings.pkY);
				} else {
					Settings.pkX = Player.me.x;
					Settings.pkY = Player.me.y;
				}

				TaskBase.sleep(500L);
				return;
			}

			// Only reached while standing on the spot in the rest zone. The chat goes out at most
			// once every 30 seconds, keyed on the per-instance lastChat.
			World.refresh();
			if (
				isNonNegative(
					compareLong(System.currentTimeMillis() - lastChat, 30000L))) {
				Service.getInstance().chat("buon nhu cho can");
				lastChat = System.currentTimeMillis();
				return;
			}
		} else {
			// Experience went past the limit: pk mode is reset to 0, and control passes to
			// nextTask if one is queued. The field is cleared so a later run does not chain to it
			// again.
			Service.getInstance().setPkMode(constants34[0]);
			TaskBase.showMessage("Đã pk xong!!");
			if (isNotNull(nextTask)) {
				Engine.runner.stop();
				Engine.runner.start(nextTask);
				nextTask = null;
				return;
			}

			Engine.runner.stop();
		}
	}

	@Override
	public final String toString() {
		return "Auto pk âm";
	}

	// values: 0, -1, 70, 1500, 528, 10, 1, 50, 2, 3, 6
	private static void initLookup() {
		constants34 = new int[11];
		constants34[0] = " ".length() & ~" ".length();
		constants34[1] = -(" ".length());
		constants34[2] = (0x74 ^ 0x57) << " ".length();
		constants34[3] =
			("   ".length() << " ".length())
				+ ((0x61 ^ 0x50) << (" ".length() << " ".length()))
				- (" ".length() << " ".length())
				+ (120 + 50 - 149 + 154) << (" ".length() << " ".length());
		constants34[4] =
			(((0x5c ^ 0x55) << "   ".length()) ^ (0x59 ^ 0x30))
				<< (" ".length() << (" ".length() << " ".length()));
		constants34[5] = (0xc3 ^ 0xc6) << " ".length();
		constants34[6] = " ".length();
		constants34[7] =
			((16 + 8 - -69 + 44)
				^ ((0xa8 ^ 0xa1) << (" ".length() << " ".length() << " ".length())))
				<< " ".length();
		constants34[8] = " ".length() << " ".length();
		constants34[9] = "   ".length();
		constants34[10] = "   ".length() << " ".length();
	}

	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}

	private static boolean isGreaterOrEqual(final int n, final int n2) {
		return n >= n2;
	}

	private static boolean isLessOrEqual(final int n, final int n2) {
		return n <= n2;
	}

	private static boolean isGreaterThan(final int n, final int n2) {
		return n > n2;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isNonNegative(final int n) {
		return n >= 0;
	}

	private static boolean isNegative(final int n) {
		return n < 0;
	}

	private static boolean isNotPositive(final int n) {
		return n <= 0;
	}

	private static boolean isPositive(final int n) {
		return n > 0;
	}

	private static boolean isNotEqual(final int n, final int n2) {
		return n != n2;
	}

	private static int compareLong(final long n, final long n2) {
		return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
	}

	/**
	 * Drops the lookup table. cinitclone must rebuild it before start, tick or a new instance
	 * reads it.
	 */
	public static void clears() {
		lastAttack = 0;
		nextTask = null;
		constants34 = null;
	}

}
