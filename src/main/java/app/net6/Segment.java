/*
 * Builds records that tie a Slot from the shared static entries table to a size, a step and an id,
 * where step is the raw value scaled down by the divisor set when the class loads.
 */
package app.net6;

public final class Segment
{

    public Segment(byte slotIndex, int i, int j, short idValue)
    {
        slot = entries[slotIndex];
        size = i;
        // Integer division truncates, so j = 2500 gives step 2.
        step = j / divisors[0];
        id = idValue;
    }

    public static void cinitclone()
    {
        initDivisors();
    }

    // Divisor is 1000
    private static void initDivisors()
    {
        divisors = new int[1];
        divisors[0] = (0x79 ^ 4) << "   ".length();
    }

    public static void clears()
    {
        entries = null;
        divisors = null;
    }

    public static Slot entries[];
    public Slot slot;
    public int size;
    public int step;
    public short id;
    private static int divisors[];

    static 
    {
        Static.regClass(0xa);
        cinitclone();
    }
}
