/*
 * Keeps one shared handler that reacts to numbered dialog messages: it resets the language and
 * restarts the main screen, shuts the app down, closes a dialog, or prompts for the next-map delay
 * and saves it. The static initializer builds the shared instance and its small table of int
 * settings, cinitclone rebuilds them and clears drops them. wrap makes requests that route back to
 * the shared instance, and load shows such a request in the message dialog.
 */
package app.net9;

public final class GameSettings implements FrameListener {
    private static GameSettings instance;
    private static int[] defaults;
    
    static {
    	Static.regClass(7);
        // The settings table is filled before the instance is created, so every message the
        // instance handles can read it.
        cinitclone();
    }
    
    public static void cinitclone() {
        initDefaults();
        instance = new GameSettings();
    }
    
    public static GameSettings getInstance() {
        return instance;
    }
    
    public static void load(final String s, final LoadRequest set) {
        SpriteFrame.messageDialog.showMessage(s, null, set, null);
        SpriteFrame.currentDialog = SpriteFrame.messageDialog;
    }
    
    public static LoadRequest wrap(final String s, final int set) {
        // The request carries the message number set, and the shared instance receives it. After
        // clears that instance is null.
        return new LoadRequest(s, GameSettings.instance, set, null);
    }
    
    void onTick() {
    }
    
    @Override
    public final void handleMessage(final int n, final Object obj) {
        switch (n) {
            case 101: {
                SpriteFrame.currentDialog = null;
                // The language is reset, saved and reloaded only when the stored index is
                // non-zero; otherwise this step is skipped.
                if (Rms.loadInt("indLanguage") != 0) {
                    Language.index = GameSettings.defaults[2];
                    Rms.saveInt("indLanguage", GameSettings.defaults[2]);
                    Language.load();
                    Rms.flush();
                }
                SpriteFrame.reset();
                SpriteFrame.mainScreen.start();
                return;
            }
            case 100: {
                SpriteFrame.endDialog();
                // Teardown runs in order: dialog, controller, session, exit hook, then the midlet.
                // String.valueOf turns a null obj into "null".
                Controller.current().shutdown();
                SpriteFrame.session.close();
                Main.onExit(String.valueOf(obj));
                Main.midlet.notifyDestroyed();
                return;
            }
            case 999: {
                SpriteFrame.endDialog();
                break;
            }
            case 94: {
                // Starting from the current delay means unparsable text keeps it. Zero or negative
                // numbers such as "-5" parse but fail the check below, so nothing is saved.
                long value = NextMap.sleepTime;
                try {
                    value = Long.parseLong(SpriteFrame.inputDialog.textField.getText());
                }
                catch (NumberFormatException ex) {
                    // invalid input keeps the current value
                }
                if (value > 0L) {
                    NextMap.sleepTime = value;
                    Rms.saveString("nmSleep", String.valueOf(NextMap.sleepTime));
                }
                SpriteFrame.endDialog();
                return;
            }
            case 93: {
                // asks for the delay; the "set" command is handled as message 94
                SpriteFrame.inputDialog.show("T\u1ed1c \u0111\u1ed9 next map (millisecond)", new LoadRequest("\u0110\u1eb7t", this, GameSettings.defaults[0], null), GameSettings.defaults[1]);
                // The field is pre-filled with the current delay.
                SpriteFrame.inputDialog.textField.setText(String.valueOf(NextMap.sleepTime));
                return;
            }
            default: {
                break;
            }
        }
    }
    
    private static void initDefaults() {
        GameSettings.defaults = new int[3];
        GameSettings.defaults[0] = (0x76 ^ 0x59) << 1;
        GameSettings.defaults[1] = 1;
        GameSettings.defaults[2] = ((0xD7 ^ 0xC0) << (1 << 1) ^ (0xD5 ^ 0x80)) << 1 & ((0x6C ^ 0x9 ^ (0x92 ^ 0x89) << (1 << 1)) << 1 ^ -1);
    }
	/**
	 * cinitclone must run again before getInstance, wrap or handleMessage are used.
	 */
	public static void clears() {
		instance = null;
		defaults = null;
	}
}
