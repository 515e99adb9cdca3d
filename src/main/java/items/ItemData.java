/*
 * Holds one item's attributes and checks its tier against bounds kept in a private static table.
 * The static initializer registers the class and fills that table through cinitclone. clears sets
 * the table to null, so cinitclone must run again before either tier check is called.
 */
package items;

public final class ItemData {
    public short id;
    public byte tier;
    public byte rank;
    public String label;
    public String groupName;
    public byte offset;
    public short outBuffer;
    public short width;
    public boolean enabled;
    private static int[] constants;

    static {
        Static.regClass(66);
        cinitclone();
    }

    public ItemData(short id, byte tier, byte rank, String label, String groupName, byte offset, short outBuffer, short width, boolean enabled) {
        this.id = id;
        this.tier = tier;
        this.rank = rank;
        // The id is appended to the stored label, so "Sword" with id 5 is stored as "Sword (5)",
        // and a search by label must use that full form.
        this.label = label + " (" + this.id + ")";
        this.groupName = groupName;
        this.offset = offset;
        this.outBuffer = outBuffer;
        this.width = width;
        this.enabled = enabled;
    }

    public final boolean isTierValid() {
        // Both bounds are inclusive, and the byte tier is widened to int before comparing. The
        // method returns whether the chosen result entry, constants[1] or constants[2], is
        // nonzero.
        if (isNonNegative(tier) && isAtMost(tier, ItemData.constants[0])) {
            return ItemData.constants[1] != 0;
        }
        return ItemData.constants[2] != 0;
    }

    public final boolean isTierInRange() {
        if (isAtLeast(tier, ItemData.constants[3]) && isAtMost(tier, ItemData.constants[4])) {
            return ItemData.constants[1] != 0;
        }
        return ItemData.constants[2] != 0;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        // Entries 0, 3 and 4 are tier bounds, and entries 1 and 2 are the outcomes the tier checks
        // return.
        ItemData.constants = new int[5];
        ItemData.constants[0] = 0x52 ^ 0x17 ^ (0x31 ^ 0x14) << " ".length();
        ItemData.constants[1] = " ".length();
        ItemData.constants[2] = " ".length() << (" ".length() << " ".length()) & (" ".length() << (" ".length() << " ".length()) ^ -" ".length());
        ItemData.constants[3] = 0x95 ^ 0x82;
        ItemData.constants[4] = (0x1D ^ 0) << (" ".length() << " ".length()) ^ (0x72 ^ 0x1F);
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
        ItemData.constants = null;
    }
}
