/*
 * Moves a tracked point (pos, end) toward a point taken from the context's target entity or
 * object, easing it in fixed-point steps, and draws a direction-dependent frame there. cinitclone
 * builds static tables once that map an angle sector to a frame index and a draw mode. Each decode
 * call advances the point, and process draws it using the angle from the point to the last target
 * position read by decode, so decode must run first. When there is no target, the point lands
 * inside the target's bounds, or the limit countdown runs out, decode clears all state and resets
 * the shared TaskContext. After clears drops the tables, neither method can run.
 */
package app.codec6;

public final class ByteCodec {
	
	/**
	 * Countdown that decode lowers while it is positive; once it reaches zero, the next decode
	 * call ends the follow whatever the bounds say. decode never resets it.
	 */
	public int limit = constants4[39];
	/**
	 * Current drawn horizontal position; end is its vertical counterpart. Both are eased toward
	 * readStart/readEnd.
	 */
	public int pos;
	public int end;
	/**
	 * Target point recomputed on each decode call from the target's x, and from its y minus a
	 * share of its height. process aims at it.
	 */
	private int readStart;
	private int readEnd;
	/**
	 * writePos and writeEnd hold the latest shifted deltas. writeLimit and endRemainder carry the
	 * masked-off low bits between calls so that slow movement still adds up.
	 */
	private int writePos;
	private int writeEnd;
	private int writeLimit;
	private int endRemainder;
	private TaskContext context;
	private FrameSet cache = null;
	private static byte[] constants;
	private static int[] offsets;
	private static int[] lengths;
	private static int[] constants4;
	
	static {
		// The static tables must exist before any instance is built, because the limit initializer
		// reads constants4.
		Static.regClass(140);
		cinitclone();
	}
	
	public static void cinitclone() {
		// Must come first: every index, size and value below is read from constants4.
		initConstants();
		// frame index for each direction sector
		byte[] frameOrder = new byte[constants4[0]];
		frameOrder[constants4[1]] = (byte) constants4[1];
		frameOrder[constants4[2]] = (byte) constants4[2];
		frameOrder[constants4[3]] = (byte) constants4[1];
		frameOrder[constants4[4]] = (byte) constants4[1];
		frameOrder[constants4[5]] = (byte) constants4[2];
		frameOrder[constants4[6]] = (byte) constants4[1];
		frameOrder[constants4[7]] = (byte) constants4[1];
		frameOrder[constants4[8]] = (byte) constants4[2];
		frameOrder[constants4[9]] = (byte) constants4[1];
		frameOrder[constants4[10]] = (byte) constants4[1];
		frameOrder[constants4[11]] = (byte) constants4[2];
		frameOrder[constants4[12]] = (byte) constants4[1];
		frameOrder[constants4[13]] = (byte) constants4[1];
		frameOrder[constants4[14]] = (byte) constants4[2];
		frameOrder[constants4[15]] = (byte) constants4[1];
		frameOrder[constants4[16]] = (byte) constants4[1];
		frameOrder[constants4[17]] = (byte) constants4[2];
		frameOrder[constants4[18]] = (byte) constants4[1];
		// Indexed by the value that process picks as direction; the byte found there selects an
		// entry of cache.frames.
		constants = frameOrder;
		
		// sector bounds that the angle is compared against
		int[] bounds = new int[constants4[14]];
		bounds[constants4[1]] = constants4[12];
		bounds[constants4[2]] = constants4[19];
		bounds[constants4[3]] = constants4[20];
		bounds[constants4[21]] = constants4[22];
		bounds[constants4[4]] = constants4[23];
		bounds[constants4[5]] = constants4[24];
		bounds[constants4[6]] = constants4[25];
		bounds[constants4[26]] = constants4[27];
		bounds[constants4[7]] = constants4[28];
		bounds[constants4[8]] = constants4[29];
		bounds[constants4[9]] = constants4[30];
		bounds[constants4[31]] = constants4[32];
		bounds[constants4[10]] = constants4[33];
		bounds[constants4[11]] = constants4[34];
		bounds[constants4[12]] = constants4[35];
		bounds[constants4[36]] = constants4[37];
		bounds[constants4[13]] = constants4[38];
		// process reads this pairwise. Entries s and s+1 bound sector s, so the array needs one
		// more entry than there are sectors.
		offsets = bounds;
		
		// draw mode for each direction sector
		int[] modes = new int[constants4[36]];
		modes[constants4[3]] = constants4[6];
		modes[constants4[21]] = constants4[5];
		modes[constants4[4]] = constants4[5];
		modes[constants4[5]] = constants4[5];
		modes[constants4[6]] = constants4[2];
		modes[constants4[26]] = constants4[2];
		modes[constants4[7]] = constants4[3];
		modes[constants4[8]] = constants4[3];
		modes[constants4[9]] = constants4[21];
		modes[constants4[31]] = constants4[4];
		modes[constants4[10]] = constants4[4];
		modes[constants4[11]] = constants4[4];
		modes[constants4[12]] = constants4[1];
		// Draw mode passed to Renderer.draw. Its length is the cut-off above which process falls
		// back to the default direction, so every lookup stays in range.
		lengths = modes;
	}
	
	public ByteCodec(TaskContext source, FrameSet target) {
		context = source;
		cache = target;
	}
	
	/**
	 * Runs one follow step per call. It returns early while the point is still outside the
	 * target's box and limit is nonzero; otherwise it falls through to the reset.
	 */
	public final void decode()  {
		// True when either target is present. The entity takes priority over the object when both
		// exist.
		if (!isNull(context.targetEntity) || isNotNull(context.targetObject)) {
			if (isNotNull(context.targetEntity)) {
				readStart = context.targetEntity.x;
				readEnd = context.targetEntity.y - context.targetEntity.height / constants4[21];
			} else if (isNotNull(context.targetObject)) {
				readStart = context.targetObject.x;
				readEnd = context.targetObject.y - context.targetObject.height / constants4[21];
			}
			int dx = readStart - pos;
			int dy = readEnd - end;
			// The easing shift depends on the signed sum dx + dy rather than the distance, so
			// opposite-signed deltas can cancel out and select a faster-looking branch.
			int shift = constants4[21];
			if (isLessThan(dx + dy, constants4[41])) {
				shift = constants4[2];
			} else if (isLessThan(dx + dy, constants4[40]))
				shift = constants4[3];
			if (notEquals(pos, readStart)) {
				// Small deltas on either side snap straight to the target instead of being eased,
				// which avoids an endless crawl of fractional steps.
				if (isPositive(dx) && isLessThan(dx, constants4[4])) {
					pos = readStart;
				} else if (isNegative(dx) && isGreaterThan(dx, constants4[42])) {
					pos = readStart;
				} else {
					// The delta is shifted left, added to the accumulator, and only the part above
					// the shift is applied. The mask keeps the remainder for the next call.
					writePos = readStart - pos << constants4[2];
					writeLimit += writePos;
					pos += writeLimit >> shift;
					writeLimit &= constants4[12];
				}
			}
			if (notEquals(end, readEnd)) {
				if (isPositive(dy) && isLessThan(dy, constants4[4])) {
					end = readEnd;
				} else if (isNegative(dy) && isGreaterThan(dy, constants4[42])) {
					end = readEnd;
				} else {
					writeEnd = readEnd - end << constants4[2];
					endRemainder += writeEnd;
					end += endRemainder >> shift;
					endRemainder &= constants4[12];
				}
			}
			// If neither target is present here, all four bounds stay at the same default, so the
			// box collapses to a single value.
			int minX = constants4[39];
			int minY = constants4[39];
			int maxX = constants4[39];
			int maxY = constants4[39];
			if (isNotNull(context.targetEntity)) {
				minX = readStart - context.targetEntity.width / constants4[21];
				maxX = readStart + context.targetEntity.width / constants4[21];
				minY = readEnd - context.targetEntity.height / constants4[21];
				maxY = readEnd + context.targetEntity.height / constants4[21];
			} else if (isNotNull(context.targetObject)) {
				minX = readStart - context.targetObject.width / constants4[21];
				maxX = readStart + context.targetObject.width / constants4[21];
				minY = readEnd - context.targetObject.height / constants4[21];
				maxY = readEnd + context.targetObject.height / constants4[21];
			}
			if (isPositive(limit)) limit -= constants4[1];
			// The vertical test uses strict greater-than against maxY, the same as the other three
			// sides, so a point on any edge counts as inside.
			if (isNonZero(limit) && (!isAtLeast(pos, minX) || !isAtMost(pos, maxX) || !isAtLeast(end, minY) || isGreaterThan(end, maxY))) return;
		}
		// Shared exit: it drops the active target, zeroes every coordinate and accumulator to the
		// same table value, resets the context, and then runs any pending work.
		context.activeTarget = null;
		int i = constants4[39];
		endRemainder = i;
		writeLimit = i;
		writeEnd = i;
		writePos = i;
		readEnd = i;
		readStart = i;
		end = i;
		pos = i;
		context.reset();
		if (isNonZero(context.pending ? 1 : 0)) context.runPending();
	}
	
	public final void process(Surface input) {
		// The vertical difference is passed negated, and it uses the target point from the last
		// decode call.
		int angle = MathUtil.angle(readStart - pos, -(readEnd - end));
		int sector = constants4[39];
		int direction;
		while (true) {
			// The last entry of offsets only closes the final sector, so the scan stops one short.
			// An angle that matches no sector gets the default direction.
			if (isAtLeast(sector, offsets.length - constants4[1])) {
				direction = constants4[39];
				break;
			}
			// Both ends are inclusive, so an angle on a shared bound goes to the lower sector.
			if (isAtLeast(angle, offsets[sector]) && isAtMost(angle, offsets[sector + constants4[1]])) {
				if (isAtLeast(sector, constants4[36])) direction = constants4[39];
				else direction = sector;
				break;
			}
			sector++;
		}
		// Any exception from the draw, such as a bad frame index or a null frames array, ends the
		// call silently with nothing drawn.
		try {
			Renderer.draw(input, cache.frames[constants[direction]], pos, end, lengths[direction], constants4[3]);
		} catch (Exception ex) {
			return;
		}
	}
	
	/**
	 * Fills the shared integer table behind the sizes, indices, shifts and thresholds used by
	 * every other member.
	 */
	private static void initConstants() {
		constants4 = new int[43];
		constants4[0] = 0xde ^ 0xc7;
		constants4[1] = " ".length();
		constants4[2] = " ".length() << " ".length();
		constants4[3] = "   ".length();
		constants4[4] = 0x46 ^ 0x43;
		constants4[5] = "   ".length() << " ".length();
		constants4[6] = 0x46 ^ 0x41;
		constants4[7] = "   ".length() << (0xa9 ^ 0xac) ^ 0xe ^ 0x67;
		constants4[8] = (0xb ^ 0xe) << " ".length();
		constants4[9] = 0x6d ^ 0x66;
		constants4[10] = (0xe ^ 0x4f) << " ".length() ^ 81 + 29 - 109 + 142;
		constants4[11] = (0x76 ^ 0x71) << " ".length();
		constants4[12] = 0x10 ^ 0x1f;
		constants4[13] = 0x79 ^ 0x68;
		constants4[14] = ((0x1c ^ 0x31) << (" ".length() << " ".length()) ^ 148 + 153 - 122 + 10) << " ".length();
		constants4[15] = 0x52 ^ 0x41;
		constants4[16] = 0xa5 ^ 0xb0;
		constants4[17] = (0xaa ^ 0xa1) << " ".length();
		constants4[18] = 0x50 ^ 0x47;
		constants4[19] = 1 ^ 0x62 ^ (0x2c ^ 0xf) << " ".length();
		constants4[20] = (0x73 ^ 0x7e) << (" ".length() << " ".length());
		constants4[21] = " ".length() << (" ".length() << " ".length());
		constants4[22] = 0xfe ^ 0xb5;
		constants4[23] = (0x22 ^ 0x39) << (" ".length() << " ".length()) ^ 0x7e ^ 0x7b;
		constants4[24] = 109 + 8 - 82 + 92;
		constants4[25] = (0xf8 ^ 0xa1 ^ (0x38 ^ 0x37) << " ".length()) << " ".length();
		constants4[26] = " ".length() << "   ".length();
		constants4[27] = ((0x73 ^ 0x44) << " ".length()) + ((0xe9 ^ 0xa4) << " ".length()) - ((0x25 ^ 0x7e) << " ".length()) + (0x72 ^ 0x21);
		constants4[28] = ((0x40 ^ 5) << " ".length()) + ((0xbd ^ 0xb0) << " ".length()) - (0xf ^ 0x64) + ((0x73 ^ 0x36) << " ".length());
		constants4[29] = 66 + 165 - 17 + 3;
		constants4[30] = (0x3b ^ 0x26) << "   ".length();
		constants4[31] = "   ".length() << (" ".length() << " ".length());
		constants4[32] = ((0xe8 ^ 0xb7) << " ".length()) + ((7 ^ 0xe) << " ".length()) - (0 ^ 0x51) + (" ".length() << (0x6a ^ 0x6d));
		constants4[33] = (0xbc ^ 0xa7) + (0x10 ^ 0x25) - -(0x88 ^ 0xad) + ((0xd ^ 0x18) << "   ".length());
		constants4[34] = 294 + 209 - 390 + 194;
		constants4[35] = 85 + 78 - 48 + 46 << " ".length();
		constants4[36] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants4[37] = 255 + 31 - 213 + 272;
		constants4[38] = 24 + 15 - -137 + 9 << " ".length();
		constants4[39] = (0xef ^ 0xc6) & ~(0x61 ^ 0x48);
		constants4[40] = (164 + 29 - 33 + 31 ^ (0xb3 ^ 0xb8) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length());
		constants4[41] = (0x26 ^ 0x29) << " ".length();
		constants4[42] = -(0 ^ 0x53 ^ (2 ^ 0x29) << " ".length());
	}
	
	/**
	 * Each comparison helper is a single operator on its arguments, shared by decode and process.
	 */
	private static boolean isAtLeast(int i, int i1) {
		return i >= i1;
	}
	
	private static boolean isLessThan(int i, int i1) {
		return i < i1;
	}
	
	private static boolean isAtMost(int i, int i1) {
		return i <= i1;
	}
	
	private static boolean isGreaterThan(int i, int i1) {
		return i > i1;
	}
	
	private static boolean isNotNull(Object o) {
		return o != null;
	}
	
	private static boolean isNull(Object o) {
		return o == null;
	}
	
	private static boolean isNonZero(int i) {
		return i != 0;
	}
	
	private static boolean isNegative(int i) {
		return i < 0;
	}
	
	private static boolean isPositive(int i) {
		return i > 0;
	}
	
	private static boolean notEquals(int i, int i1) {
		return i != i1;
	}
	
	/**
	 * Nulls every static table. decode, process and new instances then fail until cinitclone
	 * rebuilds them.
	 */
	public static void clears() {
		constants = null;
		offsets = null;
		lengths = null;
		constants4 = null;
	}
}
