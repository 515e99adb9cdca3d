/*
 * Keeps a queue of short text messages and shows them one at a time in a strip near the bottom of
 * the screen. push and pushAt queue a message unless isEmpty rejects it as a repeat or merges it
 * into the shown or last queued message. advance runs the per-tick state machine that slides text
 * in, holds it, scrolls it out, pauses and then takes the next message. step draws the current
 * message at the position advance computed. All state is static and shared, so cinitclone must
 * have run before any other call.
 */
package app.net2;

public final class StringHistory
{
	/**
	 * Pending messages, oldest first; push and pushAt drop the head to keep at most 11 entries.
	 */
	private static SnowScene	scene;
	/**
	 * Message now on screen, or null when none is shown; step draws nothing while it is null.
	 */
	private static FlagTable	current;
	/**
	 * State of advance, one of the codes in the states comment; it starts at 5, so the first
	 * advance takes a queued message.
	 */
	private static int		groupName;
	/**
	 * Tick counter for the hold and pause states, reset to 0 on each state change.
	 */
	private static int		TaskBase;
	/**
	 * X position of the text's left edge; it starts at Screen.width when a message is taken.
	 */
	private static int		count;
	/**
	 * Pixel width of the current text, so count + offset is its right edge.
	 */
	private static int		offset;
	/**
	 * Left margin of the strip; it starts at 2, is set to 1 on a 128-wide screen, and step moves
	 * it inside the panel in panel mode.
	 */
	private static int		outBuffer;
	/**
	 * Strip height, 20.
	 */
	private static int		index;
	private static int[]	constants42;
	static
	{
		Static.regClass(108);
		cinitclone();
	}

	public static void cinitclone()
	{

		// init has to come first because the next lines read constants42.
		init();
		StringHistory.scene = new SnowScene();
		StringHistory.groupName = StringHistory.constants42[0];
		StringHistory.outBuffer = StringHistory.constants42[1];
		StringHistory.index = StringHistory.constants42[2];
	}

	public static void step(final Painter Painter)
	{
		// Defaults are a full-width strip 23 pixels above the bottom edge.
		int n = StringHistory.outBuffer;
		int n2 = Screen.height - StringHistory.constants42[3];
		int n3 = Screen.width;
		if (isTrue(Screen.panelMode ? 1 : 0))
		{
			// Panel mode narrows the strip: from a width of 450 up it starts at x 130 and is width
			// minus 260 wide, so a 640 screen gets a 380-wide strip.
			if (atLeast(Screen.width, StringHistory.constants42[4]))
			{
				n = StringHistory.constants42[5];
				n3 = Screen.width - StringHistory.constants42[6];
				"".length();
				if (" ".length() << (" ".length() << " ".length()) < " ".length() << (" ".length() << " ".length()))
				{
					return;
				}
			}
			else
			{
				n = StringHistory.constants42[7];
				n3 = Screen.width - StringHistory.constants42[8] - StringHistory.constants42[9];
			}
			// The margin is moved to the strip's x plus 2 so that advance scrolls the text inside
			// the panel.
			n2 = Screen.height - StringHistory.constants42[10];
			StringHistory.outBuffer = n + StringHistory.constants42[1];
		}
		// Draws only while a message is shown and no overlay content is present.
		if (nonNull(StringHistory.current) && (!nonNull(Screen.overlay) || isNull(Screen.overlay.content)))
		{
			Painter.draw(StringHistory.constants42[11], StringHistory.constants42[11], Screen.width, Screen.height);
			if (isTrue(Screen.panelMode ? 1 : 0))
			{
				// The frame sits 4 pixels above the strip and is 10 wider and 8 taller than it.
				OverlayFrame.renderOverlay(n, n2 - StringHistory.constants42[12], n3 + StringHistory.constants42[9], StringHistory.index + StringHistory.constants42[13], Painter);
				"".length();
				if (" ".length() > " ".length())
				{
					return;
				}
			}
			else
			{
				Painter.setColor(StringHistory.constants42[11]);
				Painter.move(n - StringHistory.constants42[1], n2, n3 + StringHistory.constants42[1], StringHistory.index);
			}
			Painter.draw(n, n2, n3, StringHistory.index);
			// Text is drawn at the scroll position count, 3 pixels below the strip's top.
			StringHistory.current.font.prune(Painter, StringHistory.current.text, StringHistory.count, n2 + StringHistory.constants42[14], StringHistory.constants42[11]);
		}
	}

	// states: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take the next queued message
	public static void advance()
	{
		if (isZero(StringHistory.groupName))
		{
			// Slide-in eases count toward the margin by a third of the gap each tick; with a width
			// of 240 and margin 2 it goes 240, 161, 108 and so on. Integer division makes the step
			// 0 once the gap is under 3, so this threshold is what ends the state.
			if (lessThan((StringHistory.count += (StringHistory.outBuffer - StringHistory.count) / StringHistory.constants42[14]) - StringHistory.outBuffer, StringHistory.constants42[14]))
			{
				StringHistory.count = StringHistory.outBuffer + StringHistory.constants42[1];
				StringHistory.groupName = StringHistory.constants42[1];
				StringHistory.TaskBase = StringHistory.constants42[11];
				return;
			}
		}
		else if (equal(StringHistory.groupName, StringHistory.constants42[1]))
		{
			// Hold lasts current.duration ticks.
			if (gt(StringHistory.TaskBase += StringHistory.constants42[15], StringHistory.current.duration))
			{
				StringHistory.groupName = StringHistory.constants42[14];
				StringHistory.TaskBase = StringHistory.constants42[11];
				return;
			}
		}
		else if (equal(StringHistory.groupName, StringHistory.constants42[14]))
		{
			// While the right edge is still past the visible end the text moves 2 pixels a tick;
			// once its end is visible it speeds up to 6.
			if (lessThan(StringHistory.count + StringHistory.offset, StringHistory.outBuffer + Screen.width - StringHistory.constants42[2]))
			{
				StringHistory.count -= StringHistory.constants42[16];
				"".length();
				if (" ".length() != " ".length())
				{
					return;
				}
			}
			else
			{
				StringHistory.count -= StringHistory.constants42[1];
			}
			// Once the right edge passes the left margin the text is gone, so the machine moves to
			// the pause state.
			if (lessThan(StringHistory.count + StringHistory.offset, StringHistory.outBuffer))
			{
				StringHistory.groupName = StringHistory.constants42[12];
				StringHistory.TaskBase = StringHistory.constants42[11];
				return;
			}
		}
		else if (equal(StringHistory.groupName, StringHistory.constants42[12]))
		{
			// The pause lasts 10 ticks.
			if (gt(StringHistory.TaskBase += StringHistory.constants42[15], StringHistory.constants42[9]))
			{
				StringHistory.groupName = StringHistory.constants42[0];
				StringHistory.TaskBase = StringHistory.constants42[11];
				return;
			}
		}
		else if (equal(StringHistory.groupName, StringHistory.constants42[0]))
		{
			if (positive(StringHistory.scene.size()))
			{
				final FlagTable next = (FlagTable) StringHistory.scene.firstElement();
				StringHistory.scene.removeElementAt(StringHistory.constants42[11]);
				// A message equal to the one just shown is dropped, and the state stays at 5, so
				// the next tick tries the following entry.
				if (nonNull(StringHistory.current) && isTrue(next.text.equals(StringHistory.current.text) ? 1 : 0))
				{
					return;
				}
				StringHistory.current = next;
				StringHistory.offset = next.font.stringWidth(StringHistory.current.text);
				StringHistory.TaskBase = StringHistory.constants42[11];
				StringHistory.groupName = StringHistory.constants42[11];
				StringHistory.count = Screen.width;
				return;
			}
			// An empty queue clears current; this stops step from drawing and lets isEmptyHistory
			// report true.
			StringHistory.current = null;
		}
	}

	public static void push(final String s)
	{
		if (isZero(isEmpty(s) ? 1 : 0))
		{
			if (equal(Screen.width, StringHistory.constants42[17]))
			{
				StringHistory.outBuffer = StringHistory.constants42[15];
			}
			// When the queue already holds 11 entries, the oldest is dropped before adding, so the
			// size stays at 11.
			if (gt(StringHistory.scene.size(), StringHistory.constants42[9]))
			{
				StringHistory.scene.removeElementAt(StringHistory.constants42[11]);
			}
			StringHistory.scene.addElement(new FlagTable(s));
		}
	}

	// true when s repeats the shown or last queued message, or was appended to one sharing its first characters
	private static boolean isEmpty(final String s)
	{
		// True means the message was handled here and must not be queued.
		if (nonNull(StringHistory.current) && nonNull(StringHistory.current.text) && isTrue(s.equals(StringHistory.current.text) ? 1 : 0))
		{
			return StringHistory.constants42[15] != 0;
		}
		if (positive(StringHistory.scene.size()) && isTrue(s.equals(((FlagTable) StringHistory.scene.lastElement()).text) ? 1 : 0))
		{
			return StringHistory.constants42[15] != 0;
		}
		// Texts shorter than 8 characters are never merged.
		if (lessThan(s.length(), StringHistory.constants42[13]))
		{
			return StringHistory.constants42[11] != 0;
		}
		// Merging into the shown message happens only before scroll-out (states 0 and 2) and only
		// when the first 8 characters match.
		if (nonNull(StringHistory.current) && nonNull(StringHistory.current.text) && lessThan(StringHistory.groupName, StringHistory.constants42[14]) && atLeast(StringHistory.current.text.length(), StringHistory.constants42[13]) && isTrue(s.substring(StringHistory.constants42[11], StringHistory.constants42[13]).equals(StringHistory.current.text.substring(StringHistory.constants42[11], StringHistory.constants42[13])) ? 1 : 0))
		{
			int i = StringHistory.constants42[18];
			"".length();
			if (-" ".length() >= 0)
			{
				return StringHistory.constants42[11] != 0;
			}
			// skip the common prefix up to the first digit or differing character
			for (; lessThan(i, s.length()) && lessThan(i, StringHistory.current.text.length()) && (!atLeast(s.charAt(i), StringHistory.constants42[19]) || gt(s.charAt(i), StringHistory.constants42[20])) && !notEqual(s.charAt(i), StringHistory.current.text.charAt(i)); i++)
			{
			}
			// Example: with "Picked up apple" shown and "Picked up 2 nuts" arriving, i stops at 10
			// on the digit, and the shown text becomes "Picked up apple, 2 nuts".
			final String s1 = s.substring(i, s.length());
			StringHistory.current.text = new StringBuffer(String.valueOf(StringHistory.current.text)).append(", ").append(s1).toString();
			StringHistory.offset = StringHistory.current.font.stringWidth(StringHistory.current.text);
			// Goes back to hold with the timer reset so the longer text is shown in full, even mid
			// slide-in, with count left where it is.
			StringHistory.groupName = StringHistory.constants42[1];
			StringHistory.TaskBase = StringHistory.constants42[11];
			return StringHistory.constants42[15] != 0;
		}
		String s1;
		// Same merge, applied to the last queued message; no state changes because it is not shown
		// yet.
		if (positive(StringHistory.scene.size()) && atLeast((s1 = ((FlagTable) StringHistory.scene.lastElement()).text).length(), StringHistory.constants42[13]) && isTrue(s.substring(StringHistory.constants42[11], StringHistory.constants42[13]).equals(s1.substring(StringHistory.constants42[11], StringHistory.constants42[13])) ? 1 : 0))
		{
			int i = StringHistory.constants42[18];
			"".length();
			if (-"   ".length() > 0)
			{
				return StringHistory.constants42[11] != 0;
			}
			for (; lessThan(i, s.length()) && lessThan(i, s1.length()) && (!atLeast(s.charAt(i), StringHistory.constants42[19]) || gt(s.charAt(i), StringHistory.constants42[20])) && !notEqual(s.charAt(i), s1.charAt(i)); i++)
			{
			}
			final String s2 = s.substring(i, s.length());
			((FlagTable) StringHistory.scene.lastElement()).text = new StringBuffer(String.valueOf(s1)).append(", ").append(s2).toString();
			"".length();
			return StringHistory.constants42[15] != 0;
		}
		return StringHistory.constants42[11] != 0;
	}

	/**
	 * Same as push, but the message is built with the given asset and number.
	 */
	public static void pushAt(final String s, final int n, final AssetBase AssetBase)
	{
		if (isZero(isEmpty(s) ? 1 : 0))
		{
			if (equal(Screen.width, StringHistory.constants42[17]))
			{
				StringHistory.outBuffer = StringHistory.constants42[15];
			}
			if (gt(StringHistory.scene.size(), StringHistory.constants42[9]))
			{
				StringHistory.scene.removeElementAt(StringHistory.constants42[11]);
			}
			StringHistory.scene.addElement(new FlagTable(s, AssetBase, n));
		}
	}

	public static boolean isEmptyHistory()
	{
		// True only when the machine is waiting to take a message and nothing is queued.
		if (equal(StringHistory.groupName, StringHistory.constants42[0]) && isZero(StringHistory.scene.size()))
		{
			return StringHistory.constants42[15] != 0;
		}
		return StringHistory.constants42[11] != 0;
	}

	private static void init()
	{
		(StringHistory.constants42 = new int[0x1A091A6E ^ 0x1A091A7B])[0] = 5;
		StringHistory.constants42[1] = " ".length() << " ".length();
		StringHistory.constants42[2] = 20;
		StringHistory.constants42[3] = 23;
		StringHistory.constants42[4] = 450;
		StringHistory.constants42[5] = 130;
		StringHistory.constants42[6] = 260;
		StringHistory.constants42[7] = 80;
		StringHistory.constants42[8] = 160;
		StringHistory.constants42[9] = 10;
		StringHistory.constants42[10] = 60;
		StringHistory.constants42[11] = 0;
		StringHistory.constants42[12] = " ".length() << (" ".length() << " ".length());
		StringHistory.constants42[13] = " ".length() << "   ".length();
		StringHistory.constants42[14] = "   ".length();
		StringHistory.constants42[15] = " ".length();
		StringHistory.constants42[16] = "   ".length() << " ".length();
		StringHistory.constants42[17] = 128;
		StringHistory.constants42[18] = 7;
		// Entries 19 and 20 are the character codes of '0' and '9' used by the digit test in
		// isEmpty.
		StringHistory.constants42[19] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
		StringHistory.constants42[20] = 57;
	}

	private static boolean equal(final int n, final int n2)
	{
		return n == n2;
	}

	private static boolean atLeast(final int n, final int n2)
	{
		return n >= n2;
	}

	private static boolean lessThan(final int n, final int n2)
	{
		return n < n2;
	}

	private static boolean gt(final int n, final int n2)
	{
		return n > n2;
	}

	private static boolean nonNull(final Object o)
	{
		return o != null;
	}

	private static boolean isNull(final Object o)
	{
		return o == null;
	}

	private static boolean isTrue(final int n)
	{
		return n != 0;
	}

	private static boolean isZero(final int n)
	{
		return n == 0;
	}

	private static boolean positive(final int n)
	{
		return n > 0;
	}

	private static boolean notEqual(final int n, final int n2)
	{
		return n != n2;
	}

	public static void clears()
	{
		// After this, scene and constants42 are null, so every other method throws a
		// NullPointerException until cinitclone runs again.
		StringHistory.current = null;
		StringHistory.scene = null;
		StringHistory.groupName = 0;
		StringHistory.TaskBase = 0;
		StringHistory.count = 0;
		StringHistory.offset = 0;
		StringHistory.outBuffer = 0;
		StringHistory.index = 0;
		StringHistory.constants42 = null;
	}
}
