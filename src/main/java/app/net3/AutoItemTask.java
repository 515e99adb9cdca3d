/*
 * Runs a repeating task, shown as "Auto Nhận Đồ", that sets the auto-item flag while TaskBase
 * reports running, or otherwise drives a slot selection through SlotController and polls
 * SlotHolder until it unlocks. Polling happens in 100 ms steps, with a five-second limit after
 * which the slot is stopped and topicIndex set to 2. The static block fills constants28 before any
 * task runs, and clears nulls it.
 */
package app.net3;

public class AutoItemTask extends TaskBase
{
    private static int[] constants28;

    /**
     * Captures the two values that runTask later compares; if either has changed, runTask takes
     * its last branch.
     */
    AutoItemTask() {
        super.initTask();
        this.Drawable = app.net3.CipherEngine;
        this.SlotTable = app.net3.StaticSlots;
    }
    
    @Override
    protected void runTask() {
        // While running, only the flag is touched, set to true since constants28[0] is 1; when
        // Topic is not ready nothing happens.
        if (isNonZero(TaskBase.isRunning() ? 1 : 0)) {
            if (isNonZero(Topic.isReady ? 1 : 0)) {
                TaskBase.setAutoItem(AutoItemTask.constants28[0] != 0);
            }
        }
        else if (equalInts(this.Drawable, app.net3.CipherEngine) && equalInts(this.SlotTable, app.net3.StaticSlots)) {
            if (isNonZero(SlotHolder.isLocked ? 1 : 0)) {
                // Sets slot state 0, makes a 12-element Packet array, selects slot 0 with it, and
                // sets topicIndex to 1.
                SlotHolder.getSlot().slotState = AutoItemTask.constants28[1];
                SlotHolder.slots = new Packet[AutoItemTask.constants28[2]];
                SlotController.getInstance().selectSlot(AutoItemTask.constants28[1], SlotHolder.slots);
                SlotHolder.getSlot().topicIndex = AutoItemTask.constants28[0];
                while (true) {
                    // Checks every 100 ms until topicState reaches 1 or the lock is released.
                    if (equalInts(SlotHolder.getSlot().topicState, AutoItemTask.constants28[0])) {
                        final long currentTimeMillis = System.currentTimeMillis();
                        while (true) {
                            // after five seconds stop and reset the topic index
                            if (isNonNegative(compareLongs(System.currentTimeMillis() - currentTimeMillis, 5000L))) {
                                SlotController.getInstance().stopSlot();
                                SlotHolder.getSlot().topicIndex = AutoItemTask.constants28[3];
                                // After stopping, waits with no time limit for the lock to clear.
                                while (!isZero(SlotHolder.isLocked ? 1 : 0)) {
                                    ThreadUtil.waitFor(100L);
                                }
                                break;
                            }
                            ThreadUtil.waitFor(100L);
                            if (isZero(SlotHolder.isLocked ? 1 : 0)) {
                                break;
                            }
                        }
                        break;
                    }
                    ThreadUtil.waitFor(100L);
                    if (isZero(SlotHolder.isLocked ? 1 : 0)) {
                        break;
                    }
                }
            }
        }
        else {
            // Passes -1 for both state arguments.
            setDrawableState(this.Drawable, this.SlotTable, AutoItemTask.constants28[4], AutoItemTask.constants28[4]);
        }
    }
    
    @Override
    public String toString() {
        return "Auto Nhận Đồ";
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        (AutoItemTask.constants28 = new int[5])[0] = 1;
        AutoItemTask.constants28[1] = 0;
        AutoItemTask.constants28[2] = 12;
        AutoItemTask.constants28[3] = 2;
        AutoItemTask.constants28[4] = -1;
    }
    
    private static boolean equalInts(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }
    
    /**
     * For n=4000 and n2=5000 this gives -(2^3) = -1; equal values give 0, larger n gives 1.
     */
    private static int compareLongs(final long n, final long n2) {
        int n3 = 0;
        if (n < n2) {
            n3 = -(0x2 ^ 0x3);
        }
        else if (n == n2) {
            n3 = (0x5E ^ 0x5E);
        }
        else {
            n3 = (0x66 ^ 0x67);
        }
        return n3;
    }
    
    public static void clears() {
        AutoItemTask.constants28 = null;
    }
    
    static {
        Static.regClass(86);
        cinitclone();
    }
}
