/*
 * Animation tasks each step through a Scene bucket's frames and draw the current frame. The add
 * methods build a task and place it in the shared pending list. run advances the frame slot and
 * removes the task once its repeat count or end time runs out. update draws the current frame at
 * the task's fixed position or at its target's position. The constants table must be filled by
 * cinitclone before any task is constructed, because the field initializers read it.
 */
package e;

public final class ScheduledTask extends StateHolder {
    private Bucket bucket;
    private int slot;
    private int x;
    private int y;
    /**
     * Starts at 1 (constants[0]); the five-argument add replaces it with its kind byte.
     */
    private int direction = constants[0];
    private TaskContext target;
    /**
     * Starts at 0, so a task built without setting repeats goes from 0 to -1 after its first full
     * pass and is removed then.
     */
    private short repeats = (short) constants[1];
    private long endTime = 0L; // 0 when the lifetime is counted in repeats instead

    // Numeric constants, filled in by cinitclone() and released by clears()
    private static int[] constants;

    static {
        Static.regClass(63);
        cinitclone();
    }

    /**
     * Builds a task fixed at (from, to) that plays the bucket's frames speed times; speed is
     * narrowed to short.
     */
    public static void add(int position, int from, int to, int speed) {
        var task = new ScheduledTask();
        task.bucket = Scene.buckets[position];
        task.x = from;
        task.y = to;
        task.repeats = (short)speed;
        pending.addElement(task);
    }

    public static void add(
        int position, int deltaFrom, int deltaTo, int duration, byte kind
    ) {
        var task = new ScheduledTask();
        task.bucket = Scene.buckets[position];
        task.x = deltaFrom;
        task.y = deltaTo;
        task.repeats = (short)duration;
        task.direction = kind;
        pending.addElement(task);
    }
    
    /**
     * The task copies the context's x and y on every update instead of keeping fixed coordinates.
     */
    public static void add(int bucketId, TaskContext context, int duration) {
        var task = new ScheduledTask();
        task.bucket = Scene.buckets[bucketId];
        task.target = context;
        task.repeats = (short)duration;
        pending.addElement(task);
    }
    
    /**
     * The lifetime is in seconds: a duration of 3 sets the end time 3000 ms from now, and the
     * frames loop until then.
     */
    public static void addAt(int bucketId, TaskContext context, int duration) {
        var task = new ScheduledTask();
        task.bucket = Scene.buckets[bucketId];
        task.target = context;
        task.endTime = System.currentTimeMillis() + duration * constants[2];
        pending.addElement(task);
    }

    public final void update(Renderable renderable) {
        if (this.target != null) {
            this.x = this.target.x;
            this.y = this.target.y;
        }
        
        // The horizontal frame offset is multiplied by direction, so a direction of -1 places the
        // frame on the other side of x.
        int lastPos = this.x + this.bucket.frames[this.slot].offsetX * this.direction;
        int lastState = this.y + this.bucket.frames[this.slot].offsetY;
        if (Game.isOnScreen(lastPos, lastState)) {
            int channel = this.bucket.frames[this.slot].image;
            int transform;
            // Direction 1 draws with transform 0, and any other direction draws with transform 2;
            // 3 is passed as the last argument in both cases.
            if (this.direction == constants[0]) {
                transform = constants[1];
            } else {
                transform = constants[3];
            }
            
            Images.draw(renderable, channel, lastPos, lastState, transform, constants[4]);
        }
    }

    public final void run() {
        if (this.endTime != 0L) {
            // Timed tasks wrap back to frame 0 without counting repeats.
            this.slot += constants[0];
            if (this.slot >= this.bucket.frames.length) {
                this.slot = constants[1];
            }

            if (System.currentTimeMillis() - this.endTime > 0L) {
                // Ending a task whose bucket id is 120 also sets Game.effectActive to false, since
                // constants[1] is 0.
                if (this.bucket.id == constants[5]) {
                    Game.effectActive = constants[1] != 0;
                }

                pending.removeElement(this);
            }
        } else {
            this.slot += constants[0];
            if (this.slot >= this.bucket.frames.length) {
                // Each completed pass through the frames uses one repeat.
                this.repeats -= constants[0];
                if (this.repeats <= 0) {
                    if (this.bucket.id == constants[5]) {
                        Game.effectActive = constants[1] != 0;
                    }

                    pending.removeElement(this);
                } else {
                    this.slot = constants[1];
                }
            }
        }

        // Periodically drop tasks whose target has left the scene
        if (Game.frameCount % constants[6] == 0 && this.target != null && this.target != TaskContext.current()
                && !Scene.members.contains(this.target)) {
            // This is reached only on frames where frameCount % 11 == 0, and a target equal to
            // TaskContext.current() is kept even when it is outside Scene.members.
            pending.removeElement(this);
        }
    }
    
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
    
    /**
     * After this, constructing or running a task throws NullPointerException until cinitclone runs
     * again.
     */
    public static void clears() {
        constants = null;
    }
    
}
