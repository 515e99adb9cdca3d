/*
 * Plays animations built from a frame in World.lookup as tasks kept in the shared
 * InstanceHolder.items list. The static schedule methods set an anchor position, a pass count, a
 * horizontal sign, a TaskContext to follow or a wall-clock deadline, then register the task. Each
 * tick, update advances the shown part and removes the task when it ends. The draw method places
 * the current part relative to the anchor. The constants array must be built before any task is
 * constructed.
 */
package w;

public final class ScheduledTask
        extends InstanceHolder {

    /**
     * Position in frame.parts of the part currently shown; update moves it forward by one.
     */
    private int index;
    private Animation frame;
    /**
     * Anchor x for drawing; groupName holds the anchor y, and draw overwrites both from context
     * when one is attached.
     */
    private int outBuffer;
    private int groupName;
    /**
     * Multiplies each part's offsetX, so its sign decides which side of the anchor the part lands
     * on.
     */
    private int kind;
    /**
     * Passes still to play when there is no deadline; the default 0 still plays one full pass
     * before removal.
     */
    private short level;
    private TaskContext context;
    /**
     * Zero means the task ends by pass count; otherwise it is the absolute time in milliseconds
     * when the task ends.
     */
    private long deadline;
    // Shared numeric constants, built by cinitclone() and released by clears()
    private static int[] constants;

    static {
        Static.regClass(63);
        cinitclone();
    }

    public ScheduledTask() {
        super();
        // Defaults are kind 1 and level 0.
        this.kind = constants[0];
        this.level = (short) constants[1];
        this.deadline = 0L;
    }

    /**
     * An out-of-range n throws when indexing World.lookup. The cast to short truncates levels
     * above 32767.
     */
    public static void schedule(final int n, final int businessId, final int groupName, final int n2) {
        final ScheduledTask animatorTask;
        (animatorTask = new ScheduledTask()).frame = World.lookup[n];
        animatorTask.outBuffer = businessId;
        animatorTask.groupName = groupName;
        animatorTask.level = (short) n2;
        InstanceHolder.items.addElement(animatorTask);
    }

    public static void scheduleKind(final int n,
                                    final int outBuffer,
                                    final int groupName,
                                    final int level,
                                    final byte kind) {
        final ScheduledTask animatorTask;
        (animatorTask = new ScheduledTask()).frame = World.lookup[n];
        animatorTask.outBuffer = outBuffer;
        animatorTask.groupName = groupName;
        animatorTask.level = (short) level;
        animatorTask.kind = kind;
        InstanceHolder.items.addElement(animatorTask);
    }

    /**
     * The position comes from the context on every draw, so no coordinates are taken here.
     */
    public static void scheduleContext(final int n,
                                       final TaskContext context,
                                       final int n2) {
        final ScheduledTask animatorTask;
        (animatorTask = new ScheduledTask()).frame = World.lookup[n];
        animatorTask.context = context;
        animatorTask.level = (short) n2;
        InstanceHolder.items.addElement(animatorTask);
    }

    /**
     * The delay is in seconds, so n2 = 5 ends the task 5000 ms from now. The product is an int and
     * overflows once n2 exceeds 2147483.
     */
    public static void scheduleDelayed(int frameNum, TaskContext painter, int n2) {
        ScheduledTask animatorTask = new ScheduledTask();
        animatorTask.frame = World.lookup[frameNum];
        animatorTask.context = painter;
        animatorTask.deadline = System.currentTimeMillis()
                + n2 * constants[2];
        InstanceHolder.items.addElement(animatorTask);
    }

    public final void draw(Painter painter) {
        // Follow the attached context's position when there is one
        if (this.context != null) {
            this.outBuffer = this.context.x;
            this.groupName = this.context.y;
        }
        // With an anchor x of 100 and an offsetX of 8, kind 1 gives 108 and kind -1 gives 92.
        int drawX = this.outBuffer + this.frame.parts[this.index].offsetX * this.kind;
        int drawY = this.groupName + this.frame.parts[this.index].offsetY;
        if (Game.isOnScreen(drawX, drawY)) {
            int imageId = this.frame.parts[this.index].imageId;
            int transform;
            // A kind other than 1 draws the image mirrored
            if (this.kind == constants[0]) {
                // Kind 1 draws with transform 0 and any other kind with transform 2; both pass 3
                // as the final argument.
                transform = constants[1];
                "".length();
                if (-" ".length() >= ((0x68 ^ 0x29 ^ (0xa0 ^ 0xa9) << " ".length())
                        & ((0x54 ^ 0x25) << " ".length() ^ 102 + 50 - 33 + 58 ^ -" ".length()))) {
                    return;
                }
            } else {
                transform = constants[3];
            }
            SpriteDrawer.draw(painter, imageId, drawX, drawY, transform, constants[4]);
        }
    }

    public final void update() {
        if (this.deadline != 0L) {
            // Timed tasks loop back to part 0 until the deadline passes.
            this.index += constants[0];
            if (this.index >= this.frame.parts.length) {
                this.index = constants[1];
            }
            if (System.currentTimeMillis() - this.deadline > 0L) {
                // Ending a task whose frame id is 120 sets Game.specialEffectActive to false.
                if (this.frame.id == constants[5]) {
                    Game.specialEffectActive = constants[1] != 0;
                }
                InstanceHolder.items.removeElement(this);
                "".length();
                "".length();
                if (null != null) {
                    return;
                }
            }
        } else {
            this.index += constants[0];
            if (this.index >= this.frame.parts.length) {
                // With level 2, the first pass leaves 1 and restarts at part 0, and the second
                // pass reaches 0 and removes the task.
                this.level -= constants[0];
                if (this.level <= 0) {
                    if (this.frame.id == constants[5]) {
                        Game.specialEffectActive = constants[1] != 0;
                    }
                    InstanceHolder.items.removeElement(this);
                    "".length();
                    "".length();
                    if (-(0x37 ^ 0x33) >= 0) {
                        return;
                    }
                } else {
                    this.index = constants[1];
                }
            }
        }
        // Periodically drop tasks whose context is no longer alive
        if (Game.tick % constants[6] == 0
                && this.context != null
                && this.context != TaskContext.getPlayer()
                && !World.objects.contains(this.context)) {
            InstanceHolder.items.removeElement(this);
            "".length();
        }
    }

    /**
     * Rebuilds the constants; it must run again after clears before another task is constructed.
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[7];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 1000;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 120;
        constants[6] = 11;
    }

    public static void clears() {
        constants = null;
    }
}
