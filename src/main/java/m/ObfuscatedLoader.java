/*
 * Counts update calls in a static counter and, from the seventh call on, resets the scene manager
 * and shows the start or language scene based on a language lookup; clears zeroes the counter and
 * drops the table.
 */
package m;

public final class ObfuscatedLoader extends GameApp {
    public static int SnowScene = 0;


    // Switches scene once more than five updates have passed.
    public final void update() {
        // The first call reads 0, so the seventh call reads 6 and switches, as does every later
        // call.
        int previous = SnowScene;
        SnowScene = previous + 1;
        if (previous > 5) {
            // A negative lookup result falls back to the language scene.
            if (Global.indLanguage("indLanguage") >= 0) {
                SceneManager.reset();
                SceneManager.startScene.show();
            } else {
                SceneManager.reset();
                SceneManager.languageScene.show();
            }
        }
    }

    static {
        Static.regClass(5);
        cinitclone();
    }

    private static int[] data;

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        data = new int[2];
        data[0] = 1;
        data[1] = 5;
    }

    public static void clears() {
        SnowScene = 0;
        data = null;
    }
}
