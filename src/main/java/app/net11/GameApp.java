/*
 * Routes numbered UI commands to one shared handler. Case 100 shuts the program down. Case 93
 * opens an input form whose confirm command (94) reads and stores a positive delay. Case 101
 * resets a nonzero stored language index to 0 and refreshes the menu. The static initializer fills
 * the config table before creating the shared instance, and clears() drops both.
 */
package app.net11;

public final class GameApp implements FrameListener {

    private static GameApp Snowfall;
    static {
        Static.regClass(7);

        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
        Snowfall = new GameApp();
    }

    public static GameApp getInstance() {
        return Snowfall;
    }

    void initHook() {

    }

    public static void showText(String contentOpt, LoadRequest commandOpt) {
        GameUI.current.showMessage(contentOpt, null, commandOpt, null);
        // Records the current screen in pending; case 101 later resets it to null.
        GameUI.pending = GameUI.current;
    }

    public static LoadRequest createValueItem(String nameOpt, int labelIdRes) {
        // The shared instance fills the same argument slot that case 93 fills with this.
        return new LoadRequest(nameOpt, Snowfall,
                labelIdRes, null
        );
    }

    public final void handleCommand(int labelIdRes, Object src) {
        switch (labelIdRes) {
            case 100:
                // exit
                GameUI.showMenu();
                GameLoop.getInstance().stop();
                GameUI.display.flush();
                // String.valueOf turns a null src into the text "null" instead of throwing.
                AppMain.onExit(String.valueOf(src));
                AppMain.midlet.notifyDestroyed();
                break;
            case 93:
                // ask for the delay before the next map
                GameUI.inputForm.showInput("T\u1ed1c \u0111\u1ed9 next map (millisecond)",
                        new LoadRequest("\u0110\u1eb7t", this, config[0], null),
                        config[1]
                );
                GameUI.inputForm.input.setText(String.valueOf(MapConfig.sleepMillis));

                break;
            case 94:
                // Starting from the stored delay means unparsable text keeps the old value. For
                // example, "abc" keeps it, "0" and "-5" fail the positive check, and "250" is
                // stored and saved under nmSleep.
                long current = MapConfig.sleepMillis;
                try {
                    current = Long.parseLong(GameUI.inputForm.input.getText());
                } catch (NumberFormatException ex) {
                    // keep the previous value
                }
                if (isPositive(compareLong(current, 0L))) {
                    MapConfig.sleepMillis = current;
                    Settings.putString("nmSleep", String.valueOf(MapConfig.sleepMillis));
                }
                GameUI.showMenu();
                break;
            case 999:
                GameUI.showMenu();
                break;
            case 101:
                GameUI.pending = null;
                if (isNonZero(Settings.getInt("indLanguage"))) {
                    Lang.language = config[2];
                    Settings.putInt("indLanguage", config[2]);
                    Lang.loadLanguage();
                    Settings.save();
                }

                GameUI.clearCache();
                GameUI.menu.refresh();
                break;
            default:
                break;
        }
    }

    private static boolean isNonZero(int number) {
        return number != 0;
    }

    private static boolean isPositive(int number) {
        return number > 0;
    }

    private static int[] config;
    private static void initConstants() {
        config = new int[3];
        // command id of the confirm button, handled by case 94
        config[0] = 94;
        config[1] = 1;
        // default language index
        config[2] = 0;
    }

    private static int compareLong(long a, long b) {
        // Returns -1, 0 or 1, so compareLong(250, 0) gives 1, which isPositive accepts.
        return a < b ? -1 : a == b ? 0 : 1;
    }


    public static void clears() {
        // After this, getInstance returns null and cases 93 and 101 have no config until
        // cinitclone runs again.
        Snowfall = null;
        config = null;
    }
}
