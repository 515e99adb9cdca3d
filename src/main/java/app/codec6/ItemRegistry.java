/*
 * Holds one item's attributes and two kind checks that read a static constants table filled when
 * the class loads. After clears, cinitclone must run again before either check is used.
 */
package app.codec6;

public final class ItemRegistry {

    public byte weight;
    public String description;
    public short cost;
    public byte kind;
    public boolean enabled;
    public byte level;
    public String displayName;
    public short power;
    public short code;
    // Bounds used by the kind range checks
    private static int[] constants;

    static {
        Static.regClass(66);
        cinitclone();
    }

    public ItemRegistry(short code, byte kind, byte level, String name, String description, byte weight, short power, short cost, boolean enabled) {
        this.code = code;
        this.kind = kind;
        this.level = level;
        // Example: name "Sword" with code 7 gives "Sword (7)"; a null name gives "null (7)"
        // through String.valueOf.
        this.displayName = new StringBuffer(String.valueOf(name)).append(" (").append(this.code).append(")").toString();
        this.description = description;
        this.weight = weight;
        this.power = power;
        this.cost = cost;
        this.enabled = enabled;
    }

    public final boolean isEligible() {
        // True only for kind 0 through 15.
        if (0 <= this.kind && this.kind <= constants[0]) {
            return constants[1] != 0;
        }
        return constants[2] != 0;
    }

    public final boolean isAvailable() {
        // True only for kind 23 through 25.
        if (constants[3] <= this.kind && this.kind <= constants[4]) {
            return constants[1] != 0;
        }
        return constants[2] != 0;
    }

    public static void cinitclone() {

        initConstants();

    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 15;
        constants[1] = 0x0 ^ 1;
        // Evaluates to 0, since (1 << 1) & ((1 << 1) ^ ~0) is 2 & ~2, so both checks return false
        // outside their ranges.
        constants[2] = (1 ^ 0) << (0 ^ 1) & (1 << (0 ^ 1) ^ ~0);
        constants[3] = 23;
        constants[4] = 25;
    }

    public static void clears() {
        constants = null;
    }

}
