/*
 * Reads TaskContext and GameData state and, depending on it, pauses the task, resets
 * TaskController, calls moveTo toward height 74, or, once there, calls setScore and delay and may
 * set timers. Timer 17 is set when sender is below half of counter. Timer 16 is set when sender is
 * below three quarters of capacity and no owner-21 effect has two or more seconds left. The static
 * initializer fills the constants table, which update reads on every path.
 */
package game;

import java.util.Vector;

public final class PigHitGame extends TaskBase
{
	private static int[] constants;

	public final String toString()
	{
		return "\u0110\u00e1nh Heo";
	}

	public PigHitGame() {
		super.init();
	}

	protected final void update() {
		final TaskContext taskContext = TaskContext.getInstance();
		if (isNonPositive(taskContext.sender)) {
			// constants[0] is 1, so this always passes true.
			TaskBase.setPaused(constants[0] != 0);
		}
		else if (!isEqual(taskContext.position, constants[1]) || !isLess(taskContext.path.width, taskContext.path.steps.length - constants[0])) {
			TaskController.reset();
		}
		else if (isEqual(GameData.height, constants[2])) {
			setScore(constants[3], constants[4]);
			delay(constants[5]);
			// constants[6] is 2: counter 100 sets timer 17 while sender is below 50.
			if (isLess(TaskContext.getInstance().sender, TaskContext.getInstance().counter / constants[6])) {
				TaskContext.getInstance().setTimer(constants[7]);
			}
			// Capacity 200 gives a limit of 200 * 3 / 4 = 150; multiplying first truncates only
			// once.
			if (isLess(TaskContext.getInstance().sender, TaskContext.getInstance().capacity * constants[8] / constants[9])) {
				int n2 = (int)(System.currentTimeMillis() / 1000);
				final Vector list = TaskContext.getInstance().list;
				for (int i = constants[10]; !isGreaterOrEqual(i, list.size()); ++i) {
					final Effect o = (Effect) list.elementAt(i);
					// a matching effect with at least two seconds left: nothing to do yet
					if (isEqual(o.template.owner, constants[11]) && isGreaterOrEqual(o.value - (n2 - o.time), constants[6])) {
						return;
					}
				}
				// constants[12] is 1 << 4 = 16.
				TaskContext.getInstance().setTimer(constants[12]);
			}
		}
		else {
			moveTo(constants[2], constants[13], constants[4], constants[4]);
		}
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[14];
		PigHitGame.constants[0] = (0 | " ".length());
		PigHitGame.constants[1] = 20;
		PigHitGame.constants[2] = 74;
		PigHitGame.constants[3] = 69;
		PigHitGame.constants[4] = -1;
		PigHitGame.constants[5] = 221;
		PigHitGame.constants[6] = " ".length() << " ".length();
		PigHitGame.constants[7] = 17;
		PigHitGame.constants[8] = 3;
		PigHitGame.constants[9] = " ".length() << (" ".length() << " ".length());
		PigHitGame.constants[10] = 0;
		PigHitGame.constants[11] = 21;
		PigHitGame.constants[12] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		PigHitGame.constants[13] = -2;
	}

	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}

	private static boolean isGreaterOrEqual(final int n, final int n2) {
		return n >= n2;
	}

	private static boolean isLess(final int n, final int n2) {
		return n < n2;
	}

	private static boolean isNonPositive(final int n) {
		return n <= 0;
	}

	/**
	 * Leaves the table null until cinitclone runs again.
	 */
	public static void clears() {
		PigHitGame.constants = null;
	}

	static {
		Static.regClass(8);
		cinitclone();
	}
}
