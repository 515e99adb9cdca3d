/*
 * Holds entry, value and short arrays, null until assigned, plus two long counters.
 */
package app.net6;

public final class Timestamped
{

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }

    public Entry entries[];
    public Value values[];
    public short shorts[];
    public long stamp = 0L;
    /**
     * Captures wall-clock milliseconds at construction.
     */
    public long count = System.currentTimeMillis();

    static 
    {
        Static.regClass(115);
        cinitclone();
    }
}
