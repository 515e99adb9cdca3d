/*
 * Holds one item's fields and answers two tier checks against bounds kept in a static int table.
 * The static initializer fills that table through cinitclone. After clears nulls the table,
 * isEnabled and isInRange would dereference null until cinitclone runs again.
 */
package net;

public final class ItemData {

    public short    code;
    public byte     tier;
    public byte     category;
    public String   displayName;
    public String   description;
    public byte     level;
    public short    low;
    public short    high;
    public boolean  flag;

    static {
        Static.regClass(66);
        cinitclone();
    }

    public ItemData(short code, byte tier, byte category, String name, String description,
            byte level, short low, short high, boolean flag) {
        this.code = code;
        this.tier = tier;
        this.category = category;
        // The display name appends the code in parentheses, so name Sword with code 5 gives Sword
        // (5). Lookups by name must pass this full form.
        displayName = name + " (" + this.code + ")";
        this.description = description;
        this.level = level;
        this.low = low;
        this.high = high;
        this.flag = flag;
    }

    public final boolean isEnabled() {
    	// Tier is a signed byte, so the non-negative check rejects -128 to -1 before the inclusive
    	// upper bound constants9[0] is tested.
    	if (isNonNegative(tier) && isLessOrEqual(tier, ItemData.constants9[0])) {
    		// constants9[1] is " ".length(), i.e. 1, and constants9[2] is 4 & ~4, i.e. 0, so these
    		// comparisons yield true and false.
    		return ItemData.constants9[1] != 0;
    	}
    	return ItemData.constants9[2] != 0;
    }

    public final boolean isInRange() {
    	// Both bounds are inclusive: tier passes only when constants9[3] <= tier <= constants9[4].
    	if (isGreaterOrEqual(tier, ItemData.constants9[3]) && isLessOrEqual(tier, ItemData.constants9[4])) {
    		return ItemData.constants9[1] != 0;
    	}
    	return ItemData.constants9[2] != 0;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static int[] constants9;

    // Values: 15, 1, 0, 23, 25
    private static void initConstants() {
        constants9 = new int[5];
        constants9[0] = 0x52 ^ 0x17 ^ (0x31 ^ 0x14) << " ".length();
        constants9[1] = " ".length();
        constants9[2] = " ".length() << (" ".length() << " ".length()) & (" ".length()
                << (" ".length() << " ".length()) ^ -" ".length());
        constants9[3] = 0x95 ^ 0x82;
        constants9[4] = (0x1d ^ 0) << (" ".length() << " ".length()) ^ (0x72 ^ 0x1f);
    }

    private static boolean isGreaterOrEqual(int i, int i1) {
        return i >= i1;
    }

    private static boolean isLessOrEqual(int i, int i1) {
        return i <= i1;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    public static void clears() {
        ItemData.constants9 = null;
    }

}
