/*
 * Runs a ticker that shows queued text messages one at a time in a bar, using five phases: slide
 * in, hold, scroll out, pause, then take the next message. addEntry fills a SlotTable queue, and
 * may merge a new message into the one on screen or the one last queued. update advances the
 * shared static phase, timer and text position. navigate paints the bar and the current message
 * from those same fields. cinitclone must run before any other method, because every step reads
 * the constants12 table and the queue that it creates.
 */
package app.codec5;

/**
 * Queues short text messages and scrolls them one after another across a bar
 * at the top of the screen.
 */
final public class PathNavigator {
	static {
		Static.regClass(155);
		cinitclone();
	}

	/**
	 * FIFO of PageEntry objects waiting to be shown; addEntry adds at the end and update removes
	 * from the front.
	 */
	private static SlotTable entries;

	/**
	 * Message now on screen; null means nothing is drawn and the next update tries the queue.
	 */
	private static PageEntry current;

	/**
	 * Phase of the cycle, compared against entries of constants12 in update.
	 */
	private static int state;

	/**
	 * Counts update calls within the hold and pause phases; each phase change resets it.
	 */
	private static int timer;

	/**
	 * Horizontal position of the text, moved by update and read by navigate.
	 */
	private static int textX;

	/**
	 * Pixel width of the current text from its font, used to tell when the text has fully left the
	 * bar.
	 */
	private static int textWidth;

	/**
	 * Left limit that the text slides in towards and scrolls out past.
	 */
	private static int margin;

	/**
	 * Vertical position of the bar; update changes it when Settings.flag is set.
	 */
	public static int SnowScene;

	/**
	 * Numeric table that all other methods read instead of literals; it is filled by
	 * initConstants.
	 */
	private static int[] constants12;

	/**
	 * Initializes the static state.
	 */
	static public void cinitclone() {
		// The table must be filled first, because the lines below read it.
		initConstants();
		PathNavigator.entries = new SlotTable();
		PathNavigator.state = PathNavigator.constants12[0];
		PathNavigator.margin = PathNavigator.constants12[1];
		PathNavigator.SnowScene = PathNavigator.constants12[2];
	}

	/**
	 * Paints nothing unless a message is current, so an empty queue leaves the bar blank.
	 */
	public static void navigate(final Painter painter) {
		final int x = Settings.baseX;
		if (isNotNull(PathNavigator.current)) {
			painter.drawSprite(PathNavigator.constants12[3],
					PathNavigator.constants12[3], Settings.baseX,
					Settings.baseY);
			// Settings.flag picks between drawing text beside the bar and clearing plus drawing a
			// line.
			if (isZero(Settings.flag ? 1 : 0)) {
				TextDrawer.drawText(PathNavigator.constants12[4],
						PathNavigator.constants12[5], x
								+ PathNavigator.constants12[6],
						PathNavigator.SnowScene + PathNavigator.constants12[7],
						painter);
				"".length();
				if ((((0xa8 ^ 0xad) << (" ".length() << (" ".length() << " ".length())) ^ (0x56 ^ 0x4b))
						& ((0xa2 ^ 0x99) << (" ".length() << " ".length()) ^ 56 + 102 - 74 + 77 ^ -" ".length()))
						!= ((0xbb ^ 0x8e ^ (0x18 ^ 0x17) << "   ".length())
						& (0xbb ^ 0x9c ^ (0x6d ^ 0x58) << " ".length() ^ -" ".length()))) {
					return;
				}
			} else {
				painter.clear(PathNavigator.constants12[3]);

				painter.drawLine(PathNavigator.constants12[3],
						PathNavigator.constants12[3], x, PathNavigator.SnowScene);
			}
			painter.drawSprite(PathNavigator.constants12[3],
					PathNavigator.constants12[3], x, PathNavigator.SnowScene
							+ PathNavigator.constants12[0]);
			// The message is drawn last so it sits on top of the bar graphics, at the x position
			// update last computed.
			PathNavigator.current.font.render(painter,
					PathNavigator.current.text, PathNavigator.textX,
					PathNavigator.constants12[0], PathNavigator.constants12[3]);
		}
	}

	/**
	 * Advances the ticker by one step; only the branch for the current state runs on each call.
	 */
	public static void update() {
		if (isNonZero(Settings.flag ? 1 : 0)) {
			PathNavigator.SnowScene = PathNavigator.constants12[8];
		}
		if (isZero(PathNavigator.state)) {
			// slide the text in towards the margin
			if (isLess(
					(PathNavigator.textX += (PathNavigator.margin - PathNavigator.textX)
							/ PathNavigator.constants12[9])
							- PathNavigator.margin,
					PathNavigator.constants12[9])) {
				PathNavigator.textX = PathNavigator.margin
						+ PathNavigator.constants12[1];
				PathNavigator.state = PathNavigator.constants12[1];
				PathNavigator.timer = PathNavigator.constants12[3];
				return;
			}
		} else if (isEqual(PathNavigator.state, PathNavigator.constants12[1])) {
			// hold the text for the entry's duration
			if (isGreater(PathNavigator.timer += PathNavigator.constants12[10],
					PathNavigator.current.duration)) {
				PathNavigator.state = PathNavigator.constants12[9];
				PathNavigator.timer = PathNavigator.constants12[3];
				return;
			}
		} else if (isEqual(PathNavigator.state, PathNavigator.constants12[9])) {
			// scroll the text out to the left
			if (isLess(
					PathNavigator.textX + PathNavigator.textWidth,
					PathNavigator.margin + Settings.baseX
							- PathNavigator.constants12[11])) {
				PathNavigator.textX -= PathNavigator.constants12[12];
				"".length();
				if (" ".length() < 0) {
					return;
				}
			} else {
				PathNavigator.textX -= PathNavigator.constants12[1];
			}
			// Once the whole text lies left of margin, the short pause begins.
			if (isLess(PathNavigator.textX + PathNavigator.textWidth,
					PathNavigator.margin)) {
				PathNavigator.state = PathNavigator.constants12[13];
				PathNavigator.timer = PathNavigator.constants12[3];
				return;
			}
		} else if (isEqual(PathNavigator.state, PathNavigator.constants12[13])) {
			// short pause before the next entry
			if (isGreater(PathNavigator.timer += PathNavigator.constants12[10],
					PathNavigator.constants12[6])) {
				PathNavigator.state = PathNavigator.constants12[0];
				PathNavigator.timer = PathNavigator.constants12[3];
				return;
			}
		} else if (isEqual(PathNavigator.state, PathNavigator.constants12[0])) {
			// take the next queued entry, skipping a repeat of the current one
			if (isPositive(PathNavigator.entries.size())) {
				// The head is removed before the duplicate check, so a repeated message is
				// discarded rather than retried.
				final PageEntry entry = (PageEntry) PathNavigator.entries
						.firstElement();
				PathNavigator.entries
						.removeElementAt(PathNavigator.constants12[3]);
				// Returning here leaves state unchanged, so the next call tries the following
				// entry.
				if (isNotNull(PathNavigator.current)
						&& isNonZero(entry.text.equals(PathNavigator.current.text) ? 1 : 0)) {
					return;
				}
				PathNavigator.current = entry;
				// Width is measured once per entry and reused by the scroll-out test.
				PathNavigator.textWidth = entry.font.getWidth(PathNavigator.current.text);
				PathNavigator.timer = PathNavigator.constants12[3];
				PathNavigator.state = PathNavigator.constants12[3];
				// Starting at Settings.baseX begins the slide-in from that edge.
				PathNavigator.textX = Settings.baseX;
				return;
			} else {
				// With an empty queue the message is cleared, and this state repeats on each call
				// until addEntry supplies one.
				PathNavigator.current = null;
				if (isNonZero(Settings.flag ? 1 : 0)) {
					PathNavigator.SnowScene = PathNavigator.constants12[3];
				}
			}
		}
	}

	/**
	 * Queues a message. A message equal to the shown or last queued one is
	 * dropped; one sharing its first 8 characters is appended to it instead.
	 */
	public static void addEntry(String s, final int setup,
			final Block block) {
		final String s2 = s;
		int n;
		// n records whether the message was handled here (non-zero) or must be queued as a new
		// entry (zero).
		if (isNotNull(PathNavigator.current) && isNotNull(PathNavigator.current.text)
				&& isNonZero(s.equals(PathNavigator.current.text) ? 1 : 0)) {
			n = PathNavigator.constants12[10];
			"".length();
			if (" ".length() == 0) {
				return;
			}
		} else if (isPositive(PathNavigator.entries.size())
				&& isNonZero(s.equals(
						((PageEntry) PathNavigator.entries.lastElement()).text) ? 1
						: 0)) {
			n = PathNavigator.constants12[10];
			"".length();
			if ("   ".length() <= " ".length() << " ".length()) {
				return;
			}
		} else if (isGreaterOrEqual(s.length(),
				PathNavigator.constants12[7])) {
			String s3;
			int n2;
			// A message merges into the shown one only while state is below constants12[9], the
			// scroll-out state, and both texts are long enough and share the
			// constants12[7]-character prefix.
			if (isNotNull(PathNavigator.current)
					&& isNotNull(PathNavigator.current.text)
					&& isLess(PathNavigator.state, PathNavigator.constants12[9])
					&& isGreaterOrEqual(PathNavigator.current.text.length(),
							PathNavigator.constants12[7])
					&& isNonZero(s.substring(PathNavigator.constants12[3],
							PathNavigator.constants12[7]).equals(
							PathNavigator.current.text.substring(PathNavigator.constants12[3],
									PathNavigator.constants12[7])) ? 1 : 0)) {
				n2 = PathNavigator.constants12[14];
				"".length();
				if (" ".length() > " ".length() << (" ".length() << " ".length())) {
					return;
				}
				// Walks on from constants12[14] while both texts agree, so n2 ends at the first
				// differing character or at the end of the shorter text.
				for (; isLess(n2, s2.length())
						&& isLess(n2, PathNavigator.current.text.length())
						&& !isNotEqual(s2.charAt(n2),
								PathNavigator.current.text.charAt(n2)); ++n2) {
				}
				// Only the part after the shared run is appended, after a comma, to the shown
				// text.
				s3 = s2.substring(n2, s2.length());
				PathNavigator.current.text = new StringBuffer(String
						.valueOf(PathNavigator.current.text)).append(", ").append(s3)
						.toString();
				// The text just grew, so its width is measured again for the scroll-out test.
				PathNavigator.textWidth = PathNavigator.current.font
						.getWidth(PathNavigator.current.text);
				// Outside the slide-in, the merged text returns to the hold phase with a reset
				// timer, so it stays on screen for a full duration.
				if (isNonZero(PathNavigator.state)) {
					PathNavigator.state = PathNavigator.constants12[1];
				}

				PathNavigator.timer = PathNavigator.constants12[3];

				n = PathNavigator.constants12[10];
				"".length();
				if (((0xc ^ 0x3f) & ~(0x1a ^ 0x29)) > "   ".length()) {
					return;
				}
			} else {
				// Otherwise the same prefix test is tried against the last queued entry, with s3
				// holding that entry's text.
				if (isPositive(PathNavigator.entries.size())
						&& isGreaterOrEqual(
								(s3 = ((PageEntry) PathNavigator.entries.lastElement())
										.text).length(),
								PathNavigator.constants12[7])
						&& isNonZero(s.substring(PathNavigator.constants12[3],
								PathNavigator.constants12[7]).equals(
								s3.substring(PathNavigator.constants12[3],
										PathNavigator.constants12[7])) ? 1 : 0)) {
					n2 = PathNavigator.constants12[14];
					"".length();
					if (-((0xac ^ 0xb3) << " ".length() & ~((0x22 ^ 0x3d) << " ".length()) ^ (0xa6 ^ 0xa3)) >= 0) {
						return;
					}
					for (; isLess(n2, s2.length())
							&& isLess(n2, s3.length())
							&& !isNotEqual(s2.charAt(n2), s3.charAt(n2)); ++n2) {
					}
					// Appends the differing tail to the queued entry in place; no new entry is
					// added.
					final String substring = s2.substring(n2, s2.length());
					((PageEntry) PathNavigator.entries.lastElement()).text = new StringBuffer(
							String.valueOf(s3)).append(", ").append(substring)
							.toString();

					"".length();
					n = PathNavigator.constants12[10];
					"".length();
					if ((((0x62 ^ 0x78) & ~(0xa6 ^ 0xbb)) ^ "   ".length()) == -" "
							.length()) {
						return;
					}
				} else {
					n = PathNavigator.constants12[3];
				}
			}
		} else {
			n = PathNavigator.constants12[3];
		}
		// Only unmerged, non-duplicate messages get here.
		if (isZero(n)) {
			// This screen width selects the narrower margin constants12[10].
			if (isEqual(Settings.baseX, PathNavigator.constants12[15])) {
				PathNavigator.margin = PathNavigator.constants12[10];
			}
			// Keeps the queue short by dropping the oldest waiting entry once the size passes
			// constants12[6].
			if (isGreater(PathNavigator.entries.size(),
					PathNavigator.constants12[6])) {
				PathNavigator.entries
						.removeElementAt(PathNavigator.constants12[3]);
			}
			PathNavigator.entries.addElement(new PageEntry(s, block, setup));
		}
	}

	/**
	 * Builds the sixteen-entry table that every other method indexes.
	 */
	private static void initConstants() {
		constants12 = new int[16];
		PathNavigator.constants12[0] = (0x51 ^ 0x62) << " ".length() ^ (0xdf ^ 0xbc);
		PathNavigator.constants12[1] = " ".length() << " ".length();
		PathNavigator.constants12[2] = 0x56 ^ 0x59;
		PathNavigator.constants12[3] = (0x85 ^ 0xa6) & ~(0xf2 ^ 0x81);
		PathNavigator.constants12[4] = -(0x80 ^ 0x86);
		PathNavigator.constants12[5] = -((0xb1 ^ 0x96) << (" ".length() << " ".length())
				^ (0xa3 ^ 0xb0) << "   ".length());
		PathNavigator.constants12[6] = (0x34 ^ 9 ^ (0x5b ^ 0x5c) << "   ".length())
				<< " ".length();
		PathNavigator.constants12[7] = " ".length() << "   ".length();
		PathNavigator.constants12[8] = (1 ^ 0x24 ^ " ".length() << (0x83 ^ 0x86))
				<< (" ".length() << " ".length());
		PathNavigator.constants12[9] = "   ".length();
		PathNavigator.constants12[10] = " ".length();
		PathNavigator.constants12[11] = (0x75 ^ 0x24 ^ (0x54 ^ 0x41) << (" ".length() << " ".length()))
				<< ((0x5e ^ 0x41) << " ".length() ^ (0x62 ^ 0x59));
		PathNavigator.constants12[12] = "   ".length() << " ".length();
		PathNavigator.constants12[13] = " ".length() << " ".length() << " "
				.length();
		PathNavigator.constants12[14] = 0x3c ^ 0x33 ^ " ".length() << "   ".length();
		PathNavigator.constants12[15] = " ".length() << (0x30 ^ 0x37);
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

	private static boolean isGreater(final int n, final int n2) {
		return n > n2;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isPositive(final int n) {
		return n > 0;
	}

	private static boolean isNotEqual(final int n, final int n2) {
		return n != n2;
	}

	/**
	 * Releases all static state; the queue and table become null, so cinitclone must run again
	 * before update, addEntry or navigate is called.
	 */
	public static void clears() {
		PathNavigator.entries = null;
		PathNavigator.current = null;
		PathNavigator.state = 0;
		PathNavigator.timer = 0;
		PathNavigator.textX = 0;
		PathNavigator.textWidth = 0;
		PathNavigator.margin = 0;
		PathNavigator.SnowScene = 0;
		PathNavigator.constants12 = null;
	}

}
