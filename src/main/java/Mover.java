import java.util.Vector;

public final class Mover extends InstanceHolder
{
	private int heading;
	private int velocityX;
	private int velocityY;
	private short speed = (short) constants45[40];
	private int posX;  // 当前的位置
	private int posY;
	private int steps;
	private int damage;
	private int effect;
	private int returning;
	private Mob mob;
	private Actor target;
	private boolean special;
	private int weaponType;
	private static int launchStep;
	private static int charge;
	private static Vector trails;
	private static int transform;
	private int frameRow = constants45[0];
	private int sector;
	private static byte[] frameRowForSector;
	private static int[] transformForSector;
	private static int[] sectorBounds;
	private static int[] constants45;

	static 
	{
		Static.regClass(110);  // 注册自身
		// initConstants must run before buildTables, which indexes constants45. The field
		// initializers for speed and frameRow also read it, so no Mover can be built before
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
		trails = new Vector();
		transform = constants45[0];
		launchStep = constants45[2];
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
		frameRowForSector = rows;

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
		transformForSector = transforms;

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
		sectorBounds = angles;
	}

	private void setHeading(int angle) 
	{
		heading = angle;
		// Velocity is speed * cos or sin shifted right by 10. With speed 256 that is a quarter of
		// the raw MathUtil value.
		velocityX = speed * MathUtil.cos(angle) >> constants45[9];
		velocityY = speed * MathUtil.sin(angle) >> constants45[9];
	}

	public static void add(int x, int y, boolean special, short charge, int weaponType, int damage, int effect, Mob mob) 
	{
		// charge is static, so the latest add call decides trails and sprites for every live
		// mover.
		Mover.charge = charge;
		InstanceHolder.effects.addElement(new Mover(x, y, special, weaponType, damage, effect, mob));
	}

	public static void add(int x, int y, Actor target) 
	{
		InstanceHolder.effects.addElement(new Mover(x, y, target));
	}

	private Mover(int x, int y, boolean special, int weaponType, int damage, int effect, Mob mob) 
	{
		returning = constants45[0];
		posX = x;
		posY = y;
		this.special = special;
		this.weaponType = weaponType;
		this.damage = damage;
		this.effect = effect;
		this.mob = mob;
		if (isTrue(special ? 1 : 0)) 
		{
			// launchStep is shared by all movers, so each special one launches at the next angle of the cycle.
			setHeading(launchStep * constants45[41]);
			launchStep += constants45[2];
			if (isGreater(launchStep, constants45[4])) 
			{
				launchStep = constants45[2];
				return;
			}
		} 
		else 
		{
			// A mover that is not special needs a mob. Starting right of it gives angle 240,
			// otherwise 300.
			if (isGreater(x, mob.x)) 
			{
				setHeading(constants45[42]);
				return;
			}
			setHeading(constants45[43]);
		}
	}

	private Mover(int x, int y, Actor target) 
	{
		returning = constants45[2];
		posX = x;
		posY = y;
		this.target = target;
		if (isGreater(x, target.x)) {
			setHeading(constants45[42]);
			"".length();
			if (-" ".length() > (" ".length() << (179 + 164 - 337 + 183 ^ (0xD6 ^ 0xC1) << "   ".length()) & (" ".length() << ((0x70 ^ 0x7B) << (" ".length() << (" ".length() << " ".length())) ^ 154 + 171 - 173 + 29) ^ -" ".length())))
				throw null;
		} 
		else 
		{
			setHeading(constants45[43]);
		}
		// The angle picked above is replaced: target movers always start at angle 180 with speed
		// 256.
		speed = (short) constants45[40];
		heading = constants45[44];
		velocityX = speed * MathUtil.cos(heading) >> constants45[9];
		velocityY = speed * MathUtil.sin(heading) >> constants45[9];
	}

	public final void update() 
	{
		// charge bands: above 100 gives trail kind 2, 51..100 kind 5, 31..50 kind 4 and 1..30
		// kind 3. Zero or below adds no trail.
		if (isGreater(charge, constants45[45])) 
		{
			// trails is static, so trails from all movers share one list, and every mover's update
			// advances and trims all of them.
			trails.addElement(new Trail(posX, posY, constants45[3]));
			"".length();
			if ((("   ".length() << " ".length() ^ (0x22 ^ 0xB)) << " ".length() & (((6 ^ 1) << "   ".length() ^ (0x76 ^ 0x61)) << " ".length() ^ -" ".length())) < -" ".length())
				return;
		} 
		else if (isGreater(charge, constants45[46]) && isLessOrEqual(charge, constants45[45])) 
		{
			trails.addElement(new Trail(posX, posY, constants45[5]));
			"".length();
			if (null != null)
				return;
		} 
		else if (isGreater(charge, constants45[47]) && isLessOrEqual(charge, constants45[46])) 
		{
			trails.addElement(new Trail(posX, posY, constants45[21]));
			"".length();
			if (null != null)
				return;
		} 
		else if (isPositive(charge) && isLessOrEqual(charge, constants45[47])) 
		{
			trails.addElement(new Trail(posX, posY, constants45[4]));
		}
		int tmp;
		if (isNotNull(mob)) 
		{
			int dx = mob.x - posX;
			// Aims at the vertical middle of the mob, half its height above mob.y.
			int dy = mob.y - (mob.height >> constants45[2]) - posY;
			// Mob movers count another step in the arrival check below, so steps grows by 2
			// per update for them and passes 60 after about 30 updates. Actor movers have no
			// mob here and count 1 per update.
			steps += constants45[2];
			// Homing stops once the mover is within 16 on both axes or after 60 steps.
			if ((!isLess(MathUtil.abs(dx), constants45[20]) || isGreaterOrEqual(MathUtil.abs(dy), constants45[20])) && isLessOrEqual(steps, constants45[48])) 
			{
				// Steering happens only while the angle difference is under 90 or the squared
				// distance exceeds 4096 (farther than 64). Otherwise the heading is kept.
				if (!isGreaterOrEqual(Math.abs((tmp = MathUtil.angle(dx, dy)) - heading), constants45[41]) || isGreater(dx * dx + dy * dy, constants45[49])) 
				{
					// Within 15 the heading snaps to the wanted angle. Otherwise it turns 15 per
					// update, upward when the difference is 0..179 or below -180, so the turn goes
					// the shorter way round.
					if (isLess(Math.abs(tmp - heading), constants45[13])) 
					{
						heading = tmp;
						"".length();
						if (((0x23 ^ 0x74) & ~(0x51 ^ 6)) != 0)
							return;
					} 
					else if (isNonNegative(tmp - heading) && !isGreaterOrEqual(tmp - heading, constants45[44]) || !isGreaterOrEqual(tmp - heading, constants45[50])) 
						heading = MathUtil.normalizeDegrees(heading + constants45[13]);
					else 
					{
						heading = MathUtil.normalizeDegrees(heading - constants45[13]);
						"".length();
						if (null != null)
							return;
					}
				}
				// speed is a short that grows by 1024 from 256 until it reaches 8192. The largest
				// value is 256 + 8*1024 = 8448, well inside short range.
				if (isLess(speed, constants45[51]))
					speed += constants45[52];
				velocityX = speed * MathUtil.cos(heading) >> constants45[9];
				velocityY = speed * MathUtil.sin(heading) >> constants45[9];
				// The step is (gap + velocity) >> 10, so both the remaining gap and the velocity
				// move the mover. A gap of 2048 with velocity 0 moves it by 2.
				int stepX = dx + velocityX >> constants45[9];
				posX += stepX;
				int stepY = dy + velocityY >> constants45[9];
				posY += stepY;
				// Unlike the steering angle, y is negated before the angle is taken here.
				int moveAngle = MathUtil.angle(stepX, -stepY);
				int k = constants45[0];
				int row;
				// find the sector of the sectorBounds table that contains moveAngle
				while (true) 
				{
					// An angle outside 0..370 matches no sector and falls back to row 0.
					if (isGreaterOrEqual(k, sectorBounds.length - constants45[2])) 
					{
						row = constants45[0];
						"".length();
						if (((1 ^ 0x16) & ~(0x17 ^ 0)) < 0)
							return;
						break;
					}
					// The sector bounds rise as 0,15,37,...,345,370, so the first k with
					// sectorBounds[k] <= moveAngle <= sectorBounds[k+1] gives the sector. An angle of 100
					// stops at k 4 (75..105).
					if (!isGreaterOrEqual(moveAngle, sectorBounds[k]) || !isLessOrEqual(moveAngle, sectorBounds[k + constants45[2]])) 
					{
						k++;
						"".length();
						if (" ".length() << " ".length() != " ".length() << " ".length())
							return;
						continue;
					}
					int found;
					// Sector 16 (345..370) folds onto row 0 together with 0..15. This also keeps
					// row below 16, the length of transformForSector.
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
				// row is always 0..15 here, so the frameRowForSector and transformForSector lookups stay in range.
				sector = row;
				frameRow = frameRowForSector[sector];
				transform = transformForSector[sector];
			}
		}
		tmp = constants45[0];
		int dy = constants45[0];
		// The constructor sets returning to 0 for mob movers and 1 for target movers, and this
		// picks which one is chased.
		if (isTrue(returning)) 
		{
			if (isEqual(returning, constants45[2])) 
			{
				tmp = target.x - posX;
				dy = target.y - constants45[9] - posY;
				steps += constants45[2];
				// Arrival means being within 16 on both axes. Passing 60 steps ends the flight as
				// well.
				if (isLess(MathUtil.abs(tmp), constants45[20]) && !isGreaterOrEqual(MathUtil.abs(dy), constants45[20]) || isGreater(steps, constants45[48])) 
				{
					target.hit = constants45[2] != 0;
					// Once removed from the effects the mover is finished, so return before anything
					// else touches it.
					InstanceHolder.effects.removeElement(this);
					"".length();
					return;
				}
			}
		} 
		else 
		{
			tmp = mob.x - posX;
			dy = mob.y - constants45[9] - posY;
			steps += constants45[2];
			// In mob state 5 or 14 the mover also jumps half the remaining distance each
			// update.
			if (!isNotEqual(mob.status, constants45[5]) || isEqual(mob.status, constants45[12])) 
			{
				posX += (mob.x - posX) / constants45[3];
				posY += (mob.y - posY) / constants45[3];
			}
			if (isLess(MathUtil.abs(tmp), constants45[20]) && !isGreaterOrEqual(MathUtil.abs(dy), constants45[20]) || isGreater(steps, constants45[48])) 
			{
				// hit gets the values stored at creation.
				mob.hit(damage, effect, special, weaponType);
				InstanceHolder.effects.removeElement(this);
				"".length();
				return;
			}
		}
		int wanted;
		if (!isGreaterOrEqual(Math.abs((wanted = MathUtil.angle(tmp, dy)) - heading), constants45[41]) || isGreater(tmp * tmp + dy * dy, constants45[49])) 
		{
			if (isLess(Math.abs(wanted - heading), constants45[13])) 
			{
				heading = wanted;
				"".length();
				if (" ".length() == 0)
					return;
			} 
			else if (isNonNegative(wanted - heading) && !isGreaterOrEqual(wanted - heading, constants45[44]) || !isGreaterOrEqual(wanted - heading, constants45[50])) 
				heading = MathUtil.normalizeDegrees(heading + constants45[13]);
			else 
			{
				heading = MathUtil.normalizeDegrees(heading - constants45[13]);
				"".length();
				if (-" ".length() > ((0x4a ^ 0x45) << (" ".length() << " ".length()) & ~((0x64 ^ 0x6b) << (" ".length() << " ".length()))))
					return;
			}
		}
		tmp = tmp + velocityX >> constants45[9];
		posX += tmp;
		tmp = dy + velocityY >> constants45[9];
		posY += tmp;
		tmp = constants45[0];
		"".length();
		if (" ".length() >= " ".length() << " ".length())
			return;
		for (; !isGreaterOrEqual(tmp, trails.size()); tmp++) 
		{
			Trail trail;
			(trail = (Trail) trails.elementAt(tmp)).update();
			// Trails are dropped once their frame passes 3.
			if (isGreater(trail.frame, constants45[4]))
				trails.removeElementAt(tmp--);
		}
	}

	public final void draw(Painter painter) 
	{
		// Movers that are not special draw the bullet sprite for their charge band and then all shared
		// trails. Special ones draw an animated effect instead.
		if (!isTrue(special ? 1 : 0)) 
		{
			if (isGreater(charge, constants45[45])) 
			{
				// frameRow and transform come from the sector of the travel direction chosen in
				// update.
				painter.drawRegion(Images.bulletImage, constants45[0], frameRow * constants45[19], constants45[71], constants45[19], transform, posX, posY, constants45[0]);
				"".length();
				if (null != null)
					return;
			} 
			else if (isGreater(charge, constants45[46]) && isLessOrEqual(charge, constants45[45])) 
			{
				painter.drawRegion(Images.bulletImage, constants45[0], constants45[0], constants45[12], constants45[12], transform, posX, posY, constants45[0]);
				"".length();
				if (-" ".length() != -" ".length())
					return;
			} 
			else if (isGreater(charge, constants45[47]) && isLessOrEqual(charge, constants45[46])) 
			{
				painter.drawRegion(Images.bulletImage, constants45[0], constants45[0], constants45[22], constants45[22], transform, posX, posY, constants45[0]);
				"".length();
				if (((124 + 6 - 50 + 99 ^ (0x3c ^ 0x6d) << " ".length()) & (0 + 39 - -91 + 13 ^ (0xff ^ 0xb0) << " ".length() ^ -" ".length())) > 0)
					return;
			} 
			else if (isPositive(charge) && isLessOrEqual(charge, constants45[47])) 
			{
				painter.drawRegion(Images.bulletImage, constants45[0], constants45[0], constants45[22], constants45[22], transform, posX, posY, constants45[0]);
			}
			int i = constants45[0];
			"".length();
			if ((((0x17 ^ 0x3e) << (" ".length() << " ".length()) ^ 110 + 40 - 146 + 181) & ((0x83 ^ 0x8e) << " ".length() ^ (0x3f ^ 0x38) ^ -" ".length())) >= " ".length() << (" ".length() << " ".length()))
				return;
			for (; !isGreaterOrEqual(i, trails.size()); i++) 
			{
				Trail trail;
				if (isNotNull(trail = (Trail) trails.elementAt(i)))
					trail.draw(painter);
			}
			return;
		}
		// Frames follow Engine.frameCount, so all movers with the same weaponType animate in step.
		int frame = Engine.frameCount % constants45[7];
		// weaponType 114 alternates two effects: frames 0..3 of every 7 use 1299, and 4..6 use 1307.
		if (isEqual(weaponType, constants45[53])) 
		{
			if (isLess(frame, constants45[21])) 
			{
				Images.draw(painter, constants45[54], posX, posY, constants45[0], constants45[4]);
				return;
			}
			Images.draw(painter, constants45[55], posX, posY, constants45[0], constants45[4]);
			return;
		}
		if (isEqual(weaponType, constants45[56])) 
		{
			int cycle;
			// Cycle of 20: 0..3, 4..7, 8..11 and 12..15 each pick an effect, and 16..19 draw
			// nothing.
			if (isLess(cycle = Engine.frameCount % constants45[57], constants45[21])) 
			{
				Images.draw(painter, constants45[58], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(cycle, constants45[22])) 
			{
				Images.draw(painter, constants45[59], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(cycle, constants45[23])) 
			{
				Images.draw(painter, constants45[58], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(cycle, constants45[20])) 
			{
				Images.draw(painter, constants45[60], posX, posY, constants45[0], constants45[4]);
				return;
			}
		} 
		else if (isEqual(weaponType, constants45[61])) 
		{
			int cycle;
			// Cycle of 17, so only frame 16 draws nothing.
			if (isLess(cycle = Engine.frameCount % constants45[14], constants45[21])) 
			{
				Images.draw(painter, constants45[62], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(cycle, constants45[22])) 
			{
				Images.draw(painter, constants45[63], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(cycle, constants45[23])) 
			{
				Images.draw(painter, constants45[64], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(cycle, constants45[20])) 
			{
				Images.draw(painter, constants45[65], posX, posY, constants45[0], constants45[4]);
				return;
			}
		} 
		else if (isEqual(weaponType, constants45[66])) 
		{
			// Same 20-frame layout as weaponType 115, with different effects in slots one and three.
			int cycle;
			if (isLess(cycle = Engine.frameCount % constants45[57], constants45[21])) 
			{
				Images.draw(painter, constants45[67], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(cycle, constants45[22])) 
			{
				Images.draw(painter, constants45[59], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(cycle, constants45[23])) 
			{
				Images.draw(painter, constants45[68], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(cycle, constants45[20])) 
			{
				Images.draw(painter, constants45[60], posX, posY, constants45[0], constants45[4]);
				return;
			}
		} 
		else if (!isNotEqual(weaponType, constants45[69]) || isEqual(weaponType, constants45[70])) 
		{
			// Reached for weaponType 144 or 163, with the same sequence as 139.
			int cycle;
			if (isLess(cycle = Engine.frameCount % constants45[57], constants45[21])) 
			{
				Images.draw(painter, constants45[67], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(cycle, constants45[22])) 
			{
				Images.draw(painter, constants45[59], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(cycle, constants45[23])) 
			{
				Images.draw(painter, constants45[68], posX, posY, constants45[0], constants45[4]);
				return;
			}
			if (isLess(cycle, constants45[20])) 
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
		charge = 0;
		trails = null;
		transform = 0;
		launchStep = 0;
		frameRowForSector = null;
		transformForSector = null;
		sectorBounds = null;
		constants45 = null;
	}
}
