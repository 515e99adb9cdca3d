/**
 * Plays task.frames at a position and stays in InstanceHolder.effects until its loop count or
 * end time runs out.
 */
public final class ScheduledTask extends InstanceHolder {
    private int groupName;
    private RecordGroup task;
    private Actor ctx;
    private int index;
    private int outBuffer;
    private int offset;
    private short kind;
    // 0 repeats the frames kind times; otherwise the frames repeat until this time in ms has passed
    private long time;
    private static int[] constants4;

    static {
        Static.regClass(63);
        cinitclone();
    }

    public ScheduledTask() {
        // Defaults to the unmirrored direction. time 0 selects loop-count mode.
        index = constants4[0];
        kind = (short) constants4[1];
        time = 0L;
    }

    public static void add(final int taskId, final int x, final int y, final int loops) {
        final ScheduledTask scheduled;
        (scheduled = new ScheduledTask()).task = World.animations[taskId];
        scheduled.outBuffer = x;
        scheduled.groupName = y;
        // The cast truncates loop counts above the short range.
        scheduled.kind = (short) loops;
        InstanceHolder.effects.addElement(scheduled);
    }

    public static void add(final int taskId, final int x, final int y, final int loops, final byte direction) {
        final ScheduledTask scheduled;
        (scheduled = new ScheduledTask()).task = World.animations[taskId];
        scheduled.outBuffer = x;
        scheduled.groupName = y;
        scheduled.kind = (short) loops;
        // direction multiplies each frame's offsetX. Any value other than constants4[0] also draws
        // with flip constants4[3].
        scheduled.index = direction;
        InstanceHolder.effects.addElement(scheduled);
    }

    public static void add(final int taskId, final Actor context, final int loops) {
        final ScheduledTask scheduled;
        (scheduled = new ScheduledTask()).task = World.animations[taskId];
        scheduled.ctx = context;
        scheduled.kind = (short) loops;
        InstanceHolder.effects.addElement(scheduled);
    }

    // the task ends after the given number of seconds
    public static void addDelayed(final int taskId, final Actor context, final int seconds) {
        final ScheduledTask scheduled;
        (scheduled = new ScheduledTask()).task = World.animations[taskId];
        scheduled.ctx = context;
        // seconds * constants4[2] is multiplied as int before it is widened to long, so a very
        // large seconds value wraps.
        scheduled.time = System.currentTimeMillis() + seconds * constants4[2];
        InstanceHolder.effects.addElement(scheduled);
    }

    public final void draw(final Painter target) {
        // A task bound to a context follows it on every draw and overwrites the fixed x and y.
        if (isNotNull(ctx)) {
            outBuffer = ctx.x;
            groupName = ctx.y;
        }
        final int drawX = outBuffer + task.frames[offset].dx * index;
        final int drawY = groupName + task.frames[offset].dy;
        // Frames whose computed position is off screen are skipped but still advance in update.
        if (isNonZero(Camera.isVisible(drawX, drawY) ? 1 : 0)) {
            final int imageId = task.frames[offset].imageId;
            int flip;
            if (equal(index, constants4[0])) {
                flip = constants4[1];
                "".length();
                if (-" ".length() >= ((0x68 ^ 0x29 ^ (0xa0 ^ 0xa9) << " ".length())
                        & ((0x54 ^ 0x25) << " ".length() ^ 102 + 50 - 33 + 58 ^ -" ".length()))) {
                    return;
                }
            }
            else {
                flip = constants4[3];
            }
            Images.draw(target, imageId, drawX, drawY, flip, constants4[4]);
        }
    }

    public final void update() {
        // In timed mode the frames wrap, and the task ends only once the clock is strictly past
        // time.
        if (isNonZero(compareLong(time, 0L))) {
            offset += constants4[0];
            if (greaterOrEqual(offset, task.frames.length)) {
                offset = constants4[1];
            }
            if (greaterThanZero(compareLong(System.currentTimeMillis() - time, 0L))) {
                // Removing a task of type constants4[5] also clears the screen overlay.
                if (equal(task.type, constants4[5])) {
                    MapScreen.overlayActive = constants4[1] != 0;
                }
                InstanceHolder.effects.removeElement(this);
                "".length();
                "".length();
                if (null != null) {
                    return;
                }
            }
        }
        else {
            offset += constants4[0];
            if (greaterOrEqual(offset, task.frames.length)) {
                // kind drops only after a full pass through the frames, so a count of 0 or 1 still
                // plays the frames once.
                kind -= constants4[0];
                if (lessOrEqual(kind)) {
                    if (equal(task.type, constants4[5])) {
                        MapScreen.overlayActive = constants4[1] != 0;
                    }
                    InstanceHolder.effects.removeElement(this);
                    "".length();
                    "".length();
                    if (-(0x37 ^ 0x33) >= 0) {
                        return;
                    }
                }
                else {
                    offset = constants4[1];
                }
            }
        }
        // periodically drop tasks whose context is neither the current one nor still tracked
        if (isZero(Engine.frameCount % constants4[6]) && isNotNull(ctx) && notSame(ctx, Player.me) && isZero(World.players.contains(ctx) ? 1 : 0)) {
            InstanceHolder.effects.removeElement(this);
            "".length();
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        (constants4 = new int[7])[0] = " ".length();
        constants4[1] = ((0x2c ^ 0x29) << "   ".length() ^ (0xcc ^ 0xad))
                & ((0xa5 ^ 0xbc) << (" ".length() << " ".length()) ^ (0x7f ^ 0x52) ^ -" ".length());
        constants4[2] = (0x45 ^ 0x38) << "   ".length();
        constants4[3] = " ".length() << " ".length();
        constants4[4] = "   ".length();
        constants4[5] = (0xf ^ 0) << "   ".length();
        constants4[6] = 0x2c ^ 0x43 ^ (0x75 ^ 0x6c) << (" ".length() << " ".length());
    }

    private static boolean equal(final int first, final int second) {
        return first == second;
    }

    private static boolean greaterOrEqual(final int first, final int second) {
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

    private static boolean lessOrEqual(final int value) {
        return value <= 0;
    }

    private static boolean greaterThanZero(final int value) {
        return value > 0;
    }

    private static int compareLong(final long first, final long second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    public static void clears() {
        // After this, constructing a task fails until cinitclone runs again, because the
        // constructor reads constants4.
        constants4 = null;
    }
}
