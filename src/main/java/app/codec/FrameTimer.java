/*
 * Plain record of seven public fields, all set by the one constructor; loading the class registers
 * it under 73, and its static hooks do nothing.
 */
package app.codec;

public final class FrameTimer
{

    static 
    {
        Static.regClass(73);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }

    public int id;
    public int foreground;
    public int type;
    public String category;
    public String name;
    public int background;
    public int padding;

    public FrameTimer(byte byte0, int i, int j, String s, String s1, int k, int l)
    {
        id = i;
        foreground = j;
        // The byte argument widens to int, so a negative byte stays negative in type.
        type = byte0;
        category = s;
        name = s1;
        background = k;
        padding = l;
    }
}
