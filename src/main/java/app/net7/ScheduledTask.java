/*
 * Animated frame sequences taken from TableCipher.snowImage are queued in the shared
 * InstanceHolder.instances list, either at a fixed position or following the position of an owning
 * TaskContext. tick draws the current frame when it is on screen, and tickAndRemove advances the
 * frame and takes the entry out of the list. Removal happens once a wall-clock deadline passes,
 * once a repeat count runs out, or once the owner is gone. The constants table must be filled
 * before any instance is built and must not be nulled while entries are still alive.
 */
package app.net7;

public final class ScheduledTask extends InstanceHolder {

    private static int[] constants;
    /**
     * Frame source; each frame carries an x, y offset and a z id handed to Renderer.drawFrame.
     */
    private Slot snow;
    private int ticks;
    /**
     * Base x position, copied from the owner on every tick when an owner is set.
     */
    private int outBuffer;
    private int groupName;
    private int kind;
    private TaskContext owner;
    /**
     * Repeat count for untimed entries: one is subtracted each time the frames wrap.
     */
    private short priority;
    /**
     * Deadline in epoch milliseconds; zero marks an untimed entry that ends by repeat count
     * instead.
     */
    private long time;

    static {
        Static.regClass(63);
        // Must run here because the instance initializer reads constants, so constructing an
        // instance before this point would throw NullPointerException.
        cinitclone();
    }

    {
        this.kind = constants[0];
        this.priority = (short) constants[1];
        this.time = 0L;
    }

    public static void add(final int i, final int x, final int y, final int priority) {
        final ScheduledTask task = new ScheduledTask();
        task.snow = TableCipher.snowImage[i];
        task.outBuffer = x;
        task.groupName = y;
        task.priority = (short) priority;
        InstanceHolder.instances.addElement(task);
    }

    public static void add(final int i, final int x, final int y, final int priority, final byte kind) {
        final ScheduledTask task = new ScheduledTask();
        task.snow = TableCipher.snowImage[i];
        task.outBuffer = x;
        task.groupName = y;
        task.priority = (short) priority;
        task.kind = kind;
        InstanceHolder.instances.addElement(task);
    }

    public static void add(final int i, final TaskContext owner, final int priority) {
        final ScheduledTask task = new ScheduledTask();
        task.snow = TableCipher.snowImage[i];
        task.owner = owner;
        task.priority = (short) priority;
        InstanceHolder.instances.addElement(task);
    }

    /**
     * Deadline is now plus seconds times constants[2]; the priority keeps its initializer default
     * and is never used for timed entries.
     */
    public static void addTimed(final int i, final TaskContext owner, final int seconds) {
        final ScheduledTask task = new ScheduledTask();
        task.snow = TableCipher.snowImage[i];
        task.owner = owner;
        task.time = System.currentTimeMillis() + seconds * constants[2];
        InstanceHolder.instances.addElement(task);
    }

    /**
     * With an owner, the stored position is overwritten from the owner first, so the entry moves
     * with it.
     */
    public final void tick(final DrawTarget target) {
        if (isNotNull(this.owner)) {
            this.outBuffer = this.owner.outBuffer;
            this.groupName = this.owner.groupName;
        }
        // The frame's x offset is multiplied by kind, while the y offset is used as is.
        final int drawX = this.outBuffer + this.snow.frames[this.ticks].x * this.kind;
        final int drawY = this.groupName + this.snow.frames[this.ticks].y;
        if (isNonZero(Screen.isVisible(drawX, drawY) ? 1 : 0)) {
            final int z = this.snow.frames[this.ticks].z;
            int transform;
            // Only the initializer's default kind selects transform constants[1]; any kind passed
            // to the five-argument add that differs from it selects constants[3].
            if (isEqual(this.kind, constants[0])) {
                transform = constants[1];
                "".length();
                if (-" ".length() >= ((0x68 ^ 0x29 ^ (0xa0 ^ 0xa9) << " ".length()) & ((0x54 ^ 0x25) << " ".length() ^ 102 + 50 - 33 + 58 ^ -" ".length()))) {
                    return;
                }
            } else {
                transform = constants[3];
            }
            Renderer.drawFrame(target, z, drawX, drawY, transform, constants[4]);
        }
    }

    public final void tickAndRemove() {
        // compareLong yields zero only when time is zero, so this branch handles timed entries.
        if (isNonZero(compareLong(this.time, 0L))) {
            this.ticks += constants[0];
            // Timed entries simply loop their frames until the deadline.
            if (isGreaterOrEqual(this.ticks, this.snow.frames.length)) {
                this.ticks = constants[1];
            }
            // Removed once the current time is strictly past the deadline.
            if (isPositive(compareLong(System.currentTimeMillis() - this.time, 0L))) {
                // Entries whose slot state equals constants[5] reset Screen.effectEnabled on
                // removal.
                if (isEqual(this.snow.state, constants[5])) {
                    Screen.effectEnabled = (constants[1] != 0);
                }
                InstanceHolder.instances.removeElement(this);
                "".length();
                "".length();
                if (null != null) {
                    return;
                }
            }
        } else {
            this.ticks += constants[0];
            // Example with constants[0] being one, three frames and priority 2: after frame index
            // 2, ticks reaches 3, priority drops to 1 and ticks restarts. The next wrap drops
            // priority to 0 and removes the entry.
            if (isGreaterOrEqual(this.ticks, this.snow.frames.length)) {
                this.priority -= constants[0];
                if (isNonPositive(this.priority)) {
                    if (isEqual(this.snow.state, constants[5])) {
                        Screen.effectEnabled = (constants[1] != 0);
                    }
                    InstanceHolder.instances.removeElement(this);
                    "".length();
                    "".length();
                    if (-(0x37 ^ 0x33) >= 0) {
                        return;
                    }
                } else {
                    this.ticks = constants[1];
                }
            }
        }
        // Every constants[6] frames, an owned entry is dropped when its owner is neither the
        // current context nor listed in TableCipher.contexts.
        if (isZero(Screen.frameCounter % constants[6]) && isNotNull(this.owner) && notSame(this.owner, TaskContext.getCurrent()) && isZero(TableCipher.contexts.contains(this.owner) ? 1 : 0)) {
            InstanceHolder.instances.removeElement(this);
            "".length();
        }
    }

    /**
     * Fills the seven-entry table read by the initializer, the factories and both tick methods.
     */
    public static void cinitclone() {
        (ScheduledTask.constants = new int[7])[0] = " ".length();
        ScheduledTask.constants[1] = ((0x2c ^ 0x29) << "   ".length() ^ (0xcc ^ 0xad)) & ((0xa5 ^ 0xbc) << (" ".length() << " ".length()) ^ (0x7f ^ 0x52) ^ -" ".length());
        ScheduledTask.constants[2] = (0x45 ^ 0x38) << "   ".length();
        ScheduledTask.constants[3] = " ".length() << " ".length();
        ScheduledTask.constants[4] = "   ".length();
        ScheduledTask.constants[5] = (0xf ^ 0x0) << "   ".length();
        ScheduledTask.constants[6] = 0x2c ^ 0x43 ^ (0x75 ^ 0x6c) << (" ".length() << " ".length());
    }

    private static boolean isEqual(final int first, final int second) {
        return first == second;
    }

    private static boolean isGreaterOrEqual(final int first, final int second) {
        return first >= second;
    }

    private static boolean notSame(final Object first, final Object second) {
        return first != second;
    }

    private static boolean isNotNull(final Object value) {
        return value != null;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isNonPositive(final int value) {
        return value <= 0;
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    /**
     * Returns the sign of first minus second as -1, 0 or 1, without the overflow of a subtraction.
     */
    private static int compareLong(final long first, final long second) {
        return (first < second) ? -1 : ((first == second) ? 0 : 1);
    }

    /**
     * After this, building an instance or calling either tick method throws NullPointerException
     * until cinitclone runs again.
     */
    public static void clears() {
        ScheduledTask.constants = null;
    }
}
