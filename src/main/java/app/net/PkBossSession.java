package app.net;

public final class PkBossSession extends BaseTask {
	public final String toString() {
		return "PKBoss S";
	}

	private int ObfuscatedLoader;

	private ChunkLoader chunkLoader;

	private ChunkLoader socketSender;

	public int advance;

	public int limit;

	private long DelayedInterrupter;
	private static int[] intAtLeast2;

	static {
		Static.regClass(42);
		cinitclone();
	}

	public PkBossSession(final ChunkLoader loader,
			final ChunkLoader socket, final int i) {
		this.advance = intAtLeast2[0];
		this.limit = intAtLeast2[1];
		this.ObfuscatedLoader = i;
		this.chunkLoader = loader;
		this.socketSender = socket;
	}

	public PkBossSession(final int i) {
		this.advance = intAtLeast2[2];
		this.limit = intAtLeast2[1];
		this.ObfuscatedLoader = i;
		this.DelayedInterrupter = System.currentTimeMillis();
	}

	@Override
    protected final void update() {
		// While stateCode is zero or negative, no step runs; only the status is sent.
		if (isNotPositive(game2.getInstance().stateCode)) {
			BaseTask.sendStatus(intAtLeast2[2] != 0);
			return;
		}

		switch (this.advance) {
		case 0:// Go to mode 38, level 21
			if (isEqual(World.mode, intAtLeast2[3])
					&& isEqual(World.level, intAtLeast2[4])) {
				Lobby.sendLogin();
				this.advance = intAtLeast2[5];
				return;
			}
			this.sendCommand(intAtLeast2[3], intAtLeast2[4], intAtLeast2[1],
					intAtLeast2[1]);
			return;
		case 1:// Stay on mode 38, level 21; quit after three minutes
			// Quits only once strictly more than 180000 ms have passed since DelayedInterrupter
			// was last stamped; exactly three minutes does not count.
			if (isPositive(compareLong(System.currentTimeMillis()
					- this.DelayedInterrupter, 180000L))) {
				Client.sendQuit();
				return;
			}

			if (notEqual(World.mode, intAtLeast2[3])
					|| notEqual(World.level, intAtLeast2[4])) {
				this.sendCommand(intAtLeast2[3], intAtLeast2[4], intAtLeast2[1], intAtLeast2[1]);
				return;
			}
			break;
			
		case 2:// Take the last queued target, or report that none are left
			if (isPositive(this.chunkLoader.size())) {
				// Both vectors are read and trimmed at this same index, so they must stay equal in
				// length with entries paired by position. Only chunkLoader's size is checked, so
				// socketSender must hold at least as many entries.
				final int i = this.chunkLoader.size() - intAtLeast2[2];
				this.limit = ((Integer) this.socketSender.elementAt(i))
						.intValue();
				this.targetId = ((Integer) this.chunkLoader.elementAt(i))
						.intValue();
				this.socketSender.removeElementAt(i);
				this.chunkLoader.removeElementAt(i);

				this.advance = intAtLeast2[6];
				Connection.getSession().send(
						new StringBuffer().append("pkms ").append(this.targetId).append(
								" ").append(this.limit).toString());
				return;
			}

			this.advance = intAtLeast2[7];
			Connection.getSession().send("pkes");
			return;
		case 3:// Move to the target's mode and send the request
			// A non-positive limit skips both the move and the request for this tick.
			if (!isPositive(this.limit)) {
				break;
			}

			if (notEqual(World.mode, this.limit)) {
				this.sendCommand(this.limit, intAtLeast2[8],
						intAtLeast2[1], intAtLeast2[1]);
				return;
			}
			PacketSender.sendPacket(intAtLeast2[9], intAtLeast2[2],
					intAtLeast2[0]);

			if (isNonZero(Lobby.isReady() ? 1 : 0)) {
				this.advance = intAtLeast2[9];
				Client.send(new TargetRequest(this.targetId));
				return;
			}
			break;

		case 4:
			// A non-positive value is replaced from the table and the tick ends; the next tick
			// moves with the new value.
			if (!isPositive(this.ObfuscatedLoader)) {
				this.ObfuscatedLoader = intAtLeast2[10];
				return;
			}

			if (notEqual(World.mode, this.ObfuscatedLoader)) {
				this.sendCommand(this.ObfuscatedLoader, intAtLeast2[8],
						intAtLeast2[1], intAtLeast2[1]);
				return;
			}

			PacketSender.sendPacket(intAtLeast2[9],
					intAtLeast2[2], intAtLeast2[0]);

			if (isNonZero(Lobby.isReady() ? 1 : 0)) {
				Client.sendQuit();
				return;
			}
			break;

		case 5:// Wait, then restart if the server differs from the saved one
			Delay.sleep(10000L);

			// Restarts only when a saved server exists and differs from the current one; with no
			// saved server the step always moves on.
			if (notNull(Client.savedServer)
					&& isZero(game2.getInstance().server.equals(
							Client.savedServer) ? 1
							: 0)) {
				this.advance = intAtLeast2[2];
				// Restamping here makes the three-minute limit count from the restart, not from
				// construction.
				this.DelayedInterrupter = System.currentTimeMillis();
				return;
			}
			this.advance = intAtLeast2[5];
			break;
		default:
			break;
		}
	}

	public static void cinitclone() {

		PkBossSession.clinit();
	}

	private static void clinit() {
		PkBossSession.intAtLeast2 = new int[11];
		intAtLeast2[0] = (0x84 ^ 0xbb) & ~(0x5f ^ 0x60);
		intAtLeast2[1] = -" ".length();
		intAtLeast2[2] = " ".length();
		intAtLeast2[3] = (0x75 ^ 0x66) << " ".length();
		intAtLeast2[4] = 0xdc ^ 0xa1 ^ (0xbd ^ 0xb0) << "   ".length();
		intAtLeast2[5] = " ".length() << " ".length();
		intAtLeast2[6] = "   ".length();
		intAtLeast2[7] = " ".length() << (" ".length() << " ".length());
		intAtLeast2[8] = -"  ".length();
		intAtLeast2[9] = 68 + 108 - 164 + 123 ^ (0x13 ^ 0x52) << " ".length();
		intAtLeast2[10] = (107 + 111 - 202 + 155 ^ (0x24 ^ 0x21) << (0x90 ^ 0x95)) << " ".length();
	}

	private static boolean isEqual(int i, int i1) {
		return i == i1;
	}

	private static boolean notNull(Object o) {
		return o != null;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNotPositive(int i) {
		return i <= 0;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

	private static boolean notEqual(int i, int i1) {
		return i != i1;
	}

	private static int compareLong(long l, long l1) {
		return l < l1 ? -1 : l == l1 ? 0 : 1;
	}

	/**
	 * After this, the constructors and update throw NullPointerException until cinitclone runs
	 * again.
	 */
	public static void clears() {
		PkBossSession.intAtLeast2 = null;
	}
}
