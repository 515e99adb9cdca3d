/*
 * Keeps a static table of ItemDefinition objects keyed by their index boxed as a Short. register
 * fills the table, and byIndex, outBufferOf and the linear search in find read it. cinitclone sets
 * up the count threshold and a fresh empty table. clears nulls both, so every call after it needs
 * cinitclone first.
 */
package app.net10;

import java.util.Enumeration;

public final class ItemRegistry {
    public static LookupTable registry;
    private static int[] thresholds;
    
    static {
        Static.regClass(0x2C);
        cinitclone();
    }
    
    public static void cinitclone() {
        initThresholds();
        ItemRegistry.registry = new LookupTable();
    }
    
    public static void register(final ItemDefinition itemDefinition) {
        ItemRegistry.registry.put(new Short(itemDefinition.index), itemDefinition);
        "".length();
    }
    
    public static ItemDefinition find(final String s, final byte b) {
        final Enumeration elements = ItemRegistry.registry.elements();
        // Returns the first match in the table's enumeration order, or null once the elements run
        // out; s must be the full displayName including its " (index)" suffix.
        while (!isZero(elements.hasMoreElements() ? 1 : 0)) {
            final ItemDefinition itemDefinition = (ItemDefinition) elements.nextElement();
            // An entry whose count equals thresholds[0] matches any requested count.
            if (isNonZero(itemDefinition.displayName.equals(s) ? 1 : 0) && (!notEqual(itemDefinition.count, ItemRegistry.thresholds[0]) || equal(itemDefinition.count, b))) {
                return itemDefinition;
            }
        }
        return null;
    }
    
    public static ItemDefinition byIndex(final short n) {
        return (ItemDefinition) ItemRegistry.registry.get(new Short(n));
    }
    
    public static short outBufferOf(final short n) {
        // Reads outBuffer of the definition stored under n, so n must already be registered to get
        // a result.
        return byIndex(n).outBuffer;
    }
    
    /**
     * thresholds[0] is 1 shifted left by 1, which is 2. A definition with count 2 matches any
     * requested count in find, so find("Arrow (3)", 5) still returns it.
     */
    private static void initThresholds() {
        (ItemRegistry.thresholds = new int[1])[0] = (" ".length() << " ".length());
    }
    
    private static boolean equal(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }
    
    public static void clears() {
        ItemRegistry.registry = null;
        ItemRegistry.thresholds = null;
    }
}
