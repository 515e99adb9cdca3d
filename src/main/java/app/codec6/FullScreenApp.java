/*
 * Runs a full-screen screen with three soft-key commands. It takes over as the current screen,
 * turns key flags and pointer taps into command calls, and paints the background, a points-rate
 * line and the soft key bar. A static int table, filled once at class load, supplies key indices,
 * layout sizes and flags. The layout fields derived from that table are static and shared by every
 * instance. onDraw asks isVisible whether each command's area was tapped, and isVisible also
 * records in count which area the pointer lies over; a visible dialog or popup changes which
 * commands are used.
 */
package app.codec6;

import javax.microedition.lcdui.Canvas;

public class FullScreenApp {
    /**
     * Left command: fired by key flag 12 or a tap on the left area, and passed to
     * SoftKeyRenderer.draw in the first slot.
     */
    public LoadRequest lastBuffer;
    /**
     * Center command: fired by key flag 5 or a tap on the centered area, and drawn in the middle
     * slot.
     */
    public LoadRequest frameBuffer;
    /**
     * Right command: fired by key flag 13 or a tap on the right area, and drawn in the last slot.
     */
    public LoadRequest textBuffer;
    /**
     * Small font height plus 8.
     */
    public static int frameCount;
    /**
     * Width of each tap area, 70 times Painter.scale; for example, 140 at scale 2.
     */
    public static int startTime;
    /**
     * Height basis of the tap areas: 22 at load, and set to 26 or 24 by onPause.
     */
    public static int frameArrayX;
    /**
     * Area the pointer was last found in: -1 none, 0 left, 1 center, 2 right.
     */
    public static int count;
    /**
     * Index 4 holds 1 and index 8 holds 0; they serve as true and false throughout. clears() sets
     * the table to null.
     */
    private static int[] constants9;
    
    static {
        Static.regClass(22);
        cinitclone();
    }
    
    /**
     * initConstants must run before initStatics, which reads the table. After clears() this has to
     * be called again before any other member reads the table, or that read throws
     * NullPointerException.
     */
    public static void cinitclone() {
        initConstants();
        initStatics();
    }
    
    private static void initStatics() {
        // Needs Fonts.smallFont and Painter.scale to be set up before this class loads.
        FullScreenApp.frameCount = Fonts.smallFont.getHeight() + FullScreenApp.constants9[0];
        FullScreenApp.startTime = FullScreenApp.constants9[1] * Painter.scale;
        FullScreenApp.frameArrayX = FullScreenApp.constants9[2];
        FullScreenApp.count = FullScreenApp.constants9[3];
    }
    
    /**
     * Resets pointer and key state so input from the previous screen is not carried over, then
     * makes this the current screen in full-screen mode.
     */
    public void update() {
        ScreenManager.resetPointer();
        ScreenManager.clearKeys();
        // onStart is called on the screen being replaced, not on this one.
        if (isNotNull(ScreenManager.current)) {
            ScreenManager.current.onStart();
        }
        ScreenManager.current = this;
        ((Canvas)ExecutionContext.canvas).setFullScreenMode(FullScreenApp.constants9[4] != 0);
    }
    
    public void onStart() {
    }
    
    /**
     * Picks a tap area height of 26 in high resolution and 24 otherwise.
     */
    public static void onPause() {
        if (isTrue(ScreenManager.highResolution ? 1 : 0)) {
            FullScreenApp.frameArrayX = FullScreenApp.constants9[5];
            "".length();
            if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
                return;
            }
        }
        else {
            FullScreenApp.frameArrayX = FullScreenApp.constants9[6];
        }
    }
    
    public void onResume(final int n) {
    }
    
    public void onStop() {
    }
    
    /**
     * Checks the center, left and right commands in that order. Each one fires when its key flag
     * is set or isVisible reports a tap on its area.
     */
    public void onDraw() {
        // The tap test reads the current screen's command, but the command that is run is this
        // instance's.
        if (!isFalse(ScreenManager.keys[FullScreenApp.constants9[7]] ? 1 : 0) || isTrue(isVisible(ScreenManager.current.frameBuffer) ? 1 : 0)) {
            // Clearing the key flag, count and pointerReleased stops the same press or tap from
            // also matching a later check.
            ScreenManager.keys[FullScreenApp.constants9[7]] = FullScreenApp.constants9[8] != 0;
            FullScreenApp.count = FullScreenApp.constants9[3];
            ScreenManager.pointerReleased = FullScreenApp.constants9[8] != 0;
            if (isNotNull(this.frameBuffer)) {
                this.frameBuffer.update();
            }
        }
        if (!isFalse(ScreenManager.keys[FullScreenApp.constants9[9]] ? 1 : 0) || isTrue(isVisible(ScreenManager.current.lastBuffer) ? 1 : 0)) {
            ScreenManager.keys[FullScreenApp.constants9[9]] = FullScreenApp.constants9[8] != 0;
            FullScreenApp.count = FullScreenApp.constants9[3];
            ScreenManager.pointerReleased = FullScreenApp.constants9[8] != 0;
            // While a dialog is shown, its left command takes the event and this screen's left
            // command is skipped.
            if (isTrue(DialogManager.getDialog().visible ? 1 : 0)) {
                if (isNotNull(DialogManager.getDialog().leftCommand)) {
                    DialogManager.getDialog().leftCommand.update();
                    "".length();
                    if ((0x71 ^ 0x74) <= 0) {
                        return;
                    }
                }
            }
            else if (isNotNull(this.lastBuffer)) {
                this.lastBuffer.update();
            }
        }
        if (!isFalse(ScreenManager.keys[FullScreenApp.constants9[10]] ? 1 : 0) || isTrue(isVisible(ScreenManager.current.textBuffer) ? 1 : 0)) {
            ScreenManager.keys[FullScreenApp.constants9[10]] = FullScreenApp.constants9[8] != 0;
            FullScreenApp.count = FullScreenApp.constants9[3];
            ScreenManager.pointerReleased = FullScreenApp.constants9[8] != 0;
            if (isTrue(DialogManager.getDialog().visible ? 1 : 0)) {
                if (isNotNull(DialogManager.getDialog().rightCommand)) {
                    // Returns once the dialog's right command has run.
                    DialogManager.getDialog().rightCommand.update();
                    return;
                }
            }
            else if (isNotNull(this.textBuffer)) {
                this.textBuffer.update();
            }
        }
    }
    
    // True when the command was tapped on its soft key area (or its own area, if it has one).
    public static boolean isVisible(final LoadRequest loadRequest) {
        // A null command is never reported as tapped.
        if (isNull(loadRequest)) {
            return FullScreenApp.constants9[8] != 0;
        }
        // A command with nonzero x and y has its own area, so isReady decides and the soft key
        // areas are ignored.
        if (isTrue(loadRequest.x) && isTrue(loadRequest.y)) {
            return loadRequest.isReady();
        }
        if (isNotNull(ScreenManager.menu)) {
            // All areas start at height - frameArrayX - 5 and are startTime wide and frameArrayX +
            // 10 high. For example, with a width of 240, height 320, scale 1 and frameArrayX 22,
            // the center area is x 85 to 155 and y 293 to 325. count is set even when the command
            // does not match.
            if (isNotNull(ScreenManager.menu.centerCommand) && isTrue(ScreenManager.isPointerIn(ScreenManager.width - FullScreenApp.startTime >> FullScreenApp.constants9[4], ScreenManager.height - FullScreenApp.frameArrayX - FullScreenApp.constants9[7], FullScreenApp.startTime, FullScreenApp.frameArrayX + FullScreenApp.constants9[11]) ? 1 : 0)) {
                FullScreenApp.count = FullScreenApp.constants9[4];
                if (isEqual(loadRequest, ScreenManager.menu.centerCommand) && isTrue(ScreenManager.pointerPressed ? 1 : 0) && isTrue(ScreenManager.pointerReleased ? 1 : 0)) {
                    return FullScreenApp.constants9[4] != 0;
                }
            }
            // The left area starts at x 0.
            if (isNotNull(ScreenManager.menu.leftCommand) && isTrue(ScreenManager.isPointerIn(FullScreenApp.constants9[8], ScreenManager.height - FullScreenApp.frameArrayX - FullScreenApp.constants9[7], FullScreenApp.startTime, FullScreenApp.frameArrayX + FullScreenApp.constants9[11]) ? 1 : 0)) {
                FullScreenApp.count = FullScreenApp.constants9[8];
                if (isEqual(loadRequest, ScreenManager.menu.leftCommand) && isTrue(ScreenManager.pointerPressed ? 1 : 0) && isTrue(ScreenManager.pointerReleased ? 1 : 0)) {
                    return FullScreenApp.constants9[4] != 0;
                }
            }
            // The right area starts at width - startTime, for example at 170 for a width of 240.
            if (isNotNull(ScreenManager.menu.rightCommand) && isTrue(ScreenManager.isPointerIn(ScreenManager.width - FullScreenApp.startTime, ScreenManager.height - FullScreenApp.frameArrayX - FullScreenApp.constants9[7], FullScreenApp.startTime, FullScreenApp.frameArrayX + FullScreenApp.constants9[11]) ? 1 : 0)) {
                FullScreenApp.count = FullScreenApp.constants9[12];
                // The right area also accepts the dialog's right command.
                if ((!isNotEqual(loadRequest, ScreenManager.menu.rightCommand) || isEqual(loadRequest, DialogManager.getDialog().rightCommand)) && isTrue(ScreenManager.pointerPressed ? 1 : 0) && isTrue(ScreenManager.pointerReleased ? 1 : 0)) {
                    return FullScreenApp.constants9[4] != 0;
                }
            }
        }
        else {
            // With no menu, the command is compared with the current screen's own commands.
            if (isEqual(loadRequest, ScreenManager.current.lastBuffer) && isTrue(ScreenManager.isPointerIn(FullScreenApp.constants9[8], ScreenManager.height - FullScreenApp.frameArrayX - FullScreenApp.constants9[7], FullScreenApp.startTime, FullScreenApp.frameArrayX + FullScreenApp.constants9[11]) ? 1 : 0)) {
                FullScreenApp.count = FullScreenApp.constants9[8];
                if (isTrue(ScreenManager.pointerPressed ? 1 : 0) && isTrue(ScreenManager.pointerReleased ? 1 : 0)) {
                    return FullScreenApp.constants9[4] != 0;
                }
            }
            if (isEqual(loadRequest, ScreenManager.current.textBuffer) && isTrue(ScreenManager.isPointerIn(ScreenManager.width - FullScreenApp.startTime, ScreenManager.height - FullScreenApp.frameArrayX - FullScreenApp.constants9[7], FullScreenApp.startTime, FullScreenApp.frameArrayX + FullScreenApp.constants9[11]) ? 1 : 0)) {
                FullScreenApp.count = FullScreenApp.constants9[12];
                if (isTrue(ScreenManager.pointerPressed ? 1 : 0) && isTrue(ScreenManager.pointerReleased ? 1 : 0)) {
                    return FullScreenApp.constants9[4] != 0;
                }
            }
            // While a popup is shown, the center area accepts any command.
            if ((!isNotEqual(loadRequest, ScreenManager.current.frameBuffer) || isNotNull(Popup.current)) && isTrue(ScreenManager.isPointerIn(ScreenManager.width - FullScreenApp.startTime >> FullScreenApp.constants9[4], ScreenManager.height - FullScreenApp.frameArrayX - FullScreenApp.constants9[7], FullScreenApp.startTime, FullScreenApp.frameArrayX + FullScreenApp.constants9[11]) ? 1 : 0)) {
                FullScreenApp.count = FullScreenApp.constants9[4];
                if (isTrue(ScreenManager.pointerPressed ? 1 : 0) && isTrue(ScreenManager.pointerReleased ? 1 : 0)) {
                    return FullScreenApp.constants9[4] != 0;
                }
            }
        }
        // Reached when no area matched, or when the pointer was not both pressed and released.
        return FullScreenApp.constants9[8] != 0;
    }
    
    public void onRender(final Painter painter) {
        // Clears the screen by drawing the tile at a negative offset and filling the whole screen
        // plus one row.
        painter.drawTile(-painter.getWidth(), -painter.getHeight());
        painter.fill(FullScreenApp.constants9[8], FullScreenApp.constants9[8], ScreenManager.width, ScreenManager.height + FullScreenApp.constants9[4]);
        SoftKeyRenderer.draw(painter);
        if (isTrue(ScreenManager.current instanceof GameScreen ? 1 : 0) && isNotNull(Tracker.session)) {
            // n is the points gained since the session started, and n2 is the elapsed whole
            // seconds.
            final int n = PlayerData.get().points - Tracker.session.startPoints;
            // Example: 120 points in 60 seconds gives 120 * 3600 / 60 = 7200/h. The n2 > 0 test
            // avoids a division by zero in the first second. The text is drawn at x 5, y 195.
            final int n2 = (int)((System.currentTimeMillis() - Tracker.session.startTime) / 1000L);
            // points per hour, points gained and elapsed time
            Fonts.defaultFont.drawString(painter, new StringBuffer(String.valueOf(n2 > 0 ? (long)n * FullScreenApp.constants9[13] / n2 : 0L)).append("/h").append(" ,").append(n).append("/").append(TimeFormat.format(n2)).toString(), FullScreenApp.constants9[7], FullScreenApp.constants9[14], FullScreenApp.constants9[8], Fonts.textColor);
        }
        // A popup shows only its command, in the center slot. Otherwise a visible dialog shows its
        // three commands.
        if (isNotNull(Popup.current)) {
            SoftKeyRenderer.draw(painter, null, Popup.current.command, null);
            "".length();
            if (" ".length() != " ".length()) {
                return;
            }
        }
        else if (isTrue(DialogManager.getDialog().visible ? 1 : 0)) {
            SoftKeyRenderer.draw(painter, DialogManager.getDialog().leftCommand, DialogManager.getDialog().centerCommand, DialogManager.getDialog().rightCommand);
            "".length();
            if (" ".length() < " ".length()) {
                return;
            }
        }
        else if (isNull(ScreenManager.menu) && isFalse(ScreenManager.softKeyBar.hidden ? 1 : 0)) {
            // Only reached with no menu and the soft key bar not hidden.
            SoftKeyRenderer.draw(painter, this.lastBuffer, this.frameBuffer, this.textBuffer);
        }
    }
    
    /**
     * Index 3 (-1) resets count, and index 13 (3600) converts seconds to hours.
     */
    private static void initConstants() {
        (FullScreenApp.constants9 = new int[15])[0] = 8;
        FullScreenApp.constants9[1] = 70;
        FullScreenApp.constants9[2] = 22;
        FullScreenApp.constants9[3] = -1;
        FullScreenApp.constants9[4] = 1;
        FullScreenApp.constants9[5] = 26;
        FullScreenApp.constants9[6] = 24;
        FullScreenApp.constants9[7] = 5;
        FullScreenApp.constants9[8] = 0;
        FullScreenApp.constants9[9] = 12;
        FullScreenApp.constants9[10] = 13;
        FullScreenApp.constants9[11] = 10;
        FullScreenApp.constants9[12] = 2;
        FullScreenApp.constants9[13] = 3600;
        FullScreenApp.constants9[14] = 195;
    }
    
    private static boolean isNotEqual(final Object o, final Object o2) {
        return o != o2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isEqual(final Object o, final Object o2) {
        return o == o2;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isTrue(final int n) {
        return n != 0;
    }
    
    private static boolean isFalse(final int n) {
        return n == 0;
    }
    
    /**
     * Resets the static state and drops the table, so cinitclone must run before the class is used
     * again.
     */
    public static void clears() {
        FullScreenApp.frameCount = 0;
        FullScreenApp.startTime = 0;
        FullScreenApp.frameArrayX = 0;
        FullScreenApp.count = 0;
        FullScreenApp.constants9 = null;
    }
}
