/*
 * Counts calls in a shared static counter and, once the count passes a limit, resets LanguageState
 * and applies the selected or default language depending on the "indLanguage" setting; cinitclone
 * must fill the constants first.
 */
package app.net6;

public final class LanguageGuard
	extends GuardBase
{

    static
    {
        Static.regClass(5);
        cinitclone();
    }

    private static int[] constants;

    public static int position;

    public final void checkLanguageChange()
    {
        // The check only runs once this method has been called more than five times
        int previous = position;
        // With a step of 1 and a limit of 5, call n sees previous = n-1, so the reset fires from
        // the seventh call on.
        position = previous + constants[0];
        if (isGreater(previous, constants[1]))
        {
            // A negative "indLanguage" falls back to the default language.
            if (isNonNegative(Config.getInt("indLanguage")))
            {
                LanguageState.reset();
                LanguageState.selectedLanguage.apply();
            }
            else
            {
                LanguageState.reset();
                LanguageState.defaultLanguage.apply();
            }
        }

    }

    public static void cinitclone(){
        fillConstants();
    }

    private static void fillConstants()
    {
        // Holds the per-call step (1) and the call-count limit (5).
        constants = new int[2];
        constants[0] = " ".length();
        constants[1] = 0x71 ^ 0x74;
    }


    private static boolean isGreater(int a, int b)
    {
        return (a > b);
    }
    private static boolean isNonNegative(int a)
    {
        return (a >= 0);
    }
    public static void clears()
    {
        // Afterwards cinitclone must run again before checkLanguageChange, which indexes
        // constants.
        position = 0;
        constants = null;
        return;
    }
}
