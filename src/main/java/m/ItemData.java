/*
 * Holds one item record set by its constructor, and tests the item's level against two ranges
 * whose bounds come from a static table shared by all instances. The static initializer registers
 * the class and fills that table. clears() nulls it, so isActive and isReady only work between
 * initialization and clearing.
 */
package m;

public final class ItemData {
	public short id;
	private static int[] constants9;

	public String name;
	public String count;
	public short outBuffer;
	public byte offset;
	public byte level;
	public short groupName;
	public byte slot;
	public boolean enabled;
	
	public ItemData(short id, byte level, byte slot, String name, String count, byte offset, short outBuffer, short groupName, boolean enabled) {
		this.id = id;
		this.level = level;
		this.slot = slot;
		// The stored name carries the id in parentheses, so name "Axe" with id 7 becomes "Axe
		// (7)", and a lookup by name must pass that suffixed form.
		this.name = name + " (" + this.id + ")";
		this.count = count;
		this.offset = offset;
		this.outBuffer = outBuffer;
		this.groupName = groupName;
		this.enabled = enabled;
	}
	
	public final boolean isActive() {
		// Level is a signed byte, so the non-negative test keeps negative levels out of this
		// inclusive range; they fall through to the second return.
		if (ItemData.isNonNegative(this.level) && ItemData.isAtMost(this.level, constants9[0])) {
			return constants9[1] != 0;
		}

		return constants9[2] != 0;
	}
	
	public final boolean isReady() {
		// Both bounds are inclusive, so a level equal to either bound counts as inside the range.
		if (ItemData.isAtLeast(this.level, constants9[3]) && ItemData.isAtMost(this.level, constants9[4])) {
			return constants9[1] != 0;
		}

		return constants9[2] != 0;
	}
	
	static {
		Static.regClass(66);
		ItemData.cinitclone();
	}

	private static boolean isAtMost(final int a, final int b) {
		return a <= b;
	}

	private static boolean isNonNegative(final int a) {
		return a >= 0;
	}

	private static boolean isAtLeast(final int a, final int b) {
		return a >= b;
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants9 = new int[5];
		constants9[0] = (0x17 ^ 0x52) ^ (0x14 ^ 0x31) << " ".length();
		constants9[1] = " ".length();
		constants9[2] = (" ".length() << (" ".length() << " ".length())) & ((" ".length() << (" ".length() << " ".length())) ^ -" ".length());
		constants9[3] = 0x95 ^ 0x82;
		constants9[4] = (0x1d ^ 0) << (" ".length() << " ".length()) ^ (0x72 ^ 0x1f);
	}

	public static void clears() {
		constants9 = null;
	}
}
