/*
 * Abstract base with update and payload-handling hooks, plus four shared static HolderEntry slots
 * that are filled at class load and can be refilled by cinitclone or nulled by clears.
 */
package app.net3;

public abstract class InstanceHolder {

    public static HolderEntry SkillEffItem;
    public static HolderEntry count;
    public static HolderEntry offset;
    public static HolderEntry tileOffsets;

    public abstract void update();

    public abstract void handle(Payload paramObject);

    static {
        // Registration runs before the entries are created.
        Static.regClass(157);
        cinitclone();
    }

    public static void cinitclone() {
        init();
    }

    private static void init() {
        SkillEffItem = new HolderEntry();
        count = new HolderEntry();
        offset = new HolderEntry();
        tileOffsets = new HolderEntry();
    }

    /**
     * Subclasses reading these fields after this call get null until cinitclone runs again.
     */
    public static void clears() {
        SkillEffItem = null;
        count = null;
        offset = null;
        tileOffsets = null;
    }
}
