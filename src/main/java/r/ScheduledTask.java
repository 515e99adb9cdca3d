/*
 * Queues and plays frame animations from scenes in SceneRegistry, each task living in the shared
 * InstanceHolder.tasks list until it removes itself. The static factory methods fill a task and
 * append it to that list; run draws the current frame, and update advances the frame index and
 * decides when the task leaves the list. A task's position is either fixed at creation or re-read
 * from a TaskContext on every run. A task with a zero deadline ends after a number of passes set
 * by its priority; any other task ends when its deadline passes. The constant table must be filled
 * before construction, because field initializers read it.
 */
package r;

public final class ScheduledTask extends InstanceHolder {

    /**
     * Seven-entry table filled by initConstants and read by field initializers and by every
     * scheduling, drawing and update step; clears sets it to null.
     */
    private static int[] constants4;

    static {
        Static.regClass(63);
        cinitclone();
    }

    /**
     * The scene is looked up by array index, so an out-of-range sceneId throws before anything is
     * queued; priory is truncated to short, and the zero deadline makes this a counted task.
     */
    public static void schedule(int sceneId, int type, int startOffs, int priory) {
        final ScheduledTask task = new ScheduledTask();
        task.scene = SceneRegistry.scenes[sceneId];
        task.outBuffer = type;
        task.groupName = startOffs;
        task.priority = (short) priory;
        InstanceHolder.tasks.addElement(task);
    }

    private SnowScene scene;
    private int index;
    private int outBuffer;
    private int groupName;
    private int kind = ScheduledTask.constants4[0];
    private TaskContext context;
    private short priority = (short) ScheduledTask.constants4[1];
    private long deadline = 0L;

    /**
     * Same as schedule, but kind also scales the frame's horizontal offset in run and selects the
     * sprite transform.
     */
    public static void scheduleWithKind(final int sceneId, final int type,
                                        final int startOffs, final int priory,
                                        final byte kind) {
        final ScheduledTask task = new ScheduledTask();
        task.scene = SceneRegistry.scenes[sceneId];
        task.outBuffer = type;
        task.groupName = startOffs;
        task.priority = (short) priory;
        task.kind = kind;
        InstanceHolder.tasks.addElement(task);
    }

    /**
     * No coordinates are stored here, because run copies them from the context each time; with a
     * zero deadline the task is counted by priory.
     */
    public static void scheduleWithContext(final int sceneId,
                                           final TaskContext context, final int priory) {
        final ScheduledTask task = new ScheduledTask();
        task.scene = SceneRegistry.scenes[sceneId];
        task.context = context;
        task.priority = (short) priory;
        InstanceHolder.tasks.addElement(task);
    }

    public static void scheduleDelayed(final int sceneId, final TaskContext context,
                                       final int seconds) {
        final ScheduledTask task = new ScheduledTask();
        task.scene = SceneRegistry.scenes[sceneId];
        task.context = context;
        // The deadline is an absolute wall-clock time in milliseconds, and any nonzero value
        // switches update into timed mode; priority keeps its default.
        task.deadline = System.currentTimeMillis() + seconds * ScheduledTask.constants4[2];
        InstanceHolder.tasks.addElement(task);
    }

    @Override
    public final void run(final Surface surface) {
        // a task bound to a context follows its position
        if (notNull(this.context)) {
            this.outBuffer = this.context.outBuffer;
            this.groupName = this.context.groupName;
        }
        // Example: outBuffer 100, frame scale 4 and kind 2 give x = 108, so kind multiplies the
        // frame's horizontal offset.
        final int x = this.outBuffer
                + this.scene.frames[this.index].scale * this.kind;
        final int y = this.groupName
                + this.scene.frames[this.index].offset;
        // The frame is not drawn when Viewport.size rejects the computed point.
        if (isNonZero(Viewport.size(x, y) ? 1 : 0)) {
            final int frame = this.scene.frames[this.index].count;
            int transform;
            // The default kind gets one transform; every other kind gets the alternative.
            if (intEquals(this.kind, ScheduledTask.constants4[0])) {
                transform = ScheduledTask.constants4[1];
            } else {
                transform = ScheduledTask.constants4[3];
            }
            Sprites.draw(surface, frame, x, y, transform, ScheduledTask.constants4[4]);
        }
    }

    @Override
    public final void update() {
        if (isNonZero(compareLong(this.deadline, 0L))) {
            // timed task: loops its frames until the deadline has passed
            this.index += ScheduledTask.constants4[0];
            if (isGreaterOrEqual(this.index, this.scene.frames.length)) {
                this.index = ScheduledTask.constants4[1];
            }
            // The task is removed only once the current time is strictly past the deadline, so an
            // exactly equal time keeps it one more tick.
            if (isPositive(compareLong(System.currentTimeMillis() - this.deadline, 0L))) {
                // When a task of the scene whose id equals constants4[5] finishes, it also sets
                // Viewport.active from constants4[1].
                if (intEquals(this.scene.id, ScheduledTask.constants4[5])) {
                    Viewport.active = ScheduledTask.constants4[1] != 0;
                }
                InstanceHolder.tasks.removeElement(this);
            }
        } else {
            // counted task: plays its frames as many times as the priority says
            this.index += ScheduledTask.constants4[0];
            if (isGreaterOrEqual(this.index, this.scene.frames.length)) {
                // Each full pass through the frames lowers priority by constants4[0]; the task
                // leaves the list once priority reaches zero or below, and otherwise restarts from
                // the first index.
                this.priority -= ScheduledTask.constants4[0];
                if (isNotPositive(this.priority)) {
                    if (intEquals(this.scene.id, ScheduledTask.constants4[5])) {
                        Viewport.active = ScheduledTask.constants4[1] != 0;
                    }
                    InstanceHolder.tasks.removeElement(this);
                } else {
                    this.index = ScheduledTask.constants4[1];
                }
            }
        }
        // drop tasks whose context is no longer registered
        if (isZero(Viewport.frameCount % ScheduledTask.constants4[6])
                && notNull(this.context)
                && notSame(this.context, TaskContext.getContext())
                && isZero(SceneRegistry.contexts.contains(this.context) ? 1 : 0)) {
            InstanceHolder.tasks.removeElement(this);
        }
    }

    private static void initConstants() {
        (ScheduledTask.constants4 = new int[7])[0] = " ".length();
        ScheduledTask.constants4[1] = ((0x2c ^ 0x29) << "   ".length() ^ (0xcc ^ 0xad))
                & ((0xa5 ^ 0xbc) << (" ".length() << " ".length()) ^ (0x7f ^ 0x52) ^ -" ".length());
        ScheduledTask.constants4[2] = (0x45 ^ 0x38) << "   ".length();
        ScheduledTask.constants4[3] = " ".length() << " ".length();
        ScheduledTask.constants4[4] = "   ".length();
        ScheduledTask.constants4[5] = (0x2B ^ 0x24) << "   ".length();
        ScheduledTask.constants4[6] = 0x2c ^ 0x43 ^ (0x75 ^ 0x6c) << (" ".length() << " ".length());
    }

    private static boolean intEquals(final int left, final int right) {
        return left == right;
    }

    private static boolean isGreaterOrEqual(final int left, final int right) {
        return left >= right;
    }

    private static boolean notSame(final Object left, final Object right) {
        return left != right;
    }

    private static boolean notNull(final Object value) {
        return value != null;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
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
     * Three-way comparison returning -1, 0 or 1, used here only to test the deadline's sign.
     */
    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    public static void cinitclone() {
        initConstants();
    }

    /**
     * Until cinitclone runs again, constructing a task or calling update on one throws a
     * NullPointerException.
     */
    public static void clears() {
        ScheduledTask.constants4 = null;
    }

}
