/**
 * The main screen that the start-up gate opens once a language is chosen: its left soft key opens
 * the options menu.
 */
public final class MainScreen extends FullScreenApp implements FrameListener {
    private static final MainScreen instance = new MainScreen();

    public static MainScreen me() {
        return instance;
    }

    public void start() {
        leftKey = new LoadRequest(Texts.menuLabel, this, 1, null);
        middleKey = new LoadRequest(Texts.loginLabel, this, 2, null);
        rightKey = null;
        super.start();
    }

    /**
     * The menu soft key (here and on the game screen) opens the options, afresh: not the auto list
     * left by a Back; the middle one logs in with the account of the settings ("user",
     * "password"); a "back" from another screen returns here.
     */
    public void onEvent(int id, Object arg) {
        if (id == 1) {
            Engine.menu.refresh();
            Engine.menu.show();
        } else if (id == 2) {
            GameClient.getInstance().login(GameClient.setting("user"), GameClient.setting("password"), "");
        } else {
            start();
        }
    }

    public void paint(Painter painter) {
        painter.setColor(0x102040);
        painter.fillRect(0, 0, Engine.screenWidth, Engine.screenHeight);
        super.paint(painter);
    }
}
