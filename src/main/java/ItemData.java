/**
 * Holds one item's fixed attributes and sorts it by tier range. The constructor copies each
 * argument into a public field and builds label from the name and id. isReady and isActive compare
 * tier against bounds in the static constants9 table, which the static initializer fills through
 * initClass. clears drops that table, so both checks throw NullPointerException until initClass
 * runs again.
 */
public final class ItemData {
	public short itemId;

	public byte tier;

	public byte kind;

	public String label;

	public String groupName;

	public byte offset;

	public short level;

	public short maxStack;

	public boolean visible;

	private static int[] constants9;

	static {
		Static.regClass(66);
		initClass();
	}

	public ItemData(final short itemId, final byte tier, final byte kind,
			final String name, final String groupName, final byte offset,
			final short level, final short maxStack, final boolean visible) {
		this.itemId = itemId;
		this.tier = tier;
		this.kind = kind;
		// String.valueOf turns a null name into the text null; name Sword with id 12 gives Sword
		// (12), and a by-name search must be given that exact form.
		this.label = new StringBuffer(String.valueOf(name)).append(" (")
				.append(this.itemId).append(")").toString();
		this.groupName = groupName;
		this.offset = offset;
		this.level = level;
		this.maxStack = maxStack;
		this.visible = visible;
	}

	public final boolean isReady() {
		if (isNonNegative(this.tier) && isAtMost(this.tier, constants9[0])) {
			return constants9[1] != 0;
		}
		return constants9[2] != 0;
	}

	public final boolean isActive() {
		if (isAtLeast(this.tier, constants9[3])
				&& isAtMost(this.tier, constants9[4])) {
			return constants9[1] != 0;
		}
		return constants9[2] != 0;
	}

	public static void initClass() {
		initConstants();
	}

	private static void initConstants() {
		constants9 = new int[5];
		final int n = 82 ^ 23 ^ (49 ^ 20) << " ".length();
		constants9[0] = n;
		// Index 1 holds 1 and index 2 holds 0, so both checks return true inside their inclusive
		// range and false outside it.
		constants9[1] = " ".length();
		constants9[2] = (0 & (" ".length() << (" ".length() << " ".length())));
		constants9[3] = 149 ^ 130;
		constants9[4] = (29 ^ 0) << (" ".length() << " ".length())
				^ (114 ^ 31);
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

	public static void clears() {
		constants9 = null;
	}
}
