
/**
 * Mutable holder of an id plus two RenderConfig arrays, primary and secondary, both null until a
 * caller assigns them; loading the class calls Static.regClass(92).
 */
public final class ObjectArrays
{

    public ObjectArrays()
    {
        id = 0;
        primary = null;
        secondary = null;
    }

    static 
    {
        Static.regClass(92);
        cinitclone();
    }

    public static void cinitclone()
    {
    }

    public static void clears()
    {
    }

    public int id;
    public RenderConfig primary[];
    public RenderConfig secondary[];
}
