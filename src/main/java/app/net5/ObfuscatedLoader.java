package app.net5;

public final class ObfuscatedLoader extends FullScreenApp {
    static {
        Static.regClass(5);
        cinitclone();
    }

    // Once called more than five times, opens the main scene if "indLanguage" is found, else the language scene.
    public final void tick()
    {
        // The value before the increment is tested, so from zero the first six calls return early.
        int count = SnowScene;
        SnowScene = count + values[0];
        if(!(count > values[1]))
          return;
        if(Crystal.findIndex("indLanguage") >= 0) {
            Scenes.reset();
            Scenes.mainScene.show();
            return;
        }
        Scenes.reset();
        Scenes.languageScene.show();
    }

    private static void init()
    {
        values = new int[2];
        values[0] = 1;
        // 116 ^ 113 is 5.
        values[1] = 116 ^ 113;
    }

    /**
     * After this, tick throws NullPointerException until cinitclone runs again.
     */
    public static void clears() {
        SnowScene = 0;
        values = null;
    }

    private static int[] values;
    public static int SnowScene;

    public static void cinitclone() {
        init();
    }
}
