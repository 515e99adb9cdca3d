/*
 * Describes one item: the constructor stores its fields and builds displayName by appending the
 * index in parentheses to the given name, and two checks classify kind against ranges held in the
 * static constants9 array. The static block fills that array through cinitclone before any
 * instance is made. clears sets the array to null, so cinitclone must run again before isIndexed
 * or isKindInRange is called.
 */
package app.net10;

public final class ItemDefinition {
    public short index;
    public byte kind;
    public byte count;
    public String displayName;
    public String groupName;
    public byte offset;
    public short outBuffer;
    public short limit;
    public boolean stackable;
    private static int[] constants9;
    
    static {
        Static.regClass(0x42);
        cinitclone();
    }
    
    public ItemDefinition(final short index, final byte kind, final byte count, final String s, final String groupName, final byte offset, final short outBuffer, final short limit, final boolean stackable) {
        this.index = index;
        this.kind = kind;
        this.count = count;
        // With s "Sword" and index 7 the result is "Sword (7)", and a null s gives "null (7)";
        // ItemRegistry.find matches against this full string, not the bare name.
        this.displayName = new StringBuffer(String.valueOf(s)).append(" (").append(this.index).append(")").toString();
        this.groupName = groupName;
        this.offset = offset;
        this.outBuffer = outBuffer;
        this.limit = limit;
        this.stackable = stackable;
    }
    
    public final boolean isIndexed() {
        final boolean b;
        // constants9[0] evaluates to 15, so this holds for kind 0 through 15 inclusive;
        // constants9[1] is 1 and constants9[2] is 0, which become true and false.
        if (nonNegative(this.kind) && atMost(this.kind, ItemDefinition.constants9[0])) {
            b = (ItemDefinition.constants9[1] != 0);
        }
        else {
            b = (ItemDefinition.constants9[2] != 0);
        }
        return b;
    }
    
    public final boolean isKindInRange() {
        final boolean b;
        // constants9[3] is 23 and constants9[4] is 25, so only kind 23, 24 or 25 passes; because
        // kind is a signed byte, a negative value fails both checks.
        if (atLeast(this.kind, ItemDefinition.constants9[3]) && atMost(this.kind, ItemDefinition.constants9[4])) {
            b = (ItemDefinition.constants9[1] != 0);
        }
        else {
            b = (ItemDefinition.constants9[2] != 0);
        }
        return b;
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        ItemDefinition.constants9 = new int[5];
        ItemDefinition.constants9[0] = (0x52 ^ 0x17 ^ (0x31 ^ 0x14) << " ".length());
        ItemDefinition.constants9[1] = " ".length();
        ItemDefinition.constants9[2] = (" ".length() << (" ".length() << " ".length()) & (" ".length() << (" ".length() << " ".length()) ^ -" ".length()));
        ItemDefinition.constants9[3] = (0x95 ^ 0x82);
        ItemDefinition.constants9[4] = ((0x1d ^ 0) << (" ".length() << " ".length()) ^ (0x72 ^ 0x1f));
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
    
    public static void clears() {
        constants9 = null;
    }
}
