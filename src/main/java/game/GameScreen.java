/*
 * Base screen that maps three soft keys (left, center, right) to LoadRequest actions and draws
 * them along the bottom edge. onCreate makes the instance the active Game.screen. Each frame,
 * update asks isReady whether a hardware key or a pointer tap fired each soft key and runs the
 * matching action, which comes from the menu while it is visible. isReady also sets the shared
 * selectedSoftKey to show which strip the pointer is over, and draw paints the background, a rate
 * line and the soft keys. Every member reads the constants array, so cinitclone must run before
 * use and again after clears.
 */
package game;

import javax.microedition.lcdui.Canvas;

public class GameScreen {
    public LoadRequest leftButton;
    public LoadRequest centerButton;
    public LoadRequest rightButton;
    public static int headerHeight;
    public static int softKeyWidth;
    public static int softKeyHeight;
    // index of the soft key under the pointer: 0 left, 1 center, 2 right, -1 none
    public static int selectedSoftKey;
    // numeric constants used by this class, released by clears()
    private static int[] constants;

    static {
        Static.regClass(22);
        // Runs once at class load; cinitclone can be called again to rebuild static state after
        // clears has emptied it.
        cinitclone();
    }

    public static void cinitclone() {
        // Must come first, because initStatics reads constants[0..3].
        initConstants();
        initStatics();
    }

    private static void initStatics() {
        // For example, a small font 12 pixels high gives a header of 20.
        headerHeight = Fonts.small.getHeight() + constants[0];
        softKeyWidth = constants[1] * Painter.tileSize;
        softKeyHeight = constants[2];
        selectedSoftKey = constants[3];
    }

    public void onCreate() {
        // Dropping pending input keeps the press that opened this screen from firing one of its
        // own buttons.
        Game.clearInput();
        Game.clearKeys();
        // The outgoing screen gets onDestroy before it is replaced.
        if (Game.screen != null) {
            Game.screen.onDestroy();
        }
        Game.screen = this;
        ((Canvas) FullScreenApp.canvas).setFullScreenMode(constants[4] != 0);
    }

    public void onDestroy() {
    }

    public static void initFlags() {
        // Overrides the height of 22 set by initStatics: 26 with touch input, 24 without.
        if (Game.touchEnabled) {
            softKeyHeight = constants[5];
        } else {
            softKeyHeight = constants[6];
        }
    }

    public void onPause(int code) {
    }

    public void onStop() {
    }

    public void update() {
        // Checks center, left and right in that order, each by key slot 5, 12 or 13 or a pointer
        // tap on the current screen's matching button.
        if (Game.keys[constants[7]] || isReady(Game.screen.centerButton)) {
            // Clearing the key and the click makes one press fire its action only once and stops
            // the same tap from also matching a later branch.
            Game.keys[constants[7]] = constants[8] != 0;
            selectedSoftKey = constants[3];
            Game.pointerClicked = constants[8] != 0;
            if (centerButton != null) {
                centerButton.run();
            }
        }
        if (Game.keys[constants[9]] || isReady(Game.screen.leftButton)) {
            Game.keys[constants[9]] = constants[8] != 0;
            selectedSoftKey = constants[3];
            Game.pointerClicked = constants[8] != 0;
            // While the menu is visible, left and right run the menu's buttons instead of this
            // screen's.
            if (Menu.getInstance().visible) {
                if (Menu.getInstance().leftButton != null) {
                    Menu.getInstance().leftButton.run();
                }
            } else if (leftButton != null) {
                leftButton.run();
            }
        }
        if (Game.keys[constants[10]] || isReady(Game.screen.rightButton)) {
            Game.keys[constants[10]] = constants[8] != 0;
            selectedSoftKey = constants[3];
            Game.pointerClicked = constants[8] != 0;
            if (Menu.getInstance().visible) {
                if (Menu.getInstance().rightButton != null) {
                    Menu.getInstance().rightButton.run();
                    return;
                }
            } else if (rightButton != null) {
                rightButton.run();
            }
        }
    }

    /**
     * Returns true only when the pointer is released on the strip owned by button. Strips are
     * softKeyWidth wide and start 5 pixels above the soft key area, with a height of softKeyHeight
     * plus 10. Left sits at x 0, right at width minus softKeyWidth, and center at half the
     * remaining width. Merely hovering a strip sets selectedSoftKey to 0, 1 or 2 without returning
     * true.
     */
    public static boolean isReady(LoadRequest button) {
        if (button == null) {
            // A screen with no button in a slot can never fire it.
            return constants[8] != 0;
        }
        // A button with nonzero flags and ready decides for itself through check, and the pointer
        // strips are not tested.
        if (button.flags != 0 && button.ready != 0) {
            return button.check();
        }
        if (Game.dialog != null) {
            // An open dialog owns the strips, so hits are matched against its buttons. For
            // example, width 240 and softKeyWidth 70 put the center strip at x 85.
            if (Game.dialog.center != null
                    && Game.isPointerIn((Game.width - softKeyWidth) >> constants[4],
                            Game.height - softKeyHeight - constants[7],
                            softKeyWidth,
                            softKeyHeight + constants[11])) {
                selectedSoftKey = constants[4];
                if (button == Game.dialog.center && Game.pointerUp && Game.pointerClicked) {
                    return constants[4] != 0;
                }
            }
            if (Game.dialog.left != null
                    && Game.isPointerIn(constants[8],
                            Game.height - softKeyHeight - constants[7],
                            softKeyWidth,
                            softKeyHeight + constants[11])) {
                selectedSoftKey = constants[8];
                if (button == Game.dialog.left && Game.pointerUp && Game.pointerClicked) {
                    return constants[4] != 0;
                }
            }
            if (Game.dialog.right != null
                    && Game.isPointerIn(Game.width - softKeyWidth,
                            Game.height - softKeyHeight - constants[7],
                            softKeyWidth,
                            softKeyHeight + constants[11])) {
                selectedSoftKey = constants[12];
                // The right strip also fires the menu's right button while a dialog is open.
                if ((button == Game.dialog.right || button == Menu.getInstance().rightButton)
                        && Game.pointerUp && Game.pointerClicked) {
                    return constants[4] != 0;
                }
            }
        } else {
            if (button == Game.screen.leftButton
                    && Game.isPointerIn(constants[8],
                            Game.height - softKeyHeight - constants[7],
                            softKeyWidth,
                            softKeyHeight + constants[11])) {
                selectedSoftKey = constants[8];
                if (Game.pointerUp && Game.pointerClicked) {
                    return constants[4] != 0;
                }
            }
            if (button == Game.screen.rightButton
                    && Game.isPointerIn(Game.width - softKeyWidth,
                            Game.height - softKeyHeight - constants[7],
                            softKeyWidth,
                            softKeyHeight + constants[11])) {
                selectedSoftKey = constants[12];
                if (Game.pointerUp && Game.pointerClicked) {
                    return constants[4] != 0;
                }
            }
            // While a notice is shown, a tap on the center strip returns true for whatever button
            // is passed, since draw puts the notice's button there.
            if ((button == Game.screen.centerButton || Notice.current != null)
                    && Game.isPointerIn((Game.width - softKeyWidth) >> constants[4],
                            Game.height - softKeyHeight - constants[7],
                            softKeyWidth,
                            softKeyHeight + constants[11])) {
                selectedSoftKey = constants[4];
                if (Game.pointerUp && Game.pointerClicked) {
                    return constants[4] != 0;
                }
            }
        }
        return constants[8] != 0;
    }

    public void draw(Painter painter) {
        // Clears the whole screen before the soft key background and text are drawn.
        painter.drawTile(-painter.getX(), -painter.getY());
        painter.fill(constants[8], constants[8], Game.width, Game.height + constants[4]);
        SoftKeys.drawBackground(painter);
        if (Game.screen instanceof PlayScreen && Session.start != null) {
            // Actions since the session started, shown as an hourly rate and a total. For example,
            // 7200 actions over 3600 seconds gives 7200/h. Zero elapsed seconds shows 0 instead of
            // dividing by zero.
            int count = Statistics.get().total - Session.start.count;
            int seconds = (int) ((System.currentTimeMillis() - Session.start.startTime) / 1000L);
            Fonts.main.drawString(painter,
                    new StringBuffer(String.valueOf(seconds == 0 ? constants[8] : count / seconds * constants[13])).append("/h").append(" ,")
                            .append(count).append("/")
                            .append(TimeFormat.format(seconds))
                            .toString(),
                    constants[7], constants[14], constants[8], Fonts.textColor);
        }
        // A notice takes precedence over the menu, and the menu over this screen's own keys, which
        // are hidden while a dialog or active overlay is up.
        if (Notice.current != null) {
            SoftKeys.draw(painter, null, Notice.current.button, null);
        } else if (Menu.getInstance().visible) {
            SoftKeys.draw(painter, Menu.getInstance().leftButton, Menu.getInstance().centerButton,
                    Menu.getInstance().rightButton);
        } else if (Game.dialog == null && !Game.overlay.active) {
            SoftKeys.draw(painter, leftButton, centerButton, rightButton);
        }
    }

    private static void initConstants() {
        // Slots 8 and 4 hold 0 and 1 and serve as false/true and as the left and center key
        // indexes.
        constants = new int[15];
        constants[0] = 8;
        constants[1] = 70;
        constants[2] = 22;
        constants[3] = -1;
        constants[4] = 1;
        constants[5] = 26;
        constants[6] = 24;
        constants[7] = 5;
        constants[8] = 0;
        constants[9] = 12;
        constants[10] = 13;
        constants[11] = 10;
        constants[12] = 2;
        constants[13] = 3600;
        constants[14] = 195;
    }

    /**
     * After this, any member that reads constants fails until cinitclone runs again.
     */
    public static void clears() {
        headerHeight = 0;
        softKeyWidth = 0;
        softKeyHeight = 0;
        selectedSoftKey = 0;
        constants = null;
    }
}
