/*
 * Keeps items in a shared registry keyed by id and looks them up by id or by full display name.
 * The static initializer creates the registry and the wildcard threshold, and clears drops both,
 * after which lookups throw NullPointerException until cinitclone runs again.
 */
package s;

import java.util.Enumeration;

public final class NamedIndex
{
    public static SnowScene registry;
    private static int[] thresholds;
    
    public static void register(final ItemData item) {
        NamedIndex.registry.put(new Short(item.id), item);
    }
    
    /**
     * Returns the first entry in the registry's enumeration order whose display name equals s, and
     * s must include the id suffix. For example, "Axe (5)" with b 3 matches an entry of level 3 or
     * of the wildcard level, and no match gives null.
     */
    public static ItemData find(final String s, final byte b) {
        final Enumeration<ItemData> elements = (Enumeration<ItemData>)NamedIndex.registry.elements();
        ItemData itemData;
        // Matches on name, and on level unless the entry's level is the wildcard value
        do {
            if (isZero(elements.hasMoreElements() ? 1 : 0)) {
                return null;
            }
            itemData = elements.nextElement();
        } while (!isNonZero(itemData.displayName.equals(s) ? 1 : 0)
                || notEqual(itemData.level, NamedIndex.thresholds[0])
                && !isEqual(itemData.level, b));
        return itemData;
    }
    
    public static ItemData get(final short i) {
        return (ItemData)NamedIndex.registry.get(new Short(i));
    }
    
    public static short priceOf(final short i) {
        // Throws NullPointerException when no item is registered under i.
        return get(i).price;
    }
    
    public static void cinitclone() {
        initThresholds();
        NamedIndex.registry = new SnowScene();
    }
    
    private static void initThresholds() {
        (NamedIndex.thresholds = new int[" ".length()])["".length()] = (" ".length() << " ".length());
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    public static void clears() {
        NamedIndex.registry = null;
        NamedIndex.thresholds = null;
    }
    
    static {
        Static.regClass(44);
        cinitclone();
    }
}
