/**
 * Holds three public int fields; loading the class calls Static.regClass(129).
 */
public final class EmptyHolder {
    public int Drawable;
    public int SlotTable;
    public int SnowScene;

    static {
        Static.regClass(129);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
