/*
 * Plain holder for an offset, a count and a tool name. Its hooks do nothing, and the static
 * initializer only registers the class through Static.regClass(151).
 */
package app.codec2;

public final class ToolTypeRegistry
{
    public int    offset;
    public int    count;
    public String toolName;

    static
    {
        Static.regClass(151);
        cinitclone();
    }

    public ToolTypeRegistry()
    {
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
