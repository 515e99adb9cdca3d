/*
 * Draws a background with up to three buttons, turns incoming key codes into flags in the shared
 * IntBufferHolder key arrays, and fires buttons from those flags or from touches. update sets both
 * the down and pending flags of one key slot. render later reads the pending flags of the center,
 * left and right slots, runs the matching button's update, then polls and clears the key state.
 * Every slot index and flag value comes from a static table built when the class loads.
 */
package o;

public abstract class FlagHolder
{
    /**
     * Read by every instance method. It is null after clears, so paint, update or render then
     * throws NullPointerException.
     */
    private static int[] constants;
    
    static {
        Static.regClass(25);
        // Builds the table right after class registration, before any instance method can read it.
        cinitclone();
    }
    
    /**
     * Any of the three buttons may be null, and render skips the null ones.
     */
    public Button leftButton;
    public Button centerButton;
    public Button rightButton;
    
    public void paint(final Painter painter) {
        // The tile is drawn at the negated canvas size before the clip is narrowed to the screen
        // area.
        painter.drawTile(-painter.getWidth(), -painter.getHeight());
        painter.setClip(FlagHolder.constants[0], FlagHolder.constants[0], IntBufferHolder.screenWidth, IntBufferHolder.screenHeight);
        // The background is painted first so the buttons painted next appear over it.
        ScreenPainter.paintBackground(painter);
        ScreenPainter.paintButtons(painter, this.leftButton, this.centerButton, this.rightButton);
    }
    
    public void update(final int n) {
        // Only the ten listed codes change anything; other codes leave the arrays untouched. Each
        // pair fills one slot, e.g. -5 or 10 sets slot constants[6], the slot render checks for
        // the center button.
        switch (n) {
            case -2:
            case -39: {
                // Both flags become true because constants[2] is nonzero; slots constants[1] and
                // constants[3] are not read by render here.
                IntBufferHolder.keysDown[FlagHolder.constants[1]] = (FlagHolder.constants[2] != 0);
                IntBufferHolder.keysPending[FlagHolder.constants[1]] = (FlagHolder.constants[2] != 0);
                return;
            }
            case -1:
            case -38: {
                IntBufferHolder.keysDown[FlagHolder.constants[3]] = (FlagHolder.constants[2] != 0);
                IntBufferHolder.keysPending[FlagHolder.constants[3]] = (FlagHolder.constants[2] != 0);
                return;
            }
            case -7:
            case -22: {
                IntBufferHolder.keysDown[FlagHolder.constants[4]] = (FlagHolder.constants[2] != 0);
                IntBufferHolder.keysPending[FlagHolder.constants[4]] = (FlagHolder.constants[2] != 0);
                return;
            }
            case -6:
            case -21: {
                IntBufferHolder.keysDown[FlagHolder.constants[5]] = (FlagHolder.constants[2] != 0);
                IntBufferHolder.keysPending[FlagHolder.constants[5]] = (FlagHolder.constants[2] != 0);
                return;
            }
            case -5:
            case 10: {
                IntBufferHolder.keysDown[FlagHolder.constants[6]] = (FlagHolder.constants[2] != 0);
                IntBufferHolder.keysPending[FlagHolder.constants[6]] = (FlagHolder.constants[2] != 0);
                return;
            }
        }
    }
    
    /**
     * Buttons are checked center, left, right, so more than one can fire in a single call.
     */
    public void render() {
        if (isNotNull(this.centerButton) && (!isZero(IntBufferHolder.keysPending[FlagHolder.constants[6]] ? 1 : 0) || isNonZero(GraphicsUtil.isTouched(this.centerButton) ? 1 : 0))) {
            // The pending flag and the any-key flags are reset before the button's update runs, so
            // the same press does not fire this button again on the next call.
            IntBufferHolder.keysPending[FlagHolder.constants[6]] = (FlagHolder.constants[0] != 0);
            IntBufferHolder.anyKeyDown = (FlagHolder.constants[0] != 0);
            // pressedButton is set to constants[7] before and after the button's update, so any
            // value that update stores there is overwritten.
            GraphicsUtil.pressedButton = FlagHolder.constants[7];
            IntBufferHolder.anyKeyTyped = (FlagHolder.constants[0] != 0);
            if (isNotNull(this.centerButton)) {
                this.centerButton.update();
            }
            GraphicsUtil.pressedButton = FlagHolder.constants[7];
        }
        if (isNotNull(this.leftButton) && (!isZero(IntBufferHolder.keysPending[FlagHolder.constants[5]] ? 1 : 0) || isNonZero(GraphicsUtil.isTouched(this.leftButton) ? 1 : 0))) {
            IntBufferHolder.keysPending[FlagHolder.constants[5]] = (FlagHolder.constants[0] != 0);
            IntBufferHolder.anyKeyDown = (FlagHolder.constants[0] != 0);
            GraphicsUtil.pressedButton = FlagHolder.constants[7];
            IntBufferHolder.anyKeyTyped = (FlagHolder.constants[0] != 0);
            if (isNotNull(this.leftButton)) {
                this.leftButton.update();
            }
            GraphicsUtil.pressedButton = FlagHolder.constants[7];
        }
        if (isNotNull(this.rightButton) && (!isZero(IntBufferHolder.keysPending[FlagHolder.constants[4]] ? 1 : 0) || isNonZero(GraphicsUtil.isTouched(this.rightButton) ? 1 : 0))) {
            IntBufferHolder.keysPending[FlagHolder.constants[4]] = (FlagHolder.constants[0] != 0);
            IntBufferHolder.anyKeyDown = (FlagHolder.constants[0] != 0);
            IntBufferHolder.anyKeyTyped = (FlagHolder.constants[0] != 0);
            GraphicsUtil.pressedButton = FlagHolder.constants[7];
            if (isNotNull(this.rightButton)) {
                this.rightButton.update();
            }
            GraphicsUtil.pressedButton = FlagHolder.constants[7];
        }
        // Polling and clearing come after all three checks, so pending keys and touches are
        // handled before the key state is cleared.
        IntBufferHolder.pollKeys();
        IntBufferHolder.clearKeys();
    }
    
    public static void cinitclone() {
        initBitMasks();
    }
    
    // The table resolves to {0, 8, 1, 2, 13, 12, 5, -1}
    private static void initBitMasks() {
        (FlagHolder.constants = new int[8])[0] = ((0x9A ^ 0xB7) << (" ".length() << " ".length()) ^ 44 + 134 - 116 + 117) << " ".length() & ((0xA ^ 0x5F ^ (0xD ^ 0x24) << " ".length()) << " ".length() ^ -" ".length());
        FlagHolder.constants[1] = " ".length() << "   ".length();
        FlagHolder.constants[2] = " ".length();
        FlagHolder.constants[3] = " ".length() << " ".length();
        FlagHolder.constants[4] = (0x7B ^ 0x68) << "   ".length() ^ 91 + 90 - 113 + 81;
        FlagHolder.constants[5] = "   ".length() << (" ".length() << " ".length());
        FlagHolder.constants[6] = (0x87 ^ 0x82);
        FlagHolder.constants[7] = -" ".length();
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * Only cinitclone rebuilds the table, so it must run again before any instance method is used
     * after this.
     */
    public static void clears() {
        FlagHolder.constants = null;
    }
}
