/*
 * Plays holder animations as drawable tasks. The static schedule methods create tasks and append
 * them to the shared TaskBase.slots. Per-frame tick and run calls then drive each task. A task
 * steps through the frames of a holder from TableCipher.table, either for a number of passes or
 * until a wall-clock deadline. It draws at a fixed point or follows a TaskContext's x and y. When
 * a task finishes it removes itself from slots, and for one holder kind it also sets
 * Painter.completed.
 */
package n;

public final class ScheduledTask extends TaskBase {
    private Holder holder;
    // current frame of the holder's animation
    private int index;
    /**
     * Base x and y for drawing. For a context-bound task, run overwrites both from the context
     * before every draw.
     */
    private int limit;
    private int groupName;
    /**
     * Multiplies each frame's horizontal offset in run and selects the transform. The
     * five-argument schedule sets it from a byte, so it may be negative.
     */
    private int offsetY;
    private TaskContext context;
    // remaining passes through the animation
    private short kind;
    /**
     * Zero selects pass-counting mode; any other value is an absolute time in milliseconds that
     * ends the task.
     */
    private long deadline;
    /**
     * Filled by initConstants from the static initializer. Once clears nulls it, the constructor,
     * run and tick can no longer read it.
     */
    private static int[] constants4;
    
    /**
     * Defaults to pass-counting mode with the default multiplier and pass count, so scheduleAfter,
     * which never sets kind, relies on these.
     */
    public ScheduledTask() {
        super();
        this.offsetY = ScheduledTask.constants4[0];
        this.kind = (short)ScheduledTask.constants4[1];
        this.deadline = 0L;
    }
    
    /**
     * Fixed-position task that repeats for kind passes. A kind of zero or less ends it after its
     * first full pass.
     */
    public static void schedule(final int index, final int limit, final int groupName, final int kind) {
        final ScheduledTask task = new ScheduledTask();
        task.holder = TableCipher.table[index];
        task.limit = limit;
        task.groupName = groupName;
        task.kind = (short)kind;
        TaskBase.slots.addElement(task);
    }
    
    public static void schedule(final int index, final int limit, final int groupName, final int kind, final byte offsetY) {
        final ScheduledTask task = new ScheduledTask();
        task.holder = TableCipher.table[index];
        task.limit = limit;
        task.groupName = groupName;
        task.kind = (short)kind;
        task.offsetY = offsetY;
        TaskBase.slots.addElement(task);
    }
    
    /**
     * The position comes from the context, so limit and groupName stay unset until the first run
     * copies them.
     */
    public static void schedule(final int index, final TaskContext context, final int kind) {
        final ScheduledTask task = new ScheduledTask();
        task.holder = TableCipher.table[index];
        task.context = context;
        task.kind = (short)kind;
        TaskBase.slots.addElement(task);
    }
    
    /**
     * Deadline mode: the product of seconds and constants4[2] is worked out in int, then added to
     * the current time.
     */
    public static void scheduleAfter(final int index, final TaskContext context, final int seconds) {
        final ScheduledTask task = new ScheduledTask();
        task.holder = TableCipher.table[index];
        task.context = context;
        task.deadline = System.currentTimeMillis() + seconds * ScheduledTask.constants4[2];
        TaskBase.slots.addElement(task);
    }
    
    /**
     * Copies the context position first, so the drawing tracks a moving context. For example, a
     * base x of 100, a frame offsetX of 6 and a multiplier of 2 give drawX 112. Nothing is painted
     * where Painter.isVisible rejects the point.
     */
    @Override
    public final void run(final DrawContext target) {
        if (isNotNull(this.context)) {
            this.limit = this.context.x;
            this.groupName = this.context.y;
        }
        final int drawX = this.limit + this.holder.frames[this.index].offsetX * this.offsetY;
        final int drawY = this.groupName + this.holder.frames[this.index].offsetY;
        if (Painter.isVisible(drawX, drawY)) {
            final int image = this.holder.frames[this.index].image;
            int transform;
            // Only the constructor's default multiplier gets the first transform; any value set
            // through the byte overload gets the other.
            if (isEqual(this.offsetY, ScheduledTask.constants4[0])) {
                transform = ScheduledTask.constants4[1];
            }
            else {
                transform = ScheduledTask.constants4[3];
            }
            Dispatch.paintBottomEff(target, image, drawX, drawY, transform, ScheduledTask.constants4[4]);
        }
    }
    
    /**
     * Deadline mode loops the frames and ignores kind. Pass mode counts a pass each time index
     * reaches the frame count.
     */
    @Override
    public final void tick() {
        if (compareLong(this.deadline, 0L) != 0) {
            this.index += ScheduledTask.constants4[0];
            if (isGreaterOrEqual(this.index, this.holder.frames.length)) {
                this.index = ScheduledTask.constants4[1];
            }
            // The task ends only once the current time is strictly past the deadline.
            if (isPositive(compareLong(System.currentTimeMillis() - this.deadline, 0L))) {
                // Holders of this kind report their end through Painter.completed, and other
                // holders just vanish.
                if (isEqual(this.holder.kind, ScheduledTask.constants4[5])) {
                    Painter.completed = (ScheduledTask.constants4[1] != 0);
                }
                TaskBase.slots.removeElement(this);
            }
        }
        else {
            this.index += ScheduledTask.constants4[0];
            if (isGreaterOrEqual(this.index, this.holder.frames.length)) {
                // Counting down at wrap-around: with kind 2, the task restarts once and is removed
                // at the end of its second pass.
                this.kind -= ScheduledTask.constants4[0];
                if (isNotPositive(this.kind)) {
                    if (isEqual(this.holder.kind, ScheduledTask.constants4[5])) {
                        Painter.completed = (ScheduledTask.constants4[1] != 0);
                    }
                    TaskBase.slots.removeElement(this);
                }
                else {
                    this.index = ScheduledTask.constants4[1];
                }
            }
        }
        // every few ticks, drop the task once its context is gone
        if (isZero(Painter.tickCount % ScheduledTask.constants4[6]) && isNotNull(this.context) && isNotSame(this.context, TaskContext.getTaskContext()) && isZero(TableCipher.contexts.contains(this.context) ? 1 : 0)) {
            TaskBase.slots.removeElement(this);
        }
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        (ScheduledTask.constants4 = new int[7])[0] = " ".length();
        ScheduledTask.constants4[1] = ((0x2C ^ 0x29) << "   ".length() ^ (0xCC ^ 0xAD)) & ((0xA5 ^ 0xBC) << (" ".length() << " ".length()) ^ (0x7F ^ 0x52) ^ -" ".length());
        ScheduledTask.constants4[2] = (0x45 ^ 0x38) << "   ".length();
        ScheduledTask.constants4[3] = " ".length() << " ".length();
        ScheduledTask.constants4[4] = "   ".length();
        ScheduledTask.constants4[5] = (0xF ^ 0x0) << "   ".length();
        ScheduledTask.constants4[6] = 0x2C ^ 0x43 ^ (0x75 ^ 0x6C) << (" ".length() << " ".length());
    }
    
    private static boolean isEqual(final int value, final int other) {
        return value == other;
    }
    
    private static boolean isGreaterOrEqual(final int value, final int other) {
        return value >= other;
    }
    
    private static boolean isNotSame(final Object value, final Object other) {
        return value != other;
    }
    
    private static boolean isNotNull(final Object value) {
        return value != null;
    }
    
    private static boolean isZero(final int value) {
        return value == 0;
    }
    
    private static boolean isNotPositive(final int value) {
        return value <= 0;
    }
    
    private static boolean isPositive(final int value) {
        return value > 0;
    }
    
    /**
     * Returns -1, 0 or 1, so callers test only the sign.
     */
    private static int compareLong(final long value, final long other) {
        return (value < other) ? -1 : ((value == other) ? 0 : 1);
    }
    
    public static void clears() {
        ScheduledTask.constants4 = null;
    }
    
    static {
        // cinitclone must run here so that constants4 exists before the first instance is built.
        Static.regClass(63);
        cinitclone();
    }
}
