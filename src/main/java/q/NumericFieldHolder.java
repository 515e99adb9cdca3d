/*
 * Plain mutable record of a byte code, a byte flag and an int value, with empty static hooks.
 */
package q;

public final class NumericFieldHolder
{

    static
    {
        Static.regClass(136);
        cinitclone();
    }

    public NumericFieldHolder()
    {
    }

    public byte code;
    public byte flag;
    public int value;

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }

}
