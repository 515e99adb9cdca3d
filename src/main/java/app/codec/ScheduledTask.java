/*
 * Plays a slot's frame animation as a scene effect, either at a fixed point or following a
 * TaskContext. The static factories each build one effect and append it to the shared
 * Effect.buffer. update draws the current frame when it is on screen, and tick advances the frame.
 * tick removes the effect when its loop count runs out, when its expiry time passes, or when the
 * followed object has left Snow.entities. Every member reads the shared constants4 table, which
 * the static initializer fills.
 */
package app.codec;

public final class ScheduledTask extends Effect {
    /**
     * Slot taken from Snow.instance by index; its frames array supplies the per-frame offsets and
     * image, and its id is checked on removal.
     */
    private SlotEntry instance;
    // Current frame of the slot's animation
    private int limit;
    /**
     * Base x and y, given by addSlot or copied from the followed object on each update.
     */
    private int offset;
    private int anchor;
    // Horizontal factor for the frame offset; 1 means drawn unmirrored
    private int Trackable = constants4[0];
    // Object the effect follows, if any
    private TaskContext AutoTask;
    // Remaining animation loops
    private short AutoMissionTask2 = (short) constants4[1];
    // Expiry time in milliseconds, 0 when the effect runs by loop count
    private long AutoMissionTask = 0L;
    /**
     * Filled once by initConstants during class initialization and nulled by clears; field
     * initializers, factories, update and tick all index into it.
     */
    private static int[] constants4;
    
    static {
        Static.regClass(63);
        cinitclone();
    }

    /**
     * Fixed-position effect that ends by loop count; the index must lie within Snow.instance, and
     * flags is truncated to a short.
     */
    public static void addSlot(final int index, final int value, final int second, final int flags) {
        final ScheduledTask task = new ScheduledTask();
        task.instance = Snow.instance[index];
        task.offset = value;
        task.anchor = second;
        task.AutoMissionTask2 = (short)flags;
        Effect.buffer.addElement(task);
    }
    
    /**
     * Same as the four-argument form, but flag becomes the factor on each frame's dx, so a
     * negative flag flips the frame offsets horizontally.
     */
    public static void addSlot(final int index, final int value, final int second, final int flags, final byte flag) {
        final ScheduledTask task = new ScheduledTask();
        task.instance = Snow.instance[index];
        task.offset = value;
        task.anchor = second;
        task.AutoMissionTask2 = (short)flags;
        task.Trackable = flag;
        Effect.buffer.addElement(task);
    }
    
    /**
     * Following effect that ends by loop count; its position is re-read from context on every
     * update, so no coordinates are stored here.
     */
    public static void addLinked(final int index, final TaskContext context, final int value) {
        final ScheduledTask task = new ScheduledTask();
        task.instance = Snow.instance[index];
        task.AutoTask = context;
        task.AutoMissionTask2 = (short)value;
        Effect.buffer.addElement(task);
    }
    
    /**
     * The multiplication is done in int before widening to long, so a very large value can
     * overflow. The loop count keeps its default, because a nonzero expiry sends tick down the
     * timed path.
     */
    public static void addTimed(final int index, final TaskContext context, final int value) {
        final ScheduledTask task = new ScheduledTask();
        task.instance = Snow.instance[index];
        task.AutoTask = context;
        // value is given in seconds
        task.AutoMissionTask = System.currentTimeMillis() + value * constants4[2];
        Effect.buffer.addElement(task);
    }
    
    /**
     * Positions the current frame relative to the base point and draws it only when Stage reports
     * the spot visible.
     */
    public final void update(final DrawContext context) {
        if (isNotNull(this.AutoTask)) {
            this.offset = this.AutoTask.x;
            this.anchor = this.AutoTask.y;
        }
        // Only the x offset is scaled by Trackable; dy is added as is.
        final int index = this.offset + this.instance.frames[this.limit].dx * this.Trackable;
        final int drawY = this.anchor + this.instance.frames[this.limit].dy;
        if (isNonZero((Stage.isVisible(index, drawY) ? 1 : 0))) {
            final int value = this.instance.frames[this.limit].image;
            final int second;
            // The draw argument depends on whether Trackable still holds its default value.
            if (isEqual(this.Trackable, constants4[0])) {
                second = constants4[1];
                "".length();
                if (-" ".length() >= ((0x68 ^ 0x29 ^ (0xa0 ^ 0xa9) << " ".length()) & ((0x54 ^ 0x25) << " ".length() ^ 102 + 50 - 33 + 58 ^ -" ".length()))) {
                    return;
                }
            }
            else {
                second = constants4[3];
            }
            Renderer.draw(context, value, index, drawY, second, constants4[4]);
        }
    }
    
    public final void tick() {
        // A nonzero expiry means the timed path, where frames wrap endlessly and only the clock
        // ends the effect.
        if (isNonZero(compareLong(this.AutoMissionTask, 0L))) {
            this.limit += constants4[0];
            if (isGreaterOrEqual(this.limit, this.instance.frames.length)) {
                this.limit = constants4[1];
            }
            // Removal happens only once the current time is strictly past the expiry.
            if (isPositive(compareLong(System.currentTimeMillis() - this.AutoMissionTask, 0L))) {
                // The slot whose id equals constants4[5] also updates Stage.effectActive on
                // removal.
                if (isEqual(this.instance.id, constants4[5])) {
                    Stage.effectActive = constants4[1] != 0;
                }
                Effect.buffer.removeElement(this);
                "".length();
                "".length();
                if (null != null) {
                    return;
                }
            }
        }
        else {
            // Each wrap past the last frame uses up one loop. With a count of 2, the first wrap
            // leaves 1 and restarts the frames, and the second leaves 0 and removes the effect.
            this.limit += constants4[0];
            if (isGreaterOrEqual(this.limit, this.instance.frames.length)) {
                this.AutoMissionTask2 -= constants4[0];
                if (isNonPositive(this.AutoMissionTask2)) {
                    if (isEqual(this.instance.id, constants4[5])) {
                        Stage.effectActive = constants4[1] != 0;
                    }
                    Effect.buffer.removeElement(this);
                    "".length();
                    "".length();
                    if (-(0x37 ^ 0x33) >= 0) {
                        return;
                    }
                }
                else {
                    this.limit = constants4[1];
                }
            }
        }
        // Periodically drop effects whose followed object has left the scene
        if (isZero(Stage.frameCount % constants4[6]) && isNotNull(this.AutoTask) && isNotSame(this.AutoTask, TaskContext.getCurrent()) && isZero(Snow.entities.contains(this.AutoTask) ? 1 : 0)) {
            Effect.buffer.removeElement(this);
            "".length();
        }
    }

    public static void cinitclone() {
        initConstants();
    }
    
    /**
     * Computes each table entry once; the other members read the entries only by index.
     */
    private static void initConstants() {
        (ScheduledTask.constants4 = new int[0x27 ^ 0x20])[0] = " ".length();
        ScheduledTask.constants4[1] = ((0x2c ^ 0x29) << "   ".length() ^ (0xcc ^ 0xad)) & ((0xa5 ^ 0xbc) << (" ".length() << " ".length()) ^ (0x7f ^ 0x52) ^ -" ".length());
        ScheduledTask.constants4[2] = (0x45 ^ 0x38) << "   ".length();
        ScheduledTask.constants4[3] = " ".length() << " ".length();
        ScheduledTask.constants4[4] = "   ".length();
        ScheduledTask.constants4[5] = (0xf ^ 0) << "   ".length();
        ScheduledTask.constants4[6] = 0x2c ^ 0x43 ^ (0x75 ^ 0x6c) << (" ".length() << " ".length());
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isGreaterOrEqual(final int n, final int n2) {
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
    
    private static boolean isNonPositive(final int n) {
        return n <= 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    /**
     * Reduces a long comparison to -1, 0 or 1 so that the int sign helpers can test it.
     */
    private static int compareLong(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    
    /**
     * After this, creating or ticking any ScheduledTask throws NullPointerException until the
     * table is filled again.
     */
    public static void clears() {
        ScheduledTask.constants4 = null;
    }
}
