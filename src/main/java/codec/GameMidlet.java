package codec;

public final class GameMidlet implements FrameListener {
    private static GameMidlet enabled;
    // [0] action id of the delay command, [1] passed to the input dialog, [2] language index
    private static int[] config;

    static {
        Static.regClass(7);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
        enabled = new GameMidlet();
    }

    public static GameMidlet getInstance() {
        return enabled;
    }

    public static void showAlert(String string, LoadRequest request) {
        GameScreen.alertDialog.show(string, null, request, null);
        GameScreen.currentDialog = GameScreen.alertDialog;
    }

    public static LoadRequest newRequest(String string, int n) {
        return new LoadRequest(string, enabled, n, null);
    }

    void close() {
    }

    public final void perform(int n, Object object) {
        switch (n) {
            case 100: {
                GameScreen.closeDialog();
                Session.getInstance().close();
                GameScreen.connection.close();
                Main.onExit(String.valueOf(object));
                Main.midlet.notifyDestroyed();
                return;
            }
            case 93: {
                GameScreen.inputDialog.show("Tốc độ next map (millisecond)", new LoadRequest("Đặt", this, config[0], null), config[1]);
                GameScreen.inputDialog.textField.setText(String.valueOf(AutoConfig.nextMapDelay));
                return;
            }
            case 94: {
                long l = AutoConfig.nextMapDelay;
                try {
                    l = Long.parseLong(GameScreen.inputDialog.textField.getText());
                } catch (NumberFormatException ignored) {
                    // keep the current delay when the input is not a number
                }
                if (l > 0) {
                    AutoConfig.nextMapDelay = l;
                    Storage.putString("nmSleep", String.valueOf(AutoConfig.nextMapDelay));
                }
                GameScreen.closeDialog();
                return;
            }
            case 101: {
                GameScreen.currentDialog = null;
                if (Storage.getInt("indLanguage") != 0) {
                    Language.index = config[2];
                    Storage.putInt("indLanguage", config[2]);
                    Language.load();
                    Storage.save();
                }
                GameScreen.reloadTexts();
                GameScreen.currentScreen.reloadTexts();
                return;
            }
            case 999: {
                GameScreen.closeDialog();
            }
        }
    }

    private static void initConstants() {
        GameMidlet.config = new int[6 >> 1];
        GameMidlet.config[0] = (0x76 ^ 0x59) << '\u0001';
        GameMidlet.config[1] = 1;
        GameMidlet.config[2] = ((192 ^ 0xD7) << (1 << 1) ^ (128 ^ 0xD5)) << '\u0001' & ((0x6C ^ 9 ^ (0x92 ^ 0x89) << (1 << 1)) << '\u0001' ^ -1);
    }

    public static void clears() {
        enabled = null;
        config = null;
    }
}
