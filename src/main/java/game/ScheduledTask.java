/*
 * Plays animated effects built from an effect type's frame list, either at a fixed position or
 * following an entity, and keeps each one in the shared PathBase.instances list. Each update call
 * advances the frame and removes the task once its looped plays are used up, or, for tasks created
 * by link, once a wall-clock deadline has passed. run draws the current frame at its offset from
 * the position and skips frames that are off screen. Both removal paths clear Screen.effectActive
 * when the type id is 120.
 */
package game;

public final class ScheduledTask
        extends PathBase
{
    private static int[] constants4;
    private TaskContext context;
    private int frame;
    private int slot;
    private int tick;
    private short priority = 0;
    private int delay = 1;
    private Entity target;
    private long deadline = 0L;

    /**
     * Fixed-position task at (slot, tick) whose frame list plays priority times before update
     * removes it; delay stays 1, so no frame is mirrored.
     */
    public static void add(int index, int slot, int tick, int priority)
    {
        ScheduledTask task;

        (task = new ScheduledTask()).context = World.effectTypes[index];
        task.slot = slot;
        task.tick = tick;
        task.priority = (short) priority;
        PathBase.instances.addElement(task);
    }

    /**
     * Like the four-argument add, but delay also scales each frame's x offset in run: with delay
     * -1, slot 100 and a frame x of 5, the frame is drawn at x 95 and mirrored.
     */
    public static void add(int index, int slot, int tick, int priority, byte delay)
    {
        ScheduledTask task;

        (task = new ScheduledTask()).context = World.effectTypes[index];
        task.slot = slot;
        task.tick = tick;
        task.priority = (short) priority;
        task.delay = delay;
        PathBase.instances.addElement(task);
    }

    /**
     * Entity-following task: run copies target's x and y into slot and tick before every draw.
     */
    public static void add(int index, Entity target, int priority)
    {
        ScheduledTask task;

        (task = new ScheduledTask()).context = World.effectTypes[index];
        task.target = target;
        task.priority = (short) priority;
        PathBase.instances.addElement(task);
    }

    /**
     * Follows target for delay seconds rather than a play count; for example, delay 3 sets the
     * deadline 3000 ms from now, and the frames loop until then.
     */
    public static void link(int index, Entity target, int delay)
    {
        ScheduledTask task;

        (task = new ScheduledTask()).context = World.effectTypes[index];
        task.target = target;
        task.deadline = System.currentTimeMillis() + (long) (delay * 1000);
        PathBase.instances.addElement(task);
    }

    public final void run(AssetBase asset)
    {
        if (isNotNull(target))
        {
            slot = target.x;
            tick = target.y;
        }

        // Example: slot 100, tick 50, frame offset (4, -2) and delay 1 give a draw position of
        // (104, 48).
        int drawX = slot + context.frames[frame].x * delay;
        int drawY = tick + context.frames[frame].y;

        if (isNonZero(Screen.isVisible(drawX, drawY) ? 1 : 0))
        {
            int image = context.frames[frame].image;

            // a delay other than 1 mirrors the frame horizontally
            int transform;
            if (equals(delay, 1))
            {
                transform = 0;
            }
            else
            {
                transform = 2;
            }

            Renderer.draw(asset, image, drawX, drawY, transform, 3);
        }
    }

    public final void update()
    {
        // Only link sets a nonzero deadline, so this branch handles timed tasks; compareLong
        // returns -1, 0 or 1.
        if (isNonZero(compareLong(deadline, 0L)))
        {
            frame = frame + 1;

            if (greaterOrEqual(frame, context.frames.length))
            {
                frame = 0;
            }
            // The timed task is removed only once the current time is strictly past the deadline.
            if (greaterThanZero(compareLong(System.currentTimeMillis() - deadline, 0L)))
            {
                if (equals(context.id, 120))
                {
                    Screen.effectActive = false;
                }
                PathBase.instances.removeElement(this);
            }
        }
        else
        {
            frame = frame + 1;

            // Each wrap past the last frame uses up one play, so priority 2 plays the list twice;
            // a priority of 0 or less is removed at the first wrap.
            if (greaterOrEqual(frame, context.frames.length))
            {
                priority = (short) (priority - 1);

                if (lessOrEqualZero(priority))
                {
                    if (equals(context.id, 120))
                    {
                        Screen.effectActive = false;
                    }
                    PathBase.instances.removeElement(this);
                }
                else
                {
                    frame = 0;
                }
            }
        }
        // Runs only when frameCount is a multiple of 11; a task following a non-player entity that
        // is no longer in World.entities is dropped.
        if (isZero(Screen.frameCount % 11)
                && isNotNull(target)
                && notSame(target, Entity.getPlayer())
                && isZero(World.entities.contains(target) ? 1 : 0))
        {
            PathBase.instances.removeElement(this);
        }
    }

    /**
     * On class load, registers under 63 and builds constants4.
     */
    static
    {
        Static.regClass(63);
        cinitclone();
    }

    private static boolean equals(int a, int b)
    {
        return a == b;
    }

    private static boolean greaterOrEqual(int a, int b)
    {
        return a >= b;
    }

    private static boolean notSame(Object a, Object b)
    {
        return a != b;
    }

    private static boolean isNotNull(Object o)
    {
        return o != null;
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    private static boolean lessOrEqualZero(int i)
    {
        return i <= 0;
    }

    private static boolean greaterThanZero(int i)
    {
        return i > 0;
    }

    private static int compareLong(long a, long b)
    {
        return (a < b) ? -1 : (a == b) ? 0 : 1;
    }

    public static void cinitclone()
    {
        initConstants();
    }

    private static void initConstants()
    {
        constants4 = new int[7];
        constants4[0] = 1;
        constants4[1] = 0;
        constants4[2] = 1000;
        constants4[3] = 2;
        constants4[4] = 3;
        constants4[5] = 120;
        constants4[6] = 11;
    }

    /**
     * Releases constants4; calling cinitclone builds it again.
     */
    public static void clears()
    {
        constants4 = null;
    }
}
