/*
 * Holds one item definition as public mutable fields and answers two range checks on its category.
 * The constructor copies its arguments, except that the display name gets the id appended. Both
 * checks compare the category with bounds from a static int table and return true or false flags
 * read from that same table. The table is filled by the static initializer.
 */
package codec;

/**
 * Item definition: id, category, level, display name, description and a few numeric attributes.
 */
public final class ItemData {
	public short id;
	
	public byte category;
	public byte level;
	public String displayName;
	public String description;
	public byte type;
	public short power;
	public short cost;
	public boolean stackable;
	private static int[] constants9;
	static {
		Static.regClass(66);
		cinitclone();
	}
	
	/**
	 * The display name is built as "name (id)".
	 */
	public ItemData(short id, byte category, byte level, String name, String description, byte type, short power, short cost,
			boolean stackable) {
		this.id = id;
		this.category = category;
		this.level = level;
		// A null name becomes "null" through String.valueOf; name "Axe" with id 7 gives "Axe (7)".
		this.displayName = new StringBuffer(String.valueOf(name)).append(" (").append(this.id).append(")").toString();
		this.description = description;
		this.type = type;
		this.power = power;
		this.cost = cost;
		this.stackable = stackable;
	}
	
	/**
	 * True when the category lies between 0 and 15.
	 */
	public final boolean isAvailable() {
		// The category is a signed byte, so any negative value fails the first test.
		if (!isNonNegative(this.category) || !isAtMost(this.category, constants9[0])) {
			return constants9[2] != 0;
		}
		return constants9[1] != 0;
	}
	
	/**
	 * True when the category lies between 23 and 25.
	 */
	public final boolean isActive() {
		if (!isAtLeast(this.category, constants9[3]) || !isAtMost(this.category, constants9[4])) {
			return constants9[2] != 0;
		}
		return constants9[1] != 0;
	}
	
	public static void cinitclone() {
		initConstants();
	}
	
	// Values: 15, 1 (true), 0 (false), 23, 25
	private static void initConstants() {
		constants9 = new int[5];
		constants9[0] = 0x52 ^ 0x17 ^ (0x31 ^ 0x14) << " ".length();
		constants9[1] = " ".length();
		constants9[2] = " ".length() << (" ".length() << " ".length())
				& (" ".length() << (" ".length() << " ".length()) ^ -" ".length());
		constants9[3] = 0x95 ^ 0x82;
		constants9[4] = (0x1d ^ 0) << (" ".length() << " ".length()) ^ (0x72 ^ 0x1f);
	}
	
	private static boolean isAtLeast(final int n, final int n2) {
		return n >= n2;
	}
	
	private static boolean isAtMost(final int n, final int n2) {
		return n <= n2;
	}
	
	private static boolean isNonNegative(final int n) {
		return n >= 0;
	}
	
	/**
	 * After this call, isAvailable and isActive throw NullPointerException until cinitclone runs
	 * again.
	 */
	public static void clears() {
		constants9 = null;
	}
}
