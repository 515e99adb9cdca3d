/*
 * Moves a drawn marker step by step toward the current target of a shared TaskContext, then draws
 * it with a sprite chosen by the direction it is heading. Each call to process() reads the target
 * point into head and count and moves mark and tail toward it using fixed-point accumulators. When
 * the target is gone, state reaches zero or the marker is inside the target box, it resets every
 * tracking field instead. process(Surface) reads the same four fields to pick an entry from three
 * static lookup tables built by cinitclone. Those tables are shared by all instances.
 */
package app.render;

public final class BlockCipher {
	/**
	 * state is a countdown that process() lowers by constants[1] per call while it is positive;
	 * once it is zero, the next process() ends tracking even if the marker is outside the target
	 * box. mark and tail are the drawn x and y.
	 */
	public int state = constants[39], mark, tail;
	/**
	 * head and count hold the target point. offset and outBuffer hold the last scaled gap on x and
	 * y. groupName and kind collect scaled steps on x and y and keep only masked low bits between
	 * calls, so remainders carry into later moves.
	 */
	private int head, count, offset, outBuffer, groupName, kind;
	private TaskContext context;
	private SlotTable table = null;
	private static byte[] codeBytes;
	/**
	 * constants is filled by initConstants and indexed everywhere. codeValues holds consecutive
	 * angle bounds, and codeBytes and codeIndexes give the sprite slot and the extra draw argument
	 * for each range.
	 */
	private static int[] codeValues, codeIndexes, constants;

	static {
		Static.regClass(140);
		cinitclone();
	}

	/**
	 * initConstants must run first, because every size, index and value below is read from
	 * constants. Each table is filled in a local array and stored in its static field only once it
	 * is complete.
	 */
	public static void cinitclone() {
		initConstants();
		byte[] bs = new byte[constants[0]];
		bs[constants[1]] = ((byte) constants[1]);
		bs[constants[2]] = ((byte) constants[2]);
		bs[constants[3]] = ((byte) constants[1]);
		bs[constants[4]] = ((byte) constants[1]);
		bs[constants[5]] = ((byte) constants[2]);
		bs[constants[6]] = ((byte) constants[1]);
		bs[constants[7]] = ((byte) constants[1]);
		bs[constants[8]] = ((byte) constants[2]);
		bs[constants[9]] = ((byte) constants[1]);
		bs[constants[10]] = ((byte) constants[1]);
		bs[constants[11]] = ((byte) constants[2]);
		bs[constants[12]] = ((byte) constants[1]);
		bs[constants[13]] = ((byte) constants[1]);
		bs[constants[14]] = ((byte) constants[2]);
		bs[constants[15]] = ((byte) constants[1]);
		bs[constants[16]] = ((byte) constants[1]);
		bs[constants[17]] = ((byte) constants[2]);
		bs[constants[18]] = ((byte) constants[1]);
		codeBytes = bs;
		int[] is = new int[constants[14]];
		is[constants[1]] = constants[12];
		is[constants[2]] = constants[19];
		is[constants[3]] = constants[20];
		is[constants[21]] = constants[22];
		is[constants[4]] = constants[23];
		is[constants[5]] = constants[24];
		is[constants[6]] = constants[25];
		is[constants[26]] = constants[27];
		is[constants[7]] = constants[28];
		is[constants[8]] = constants[29];
		is[constants[9]] = constants[30];
		is[constants[31]] = constants[32];
		is[constants[10]] = constants[33];
		is[constants[11]] = constants[34];
		is[constants[12]] = constants[35];
		is[constants[36]] = constants[37];
		is[constants[13]] = constants[38];
		codeValues = is;
		int[] is1 = new int[constants[36]];
		is1[constants[3]] = constants[6];
		is1[constants[21]] = constants[5];
		is1[constants[4]] = constants[5];
		is1[constants[5]] = constants[5];
		is1[constants[6]] = constants[2];
		is1[constants[26]] = constants[2];
		is1[constants[7]] = constants[3];
		is1[constants[8]] = constants[3];
		is1[constants[9]] = constants[21];
		is1[constants[31]] = constants[4];
		is1[constants[10]] = constants[4];
		is1[constants[11]] = constants[4];
		is1[constants[12]] = constants[1];
		codeIndexes = is1;
	}

	public BlockCipher(TaskContext context, SlotTable slotTable) {
		this.context = context;
		this.table = slotTable;
	}

	/**
	 * Meant to be called once per update, since state counts calls rather than time.
	 */
	public final void process() {
		// With neither target set, control drops straight to the reset below.
		if (!isNull(context.targetEntity) || isNotNull(context.targetObject)) {
			if (isNotNull(context.targetEntity)) {
				// The entity wins when both targets are set; y is reduced by height /
				// constants[21], so the point is offset from the stored y.
				head = context.targetEntity.x;
				count = context.targetEntity.y - context.targetEntity.height / constants[21];
				"".length();
				if ((((0x26 ^ 0x23) << (" ".length() << (" ".length() << " ".length())) ^ (0x56 ^ 0x33))
						& (0xe5 ^ 0xa0 ^ (0xf ^ 8) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length())) != 0)
					return;
			} else if (isNotNull(context.targetObject)) {
				head = context.targetObject.x;
				count = context.targetObject.y - context.targetObject.height / constants[21];
			}
			// Signed gaps from the marker to the target point on each axis.
			int i = head - mark;
			int i1 = count - tail;
			// shift applied to the accumulated step; smaller distances move faster
			int i2 = constants[21];
			// The tests use the signed sum of both gaps, not its magnitude: a sum under
			// constants[41] gives shift constants[2], one under constants[40] gives constants[3],
			// and anything else keeps constants[21].
			if (isBelow(i + i1, constants[41])) {
				i2 = constants[2];
				"".length();
				if (" ".length() << (" ".length() << " ".length()) <= -" ".length())
					return;
			} else if (isBelow(i + i1, constants[40]))
				i2 = constants[3];
			if (differs(mark, head)) {
				// A small positive gap (under constants[4]) or small negative gap (above
				// constants[42]) snaps the axis straight to the target instead of stepping.
				if (isPositive(i) && isBelow(i, constants[4])) {
					mark = head;
					"".length();
					if ("   ".length() <= 0)
						return;
				} else if (isNegative(i) && isAbove(i, constants[42])) {
					mark = head;
					"".length();
					if (" ".length() << (" ".length() << " ".length()) < 0)
						return;
				} else {
					// The gap is scaled up by constants[2] bits and added to groupName, and mark
					// moves by groupName >> i2, so a larger i2 gives a smaller step. The shift is
					// arithmetic, so negative sums round toward negative infinity, and the mask
					// keeps a remainder for the next call.
					offset = head - mark << constants[2];
					groupName += offset;
					mark += groupName >> i2;
					groupName &= constants[12];
				}
			}
			if (differs(tail, count)) {
				if (isPositive(i1) && isBelow(i1, constants[4])) {
					tail = count;
					"".length();
					if (-"   ".length() >= 0)
						return;
				} else if (isNegative(i1) && isAbove(i1, constants[42])) {
					tail = count;
					"".length();
					if ("   ".length() < 0)
						return;
				} else {
					// Same stepping for the y axis, with outBuffer and kind in place of offset and
					// groupName.
					outBuffer = count - tail << constants[2];
					kind += outBuffer;
					tail += kind >> i2;
					kind &= constants[12];
				}
			}
			// These defaults are always overwritten below, because inside this branch at least one
			// target is set.
			int i3 = constants[39];
			int i4 = constants[39];
			int i5 = constants[39];
			int i6 = constants[39];
			// The box spans half the target's width and height around head and count.
			if (isNotNull(context.targetEntity)) {
				i3 = head - context.targetEntity.width / constants[21];
				i5 = head + context.targetEntity.width / constants[21];
				i4 = count - context.targetEntity.height / constants[21];
				i6 = count + context.targetEntity.height / constants[21];
				"".length();
				if (-"   ".length() >= 0)
					return;
			} else if (isNotNull(context.targetObject)) {
				i3 = head - context.targetObject.width / constants[21];
				i5 = head + context.targetObject.width / constants[21];
				i4 = count - context.targetObject.height / constants[21];
				i6 = count + context.targetObject.height / constants[21];
			}
			if (isPositive(state))
				state -= constants[1];
			// keep tracking while the timer runs and the position is outside the target bounds
			if (isNonZero(state)
					&& (!isAtLeast(mark, i3) || !isAtMost(mark, i5) || !isAtLeast(tail, i4) || isAbove(tail, i6)))
				return;
		}
		// Reached when there is no target, when state is zero, or when the marker lies inside the
		// box. Every position and accumulator gets the same value, so process(Surface) then sees
		// zero gaps. selection is cleared before clearTarget runs.
		context.selection = null;
		int i = constants[39];
		kind = i;
		groupName = i;
		outBuffer = i;
		offset = i;
		count = i;
		head = i;
		tail = i;
		mark = i;
		context.clearTarget();
		if (isNonZero(context.active ? 1 : 0))
			context.refresh();
	}

	/**
	 * The y gap is negated before MathUtil.angle, so the angle is measured with y pointing the
	 * opposite way from the stored coordinates.
	 */
	public final void process(Surface surface) {
		int i = MathUtil.angle(head - mark, -(count - tail));
		int i1 = constants[39];
		int i2;
		// pick the sprite whose angle range contains the direction
		while (true) {
			// Scans consecutive pairs of codeValues; running past the last pair selects entry
			// constants[39].
			if (isAtLeast(i1, codeValues.length - constants[1])) {
				i2 = constants[39];
				"".length();
				if (-"  ".length() >= 0)
					return;
				break;
			}
			// Both bounds are inclusive, so an angle equal to a shared bound matches the earlier
			// range.
			if (!isAtLeast(i, codeValues[i1]) || !isAtMost(i, codeValues[i1 + constants[1]])) {
				i1++;
				"".length();
				if (null != null)
					return;
			} else {
				int i3;
				// Indexes of constants[36] or more fall back to constants[39], which keeps i2
				// within codeIndexes, whose length is constants[36].
				if (isAtLeast(i1, constants[36])) {
					i3 = constants[39];
					"".length();
					if (-" ".length() != -" ".length())
						return;
				} else
					i3 = i1;
				i2 = i3;
				"".length();
				if ((((0xd4 ^ 0x91) << " ".length() ^ 146 + 123 - 143 + 29) << " ".length() & (((0x9e ^ 0x8f)
						<< (" ".length() << " ".length()) ^ (0x3a ^ 0x6f)) << " ".length() ^ -" ".length())) != ((" "
						.length() << "   ".length() ^ (0x1e ^ 0x37)) << " ".length()
						& (((0x21 ^ 0x34) << (" ".length() << " ".length()) ^ (0x79 ^ 0xc)) << " ".length() ^ -" ".length())))
					return;
				break;
			}
		}
		try {
			// codeBytes picks the slot in table.sprites. Any exception from the array lookups or
			// the draw ends the call without drawing.
			SpriteRenderer.draw(surface, table.sprites[codeBytes[i2]], mark, tail, codeIndexes[i2], constants[3]);
		} catch (Exception e) {
			return;
		}
		"".length();
		if (((0x51 ^ 0x40) << (" ".length() << " ".length()) & ~((0xb2 ^ 0xa3) << (" ".length() << " ".length()))) == -" "
				.length())
			return;
	}

	/**
	 * Every other method reads this table, which is why cinitclone calls this before building the
	 * lookup tables.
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
		constants[25] = ((0xf8 ^ 0xa1) ^ (0x38 ^ 0x37) << " ".length()) << " ".length();
		constants[26] = " ".length() << "   ".length();
		constants[27] = ((0x73 ^ 0x44) << " ".length()) + ((0xe9 ^ 0xa4) << " ".length()) - ((0x25 ^ 0x7e) << " ".length())
				+ (0x72 ^ 0x21);
		constants[28] = ((0x40 ^ 5) << " ".length()) + ((0xbd ^ 0xb0) << " ".length()) - (0xf ^ 0x64)
				+ ((0x73 ^ 0x36) << " ".length());
		constants[29] = 66 + 165 - 17 + 3;
		constants[30] = (0x3b ^ 0x26) << "   ".length();
		constants[31] = "   ".length() << (" ".length() << " ".length());
		constants[32] = ((0xe8 ^ 0xb7) << " ".length()) + ((7 ^ 0xe) << " ".length()) - (0 ^ 0x51) + (" ".length() << (0x6a ^ 0x6d));
		constants[33] = (0xbc ^ 0xa7) + (0x10 ^ 0x25) - -(0x88 ^ 0xad) + ((0xd ^ 0x18) << "   ".length());
		constants[34] = 294 + 209 - 390 + 194;
		constants[35] = 85 + 78 - 48 + 46 << " ".length();
		constants[36] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[37] = 255 + 31 - 213 + 272;
		constants[38] = 24 + 15 - -137 + 9 << " ".length();
		constants[39] = (0xef ^ 0xc6) & ~(0x61 ^ 0x48);
		constants[40] = (164 + 29 - 33 + 31 ^ (0xb3 ^ 0xb8) << (" ".length() << (" ".length() << " ".length()))) << (" "
				.length() << " ".length());
		constants[41] = (0x26 ^ 0x29) << " ".length();
		constants[42] = -(0 ^ 0x53 ^ (2 ^ 0x29) << " ".length());
	}

	/**
	 * Comparison helpers used by both process methods; each returns the plain Java comparison of
	 * its arguments.
	 */
	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isBelow(int a, int b) {
		return a < b;
	}

	private static boolean isAtMost(int a, int b) {
		return a <= b;
	}

	private static boolean isAbove(int a, int b) {
		return a > b;
	}

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}

	private static boolean isNull(Object obj) {
		return obj == null;
	}

	private static boolean isNonZero(int a) {
		return a != 0;
	}

	private static boolean isNegative(int a) {
		return a < 0;
	}

	private static boolean isPositive(int a) {
		return a > 0;
	}

	private static boolean differs(int a, int b) {
		return a != b;
	}

	/**
	 * Drops all four static arrays for every instance. After this, either process method throws
	 * NullPointerException until cinitclone runs again, because both read these arrays.
	 */
	public static void clears() {
		codeBytes = null;
		codeValues = null;
		codeIndexes = null;
		constants = null;
	}
}
