/*
 * Base screen that lays out and drives a bottom bar of three soft keys: left, center and right.
 * Class loading fills the constants16 table and then derives the bar's layout fields from it.
 * onDraw makes this screen Game.currentScreen. tick turns key flags or pointer taps, found by
 * isDone's hit tests, into onHit calls. Dialog commands get the key first when a dialog is
 * visible. draw paints the background, optional session statistics and the labels for whichever
 * commands currently own the bar.
 */
package u;

import javax.microedition.lcdui.Canvas;

public class MainScreen 
{
  
    private static int[] constants16;
    /**
     * Font height plus a margin from constants16.
     */
    public static int frameCount;
    /**
     * Width of each soft key area, scaled by Painter.scale; isDone passes it as the width to
     * Game.pointerIn.
     */
    public static int startTime;
    /**
     * Height of the soft key area; isDone places the area at Game.height minus this value, and
     * reset picks it by screen size.
     */
    public static int frameArrayX;
    /**
     * Which soft key area the pointer last hovered, set by isDone; tick sets it back to
     * constants16[3] after a key fires.
     */
    public static int frameOffsetX;
    public LoadRequest leftAction;
    public LoadRequest centerAction;
    public LoadRequest rightAction;

    static {
        // The table must be filled before setupFrame reads it, which cinitclone guarantees by its
        // call order.
        Static.regClass(22);
        cinitclone();
    }
	
    public MainScreen() {
    }

    /**
     * Can be called again after clears to rebuild the table and layout fields.
     */
    public static void cinitclone() {

        initConstants();
        setupFrame();
    }

    private static void setupFrame() {

        // Reads Fonts.regular and Painter.scale, so those must be ready when this class loads.
        frameCount = Fonts.regular.getHeight() + constants16[0];
        startTime = constants16[1] * Painter.scale;
        frameArrayX = constants16[2];
        frameOffsetX = constants16[3];
    }

    /**
     * The previous current screen gets onUpdate before this screen replaces it, so it can react to
     * losing focus.
     */
    public void onDraw() {

        Game.load();
        Game.update();
        if (isNotNull(Game.currentScreen)) {
            Game.currentScreen.onUpdate();
        }

        Game.currentScreen = this;
        ((Canvas) App.canvas).setFullScreenMode(constants16[4] != 0);
    }

    public void onUpdate() {
    }

    /**
     * Chooses the soft key area height from Game.largeScreen; the other layout fields are left as
     * they are.
     */
    public static void reset() {

        if (isTrue(Game.largeScreen ? 1 : 0)) {
            frameArrayX = constants16[5];
            return;
        }
        frameArrayX = constants16[6];
    }

    public void onKey(int i) {

    }

    public void onPointer() {

    }

    /**
     * Each of the three blocks fires when its key flag is set in Game.keys or when isDone reports
     * a tap on its area. The block then clears the key flag and Game.tapped, so one press or tap
     * fires only once. Pointer hits are tested against Game.currentScreen's actions, while the
     * actions fired are this screen's own.
     */
    public void tick() {

		if (!isFalse(Game.keys[constants16[7]] ? 1 : 0) || isTrue(isDone(Game.currentScreen.centerAction) ? 1 : 0)) {
            Game.keys[constants16[7]] = (constants16[8] != 0);
            frameOffsetX = constants16[3];
            Game.tapped = (constants16[8] != 0);

            // The center key calls this screen's centerAction even while a dialog is visible.
            if (isNotNull(centerAction)) {
                centerAction.onHit();
            }
        }

        if (!isFalse(Game.keys[constants16[9]] ? 1 : 0) || isTrue(isDone(Game.currentScreen.leftAction) ? 1 : 0)) {

            Game.keys[constants16[9]] = (constants16[8] != 0);
            frameOffsetX = constants16[3];
            Game.tapped = (constants16[8] != 0);

            // While a dialog is visible, the left key goes to its okCommand and never to this
            // screen's leftAction.
            if (isTrue(Dialog.getInstance().visible ? 1 : 0)) {

                if (isNotNull(Dialog.getInstance().okCommand)) {

                    Dialog.getInstance().okCommand.onHit();
                }
            } else if (isNotNull(leftAction)) {
                leftAction.onHit();
            }
        }

        if (!isFalse(Game.keys[constants16[10]] ? 1 : 0) || isTrue(isDone(Game.currentScreen.rightAction) ? 1 : 0)) {
            Game.keys[constants16[10]] = (constants16[8] != 0);
            frameOffsetX = constants16[3];
            Game.tapped = (constants16[8] != 0);
            if (isTrue(Dialog.getInstance().visible ? 1 : 0)) {
                if (isNotNull(Dialog.getInstance().rightCommand)) {
                    Dialog.getInstance().rightCommand.onHit();
                    // Returning skips nothing further today, because this is the last key handled.
                    return;
                }
            } else if (isNotNull(rightAction)) {
                rightAction.onHit();
            }
        }
    }

    // Tells whether the pointer tapped the soft key area that belongs to the given command
    public static boolean isDone(LoadRequest loadrequest) {

        if (isNull(loadrequest)) {
            return (constants16[8] != 0);
        }

        // A request with both value and other set decides by its own check() and skips the area
        // tests.
        if (isTrue(loadrequest.value) && isTrue(loadrequest.other)) {
            return loadrequest.check();
        }

        // With a popup open, the bar belongs to the popup's commands. Each area the pointer is
        // inside still updates frameOffsetX for highlighting. True is returned only on a real tap,
        // and only when the request is the command bound to that area.
        if (isNotNull(Game.popup)) {
            if (isNotNull(Game.popup.okCommand)
                    && isTrue(Game.pointerIn(Game.width - startTime >> constants16[4],
                            Game.height - frameArrayX - constants16[7], startTime,
                            frameArrayX + constants16[11]) ? 1 : 0)) {
                frameOffsetX = constants16[4];
                if (isSame(loadrequest, Game.popup.okCommand) && isTrue(Game.hasPointer ? 1 : 0)
                        && isTrue(Game.tapped ? 1 : 0)) {
                    return (constants16[4] != 0);
                }
            }
            if (isNotNull(Game.popup.leftCommand)
                    && isTrue(Game.pointerIn(constants16[8], Game.height - frameArrayX - constants16[7], startTime,
                            frameArrayX + constants16[11]) ? 1 : 0)) {
                frameOffsetX = constants16[8];
                if (isSame(loadrequest, Game.popup.leftCommand) && isTrue(Game.hasPointer ? 1 : 0)
                        && isTrue(Game.tapped ? 1 : 0)) {
                    return (constants16[4] != 0);
                }
            }
            if (isNotNull(Game.popup.rightCommand)
                    && isTrue(Game.pointerIn(Game.width - startTime, Game.height - frameArrayX - constants16[7],
                            startTime, frameArrayX + constants16[11]) ? 1 : 0)) {
                frameOffsetX = constants16[12];
                // The right area also accepts the dialog's rightCommand, so a dialog's right key
                // can be tapped while a popup is open.
                if ((!isNotSame(loadrequest, Game.popup.rightCommand)
                        || isSame(loadrequest, Dialog.getInstance().rightCommand))
                        && isTrue(Game.hasPointer ? 1 : 0) && isTrue(Game.tapped ? 1 : 0)) {
                    return (constants16[4] != 0);
                }
            }
        } else {
            // Without a popup, the three areas are matched against the current screen's actions.
            if (isSame(loadrequest, Game.currentScreen.leftAction)
                    && isTrue(Game.pointerIn(constants16[8], Game.height - frameArrayX - constants16[7], startTime,
                            frameArrayX + constants16[11]) ? 1 : 0)) {
                frameOffsetX = constants16[8];
                if (isTrue(Game.hasPointer ? 1 : 0) && isTrue(Game.tapped ? 1 : 0)) {
                    return (constants16[4] != 0);
                }
            }
            if (isSame(loadrequest, Game.currentScreen.rightAction)
                    && isTrue(Game.pointerIn(Game.width - startTime, Game.height - frameArrayX - constants16[7],
                            startTime, frameArrayX + constants16[11]) ? 1 : 0)) {
                frameOffsetX = constants16[12];
                if (isTrue(Game.hasPointer ? 1 : 0) && isTrue(Game.tapped ? 1 : 0)) {
                    return (constants16[4] != 0);
                }
            }
            // While a Prompt is showing, any request counts as the center command, because the
            // prompt's own command is drawn in the center slot.
            if ((!isNotSame(loadrequest, Game.currentScreen.centerAction) || isNotNull(Prompt.current))
                    && isTrue(Game.pointerIn(Game.width - startTime >> constants16[4],
                            Game.height - frameArrayX - constants16[7], startTime,
                            frameArrayX + constants16[11]) ? 1 : 0)) {
                frameOffsetX = constants16[4];
                if (isTrue(Game.hasPointer ? 1 : 0) && isTrue(Game.tapped ? 1 : 0)) {
                    return (constants16[4] != 0);
                }
            }
        }

        return (constants16[8] != 0);
    }

    public void draw(Painter il) {

        // Drawing the tile at the negated translation puts it at the canvas origin, whatever
        // translation is in effect.
        il.drawTile(-il.getX(), -il.getY());
        il.fill(constants16[8], constants16[8], Game.width, Game.height + constants16[4]);
        SoftKeyBar.flush(il);

        if (isTrue(Game.currentScreen instanceof Drawable ? 1 : 0) && isNotNull(Session.active)) {
            // Points gained since the session started; the cast to long below keeps counter times
            // the scale factor from overflowing an int.
            int counter = Profile.current().points - Session.active.startPoints;
            // Whole seconds since the session started. The guard below avoids dividing by zero in
            // the first second, and the gain is scaled before it is divided by offset.
            int offset = (int) ((System.currentTimeMillis() - Session.active.startTime) / 1000L);
            // gain per hour, gain so far and elapsed time
            Fonts.small.print(il, String.valueOf(offset > 0 ? (long) counter * constants16[13] / offset : 0) + "/h" + " ," + counter + "/" + TimeFormat.format(offset),
                    constants16[7], constants16[14], constants16[8], Fonts.style);
        }
		// Label priority is prompt first, then dialog, then this screen's actions. The screen's
		// own labels show only when no popup and no overlay are up.
		if (isNotNull(Prompt.current)) {
            SoftKeyBar.drawImage(il, null, Prompt.current.command, null);
        }
		else if (isTrue(Dialog.getInstance().visible ? 1 : 0)) {
            SoftKeyBar.drawImage(il, Dialog.getInstance().okCommand, Dialog.getInstance().centerCommand, Dialog.getInstance().rightCommand);
        }
		else if (isNull(Game.popup) && isFalse(Game.overlay.shown ? 1 : 0)) {
            SoftKeyBar.drawImage(il, leftAction, centerAction, rightAction);
        }
    }

    /**
     * Holds fifteen entries, indexes 0 to 14, read by every method above. It must run before
     * setupFrame or any drawing or input handling.
     */
    private static void initConstants() {

        constants16 = new int[15];
        constants16[0] = 1 << 3;
        constants16[1] = (140 ^ 157 ^ (116 ^ 109) << 1) << 1;
        constants16[2] = (50 ^ 57) << 1;
        constants16[3] = -1;
        constants16[4] = 1;
        constants16[5] = (37 + 54 - 15 + 87 ^ (116 ^ 35) << 1) << 1;
        constants16[6] = 3 << 3;
        constants16[7] = 34 ^ 39;
        constants16[8] = (123 ^ 24) & ~(210 ^ 177);
        constants16[9] = 3 << (1 << 1);
        constants16[10] = 33 ^ 44;
        constants16[11] = (154 ^ 159) << 1;
        constants16[12] = 1 << 1;
        constants16[13] = 121 + 36 - 74 + 80 + ((19 ^ 60) << (1 << 1)) - (195 + 254 - 359 + 201) + (67 + 16 - -64 + 18) << (1 << (1 << 1));
        constants16[14] = 175 + 101 - 205 + 124;
    }

    private static boolean isNotSame(Object obj, Object obj1) {

        return obj != obj1;
    }

    private static boolean isNotNull(Object obj) {

        return obj != null;
    }

    private static boolean isSame(Object obj, Object obj1) {

        return obj == obj1;
    }

    private static boolean isNull(Object obj) {

        return obj == null;
    }

    /**
     * Callers turn booleans into 0 or 1 before testing them here.
     */
    private static boolean isTrue(int i) {

        return i != 0;
    }

    private static boolean isFalse(int i) {

        return i == 0;
    }

    /**
     * After this runs, constants16 is null, so tick, isDone, draw, reset or setupFrame would throw
     * NullPointerException until cinitclone runs again.
     */
    public static void clears() {
        frameCount = 0;
        startTime = 0;
        frameArrayX = 0;
        frameOffsetX = 0;
        constants16 = null;
    }
}
