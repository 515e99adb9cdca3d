/*
 * Counts advance calls in a static counter and, once it passes a threshold, resets the game and
 * then shows its scene or loads its pages, depending on the stored language index.
 */
package app.core;

public final class LanguageLoader extends FullScreenApp
{

    // Once the delay has passed, continue depending on whether a language index is stored
    public final void advance()
    {
        int i = SnowScene;
        SnowScene = i + constants[0];
        // The value from before the increment is compared, so with a step of 1 and a limit of 5
        // the seventh call from zero branches.
        if(isGreater(i, constants[1]))
            if(isNonNegative(Settings.getString("indLanguage")))
            {
                game.reset();
                game.scene.show();
            } else
            {
                game.reset();
                game.pages.load();
            }
    }

    public LanguageLoader()
    {
    }

    public static void cinitclone()
    {
        initConstants();
    }

    private static void initConstants()
    {
        constants = (new int[] {
            " ".length(), 0x71 ^ 0x74
        });
    }

    private static boolean isGreater(int i, int j)
    {
        return i > j;
    }

    private static boolean isNonNegative(int i)
    {
        return i >= 0;
    }

    public static void clears()
    {
        SnowScene = 0;
        // cinitclone must run again before advance, because advance reads constants.
        constants = null;
    }

    private static int constants[];
    public static int SnowScene;

    static 
    {
        Static.regClass(5);
        cinitclone();
    }
}
