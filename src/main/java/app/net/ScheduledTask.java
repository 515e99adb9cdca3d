/*
 * Animations are queued on the shared tasks collection, each drawing the frames of a scene from
 * SceneRegistry.scenes either at a fixed position or at the position of a TaskContext. The static
 * add methods build a task and append it; update then advances the frame and removes the task once
 * its loop count runs out or its deadline passes, while paint draws the current frame offset from
 * the base position. The field initializers read constants4, so the static block must fill it
 * before any task is created.
 */
package app.net;

/**
 * Animation drawn at a position or following a context. It either plays a
 * given number of loops or keeps looping until a deadline has passed.
 */
public final class ScheduledTask extends ScheduleBase {

    /**
     * Scene whose elements array supplies each frame's image and offsets; its kind value 120 makes
     * removal clear GameScreen.done.
     */
    private SnowScene owner;

    // Index of the current frame of the owner's animation.
    private int frame;

    /**
     * Base x position, overwritten from the context on each paint when a context is set.
     */
    private int outBuffer;

    /**
     * Base y position, refreshed from the context like outBuffer.
     */
    private int groupName;

    // 1 draws the frames as they are, any other value mirrors them.
    private int priority = constants4[0];

    /**
     * When set, the task follows this context and is also pruned once the context leaves
     * SceneRegistry.contexts.
     */
    private TaskContext context;

    // Remaining loops when no deadline is set.
    private short kind = (short) constants4[1];

    /**
     * Zero selects loop-count mode; otherwise it holds an absolute time in milliseconds.
     */
    private long deadline = 0L;

    private static int[] constants4;

    static {
        Static.regClass(63);
        staticInit();
    }

    /**
     * Plays the animation of the given group at a fixed position for a number of loops.
     */
    public static void addTask(final int group, final int outBuffer, final int groupName,
                               final int type) {
        ScheduledTask task = new ScheduledTask();
        task.owner = SceneRegistry.scenes[group];
        task.outBuffer = outBuffer;
        task.groupName = groupName;
        task.kind = (short) type;
        tasks.addElement(task);
    }

    /**
     * Same as addTask, but the flag is stored as priority, so any value other than 1 mirrors the
     * drawing.
     */
    public static void addTaskWithFlag(final int group, final int outBuffer, final int groupName,
                                       final int type,
                                       final byte flag) {
        ScheduledTask task = new ScheduledTask();
        task.owner = SceneRegistry.scenes[group];
        task.outBuffer = outBuffer;
        task.groupName = groupName;
        task.kind = (short) type;
        task.priority = flag;
        tasks.addElement(task);
    }

    /**
     * Plays the animation of the given group on the context for a number of loops.
     */
    public static void addLinked(final int group, final TaskContext context, final int type) {
        ScheduledTask task = new ScheduledTask();
        task.owner = SceneRegistry.scenes[group];
        task.context = context;
        task.kind = (short) type;
        tasks.addElement(task);
    }

    /**
     * Plays the animation of the given group on the context until the given
     * number of seconds has passed.
     */
    public static void addDelayed(final int group, final TaskContext context, final int time) {
        ScheduledTask task = new ScheduledTask();
        task.owner = SceneRegistry.scenes[group];
        task.context = context;
        // The seconds are scaled by 1000, so time 5 gives a deadline 5000 ms from now; kind keeps
        // its default of 0 and is not used in this mode.
        task.deadline = System.currentTimeMillis() + time * constants4[2];
        tasks.addElement(task);
    }

    public final void paint(final Painter painter) {
        if (nonNull(context)) {
            this.outBuffer = context.outBuffer;
            this.groupName = context.groupName;
        }
        // The x offset is multiplied by priority, so priority 1 adds offsetX while priority -1
        // subtracts it.
        final int z = (outBuffer + owner.elements[frame].offsetX * priority);
        final int y = groupName + owner.elements[frame].offsetY;
        if (isNotZero(GameScreen.isVisible(z, y) ? 1 : 0)) {
            final int image = owner.elements[frame].imageId;
            // Priority 1 passes 0 to the drawer and any other value passes 2.
            final int yaw = intEquals(priority, constants4[0]) ? constants4[1] : constants4[3];
            SpriteDrawer.draw(
                    painter,
                    image, z,
                    y,
                    yaw, constants4[4]
            );
        }
    }

    public final void update() {
        // Deadline mode: the frames wrap to 0 indefinitely and the task is removed only once the
        // current time is strictly past the deadline.
        if (isNotZero(compareLong(deadline, 0L))) {
            frame = frame + constants4[0];
            if (greaterOrEqual(frame, owner.elements.length)) {
                frame = constants4[1];
            }
            if (greaterThanZero(compareLong(System.currentTimeMillis() -
                    deadline, 0L))) {
                if (intEquals(owner.kind, constants4[5])) {
                    GameScreen.done = (constants4[1] != 0);
                }
                tasks.removeElement(this);
            }
        } else {
            // Loop mode: each pass through all elements uses up one loop; with kind 2 and four
            // elements the task restarts at frame 0 once, then is removed at the end of the second
            // pass. A kind of 0 or less still plays one full pass.
            frame = frame + constants4[0];
            if (greaterOrEqual(frame, owner.elements.length)) {
                kind -= constants4[0];
                if (lessOrEqualZero(kind)) {
                    if (intEquals(owner.kind, constants4[5])) {
                        GameScreen.done = (constants4[1] != 0);
                    }
                    tasks.removeElement(this);
                } else {
                    frame = constants4[1];
                }
            }
        }
        // Periodically drop tasks whose context is gone.
        if (isZero((GameScreen.frameCount % constants4[6]))
                && nonNull(context)
                && notSame(context, TaskContext.getTarget())) {
            // Runs only every 11th frame, and never for the context returned by
            // TaskContext.getTarget.
            if (isZero((SceneRegistry.contexts.contains(context) ? 1 : 0))) {
                tasks.removeElement(this);
            }
        }
    }

    public static void staticInit() {
        initConstants();
    }

    private static void initConstants() {
        constants4 = new int[7];
        constants4[0] = 1;
        constants4[1] = 0;
        constants4[2] = 1000;
        constants4[3] = 1 << 1;
        constants4[4] = 3;
        constants4[5] = 15 << 3;
        constants4[6] = 11;
    }

    private static boolean intEquals(final int a, final int b) {
        return (a == b);
    }

    private static boolean greaterOrEqual(final int a, final int b) {
        return (a >= b);
    }

    private static boolean notSame(final Object a, final Object b) {
        return (a != b);
    }

    private static boolean nonNull(final Object o) {
        return (o != null);
    }

    private static boolean isNotZero(final int a) {
        return (a != 0);
    }

    private static boolean isZero(final int a) {
        return (a == 0);
    }

    private static boolean lessOrEqualZero(final int a) {
        return (a <= 0);
    }

    private static boolean greaterThanZero(final int a) {
        return (a > 0);
    }

    private static int compareLong(final long a, final long b) {
        return (a < b ? -1 : (a == b ? 0 : 1));
    }

    /**
     * After this the table is gone, so staticInit must run again before any new task is created.
     */
    public static void clears() {
        constants4 = null;
    }
}
