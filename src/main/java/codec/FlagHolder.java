/*
 * Draws a command menu across the whole screen and runs three command objects when their key is
 * pressed or they are touched. applyBit turns raw key codes into entries in Screen's held and
 * pressed key arrays. refresh reads those pressed entries, runs each command's execute, then
 * advances and clears key state. Every instance method indexes the static bitMasks table, which is
 * built at class load. Once clears runs, that table is unavailable until cinitclone runs again.
 */
package codec;

public abstract class FlagHolder {
    /**
     * Three commands that update draws and refresh runs; any of them may be null, and refresh then
     * skips it.
     */
    public LoadRequest slotTable;
    public LoadRequest count;
    public LoadRequest task;
    /**
     * Table that picks key-state slots (entries 1, 3, 4, 5, 6), gives the flag values written
     * (entries 0 and 2) and gives the value stored in TouchState.activeId (entry 7).
     */
    private static int[] bitMasks;

    static {
        Static.regClass(25);
        cinitclone();
    }

    public void update(Painter painter) {
        // undo any translation and clip to the whole screen before drawing
        painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
        painter.setClip(bitMasks[0], bitMasks[0], Screen.width, Screen.height);
        MenuRenderer.drawBackground(painter);
        // Commands are drawn after the background so they appear on top of it.
        MenuRenderer.drawCommands(painter, slotTable, count, task);
    }

    /**
     * Each pair of key codes shares one slot and sets both its held and pressed entries; unlisted
     * codes change nothing, and only refresh resets these entries.
     */
    public void applyBit(int keyCode) {
        switch (keyCode) {
            case -39:
            case -2: {
                Screen.keysDown[bitMasks[1]] = bitMasks[2] != 0;
                Screen.keysPressed[bitMasks[1]] = bitMasks[2] != 0;
                break;
            }
            case -7:
            case -22: {
                Screen.keysDown[bitMasks[4]] = bitMasks[2] != 0;
                Screen.keysPressed[bitMasks[4]] = bitMasks[2] != 0;
                break;
            }
            case -38:
            case -1: {
                Screen.keysDown[bitMasks[3]] = bitMasks[2] != 0;
                Screen.keysPressed[bitMasks[3]] = bitMasks[2] != 0;
                break;
            }
            case -6:
            case -21: {
                Screen.keysDown[bitMasks[5]] = bitMasks[2] != 0;
                Screen.keysPressed[bitMasks[5]] = bitMasks[2] != 0;
                break;
            }
            case -5:
            case 10: {
                Screen.keysDown[bitMasks[6]] = bitMasks[2] != 0;
                Screen.keysPressed[bitMasks[6]] = bitMasks[2] != 0;
                break;
            }
        }
    }

    public void refresh() {
        // run each command when its key was pressed or it was touched
        if (isNotNull(this.count) && (!isZero(Screen.keysPressed[bitMasks[6]] ? 1 : 0) || isNonZero(TouchState.isActivated(this.count) ? 1 : 0))) {
            // The press and the pending flags are reset before execute, so the command sees this
            // press as already consumed.
            Screen.keysPressed[bitMasks[6]] = bitMasks[0] != 0;
            Screen.pendingAction = bitMasks[0] != 0;
            TouchState.activeId = bitMasks[7];
            Screen.pendingTouch = bitMasks[0] != 0;
            if (isNotNull(this.count)) {
                this.count.execute();
            }
            // activeId is set both before and after execute, so any value the command stores there
            // is overwritten.
            TouchState.activeId = bitMasks[7];
        }
        // Fields are checked in the order count, slotTable, task, each read afresh, so one call
        // can run several commands.
        if (isNotNull(this.slotTable) && (!isZero(Screen.keysPressed[bitMasks[5]] ? 1 : 0) || isNonZero(TouchState.isActivated(this.slotTable) ? 1 : 0))) {
            Screen.keysPressed[bitMasks[5]] = bitMasks[0] != 0;
            Screen.pendingAction = bitMasks[0] != 0;
            TouchState.activeId = bitMasks[7];
            Screen.pendingTouch = bitMasks[0] != 0;
            if (isNotNull(this.slotTable)) {
                this.slotTable.execute();
            }
            TouchState.activeId = bitMasks[7];
        }
        if (isNotNull(this.task) && (!isZero(Screen.keysPressed[bitMasks[4]] ? 1 : 0) || isNonZero(TouchState.isActivated(this.task) ? 1 : 0))) {
            Screen.keysPressed[bitMasks[4]] = bitMasks[0] != 0;
            Screen.pendingAction = bitMasks[0] != 0;
            Screen.pendingTouch = bitMasks[0] != 0;
            TouchState.activeId = bitMasks[7];
            if (isNotNull(this.task)) {
                this.task.execute();
            }
            TouchState.activeId = bitMasks[7];
        }
        // Key state advances only after all three checks, so every command sees the same frame's
        // presses.
        Screen.updateKeys();
        Screen.clearPressed();
    }

    private static void initBits() {
        // Eight entries, indexes 0 to 7, matching every index the methods above read.
        bitMasks = new int[8];
        FlagHolder.bitMasks[0] = ((0x9A ^ 0xB7) << (" ".length() << " ".length()) ^ 44 + 134 - 116 + 117) << " ".length() & ((0xA ^ 0x5F ^ (0xD ^ 0x24) << " ".length()) << " ".length() ^ -" ".length());
        FlagHolder.bitMasks[1] = " ".length() << "   ".length();
        FlagHolder.bitMasks[2] = " ".length();
        FlagHolder.bitMasks[3] = " ".length() << " ".length();
        FlagHolder.bitMasks[4] = (0x7B ^ 0x68) << "   ".length() ^ 91 + 90 - 113 + 81;
        FlagHolder.bitMasks[5] = "   ".length() << " ".length() << " ".length();
        FlagHolder.bitMasks[6] = 0x87 ^ 0x82;
        FlagHolder.bitMasks[7] = -" ".length();
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    /**
     * These helpers take int, so boolean tests are turned into 1 or 0 where they are called.
     */
    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Builds the table anew each time it is called, replacing any earlier array.
     */
    public static void cinitclone() {
        initBits();
    }

    /**
     * After this, update, applyBit and refresh throw NullPointerException until cinitclone runs
     * again.
     */
    public static void clears() {
        FlagHolder.bitMasks = null;
    }
}
