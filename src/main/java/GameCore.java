/**
 * Takes the action of a button that has no listener of its own (written from its callers): the
 * current screen handles it when it listens for actions.
 */
public final class GameCore implements FrameListener {
    private static final GameCore instance = new GameCore();

    public static GameCore getInstance() {
        return instance;
    }

    public void onEvent(int id, Object arg) {
        // 8882: the input dialog's left soft key, which closes it.
        if (id == 8882) {
            Engine.closeDialog();
            return;
        }
        if (Engine.currentScreen instanceof FrameListener) {
            ((FrameListener) Engine.currentScreen).onEvent(id, arg);
        }
    }
}
