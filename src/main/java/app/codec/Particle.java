/*
 * Moves homing sprites toward either a TaskContext or a NamedShortPair and reports their arrival.
 * register builds an instance and appends it to InstanceHolder.instances. Each call to update
 * turns the heading by at most 15 per step, moves the position, spawns and ages Trail objects, and
 * removes the instance once it is within 16 of its target on both axes or its age counter passes
 * 60. render draws either a sheet region chosen by the static type and direction sector or, for
 * done instances, a frame sequence chosen by phase and GameClock.ticks. The lookup tables, the
 * trail list and the type are static and shared by all instances; cinitclone rebuilds them after
 * clears.
 */
package app.codec;

import java.util.Vector;

public final class Particle extends InstanceHolder
{
	/**
	 * Current heading passed to TableDecoder.cosine and sine; steering changes it by 15 per step,
	 * or snaps it when the gap is under 15.
	 */
	private int index;
	/**
	 * x and y are the heading vector, kind times cosine or sine shifted right by 10; each move
	 * adds them to the gap to the target before scaling.
	 */
	private int x;

	private int y;

	/**
	 * Heading-vector magnitude. It starts at 256 and, while steering toward a ctx, grows by 1024
	 * per update while below 8192, so it stops at 8448.
	 */
	private short kind = (short)constants45[40];
	
	/**
	 * speedX and speedY are used as the draw and hit-test position, not as velocities; render
	 * passes them as the drawing point.
	 */
	private int speedX;
	private int speedY;
	/**
	 * Age counter compared with 60. Particles with a ctx increment it twice per update, so they
	 * end by their 31st update; pair particles end by their 61st.
	 */
	private int gravity;
	

	/**
	 * life and scale are only handed back through ctx.onHit on arrival.
	 */
	private int life;
	
	private int scale;
	
	/**
	 * 0 targets ctx and 1 targets pair; the constructors set only these two values.
	 */
	private int step;
	
	private TaskContext ctx;

	private NamedShortPair pair;

	/**
	 * Selects the frame-animation branch of render and, in the first constructor, the starting
	 * heading.
	 */
	private boolean done;
	
	/**
	 * Chooses the frame sequence in render and is passed to ctx.onHit.
	 */
	private int phase;
	
	/**
	 * Starts at 1 for every new instance, so the done constructor sets the heading to 90 and
	 * advances stage to 2.
	 */
	private int stage = constants45[2];
	
	/**
	 * Type from the latest first-form register call; because it is static it sets trail size and
	 * sprite for every live instance. Thresholds 30, 50 and 100 split it into four bands.
	 */
	private static int idCounter;
	
	/**
	 * Trail objects shared by all instances; each instance's update advances and prunes the whole
	 * list.
	 */
	private static Vector particles;
	
	/**
	 * Static drawRegion argument taken from offsets for the direction last computed by any
	 * instance, so all instances draw with it.
	 */
	private static int spawnCount;
	
	/**
	 * Row in the particle sheet for the current direction, read from pixelMask; render multiplies
	 * it by 23.
	 */
	private int cooldown = constants45[0];

	/**
	 * Direction sector from 0 to 15 found by searching weights.
	 */
	private int direction;
	
	/**
	 * pixelMask and offsets map a direction sector to a sheet row and a drawRegion value; weights
	 * holds the band edges for the heading search.
	 */
	private static byte[] pixelMask;
	private static int[] offsets;
	private static int[] weights;
	
	private static int[] constants45;
	
	/**
	 * initConstants must run before initTables because every table index and value is read from
	 * constants45.
	 */
	static
	{
		Static.regClass(110);
		cinitclone();
	}

	/**
	 * Rebuilds all static state; call it again after clears before creating or using any instance,
	 * since field initializers and every method read constants45.
	 */
	public static void cinitclone() {
		initConstants();
		initTables();
	}
	
	private static void initTables()
	{
		// Cells not assigned below stay 0, so sectors 0, 4, 8 and 12 use row 0.
		particles = new Vector();
		spawnCount = constants45[0];
		byte[] mask = new byte[constants45[1]];
		mask[constants45[2]] = (byte)constants45[2];
		mask[constants45[3]] = (byte)constants45[3];
		mask[constants45[4]] = (byte)constants45[2];
		mask[constants45[5]] = (byte)constants45[2];
		mask[constants45[6]] = (byte)constants45[3];
		mask[constants45[7]] = (byte)constants45[2];
		mask[constants45[8]] = (byte)constants45[2];
		mask[constants45[9]] = (byte)constants45[3];
		mask[constants45[10]] = (byte)constants45[2];
		mask[constants45[11]] = (byte)constants45[2];
		mask[constants45[12]] = (byte)constants45[3];
		mask[constants45[13]] = (byte)constants45[2];
		mask[constants45[14]] = (byte)constants45[2];
		mask[constants45[15]] = (byte)constants45[3];
		mask[constants45[16]] = (byte)constants45[2];
		mask[constants45[17]] = (byte)constants45[2];
		mask[constants45[18]] = (byte)constants45[3];
		mask[constants45[19]] = (byte)constants45[2];
		pixelMask = mask;
		// Sectors 0 to 2 keep the default 0.
		int[] table = new int[constants45[20]];
		table[constants45[4]] = constants45[7];
		table[constants45[21]] = constants45[6];
		table[constants45[5]] = constants45[6];
		table[constants45[6]] = constants45[6];
		table[constants45[7]] = constants45[3];
		table[constants45[22]] = constants45[3];
		table[constants45[8]] = constants45[4];
		table[constants45[9]] = constants45[4];
		table[constants45[10]] = constants45[21];
		table[constants45[23]] = constants45[5];
		table[constants45[11]] = constants45[5];
		table[constants45[12]] = constants45[5];
		table[constants45[13]] = constants45[2];
		offsets = table;
		// Ascending band edges 0, 15, 37 and so on up to 370; band s covers weights[s] to
		// weights[s+1] inclusive.
		table = new int[constants45[15]];
		table[constants45[2]] = constants45[13];
		table[constants45[3]] = constants45[24];
		table[constants45[4]] = constants45[25];
		table[constants45[21]] = constants45[26];
		table[constants45[5]] = constants45[27];
		table[constants45[6]] = constants45[28];
		table[constants45[7]] = constants45[29];
		table[constants45[22]] = constants45[30];
		table[constants45[8]] = constants45[31];
		table[constants45[9]] = constants45[32];
		table[constants45[10]] = constants45[33];
		table[constants45[23]] = constants45[34];
		table[constants45[11]] = constants45[35];
		table[constants45[12]] = constants45[36];
		table[constants45[13]] = constants45[37];
		table[constants45[20]] = constants45[38];
		table[constants45[14]] = constants45[39];
		weights = table;
	}
	
	/**
	 * Sets the heading and recomputes the vector with the current kind, 256 unless steering has
	 * grown it.
	 */
	private void setIndex(int angle)
	{
		index = angle;
		x = kind * TableDecoder.cosine(angle) >> constants45[9];
		y = kind * TableDecoder.sine(angle) >> constants45[9];
	}

	/**
	 * Stores type in the static idCounter before construction, so the new instance and all
	 * existing ones take this type.
	 */
	public static void register(int speedX, int speedY, boolean done, short type, int phase, int life, int scale, TaskContext ctx) 
	{
		idCounter = type;
		InstanceHolder.instances.addElement(new Particle(speedX, speedY, done, phase, life, scale, ctx));
	}
	
	/**
	 * Builds a pair-bound particle; idCounter is left as it was.
	 */
	public static void register(int speedX, int speedY, NamedShortPair pair) 
	{
		InstanceHolder.instances.addElement(new Particle(speedX, speedY, pair));
	}

	/**
	 * ctx-bound form: step 0. update reads ctx.x without a null check in this mode, so ctx must be
	 * non-null.
	 */
	private Particle(int speedX, int speedY, boolean done, int phase, int life, int scale, TaskContext ctx) 
	{
		step = constants45[0];
		this.speedX = speedX;
		this.speedY = speedY;
		this.done = done;
		this.phase = phase;
		this.life = life;
		this.scale = scale;
		this.ctx = ctx;
		if (isNonZero(done ? 1 : 0))
		{
			setIndex(stage * constants45[41]);
			stage += constants45[2];
			// Wraps the stage counter back to 1 once it passes 3.
			if (isGreater(stage, constants45[4]))
			{
				stage = constants45[2];
				return;
			}
		}
		else
		{
			// Starts at 240 when the particle is to the right of the target and at 300 otherwise.
			if (isGreater(speedX, ctx.x))
			{
				setIndex(constants45[42]);
				return;
			}
			setIndex(constants45[43]);
		}
	}
	
	private Particle(int speedX, int speedY, NamedShortPair pair)
	{
		// pair-bound form: step 1, with ctx left null so update skips the ctx steering block.
		step = constants45[2];
		this.speedX = speedX;
		this.speedY = speedY;
		this.pair = pair;
		if (isGreater(speedX, pair.x))
			setIndex(constants45[42]);
		else
			setIndex(constants45[43]);
		// The heading chosen above is then replaced: every pair-bound particle starts at index 180
		// with magnitude 256.
		kind = (short)constants45[40];
		index = constants45[44];
		x = kind * TableDecoder.cosine(index) >> constants45[9];
		y = kind * TableDecoder.sine(index) >> constants45[9];
	}

	public final void update()
	{
		// Trail size argument by type band: above 100 gives 2, 51 to 100 gives 5, 31 to 50 gives
		// 4, 1 to 30 gives 3, and zero or below spawns none.
		if (isGreater(idCounter, constants45[45]))
		{
			Trail trail = new Trail(speedX, speedY, constants45[3]);
			particles.addElement(trail);
		}
		else if (isGreater(idCounter, constants45[46]) && isAtMost(idCounter, constants45[45]))
		{
			Trail trail = new Trail(speedX, speedY, constants45[5]);
			particles.addElement(trail);
		}
		else if (isGreater(idCounter, constants45[47]) && isAtMost(idCounter, constants45[46]))
		{
			Trail trail = new Trail(speedX, speedY, constants45[21]);
			particles.addElement(trail);
		}
		else if (isPositive(idCounter) && isAtMost(idCounter, constants45[47]))
		{
			Trail trail = new Trail(speedX, speedY, constants45[4]);
			particles.addElement(trail);
		}
		int delta;
		if (isNotNull(ctx))
		{
			int dx = ctx.x - speedX;
			// Aims at ctx.y minus half of ctx.height.
			int dy = ctx.y - (ctx.height >> constants45[2]) - speedY;
			gravity += constants45[2];
			// Steers only while the target is at least 16 away on some axis and the age is at most
			// 60.
			if ((!isLess(TableDecoder.magnitude(dx), constants45[20]) || isAtLeast(TableDecoder.magnitude(dy), constants45[20])) && isAtMost(gravity, constants45[48]))
			{
				// steer towards the target by at most one turn step
				if (!isAtLeast(Math.abs((delta = TableDecoder.atan2(dx, dy)) - index), constants45[41]) || isGreater(dx * dx + dy * dy, constants45[49]))
				{
					if (isLess(Math.abs(delta - index), constants45[13]))
					{
						index = delta;
					}
					else if (isNonNegative(delta - index) && !isAtLeast(delta - index, constants45[44]) || !isAtLeast(delta - index, constants45[50]))
					{
						index = TableDecoder.wrapAngle(index + constants45[13]);
					}
					else
					{
						index = TableDecoder.wrapAngle(index - constants45[13]);
					}
				}
				if (isLess(kind, constants45[51]))
					kind += constants45[52];
				x = kind * TableDecoder.cosine(index) >> constants45[9];
				y = kind * TableDecoder.sine(index) >> constants45[9];
				// Shift binds after the addition, so the move is (gap + vector) >> 10, which
				// floors toward negative infinity; e.g. gap 2048 with x 0 moves by 2.
				int stepX = dx + x >> constants45[9];
				speedX += stepX;
				int stepY = dy + y >> constants45[9];
				speedY += stepY;
				int heading = TableDecoder.atan2(stepX, -stepY);
				// map the heading to one of the sprite directions
				int sector = constants45[0];
				int found;
				while (true)
				{
					// Reaching the last band edge without a match, as for a heading below 0 or
					// above 370, falls back to sector 0.
					if (isAtLeast(sector, weights.length - constants45[2]))
					{
						found = constants45[0];
						break;
					}
					if (!isAtLeast(heading, weights[sector]) || !isAtMost(heading, weights[sector + constants45[2]]))
					{
						sector++;
						continue;
					}
					int result;
					// Band 16 (345 to 370) folds onto sector 0, so headings just past 360 share
					// the sprite of 0 to 15. Example: heading 100 lies in 75 to 105, sector 4, row
					// 0, offsets value 6.
					if (isAtLeast(sector, constants45[20]))
					{
						result = constants45[0];
					}
					else
					{
						result = sector;
					}
					found = result;
					break;
				}
				direction = found;
				cooldown = pixelMask[direction];
				spawnCount = offsets[direction];
			}
		}
		delta = constants45[0];
		int deltaY = constants45[0];
		if (isNonZero(step))
		{
			if (isEqual(step, constants45[2]))
			{
				delta = pair.x - speedX;
				// Aims 10 above pair.y; arriving within 16 on both axes, or ageing past 60, sets
				// pair.hit and removes this instance.
				deltaY = pair.y - constants45[9] - speedY;
				gravity += constants45[2];
				if (isLess(TableDecoder.magnitude(delta), constants45[20]) && !isAtLeast(TableDecoder.magnitude(deltaY), constants45[20]) || isGreater(gravity, constants45[48]))
				{
					pair.hit = constants45[2] != 0;
					InstanceHolder.instances.removeElement(this);
					return;
				}
			}
		}
		else
		{
			delta = ctx.x - speedX;
			deltaY = ctx.y - constants45[9] - speedY;
			gravity += constants45[2];
			// When ctx.state is 5 or 14 the position also closes half the remaining gap each
			// update, on top of the normal move.
			if (!isNotEqual(ctx.state, constants45[5]) || isEqual(ctx.state, constants45[12]))
			{
				speedX += (ctx.x - speedX) / constants45[3];
				speedY += (ctx.y - speedY) / constants45[3];
			}
			if (isLess(TableDecoder.magnitude(delta), constants45[20]) && !isAtLeast(TableDecoder.magnitude(deltaY), constants45[20]) || isGreater(gravity, constants45[48]))
			{
				// Reports arrival with the stored values, then removes this instance before any
				// further movement or trail work.
				ctx.onHit(life, scale, done, phase);
				InstanceHolder.instances.removeElement(this);
				return;
			}
		}
		int angle;
		// Same turning rule as the ctx block, now applied to this update's gap, so a ctx-bound
		// particle is steered and moved twice per update.
		if (!isAtLeast(Math.abs((angle = TableDecoder.atan2(delta, deltaY)) - index), constants45[41]) || isGreater(delta * delta + deltaY * deltaY, constants45[49]))
		{
			if (isLess(Math.abs(angle - index), constants45[13]))
			{
				index = angle;
			}
			else if (isNonNegative(angle - index) && !isAtLeast(angle - index, constants45[44]) || !isAtLeast(angle - index, constants45[50]))
			{
				index = TableDecoder.wrapAngle(index + constants45[13]);
			}
			else
			{
				index = TableDecoder.wrapAngle(index - constants45[13]);
			}
		}
		delta = delta + x >> constants45[9];
		speedX += delta;
		delta = deltaY + y >> constants45[9];
		speedY += delta;
		// Counts down after a removal so the element shifted into that slot is not skipped; trails
		// are dropped once their frame passes 3.
		for (delta = constants45[0]; !isAtLeast(delta, particles.size()); delta++)
		{
			Trail trail;
			(trail = (Trail)particles.elementAt(delta)).update();
			if (isGreater(trail.frame, constants45[4]))
			{
				particles.removeElementAt(delta);
				delta--;
			}
		}
	}
	
	public final void render(Painter g)
	{
		// Sheet drawing for non-done particles; only types above 100 use the direction row
		// cooldown*23, smaller bands pass fixed 14 or 8 values.
		if (!isNonZero(done ? 1 : 0))
		{
			if (isGreater(idCounter, constants45[45]))
			{
				g.drawRegion(Sprites.particleSheet, constants45[0], cooldown * constants45[19], constants45[71], constants45[19], spawnCount, speedX, speedY, constants45[0]);
			}
			else if (isGreater(idCounter, constants45[46]) && isAtMost(idCounter, constants45[45]))
			{
				g.drawRegion(Sprites.particleSheet, constants45[0], constants45[0], constants45[12], constants45[12], spawnCount, speedX, speedY, constants45[0]);
			}
			else if (isGreater(idCounter, constants45[47]) && isAtMost(idCounter, constants45[46]))
			{
				g.drawRegion(Sprites.particleSheet, constants45[0], constants45[0], constants45[22], constants45[22], spawnCount, speedX, speedY, constants45[0]);
			}
			else if (isPositive(idCounter) && isAtMost(idCounter, constants45[47]))
			{
				g.drawRegion(Sprites.particleSheet, constants45[0], constants45[0], constants45[22], constants45[22], spawnCount, speedX, speedY, constants45[0]);
			}
			int i = constants45[0];
			while (true)
			{
				if (isAtLeast(i, particles.size()))
					return;
				Trail trail;
				// Draws every shared trail, so each instance's render draws all of them.
				if (isNotNull(trail = (Trail)particles.elementAt(i)))
				{
					trail.draw(g);
				}
				i++;
			}
		}
		else
		{
			// Done particles cycle frames on GameClock.ticks; for phase 114 the first 4 of every 7
			// ticks use one frame and the rest another.
			int tick = GameClock.ticks % constants45[7];
			if (isEqual(phase, constants45[53]))
			{
				if (isLess(tick, constants45[21]))
				{
					FrameRenderer.drawFrame(g, constants45[54], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
				FrameRenderer.drawFrame(g, constants45[55], speedX, speedY, constants45[0], constants45[4]);
				return;
			}
			if (isEqual(phase, constants45[56]))
			{
				int frame;
				// Period 20 in steps of 4: ticks 0 to 15 of the cycle pick a frame and 16 to 19
				// draw nothing; e.g. ticks 26 gives 6, the second frame.
				if (isLess(frame = GameClock.ticks % constants45[57], constants45[21]))
				{
					FrameRenderer.drawFrame(g, constants45[58], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
				if (isLess(frame, constants45[22]))
				{
					FrameRenderer.drawFrame(g, constants45[59], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
				if (isLess(frame, constants45[23]))
				{
					FrameRenderer.drawFrame(g, constants45[58], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
				if (isLess(frame, constants45[20]))
				{
					FrameRenderer.drawFrame(g, constants45[60], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
			}
			else if (isEqual(phase, constants45[61]))
			{
				int frame;
				// Period 17 here, so only remainder 16 draws nothing.
				if (isLess(frame = GameClock.ticks % constants45[14], constants45[21]))
				{
					FrameRenderer.drawFrame(g, constants45[62], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
				if (isLess(frame, constants45[22]))
				{
					FrameRenderer.drawFrame(g, constants45[63], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
				if (isLess(frame, constants45[23]))
				{
					FrameRenderer.drawFrame(g, constants45[64], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
				if (isLess(frame, constants45[20]))
				{
					FrameRenderer.drawFrame(g, constants45[65], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
			}
			else if (isEqual(phase, constants45[66]))
			{
				int frame;
				if (isLess(frame = GameClock.ticks % constants45[57], constants45[21]))
				{
					FrameRenderer.drawFrame(g, constants45[67], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
				if (isLess(frame, constants45[22]))
				{
					FrameRenderer.drawFrame(g, constants45[59], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
				if (isLess(frame, constants45[23]))
				{
					FrameRenderer.drawFrame(g, constants45[68], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
				if (isLess(frame, constants45[20]))
				{
					FrameRenderer.drawFrame(g, constants45[60], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
			}
			else if (!isNotEqual(phase, constants45[69]) || isEqual(phase, constants45[70]))
			{
				int frame;
				if (isLess(frame = GameClock.ticks % constants45[57], constants45[21]))
				{
					FrameRenderer.drawFrame(g, constants45[67], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
				if (isLess(frame, constants45[22]))
				{
					FrameRenderer.drawFrame(g, constants45[59], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
				if (isLess(frame, constants45[23]))
				{
					FrameRenderer.drawFrame(g, constants45[68], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
				if (isLess(frame, constants45[20]))
				{
					FrameRenderer.drawFrame(g, constants45[60], speedX, speedY, constants45[0], constants45[4]);
					return;
				}
			}
		}
	}

	// shared numeric constants used throughout this class
	private static void initConstants()
	{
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
	 * Plain comparison wrappers, so a negated call such as !isAtLeast(a, b) means a < b.
	 */
	private static boolean isEqual(int n1, int n2) { return n1 == n2; }
	private static boolean isAtLeast(int n1, int n2) { return n1 >= n2; }
	private static boolean isLess(int n1, int n2) { return n1 < n2; }
	private static boolean isAtMost(int n1, int n2) { return n1 <= n2; }
	private static boolean isGreater(int n1, int n2) { return n1 > n2; }
	private static boolean isNotNull(Object o) { return o != null; }
	private static boolean isNonZero(int n) { return n != 0; }
	private static boolean isNonNegative(int n) { return n >= 0; }
	private static boolean isPositive(int n) { return n > 0; }
	private static boolean isNotEqual(int n1, int n2) { return n1 != n2; }

	public static void clears()
	{
		// After this every static table is null; cinitclone must run before the class is used
		// again.
		idCounter = 0;
		particles = null;
		spawnCount = 0;
		pixelMask = null;
		offsets = null;
		weights = null;
		constants45 = null;
	}
}
