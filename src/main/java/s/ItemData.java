/*
 * Holds one item's fixed attributes and answers two range tests on its kind. The constructor
 * appends the id to the given name, and the tests compare kind against bounds in a static table.
 * The static initializer fills that table, so the tests work only until clears empties it.
 */
package s;

public final class ItemData
{
    public short id;
    public byte kind;
    public byte level;
    public String displayName;
    public String label;
    public byte tier;
    public short price;
    public short weight;
    public boolean stackable;
    private static int[] constants9;
    
    public ItemData(final short id, final byte kind, final byte level, final String displayName, final String label, final byte tier, final short price, final short weight, final boolean stackable) {
        this.id = id;
        this.kind = kind;
        this.level = level;
        // String.valueOf turns a null name into "null", so "Axe" with id 5 becomes "Axe (5)" and a
        // null name becomes "null (5)".
        this.displayName = String.valueOf(displayName) + " (" + this.id + ")";
        this.label = label;
        this.tier = tier;
        this.price = price;
        this.weight = weight;
        this.stackable = stackable;
    }
    
    /**
     * Despite the name, this tests kind, not level: it is true when kind lies between zero and the
     * bound at index 0, both inclusive.
     */
    public final boolean isValidLevel() {
        if (isNonNegative(this.kind)) {
            if (isLessOrEqual(this.kind, ItemData.constants9[0])) {
                return ItemData.constants9[1] != 0;
            }
        }
        return ItemData.constants9[2] != 0;
    }
    
    /**
     * True when kind lies between the bounds at indexes 3 and 4, both inclusive.
     */
    public final boolean isInRange() {
        if (isGreaterOrEqual(this.kind, ItemData.constants9[3])) {
            if (isLessOrEqual(this.kind, ItemData.constants9[4])) {
                return ItemData.constants9[1] != 0;
            }
        }
        return ItemData.constants9[2] != 0;
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        (ItemData.constants9 = new int[5])[0] = (0x52 ^ 0x17 ^ (0x31 ^ 0x14) << " ".length());
        // Index 1 holds one, and index 2 masks a value with its own complement, giving zero, so
        // comparing each with zero yields true and false.
        ItemData.constants9[1] = " ".length();
        ItemData.constants9[2] = (" ".length() << (" ".length() << " ".length()) & (" ".length() << (" ".length() << " ".length()) ^ -" ".length()));
        ItemData.constants9[3] = (0x95 ^ 0x82);
        ItemData.constants9[4] = ((0x1d ^ 0) << (" ".length() << " ".length()) ^ (0x72 ^ 0x1f));
    }
    
    private static boolean isNonNegative(final int inputInt) {
        if (inputInt >= 0) {
            return ItemData.constants9[1] != 0;
        }
        return ItemData.constants9[2] != 0;
    }
    
    private static boolean isLessOrEqual(final int inputInt, final int args2) {
        if (inputInt <= args2) {
            return ItemData.constants9[1] != 0;
        }
        return ItemData.constants9[2] != 0;
    }
    
    private static boolean isGreaterOrEqual(final int a, final int b) {
        return a >= b;
    }
    
    /**
     * After this, each range test throws NullPointerException until cinitclone runs again.
     */
    public static void clears() {
        ItemData.constants9 = null;
    }
    
    static {
        Static.regClass(66);
        cinitclone();
    }
}
