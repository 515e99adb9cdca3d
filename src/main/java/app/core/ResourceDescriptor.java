package app.core;

/**
 * Holds split string lists, names, codes and flags of a resource.
 */
public final class ResourceDescriptor
{
    /** The strings split from the first constructor string. */
    @SuppressWarnings("javadoc") public String[]   paths;
    /** The strings split from the second constructor string. */
    @SuppressWarnings("javadoc") public String[]   values;
    /** The names. */
    @SuppressWarnings("javadoc") public String[]   names;
    /** The codes. */
    @SuppressWarnings("javadoc") public short[]    codes;
    /** The flags. */
    @SuppressWarnings("javadoc") public short      flags;
    /** The type. */
    @SuppressWarnings("javadoc") public int        kind;
    /** Constant passed to the splitters. */
    @SuppressWarnings("javadoc")
    private static int [  ]  flagBits;

    static
    {
        Static.regClass(116);
        cinitclone();
    }

    @SuppressWarnings("javadoc")
    public ResourceDescriptor(final byte type, final String purpose, final String access, final String[] ns, final short[] levels, final short flags)
    {
        this.kind = type;
        // Both strings are split with the same flagBits constant. After clears, this constructor
        // throws NullPointerException until cinitclone rebuilds the array.
        this.paths = TextSplitters.pathSplitter.split(purpose, ResourceDescriptor.flagBits[0]);
        this.values = TextSplitters.valueSplitter.split(access, ResourceDescriptor.flagBits[0]);
        // names and codes keep the caller's arrays rather than copies, so the caller's later
        // changes show here.
        this.names = ns;
        this.codes = levels;
        this.flags = flags;
    }

    @SuppressWarnings("javadoc")
    public static void cinitclone()
    {
        ResourceDescriptor.initOffsets();
    }

    @SuppressWarnings("javadoc")
    private static void initOffsets()
    {
        ResourceDescriptor.flagBits = new int[1];
        // Set once when the class loads. Both splitters receive this value as their second
        // argument.
        ResourceDescriptor.flagBits[0] = (0x29 ^ 0x5A) + ((0x34 ^ 0x39) << 3) - ((0xB4 ^ 0xAD) << 3) + ((0x20 ^ 0x31) << 3);
    }

    @SuppressWarnings("javadoc")
    public static void clears()
    {
        ResourceDescriptor.flagBits = null;
    }

}
