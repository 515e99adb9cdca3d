/*
 * Builds and animates a branching line figure. build filters the given points to those near a
 * start cell, and grow fills one row of cells per point. Each row steps with a jittered heading
 * from the start (or from the previous point) towards that point and gets short side twigs. tick
 * rebuilds the figure on odd frames, may advance the start along the path, and removes the walker
 * from InstanceHolder.instances after five such frames. run draws every cell-to-parent link, where
 * a cell's level is its parent's index in the same row.
 */
package app.codec3;

public final class Walker extends InstanceHolder {

	/**
	 * Shared table filled by initConsts from the static block (e.g. consts[0] = 1 << 1 = 2,
	 * consts[8] = -1, consts[15] = 3 << 2 = 12); clears nulls it, so cinitclone must run again
	 * before a Walker is constructed.
	 */
	private static int[] consts;

	/**
	 * Two line colours: index 0 is used for every link, and index 1 (the build colour) for the
	 * extra offset lines of cells whose weight is -1.
	 */
	private int[] slots;
	private CellList path;
	/**
	 * One row per path point; a level of -1, or one outside the row, means the cell has no link
	 * and is not drawn.
	 */
	private CellList[] rows;
	private Cell groupName;
	/**
	 * Time of the last start advance in units of 10 ms; it starts at 0, so the first check in tick
	 * passes.
	 */
	private long lastTick;
	private boolean active;
	private boolean flipped;
	/**
	 * Counts odd frames handled by tick; it is tested before the increment, so the walker removes
	 * itself on the fifth such frame (phase 4 > 3).
	 */
	private int phase;
	private int cursor;
	/**
	 * steps counts linked cells in the current run call, and total is the reveal limit, starting
	 * at 7 and growing by 7.
	 */
	private int steps;
	private int total;
	static {
		Static.regClass(4);
		cinitclone();
	}

	public Walker() {
		int[] values;
		(values = new int[consts[0]])[consts[1]] = consts[2];
		values[consts[3]] = consts[4];
		slots = values;
		path = new CellList();
		lastTick = consts[1];
		active = (consts[1] != 0);
		// flipped starts true while active starts false; grow sets active from its linked flag.
		flipped = (consts[3] != 0);
		phase = consts[1];
		cursor = consts[1];
		steps = consts[1];
		total = consts[5];
	}

	public static void build(CellList points, Cell start, int color) {
		Walker walker;
		(walker = new Walker()).slots[consts[3]] = color;
		int index = consts[1];
		" ".length();
		if (-"    ".length() >= 0) {
			return;
		}
		// drop points that lie too far from the start
		while (!atLeast(index, points.size())) {
			final Cell cell;
			// A point is removed when its x distance is at least 100 or its y distance at least
			// 50, and the index steps back so the element shifted into its place is checked too;
			// null entries stay. The caller's list is changed in place and becomes the walker's
			// path.
			if (nonNull(cell = (Cell) points.elementAt(index))
					&& (!less(MathUtil.abs(cell.x - start.x), consts[6])
							|| atLeast(MathUtil.abs(cell.y - start.y), consts[7]))) {
				points.removeElementAt(index);
				--index;
			}
			++index;
		}
		// Linked mode reaches the points in list order, each row after the first starting from the
		// previous point.
		walker.grow(points, start, consts[3] != 0);
		InstanceHolder.instances.addElement(walker);
	}

	private void grow(CellList list, Cell start, boolean linked) {
		if (nonZero(list.size())) {
			active = linked;
			if (isZero(linked ? 1 : 0)) {
				// sort the points by x
				final CellList sorted = list;
				final int size = list.size();
				int i = consts[1];
				" ".length();
				if ((148 + 87 - 75 + 37 ^ 89 + 125 - 162 + 91) << " ".length() < 0) {
					return;
				}
				// Each pass i swaps any later cell with a smaller x into position i, with first
				// tracking the current holder, so position i ends with the smallest remaining x.
				while (!atLeast(i, size - consts[3])) {
					Cell first = (Cell) sorted.elementAt(i);
					int j = i + consts[3];
					" ".length();
					if ((0xFB ^ 0xBF ^ (0x47 ^ 0x32) << " ".length()) <= -" ".length()) {
						return;
					}
					while (!atLeast(j, size)) {
						final Cell other = (Cell) sorted.elementAt(j);
						if (greater(first.x, other.x)) {
							sorted.setElementAt(first, j);
							sorted.setElementAt(other, i);
							first = other;
						}
						++j;
					}
					++i;
				}
			}
			this.path = list;
			this.groupName = start;
			rows = new CellList[list.size()];
			int target = consts[1];
			" ".length();
			if ((0x93 ^ 0x87 ^ (0x1D ^ 0x63) << " ".length()) == 0) {
				return;
			}
			while (!atLeast(target, rows.length)) {
				this.rows[target] = new CellList();
				++target;
			}
			// The start gets level -1 so it is never drawn as a child; at index 0 of row 0 it
			// becomes the parent of that row's first step.
			start.level = (byte) consts[8];
			this.rows[consts[1]].addElement(start);
			// target starts at -1 so linked mode advances it to 0 for the first point; reached
			// counts finished rows.
			target = consts[8];
			int reached = consts[1];
			" ".length();
			if (" ".length() == 0) {
				return;
			}
			while (true) {
				int angle;
				if (atLeast(reached, list.size())) {
					// close every row and add short side branches
					int row = consts[1];
					" ".length();
					if (((0x3E ^ 0x25) << (0x32 ^ 0x35) ^ (0x76 ^ 0x57) << (0x15 ^ 0x14)) < (0x31 ^ 0x35)) {
						return;
					}
					while (!atLeast(row, this.rows.length)) {
						// The size is taken before the closing copy is added, so the twig loop
						// below visits only the step cells from index 1 on.
						final int size = this.rows[row].size();
						final Cell node;
						(node = (Cell) list.elementAt(row)).level = (byte) (this.rows[row].size() - consts[3]);
						node.weight = (short) consts[8];
						final Cell copy;
						(copy = new Cell(node.x, node.y, node.level)).weight = (short) consts[8];
						this.rows[row].addElement(copy);
						int j = consts[3];
						" ".length();
						if ("  ".length() >= "   ".length()) {
							return;
						}
						while (!atLeast(j, size)) {
							final Cell branchRoot = (Cell) this.rows[row].elementAt(j);
							// Each step gets MathUtil.pick(2) twigs, each with length 5 + pick(10)
							// and angle 180 + pick(180), scaled through MathUtil and shifted right
							// by 10. Weight 0 keeps twigs to the first colour, and index j makes
							// the step their parent.
							final int branches = MathUtil.pick(consts[0]);
							int b = consts[1];
							" ".length();
							if (-" ".length() != -" ".length()) {
								return;
							}
							while (!atLeast(b, branches)) {
								angle = consts[13] + MathUtil.pick(consts[13]);
								final int length;
								final int offsetX = (length = consts[11] + MathUtil.pick(consts[10]))
										* MathUtil.mul(MathUtil.val(angle)) >> consts[10];
								// angle is reused here to hold the twig's y offset.
								angle = -(length * MathUtil.neg(MathUtil.val(angle))) >> consts[10];
								final Cell twig;
								(twig = new Cell(branchRoot.x + offsetX, branchRoot.y + angle, j)).weight = (short) consts[1];
								this.rows[row].addElement(twig);
								++b;
							}
							++j;
						}
						++row;
					}
					return;
				}
				int fromX = start.x;
				int fromY = start.y;
				// target still holds the previous row's index here, so in linked mode each later
				// row starts at the previous point; the first row, and every row in random mode,
				// starts at start.
				if (nonZero(linked ? 1 : 0) && differs(target, consts[8])) {
					final Cell previous;
					fromX = (previous = (Cell) list.elementAt(target)).x;
					fromY = previous.y;
				}
				if (!nonZero(linked ? 1 : 0)) {
					// pick a random point that has not been reached yet
					final CellList candidates = list;
					int open = consts[1];
					int k = consts[1];
					" ".length();
					if ((" ".length() & ~" ".length()) != 0x0) {
						return;
					}
					while (!atLeast(k, candidates.size())) {
						// open counts cells whose weight is still -1; tick resets every path cell
						// to -1 before each grow.
						if (same(((Cell) candidates.elementAt(k)).weight, consts[8])) {
							++open;
						}
						++k;
					}
					int next;
					choose: {
						if (nonZero(open)) {
							// The choice-th open cell, counting from 0, is taken and its weight
							// set to 0 so it is not chosen again; next stays -1 only when the loop
							// finds no match.
							final int choice = MathUtil.pick(open);
							int seen = consts[1];
							int m = consts[1];
							" ".length();
							if ("   ".length() << " ".length() < 0) {
								return;
							}
							while (!atLeast(m, candidates.size())) {
								final Cell candidate;
								if (same((candidate = (Cell) candidates.elementAt(m)).weight, consts[8])) {
									if (same(choice, seen)) {
										candidate.weight = (short) consts[1];
										next = m;
										" ".length();
										if (0 < 0) {
											return;
										}
										break choose;
									}
									++seen;
								}
								++m;
							}
						}
						next = consts[8];
					}
					target = next;
				} else {
					++target;
					" ".length();
					if (null != null) {
						return;
					}
				}
				// For an empty row index is -1, so the first step is left unlinked; in row 0 it is
				// 0, linking to start, and each later step links to the one before it.
				int index = this.rows[target].size() - consts[3];
				final Cell goal;
				final int heading = MathUtil.span((goal = (Cell) list.elementAt(target)).x - fromX,
						-(goal.y - fromY));
				final int stride = MathUtil.pick(consts[9]) + consts[10];
				int n = consts[1];
				// step towards the target with a jittered heading until it is close enough
				while (true) {
					angle = consts[1];
					if (nonZero(n)) {
						// Step 0 sits at the origin. Later steps use the heading to the goal
						// shifted by -5 + pick(10) and lie stride * n from the origin, not from
						// the previous step.
						angle = heading - consts[11] + MathUtil.pick(consts[10]);
					}
					angle = MathUtil.val(angle);
					final int dx = stride * n * MathUtil.mul(angle) >> consts[10];
					final int dy = -(stride * n * MathUtil.neg(angle)) >> consts[10];
					final Cell cell = new Cell(fromX + dx, fromY + dy, index++);
					this.rows[target].addElement(cell);
					// For a goal 100 away, the first step at least 80 from the origin ends the
					// row; a goal within 20 ends it right after step 0.
					if (atLeast(MathUtil.dist(fromX, fromY, fromX + dx, fromY + dy),
							MathUtil.dist(fromX, fromY, goal.x, goal.y) - consts[12])) {
						"".length();
						if ("   ".length() < 0) {
							return;
						}
						break;
					}
					++n;
					"".length();
				}
				reached++;
				" ".length();
			}
		}
	}

	public final void tick() {
		// Without a groupName, because grow never ran on a non-empty list, the walker is queued on
		// pending instead.
		if (isNull(this.groupName)) {
			InstanceHolder.pending.addElement(this);
			"".length();
			if (-"  ".length() >= 0) {
				return;
			}
		} else {
			try {
				if (same(Scene.frame % consts[0], consts[3])) {
					// Levels and weights are reset to -1 so a rebuild in random mode sees every
					// point as open again.
					this.groupName.level = (byte) consts[8];
					this.groupName.weight = (short) consts[8];
					int i = consts[1];
					"".length();
					if ((0x76 ^ 0x69 ^ (0x81 ^ 0x94) << " ".length()) <= 0) {
						return;
					}
					while (!atLeast(i, this.path.size())) {
						final Cell cell;
						(cell = (Cell) this.path.elementAt(i)).weight = (short) consts[8];
						cell.level = (byte) consts[8];
						++i;
					}
					// With more than one point left and more than 30 units (300 ms) since the last
					// advance, the start moves to the first path point, which leaves the path.
					if (nonZero(this.flipped ? 1 : 0) && nonZero(this.active ? 1 : 0)
							&& greater(this.path.size(), consts[3])
							&& positive(
									compareLong(System.currentTimeMillis() / 10L - this.lastTick, 30L))) {
						this.lastTick = System.currentTimeMillis() / 10L;
						this.groupName = (Cell) this.path.elementAt(consts[1]);
						this.path.removeElementAt(consts[1]);
					}
					this.grow(this.path, this.groupName, this.active);
					if (greater(this.phase, consts[14])) {
						// total returns to 7 so a later run reveals the figure from the start
						// again.
						this.total = consts[5];
						InstanceHolder.instances.removeElement(this);
						"".length();
					}
					this.phase += consts[3];
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public final void run(Painter g) {
		this.steps = consts[1];
		// cursor runs 0 to 11, wrapping when it reaches 12.
		if (atLeast(this.cursor += consts[3], consts[15])) {
			this.cursor = consts[1];
		}
		if (nonNull(this.rows)) {
			int i = consts[1];
			"".length();
			if (("   ".length() << (0x39 ^ 0x3C) ^ (0x1C ^ 0x17)) == 0x0) {
				return;
			}
			while (!atLeast(i, this.rows.length)) {
				int j = consts[1];
				"".length();
				if ((((0xB4 ^ 0x81) << " ".length() & (129 + 238 - 252 + 213 ^ 77 + 168 - 223 + 185 << " ".length()))
						^ (0xB2 ^ 0xA1) << (0x94 ^ 0x97)) == 0x0) {
					return;
				}
				while (!atLeast(j, this.rows[i].size())) {
					final Cell cell;
					// Only cells whose level indexes an element of their own row are linked, which
					// skips the start and the first steps of empty rows.
					if (nonNegative((cell = (Cell) this.rows[i].elementAt(j)).level)
							&& less(cell.level, this.rows[i].size())) {
						final Cell parent = (Cell) this.rows[i].elementAt(cell.level);
						if (nonZero(Scene.isVisible(cell.x, cell.y) ? 1 : 0)
								&& nonZero(Scene.isVisible(parent.x, parent.y) ? 1 : 0)) {
							g.setColor(this.slots[consts[1]]);
							g.drawLine(cell.x, cell.y, parent.x, parent.y);
							// Cells with weight -1 get a second line one pixel to the left in
							// slots[1], plus one to the right when active and flipped.
							if (same(cell.weight, consts[8])) {
								g.setColor(this.slots[consts[3]]);
								g.drawLine(cell.x - consts[3], cell.y, parent.x - consts[3], parent.y);
								if (nonZero(this.active ? 1 : 0) && nonZero(this.flipped ? 1 : 0)) {
									g.drawLine(cell.x + consts[3], cell.y, parent.x + consts[3], parent.y);
								}
							}
						}
						// With total 7, the seventh linked cell ends this call and raises total to
						// 14, so each call shows seven more links; offscreen links count too.
						if (nonZero(this.active ? 1 : 0) && nonZero(this.flipped ? 1 : 0)) {
							this.steps += consts[3];
							if (atLeast(this.steps, this.total)) {
								this.total += consts[5];
								return;
							}
						}
					}
					++j;
				}
				++i;
			}
		}
	}

	public static void cinitclone() {
		initConsts();
	}

	private static void initConsts() {
		consts = new int[16];
		consts[0] = " ".length() << " ".length();
		consts[1] = 0;
		consts[2] = 0xFCFCFD;
		consts[3] = " ".length();
		consts[4] = 0xAAB7FC;
		consts[5] = 7;
		consts[6] = 100;
		consts[7] = 50;
		consts[8] = -" ".length();
		consts[9] = 15;
		consts[10] = 10;
		consts[11] = 5;
		consts[12] = 20;
		consts[13] = 180;
		consts[14] = "   ".length();
		consts[15] = "   ".length() << (" ".length() << " ".length());
	}

	private static boolean same(final int a, final int b) {
		return a == b;
	}

	private static boolean atLeast(final int a, final int b) {
		return a >= b;
	}

	private static boolean less(final int a, final int b) {
		return a < b;
	}

	private static boolean greater(final int a, final int b) {
		return a > b;
	}

	private static boolean nonNull(final Object object) {
		return object != null;
	}

	private static boolean isNull(final Object object) {
		return object == null;
	}

	private static boolean nonZero(final int value) {
		return value != 0;
	}

	private static boolean isZero(final int value) {
		return value == 0;
	}

	private static boolean nonNegative(final int value) {
		return value >= 0;
	}

	private static boolean positive(final int value) {
		return value > 0;
	}

	private static boolean differs(final int a, final int b) {
		return a != b;
	}

	/**
	 * Returns -1, 0 or 1; tick only tests for 1.
	 */
	private static int compareLong(final long a, final long b) {
		return (a < b) ? -1 : ((a == b) ? 0 : 1);
	}

	public static void clears() {
		Walker.consts = null;
	}

}
