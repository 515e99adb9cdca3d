/*
 * Holds one item record and classifies its type code against two ranges. Both range checks read a
 * static table that class loading fills through cinitclone; after clears nulls it, they throw
 * NullPointerException until cinitclone runs again.
 */
package app.net4;

public final class ItemData {

    public short id, price, groupName;
    public byte type, offset, slot;
    public String name;
    public String count;
    public boolean kind;

    public ItemData(short id, byte type, byte slot, String name, String count, byte offset, short price, short groupName, boolean kind) {
        this.id = id;
        this.type = type;
        this.slot = slot;
        // The stored name carries the id, so id 7 named Rope becomes "Rope (7)", and name searches
        // must use that full form.
        this.name = name + " (" + this.id + ")";
        this.count = count;
        this.offset = offset;
        this.price = price;
        this.groupName = groupName;
        this.kind = kind;
    }

    // [0] = 15, [1] = 1 (true), [2] = 0 (false), [3] = 23, [4] = 25
    private static int[] constants9;
    private static void fillConstants() {
        // Order matters: entries 0, 3 and 4 serve as range bounds, while 1 and 2 supply the true
        // and false results.
        constants9 = new int[5];
        constants9[0] = (0x52 ^ 0x17 ^ (0x31 ^ 0x14) << " ".length());
        constants9[1] = " ".length();
        constants9[2] = " ".length() << (" ".length() << " ".length()) & (" ".length() << (" ".length() << " ".length()) ^ -" ".length());
        constants9[3] = 0x95 ^ 0x82;
        constants9[4] = (0x1d ^ "".length()) << (" ".length() << " ".length()) ^ (0x72 ^ 0x1f);
    }

    private static boolean atLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean atMost(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean nonNegative(final int n) {
        return n >= 0;
    }

    // type within 0..15
    public final boolean isTypeInLowRange() {
        // Type is a signed byte, so negative codes fail the first test; a type of 20 lies between
        // both ranges and both checks return false.
        if (nonNegative(type) && atMost(type, constants9[0])) {
            return constants9[1] != 0;
        }
        return constants9[2] != 0;
    }

    // type within 23..25
    public final boolean isTypeInHighRange() {
        if (atLeast(type, constants9[3]) && atMost(type, constants9[4])) {
            return constants9[1] != 0;
        }
        return constants9[2] != 0;
    }


    public static void cinitclone() {
        fillConstants();
    }

    public static void clears() {
        constants9 = null;
    }

    static {
        Static.regClass(66);
        cinitclone();
    }
}
