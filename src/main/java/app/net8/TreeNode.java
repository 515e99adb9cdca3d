/*
 * Builds and animates speech bubbles tied to a SnowScene owner. parse splits text on newlines,
 * create wraps one part into rows and registers the bubble, unlink follows the owner and removes
 * the bubble when it is replaced or timed out, and draw paints the box, marker and rows. For text
 * with several parts, the static root holds the current bubble, and a TimedEvent calls update to
 * swap in the next part with the remaining lifetime. The static block fills the constants table
 * before any instance exists.
 */
package app.net8;

/**
 * Text bubble shown above a scene owner. A message with several lines is shown
 * one part at a time, the next part being brought up by a timed event.
 */
public final class TreeNode
    extends InstanceHolder
    implements FrameListener
{
	/**
	 * Bubble width in pixels, 100 by default; create narrows it to 64 for text under 10 characters
	 * and forces 128 when the screen is 128 wide.
	 */
	private int items = constants[0];
	/**
	 * Remaining lifetime, counted down by one per unlink; reaching zero removes the bubble.
	 */
	private int parent;
	/**
	 * Vertical slide offset, starting at 7 and decreasing to 1, so the bubble rises into place.
	 */
	private int rise;
	private String[] panelEventSvr;
	private int kind;
	private int weight;
	private int headOffset;
	private SnowScene owner;
	private int rows;
	private String[] groupType;
	public TimedEvent elem;
	public static TreeNode root;
	// values used by the drawing and timing code, filled by initConstants()
	private static int[] constants;

	static
	{
		Static.regClass(101);
		cinitclone();
	}

	public static void parse(String data, SnowScene owner)
	{
		String[] parts;
		// A single part gets a plain bubble with no timed event and leaves root untouched.
		if (isEqual((parts = TextUtil.split(data, "\n", constants[1])).length, constants[2]))
		{
			create(parts[constants[1]], constants[3], owner);
		}
		else
		{
			(root = create(parts[constants[1]], constants[3], owner)).rows = constants[1];
			root.groupType = parts;
			// The event id 8000 is the value update checks for.
			root.elem = new TimedEvent(Scheduler.instance, root, constants[4], null);
		}
	}

	public static TreeNode create(String name, int card, SnowScene panel)
	{
		TreeNode node = new TreeNode();
		if (isLessThan(name.length(), constants[5]))
		{
			node.items = constants[6];
		}
		if (isEqual(Display.screenWidth, constants[7]))
		{
			node.items = constants[7];
		}
		// Wraps the text to the width minus 10, e.g. 90 pixels at the default width.
		node.panelEventSvr = Fonts.regular.snapSnow(name, node.items - constants[5]);
		node.parent = card;
		node.owner = panel;
		node.kind = panel.x;
		node.weight = panel.y;
		// Replacing the owner's bubble makes any earlier bubble remove itself on its next unlink.
		panel.bubble = node;
		node.rise = constants[8];
		InstanceHolder.instances.addElement(node);
		return node;
	}

	public final void unlink()
	{
		if (isNotNull(this.owner))
		{
			this.kind = this.owner.x;
			this.weight = this.owner.y;
			// The bubble is anchored 10 pixels above the owner's height.
			this.headOffset = this.owner.height + constants[5];
		}
		if (isPositive(this.parent))
		{
			this.parent -= constants[2];
		}
		if (isGreater(this.rise, constants[2]))
		{
			this.rise -= constants[2];
		}
		// removed once the owner shows another bubble, loses its bubble, or the time is over
		if (isNotNull(this.owner) && isNotNull(this.owner.bubble) && !isSame(this.owner.bubble, this) || isNotNull(this.owner) && !isNotNull(this.owner.bubble) || isZero(this.parent))
		{
			InstanceHolder.active.removeElement(this);
			InstanceHolder.instances.removeElement(this);
		}
	}

	public final void draw(Drawable g)
	{
		int centerX = this.kind;
		int baseY = this.weight;
		g.setColor(constants[9]);
		// The box top sits lines*12 plus 25 above the owner's head, shifted down by rise; e.g. 2
		// rows at width 100 give a fill 102 wide and 37 high, starting 51 left of centre.
		g.fillTile(centerX - this.items / constants[10] - constants[2], baseY - this.headOffset - constants[11] + this.rise - this.panelEventSvr.length * constants[12] - constants[5], this.items + constants[10], (this.panelEventSvr.length + constants[2]) * constants[12] + constants[2], constants[12], constants[12]);
		g.setColor(constants[1]);
		// The outline is one pixel narrower and shorter than the fill and is drawn over it in
		// colour 0.
		g.drawTile(centerX - this.items / constants[10] - constants[2], baseY - this.headOffset - constants[11] + this.rise - this.panelEventSvr.length * constants[12] - constants[5], this.items + constants[2], (this.panelEventSvr.length + constants[2]) * constants[12], constants[12], constants[12]);
		TextRenderer.drawText(g, constants[13], centerX - constants[14], baseY - this.headOffset - constants[11] + this.rise + constants[10], constants[1], constants[15]);
		for (int n = constants[1]; !isAtLeast(n, this.panelEventSvr.length); n++)
		{
			// Row n is placed n*12 below a start that lies lines*12+4 above the bubble's base
			// line.
			Fonts.regular.drawRow(g, this.panelEventSvr[n], centerX, baseY - this.headOffset - constants[11] + this.rise + n * constants[12] - this.panelEventSvr.length * constants[12] - constants[16], constants[10]);
		}
	}

	public final void update(int v, Object event)
	{
		// Works on the static root, not on this, because the event keeps the first bubble as its
		// listener while root moves on to later parts.
		if (isEqual(v, constants[4]))
		{
			int next = root.rows;
			next++;
			// Past the last part, the owner's bubble is cleared, so the current bubble removes
			// itself on its next unlink, and the chain ends.
			if (isAtLeast(next, root.groupType.length))
			{
				root.owner.bubble = null;
				root = null;
				return;
			}
			TreeNode node;
			(node = create(root.groupType[next], root.parent, root.owner)).rows = next;
			node.groupType = root.groupType;
			node.elem = root.elem;
			root = node;
		}
	}

	public static void cinitclone()
	{
		initConstants();
	}

	private static void initConstants()
	{
		constants = new int[17];
		constants[0] = 100;
		constants[1] = 0;
		constants[2] = 1;
		constants[3] = 1000;
		constants[4] = 8000;
		constants[5] = 10;
		constants[6] = 64;
		constants[7] = 128;
		constants[8] = 7;
		constants[9] = 16777215;
		constants[10] = 2;
		constants[11] = 15;
		constants[12] = 12;
		constants[13] = 941;
		constants[14] = 3;
		constants[15] = 17;
		constants[16] = 4;
	}

	/**
	 * This helper and those below return true exactly when their comparison holds.
	 */
	private static boolean isEqual(int n, int n2)
	{
		if (n == n2)
		{
			return " ".length() != 0;
		}
		return "".length() != 0;
	}

	private static boolean isAtLeast(int n, int n2)
	{
		if (n >= n2)
		{
			return " ".length() != 0;
		}
		return "".length() != 0;
	}

	private static boolean isLessThan(int n, int n2)
	{
		if (n < n2)
		{
			return " ".length() != 0;
		}
		return "".length() != 0;
	}

	private static boolean isGreater(int n, int n2)
	{
		if (n > n2)
		{
			return " ".length() != 0;
		}
		return "".length() != 0;
	}

	private static boolean isNotNull(Object object)
	{
		if (object != null)
		{
			return " ".length() != 0;
		}
		return "".length() != 0;
	}

	private static boolean isSame(Object object, Object object2)
	{
		if (object == object2)
		{
			return " ".length() != 0;
		}
		return "".length() != 0;
	}

	private static boolean isZero(int n)
	{
		if (n == 0)
		{
			return " ".length() != 0;
		}
		return "".length() != 0;
	}

	private static boolean isPositive(int n)
	{
		if (n > 0)
		{
			return " ".length() != 0;
		}
		return "".length() != 0;
	}

	public static void clears()
	{
		TreeNode.root = null;
		// After this, cinitclone must run again before any bubble is created, since every method
		// here reads constants.
		constants = null;
	}
}
