/*
 * Describes one item by its id, tier, level and other attributes, and sorts its tier into an early
 * band or a late band using a static bounds table. cinitclone fills the table during class setup,
 * and clears drops it, so the tier checks need cinitclone to run again afterwards.
 */
package k;

public final class ItemData {
	
	// tier bounds and the boolean results returned by the tier checks
	private static int[] constants;

	public short id;
	public byte tier;
	public byte level;
	public String displayName;
	public String count;
	public byte offset;
	public short outBuffer;
	public short groupName;
	public boolean kind;

	static {
		Static.regClass(66);
		cinitclone();

	}


	public ItemData(short id, byte tier, byte level, String name,
			String count, byte offset, short outBuffer, short groupName, boolean kind) {
		this.id = id;
		this.tier = tier;
		this.level = level;
		// Appends the id, so the name "Sword" with id 7 becomes "Sword (7)"; a lookup by name must
		// pass this full form.
		this.displayName = name + " (" + id + ")";
		this.count = count;
		this.offset = offset;
		this.outBuffer = outBuffer;
		this.groupName = groupName;
		this.kind = kind;

	}

	/**
	 * && binds before ?:, so this is true only for tiers 0 to 15 inclusive; a tier of -1 or 16
	 * gives false.
	 */
	public final boolean isEarlyTier() {
		return isNonNegative(this.tier)
                && isAtMost(this.tier,constants[0]) ? constants[1] != 0 : constants[2] != 0;
	}

	/**
	 * True only for tiers 23, 24 and 25.
	 */
	public final boolean isLateTier() {
		return isAtLeast(this.tier,constants[3])
                && isAtMost(this.tier,constants[4]) ? constants[1] != 0 : constants[2] != 0;
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[5];

		constants[0] = 15;
		constants[1] = 1;
		constants[2] = 0;
		constants[3] = 23;
		constants[4] = 25;

	}

	private static boolean isAtLeast(int n, int n1) {
		return (n >= n1);
	}

	private static boolean isAtMost(int n, int n1) {
		return (n <= n1);
	}

	private static boolean isNonNegative(int n) {
		return (n >= 0);
	}

	public static void clears() {
		constants = null;

	}

}
