/**
 * Scroll state for a list or grid that scrolls along one axis. The scroll fields are where the
 * view is heading, and the offset fields are what is drawn. advance() eases the offset towards the
 * scroll value, and handlePointer() handles dragging, tapping, holding and flinging.
 */
public final class ShapeTransform {
	/**
	 * Target horizontal scroll position. Drags, taps, flings and adjust() write it, and advance()
	 * eases offsetX toward it. After each change a negative value becomes constants12[2] and a
	 * value above maxScrollX becomes maxScrollX.
	 */
	private int scrollX;
	private int scrollY;
	/**
	 * Drawn horizontal position. copyRow and copyAll translate by its negation. While dragging it
	 * follows the pointer directly and may go past either end; advance() only pulls it back once
	 * the drag ends.
	 */
	public int offsetX;
	public int offsetY;
	/**
	 * Gap to scrollX shifted left by constants12[6]. Only advance() writes it, and it recomputes
	 * it before each use.
	 */
	private int deltaX;
	private int deltaY;
	/**
	 * Fixed-point accumulator. advance() adds deltaX, moves offsetX by the bits above
	 * constants12[13], then masks with constants12[14] so the leftover fraction carries into the
	 * next tick.
	 */
	private int remainderX;
	private int remainderY;
	/**
	 * View rectangle set by setBounds. It is used for the press hit test and for copyAll's clip,
	 * and item indexes are measured from left and top.
	 */
	public int left;
	public int top;
	public int width;
	public int height;
	/**
	 * Largest scroll on each axis. setBounds computes it and never leaves it negative.
	 */
	private int maxScrollX;
	private int maxScrollY;
	public static ShapeTransform shared;
	/**
	 * Counts handlePointer calls while a drag is held. It is reset on every release and on a tap.
	 */
	private int holdTicks;
	/**
	 * Pointer coordinate on the active axis at the moment of the press. A hold must stay exactly
	 * on it to select, and a tap must stay within constants12[7] of it.
	 */
	private int pressPos;
	/* most recent pointer positions, newest first */
	private int[] history = new int[constants12[0]];
	/**
	 * Set when a press starts inside the rectangle and cleared on release. While it is set,
	 * advance() neither flings nor eases.
	 */
	private boolean dragging;
	/**
	 * True when the press landed during a running fling. Such a touch only stops the list: it
	 * never selects by hold or tap, and on release it neither springs back nor starts a new fling.
	 */
	private boolean wasFlinging;
	/**
	 * Fling speed scaled up by constants12[10]. advance() moves the scroll target by velocity /
	 * constants12[10] each tick.
	 */
	private int velocity;
	/**
	 * constants12[3], which is -1, means no item is selected.
	 */
	private int selectedIndex;
	public int itemSize;
	/**
	 * More than one column turns the vertical case into a grid. The horizontal case ignores this
	 * field.
	 */
	private int columns;
	/**
	 * Chooses the axis for handlePointer, advance and adjust. setBounds replaces the value it
	 * starts with.
	 */
	private boolean vertical = constants12[1] != 0;
	/**
	 * Filled by initConstants from the static block. Field initializers read it, so constructing
	 * an instance after clears() throws NullPointerException.
	 */
	private static int[] constants12;

	static {
		Static.regClass(134);
		// Builds the constant table before any instance can read it.
		cinitclone();
	}

	/**
	 * Resets scroll targets, offsets, easing state, limits and size to constants12[2]. left, top,
	 * itemSize, columns, velocity, dragging, selection and history are left unchanged.
	 */
	public final void init() {
		scrollX = constants12[2];
		scrollY = constants12[2];
		offsetX = constants12[2];
		offsetY = constants12[2];
		deltaX = constants12[2];
		deltaY = constants12[2];
		remainderX = constants12[2];
		remainderY = constants12[2];
		maxScrollX = constants12[2];
		maxScrollY = constants12[2];
		width = constants12[2];
		height = constants12[2];
	}

	/**
	 * The height passed on is one less than h. The painter's own translation and the drawn
	 * offset are both taken off.
	 */
	public final void copyRow(Painter target, int x, int y, int w, int h) {
		target.setClip(x, y, w, h - constants12[1]);
		// Removing the painter's current translation first makes the next translate absolute, so
		// content drawn at position p appears at p minus the offset.
		target.translate(-target.getTranslateX(), -target.getTranslateY());
		target.translate(-offsetX, -offsetY);
	}

	/**
	 * Same as copyRow, but clips to the view rectangle from setBounds, again with the height
	 * reduced by constants12[1].
	 */
	public final void copyAll(Painter target) {
		target.setClip(left, top, width, height - constants12[1]);
		target.translate(-target.getTranslateX(), -target.getTranslateY());
		target.translate(-offsetX, -offsetY);
	}

	/**
	 * Reads Engine's pointer state once per frame. The vertical branch supports grids; the
	 * horizontal branch repeats the same logic on X without columns. Handling a release clears
	 * Engine.pointerReleased, consuming it. Each call returns a new ScrollEvent holding the
	 * current selection, whether a release selected it, and the drag state.
	 */
	public final ScrollEvent handlePointer() {
		if (isNonZero(vertical ? 1 : 0)) {
			int x = left;
			int y = top;
			if (isNonZero(Engine.pointerDown ? 1 : 0)) {
				// A new press inside the rectangle fills every history slot with the pressed
				// position, so the first move and any fling difference start from zero.
				if (isZero(dragging ? 1 : 0)
						&& isNonZero(Engine.isPointerIn(x, y, width, height) ? 1 : 0)) {
					int index = constants12[2];
					"".length();
					if (" ".length() << " ".length() > " ".length()
							<< " ".length()) {
						return null;
					}
					while (!atLeast(index, history.length)) {
						history[index] = Engine.pointerY;
						index++;
					}
					pressPos = Engine.pointerY;
					dragging = constants12[1] != 0;
					selectedIndex = constants12[3];
					int flinging;
					// A press while velocity is nonzero stops the fling and records that fact in
					// wasFlinging.
					if (isNonZero(velocity)) {
						flinging = constants12[1];
						"".length();
						if ("   ".length() < " ".length() << " ".length()) {
							return null;
						}
					} else {
						flinging = constants12[2];
					}
					wasFlinging = (flinging & 1) != 0;
					velocity = constants12[2];
					"".length();
					if (((0x17 ^ 0x54) & ~(0x68 ^ 0x2b)) != 0) {
						return null;
					}
				} else if (isNonZero(dragging ? 1 : 0)) {
					holdTicks += constants12[1];
					// holding still long enough selects the item under the pointer
					if (greaterThan(holdTicks, constants12[4])
							&& equal(pressPos, Engine.pointerY)
							&& isZero(wasFlinging ? 1 : 0)) {
						if (greaterThan(columns, constants12[1])) {
							// Example: offsetY 100, pointer 230, top 50, itemSize 40 gives row
							// (100 + 180) / 40 = 7. An itemSize of zero throws
							// ArithmeticException.
							int row = (offsetY + Engine.pointerY - y) / itemSize;
							int column = (offsetX + Engine.pointerX - x) / itemSize;
							// Example: row 7 and column 1 in 2 columns gives index 7 * 2 + 1 = 15.
							selectedIndex = row * columns + column;
							"".length();
							if (" ".length() <= 0) {
								return null;
							}
						} else {
							// In list mode only the Y position counts, and pointerX is ignored.
							selectedIndex = (offsetY + Engine.pointerY - y) / itemSize;
						}
					}
					int moved;
					// moved is the change since the previous call. Because this check runs after
					// the hold test, any movement cancels a hold selection, so a selection
					// survives only while the pointer stays still.
					if (isNonZero(moved = Engine.pointerY - history[constants12[2]])
							&& notEqual(selectedIndex, constants12[3])) {
						selectedIndex = constants12[3];
					}
					// Shifts history one slot toward the end, dropping the oldest entry, then
					// stores the current position at the front.
					int index = history.length - constants12[1];
					"".length();
					if (" ".length() << " ".length() <= " ".length()) {
						return null;
					}
					while (!nonPositive(index)) {
						history[index] = history[index - constants12[1]];
						index--;
					}
					history[constants12[2]] = Engine.pointerY;
					// Moving the pointer down scrolls back. Example: moved 10 with scrollY 50
					// gives 40. Only scrollY is clamped here; offsetY may overshoot.
					scrollY -= moved;
					if (negative(scrollY)) {
						scrollY = constants12[2];
					}
					if (greaterThan(scrollY, maxScrollY)) {
						scrollY = maxScrollY;
					}
					// dragging past either end moves at half speed
					if (!nonNegative(offsetY)
							|| greaterThan(offsetY, maxScrollY)) {
						// Integer division truncates toward zero, so a one-pixel move past an end
						// leaves the offset where it is.
						moved /= constants12[6];
					}
					offsetY -= moved;
				}
			}
			// Set to constants12[1] when this release reports a selection, and turned into
			// result.selected through its low bit.
			int clicked = constants12[2];
			if (isNonZero(Engine.pointerReleased ? 1 : 0)
					&& isNonZero(dragging ? 1 : 0)) {
				// A tap requires two things: the last step is under constants12[7], and the total
				// travel from pressPos is under it too.
				int distance = Engine.pointerY - history[constants12[2]];
				Engine.pointerReleased = constants12[2] != 0;
				if (lessThan(MathUtil.abs(distance), constants12[7])
						&& lessThan(MathUtil.abs(Engine.pointerY - pressPos), constants12[7])
						&& isZero(wasFlinging ? 1 : 0)) {
					velocity = constants12[2];
					// The target is snapped to the drawn offset so easing does not move the list
					// under the tap, and is then kept within range.
					scrollY = offsetY;
					pressPos = constants12[5];
					if (greaterThan(columns, constants12[1])) {
						// The index uses scrollY before it is clamped, which is the drawn offset
						// even when the list is pulled past an end, so it matches what the user
						// touched.
						int row = (scrollY + Engine.pointerY - y) / itemSize;
						int column = (scrollX + Engine.pointerX - x) / itemSize;
						selectedIndex = row * columns + column;
						"".length();
						if (-" ".length() > "   ".length()) {
							return null;
						}
					} else {
						selectedIndex = (scrollY + Engine.pointerY - y) / itemSize;
					}
					if (negative(scrollY)) {
						scrollY = constants12[2];
					}
					if (greaterThan(scrollY, maxScrollY)) {
						scrollY = maxScrollY;
					}
					holdTicks = constants12[2];
					clicked = constants12[1];
					"".length();
					if (-" ".length() > 0) {
						return null;
					}
				} else if (notEqual(selectedIndex, constants12[3])
						&& greaterThan(holdTicks, constants12[4])) {
					holdTicks = constants12[2];
					clicked = constants12[1];
					"".length();
					if (null != null) {
						return null;
					}
				} else if (equal(selectedIndex, constants12[3])
						&& isZero(wasFlinging ? 1 : 0)) {
					if (negative(offsetY)) {
						scrollY = constants12[2];
						"".length();
						if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
							return null;
						}
					} else if (greaterThan(offsetY, maxScrollY)) {
						scrollY = maxScrollY;
						"".length();
						if ("   ".length() < 0) {
							return null;
						}
					} else {
						// fling speed from the recent pointer movement
						int swipe;
						int step;
						// Only a swipe beyond constants12[8] or below constants12[9] starts a
						// fling, and then at exactly that limit; anything between gives a step of
						// zero.
						if (greaterThan(swipe = Engine.pointerY - history[constants12[2]]
								+ (history[constants12[2]] - history[constants12[1]])
								+ (history[constants12[1]] - history[constants12[6]]),
								constants12[8])) {
							step = constants12[8];
							"".length();
							if (" ".length() << " ".length() == (" ".length()
									<< ((0xda ^ 0x89) << " ".length() ^ 29 + 144 - 44 + 34) & (" ".length()
									<< ((0x54 ^ 0x59) << "   ".length() ^ (0xe5 ^ 0x88)) ^ -" ".length()))) {
								return null;
							}
						} else if (lessThan(swipe, constants12[9])) {
							step = constants12[9];
							"".length();
							if (" ".length() < 0) {
								return null;
							}
						} else {
							step = constants12[2];
						}
						// Negated because a pointer moving forward scrolls back. It is scaled by
						// constants12[10] so advance() can divide it back out.
						velocity = -step * constants12[10];
					}
				}
				// Every release of a drag ends it, so the returned event reports dragging as
				// false.
				dragging = constants12[2] != 0;
				holdTicks = constants12[2];
				Engine.pointerReleased = constants12[2] != 0;
			}
			ScrollEvent result;
			(result = new ScrollEvent()).index = selectedIndex;
			result.selected = (clicked & 1) != 0;
			result.dragging = dragging;
			return result;
		}
		// Horizontal mode mirrors the vertical branch using pointerX, scrollX and offsetX, and
		// always computes a single-row index.
		int x = left;
		int y = top;
		if (isNonZero(Engine.pointerDown ? 1 : 0)) {
			if (isZero(dragging ? 1 : 0)
					&& isNonZero(Engine.isPointerIn(x, y, width, height) ? 1 : 0)) {
				int index = constants12[2];
				"".length();
				if (null != null) {
					return null;
				}
				while (!atLeast(index, history.length)) {
					history[index] = Engine.pointerX;
					index++;
				}
				pressPos = Engine.pointerX;
				dragging = constants12[1] != 0;
				selectedIndex = constants12[3];
				int flinging;
				if (isNonZero(velocity)) {
					flinging = constants12[1];
					"".length();
					if (((0xad ^ 0xb0) << (" ".length() << " ".length()) ^ (0x72 ^ 3)) == 0) {
						return null;
					}
				} else {
					flinging = constants12[2];
				}
				wasFlinging = (flinging & 1) != 0;
				velocity = constants12[2];
				"".length();
				if (((74 + 17 - -48 + 24 ^ (0x5e ^ 1) << " ".length()) << " ".length()
						& (((0x11 ^ 0x24) << " ".length() ^ (0x43 ^ 0x34)) << " ".length() ^ -" ".length()))
						> "   ".length()) {
					return null;
				}
			} else if (isNonZero(dragging ? 1 : 0)) {
				holdTicks += constants12[1];
				// holding still long enough selects the item under the pointer
				if (greaterThan(holdTicks, constants12[4])
						&& equal(pressPos, Engine.pointerX)
						&& isZero(wasFlinging ? 1 : 0)) {
					// Unlike a tap, the hold index uses the drawn offset, because scrollX may
					// differ while the list is still easing.
					selectedIndex = (offsetX + Engine.pointerX - x) / itemSize;
				}
				int moved;
				if (isNonZero(moved = Engine.pointerX - history[constants12[2]])
						&& notEqual(selectedIndex, constants12[3])) {
					selectedIndex = constants12[3];
				}
				int index = history.length - constants12[1];
				"".length();
				if (((0xf2 ^ 0xbf) & ~(0x7c ^ 0x31)) > " ".length()) {
					return null;
				}
				while (!nonPositive(index)) {
					history[index] = history[index - constants12[1]];
					index--;
				}
				history[constants12[2]] = Engine.pointerX;
				scrollX -= moved;
				if (negative(scrollX)) {
					scrollX = constants12[2];
				}
				if (greaterThan(scrollX, maxScrollX)) {
					scrollX = maxScrollX;
				}
				// dragging past either end moves at half speed
				if (!nonNegative(offsetX)
						|| greaterThan(offsetX, maxScrollX)) {
					moved /= constants12[6];
				}
				offsetX -= moved;
			}
		}
		int clicked = constants12[2];
		if (isNonZero(Engine.pointerReleased ? 1 : 0)
				&& isNonZero(dragging ? 1 : 0)) {
			int distance = Engine.pointerX - history[constants12[2]];
			Engine.pointerReleased = constants12[2] != 0;
			if (lessThan(MathUtil.abs(distance), constants12[7])
					&& lessThan(MathUtil.abs(Engine.pointerX - pressPos), constants12[7])
					&& isZero(wasFlinging ? 1 : 0)) {
				velocity = constants12[2];
				// Snapping the target to the drawn offset stops easing from sliding the row under
				// the tap.
				scrollX = offsetX;
				pressPos = constants12[5];
				selectedIndex = (scrollX + Engine.pointerX - x) / itemSize;
				if (negative(scrollX)) {
					scrollX = constants12[2];
				}
				if (greaterThan(scrollX, maxScrollX)) {
					scrollX = maxScrollX;
				}
				holdTicks = constants12[2];
				clicked = constants12[1];
				"".length();
				if (-" ".length() >= "   ".length()) {
					return null;
				}
			} else if (notEqual(selectedIndex, constants12[3])
					&& greaterThan(holdTicks, constants12[4])) {
				holdTicks = constants12[2];
				clicked = constants12[1];
				"".length();
				if (-" ".length() >= 0) {
					return null;
				}
			} else if (equal(selectedIndex, constants12[3])
					&& isZero(wasFlinging ? 1 : 0)) {
				if (negative(offsetX)) {
					scrollX = constants12[2];
					"".length();
					if (" ".length() << " ".length() < 0) {
						return null;
					}
				} else if (greaterThan(offsetX, maxScrollX)) {
					scrollX = maxScrollX;
					"".length();
					if (((0x69 ^ 0x7a) << (" ".length() << " ".length())
							& ~((0x4f ^ 0x5c) << (" ".length() << " ".length()))) != 0) {
						return null;
					}
				} else {
					// fling speed from the recent pointer movement
					int swipe;
					int step;
					if (greaterThan(swipe = Engine.pointerX - history[constants12[2]]
							+ (history[constants12[2]] - history[constants12[1]])
							+ (history[constants12[1]] - history[constants12[6]]),
							constants12[8])) {
						step = constants12[8];
						"".length();
						if (" ".length() <= 0) {
							return null;
						}
					} else if (lessThan(swipe, constants12[9])) {
						step = constants12[9];
						"".length();
						if (((0x63 ^ 0x4c) << " ".length() & ~((0x76 ^ 0x59) << " ".length())) != 0) {
							return null;
						}
					} else {
						step = constants12[2];
					}
					velocity = -step * constants12[10];
				}
			}
			dragging = constants12[2] != 0;
			holdTicks = constants12[2];
			Engine.pointerReleased = constants12[2] != 0;
		}
		ScrollEvent result;
		(result = new ScrollEvent()).index = selectedIndex;
		result.selected = (clicked & 1) != 0;
		result.dragging = dragging;
		return result;
	}

	/**
	 * Call once per tick. A fling changes the scroll target directly and copies it to the offset
	 * while in range. At an end only the target is clamped, so the easing below carries the offset
	 * there. Velocity keeps decaying even after an end is hit.
	 */
	public final void advance() {
		if (isNonZero(velocity)
				&& isZero(dragging ? 1 : 0)) {
			if (isNonZero(vertical ? 1 : 0)) {
				scrollY += velocity / constants12[10];
				if (negative(scrollY)) {
					scrollY = constants12[2];
					"".length();
					if (" ".length() == "   ".length()) {
						return;
					}
				} else if (greaterThan(scrollY, maxScrollY)) {
					scrollY = maxScrollY;
					"".length();
					if (" ".length() << " ".length() >= "   ".length()) {
						return;
					}
				} else {
					offsetY = scrollY;
					"".length();
					if (" ".length() <= -" ".length()) {
						return;
					}
				}
			} else {
				scrollX += velocity / constants12[10];
				if (negative(scrollX)) {
					scrollX = constants12[2];
					"".length();
					if ("   ".length() != "   ".length()) {
						return;
					}
				} else if (greaterThan(scrollX, maxScrollX)) {
					scrollX = maxScrollX;
					"".length();
					if (" ".length() << " ".length() <= " ".length()) {
						return;
					}
				} else {
					offsetX = scrollX;
				}
			}
			// the fling slows down each tick and stops once it gets small
			velocity = velocity * constants12[11] / constants12[8];
			// Only values strictly between constants12[12] and constants12[10] are zeroed;
			// anything outside keeps decaying next tick.
			if (lessThan(velocity, constants12[10])
					&& greaterThan(velocity, constants12[12])) {
				velocity = constants12[2];
			}
		}
		// ease the drawn offset towards the scroll target in fixed point
		if (notEqual(offsetX, scrollX)
				&& isZero(dragging ? 1 : 0)) {
			// Subtraction binds tighter than the shift, so the whole gap is shifted. Example: a
			// gap of 100 with no remainder gives deltaX 400, and offsetX moves 400 >> 4 = 25.
			deltaX = scrollX - offsetX << constants12[6];
			remainderX += deltaX;
			offsetX += remainderX >> constants12[13];
			remainderX &= constants12[14];
		}
		if (notEqual(offsetY, scrollY)
				&& isZero(dragging ? 1 : 0)) {
			deltaY = scrollY - offsetY << constants12[6];
			remainderY += deltaY;
			offsetY += remainderY >> constants12[13];
			remainderY &= constants12[14];
		}
	}

	/**
	 * Stores the geometry and recomputes the scroll limit for the chosen axis only. Call it before
	 * scrolling, because itemSize divides pointer positions and the limits bound every clamp.
	 */
	public final void setBounds(int count, int itemSize, int x, int y, int w, int h, boolean isVertical, int columns) {
		left = x;
		top = y;
		this.itemSize = itemSize;
		width = w;
		height = h;
		vertical = isVertical;
		this.columns = columns;
		if (isNonZero(isVertical ? 1 : 0)) {
			// Example: 10 items of size 40 in a view 300 high gives a maximum of 100; in 2 columns
			// they make 5 rows. Only the active axis is recomputed, and the other one keeps its
			// old limit.
			if (greaterThan(columns, constants12[1])) {
				// Rounds up: 11 items in 2 columns gives (11 + 1) / 2 = 6 rows.
				count = (count + columns - constants12[1]) / columns;
			}
			// Content shorter than the view gives a negative value, which the clamp below raises.
			maxScrollY = count * itemSize - h;
			"".length();
			if (" ".length() << " ".length() >= " ".length()
					<< (" ".length() << " ".length())) {
				return;
			}
		} else {
			maxScrollX = count * itemSize - w;
		}
		// Both limits are clamped, including the axis not recomputed on this call.
		if (negative(maxScrollY)) {
			maxScrollY = constants12[2];
		}
		if (negative(maxScrollX)) {
			maxScrollX = constants12[2];
		}
	}

	/* Scrolls so that an item starting at the given position sits in the middle of the view. */
	public final void adjust(int position) {
		if (isNonZero(vertical ? 1 : 0)) {
			// Example: position 200, height 300 and itemSize 40 give 200 - 260 / 2 = 70 before
			// clamping.
			scrollY = position - (height - itemSize) / constants12[6];
			if (negative(scrollY)) {
				scrollY = constants12[2];
			}
			if (greaterThan(scrollY, maxScrollY)) {
				scrollY = maxScrollY;
				return;
			}
		} else {
			scrollX = position - (width - itemSize) / constants12[6];
			if (negative(scrollX)) {
				scrollX = constants12[2];
			}
			if (greaterThan(scrollX, maxScrollX)) {
				scrollX = maxScrollX;
			}
		}
	}

	/**
	 * Called from the static block. Calling it again rebuilds the table, including after clears().
	 */
	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		// Every method reads this table by fixed index, so it must have all fifteen entries.
		constants12 = new int[15];
		constants12[0] = "   ".length();
		constants12[1] = " ".length();
		constants12[2] = (0x28 ^ 0x19) & ~(0x65 ^ 0x54)
				& ~((0x6e ^ 0x69) << "   ".length()
						& ~((0x4a ^ 0x4d) << "   ".length()));
		constants12[3] = -" ".length();
		constants12[4] = (0x54 ^ 0x6f) << " ".length() ^ (0xf4 ^ 0x87);
		constants12[5] = -(191 + 426 - 192 + 292
				+ (243 + 10 - -195 + 31 << " ".length())
				- (506 + 147 - 90 + 780)
				+ (31 + 130 - 147 + 153 << (" ".length() << " ".length())));
		constants12[6] = " ".length() << " ".length();
		constants12[7] = (0xb6 ^ 0xb3) << (" ".length() << " ".length());
		constants12[8] = ((0x26 ^ 0x2b) << "   ".length() ^ (0x77 ^ 0x1a))
				<< " ".length();
		constants12[9] = -((0x4e ^ 0x63) << " ".length()
				^ (0xba ^ 0xbf) << (" ".length() << (" ".length() << " ".length())));
		constants12[10] = (0x47 ^ 0x1a
				^ (0xa2 ^ 0xb3) << (" ".length() << " ".length()))
				<< (" ".length() << " ".length());
		constants12[11] = (0x5e ^ 0x59) << (" ".length() << " ".length())
				^ (0xa6 ^ 0xb3);
		constants12[12] = -(0x22 ^ 0x46);
		constants12[13] = " ".length() << (" ".length() << " ".length());
		constants12[14] = 0x74 ^ 0x1b ^ "   ".length() << (0x90 ^ 0x95);
	}

	/**
	 * Comparison helpers used in place of the operators. Booleans reach isZero and isNonZero as 1
	 * or 0.
	 */
	private static boolean equal(int i, int i1) {
		return i == i1;
	}

	private static boolean atLeast(int i, int i1) {
		return i >= i1;
	}

	private static boolean lessThan(int i, int i1) {
		return i < i1;
	}

	private static boolean greaterThan(int i, int i1) {
		return i > i1;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean nonNegative(int i) {
		return i >= 0;
	}

	private static boolean negative(int i) {
		return i < 0;
	}

	private static boolean nonPositive(int i) {
		return i <= 0;
	}

	private static boolean notEqual(int i, int i1) {
		return i != i1;
	}

	/**
	 * After this, every method and constructor that reads constants12 throws NullPointerException
	 * until cinitclone runs again.
	 */
	public static void clears() {
		shared = null;
		constants12 = null;
	}
}
