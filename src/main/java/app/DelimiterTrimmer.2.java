package app;

// One part of a longer class. Helpers used below and declared in its other parts:
//   private static boolean isEqual(int i, int i1)
//   private static boolean isAtLeast(int i, int i1)
//   private static boolean isGreater(int i, int i1)
//   private static boolean isNonZero(int i)
//   private static boolean isZero(int i)
//   private static boolean isNegative(int i)
public final class DelimiterTrimmer extends FullScreenApp_t implements FrameListener_t {
    private static int SlotTable;
    private static int TaskBase;
    private static int count;
    private static int[] constants;

    public final void update() {
        // Step the tab index through MenuData.s, wrapping at both ends.
        if (isNonZero(Cell.keys[constants[0]] ? 1 : 0)
                && isNegative(count -= constants[4])) {
            count = MenuData.s.length - constants[4];
        }
        if (isNonZero(Cell.keys[constants[33]] ? 1 : 0)
                && isAtLeast(count += constants[4], MenuData.s.length)) {
            count = constants[1];
        }
        // While count is zero, shown is reassigned and Preview refreshed on every frame, not just
        // when the tab is entered.
        if (isZero(count)) {
            shown = Preview.current;
            Preview.refresh();
        }
        // Step the slot index through MenuData.t, wrapping at both ends.
        if (isEqual(count, constants[4])) {
            if (isNonZero(Cell.keys[constants[2]] ? 1 : 0)
                    && isNegative(SlotTable -= constants[4])) {
                SlotTable = MenuData.t.length - constants[4];
            }
            if (isNonZero(Cell.keys[constants[34]] ? 1 : 0)
                    && isGreater(SlotTable += constants[4], MenuData.t.length - constants[4])) {
                SlotTable = constants[1];
            }
            // On this tab shown is cleared on every frame, whether or not a key moved the slot.
            shown = null;
        }
        // Step the task index through the selected row of MenuData.grid, wrapping at both ends.
        if (isEqual(count, constants[0])) {
            if (isNonZero(Cell.keys[constants[2]] ? 1 : 0)
                    && isNegative(TaskBase -= constants[4])) {
                TaskBase = MenuData.grid[constants[1]].length - constants[4];
            }
            if (isNonZero(Cell.keys[constants[34]] ? 1 : 0)
                    && isGreater(TaskBase += constants[4], MenuData.grid[constants[1]].length - constants[4])) {
                TaskBase = constants[1];
            }
        }
        // A press inside the inset layout area resets count, overriding any key step made above in
        // this frame.
        if (isNonZero(Cell.pressed ? 1 : 0)
                && isNonZero(Cell.isInside(Layout.x + constants[35], Layout.y + constants[36],
                        Layout.width - constants[35], FullScreenApp_t.height) ? 1 : 0)) {
            count = constants[1];
        }
        // All key reads come before these calls, so this frame's key state is used before it is
        // updated and cleared.
        super.update();
        Cell.updateKeys();
        Cell.clearKeys();
    }
}
