/**
 * Holds up to three LoadRequest buttons (left, middle and right), draws them, and turns key codes
 * or taps into calls to their fire method. setFlag records a key code as held and pressed in
 * Engine's key arrays. update, run later, handles the middle, then left, then right button: for
 * each one that was pressed it clears the press and pointer state and fires the request, then it
 * clears all engine input. paint resets the translation and clip to the full screen before drawing
 * the frame and the three requests. Every method reads the static bitMasks table, so that table
 * must be built before any of them runs.
 */
public abstract class FlagHolder {
    public LoadRequest leftKey;

    public LoadRequest middleKey;

    public LoadRequest rightKey;

    /**
     * Shared table of indices and constants read by every instance method; slots 4, 5 and 6 hold
     * the key-array indices tied to rightKey, leftKey and middleKey.
     */
    private static int[] bitMasks;

    static {
        Static.regClass(25);
        cinitclone();
    }

    public void paint(Painter painter) {
        // Subtracting the current translation puts the origin back at 0,0, so the clip below lines
        // up with the screen.
        painter.translate(-painter.getTranslateX(), -painter.getTranslateY());

        // bitMasks[0] is 0, so the clip runs from the top-left corner to Engine's screen size.
        painter.setClip(bitMasks[0], bitMasks[0], Engine.screenWidth, Engine.screenHeight);
        TileDrawer.renderFrame(painter);

        TileDrawer.renderTiles(painter, leftKey, middleKey, rightKey);
    }

    // Marks the key for the given key code as both held and freshly pressed
    public void setFlag(int keyCode) {
        // Each pair of codes maps to one index. With the listed values, -5 or 10 sets index 5
        // (middleKey), -21 or -6 sets 12 (leftKey), -22 or -7 sets 13 (rightKey), -39 or -2 sets
        // 8, and -38 or -1 sets 2. bitMasks[2] is 1, so both flags become true, and any other code
        // changes nothing.
        switch (keyCode) {
            case -39:
            case -2:
                Engine.keyHeld[bitMasks[1]] = bitMasks[2] != 0;
                Engine.keyPressed[bitMasks[1]] = bitMasks[2] != 0;
                break;

            case -38:
            case -1:
                Engine.keyHeld[bitMasks[3]] = bitMasks[2] != 0;
                Engine.keyPressed[bitMasks[3]] = bitMasks[2] != 0;
                break;

            case -22:
            case -7:
                Engine.keyHeld[bitMasks[4]] = bitMasks[2] != 0;
                Engine.keyPressed[bitMasks[4]] = bitMasks[2] != 0;
                break;

            case -21:
            case -6:
                Engine.keyHeld[bitMasks[5]] = bitMasks[2] != 0;
                Engine.keyPressed[bitMasks[5]] = bitMasks[2] != 0;
                break;

            case -5:
            case 10:
                Engine.keyHeld[bitMasks[6]] = bitMasks[2] != 0;
                Engine.keyPressed[bitMasks[6]] = bitMasks[2] != 0;
                break;

            default:
                break;
        }
    }

    public void update() {
        // A button fires on its mapped key press or a tap on its request, but only when that
        // request is set. The press, both pointer flags and FullScreenApp.pressedKey are cleared (bitMasks[0]
        // is 0, bitMasks[7] is -1) before the request is reset.
        if (isNotNull(middleKey)
                && (!isZero(Engine.keyPressed[bitMasks[6]] ? 1 : 0)
                || isNonZero(FullScreenApp.checkTarget(middleKey) ? 1 : 0))) {
            Engine.keyPressed[bitMasks[6]] = bitMasks[0] != 0;
            Engine.pointerPressed = bitMasks[0] != 0;
            FullScreenApp.pressedKey = bitMasks[7];
            Engine.pointerReleased = bitMasks[0] != 0;

            if (isNotNull(middleKey)) {
                middleKey.fire();
            }

            FullScreenApp.pressedKey = bitMasks[7];
        }

        if (isNotNull(leftKey)
                && (!isZero(Engine.keyPressed[bitMasks[5]] ? 1 : 0)
                || isNonZero(FullScreenApp.checkTarget(leftKey) ? 1 : 0))) {
            Engine.keyPressed[bitMasks[5]] = bitMasks[0] != 0;
            Engine.pointerPressed = bitMasks[0] != 0;
            FullScreenApp.pressedKey = bitMasks[7];
            Engine.pointerReleased = bitMasks[0] != 0;

            if (isNotNull(leftKey)) {
                leftKey.fire();
            }

            FullScreenApp.pressedKey = bitMasks[7];
        }

        if (isNotNull(rightKey)
                && (!isZero(Engine.keyPressed[bitMasks[4]] ? 1 : 0)
                || isNonZero(FullScreenApp.checkTarget(rightKey) ? 1 : 0))) {
            Engine.keyPressed[bitMasks[4]] = bitMasks[0] != 0;
            Engine.pointerPressed = bitMasks[0] != 0;
            Engine.pointerReleased = bitMasks[0] != 0;
            FullScreenApp.pressedKey = bitMasks[7];

            if (isNotNull(rightKey)) {
                rightKey.fire();
            }

            FullScreenApp.pressedKey = bitMasks[7];
        }

        // Runs only after all three buttons have been checked, so each check still sees this
        // frame's presses.
        Engine.clearInput();

        Engine.clearKeys();
    }

    /**
     * Builds bitMasks; the static initializer calls it, and it must run again after clears before
     * any instance method is used.
     */
    public static void cinitclone() {
        initBitMasks();
    }

    // Values: {0, 8, 1, 2, 13, 12, 5, -1}
    private static void initBitMasks() {
        bitMasks = new int[8];

        bitMasks[0] = ((0x9a ^ 0xb7) << (" ".length() << " ".length()) ^ 44 + 134 - 116 + 117) << " ".length()
                & ((0xa ^ 0x5f ^ (0xd ^ 0x24) << " ".length()) << " ".length() ^ -" ".length());

        bitMasks[1] = " ".length() << ("   ".length());

        bitMasks[2] = " ".length();

        bitMasks[3] = " ".length() << " ".length();

        bitMasks[4] = ((0x7B ^ 0x68) << ("   ".length())) ^ (91 + 90 - 113 + 81);

        bitMasks[5] = "   ".length() << (" ".length() << " ".length());

        bitMasks[6] = 0x87 ^ 0x82;

        bitMasks[7] = ((-" ".length()));
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNonZero(int flag) {
        return flag != 0;
    }

    private static boolean isZero(int flag) {
        return flag == 0;
    }

    /**
     * Drops the shared table; paint, setFlag and update index into it and throw
     * NullPointerException until cinitclone runs again.
     */
    public static void clears() {
        bitMasks = null;
    }
}
