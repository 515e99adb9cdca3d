/*
 * Plain holder of public integer layout values (edges, cell size, spacing, scale) with no logic;
 * loading it registers the class and runs an empty setup hook.
 */
package app.net7;

public final class RenderConfig
{
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int cellWidth;
    public int cellHeight;
    public int padding;
    public int margin;
    public int gap;
    public int spacing;
    public int scale;
    public int border;
    public int offset;

    static
    {
        Static.regClass(147);
        cinitclone();
    }

    public RenderConfig()
    {
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }
}
