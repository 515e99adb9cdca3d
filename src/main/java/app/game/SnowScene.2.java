/*
 * A snow effect with two modes, chosen by the constructor and stored in outBuffer. Mode 1 is one
 * flake that climbs from its start point, then homes in on a TaskContext. Mode 2 is a group of
 * flakes, each swaying sideways between walls 20 either side of a center x. update advances the
 * positions and calls World.effects.removeElement(this) when the effect is done; render draws
 * every position with one of two sprites, switching on Engine.frameCount. The static block fills
 * constants, which both constructors and both methods read, so clears must not run while instances
 * are still alive.
 */
package app.game;

public final class SnowScene
{
	private int	left;
	private int	right;
	/**
	 * Center x for mode 2's sway walls.
	 */
	private int	SlotTable;
	/**
	 * In mode 1, the y at which climbing stops and homing starts.
	 */
	private int	top;
	/**
	 * Mode 1 phase: 1 while climbing, 2 while homing.
	 */
	private int	state;
	/**
	 * Mode 1 countdown; it is reset to 100 during every climbing update and decremented once per
	 * homing update.
	 */
	private int	offset;
	private int	outBuffer;

	private TaskContext	groupName;

	private int[]	slots;
	private int[]	count;
	private int[]	weights;

	private static int[] constants;

	static
	{
		Static.regClass(48);

		cinitclone();
	}

	/**
	 * Mode 1: starts one flake at (x, y) with target as its destination.
	 */
	public SnowScene(int x, int y, TaskContext target)
	{
		left = x;
		right = y;
		SlotTable = x;
		// The climb height is Util.random(40) plus 20, taken away from y.
		top = y - (Util.random(constants[0]) + constants[1]);
		state = constants[2];
		outBuffer = constants[2];
		groupName = target;
	}

	/**
	 * Mode 2: five flakes (constants[4]) start 10 above y.
	 */
	public SnowScene(int x, int y)
	{
		state = constants[2];
		outBuffer = constants[3];
		SlotTable = x;
		top = y;
		slots = new int[constants[4]];
		count = new int[constants[4]];
		weights = new int[constants[4]];
		offset = constants[5];

		int index = constants[6];
		"".length();
		if ((" ".length() & ~" ".length()) != 0)
		{
			throw null;
		}
		while (!isGreaterOrEqual(index, slots.length))
		{
			slots[index] = Util.randomRange(x - constants[1], x + constants[1]);
			count[index] = y - constants[7];
			int direction;
			// Even-indexed flakes start moving right (+1) and odd ones left (-1), so flakes 0, 2
			// and 4 drift opposite to 1 and 3.
			if (isZero(index % constants[3]))
			{
				direction = constants[2];
				"".length();
				if (null != null)
				{
					throw null;
				}
			}
			else
			{
				direction = constants[8];
			}
			weights[index] = direction;
			++index;
		}
	}

	public final void update()
	{
		// mode 1: a single flake that rises and then flies to its target
		if (isEqual(outBuffer, constants[2]))
		{
			// With no target there is nowhere to fly, so the effect is removed at once.
			if (isNull(groupName))
			{
				World.effects.removeElement(this);
				"".length();
				return;
			}
			if (isEqual(state, constants[2]))
			{
				if (isGreater(right, top))
				{
					this.right -= constants[3];
					// x shifts by 1 minus frameCount % 3, which is +1, 0 or -1, giving a wobble
					// while y drops by 2 each update.
					this.left += constants[2] - Engine.frameCount % constants[9];
					"".length();
					if ("   ".length() == " ".length() << " ".length())
					{
						return;
					}
				}
				else
				{
					state = constants[3];
				}
				offset = constants[10];
				return;
			}
			this.offset -= constants[2];
			// The flake closes 1/10 of the gap only when it is at least 50 away on both axes, and
			// 1/4 otherwise. Because of integer division, a gap of 3 in the 1/4 branch moves it 0,
			// so the offset timeout still ends the flight.
			if (isGreaterOrEqual(Util.abs(groupName.x - left), constants[11]) && isGreaterOrEqual(Util.abs(groupName.y - right), constants[11]))
			{
				this.left += (groupName.x - left) / constants[7];
				this.right += (groupName.y - right) / constants[7];
				"".length();
				if ((" ".length() & (" ".length() ^ -" ".length())) == " ".length())
				{
					return;
				}
			}
			else
			{
				this.left += (groupName.x - left) / constants[12];
				this.right += (groupName.y - right) / constants[12];
			}
			// After 100 homing updates the flake snaps to the target's mid height. At offset -6,
			// on the sixth snapped update, it is removed.
			if (isNegative(offset))
			{
				left = groupName.x;
				right = groupName.y - groupName.height / constants[3];
				if (isLess(offset, constants[13]))
				{
					World.effects.removeElement(this);
					"".length();
					return;
				}
			}
			else if (isLess(Util.abs(groupName.x - left), constants[7]) && isLess(Util.abs(groupName.y - right), constants[7]))
			{
				World.effects.removeElement(this);
				"".length();
				return;
			}
		}
		// mode 2: a group of flakes drifting sideways while falling
		else if (isEqual(outBuffer, constants[3]))
		{
			int index = constants[6];
			"".length();
			if (-(0x9e ^ 0x95 ^ (0x51 ^ 0x56) << " ".length()) >= 0)
			{
				return;
			}
			// Each update, count drops by frameCount % 5, which is 0 to 4.
			while (!isGreaterOrEqual(index, slots.length))
			{
				count[index] -= Engine.frameCount % constants[4];
				if (isEqual(weights[index], constants[8]))
				{
					slots[index]--;
					"".length();
					if (-" ".length() != -" ".length())
					{
						return;
					}
				}
				else
				{
					slots[index]++;
				}
				// Touching either wall (center ±20) flips the direction.
				if (!isGreater(slots[index], SlotTable - constants[1]) || isGreaterOrEqual(slots[index], SlotTable + constants[1]))
				{
					weights[index] = -weights[index];
				}
				// The effect is removed as soon as any flake's count goes below zero.
				if (isNegative(count[index]))
				{
					World.effects.removeElement(this);
					"".length();
				}
				index++;
			}
			return;
		}
	}

	public final void render(Painter painter)
	{
		if (!isEqual(outBuffer, constants[2]))
		{
			int index = constants[6];
			"".length();
			if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length()))
			{
				return;
			}
			while (!isGreaterOrEqual(index, slots.length))
			{
				// frameCount % 5 values 3 and 4 use sprite constants[14], and 0 to 2 use
				// constants[15].
				if (isGreater(Engine.frameCount % constants[4], constants[3]))
				{
					Sprites.draw(painter, constants[14], slots[index], count[index], constants[6], constants[9]);
					"".length();
					if (((0x17 ^ 0x36) << " ".length() & ~((0x33 ^ 0x12) << " ".length())) <= -" ".length())
					{
						return;
					}
				}
				else
				{
					Sprites.draw(painter, constants[15], slots[index], count[index], constants[6], constants[9]);
				}
				index++;
			}
			return;
		}
		if (isGreater(Engine.frameCount % constants[4], constants[3]))
		{
			Sprites.draw(painter, constants[14], left, right, constants[6], constants[9]);
			"".length();
			if (" ".length() << (" ".length() << " ".length()) == "   ".length())
			{
				return;
			}
		}
		else
		{
			Sprites.draw(painter, constants[15], left, right, constants[6], constants[9]);
			"".length();
			if (null != null)
			{
				return;
			}
		}
	}

	public static void cinitclone()
	{
		initConstants();
	}

	private static void initConstants()
	{
		constants = new int[16];

		constants[0] = 40;
		constants[1] = 20;
		constants[2] = 1;
		constants[3] = 2;
		constants[4] = 5;
		constants[5] = 300;
		constants[6] = 0;
		constants[7] = 10;
		constants[8] = -1;
		constants[9] = 3;
		constants[10] = 100;
		constants[11] = 50;
		constants[12] = 4;
		constants[13] = -5;
		constants[14] = 1433;
		constants[15] = 1434;
	}

	private static boolean isEqual(int first, int second)
	{
		return first == second;
	}

	private static boolean isGreaterOrEqual(int first, int second)
	{
		return first >= second;
	}

	private static boolean isLess(int first, int second)
	{
		return first < second;
	}

	private static boolean isGreater(int first, int second)
	{
		return first > second;
	}

	private static boolean isNull(Object value)
	{
		return value == null;
	}

	private static boolean isZero(int value)
	{
		return value == 0;
	}

	private static boolean isNegative(int value)
	{
		return value < 0;
	}

	public static void clears()
	{
		// After this call, any constructor, update or render throws NullPointerException.
		constants = null;
	}
}
