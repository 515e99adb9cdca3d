/*
 * Carries one item's attributes as public fields, with a display label built at construction from
 * the raw name and the id. isUsable and isReady classify an item by its typeA range, and the two
 * ranges don't overlap, so no item passes both.
 */
package r;

public final class ItemData {

    public short id;
    public byte typeA;
    public byte typeB;
    public String label;
    public String groupName;
    public byte kind;
    public short limit;
    public short bits;
    public boolean enabled;

    static {
        Static.regClass(66);
        cinitclone();
    }

    // label is the raw name followed by the id in parentheses
    public ItemData(short s, byte a, byte b, String rawName, String group, byte k, short max, short e, boolean en) {
        this.id = s;
        this.typeA = a;
        this.typeB = b;
        // For rawName "Sword" and id 7 this gives "Sword (7)", which is the exact string
        // NamedIndex.find compares queries against.
        this.label = rawName + " (" + this.id + ")";
        this.groupName = group;
        this.kind = k;
        this.limit = max;
        this.bits = e;
        this.enabled = en;
    }

    // typeA within 0..15
    public final boolean isUsable() {
        // typeA is a signed byte, so a negative value falls outside the range and returns false.
        boolean ok = this.typeA >= 0 && this.typeA <= 15;
        return ok;
    }

    // typeA within 23..25
    public final boolean isReady() {
        boolean ok = this.typeA >= 23 && this.typeA <= 25;
        return ok;
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
