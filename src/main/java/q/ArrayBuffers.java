/*
 * Holds two short arrays and one byte array as public fields; its class initialiser calls
 * Static.regClass(150) before an empty hook.
 */
package q;

public final class ArrayBuffers
{
    static
    {
        Static.regClass(150);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public short firstShorts[];
    public short secondShorts[];
    public byte bytes[];

    public static void clears()
    {
    }

}
