package app.net10;

/**
 * LookupTable - plain data holder for two short tables and one byte table.
 * The arrays start as null and are filled by other classes.
 */
public final class LookupTable {

    /**
     * All three arrays stay null until assigned, so check for null before reading length or
     * elements.
     */
    public short[] first;

    public short[] second;

    public byte[] third;

    static {
        Static.regClass(150);
        cinitclone();
    }

    /** Static initialisation entry point used by the Static dispatcher. */
    public static void cinitclone() {}

    /** Releases the static state (Static dispatcher calls). */
    public static void clears() {}
}
