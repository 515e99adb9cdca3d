/*
 * Routes key presses and taps on a three-button bar to the buttons' press actions, and draws that
 * bar. setFlag turns raw key codes into down and hit flags in MainScreen's shared key arrays.
 * update later uses those flags, or a tap reported by TouchInput, for the center, left and right
 * buttons in that order. Every slot index and boolean comes from the static bitMasks table built
 * at class load, so that table must exist before any instance method runs.
 */
package v;

public abstract class FlagHolder
{
    public MenuButton leftButton;
    public MenuButton centerButton;
    public MenuButton rightButton;
    /**
     * Table read by position: entries 1 and 3 to 6 index the key arrays, entry 2 yields true,
     * entry 0 yields false and the clip origin, and entry 7 is written to TouchInput.activeId.
     */
    private static int[] bitMasks;
    
    static {
        Static.regClass(25);
        cinitclone();
    }
    
    public void paint(final Painter painter) {
        // Undoes any translation left by earlier drawing, so the clip and the bar are placed in
        // absolute screen coordinates.
        painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
        painter.setClip(FlagHolder.bitMasks[0], FlagHolder.bitMasks[0], MainScreen.screenWidth, MainScreen.screenHeight);
        ButtonBar.paintBackground(painter);
        ButtonBar.paintButtons(painter, this.leftButton, this.centerButton, this.rightButton);
    }
    
    // Maps device key codes to key slots and marks them as down and hit
    public void setFlag(final int i) {
        // Each pair of codes shares one slot, so either code has the same effect. -5 or 10 reach
        // slot bitMasks[6], which update reads for the center button; -21 or -6 reach the left
        // button's slot, and -22 or -7 the right one's. Unlisted codes change nothing. Flags are
        // only ever set true here, and clearing is left to update and MainScreen.
        switch (i) {
            case -39:
            case -2: {
                MainScreen.keysDown[FlagHolder.bitMasks[1]] = (FlagHolder.bitMasks[2] != 0);
                MainScreen.keysHit[FlagHolder.bitMasks[1]] = (FlagHolder.bitMasks[2] != 0);
                break;
            }
            case -38:
            case -1: {
                MainScreen.keysDown[FlagHolder.bitMasks[3]] = (FlagHolder.bitMasks[2] != 0);
                MainScreen.keysHit[FlagHolder.bitMasks[3]] = (FlagHolder.bitMasks[2] != 0);
                break;
            }
            case -22:
            case -7: {
                MainScreen.keysDown[FlagHolder.bitMasks[4]] = (FlagHolder.bitMasks[2] != 0);
                MainScreen.keysHit[FlagHolder.bitMasks[4]] = (FlagHolder.bitMasks[2] != 0);
                break;
            }
            case -21:
            case -6: {
                MainScreen.keysDown[FlagHolder.bitMasks[5]] = (FlagHolder.bitMasks[2] != 0);
                MainScreen.keysHit[FlagHolder.bitMasks[5]] = (FlagHolder.bitMasks[2] != 0);
                break;
            }
            case -5:
            case 10: {
                MainScreen.keysDown[FlagHolder.bitMasks[6]] = (FlagHolder.bitMasks[2] != 0);
                MainScreen.keysHit[FlagHolder.bitMasks[6]] = (FlagHolder.bitMasks[2] != 0);
                break;
            }
            default: {}
        }
    }
    
    public void update() {
        // A button fires when it exists and either its key slot was hit or it was tapped. Its hit
        // flag and the global any-key flags are cleared before press, and activeId is set to
        // bitMasks[7] both before and after the press call.
        if (isSet(this.centerButton) && (!isZero(MainScreen.keysHit[FlagHolder.bitMasks[6]] ? 1 : 0) || isNonZero(TouchInput.isTapped(this.centerButton) ? 1 : 0))) {
            MainScreen.keysHit[FlagHolder.bitMasks[6]] = (FlagHolder.bitMasks[0] != 0);
            MainScreen.anyKeyDown = (FlagHolder.bitMasks[0] != 0);
            TouchInput.activeId = FlagHolder.bitMasks[7];
            MainScreen.anyKeyHit = (FlagHolder.bitMasks[0] != 0);
            if (isSet(this.centerButton)) {
                this.centerButton.press();
            }
            TouchInput.activeId = FlagHolder.bitMasks[7];
        }
        if (isSet(this.leftButton) && (!isZero(MainScreen.keysHit[FlagHolder.bitMasks[5]] ? 1 : 0) || isNonZero(TouchInput.isTapped(this.leftButton) ? 1 : 0))) {
            MainScreen.keysHit[FlagHolder.bitMasks[5]] = (FlagHolder.bitMasks[0] != 0);
            MainScreen.anyKeyDown = (FlagHolder.bitMasks[0] != 0);
            TouchInput.activeId = FlagHolder.bitMasks[7];
            MainScreen.anyKeyHit = (FlagHolder.bitMasks[0] != 0);
            if (isSet(this.leftButton)) {
                this.leftButton.press();
            }
            TouchInput.activeId = FlagHolder.bitMasks[7];
        }
        // Checked last, so in one frame the center, left and right buttons can each fire, in that
        // order.
        if (isSet(this.rightButton) && (!isZero(MainScreen.keysHit[FlagHolder.bitMasks[4]] ? 1 : 0) || isNonZero(TouchInput.isTapped(this.rightButton) ? 1 : 0))) {
            MainScreen.keysHit[FlagHolder.bitMasks[4]] = (FlagHolder.bitMasks[0] != 0);
            MainScreen.anyKeyDown = (FlagHolder.bitMasks[0] != 0);
            MainScreen.anyKeyHit = (FlagHolder.bitMasks[0] != 0);
            TouchInput.activeId = FlagHolder.bitMasks[7];
            if (isSet(this.rightButton)) {
                this.rightButton.press();
            }
            TouchInput.activeId = FlagHolder.bitMasks[7];
        }
        // Runs after the button checks, so they see this frame's hits before MainScreen clears
        // them.
        MainScreen.updateKeys();
        MainScreen.clearKeyHits();
    }
    
    public static void cinitclone() {
        init();
    }
    
    // Fills the constants table: 0, 8, 1, 2, 13, 12, 5, -1
    private static void init() {
        FlagHolder.bitMasks = new int[8];
        FlagHolder.bitMasks[0] = ((0x9a ^ 0xb7) << (" ".length() << " ".length()) ^ 44 + 134 - 116 + 117) << " ".length()
                & ((0xa ^ 0x5f ^ (0xd ^ 0x24) << " ".length()) << " ".length() ^ -" ".length());
        FlagHolder.bitMasks[1] = " ".length() << "   ".length();
        FlagHolder.bitMasks[2] = " ".length();
        FlagHolder.bitMasks[3] = " ".length() << " ".length();
        FlagHolder.bitMasks[4] = (0x7b ^ 0x68) << "   ".length() ^ 91 + 90 - 113 + 81;
        FlagHolder.bitMasks[5] = "   ".length() << (" ".length() << " ".length());
        FlagHolder.bitMasks[6] = 0x87 ^ 0x82;
        FlagHolder.bitMasks[7] = -" ".length();
    }
    
    private static boolean isSet(final Object x) {
        return x != null;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    /**
     * After this, paint, setFlag and update index a null table and throw NullPointerException
     * until cinitclone rebuilds it.
     */
    public static void clears() {
        FlagHolder.bitMasks = null;
    }
}
