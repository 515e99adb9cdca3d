/*
 * Moves a point toward the follow target named in a shared TaskContext and draws an image at that
 * point, chosen by the direction from the point to the target. The static initializer fills a
 * constant pool and then builds three lookup tables from it, and the field initializer and both
 * instance methods read those arrays. Each execute() call picks a target, eases x and y toward it
 * in fixed point and counts down followTime. When the target is gone, time runs out or the point
 * sits inside the target box, it resets its state and signals the context. buildTables() uses the
 * same position and target to pick the image and draw it.
 */
package k;

public final class Drawable {
    /**
     * Image slot for each direction sector, indexed by the sector buildTables picks; unset entries
     * stay 0.
     */
    private static byte[] byteTable;
    /**
     * Ascending thresholds that are compared with the angle toward the target. Entry 0 stays 0 and
     * entries 1 to 17 run from 15 up to 370, so adjacent pairs bound 17 sectors.
     */
    private static int[] intTableA;
    /**
     * Per-sector value passed to drawImage; entries 0 to 2 are never assigned and stay 0.
     */
    private static int[] intTableB;
    /**
     * Filled by initConstants before any table is built; every index and value in this class is
     * read from it.
     */
    private static int[] constants;


	/**
	 * constants[39] is 36 & ~117, which is 0, so each new instance starts at the origin.
	 */
	public int x = constants[39];
	
	/**
	 * Decremented once per execute call while positive; while it is non-zero the follow may
	 * continue.
	 */
	public int followTime;
	
	public int y;
	
	private int targetX;
	
	private int targetY;
	
	/**
	 * Remaining distance shifted left by 2 on the last eased step.
	 */
	private int stepX;
	
	private int stepY;
	
	private int fracX;
	
	private int fracY;
	
	/**
	 * Supplies the follow target and receives the end-of-follow calls.
	 */
	private TaskContext context;
	
	private TaskBase taskBase = null;
	
	static {
        // Registration runs before initTables, and both finish before any instance exists, because
        // the x initializer reads constants.
        Static.regClass(140);
        initTables();
    }
	
	public Drawable(TaskContext context, TaskBase taskBase){
		this.context = context;
		this.taskBase = taskBase;
	}
	
	public static void initTables(){
        // Must come first, since every index and value below is read from constants.
        initConstants();
        byte[] bytes = new byte[constants[0]];
        bytes[constants[1]] = (byte)constants[1];
        bytes[constants[2]] = (byte)constants[2];
        bytes[constants[3]] = (byte)constants[1];
        bytes[constants[4]] = (byte)constants[1];
        bytes[constants[5]] = (byte)constants[2];
        bytes[constants[6]] = (byte)constants[1];
        bytes[constants[7]] = (byte)constants[1];
        bytes[constants[8]] = (byte)constants[2];
        bytes[constants[9]] = (byte)constants[1];
        bytes[constants[10]] = (byte)constants[1];
        bytes[constants[11]] = (byte)constants[2];
        bytes[constants[12]] = (byte)constants[1];
        bytes[constants[13]] = (byte)constants[1];
        bytes[constants[14]] = (byte)constants[2];
        bytes[constants[15]] = (byte)constants[1];
        bytes[constants[16]] = (byte)constants[1];
        bytes[constants[17]] = (byte)constants[2];
        bytes[constants[18]] = (byte)constants[1];
        byteTable = bytes;
        int[] tableA = new int[constants[14]];
        tableA[constants[1]] = constants[12];
        tableA[constants[2]] = constants[19];
        tableA[constants[3]] = constants[20];
        tableA[constants[21]] = constants[22];
        tableA[constants[4]] = constants[23];
        tableA[constants[5]] = constants[24];
        tableA[constants[6]] = constants[25];
        tableA[constants[26]] = constants[27];
        tableA[constants[7]] = constants[28];
        tableA[constants[8]] = constants[29];
        tableA[constants[9]] = constants[30];
        tableA[constants[31]] = constants[32];
        tableA[constants[10]] = constants[33];
        tableA[constants[11]] = constants[34];
        tableA[constants[12]] = constants[35];
        tableA[constants[36]] = constants[37];
        tableA[constants[13]] = constants[38];
        intTableA = tableA;
        int[] tableB = new int[constants[36]];
        tableB[constants[3]] = constants[6];
        tableB[constants[21]] = constants[5];
        tableB[constants[4]] = constants[5];
        tableB[constants[5]] = constants[5];
        tableB[constants[6]] = constants[2];
        tableB[constants[26]] = constants[2];
        tableB[constants[7]] = constants[3];
        tableB[constants[8]] = constants[3];
        tableB[constants[9]] = constants[21];
        tableB[constants[31]] = constants[4];
        tableB[constants[10]] = constants[4];
        tableB[constants[11]] = constants[4];
        tableB[constants[12]] = constants[1];
        intTableB = tableB;
    }
	
	/**
	 * Does one follow step per call and returns early while the follow continues. It falls through
	 * to the reset when there is no target, when followTime reaches 0, or when the point is inside
	 * the box.
	 */
	public final void execute(){
		// followUnit wins when both are set; with neither set, the follow ends on this call.
		if(isNotNull(context.followUnit) || isNotNull(context.followItem)) {
			if (isNotNull(context.followUnit)) {
				this.targetX = context.followUnit.x;
				// Aims a quarter of the target's height above its y.
				this.targetY = context.followUnit.y - context.followUnit.height / (2 << 1);
			} else if (isNotNull(context.followItem)) {
				this.targetX = context.followItem.x;
				this.targetY = context.followItem.y - context.followItem.height / (2 << 1);
			}
			
			int tmpBuffer0 = this.targetX - this.x;
			int tmpBuffer1 = this.targetY - this.y;
			// Shift for the easing below: 3 when the signed sum dx + dy is under 60, otherwise 4.
			// Because the sum is signed, large opposite offsets can cancel out.
			int tmpBuffer2 = (2 << 1);
			if (isLess(tmpBuffer0 + tmpBuffer1, constants[40])) {
				tmpBuffer2 = 3;
			} else if (isLess(tmpBuffer0 + tmpBuffer1, constants[41])) {
				tmpBuffer2 = 2;
			} 
			
			// ease toward the target, keeping a fractional remainder as wide as the shift
			if(notEqual(this.x, this.targetX)) {
				// Offsets from 1 to 4 or from -4 to -1 snap straight to the target instead of
				// easing.
				if (isPositive(tmpBuffer0) && isLess(tmpBuffer0, constants[4])) {
					this.x = this.targetX;
				} else if (isNegative(tmpBuffer0) && isGreater(tmpBuffer0, constants[42])) {
					this.x = this.targetX;
				} else {
					// Example: x=0, targetX=100, shift 4, fracX=0. The step is 400, fracX becomes
					// 400, x gains 25 and fracX becomes 400 & 15 = 0. Shift 4 closes a quarter of
					// the gap and shift 3 closes a half.
					this.stepX = this.targetX - this.x << constants[2];
					this.fracX += this.stepX;
					this.x += this.fracX >> tmpBuffer2;
					this.fracX &= (constants[1] << tmpBuffer2) - constants[1];
				} 
			}
			
			// Same snap and easing as x, with its own remainder.
			if(notEqual(this.y, this.targetY)) {
                if (isPositive(tmpBuffer1) && isLess(tmpBuffer1, constants[4])) {
                    this.y = this.targetY;
                } else if (isNegative(tmpBuffer1) && isGreater(tmpBuffer1, constants[42])) {
                    this.y = this.targetY;
                } else {
                    this.stepY = this.targetY - this.y << constants[2];
                    this.fracY += this.stepY;
                    this.y += this.fracY >> tmpBuffer2;
                    this.fracY &= (constants[1] << tmpBuffer2) - constants[1];
                } 
            }
			
			// The box is centred on the target, with half-extents of a quarter of the target's
			// width and height.
			int minBiggerX = constants[39];
            int minBiggerY = constants[39];
            int maxSmallerX = constants[39];
            int maxSmallerY = constants[39];
            if (isNotNull(context.followUnit)) {
                minBiggerX = this.targetX - context.followUnit.width / (2 << 1);
                maxSmallerX = this.targetX + context.followUnit.width / (2 << 1);
                minBiggerY = this.targetY - context.followUnit.height / (2 << 1);
                maxSmallerY = this.targetY + context.followUnit.height / (2 << 1);
            } else if (isNotNull(context.followItem)) {
                minBiggerX = this.targetX - context.followItem.width / (2 << 1);
                maxSmallerX = this.targetX + context.followItem.width / (2 << 1);
                minBiggerY = this.targetY - context.followItem.height / (2 << 1);
                maxSmallerY = this.targetY + context.followItem.height / (2 << 1);
            } 
            
            if (isPositive(this.followTime))
            	this.followTime -= constants[1];
            // keep following while time is left and the position is outside the target box
            if (isNonZero(this.followTime)) {
            	// Returning here keeps target, step and remainder for the next call.
            	if (!isAtLeast(this.x, minBiggerX) || !isAtMost(this.x, maxSmallerX)
            			|| !isAtLeast(this.y, minBiggerY) || isGreater(this.y, maxSmallerY))
            		return; 
            }
        }
		// Clears the request and zeroes all motion state, so the next follow eases from the
		// origin.
		context.followRequest = null;
		int reset = constants[39];
		this.fracY = reset;
		this.fracX = reset;
		this.stepY = reset;
		this.stepX = reset;
		this.targetY = reset;
		this.targetX = reset;
		this.y = reset;
		this.x = reset;
		// onFollowEnd always runs before resume, and resume runs only when resumeAfterFollow is
		// set.
		context.onFollowEnd();
		if (isNonZero(context.resumeAfterFollow ? 1 : 0))
           context.resume();
	}
	
	public final void buildTables(Painter painter) {
		 // Angle from the point to the target, with the y offset negated.
		 int outBuffer2 = MathUtil.angle(this.targetX - this.x, -(this.targetY - this.y));
		 // pick the frame and transform for the direction toward the target
		 int table = constants[39];
		 // The first pair with intTableA[i] <= angle <= intTableA[i+1] wins, so a boundary value
		 // such as 15 goes to sector 0. For example, an angle of 100 falls in 75..105, giving i=4.
		 // Index 16 (345..370), or an angle that matches no pair, leaves table at 0.
		 for (int i = constants[39]; ; i++) {
			 if (isAtLeast(i, intTableA.length - constants[1]))
				 break; 
			 if (isAtLeast(outBuffer2, intTableA[i])) {
				 if (isAtMost(outBuffer2, intTableA[i + constants[1]])) {
					 if (!isAtLeast(i, constants[36]))
						 table = i;
					 break; 
				 }
			 }
		 } 
		// Draws at x,y with the sector's intTableB value and 3. Any exception is discarded, so a
		// failed draw is skipped without reaching the caller.
		try {
			GraphicsUtil.drawImage(painter, this.taskBase.images[byteTable[table]], 
					this.x,
					this.y, 
					intTableB[table], 
					constants[3]);
		}catch(Exception e) {
		
		}
       
        return;
	}
	
	private static void initConstants( ) {
		// Holds 43 entries, indices 0 to 42; the table builders read indices up to 38, and execute
		// and the field initializer read 39 to 42.
		constants = new int[43];
		
		constants[0] = 25;
	    constants[1] = 1;
	    constants[2] = 2;
	    constants[3] = 3;
	    constants[4] = 5;
	    constants[5] = 6;
	    constants[6] = 7;
	    constants[7] = 9;
	    constants[8] = 10;
	    constants[9] = 11;
	    constants[10] = 13;
	    constants[11] = 14;
	    constants[12] = 15;
	    constants[13] = 17;
	    constants[14] = 18;
	    constants[15] = 19;
	    constants[16] = 21;
	    constants[17] = 22;
	    constants[18] = 23;
	    constants[19] = 37;
	    constants[20] = 52;
	    constants[21] = 4;
	    constants[22] = 75;
	    constants[23] = 105;
	    constants[24] = 127;
	    constants[25] = 142;
	    constants[26] = 2 << 2;
	    constants[27] = 165;
	    constants[28] = 195;
	    constants[29] = 217;
	    constants[30] = 232;
	    constants[31] = 12;
	    constants[32] = 255;
	    constants[33] = 285;
	    constants[34] = 307;
	    constants[35] = 322;
	    constants[36] = 16;
	    constants[37] = 345;
	    constants[38] = 370;
	    constants[39] = 36 & ~117;
	    constants[40] = 60;	    
	    constants[41] = 30;
	    constants[42] = -5;
	}

	/**
	 * Plain comparison helpers used in place of the operators throughout the class.
	 */
	private static boolean isAtLeast(int lhs, int rhs) {
        return (lhs >= rhs);
    }
	
	private static boolean isLess(int lhs, int rhs) {
		return (lhs < rhs);
	}

	private static boolean isAtMost(int lhs, int rhs) {
	    return (lhs <= rhs);
	}
	
	private static boolean isGreater(int lhs, int rhs) {
        return (lhs > rhs);
    }
	
	private static boolean isNotNull(Object obj) {
	    return (obj != null);
    }
	
	private static boolean isNull(Object obj) {
        return (obj == null);
    }
	
	private static boolean isNonZero(int value) {
        return (value != 0);
    }
	
	private static boolean isNegative(int value) {
        return (value < 0);
    }
	
	private static boolean isPositive(int value) {
        return (value > 0);
    }
	
	private static boolean notEqual(int lhs, int rhs) {
        return (lhs != rhs);
    }
	
	/**
	 * After this, new instances, execute and buildTables index null arrays and throw
	 * NullPointerException unless initTables runs again.
	 */
	public static void clears() {
        byteTable = null;
        intTableA = null;
        intTableB = null;
        constants = null;
    }
}
