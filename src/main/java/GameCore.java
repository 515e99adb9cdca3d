/**
 * Takes the action of a button that has no listener of its own: it
 * closes the open dialog, and the current screen handles the action when it listens for actions.
 */
public final class GameCore implements FrameListener {
    private static final GameCore instance = new GameCore();

    public static GameCore getInstance() {
        return instance;
    }

    public void onEvent(int id, Object arg) {
        Engine.closeDialog();
        if (Engine.currentScreen instanceof FrameListener) {
            ((FrameListener) Engine.currentScreen).onEvent(id, arg);
        }
    }
}
