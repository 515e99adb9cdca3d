/*
 * Holds one shared handler that reacts to integer event codes from the game screen. Code 93 opens
 * a text prompt prefilled with GameConfig.sleepTime, and code 94 reads the prompt back and saves
 * the value. Code 100 clears the screen, stops the worker and ends the midlet. Code 101 drops the
 * loaded scene, resets a nonzero saved language index to the default, and resumes. The static
 * block fills the table before it builds the instance, and clears empties both statics.
 */
package app.game;

import app.codec2.LoadRequest;

public final class GameMidlet extends Object implements ByteTransform {
    private static GameMidlet dispatch;
    // [0] id of the "set" command, [1] input mode of the dialog, [2] default language index
    private static int[] compareLongs2;

    static {
        Static.regClass(7);
        cinitclone();
    }

    public static void cinitclone() {
        initValues();
        dispatch = new GameMidlet();
    }

    public static GameMidlet getDispatch() {
        return dispatch;
    }

    public static void load(String resPath, LoadRequest req) {
        // The cache starts loading first and only then becomes the current scene.
        GameScreen.sceneCache.startLoad(resPath, null, req, null);
        GameScreen.loadedScene = GameScreen.sceneCache;
    }

    public static LoadRequest create(String layoutPath, int mask) {
        return new LoadRequest(layoutPath, dispatch, mask, null);
    }

    void reset() {
    }

    public final void handleEvent(int event, Object source) {
        switch (event) {
            case 93:
                // The confirm command is built with compareLongs2[0], which is 94, the same code
                // as the case below.
                GameScreen.display.setLabel("Tốc độ next map (millisecond)", new LoadRequest("Đặt", this, compareLongs2[0], null), compareLongs2[1]);
                GameScreen.display.text.setValue(String.valueOf(GameConfig.sleepTime));
                return;
            case 94: {
                long sleepTime = GameConfig.sleepTime;
                try {
                    sleepTime = Long.parseLong(GameScreen.display.text.getValue());
                } catch (NumberFormatException e) {
                    // invalid input keeps the current value
                }
                // compareLongs gives 1 only when a > b, so only values above zero are stored.
                // Input "0" or "-5" changes nothing, and input "abc" falls back to the current
                // value.
                if (isPositive(compareLongs(sleepTime, 0L))) {
                    GameConfig.sleepTime = sleepTime;
                    Settings.putString("nmSleep", String.valueOf(GameConfig.sleepTime));
                }
                GameScreen.refresh();
                return;
            }
            case 100:
                GameScreen.refresh();
                Renderer.getInstance().clearScreen();
                GameScreen.worker.stop();
                Main.log(String.valueOf(source));
                Main.midlet.notifyDestroyed();
                return;
            case 101:
                GameScreen.loadedScene = null;
                // A stored index of 2 is replaced by compareLongs2[2], which is 0. A stored 0
                // skips the reload.
                if (isNonZero(Settings.getInt("indLanguage"))) {
                    Language.index = compareLongs2[2];
                    Settings.putInt("indLanguage", compareLongs2[2]);
                    Language.reload();
                    Settings.flush();
                }
                GameScreen.resume();
                GameScreen.canvas.repaint();
                return;
            case 999:
                GameScreen.refresh();
                break;
            default:
                break;
        }
    }

    private static void initValues() {
        compareLongs2 = new int[3];
        compareLongs2[0] = 94;
        compareLongs2[1] = 1;
        compareLongs2[2] = 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static int compareLongs(long a, long b) {
        if (a < b) {
            return -1;
        }
        return a == b ? 0 : 1;
    }

    /**
     * After this, getDispatch returns null, and create passes null, until cinitclone runs again.
     */
    public static void clears() {
        dispatch = null;
        compareLongs2 = null;
    }
}
