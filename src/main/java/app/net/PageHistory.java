package app.net;

public final class PageHistory {

	/**
	 * FIFO queue of pending Page messages: addHistory appends at the end, update takes from the
	 * front, and once the queue holds more than constants21[6] pages the oldest is dropped before
	 * a new one is added.
	 */
	private static SkillEffItem cachedItem;

	private static Page currentPage;

	/**
	 * Ticker state read by update: constants21[0] takes the next message, zero slides in, 2 holds,
	 * 3 scrolls out and 4 pauses; update uses the literal 3 and 4 through constants21[9] and
	 * constants21[13].
	 */
	private static int TaskBase;

	public static int index;

	/**
	 * Frame counter for the hold and pause states, reset to constants21[3] on every state change.
	 */
	private static int count;

	/**
	 * Resting x position that the slide-in eases toward; addHistory sets it to 1 when the screen
	 * width equals constants21[15].
	 */
	private static int groupName;

	/**
	 * Current x position of the message text, moved by update and read by paint.
	 */
	private static int offset;

	/**
	 * Pixel width of the current text, used to tell when the scrolled-out text has left the left
	 * edge.
	 */
	private static int outBuffer;

	private static void initConstants() {
		constants21 = new int[16];
		constants21[0] = (81 ^ 98) << 1 ^ (223 ^ 188);
		constants21[1] = 1 << 1;
		constants21[2] = 86 ^ 89;
		constants21[3] = (178 ^ 147) & ~(61 ^ 12);
		constants21[4] = -(57 ^ 63);
		constants21[5] = -((177 ^ 150) << (1 << 1) ^ (163 ^ 176) << 3);
		constants21[6] = (52 ^ 9 ^ (91 ^ 92) << 3) << 1;
		constants21[7] = 1 << 3;
		constants21[8] = (1 ^ 36 ^ 1 << (131 ^ 134)) << (1 << 1);
		constants21[9] = 3;
		constants21[10] = 1;
		constants21[11] = (117 ^ 36 ^ (84 ^ 65) << (1 << 1))
				<< (((94 ^ 65) << 1) ^ (98 ^ 89));
		constants21[12] = 3 << 1;
		constants21[13] = 1 << (1 << 1);
		constants21[14] = 60 ^ 51 ^ 1 << 3;
		constants21[15] = 1 << (48 ^ 55);
	}

	private static int constants21[];

	static {
		Static.regClass(155);
		// Also called directly, so the tables and queue can be rebuilt after clears has nulled
		// them.
		cinitclone();
	}

	public static void cinitclone() {
		initConstants();
		cachedItem = new SkillEffItem();
		TaskBase = constants21[0];
		groupName = constants21[1];
		index = constants21[2];
	}

	public static void paint(Painter painter) {
		int i = GameScreen.width;
		// With no current message nothing is drawn, so the bar is hidden between messages.
		if (isNotNull(currentPage)) {
			painter.drawFrame(constants21[3], constants21[3],
					GameScreen.width, GameScreen.height);
			if (isZero((GameScreen.compactMode ? 1 : 0))) {
				Drawable.drawText(constants21[4], constants21[5], i
						+ constants21[6], index
						+ constants21[7], painter);
				"".length();
			} else {
				painter.drawBorder(constants21[3]);
				painter.drawLine(constants21[3], constants21[3], i, index);
			}

			painter.drawFrame(constants21[3], constants21[3], i, index
					+ constants21[0]);
			// The text is drawn at x = offset, so every change update makes to offset becomes the
			// ticker motion.
			currentPage.font.drawItem(painter, currentPage.text,
					offset, constants21[0],
					constants21[3]);
		} else
			return;
	}

	// Steps the ticker: slide in, hold, scroll out, pause, then take the next queued message.
	public static void update() {
		// In compact mode the bar height index is forced on every step, and it is zeroed again
		// once the queue runs empty.
		if (isNonZero(GameScreen.compactMode
				? 1 : 0))
			index = constants21[8];
		// Slide-in eases by a third of the remaining gap each step, e.g. groupName 2 and offset
		// 302 give 302 + (-300/3) = 202, then 202 + (-200/3) = 136, until the gap is under 3 and
		// offset snaps to groupName + 2.
		if (isZero(TaskBase))
			if (isLess((offset += (groupName - offset)
					/ constants21[9])
					- groupName, constants21[9])) {
				offset = groupName + constants21[1];
				TaskBase = constants21[1];
				count = constants21[3];
			} else
				return;
		else if (isEqual(TaskBase,
				constants21[1])) {
			// Hold lasts until count passes the page's displayTime.
			if (isGreater(count += constants21[10],
					currentPage.displayTime)) {
				TaskBase = constants21[9];
				count = constants21[3];
			} else {
				return;
			}
		} else if (isEqual(TaskBase,
				constants21[9])) {
			// Scrolls 6 pixels a step while the text's right end is left of groupName + width -
			// constants21[11], and 2 pixels otherwise, until that end passes left of groupName.
			if (isLess(offset + outBuffer,
					groupName + GameScreen.width
							- constants21[11])) {
				offset -= constants21[12];
				" ".length();
				if (0 <= -1)
					return;
			} else {
				offset -= constants21[1];
			}
			if (isLess(offset + outBuffer,
					groupName)) {
				TaskBase = constants21[13];
				count = constants21[3];
			} else {
				return;
			}
		} else if (isEqual(TaskBase,
				constants21[13])) {
			if (isGreater(count += constants21[10],
					constants21[6])) {
				TaskBase = constants21[0];
				count = constants21[3];
			} else {
				return;
			}
		} else if (isEqual(TaskBase,
				constants21[0]))
			if (isPositive(cachedItem.size())) {
				Page page = (Page) cachedItem.firstElement();
				cachedItem.removeElementAt(constants21[3]);
				// A dequeued page whose text equals the one just shown is dropped, and the state
				// stays unchanged so the next step takes the following page.
				if (isNotNull(currentPage)
						&& isNonZero(page.text.equals(
								currentPage.text) ? 1 : 0))
					return;
				currentPage = page;
				outBuffer = page.font.stringWidth(
						currentPage.text);
				count = constants21[3];
				TaskBase = constants21[3];
				// Starting at the screen width puts the text just off the right edge, so the
				// slide-in enters from there.
				offset = GameScreen.width;
			} else {
				currentPage = null;
				if (isNonZero(GameScreen.compactMode
						? 1 : 0))
					index = constants21[3];
			}
	}

	// Queues a message; repeats are skipped and messages sharing the first eight characters are merged.
	public static void addHistory(String s, int i, FontRenderer font) {
		String s1 = s;
		int i1;
		// i1 becomes 1 when the message is absorbed (a duplicate or merged) and stays 0 when it
		// must be queued as a new page.
		if (isNotNull(currentPage)
				&& isNotNull(currentPage.text)
				&& isNonZero(s.equals(currentPage.text)
						? 1 : 0)) {
			i1 = constants21[10];
			"".length();
			if (" ".length() == 0)
				return;
		} else if (isPositive(cachedItem.size())
				&& isNonZero(s.equals(
						((Page) cachedItem.lastElement()).text) ? 1
						: 0)) {
			i1 = constants21[10];
			"".length();
			if ("   ".length() <= " ".length() << 1)
				return;
		} else if (isAtLeast(s.length(),
				constants21[7]))
			if (isNotNull(currentPage)
					&& isNotNull(currentPage.text)
					&& isLess(TaskBase,
							constants21[9])
					&& isAtLeast(currentPage.text.length(),
							constants21[7])
					&& isNonZero(s.substring(constants21[3],
							constants21[7]).equals(
							currentPage.text.substring(
									constants21[3],
									constants21[7])) ? 1 : 0)) {
				int i2 = constants21[14];
				"".length();
				if (" ".length() > " ".length() << (" ".length() << " ".length()))
					return;
				// Finds the first differing character from index constants21[14] onward, so only
				// the part after the shared prefix is appended.
				for (; isLess(i2, s1.length())
						&& isLess(i2, currentPage.text.length())
						&& !notEqualChars(s1.charAt(i2), currentPage
								.text.charAt(i2)); i2++);
				String s2 = s1.substring(i2, s1.length());
				currentPage.text = (new StringBuffer(
						String.valueOf(currentPage.text))).append(", ")
						.append(s2).toString();
				outBuffer = currentPage.font.stringWidth(
						currentPage.text);
				// Returning to hold with count reset keeps the lengthened text on screen for a
				// fresh displayTime.
				TaskBase = constants21[1];
				count = constants21[3];
				i1 = constants21[10];
				"".length();
				if (((0xc ^ 0x3f) & ~(0x1a ^ 0x29)) > "   ".length())
					return;
			} else {
				String s2;
				// Otherwise the same prefix merge is tried on the last queued page; its width
				// needs no update because it is measured when the page is dequeued.
				if (isPositive(cachedItem.size())
						&& isAtLeast(
								(s2 = ((Page) cachedItem.lastElement())
										.text).length(),
								constants21[7])
						&& isNonZero(s.substring(constants21[3],
								constants21[7]).equals(
								s2.substring(constants21[3],
										constants21[7])) ? 1 : 0)) {
					int i2 = constants21[14];
					"".length();
					if (-((0x59 ^ 0x50) << " ".length()
							& ~((0x1c ^ 0x21) << " ".length()) ^ (0xfa ^ 0xfd)) >= 0)
						return;
					for (; isLess(i2, s1.length()) && isLess(i2, s2.length())
							&& !notEqualChars(s1.charAt(i2), s2.charAt(i2)); i2++);
					String s3 = s1.substring(i2, s1.length());
					((Page) cachedItem.lastElement()).text = (new StringBuffer(
							String.valueOf(s2))).append(", ").append(s3).toString();
					"".length();
					i1 = constants21[10];
					"".length();
					if ((((0x97 ^ 0xbe) << " ".length() ^ (0xd 
							^ 0x22))
							& (0x49 ^ 0x26 ^ (0x1b ^ 0x6) << " ".length() ^ -" ".length())) == "   "
							.length())
						return;
				} else {
					i1 = constants21[3];
				}
			}
		else
			i1 = constants21[3];
		if (isZero(i1)) {
			if (isEqual(GameScreen.width,
					constants21[15]))
				groupName = constants21[10];
			if (isGreater(cachedItem.size(),
					constants21[6]))
				cachedItem.removeElementAt(constants21[3]);
			cachedItem.addElement(new Page(s, font, i));
		}
	}

	private static boolean isEqual(int i, int j) {
		return i == j;
	}

	private static boolean isAtLeast(int i, int j) {
		return i >= j;
	}

	private static boolean isLess(int i, int j) {
		return i < j;
	}

	private static boolean isGreater(int i, int j) {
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

	private static boolean notEqualChars(int c1, int c2) {
		return c1 != c2;
	}

	/**
	 * Nulls the queue and the constants table, so update and addHistory fail until cinitclone runs
	 * again; paint only returns early because currentPage is null.
	 */
	public static void clears() {
		cachedItem = null;
		currentPage = null;
		TaskBase = 0;
		count = 0;
		offset = 0;
		outBuffer = 0;
		groupName = 0;
		index = 0;
		constants21 = null;
	}

}
