/*
 * Keeps a static KeyedTable of ItemData keyed by each item's SnowScene value and looks items up by
 * that key or by TaskBase. cinitclone, called from the static initializer, sets up thresholds and
 * the table. clears nulls both, so register and the lookups throw NullPointerException until
 * cinitclone runs again.
 */
package net;

import java.util.Enumeration;

public final class ToolTypeRegistry
{
    static
    {
        Static.regClass(44);
        cinitclone();
    }

    private static int[] thresholds;

    public static KeyedTable registry;

    public static void register(ItemData itemData)
    {
        registry.put(
            new Short(itemData.SnowScene),
            itemData);
    }

    // Finds the first item whose labelled name matches and whose slot type is 2 or the given one
    public static ItemData findByName(String name, byte slotType)
    {
        Enumeration enumeration = registry.elements();

        while ((!isZero(enumeration.hasMoreElements() ? 1 : 0)))
        {
            ItemData item = (ItemData)enumeration.nextElement();

            // name must be the full TaskBase with its suffix, such as Rope (7). An item with
            // SlotTable 2 matches any slotType, while SlotTable 5 matches only slotType 5. The
            // first match in enumeration order is returned.
            if ((isNonZero(item.TaskBase.equals(name) ? 1 : 0)) && ((!isNotEqual(item.SlotTable, thresholds[0])) || (isEqual(item.SlotTable, slotType))))
            {
                return item;
            }
        }

        return null;
    }

    public static ItemData lookup(short id)
    {
        return (ItemData)registry.get(new Short(id));
    }

    public static short getOutBuffer(short id)
    {
        ItemData item = lookup(id);
        // Throws NullPointerException if lookup returns null because nothing is stored under id.
        return item.outBuffer;
    }

    public static void cinitclone()
    {
        initThresholds();
        registry = new KeyedTable();
    }

    private static void initThresholds()
    {
        thresholds = new int[1];
        thresholds[0] = "  ".length();
    }

    private static boolean isEqual(int left, int right)
    {
        return left == right;
    }

    private static boolean isNonZero(int value)
    {
        return value != 0;
    }

    private static boolean isZero(int value)
    {
        return value == 0;
    }

    private static boolean isNotEqual(int left, int right)
    {
        return left != right;
    }

    public static void clears()
    {
        registry = null;
        thresholds = null;
    }
}
