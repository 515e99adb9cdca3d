/*
 * Record of two ints plus defaults read from a static table that class loading fills and clears()
 * releases.
 */
package app.net7;

public final class Animation {

    public int SnowScene;
    public int Drawable;
    /**
     * Reads params as each instance is built, so construction after clears() throws a
     * NullPointerException.
     */
    public int TaskBase = params[0];
    public int startValue;
    public boolean enabled;
    private static int[] params;

    static {
        Static.regClass(113);
        cinitclone();
    }

    public Animation(int snowSceneId, int drawable) {
        SnowScene = snowSceneId;
        startValue = drawable;
        Drawable = drawable;
        enabled = params[1] != 0;
    }

    private static void initParams() {
        params = new int[2];
        params[0] = 3;
        params[1] = 0;
    }

    public static void cinitclone() {
        initParams();
    }

    public static void clears() {
        params = null;
    }
}
