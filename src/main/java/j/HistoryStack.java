/*
 * Keeps a capped queue of short text messages and shows them one at a time in a banner near the
 * bottom of the screen. Pushes go through canAppend, which drops repeats and folds a message that
 * shares its first eight characters with the shown or last queued entry into that entry. update
 * runs as a per-tick state machine: it slides the current text in from the right, holds it,
 * scrolls it off to the left, pauses, then takes the next queued entry. advance draws the box and
 * the text at the x position that update maintains. All state is static, so cinitclone must run
 * before use and again after clears.
 */
package j;

// Class: j/HistoryStack
public final class HistoryStack
{

	/**
	 * Pending messages, oldest first; entries are taken from the front and merged into or added at
	 * the back.
	 */
	private static SlotTable history;

	private static Drawable current;

	/**
	 * Phase of the banner, one of 0, 2, 3, 4 or 5 as listed above update; phase 5 with an empty
	 * queue means idle.
	 */
	private static int startIndex;

	/**
	 * Tick counter for the hold and pause phases, reset to 0 at each phase change.
	 */
	private static int state;

	/**
	 * X coordinate at which the current text is drawn.
	 */
	private static int count;

	/**
	 * Pixel width of the current text, so count + offset is its right end.
	 */
	private static int offset;

	/**
	 * Left edge the text slides to and scrolls past. advance moves it in frame mode, and pushes
	 * set it to 1 on a 128-pixel-wide screen.
	 */
	private static int outBuffer;

	/**
	 * Height of the banner box.
	 */
	private static int groupName;

	private static int[] constants;

	static
	{
		Static.regClass(108);
		cinitclone();
	}

	public static void cinitclone()
	{
		initConstants();
		history = new SlotTable();
		// Starting in phase 5 with an empty queue leaves the banner idle until the first push.
		startIndex = constants[0];
		outBuffer = constants[1];
		groupName = constants[2];
	}

	public static void advance(Painter painter)
	{
		int x = HistoryStack.outBuffer;
		int y = Screen.height - constants[3];
		int boxWidth = Screen.width;
		if (Screen.useFrame)
		{
			// Screens 450 or more pixels wide get a 130-pixel margin on both sides. Narrower ones
			// get an 80-pixel left margin and a box 170 pixels narrower than the screen.
			if (greaterEqual(Screen.width, constants[4]))
			{
				x = constants[5];
				boxWidth = Screen.width - constants[6];
			}
			else
			{
				x = constants[7];
				boxWidth = ((Screen.width - constants[8]) - constants[9]);
			}
			y = Screen.height - constants[10];
			// update stops the slide and ends the scroll against this edge, so the value it uses
			// is whatever the last draw set.
			HistoryStack.outBuffer = (x + constants[1]);
		}
		// Not drawn while a dialog with content is open
		if (used(HistoryStack.current) && (!used(Screen.dialog) || isNull(Screen.dialog.content)))
		{
			painter.fillRect(constants[11], constants[11], Screen.width, Screen.height);
			if (Screen.useFrame)
			{
				FrameRenderer.drawSprite(x, (y - constants[12]), (boxWidth + constants[9]), (HistoryStack.groupName + constants[13]), painter);
			}
			else
			{
				painter.drawBlock(constants[11]);
				painter.drawText((x - constants[1]), y, (boxWidth + constants[1]), HistoryStack.groupName);
			}
			painter.fillRect(x, y, boxWidth, HistoryStack.groupName);
			HistoryStack.current.font.drawString(painter, HistoryStack.current.path, HistoryStack.count, (y + constants[14]), constants[11]);
		}
	}

	// Phases: 0 slide in, 2 hold, 3 scroll, 4 pause, 5 take the next queued entry
	public static void update()
	{
		if (isZero(HistoryStack.startIndex))
		{
			// Moves a third of the remaining distance each tick, e.g. from count 240 toward edge
			// 2: 240, then 161, then 108. Once within 3 pixels it snaps to edge + 2 and switches
			// to the hold.
			if (less((HistoryStack.count += ((HistoryStack.outBuffer - HistoryStack.count) / constants[14])) - HistoryStack.outBuffer, constants[14]))
			{
				HistoryStack.count = (HistoryStack.outBuffer + constants[1]);
				HistoryStack.startIndex = constants[1];
				HistoryStack.state = constants[11];
			}
		}
		else if (create(HistoryStack.startIndex, constants[1]))
		{
			if (greater((HistoryStack.state += constants[15]), HistoryStack.current.duration))
			{
				HistoryStack.startIndex = constants[14];
				HistoryStack.state = constants[11];
			}
		}
		else if (create(HistoryStack.startIndex, constants[14]))
		{
			// Scrolls 2 pixels a tick while the text still runs past the right edge minus 20, then
			// 6 pixels a tick once its end is on screen.
			if (less((HistoryStack.count + HistoryStack.offset), (HistoryStack.outBuffer + Screen.width - constants[2])))
			{
				HistoryStack.count -= constants[16];
			}
			else
			{
				HistoryStack.count -= constants[1];
			}
			// The text is fully past the left edge, so the pause begins.
			if (less((HistoryStack.count + HistoryStack.offset), HistoryStack.outBuffer))
			{
				HistoryStack.startIndex = constants[12];
				HistoryStack.state = constants[11];
			}
		}
		else if (create(HistoryStack.startIndex, constants[12]))
		{
			if (greater((HistoryStack.state += constants[15]), constants[9]))
			{
				HistoryStack.startIndex = constants[0];
				HistoryStack.state = constants[11];
			}
		}
		else if (create(HistoryStack.startIndex, constants[0]))
		{
			if (greater(HistoryStack.history.size()))
			{
				Drawable vector = (Drawable)HistoryStack.history.firstElement();
				HistoryStack.history.removeElementAt(constants[11]);
				// A dequeued entry equal to the one just shown is dropped. Returning keeps phase
				// 5, so the next tick takes the following entry.
				if (used(HistoryStack.current) && vector.path.equals(HistoryStack.current.path))
				{
					return;
				}
				HistoryStack.current = vector;
				HistoryStack.offset = vector.font.stringWidth(HistoryStack.current.path);
				HistoryStack.state = constants[11];
				HistoryStack.startIndex = constants[11];
				// Starting at the screen width puts the text just off the right edge for the
				// slide-in.
				HistoryStack.count = Screen.width;
				return;
			}
			// With nothing left, clearing current stops advance from drawing.
			HistoryStack.current = null;
		}
	}

	public static void pushPath(String s)
	{
		if (!canAppend(s))
		{
			if (create(Screen.width, constants[17]))
			{
				HistoryStack.outBuffer = constants[15];
			}
			// Dropping the oldest entry when more than ten are queued caps the queue at eleven
			// entries.
			if (greater(HistoryStack.history.size(), constants[9]))
			{
				HistoryStack.history.removeElementAt(constants[11]);
			}
			HistoryStack.history.addElement(new Drawable(s));
		}
	}

	// True when s repeats, or was merged into, the shown or the last queued entry
	private static boolean canAppend(String s)
	{
		if (used(HistoryStack.current) && used(HistoryStack.current.path) && s.equals(HistoryStack.current.path))
		{
			return constants[15] != 0;
		}
		if (greater(HistoryStack.history.size()) && s.equals(((Drawable)HistoryStack.history.lastElement()).path))
		{
			return constants[15] != 0;
		}
		// Texts under eight characters are never merged.
		if (less(s.length(), constants[13]))
		{
			return constants[11] != 0;
		}
		// The shown entry is merged into only before it starts scrolling (phase below 3), and only
		// when the first eight characters match.
		if (used(HistoryStack.current) && used(HistoryStack.current.path) && less(HistoryStack.startIndex, constants[14]) && greaterEqual(HistoryStack.current.path.length(), constants[13]) && s.substring(constants[11], constants[13]).equals(HistoryStack.current.path.substring(constants[11], constants[13])))
		{
			// Example: the shown text is "Received 3 gold" and s is "Received 5 wood". The loop
			// stops at index 9 on the digit '5', so the shown text becomes "Received 3 gold, 5
			// wood".
			int i2 = constants[18];
			// Skip the shared part up to the first digit or difference
			while (less(i2, s.length()) && less(i2, HistoryStack.current.path.length()) && (!greaterEqual(s.charAt(i2), constants[19]) || greater(s.charAt(i2), constants[20])) && !NotEqual(s.charAt(i2), HistoryStack.current.path.charAt(i2)))
			{
				i2++;
			}
			String s2 = s.substring(i2, s.length());
			HistoryStack.current.path = (HistoryStack.current.path + ", " + s2);
			// Restarting the hold gives the merged text its full display time.
			HistoryStack.startIndex = constants[1];
			HistoryStack.state = constants[11];
			return constants[15] != 0;
		}
		String s1;
		// The last queued entry can be merged at any phase, and the phase is left unchanged.
		if (greater(HistoryStack.history.size()) && greaterEqual((s1 = ((Drawable)HistoryStack.history.lastElement()).path).length(), constants[13]) && s.substring(constants[11], constants[13]).equals(s1.substring(constants[11], constants[13])))
		{
			int i2 = constants[18];

			for (; (less(i2, s.length()) && less(i2, s1.length()) && (!greaterEqual(s.charAt(i2), constants[19]) || greater(s.charAt(i2), constants[20])) && !NotEqual(s.charAt(i2), s1.charAt(i2))); i2++)continue;
			String s3 = s.substring(i2, s.length());
			((Drawable)HistoryStack.history.lastElement()).path = s1 + ", " + s3;
			return constants[15] != 0;
		}
		return constants[11] != 0;
	}

	public static void pushSegment(String s, int i2, TaskBase bizelem)
	{
		if (!canAppend(s))
		{
			if (create(Screen.width, constants[17]))
			{
				HistoryStack.outBuffer = constants[15];
			}
			if (greater(HistoryStack.history.size(), constants[9]))
			{
				HistoryStack.history.removeElementAt(constants[11]);
			}
			// Same as pushPath, but the entry is built with the extra value and task.
			HistoryStack.history.addElement(new Drawable(s, bizelem, i2));
		}
	}

	public static boolean hasCurrentPath()
	{
		// True only when idle: phase 5 with nothing queued.
		if (create(HistoryStack.startIndex, constants[0]) && isZero(HistoryStack.history.size()))
		{
			return constants[15] != 0;
		}
		return constants[11] != 0;
	}

	private static void initConstants()
	{
		constants = new int[21];
		constants[0] = 5;
		constants[1] = 2;
		constants[2] = 20;
		constants[3] = 23;
		constants[4] = 450;
		constants[5] = 130;
		constants[6] = 260;
		constants[7] = 80;
		constants[8] = 160;
		constants[9] = 10;
		constants[10] = 60;
		constants[11] = 0;
		constants[12] = 4;
		constants[13] = 8;
		constants[14] = 3;
		constants[15] = 1;
		constants[16] = 6;
		constants[17] = 128;
		constants[18] = 7;
		constants[19] = 48;
		constants[20] = 57;
	}

	/**
	 * Plain equality test; the helpers below are likewise single comparisons or null checks.
	 */
	private static boolean create(int a1, int a2)
	{
		return (a1 == a2);
	}

	private static boolean greaterEqual(int i2, int i3)
	{
		return (i2 >= i3);
	}

	private static boolean less(int i2, int i3)
	{
		return (i2 < i3);
	}

	private static boolean greater(int i2, int i3)
	{
		return (i2 > i3);
	}

	private static boolean used(Object o)
	{
		return (o != null);
	}

	private static boolean isNull(Object o)
	{
		return (o == null);
	}

	private static boolean isZero(int i2)
	{
		return (i2 == 0);
	}

	private static boolean greater(int i2)
	{
		return (i2 > 0);
	}

	private static boolean NotEqual(int i2, int i3)
	{
		return (i2 != i3);
	}

	public static void clears()
	{
		// Both the queue and the value table are rebuilt only in cinitclone, so it must run again
		// before any other method.
		HistoryStack.history = null;
		HistoryStack.current = null;
		HistoryStack.startIndex = 0;
		HistoryStack.state = 0;
		HistoryStack.count = 0;
		HistoryStack.offset = 0;
		HistoryStack.outBuffer = 0;
		HistoryStack.groupName = 0;
		HistoryStack.constants = null;
	}

}
