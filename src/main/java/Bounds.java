
/**
 * A bounding box with a left right top and bottom
 */
public final class Bounds
{

    // --------------------------
    // ---- Instance Vars -------
    // --------------------------
    public short left, top, right, bottom;

    static
    {
        Static.regClass(64);
        cinitclone();
    }

    /**
     * Stores the edges as given; nothing checks that left <= right or top <= bottom.
     */
    public Bounds(short left, short top, short right, short bottom)
    {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    // --------------------------------------
    // ------------- Static Methods ---------
    // --------------------------------------
    /**
     * Initialize Statics
     */
    public static void cinitclone()
    {}

    /**
     * There is no static state, so there is nothing to reset.
     */
    public static void clears()
    {}
}
