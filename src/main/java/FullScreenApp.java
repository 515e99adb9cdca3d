/**
 * 游戏基础类
 */
public class FullScreenApp {
    public void stop() {
    }

    public void update() {
    }

    /**
     * Makes this screen the current one. Input and keys are cleared first, then the previous
     * screen's stop runs, then Engine.currentScreen is replaced. Stop has to run before the field
     * is overwritten, because afterwards the old screen can no longer be reached.
     * setFullScreenMode gets true because constants14[4] is 1.
     */
    public void start() {

        Engine.clearInput();
        Engine.clearKeys();

        // 停止当前的页面
        if (isNotNull(Engine.currentScreen)) {
            // When start is called on the screen that is already current, this stops that same
            // screen before it is set again.
            Engine.currentScreen.stop();
        }
        Engine.currentScreen = this;
        // 设置全屏
        Launcher.canvas.setFullScreenMode(constants14[4] != 0);
    }

    /**
     * Empty here; handleInput fires soft-key buttons directly and never calls this.
     */
    public void onKey(int keyCode) {
    }

    /**
     * Checks the middle, left and right soft keys in that order, each on its own, so one call can
     * fire more than one action. A key counts as pressed when its flag is set at index 5, 12 or
     * 13, or when checkTarget reports a tap on the current screen's button. The flag is tested
     * first, so a set flag skips the pointer test. A visible Popup takes the action in place of
     * this screen's own buttons.
     */
    public void handleInput() {
        // Each block consumes its event: the key flag becomes false, pressedKey goes back to -1 (no
        // button under the pointer) and pointerReleased is cleared, so one press or release fires
        // only one action.
        if (!isZero(Engine.keyPressed[constants14[7]] ? 1 : 0)
                || isNotZero(checkTarget(Engine.currentScreen.middleKey) ? 1 : 0)) {
            // constants14[8] is 0, so this writes false.
            Engine.keyPressed[constants14[7]] = constants14[8] != 0;
            pressedKey = constants14[3];
            Engine.pointerReleased = constants14[8] != 0;
            // The popup's middle button gets the action even if it is null, in which case nothing
            // fires.
            if (isNotZero(Popup.getInstance().visible ? 1 : 0)) {
                if (isNotNull(Popup.getInstance().midButton)) {
                    Popup.getInstance().midButton.fire();
                }
            } else if (isNotNull(middleKey)) {
                middleKey.fire();
            }
        }
        // Left soft key, key index 12; Popup.mainButton takes its place while the popup is
        // visible.
        if (!isZero(Engine.keyPressed[constants14[9]] ? 1 : 0)
                || isNotZero(checkTarget(Engine.currentScreen.leftKey) ? 1 : 0)) {
            Engine.keyPressed[constants14[9]] = constants14[8] != 0;
            pressedKey = constants14[3];
            Engine.pointerReleased = constants14[8] != 0;
            if (isNotZero(Popup.getInstance().visible ? 1 : 0)) {
                if (isNotNull(Popup.getInstance().mainButton)) {
                    Popup.getInstance().mainButton.fire();
                }
            } else if (isNotNull(leftKey)) {
                leftKey.fire();
            }
        }
        // Right soft key, key index 13; Popup.rightButton takes its place while the popup is
        // visible.
        if (!isZero(Engine.keyPressed[constants14[10]] ? 1 : 0)
                || isNotZero(checkTarget(Engine.currentScreen.rightKey) ? 1 : 0)) {
            Engine.keyPressed[constants14[10]] = constants14[8] != 0;
            pressedKey = constants14[3];
            Engine.pointerReleased = constants14[8] != 0;
            if (isNotZero(Popup.getInstance().visible ? 1 : 0)) {
                if (isNotNull(Popup.getInstance().rightButton)) {
                    Popup.getInstance().rightButton.fire();
                }
            } else if (isNotNull(rightKey)) {
                rightKey.fire();
            }
        }
    }

    /**
     * 检查指针是否点中了目标按钮
     *
     * @param target 要检查的按钮，可以是null
     * @return 点中时为true，target为null时为false
     */
    public static boolean checkTarget(LoadRequest target) {
        // A null target returns false here without touching pressedKey.
        if (isNull(target)) {
            return constants14[8] != 0;
        }
        // 检查目标对象是否可见且可交互
        if (target.isPlaced()) {
            // Buttons that are placed on screen use their own tap test and skip the soft-key boxes
            // below.
            return target.isTapped();
        }
        // pressedKey 记录指针所在的按钮位置: 0 左, 1 中, 2 右
        if (isNotNull(Engine.dialog)) {
            // Each box sits on the bottom bar, starting at screenHeight - softKeyHeight - 5 with height
            // softKeyHeight + 10. The middle box starts at (screenWidth - softKeyWidth) / 2; with width 240
            // and softKeyWidth 70 it starts at x = 85.
            if (isNotNull(Engine.dialog.middleKey)
                    && isNotZero(Engine.isPointerIn((Engine.screenWidth - softKeyWidth) >> constants14[4],
                    Engine.screenHeight - softKeyHeight - constants14[7],
                    softKeyWidth,
                    softKeyHeight + constants14[11]) ? 1 : 0)) {
                // pressedKey is set whenever the pointer is over a box, even if the target is a
                // different button. A later matching box overwrites it.
                pressedKey = constants14[4];
                // A tap counts only when Engine.pointerPressed and Engine.pointerReleased are both
                // true. Because handleInput clears pointerReleased after an action, the same
                // release cannot fire twice.
                if (isSame(target, Engine.dialog.middleKey)
                        && isNotZero(Engine.pointerPressed ? 1 : 0)
                        && isNotZero(Engine.pointerReleased ? 1 : 0)) {
                    return constants14[4] != 0;
                }
            }
            // The left box starts at x = 0 and is softKeyWidth wide.
            if (isNotNull(Engine.dialog.leftKey)
                    && isNotZero(Engine.isPointerIn(constants14[8],
                    Engine.screenHeight - softKeyHeight - constants14[7],
                    softKeyWidth,
                    softKeyHeight + constants14[11]) ? 1 : 0)) {
                // If the pointer is over the left box, pressedKey becomes 0 and replaces the 1
                // that the middle test may have set.
                pressedKey = constants14[8];
                if (isSame(target, Engine.dialog.leftKey)
                        && isNotZero(Engine.pointerPressed ? 1 : 0)
                        && isNotZero(Engine.pointerReleased ? 1 : 0)) {
                    return constants14[4] != 0;
                }
            }
            // The right box starts at screenWidth - softKeyWidth. With width 240 and softKeyWidth
            // 70 it starts at x = 170.
            if (isNotNull(Engine.dialog.rightKey)
                    && isNotZero(Engine.isPointerIn(Engine.screenWidth - softKeyWidth,
                    Engine.screenHeight - softKeyHeight - constants14[7],
                    softKeyWidth,
                    softKeyHeight + constants14[11]) ? 1 : 0)) {
                pressedKey = constants14[12];
                // While a dialog is open, the right box also accepts the Popup's rightButton as
                // the target.
                if ((!isNotSame(target, Engine.dialog.rightKey)
                        || isSame(target, Popup.getInstance().rightButton))
                        && isNotZero(Engine.pointerPressed ? 1 : 0)
                        && isNotZero(Engine.pointerReleased ? 1 : 0)) {
                    return constants14[4] != 0;
                }
            }
        } else {
            // Without a dialog, the pointer is tested only for the box that belongs to the target.
            // Left is tested first, then right, then middle.
            if (isSame(target, Engine.currentScreen.leftKey)
                    && isNotZero(Engine.isPointerIn(constants14[8],
                    Engine.screenHeight - softKeyHeight - constants14[7],
                    softKeyWidth,
                    softKeyHeight + constants14[11]) ? 1 : 0)) {
                pressedKey = constants14[8];
                if (isNotZero(Engine.pointerPressed ? 1 : 0)
                        && isNotZero(Engine.pointerReleased ? 1 : 0)) {
                    return constants14[4] != 0;
                }
            }
            // The right box uses the same geometry as in the dialog branch.
            if (isSame(target, Engine.currentScreen.rightKey)
                    && isNotZero(Engine.isPointerIn(Engine.screenWidth - softKeyWidth,
                    Engine.screenHeight - softKeyHeight - constants14[7],
                    softKeyWidth,
                    softKeyHeight + constants14[11]) ? 1 : 0)) {
                pressedKey = constants14[12];
                if (isNotZero(Engine.pointerPressed ? 1 : 0)
                        && isNotZero(Engine.pointerReleased ? 1 : 0)) {
                    return constants14[4] != 0;
                }
            }
            // While a Prompt is active, a tap in the middle box returns true for any non-null
            // target that is not placed, not only for the middle key.
            if ((!isNotSame(target, Engine.currentScreen.middleKey)
                    || isNotNull(Prompt.active))
                    && isNotZero(Engine.isPointerIn((Engine.screenWidth - softKeyWidth) >> constants14[4],
                    Engine.screenHeight - softKeyHeight - constants14[7],
                    softKeyWidth,
                    softKeyHeight + constants14[11]) ? 1 : 0)) {
                pressedKey = constants14[4];
                if (isNotZero(Engine.pointerPressed ? 1 : 0)
                        && isNotZero(Engine.pointerReleased ? 1 : 0)) {
                    return constants14[4] != 0;
                }
            }
        }
        // Reached when no box matched or the pointer was not both pressed and released.
        return constants14[8] != 0;
    }

    /**
     * Draws the frame through TileDrawer, then an optional statistics line, then at most one set
     * of soft-key labels.
     */
    public void paint(Painter painter) {

        // Moves the translation back to the origin, so the coordinates below are screen
        // coordinates.
        painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
        // The clip covers the whole screen plus one extra row.
        painter.setClip(constants14[8], constants14[8],
                Engine.screenWidth, Engine.screenHeight + constants14[4]);
        TileDrawer.renderFrame(painter);

        if (isNotZero(Engine.currentScreen instanceof MapScreen ? 1 : 0)
                && isNotNull(Statistics.current)) {
            // Experience gained since the Statistics session began.
            int gained = Player.me.experience - Statistics.current.startExperience;
            // Elapsed whole seconds; the division drops any milliseconds left over.
            int seconds = (int) ((System.currentTimeMillis() - Statistics.current.startMillis) / 1000L);
            // 显示每小时获得量、总获得量和已用时间
            Fonts.normal.drawString(painter,
                    (int) ((long) gained * constants14[13] / Math.max(seconds, 1))
                    + "/h" + " ," + gained + "/" + TextUtil.formatTime(seconds),
                    constants14[7], constants14[14], constants14[8], Fonts.normal.color);
        }
        // Only the first matching case draws labels. A Prompt shows just its middle button, a
        // Popup shows its three buttons, and the screen's own keys show only when no dialog or
        // menu is open.
        if (isNotNull(Prompt.active)) {
            TileDrawer.renderTiles(painter, null, Prompt.active.button, null);
        } else if (isNotZero(Popup.getInstance().visible ? 1 : 0)) {
            TileDrawer.renderTiles(painter, Popup.getInstance().mainButton,
                    Popup.getInstance().midButton, Popup.getInstance().rightButton);
        } else if (isNull(Engine.dialog)
                && isZero(Engine.menu.open ? 1 : 0)) {
            TileDrawer.renderTiles(painter, leftKey, middleKey, rightKey);
        }
    }

    /**
     * Touch mode gives 26, otherwise 24. checkTarget uses this value for both the y and the height
     * of the soft-key boxes.
     */
    public static void updateSoftKeyHeight() {
        if (isNotZero(Engine.touchMode ? 1 : 0)) {
            softKeyHeight = constants14[5];
        } else {
            softKeyHeight = constants14[6];
        }
    }

    /**
     * Set once at class setup to Engine.frameCount + 8.
     */
    public static int frameCount;
    /**
     * 70 times Painter.scale, fixed at class setup.
     */
    public static int softKeyWidth;
    public static int softKeyHeight;
    /**
     * Starts at -1. checkTarget sets it to the box under the pointer, and handleInput resets it to
     * -1 after firing.
     */
    public static int pressedKey;
    /**
     * Shared by every method here; null after clears.
     */
    private static int[] constants14;

    public LoadRequest leftKey;
    public LoadRequest middleKey;
    public LoadRequest rightKey;

    static {
        // Registers the class, then builds the constants and the fields derived from them.
        Static.regClass(22);
        cinitclone();
    }

    /**
     * These helpers compare references with == and never call equals.
     */
    private static boolean isNotSame(Object first, Object second) {
        return first != second;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isSame(Object first, Object second) {
        return first == second;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isNotZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * initConstants must come first, because setupFrame reads constants14 and would hit a null
     * array otherwise.
     */
    public static void cinitclone() {
        initConstants();
        setupFrame();
    }

    private static void setupFrame() {
        frameCount = Engine.frameCount + constants14[0];
        // With scale 2 this gives 140, and each soft-key box grows to that width.
        softKeyWidth = constants14[1] * Painter.scale;
        softKeyHeight = constants14[2];
        pressedKey = constants14[3];
    }

    private static void initConstants() {
        // 值依次为: 8, 70, 22, -1, 1, 26, 24, 5, 0, 12, 13, 10, 2, 3600, 195
        constants14 = new int[15];
        constants14[0] = 1 << 3;
        constants14[1] = (0x8C ^ 0x9D ^ ((0x74 ^ 0x6D) << 1)) << 1;
        constants14[2] = (0xB8 ^ 0xB3) << 1;
        constants14[3] = -1;
        constants14[4] = 1;
        constants14[5] = (37 + 54 - 15 + 87 ^ ((0x74 ^ 0x23) << 1)) << 1;
        constants14[6] = 3 << 3;
        constants14[7] = 0x22 ^ 0x27;
        constants14[8] = (0x7B ^ 0x18) & ~(0xD2 ^ 0xB1);
        constants14[9] = 3 << (1 << 1);
        constants14[10] = 0x21 ^ 0x2C;
        constants14[11] = (0x9A ^ 0x9F) << 1;
        constants14[12] = 1 << 1;
        constants14[13] = (121 + 36 - 74 + 80 + ((0x13 ^ 0x3C) << 2) - (195 + 254 - 359 + 201) + (67 + 16 + 64 + 18)) << (1 << 2);
        constants14[14] = 175 + 101 - 205 + 124;
    }

    /**
     * Zeroes the statics and drops the table. Afterwards pressedKey is 0, the left-key value, and
     * any method that reads constants14 throws until cinitclone runs again.
     */
    public static void clears() {
        frameCount = 0;
        softKeyWidth = 0;
        softKeyHeight = 0;
        pressedKey = 0;
        constants14 = null;
    }
}
