package g;

/**
 * A string paired with a byte value.
 */

public class TaggedValue
{

    static {
        // Runs once at class load: registers 0x78, then cinitclone, which does nothing here.
        Static.regClass(0x78);
        cinitclone();
    }

    /**
     * The string part.
     */
    public String tag;

    /**
     * The byte part.
     */
    public byte kind;

    public TaggedValue( String _tag, byte _kind )
    {
        tag = _tag;
        kind = _kind;        
    }

    /**
     * Leaves tag null and kind 0.
     */
    public TaggedValue()
    {
    }

    public static void cinitclone()
    {
    }


    public static void clears()
    {
    }
}
