/*
 * Runs one step of a task per update call, driven by a static int table that the static
 * initializer fills through cinitclone and that clears sets to null. Once the loader value drops
 * to zero or below, the task marks itself done. Otherwise, in the matching mode and before the
 * last path step, it draws a tile and may call accepts when loader thresholds are met, or else
 * passes control to TaskRunner.
 */
package app.codec2;

import app.codec2.TaskBase;
import app.codec2.TaskContext;
import app.codec2.Painter;

public final class PigHitGame extends TaskBase {
	private static int[] constants2;

	protected final void update() {
		final TaskContext ctx;
		// setDone gets true because table entry 0 holds 1.
		if (isNonPositive((ctx = TaskContext.getTasks()).chunkLoader)) {
			setDone(constants2[0] != 0);
		} else {
			// Passes while the path index is below steps.length minus 1, so not on the final step.
			if (intEquals2(ctx.mode, constants2[1]) && counters(
					ctx.path.index,
					ctx.path.steps.length - constants2[0])) {
				if (intEquals2(Painter.slot,
						constants2[2])) {
					drawTile(constants2[3], constants2[4]);
					setActive(constants2[5]);
					if (counters(TaskContext.getTasks().chunkLoader,
							TaskContext.getTasks().count
									/ constants2[6])) {
						TaskContext.getTasks()
								.accepts(constants2[7]);
					}
					// Threshold is capacity*3/4 in integer math: capacity 10 gives 30/4 = 7, so
					// loader values 0 to 6 pass.
					if (counters(TaskContext.getTasks().chunkLoader,
							TaskContext.getTasks()
									.capacity
									* constants2[8]
									/ constants2[9])) {
						final int now = (int) (System
								.currentTimeMillis() / 1000L);
						// keep waiting while a matching entry still has at least 2 seconds left
						for (int i = constants2[10]; !intAtLeast2(i,
								TaskContext.getTasks().entries.size()); i++) {
							final TaskEntry entry;
							// Time left is duration minus elapsed seconds: duration 10 started 9 s
							// ago leaves 1, which does not block.
							if (intEquals2((entry = (TaskEntry) TaskContext
									.getTasks()
									.entries
									.elementAt(i)).template.id,
									constants2[11])
									&& intAtLeast2(entry.duration
											- (now - entry.start),
											constants2[6])) {
								return;
							}
						}
						TaskContext.getTasks()
								.accepts(constants2[12]);
					}
				} else {
					// When the slot differs, request is called with the value the slot is compared
					// against.
					request(constants2[2], constants2[13],
							constants2[4], constants2[4]);
				}
			} else {
				TaskRunner.runNext();
			}
		}
	}
	
	public final String toString() {
		return "Đánh Heo";
	}
	
	/**
	 * update reads indices 0 to 13, so this must run again after clears before the next update.
	 */
	private static void fillTable() {
		constants2 = new int[14];
		constants2[0] = 1;
		constants2[1] = 20;
		constants2[2] = 74;
		constants2[3] = 69;
		constants2[4] = -1;
		constants2[5] = 221;
		constants2[6] = 2;
		constants2[7] = 17;
		constants2[8] = 3;
		constants2[9] = 4;
		constants2[10] = 0;
		constants2[11] = 21;
		constants2[12] = 16;
		constants2[13] = -2;
	}
	
	public static void clears() {
		constants2 = null;
	}
	
	static {
		Static.regClass(8);
		cinitclone();
	}
	
	private static boolean intAtLeast2(final int value, final int bound) {
		return value >= bound;
	}
	
	private static boolean intEquals2(final int value, final int bound) {
		return value == bound;
	}
	
	public static void cinitclone() {
		fillTable();
	}
	
	private static boolean counters(final int value, final int bound) {
		return value < bound;
	}
	
	private static boolean isNonPositive(final int value) {
		return value <= 0;
	}
	
	public PigHitGame() {
		super.setup();
	}
}
