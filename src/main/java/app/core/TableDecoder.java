/*
 * Keeps a static table from Short ids to TableEntry objects: advance files an entry under its own
 * id, and lookup returns the entry stored for an id.
 */
package app.core;

/**
 * Registry of {@link TableEntry} instances keyed by their short id.
 */
public final class TableDecoder
{
    @SuppressWarnings("javadoc")
    private static LookupTable cache;

    static
    {
        Static.regClass(14);
        cinitclone();
    }

    @SuppressWarnings("javadoc")
    public static void advance(final TableEntry decoder)
    {
        cache.put(new Short(decoder.id), decoder);
    }

    @SuppressWarnings("javadoc")
    public static TableEntry lookup(final short style)
    {
        return (TableEntry) cache.get(new Short(style));
    }

    @SuppressWarnings("javadoc")
    public static void cinitclone()
    {
        cache = new LookupTable();
    }

    /**
     * Once the table is null, advance and lookup throw NullPointerException until cinitclone runs
     * again.
     */
    @SuppressWarnings("javadoc")
    public static void clears()
    {
        TableDecoder.cache = null;
    }

}
