/*
 * Drives one repeating game task: each tick reads the world context, pauses when hp is not
 * positive, and resets the task manager once the status no longer matches or the task reaches its
 * last step. Otherwise it travels to a fixed map, then acts there and uses items to restore mp and
 * hp. Every number it uses comes from constants2, filled once by the static initializer.
 */
package app.net11;

public final class WhackAPigGame extends TaskBase {
	/**
	 * Shared lookup table for tick. It is null until fillConstants runs and again after clears.
	 */
	private static int[] constants2;
	static {
		Static.regClass(8);
		cinitclone();
	}
	public WhackAPigGame () {
		super.start();
	}
	protected final void tick () {
		TaskContext context;
		// The context is read once for the hp and status checks. Later steps call getWorld again
		// each time.
		if (isNotPositive((context = TaskContext.getWorld()).hp)) {
			TaskBase.setPaused(constants2[0] != 0);
		} else if (isEqual(context.status, constants2[1]) && 
				isLess(context.task.step, context.task.steps.length - constants2[0])) {
			// Acting and topping up happen only on the target map. Elsewhere the task first
			// travels there.
			if (isEqual(GameMap.mapId, constants2[2])) {
				setRunning(constants2[3], constants2[4]);
				perform(constants2[5]);
				// refill when below half of the maximum
				if (isLess(TaskContext.getWorld().mp, 
						TaskContext.getWorld().maxMp / constants2[6])) {
					TaskContext.getWorld().useItem(constants2[7]);
				}
				// below three quarters: use an item unless a matching effect is still running
				if (isLess(TaskContext.getWorld().hp, 
						TaskContext.getWorld().maxHp * constants2[8] / constants2[9])) {
					int now = (int) (System.currentTimeMillis() / 1000L);
					// Remaining time is duration minus seconds since start. For example, time 30,
					// start 100 and now 125 leave 5. A matching effect at or above the threshold
					// ends tick without using an item.
					for (int index = constants2[10]; ! isAtLeast(index, 
							TaskContext.getWorld().entries.size()); ++index) {
						Effect entry;
						if (isEqual((entry = (Effect) 
								TaskContext.getWorld().entries.elementAt(index)).owner.id, constants2[11]) && 
								isAtLeast(entry.time - 
								(now - entry.start), 
							constants2[6])) return;
					}
					// This is reached only when no matching effect is still long enough. The
					// return ends this tick.
					TaskContext.getWorld().useItem(constants2[12]);
					return;
				}
			} else {
				goToMap(constants2[2], constants2[13], constants2[4], 
						constants2[4]);
			}
		} else {
			// Reached when the status differs or the task is at or past its last step.
			TaskManager.reset();
		}
	}
	public final String toString () {
		return "Đánh Heo";
	}
	public static void cinitclone () {
		fillConstants();
	}
	private static void fillConstants () {
		constants2 = new int[14];
		constants2[0] = (" ".length());
		constants2[1] = (((0x5f ^ 0x5a) << ( " ".length() << " ".length())));
		constants2[2] = ((((0x57 ^ 0x50) << "   ".length()) ^ (0x4e ^ 0x53)) << ( " ".length()));
		constants2[3] = (((0x9c ^ 0x9b) << "   ".length()) ^ (0x19 ^ 0x64));
		constants2[4] = (-" ".length());
		constants2[5] = (73 + 73 - 19 + 94);
		constants2[6] = (" ".length() << " ".length());
		constants2[7] = (0x24 ^ 0x35);
		constants2[8] = ("   ".length());
		constants2[9] = ( " ".length() << ( " ".length() << " ".length()));
		constants2[10] = ((((0x1b ^ 0x30) ^ ((0x58 ^ 0x43) << ( " ".length() << " ".length()))) & (54 + 38 - -71 + 56 ^ ((0x30 ^ 0x17) << ( " ".length() << " ".length())) ^ -" ".length())));
		constants2[11] = (((" ".length() << ("   ".length() << " ".length())) ^ (0x74 ^ 0x21)));
		constants2[12] = ( " ".length() << ( " ".length() << ( " ".length() << " ".length())));
		constants2[13] = (-"  ".length());
	}
	private static boolean isEqual (int left, int right) {
		return left == right;
	}
	private static boolean isAtLeast (int left, int right) {
		return left >= right;
	}
	private static boolean isLess (int left, int right) {
		return left < right;
	}
	private static boolean isNotPositive (int value) {
		return value <= 0;
	}
	/**
	 * Drops the table. Any tick after this fails on the first lookup until fillConstants runs
	 * again.
	 */
	public static void clears () {
		constants2 = null;
	}
}
