package app.core;

/**
 * Holds two arrays of bundle items together with a kind.
 */
public final class ArrayBundle
{
    /** The items. */
    @SuppressWarnings("javadoc") public BundleItem[] items;
    /** The extra items. */
    @SuppressWarnings("javadoc") public BundleItem[] extra;
    /** The kind of array this is. */
    @SuppressWarnings("javadoc") public int       kind;

    static
    {
        Static.regClass(92);
        // Loading the class only registers it; cinitclone and clears have no state here to set up
        // or reset.
        cinitclone();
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
