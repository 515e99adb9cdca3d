/**
 * Serves as one shared event listener for the game's dialogs. The static block builds a small int
 * table and a single instance, and getMenu attaches that instance to LoadRequest objects so that
 * dialog commands call back onEvent with an id. onEvent closes dialogs, opens a link and exits the
 * app, resets the language preference, or shows and applies the next-map delay setting. The table
 * must exist before onEvent runs, so clears should only run once no more events can arrive.
 */
public final class GameMidlet implements FrameListener
{
    private static GameMidlet me;
    
    static
    {
        Static.regClass(7);

        cinitclone();
    }

    public static void cinitclone() { initCompareLongs2(); me = new GameMidlet(); }
    
    public static GameMidlet me() { return me;}

    /**
     * Makes the shared message dialog the active one, so a request built by getMenu routes its
     * command back to onEvent.
     */
    public static void loadGameMenu(String menuName, LoadRequest r)
    {
        Engine.messageDialog.setup(menuName, null, r, null);

        Engine.dialog = Engine.messageDialog;
    }
    
    public static LoadRequest getMenu(String name, int id)
    {
        return new LoadRequest(name, me, id, null);
    }
    void Drawable()
    {
    }

    public final void onEvent(int id, Object data)
    {
        switch(id)
        {
            case 999:
                Engine.closeDialog();
                
            break;
            case 100:
                Engine.closeDialog();
                
                // The screen and runner are stopped before the URL is handed off and the midlet is
                // destroyed.
                Engine.currentScreen.stop();
                Engine.runner.stop();
                Launcher.openUrl(String.valueOf(data));
                    Launcher.midlet.notifyDestroyed();
                    
                    
                break;
            case 101:
               Engine.dialog = null;

                // Any nonzero stored index is reset to COMPARE_LONG[2], saved and reloaded. A zero
                // index skips this, but the screens are still refreshed.
                if(isNonZero(Prefs.getInt("indLanguage")))
                {
                    Texts.languageIndex = COMPARE_LONG[2];
  
                    Prefs.putInt("indLanguage",COMPARE_LONG[2]);

                    Texts.load();

                    Prefs.save();
                }

                Engine.refresh();
                Engine.menu.refresh();
                break;
            case 93:
                // The input starts with the current delay, and the command's id routes the entry
                // to the next case.
                Engine.inputDialog.show("Tốc độ next map (millisecond)", new LoadRequest("Đặt", this, COMPARE_LONG[0], null), COMPARE_LONG[1]);

                Engine.inputDialog.input.setText(String.valueOf(Settings.nmSleep));
                break;
            case 94:
                    long sleep = Settings.nmSleep;
                    try
                    {
                        sleep = Long.parseLong(Engine.inputDialog.input.getText());
                    }
                    catch(NumberFormatException e)
                    {
                        // invalid input keeps the current value
                    }
                    // For example, input "250" gives compareLongs(250, 0) = 1, so it is stored.
                    // "0" or "-5" leaves nmSleep unchanged, and the dialog still closes.
                    if(isPositive(compareLongs(sleep, 0L)))
                    {
                        Settings.nmSleep = sleep;

                        Prefs.putString("nmSleep", String.valueOf(Settings.nmSleep));
                    }

                    Engine.closeDialog();
            break;
        }
        
    }

   
    private static int[] COMPARE_LONG;
    
    // [0] = 94 (event id of the "set" command), [1] = 1, [2] = 0
    private static void initCompareLongs2()
    {
        COMPARE_LONG = new int[3];
        COMPARE_LONG[0] = (0x76 ^ 0x59) << " ".length();
        COMPARE_LONG[1] = " ".length();
        COMPARE_LONG[2] = ((0xd7 ^ 0xc0) << (" ".length() << " ".length()) ^ (0xd5 ^ 0x80)) << " ".length() & (((0x6c ^ 9 ^ (0x92 ^ 0x89) << (" ".length() << " ".length())) << " ".length()) ^ -" ".length());
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Returns -1, 0 or 1, in the same way as Long.compare.
     */
    private static int compareLongs(final long n, final long n2) {
        return (n < n2) ? -(" ".length()) : ((n == n2) ? "".length() : " ".length());
    }

/**
 * After this, me() returns null, and cases 93 and 101 would fail on the null table until
 * cinitclone runs again.
 */
public static void clears(){
me=null;
COMPARE_LONG=null;
}
}
