/*
 * Plays a frame-by-frame sprite animation that a static spawn method adds to
 * InstanceHolder.slotTable and that update later removes from it. Frames come from
 * CipherEngine.PacketEntry, and the drawing position is either fixed at spawn time or copied from
 * a TaskContext on each execute. update advances one frame per call and ends the animation after
 * timeout full passes, or, when a deadline is set, loops until the clock passes it. Context-bound
 * instances are also dropped, checked when GameScreen.frameCount is a multiple of 11, once their
 * context is neither current nor in CipherEngine.activeContexts. The constants table is filled by
 * the static initializer before any instance is built, and clears empties it.
 */
package app.net3;

/**
 * 动画效果实例：逐帧循环播放，播放指定轮数或到达截止时间后从列表中移除.
 */
public final class ScheduledTask extends InstanceHolder {

    /**
     * Frame sequence shared from CipherEngine.PacketEntry; each frame supplies an offset and an
     * image id.
     */
    private ArrayHolder slots;
    /**
     * Current frame; update keeps it in 0..frames.length-1 except when the instance is removed at
     * the end of its last pass.
     */
    private int index;
    /**
     * Base x position, overwritten from context whenever context is set.
     */
    private int outBuffer;
    /**
     * Base y position, overwritten from context whenever context is set.
     */
    private int groupName;
    /**
     * Multiplies the frame's x offset, so 1 draws as stored and any other value changes both the
     * offset and the draw mode; the value 120 also clears GameScreen.blocked on removal.
     */
    private int kind;
    private TaskContext context;
    /**
     * Remaining full passes over the frames; used only when deadline is 0.
     */
    private short timeout;
    /**
     * Removal time in milliseconds, or 0 for pass-counted playback.
     */
    private long deadline;
    private static int[] constants4;

    static {
        Static.regClass(63);
        cinitclone();
    }

    /**
     * Defaults: kind 1, timeout 0 and deadline 0, so a task with no deadline is removed at the end
     * of its first pass unless a spawn method raises timeout.
     */
    public ScheduledTask() {
        this.kind = ScheduledTask.constants4[0];
        this.timeout = (short) ScheduledTask.constants4[" ".length()];
        this.deadline = 0L << "   ".length();
    }

    /**
     * Fixed-position animation that plays port passes; for example 2 passes over 4 frames take 8
     * update calls.
     */
    public static void spawn(final int group, final int packetOffset, final int identifierRange,
                             final int port) {
        final ScheduledTask scheduledTask;
        (scheduledTask = new ScheduledTask()).slots = CipherEngine.PacketEntry[group];
        scheduledTask.outBuffer = packetOffset;
        scheduledTask.groupName = identifierRange;
        scheduledTask.timeout = (short) port;
        InstanceHolder.slotTable.addElement(scheduledTask);
    }

    /**
     * As the four-argument spawn but also sets kind, so 120 makes removal clear
     * GameScreen.blocked.
     */
    public static void spawn(final int n, final int n2, final int n3, final int n4,
                             final byte b) {
        final ScheduledTask scheduledTask;
        (scheduledTask = new ScheduledTask()).slots = CipherEngine.PacketEntry[n];
        scheduledTask.outBuffer = n2;
        scheduledTask.groupName = n3;
        scheduledTask.timeout = (short) n4;
        scheduledTask.kind = b;
        InstanceHolder.slotTable.addElement(scheduledTask);
    }

    public static void spawn(final int group, final TaskContext taskContext, final int port) {
        final ScheduledTask scheduledTask;
        (scheduledTask = new ScheduledTask()).slots = CipherEngine.PacketEntry[group];
        scheduledTask.context = taskContext;
        scheduledTask.timeout = (short) port;
        InstanceHolder.slotTable.addElement(scheduledTask);
    }

    /**
     * Timed variant: with n2 = 5 the deadline is now plus 5000 ms, and timeout stays 0 because the
     * deadline branch of update never reads it.
     */
    public static void spawnDelayed(final int n, final TaskContext taskContext,
                                    final int n2) {
        final ScheduledTask scheduledTask;
        (scheduledTask = new ScheduledTask()).slots = CipherEngine.PacketEntry[n];
        scheduledTask.context = taskContext;
        // n2 is given in seconds
        scheduledTask.deadline = System.currentTimeMillis() + n2
                * ScheduledTask.constants4[2];
        InstanceHolder.slotTable.addElement(scheduledTask);
    }

    @Override
    public final void execute(final RenderTarget target) {
        // Following a context means the task moves with it every time it is drawn.
        if (isNotNull(this.context)) {
            this.outBuffer = this.context.x;
            this.groupName = this.context.y;
        }
        // Frame offsets are added to the base position, with x scaled by kind: an offsetX of 4
        // with kind -1 draws 4 pixels left of the base.
        final int n = this.outBuffer
                + this.slots.frames[this.index].offsetX
                * this.kind;
        final int n2 = this.groupName + this.slots.frames[this.index].offsetY;
        if (isNonZero(
                GameScreen.isOnScreen(n, n2) ? 1 : 0)) {
            final int outBuffer = this.slots.frames[this.index].imageId;
            int n3;
            // Unmirrored tasks (kind 1) use draw mode 0; all others use 2.
            if (isEqual(this.kind, ScheduledTask.constants4[0])) {
                n3 = ScheduledTask.constants4[1];
                "".length();
                if (-" ".length() >= ((0x6C ^ 0x3C) << " ".length() & (0x31 ^ 0xB ^ (0x1F ^ 0x39)
                        << " ".length() ^ -" ".length())))
                    return;
            } else {
                n3 = ScheduledTask.constants4[3];
            }
            SpriteRenderer.drawImage(target, outBuffer, n, n2, n3,
                    ScheduledTask.constants4[4]);
        }
    }

    @Override
    public final void update() {
        // A nonzero deadline selects time-based looping instead of pass counting.
        if (isNonZero(compareLong(this.deadline, 0L << "   ".length()))) {
            this.index += ScheduledTask.constants4[0];
            // Wrap to frame 0 before the time check so index always stays a valid frame in this
            // branch.
            if (isAtLeast(this.index, this.slots.frames.length)) {
                this.index = ScheduledTask.constants4[" ".length()];
            }
            // Removal happens only once the current time is strictly past the deadline.
            if (isPositive(compareLong(
                    System.currentTimeMillis() - this.deadline, 0L << "   ".length()))) {
                if (isEqual(this.kind, ScheduledTask.constants4[0x4 ^ 0x1])) {
                    GameScreen.blocked = (ScheduledTask.constants4[" ".length()] != 0);
                }
                InstanceHolder.slotTable.removeElement(this);
                "".length();
                "".length();
                if (null != null)
                    return;
            }
        } else {
            this.index += ScheduledTask.constants4[0];
            // Reaching the end of the frames completes one pass and uses up one unit of timeout.
            if (isAtLeast(this.index, this.slots.frames.length)) {
                this.timeout -= ScheduledTask.constants4[0];
                // A timeout of 0 or less ends playback; otherwise the animation restarts from
                // frame 0.
                if (isNotPositive(this.timeout)) {
                    if (isEqual(this.kind, ScheduledTask.constants4[0x1C ^ 0x19])) {
                        GameScreen.blocked = (ScheduledTask.constants4[" ".length()] != 0);
                    }
                    InstanceHolder.slotTable.removeElement(this);
                    "".length();
                    "".length();
                    if (-(0x62 ^ 0x66) >= 0)
                        return;
                } else {
                    this.index = ScheduledTask.constants4[" ".length()];
                }
            }
        }
        // Clean-up of orphaned context-bound tasks runs only on frames where frameCount is a
        // multiple of 11, so a task can linger up to 10 frames after its context is gone.
        if (isZero(GameScreen.frameCount
                % ScheduledTask.constants4[6]) && isNotNull(this.context)
                && isNotSame(this.context, TaskContext.getCurrent())
                && isZero(CipherEngine.activeContexts.contains(this.context)
                ? 1 : 0)) {
            InstanceHolder.slotTable.removeElement(this);
            "".length();
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    /**
     * Index 0 is the step and default kind, 1 is zero, 2 converts seconds to milliseconds, 3 and 4
     * are draw arguments, 5 is the kind that clears blocked and 6 is the clean-up period.
     */
    private static void initConstants() {
        ScheduledTask.constants4 = new int[7];
        ScheduledTask.constants4[0] = 1;
        ScheduledTask.constants4[1] = 0;
        ScheduledTask.constants4[2] = 1000;
        ScheduledTask.constants4[3] = 2;
        ScheduledTask.constants4[4] = 3;
        ScheduledTask.constants4[5] = 120;
        ScheduledTask.constants4[6] = 11;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isNotSame(final Object o, final Object o2) {
        return o != o2;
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

    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    /**
     * Returns -1, 0 or 1 like a three-way comparison.
     */
    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -" ".length() : ((n == n2) ? "".length() : " ".length());
    }

    /**
     * After this the constants table is null, so constructing or updating instances fails until
     * cinitclone runs again.
     */
    public static void clears() {
        ScheduledTask.constants4 = null;
    }
}
