/**
 * Holds an index and two flags.
 */
public final class ScrollEvent
{
    /** The index, -1 when unset. */
    @SuppressWarnings("javadoc") public int      index;
    @SuppressWarnings("javadoc") public boolean  selected;
    @SuppressWarnings("javadoc") public boolean  dragging;
    @SuppressWarnings("javadoc")
    private static int [  ]  flagBits;

    static
    {
        Static.regClass(144);
        cinitclone();
    }

    @SuppressWarnings("javadoc")
    public ScrollEvent()
    {
        // A new set starts with index -1 (unset) and selected false. dragging keeps Java's default
        // false.
        this.index = ScrollEvent.flagBits[0];
        this.selected = (ScrollEvent.flagBits[1] != 0);
    }

    @SuppressWarnings("javadoc")
    public static void cinitclone()
    {
        ScrollEvent.initFlags();
    }

    @SuppressWarnings("javadoc")
    private static void initFlags()
    {
        ScrollEvent.flagBits = new int[2];
        ScrollEvent.flagBits[0] = -1;
        ScrollEvent.flagBits[1] = 0;
    }

    @SuppressWarnings("javadoc")
    public static void clears()
    {
        // Once cleared, the constructor throws NullPointerException until cinitclone runs again.
        ScrollEvent.flagBits = null;
    }

}
