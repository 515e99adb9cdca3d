package app.net5;

public final class SnowScene
{

    /**
     * Fields start empty: id zero and name null until a caller sets them.
     */
    public SnowScene()
    {
        id = 0;
        name = null;
    }

    static 
    {
        Static.regClass(45);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }

    public int id;
    public String name;
}
