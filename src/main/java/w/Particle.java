/*
 * Moves particles toward either a TaskContext or a NamedShortPair, and draws them. The two public
 * factory methods add a new Particle to the shared InstanceHolder.instances list. Each update
 * turns the heading toward the current goal and moves by a small share of the remaining offset
 * plus the velocity. On arrival or timeout the particle hands its payload to the context, or marks
 * the pair as hit, and removes itself. Spark trails, chosen by the static count, go into one
 * static list that every update advances. All numbers come from constants45, so cinitclone must
 * have run before any instance is built, including after clears.
 */
package w;

import java.util.Vector;

public final class Particle extends InstanceHolder {
	/** Heading in degrees. */
	private int angle;
	/**
	 * Velocity per update: speed times the cosine or sine of angle, shifted right by 10 bits.
	 */
	private int dx;
	private int dy;
	/**
	 * Starts at 256 and grows by 1024 per homing update while below 8192: 256, 1280, … 7424, 8448,
	 * then stays there.
	 */
	private short speed = (short) constants45[40];
	private int x;
	private int y;
	/** Ticks spent homing. */
	private int age;
	/**
	 * Passed unchanged, with lifetime, alive and amount, to context.receive when a mode 0 particle
	 * arrives or times out.
	 */
	private int spin;
	private int lifetime;
	/** 0 while flying back to the context, 1 while flying to the target pair. */
	private int mode;
	/**
	 * Goal of mode 0 particles; the target constructor leaves it null, so the first homing block
	 * in update is skipped for them.
	 */
	private TaskContext context;
	/**
	 * Goal of mode 1 particles; its hit flag is set to true on arrival or timeout.
	 */
	private NamedShortPair shortPair;
	/**
	 * Chooses the starting heading and the draw style: alive particles draw an animated sprite
	 * frame, the others draw an effects region plus the sparks.
	 */
	private boolean alive;
	private int amount;
	/**
	 * Quarter-turn multiplier for the next alive particle; it cycles 1, 2, 3, so successive alive
	 * particles start at 90, 180 and 270 degrees.
	 */
	private static int flag;
	/**
	 * Overwritten by every addParticle call and read by every instance, including target
	 * particles, to pick spark size and draw style.
	 */
	private static int count;
	/**
	 * Shared by all particles, so each particle's update advances every spark, not only its own.
	 */
	private static Vector particles;
	/**
	 * Transform for the effects region in draw, taken from table1; it is static, so the latest
	 * homing update sets it for every particle.
	 */
	private static int seed;
	/** Sprite row for the current heading. */
	private int frameRow = constants45[0];
	/** Heading sector used to pick the sprite row and transform. */
	private int indexMap;
	/**
	 * Sprite row per heading sector; for sectors 0..15 it repeats 0, 1, 2, 1.
	 */
	private static byte[] bytes;
	/**
	 * Sprite transform per heading sector; sectors 0..2 keep the default 0.
	 */
	private static int[] table1;
	/**
	 * Rising sector bounds 0, 15, 37, … 345, 370; sector i covers table2[i]..table2[i+1].
	 */
	private static int[] table2;
	/**
	 * Every number the class uses; initConstants fills it and clears sets it to null.
	 */
	private static int[] constants45;

	static {
		Static.regClass(110);
		cinitclone();
	}

	public static void cinitclone() {
		initConstants();
		initTables();
	}

	/**
	 * The three heading tables are indexed by the sector found in table2, so bytes and table1 must
	 * stay aligned with table2.
	 */
	private static void initTables() {
		particles = new Vector<>();
		seed = constants45[0];
		flag = constants45[2];
		// sprite row per heading sector
		byte[] frames = new byte[constants45[1]];
		// Slots 0, 4, 8 and 12 are never assigned and stay 0. Slots above 15 are filled, but
		// update never reads them.
		frames[constants45[2]] = (byte) constants45[2];
		frames[constants45[3]] = (byte) constants45[3];
		frames[constants45[4]] = (byte) constants45[2];
		frames[constants45[5]] = (byte) constants45[2];
		frames[constants45[6]] = (byte) constants45[3];
		frames[constants45[7]] = (byte) constants45[2];
		frames[constants45[8]] = (byte) constants45[2];
		frames[constants45[9]] = (byte) constants45[3];
		frames[constants45[10]] = (byte) constants45[2];
		frames[constants45[11]] = (byte) constants45[2];
		frames[constants45[12]] = (byte) constants45[3];
		frames[constants45[13]] = (byte) constants45[2];
		frames[constants45[14]] = (byte) constants45[2];
		frames[constants45[15]] = (byte) constants45[3];
		frames[constants45[16]] = (byte) constants45[2];
		frames[constants45[17]] = (byte) constants45[2];
		frames[constants45[18]] = (byte) constants45[3];
		frames[constants45[19]] = (byte) constants45[2];
		bytes = frames;
		// sprite transform per heading sector
		int[] transforms = new int[constants45[20]];
		transforms[constants45[4]] = constants45[7];
		transforms[constants45[21]] = constants45[6];
		transforms[constants45[5]] = constants45[6];
		transforms[constants45[6]] = constants45[6];
		transforms[constants45[7]] = constants45[3];
		transforms[constants45[22]] = constants45[3];
		transforms[constants45[8]] = constants45[4];
		transforms[constants45[9]] = constants45[4];
		transforms[constants45[10]] = constants45[21];
		transforms[constants45[23]] = constants45[5];
		transforms[constants45[11]] = constants45[5];
		transforms[constants45[12]] = constants45[5];
		transforms[constants45[13]] = constants45[2];
		table1 = transforms;
		// angle bounds of the heading sectors
		int[] bounds = new int[constants45[15]];
		bounds[constants45[2]] = constants45[13];
		bounds[constants45[3]] = constants45[24];
		bounds[constants45[4]] = constants45[25];
		bounds[constants45[21]] = constants45[26];
		bounds[constants45[5]] = constants45[27];
		bounds[constants45[6]] = constants45[28];
		bounds[constants45[7]] = constants45[29];
		bounds[constants45[22]] = constants45[30];
		bounds[constants45[8]] = constants45[31];
		bounds[constants45[9]] = constants45[32];
		bounds[constants45[10]] = constants45[33];
		bounds[constants45[23]] = constants45[34];
		bounds[constants45[11]] = constants45[35];
		bounds[constants45[12]] = constants45[36];
		bounds[constants45[13]] = constants45[37];
		bounds[constants45[20]] = constants45[38];
		bounds[constants45[14]] = constants45[39];
		table2 = bounds;
	}

	private void setAngle(int angle) {
		this.angle = angle;
		// Shifting right by 10 floors the product over 1024, so at the starting speed of 256 the
		// velocity is a quarter of the Trig value.
		this.dx = speed * Trig.cos(angle) >> constants45[9];
		this.dy = speed * Trig.sin(angle) >> constants45[9];
	}

	public static void addParticle(int x, int y, boolean alive, short count,
			int amount, int spin, int lifetime, TaskContext context) {
		// Sets the shared count before the particle exists, which changes spark and draw behaviour
		// for every live particle.
		Particle.count = count;
		InstanceHolder.instances.addElement(new Particle(x, y, alive, amount,
				spin, lifetime, context));
	}

	public static void addTargetParticle(int x, int y, NamedShortPair shortPair) {
		InstanceHolder.instances.addElement(new Particle(x, y, shortPair));
	}

	private Particle(int x, int y, boolean alive, int amount, int spin,
			int lifetime, TaskContext context) {
		mode = constants45[0];
		this.x = x;
		this.y = y;
		this.alive = alive;
		this.amount = amount;
		this.spin = spin;
		this.lifetime = lifetime;
		this.context = context;
		// Non-alive particles start at 240 degrees when right of the context's x, and at 300
		// otherwise.
		if (alive) {
			// Example: flag 3 gives 270 degrees; flag then becomes 4, which is greater than 3, so
			// it resets to 1.
			setAngle(flag * constants45[41]);
			flag += constants45[2];
			if (isGreater(flag, constants45[4]))
				flag = constants45[2];
		} else if (isGreater(x, context.x))
			setAngle(constants45[42]);
		else
			setAngle(constants45[43]);
	}

	private Particle(int x, int y, NamedShortPair shortPair) {
		mode = constants45[2];
		this.x = x;
		this.y = y;
		this.shortPair = shortPair;
		if (isGreater(x, shortPair.x))
			setAngle(constants45[42]);
		else
			setAngle(constants45[43]);
		// The 240/300 heading chosen above is replaced here, so every target particle starts at
		// 180 degrees with speed 256.
		speed = (short) constants45[40];
		angle = constants45[44];
		dx = (speed * Trig.cos(angle)) >> constants45[9];
		dy = (speed * Trig.sin(angle)) >> constants45[9];
	}

	public final void update() {
		// Spark argument by count: above 100 gives 2, 51..100 gives 5, 31..50 gives 4, 1..30 gives
		// 3. Zero or negative counts emit none.
		if (isGreater(count, constants45[45])) {
			Spark spark = new Spark(x, y, constants45[3]);
			particles.addElement(spark);
		} else if (isGreater(count, constants45[46])
				&& isLessOrEqual(count, constants45[45])) {
			Spark spark = new Spark(x, y, constants45[5]);
			particles.addElement(spark);
		} else if (isGreater(count, constants45[47])
				&& isLessOrEqual(count, constants45[46])) {
			Spark spark = new Spark(x, y, constants45[21]);
			particles.addElement(spark);
		} else if (isPositive(count) && isLessOrEqual(count, constants45[47])) {
			Spark spark = new Spark(x, y, constants45[4]);
			particles.addElement(spark);
		}
		// steer towards the context while it is still out of reach
		if (isNotNull(context)) {
			// Aims at half the context's height above its y. Age also grows in the mode 0 branch
			// below, so these particles gain 2 per update and time out on the 31st.
			int ox = context.x - x;
			int oy = (context.y - (context.height >> constants45[2])) - y;
			age += constants45[2];
			// Steering runs unless the particle is within 16 on both axes, and only while age is
			// at most 60.
			if ((!isLess(Trig.abs(ox), constants45[20]) || isGreaterOrEqual(
					Trig.abs(oy), constants45[20]))
					&& isLessOrEqual(age, constants45[48])) {
				int value = Trig.angle(ox, oy);
				// Turns only when the goal is within 90 degrees of the heading or farther than 64
				// (squared distance over 4096). Gaps under 15 snap; larger ones turn 15 degrees
				// the short way. Example: angle 30, goal 100, gap 70 gives 45.
				if (!isGreaterOrEqual(Math.abs(value - angle), constants45[41])
						|| isGreater((ox * ox) + (oy * oy), constants45[49])) {
					if (isLess(Math.abs(value - angle), constants45[13])) {
						angle = value;
					} else {
						if (isNonNegative(value - angle)
								&& !isGreaterOrEqual(value - angle, constants45[44])
								|| !isGreaterOrEqual(value - angle, constants45[50]))
							angle = Trig.normalize(angle + constants45[13]);
						else
							angle = Trig.normalize(angle - constants45[13]);
					}
				}
				if (isLess(speed, constants45[51]))
					speed += constants45[52];
				dx = (speed * Trig.cos(angle)) >> constants45[9];
				dy = (speed * Trig.sin(angle)) >> constants45[9];
				// Example: ox 2048, dx 256 gives 2304 >> 10 = 2. The shift floors negatives, so -1
				// becomes -1.
				int stepX = (ox + dx) >> constants45[9];
				x += stepX;
				int stepY = (oy + dy) >> constants45[9];
				y += stepY;
				// y is negated before the angle is taken; the sector comes from the actual step,
				// not from angle.
				int direction = Trig.angle(stepX, -stepY);
				indexMap = constants45[0];
				// A direction outside 0..370 leaves indexMap at 0. On a shared bound the lower
				// sector wins.
				for (int ix = constants45[0]; !isGreaterOrEqual(ix,
						table2.length - constants45[2]); ix++) {
					if (isGreaterOrEqual(direction, table2[ix])
							&& isLessOrEqual(direction, table2[ix + constants45[2]])) {
						if (isGreaterOrEqual(ix, constants45[20]))
							ix = constants45[0];
						this.indexMap = ix;
						break;
					}
				}
				frameRow = bytes[indexMap];
				seed = table1[indexMap];
			}
		}
		// Stays 0 only for a mode other than 0 or 1, which neither constructor sets.
		int ox = constants45[0];
		int oy = constants45[0];
		if (isNonZero(mode)) {
			if (isEqual(mode, constants45[2])) {
				// Goal is 10 above the pair's y.
				ox = shortPair.x - x;
				oy = (shortPair.y - constants45[9]) - y;
				age += constants45[2];
				if ((isLess(Trig.abs(ox), constants45[20]) && !isGreaterOrEqual(
						Trig.abs(oy), constants45[20]))
						|| isGreater(age, constants45[48])) {
					shortPair.hit = constants45[2] != 0;
					// Returns before moving, so the sparks are not advanced in this update.
					InstanceHolder.instances.removeElement(this);
					return;
				}
			}
		} else {
			// Goal is 10 above the context's y, not the half-height used by the first homing
			// block.
			ox = context.x - x;
			oy = (context.y - constants45[9]) - y;
			age += constants45[2];
			// While context.state is 5 or 14, the particle first closes half the gap. A gap of 31
			// moves 15; a gap of 1 moves 0, because integer division truncates.
			if (!isNotEqual(context.state, constants45[5])
					|| isEqual(context.state, constants45[12])) {
				x += (context.x - x) / constants45[3];
				y += (context.y - y) / constants45[3];
			}
			if ((isLess(Trig.abs(ox), constants45[20]) && !isGreaterOrEqual(
					Trig.abs(oy), constants45[20]))
					|| isGreater(age, constants45[48])) {
				// The payload is delivered before removal; return skips the move and the spark
				// update.
				context.receive(spin, lifetime, alive, amount);
				InstanceHolder.instances.removeElement(this);
				return;
			}
		}

		// Same turning rule as above, now for the mode's own goal. A particle with a context
		// therefore turns and moves twice per update.
		int value = Trig.angle(ox, oy);
		if (!isGreaterOrEqual(Math.abs(value - angle), constants45[41])
				|| isGreater((ox * ox) + (oy * oy), constants45[49])) {
			if (isLess(Math.abs(value - angle), constants45[13])) {
				angle = value;
			} else {
				if (isNonNegative(value - angle)
						&& !isGreaterOrEqual(value - angle, constants45[44])
						|| !isGreaterOrEqual(value - angle, constants45[50]))
					angle = Trig.normalize(angle + constants45[13]);
				else
					angle = Trig.normalize(angle - constants45[13]);
			}
		}
		ox = ox + dx >> constants45[9];
		x += ox;
		oy = oy + dy >> constants45[9];
		y += oy;
		// ix-- after a removal makes the loop re-check the element shifted into that slot. Sparks
		// are dropped once stage exceeds 3.
		for (int ix = constants45[0]; !isGreaterOrEqual(ix, particles.size()); ix++) {
			Spark spark;
			(spark = (Spark) particles.elementAt(ix)).update();
			if (isGreater(spark.stage, constants45[4]))
				particles.removeElementAt(ix--);
		}
	}

	public final void draw(Painter painter) {
		if (!isNonZero(alive ? 1 : 0)) {
			int ix;
			// Above 100: a 31 by 23 region whose third argument is frameRow * 23 (0, 23 or 46),
			// drawn with transform seed. 51..100 uses 14 by 14 at the origin, 1..50 uses 8 by 8,
			// and 0 or below draws only sparks.
			if (isGreater(count, constants45[45])) {
				painter.drawRegion(Images.effects, constants45[0], frameRow
						* constants45[19], constants45[71],
						constants45[19], seed, x, y, constants45[0]);
			} else if (isGreater(count, constants45[46])
					&& isLessOrEqual(count, constants45[45])) {
				painter.drawRegion(Images.effects, constants45[0],
						constants45[0], constants45[12],
						constants45[12], seed, x, y, constants45[0]);
			} else if (isGreater(count, constants45[47])
					&& isLessOrEqual(count, constants45[46])) {
				painter.drawRegion(Images.effects, constants45[0],
						constants45[0], constants45[22],
						constants45[22], seed, x, y, constants45[0]);
			} else if (isPositive(count) && isLessOrEqual(count, constants45[47])) {
				painter.drawRegion(Images.effects, constants45[0],
						constants45[0], constants45[22],
						constants45[22], seed, x, y, constants45[0]);
			}
			// The list is shared, so each non-alive particle draws every spark again.
			for (ix = constants45[0]; !isGreaterOrEqual(ix, particles.size()); ix++) {
				Spark spark;
				if (isNotNull(spark = (Spark) particles.elementAt(ix))) {
					spark.draw(painter);
				}
			}
			return;
		}
		// animation frame taken from the global tick counter
		int anim = GameState.tick % constants45[7];
		// Count 114 shows frame 1299 for tick % 7 in 0..3 and 1307 for 4..6. Counts other than
		// 114, 115, 116, 139, 144 and 163 draw nothing.
		if (isEqual(count, constants45[53])) {
			if (isLess(anim, constants45[21])) {
				Sprites.drawFrame(painter, constants45[54], x, y,
						constants45[0], constants45[4]);
			} else {
				Sprites.drawFrame(painter, constants45[55], x, y,
						constants45[0], constants45[4]);
			}
		} else if (isEqual(count, constants45[56])) {
			// A 20-tick cycle in quarters of 4 ticks: 1379, 1380, 1379, 1382. Ticks 16..19 draw
			// nothing; for example tick 37 gives 17.
			if (isLess(anim = GameState.tick
					% constants45[57], constants45[21])) {
				Sprites.drawFrame(painter, constants45[58], x, y,
						constants45[0], constants45[4]);
			} else if (isLess(anim, constants45[22])) {
				Sprites.drawFrame(painter, constants45[59], x, y,
						constants45[0], constants45[4]);
			} else if (isLess(anim, constants45[23])) {
				Sprites.drawFrame(painter, constants45[58], x, y,
						constants45[0], constants45[4]);
			} else if (isLess(anim, constants45[20])) {
				Sprites.drawFrame(painter, constants45[60], x, y,
						constants45[0], constants45[4]);
			}
		} else if (isEqual(count, constants45[61])) {
			// A 17-tick cycle of 1399 to 1402; the tick where tick % 17 is 16 draws nothing.
			if (isLess(anim = GameState.tick
					% constants45[14], constants45[21])) {
				Sprites.drawFrame(painter, constants45[62], x, y,
						constants45[0], constants45[4]);
			} else if (isLess(anim, constants45[22])) {
				Sprites.drawFrame(painter, constants45[63], x, y,
						constants45[0], constants45[4]);
			} else if (isLess(anim, constants45[23])) {
				Sprites.drawFrame(painter, constants45[64], x, y,
						constants45[0], constants45[4]);
			} else if (isLess(anim, constants45[20])) {
				Sprites.drawFrame(painter, constants45[65], x, y,
						constants45[0], constants45[4]);
			}
		} else if (isEqual(count, constants45[66])) {
			// Uses the same frames as counts 144 and 163 below.
			if (isLess(anim = GameState.tick
					% constants45[57], constants45[21])) {
				Sprites.drawFrame(painter, constants45[67], x, y,
						constants45[0], constants45[4]);
			} else if (isLess(anim, constants45[22])) {
				Sprites.drawFrame(painter, constants45[59], x, y,
						constants45[0], constants45[4]);
			} else if (isLess(anim, constants45[23])) {
				Sprites.drawFrame(painter, constants45[68], x, y,
						constants45[0], constants45[4]);
			} else if (isLess(anim, constants45[20])) {
				Sprites.drawFrame(painter, constants45[60], x, y,
						constants45[0], constants45[4]);
			}
		} else if (!isNotEqual(count, constants45[69])
				|| isEqual(count, constants45[70])) {
			if (isLess(anim = GameState.tick
					% constants45[57], constants45[21])) {
				Sprites.drawFrame(painter, constants45[67], x, y,
						constants45[0], constants45[4]);
			} else if (isLess(anim, constants45[22])) {
				Sprites.drawFrame(painter, constants45[59], x, y,
						constants45[0], constants45[4]);
			} else if (isLess(anim, constants45[23])) {
				Sprites.drawFrame(painter, constants45[68], x, y,
						constants45[0], constants45[4]);
			} else if (isLess(anim, constants45[20])) {
				Sprites.drawFrame(painter, constants45[60], x, y,
						constants45[0], constants45[4]);
			}
		}
	}

	/**
	 * Each slot is read directly in many places, so changing one value changes every use. Example:
	 * slot 9 (10) is a bit shift, a table index and the 10-pixel goal offset.
	 */
	private static void initConstants() {
		constants45 = new int[72];
		constants45[0] = 0;
		constants45[1] = 25;
		constants45[2] = 1;
		constants45[3] = 2;
		constants45[4] = 3;
		constants45[5] = 5;
		constants45[6] = 6;
		constants45[7] = 7;
		constants45[8] = 9;
		constants45[9] = 10;
		constants45[10] = 11;
		constants45[11] = 13;
		constants45[12] = 14;
		constants45[13] = 15;
		constants45[14] = 17;
		constants45[15] = 18;
		constants45[16] = 19;
		constants45[17] = 21;
		constants45[18] = 22;
		constants45[19] = 23;
		constants45[20] = 16;
		constants45[21] = 4;
		constants45[22] = 8;
		constants45[23] = 12;
		constants45[24] = 37;
		constants45[25] = 52;
		constants45[26] = 75;
		constants45[27] = 105;
		constants45[28] = 127;
		constants45[29] = 142;
		constants45[30] = 165;
		constants45[31] = 195;
		constants45[32] = 217;
		constants45[33] = 232;
		constants45[34] = 255;
		constants45[35] = 285;
		constants45[36] = 307;
		constants45[37] = 322;
		constants45[38] = 345;
		constants45[39] = 370;
		constants45[40] = 256;
		constants45[41] = 90;
		constants45[42] = 240;
		constants45[43] = 300;
		constants45[44] = 180;
		constants45[45] = 100;
		constants45[46] = 50;
		constants45[47] = 30;
		constants45[48] = 60;
		constants45[49] = 4096;
		constants45[50] = -180;
		constants45[51] = 8192;
		constants45[52] = 1024;
		constants45[53] = 114;
		constants45[54] = 1299;
		constants45[55] = 1307;
		constants45[56] = 115;
		constants45[57] = 20;
		constants45[58] = 1379;
		constants45[59] = 1380;
		constants45[60] = 1382;
		constants45[61] = 116;
		constants45[62] = 1399;
		constants45[63] = 1400;
		constants45[64] = 1401;
		constants45[65] = 1402;
		constants45[66] = 139;
		constants45[67] = 1459;
		constants45[68] = 1461;
		constants45[69] = 144;
		constants45[70] = 163;
		constants45[71] = 31;
	}

	/**
	 * The negated calls reduce to the opposite operator; for example, !isGreaterOrEqual(a, b) is a
	 * < b.
	 */
	private static boolean isEqual(int left, int right) {
		return left == right;
	}

	private static boolean isGreaterOrEqual(int left, int right) {
		return left >= right;
	}

	private static boolean isLess(int left, int right) {
		return left < right;
	}

	private static boolean isLessOrEqual(int left, int right) {
		return left <= right;
	}

	private static boolean isGreater(int left, int right) {
		return left > right;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isNotEqual(int left, int right) {
		return left != right;
	}

	/**
	 * flag and instance fields are left unchanged. Building, updating or drawing afterwards needs
	 * cinitclone first, because constants45 and the tables are null.
	 */
	public static void clears() {
		count = 0;
		particles = null;
		seed = 0;
		bytes = null;
		table1 = null;
		table2 = null;
		constants45 = null;
	}
}
