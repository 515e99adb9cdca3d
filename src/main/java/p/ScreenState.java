/*
 * Base screen that holds three soft-key commands and runs them from key presses or taps on a
 * bottom bar. show() makes it Game.currentScreen after clearing input and calling onHide on the
 * outgoing screen. Each onUpdate checks the entries in Game.keys, and checkState's pointer hit
 * tests, for the left, center and right keys; it then dispatches the matching command, sending
 * left and right to the dialog when one is visible. checkState writes the key under the pointer
 * into the shared static pressedSoftKey. render resets the painter, draws the HUD and a rate
 * readout, then draws the bar for the prompt, the dialog or this screen, whichever is active.
 */
package p;

import javax.microedition.lcdui.Canvas;

/**
 * A screen with three soft-key commands (left, center, right).
 * Handles activating the screen, soft-key input by key or touch, and drawing the soft-key bar.
 */
public class ScreenState {

    /** Command on the left soft key. */
    public LoadRequest  leftCommand;

    /** Command on the center soft key. */
    public LoadRequest  centerCommand;

    /** Command on the right soft key. */
    public LoadRequest  rightCommand;

    /**
     * Static sizes are shared by all screens, set by initDefaults and zeroed by clears;
     * softKeyBarHeight follows the main font height and softKeyWidth scales with Painter.scale.
     */
    public static int softKeyBarHeight;
    public static int softKeyWidth;
    /**
     * initDefaults sets the default, and updateSoftKeyHeight replaces it with one of two table
     * heights.
     */
    public static int softKeyHeight;
    /** Index of the soft key under the pointer: 0 left, 1 center, 2 right, -1 none. */
    public static int pressedSoftKey;

    // ======================================================================
    //  show() — makes this screen the current one.
    // ======================================================================
    public void show() {
        // Input is cleared before the screen switch, so key or pointer state from the previous
        // screen is not carried into this one.
        Game.resetInput();
        Game.resetKeys();

        // Let the previous screen know it is being replaced
        if (isNotNull(Game.currentScreen)) {
            // onHide runs while Game.currentScreen still points at the old screen; calling show()
            // on the already-current screen calls its own onHide.
            Game.currentScreen.onHide();
        }

        // Full-screen mode on the canvas is reapplied from a table flag on every show().
        Game.currentScreen = this;

        ((Canvas) App.canvas).setFullScreenMode(constants27[4] != 0);
    }

    /**
     * Empty hook, called by show() on the screen being replaced; subclasses override it to react.
     */
    public void onHide() {
    }

    /**
     * Must be called again after Game.largeSoftKeys changes, because initDefaults sets
     * softKeyHeight from a third table entry.
     */
    public static void updateSoftKeyHeight() {
        if (isNonZero(Game.largeSoftKeys ? 1 : 0)) {
            softKeyHeight = constants27[5];
        } else {
            softKeyHeight = constants27[6];
        }
    }

    /**
     * Empty hook with no behavior here.
     */
    public void onInput(int a) {
    }

    /**
     * Empty hook with no behavior here.
     */
    public void onExit() {
    }

    // ======================================================================
    //  onUpdate() — runs the command of a soft key pressed by key or touch.
    // ======================================================================
    public void onUpdate() {
        // center soft key
        if (!isZero(Game.keys[constants27[7]] ? 1 : 0) || isNonZero(checkState(Game.currentScreen.centerCommand) ? 1 : 0)) {
            // The tap test uses Game.currentScreen's command, while dispatch uses this screen's
            // own centerCommand. The key entry, pressedSoftKey and pointerReleased are written
            // before dispatch, so the writes happen even if the command is null or switches
            // screens.
            Game.keys[constants27[7]] = constants27[8] != 0;
            pressedSoftKey = constants27[3];
            Game.pointerReleased = constants27[8] != 0;
            if (isNotNull(centerCommand)) {
                centerCommand.execute();
            }
        }

        // left soft key
        if (!isZero(Game.keys[constants27[9]] ? 1 : 0) || isNonZero(checkState(Game.currentScreen.leftCommand) ? 1 : 0)) {
            Game.keys[constants27[9]] = constants27[8] != 0;
            pressedSoftKey = constants27[3];
            Game.pointerReleased = constants27[8] != 0;
            // While the dialog is visible, the left key goes only to the dialog's left command;
            // when that is null nothing runs, and the screen's leftCommand is not used as a
            // fallback.
            if (isNonZero(Dialog.get().visible ? 1 : 0)) {
                if (isNotNull(Dialog.get().left)) {
                    Dialog.get().left.execute();
                }
            } else if (isNotNull(leftCommand)) {
                leftCommand.execute();
            }
        }

        // right soft key
        if (!isZero(Game.keys[constants27[10]] ? 1 : 0) || isNonZero(checkState(Game.currentScreen.rightCommand) ? 1 : 0)) {
            Game.keys[constants27[10]] = constants27[8] != 0;
            pressedSoftKey = constants27[3];
            Game.pointerReleased = constants27[8] != 0;
            // Same routing as the left key: the visible dialog takes the right key, otherwise this
            // screen's rightCommand runs.
            if (isNonZero(Dialog.get().visible ? 1 : 0)) {
                if (isNotNull(Dialog.get().right)) {
                    Dialog.get().right.execute();
                }
            } else if (isNotNull(rightCommand)) {
                rightCommand.execute();
            }
        }
    }

    // ======================================================================
    //  checkState — whether the command's soft key was tapped.
    // ======================================================================
    public static boolean checkState(LoadRequest command) {
        // A null command returns at once, without hit testing or changing pressedSoftKey.
        if (isNull(command)) {
            return (constants27[8] != 0);
        }
        // A command with its own size does its own hit test
        if (isNonZero(command.width) && isNonZero(command.height)) {
            // pressedSoftKey is left untouched on this path; a command with no size falls back to
            // the bar regions below.
            return command.isTapped();
        }
        // While a popup is open, its commands define the bar. Each of its non-null slots is hit
        // tested, and a hit sets pressedSoftKey even when the command does not match or the
        // pointer is still down.
        if (isNotNull(Game.popup)) {
            // Subtraction binds tighter than >>, so the shift applies to the whole difference.
            // With Game.width 240 and softKeyWidth 60, the value shifted is 180, not 240 - (60 >>
            // s).
            if (isNotNull(Game.popup.centerCommand)
                    && isNonZero(Game.hitTest(Game.width - softKeyWidth >> constants27[4], Game.height - softKeyHeight - constants27[7], softKeyWidth, softKeyHeight + constants27[11]) ? 1 : 0)) {
                pressedSoftKey = constants27[4];
                // A tap counts only when the command is the one in this slot and both
                // Game.pointerActive and Game.pointerReleased are set.
                if (isSame(command, Game.popup.centerCommand) && isNonZero(Game.pointerActive ? 1 : 0) && isNonZero(Game.pointerReleased ? 1 : 0)) {
                    return constants27[4] != 0;
                }
            }
            // The left region starts at a table x offset and shares the center region's row and
            // size.
            if (isNotNull(Game.popup.leftCommand)
                    && isNonZero(Game.hitTest(constants27[8], Game.height - softKeyHeight - constants27[7], softKeyWidth, softKeyHeight + constants27[11]) ? 1 : 0)) {
                pressedSoftKey = constants27[8];
                if (isSame(command, Game.popup.leftCommand) && isNonZero(Game.pointerActive ? 1 : 0) && isNonZero(Game.pointerReleased ? 1 : 0)) {
                    return constants27[4] != 0;
                }
            }
            // The right region is flush with the right edge: x = Game.width - softKeyWidth.
            if (isNotNull(Game.popup.rightCommand)
                    && isNonZero(Game.hitTest(Game.width - softKeyWidth, Game.height - softKeyHeight - constants27[7], softKeyWidth, softKeyHeight + constants27[11]) ? 1 : 0)) {
                pressedSoftKey = constants27[12];
                // !isNotSame is identity, so this slot accepts the popup's right command or the
                // dialog's right command.
                if ((!isNotSame(command, Game.popup.rightCommand) || isSame(command, Dialog.get().right))
                        && isNonZero(Game.pointerActive ? 1 : 0) && isNonZero(Game.pointerReleased ? 1 : 0)) {
                    return constants27[4] != 0;
                }
            }
        } else {
            // Without a popup, a region is tested only when the command sits in that slot of the
            // current screen. Slots are checked left, right, then center, so a command held in
            // several slots can move pressedSoftKey more than once.
            if (isSame(command, Game.currentScreen.leftCommand)
                    && isNonZero(Game.hitTest(constants27[8], Game.height - softKeyHeight - constants27[7], softKeyWidth, softKeyHeight + constants27[11]) ? 1 : 0)) {
                pressedSoftKey = constants27[8];
                if (isNonZero(Game.pointerActive ? 1 : 0) && isNonZero(Game.pointerReleased ? 1 : 0)) {
                    return constants27[4] != 0;
                }
            }
            if (isSame(command, Game.currentScreen.rightCommand)
                    && isNonZero(Game.hitTest(Game.width - softKeyWidth, Game.height - softKeyHeight - constants27[7], softKeyWidth, softKeyHeight + constants27[11]) ? 1 : 0)) {
                pressedSoftKey = constants27[12];
                if (isNonZero(Game.pointerActive ? 1 : 0) && isNonZero(Game.pointerReleased ? 1 : 0)) {
                    return constants27[4] != 0;
                }
            }
            // The center region also accepts any command while a Prompt is active, matching
            // render, which draws the prompt's command in the center slot.
            if ((!isNotSame(command, Game.currentScreen.centerCommand) || isNotNull(Prompt.current))
                    && isNonZero(Game.hitTest(Game.width - softKeyWidth >> constants27[4], Game.height - softKeyHeight - constants27[7], softKeyWidth, softKeyHeight + constants27[11]) ? 1 : 0)) {
                pressedSoftKey = constants27[4];
                if (isNonZero(Game.pointerActive ? 1 : 0) && isNonZero(Game.pointerReleased ? 1 : 0)) {
                    return constants27[4] != 0;
                }
            }
        }
        // Reached when no region matched or the pointer was not released over a matching one.
        return (constants27[8] != 0);
    }

    // ======================================================================
    //  render(Painter) — draws the HUD, the per-hour rate and the soft-key bar.
    // ======================================================================
    public void render(Painter painter) {
        // Translating by the negated current offsets returns the origin to (0,0) however much was
        // translated before; the clip then covers the whole screen.
        painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
        painter.setClip(constants27[8], constants27[8], Game.width, Game.height + constants27[4]);

        // The HUD is drawn first, so the rate text and soft-key bar paint over it.
        Hud.draw(painter);

        // Rate per hour since the session started
        if (isNonZero(Game.currentScreen instanceof PlayScreen ? 1 : 0) && isNotNull(Tracker.session)) {
            // gained counts from the session's starting count; seconds is truncated, so the first
            // second reads as zero.
            int gained = Stats.get().count - Tracker.session.startCount;
            int seconds = (int)((System.currentTimeMillis() - Tracker.session.startTime) / 1000L);
            // The product is done in long, so gained times the table factor does not overflow int,
            // and seconds == 0 shows 0 instead of dividing by zero. Example: 30 gained over 600 s
            // shows 30·F/600 followed by "/h ,30/" and the formatted time.
            Text.smallFont.draw(painter, new StringBuffer(String.valueOf(seconds == 0 ? 0 : (int) ((long) gained * constants27[13] / seconds))).append("/h").append(" ,").append(gained).append("/").append(TimeFormat.format(seconds)).toString(), constants27[7], constants27[14], constants27[8], Text.defaultStyle);
        }

        // Soft-key bar
        if (isNotNull(Prompt.current)) {
            // Precedence is prompt, then dialog, then this screen. The prompt shows only its
            // command in the center, and the screen's own bar is hidden while a popup is open or a
            // transition runs.
            Hud.drawSoftKeys(painter, null, Prompt.current.command, null);
        } else if (isNonZero(Dialog.get().visible ? 1 : 0)) {
            Hud.drawSoftKeys(painter, Dialog.get().left, Dialog.get().center, Dialog.get().right);
        } else if (isNull(Game.popup) && isZero(Game.transition.running ? 1 : 0)) {
            Hud.drawSoftKeys(painter, leftCommand, centerCommand, rightCommand);
        }
    }
    /**
     * Read by almost every method; after clears() sets it to null, those methods throw
     * NullPointerException until cinitclone() runs again.
     */
    private static int[] constants27;
    static {
        Static.regClass(22);
        cinitclone();
    }
    /**
     * The table must be built before initDefaults reads it, so the order of these two calls
     * matters.
     */
    public static void cinitclone() {
        initConstants();
        initDefaults();
    }
    private static void initDefaults() {
        // Needs Text.mainFont to exist when this class initializes.
        softKeyBarHeight = Text.mainFont.getHeight() + constants27[0];
        // Painter.scale is read only here, so a later change to the scale takes effect only after
        // cinitclone().
        softKeyWidth = constants27[1] * Painter.scale;
        softKeyHeight = constants27[2];
        pressedSoftKey = constants27[3];
    }
    /**
     * Fills the 15-entry table that the rest of the class uses for flags, Game.keys indices,
     * coordinates and sizes.
     */
    private static void initConstants() {
        (constants27 = new int[15])[0] = " ".length() << "   ".length();
        constants27[1] = (0x8c ^ 0x9d ^ (0x74 ^ 0x6d) << " ".length()) << " ".length();
        constants27[2] = (0x7C ^ 0x77) << " ".length();
        constants27[3] = -" ".length();
        constants27[4] = " ".length();
        constants27[5] = (37 + 54 - 15 + 87 ^ (0x64 ^ 0x33) << " ".length()) << " ".length();
        constants27[6] = "   ".length() << "   ".length();
        constants27[7] = 0x22 ^ 0x27;
        constants27[8] = (0x7b ^ 0x18) & ~(0xd2 ^ 0xb1);
        constants27[9] = "   ".length() << (" ".length() << " ".length());
        constants27[10] = 0x21 ^ 0x2c;
        constants27[11] = (0x9a ^ 0x9f) << " ".length();
        constants27[12] = " ".length() << " ".length();
        constants27[13] = 121 + 36 - 74 + 80 + ((0x13 ^ 0x3c) << (" ".length() << " ".length())) - (195 + 254 - 359 + 201) + (67 + 16 - -64 + 18) << (" ".length() << (" ".length() << " ".length()));
        constants27[14] = 175 + 101 - 205 + 124;
    }
    /**
     * This and the helpers below compare by identity or against zero, never with equals().
     */
    private static boolean isNotSame(final Object o, final Object o2) {
        return o != o2;
    }
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }
    private static boolean isNull(final Object o) {
        return o == null;
    }
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    private static boolean isZero(final int n) {
        return n == 0;
    }
    /**
     * Zeroes the statics and drops the table; pressedSoftKey becomes 0, which its field comment
     * lists as left, not the value initDefaults sets.
     */
    public static void clears() {
        softKeyBarHeight = 0;
        softKeyWidth = 0;
        softKeyHeight = 0;
        pressedSoftKey = 0;
        ScreenState.constants27 = null;
    }
}
