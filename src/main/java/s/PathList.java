/*
 * Runs a single-line message ticker kept entirely in static state. push and pushItem queue
 * messages, update moves a state machine on by one tick, and draw paints the current message
 * inside a clipped band. matches folds new text into the shown or last queued message when it
 * repeats it or shares its leading prefix, so that text is not queued. The queue is bounded and
 * drops its oldest entry when it is full. cinitclone must run before the other methods, and again
 * after clears, because clears nulls both the queue and the constant table.
 */
package s;

public final class PathList {
	/**
	 * FIFO of pending Drawable messages: push methods append at the end and update removes from
	 * the front.
	 */
	private static VectorList stack;
	/**
	 * Message being shown; null when the queue ran dry or after clears, which stops draw from
	 * painting.
	 */
	private static Drawable current;
	private static int slot;
	/**
	 * Tick counter for the two timed waits in update; reset to constants42[11] on every state
	 * change.
	 */
	private static int cursor;
	/**
	 * Current x of the text, eased toward offsetX while sliding in and decreased while scrolling
	 * out.
	 */
	private static int count;
	/**
	 * Pixel width of the current text, measured again whenever its name changes so the scroll-out
	 * end test stays correct.
	 */
	private static int offset;
	/**
	 * Left x where the slide-in stops; draw moves it when frames are used, and a push on a screen
	 * of width constants42[17] resets it.
	 */
	private static int offsetX;
	/**
	 * Band height, used as the height of both the background fill and the text clip.
	 */
	private static int groupName;
	/**
	 * Lookup table filled by initConstants and read by index everywhere else; null after clears.
	 */
	private static int[] constants42;

	static {
		// The class registers with Static and then builds its initial state, so the ticker works
		// as soon as the class loads.
		Static.regClass(108);
		cinitclone();
	}

	public static void cinitclone() {
		// initConstants has to run first, because every assignment after it reads constants42.
		initConstants();
		stack = new VectorList();
		PathList.slot = constants42[0];
		PathList.offsetX = constants42[1];
		PathList.groupName = constants42[2];
	}

	/**
	 * Paints only when a message is current and no popup with content is open; the local y serves
	 * as the band width and height as the band top.
	 */
	public static void draw(final Painter g) {
		int width = PathList.offsetX;
		int height = ScreenInfo.height - constants42[3];
		int y = ScreenInfo.width;
		if (isTrue(ScreenInfo.useFrames ? 1 : 0)) {
			if (geInt(ScreenInfo.width, constants42[4])) {
				width = constants42[5];
				y = ScreenInfo.width - constants42[6];
				"".length();
				if (" ".length() << (" ".length() << " ".length()) < " ".length() << (" ".length() << " ".length())) {
					return;
				}
			} else {
				width = constants42[7];
				y = ScreenInfo.width - constants42[8] - constants42[9];
			}
			height = ScreenInfo.height - constants42[10];
			// Writing offsetX here makes the slide-in target follow whichever frame layout this
			// draw chose.
			PathList.offsetX = width + constants42[1];
		}
		if (nonNull(PathList.current)
				&& (!nonNull(ScreenInfo.popup) || isNull(ScreenInfo.popup.content))) {
			// The clip is widened to the full screen so the box or fill is not cut by an earlier
			// clip, then narrowed to the band so text outside it is hidden.
			g.setClip(constants42[11], constants42[11], ScreenInfo.width, ScreenInfo.height);
			if (isTrue(ScreenInfo.useFrames ? 1 : 0)) {
				BoxRenderer.drawBox(width, height - constants42[12], y + constants42[9],
						PathList.groupName + constants42[13], g);
				"".length();
				if (" ".length() > " ".length()) {
					return;
				}
			} else {
				g.setColor(constants42[11]);
				g.fillRect(width - constants42[1], height, y + constants42[1], PathList.groupName);
			}
			g.setClip(width, height, y, PathList.groupName);

			// Text is drawn at x = count, so only update moves it.
			PathList.current.font.drawString(g, PathList.current.name, PathList.count, height + constants42[14],
					constants42[11]);
		}
	}

	// Ticker states: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take the next queued message
	public static void update() {
		if (isZero(PathList.slot)) {
			// Truncating integer division makes the step zero once the gap drops below the
			// divisor, so this snap is what ends the slide. With a divisor of 3, a gap of 10 goes
			// to 7, 5, 4, 3, then 2, and then it snaps.
			if (ltInt((PathList.count += (PathList.offsetX - PathList.count) / constants42[14]) - PathList.offsetX,
					constants42[14])) {
				PathList.count = PathList.offsetX + constants42[1];
				PathList.slot = constants42[1];
				PathList.cursor = constants42[11];
				return;
			}
		} else if (eqInt(PathList.slot, constants42[1])) {
			// The hold runs until cursor passes the message's own duration, so each Drawable sets
			// how long it stays.
			if (gtInt(PathList.cursor += constants42[15], PathList.current.duration)) {
				PathList.slot = constants42[14];
				PathList.cursor = constants42[11];
				return;
			}
		} else if (eqInt(PathList.slot, constants42[14])) {
			// Once the text's right edge (count + offset) is inside the band's right margin, it
			// moves by the larger step constants42[16]; before that it moves by constants42[1].
			if (ltInt(PathList.count + PathList.offset, PathList.offsetX + ScreenInfo.width - constants42[2])) {
				PathList.count -= constants42[16];
				"".length();
				if (((0xAD ^ 0xB8) << " ".length() & ~((0x50 ^ 0x45) << " ".length())) != ((0x46 ^ 0x67) << " "
						.length() & ~((0x97 ^ 0xB6) << " ".length()))) {
					return;
				}
			} else {
				PathList.count -= constants42[1];
			}
			// When the right edge passes offsetX, the whole text has left the band.
			if (ltInt(PathList.count + PathList.offset, PathList.offsetX)) {
				PathList.slot = constants42[12];
				PathList.cursor = constants42[11];
				return;
			}
		} else if (eqInt(PathList.slot, constants42[12])) {
			// The pause is a fixed constants42[9] ticks, not a per-message duration.
			if (gtInt(PathList.cursor += constants42[15], constants42[9])) {
				PathList.slot = constants42[0];
				PathList.cursor = constants42[11];
				return;
			}
		} else if (eqInt(PathList.slot, constants42[0])) {
			if (isPositive(PathList.stack.size())) {
				final Drawable item = (Drawable) PathList.stack.firstElement();
				PathList.stack.removeElementAt(constants42[11]);
				// A dequeued copy of the message just shown is dropped and the state is kept, so
				// the next tick takes the following entry instead.
				if (nonNull(PathList.current) && isTrue(item.name.equals(PathList.current.name) ? 1 : 0)) {
					return;
				}
				PathList.current = item;
				PathList.offset = item.font.stringWidth(PathList.current.name);
				PathList.cursor = constants42[11];
				PathList.slot = constants42[11];
				// Starting at the screen width puts the text at the right edge before it slides
				// in.
				PathList.count = ScreenInfo.width;
				return;
			} else {
				// With the queue empty, clearing current stops draw and makes hasStack true while
				// the state stays here.
				PathList.current = null;
			}
		}
	}

	public static void push(final String name) {
		if (isZero(matches(name) ? 1 : 0)) {
			if (eqInt(ScreenInfo.width, constants42[17])) {
				PathList.offsetX = constants42[15];
			}
			// Removal happens only when the size exceeds constants42[9], so the queue holds at
			// most constants42[9] + 1 entries.
			if (gtInt(PathList.stack.size(), constants42[9])) {
				PathList.stack.removeElementAt(constants42[11]);
			}
			PathList.stack.addElement(new Drawable(name));
		}
	}

	// True when the text repeats a shown or queued message, or was merged into one with the same 8-character prefix
	private static boolean matches(final String strNew) {
		if (nonNull(PathList.current) && nonNull(PathList.current.name)
				&& isTrue(strNew.equals(PathList.current.name) ? 1 : 0)) {
			return constants42[15] != 0;
		}
		if (isPositive(PathList.stack.size())
				&& isTrue(strNew.equals(((Drawable) PathList.stack.lastElement()).name) ? 1 : 0)) {
			return constants42[15] != 0;
		}
		// Shorter text can only match exactly, and this check also keeps the prefix substring
		// below inside strNew.
		if (ltInt(strNew.length(), constants42[13])) {
			return constants42[11] != 0;
		}
		// Merging into the shown message only happens before the scroll-out state. Merging during
		// hold restarts the hold timer, and merging during slide-in lets the slide finish first,
		// so the longer text is shown for a full hold.
		if (nonNull(PathList.current) && nonNull(PathList.current.name)
				&& ltInt(PathList.slot, constants42[14])
				&& geInt(PathList.current.name.length(), constants42[13]) && isTrue(strNew.substring(constants42[11],
						constants42[13]).equals(PathList.current.name.substring(constants42[11], constants42[13])) ? 1 : 0)) {
			int i = constants42[18];
			"".length();
			if (-(0x97 ^ 0x92) >= 0) {
				return ((0x67 ^ 0x54) & ~(0x67 ^ 0x54) & 1) != 0;
			}
			// The scan starts at constants42[18] and stops at either string's end, at a character
			// that differs, or at a character within constants42[19]..constants42[20]. The rest of
			// the new text is then appended after ", ". If the scan ends at the last letter,
			// "Found key A" plus "Found key B" becomes "Found key A, B".
			while (ltInt(i, strNew.length()) && ltInt(i, PathList.current.name.length())
					&& (!geInt(strNew.charAt(i), constants42[19]) || gtInt(strNew.charAt(i), constants42[20]))
					&& !neInt(strNew.charAt(i), PathList.current.name.charAt(i))) {
				++i;
			}
			final String str = strNew.substring(i, strNew.length());
			PathList.current.name = new StringBuffer(String.valueOf(PathList.current.name)).append(", ").append(str)
					.toString();
			// Remeasured because the scroll-out tests add offset to count.
			PathList.offset = PathList.current.font.stringWidth(PathList.current.name);
			if (!isZero(PathList.slot)) {
				PathList.slot = constants42[1];
				PathList.cursor = constants42[11];
			}
			return constants42[15] != 0;
		}
		String name;
		// Otherwise the last queued message is tried, with the same length and prefix rules but no
		// state check.
		if (!isPositive(PathList.stack.size())
				|| !geInt((name = ((Drawable) PathList.stack.lastElement()).name).length(), constants42[13])
				|| !isTrue(strNew.substring(constants42[11], constants42[13]).equals(
						name.substring(constants42[11], constants42[13])) ? 1 : 0)) {
			return constants42[11] != 0;
		}
		int j = constants42[18];
		"".length();
		if (-"   ".length() > 0) {
			return ((163 + 102 - 181 + 81 ^ (0xEF ^ 0xBA) << " ".length()) << (" ".length() << " ".length())
					& ((0xCD ^ 0x92 ^ (0x18 ^ 0x1D) << (" ".length() << (" ".length() << " ".length())))
							<< (" ".length() << " ".length()) ^ -" ".length())
					& 1) != 0;
		}
		// Same scan as above, and no width is measured here because update measures each message
		// when it dequeues it.
		while (ltInt(j, strNew.length()) && ltInt(j, name.length())
				&& (!geInt(strNew.charAt(j), constants42[19]) || gtInt(strNew.charAt(j), constants42[20]))
				&& !neInt(strNew.charAt(j), name.charAt(j))) {
			++j;
		}
		final String str2 = strNew.substring(j, strNew.length());
		((Drawable) PathList.stack.lastElement()).name = new StringBuffer(String.valueOf(name)).append(", ")
				.append(str2).toString();
		"".length();
		return constants42[15] != 0;
	}

	/**
	 * Same queueing rules as push, but the Drawable also carries a Picture and an x position.
	 */
	public static void pushItem(final String name, final int xPos, final Picture g) {
		if (isZero(matches(name) ? 1 : 0)) {
			if (eqInt(ScreenInfo.width, constants42[17])) {
				PathList.offsetX = constants42[15];
			}
			if (gtInt(PathList.stack.size(), constants42[9])) {
				PathList.stack.removeElementAt(constants42[11]);
			}
			PathList.stack.addElement(new Drawable(name, g, xPos));
		}
	}

	/**
	 * True only when update is in the dequeue state with nothing queued, which means the ticker is
	 * idle.
	 */
	public static boolean hasStack() {
		return eqInt(PathList.slot, constants42[0]) && isZero(PathList.stack.size())
				? constants42[15] != 0
				: constants42[11] != 0;
	}

	/**
	 * Fills all 21 entries that the other methods index, so it must run before any read of
	 * constants42.
	 */
	private static void initConstants() {
		(constants42 = new int[21])[0] = (0xBF ^ 0xA6) << (" ".length() << " ".length()) ^ (0x30 ^ 0x51);
		PathList.constants42[1] = " ".length() << " ".length();
		PathList.constants42[2] = (0x97 ^ 0x8A ^ "   ".length() << "   ".length()) << (" ".length() << " ".length());
		PathList.constants42[3] = 0 + 84 - 67 + 158 ^ (0x73 ^ 0x64) << "   ".length();
		PathList.constants42[4] = 140 + 84 - 61 + 62 << " ".length();
		PathList.constants42[5] = (0xDB ^ 0x9A) << " ".length();
		PathList.constants42[6] = (0x41 ^ 0) << (" ".length() << " ".length());
		PathList.constants42[7] = (3 ^ 6) << (" ".length() << (" ".length() << " ".length()));
		PathList.constants42[8] = (0x1A ^ 0x1F) << (0xBE ^ 0xBB);
		PathList.constants42[9] = (0x4E ^ 0x71 ^ (0x27 ^ 0x3A) << " ".length()) << " ".length();
		PathList.constants42[10] = (0xC4 ^ 0xAB ^ "   ".length() << (0xC7 ^ 0xC2)) << (" ".length() << " ".length());
		PathList.constants42[11] = ((0x41 ^ 0x4A) << " ".length() ^ (0x72 ^ 0x77)) << " ".length()
				& (((0x58 ^ 0x6B) << " ".length() ^ (0xE8 ^ 0x9D)) << " ".length() ^ -" ".length());
		PathList.constants42[12] = " ".length() << (" ".length() << " ".length());
		PathList.constants42[13] = " ".length() << "   ".length();
		PathList.constants42[14] = "   ".length();
		PathList.constants42[15] = " ".length();
		PathList.constants42[16] = "   ".length() << " ".length();
		PathList.constants42[17] = " ".length() << ((0xB2 ^ 0x95) << " ".length() ^ (0xF0 ^ 0xB9));
		PathList.constants42[18] = 0x44 ^ 0x43;
		PathList.constants42[19] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		PathList.constants42[20] = 0x53 ^ 0x6A;
	}

	/**
	 * Comparison helpers wrap plain operators; isTrue receives booleans that callers turned into 1
	 * or 0.
	 */
	private static boolean eqInt(final int n, final int n2) {
		return n == n2;
	}

	private static boolean geInt(final int n, final int n2) {
		return n >= n2;
	}

	private static boolean ltInt(final int n, final int n2) {
		return n < n2;
	}

	private static boolean gtInt(final int n, final int n2) {
		return n > n2;
	}

	private static boolean nonNull(final Object obj) {
		return obj != null;
	}

	private static boolean isNull(final Object obj) {
		return obj == null;
	}

	private static boolean isTrue(final int n) {
		return n != 0;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isPositive(final int n) {
		return n > 0;
	}

	private static boolean neInt(final int n, final int n2) {
		return n != n2;
	}

	/**
	 * After this, any push, update or draw throws NullPointerException on stack or constants42
	 * until cinitclone runs again.
	 */
	public static void clears() {
		PathList.stack = null;
		PathList.current = null;
		PathList.slot = 0;
		PathList.cursor = 0;
		PathList.count = 0;
		PathList.offset = 0;
		PathList.offsetX = 0;
		PathList.groupName = 0;
		PathList.constants42 = null;
	}


}
