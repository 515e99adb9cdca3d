/*
 * Serves as a base screen with three soft-key commands and button geometry shared by all screens,
 * computed when the class loads. show makes the instance the current screen after clearing input
 * and hiding the previous one. update maps key flags 5, 12 and 13, or a pointer tap found by
 * isPressed, onto the center, left and right commands, and an enabled overlay takes over left and
 * right. paint draws the background, an hourly gain line during a tracked run, and the command set
 * that applies: dialog, overlay or this screen's own.
 */
package app.codec5;

import javax.microedition.lcdui.Canvas;

public class GameMidlet {
    public Command leftCommand;
    public Command centerCommand;
    public Command rightCommand;
    public static int headerHeight;
    public static int buttonWidth;
    public static int buttonHeight;
    // -1 none, 0 left, 1 center, 2 right
    public static int pressedButton;

    static {
        Static.regClass(22);
        cinitclone();
    }

    public static void cinitclone() {
        initLayout();
    }

    private static void initLayout() {
        headerHeight = Resources.font.getHeight() + 8;
        // Width grows with Gfx.scale: scale 2 gives 140 px per button.
        buttonWidth = 70 * Gfx.scale;
        buttonHeight = 22;
        // -1 means no button starts out highlighted.
        pressedButton = -1;
    }

    public void show() {
        // Input is cleared before the switch so a key or tap left over from the outgoing screen is
        // not handled by this one.
        Main.resetInput();
        Main.clearKeys();
        // On the first show there is no previous screen to hide.
        if (Main.currentScreen != null) {
            Main.currentScreen.hide();
        }
        Main.currentScreen = this;
        ((Canvas) App.canvas).setFullScreenMode(true);
    }

    public void hide() {}

    /**
     * Overwrites the 22 set at class load: 26 px on touch screens, 24 otherwise.
     */
    public static void updateLayout() {
        if (Main.touchScreen) {
            buttonHeight = 26;
        } else {
            buttonHeight = 24;
        }
    }

    public void keyPressed(int key) {}

    public void refresh() {}

    public void update() {
        if (Main.keys[5] || isPressed(Main.currentScreen.centerCommand)) {
            // The key flag, pressedButton and the tap are cleared before execute, so one press
            // fires the command once even if it switches screens.
            Main.keys[5] = false;
            pressedButton = -1;
            Main.pointerTapped = false;
            if (centerCommand != null) {
                centerCommand.execute();
            }
        }
        if (Main.keys[12] || isPressed(Main.currentScreen.leftCommand)) {
            Main.keys[12] = false;
            pressedButton = -1;
            Main.pointerTapped = false;
            // While the overlay is enabled it replaces the left command; if the overlay has no
            // left command, nothing runs.
            if (Overlay.get().enabled) {
                if (Overlay.get().left != null) {
                    Overlay.get().left.execute();
                }
            } else if (leftCommand != null) {
                leftCommand.execute();
            }
        }
        if (Main.keys[13] || isPressed(Main.currentScreen.rightCommand)) {
            Main.keys[13] = false;
            pressedButton = -1;
            Main.pointerTapped = false;
            if (Overlay.get().enabled) {
                if (Overlay.get().right != null) {
                    Overlay.get().right.execute();
                    return;
                }
            } else if (rightCommand != null) {
                rightCommand.execute();
            }
        }
    }

    // Checks whether the pointer hit the soft button area that belongs to the command
    public static boolean isPressed(Command command) {
        if (command == null) {
            return false;
        }
        // A positioned, enabled command does its own hit test; otherwise fixed zones along the
        // bottom edge are used. Each zone starts 5 px above the button and is buttonHeight + 10
        // tall, so with height 320 and buttonHeight 24 it spans y 291 to 325.
        if (command.positioned && command.enabled) {
            return command.isTouched();
        }
        if (Main.commandBar != null) {
            // The center x is (width - buttonWidth) >> 1 because minus binds tighter than the
            // shift: width 240 and buttonWidth 70 give 85.
            if (Main.commandBar.center != null
                    && Main.pointerIn(Main.width - buttonWidth >> 1, Main.height - buttonHeight - 5, buttonWidth,
                    buttonHeight + 10)) {
                // The zone under the pointer is recorded before the release check, so it is set
                // while the pointer is still down; true needs both pointerReleased and
                // pointerTapped.
                pressedButton = 1;
                if (command == Main.commandBar.center && Main.pointerReleased && Main.pointerTapped) {
                    return true;
                }
            }
            if (Main.commandBar.left != null
                    && Main.pointerIn(0, Main.height - buttonHeight - 5, buttonWidth, buttonHeight + 10)) {
                pressedButton = 0;
                if (command == Main.commandBar.left && Main.pointerReleased && Main.pointerTapped) {
                    return true;
                }
            }
            if (Main.commandBar.right != null
                    && Main.pointerIn(Main.width - buttonWidth, Main.height - buttonHeight - 5, buttonWidth,
                    buttonHeight + 10)) {
                pressedButton = 2;
                // The right zone also accepts the overlay's right command.
                if ((command == Main.commandBar.right || command == Overlay.get().right)
                        && Main.pointerReleased && Main.pointerTapped) {
                    return true;
                }
            }
        } else {
            if (command == Main.currentScreen.leftCommand
                    && Main.pointerIn(0, Main.height - buttonHeight - 5, buttonWidth, buttonHeight + 10)) {
                pressedButton = 0;
                if (Main.pointerReleased && Main.pointerTapped) {
                    return true;
                }
            }
            if (command == Main.currentScreen.rightCommand
                    && Main.pointerIn(Main.width - buttonWidth, Main.height - buttonHeight - 5, buttonWidth,
                    buttonHeight + 10)) {
                pressedButton = 2;
                if (Main.pointerReleased && Main.pointerTapped) {
                    return true;
                }
            }
            // With a dialog open, the center zone matches whatever command is asked about.
            if ((command == Main.currentScreen.centerCommand || Game.dialog != null)
                    && Main.pointerIn(Main.width - buttonWidth >> 1, Main.height - buttonHeight - 5, buttonWidth,
                    buttonHeight + 10)) {
                pressedButton = 1;
                if (Main.pointerReleased && Main.pointerTapped) {
                    return true;
                }
            }
        }
        return false;
    }

    public void paint(Gfx g) {
        // Resets any translation to screen origin; the clip is one pixel taller than the screen.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Main.width, Main.height + 1);
        Skin.drawBackground(g);
        if (Main.currentScreen instanceof RunScreen && Tracker.session != null) {
            // Gain is counted from the session's starting total.
            int gained = Game.getStats().total - Tracker.session.startTotal;
            int elapsedSeconds = (int) ((System.currentTimeMillis() - Tracker.session.startTime) / 1000L);
            // The multiply runs before the division, so the hourly rate is not truncated to steps
            // of 3600. For example, 50 gained in 100 s shows 1800/h.
            // The elapsedSeconds > 0 guard avoids dividing by zero.
            Resources.label.drawString(g,
                    new StringBuffer(String.valueOf(elapsedSeconds > 0 ? (long) gained * 3600L / elapsedSeconds : 0L))
                    .append("/h").append(" ,").append(gained).append("/")
                    .append(TimeFormat.format(elapsedSeconds))
                    .toString(), 5, 195, 0,
                    Resources.labelStyle);
        }
        // A dialog wins over the overlay, which wins over this screen's commands; nothing is drawn
        // here while a command bar exists or the popup is visible.
        if (Game.dialog != null) {
            Skin.drawCommands(g, null, Game.dialog.command, null);
        } else if (Overlay.get().enabled) {
            Skin.drawCommands(g, Overlay.get().left, Overlay.get().center, Overlay.get().right);
        } else if (Main.commandBar == null && !Main.popup.visible) {
            Skin.drawCommands(g, leftCommand, centerCommand, rightCommand);
        }
    }

    /**
     * Zeroes the layout, leaving pressedButton at 0 rather than the -1 that initLayout sets;
     * cinitclone computes the values again.
     */
    public static void clears() {
        headerHeight = 0;
        buttonWidth = 0;
        buttonHeight = 0;
        pressedButton = 0;
    }
}
