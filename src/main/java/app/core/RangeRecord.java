/*
 * Bundles a kind with start, end, offset and cursor positions and a name and label string, all set
 * once by the constructor.
 */
package app.core;

/**
 * Holds a range with its names and positions.
 */
public final class RangeRecord
{
    @SuppressWarnings("javadoc") public int     cursor;
    @SuppressWarnings("javadoc") public String  name;
    @SuppressWarnings("javadoc") public int     offset;
    @SuppressWarnings("javadoc") public int     start;
    @SuppressWarnings("javadoc") public String  label;
    @SuppressWarnings("javadoc") public int     end;
    /** The kind of record this is. */
    @SuppressWarnings("javadoc") public int     kind;

    static
    {
        Static.regClass(73);
        cinitclone();
    }

    /**
     * Arguments are stored by position, not by name: environment becomes start, from becomes end,
     * to becomes offset, environmentId becomes cursor, description becomes name, advisory becomes
     * label, and the byte type widens into kind.
     */
    @SuppressWarnings("javadoc")
    public RangeRecord(final byte type, final int environment, final int from, final String description, final String advisory, final int to, final int environmentId)
    {
        this.start = environment;
        this.end = from;
        this.kind = type;
        this.name = description;
        this.label = advisory;
        this.offset = to;
        this.cursor = environmentId;
    }

    @SuppressWarnings("javadoc")
    public static void cinitclone()
    {
        return;
    }

    @SuppressWarnings("javadoc")
    public static void clears()
    {
    }

}
