/*
 * Moves a position smoothly toward a target taken from the shared SlotTable entry and draws it
 * with a frame and transform chosen from the direction to that target. Each update reads
 * entry.target, or entry.fallbackTarget when there is no target, and moves x and y a fraction of
 * the remaining distance, keeping the remainder in fracX/fracY. Movement ends when the timer
 * reaches zero or the position lands inside the target's box; the entry is then cleared and
 * finished. The static tables are built once when the class loads. clears() must come after the
 * last instance is used.
 */
package app.net3;

public final class Drawable {
	/**
	 * Supplies the target boxes, and is cleared and finished here once movement ends.
	 */
	private SlotTable entry;
	/**
	 * Holds the frames that draw picks from using byteTable.
	 */
	private PacketEntry sprites;
	/**
	 * Counts down once per update while positive. Reaching zero ends movement wherever the
	 * position is.
	 */
	public int timer;
	public int x;
	public int y;
	private int targetX;
	private int targetY;
	private int stepX;
	private int stepY;
	/**
	 * Fixed-point remainders carried between updates, so steps smaller than one pixel still add up
	 * over several calls.
	 */
	private int fracX;
	private int fracY;

	static {
		Static.regClass(140);
		cinitclone();
	}

	// frame index per direction sector
	private static byte[] byteTable;
	// angle boundaries of the direction sectors
	private static int[] intTableA;
	// drawing transform per direction sector
	private static int[] intTableB;
	private static int[] table;

	/**
	 * initTables has to run first, because every array size, index and stored value below is read
	 * from table.
	 */
	public static void cinitclone() {
		initTables();
		byte[] arrby = new byte[table[0]];
		arrby[table[1]] = (byte) table[1];
		arrby[table[2]] = (byte) table[2];
		arrby[table[3]] = (byte) table[1];
		arrby[table[4]] = (byte) table[1];
		arrby[table[5]] = (byte) table[2];
		arrby[table[6]] = (byte) table[1];
		arrby[table[7]] = (byte) table[1];
		arrby[table[8]] = (byte) table[2];
		arrby[table[9]] = (byte) table[1];
		arrby[table[10]] = (byte) table[1];
		arrby[table[11]] = (byte) table[2];
		arrby[table[12]] = (byte) table[1];
		arrby[table[13]] = (byte) table[1];
		arrby[table[14]] = (byte) table[2];
		arrby[table[15]] = (byte) table[1];
		arrby[table[16]] = (byte) table[1];
		arrby[table[17]] = (byte) table[2];
		arrby[table[18]] = (byte) table[1];
		byteTable = arrby;
		int[] arrn = new int[table[14]];
		arrn[table[1]] = table[12];
		arrn[table[2]] = table[19];
		arrn[table[3]] = table[20];
		arrn[table[21]] = table[22];
		arrn[table[4]] = table[23];
		arrn[table[5]] = table[24];
		arrn[table[6]] = table[25];
		arrn[table[26]] = table[27];
		arrn[table[7]] = table[28];
		arrn[table[8]] = table[29];
		arrn[table[9]] = table[30];
		arrn[table[31]] = table[32];
		arrn[table[10]] = table[33];
		arrn[table[11]] = table[34];
		arrn[table[12]] = table[35];
		arrn[table[36]] = table[37];
		arrn[table[13]] = table[38];
		intTableA = arrn;
		int[] arrn2 = new int[table[36]];
		arrn2[table[3]] = table[6];
		arrn2[table[21]] = table[5];
		arrn2[table[4]] = table[5];
		arrn2[table[5]] = table[5];
		arrn2[table[6]] = table[2];
		arrn2[table[26]] = table[2];
		arrn2[table[7]] = table[3];
		arrn2[table[8]] = table[3];
		arrn2[table[9]] = table[21];
		arrn2[table[31]] = table[4];
		arrn2[table[10]] = table[4];
		arrn2[table[11]] = table[4];
		arrn2[table[12]] = table[1];
		intTableB = arrn2;
	}

	/**
	 * Sprites is set to null and then replaced by pending. The timer starts from table[39].
	 */
	public Drawable(SlotTable task, PacketEntry pending) {
		this.sprites = null;
		this.timer = table[39];
		this.entry = task;
		this.sprites = pending;
	}

	// Eases the position toward the current target and finishes once the
	// timer runs out or the position lies inside the target's bounds.
	public final void update() {
		// With neither a target nor a fallback present, this block is skipped and the code goes
		// straight to finishing.
		if (!isNull(entry.target) || isNotNull(entry.fallbackTarget)) {
			if (isNotNull(entry.target)) {
				this.targetX = entry.target.x;
				// The aim point is the target's x, and its y raised by height / table[21].
				this.targetY = entry.target.y - entry.target.height / table[21];
			} else if (isNotNull(entry.fallbackTarget)) {
				this.targetX = entry.fallbackTarget.x;
				this.targetY = entry.fallbackTarget.y - entry.fallbackTarget.height / table[21];
			}
			// The shift n3 depends on the signed sum of the two deltas. A target up and to the
			// left gives a negative sum, so it takes the first branch however far away it is.
			int n = this.targetX - this.x;
			int n2 = this.targetY - this.y;
			int n3 = table[21];
			if (isLess(n + n2, table[41])) {
				n3 = table[2];
			} else if (isLess(n + n2, table[40])) {
				n3 = table[3];
			}
			// A delta inside the narrow band between table[42] and table[4] snaps straight to the
			// target. A larger delta is scaled up into fracX, its whole part is added to x through
			// the shift n3, and the mask keeps only the low bits for the next call.
			if (isNotEqual(this.x, this.targetX)) {
				if (isPositive(n) && isLess(n, table[4])) {
					this.x = this.targetX;
				} else if (isNegative(n) && isGreater(n, table[42])) {
					this.x = this.targetX;
				} else {
					this.stepX = this.targetX - this.x << table[2];
					this.fracX += this.stepX;
					this.x += this.fracX >> n3;
					this.fracX &= table[12];
				}
			}
			if (isNotEqual(this.y, this.targetY)) {
				if (isPositive(n2) && isLess(n2, table[4])) {
					this.y = this.targetY;
				} else if (isNegative(n2) && isGreater(n2, table[42])) {
					this.y = this.targetY;
				} else {
					this.stepY = this.targetY - this.y << table[2];
					this.fracY += this.stepY;
					this.y += this.fracY >> n3;
					this.fracY &= table[12];
				}
			}
			// Builds a box around the aim point that reaches width / table[21] and height /
			// table[21] to each side. If neither target is present the box stays at table[39].
			int n4 = table[39];
			int n5 = table[39];
			int n6 = table[39];
			int n7 = table[39];
			if (isNotNull(entry.target)) {
				n4 = this.targetX - entry.target.width / table[21];
				n6 = this.targetX + entry.target.width / table[21];
				n5 = this.targetY - entry.target.height / table[21];
				n7 = this.targetY + entry.target.height / table[21];
			} else if (isNotNull(entry.fallbackTarget)) {
				n4 = this.targetX - entry.fallbackTarget.width / table[21];
				n6 = this.targetX + entry.fallbackTarget.width / table[21];
				n5 = this.targetY - entry.fallbackTarget.height / table[21];
				n7 = this.targetY + entry.fallbackTarget.height / table[21];
			}
			// Only a positive timer is decremented. A timer that starts negative stays nonzero, so
			// only reaching the box can end the movement.
			if (isPositive(this.timer)) {
				--this.timer;
			}
			// While time remains and the position is outside the box, the state is kept for the
			// next update.
			if (isNonZero(this.timer) && (!isAtLeast(this.x, n4) || !isAtMost(this.x, n6)
					|| !isAtLeast(this.y, n5) || isGreater(this.y, n7))) {
				return;
			}
		}
		// Finishing clears the effect and resets every motion field, so a later run starts from a
		// clean state. finish() runs before any follow-up starts.
		entry.effect = null;
		int reset = table[39];
		this.fracY = reset;
		this.fracX = reset;
		this.stepY = reset;
		this.stepX = reset;
		this.targetY = reset;
		this.targetX = reset;
		this.y = reset;
		this.x = reset;
		entry.finish();
		if (entry.hasFollowUp) {
			entry.startFollowUp();
		}
	}

	/**
	 * Chooses a direction sector and draws the matching frame at the current position.
	 */
	public final void draw(Painter d2d1painter) {
		// The y delta is negated before the angle is taken.
		int n = MathUtil.angle(this.targetX - this.x, -(this.targetY - this.y));
		int n2 = table[39];
		while (true) {
			// Looks for the pair of neighbouring bounds in intTableA that the angle falls between.
			// If no pair matches, the search falls back to sector table[39].
			if (isAtLeast(n2, intTableA.length - table[1])) {
				n2 = table[39];
				break;
			}
			if (isAtLeast(n, intTableA[n2]) && isAtMost(n, intTableA[n2 + table[1]])) {
				// intTableB has only table[36] entries, so any sector at or above that count is
				// mapped back to table[39].
				if (isAtLeast(n2, table[36])) {
					n2 = table[39];
				}
				break;
			}
			++n2;
		}

		// A null sprites array or a bad frame index is also caught here, because both are
		// evaluated inside the try.
		try {
			SpriteRenderer.draw(d2d1painter, sprites.frames[byteTable[n2]], this.x, this.y, intTableB[n2], table[3]);
		} catch (Exception e) {
			// drawing failures are ignored
		}
	}

	/**
	 * Fills the constant table that every other method indexes. Its values are fixed.
	 */
	private static void initTables() {
		table = new int[43];
		table[0] = 0xde ^ 0xc7;
		table[1] = " ".length();
		table[2] = " ".length() << " ".length();
		table[3] = "   ".length();
		table[4] = 0x46 ^ 0x43;
		table[5] = "   ".length() << " ".length();
		table[6] = 0x46 ^ 0x41;
		table[7] = "   ".length() << (0xa9 ^ 0xac) ^ (0xe ^ 0x67);
		table[8] = (0xb ^ 0xe) << " ".length();
		table[9] = 0x6d ^ 0x66;
		table[10] = (0xe ^ 0x4f) << " ".length() ^ 81 + 29 - 109 + 142;
		table[11] = (0x76 ^ 0x71) << " ".length();
		table[12] = 0x10 ^ 0x1f;
		table[13] = 0x79 ^ 0x68;
		table[14] = ((0x1c ^ 0x31) << (" ".length() << " ".length()) ^ 148 + 153 - 122 + 10) << " ".length();
		table[15] = 0x52 ^ 0x41;
		table[16] = 0xa5 ^ 0xb0;
		table[17] = (0xaa ^ 0xa1) << " ".length();
		table[18] = 0x50 ^ 0x47;
		table[19] = 1 ^ 0x62 ^ (0x2c ^ 0xf) << " ".length();
		table[20] = (0x73 ^ 0x7e) << (" ".length() << " ".length());
		table[21] = " ".length() << (" ".length() << " ".length());
		table[22] = 0xfe ^ 0xb5;
		table[23] = (0x22 ^ 0x39) << (" ".length() << " ".length()) ^ (0x7e ^ 0x7b);
		table[24] = 109 + 8 - 82 + 92;
		table[25] = (0xf8 ^ 0xa1 ^ (0x38 ^ 0x37) << " ".length()) << " ".length();
		table[26] = " ".length() << "   ".length();
		table[27] = ((0x73 ^ 0x44) << " ".length()) + ((0xe9 ^ 0xa4) << " ".length())
				- ((0x25 ^ 0x7e) << " ".length()) + (0x72 ^ 0x21);
		table[28] = ((0x40 ^ 5) << " ".length()) + ((0xbd ^ 0xb0) << " ".length()) - (0xf ^ 0x64)
				+ ((0x73 ^ 0x36) << " ".length());
		table[29] = 66 + 165 - 17 + 3;
		table[30] = (0x3b ^ 0x26) << "   ".length();
		table[31] = "   ".length() << (" ".length() << " ".length());
		table[32] = ((0xe8 ^ 0xb7) << " ".length()) + ((7 ^ 0xe) << " ".length()) - (0 ^ 0x51)
				+ (" ".length() << (0x6a ^ 0x6d));
		table[33] = (0xbc ^ 0xa7) + (0x10 ^ 0x25) - -(0x88 ^ 0xad) + ((0xd ^ 0x18) << "   ".length());
		table[34] = 294 + 209 - 390 + 194;
		table[35] = 85 + 78 - 48 + 46 << " ".length();
		table[36] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		table[37] = 255 + 31 - 213 + 272;
		table[38] = 24 + 15 - -137 + 9 << " ".length();
		table[39] = (0xef ^ 0xc6) & ~(0x61 ^ 0x48);
		table[40] = (164 + 29 - 33 + 31 ^ (0xb3 ^ 0xb8) << (" ".length() << (" ".length() << " ".length())))
				<< (" ".length() << " ".length());
		table[41] = (0x26 ^ 0x29) << " ".length();
		table[42] = -(0 ^ 0x53 ^ (2 ^ 0x29) << " ".length());
	}

	/**
	 * Each helper below wraps a single comparison operator. update and draw use them for all their
	 * tests.
	 */
	private static boolean isAtLeast(int n, int n2) {
		return n >= n2;
	}

	private static boolean isLess(int n, int n2) {
		return n < n2;
	}

	private static boolean isAtMost(int n, int n2) {
		return n <= n2;
	}

	private static boolean isGreater(int n, int n2) {
		return n > n2;
	}

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	private static boolean isNull(Object object) {
		return object == null;
	}

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	private static boolean isNegative(int n) {
		return n < 0;
	}

	private static boolean isPositive(int n) {
		return n > 0;
	}

	private static boolean isNotEqual(int n, int n2) {
		return n != n2;
	}

	/**
	 * Static init does not run again after this. Any later constructor, update or draw call would
	 * read a null array.
	 */
	public static void clears() {
		byteTable = null;
		intTableA = null;
		intTableB = null;
		table = null;
	}
}
