/*
 * Animates a snow effect held in World.effects in one of two modes chosen by outBuffer. In one
 * mode a single particle climbs and then homes in on a TaskContext target. In the other, a group
 * of flakes drifts sideways inside a band around baseX while their y values fall each frame.
 * advance updates positions once per frame and removes the effect from World.effects when it ends,
 * and draw renders the current positions with a sprite that alternates with Game.frameCount. All
 * tuning values come from constants31.
 */
package app.core;

public final class SnowScene
{
	private int originX;
	private int originY;
	private int baseX;
	private int baseY;
	private int TaskBase;
	private int offset;
	private int outBuffer;
	private TaskContext groupName;
	private int[] kind;
	private int[] AutoTask;
	private int[] AutoMissionTask2;
	/**
	 * Tuning table read by both constructors, advance and draw; it is null after clears, so any of
	 * them would then throw NullPointerException until initStatics runs again.
	 */
	private static int[] constants31;

	static
	{
		Static.regClass(48);
		// Must run before any instance is created, because both constructors read constants31.
		initStatics();
	}

	/**
	 * Single-particle mode: the particle starts at (x, y), and baseY is y minus a random amount,
	 * random(constants31[0]) plus constants31[1], which is where climbing stops; TaskBase starts
	 * in the rising phase.
	 */
	public SnowScene(int x, int y, TaskContext target)
	{
		this.originX = x;
		this.originY = y;
		this.baseX = x;
		this.baseY = y - (MathUtil.random(constants31[0])
				+ constants31[1]);
		this.TaskBase = constants31[2];
		this.outBuffer = constants31[2];
		this.groupName = target;
	}

	/**
	 * Group mode: kind, AutoTask and AutoMissionTask2 are parallel arrays holding each flake's x,
	 * y and sideways direction, and groupName stays null. Every flake starts at a random x within
	 * constants31[1] of x, all at y minus constants31[7].
	 */
	public SnowScene(int x, int y)
	{
		this.TaskBase = constants31[2];
		this.outBuffer = constants31[3];
		this.baseX = x;
		this.baseY = y;
		this.kind = new int[constants31[4]];
		this.AutoTask = new int[constants31[4]];
		this.AutoMissionTask2 = new int[constants31[4]];
		this.offset = constants31[5];

		for (int index = constants31[6]; index < this.kind.length; index++) {
			this.kind[index] = MathUtil.randomBetween(x - constants31[1], x + constants31[1]);
			this.AutoTask[index] = (y - constants31[7]);
			// each flake starts drifting in the opposite direction of its neighbour
			this.AutoMissionTask2[index] = (index % constants31[3] == 0 ? constants31[2] : constants31[8]);
		}
	}

	public final void advance()
	{
		// Single-particle mode; a particle built with a null target removes itself on its first
		// update.
		if (this.outBuffer == constants31[2]) {
			if (this.groupName == null) {
				World.effects.removeElement(this);
				return;
			}
			// rising phase: climb up to baseY while wobbling sideways
			if (this.TaskBase == constants31[2]) {
				if (this.originY > this.baseY) {
					this.originY -= constants31[3];
					this.originX += constants31[2] - Game.frameCount % constants31[9];
				}
				else {
					// Reaching baseY switches to homing; this frame still returns without moving
					// towards the target.
					this.TaskBase = constants31[3];
				}
				// Reset on every rising frame, so the homing countdown always starts from
				// constants31[10] once climbing ends.
				this.offset = constants31[10];
				return;
			}
			// homing phase: move towards the target, faster when close
			this.offset -= constants31[2];
			// Each step closes a fraction of the remaining distance using integer division. The
			// constants31[7] divisor applies only while both axes are at least constants31[11]
			// away; otherwise constants31[12] is used.
			if (MathUtil.abs(this.groupName.x - this.originX) >= constants31[11] &&
					MathUtil.abs(this.groupName.y - this.originY) >= constants31[11]) {
				this.originX += (this.groupName.x - this.originX) / constants31[7];
				this.originY += (this.groupName.y - this.originY) / constants31[7];
			}
			else {
				this.originX += (this.groupName.x - this.originX) / constants31[12];
				this.originY += (this.groupName.y - this.originY) / constants31[12];
			}

			// After the countdown passes zero the particle sticks to the target at its y minus
			// height / constants31[3], until offset falls below constants31[13].
			if (this.offset < 0) {
				this.originX = this.groupName.x;
				this.originY = (this.groupName.y - this.groupName.height / constants31[3]);

				if (this.offset < constants31[13]) {
					World.effects.removeElement(this);
					return;
				}
			}
			else if ((MathUtil.abs(this.groupName.x - this.originX) < constants31[7]) &&
					MathUtil.abs(this.groupName.y - this.originY) < constants31[7])
			{
				// Before the countdown expires, coming within constants31[7] of the target on both
				// axes ends the effect early.
				World.effects.removeElement(this);
				return;
			}
		} else if (this.outBuffer == constants31[3]) {
			for (int i = constants31[6]; i < this.kind.length; i++) {
				// The step is Game.frameCount % constants31[4], so flake speed changes from frame
				// to frame.
				this.AutoTask[i] -= Game.frameCount % constants31[4];

				if (this.AutoMissionTask2[i] == constants31[8])
					this.kind[i]--;
				else {
					this.kind[i]++;
				}

				// turn around at the edges of the drift band around baseX
				if ((this.kind[i] <= this.baseX - constants31[1]) ||
						(this.kind[i] >= this.baseX + constants31[1])) {
					this.AutoMissionTask2[i] = (-this.AutoMissionTask2[i]);
				}

				// The whole group is removed as soon as any one flake's y drops below zero.
				if (this.AutoTask[i] < 0)
					World.effects.removeElement(this);
			}
		}
	}

	public final void draw(Screen g)
	{
		// Group mode draws every flake and returns. The sprite switches between constants31[14]
		// and constants31[15] on Game.frameCount % constants31[4], so all flakes flicker together.
		if (this.outBuffer != constants31[2]) {
			for (int k = constants31[6]; k < this.kind.length; k++)
				if (Game.frameCount % constants31[4] > constants31[3])
					SpriteDrawer.draw(g, constants31[14], this.kind[k], this.AutoTask[k], constants31[6], constants31[9]);
				else
					SpriteDrawer.draw(g, constants31[15], this.kind[k], this.AutoTask[k], constants31[6], constants31[9]);
			return;
		}
		// Single-particle mode makes the same frame-based sprite choice, drawn at originX,
		// originY.
		if (Game.frameCount % constants31[4] > constants31[3])
			SpriteDrawer.draw(g, constants31[14], this.originX, this.originY, constants31[6], constants31[9]);
		else
			SpriteDrawer.draw(g, constants31[15], this.originX, this.originY, constants31[6], constants31[9]);
	}

	public static void initStatics()
	{
		initConstants();
	}

	/**
	 * Computed once at class load, before any instance reads the table.
	 */
	private static void initConstants() {
		constants31 = new int[16];
		constants31[0] = (0x27 ^ 0x22) << "   ".length();
		constants31[1] = (0x61 ^ 0x64) << (" ".length() << " ".length());
		constants31[2] = " ".length();
		constants31[3] = " ".length() << " ".length();
		constants31[4] = "   ".length() << (0xa3 ^ 0xa6) ^ (0xfc ^ 0x99);
		constants31[5] = ((0x50 ^ 0x6b) << " ".length() ^ (0x75 ^ 0x48)) << (" ".length() << " ".length());
		constants31[6] = " ".length() << (" ".length() << " ".length()) & (" ".length() << (" ".length() << " ".length()) ^ -" ".length());
		constants31[7] = ((0xb2 ^ 0xbd) << "   ".length() ^ (0xf0 ^ 0x8d)) << " ".length();
		constants31[8] = -" ".length();
		constants31[9] = "   ".length();
		constants31[10] = (0xfa ^ 0x81 ^ (0xf6 ^ 0xc7) << " ".length()) << (" ".length() << " ".length());
		constants31[11] = ((0x29 ^ 0x70) << " ".length() ^ 103 + 53 - 79 + 94) << " ".length();
		constants31[12] = " ".length() << (" ".length() << " ".length());
		constants31[13] = -(0x59 ^ 0x5c);
		constants31[14] = 759 + 705 - 1057 + 1026;
		constants31[15] = 223 + 125 - 210 + 137 + ((0x33 ^ 4) << " ".length()) - (" ".length() << " ".length()) + (64 + 68 - 112 + 147 << " ".length()) << " ".length();
	}

	private static boolean isEqual(int i, int i1) {
		return i == i1;
	}

	private static boolean isAtLeast(int i, int i1) {
		return i >= i1;
	}

	private static boolean isBelow(int i, int i1) {
		return i < i1;
	}

	private static boolean isAbove(int i, int i1) {
		return i > i1;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isNegative(int i) {
		return i < 0;
	}

	/**
	 * initStatics must be called again before any SnowScene is created, updated or drawn.
	 */
	public static void clears() {
		constants31 = null;
	}
}
