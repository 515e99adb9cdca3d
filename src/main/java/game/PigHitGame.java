/*
 * Drives one per-tick update of a task from the shared current TaskContext: it sets the running
 * flag once the timer is used up, configures the grid and delay and plays sounds while the context
 * sits on a set row with room left in its line, and otherwise stops all sound effects. Its numbers
 * come from a static table that the static initializer fills.
 */
package game;

public final class PigHitGame extends TaskBase {

	static {
		Static.regClass(8);
		cinitclone();
	}

	public PigHitGame() {
		super.setup();
	}

	protected final void update() {
		TaskContext context = TaskContext.current();
		if (isNotPositive(context.timer)) {
			TaskBase.setRunning(CONSTANTS[0] != 0);
		}
		else if (isEqual(context.row, CONSTANTS[1]) && isLess(context.line.col, context.line.text.length - CONSTANTS[0])) {
			if (isEqual(Settings.mode, CONSTANTS[2])) {
				setGrid(CONSTANTS[3], CONSTANTS[4]);
				setDelay(CONSTANTS[5]);

				// The first sound plays only in the first half of the ticks, because the constant
				// used here is 2.
				if (isLess(TaskContext.current().timer, TaskContext.current().ticks / CONSTANTS[6])) {
					TaskContext.current().playSound(CONSTANTS[7]);
				}
				if (isLess(TaskContext.current().timer, TaskContext.current().period * CONSTANTS[8] / CONSTANTS[9])) {
					// The current time in whole seconds, compared with each entry's start.
					int tick = (int) (System.currentTimeMillis() / 1000L);
					for (int i = CONSTANTS[10]; !isGreaterOrEqual(i, TaskContext.current().items.size()); i++) {
						Entry entry = (Entry) (TaskContext.current().items.elementAt(i));
						// An entry with pos 10 started five seconds ago gives 5, which is at least
						// 2, so the method returns and the second sound is skipped.
						if (isEqual(entry.item.kind, CONSTANTS[11]) && isGreaterOrEqual(entry.pos - (tick - entry.start), CONSTANTS[6])) return;
					}
					TaskContext.current().playSound(CONSTANTS[12]);
				}
			}
			else {
				setArea(CONSTANTS[2], CONSTANTS[13], CONSTANTS[4], CONSTANTS[4]);
			}
		}
		else {
			SoundEffects.stopAll();
		}
	}

	public final String toString() {
		return "Đánh Heo";
	}

	private static int[] CONSTANTS;

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		{
			CONSTANTS = new int[14];
			CONSTANTS[0] = 1;
			CONSTANTS[1] = 20;
			CONSTANTS[2] = 74;
			CONSTANTS[3] = 69;
			CONSTANTS[4] = -1;
			CONSTANTS[5] = 221;
			CONSTANTS[6] = 2;
			CONSTANTS[7] = 17;
			CONSTANTS[8] = 3;
			CONSTANTS[9] = 4;
			CONSTANTS[10] = 0;
			CONSTANTS[11] = 21;
			CONSTANTS[12] = 16;
			CONSTANTS[13] = -2;
		}
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isGreaterOrEqual(int a, int b) {
		return a >= b;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isNotPositive(int a) {
		return a <= 0;
	}

	public static void clears() {
		// After this call, update fails on the null table until cinitclone runs again.
		CONSTANTS = null;
	}
}
