/*
 * Runs short sprite animations that stay registered in InstanceRegistry.slotTable until they
 * expire. Each instance takes its frame set from ScheduledTask.entries and either draws at fixed
 * coordinates or follows an Actor's position. The static factories build instances and register
 * them. tick draws the current frame, and tickCounter advances the frame and removes the instance
 * once its cycles run out or its deadline passes. The shared constants4 table must be filled
 * before any constructor or tick runs.
 */
package app;

public final class SnowScene extends InstanceRegistry {
    /**
     * Shared lookup table indexed by the constructor, the factories and both tick methods; once
     * clears nulls it, those uses throw NullPointerException.
     */
    private static int[] constants4;
    static {
        Static.regClass(63);
        // Fills constants4 in the static initializer, because the constructor reads it.
        cinitclone();
    }

    /**
     * Frame set whose frames array supplies offsets and an image per step.
     */
    private Bucket  bucket;
/**
 * Remaining full passes through the frames for untimed instances.
 */
private short counter;
/**
 * Current frame index, wrapped or ended by tickCounter when it reaches frames.length.
 */
private int slotIndex;
/**
 * With expiry, the draw origin, overwritten on every tick while target is set.
 */
private int baseX;
private int expiry;
private Actor  target;
   /**
    * Scales each frame's vertical offset in drawX and selects the flip argument.
    */
   private int     kind;
   /**
    * Zero means counted mode; otherwise the wall-clock millisecond after which the instance
    * removes itself.
    */
   private long    deadline;
    
       public SnowScene() {
        this.kind = constants4[0];
        this.counter = (short) constants4[1];
        this.deadline = 0L;
    }
    
    public static void add(int index, int x, int y, int count) {
        SnowScene scene;
        (scene = new SnowScene()).bucket = ScheduledTask.entries[index];
        scene.baseX = x;
        scene.expiry = y;
        scene.counter = (short) count;
        InstanceRegistry.slotTable.addElement(scene);
    }
    
    public static void addWithByte(final int index, final int x, final int y, final int count, final byte kind) {
        final SnowScene schedule = new SnowScene();
        schedule.bucket = ScheduledTask.entries[index];
        schedule.baseX = x;
        schedule.expiry = y;
        schedule.counter = (short) count;
        schedule.kind = kind;
        InstanceRegistry.slotTable.addElement(schedule);
    }
    
    /**
     * Leaves baseX and expiry unset because tick copies them from the actor before drawing.
     */
    public static void addWithContext(final int index, final Actor duration, final int count) {
        final SnowScene schedule = new SnowScene();
        schedule.bucket = ScheduledTask.entries[index];
        schedule.target = duration;
        schedule.counter = (short) count;
        InstanceRegistry.slotTable.addElement(schedule);
    }
    
    /**
     * A nonzero deadline switches tickCounter to timed mode, so counter keeps its constructor
     * default.
     */
    public static void addTimed(final int index, final Actor ink, final int seconds) {
        final SnowScene task = new SnowScene();
        task.bucket = ScheduledTask.entries[index];
        task.target = ink;
        task.deadline = System.currentTimeMillis() + seconds * constants4[2];
        InstanceRegistry.slotTable.addElement(task);
    }
    
    /**
     * Example: baseX 100, frame vertical 4 and kind 2 give drawX 108.
     */
    public final void tick(final TaskBase taskBase) {
        if (isNotNull(this.target)) {
            this.baseX = this.target.outBuffer;
            this.expiry = this.target.groupName;
        }
        final int drawX = this.baseX + this.bucket.frames[this.slotIndex].vertical * this.kind;
        final int drawY = this.expiry + this.bucket.frames[this.slotIndex].horizontal;
        // Skips the draw entirely when Stage.isOn rejects the point.
        if (notZero(Stage.isOn(drawX, drawY) ? 1 : 0)) {
            final int speed = this.bucket.frames[this.slotIndex].speed;
            int flip;
            // Only the constructor's default kind gets the first flip value; any other kind gets
            // the second.
            if (equalsInt(this.kind, constants4[0])) {
                flip = constants4[1];
            }
            else {
                flip = constants4[3];
            }
            Renderer.drawImage(taskBase, speed, drawX, drawY, flip, constants4[4]);
        }
    }
    
    public final void tickCounter() {
        // A nonzero comparison of deadline with 0 selects timed mode, in which frames loop until
        // time runs out.
        if (notZero(deadlineValue(this.deadline, 0L))) {
            this.slotIndex += constants4[0];
            if (greaterOrEqual(this.slotIndex, this.bucket.frames.length)) {
                this.slotIndex = constants4[1];
            }
            // Removes the instance only once the current time is strictly past the deadline.
            if (greaterThanZero(deadlineValue(System.currentTimeMillis() - this.deadline, 0L))) {
                // Buckets of this kind clear Stage.busy when they end, in both modes.
                if (equalsInt(this.bucket.kind, constants4[5])) {
                    Stage.busy = (constants4[1] != 0);
                }
                InstanceRegistry.slotTable.removeElement(this);
                "".length();
                "".length();
                if (null != null) {
                    return;
                }
            }
        }
        else {
            // Each time the index passes the end, one pass is used up; the animation ends when
            // none remain and restarts from the first frame otherwise.
            this.slotIndex += constants4[0];
            if (greaterOrEqual(this.slotIndex, this.bucket.frames.length)) {
                this.counter -= constants4[0];
                if (lessOrEqualZero(this.counter)) {
                    if (equalsInt(this.bucket.kind, constants4[5])) {
                        Stage.busy = (constants4[1] != 0);
                    }
                    InstanceRegistry.slotTable.removeElement(this);
                    "".length();
                    "".length();
                    if (-(0x37 ^ 0x33) >= 0) {
                        return;
                    }
                }
                else {
                    this.slotIndex = constants4[1];
                }
            }
        }
        // At regular frame intervals, drops a follower whose actor is neither Actor.current() nor
        // in ScheduledTask.active.
        if (isZero(Stage.frameCount % constants4[6]) && isNotNull(this.target) && notSame(this.target, Actor.current()) && isZero(ScheduledTask.active.contains(this.target) ? 1 : 0)) {
            InstanceRegistry.slotTable.removeElement(this);
            "".length();
        }
    }

    // Заполняет таблицу констант
    public static void cinitclone() {
        initConstants();
    }
    private static void initConstants() {
        (constants4 = new int[7])[0] = " ".length();
        constants4[1] = ((0x2C ^ 0x29) << "   ".length() ^ (0xCC ^ 0xAD)) & ((0xA5 ^ 0xBC) << (" ".length() << " ".length()) ^ (0x7F ^ 0x52) ^ -" ".length());
        constants4[2] = (0x45 ^ 0x38) << "   ".length();
        constants4[3] = " ".length() << " ".length();
        constants4[4] = "   ".length();
        constants4[5] = (0xF ^ 0x0) << "   ".length();
        constants4[6] = 0x2C ^ 0x43 ^ (0x75 ^ 0x6C) << (" ".length() << " ".length());
    }
    private static boolean equalsInt(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean greaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean notSame(final Object o, final Object o2) {
        return o != o2;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean notZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean lessOrEqualZero(final int n) {
        return n <= 0;
    }
    
    private static boolean greaterThanZero(final int n) {
        return n > 0;
    }
    
    /**
     * Returns the sign of the comparison, like Long.compare: for example, a difference of 250
     * against 0 gives 1.
     */
    private static int deadlineValue(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }
    /**
     * After this call, construction and ticking fail until cinitclone refills the table.
     */
    public static void clears() {
        constants4 = null;
    }

}
