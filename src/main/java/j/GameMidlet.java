/*
 * Routes dialog commands through one notify callback keyed by integer action ids. The shared
 * instance is the listener placed in each LoadRequest built here, so a dialog's chosen action
 * comes back to notify. Command 93 opens an input dialog whose "set" request carries id 94, which
 * reads and saves the next-map delay; other ids exit the app, reset the language or close the
 * dialog.
 */
package j;

public final class GameMidlet implements FrameListener {

    private static GameMidlet instance;
    // action id of the "set" command, input dialog type and default language index
    private static int[] values;

    static {
        Static.regClass(7);
        cinitclone();
    }

    public static void cinitclone() {
        initValues();
        instance = new GameMidlet();
    }

    public static GameMidlet getInstance() {
        return instance;
    }

    public static void load(String resName, LoadRequest msg) {
        GameCanvas.messageDialog.open(resName, null, msg, null);
        GameCanvas.currentDialog = GameCanvas.messageDialog;
    }

    public static LoadRequest createRequest(String payload, int fun) {
        return new LoadRequest(payload, instance, fun, null);
    }

    void onReset() {
    }

    public final void notify(int cmd, Object obj) {
        switch (cmd) {
            case 93:
                // values[0] is 94, so pressing the set button calls back into case 94 below.
                GameCanvas.inputDialog.show("Tốc độ next map (millisecond)", new LoadRequest("Đặt", this, values[0], null), values[1]);
                GameCanvas.inputDialog.textField.setText(String.valueOf(Settings.nextMapDelay));
                break;
            case 94:
                long l = Settings.nextMapDelay;
                try {
                    // Non-numeric text throws and leaves l at the current delay; zero or negative
                    // input such as "-5" is skipped, so only a positive delay is stored under
                    // "nmSleep".
                    l = Long.parseLong(GameCanvas.inputDialog.textField.getText());
                } catch (NumberFormatException ex) {
                    // invalid input keeps the current delay
                }
                if (l > 0L) {
                    Settings.nextMapDelay = l;
                    Rms.saveString("nmSleep", String.valueOf(Settings.nextMapDelay));
                }
                GameCanvas.closeDialog();
                break;
            case 100:
                GameCanvas.closeDialog();
                Session.getInstance().close();
                GameCanvas.instance.stopAll();
                AppMidlet.showMessage(String.valueOf(obj));
                AppMidlet.instance.notifyDestroyed();
                break;
            case 101:
                GameCanvas.currentDialog = null;
                // Only a nonzero stored index is changed; values[2] is 0, so this switches to
                // language 0 and reloads texts and stored data.
                if (Rms.loadInt("indLanguage") != 0) {
                    Language.index = values[2];
                    Rms.saveInt("indLanguage", values[2]);
                    Language.load();
                    Rms.reload();
                }
                GameCanvas.refresh();
                GameCanvas.mainScreen.activate();
                break;
            case 999:
                GameCanvas.closeDialog();
                break;
            default:
                break;
        }
    }

    private static void initValues() {
        values = new int[3];
        values[0] = 94;
        values[1] = 1;
        values[2] = 0;
    }

    /**
     * Afterwards getInstance returns null until cinitclone runs again.
     */
    public static void clears() {
        instance = null;
        values = null;
    }
}
