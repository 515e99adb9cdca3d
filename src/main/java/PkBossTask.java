/**
 * Phase-driven task: each execute call does one step of the phase held in phase and then returns.
 * The next call continues from whatever phase is left.
 */
public final class PkBossTask extends TaskBase {
	private static int[] constants;
	public int phase;
	private SyncVector source;
	private SyncVector target;
	private long timestamp;
	private int state;
	public int limit;
	
	static {Static.regClass(42);cinitclone();}
						
	public PkBossTask(SyncVector source, SyncVector target, int i) {
		this.phase = this.constants[0];
		this.limit = this.constants[1];
		this.state = i;
		this.source = source;
		this.target = target;
	}
	
	public PkBossTask(int j) {		
		this.phase = this.constants[2];
		this.limit = this.constants[1];
		this.state = j;
		this.timestamp = System.currentTimeMillis();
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
				if (this.isPositive(compareLong(System.currentTimeMillis() - this.timestamp, 180000L))) {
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
				if (this.isPositive(this.source.size())) {
					// Pops the last pair. source and target must be the same length, since both
					// are indexed by i. Their elements must be Integer, or the casts throw.
					int i = this.source.size()-this.constants[2];
					this.targetId = ((Integer)this.source.elementAt(i)).intValue();
					this.limit = ((Integer)this.target.elementAt(i)).intValue();
					// Both removals use the same index, so the remaining entries stay paired.
					this.source.removeElementAt(i);
					this.target.removeElementAt(i);
					this.phase = this.constants[6];
					Service.getInstance().sendCommand("pkms "+this.targetId+
							" "+this.limit);
					return;
				} else {
					// An empty source ends the list.
					this.phase = this.constants[7];
					Service.getInstance().sendCommand("pkes");
					return;
				}
			}
			case 3:{
				if (this.isPositive(this.limit)) {
					if (this.notEqual(World.mapId,
								this.limit)) {
						goToMap(this.limit, this.constants[8], this.constants[1],
									this.constants[1]);
						return;
					} else {
						Service.getInstance().selectMenu(this.constants[9], this.constants[2],
									this.constants[0]);
						// The phase only advances once the watchdog is ready. Until then the
						// enqueue repeats on every call.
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
				if (this.isPositive(this.state)) {
					if (this.notEqual(World.mapId,
								this.state)) {
						goToMap(this.state, this.constants[8], this.constants[1],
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
					this.state = this.constants[10];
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
					this.timestamp = System.currentTimeMillis();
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
	 * After this call, the constructors and execute throw NullPointerException, because they read
	 * constants. Only the static initializer fills it.
	 */
	public static void clears() {
		constants = null;
	}
}
