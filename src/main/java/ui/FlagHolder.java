/*
 * Draws the screen and turns key codes and pointer hits into actions on three optional slot
 * tables. handle marks one of five MainCanvas key slots as down and pressed. update consumes a
 * pressed slot, or a pointer over a table, by clearing flags and resetting that table, then
 * advances MainCanvas key state. Every method reads the static bitMasks table, so it must be
 * filled before use.
 */
package ui;

public abstract class FlagHolder {

    public SlotTable slotTable;
    public SlotTable flagHolder;
    public SlotTable loadRequest;

    /**
     * Constant table from initBitMasks: index 0 holds 0 (written as false), 2 holds 1 (written as
     * true), 7 holds -1, and 1, 3, 4, 5, 6 hold key-slot indices 8, 2, 13, 12, 5.
     */
    private static int[] bitMasks;

    static {
        Static.regClass(25);
        cinitclone();
    }

    public void render(Painter painter) {
        // Undoes the current translation so the clip below is in screen coordinates; a translation
        // of (10, 20) becomes translate(-10, -20).
        painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
        painter.setClip(bitMasks[0], bitMasks[0], MainCanvas.width, MainCanvas.height);
        TaskBase.render(painter);
        // Slots are drawn after the base render so they appear on top.
        TaskBase.renderSlots(painter, slotTable, flagHolder, loadRequest);
    }

    // Marks the key slot for the given key code as down and pressed.
    public void handle(int n) {
        // Pairs map to slots: -21/-6 to 12, -22/-7 to 13, -38/-1 to 2, -39/-2 to 8, -5/10 to 5;
        // any other code is ignored.
        switch (n) {
            case -21: case -6: {
                MainCanvas.keyDown[bitMasks[5]] = (bitMasks[2] != 0);
                MainCanvas.keyPressed[bitMasks[5]] = (bitMasks[2] != 0);
                return;
            }
            case -22: case -7: {
                MainCanvas.keyDown[bitMasks[4]] = (bitMasks[2] != 0);
                MainCanvas.keyPressed[bitMasks[4]] = (bitMasks[2] != 0);
                return;
            }
            case -38: case -1: {
                MainCanvas.keyDown[bitMasks[3]] = (bitMasks[2] != 0);
                MainCanvas.keyPressed[bitMasks[3]] = (bitMasks[2] != 0);
                return;
            }
            case -39: case -2: {
                MainCanvas.keyDown[bitMasks[1]] = (bitMasks[2] != 0);
                MainCanvas.keyPressed[bitMasks[1]] = (bitMasks[2] != 0);
                return;
            }
            case -5: case 10: {
                MainCanvas.keyDown[bitMasks[6]] = (bitMasks[2] != 0);
                MainCanvas.keyPressed[bitMasks[6]] = (bitMasks[2] != 0);
                return;
            }
            default:
                return;
        }
    }

    public void update() {
        // flagHolder reacts to slot 5, slotTable to 12, loadRequest to 13; clearing keyPressed
        // stops the same press firing again next frame.
        if (isNonNull(flagHolder) && (!isZero(MainCanvas.keyPressed[bitMasks[6]] ? 1 : 0) || isNonZero(Pointer.isOver(flagHolder) ? 1 : 0))) {
            MainCanvas.keyPressed[bitMasks[6]] = (bitMasks[0] != 0);
            MainCanvas.actionPending = (bitMasks[0] != 0);
            Pointer.state = bitMasks[7];
            MainCanvas.altActionPending = (bitMasks[0] != 0);
            if (isNonNull(flagHolder)) {
                flagHolder.reset();
            }
            // Set again after reset so the state is -1 whatever reset does.
            Pointer.state = bitMasks[7];
        }
        if (isNonNull(slotTable) && (!isZero(MainCanvas.keyPressed[bitMasks[5]] ? 1 : 0) || isNonZero(Pointer.isOver(slotTable) ? 1 : 0))) {
            MainCanvas.keyPressed[bitMasks[5]] = (bitMasks[0] != 0);
            MainCanvas.actionPending = (bitMasks[0] != 0);
            Pointer.state = bitMasks[7];
            MainCanvas.altActionPending = (bitMasks[0] != 0);
            if (isNonNull(slotTable)) {
                slotTable.reset();
            }
            Pointer.state = bitMasks[7];
        }
        if (isNonNull(loadRequest) && (!isZero(MainCanvas.keyPressed[bitMasks[4]] ? 1 : 0) || isNonZero(Pointer.isOver(loadRequest) ? 1 : 0))) {
            MainCanvas.keyPressed[bitMasks[4]] = (bitMasks[0] != 0);
            MainCanvas.actionPending = (bitMasks[0] != 0);
            MainCanvas.altActionPending = (bitMasks[0] != 0);
            Pointer.state = bitMasks[7];
            if (isNonNull(loadRequest)) {
                loadRequest.reset();
            }
            Pointer.state = bitMasks[7];
        }
        // Runs after the three checks, which must read keyPressed before it is refreshed.
        MainCanvas.updateKeys();
        MainCanvas.updatePressedKeys();
    }

    public static void cinitclone() {
        initBitMasks();
    }

    private static void initBitMasks() {
        bitMasks = new int[8];
        bitMasks[0] = 0;
        // (1 << 1) - (0x8E ^ 0x8F) is 2 - 1 = 1, so this is 1 << 3 = 8 and index 2 below is 1.
        bitMasks[1] = 1 << (((1 << 1) - (0x8E ^ 0x8F)) + ((1 << 1) - (0x8E ^ 0x8F)) + ((1 << 1) - (0x8E ^ 0x8F)));
        bitMasks[2] = (1 << 1) - (0x8E ^ 0x8F);
        bitMasks[3] = 2;
        bitMasks[4] = 13;
        bitMasks[5] = 12;
        bitMasks[6] = 5;
        bitMasks[7] = -1;
    }

    private static boolean isNonNull(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    public static void clears() {
        // After this, render, handle and update throw NullPointerException until cinitclone runs
        // again.
        bitMasks = null;
    }
}
