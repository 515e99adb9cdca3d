/*
 * Runs a boss-fighting routine one step per call: execute checks the player's hp, then moves
 * recordParser through travel, queue and wait states. The two ObjectLists are parallel queues that
 * are popped together from the end. Each pair sends a "pkms" command, then the task travels to
 * that entry's map. Once the lists are empty, "pkes" is sent and the task heads to its final map
 * before calling BossWatcher.finish. The static block fills intAtLeast2 through initialize, and
 * execute reads that table on every call.
 */
package app.net9;

/**
 * Works through the queued boss entries one by one as a small state machine (states 0 to 5).
 */
public final   class PkBossTask extends TaskBase {
	
	
    static {Static.regClass(42);initialize();}

	private int obfuscatedLoader;
	private ObjectList chunkLoader;
	private ObjectList boardFlags;
	public int recordParser;
	public int limit;
	
	private long target;
	private static int[] intAtLeast2;

	/**
	 * Starts in state 0. pdatas holds boss ids and pbdatas the matching limit values at the same
	 * index, and u is the final map used by state 4.
	 */
	public PkBossTask( ObjectList pdatas, ObjectList pbdatas,int u) {
		recordParser = 0;
		limit = -1;
		obfuscatedLoader = u;
		chunkLoader = pdatas;
		boardFlags = pbdatas;
	}

	/**
	 * Starts in state 1 with the clock already set, so that state's three-minute timeout counts
	 * from construction.
	 */
	public PkBossTask(int u) {
		recordParser = 1;
		limit = -1;
		obfuscatedLoader = u;
		target=System.currentTimeMillis();
	}

	protected final  void execute() {
		// When hp is zero or below, every task is stopped before any state is handled.
		if (nonPositive(GameSession.getPlayer().hp)) {
			TaskBase.stopAll(intAtLeast2[2] != 0);
			return;
		}
		switch (recordParser) {
		case 5:
			// Waits ten seconds, then returns to state 1 only if BossWatcher.owner holds a name
			// other than the player's; otherwise it takes the next queue entry.
			ThreadUtil.sleep(10000L);
			if (notNull(BossWatcher.owner) && isZero(GameSession.getPlayer().name
					.equals(BossWatcher.owner) ? 1 : 0)) {
				recordParser = 1;
				target = System.currentTimeMillis();
			} else {
				recordParser = 2;
			}
			break;
		case 1:
			// The timeout needs strictly more than 180000 ms. At exactly 180000 ms, compare
			// returns 0 and the task keeps waiting.
			if (positive(compare(System.currentTimeMillis()
					- target , 3 * 60 * 1000L))) {
				BossWatcher.finish();
				break;
			}
			if (equal(Location.mapId, intAtLeast2[3]) &&
					!notEqual(Location.zoneId, intAtLeast2[4])
					)
				break;
			moveTo(intAtLeast2[3], intAtLeast2[4],
					intAtLeast2[1], intAtLeast2[1]);

			return;

		case 0:
			if (equal(Location.mapId, intAtLeast2[3])
					&& equal(Location.zoneId, intAtLeast2[4])) {
				PkHelper.prepare();
				recordParser = 2;
				break;
			}
			moveTo(intAtLeast2[3], intAtLeast2[4], intAtLeast2[1] ,intAtLeast2[1]);
			break;

		case 2:
			if(positive(chunkLoader.size())){
				int tmp;
				// Taking the last index lets both lists shrink together and stay aligned.
				tmp=chunkLoader.size() - 1;
				bossId = ((Integer)chunkLoader.elementAt(tmp)).intValue() ;
				limit = ((Integer)boardFlags.elementAt(tmp)).intValue();

				chunkLoader.removeElementAt(tmp);
				boardFlags.removeElementAt(tmp);

				recordParser = 3;

				Connection.getInstance()
				.sendCommand(new StringBuffer("pkms ").append(bossId).append(" ").append(limit).toString());
				break;
			}
			recordParser = 4;
			Connection.getInstance()
			.sendCommand("pkes");
			break;
		case 3:
			// With a limit of zero or below, the task stays in state 3 and does nothing.
			if(positive(limit)){

				if(notEqual(Location.mapId, limit)){
					moveTo(limit, intAtLeast2[8],
							intAtLeast2[1] , intAtLeast2[1]);
					break;
				}else{
					ActionSender.send(intAtLeast2[9], intAtLeast2[2], intAtLeast2[0]);
					if(nonZero(PkHelper.isReady() ? 1 : 0)){

						recordParser = intAtLeast2[9];
						BossWatcher.watch(
								new BossTarget(bossId)
								);
						break;
					}
				}
			}
			break;

		case 4:
			if(positive(obfuscatedLoader)){
				if(notEqual(Location.mapId, obfuscatedLoader)){
					moveTo(obfuscatedLoader, intAtLeast2[8],
							intAtLeast2[1] , intAtLeast2[1]);
					break;
				}else{
					ActionSender.send(intAtLeast2[9], intAtLeast2[2], intAtLeast2[0]);
					if(nonZero(PkHelper.isReady() ? 1 : 0)){

						BossWatcher.finish();
						break;
					}
				}
			}
			else
			obfuscatedLoader = intAtLeast2[10];
			break;
		default:
			break;
		}
	}

	public final String toString() {
		return "PKBoss S";
	}

	public static void initialize() {
		 initArray();
}
	private static void initArray() {
		intAtLeast2 = new int[11];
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
	private static boolean equal(int a, int b) {
		return a == b;
	}
	private static boolean notNull(Object value) {
		return value != null;
	}
	private static boolean nonZero(int value) {
		return value != 0;
	}
	private static boolean isZero(int value) {
		return value == 0;
	}
	private static boolean nonPositive(int value) {
		return value <= 0;
	}
	private static boolean positive(int value) {
		return value > 0;
	}
	private static boolean notEqual(int a, int b) {
		return a != b;
	}
	private static int compare(long a, long b) {
		// Returns -1, 0 or 1 for less, equal or greater.
		return a < b ? -1 : (a == b ? 0 : 1);
	}
	public static void clears() {
		// Drops the table, so initialize must run again before execute.
		intAtLeast2 = null;
	}
}
