/**
 * Plain public data holder for an id, a name and a kind, whose init and clear hooks do nothing.
 */
public final class ToolTypeRegistry {

    public int id;

    public String name;

    public int kind;

    public static void cinitclone() {
    }

    public static void clears() {
    }

    static {
        Static.regClass(151);
        cinitclone();
    }
}
