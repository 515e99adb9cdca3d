public final class Drawable {
	public int ticksLeft = Drawable.constants[39];
	public int x;
	public int y;
	private int targetX;
	private int targetY;
	private int stepX;
	private int stepY;
	private int accumX;
	private int accumY;
	private Actor context;
	private IntArrayHolder sprites = null;
	private static byte[] frameIndexForSector;
	private static int[] sectorBounds;
	private static int[] directionForSector;
	private static int[] constants;
	
	static {
		Static.regClass(140);
		cinitclone();
	}
	
	/**
	 * Rebuilds all lookup tables. initConstants must run first because every table size, index and
	 * value is read from constants. Calling it again after clears() restores the state that
	 * run(Painter) and the constructor need.
	 */
	public static void cinitclone() {
		initConstants();
		
		// Slots not assigned below keep the default 0, so any sector index without an entry uses
		// frames[0].
		byte[] arrayOfByte = new byte[constants[0]];
        arrayOfByte[constants[1]] = ((byte)constants[1]);
        arrayOfByte[constants[2]] = ((byte)constants[2]);
        arrayOfByte[constants[3]] = ((byte)constants[1]);
        arrayOfByte[constants[4]] = ((byte)constants[1]);
        arrayOfByte[constants[5]] = ((byte)constants[2]);
        arrayOfByte[constants[6]] = ((byte)constants[1]);
        arrayOfByte[constants[7]] = ((byte)constants[1]);
        arrayOfByte[constants[8]] = ((byte)constants[2]);
        arrayOfByte[constants[9]] = ((byte)constants[1]);
        arrayOfByte[constants[10]] = ((byte)constants[1]);
        arrayOfByte[constants[11]] = ((byte)constants[2]);
        arrayOfByte[constants[12]] = ((byte)constants[1]);
        arrayOfByte[constants[13]] = ((byte)constants[1]);
        arrayOfByte[constants[14]] = ((byte)constants[2]);
        arrayOfByte[constants[15]] = ((byte)constants[1]);
        arrayOfByte[constants[16]] = ((byte)constants[1]);
        arrayOfByte[constants[17]] = ((byte)constants[2]);
        arrayOfByte[constants[18]] = ((byte)constants[1]);
        frameIndexForSector = arrayOfByte;
        
        // Boundaries of the angle sectors
        int[] arrayOfInt2 = new int[constants[14]];
        // run(Painter) checks each pair of neighbouring entries as one closed range [k, k+1],
        // so entries must stay in ascending order to be found.
        arrayOfInt2[constants[1]] = constants[12];
        arrayOfInt2[constants[2]] = constants[19];
        arrayOfInt2[constants[3]] = constants[20];
        arrayOfInt2[constants[21]] = constants[22];
        arrayOfInt2[constants[4]] = constants[23];
        arrayOfInt2[constants[5]] = constants[24];
        arrayOfInt2[constants[6]] = constants[25];
        arrayOfInt2[constants[26]] = constants[27];
        arrayOfInt2[constants[7]] = constants[28];
        arrayOfInt2[constants[8]] = constants[29];
        arrayOfInt2[constants[9]] = constants[30];
        arrayOfInt2[constants[31]] = constants[32];
        arrayOfInt2[constants[10]] = constants[33];
        arrayOfInt2[constants[11]] = constants[34];
        arrayOfInt2[constants[12]] = constants[35];
        arrayOfInt2[constants[36]] = constants[37];
        arrayOfInt2[constants[13]] = constants[38];
        sectorBounds = arrayOfInt2;
        
        // Unassigned slots default to 0 and are passed to SpriteDrawer as that direction.
        int[] arrayOfInt3 = new int[constants[36]];
        arrayOfInt3[constants[3]] = constants[6];
        arrayOfInt3[constants[21]] = constants[5];
        arrayOfInt3[constants[4]] = constants[5];
        arrayOfInt3[constants[5]] = constants[5];
        arrayOfInt3[constants[6]] = constants[2];
        arrayOfInt3[constants[26]] = constants[2];
        arrayOfInt3[constants[7]] = constants[3];
        arrayOfInt3[constants[8]] = constants[3];
        arrayOfInt3[constants[9]] = constants[21];
        arrayOfInt3[constants[31]] = constants[4];
        arrayOfInt3[constants[10]] = constants[4];
        arrayOfInt3[constants[11]] = constants[4];
        arrayOfInt3[constants[12]] = constants[1];
        directionForSector = arrayOfInt3;
	}
	
	public Drawable(Actor paramTaskContext, IntArrayHolder paramSlotTable)
	{
	    this.context = paramTaskContext;
	    this.sprites = paramSlotTable;
	}

	/**
	 * Advances one tick toward the actor, or else the object, keeping that priority. When neither
	 * is set, it falls straight through and finishes the move.
	 */
	public final void run()
	{
		if ((!isNull(this.context.targetActor)) || (isNotNull(this.context.targetObject))) {
			if (isNotNull(this.context.targetActor)) {
				this.targetX = this.context.targetActor.x;
				// The aim point is shifted up from the target's y by its height divided by
				// constants[21]. The arrival box below uses the same offset.
				this.targetY = this.context.targetActor.y - this.context.targetActor.height / constants[21];
			} else if (isNotNull(this.context.targetObject)) {
				this.targetX = this.context.targetObject.x;
				this.targetY = this.context.targetObject.y - this.context.targetObject.height / constants[21];
			}
			int i = this.targetX - this.x;
			int j = this.targetY - this.y;
			// Number of fractional bits in the step accumulators
			int k = constants[21];
			// The sum of the distances on both axes chooses how many fractional bits are dropped.
			if (isLess(Math.abs(i) + Math.abs(j), constants[41])) {
				k = constants[2];
			} else if (isLess(Math.abs(i) + Math.abs(j), constants[40])) {
				k = constants[3];
			}
			if (isNotEqual(this.x, this.targetX)) {
				// Deltas inside the window from constants[42] to constants[4] snap straight to the
				// target, so the position cannot creep forever on leftovers the shift would drop.
				if ((isPositive(i)) && (isLess(i, constants[4]))) {
					this.x = this.targetX;
				} else if ((isNegative(i)) && (isGreater(i, constants[42]))) {
					this.x = this.targetX;
				} else {
					this.stepX = this.targetX - this.x << constants[2];
					this.accumX += this.stepX;
					this.x += (this.accumX >> k);
					// Only the bits kept by the mask carry into the next tick; the whole part has
					// already been added to x.
					this.accumX &= (1 << k) - 1;
				}
			}
			if (isNotEqual(this.y, this.targetY)) {
				if ((isPositive(j)) && (isLess(j, constants[4]))) {
					this.y = this.targetY;
				} else if ((isNegative(j)) && (isGreater(j, constants[42]))) {
					this.y = this.targetY;
				} else {
					this.stepY = this.targetY - this.y << constants[2];
					this.accumY += this.stepY;
					this.y += (this.accumY >> k);
					this.accumY &= (1 << k) - 1;
				}
			}
			// If neither target is set, the box keeps these defaults. That cannot happen here,
			// because this block is entered only when one is set.
			int minX = constants[39];
			int minY = constants[39];
			int maxX = constants[39];
			int maxY = constants[39];
			if (isNotNull(this.context.targetActor)) {
				minX = this.targetX - this.context.targetActor.width / constants[21];
				maxX = this.targetX + this.context.targetActor.width / constants[21];
				minY = this.targetY - this.context.targetActor.height / constants[21];
				maxY = this.targetY + this.context.targetActor.height / constants[21];
			}
			else if (isNotNull(this.context.targetObject)){
				minX = this.targetX - this.context.targetObject.width / constants[21];
				maxX = this.targetX + this.context.targetObject.width / constants[21];
				minY = this.targetY - this.context.targetObject.height / constants[21];
				maxY = this.targetY + this.context.targetObject.height / constants[21];
			}
			
			// The count only goes down while it is positive. A non-positive start means it never
			// reaches zero, so only arrival ends the move.
			if (isPositive(this.ticksLeft)) {
				this.ticksLeft -= constants[1];
			}
			// Keep moving while time is left and the target area is not reached
			if ((isNonZero(this.ticksLeft)) && (
					(!isGreaterOrEqual(this.x, minX)) || (!isLessOrEqual(this.x, maxX)) || (!isGreaterOrEqual(this.y, minY)) || (isGreater(this.y, maxY))))
			{
				return;
			}
		}
		// Position and accumulators are reset before finishMove, so callbacks see a cleared mover.
		// Queued work runs only afterwards.
		this.context.currentMove = null;
		this.accumY = this.accumX = this.stepY = this.stepX = this.targetY = this.targetX = this.y = this.x = constants[39];
		this.context.finishMove();
		if (isNonZero(this.context.hasQueued ? 1 : 0)) {
			this.context.runQueued();
		}
	}

	/**
	 * Draws the sprite facing the target. dy is negated to pass an upward-positive angle to
	 * angleOf.
	 */
	public final void run(Painter paramRenderTarget)
	{
		int j = MathUtil.angle(this.targetX - this.x,
				-(this.targetY - this.y));
		
		int k = constants[39];
		int n;
		while(true){
			// No matching range, or any match at index constants[36] or above, falls back to entry
			// constants[39].
			if (isGreaterOrEqual(k, sectorBounds.length - constants[1])) {
				n = constants[39];
				break;
			}
			if ((!isGreaterOrEqual(j, sectorBounds[k]))
		    		|| (!isLessOrEqual(j, sectorBounds[(k + constants[1])]))) {
				k++;
				continue;
			}
			int m;
	    	if (isGreaterOrEqual(k, constants[36]))
	    	{
	    		m = constants[39];
	    	}
	    	else
	    	{
	    		m = k;
	    	}
	    	n = m;
	    	break;
		}
    	// Any failure while drawing, such as a missing frame in sprites, skips this frame
    	// silently. The sector lookup above is outside this guard.
    	try
    	{
    		Images.draw(paramRenderTarget, this.sprites.slots[frameIndexForSector[n]], 
    				this.x, this.y, directionForSector[n], constants[3]);
    	}
    	catch (Exception localException)
    	{
    		return;
    	}
	}
	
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
	 * After this, constructing a Drawable or calling either run fails on the null tables until
	 * cinitclone runs again.
	 */
	public static void clears() {
		frameIndexForSector = null;
		sectorBounds = null;
		directionForSector = null;
		constants = null;
	}
}
