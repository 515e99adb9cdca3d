/*
 * Keeps short sprite-frame effects that play in a shared list until they expire. The static
 * schedule methods build an instance, take its frame sequence from SlotTable.table, set a fixed
 * position or an AssetBase to follow, and add it to InstanceHolder.list. Each tick, update moves
 * to the next frame and removes the effect once its repeats or its deadline run out, while process
 * draws the current frame if Stage says that point is visible. The constants4 table must be filled
 * by the static initializer before any instance is built.
 */
package app.state;

import app.state.InstanceHolder;
import app.state.Segment2;
import app.state.SlotTable;
import app.state.AssetBase;
import app.state.RenderTarget;
import app.state.SpriteRenderer;
import app.state.Stage;
import app.state.Static;

public final class ScheduledTask extends InstanceHolder
{
    /**
     * Entity whose x and y replace the stored position on each draw; null means the effect stays
     * where it was placed.
     */
    private AssetBase task;
    /**
     * Multiplies each frame's offsetX, so a different value moves the offset to the other side,
     * and it also picks the draw transform.
     */
    private int kind;
    /**
     * Passes through the frame sequence left to play; cast to short, so repeats above 32767 wrap.
     */
    private short level;
    private int groupName;
    private int outBuffer;
    private Segment2 slots;
    /**
     * Index of the current frame in slots.frames.
     */
    private int armedFlag;
    /**
     * Wall-clock expiry in milliseconds; zero marks an effect that ends by repeat count instead.
     */
    private long deadline;
    private static int[] constants4;

    /**
     * Sets the default kind, which process maps to the first transform, and leaves deadline at
     * zero so the effect is count-based unless scheduleTimed sets one.
     */
    public ScheduledTask() {
        this.kind = ScheduledTask.constants4[0];
        this.level = (short)ScheduledTask.constants4[1];
        this.deadline = 0L;
    }

    public static void schedule(final int index, final int x, final int y, final int repeat) {
        final ScheduledTask scheduled = new ScheduledTask();
        scheduled.slots = SlotTable.table[index];
        scheduled.outBuffer = x;
        scheduled.groupName = y;
        scheduled.level = (short)repeat;
        InstanceHolder.list.addElement(scheduled);
    }

    public static void scheduleTimed(final int index, final AssetBase target, final int seconds) {
        final ScheduledTask scheduled = new ScheduledTask();
        scheduled.slots = SlotTable.table[index];
        scheduled.task = target;
        // Any nonzero deadline switches update to the timed branch, even when seconds is zero.
        scheduled.deadline = System.currentTimeMillis() + seconds * ScheduledTask.constants4[2];
        InstanceHolder.list.addElement(scheduled);
    }

    public static void schedule(final int index, final int x, final int y, final int repeat, final byte direction) {
        final ScheduledTask scheduled = new ScheduledTask();
        scheduled.slots = SlotTable.table[index];
        scheduled.outBuffer = x;
        scheduled.groupName = y;
        scheduled.level = (short)repeat;
        // Only this overload sets a direction; the others keep the default from the constructor.
        scheduled.kind = direction;
        InstanceHolder.list.addElement(scheduled);
    }

    public final void process(final RenderTarget target) {
        // an effect attached to an entity follows that entity's position
        if (isNotNull(this.task)) {
            this.outBuffer = this.task.x;
            this.groupName = this.task.y;
        }
        // The frame offset is applied to the base position on every draw, so a followed entity's
        // current position is used.
        final int drawX = this.outBuffer + this.slots.frames[this.armedFlag].offsetX * this.kind;
        final int drawY = this.groupName + this.slots.frames[this.armedFlag].offsetY;
        // Frames whose point is off stage are skipped but still advance in update.
        if (isNonZero(Stage.isVisible(drawX, drawY) ? 1 : 0)) {
            final int image = this.slots.frames[this.armedFlag].imageId;
            int transform;
            if (intEquals(this.kind, ScheduledTask.constants4[0])) {
                transform = ScheduledTask.constants4[1];
            }
            else {
                transform = ScheduledTask.constants4[3];
            }
            SpriteRenderer.draw(target, image, drawX, drawY, transform, ScheduledTask.constants4[4]);
        }
    }

    public static void schedule(final int index, final AssetBase target, final int repeat) {
        final ScheduledTask scheduled = new ScheduledTask();
        scheduled.slots = SlotTable.table[index];
        scheduled.task = target;
        scheduled.level = (short)repeat;
        InstanceHolder.list.addElement(scheduled);
    }

    public final void update() {
        // timed effects loop until the deadline passes, others play their frames `level` times
        if (isNonZero(compareLong(this.deadline, 0L))) {
            this.armedFlag += ScheduledTask.constants4[0];
            // Timed effects loop the frames without counting passes.
            if (intGreaterOrEqual(this.armedFlag, this.slots.frames.length)) {
                this.armedFlag = ScheduledTask.constants4[1];
            }
            // The strict comparison removes the effect only once the current time is past the
            // deadline.
            if (isPositive(compareLong(System.currentTimeMillis() - this.deadline, 0L))) {
                // One frame-sequence id also resets Stage.armed when its effect ends, on either
                // removal path.
                if (intEquals(this.slots.id, ScheduledTask.constants4[5])) {
                    Stage.armed = (ScheduledTask.constants4[1] != 0);
                }
                InstanceHolder.list.removeElement(this);
            }
        }
        else {
            this.armedFlag += ScheduledTask.constants4[0];
            if (intGreaterOrEqual(this.armedFlag, this.slots.frames.length)) {
                // For example, with repeat 2 the first full pass leaves level at 1 and restarts at
                // frame zero, and the second pass reaches 0 and removes the effect. A repeat of 0
                // or less still plays once.
                --this.level;
                if (isNonPositive(this.level)) {
                    if (intEquals(this.slots.id, ScheduledTask.constants4[5])) {
                        Stage.armed = (ScheduledTask.constants4[1] != 0);
                    }
                    InstanceHolder.list.removeElement(this);
                }
                else {
                    this.armedFlag = ScheduledTask.constants4[1];
                }
            }
        }
        // Every few ticks of Stage.index, an effect is dropped if its followed entity is neither
        // the current one nor still in SlotTable.entities.
        if (isZero(Stage.index % ScheduledTask.constants4[6]) && isNotNull(this.task) && refNotEquals(this.task, AssetBase.current()) && isZero(SlotTable.entities.contains(this.task) ? 1 : 0)) {
            InstanceHolder.list.removeElement(this);
        }
    }

    public static void clears() {
        // After this runs, building or updating an instance dereferences a null array and throws
        // NullPointerException.
        ScheduledTask.constants4 = null;
    }

	private static boolean intEquals(int left, int right) {
		return left == right;
	}

	private static boolean isNonPositive(int value) {
		return value <= 0;
	}

	private static boolean intGreaterOrEqual(int left, int right) {
		return left >= right;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean refNotEquals(Object left, Object right) {
		return left != right;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	/**
	 * Returns -1, 0 or 1, so the callers only test the sign.
	 */
	private static int compareLong(long left, long right) {
		return (left < right) ? -1 : ((left == right) ? 0 : 1);
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		(ScheduledTask.constants4 = new int[7])[0] = " ".length();
		ScheduledTask.constants4[1] = ((0x2c ^ 0x29) << "   ".length() ^ (0xcc ^ 0xad)) & ((0xa5 ^ 0xbc) << (" ".length() << " ".length()) ^ (0x7f ^ 0x52) ^ -" ".length());
		ScheduledTask.constants4[2] = (0x45 ^ 0x38) << "   ".length();
		ScheduledTask.constants4[3] = " ".length() << " ".length();
		ScheduledTask.constants4[4] = "   ".length();
		ScheduledTask.constants4[5] = (0x62 ^ 0x6D) << "   ".length();
		ScheduledTask.constants4[6] = 0x2c ^ 0x43 ^ (0x75 ^ 0x6c) << (" ".length() << " ".length());
	}

	static {
		// Registration runs before the constants are filled.
		Static.regClass(63);
		cinitclone();
	}
}
