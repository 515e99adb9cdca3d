import java.util.Vector;

public final class Mover extends InstanceHolder
{
	private int index;
	private int scaledX;
	private int outBuffer;
	private short speed = (short) constants45[40];
	private int posX;  // 当前的位置
	private int posY;
	private int steps;
	private int frameCount;
	private int delay;
	private int retries;
	private Mob context;
	private Actor target;
	private boolean active;
	private int limit;
	private static int phase;
	private static int groupName;
	private static Vector tasks;
	private static int count;
	private int dirX = constants45[0];
	private int retryCount;
	private static byte[] code;
	private static int[] xorKeyTable;
	private static int[] offsets;
	private static int[] constants45;

	static 
	{
		Static.regClass(110);  // 注册自身
		// initConstants must run before buildTables, which indexes constants45. The field
		// initializers for speed and dirX also read it, so no Mover can be built before
		// this runs.
		cinitclone();
	}

	public static void cinitclone() 
	{
		initConstants();
		buildTables();
	}

	private static void buildTables() 
	{
		tasks = new Vector();
		count = constants45[0];
		phase = constants45[2];
		byte[] rows = new byte[constants45[1]];
		rows[constants45[2]] = (byte) constants45[2];
		rows[constants45[3]] = (byte) constants45[3];
		rows[constants45[4]] = (byte) constants45[2];
		rows[constants45[5]] = (byte) constants45[2];
		rows[constants45[6]] = (byte) constants45[3];
		rows[constants45[7]] = (byte) constants45[2];
		rows[constants45[8]] = (byte) constants45[2];
		rows[constants45[9]] = (byte) constants45[3];
		rows[constants45[10]] = (byte) constants45[2];
		rows[constants45[11]] = (byte) constants45[2];
		rows[constants45[12]] = (byte) constants45[3];
		rows[constants45[13]] = (byte) constants45[2];
		rows[constants45[14]] = (byte) constants45[2];
		rows[constants45[15]] = (byte) constants45[3];
		rows[constants45[16]] = (byte) constants45[2];
		rows[constants45[17]] = (byte) constants45[2];
		rows[constants45[18]] = (byte) constants45[3];
		rows[constants45[19]] = (byte) constants45[2];
		code = rows;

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
		xorKeyTable = transforms;

		int[] angles = new int[constants45[15]];
		angles[constants45[2]] = constants45[13];
		angles[constants45[3]] = constants45[24];
		angles[constants45[4]] = constants45[25];
		angles[constants45[21]] = constants45[26];
		angles[constants45[5]] = constants45[27];
		angles[constants45[6]] = constants45[28];
		angles[constants45[7]] = constants45[29];
		angles[constants45[22]] = constants45[30];
		angles[constants45[8]] = constants45[31];
		angles[constants45[9]] = constants45[32];
		angles[constants45[10]] = constants45[33];
		angles[constants45[23]] = constants45[34];
		angles[constants45[11]] = constants45[35];
		angles[constants45[12]] = constants45[36];
		angles[constants45[13]] = constants45[37];
		angles[constants45[20]] = constants45[38];
		angles[constants45[14]] = constants45[39];
		offsets = angles;
	}

	private void setIndex(int angle) 
	{
		index = angle;
		// Velocity is speed * cos or sin shifted right by 10. With speed 256 that is a quarter of
		// the raw MathUtil value.
		scaledX = speed * MathUtil.cos(angle) >> constants45[9];
		outBuffer = speed * MathUtil.sin(angle) >> constants45[9];
	}

	public static void add(int x, int y, boolean active, short group, int limit, int frameCount, int delay, Mob context) 
	{
		// groupName is static, so the latest add call decides trails and sprites for every live
		// mover.
		groupName = group;
		InstanceHolder.effects.addElement(new Mover(x, y, active, limit, frameCount, delay, context));
	}

	public static void add(int x, int y, Actor target) 
	{
		InstanceHolder.effects.addElement(new Mover(x, y, target));
	}

	private Mover(int x, int y, boolean active, int limit, int frameCount, int delay, Mob context) 
	{
		retries = constants45[0];
		posX = x;
		posY = y;
		this.active = active;
		this.limit = limit;
		this.frameCount = frameCount;
		this.delay = delay;
		this.context = context;
		if (isTrue(active ? 1 : 0)) 
		{
			// phase is shared by all movers, so each active one launches at the next angle of the cycle.
			setIndex(phase * constants45[41]);
			phase += constants45[2];
			if (isGreater(phase, constants45[4])) 
			{
				phase = constants45[2];
				return;
			}
		} 
		else 
		{
			// Without active a context is required. Starting right of it gives angle 240,
			// otherwise 300.
			if (isGreater(x, context.x)) 
			{
				setIndex(constants45[42]);
				return;
			}
			setIndex(constants45[43]);
		}
	}

	private Mover(int x, int y, Actor target) 
	{
		retries = constants45[2];
		posX = x;
		posY = y;
		this.target = target;
		if (isGreater(x, target.x)) {
			setIndex(constants45[42]);
			"".length();
			if (-" ".length() > (" ".length() << (179 + 164 - 337 + 183 ^ (0xD6 ^ 0xC1) << "   ".length()) & (" ".length() << ((0x70 ^ 0x7B) << (" ".length() << (" ".length() << " ".length())) ^ 154 + 171 - 173 + 29) ^ -" ".length())))
				throw null;
		} 
		else 
		{
			setIndex(constants45[43]);
		}
		// The angle picked above is replaced: target movers always start at angle 180 with speed
		// 256.
		speed = (short) constants45[40];
		index = constants45[44];
		scaledX = speed * MathUtil.cos(index) >> constants45[9];
		outBuffer = speed * MathUtil.sin(index) >> constants45[9];
	}

	public final void update() 
	{
		// groupName bands: above 100 gives trail kind 2, 51..100 kind 5, 31..50 kind 4 and 1..30
		// kind 3. Zero or below adds no trail.
		if (isGreater(groupName, constants45[45])) 
		{
			Trail trail = new Trail(posX, posY, constants45[3]);
			// tasks is static, so trails from all movers share one list, and every mover's update
			// advances and trims all of them.
			tasks.addElement(trail);
			"".length();
			if ((("   ".length() << " ".length() ^ (0x22 ^ 0xB)) << " ".length() & (((6 ^ 1) << "   ".length() ^ (0x76 ^ 0x61)) << " ".length() ^ -" ".length())) < -" ".length())
				return;
		} 
		else if (isGreater(groupName, constants45[46]) && isLessOrEqual(groupName, constants45[45])) 
		{
			Trail trail = new Trail(posX, posY, constants45[5]);
			tasks.addElement(trail);
			"".length();
			if (null != null)
				return;
		} 
		else if (isGreater(groupName, constants45[47]) && isLessOrEqual(groupName, constants45[46])) 
		{
			Trail trail = new Trail(posX, posY, constants45[21]);
			tasks.addElement(trail);
			"".length();
			if (null != null)
				return;
		} 
		else if (isPositive(groupName) && isLessOrEqual(groupName, constants45[47])) 
		{
			Trail trail = new Trail(posX, posY, constants45[4]);
			tasks.addElement(trail);
		}
		int tmp;
		if (isNotNull(context)) 
		{
			int i = context.x - posX;
			// Aims at the vertical middle of the context, half its height above context.y.
			int j = context.y - (context.height >> constants45[2]) - posY;
			// Context movers count another step in the arrival check below, so steps grows by 2
			// per update for them and passes 60 after about 30 updates. Actor movers have no
			// context here and count 1 per update.
			steps += constants45[2];
			// Homing stops once the mover is within 16 on both axes or after 60 steps.
			if ((!isLess(MathUtil.abs(i), constants45[20]) || isGreaterOrEqual(MathUtil.abs(j), constants45[20])) && isLessOrEqual(steps, constants45[48])) 
			{
				// Steering happens only while the angle difference is under 90 or the squared
				// distance exceeds 4096 (farther than 64). Otherwise the heading is kept.
				if (!isGreaterOrEqual(Math.abs((tmp = MathUtil.angle(i, j)) - index), constants45[41]) || isGreater(i * i + j * j, constants45[49])) 
				{
					// Within 15 the heading snaps to the wanted angle. Otherwise it turns 15 per
					// update, upward when the difference is 0..179 or below -180, so the turn goes
					// the shorter way round.
					if (isLess(Math.abs(tmp - index), constants45[13])) 
					{
						index = tmp;
						"".length();
						if (((0x23 ^ 0x74) & ~(0x51 ^ 6)) != 0)
							return;
					} 
					else if (isNonNegative(tmp - index) && !isGreaterOrEqual(tmp - index, constants45[44]) || !isGreaterOrEqual(tmp - index, constants45[50])) 
						index = MathUtil.normalizeDegrees(index + constants45[13]);
					else 
					{
						index = MathUtil.normalizeDegrees(index - constants45[13]);
						"".length();
						if (null != null)
							return;
					}
				}
				// speed is a short that grows by 1024 from 256 until it reaches 8192. The largest
				// value is 256 + 8*1024 = 8448, well inside short range.
				if (isLess(speed, constants45[51]))
					speed += constants45[52];
				scaledX = speed * MathUtil.cos(index) >> constants45[9];
				outBuffer = speed * MathUtil.sin(index) >> constants45[9];
				// The step is (gap + velocity) >> 10, so both the remaining gap and the velocity
				// move the mover. A gap of 2048 with velocity 0 moves it by 2.
				int i2 = i + scaledX >> constants45[9];
				posX += i2;
				int i3 = j + outBuffer >> constants45[9];
				posY += i3;
				// Unlike the steering angle, y is negated before the angle is taken here.
				int heading = MathUtil.angle(i2, -i3);
				int k = constants45[0];
				int row;
				// find the sector of the offsets table that contains the heading
				while (true) 
				{
					// A heading outside 0..370 matches no sector and falls back to row 0.
					if (isGreaterOrEqual(k, offsets.length - constants45[2])) 
					{
						row = constants45[0];
						"".length();
						if (((1 ^ 0x16) & ~(0x17 ^ 0)) < 0)
							return;
						break;
					}
					// The offsets bounds rise as 0,15,37,...,345,370, so the first k with
					// offsets[k] <= heading <= offsets[k+1] gives the sector. A heading of 100
					// stops at k 4 (75..105).
					if (!isGreaterOrEqual(heading, offsets[k]) || !isLessOrEqual(heading, offsets[k + constants45[2]])) 
					{
						k++;
						"".length();
						if (" ".length() << " ".length() != " ".length() << " ".length())
							return;
						continue;
					}
					int found;
					// Sector 16 (345..370) folds onto row 0 together with 0..15. This also keeps
					// row below 16, the length of xorKeyTable.
					if (isGreaterOrEqual(k, constants45[20])) 
					{
						found = constants45[0];
						"".length();
						if ((" ".length() << (" ".length() << " ".length()) & ~(" ".length() << (" ".length() << " ".length()))) != 0)
							return;
					} 
					else 
					{
						found = k;
					}
					row = found;
					"".length();
					if (("   ".length() & ~"   ".length()) < 0)
						return;
					break;
				}
				// row is always 0..15 here, so the code and xorKeyTable lookups stay in range.
				retryCount = row;
				dirX = code[retryCount];
				count = xorKeyTable[retryCount];
			}
		}
		tmp = constants45[0];
		int i = constants45[0];
		// The constructor sets retries to 0 for context movers and 1 for target movers, and this
		// picks which one is chased.
		if (isTrue(retries)) 
		{
			if (isEqual(retries, constants45[2])) 
			{
				tmp = target.x - posX;
				i = target.y - constants45[9] - posY;
				steps += constants45[2];
				// Arrival means being within 16 on both axes. Passing 60 steps ends the flight as
				// well.
				if (isLess(MathUtil.abs(tmp), constants45[20]) && !isGreaterOrEqual(MathUtil.abs(i), constants45[20]) || isGreater(steps, constants45[48])) 
				{
					target.hit = constants45[2] != 0;
					// Once removed from instances the mover is finished, so return before anything
					// else touches it.
					InstanceHolder.effects.removeElement(this);
					"".length();
					return;
				}
			}
		} 
		else 
		{
			tmp = context.x - posX;
			i = context.y - constants45[9] - posY;
			steps += constants45[2];
			// In context state 5 or 14 the mover also jumps half the remaining distance each
			// update.
			if (!isNotEqual(context.status, constants45[5]) || isEqual(context.status, constants45[12])) 
			{
				posX += (context.x - posX) / constants45[3];
				posY += (context.y - posY) / constants45[3];
			}
			if (isLess(MathUtil.abs(tmp), constants45[20]) && !isGreaterOrEqual(MathUtil.abs(i), constants45[20]) || isGreater(steps, constants45[48])) 
			{
				// hit gets the values stored at creation.
				context.hit(frameCount, delay, active, limit);
				InstanceHolder.effects.removeElement(this);
				"".length();
				return;
			}
		}
		int i1;
		if (!isGreaterOrEqual(Math.abs((i1 = MathUtil.angle(tmp, i)) - index), constants45[41]) || isGreater(tmp * tmp + i * i, constants45[49])) 
		{
			if (isLess(Math.abs(i1 - index), constants45[13])) 
			{
				index = i1;
				"".length();
				if (" ".length() == 0)
					return;
			} 
			else if (isNonNegative(i1 - index) && !isGreaterOrEqual(i1 - index, constants45[44]) || !isGreaterOrEqual(i1 - index, constants45[50])) 
				index = MathUtil.normalizeDegrees(index + constants45[13]);
			else 
			{
				index = MathUtil.normalizeDegrees(index - constants45[13]);
				"".length();
				if (-" ".length() > ((0x4a ^ 0x45) << (" ".length() << " ".length()) & ~((0x64 ^ 0x6b) << (" ".length() << " ".length()))))
					return;
			}
		}
		tmp = tmp + scaledX >> constants45[9];
		posX += tmp;
		tmp = i + outBuffer >> constants45[9];
		posY += tmp;
		tmp = constants45[0];
		"".length();
		if (" ".length() >= " ".length() << " ".length())
			return;
		for (; !isGreaterOrEqual(tmp, tasks.size()); tmp++) 
		{
			Trail trail;
			(trail = (Trail) tasks.elementAt(tmp)).update();
			// Trails are dropped once their frame passes 3.
			if (isGreater(trail.frame, constants45[4]))
				tasks.removeElementAt(tmp--);
		}
	}

	public final void draw(Painter painter) 
	{
		// Inactive movers draw the bullet sprite for their groupName band and then all shared
		// trails. Active ones draw an animated effect instead.
		if (!isTrue(active ? 1 : 0)) 
		{
			if (isGreater(groupName, constants45[45])) 
			{
				// dirX comes from the code row chosen by heading in update, and count from
				// xorKeyTable.
				painter.drawRegion(Images.bulletImage, constants45[0], dirX * constants45[19], constants45[71], constants45[19], count, posX, posY, constants45[0]);
				"".length();
				if (null != null)
					return;
			} 
			else if (isGreater(groupName, constants45[46]) && isLessOrEqual(groupName, constants45[45])) 
			{
				painter.drawRegion(Images.bulletImage, constants45[0], constants45[0], constants45[12], constants45[12], count, posX, posY, constants45[0]);
				"".length();
				if (-" ".length() != -" ".length())
					return;
			} 
			else if (isGreater(groupName, constants45[47]) && isLessOrEqual(groupName, constants45[46])) 
			{
				painter.drawRegion(Images.bulletImage, constants45[0], constants45[0], constants45[22], constants45[22], count, posX, posY, constants45[0]);
				"".length();
				if (((124 + 6 - 50 + 99 ^ (0x3c ^ 0x6d) << " ".length()) & (0 + 39 - -91 + 13 ^ (0xff ^ 0xb0) << " ".length() ^ -" ".length())) > 0)
					return;
			} 
			else if (isPositive(groupName) && isLessOrEqual(groupName, constants45[47])) 
			{
				painter.drawRegion(Images.bulletImage, constants45[0], constants45[0], constants45[22], constants45[22], count, posX, posY, constants45[0]);
			}
			int i = constants45[0];
			"".length();
			if ((((0x17 ^ 0x3e) << (" ".length() << " ".length()) ^ 110 + 40 - 146 + 181) & ((0x83 ^ 0x8e) << " ".length() ^ (0x3f ^ 0x38) ^ -" ".length())) >= " ".length() << (" ".length() << " ".length()))
				return;
			for (; !isGreaterOrEqual(i, tasks.size()); i++) 
			{
				Trail trail;
				if (isNotNull(trail = (Trail) tasks.elementAt(i)))
					trail.draw(painter);
			}
			return;
		}
		// Frames follow Engine.frameCount, so all movers with the same limit animate in step.
		int i = Engine.frameCount % constants45[7];
		// limit 114 alternates two effects: frames 0..3 of every 7 use 1299, and 4..6 use 1307.
		if (isEqual(limit, constants45[53])) 
		{
			if (isLess(i, constants45[21])) 
			{
				Images.draw(painter, constants45[54], posX, posY, constants45[0], constants45[4]);
				return;
			}
			Images.draw(painter, constants45[55], posX, posY, constants45[0], constants45[4]);
			return;
		}
		if (isEqual(limit, constants45[56])) 
		{
			int i1;
			// Cycle of 20: 0..3, 4..7, 8..11 and 12..15 each pick an effect, and 16..19 draw
			// nothing.
			if (isLess(i1 = Engine.frameCount % constants45[57], constants45[21])) 
			{
				Images.draw(painter, constants45[58], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(i1, constants45[22])) 
			{
				Images.draw(painter, constants45[59], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(i1, constants45[23])) 
			{
				Images.draw(painter, constants45[58], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(i1, constants45[20])) 
			{
				Images.draw(painter, constants45[60], posX, posY, constants45[0], constants45[4]);
				return;
			}
		} 
		else if (isEqual(limit, constants45[61])) 
		{
			int i1;
			// Cycle of 17, so only frame 16 draws nothing.
			if (isLess(i1 = Engine.frameCount % constants45[14], constants45[21])) 
			{
				Images.draw(painter, constants45[62], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(i1, constants45[22])) 
			{
				Images.draw(painter, constants45[63], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(i1, constants45[23])) 
			{
				Images.draw(painter, constants45[64], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(i1, constants45[20])) 
			{
				Images.draw(painter, constants45[65], posX, posY, constants45[0], constants45[4]);
				return;
			}
		} 
		else if (isEqual(limit, constants45[66])) 
		{
			// Same 20-frame layout as limit 115, with different effects in slots one and three.
			int i1;
			if (isLess(i1 = Engine.frameCount % constants45[57], constants45[21])) 
			{
				Images.draw(painter, constants45[67], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(i1, constants45[22])) 
			{
				Images.draw(painter, constants45[59], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(i1, constants45[23])) 
			{
				Images.draw(painter, constants45[68], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(i1, constants45[20])) 
			{
				Images.draw(painter, constants45[60], posX, posY, constants45[0], constants45[4]);
				return;
			}
		} 
		else if (!isNotEqual(limit, constants45[69]) || isEqual(limit, constants45[70])) 
		{
			// Reached for limit 144 or 163, with the same sequence as 139.
			int i1;
			if (isLess(i1 = Engine.frameCount % constants45[57], constants45[21])) 
			{
				Images.draw(painter, constants45[67], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(i1, constants45[22])) 
			{
				Images.draw(painter, constants45[59], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(i1, constants45[23])) 
			{
				Images.draw(painter, constants45[68], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(i1, constants45[20])) 
			{
				Images.draw(painter, constants45[60], posX, posY, constants45[0], constants45[4]);
				return;
			}
		}
	}

	private static void initConstants() 
	{
		constants45 = new int[] {
			0, 25, 1, 2, 3, 5, 6, 7, 9, 10,
			11, 13, 14, 15, 17, 18, 19, 21, 22, 23,
			16, 4, 8, 12, 37, 52, 75, 105, 127, 142,
			165, 195, 217, 232, 255, 285, 307, 322, 345, 370,
			256, 90, 240, 300, 180, 100, 50, 30, 60, 4096,
			-180, 8192, 1024, 114, 1299, 1307, 115, 20, 1379, 1380,
			1382, 116, 1399, 1400, 1401, 1402, 139, 1459, 1461, 144,
			163, 31
		};
	}

	private static boolean isEqual(int a,
			int b) {
		return a == b;
	}

	private static boolean isGreaterOrEqual(int a,
			int b) {
		return a >= b;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isLessOrEqual(int a,
			int b) {
		return a <= b;
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static boolean isTrue(int value) {
		return value != 0;
	}

	private static boolean isNonNegative(int value) {
		return value >= 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isNotEqual(int a,
			int b) {
		return a != b;
	}

	/**
	 * Releases all static state. cinitclone must run again before any Mover is built or updated,
	 * since field initializers and update read these arrays.
	 */
	public static void clears() {
		groupName = 0;
		tasks = null;
		count = 0;
		phase = 0;
		code = null;
		xorKeyTable = null;
		offsets = null;
		constants45 = null;
	}
}
