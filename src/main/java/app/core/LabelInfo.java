package app.core;

/**
 * Holds a label together with its kind.
 */
public final class LabelInfo
{
    /** The label. */
    @SuppressWarnings("javadoc") public String  label;
    /** The kind of label this is. */
    @SuppressWarnings("javadoc") public int     kind;

    static
    {
        Static.regClass(45);
        // cinitclone returns at once here, so loading the class only registers it.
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
