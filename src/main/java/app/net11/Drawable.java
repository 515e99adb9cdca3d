/*
 * Moves a drawing position toward the object that context points at and draws an image chosen by
 * the direction of that object. Each buildTables call sets the target from context.top, or from
 * context.bottom when top is null, and eases x and y toward it in fixed-point steps. When the
 * position is inside the object's box, the timeout reaches zero or neither object is set, it
 * zeroes the motion state and asks context to refresh. accepts uses the last target to pick a
 * sector from the static tables, which cinitclone fills at class load and clears empties.
 */
package app.net11;

public final class Drawable
{
	private TaskContext context = null; 
	private SlotTable table = null;
	
	/**
	 * Step budget for tracking. A positive value counts down once per buildTables call. The
	 * default 0 ends tracking after the first step, and a negative value never counts down, so
	 * only entering the box ends tracking. The reset does not restore it.
	 */
	public int timeout = constants9[39];
	public int x;
	public int y;
	private int targetX;
	private int targetY;
	private int deltaX;
	private int deltaY;
	/**
	 * Fixed-point remainders carried between calls so that sub-unit progress is not lost; the
	 * reset zeroes them.
	 */
	private int fractionX;
	private int fractionY;
	
	public Drawable(TaskContext context, SlotTable table)
	{
		this.context = context; 
		this.table = table;
	}
	
	public final void buildTables()
	{
		// True when either top or bottom is set; with neither, the method goes straight to the
		// reset.
		if (!isNull(context.top) || notNull(context.bottom))
		{
			if (notNull(context.top))
			{
				targetX = context.top.x;
				targetY = context.top.y - context.top.height / constants9[21];
			}
			else if (notNull(context.bottom))
			{
				targetX = context.bottom.x;
				targetY = context.bottom.y - context.bottom.height / constants9[21];
			}
			
			int dx = targetX - x;
			int dy = targetY - y;
			// Smaller shift means a faster approach when close to the target.
			int shift = constants9[21];
			// The sum dx + dy picks the shift: below 30 gives 2, below 60 gives 3, otherwise 4.
			// Since the delta is the distance times 4, shift 2 covers the whole distance in one
			// call, shift 3 half of it and shift 4 a quarter. A negative sum also selects 2.
			if (lt(dx + dy, constants9[41]))
			{
				shift = constants9[2];
			}
			else if (lt(dx + dy, constants9[40]))
			{
				shift = constants9[3];
			}
			
			// Distances of 1 to 4 in either direction snap to the target; larger ones ease.
			if (ne(x, targetX))
			{
				// Snap when nearly there, otherwise ease in with a 4-bit fractional remainder.
				if (isPositive(dx) && lt(dx, constants9[4]))
				{
					x = targetX;
				}
				else if (isNegative(dx) && gt(dx, constants9[42]))
				{
					x = targetX;
				}
				else
				{
					// E.g. dx 40 with dy 0 gives shift 3: the delta is 160, x gains 160 >> 3 = 20,
					// and the kept remainder is 160 & 15 = 0.
					deltaX = targetX - x << constants9[2];
					fractionX += deltaX;
					x += fractionX >> shift;
					fractionX &= constants9[12];
				}
			}
			
			// Same easing as for x, using dy but the shift already chosen from dx + dy.
			if (ne(y, targetY))
			{
				if (isPositive(dy) && lt(dy, constants9[4]))
				{
					y = targetY;
				}
				else if (isNegative(dy) && gt(dy, constants9[42]))
				{
					y = targetY;
				}
				else
				{
					deltaY = targetY - y << constants9[2];
					fractionY += deltaY;
					y += fractionY >> shift;
					fractionY &= constants9[12];
				}
			}
			
			// Arrival box: the target plus or minus a quarter of the object's width and height.
			int minX = constants9[39];
			int minY = constants9[39];
			int maxX = constants9[39];
			int maxY = constants9[39];
			
			if (notNull(context.top))
			{
				minX = targetX - context.top.width / constants9[21];
				maxX = targetX + context.top.width / constants9[21];
				minY = targetY - context.top.height / constants9[21];
				maxY = targetY + context.top.height / constants9[21];
			}
			else if (notNull(context.bottom))
			{
				minX = targetX - context.bottom.width / constants9[21];
				maxX = targetX + context.bottom.width / constants9[21];
				minY = targetY - context.bottom.height / constants9[21];
				maxY = targetY + context.bottom.height / constants9[21];
			}
			
			if (isPositive(timeout)){
				timeout -= constants9[1];
			}
			// While time is left, return if x or y is outside the box, so tracking continues on
			// the next call. Inside the box, or with the timeout at zero, control falls through to
			// the reset. E.g. timeout 3 allows three calls, and the third one resets.
			if (nonZero(timeout))
			{
				if (!ge(x, minX) || !le(x, maxX) || !ge(y, minY) || gt(y, maxY)) {
					return; 
				}
			}
		
		}
			
		// Reset: clear the tile and zero the position and motion state, then refresh context and
		// draw only when its flag is set.
		context.tile = null; 
		
		fractionY = constants9[39];
		fractionX = constants9[39];
		deltaY = constants9[39];
		deltaX = constants9[39];
		targetY = constants9[39];
		targetX = constants9[39];
		y = constants9[39];
		x = constants9[39];
		
		context.refresh();
		if (nonZero(context.flag ? 1 : 0))
		{
			context.draw();
		}
	}
	
	public final void accepts(Surface surface)
	{
		int angle = Geometry.angle(targetX - x, -(targetY - y));
		// intTableA holds ascending bounds 0, 15, 37 … 345, 370. Both ends of a sector are
		// inclusive, so an angle on a boundary takes the lower sector. Sector 16 (345 to 370)
		// folds back into 0, and an angle outside 0 to 370 keeps index 0. E.g. angle 100 lies in
		// 75 to 105, which gives index 4.
		int index = constants9[39];
		// Pick the angle sector that contains the direction to the target.
		for (int i = constants9[39]; !ge(i, intTableA.length - constants9[1]); ++i)
		{
			if (ge(angle, intTableA[i]) && le(angle, intTableA[i + constants9[1]]))
			{
				if (ge(i, constants9[36]))
				{
					index = constants9[39];
				}
				else
				{
					index = i;
				}
				break;
			}
		}
		try
		{
			// The index selects the image slot through byteData (0, 1 or 2) and the argument from
			// intTableB; e.g. index 4 uses image 0 and argument 6. Any exception from the draw is
			// discarded.
			Board.draw(surface, table.images[byteData[index]], x, y, intTableB[index], constants9[3]);
		}
		catch (Exception e)
		{
			return;
		}
	}

	private static int[] constants9;
	private static int[] intTableA;
	private static int[] intTableB;
	private static byte[] byteData;
	
	static
	{
		// The tables are built at class load, before any instance's timeout initializer reads
		// constants9.
		Static.regClass(140);
		cinitclone();
	}
	
	public static void cinitclone()
	{
		// constants9 must be filled first, because every index and value below is read from it.
		initConstants();
		
		// 25 entries that follow the repeating pattern 0, 1, 2, 1 from index 0 to 23; accepts
		// reads only the first 16.
		byteData = new byte[constants9[0]];
		byteData[constants9[1]] = ((byte)constants9[1]);
		byteData[constants9[2]] = ((byte)constants9[2]);
		byteData[constants9[3]] = ((byte)constants9[1]);
		byteData[constants9[4]] = ((byte)constants9[1]);
		byteData[constants9[5]] = ((byte)constants9[2]);
		byteData[constants9[6]] = ((byte)constants9[1]);
		byteData[constants9[7]] = ((byte)constants9[1]);
		byteData[constants9[8]] = ((byte)constants9[2]);
		byteData[constants9[9]] = ((byte)constants9[1]);
		byteData[constants9[10]] = ((byte)constants9[1]);
		byteData[constants9[11]] = ((byte)constants9[2]);
		byteData[constants9[12]] = ((byte)constants9[1]);
		byteData[constants9[13]] = ((byte)constants9[1]);
		byteData[constants9[14]] = ((byte)constants9[2]);
		byteData[constants9[15]] = ((byte)constants9[1]);
		byteData[constants9[16]] = ((byte)constants9[1]);
		byteData[constants9[17]] = ((byte)constants9[2]);
		byteData[constants9[18]] = ((byte)constants9[1]);
		
		// 18 ascending sector bounds from 0 to 370; index 0 keeps its default of 0.
		intTableA = new int[constants9[14]];
		intTableA[constants9[1]] = constants9[12];
		intTableA[constants9[2]] = constants9[19];
		intTableA[constants9[3]] = constants9[20];
		intTableA[constants9[21]] = constants9[22];
		intTableA[constants9[4]] = constants9[23];
		intTableA[constants9[5]] = constants9[24];
		intTableA[constants9[6]] = constants9[25];
		intTableA[constants9[26]] = constants9[27];
		intTableA[constants9[7]] = constants9[28];
		intTableA[constants9[8]] = constants9[29];
		intTableA[constants9[9]] = constants9[30];
		intTableA[constants9[31]] = constants9[32];
		intTableA[constants9[10]] = constants9[33];
		intTableA[constants9[11]] = constants9[34];
		intTableA[constants9[12]] = constants9[35];
		intTableA[constants9[36]] = constants9[37];
		intTableA[constants9[13]] = constants9[38];
		
		// One draw argument for each of the 16 sectors; indices 0 to 2 stay 0.
		intTableB = new int[constants9[36]];
		intTableB[constants9[3]] = constants9[6];
		intTableB[constants9[21]] = constants9[5];
		intTableB[constants9[4]] = constants9[5];
		intTableB[constants9[5]] = constants9[5];
		intTableB[constants9[6]] = constants9[2];
		intTableB[constants9[26]] = constants9[2];
		intTableB[constants9[7]] = constants9[3];
		intTableB[constants9[8]] = constants9[3];
		intTableB[constants9[9]] = constants9[21];
		intTableB[constants9[31]] = constants9[4];
		intTableB[constants9[10]] = constants9[4];
		intTableB[constants9[11]] = constants9[4];
		intTableB[constants9[12]] = constants9[1];
	}
	
	private static void initConstants()
	{
		// Entries are set in order because some are derived from earlier ones: [2] = 1 << 1 = 2,
		// [3] = 2 | 1 = 3, [26] = 1 << 3 = 8, [31] = 3 << 2 = 12.
		constants9 = new int[43];
		constants9[0] = 25;
		constants9[1] = 1;
		constants9[2] = ((constants9[1] << constants9[1]));
		constants9[3] = ((constants9[2]) | constants9[1]);
		constants9[4] = 5;
		constants9[5] = 6;
		constants9[6] = 7;
		constants9[7] = 9;
		constants9[8] = 10;
		constants9[9] = 11;
		constants9[10] = 13;
		constants9[11] = 14;
		constants9[12] = 15;
		constants9[13] = 17;
		constants9[14] = 18;
		constants9[15] = 19;
		constants9[16] = 21;
		constants9[17] = 22;
		constants9[18] = 23;
		constants9[19] = 37;
		constants9[20] = 52;
		constants9[21] = 4;
		constants9[22] = 75;
		constants9[23] = 105;
		constants9[24] = (109 + 8 - 82 + 92);
		constants9[25] = 142;
		constants9[26] = ((constants9[1] << constants9[3]));
		constants9[27] = 165;
		constants9[28] = 195;
		constants9[29] = 217;
		constants9[30] = 232;
		constants9[31] = (constants9[3] << constants9[2]);
		constants9[32] = 255;
		constants9[33] = 285;
		constants9[34] = (294 + 209 - 390 + 194);
		constants9[35] = 322;
		constants9[36] = 16;
		constants9[37] = 345;
		constants9[38] = 370;
		constants9[39] = 0;
		constants9[40] = 60;
		constants9[41] = 30;
		constants9[42] = -5;
	}
	
	private static boolean ge(int x, int y)
	{
		return x >= y;
	}
	private static boolean lt(int x, int y)
	{
		return x < y;
	}
	private static boolean le(int x, int y)
	{
		return x <= y;
	}
	private static boolean gt(int x, int y)
	{
		return x > y;
	}
	private static boolean notNull(Object o)
	{
		return o != null;
	}
	private static boolean isNull(Object o)
	{
		return o == null;
	}
	private static boolean nonZero(int x)
	{
		return x != 0;
	}
	private static boolean isNegative(int x)
	{
		return x < 0;
	}
	private static boolean isPositive(int x)
	{
		return x > 0;
	}
	private static boolean ne(int x, int y)
	{
		return x != y;
	}

	/**
	 * After this, creating an instance or calling buildTables or accepts throws
	 * NullPointerException until cinitclone runs again.
	 */
	public static void clears()
	{
		byteData = null;
		intTableA = null;
		intTableB = null;
		constants9 = null;
	}
}
