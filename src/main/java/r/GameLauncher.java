/*
 * Routes soft-key commands for a screen and draws its bottom command bar. start makes an instance
 * Engine.currentScreen. updateAll fires the center, left or right command when its key flag is set
 * or when isReady sees a tap in that slot's bottom-edge area. render draws the background, an
 * optional session rate line and the three command labels. The static width, height and
 * highlighted-slot fields are shared by isReady and updateAll, and all derive from constants27,
 * which initConstants fills before applyConfig reads it.
 */
package r;

import javax.microedition.lcdui.Canvas;

public class GameLauncher {

    /**
     * The left-slot command; secondaryLoad is the center slot and tertiaryLoad the right, matching
     * the order render passes them to drawCommands.
     */
    public LoadRequest primaryLoad;
    public LoadRequest secondaryLoad;
    public LoadRequest tertiaryLoad;

    public static int frameCount;
    /**
     * Width of each soft-key hit area: constants27[1] (70) times Painter.scale.
     */
    public static int FullScreenApp;
    /**
     * Height of the soft-key hit areas; 22 after applyConfig, then 26 or 24 once checkState runs.
     */
    public static int ExecutionContext;
    /**
     * Index of the slot under the pointer: -1 for none, 0 left, 1 center, 2 right.
     */
    public static int startTime;

    /**
     * Fixed table filled by initConstants; every other method indexes it, so it must be built
     * first.
     */
    private static int[] constants27;

    static {
        Static.regClass(22);
        cinitclone();
    }

    /**
     * Order matters: applyConfig reads constants27, so initConstants must run first; this also
     * rebuilds everything after clears.
     */
    public static void cinitclone() {

        initConstants();
        applyConfig();
    }

    private static void applyConfig() {
        // Adds 8 (constants27[0]) to the value TaskBase reports.
        frameCount = TaskBase.getValue() + constants27[0];
        FullScreenApp = constants27[1] * Painter.scale;
        ExecutionContext = constants27[2];
        startTime = constants27[3];
    }

    public void start() {

        Engine.resetInput();
        Engine.clearKeys();

        // Stops the previous screen before replacing it, so only one screen stays current.
        if (isNotNull(Engine.currentScreen)) {
            Engine.currentScreen.stop();
        }

        // After taking over as current, full-screen mode is turned on, since constants27[4] is 1.
        Engine.currentScreen = this;

        ((Canvas) Application.canvas)
                .setFullScreenMode(constants27[4] != 0);
    }

    public void stop() {

    }

    public static void checkState() {

        // Touch mode gets a taller tap area: 26 rather than 24.
        if (isNonZero(Engine.touchMode ? 1 : 0)) {
            ExecutionContext = constants27[5];
        } else {
            ExecutionContext = constants27[6];
        }
    }

    public void onTick(int ticks) {

    }

    public void onPause() {

    }

    public void updateAll() {

        // Center slot. It fires on its key flag or a tap; the tap test checks
        // Engine.currentScreen's command, while the action runs this instance's.
        if (!isZero(Engine.keys[constants27[7]] ? 1 : 0)
                || isNonZero(isReady(Engine.currentScreen.secondaryLoad) ? 1 : 0)) {

            // Clearing the key flag (constants27[8] is 0, so false), resetting the highlight to -1
            // and dropping pointerReleased consumes the input, so the same press or tap cannot
            // fire again on the next call.
            Engine.keys[constants27[7]] = constants27[8] != 0;

            startTime = constants27[3];
            Engine.pointerReleased = constants27[8] != 0;

            // While a dialog is visible, its command for this slot runs instead of the screen's
            // own.
            if (isNonZero(Dialog.getInstance().visible ? 1 : 0)) {
                if (isNotNull(Dialog.getInstance().centerCommand)) {
                    Dialog.getInstance().centerCommand.onUpdate();
                }
            } else if (isNotNull(secondaryLoad)) {
                secondaryLoad.onUpdate();
            }
        }

        // Left slot, handled the same way as the center slot.
        if (!isZero(Engine.keys[constants27[9]] ? 1 : 0)
                || isNonZero(isReady(Engine.currentScreen.primaryLoad) ? 1 : 0)) {

            Engine.keys[constants27[9]] = constants27[8] != 0;

            startTime = constants27[3];
            Engine.pointerReleased = constants27[8] != 0;

            if (isNonZero(Dialog.getInstance().visible ? 1 : 0)) {
                if (isNotNull(Dialog.getInstance().leftCommand)) {
                    Dialog.getInstance().leftCommand.onUpdate();
                }
            } else if (isNotNull(primaryLoad)) {
                primaryLoad.onUpdate();
            }
        }

        // Right slot, handled the same way as the other two.
        if (!isZero(Engine.keys[constants27[10]] ? 1 : 0)
                || isNonZero(isReady(Engine.currentScreen.tertiaryLoad) ? 1 : 0)) {

            Engine.keys[constants27[10]] = constants27[8] != 0;

            startTime = constants27[3];
            Engine.pointerReleased = constants27[8] != 0;

            if (isNonZero(Dialog.getInstance().visible ? 1 : 0)) {
                if (isNotNull(Dialog.getInstance().rightCommand)) {
                    Dialog.getInstance().rightCommand.onUpdate();
                    return;
                }
            } else if (isNotNull(tertiaryLoad)) {
                tertiaryLoad.onUpdate();
            }
        }
    }

    // True when the command was tapped inside its soft-key area at the bottom of the screen.
    public static boolean isReady(LoadRequest req) {

        // A null command is never ready.
        if (isNull(req)) {
            return constants27[8] != 0;
        }

        // When both flags are set, the command answers for itself through reset().
        if (isNonZero(req.flagA) && isNonZero(req.flagC)) {
            return req.reset();
        }

        // With a command bar, the three fixed areas are tested against the bar's commands. Any
        // area under the pointer moves the highlight, even when no tap has completed.
        if (isNotNull(Engine.commandBar)) {

            // Worked example: screenWidth 240, scale 1 gives width 70, so the center area starts
            // at x (240-70)>>1 = 85. It begins 5 pixels above the bar height and is 10 pixels
            // taller, so with height 24 it spans 34 rows.
            if (isNotNull(Engine.commandBar.centerCommand)
                    && isNonZero(Engine.isPointerIn(Engine.screenWidth - FullScreenApp >> constants27[4],
                            Engine.screenHeight - ExecutionContext - constants27[7],
                            FullScreenApp,
                            ExecutionContext + constants27[11]) ? 1 : 0)) {

                startTime = constants27[4];

                if (isSame(req, Engine.commandBar.centerCommand)
                        && isNonZero(Engine.pointerPressed ? 1 : 0)
                        && isNonZero(Engine.pointerReleased ? 1 : 0)) {
                    return constants27[4] != 0;
                }
            }

            if (isNotNull(Engine.commandBar.leftCommand)
                    && isNonZero(Engine.isPointerIn(constants27[8],
                            Engine.screenHeight - ExecutionContext - constants27[7],
                            FullScreenApp,
                            ExecutionContext + constants27[11]) ? 1 : 0)) {

                startTime = constants27[8];

                // A hit counts only when the pointer was both pressed and released.
                if (isSame(req, Engine.commandBar.leftCommand)
                        && isNonZero(Engine.pointerPressed ? 1 : 0)
                        && isNonZero(Engine.pointerReleased ? 1 : 0)) {
                    return constants27[4] != 0;
                }
            }

            if (isNotNull(Engine.commandBar.rightCommand)
                    && isNonZero(Engine.isPointerIn(Engine.screenWidth - FullScreenApp,
                            Engine.screenHeight - ExecutionContext - constants27[7],
                            FullScreenApp,
                            ExecutionContext + constants27[11]) ? 1 : 0)) {

                startTime = constants27[12];

                // The right area also accepts the visible dialog's right command.
                if ((!isNotSame(req, Engine.commandBar.rightCommand)
                        || isSame(req, Dialog.getInstance().rightCommand))
                        && isNonZero(Engine.pointerPressed ? 1 : 0)
                        && isNonZero(Engine.pointerReleased ? 1 : 0)) {
                    return constants27[4] != 0;
                }
            }
        } else {

            // Without a command bar, the current screen's own commands are tested. The center area
            // also accepts any command while an Alert is shown.
            if (isSame(req, Engine.currentScreen.primaryLoad)
                    && isNonZero(Engine.isPointerIn(constants27[8],
                            Engine.screenHeight - ExecutionContext - constants27[7],
                            FullScreenApp,
                            ExecutionContext + constants27[11]) ? 1 : 0)) {

                startTime = constants27[8];

                if (isNonZero(Engine.pointerPressed ? 1 : 0)
                        && isNonZero(Engine.pointerReleased ? 1 : 0)) {
                    return constants27[4] != 0;
                }
            }

            if (isSame(req, Engine.currentScreen.tertiaryLoad)
                    && isNonZero(Engine.isPointerIn(Engine.screenWidth - FullScreenApp,
                            Engine.screenHeight - ExecutionContext - constants27[7],
                            FullScreenApp,
                            ExecutionContext + constants27[11]) ? 1 : 0)) {

                startTime = constants27[12];

                if (isNonZero(Engine.pointerPressed ? 1 : 0)
                        && isNonZero(Engine.pointerReleased ? 1 : 0)) {
                    return constants27[4] != 0;
                }
            }

            if ((!isNotSame(req, Engine.currentScreen.secondaryLoad)
                    || isNotNull(Alert.current))
                    && isNonZero(Engine.isPointerIn(Engine.screenWidth - FullScreenApp >> constants27[4],
                            Engine.screenHeight - ExecutionContext - constants27[7],
                            FullScreenApp,
                            ExecutionContext + constants27[11]) ? 1 : 0)) {

                startTime = constants27[4];

                if (isNonZero(Engine.pointerPressed ? 1 : 0)
                        && isNonZero(Engine.pointerReleased ? 1 : 0)) {
                    return constants27[4] != 0;
                }
            }
        }

        // No area matched with a completed tap.
        return constants27[8] != 0;
    }

    public void render(Painter painter) {

        painter.drawTile(-painter.getX(),
                -painter.getY());

        // Covers the full screen width and one row beyond its height.
        painter.fill(constants27[8],
                constants27[8], Engine.screenWidth, Engine.screenHeight + constants27[4]);

        ScreenRenderer.drawBackground(painter);

        // Drawn only on a GameScreen while a stats session is active.
        if (isNonZero(Engine.currentScreen instanceof GameScreen ? 1 : 0)
                && isNotNull(StatsSession.active)) {
            // Gain since the session started, shown as a rate per hour.
            int gained = Stats.getInstance().total - StatsSession.active.startTotal;
            // The seconds > 0 check avoids division by zero in the first second. The multiply is
            // done in long before the division, so rates under one per second are kept.
            int seconds = (int) ((System.currentTimeMillis() - StatsSession.active.startTime) / 1000L);
            // Example: gained 50 over 120 seconds gives 50*3600/120 = 1500, drawn as "1500/h ,50/"
            // plus the formatted duration, at x 5 and y 195.
            TaskBase.font.drawString(painter,
                    new StringBuffer(String.valueOf(seconds > 0 ? (int) ((long) gained * constants27[13] / seconds) : 0))
                            .append("/h").append(" ,").append(gained).append("/")
                            .append(TimeFormat.formatDuration(seconds))
                            .toString(), constants27[7], constants27[14], constants27[8],
                    TaskBase.textStyle);
        }

        // An alert takes priority over a dialog, and the dialog over the screen's own commands.
        // The screen's commands are drawn only when there is no command bar and the overlay is
        // inactive.
        if (isNotNull(Alert.current)) {
            ScreenRenderer.drawCommands(painter, null, Alert.current.command, null);
        } else if (isNonZero(Dialog.getInstance().visible ? 1 : 0)) {
            ScreenRenderer.drawCommands(painter, Dialog.getInstance().leftCommand,
                    Dialog.getInstance().centerCommand, Dialog.getInstance().rightCommand);
        } else if (isNull(Engine.commandBar)
                && isZero(Engine.overlay.active ? 1 : 0)) {
            ScreenRenderer.drawCommands(painter, primaryLoad, secondaryLoad, tertiaryLoad);
        }
    }

    /**
     * Worked values: entry 1 is 70, entry 2 is 22, entries 5 and 6 are 26 and 24, entry 7 is 5,
     * entry 11 is 10 and entry 13 is 3600.
     */
    private static void initConstants() {
        constants27 = new int[15];
        constants27[0] = (1 << 3);
        constants27[1] = (140 ^ 157 ^ (116 ^ 109) << 1) << 1;
        constants27[2] = (184 ^ 179) << 1;
        constants27[3] = -1;
        constants27[4] = 1;
        constants27[5] = (37 + 54 - 15 + 87 ^ (116 ^ 35) << 1) << 1;
        constants27[6] = (3 << 3);
        constants27[7] = 34 ^ 39;
        constants27[8] = (123 ^ 24) & ~(210 ^ 177);
        constants27[9] = (3 << 2);
        constants27[10] = 33 ^ 44;
        constants27[11] = (154 ^ 159) << 1;
        constants27[12] = (1 << 1);
        constants27[13] = 121 + 36 - 74 + 80 + ((19 ^ 60) << 2) - (195 + 254 - 359 + 201) + (67 + 16 - -64 + 18) << 4;
        constants27[14] = 175 + 101 - 205 + 124;
    }

    /**
     * Small reference and zero tests used by the conditions above.
     */
    private static boolean isNotSame(Object obj1, Object obj2) {
        return obj1 != obj2;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isSame(Object obj1, Object obj2) {
        return obj1 == obj2;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Zeroes the statics and drops the table; any method that indexes constants27 then throws
     * NullPointerException until cinitclone runs again.
     */
    public  static void clears(){
        frameCount=0;

        FullScreenApp=0;

        ExecutionContext=0;

        startTime=0;

        constants27=null;
    }
}
