/*
 * Acts as the single dialog listener that turns numbered actions into effects: resetting the
 * language and screens, closing dialogs, shutting the application down, and asking for and saving
 * a next-map delay in milliseconds. The static initializer runs cinitclone, which fills the
 * constants table before creating the instance, because handleEvent reads that table. Action 93
 * opens an input dialog whose confirm request carries action 94 back to this instance, and 94 then
 * reads and stores the typed value.
 */
package app.codec2;

public final class GameMidlet implements FrameListener {

    private static GameMidlet instance;
    public static GameMidlet getInstance() {
        return instance;
    }
    /**
     * Opens the shared message dialog with the given request, then marks it as the active dialog.
     */
    public static void request(final String title, final LoadRequest request) {
        GameApp.messageDialog.open(title, null, request, null);
        GameApp.activeDialog = GameApp.messageDialog;
    }
    /**
     * Binds the label and action to the singleton as the listener.
     */
    public static LoadRequest createRequest(final String label, final int action) {
        return new LoadRequest(label, GameMidlet.instance, action, null);
    }

    static {
        Static.regClass(7);
        cinitclone();
    }

    /**
     * Constants are built before the instance; calling this again after clears rebuilds both.
     */
    public static void cinitclone() {
        initConstants();
        GameMidlet.instance = new GameMidlet();
    }

    void onUpdate() {
    }

    public final void handleEvent(final int action, final Object data) {
        switch (action) {
            case 101: {
                // reset the language to the default and return to the game
                GameApp.activeDialog = null;
                // The settings are written and the language reloaded only when the stored index is
                // not already the default.
                if (isNonZero(SettingsStore.getInt("indLanguage"))) {
                    Language.index = GameMidlet.constants[2];
                    SettingsStore.saveInt("indLanguage", GameMidlet.constants[2]);
                    Language.load();
                    SettingsStore.flush();
                }
                GameApp.resetScreens();
                GameApp.menuScreen.rebuild();
                return;
            }
            case 999: {
                GameApp.closeDialog();
                break;
            }
            case 100: {
                // shut down and exit the application
                GameApp.closeDialog();
                SnowEffect.getInstance().stop();
                GameApp.canvas.shutdown();
                // String.valueOf turns null data into the text "null" instead of failing.
                GameMain.log(String.valueOf(data));
                GameMain.midlet.notifyDestroyed();
                return;
            }
            case 94: {
                // apply the delay typed into the input dialog
                long restoredValue = GameConfig.nmSleep;
                try {
                    // Text such as "abc" keeps the current delay; "-5" parses but is rejected by
                    // the check below.
                    restoredValue = Long.parseLong(GameApp.inputDialog.textField.getText());
                } catch (NumberFormatException e) {
                    // invalid input keeps the current delay
                }
                final long restoredValue2 = restoredValue;
                // compareLongs gives 1 only for values above zero, so 0 and negatives are ignored;
                // 500 is saved as the string "500".
                if (isPositive(compareLongs(restoredValue2, 0L))) {
                    GameConfig.nmSleep = restoredValue2;
                    SettingsStore.saveString("nmSleep", String.valueOf(GameConfig.nmSleep));
                }
                GameApp.closeDialog();
                return;
            }
            case 93: {
                // ask for the next map delay
                GameApp.inputDialog.show("Tốc độ next map (millisecond)", new LoadRequest("Đặt", this, GameMidlet.constants[0], null), GameMidlet.constants[1]);
                GameApp.inputDialog.textField.setText(String.valueOf(GameConfig.nmSleep));
                return;
            }
            default: {
                break;
            }
        }
    } private static int[] constants;

    private static void initConstants() {
        GameMidlet.constants = new int[3];
        GameMidlet.constants[0] = 94;
        GameMidlet.constants[1] = 1;
        GameMidlet.constants[2] = 0;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    /**
     * Returns -1, 0 or 1; for example (5, 3) gives 1 and (3, 3) gives 0.
     */
    private static int compareLongs(final long left, final long right) {
        int result = 0;
        if (left < right) {
            result = -1;
        } else if (left != right) {
            result = 1;
        }
        return result;
    }

    /**
     * After this, getInstance returns null until cinitclone runs again.
     */
    public static void clears() {
        GameMidlet.instance = null;
        GameMidlet.constants = null;
    }
}
