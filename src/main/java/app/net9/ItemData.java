/*
 * Holds one item's fixed record and classifies it by its cat value. The constructor copies its
 * arguments into public fields and builds displayName from the name and the id. isTradeable and
 * isStackable compare cat against bounds held in the static constants9 table. That table is filled
 * by initConstants, which cinitclone runs from the static initializer, and clears empties it
 * again.
 */
package app.net9;

public final class ItemData {

    public short id;
    public byte cat;
    public byte level;
    public String displayName;
    public String rnew;
    public byte send1;
    public short send2;
    public short recv;
    public boolean color;
    /**
     * Index 1 evaluates to 1 and index 2 to 0 (a value ANDed with its own complement), so each
     * predicate's ternary yields true or false.
     */
    private static int[] constants9;

    static {
        Static.regClass(66);
        cinitclone();
    }

    public ItemData(short id, byte cat, byte level, String name, String rnew, byte send1, short send2, short recv, boolean color) {
        this.id = id;
        this.cat = cat;
        this.level = level;
        // For example, name "Sword" with id 7 gives "Sword (7)". NamedIndex.findByName compares
        // against this full string, so a bare name never matches.
        this.displayName = name + " (" + this.id + ")";
        this.rnew = rnew;
        this.send1 = send1;
        this.send2 = send2;
        this.recv = recv;
        this.color = color;
    }

    // category in [0, 15]
    public final boolean isTradeable() {
        // cat is a signed byte, so values from -128 to -1 fail the isNonNegative test and return
        // false.
        return isNonNegative(this.cat) && isAtMost(this.cat, constants9[0]) ? constants9[1] != 0 : constants9[2] != 0;
    }

    // category in [23, 25]
    public final boolean isStackable() {
        return isAtLeast(this.cat, constants9[3]) && isAtMost(this.cat, constants9[4]) ? constants9[1] != 0 : constants9[2] != 0;
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants9 = new int[5];
        constants9[0] = 82 ^ 23 ^ (49 ^ 20) << " ".length();
        constants9[1] = " ".length();
        constants9[2] = " ".length() << (" ".length() << " ".length()) & ~(" ".length() << (" ".length() << " ".length()));
        constants9[3] = 149 ^ 130;
        constants9[4] = (29 ^ 0) << (" ".length() << " ".length()) ^ (114 ^ 31);
    }

    private static boolean isAtLeast(int value, int bound) {
        return value >= bound;
    }

    private static boolean isAtMost(int value, int bound) {
        return value <= bound;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    /**
     * After this call, both predicates throw NullPointerException until cinitclone fills the table
     * again.
     */
    public static void clears() {
        constants9 = null;
    }
}
