/**
 * Plain holder of two byte fields and an int count, registered through Static.regClass.
 */
public final class NumericFieldHolder {
    public byte flag;
    public byte mode;
    public int count;

    static {
        Static.regClass(136);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
