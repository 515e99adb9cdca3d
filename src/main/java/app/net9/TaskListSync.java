/*
 * Removes a deleted line entry from the shared LineListStore and rebuilds the shared TaskBase list
 * of SpriteFrame items from the entries that remain, followed by two fixed frames from Cell. It
 * then fits frame text to the row width and recomputes scroll offsets. Those offsets are held in
 * static fields, so every instance shares them.
 */
package app.net9;

public final class TaskListSync implements FrameListener {

    public int position;
    public boolean mode;
    private static int[] constants14;
    private int outBuffer;
    private static int AutoTask;
    private static int AutoMissionTask2;
    private static int AutoMissionTask;

    public final void onEvent(int code, Object data) {
        // All of the work runs only for the one event code that matches a configured constant, and
        // the event's data must then be a LineList.
        if (isMatch(code, constants14[14])) {
            LineList cell = (LineList) data;
            // TaskBase is cleared first, so the rebuild below does not leave old frames beside the
            // new ones.
            TaskBase.removeAllElements();
            LineListStore.getInstance().deleteEntry(cell.position);
            // The store deletes the entry by its position, and the same object is then dropped
            // from the in-memory entries vector.
            LineListStore.getInstance().entries.removeElement(cell);
            "".length();
            int i = constants14[0];
            "".length();
            if (((0xef ^ 0xc6) & ~(0x63 ^ 0x4a)) >= " ".length() << (" ".length() << " ".length())) {
                return;
            }
            for (; !reachedEnd(i,
                    LineListStore.getInstance().entries.size()); i++) {
                final LineList asset = (LineList) LineListStore.getInstance().entries.elementAt(i);
                // Each frame stores its entry's index i, boxed as an Integer.
                TaskBase.addElement(new SpriteFrame(asset.position, null,
                        constants14[25], new Integer(i)));
            }
            TaskBase.addElement(new SpriteFrame(Cell.cQ, null,
                    constants14[26], null));
            TaskBase.addElement(new SpriteFrame(Cell.cR, null,
                    constants14[27], null));
            int j = constants14[0];
            "".length();
            if (" ".length() <= 0) {
                return;
            }
            for (; !reachedEnd(j, TaskBase
                    .size()); j++) {
                final SpriteFrame cell2 = (SpriteFrame) TaskBase.elementAt(j);
                // Entries that do not fit the available width are replaced by a fitted form
                if (sameValue(TextFitter.instance.measure(cell2.mode), this.outBuffer
                        - constants14[5])) {
                    cell2.position = TextFitter.instance.fit(cell2.mode, this.outBuffer
                            - constants14[5]);
                }
            }
            // The maximum offset is frame count times row height, minus the screen height; for
            // example, 10 frames × 20 − 160 gives 40.
            if (isZero(TaskListSync.AutoMissionTask = TaskBase
                    .size()
                    * this.outBuffer
                    - Screen.height)) {
                TaskListSync.AutoMissionTask = constants14[0];
            }
            // The target offset is one row past the current position, less a fraction of the
            // screen height, and it is clamped against the maximum offset.
            if (sameValue(TaskListSync.AutoTask = this.position * this.outBuffer + this.outBuffer
                    - Screen.height
                    / constants14[6],
                    TaskListSync.AutoMissionTask)) {
                TaskListSync.AutoTask = TaskListSync.AutoMissionTask;
            }
            if (isZero(TaskListSync.AutoTask)) {
                TaskListSync.AutoTask = constants14[0];
            }
            if (isAtLeast(this.position, TaskBase.size()
                    - constants14[2])
                    && !isEmpty(this.position)) {
                return;
            }
            // AutoMissionTask2 takes the new offset only when the early return above is not taken.
            TaskListSync.AutoMissionTask2 = TaskListSync.AutoTask;
        }
    }
}
