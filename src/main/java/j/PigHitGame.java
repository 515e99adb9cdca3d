/*
 * Per-tick task logic that reads the shared TaskContext state: a non-positive score makes the task
 * visible, and a failed status or player check resets the screen. Otherwise it draws a background
 * and sets a timer, then queues hits depending on how the score compares with the bonus. Every
 * threshold comes from a static int table filled when the class loads.
 */
package j;

public final class PigHitGame extends TaskBase {
	private static int[] constants2;

	public final String toString() {
		return "\u0110\u00e1nh Heo";
	}

	/**
	 * With score 10 and bonus 20, 10 < 20/2 fails but 10 < 20*3/4 = 15 holds, so only the later
	 * check can add a hit, of kind 16.
	 */
	protected final void update() {
		final TaskContext state = TaskContext.getState();
		if (isNonPositive(state.score)) {
			// Entry 0 is 1, so this always passes true.
			TaskBase.setVisible(constants2[0] != 0);
			"".length();
			if ("  ".length() == ((0x26 ^ 0x2E) & ~(0xFC ^ 0xB4))) {
				return;
			}
		} else if (isEqual(state.status, constants2[1]) && isLess(state.player.count, state.player.items.length - constants2[0])) {
			if (isEqual(canvas.mode, constants2[2])) {
				// A canvas mode other than 74 shows a message instead of drawing.
				drawBackground(constants2[3], constants2[4]);
				this.setTimer(constants2[5]);
				if (isLess(TaskContext.getState().score, TaskContext.getState().bonus / constants2[6])) {
					TaskContext.getState().addHit(constants2[7]);
					"".length();
				}
				if (isLess(TaskContext.getState().score, TaskContext.getState().bonus * constants2[8] / constants2[9])) {
					// Whole seconds, the same unit the candidate timestamps are compared in.
					final int now = (int) (System.currentTimeMillis() / 1000L);
					int index = constants2[10];
					"".length();
					if ("   ".length() <= ((0x4C ^ 0x1D) & ~(0xD2 ^ 0x83))) {
						return;
					}
					// Skip if a matching hit is still active
					while (!isGreaterOrEqual(index, TaskContext.getState().hits.size())) {
						final Candidate candidate;
						// A kind-21 candidate blocks the new hit while age minus the seconds
						// elapsed since its time is at least 2.
						if (isEqual((candidate = (Candidate) TaskContext.getState().hits.elementAt(index)).info.kind, constants2[11]) && isGreaterOrEqual(candidate.age - (now - candidate.time), constants2[6])) {
							return;
						}
						++index;
					}
					TaskContext.getState().addHit(constants2[12]);
					"".length();
					if ("   ".length() <= " ".length()) {
						return;
					}
				}
			} else {
				showMessage(constants2[2], constants2[13], constants2[4], constants2[4]);
				"".length();
				if ("   ".length() <= ((0xF1 ^ 0xC2 ^ (0x38 ^ 0x2D)) & (0xE3 ^ 0xB8 ^ (0x3D ^ 0x5A) ^ -" ".length()))) {
					return;
				}
			}
		} else {
			screen.reset();
		}
	}

	private static boolean isEqual(final int left, final int right) {
		return left == right;
	}

	static {
		// Registration happens before the table is filled.
		Static.regClass(8);
		cinitclone();
	}

	private static boolean isNonPositive(final int value) {
		return value <= 0;
	}

	private static boolean isGreaterOrEqual(final int left, final int right) {
		return left >= right;
	}

	public PigHitGame() {
		super.init();
	}

	public static void clears() {
		// Until cinitclone runs again, update cannot read its thresholds.
		constants2 = null;
	}

	public static void cinitclone() {
		initConstants();
	}

	private static boolean isLess(final int left, final int right) {
		return left < right;
	}

	// Lookup table of the integer constants used by update()
	private static void initConstants() {
		(constants2 = new int[14])[0] = " ".length();
		PigHitGame.constants2[1] = 20;
		PigHitGame.constants2[2] = 74;
		PigHitGame.constants2[3] = 69;
		PigHitGame.constants2[4] = -" ".length();
		PigHitGame.constants2[5] = 221;
		// 1 << 1 = 2, the bonus divisor and the minimum seconds left.
		PigHitGame.constants2[6] = " ".length() << " ".length();
		PigHitGame.constants2[7] = 17;
		PigHitGame.constants2[8] = "   ".length();
		// 1 << 2 = 4; with entry 8 equal to 3, the threshold is three quarters of the bonus.
		PigHitGame.constants2[9] = " ".length() << (" ".length() << " ".length());
		PigHitGame.constants2[10] = 0;
		PigHitGame.constants2[11] = 21;
		// 1 << 4 = 16, the kind added when no active kind-21 hit is found.
		PigHitGame.constants2[12] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		PigHitGame.constants2[13] = -"  ".length();
	}
}
