/*
 * Keeps a static table of TimedDrawer objects keyed by their short code: register stores each one
 * under its code, and find looks it up by the same boxed Short key.
 */
package o;

public final class SnowScene {
    private static LookupTable table;

    static {
        Static.regClass(14);
        cinitclone();
    }

    public static void cinitclone() {
        SnowScene.table = new LookupTable();
    }

    public static void register(final TimedDrawer obj) {
        SnowScene.table.put(new Short(obj.code), obj);
        "".length();
    }

    public static TimedDrawer find(final short n) {
        return (TimedDrawer)SnowScene.table.get(new Short(n));
    }

    /**
     * After this, register and find hit a null table until cinitclone runs again.
     */
    public static void clears() {
        SnowScene.table = null;
    }
}
