/*
 * A short-lived sprite effect that runs in one of two modes, chosen by the constructor and stored
 * in outBuffer. In mode 1 it climbs from its start point to a random launch height while wobbling
 * sideways, then closes in on the position of groupName and leaves Scene.tasks when it gets close
 * enough, when its countdown expires, or when groupName is null. In mode 2 it drives five
 * particles that rise and drift back and forth around startX. Each update call advances one step,
 * and draw picks one of two frames from Clock.ticks.
 */
package app.codec6;

public final class MovingSprite {
	private TaskContext groupName;
	private int x;
	private int startX;
	private int y;
	private int bottom;
	private int count;
	private int offset;
	private int[] kind;
	private int[] AutoTask;
	private int[] AutoMissionTask2;
	private int outBuffer;
	
	static {
		Static.regClass(48);
		cinitclone();
	}

	public MovingSprite (int x, int y, TaskContext groupName) {
		this.x = x;
		this.y = y;
		this.startX = x;
		// The launch height is 20 plus a random amount above the start, so y = 200 with nextInt
		// giving 15 sets bottom to 165.
		this.bottom = y - (MathUtil.nextInt(40) + 20);
		this.count = 1;
		// A value of 1 selects the homing branch in update and the single-sprite branch in draw.
		this.outBuffer = 1;
		this.groupName = groupName;
	}

	public MovingSprite (int start, int ground) {
		this.count = 1;
		this.outBuffer = 2;
		this.startX = start;
		this.bottom = ground;
		this.kind = new int[5];
		this.AutoTask = new int[5];
		this.AutoMissionTask2 = new int[5];
		this.offset = 300;
		for (int i = 0; !isAtLeast(i, this.kind.length); i++) {
			this.kind[i] = MathUtil.nextRange(start - 20, start + 20);
			// Each particle starts 10 pixels above ground.
			this.AutoTask[i] = ground - 10;
			// Neighbouring sprites start drifting in opposite directions.
			this.AutoMissionTask2[i] = ( isZero(i % 2) ? 1 : -1);
		}
	}

	public final void update () {
		if (isEqual(this.outBuffer, 1)) {
			if (isNull(this.groupName)) {
				Scene.tasks.removeElement(this);
				return;
			}
			// Rise to the launch height first, then home in on the target.
			if (isEqual(this.count, 1)) {
				if (isGreater(this.y, this.bottom)) {
					this.y -= 2;
					// With non-negative ticks, ticks % 3 cycles 0, 1, 2, which moves x by +1, 0
					// and -1.
					this.x += 1 - Clock.ticks % 3;
				} else {
					this.count = 2;
				}
				// This is reset on every rising tick, so the homing countdown always starts at
				// 100.
				this.offset = 100;
				return;
			}
			this.offset -= 1;
			// When the target is far on both axes, the sprite moves a tenth of the gap per tick (a
			// gap of 200 gives 20). Otherwise it moves a quarter (a gap of 8 gives 2).
			if (isAtLeast(MathUtil.abs(this.groupName.x - this.x), 50)
					&& isAtLeast(MathUtil.abs(this.groupName.y - this.y), 50)) {
				this.x += ((this.groupName.x - this.x) / 10);
				this.y += ((this.groupName.y - this.y) / 10);
			} else {
				this.x += ((this.groupName.x - this.x) / 4);
				this.y += ((this.groupName.y - this.y) / 4);
			}
			if (isNegative(this.offset)) {
				// Out of time: snap onto the target.
				this.x = this.groupName.x;
				this.y = this.groupName.y - this.groupName.height / 2;
				// The sprite stays snapped while offset runs from -1 to -5, and is removed once
				// offset reaches -6.
				if (isLess(this.offset, -5)) {
					Scene.tasks.removeElement(this);
					return;
				}
			} else {
				if (isLess(MathUtil.abs(this.groupName.x - this.x), 10)
						&& isLess(MathUtil.abs(this.groupName.y - this.y), 10)) {
					Scene.tasks.removeElement(this);
					return;
				}
			}
		} else {
			if (isEqual(this.outBuffer, 2)) {
				for (int i = 0; !isAtLeast(i, this.kind.length); i++) {
					// Each particle rises by 0 to 4 pixels per tick.
					this.AutoTask[i] -= Clock.ticks % 5;
					this.kind[i] += ( isEqual(this.AutoMissionTask2[i], -1) ? -1 : 1 );
					// Turn around at the edges of the drift band.
					if (!isGreater(this.kind[i], (this.startX - 20))
							|| isAtLeast(this.kind[i], this.startX + 20)) {
						this.AutoMissionTask2[i] = - this.AutoMissionTask2[i];
					}
					// The whole effect is removed as soon as any particle passes above y = 0.
					if (isNegative(this.AutoTask[i])) {
						Scene.tasks.removeElement(this);
					}
				}
				return;
			}
		}
	}

	public final void draw (Painter painter) {
		if (!isEqual(this.outBuffer, 1)) {
			for (int i = 0; !isAtLeast(i, this.kind.length); i++) {
				// Alternate between the two frames.
				if (isGreater(Clock.ticks % 5, 2)) {
					Sprites.draw(painter, 1433, this.kind[i], this.AutoTask[i], 0, 3);
				} else {
					Sprites.draw(painter, 1434, this.kind[i], this.AutoTask[i], 0, 3);
				}
			}
			return;
		}
		if (isGreater(Clock.ticks % 5, 2)) {
			Sprites.draw(painter, 1433, this.x, this.y, 0, 3);
		} else {
			Sprites.draw(painter, 1434, this.x, this.y, 0, 3);
		}
	}

	public static void cinitclone() {
		// No static data to set up.
	}

	public static void clears() {
		// No static data to release.
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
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

}
