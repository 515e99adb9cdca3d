/*
 * Keeps one shared instance that serves as the listener for load requests and menu actions, built
 * by the static initializer together with a table of three codes. onEvent dispatches on the event
 * number: 100 resets the screen, items and menu, shows a message and ends the midlet; 93 opens a
 * form to edit the next-map delay; 94 reads that form back and saves it; 101 may reset the
 * language; 999 refreshes. clears drops both statics.
 */
package m;

public final class GameMidlet implements FrameListener {

    private static GameMidlet snowScene;
    private static int[] codes;

    static {
        Static.regClass(7);
        cinitclone();
    }

    /**
     * Builds the codes before the instance, and clears() undoes both.
     */
    public static void cinitclone() {
        GameMidlet.initCodes();
        GameMidlet.snowScene = new GameMidlet();
    }

    public static GameMidlet getSnowScene() {
        return snowScene;
    }

    /**
     * Loads through GameScreen.loadingScene, then records that same scene as the loaded one.
     */
    public static void loadScene(final String header, final LoadRequest loadRequest) {
        GameScreen.loadingScene.load(header, null, loadRequest, null);
        GameScreen.loadedScene = GameScreen.loadingScene;
    }

    /**
     * The request's listener is the shared instance, which is null after clears() until cinitclone
     * runs again.
     */
    public static LoadRequest createRequest(final String path, final int delay) {
        return new LoadRequest(path, snowScene, delay, null);
    }

    void onFrame() {
    }

    public final void onEvent(final int n, final Object o) {
        switch (n) {
            case 100: {
                GameScreen.refresh();
                ItemList.getInstance().clearItems();
                GameScreen.menu.reset();
                MainMidlet.showMessage(String.valueOf(o));
                MainMidlet.instance.notifyDestroyed();
                break;
            }
            case 93: {
                // The button's request routes back to this listener with codes[0] as its value,
                // and the input is then prefilled with the current delay.
                GameScreen.form.addSetting("Tốc độ next map (millisecond)", new LoadRequest("Đặt", this, GameMidlet.codes[0], null), GameMidlet.codes[1]);
                GameScreen.form.input.setText(String.valueOf(Settings.nextMapDelay));
                break;
            }
            case 94: {
                long delay = Settings.nextMapDelay;
                try {
                    // Non-numeric text leaves delay at its current value, so a positive existing
                    // delay is simply saved again.
                    delay = Long.parseLong(GameScreen.form.input.getText());
                } catch (NumberFormatException ex) {
                    // not a number: the current delay is kept
                }
                // Zero and negative values are dropped: input -5 compares as -1, so neither
                // Settings nor the "nmSleep" pref changes.
                if (isPositive(compareLongs(delay, 0L))) {
                    Settings.nextMapDelay = delay;
                    Prefs.putString("nmSleep", String.valueOf(Settings.nextMapDelay));
                }
                GameScreen.refresh();
                break;
            }
            case 101: {
                GameScreen.loadedScene = null;
                // The language is rewritten only when the stored index is nonzero; a stored 0 goes
                // straight to clearing items.
                if (isNonZero(Prefs.getInt("indLanguage"))) {
                    Language.index = GameMidlet.codes[2];
                    Prefs.putInt("indLanguage", GameMidlet.codes[2]);
                    Language.save();
                    Prefs.flush();
                }
                GameScreen.clearItems();
                GameScreen.canvas.refresh();
                break;
            }
            case 999: {
                GameScreen.refresh();
                break;
            }
        }
    }

    private static void initCodes() {
        (GameMidlet.codes = new int[3])[0] = (0x59 ^ 0x76) << " ".length();
        GameMidlet.codes[1] = " ".length();
        GameMidlet.codes[2] = ((((0xC0 ^ 0xD7) << (" ".length() << " ".length())) ^ (0x80 ^ 0xD5)) << " ".length() & (((0x9 ^ 0x6C) ^ ((0x89 ^ 0x92) << (" ".length() << " ".length()))) << " ".length() ^ -" ".length()));
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static int compareLongs(final long n, final long n2) {
        // Returns -1, 0 or 1; for example, (300, 0) gives 1.
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    public static void clears() {
        GameMidlet.snowScene = null;
        GameMidlet.codes = null;
    }
}
