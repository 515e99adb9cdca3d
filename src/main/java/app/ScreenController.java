/*
 * Base for screens that carry up to three soft-key commands (left, center and right) and act on
 * whichever screen is held in Game.current. A key flag or a pointer release, tested by check
 * against hit boxes built from the static key width and bar height, makes onCreate activate the
 * matching command. While a popup is open, its commands take over the left and right keys. update
 * installs a screen as current after pausing the previous one, and draw paints the bar with
 * whichever command set is in front: prompt, popup, or the screen's own.
 */
package app;

import javax.microedition.lcdui.Canvas;

/*
 * base screen with a left, a center and a right soft-key command
 */
public class ScreenController {
    /**
     * Left soft key; check places it in the left box, and key 12 or a release there runs it unless
     * a popup is visible.
     */
    public LoadRequest primaryInstance;
    /**
     * Center soft key, run by key 5 or a release on the center box.
     */
    public LoadRequest secondaryInstance;
    /**
     * Right soft key, run by key 13 or a release on the right box unless a popup is visible.
     */
    public LoadRequest tertiaryInstance;

    public static int frameCount;
    /**
     * Width in pixels of each soft-key hit box: 70 times Painter.scale, so 70 at scale 1 and 140
     * at scale 2.
     */
    public static int startTime;
    /**
     * Height of the soft-key bar; hit boxes start 5 pixels above it and are 10 pixels taller, so a
     * 22-pixel bar gives a 32-pixel box.
     */
    public static int frameArrayX;
    // soft key under the pointer: -1 none, 0 left, 1 center, 2 right
    public static int stateFlagOne;

    /*
     * runs the command of a soft key chosen by key or by pointer
     */
    public void onCreate() {
        // Each branch clears its key flag and pointerReleased before acting, so one release cannot
        // also satisfy the pointer checks of the later branches in this call.
        if (Game.keys[5] || check(Game.current.secondaryInstance)) {
            Game.keys[5] = false;
            stateFlagOne = -1;
            Game.pointerReleased = false;
            if (secondaryInstance != null) {
                secondaryInstance.activate();
            }
        }
        if (Game.keys[12] || check(Game.current.primaryInstance)) {
            Game.keys[12] = false;
            stateFlagOne = -1;
            Game.pointerReleased = false;
            // While a popup is visible, the screen command does not run even when the popup has no
            // left command.
            if (Popup.getInstance().visible) {
                if (Popup.getInstance().primaryCommand != null) {
                    Popup.getInstance().primaryCommand.activate();
                }
            } else if (primaryInstance != null) {
                primaryInstance.activate();
            }
        }
        if (Game.keys[13] || check(Game.current.tertiaryInstance)) {
            Game.keys[13] = false;
            stateFlagOne = -1;
            Game.pointerReleased = false;
            if (Popup.getInstance().visible) {
                if (Popup.getInstance().rightCommand != null) {
                    Popup.getInstance().rightCommand.activate();
                }
            } else if (tertiaryInstance != null) {
                tertiaryInstance.activate();
            }
        }
    }

    public void onPause() {

    }

    /*
     * makes this screen the current one
     */
    public void update() {
        Game.tick();
        Game.process();

        // The outgoing screen is paused before the reference is replaced, so onPause never runs on
        // this screen here.
        if (Game.current != null) {
            Game.current.onPause();
        }
        Game.current = this;
        ((Canvas) Launcher.canvas).setFullScreenMode(true);
    }

    public void onResize(int width) {

    }
    public void render() {

    }

    /*
     * draws the soft-key bar and, on a game screen, the session rate
     */
    public void draw(Painter painter) {
        painter.drawTile(-painter.getWidth(), -painter.getHeight());
        painter.fill(0, 0, Game.width, Game.height + 1);
        SoftKeyBar.drawBackground(painter);
        if (Game.current instanceof GameScreen && Stats.session != null) {
            int value = Profile.get().score - Stats.session.startScore;
            int time = (int) ((System.currentTimeMillis() - Stats.session.startTime) / 1000L);
            // The rate divides before multiplying, so 500 points in 100 seconds shows 5*3600 =
            // 18000/h while 50 points shows 0/h; time 0 shows 0 instead of dividing by zero.
            TaskBase.textWriter.drawString(painter, (time > 0 ? value / time * 3600 : 0) + "/h" + " ," + value + "/" + TimeUtil.format(time), 5, 195, 0, TaskBase.textStyle);
        }
        
        // A prompt shows only its command in the center, a popup shows its three, and the screen's
        // own commands appear only with no menu and no dialog.
        if (Prompt.active != null) {
            SoftKeyBar.draw(painter, null, Prompt.active.command, null);
        } else if (Popup.getInstance().visible) {
            SoftKeyBar.draw(painter, Popup.getInstance().primaryCommand, Popup.getInstance().middleCommand, Popup.getInstance().rightCommand);
        } else {
            if (Game.menu == null && !Game.dialog.shown) {
                SoftKeyBar.draw(painter, primaryInstance, secondaryInstance, tertiaryInstance);
            }
        }
    }

    /*
     * whether a pointer release on the soft key of the given command triggers it;
     * also marks the soft key under the pointer
     */
    public static boolean check(LoadRequest request) {
        if (request == null) {
            return false;
        }
        // A request with its own nonzero size skips the soft-key boxes and reports its isDone
        // state.
        if (request.width != 0 && request.height != 0) {
            return request.isDone();
        }

        // With a menu open, stateFlagOne follows the pointer over any occupied box, whether or not
        // it matches the request; the menu's primary command sits in the center and its secondary
        // command on the left.
        if (Game.menu != null) {
            // The shift binds after the subtraction, so the center box starts at (width -
            // startTime) / 2, e.g. 85 for a 240-pixel screen and 70-pixel keys.
            if (Game.menu.primaryCommand != null
                    && Game.isPointerIn(Game.width - startTime >> 1, Game.height - frameArrayX - 5, startTime, frameArrayX + 10)) {
                stateFlagOne = 1;
                if (request == Game.menu.primaryCommand && Game.hasPointer && Game.pointerReleased) {
                    return true;
                }
            }
            if (Game.menu.secondaryCommand != null
                    && Game.isPointerIn(0, Game.height - frameArrayX - 5, startTime, frameArrayX + 10)) {
                stateFlagOne = 0;
                if (request == Game.menu.secondaryCommand && Game.hasPointer && Game.pointerReleased) {
                    return true;
                }
            }
            if (Game.menu.rightCommand != null
                    && Game.isPointerIn(Game.width - startTime, Game.height - frameArrayX - 5, startTime, frameArrayX + 10)) {
                stateFlagOne = 2;
                // The right box also fires for the popup's right command while a menu is open.
                if ((request == Game.menu.rightCommand || request == Popup.getInstance().rightCommand)
                        && Game.hasPointer && Game.pointerReleased) {
                    return true;
                }
            }
        } else {
            // Without a menu, a box is marked and fires only when the request is the screen
            // command placed in it.
            if (request == Game.current.primaryInstance
                    && Game.isPointerIn(0, Game.height - frameArrayX - 5, startTime, frameArrayX + 10)) {
                stateFlagOne = 0;
                if (Game.hasPointer && Game.pointerReleased) {
                    return true;
                }
            }
            if (request == Game.current.tertiaryInstance
                    && Game.isPointerIn(Game.width - startTime, Game.height - frameArrayX - 5, startTime, frameArrayX + 10)) {
                stateFlagOne = 2;
                if (Game.hasPointer && Game.pointerReleased) {
                    return true;
                }
            }
            // An active prompt claims the center box for any request passed in.
            if ((request == Game.current.secondaryInstance || Prompt.active != null)
                    && Game.isPointerIn(Game.width - startTime >> 1, Game.height - frameArrayX - 5, startTime, frameArrayX + 10)) {
                stateFlagOne = 1;
                if (Game.hasPointer && Game.pointerReleased) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void resetFlags() {
        // Bar height becomes 26 on pointer devices and 24 otherwise, which also resizes the hit
        // boxes that check uses.
        frameArrayX = Game.hasPointer ? 26 : 24;
    }

    static {
        Static.regClass(22);
        ScreenController.cinitclone();
    }

    public static void cinitclone() {
        int count = TaskBase.counter.getCount() + 8;
        int offset = 70 * Painter.scale;
        startTime = offset;
        frameCount = count;
        // The bar height defaults to 22 until resetFlags runs, and no soft key is marked.
        frameArrayX = 22;
        stateFlagOne = -1;
    }

    public static void clears() {
        // Zeroes all four statics, so afterwards stateFlagOne reads as the left key and the boxes
        // have no size until cinitclone runs again.
        frameCount = 0;
        startTime = 0;
        frameArrayX = 0;
        stateFlagOne = 0;
    }
}
