/*
 * Plays a frame animation from Board.slots as a queued AutoTaskBase task, drawn either at fixed
 * coordinates or following a TaskContext owner's limit and bufferEnd. The static add and addTimed
 * factories build an instance and append it to the shared AutoTaskBase.tasks list. run draws the
 * current frame, and tick advances frameIndex and removes the task once its loop count or deadline
 * runs out. Ending an animation whose id equals constants4[5] also sets SharedState.done.
 */
package u;

public final class ScheduledTask
extends AutoTaskBase
{
    /**
     * Frames to play, taken from Board.slots by the index passed to a factory; an index out of
     * range throws before anything is queued.
     */
    private Animation animation;
    /**
     * Advanced by constants4[0], which is 1, on each tick and checked against
     * animation.frames.length.
     */
    private int frameIndex;
    /**
     * Base x; when owner is set, run overwrites it from owner.limit before every draw.
     */
    private int outBuffer;
    /**
     * Base y; when owner is set, run overwrites it from owner.bufferEnd.
     */
    private int groupName;
    /**
     * Scales each frame's offsetX and selects the draw transform; only the five-argument add
     * changes it.
     */
    private int direction = constants4[0];
    private TaskContext owner;
    /**
     * Remaining loops for untimed tasks.
     */
    private short level = (short)constants4[1];
    /**
     * Zero marks an untimed task; otherwise the absolute time in milliseconds after which tick
     * removes it.
     */
    private long deadline = 0L;
    private static int[] constants4;

    static
    {
        Static.regClass(63);
        // Must run before any instance exists, because the field initializers for direction and
        // level index constants4.
        ScheduledTask.cinitclone();
    }

    /**
     * With level 2, the task is removed the second time frameIndex reaches frames.length.
     */
    public static void add(final int flag, final int limit, final int groupName, final int level) {
        final ScheduledTask cachedTask;
        (cachedTask = new ScheduledTask()).animation = Board.slots[flag];
        cachedTask.outBuffer = limit;
        cachedTask.groupName = groupName;
        cachedTask.level = (short)level;
        AutoTaskBase.tasks.addElement(cachedTask);
    }

    /**
     * A kind other than constants4[0] draws with transform constants4[3] and multiplies offsetX by
     * kind.
     */
    public static void add(final int flag, final int outBuffer, final int groupName, final int level, final byte kind) {
        final ScheduledTask cachedTask;
        (cachedTask = new ScheduledTask()).animation = Board.slots[flag];
        cachedTask.outBuffer = outBuffer;
        cachedTask.groupName = groupName;
        cachedTask.level = (short)level;
        cachedTask.direction = kind;
        AutoTaskBase.tasks.addElement(cachedTask);
    }

    public static void add(final int flag, final TaskContext owner, final int level) {
        final ScheduledTask cachedTask;
        (cachedTask = new ScheduledTask()).animation = Board.slots[flag];
        cachedTask.owner = owner;
        cachedTask.level = (short)level;
        AutoTaskBase.tasks.addElement(cachedTask);
    }

    /**
     * The delay is n times constants4[2], multiplied as an int before being added to the long
     * time.
     */
    public static void addTimed(final int flag, final TaskContext owner, final int n) {
        final ScheduledTask cachedTask;
        (cachedTask = new ScheduledTask()).animation = Board.slots[flag];
        cachedTask.owner = owner;
        cachedTask.deadline = System.currentTimeMillis() + n * ScheduledTask.constants4[2];
        AutoTaskBase.tasks.addElement(cachedTask);
    }

    /**
     * When owner is set, the owner's position is read on each call, so the animation moves with
     * it.
     */
    @Override
    public final void run(final DrawContext graphics) {
        if (intNotNull(this.owner)) {
            this.outBuffer = this.owner.limit;
            this.groupName = this.owner.bufferEnd;
        }
        // With a direction of -1, an offsetX of 5 draws 5 units left of outBuffer rather than
        // right.
        final int drawX = this.outBuffer + this.animation.frames[this.frameIndex].offsetX * this.direction;
        final int drawY = this.groupName + this.animation.frames[this.frameIndex].offsetY;
        // Frames whose anchor point SharedState.isVisible rejects are not drawn at all.
        if (intNotZero(SharedState.isVisible(drawX, drawY) ? 1 : 0)) {
            final int image = this.animation.frames[this.frameIndex].image;
            int transform;
            // Mirror the frame when facing the other way.
            if (intEquals(this.direction, ScheduledTask.constants4[0])) {
                transform = ScheduledTask.constants4[1];
                "".length();
                if (-" ".length() >= ((0x68 ^ 0x29 ^ (0xa0 ^ 0xa9) << " ".length())
                        & ((0x54 ^ 0x25) << " ".length() ^ 102 + 50 - 33 + 58 ^ -" ".length()))) {
                    return;
                }
            }
            else {
                transform = ScheduledTask.constants4[3];
            }
            // Every draw passes constants4[4], which is 3, as the final argument.
            Renderer.drawImage(graphics, image, drawX, drawY, transform, ScheduledTask.constants4[4]);
        }
    }

    @Override
    public final void tick() {
        // Timed tasks loop until the deadline; the others play their frames `level` times.
        if (intNotZero(longDiff(this.deadline, 0L))) {
            this.frameIndex += ScheduledTask.constants4[0];
            if (intGreaterEq(this.frameIndex, this.animation.frames.length)) {
                this.frameIndex = ScheduledTask.constants4[1];
            }
            // Until the deadline passes, frameIndex keeps wrapping, so the frames repeat
            // regardless of level.
            if (intPositive(longDiff(System.currentTimeMillis() - this.deadline, 0L))) {
                if (intEquals(this.animation.id, ScheduledTask.constants4[5])) {
                    SharedState.done = ScheduledTask.constants4[1] != 0;
                }
                AutoTaskBase.tasks.removeElement(this);
                "".length();
                "".length();
                if (null != null) {
                    return;
                }
            }
        }
        else {
            this.frameIndex += ScheduledTask.constants4[0];
            if (intGreaterEq(this.frameIndex, this.animation.frames.length)) {
                this.level -= ScheduledTask.constants4[0];
                if (intNotPositive(this.level)) {
                    if (intEquals(this.animation.id, ScheduledTask.constants4[5])) {
                        SharedState.done = ScheduledTask.constants4[1] != 0;
                    }
                    AutoTaskBase.tasks.removeElement(this);
                    "".length();
                    "".length();
                    if (-(0x37 ^ 0x33) >= 0) {
                        return;
                    }
                }
                else {
                    this.frameIndex = ScheduledTask.constants4[1];
                }
            }
        }
        // Every constants4[6]-th count, a task whose owner is neither the current target nor still
        // in Board.actors is removed, so it stops following a departed owner.
        if (intIsZero(SharedState.count % ScheduledTask.constants4[6])
                && intNotNull(this.owner)
                && intNotSame(this.owner, TaskContext.getTarget())
                && intIsZero(Board.actors.contains(this.owner) ? 1 : 0)) {
            AutoTaskBase.tasks.removeElement(this);
            "".length();
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants4 = new int[7];
        // 1, used as the frame step, the loop decrement and the default direction.
        constants4[0] = " ".length();
        constants4[1] = ((0x2c ^ 0x29) << "   ".length() ^ (0xcc ^ 0xad))
                & ((0xa5 ^ 0xbc) << (" ".length() << " ".length()) ^ (0x7f ^ 0x52) ^ -" ".length());
        constants4[2] = (0x45 ^ 0x38) << "   ".length();
        // 2, the transform for a direction other than 1.
        constants4[3] = " ".length() << " ".length();
        // 3, the last argument to Renderer.drawImage.
        constants4[4] = "   ".length();
        constants4[5] = (0xf ^ 0) << "   ".length();
        constants4[6] = 0x2c ^ 0x43 ^ (0x75 ^ 0x6c) << (" ".length() << " ".length());
    }

    /**
     * Each of these wrappers returns the plain comparison of its arguments.
     */
    private static boolean intEquals(int first, int second) {
        return first == second;
    }

    private static boolean intGreaterEq(int first, int second) {
        return first >= second;
    }

    private static boolean intNotSame(Object first, Object second) {
        return first != second;
    }

    private static boolean intNotNull(Object value) {
        return value != null;
    }

    private static boolean intNotZero(int value) {
        return value != 0;
    }

    private static boolean intIsZero(int value) {
        return value == 0;
    }

    private static boolean intNotPositive(int value) {
        return value <= 0;
    }

    private static boolean intPositive(int value) {
        return value > 0;
    }

    /**
     * Compares instead of subtracting, so no long overflow can occur; longDiff(5, 0) gives 1, and
     * equal values give 0.
     */
    private static int longDiff(long first, long second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    /**
     * After this, creating a task fails with a NullPointerException, since the field initializers
     * index the cleared array.
     */
    public static void clears() {
        constants4 = null;
    }
}
