/**
 * Moves a point toward whatever its Actor targets and draws a directional sprite there. Each run()
 * call reads the actor's target actor or target object, advances x and y with fixed-point
 * accumulators, and either returns to keep the move going or clears its state and hands control
 * back through finishMove and runQueued. The move ends once the point lies inside the target's box
 * or ticksLeft reaches zero. draw(Painter) turns the angle to the same target into a sector, which
 * picks both a sprite slot and a direction. The static tables come from cinitclone, which the
 * static initializer calls, so they exist before any instance is built.
 */
public final class Drawable {
	/**
	 * Counts down in run only while positive. Reaching exactly zero ends the move even if the
	 * target box was not reached, while a negative value is never decremented, so only the box
	 * check can end the move.
	 */
	public int ticksLeft = Drawable.constants[39];
	/**
	 * Current drawn position: run moves it toward the target, and run's finishing branch resets it
	 * along with every other movement field.
	 */
	public int x;
	public int y;
	/**
	 * Aim point cached by run from the target on each call and read again by draw to compute the
	 * facing angle, so draw faces wherever the last run aimed.
	 */
	private int targetX;
	private int targetY;
	/**
	 * Remaining distance shifted left by constants[2], recomputed every tick, so the step shrinks
	 * as the point closes in and the motion eases toward the target.
	 */
	private int stepX;
	private int stepY;
	/**
	 * Fractional remainder carried between ticks; after each step run masks it back into the range
	 * 0 to 2^fractionBits - 1.
	 */
	private int accumX;
	private int accumY;
	private Actor actor;
	private IntArrayHolder sprites = null;
	/**
	 * Indexed by sector; gives the index into sprites.slots of the frame to draw.
	 */
	private static byte[] frameIndexForSector;
	private static int[] sectorBounds;
	/**
	 * Indexed by sector; gives the direction argument passed to Images.draw.
	 */
	private static int[] directionForSector;
	/**
	 * Shared numeric table filled by initConstants; every other table, the ticksLeft initializer
	 * and the logic in run and draw read from it.
	 */
	private static int[] constants;
	
	static {
		Static.regClass(140);
		// Runs at class load so the tables exist before the first constructor reads constants for
		// ticksLeft.
		cinitclone();
	}
	
	/**
	 * Rebuilds all lookup tables. initConstants must run first because every table size, index and
	 * value is read from constants. Calling it again after clears() restores the state that
	 * draw(Painter) and the constructor need.
	 */
	public static void cinitclone() {
		initConstants();
		
		// Sized by constants[0]; every index written below must stay under that length or class
		// initialization fails with an ArrayIndexOutOfBoundsException.
		byte[] frameIndexes = new byte[constants[0]];
        frameIndexes[constants[1]] = ((byte)constants[1]);
        frameIndexes[constants[2]] = ((byte)constants[2]);
        frameIndexes[constants[3]] = ((byte)constants[1]);
        frameIndexes[constants[4]] = ((byte)constants[1]);
        frameIndexes[constants[5]] = ((byte)constants[2]);
        frameIndexes[constants[6]] = ((byte)constants[1]);
        frameIndexes[constants[7]] = ((byte)constants[1]);
        frameIndexes[constants[8]] = ((byte)constants[2]);
        frameIndexes[constants[9]] = ((byte)constants[1]);
        frameIndexes[constants[10]] = ((byte)constants[1]);
        frameIndexes[constants[11]] = ((byte)constants[2]);
        frameIndexes[constants[12]] = ((byte)constants[1]);
        frameIndexes[constants[13]] = ((byte)constants[1]);
        frameIndexes[constants[14]] = ((byte)constants[2]);
        frameIndexes[constants[15]] = ((byte)constants[1]);
        frameIndexes[constants[16]] = ((byte)constants[1]);
        frameIndexes[constants[17]] = ((byte)constants[2]);
        frameIndexes[constants[18]] = ((byte)constants[1]);
        frameIndexForSector = frameIndexes;
        
        // Boundaries of the angle sectors
        int[] bounds = new int[constants[14]];
        // draw(Painter) checks each pair of neighbouring entries as one closed range [k, k+1],
        // so entries must stay in ascending order to be found.
        bounds[constants[1]] = constants[12];
        bounds[constants[2]] = constants[19];
        bounds[constants[3]] = constants[20];
        bounds[constants[21]] = constants[22];
        bounds[constants[4]] = constants[23];
        bounds[constants[5]] = constants[24];
        bounds[constants[6]] = constants[25];
        bounds[constants[26]] = constants[27];
        bounds[constants[7]] = constants[28];
        bounds[constants[8]] = constants[29];
        bounds[constants[9]] = constants[30];
        bounds[constants[31]] = constants[32];
        bounds[constants[10]] = constants[33];
        bounds[constants[11]] = constants[34];
        bounds[constants[12]] = constants[35];
        bounds[constants[36]] = constants[37];
        bounds[constants[13]] = constants[38];
        sectorBounds = bounds;
        
        // Unassigned slots default to 0 and are passed to Images.draw as that direction.
        int[] directions = new int[constants[36]];
        directions[constants[3]] = constants[6];
        directions[constants[21]] = constants[5];
        directions[constants[4]] = constants[5];
        directions[constants[5]] = constants[5];
        directions[constants[6]] = constants[2];
        directions[constants[26]] = constants[2];
        directions[constants[7]] = constants[3];
        directions[constants[8]] = constants[3];
        directions[constants[9]] = constants[21];
        directions[constants[31]] = constants[4];
        directions[constants[10]] = constants[4];
        directions[constants[11]] = constants[4];
        directions[constants[12]] = constants[1];
        directionForSector = directions;
	}
	
	public Drawable(Actor actor, IntArrayHolder sprites)
	{
	    this.actor = actor;
	    this.sprites = sprites;
	}

	/**
	 * Advances one tick: it either returns early, leaving the move active, or completes the move
	 * by clearing actor.currentMove.
	 */
	public final void run()
	{
		// With neither target set the whole block is skipped and the move completes at once.
		if ((!isNull(this.actor.targetActor)) || (isNotNull(this.actor.targetObject))) {
			// A target actor takes priority over a target object when both are set.
			if (isNotNull(this.actor.targetActor)) {
				this.targetX = this.actor.targetActor.x;
				// The aim point sits above the target's y by the target's height divided by
				// constants[21].
				this.targetY = this.actor.targetActor.y - this.actor.targetActor.height / constants[21];
			} else if (isNotNull(this.actor.targetObject)) {
				this.targetX = this.actor.targetObject.x;
				this.targetY = this.actor.targetObject.y - this.actor.targetObject.height / constants[21];
			}
			int dx = this.targetX - this.x;
			int dy = this.targetY - this.y;
			// Number of fractional bits in the step accumulators
			int fractionBits = constants[21];
			// The sum of the distances on both axes chooses how many fractional bits are dropped.
			if (isLess(Math.abs(dx) + Math.abs(dy), constants[41])) {
				fractionBits = constants[2];
			} else if (isLess(Math.abs(dx) + Math.abs(dy), constants[40])) {
				fractionBits = constants[3];
			}
			if (isNotEqual(this.x, this.targetX)) {
				// A difference strictly between 0 and constants[4], or strictly between
				// constants[42] and 0, snaps x straight to the target instead of stepping.
				if ((isPositive(dx)) && (isLess(dx, constants[4]))) {
					this.x = this.targetX;
				} else if ((isNegative(dx)) && (isGreater(dx, constants[42]))) {
					this.x = this.targetX;
				} else {
					// Subtraction binds tighter than the shift, so the whole difference is
					// shifted.
					this.stepX = this.targetX - this.x << constants[2];
					this.accumX += this.stepX;
					// The arithmetic shift moves whole units and the mask keeps the non-negative
					// remainder. With 2 fractional bits, an accumulator of 7 moves x by 1 and
					// keeps 3, while -5 moves x by -2 and keeps 3, because -8 + 3 = -5.
					this.x += (this.accumX >> fractionBits);
					this.accumX &= (1 << fractionBits) - 1;
				}
			}
			// Same snap and step rule as for x, with its own accumulator.
			if (isNotEqual(this.y, this.targetY)) {
				if ((isPositive(dy)) && (isLess(dy, constants[4]))) {
					this.y = this.targetY;
				} else if ((isNegative(dy)) && (isGreater(dy, constants[42]))) {
					this.y = this.targetY;
				} else {
					this.stepY = this.targetY - this.y << constants[2];
					this.accumY += this.stepY;
					this.y += (this.accumY >> fractionBits);
					this.accumY &= (1 << fractionBits) - 1;
				}
			}
			int minX = constants[39];
			int minY = constants[39];
			int maxX = constants[39];
			int maxY = constants[39];
			// The box spreads width and height divided by constants[21] around the aim point,
			// which is already raised, so the box is centred on the aim point rather than on the
			// target's own y.
			if (isNotNull(this.actor.targetActor)) {
				minX = this.targetX - this.actor.targetActor.width / constants[21];
				maxX = this.targetX + this.actor.targetActor.width / constants[21];
				minY = this.targetY - this.actor.targetActor.height / constants[21];
				maxY = this.targetY + this.actor.targetActor.height / constants[21];
			}
			else if (isNotNull(this.actor.targetObject)){
				minX = this.targetX - this.actor.targetObject.width / constants[21];
				maxX = this.targetX + this.actor.targetObject.width / constants[21];
				minY = this.targetY - this.actor.targetObject.height / constants[21];
				maxY = this.targetY + this.actor.targetObject.height / constants[21];
			}
			
			if (isPositive(this.ticksLeft)) {
				this.ticksLeft -= constants[1];
			}
			// Keep moving while time is left and the target area is not reached
			if ((isNonZero(this.ticksLeft)) && (
					(!isGreaterOrEqual(this.x, minX)) || (!isLessOrEqual(this.x, maxX)) || (!isGreaterOrEqual(this.y, minY)) || (isGreater(this.y, maxY))))
			{
				// Returning here keeps actor.currentMove and every field, so the next call
				// continues from the current position and accumulators.
				return;
			}
		}
		// Completion path: the move is detached and every coordinate and accumulator is reset
		// before finishMove, so a later reuse of this Drawable starts from the same state.
		this.actor.currentMove = null;
		this.accumY = this.accumX = this.stepY = this.stepX = this.targetY = this.targetX = this.y = this.x = constants[39];
		this.actor.finishMove();
		// The boolean is turned into 1 or 0 and tested, which is the same as testing hasQueued;
		// queued work runs only after finishMove.
		if (isNonZero(this.actor.hasQueued ? 1 : 0)) {
			this.actor.runQueued();
		}
	}

	/**
	 * Draws the sprite facing the target. dy is negated to pass an upward-positive angle to
	 * MathUtil.angle.
	 */
	public final void draw(Painter painter)
	{
		int angle = MathUtil.angle(this.targetX - this.x,
				-(this.targetY - this.y));
		
		// Linear scan over neighbouring bound pairs. The first pair whose closed range holds the
		// angle wins, so an angle equal to a shared bound falls in the lower sector.
		int k = constants[39];
		int sector;
		while(true){
			// No pair matched, so the angle lies outside every range and the fallback sector
			// constants[39] is used.
			if (isGreaterOrEqual(k, sectorBounds.length - constants[1])) {
				sector = constants[39];
				break;
			}
			if ((!isGreaterOrEqual(angle, sectorBounds[k]))
		    		|| (!isLessOrEqual(angle, sectorBounds[(k + constants[1])]))) {
				k++;
				continue;
			}
			int found;
	    	// Sector indexes at or past constants[36], the length of directionForSector, fall back
	    	// to constants[39] so the direction lookup stays in range.
	    	if (isGreaterOrEqual(k, constants[36]))
	    	{
	    		found = constants[39];
	    	}
	    	else
	    	{
	    		found = k;
	    	}
	    	sector = found;
	    	break;
		}
    	// Any exception while drawing, such as a slot index outside sprites.slots, skips this
    	// frame without drawing.
    	try
    	{
    		Images.draw(painter, this.sprites.slots[frameIndexForSector[sector]], 
    				this.x, this.y, directionForSector[sector], constants[3]);
    	}
    	catch (Exception e)
    	{
    		return;
    	}
	}
	
	/**
	 * Builds the 43-entry table that every other static table, run and draw index into; the
	 * results are the same on every call.
	 */
	private static void initConstants() {
		constants = new int[43];
		constants[0] = 0xde ^ 0xc7;
		constants[1] = " ".length();
		constants[2] = " ".length() << " ".length();
		constants[3] = "   ".length();
		constants[4] = 0x46 ^ 0x43;
		constants[5] = "   ".length() << " ".length();
		constants[6] = 0x46 ^ 0x41;
		constants[7] = "   ".length() << (0xa9 ^ 0xac) ^ (0xe ^ 0x67);
		constants[8] = (0xb ^ 0xe) << " ".length();
		constants[9] = 0x6d ^ 0x66;
		constants[10] = (0xe ^ 0x4f) << " ".length() ^ 81 + 29 - 109 + 142;
		constants[11] = (0x76 ^ 0x71) << " ".length();
		constants[12] = 0x10 ^ 0x1f;
		constants[13] = 0x79 ^ 0x68;
		constants[14] = ((0x1c ^ 0x31) << (" ".length() << " ".length()) ^ 148 + 153 - 122 + 10) << " ".length();
		constants[15] = 0x52 ^ 0x41;
		constants[16] = 0xa5 ^ 0xb0;
		constants[17] = (0xaa ^ 0xa1) << " ".length();
		constants[18] = 0x50 ^ 0x47;
		constants[19] = 1 ^ 0x62 ^ (0x2c ^ 0xf) << " ".length();
		constants[20] = (0x73 ^ 0x7e) << (" ".length() << " ".length());
		constants[21] = " ".length() << (" ".length() << " ".length());
		constants[22] = 0xfe ^ 0xb5;
		constants[23] = (0x22 ^ 0x39) << (" ".length() << " ".length()) ^ (0x7e ^ 0x7b);
		constants[24] = 109 + 8 - 82 + 92;
		constants[25] = (0xf8 ^ 0xa1 ^ (0x38 ^ 0x37) << " ".length()) << " ".length();
		constants[26] = " ".length() << "   ".length();
		constants[27] = ((0x73 ^ 0x44) << " ".length()) + ((0xe9 ^ 0xa4) << " ".length())
				- ((0x25 ^ 0x7e) << " ".length()) + (0x72 ^ 0x21);
		constants[28] = ((0x40 ^ 5) << " ".length()) + ((0xbd ^ 0xb0) << " ".length()) - (0xf ^ 0x64)
				+ ((0x73 ^ 0x36) << " ".length());
		constants[29] = 66 + 165 - 17 + 3;
		constants[30] = (0x3b ^ 0x26) << "   ".length();
		constants[31] = "   ".length() << (" ".length() << " ".length());
		constants[32] = ((0xe8 ^ 0xb7) << " ".length()) + ((7 ^ 0xe) << " ".length()) - (0 ^ 0x51)
				+ (" ".length() << (0x6a ^ 0x6d));
		constants[33] = (0xbc ^ 0xa7) + (0x10 ^ 0x25) - -(0x88 ^ 0xad) + ((0xd ^ 0x18) << "   ".length());
		constants[34] = 294 + 209 - 390 + 194;
		constants[35] = 85 + 78 - 48 + 46 << " ".length();
		constants[36] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[37] = 255 + 31 - 213 + 272;
		constants[38] = 24 + 15 - -137 + 9 << " ".length();
		constants[39] = (0xef ^ 0xc6) & ~(0x61 ^ 0x48);
		constants[40] = (164 + 29 - 33 + 31 ^ (0xb3 ^ 0xb8) << (" ".length() << (" ".length() << " ".length())))
				<< (" ".length() << " ".length());
		constants[41] = (0x26 ^ 0x29) << " ".length();
		constants[42] = -(0 ^ 0x53 ^ (2 ^ 0x29) << " ".length());
	}
	
	/**
	 * Each comparison helper wraps one operator; run and draw negate them to get the opposite
	 * test.
	 */
	private static boolean isGreaterOrEqual(int paramInt1, int paramInt2)
	{
		if (paramInt1 >= paramInt2) {
			return true;
		}

		return false;
	}
	
	private static boolean isLess(int paramInt1, int paramInt2)
	{
		if (paramInt1 < paramInt2) {
			return true;
		}

		return false;
	}
	
	private static boolean isLessOrEqual(int paramInt1, int paramInt2)
	{
		if (paramInt1 <= paramInt2) {
			return true;
		}

		return false;
	}
	
	private static boolean isGreater(int paramInt1, int paramInt2)
	{
		if (paramInt1 > paramInt2) {
			return true;
		}

		return false;
	}
	
	private static boolean isNotNull(Object paramObject)
	{
		return paramObject != null;
	}

	private static boolean isNull(Object paramObject)
	{
		return paramObject == null;
	}

	private static boolean isNonZero(int paramInt)
	{
		return paramInt != 0;
	}

	private static boolean isNegative(int paramInt)
	{
		return paramInt < 0;
	}

	private static boolean isPositive(int paramInt)
	{
		return paramInt > 0;
	}

	private static boolean isNotEqual(int paramInt1, int paramInt2)
	{
		return paramInt1 != paramInt2;
	}
	
	/**
	 * After this, constructing a Drawable or calling run or draw fails on the null tables until
	 * cinitclone runs again.
	 */
	public static void clears() {
		frameIndexForSector = null;
		sectorBounds = null;
		directionForSector = null;
		constants = null;
	}
}
