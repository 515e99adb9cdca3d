/*
 * Value holder for one render entry: kind, id, width, label, title and an x/y offset. The
 * constructor sets every field, and all fields stay public, so callers can change them.
 */
package app.net5;

public final class RenderConfig
{

    public RenderConfig(byte kind, int id, int width, String label, String title, int offsetX, 
            int offsetY)
    {
        super();
        this.id = id;
        this.width = width;
        // The byte kind argument widens into the int field, so negative bytes keep their sign.
        this.kind = kind;
        this.label = label;
        this.title = title;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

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
    public int width;
    public int kind;
    public String label;
    public String title;
    public int offsetX;
    public int offsetY;
}
