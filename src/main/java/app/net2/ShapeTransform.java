/*
 * Turns pointer drags, taps and flings into scroll offsets and item selections for a one-axis list
 * or a grid. setup must run before the other methods, because it fixes the scroll bounds and
 * itemSize, and itemSize is the divisor in every index calculation. buildFlags reads and clears
 * the shared PointerInput state, then moves the target and shown scroll positions. It starts a
 * fling velocity and reports the selected index, the tap flag and the drag flag. update turns that
 * velocity into target movement and eases the shown scroll toward the target; the draw methods
 * then shift a Painter by the shown scroll.
 */
package app.net2;

/**
 * Scrollable list or grid area driven by pointer drags, taps and flings.
 */
public final class ShapeTransform {

	/**
	 * Where the scroll is heading; always clamped to the range from constants12[2] to the matching
	 * max.
	 */
	private int targetScrollX;
	private int targetScrollY;
	/**
	 * Offset actually shown; unlike the target it can leave the range while dragging, which gives
	 * the overscroll effect.
	 */
	public int scrollX;
	public int scrollY;
	/**
	 * Fixed-point step and leftover fraction used by update to ease the shown scroll toward the
	 * target.
	 */
	private int stepX;
	private int stepY;
	private int fractionX;
	private int fractionY;
	public int x;
	public int y;
	public int width;
	public int height;
	private int maxScrollX;
	private int maxScrollY;
	public static ShapeTransform instance;
	/**
	 * Ticks the pointer has stayed down during the current drag, used to detect a long press.
	 */
	private int holdTicks;
	/**
	 * Pointer coordinate on the active axis when the drag began.
	 */
	private int pressPosition;

	// most recent pointer positions, newest first
	private int[] history = new int[constants12[0]];

	private boolean dragging;
	/**
	 * True when the press that began this drag landed while a fling was still moving; such a press
	 * only stops the fling and never selects.
	 */
	private boolean wasFlinging;
	/**
	 * Fling speed scaled by constants12[10]; update adds velocity / constants12[10] to the target
	 * each tick.
	 */
	private int velocity;
	/**
	 * Holds constants12[3] when nothing is selected; the release logic tests that value to choose
	 * between select and fling.
	 */
	private int selectedIndex;
	public int itemSize;
	/**
	 * A value above constants12[1] switches the vertical index calculation to row-major grid
	 * indexing.
	 */
	private int columns;

	/**
	 * Read from constants12 at construction, so the table must already be filled when an instance
	 * is made.
	 */
	private boolean vertical = constants12[1] != 0;

	private static int[] constants12;

	static {
		Static.regClass(134);
		cinitclone();
	}

	/**
	 * Zeroes offsets, bounds and size, but leaves position, velocity, drag state, history and
	 * selection untouched.
	 */
	public final void reset() {
		targetScrollX = constants12[2];
		targetScrollY = constants12[2];
		scrollX = constants12[2];
		scrollY = constants12[2];
		stepX = constants12[2];
		stepY = constants12[2];
		fractionX = constants12[2];
		fractionY = constants12[2];
		maxScrollX = constants12[2];
		maxScrollY = constants12[2];
		width = constants12[2];
		height = constants12[2];
	}

	/**
	 * Draws the tile from the given rectangle, returns the painter to its origin, and then shifts
	 * it by the negative scroll. Content drawn afterwards in content coordinates therefore appears
	 * scrolled. Resetting first stops the scroll from piling up across frames.
	 */
	public final void drawShape(Painter painter, int x, int y, int width, int height) {
		painter.drawTile(x, y, width, height - constants12[1]);
		painter.moveBy(-painter.getX(), -painter.getY());
		painter.moveBy(-scrollX, -scrollY);
	}

	public final void drawAll(Painter painter) {
		painter.drawTile(x, y, width, height - constants12[1]);
		painter.moveBy(-painter.getX(), -painter.getY());
		painter.moveBy(-scrollX, -scrollY);
	}

	/**
	 * Runs one input tick on the active axis and returns selectedIndex as count, the tap flag as
	 * writerThread and the drag state as outBuffer.
	 */
	public final FlagTable2 buildFlags() {
		if (isNonZero(vertical ? 1 : 0)) {
			ShapeTransform self = this;
			int left = x;
			int top = y;
			int areaWidth = width;
			int areaHeight = height;
			if (isNonZero(PointerInput.pressed ? 1 : 0)) {
				if (isZero(dragging ? 1 : 0)
						&& isNonZero(PointerInput.isInside(left, top, areaWidth, areaHeight) ? 1 : 0)) {
					// A press inside the area starts a drag. Every history slot gets the press
					// coordinate so the first step and the fling estimate use no samples from an
					// older drag.
					int i = constants12[2];

					while (!greaterOrEqual(i, self.history.length)) {
						self.history[i] = PointerInput.y;
						++i;
					}

					self.pressPosition = PointerInput.y;
					self.dragging = constants12[1] != 0;
					self.selectedIndex = constants12[3];
					int flinging;
					if (isNonZero(self.velocity)) {
						flinging = constants12[1];
					} else {
						flinging = constants12[2];
					}

					// Any press stops a running fling, and the flag remembers that this one did.
					self.wasFlinging = (flinging & 1) != 0;
					self.velocity = constants12[2];
				} else if (isNonZero(dragging ? 1 : 0)) {
					holdTicks += constants12[1];
					// Long press: held past constants12[4] ticks, not moved from the press point,
					// and not a fling stop.
					if (greater(holdTicks, constants12[4]) && equal(pressPosition, PointerInput.y)
							&& isZero(wasFlinging ? 1 : 0)) {
						selectedIndex = constants12[5];
						if (greater(columns, constants12[1])) {
							// Example grid: itemSize 40, targetScrollY 100, pointer y 130, top 10
							// gives row 5; targetScrollX 0, x 95, left 15 gives column 2; with 3
							// columns the index is 17.
							int row = (targetScrollY + PointerInput.y - top) / itemSize;
							int column = (targetScrollX + PointerInput.x - left) / itemSize;
							selectedIndex = row * columns + column;
						} else {
							selectedIndex = (targetScrollY + PointerInput.y - top) / itemSize;
						}
					}

					int moved;
					// Any pointer movement since the last tick cancels a pending selection.
					if (isNonZero(moved = PointerInput.y - history[constants12[2]])
							&& notEqual(selectedIndex, constants12[3])) {
						selectedIndex = constants12[3];
					}

					// Shifts the history one slot older so slot 0 can take the newest sample.
					int i = history.length - constants12[1];

					while (!isNonPositive(i)) {
						self.history[i] = self.history[i - constants12[1]];
						--i;
					}

					self.history[constants12[2]] = PointerInput.y;
					// The content follows the finger: moving the pointer down by 10 lowers the
					// target by 10.
					self.targetScrollY -= moved;
					if (isNegative(self.targetScrollY)) {
						self.targetScrollY = constants12[2];
					}

					if (greater(self.targetScrollY, self.maxScrollY)) {
						self.targetScrollY = self.maxScrollY;
					}

					// dragging past either end moves at half speed
					if (!isNonNegative(self.scrollY) || greater(self.scrollY, self.maxScrollY)) {
						moved /= constants12[6];
					}

					// The shown scroll takes the raw (or reduced) step unclamped. update skips
					// easing while dragging, and after release it pulls the scroll back to the
					// clamped target.
					self.scrollY -= moved;
				}
			}

			int tapped = constants12[2];
			if (isNonZero(PointerInput.released ? 1 : 0) && isNonZero(self.dragging ? 1 : 0)) {
				// Only the last tick's movement counts here, along with the total travel from the
				// press point.
				int moved = PointerInput.y - self.history[constants12[2]];
				PointerInput.released = constants12[2] != 0;
				// It is a tap when both the last step and the total travel from the press are
				// small and the press did not stop a fling. The target snaps to the current scroll
				// so the index matches what is shown, and is then kept within range.
				if (less(MathUtil.abs(moved), constants12[7])
						&& less(MathUtil.abs(PointerInput.y - self.pressPosition), constants12[7])
						&& isZero(self.wasFlinging ? 1 : 0)) {
					self.velocity = constants12[2];
					self.targetScrollY = self.scrollY;
					self.selectedIndex = constants12[5];
					if (greater(self.columns, constants12[1])) {
						int row = (self.targetScrollY + PointerInput.y - top) / self.itemSize;
						int column = (self.targetScrollX + PointerInput.x - left) / self.itemSize;
						self.selectedIndex = row * self.columns + column;
					} else {
						self.selectedIndex = (self.targetScrollY + PointerInput.y - top) / self.itemSize;
					}

					if (isNegative(self.targetScrollY)) {
						self.targetScrollY = constants12[2];
					}

					if (greater(self.targetScrollY, self.maxScrollY)) {
						self.targetScrollY = self.maxScrollY;
					}

					self.holdTicks = constants12[2];
					tapped = constants12[1];
				} else if (notEqual(self.selectedIndex, constants12[3])
						&& greater(self.holdTicks, constants12[4])) {
					self.holdTicks = constants12[2];
					tapped = constants12[1];
				} else if (equal(self.selectedIndex, constants12[3]) && isZero(self.wasFlinging ? 1 : 0)) {
					if (isNegative(self.scrollY)) {
						self.targetScrollY = constants12[2];
					} else if (greater(self.scrollY, self.maxScrollY)) {
						self.targetScrollY = self.maxScrollY;
					} else {
						int speed;
						int direction;
						// The step sum telescopes to PointerInput.y minus history[constants12[6]],
						// the travel over the recent samples.
						if (greater(speed = PointerInput.y - self.history[constants12[2]]
								+ (self.history[constants12[2]] - self.history[constants12[1]])
								+ (self.history[constants12[1]] - self.history[constants12[6]]), constants12[8])) {
							// The fling starts from one of three fixed values chosen by
							// thresholds, whatever the actual speed.
							direction = constants12[8];
						} else if (less(speed, constants12[9])) {
							direction = constants12[9];
						} else {
							direction = constants12[2];
						}

						// Negated because a downward pointer motion scrolls toward smaller
						// offsets, the same sign as during the drag.
						self.velocity = -direction * constants12[10];
					}
				}

				// Ends the drag on every release path, so the next press starts a new one.
				self.dragging = constants12[2] != 0;
				self.holdTicks = constants12[2];
				PointerInput.released = constants12[2] != 0;
			}

			FlagTable2 result = new FlagTable2();
			result.count = self.selectedIndex;
			result.writerThread = (tapped & 1) != 0;
			result.outBuffer = self.dragging;
			return result;
		} else {
			// Horizontal mode mirrors the vertical branch on the x axis, but computes the index
			// from x alone and has no grid columns.
			ShapeTransform self = this;
			int left = x;
			int top = y;
			int areaWidth = width;
			int areaHeight = height;
			if (isNonZero(PointerInput.pressed ? 1 : 0)) {
				if (isZero(dragging ? 1 : 0)
						&& isNonZero(PointerInput.isInside(left, top, areaWidth, areaHeight) ? 1 : 0)) {
					int i = constants12[2];

					while (!greaterOrEqual(i, self.history.length)) {
						self.history[i] = PointerInput.x;
						++i;
					}

					self.pressPosition = PointerInput.x;
					self.dragging = constants12[1] != 0;
					self.selectedIndex = constants12[3];
					int flinging;
					if (isNonZero(self.velocity)) {
						flinging = constants12[1];
					} else {
						flinging = constants12[2];
					}

					self.wasFlinging = (flinging & 1) != 0;
					self.velocity = constants12[2];
				} else if (isNonZero(dragging ? 1 : 0)) {
					holdTicks += constants12[1];
					if (greater(holdTicks, constants12[4]) && equal(pressPosition, PointerInput.x)
							&& isZero(wasFlinging ? 1 : 0)) {
						selectedIndex = constants12[5];
						selectedIndex = (targetScrollX + PointerInput.x - left) / itemSize;
					}

					int moved;
					if (isNonZero(moved = PointerInput.x - history[constants12[2]])
							&& notEqual(selectedIndex, constants12[3])) {
						selectedIndex = constants12[3];
					}

					int i = history.length - constants12[1];

					while (!isNonPositive(i)) {
						self.history[i] = self.history[i - constants12[1]];
						--i;
					}

					self.history[constants12[2]] = PointerInput.x;
					self.targetScrollX -= moved;
					if (isNegative(self.targetScrollX)) {
						self.targetScrollX = constants12[2];
					}

					if (greater(self.targetScrollX, self.maxScrollX)) {
						self.targetScrollX = self.maxScrollX;
					}

					// dragging past either end moves at half speed
					if (!isNonNegative(self.scrollX) || greater(self.scrollX, self.maxScrollX)) {
						moved /= constants12[6];
					}

					self.scrollX -= moved;
				}
			}

			int tapped = constants12[2];
			if (isNonZero(PointerInput.released ? 1 : 0) && isNonZero(self.dragging ? 1 : 0)) {
				int moved = PointerInput.x - self.history[constants12[2]];
				PointerInput.released = constants12[2] != 0;
				if (less(MathUtil.abs(moved), constants12[7])
						&& less(MathUtil.abs(PointerInput.x - self.pressPosition), constants12[7])
						&& isZero(self.wasFlinging ? 1 : 0)) {
					self.velocity = constants12[2];
					self.targetScrollX = self.scrollX;
					self.selectedIndex = constants12[5];
					self.selectedIndex = (self.targetScrollX + PointerInput.x - left) / self.itemSize;
					if (isNegative(self.targetScrollX)) {
						self.targetScrollX = constants12[2];
					}

					if (greater(self.targetScrollX, self.maxScrollX)) {
						self.targetScrollX = self.maxScrollX;
					}

					self.holdTicks = constants12[2];
					tapped = constants12[1];
				} else if (notEqual(self.selectedIndex, constants12[3])
						&& greater(self.holdTicks, constants12[4])) {
					self.holdTicks = constants12[2];
					tapped = constants12[1];
				} else if (equal(self.selectedIndex, constants12[3]) && isZero(self.wasFlinging ? 1 : 0)) {
					if (isNegative(self.scrollX)) {
						self.targetScrollX = constants12[2];
					} else if (greater(self.scrollX, self.maxScrollX)) {
						self.targetScrollX = self.maxScrollX;
					} else {
						int speed;
						int direction;
						if (greater(speed = PointerInput.x - self.history[constants12[2]]
								+ (self.history[constants12[2]] - self.history[constants12[1]])
								+ (self.history[constants12[1]] - self.history[constants12[6]]), constants12[8])) {
							direction = constants12[8];
						} else if (less(speed, constants12[9])) {
							direction = constants12[9];
						} else {
							direction = constants12[2];
						}

						self.velocity = -direction * constants12[10];
					}
				}

				self.dragging = constants12[2] != 0;
				self.holdTicks = constants12[2];
				PointerInput.released = constants12[2] != 0;
			}

			FlagTable2 result = new FlagTable2();
			result.count = self.selectedIndex;
			result.writerThread = (tapped & 1) != 0;
			result.outBuffer = self.dragging;
			return result;
		}
	}

	/**
	 * Advances the fling and the easing by one tick; call it once per frame after buildFlags.
	 */
	public final void update() {
		if (isNonZero(velocity) && isZero(dragging ? 1 : 0)) {
			if (isNonZero(vertical ? 1 : 0)) {
				// A fling moves only the target. Inside the bounds the shown scroll jumps with it;
				// at a bound the target is clamped and the shown scroll eases there.
				targetScrollY += velocity / constants12[10];
				if (isNegative(targetScrollY)) {
					targetScrollY = constants12[2];
				} else if (greater(targetScrollY, maxScrollY)) {
					targetScrollY = maxScrollY;
				} else {
					scrollY = targetScrollY;
				}
			} else {
				targetScrollX += velocity / constants12[10];
				if (isNegative(targetScrollX)) {
					targetScrollX = constants12[2];
				} else if (greater(targetScrollX, maxScrollX)) {
					targetScrollX = maxScrollX;
				} else {
					scrollX = targetScrollX;
				}
			}

			// friction: keep nine tenths of the speed each tick
			velocity = velocity * constants12[11] / constants12[8];
			// Any speed between constants12[12] and constants12[10], exclusive, ends the fling, so
			// integer friction cannot leave it creeping forever.
			if (less(velocity, constants12[10]) && greater(velocity, constants12[12])) {
				velocity = constants12[2];
			}
		}

		// ease the scroll position toward its target using fixed-point fractions
		if (notEqual(scrollX, targetScrollX) && isZero(dragging ? 1 : 0)) {
			// Each tick moves a fixed fraction of the remaining distance. The masked remainder
			// carries over, so small gaps still close instead of rounding to no movement.
			stepX = targetScrollX - scrollX << constants12[6];
			fractionX += stepX;
			scrollX += fractionX >> constants12[13];
			fractionX &= constants12[14];
		}

		if (notEqual(scrollY, targetScrollY) && isZero(dragging ? 1 : 0)) {
			stepY = targetScrollY - scrollY << constants12[6];
			fractionY += stepY;
			scrollY += fractionY >> constants12[13];
			fractionY &= constants12[14];
		}
	}

	/**
	 * Sets the geometry and the bound for the chosen axis only; the other axis keeps its old
	 * bound. Example: count 10, itemSize 20, height 150 gives maxScrollY 50. With count 5 the
	 * result is negative and is clamped to constants12[2]. Existing scroll and target are not
	 * clamped again here.
	 */
	public final void setup(int count, int itemSize, int x, int y, int width, int height, boolean vertical,
			int columns) {
		this.x = x;
		this.y = y;
		this.itemSize = itemSize;
		this.width = width;
		this.height = height;
		this.vertical = vertical;
		this.columns = columns;
		if (isNonZero(vertical ? 1 : 0)) {
			maxScrollY = count * itemSize - height;
		} else {
			maxScrollX = count * itemSize - width;
		}

		if (isNegative(maxScrollY)) {
			maxScrollY = constants12[2];
		}

		if (isNegative(maxScrollX)) {
			maxScrollX = constants12[2];
		}

	}

	/**
	 * Moves the target so the item at content offset position sits inside the view, offset by a
	 * share of the space left beside it. The target is then clamped, and the shown scroll reaches
	 * it over later update calls.
	 */
	public final void adjust(int position) {
		if (isNonZero(vertical ? 1 : 0)) {
			targetScrollY = position - (height - itemSize) / constants12[6];
			if (isNegative(targetScrollY)) {
				targetScrollY = constants12[2];
			}

			if (greater(targetScrollY, maxScrollY)) {
				targetScrollY = maxScrollY;
			}
		} else {
			targetScrollX = position - (width - itemSize) / constants12[6];
			if (isNegative(targetScrollX)) {
				targetScrollX = constants12[2];
			}

			if (greater(targetScrollX, maxScrollX)) {
				targetScrollX = maxScrollX;
			}
		}

	}

	/**
	 * Runs from the static initializer, before any instance exists, because field initializers
	 * read the table.
	 */
	public static void cinitclone() {
		initConstants();
	}

	/**
	 * Fills the fifteen-entry table that every other member reads in place of literal numbers;
	 * each index is assigned once.
	 */
	private static void initConstants() {
		constants12 = new int[15];
		constants12[0] = "   ".length();
		constants12[1] = " ".length();
		constants12[2] = (0x28 ^ 0x19) & ~(0x65 ^ 0x54) & ~((0x6e ^ 0x69) << "   ".length() & ~((0x4a ^ 0x4d) << "   ".length()));
		constants12[3] = -" ".length();
		constants12[4] = (0x54 ^ 0x6f) << " ".length() ^ (0xf4 ^ 0x87);
		constants12[5] = -(191 + 426 - 192 + 292 + (243 + 10 - -195 + 31 << " ".length()) - (506 + 147 - 90 + 780)
				+ (31 + 130 - 147 + 153 << (" ".length() << " ".length())));
		constants12[6] = " ".length() << " ".length();
		constants12[7] = (0xb6 ^ 0xb3) << (" ".length() << " ".length());
		constants12[8] = ((0x26 ^ 0x2b) << "   ".length() ^ (0x77 ^ 0x1a)) << " ".length();
		constants12[9] = -((0x4e ^ 0x63) << " ".length()
				^ (0xba ^ 0xbf) << (" ".length() << (" ".length() << " ".length())));
		constants12[10] = (0x47 ^ 0x1a ^ (0xa2 ^ 0xb3) << (" ".length() << " ".length())) << (" ".length() << " ".length());
		constants12[11] = (0x5e ^ 0x59) << (" ".length() << " ".length()) ^ (0xa6 ^ 0xb3);
		constants12[12] = -(0x22 ^ 0x46);
		constants12[13] = " ".length() << (" ".length() << " ".length());
		constants12[14] = 0x74 ^ 0x1b ^ "   ".length() << (0x90 ^ 0x95);
	}

	/**
	 * Comparison helpers used by the scrolling code; each returns the plain Java comparison of its
	 * arguments.
	 */
	private static boolean equal(int var0, int var1) {
		return var0 == var1;
	}

	private static boolean greaterOrEqual(int var0, int var1) {
		return var0 >= var1;
	}

	private static boolean less(int var0, int var1) {
		return var0 < var1;
	}

	private static boolean greater(int var0, int var1) {
		return var0 > var1;
	}

	private static boolean isNonZero(int var0) {
		return var0 != 0;
	}

	private static boolean isZero(int var0) {
		return var0 == 0;
	}

	private static boolean isNonNegative(int var0) {
		return var0 >= 0;
	}

	private static boolean isNegative(int var0) {
		return var0 < 0;
	}

	private static boolean isNonPositive(int var0) {
		return var0 <= 0;
	}

	private static boolean notEqual(int var0, int var1) {
		return var0 != var1;
	}

	/**
	 * Drops the shared instance and the table. After this call, creating an instance or calling
	 * any method that reads constants12 throws NullPointerException.
	 */
	public static void clears() {
		instance = null;
		constants12 = null;
	}
}
