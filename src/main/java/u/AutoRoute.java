/*
 * Draws a branching line effect in which walks join a root cell to each region cell. Each branch
 * is a cell list, and each cell's dist holds the index of its parent cell in that same list. build
 * filters the regions. link lays the walks into outBuffer and adds twigs. tick relinks on odd
 * frames and, in ordered mode, moves the root along the cache, while enqueue draws the segments
 * through a Painter. The static initializer must fill constants30 before any instance is made.
 */
package u;

public final class AutoRoute extends InstanceHolder {
	/**
	 * Two line colours: index 0 is used for every segment and index 1 for the offset lines on
	 * tagged segments; build overwrites index 1 with its side argument.
	 */
	private int[] slots;
	private CellList cache;
	/**
	 * Holds one list per region cell; dist in each cell is the index of its parent in the same
	 * list, or -1 when it has none.
	 */
	private CellList[] outBuffer;
	/**
	 * Root of the walks; it stays null when link saw an empty list, which makes tick queue the
	 * instance on pending.
	 */
	private Cell groupName;
	/**
	 * Time of the last root advance, in units of 10 ms.
	 */
	private long lastTick;
	private boolean active;
	private boolean paused;
	/**
	 * Counts the rebuilds done by tick; once it passes 3 the instance leaves instances, so the
	 * fifth rebuild is the last.
	 */
	private int count;
	private int index;
	private int drawn;
	/**
	 * Segment budget for one enqueue call in ordered mode; it grows by 7 each time it is used up,
	 * so successive calls show 7, 14, 21 segments.
	 */
	private int total;
	private static int[] constants30;

	static {
		Static.regClass(4);
		cinitclone();
	}

	/**
	 * active starts false, paused true and total 7.
	 */
	public AutoRoute() {
		int[] is = new int[constants30[0]];
		is[constants30[1]] = constants30[2];
		is[constants30[3]] = constants30[4];
		slots = is;
		cache = new CellList();
		lastTick = 0L;
		active = constants30[1] != 0;
		paused = constants30[3] != 0;
		count = constants30[1];
		index = constants30[1];
		drawn = constants30[1];
		total = constants30[5];
	}

	// Creates an effect from startNode through the cells of regions close to it and registers it.
	public static void build(CellList regions,
			Cell startNode, int side) {
		AutoRoute group;
		(group = new AutoRoute()).slots[constants30[3]] = side;
		// Drops non-null cells 100 or more rows or 50 or more columns from startNode: with a start
		// at (200,100), a cell at (290,140) stays and one at (200,160) is removed.
		for (int pos = constants30[1]; !AutoRoute.ge(pos, regions.size()); pos++) {
			Cell eleNode;
			if (AutoRoute.nonNull(eleNode = (Cell) regions.elementAt(pos))
					&& (!AutoRoute.lt(MathUtil.abs(eleNode.row - startNode.row), constants30[6])
							|| AutoRoute.ge(MathUtil.abs(eleNode.col - startNode.col), constants30[7]))) {
				// Stepping pos back keeps the element that slides into this slot from being
				// skipped.
				regions.removeElementAt(pos);
				pos--;
			}
		}

		// The third argument is 1 != 0, so cells are chained in list order.
		group.link(regions, startNode, constants30[3] != 0);
		InstanceHolder.instances.addElement(group);
	}

	// Builds one branch per cell, each leading from the previous target to the next one.
	private void link(CellList regions,
			Cell startNode, boolean purposeId) {
		if (AutoRoute.nonZero(regions.size())) {
			active = purposeId;
			if (AutoRoute.isZero(purposeId ? 1 : 0)) {
				// order the cells by row
				int size = regions.size();
				// Exchange sort into ascending row order: rows 5, 2, 3 become 2, 5, 3 after the
				// first pass and 2, 3, 5 after the second.
				for (int pos = constants30[1]; !AutoRoute.ge(pos, size - constants30[3]); pos++) {
					Cell dest1 = (Cell) regions.elementAt(pos);
					for (int pos2 = pos + constants30[3]; !AutoRoute.ge(pos2, size); pos2++) {
						Cell nextNode = (Cell) regions.elementAt(pos2);
						if (AutoRoute.gt(dest1.row, nextNode.row)) {
							regions.setElementAt(dest1, pos2);
							regions.setElementAt(nextNode, pos);
							dest1 = nextNode;
						}
					}
				}
			}

			cache = regions;
			groupName = startNode;
			outBuffer = new CellList[regions.size()];
			int target = constants30[1];
			for (; !AutoRoute.ge(target, outBuffer.length); target++) {
				outBuffer[target] = new CellList();
			}

			// The branch with index 0 starts with startNode, so its first walk cell links to it
			// with dist 0, while any other branch's first cell gets dist -1.
			startNode.dist = (byte) constants30[8];
			outBuffer[constants30[1]].addElement(startNode);
			// target -1 means no cell reached yet; in ordered mode target++ makes the first walk
			// start at startNode and each later walk at the previous cell.
			target = constants30[8];
			int done = constants30[1];
			mainLoop: while (true) {
				int angle;
				if (AutoRoute.ge(done, regions.size())) {
					// every branch ends in a copy of its cell and sprouts short side twigs
					for (int a1 = constants30[1]; !AutoRoute.ge(a1, outBuffer.length); a1++) {
						int size = outBuffer[a1].size();
						Cell regionNode;
						(regionNode = (Cell) regions.elementAt(a1)).dist = (byte) (outBuffer[a1].size() - constants30[3]);
						regionNode.tag = (short) constants30[8];
						Cell newNode;
						(newNode = new Cell(regionNode.row, regionNode.col, regionNode.dist)).tag = (short) constants30[8];
						outBuffer[a1].addElement(newNode);
						for (int a4 = constants30[3]; !AutoRoute.ge(a4, size); a4++) {
							Cell currNode = (Cell) outBuffer[a1].elementAt(a4);
							// size was read before appending, so twigs grow only from walk cells
							// after the first; each twig links back by dist a4 with tag 0, and its
							// length is 5 plus random(10).
							int twigs = MathUtil.random(constants30[0]);
							for (int k = constants30[1]; !AutoRoute.ge(k, twigs); k++) {
								angle = constants30[13] + MathUtil.random(constants30[13]);
								int speed;
								int rx = (speed = constants30[11] + MathUtil.random(constants30[10]))
										* MathUtil.cos(MathUtil.wrapAngle(angle)) >> constants30[10];
								// angle is reused here to hold the column offset.
								angle = -(speed * MathUtil.sin(MathUtil.wrapAngle(angle))) >> constants30[10];
								Cell newNode2;
								(newNode2 = new Cell(currNode.row + rx, currNode.col + angle, a4)).tag = (short) constants30[1];
								outBuffer[a1].addElement(newNode2);
							}
						}
					}
					return;
				}

				int fromX = startNode.row;
				int fromY = startNode.col;
				// In random mode from stays at startNode, so every branch fans out from the root.
				if (AutoRoute.nonZero(purposeId ? 1 : 0) && AutoRoute.ne(target, constants30[8])) {
					Cell prev;
					fromX = (prev = (Cell) regions.elementAt(target)).row;
					fromY = prev.col;
				}

				if (!AutoRoute.nonZero(purposeId ? 1 : 0)) {
					// pick a random cell that has not been reached yet
					int free = constants30[1];
					for (int temp = constants30[1]; !AutoRoute.ge(temp, regions.size()); temp++) {
						if (AutoRoute.eq(((Cell) regions.elementAt(temp)).tag, constants30[8])) {
							free++;
						}
					}
					int next;
					pick: {
						if (AutoRoute.nonZero(free)) {
							// Takes the pos-th free cell in list order: with tags -1, 0, -1, -1
							// and free 3, a pos of 1 matches index 2, which is then tagged 0.
							int pos = MathUtil.random(free);
							int seen = constants30[1];
							for (int temp = constants30[1]; !AutoRoute.ge(temp, regions.size()); temp++) {
								Cell runNode;
								if (AutoRoute.eq((runNode = (Cell) regions.elementAt(temp)).tag, constants30[8])) {
									if (AutoRoute.eq(pos, seen)) {
										runNode.tag = (short) constants30[1];
										next = temp;
										break pick;
									}
									seen++;
								}
							}
						}
						next = constants30[8];
					}
					target = next;
				} else {
					target++;
				}

				// Numbering continues from the branch's last index, so the first new cell links to
				// the last existing one, or gets -1 in an empty list.
				int countBound = outBuffer[target].size() - constants30[3];
				Cell outerNode;
				// The arguments are the row delta and the negated column delta, matching the walk
				// below, which adds cos to the row and the negated sin to the column.
				int startRx = MathUtil.atan2((outerNode = (Cell) regions.elementAt(target)).row - fromX,
						-(outerNode.col - fromY));
				// The step length is 10 plus random(15), fixed for the whole walk.
				int displace = MathUtil.random(constants30[9]) + constants30[10];
				int step = constants30[1];
				// walk towards the target in slightly jittered steps until it is close enough
				do {
					angle = constants30[1];
					if (AutoRoute.nonZero(step)) {
						// At step 0 the radius is zero, so the first cell sits at the origin;
						// later steps aim at startRx shifted by -5 plus random(10).
						angle = startRx - constants30[11] + MathUtil.random(constants30[10]);
					}
					angle = MathUtil.wrapAngle(angle);
					// The radius grows as displace * step from the origin, not from the previous
					// cell.
					int rx = displace * step * MathUtil.cos(angle) >> constants30[10];
					int ry = -(displace * step * MathUtil.sin(angle)) >> constants30[10];
					Cell tempNode = new Cell(fromX + rx, fromY + ry, countBound++);
					outBuffer[target].addElement(tempNode);
					// Stops at the first point within 20 of the target's distance: for a target
					// 100 away, the first point at least 80 out ends the walk.
					if (AutoRoute.ge(MathUtil.distance(fromX, fromY, fromX + rx, fromY + ry),
							MathUtil.distance(fromX, fromY, outerNode.row, outerNode.col) - constants30[12])) {
						done++;
						continue mainLoop;
					}
					step++;
				} while (true);
			}
		}
	}

	public final void tick() {
		if (AutoRoute.isNull(groupName)) {
			InstanceHolder.pending.addElement(this);
			return;
		}

		try {
			// rebuild on every other frame
			if (AutoRoute.eq(Scene.frame % constants30[0], constants30[3])) {
				// Resetting tag and dist to -1 makes link's random pick see every cell as free.
				groupName.dist = (byte) constants30[8];
				groupName.tag = (short) constants30[8];
				for (int i = constants30[1]; !AutoRoute.ge(i, cache.size()); i++) {
					Cell runNode;
					(runNode = (Cell) cache.elementAt(i)).tag = (short) constants30[8];
					runNode.dist = (byte) constants30[8];
				}

				// In ordered mode, with more than one cell left and more than 300 ms since the
				// last advance, the head cell becomes the root and leaves the cache.
				if (AutoRoute.nonZero(active ? 1 : 0)
						&& AutoRoute.nonZero(paused ? 1 : 0)
						&& AutoRoute.gt(cache.size(), constants30[3])
						&& AutoRoute.pos(AutoRoute.compare(System.currentTimeMillis() / 10L - lastTick, 30L))) {
					lastTick = System.currentTimeMillis() / 10L;
					groupName = (Cell) cache.elementAt(constants30[1]);
					cache.removeElementAt(constants30[1]);
				}

				link(cache, groupName, active);
				// count is tested before the increment, so the removal happens when count is 4.
				if (AutoRoute.gt(count, constants30[14])) {
					total = constants30[5];
					InstanceHolder.instances.removeElement(this);
				}
				count += constants30[3];
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void enqueue(Painter painter) {
		drawn = constants30[1];
		// index runs from 0 to 11 and wraps at 12.
		if (AutoRoute.ge(index += constants30[3], constants30[15])) {
			index = constants30[1];
		}

		if (AutoRoute.nonNull(outBuffer)) {
			for (int i = constants30[1]; !AutoRoute.ge(i, outBuffer.length); i++) {
				for (int i2 = constants30[1]; !AutoRoute.ge(i2, outBuffer[i].size()); i2++) {
					Cell poll;
					// Only cells whose dist is a valid index are drawn, as a segment to that
					// parent; roots with dist -1 are skipped.
					if (AutoRoute.nonNeg((poll = (Cell) outBuffer[i].elementAt(i2)).dist)
							&& AutoRoute.lt(poll.dist, outBuffer[i].size())) {
						Cell p = (Cell) outBuffer[i].elementAt(poll.dist);
						if (AutoRoute.nonZero(Scene.isVisible(poll.row, poll.col) ? 1 : 0)
								&& AutoRoute.nonZero(Scene.isVisible(p.row, p.col) ? 1 : 0)) {
							painter.setColor(slots[constants30[1]]);
							painter.drawLine(poll.row, poll.col, p.row, p.col);

							// Cells tagged -1, including each end copy, get a second line one row
							// lower; with active and paused set, a third line one row higher is
							// also drawn.
							if (AutoRoute.eq(poll.tag, constants30[8])) {
								painter.setColor(slots[constants30[3]]);
								painter.drawLine(poll.row - constants30[3], poll.col,
										p.row - constants30[3], p.col);
								if (AutoRoute.nonZero(active ? 1 : 0)
										&& AutoRoute.nonZero(paused ? 1 : 0)) {
									painter.drawLine(poll.row + constants30[3], poll.col,
											p.row + constants30[3], p.col);
								}
							}
						}

						// reveal the segments gradually, a few more on each call
						if (AutoRoute.nonZero(active ? 1 : 0)
								&& AutoRoute.nonZero(paused ? 1 : 0)) {
							// Each segment with a parent counts toward the budget even when it is
							// off screen; reaching total ends this call and raises the next call's
							// budget by 7.
							drawn += constants30[3];
							if (AutoRoute.ge(drawn, total)) {
								total += constants30[5];
								return;
							}
						}
					}
				}
			}
		}
	}

	public static void cinitclone() {
		initConstants();
	}

	/**
	 * Must run before the constructor or build, which both index this table.
	 */
	private static void initConstants() {
		constants30 = new int[16];
		constants30[0] = 2;
		constants30[1] = 0;
		constants30[2] = 0xFCFCFD;
		constants30[3] = 1;
		constants30[4] = 0xAAB7FC;
		constants30[5] = 7;
		constants30[6] = 100;
		constants30[7] = 50;
		constants30[8] = -1;
		constants30[9] = 15;
		constants30[10] = 10;
		constants30[11] = 5;
		constants30[12] = 20;
		constants30[13] = 180;
		constants30[14] = 3;
		constants30[15] = 12;
	}

	private static boolean eq(int a,
			int b) {
		return a == b;
	}

	private static boolean ge(int a,
			int b) {
		return a >= b;
	}

	private static boolean lt(int a,
			int b) {
		return a < b;
	}

	private static boolean gt(int a,
			int b) {
		return a > b;
	}

	private static boolean nonNull(Object a) {
		return a != null;
	}

	private static boolean isNull(Object a) {
		return a == null;
	}

	private static boolean nonZero(int a) {
		return a != 0;
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	private static boolean nonNeg(int a) {
		return a >= 0;
	}

	private static boolean pos(int a) {
		return a > 0;
	}

	private static boolean ne(int a,
			int b) {
		return a != b;
	}

	/**
	 * pos() on this result is true only when a > b.
	 */
	private static int compare(long a,
			long b) {
		return a < b ? -1 : a == b ? 0 : 1;
	}

	/**
	 * Any later use of the table throws NullPointerException until cinitclone runs again.
	 */
	public static void clears() {
		constants30 = null;
	}
}
