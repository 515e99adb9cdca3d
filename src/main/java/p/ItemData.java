/*
 * Holds one item's attributes and sorts its tier into two bands. The constructor copies its
 * arguments, except that the name gets the id appended. Both tier checks read bounds from a static
 * array. The static initialiser fills that array, clears() drops it, and cinitclone() rebuilds it.
 */
package p;

public final class ItemData {
    public short id;
    public byte tier;
    public byte quality;
    public String displayName;
    public String description;
    public byte category;
    public short maxStack;
    public short weight;
    public boolean stackable;
    
    public ItemData(short id, byte tier, byte quality, String name, String description, byte category, short maxStack, short weight, boolean stackable) {
        this.id = id;
        this.tier = tier;
        this.quality = quality;
        // String.valueOf turns a null name into "null", so displayName is never null; name "Sword"
        // with id 7 gives "Sword (7)". NamedIndex.getByName compares against this suffixed form.
        this.displayName = new StringBuffer(String.valueOf(name)).append(" (").append(this.id).append(")").toString();
        this.description = description;
        this.category = category;
        this.maxStack = maxStack;
        this.weight = weight;
        this.stackable = stackable;
    }
    
    public final boolean isLowTier() {
        // Tier is a byte, so stored values past 127 are negative and fail the first test;
        // constants[1] is 1 and constants[2] is 0, giving true and false.
        if (isNonNegative(this.tier) && isAtMost(this.tier, constants[0])) {
            return constants[1] != 0;
        } else {
            return constants[2] != 0;
        }
    }
    
    public final boolean isMidTier() {
        // Both bounds are inclusive; no lower check against zero is needed because the lower bound
        // is already positive.
        if (isAtLeast(this.tier, constants[3]) && isAtMost(this.tier, constants[4])) {
            return constants[1] != 0;
        } else {
            return constants[2] != 0;
        }
    }

    // Evaluates to {15, 1, 0, 23, 25}
    private static int[] constants;

    static {
        Static.regClass(66);
        cinitclone();
    }

    /**
     * Public so the array can be rebuilt after clears().
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 0x52 ^ 0x17 ^ (0x31 ^ 0x14) << " ".length();
        constants[1] = " ".length();
        constants[2] = " ".length() << (" ".length() << " ".length()) & (" ".length() << (" ".length() << " ".length()) ^ -" ".length());
        constants[3] = 0x95 ^ 0x82;
        constants[4] = (0x1d ^ 0) << (" ".length() << " ".length()) ^ (0x72 ^ 0x1f);
    }

    private static boolean isNonNegative(int n) {
        return n >= 0;
    }

    private static boolean isAtMost(int a, int b) {
        return a <= b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    /**
     * Until cinitclone() runs again, isLowTier and isMidTier throw NullPointerException.
     */
    public static void clears() {
        constants = null;
    }
}
