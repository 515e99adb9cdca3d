/*
 * Animates sprite sequences as queued tasks. Each schedule variant builds a task from an entry of
 * SnowScene.contexts and appends it to the shared TimedBase.buffer. execute draws the current
 * frame, and run advances the frame and removes the task from the buffer when it finishes. A task
 * ends in one of two ways: a wall-clock deadline, or a count of passes through its frames. The
 * constants4 table is filled by the static initializer; every constructor and both execute and run
 * read it, so clears must not be called while tasks are still created or run.
 */
package app.net9;

public final class ScheduledTask extends TimedBase {
	/**
	 * Index into entry.frames; run advances it and execute reads it.
	 */
	private int counter;
	/**
	 * Base X used for drawing; execute overwrites it from context whenever a context is attached.
	 */
	private int outBuffer;
	private int groupName;
	private int kind;
	/**
	 * Number of passes through the frames left in count mode; it is unused once a deadline is set.
	 */
	private short delay;
	/**
	 * Time in milliseconds; zero selects count mode and any other value selects deadline mode.
	 */
	private long deadline;
	private TaskContext context;
	private TaskBase entry;
	private static int[] constants4;

	static {
		Static.regClass(63);
		ScheduledTask.cinitclone();
	}

	/**
	 * Reads constants4, so the static initializer must have run and clears must not have been
	 * called yet.
	 */
	public ScheduledTask() {
		kind = constants4[0];
		delay = (short)constants4[1];
		deadline = 0L;
	}

	/**
	 * Places the task at a fixed position with no context.
	 */
	public static void schedule(final int n, final int outBuffer, final int groupName, final int n2) {
		final ScheduledTask scheduledTask;
		(scheduledTask = new ScheduledTask()).entry = SnowScene.contexts[n];
		scheduledTask.outBuffer = outBuffer;
		scheduledTask.groupName = groupName;
		scheduledTask.delay = (short)n2;
		TimedBase.buffer.addElement(scheduledTask);

	}

	public static void schedule(final int n, final int n2, final int n3, final int n4, final byte b) {
		final ScheduledTask scheduledTask;
		(scheduledTask = new ScheduledTask()).entry = SnowScene.contexts[n];
		scheduledTask.outBuffer = n2;
		scheduledTask.groupName = n3;
		scheduledTask.delay = (short)n4;
		scheduledTask.kind = b;
		TimedBase.buffer.addElement(scheduledTask);
	}

	/**
	 * The task follows the position of the given context instead of a fixed one.
	 */
	public static void schedule(final int n, final TaskContext context, final int n2) {
		final ScheduledTask scheduledTask;
		(scheduledTask = new ScheduledTask()).entry = SnowScene.contexts[n];
		scheduledTask.context = context;
		scheduledTask.delay = (short)n2;
		TimedBase.buffer.addElement(scheduledTask);
	}

	public static void scheduleDelayed(final int n, final TaskContext context, final int n2) {
		final ScheduledTask scheduledTask;
		(scheduledTask = new ScheduledTask()).entry = SnowScene.contexts[n];
		scheduledTask.context = context;
		// The deadline is the current time plus n2 scaled by constants4[2].
		scheduledTask.deadline = System.currentTimeMillis() + n2 * constants4[2];
		TimedBase.buffer.addElement(scheduledTask);
	}

	public final void execute(final RenderTarget target) {
		if (isNotNull(this.context)) {
			this.outBuffer = this.context.outBuffer;
			this.groupName = this.context.groupName;
		}
		// kind scales only the horizontal frame offset and leaves the vertical one unchanged.
		final int n = this.outBuffer + this.entry.frames[this.counter].offsetX * this.kind;
		final int n2 = this.groupName + this.entry.frames[this.counter].offsetY;
		// Drawing is skipped when the point is off-screen, but run still advances the frame.
		if (isNonZero(Painter.isVisible(n, n2) ? 1 : 0)) {
			final int image = this.entry.frames[this.counter].imageId;
			final int n3;
			// The default kind selects constants4[1] as the draw argument, and any other kind
			// selects constants4[3].
			if (equalsInt(this.kind, constants4[0])) {
				n3 = constants4[1];
				"".length();
				if (-" ".length() >= ((0x68 ^ 0x29 ^ (0xa0 ^ 0xa9) << " ".length()) & ((0x54 ^ 0x25) << " ".length() ^ 102 + 50 - 33 + 58 ^ -" ".length()))) {
					return;
				}
			}
			else {
				n3 = constants4[3];
			}
			SpriteRenderer.draw(target, image, n, n2, n3, constants4[4]);
		}
	}

	public final void run() {
		// compareLong returns non-zero for any deadline other than zero, which selects deadline
		// mode; there the frames loop until time runs out.
		if (isNonZero(compareLong(this.deadline, 0L))) {
			this.counter += constants4[0];
			if (greaterOrEqual(this.counter, this.entry.frames.length)) {
				this.counter = constants4[1];
			}
			// Removal needs the current time to be strictly past the deadline; when the difference
			// is exactly 0, the task stays for another tick.
			if (isPositive(compareLong(System.currentTimeMillis() - this.deadline, 0L))) {
				// Entries of this type clear Painter.effectPlaying when their task ends.
				if (equalsInt(this.entry.type, constants4[5])) {
					Painter.effectPlaying = (constants4[1] != 0);
				}
				TimedBase.buffer.removeElement(this);
				"".length();
				"".length();
				if (null != null) {
					return;
				}
			}
		}
		else {
			this.counter += constants4[0];
			if (greaterOrEqual(this.counter, this.entry.frames.length)) {
				// Each wrap past the last frame uses up one pass.
				this.delay -= constants4[0];
				if (isNotPositive(this.delay)) {
					if (equalsInt(this.entry.type, constants4[5])) {
						Painter.effectPlaying = (constants4[1] != 0);
					}
					TimedBase.buffer.removeElement(this);
					"".length();
					"".length();
					if (-(0x37 ^ 0x33) >= 0) {
						return;
					}
				}
				else {
					// Passes remain, so the sequence restarts from the first frame.
					this.counter = constants4[1];
				}
			}
		}
		// Periodically drop the task once its context is neither current nor active.
		if (isZero(Painter.frame % constants4[6]) && isNotNull(this.context) && notSame(this.context, TaskContext.getSlot()) && isZero(SnowScene.active.contains(this.context) ? 1 : 0)) {
			TimedBase.buffer.removeElement(this);
			"".length();
		}
	}

	/**
	 * Called only from the static block, after Static.regClass.
	 */
	public static void cinitclone() {
		clinit();
	}

	private static void clinit() {
		(ScheduledTask.constants4 = new int[7])[0] = " ".length();
		ScheduledTask.constants4[1] = ((0x2c ^ 0x29) << "   ".length() ^ (0xcc ^ 0xad)) & ((0xa5 ^ 0xbc) << (" ".length() << " ".length()) ^ (0x7f ^ 0x52) ^ -" ".length());
		ScheduledTask.constants4[2] = (0x45 ^ 0x38) << "   ".length();
		ScheduledTask.constants4[3] = " ".length() << " ".length();
		ScheduledTask.constants4[4] = "   ".length();
		ScheduledTask.constants4[5] = (0xf ^ 0) << "   ".length();
		ScheduledTask.constants4[6] = 0x2c ^ 0x43 ^ (0x75 ^ 0x6c) << (" ".length() << " ".length());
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

	private static boolean isNonZero(final int n) {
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
	 * Returns -1, 0 or 1; for example, compareLong(5, 0) gives 1.
	 */
	private static int compareLong(final long n, final long n2) {
		return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
	}

	/**
	 * Once the table is null, any later constructor, execute or run call throws
	 * NullPointerException.
	 */
	public static void clears() {
		ScheduledTask.constants4 = null;
	}
}
