import java.util.Vector;

public final class AutoFighter extends TaskBase {

	private long lastChat;

	private static long lastAttack;

	private static int[] constants;
	
	static {
		Static.regClass(104);
		cinitclone();
	}

	public final void start() {
		super.init();
		// fall back to the default spot when any part of it is unset
		if (!isNotEqual(Settings.pkMapId, constants[0])
				|| !isNotEqual(Settings.pkX, constants[0])
				|| isEqual(Settings.pkY, constants[0])) {
			Settings.pkMapId = constants[1];
			Settings.pkX = constants[2];
			Settings.pkY = constants[3];
		}
		// Target map and zone are fixed when the task starts, so tick travels back whenever the
		// character leaves them.
		mapId = Settings.pkMapId;
		zoneId = Settings.pkZoneId;
		mapName = World.getMapName(Settings.pkMapId);
	}

	protected final void tick() {
		// Death takes priority: the player revives and the tick pauses 1.5 s before anything
		// else runs.
		if (isNonZero(TaskBase.isDead() ? 1 : 0)) {
			TaskBase.revive(constants[4] != 0);
			TaskBase.sleep(1500);
		} else if (isEqual(mapId, World.mapId)
				&& isEqual(zoneId, World.zoneId)) {
			// walk back to the stand spot, or remember the current one
			if (!isEqual(Player.me.x, Settings.pkX)
					|| isNotEqual(Player.me.y,
							Settings.pkY)) {
				// The character walks back only when both stand coordinates are set; otherwise the
				// current position becomes the stand spot.
				if (isNotEqual(Settings.pkX, constants[0])
						&& isNotEqual(Settings.pkY, constants[0])) {
					Player.moveTo(Settings.pkX, Settings.pkY);
				} else {
					Settings.pkX = Player.me.x;
					Settings.pkY = Player.me.y;
				}
				TaskBase.sleep(500);
				return;
			}
			
			// Attacks run at most once per 300 ms. lastAttack set to 0 by clears lets the first
			// tick attack at once.
			if (isNonNegative(compareTime(System.currentTimeMillis() - lastAttack,
					300))) {
				Vector targets = new Vector();
				
				for (int i = constants[5]; !isAtLeast(i, World.players.size()); i++) {
					Actor other = (Actor) World.players.elementAt(i);
					// The size check stops the list at maxTargets.
					if (isPositive(other.hp)
							&& isEqual(other.pkMode, constants[6])
							&& isAtMost(
									Math.abs(Player.me.x
											- other.x), constants[7]) && 
											isAtMost(
													Math.abs(Player.me.y
															- other.y), constants[7])
							&& !isAtLeast(targets.size(),
									Settings.maxTargets)) {
						targets.addElement(other);
					}
				}
				// One attack is sent per pass, with every target collected.
				if (isPositive(targets.size())) {
					Service.getInstance().attack(new Vector(),
							targets, constants[8]);
					lastAttack = System.currentTimeMillis();
				}
			}
			
			World.refresh();
			
			// The chat line goes out at most once every 30 s.
			if (isNonNegative(compareTime(System.currentTimeMillis()
					- lastChat, 30000))) {
				Service.getInstance().chat(
						"chao e. a dung day tu chieu");
				lastChat = System.currentTimeMillis();
			}
		} else {
			goToMap(mapId, zoneId, x, y);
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
	 * Once constants is null, start and tick fail until cinitclone rebuilds it.
	 */
	public static void clears() {
		lastAttack = 0;
		constants = null;
	}
}
