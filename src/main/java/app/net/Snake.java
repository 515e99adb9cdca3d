/*
 * Animated effect with two modes, picked by the constructor and held in directionDuration. Mode 1
 * is a single sprite that climbs and then chases a TaskContext's position; mode 2 is a cluster of
 * five points that drift upward while bouncing sideways. Each tick, update moves the effect and
 * removes it from Effects.active once it finishes. step draws it, switching between two sprite
 * frames according to Clock.ticks. Every number comes from the static constants table, which the
 * static initializer fills before any constructor can run.
 */
package app.net;

public final class Snake {
	private static int[] constants;
	private int x;
	private int y;
	private int oX;
	private int fY;
	private int direction;
	private int countdown;
	private int directionDuration;
	private TaskContext context;
	private int[] pointX;
	private int[] pointY;
	private int[] pointDirection;

	// Single snake that rises to fY and then homes in on the context
	public Snake(int ox, int oy, TaskContext ctx) {
		this.x = ox;
		this.y = oy;
		this.oX = ox;
		// The climb target is oy minus (randomInt(40) + 20), so each sprite stops at a different
		// height.
		this.fY = oy - (MathUtil.randomInt(constants[0]) + constants[1]);
		this.direction = constants[2];
		this.directionDuration = constants[2];
		this.context = ctx;
	}

	// Group of points wobbling around ox while moving upwards
	public Snake(int ox, int oy) {
		this.direction = constants[2];
		this.directionDuration = constants[3];
		this.oX = ox;
		this.fY = oy;
		this.pointX = new int[constants[4]];
		this.pointY = new int[constants[4]];
		this.pointDirection = new int[constants[4]];
		this.countdown = constants[5];

		for (int i = constants[6]; !greaterOrEqual(i, this.pointX.length); ++i) {
			this.pointX[i] = MathUtil.randomRange(ox - constants[1], ox + constants[1]);
			this.pointY[i] = oy - constants[7];
			// Even indices start moving right (+1) and odd ones left (-1), so neighbouring points
			// drift apart.
			this.pointDirection[i] = isZero(i % constants[3]) ? constants[2] : constants[8];
		}

	}

	public final void update() {
		if (equal(this.directionDuration, constants[2])) {
			// In mode 1 a missing context has no target, so the effect is dropped at once.
			if (isNull(this.context)) {
				Effects.active.removeElement(this);
				return;
			}
			if (equal(this.direction, constants[2])) {
				if (greater(this.y, this.fY)) {
					this.y -= constants[3];
					// ticks % 3 is 0, 1 or 2, so x shifts by +1, 0 or -1, giving a wobble while
					// the sprite rises 2 per tick.
					this.x += constants[2] - Clock.ticks % constants[9];
				} else {
					this.direction = constants[3];
				}
				// The countdown is reset on every rising tick, so homing always starts with 100
				// ticks.
				this.countdown = constants[10];
				return;
			}
			this.countdown -= constants[2];
			// The step is a tenth of the gap only when both axis gaps are at least 50, otherwise a
			// quarter. For example, a 200-pixel gap moves 20, and a 40-pixel gap moves 10.
			if (greaterOrEqual(MathUtil.abs(this.context.x - this.x), constants[11])
					&& greaterOrEqual(MathUtil.abs(this.context.y - this.y), constants[11])) {
				this.x += (this.context.x - this.x) / constants[7];
				this.y += (this.context.y - this.y) / constants[7];
			} else {
				this.x += (this.context.x - this.x) / constants[12];
				this.y += (this.context.y - this.y) / constants[12];
			}

			// On the 101st homing tick the countdown reaches -1 and the sprite snaps to half the
			// context's height above its y. It is removed once the countdown drops below -5, which
			// is on the 106th tick.
			if (lessZero(this.countdown)) {
				this.x = this.context.x;
				this.y = this.context.y - this.context.height / constants[3];
				if (less(this.countdown, constants[13])) {
					Effects.active.removeElement(this);
					return;
				}
			} else if (less(MathUtil.abs(this.context.x - this.x), constants[7])
					&& less(MathUtil.abs(this.context.y - this.y), constants[7])) {
				Effects.active.removeElement(this);
				return;
			}
		} else if (equal(this.directionDuration, constants[3])) {
			for (int i = constants[6]; !greaterOrEqual(i, this.pointX.length); ++i) {
				// Each tick a point rises by ticks % 5, which is between 0 and 4 pixels.
				this.pointY[i] -= Clock.ticks % constants[4];
				if (equal(this.pointDirection[i], constants[8])) {
					--this.pointX[i];
				} else {
					++this.pointX[i];
				}

				// A point reverses when x ≤ oX-20 or x ≥ oX+20, which keeps it inside that band.
				if (!greater(this.pointX[i], this.oX - constants[1]) || greaterOrEqual(this.pointX[i], this.oX + constants[1])) {
					this.pointDirection[i] = -this.pointDirection[i];
				}

				if (lessZero(this.pointY[i])) {
					Effects.active.removeElement(this);
				}
			}
		}

	}

	public final void step(DrawSurface surface) {
		if (!equal(this.directionDuration, constants[2])) {
			for (int i = constants[6]; !greaterOrEqual(i, this.pointX.length); ++i) {
				// Remainders 3 and 4 draw frame 1433 and 0 to 2 draw frame 1434, so the frames
				// alternate in a 2:3 rhythm.
				if (greater(Clock.ticks % constants[4], constants[3])) {
					Sprites.drawFrame(surface, constants[14], this.pointX[i], this.pointY[i], constants[6], constants[9]);
				} else {
					Sprites.drawFrame(surface, constants[15], this.pointX[i], this.pointY[i], constants[6], constants[9]);
				}
			}
			return;
		}
		if (greater(Clock.ticks % constants[4], constants[3])) {
			Sprites.drawFrame(surface, constants[14], this.x, this.y, constants[6], constants[9]);
		} else {
			Sprites.drawFrame(surface, constants[15], this.x, this.y, constants[6], constants[9]);
		}

	}

	public static void cinitclone() {
		init();
	}

	private static void init() {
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

	private static boolean equal(int a, int b) {
		return a == b;
	}

	private static boolean greaterOrEqual(int a, int b) {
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

	private static boolean isZero(int a) {
		return a == 0;
	}

	private static boolean lessZero(int a) {
		return a < 0;
	}

	public static void clears() {
		// After this, constructors, update and step fail with NullPointerException until
		// cinitclone refills the table.
		constants = null;
	}

	static {
		Static.regClass(48);
		cinitclone();
	}
}
