/*
 * Keeps a queue of short text messages and shows them one at a time as a ticker in a bar along the
 * top of the screen. push drops or merges incoming messages and queues the rest; forward, run once
 * per tick, moves the shown entry through a phase machine and pulls the next queued entry; back
 * paints the current entry at its x position. All state is static and shared by these three, and
 * cinitclone must run before them, including after clears has nulled the queue and constants.
 */
package w;

public final class PageHistory
{

	/**
	 * Pixel width of the current title in its own font, used to tell when it has scrolled fully
	 * off the left edge.
	 */
	private static int outBuffer;

	/**
	 * The entry being shown; null when the queue has run dry.
	 */
	private static PageEntry instances;

	private static EntryQueue entries;

	/**
	 * Ticks spent so far in the hold or pause phase.
	 */
	private static int count;

	/**
	 * X where text settles after sliding in: 2, or 1 once a message is queued on a 128-pixel-wide
	 * screen.
	 */
	private static int groupName;
	/**
	 * Bar height in pixels: 15 by default, 20 while futuristic mode is active, 0 in futuristic
	 * mode once nothing is left to show.
	 */
	public static int snowImage;
	/**
	 * X of the title's left edge.
	 */
	private static int offset;
	/**
	 * Phase: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 fetch next.
	 */
	private static int taskBase;

	private static int[] constants7;

	static {
		Static.regClass(155);
		cinitclone();
	}

	public static void cinitclone() {
		initConstants();
		entries = new EntryQueue();
		// Starting in phase 5 makes the first forward call pull from the queue.
		taskBase = constants7[0];
		groupName = constants7[1];
		snowImage = constants7[2];
	}

	public static void back(GameGraphics g) {
		int i = Screen.width;
		if (isNotNull(instances)) {
			g.setClip(constants7[3], constants7[3], Screen.width,
					Screen.height);
			// The plain style draws a background through Painter over an area 10 pixels wider and
			// 8 taller than the bar; the futuristic style fills the bar with color 0.
			if (isZero(Screen.futuristic ? 1 : 0)) {
				Painter.showAt(constants7[4], constants7[5], i + constants7[6],
						snowImage + constants7[7], g);
			} else {
				g.setColor(constants7[3]);
				g.fillRect(constants7[3], constants7[3], i, snowImage);
			}
			// The clip reaches 5 pixels below the bar, matching the text's y of 5.
			g.setClip(constants7[3], constants7[3], i, snowImage
							+ constants7[0]);
			instances.font.drawString(g, instances.title, offset,
					constants7[0], constants7[3]);
		}
	}

	// Steps the ticker: slide in, hold, scroll out, pause, then take the next queued entry.
	public static void forward() {
		if (isNonZero(Screen.futuristic ? 1 : 0)) {
			snowImage = constants7[8];
		}
		if (isZero(taskBase)) {
			// Eases in by a third of the gap each tick; with groupName 2 and width 176 the x goes
			// 176, 118, 80, 54, 37 and onward, and the gap check ends it because integer division
			// stops moving once the gap is under 3.
			if (intLess(
					(offset += (groupName - offset) / constants7[9])
								- groupName, constants7[9])) {
				offset = groupName + constants7[1];
				taskBase = constants7[1];
				count = constants7[3];
				return;
			}
		} else if (intEquals(taskBase, constants7[1])) {
			if (intGreater(count += constants7[10], instances.duration)) {
				taskBase = constants7[9];
				count = constants7[3];
				return;
			}
		} else if (intEquals(taskBase, constants7[9])) {
			// Scrolls 2 pixels a tick while the title's right end is still within 160 pixels of
			// the right edge, then 6 pixels a tick.
			if (intLess(offset + outBuffer,
					groupName + Screen.width - constants7[11])) {
				offset -= constants7[12];
			} else {
				offset -= constants7[1];
			}
			if (intLess(offset + outBuffer, groupName)) {
				taskBase = constants7[13];
				count = constants7[3];
				return;
			}
		} else if (intEquals(taskBase, constants7[13])) {
			if (intGreater(count += constants7[10], constants7[6])) {
				taskBase = constants7[0];
				count = constants7[3];
				return;
			}
		} else if (intEquals(taskBase, constants7[0])) {
			if (isPositive(entries.size())) {
				PageEntry entry = (PageEntry) entries.firstElement();
				entries.removeElementAt(constants7[3]);
				// A dequeued entry equal to the current one is dropped and the phase stays 5, so
				// the next tick tries the following entry.
				if (isNotNull(instances)
						&& isNonZero(entry.title.equals(
								instances.title) ? 1 : 0)) {
					return;
				} else {
					instances = entry;
					outBuffer = entry.font.stringWidth(instances.title);
					count = constants7[3];
					taskBase = constants7[3];
					offset = Screen.width;
				}
				return;
			}
			// Queue empty: the ticker goes idle and back draws nothing.
			instances = null;
			if (isNonZero(Screen.futuristic ? 1 : 0)) {
				snowImage = constants7[3];
			}
		}
	}

	// Skips repeated messages and merges ones sharing their first eight characters.
	public static void push(String title, int i, GameFont font) {
		String s = title;
		boolean flag = false;
		if (isNotNull(instances)
				&& isNotNull(instances.title)
				&& isNonZero(title.equals(instances.title) ? 1 : 0)) {
			flag = constants7[10] != 0;
		} else if (isPositive(entries.size())
				&& isNonZero(title.equals(
								((PageEntry) entries.lastElement())
										.title) ? 1
								: 0)) {
			flag = constants7[10] != 0;
		} else if (intGreaterOrEqual(title.length(), constants7[7])) {
			// Merging into the shown entry is allowed only while it slides in or holds, and resets
			// it to hold so the longer text gets a full hold time.
			if (isNotNull(instances)
					&& isNotNull(instances.title)
					&& intLess(taskBase, constants7[9])
					&& intGreaterOrEqual(instances.title.length(),
							constants7[7])
					&& isNonZero(title.substring(constants7[3], constants7[7]).equals(
									instances.title
											.substring(constants7[3],
													constants7[7])) ? 1 : 0)) {
				int i1;
				// Finds where the new title diverges: with "You got apple" shown and "You got
				// pear" pushed, i1 stops at 8 and the title becomes "You got apple, pear".
				for (i1 = constants7[14]; intLess(i1, s.length())
						&& intLess(i1, instances.title.length())
						&& !intNotEqual(s.charAt(i1), instances.title.charAt(i1)); i1++);
				String s3 = s.substring(i1, s.length());
				instances.title = String.valueOf(instances.title)
						+ ", " + s3;
				outBuffer = instances.font.stringWidth(instances.title);
				offset = groupName + constants7[1];
				taskBase = constants7[1];
				count = constants7[3];
				flag = constants7[10] != 0;
			} else {
				String s2;
				if (isPositive(entries.size())
						&& intGreaterOrEqual((s2 = ((PageEntry) entries.lastElement()).title)
								.length(), constants7[7])
						&& isNonZero(title.substring(
										constants7[3],
										constants7[7])
										.equals(s2.substring(
												constants7[3],
												constants7[7]))
										? 1
										: 0)) {
					int j1;
					for (j1 = constants7[14]; intLess(j1, s.length())
							&& intLess(j1, s2.length())
							&& !intNotEqual(s.charAt(j1), s2.charAt(j1)); j1++);
					String s4 = s.substring(j1, s.length());
					((PageEntry) entries.lastElement()).title = s2 + ", " + s4;
					flag = constants7[10] != 0;
				} else {
					flag = constants7[3] != 0;
				}
			}
		} else {
			flag = constants7[3] != 0;
		}
		if (isZero(flag ? 1 : 0)) {
			if (intEquals(Screen.width, constants7[15])) {
				groupName = constants7[10];
			}
			// Dropping the oldest before adding keeps the queue at no more than 11 entries.
			if (intGreater(entries.size(), constants7[6])) {
				entries.removeElementAt(constants7[3]);
			}
			entries.addElement(new PageEntry(title, font, i));
		}
	}

	private static void initConstants() {
		constants7 = new int[16];
		constants7[0] = 5;
		constants7[1] = 2;
		constants7[2] = 15;
		constants7[3] = 0;
		constants7[4] = -6;
		constants7[5] = -744;
		constants7[6] = 10;
		constants7[7] = 8;
		constants7[8] = 20;
		constants7[9] = 3;
		constants7[10] = 1;
		constants7[11] = 160;
		constants7[12] = 6;
		constants7[13] = 4;
		constants7[14] = 7;
		constants7[15] = 128;
	}

	private static boolean intEquals(int i, int j) {
		return i == j;
	}

	private static boolean intGreaterOrEqual(int i, int j) {
		return i >= j;
	}

	private static boolean intLess(int i, int j) {
		return i < j;
	}

	private static boolean intGreater(int i, int j) {
		return i > j;
	}

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

	private static boolean intNotEqual(int i, int j) {
		return i != j;
	}

	/**
	 * Leaves the queue and constants null, so forward and push fail until cinitclone runs again.
	 */
	public static void clears() {
		entries = null;
		instances = null;
		taskBase = 0;
		count = 0;
		offset = 0;
		outBuffer = 0;
		groupName = 0;
		snowImage = 0;
		constants7 = null;
	}

}
