/*
 * Keeps animated effects in the shared ObjectPool.pool. The static spawn methods build an instance
 * from a World.effects entry, anchor it at a fixed point or to an actor, and add it to the pool.
 * moveParticle advances the frame and removes the instance once its loop count runs out, its end
 * time passes, or its target leaves World.actors. update draws the current frame at the anchor
 * plus that frame's offset. Every numeric setting comes from the constants4 table, which the
 * static initializer fills before any instance exists.
 */
package app.net6;

public final class ScheduledTask extends ObjectPool
{
    private ParticleEffect effect;
    /**
     * Index into effect.frames, advanced by one per moveParticle call and set back to 0 when it
     * reaches the frame count.
     */
    private int frame;
    private int x;
    private int y;
    /**
     * Multiplier on each frame's dx, 1 by default, so -1 mirrors the offset: dx 5 at x 100 draws
     * at 95.
     */
    private int direction;
    private Actor target;
    /**
     * Remaining plays for counted effects; the constructor's 0 still gives one play, since the
     * first wrap drops it to -1 and removes the instance.
     */
    private short loops;
    /**
     * Absolute end time in milliseconds; 0 marks a counted effect and selects that branch in
     * moveParticle.
     */
    private long endTime;
    /**
     * Filled by initConstants with 1, 0, 1000, 2, 3, 120, 11 at indexes 0 to 6.
     */
    private static int[] constants4;
    
    /**
     * Reads constants4, so constructing after clears has run throws a NullPointerException.
     */
    public ScheduledTask() {
        this.direction = ScheduledTask.constants4[0];
        this.loops = (short)ScheduledTask.constants4[1];
        this.endTime = 0L;
    }
    
    public static void spawn(final int n, final int value, final int value2, final int value3) {
        final ScheduledTask scheduledTask = new ScheduledTask();
        scheduledTask.effect = World.effects[n];
        scheduledTask.x = value;
        scheduledTask.y = value2;
        scheduledTask.loops = (short)value3;
        ObjectPool.pool.addElement(scheduledTask);
    }
    
    public static void spawnWithByte(final int n, final int value, final int value2, final int value3, final byte b) {
        final ScheduledTask scheduledTask = new ScheduledTask();
        scheduledTask.effect = World.effects[n];
        scheduledTask.x = value;
        scheduledTask.y = value2;
        scheduledTask.loops = (short)value3;
        scheduledTask.direction = b;
        ObjectPool.pool.addElement(scheduledTask);
    }
    
    /**
     * No fixed point is set, because update copies the target's position before each draw.
     */
    public static void spawnForEffect(final int n, final Actor target, final int value) {
        final ScheduledTask scheduledTask = new ScheduledTask();
        scheduledTask.effect = World.effects[n];
        scheduledTask.target = target;
        scheduledTask.loops = (short)value;
        ObjectPool.pool.addElement(scheduledTask);
    }
    
    /**
     * loops keeps its default 0, which the timed branch never reads; n2 of 3 ends the effect 3000
     * ms from now.
     */
    public static void spawnTimed(final int n, final Actor target, final int n2) {
        final ScheduledTask scheduledTask = new ScheduledTask();
        scheduledTask.effect = World.effects[n];
        scheduledTask.target = target;
        // n2 is given in seconds
        scheduledTask.endTime = System.currentTimeMillis() + n2 * ScheduledTask.constants4[2];
        ObjectPool.pool.addElement(scheduledTask);
    }
    
    public final void update(final Painter painter) {
        // an effect bound to an actor follows it
        if (isNotNull(this.target)) {
            this.x = this.target.x;
            this.y = this.target.y;
        }
        // With x 100, y 50, dx -4, dy 8 and direction 1, the frame is drawn at (96, 58).
        final int n = this.x + this.effect.frames[this.frame].dx * this.direction;
        final int n2 = this.y + this.effect.frames[this.frame].dy;
        if (isNotZero(GameCanvas.isVisible(n, n2) ? 1 : 0)) {
            final int image = this.effect.frames[this.frame].image;
            // the transform depends on the facing direction
            SpriteSheet.draw(painter, image, n, n2, isEqual(this.direction, ScheduledTask.constants4[0]) ? ScheduledTask.constants4[1] : ScheduledTask.constants4[3], ScheduledTask.constants4[4]);
        }
    }
    
    public final void moveParticle() {
        if (isNotZero(compareLong(this.endTime, 0L))) {
            // timed effect: loop the animation until endTime has passed
            this.frame += ScheduledTask.constants4[0];
            if (isGreaterOrEqual(this.frame, this.effect.frames.length)) {
                this.frame = ScheduledTask.constants4[1];
            }
            // Strictly greater, so removal happens on the first call after endTime, not at it.
            if (isPositive(compareLong(System.currentTimeMillis() - this.endTime, 0L))) {
                // Only effects of kind 120 clear GameCanvas.effectActive, and both branches apply
                // the same rule.
                if (isEqual(this.effect.kind, ScheduledTask.constants4[5])) {
                    GameCanvas.effectActive = (ScheduledTask.constants4[1] != 0);
                }
                ObjectPool.pool.removeElement(this);
            }
        }
        else {
            // counted effect: play the animation the given number of times
            this.frame += ScheduledTask.constants4[0];
            if (isGreaterOrEqual(this.frame, this.effect.frames.length)) {
                // With 4 frames and loops 2, the instance is removed on the eighth advance.
                this.loops -= ScheduledTask.constants4[0];
                if (isNotPositive(this.loops)) {
                    if (isEqual(this.effect.kind, ScheduledTask.constants4[5])) {
                        GameCanvas.effectActive = (ScheduledTask.constants4[1] != 0);
                    }
                    ObjectPool.pool.removeElement(this);
                }
                else {
                    this.frame = ScheduledTask.constants4[1];
                }
            }
        }
        // now and then drop effects whose target has left the world
        if (isZero(GameCanvas.tick % ScheduledTask.constants4[6]) && isNotNull(this.target) && isNotSame(this.target, Actor.getPlayer()) && isZero(World.actors.contains(this.target) ? 1 : 0)) {
            ObjectPool.pool.removeElement(this);
        }
    }
    
    /**
     * Public entry that refills constants4, also usable after clears.
     */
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
    
    private static boolean isEqual(final int i, final int i1) {
        return i == i1;
    }
    
    private static boolean isGreaterOrEqual(final int i, final int i1) {
        return i >= i1;
    }
    
    private static boolean isNotSame(final Object o, final Object o1) {
        return o != o1;
    }
    
    private static boolean isNotNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNotZero(final int i) {
        return i != 0;
    }
    
    private static boolean isZero(final int i) {
        return i == 0;
    }
    
    private static boolean isNotPositive(final int i) {
        return i <= 0;
    }
    
    private static boolean isPositive(final int i) {
        return i > 0;
    }
    
    /**
     * Returns -1, 0 or 1 for less, equal or greater, so callers test its sign.
     */
    private static int compareLong(final long l, final long l1) {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }
    
    /**
     * Constructors, update and moveParticle all read this table, so none may run again until
     * cinitclone refills it.
     */
    public static void clears() {
        ScheduledTask.constants4 = null;
    }
    
    static {
        // The table is filled as soon as the class initializes, before any spawn can construct an
        // instance.
        Static.regClass(63);
        cinitclone();
    }
}
