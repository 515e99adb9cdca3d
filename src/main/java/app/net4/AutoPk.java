package app.net4;

public final class AutoPk extends TaskBase {
	private static long limit;

	private long lastCheck = 0;
	private boolean flag = constants34[0] != 0;
	public static TaskBase instance;
	private static int[] constants34;

	static {
		Static.regClass(52);
		cinitclone();
	}

	public static void cinitclone() {
		initLookup();
		limit = 0;
	}

	public final void execute() {
		super.buildTables();
		if (
			!isNotEqual(PacketSender2.stateIndex, constants34[1])
				|| !isNotEqual(PacketSender2.offset, constants34[1])
				|| isEqual(PacketSender2.lastTime, constants34[1])) {
			PacketSender2.stateIndex = constants34[2];
			PacketSender2.offset = constants34[3];
			PacketSender2.lastTime = constants34[4];
		}

		taskMap = PacketSender2.stateIndex;
		taskZone = PacketSender2.restZone;
		taskMapName = TileMap.getMapName(PacketSender2.stateIndex);
	}

	protected final void runTask() {
		long exp;
		if (isPositive(compareLong(Char.myChar().exp, 0L))) {
			exp = Char.myChar().exp;
		} else {
			exp = Char.myChar().expDown;
		}
		long percent = exp * 100L / GameScreen.expTable[Char.myChar().level];

		if (
			(isPositive(compareLong(Char.myChar().exp, 0L))
				&& !isPositive(compareLong(Math.abs(percent), 15L)))
				|| (isNotPositive(compareLong(Char.myChar().exp, 0L))
					&& !isNegative(compareLong(Math.abs(percent), 0L)))) {
			if (
				isLessOrEqual(Char.myChar().pkPoint, constants34[5])
					&& isZero(flag ? 1 : 0)) {
				if (isNonZero(TaskBase.needsPause() ? 1 : 0)) {
					TaskBase.pause(constants34[6] != 0);
					TaskBase.delay(1500L);
					return;
				}

				if (
					isEqual(TileMap.mapId, PacketSender2.stateIndex)
						&& isEqual(TileMap.zoneId, PacketSender2.pkZone)) {
					if (
						isEqual(Char.myChar().x, PacketSender2.offset)
							&& isEqual(Char.myChar().y, PacketSender2.lastTime)) {
						if (
							isNonNegative(
								compareLong(System.currentTimeMillis() - limit, 300L))) {
							ObjectList targets = new ObjectList();
							for (int i = constants34[0]; !isGreaterOrEqual(i, GameScreen.chars.size()); i++) {
								Char other;
								if (
									isPositive((other = (Char) GameScreen.chars.elementAt(i)).hp)
										&& isLessOrEqual(
											Math.abs(Char.myChar().x - other.x),
											constants34[7])
										&& isLessOrEqual(
											Math.abs(Char.myChar().y - other.y),
											constants34[7])
										&& isLessOrEqual(
											targets.size(),
											TaskBase.config.maxTargets)) {
									targets.addElement(other);
									if (
										isPositive(other.hp)
											&& isLessOrEqual(
												Math.abs(Char.myChar().x - other.x),
												constants34[7])
											&& isLessOrEqual(
												Math.abs(Char.myChar().y - other.y),
												constants34[7])) {
										Service.getInstance().sendAttack(
											new ObjectList(),
											targets,
											constants34[8]);
										limit = System.currentTimeMillis();
									}
								}
							}
						}

						TaskBase.delay(100L);
						return;
					}

					Service.getInstance().setPkMode(constants34[9]);
					if (
						isNotEqual(PacketSender2.offset, constants34[1])
							&& isNotEqual(PacketSender2.lastTime, constants34[1])) {
						Char.walkTo(PacketSender2.offset, PacketSender2.lastTime);
					} else {
						PacketSender2.offset = Char.myChar().x;
						PacketSender2.lastTime = Char.myChar().y;
					}

					TaskBase.delay(500L);
					return;
				}

				goToMap(
					PacketSender2.stateIndex,
					PacketSender2.pkZone,
					constants34[1],
					constants34[1]);
				return;
			}

			// stay in rest mode until the pk points drop back to 6 or below
			int n;
			if (isGreaterThan(Char.myChar().pkPoint, constants34[10])) {
				n = constants34[6];
			} else {
				n = constants34[0];
			}
			flag = (n & 1) != 0;

			if (isNonZero(TaskBase.needsPause() ? 1 : 0)) {
				TaskBase.pause(constants34[6] != 0);
				return;
			}

			if (
				!isEqual(TileMap.mapId, PacketSender2.stateIndex)
					|| isNotEqual(TileMap.zoneId, PacketSender2.restZone)) {
				goToMap(
					PacketSender2.stateIndex,
					PacketSender2.restZone,
					constants34[1],
					constants34[1]);
				return;
			}

			if (
				!isEqual(Char.myChar().x, PacketSender2.offset)
					|| isNotEqual(Char.myChar().y, PacketSender2.lastTime)) {
				Service.getInstance().setPkMode(constants34[9]);
				if (
					isNotEqual(PacketSender2.offset, constants34[1])
						&& isNotEqual(PacketSender2.lastTime, constants34[1])) {
					Char.walkTo(PacketSender2.offset, PacketSender2.lastTime);
				} else {
					PacketSender2.offset = Char.myChar().x;
					PacketSender2.lastTime = Char.myChar().y;
				}

				TaskBase.delay(500L);
				return;
			}

			TileMap.refresh();
			if (
				isNonNegative(
					compareLong(System.currentTimeMillis() - lastCheck, 30000L))) {
				PacketSender2.chat.send("buon nhu cho can");
				lastCheck = System.currentTimeMillis();
				return;
			}
		} else {
			Service.getInstance().setPkMode(constants34[0]);
			GameScreen.info("Đã pk xong!!");
			if (isNotNull(instance)) {
				AutoControl.reset();
				PacketSender2.currentTask = instance;
				instance = null;
				return;
			}

			PacketSender2.stopAuto();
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

	public static void clears() {
		limit = 0;
		instance = null;
		constants34 = null;
	}

}
