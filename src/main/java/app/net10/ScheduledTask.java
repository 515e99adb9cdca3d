/*
 * Plays a Frame's image sequence as a timed effect. The static schedule methods create a task and
 * add it to the shared BaseTask.table, and update() later removes it from there. Each tick,
 * update() advances the frame index. A task without a start time replays its frames priority
 * times; a delayed task loops until its deadline passes. update(Painter) draws the current frame
 * relative to a stored position, or relative to an attached TaskContext's position. The static
 * block fills constants4, which the constructor and both update methods read.
 */
package app.net10;

public final class ScheduledTask extends BaseTask {
    private int groupName;
    private TaskContext context;
    /**
     * Table of small ints filled by initConstants; it must be filled before any task is built, and
     * clears() empties it.
     */
    private static int[] constants4;
    private Frame frame;
    /**
     * Deadline in milliseconds; 0 means the task ends by play count instead of by time.
     */
    private long startTime;
    /**
     * Multiplies each frame's horizontal offset. It is 1 by default and is changed only by
     * scheduleKind.
     */
    private int kind;
    private int outBuffer;
    private int index;
    /**
     * Remaining plays for untimed tasks; with 2, the frames play twice before removal.
     */
    private short priority;
    
    public static void schedule(final int n, final int value, final int n2, final int n3) {
        final ScheduledTask a = new ScheduledTask();
        a.frame = Snowfall.values[n];
        a.outBuffer = value;
        a.groupName = n2;
        a.priority = (short)n3;
        BaseTask.table.addElement(a);
    }
    
    public static void scheduleKind(final int n, final int value, final int n2, final int n3, final byte b) {
        final ScheduledTask a = new ScheduledTask();
        a.frame = Snowfall.values[n];
        a.outBuffer = value;
        a.groupName = n2;
        a.priority = (short)n3;
        a.kind = b;
        BaseTask.table.addElement(a);
    }
    
    public static void scheduleContext(final int n, final TaskContext context, final int n2) {
        final ScheduledTask a = new ScheduledTask();
        a.frame = Snowfall.values[n];
        a.context = context;
        a.priority = (short)n2;
        BaseTask.table.addElement(a);
    }
    
    public static void scheduleDelayed(final int n, final TaskContext context, final int n2) {
        final ScheduledTask a = new ScheduledTask();
        a.frame = Snowfall.values[n];
        a.context = context;
        // The delay is given in seconds, so 3 gives now plus 3000 ms. Priority stays 0 here
        // because timed tasks never read it.
        a.startTime = System.currentTimeMillis() + n2 * ScheduledTask.constants4[2];
        BaseTask.table.addElement(a);
    }
    
    public final void update(final Painter painter) {
        if (isntNull(this.context)) {
            // The context's position replaces the stored one on every draw, so the effect follows
            // the context as it moves.
            this.outBuffer = this.context.outBuffer;
            this.groupName = this.context.groupName;
        }
        final int n = this.outBuffer + this.frame.values[this.index].offsetX * this.kind;
        final int n2 = this.groupName + this.frame.values[this.index].offsetY;
        // Points that Game reports as not visible are not drawn.
        if (isNotZero(Game.isVisible(n, n2) ? 1 : 0)) {
            final int image = this.frame.values[this.index].image;
            int n3;
            // any kind other than 1 draws the image with a flipped transform
            if (is(this.kind, ScheduledTask.constants4[0])) {
                n3 = ScheduledTask.constants4[1];
            }
            else {
                n3 = ScheduledTask.constants4[3];
            }
            Renderer.drawImage(painter, image, n, n2, n3, ScheduledTask.constants4[4]);
        }
    }
    
    public final void update() {
        // A nonzero start time selects the timed branch, where the frames wrap until the deadline.
        if (isNotZero(compare(this.startTime, 0L))) {
            this.index += ScheduledTask.constants4[0];
            if (isAtLeast(this.index, this.frame.values.length)) {
                this.index = ScheduledTask.constants4[1];
            }
            // Removal happens only once the current time is strictly past the deadline.
            if (isPositive(compare(System.currentTimeMillis() - this.startTime, 0L))) {
                // Frame id 120 clears Game.locked when its task ends, in both branches.
                if (is(this.frame.id, ScheduledTask.constants4[5])) {
                    Game.locked = (ScheduledTask.constants4[1] != 0);
                }
                BaseTask.table.removeElement(this);
            }
        }
        else {
            this.index += ScheduledTask.constants4[0];
            if (isAtLeast(this.index, this.frame.values.length)) {
                // Each completed pass uses up one play; once the count reaches zero or below, the
                // task is removed, otherwise the index wraps to 0.
                this.priority -= ScheduledTask.constants4[0];
                if (isNotPositive(this.priority)) {
                    if (is(this.frame.id, ScheduledTask.constants4[5])) {
                        Game.locked = (ScheduledTask.constants4[1] != 0);
                    }
                    BaseTask.table.removeElement(this);
                }
                else {
                    this.index = ScheduledTask.constants4[1];
                }
            }
        }
        // On every 11th tick, a task tied to a context is dropped when that context is neither
        // current nor held in Snowfall.contexts.
        if (isZero(Game.tick % ScheduledTask.constants4[6]) && isntNull(this.context) && isnt(this.context, TaskContext.current()) && isZero(Snowfall.contexts.contains(this.context) ? 1 : 0)) {
            BaseTask.table.removeElement(this);
        }
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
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

    private static boolean is(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isnt(final Object o, final Object o2) {
        return o != o2;
    }

    private static boolean isntNull(final Object o) {
        return o != null;
    }

    private static boolean isNotZero(final int n) {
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
     * Returns -1, 0 or 1 according to the order of the two longs.
     */
    private static int compare(final long n, final long n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    /**
     * Defaults: kind 1, zero plays left, and no deadline.
     */
    public ScheduledTask() {
        this.kind = ScheduledTask.constants4[0];
        this.priority = (short)ScheduledTask.constants4[1];
        this.startTime = 0L;
    }
    
    public static void clears() {
        ScheduledTask.constants4 = null;
    }
    
    static {
        Static.regClass(63);
        cinitclone();
    }
}
