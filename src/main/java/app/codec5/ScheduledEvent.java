/*
 * Queues and runs short animated effects whose frames come from a bucket picked out of
 * SnowScene.contexts. The static add methods each build one event and append it to the shared
 * ObjectList.tasks list; the event sits at a fixed point, or follows a TaskContext, and ends
 * either after a number of frame loops or at a wall-clock deadline. The caller advances the frame
 * with update() and draws it with update(GraphicsContext). All settings read from the constants4
 * table, which class init fills, so construction or either update after clears() throws a
 * NullPointerException.
 */
package app.codec5;

public final class ScheduledEvent
        extends ObjectList {
    /**
     * Source of frames; each frame supplies offsetX, offsetY and spriteIndex, and the bucket id
     * decides whether expiry also sets GameScreen.locked.
     */
    private Bucket bucket;
    /**
     * Current frame in bucket.frames, reset to constants4[1] whenever it reaches the frame count.
     */
    private int index;
    /**
     * Base draw x, and groupName below is base draw y; both are overwritten from target on each
     * draw when a target is set.
     */
    private int outBuffer;
    private int groupName;
    /**
     * Multiplies offsetX and selects the transform; the default is constants4[0], which is 1.
     */
    private int kind = ScheduledEvent.constants4[0];
    private TaskContext target;
    /**
     * Remaining frame loops for events without a deadline; timed events leave it unused.
     */
    private short priority = (short)ScheduledEvent.constants4[1];
    /**
     * Zero means the event counts loops; any other value is an absolute time in milliseconds.
     */
    private long deadline = 0L;
    private static int[] constants4;

    static {
        // constants4 must be filled here, because the instance field initializers above read it at
        // every construction.
        Static.regClass(63);
        cinitclone();
    }

    public static void addTask(final int bucketIndex, final int x, final int y, final int priority) {
        final ScheduledEvent event = new ScheduledEvent();
        event.bucket = SnowScene.contexts[bucketIndex];
        event.outBuffer = x;
        event.groupName = y;
        event.priority = (short)priority;
        ObjectList.tasks.addElement(event);
    }

    /**
     * A kind other than the default scales offsetX by that value and draws with transform
     * constants4[3].
     */
    public static void addTask(final int bucketIndex, final int x, final int y, final int priority, final byte kind) {
        final ScheduledEvent event = new ScheduledEvent();
        event.bucket = SnowScene.contexts[bucketIndex];
        event.outBuffer = x;
        event.groupName = y;
        event.priority = (short)priority;
        event.kind = kind;
        ObjectList.tasks.addElement(event);
    }

    public static void addTask(final int bucketIndex, final TaskContext target, final int priority) {
        final ScheduledEvent event = new ScheduledEvent();
        event.bucket = SnowScene.contexts[bucketIndex];
        event.target = target;
        event.priority = (short)priority;
        ObjectList.tasks.addElement(event);
    }

    // The event expires after the given number of seconds instead of a frame count.
    public static void addTimedTask(final int bucketIndex, final TaskContext target, final int seconds) {
        final ScheduledEvent event = new ScheduledEvent();
        event.bucket = SnowScene.contexts[bucketIndex];
        event.target = target;
        event.deadline = System.currentTimeMillis() + seconds * ScheduledEvent.constants4[2];
        ObjectList.tasks.addElement(event);
    }

    // Draws the current frame, following the target's position when one is set.
    public final void update(final GraphicsContext surface) {
        // Copying the target's coordinates here keeps a moving target and its effect in step at
        // draw time.
        if (isNotNull(this.target)) {
            this.outBuffer = this.target.x;
            this.groupName = this.target.y;
        }
        final int drawX = this.outBuffer + this.bucket.frames[this.index].offsetX * this.kind;
        final int drawY = this.groupName + this.bucket.frames[this.index].offsetY;
        // The visibility test uses the offset position, so an effect whose base point is off
        // screen can still draw.
        if (isNonZero(GameScreen.isVisible(drawX, drawY) ? 1 : 0)) {
            final int sprite = this.bucket.frames[this.index].spriteIndex;
            int transform;
            if (isEqual(this.kind, ScheduledEvent.constants4[0])) {
                transform = ScheduledEvent.constants4[1];
                "".length();
                if (-" ".length() >= ((0x68 ^ 0x29 ^ (0xA0 ^ 0xA9) << " ".length()) & ((0x54 ^ 0x25) << " ".length() ^ 102 + 50 - 33 + 58 ^ -" ".length()))) {
                    return;
                }
            }
            else {
                transform = ScheduledEvent.constants4[3];
            }
            SpriteRenderer.draw(surface, sprite, drawX, drawY, transform, ScheduledEvent.constants4[4]);
        }
    }

    // Advances the animation and removes the event once it has expired or finished its loops.
    public final void update() {
        // Timed mode keeps cycling frames without limit and ignores priority until the deadline
        // passes.
        if (isNonZero(compare(this.deadline, 0L))) {
            this.index += ScheduledEvent.constants4[0];
            if (isGreaterOrEqual(this.index, this.bucket.frames.length)) {
                this.index = ScheduledEvent.constants4[1];
            }
            // Removal happens only once the current time is strictly after the deadline.
            if (isPositive(compare(System.currentTimeMillis() - this.deadline, 0L))) {
                // Only a bucket whose id equals constants4[5] sets GameScreen.locked as it ends.
                if (isEqual(this.bucket.id, ScheduledEvent.constants4[5])) {
                    GameScreen.locked = (ScheduledEvent.constants4[1] != 0);
                }
                ObjectList.tasks.removeElement(this);
                "".length();
                "".length();
                if (null != null) {
                    return;
                }
            }
        }
        else {
            // Each full pass through the frames uses up one loop. With priority 3 the event is
            // removed on its third wrap; with priority 0 or less it is removed on its first wrap.
            this.index += ScheduledEvent.constants4[0];
            if (isGreaterOrEqual(this.index, this.bucket.frames.length)) {
                this.priority -= ScheduledEvent.constants4[0];
                if (isNotPositive(this.priority)) {
                    if (isEqual(this.bucket.id, ScheduledEvent.constants4[5])) {
                        GameScreen.locked = (ScheduledEvent.constants4[1] != 0);
                    }
                    ObjectList.tasks.removeElement(this);
                    "".length();
                    "".length();
                    if (-(0x37 ^ 0x33) >= 0) {
                        return;
                    }
                }
                else {
                    this.index = ScheduledEvent.constants4[1];
                }
            }
        }
        // Every constants4[6] ticks, an event that follows a target drops itself when the target
        // is neither the current context nor in SnowScene.activeContexts. This check runs even if
        // the event was removed earlier in the same call.
        if (isZero(GameScreen.tick % ScheduledEvent.constants4[6]) && isNotNull(this.target) && isNotSame(this.target, TaskContext.getCurrent()) && isZero(SnowScene.activeContexts.contains(this.target) ? 1 : 0)) {
            ObjectList.tasks.removeElement(this);
            "".length();
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        (ScheduledEvent.constants4 = new int[7])[0] = " ".length();
        ScheduledEvent.constants4[1] = ((0x2C ^ 0x29) << "   ".length() ^ (0xCC ^ 0xAD)) & ((0xA5 ^ 0xBC) << (" ".length() << " ".length()) ^ (0x7F ^ 0x52) ^ -" ".length());
        ScheduledEvent.constants4[2] = (0x45 ^ 0x38) << "   ".length();
        ScheduledEvent.constants4[3] = " ".length() << " ".length();
        ScheduledEvent.constants4[4] = "   ".length();
        ScheduledEvent.constants4[5] = (0xF ^ 0x0) << "   ".length();
        ScheduledEvent.constants4[6] = 0x2C ^ 0x43 ^ (0x75 ^ 0x6C) << (" ".length() << " ".length());
    }

    private static boolean isEqual(final int left, final int right) {
        return left == right;
    }

    private static boolean isGreaterOrEqual(final int left, final int right) {
        return left >= right;
    }

    private static boolean isNotSame(final Object left, final Object right) {
        return left != right;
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

    private static boolean isNotPositive(final int value) {
        return value <= 0;
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    /**
     * Three-way comparison giving -1, 0 or 1, so the callers above only test its sign.
     */
    private static int compare(final long left, final long right) {
        return (left < right) ? -1 : ((left == right) ? 0 : 1);
    }

    /**
     * Releases the table; the class cannot be used again until cinitclone runs.
     */
    public static void clears() {
        ScheduledEvent.constants4 = null;
    }
}
