/*
 * Static registry that keys each LookupEntry by its short key, so lookup can fetch a registered
 * entry by that key.
 */
package app.codec;

public final class ShortLookupTable
{

    private static ObjectMap map;

    static 
    {
        Static.regClass(14);
        cinitclone();
    }

    public static void cinitclone()
    {
        map = new ObjectMap();
    }

    public static void register(LookupEntry entry)
    {
        map.put(new Short(entry.key), entry);
        "".length();
    }

    public static LookupEntry lookup(short word0)
    {
        return (LookupEntry)map.get(new Short(word0));
    }

    public static void clears()
    {
        // After this, register and lookup throw NullPointerException until cinitclone() builds a
        // new, empty map.
        map = null;
    }
}
