/**
 * Phase-driven task: each tick does one step of the phase held in phase and then returns.
 * The next call continues from whatever phase is left.
 */
public final class PkBossTask extends TaskBase {
	private static int[] constants;
	public int phase;
	private SyncVector bossTargets;
	private SyncVector bossMaps;
	private long waitStart;
	private int fallbackMap;
	public int bossMap;
	
	static {Static.regClass(42);cinitclone();}
						
	public PkBossTask(SyncVector bossTargets, SyncVector bossMaps, int fallbackMap) {
		this.phase = this.constants[0];
		this.bossMap = this.constants[1];
		this.fallbackMap = fallbackMap;
		this.bossTargets = bossTargets;
		this.bossMaps = bossMaps;
	}
	
	public PkBossTask(int fallbackMap) {		
		this.phase = this.constants[2];
		this.bossMap = this.constants[1];
		this.fallbackMap = fallbackMap;
		this.waitStart = System.currentTimeMillis();
	}
	
	protected final void tick() {
		// Checked before any phase, so while the player's hp is zero or below no phase logic runs.
		if (this.isNotPositive(Player.me.hp)) {
			revive(this.constants[2] != 0);
			return;
		}
		switch(this.phase){
			case 0:{
				if (this.isEqual(World.mapId, this.constants[3]) &&
							this.isEqual(World.zoneId, this.constants[4])) {
					ServerReply.reset();
					this.phase = this.constants[5];
					return;
				}
				goToMap(this.constants[3], this.constants[4], this.constants[1], this.constants[1]);
				return;
			}
			case 1:{
				// gives up after three minutes
				if (this.isPositive(compareLong(System.currentTimeMillis() - this.waitStart, 180000L))) {
					Engine.runner.stop();
					return;
				}
				if (this.isEqual(World.mapId, this.constants[3]) &&
							!this.notEqual(World.zoneId, this.constants[4])) {
					break;
				}
				goToMap(this.constants[3], this.constants[4], this.constants[1], this.constants[1]);
				return;
			}
			case 2:{
				if (this.isPositive(this.bossTargets.size())) {
					// Pops the last pair. bossTargets and bossMaps must be the same length, since both
					// are indexed by last. Their elements must be Integer, or the casts throw.
					int last = this.bossTargets.size()-this.constants[2];
					this.targetId = ((Integer)this.bossTargets.elementAt(last)).intValue();
					this.bossMap = ((Integer)this.bossMaps.elementAt(last)).intValue();
					// Both removals use the same index, so the remaining entries stay paired.
					this.bossTargets.removeElementAt(last);
					this.bossMaps.removeElementAt(last);
					this.phase = this.constants[6];
					Service.getInstance().sendCommand("pkms "+this.targetId+
							" "+this.bossMap);
					return;
				} else {
					// An empty bossTargets ends the list.
					this.phase = this.constants[7];
					Service.getInstance().sendCommand("pkes");
					return;
				}
			}
			case 3:{
				if (this.isPositive(this.bossMap)) {
					if (this.notEqual(World.mapId,
								this.bossMap)) {
						goToMap(this.bossMap, this.constants[8], this.constants[1],
									this.constants[1]);
						return;
					} else {
						Service.getInstance().selectMenu(this.constants[9], this.constants[2],
									this.constants[0]);
						// The phase only advances once the server's answer is in (ServerReply).
						// Until then the menu request repeats on every call.
						if (this.isNonZero(ServerReply.isReady() ? 1 : 0)) {
							this.phase = this.constants[9];
							Engine.runner.start(new TargetTask(this.targetId));
							return;
						}
					}
				}
				break;
			}
			case 4:{
				if (this.isPositive(this.fallbackMap)) {
					if (this.notEqual(World.mapId,
								this.fallbackMap)) {
						goToMap(this.fallbackMap, this.constants[8], this.constants[1],
									this.constants[1]);
						return;
					} else {
						Service.getInstance().selectMenu(this.constants[9], this.constants[2],
									this.constants[0]);
						if (this.isNonZero(ServerReply.isReady() ? 1 : 0)) {
							Engine.runner.stop();
							return;
						}
					}
					break;
				} else {
					this.fallbackMap = this.constants[10];
					return;
				}
			}
			case 5:{
				// Blocks the calling thread for ten seconds on every pass through this phase.
				TaskBase.sleep(10000L);
				// A null owner takes the else branch.
				if (this.isNotNull(AutoRunner.owner) &&
							this.isZero(Player.me.name.equals(
										AutoRunner.owner) ? 1 : 0)) {
					this.phase = this.constants[2];
					// Resets the start time that the three-minute check measures against.
					this.waitStart = System.currentTimeMillis();
					return;
				} else {
					this.phase = this.constants[5];
					return;
				}
			}
			default:{
				break;
			}
		}
	}
	
	public final String toString() {
		return "PKBoss S";
	}
	
	public static void cinitclone() {
		initConstants();
	}
	
	// values: 0, -1, 1, 38, 21, 2, 3, 4, -2, 5, 22
	private static void initConstants(){
		constants = new int[11];constants[0] = (0x84 ^ 0xBB) & ~(0x5F ^ 0x60);constants[1] = -" ".length();constants[2] = " ".length();
		constants[3] = (0x75 ^ 0x66) << " ".length();constants[4] = 0xDC ^ 0xA1 ^ (0xBD ^ 0xB0) << "   ".length();constants[5] = " ".length() << " ".length();
		constants[6] = "   ".length();constants[7] = " ".length() << (" ".length() << " ".length());constants[8] = -"  ".length();
		constants[9] = 68 + 108 - 164 + 123 ^ (0x13 ^ 0x52) << " ".length();constants[10] = (107 + 111 - 202 + 155 ^ (0x24 ^ 0x21) << (0x90 ^ 0x95)) << " ".length();
	}
	
	private static boolean isEqual(int n1, int n2) {
		return n1 == n2;
	}
	
	private static boolean isNotNull(Object object) {
		return object != null;
	}
	
	private static boolean isNonZero(int n) {
		return n != 0;
	}
	
	private static boolean isZero(int n) {
		return n == 0;
	}
	
	private static boolean isNotPositive(int n) {
		return n <= 0;
	}
	
	private static boolean isPositive(int n) {
		return n > 0;
	}
	
	private static boolean notEqual(int n1, int n2) {
		return n1 != n2;
	}
	
	/**
	 * Returns -1, 0 or 1. isPositive on the result means strictly greater.
	 */
	private static int compareLong(long value1, long value2) {
		return value1<value2 ? -1 : (
				value1==value2 ? 0 : 1);
	}

	/**
	 * After this call, the constructors and tick throw NullPointerException, because they read
	 * constants. Only the static initializer fills it.
	 */
	public static void clears() {
		constants = null;
	}
}
