/*
 * Static registry that maps each TableEntry's short id to the entry. The register method stores
 * entries and find looks them up by code.
 */
package app.net5;

public final class LookupTable
{

    public static void register(TableEntry entry)
    {
        table.put(new Short(entry.id), entry);
        "".length();
    }

    public static TableEntry find(short code)
    {
        // The code is boxed as a Short to match the keys that register stores.
        return (TableEntry)table.get(new Short(code));
    }

    static 
    {
        Static.regClass(14);
        cinitclone();
    }

    public static void cinitclone()
    {
        table = new KeyedTable();
    }

    public static void clears()
    {
        // register and find throw NullPointerException until cinitclone() creates a new table.
        table = null;
    }

    private static KeyedTable table;
}
