/*
 * Holds one item's fixed properties, set by the constructor, and tests whether its category falls
 * in either of two inclusive ranges taken from a constant table. The static initializer fills that
 * table through cinitclone, and clears drops it.
 */
package app.net2;

/**
 * Static definition of an item. The label gets the id appended in parentheses.
 */

public final class ItemData {

    public short id;

    public byte category;

    public byte slot;

    public String label;

    public String description;

    public byte tier;

    public short minAmount;

    public short maxAmount;

    public boolean stackable;

    public ItemData(final short id, final byte category, final byte slot, final String label, final String description, final byte tier, final short minAmount, final short maxAmount, final boolean stackable) {
        this.id = id;
        this.category = category;
        this.slot = slot;
        // Concatenation turns a null label into the text "null"; id 7 with "Sword" gives "Sword
        // (7)", which is the form findByLabel must be passed.
        this.label = label + " (" + this.id + ")";
        this.description = description;
        this.tier = tier;
        this.minAmount = minAmount;
        this.maxAmount = maxAmount;
        this.stackable = stackable;
    }

    public final boolean isLowCategory() {
        // constants9[2] is always zero (x & ~x), so the result is true only when category is from
        // 0 to constants9[0] inclusive; negative byte values fail.
        if ((!isNonNegative(this.category) || !lessOrEqual(this.category, constants9[0])) && constants9[2] == 0) {
            return false;
        } else {
            return constants9[1] != 0;
        }
    }

    public final boolean isHighCategory() {
        // Same test as isLowCategory, with both bounds constants9[3] and constants9[4] inclusive.
        if ((!greaterOrEqual(this.category, constants9[3]) || !lessOrEqual(this.category, constants9[4])) && constants9[2] == 0) {
            return false;
        } else {
            return constants9[1] != 0;
        }
    }

    private static int[] constants9;

    private static boolean lessOrEqual(int x, int y) {
        return x <= y;
    }

    private static boolean greaterOrEqual(int x, int y) {
        return x >= y;
    }

    private static boolean isNonNegative(int x) {
        return x >= 0;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants9 = new int[5];
        constants9[0] = 82 ^ 23 ^ (49 ^ 20) << 1;
        constants9[1] = 1;
        constants9[2] = 1 << (1 << 1) & (1 << (1 << 1) ^ -1);
        constants9[3] = 149 ^ 130;
        constants9[4] = (29 ^ 0) << 2 ^ (114 ^ 31);
    }

    public static void clears() {
        // Afterwards both category tests throw NullPointerException until cinitclone runs again.
        constants9 = null;
    }

    static {
        Static.regClass(66);
        cinitclone();
    }

}
