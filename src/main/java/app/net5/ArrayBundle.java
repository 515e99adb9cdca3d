/*
 * Groups a kind byte, label and title string arrays, extras and short codes. The constructor
 * converts label and title through TaskBase buffers, using values[0] as the second argument. The
 * static block must have filled values before any construction.
 */
package app.net5;

public final class ArrayBundle
{

    public ArrayBundle(byte kind, String label, String title, String extras[], short codes[], short code)
    {
        this.kind = kind;
        // If clears() has run without a later cinitclone(), values is null and this line throws
        // NullPointerException.
        this.label = TaskBase.outBuffer.convert(label, values[0]);
        this.title = TaskBase.auxBuffer.convert(title, values[0]);
        this.extras = extras;
        this.codes = codes;
        this.code = code;
    }

    static 
    {
        Static.regClass(116);
        cinitclone();
    }

    public static void cinitclone()
    {
        initValues();
    }

    private static void initValues()
    {
        // A single slot holds the shared conversion argument that both buffer calls use.
        values = (new int[1]);
        // evaluates to 155
        values[0] = (0x29 ^ 0x5A) + ((0x34 ^ 0x39) << "   ".length()) - ((0xB4 ^ 0xAD) << "   ".length()) + ((0x20 ^ 0x31) << "   ".length());
    }

    public static void clears()
    {
        values = null;
    }

    public int kind;
    public String label[];
    public String title[];
    public String extras[];
    public short codes[];
    public short code;
    private static int values[];
}
