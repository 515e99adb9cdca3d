/*
 * Runs a floating effect held in the shared Game.effects list: step() advances it once per tick,
 * paint(AssetBase) draws it, and the effect removes itself from that list when it is done. The
 * three-argument constructor makes one point that climbs to a random height and then closes in on
 * its owner. The two-argument constructor makes several particles that rise while bouncing
 * sideways inside a band around a centre column. The mode field is set only by the constructors
 * and picks which branch of step() and paint() runs, and every tuning value is read from the
 * static constants31 table.
 */
package app.net3;

/**
 * A small effect that either rises and then homes in on its owner (mode 1),
 * or shows a group of particles drifting upward around a centre (mode 2).
 */
public final class SnowScene {

	private int x;
	private int y;
	private int origin;
	private int limit;
	/**
	 * Phase of the homing mode, either rising or homing; step() moves it forward only, never back.
	 */
	private int state;
	/**
	 * In homing mode it is reset on every rising tick and decremented on every homing tick, which
	 * bounds how long homing can last.
	 */
	private int timer;
	private int mode;
	private TaskContext owner;
	/**
	 * xs, ys and flags are parallel arrays of the same length, one slot per particle; flags holds
	 * that particle's horizontal direction sign.
	 */
	private int[] xs;
	private int[] ys;
	private int[] flags;
	private static int[] constants31;

	static {
		Static.regClass(48);
		cinitclone();
	}

	public SnowScene(int x, int y, TaskContext owner) {
		this.x = x;
		this.y = y;
		this.origin = x;
		// The target height is the start y minus a random term and a fixed base, so each instance
		// rises a different distance.
		this.limit = y - (MathUtil.random(SnowScene.constants31[0]) + SnowScene.constants31[1]);
		this.state = SnowScene.constants31[2];
		this.mode = SnowScene.constants31[2];
		this.owner = owner;
	}

	public SnowScene(int x, int y) {
		this.state = SnowScene.constants31[2];
		this.mode = SnowScene.constants31[3];
		this.origin = x;
		this.limit = y;
		this.xs = new int[SnowScene.constants31[4]];
		this.ys = new int[SnowScene.constants31[4]];
		this.flags = new int[SnowScene.constants31[4]];
		this.timer = SnowScene.constants31[5];
		for (int i = SnowScene.constants31[6]; !atLeast(i, this.xs.length); ++i) {
			// Particles start spread at random across the band on either side of x, all at the
			// same height above y.
			this.xs[i] = MathUtil.randomRange(x - SnowScene.constants31[1], x + SnowScene.constants31[1]);
			this.ys[i] = y - SnowScene.constants31[7];
			// even particles start moving one way, odd ones the other
			this.flags[i] = ((isZero(i % SnowScene.constants31[3])) ? SnowScene.constants31[2] : SnowScene.constants31[8]);
		}
	}

	public final void step() {
		if (equal(this.mode, SnowScene.constants31[2])) {
			// Without an owner there is nothing to home in on, so the effect removes itself at
			// once.
			if (isNull(this.owner)) {
				Game.effects.removeElement(this);
				return;
			}
			if (equal(this.state, SnowScene.constants31[2])) {
				// rising until the limit is reached, then switch to homing
				if (greater(this.y, this.limit)) {
					this.y -= SnowScene.constants31[3];
					// The sideways offset depends on Clock.ticks, so the horizontal drift repeats
					// in a cycle instead of heading one way.
					this.x += SnowScene.constants31[2] - Clock.ticks % SnowScene.constants31[9];
				} else {
					this.state = SnowScene.constants31[3];
				}
				// Resetting here means the homing countdown always starts from its full value when
				// the phase changes.
				this.timer = SnowScene.constants31[10];
				return;
			} else {
				this.timer -= SnowScene.constants31[2];
				// Each axis closes a fixed fraction of the remaining gap per tick, with a
				// different divisor when both gaps are large. Integer division truncates, so a gap
				// smaller than the divisor no longer shrinks, and the timer below handles that
				// case.
				if (atLeast(MathUtil.abs(this.owner.x - this.x), SnowScene.constants31[11])
						&& atLeast(MathUtil.abs(this.owner.y - this.y), SnowScene.constants31[11])) {
					this.x += (this.owner.x - this.x) / SnowScene.constants31[7];
					this.y += (this.owner.y - this.y) / SnowScene.constants31[7];
				} else {
					this.x += (this.owner.x - this.x) / SnowScene.constants31[12];
					this.y += (this.owner.y - this.y) / SnowScene.constants31[12];
				}
				if (isNegative(this.timer)) {
					this.x = this.owner.x;
					// Once time runs out, the position is pinned to the owner, raised by a
					// fraction of its height, so a stalled approach still ends on the owner.
					this.y = this.owner.y - this.owner.height / SnowScene.constants31[3];
					// The effect keeps tracking the owner for a few more ticks until the timer
					// passes this lower bound, and then it is removed.
					if (less(this.timer, SnowScene.constants31[13])) {
						Game.effects.removeElement(this);
						return;
					}
				} else if (less(MathUtil.abs(this.owner.x - this.x), SnowScene.constants31[7])
						&& less(MathUtil.abs(this.owner.y - this.y), SnowScene.constants31[7])) {
					Game.effects.removeElement(this);
					return;
				}
			}
		} else if (equal(this.mode, SnowScene.constants31[3])) {
			for (int i = SnowScene.constants31[6]; !atLeast(i, this.xs.length); ++i) {
				// The climb speed follows the clock and can be zero on some ticks.
				this.ys[i] -= Clock.ticks % SnowScene.constants31[4];
				if (equal(this.flags[i], SnowScene.constants31[8])) {
					this.xs[i] -= SnowScene.constants31[2];
				} else {
					this.xs[i] += SnowScene.constants31[2];
				}
				// turn around when leaving the band around the centre
				if (!greater(this.xs[i], this.origin - SnowScene.constants31[1])
						|| atLeast(this.xs[i], this.origin + SnowScene.constants31[1])) {
					this.flags[i] = -this.flags[i];
				}
				// As soon as any particle moves above the top edge, the whole group is removed.
				if (isNegative(this.ys[i])) {
					Game.effects.removeElement(this);
				}
			}
			return;
		}
	}

	public static void cinitclone() {
		initConstants();
	}

	public final void paint(final AssetBase gg) {
		if (!equal(this.mode, SnowScene.constants31[2])) {
			for (int i = SnowScene.constants31[6]; !atLeast(i, this.xs.length); ++i) {
				// The sprite frame switches with the clock phase, which gives a flicker; the same
				// test is used in both modes.
				if (greater(Clock.ticks % SnowScene.constants31[4], SnowScene.constants31[3])) {
					Sprites.draw(gg, SnowScene.constants31[14], this.xs[i], this.ys[i], SnowScene.constants31[6], SnowScene.constants31[9]);
				} else {
					Sprites.draw(gg, SnowScene.constants31[15], this.xs[i], this.ys[i], SnowScene.constants31[6], SnowScene.constants31[9]);
				}
			}
			return;
		}
		if (greater(Clock.ticks % SnowScene.constants31[4], SnowScene.constants31[3])) {
			Sprites.draw(gg, SnowScene.constants31[14], this.x, this.y, SnowScene.constants31[6], SnowScene.constants31[9]);
		} else {
			Sprites.draw(gg, SnowScene.constants31[15], this.x, this.y, SnowScene.constants31[6], SnowScene.constants31[9]);
		}
	}

	private static void initConstants() {
		(SnowScene.constants31 = new int[16])[0] = (0x27 ^ 0x22) << "   ".length();
		SnowScene.constants31[1] = (0x61 ^ 0x64) << (" ".length() << " ".length());
		SnowScene.constants31[2] = " ".length();
		SnowScene.constants31[3] = " ".length() << " ".length();
		SnowScene.constants31[4] = "   ".length() << (0xA3 ^ 0xA6) ^ (0xFC ^ 0x99);
		SnowScene.constants31[5] = (((0x50 ^ 0x6B) << " ".length() ^ (0x75 ^ 0x48)) << (" ".length() << " ".length()));
		SnowScene.constants31[6] = (" ".length() << (" ".length() << " ".length()) & (" ".length() << (" ".length() << " ".length()) ^ -" ".length()));
		SnowScene.constants31[7] = (((0xB2 ^ 0xBD) << "   ".length() ^ (0xF0 ^ 0x8D)) << " ".length());
		SnowScene.constants31[8] = -" ".length();
		SnowScene.constants31[9] = "   ".length();
		SnowScene.constants31[10] = (((0xFA ^ 0x81) ^ (0xF6 ^ 0xC7) << " ".length()) << (" ".length() << " ".length()));
		SnowScene.constants31[11] = ((0x29 ^ 0x70) << " ".length() ^ 103 + 53 - 79 + 94) << " ".length();
		SnowScene.constants31[12] = (" ".length() << (" ".length() << " ".length()));
		SnowScene.constants31[13] = -(0x59 ^ 0x5C);
		SnowScene.constants31[14] = 759 + 705 - 1057 + 1026;
		SnowScene.constants31[15] = 223 + 125 - 210 + 137 + ((0x33 ^ 0x4) << " ".length()) - (" ".length() << " ".length())
				+ (64 + 68 - 112 + 147 << " ".length()) << " ".length();
	}

	private static boolean equal(int a, int b) {
		return a == b;
	}

	private static boolean atLeast(int a, int b) {
		return a >= b;
	}

	private static boolean less(int a, int b) {
		return a < b;
	}

	private static boolean greater(int a, int b) {
		return a > b;
	}

	private static boolean isNull(Object o) {
		return o == null;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNegative(int value) {
		return value < 0;
	}

	/**
	 * Releases the table; cinitclone() must refill it before any constructor, step() or paint()
	 * runs again.
	 */
	public static void clears() {
		SnowScene.constants31 = null;
	}
}
