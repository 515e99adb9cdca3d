/*
 * Keeps a queue of BaseTask objects and drives them each frame: the two draw methods paint every
 * queued task, and flush updates each task, drops finished ones and can empty the whole queue for
 * two specific type and remain pairs. The loop bounds and the pair values come from a static
 * constants array that cinitclone fills when the class loads.
 */
package app.net;

public class BlockTransform {

    static {
        Static.regClass(127);
        cinitclone();
    }

    /**
     * Entries are cast to BaseTask on read, and null entries are skipped rather than drawn or
     * updated.
     */
    public AutoPkWaiter pending = new AutoPkWaiter();

    public final void drawQueue(final Painter g, final int camx, final int camy) {
        // constants[0] works out to 0, so the loop starts at the first queued task.
        for (int i = constants[0]; i < pending.size(); i++) {
            final BaseTask task;
            if ((task = (BaseTask) pending.elementAt(i)) != null)
                task.drawTask(g, camx, camy);
        }
    }

    public final void drawQueueSkip(final Painter g, final int camx, final int camy) {
        for (int i = constants[0]; i < pending.size(); i++) {
            final BaseTask task;
            if ((task = (BaseTask) pending.elementAt(i)) != null)
                task.drawTaskSkip(g, camx, camy);
        }
    }

    public final void flush(final byte type, final int remain) {
        for (int i = constants[0]; i < pending.size(); i++) {
            final BaseTask task;
            if ((task = (BaseTask) pending.elementAt(i)) != null) {
                task.update();
                // Removing at index i shifts the next task down into slot i, so i is decremented
                // to visit it. For example, with tasks A, B and C where A is done, A is removed, B
                // moves to index 0, and i goes back to 0 before the loop increments it again.
                if (task.isDone ? true
                        : false) {
                    pending.removeElement(task);
                    i--;
                }
            }
        }
        // constants[1] evaluates to 14, so a call with type 0 and remain 14 empties the queue
        // after the update pass.
        if ((type == 0) && (remain == constants[1])) {
            pending.removeAllElements();
        }
        // constants[2] is 1, so type 1 with remain 0 also clears all remaining tasks.
        if ((type == constants[2]) && (remain == 0)) {
            pending.removeAllElements();
        }
    }


    public static void cinitclone() {
        initConstants();
    }

    private static int[] constants;

    private static void initConstants() {
        constants = new int[0x3];
        BlockTransform.constants[0] = (0x16 ^ 0xa) & ~(0x2a ^ 0x37);
        BlockTransform.constants[1] = (0x13 ^ 0x14) << (0x1 & 0x1f);

        BlockTransform.constants[2] = (0x99 ^ 0x98);

    }

    /**
     * After this runs, the loops and flush would throw a NullPointerException on constants until
     * cinitclone is called again.
     */
    public static void clears() {
        constants = null;
    }

}
