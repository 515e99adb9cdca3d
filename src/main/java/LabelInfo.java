
/**
 * Mutable holder pairing an int id with a nullable name; loading the class calls
 * Static.regClass(45), then the empty cinitclone.
 */
public final class LabelInfo
{

    public LabelInfo()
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
