/*
 * Singleton that turns numeric command ids into game actions. The static block builds the shared
 * configIds table and the instance. handleMessage then branches on the id. Id 93 opens an input
 * dialog for the next-map delay, and 94 reads and saves that delay. Id 100 shuts the app down
 * after forwarding data, 101 resets the language and reopens the start screen, and 999 closes the
 * dialog.
 */
package app.net5;

public final class GameMidlet
        implements FrameListener {

    private static GameMidlet instance;

    void onStart() {
    }

    public static GameMidlet getInstance() {
        return instance;
    }

    public final void handleMessage(int cmd, Object data) {
        switch (cmd) {
            case 93:
                // The confirm button carries configIds[0], which is 94, so pressing it returns
                // here as case 94.
                game.inputDialog.open("Tốc độ next map (millisecond)", new LoadRequest("Đặt", this, configIds[0], null), configIds[1]);
                game.inputDialog.textField.setText(String.valueOf(constants2.nextMapSleep));
                break;
            case 94: {
                long value = constants2.nextMapSleep;
                try {
                    value = Long.parseLong(game.inputDialog.textField.getText());
                } catch (NumberFormatException e) {
                    // invalid input keeps the current delay
                }
                // Text that fails to parse keeps the current delay, which is then saved again.
                // Zero or negative input is ignored, while "500" is stored as "nmSleep".
                if (value > 0) {
                    constants2.nextMapSleep = value;
                    Storage.putString("nmSleep", String.valueOf(constants2.nextMapSleep));
                }
                game.closeDialog();
            }
            break;
            case 100:
                game.closeDialog();
                // Stops the engine and frees the screen before the data string goes to
                // AppMain.request and the midlet is destroyed.
                Engine.getInstance().stop();
                game.screen.release();
                AppMain.request(String.valueOf(data));
                AppMain.midlet.notifyDestroyed();
                break;
            case 101:
                game.currentDialog = null;
                // The stored index is compared with 0, and configIds[2] (0 as initialised) is
                // written.
                if (Storage.getInt("indLanguage") != 0) {
                    Language.index = configIds[2];
                    Storage.putInt("indLanguage", configIds[2]);
                    Language.load();
                    Storage.save();
                }
                game.refresh();
                game.startScreen.open();
                break;
            case 999:
                game.closeDialog();
                break;
            default:
                break;
        }
    }

    private static int[] configIds;

    private static void initConfigIds() {
        configIds = new int[3];
        // command id sent by the confirm button of the delay dialog
        configIds[0] = 94;
        configIds[1] = 1;
        // default language index
        configIds[2] = 0;
    }

    public static void bindCommand(String title, final LoadRequest listener) {
        game.instance.show(title, null, listener, null);
        game.currentDialog = game.instance;
    }

    /**
     * After this, createCommand builds requests with a null listener until cinitclone runs again.
     */
    public static void clears() {
        instance = null;
        configIds = null;
    }

    public static LoadRequest createCommand(String Caption, int type) {
        LoadRequest l;
        switch (type) {
            // Every type takes this branch, so the command id is the type itself.
            default:
                l = new LoadRequest(Caption, instance, type, null);
                break;
        }

        return l;
    }

    static {
        Static.regClass(7);
        cinitclone();
    }

    public static void cinitclone() {
        // configIds is filled before the instance is made, which restores the state that clears
        // removed.
        initConfigIds();
        instance = new GameMidlet();
    }

}
