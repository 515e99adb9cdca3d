/*
 * Creates tasks that each step through the parts of a Bucket taken from TaskRegistry.entries, and
 * adds them to the shared InstanceHolder.queue. update draws the current part at the task's base
 * coordinates plus that part's offsets. check advances the part index and removes the task from
 * the queue in three cases: its deadline passes, its repeat count in pos runs out, or its owner is
 * neither current nor active. The factories differ only in how the base is given: fixed
 * coordinates, or a TaskContext whose kind and pos are copied on every update.
 */
package net;

public final class ScheduledTask
		extends InstanceHolder {
	private Bucket slots;
	private int kind = constants4[0];
	/**
	 * For untimed tasks, this holds the number of passes through slots.parts left before check
	 * removes the task.
	 */
	private short pos = (short) constants4[1];
	/**
	 * Index into slots.parts of the current part; check advances it and wraps it.
	 */
	private int count;
	private TaskContext owner;
	private int outBuffer;
	private int groupName;
	/**
	 * Zero marks a task without a deadline. addTimed stores an absolute time in milliseconds here,
	 * and check branches on whether it is zero.
	 */
	private long lastCheckTime = 0L;
	private static int[] constants4;
	
	/**
	 * Fixed-position task: buffer and group are the base x and y, and position becomes the repeat
	 * count.
	 */
	public static void addTask(int index,
							   int buffer,
							   int group,
							   int position) {
		ScheduledTask task;
		(task = new ScheduledTask())
				.slots = TaskRegistry.entries[index];
		task.outBuffer = buffer;
		task.groupName = group;
		task.pos = (short) position;
		InstanceHolder.queue.addElement(task);
	}
	
	/**
	 * Same as the previous factory, but with an explicit kind instead of constants4[0].
	 */
	public static void addTask(int index,
							   int buffer,
							   int group,
							   int position,
							   byte taskKind) {
		ScheduledTask task;
		(task = new ScheduledTask())
				.slots = TaskRegistry.entries[index];
		task.outBuffer = buffer;
		task.groupName = group;
		task.pos = (short) position;
		task.kind = taskKind;
		InstanceHolder.queue.addElement(task);
	}
	
	/**
	 * Owner-relative task that repeats position times.
	 */
	public static void addDelayed(int index,
								  TaskContext context,
								  int position) {
		ScheduledTask task;
		(task = new ScheduledTask())
				.slots = TaskRegistry.entries[index];
		task.owner = context;
		task.pos = (short) position;
		InstanceHolder.queue.addElement(task);
	}
	
	public static void addTimed(int index,
								TaskContext context,
								int seconds) {
		ScheduledTask task;
		(task = new ScheduledTask())
				.slots = TaskRegistry.entries[index];
		task.owner = context;
		// The deadline is the current time plus seconds scaled by constants4[2], so the task ends
		// by time rather than by counting passes in pos.
		task.lastCheckTime = System.currentTimeMillis()
				+ seconds * constants4[2];
		InstanceHolder.queue.addElement(task);
	}
	
	public final void update(RenderTarget target) {
		// follow the owner's position while one is attached
		if (isNotNull(owner)) {
			outBuffer = owner.kind;
			groupName = owner.pos;
		}
		// The part's offsets are added to the base, with the horizontal offset multiplied by kind;
		// kind also selects the mode below.
		int x = outBuffer + slots.parts[count].slots
				* kind;
		int y = groupName + slots.parts[count].kind;
		// Nothing is drawn when TaskMonitor.check rejects the computed point.
		if (isNonZero((TaskMonitor.check(x,
				y)) ? 1 : 0)) {
			int value = slots.parts[count].value;
			int mode;
			if (isEqual(kind, constants4[0])) {
				mode = constants4[1];
				"".length();
				if (-" ".length() >= ((0x68 ^ 0x29 ^ (0xa0 ^ 0xa9) << " ".length())
						& ((0x54 ^ 0x25) << " ".length()
						^ 102 + 50 - 33 + 58 ^ -" ".length())))
					return;
			} else {
				mode = constants4[3];
			}
			TaskRunner.runTask(target, value, x,
					y, mode, constants4[4]);
		}
	}
	
	// Advances to the next part and drops the task once its time or repeats run out.
	public final void check() {
		if (isNonZero(timeLeft(lastCheckTime, 0L))) {
			count += constants4[0];
			if (atLeast(count, slots.parts.length)) {
				count = constants4[1];
			}
			// The difference is positive only once the deadline has passed; until then the parts
			// keep cycling.
			if (isPositive(timeLeft(System.currentTimeMillis() - lastCheckTime,
					0L))) {
				// A task whose kind equals constants4[5] resets TaskMonitor.pending when it leaves
				// the queue.
				if (isEqual(kind, constants4[5])) {
					TaskMonitor.pending = constants4[1] != 0;
				}
				InstanceHolder.queue.removeElement(this);
				"".length();
				"".length();
				if (null != null)
					return;
			}
		} else {
			count += constants4[0];
			if (atLeast(count, slots.parts.length)) {
				// Each full pass through the parts uses up one repeat. With pos 2, the first wrap
				// leaves 1 and resets count, and the second wrap leaves 0 and removes the task.
				pos -= constants4[0];
				if (notPositive(pos)) {
					if (isEqual(kind, constants4[5])) {
						TaskMonitor.pending = constants4[1] != 0;
					}
					InstanceHolder.queue.removeElement(this);
					"".length();
					"".length();
					if (-(0x37 ^ 0x33) >= 0)
						return;
				} else {
					count = constants4[1];
				}
			}
		}
		// On every constants4[6]-th tick, a task whose owner is neither the current owner nor in
		// TaskRegistry.active is dropped; tasks without an owner are never removed here.
		if (isZero(TaskMonitor.tick % constants4[6])
				&& isNotNull(owner) && notSame(owner, TaskContext.getOwner())
				&& isZero((TaskRegistry.active.contains(owner)) ? 1 : 0)) {
			InstanceHolder.queue.removeElement(this);
			"".length();
		}
	}
	
	static {
		Static.regClass(63);
		cinitclone();
	}
	
	public static void cinitclone() {
		initConstants();
	}
	
	private static void initConstants() {
		// Seven entries, indexed 0 to 6 by the methods above.
		constants4 = new int[7];
		constants4[0] = " ".length();
		constants4[1] = ((0x2c ^ 0x29) << "   ".length()
				^ (0xcc ^ 0xad))
				& ((0xa5 ^ 0xbc) << (" ".length() << " ".length())
				^ (0x7f ^ 0x52) ^ -" ".length());
		constants4[2] = (0x45 ^ 0x38) << "   ".length();
		constants4[3] = " ".length() << " ".length();
		constants4[4] = "   ".length();
		constants4[5] = (0xf ^ 0) << "   ".length();
		constants4[6] = 0x2c ^ 0x43
				^ (0x75 ^ 0x6c) << (" ".length() << " ".length());
	}
	
	private static boolean isEqual(int a,
								   int b) {
		return a == b;
	}
	
	private static boolean atLeast(int a,
								   int b) {
		return a >= b;
	}
	
	private static boolean notSame(Object a,
								   Object b) {
		return a != b;
	}
	
	private static boolean isNotNull(Object a) {
		return a != null;
	}
	
	private static boolean isNonZero(int a) {
		return a != 0;
	}
	
	private static boolean isZero(int a) {
		return a == 0;
	}
	
	private static boolean notPositive(int a) {
		return a <= 0;
	}
	
	private static boolean isPositive(int a) {
		return a > 0;
	}
	
	/**
	 * Three-way comparison of longs: timeLeft(5, 0) is 1, timeLeft(0, 0) is 0 and timeLeft(-3, 0)
	 * is -1.
	 */
	private static int timeLeft(long a,
								long b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}
	
	/**
	 * Releases the constants table. After this, every method that reads constants4 throws
	 * NullPointerException, including the field initializers of a new task.
	 */
	public static void clears() {
		constants4 = null;
	}
}
