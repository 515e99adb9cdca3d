/*
 * Moves a drawn point toward a followed object and draws an image for it. buildTables is called
 * repeatedly. Each call reads the candidate's followTarget or followArea and steps the current
 * position (delay, speed) part of the way toward the aim point (rate, stepX) in fixed point. When
 * no object is followed, the mode budget runs out, or the position lies inside a box around the
 * aim, it detaches the candidate's task and resets. accepts draws the image chosen from the shared
 * static tables by the direction of the remaining offset.
 */
package j;

public final class Drawable {

	/**
	 * mode is a step budget. A positive value drops by one per buildTables call and ends the
	 * movement at zero. Zero ends it on the next call. A negative value never counts down, so only
	 * reaching the box ends it. delay and speed are the current drawn x and y.
	 */
	public int mode = constants[39], delay, speed;

	/**
	 * Aim x, copied from the followed object's x.
	 */
	private int rate;

	/**
	 * Aim y, the followed object's y minus a quarter of its height.
	 */
	private int stepX;

	/**
	 * offset and groupName hold the scaled x step and its carried remainder; outBuffer and kind
	 * below do the same for y.
	 */
	private int offset;

	private int outBuffer;

	private int groupName;

	private int kind;

	private Candidate candidate;

	/**
	 * Supplies the images array that accepts indexes through bytes.
	 */
	private AutoTask task = null;

	/**
	 * accepts reads entries 0 to 15, which run 0, 1, 2, 1 repeating; each is an index into
	 * task.images.
	 */
	private static byte[] bytes;

	/**
	 * Bounds 0, 15, 37 … 345, 370; sector i spans indexes[i] to indexes[i+1] inclusive, giving 17
	 * sectors.
	 */
	private static int[] indexes;

	/**
	 * Per-sector value passed to Painter.draw; sectors 0 to 2 keep the default 0.
	 */
	private static int[] limits;

	/**
	 * The mode initializer reads this, so it must be filled before any instance is created.
	 */
	private static int[] constants;

	static {
		Static.regClass(140);
		cinitclone();
	}

	public static void cinitclone() {
		// Must run first, since every table below is sized and filled from constants.
		initConstants();
		byte[] bl = new byte[constants[0]];
		bl[constants[1]] = (byte) constants[1];
		bl[constants[2]] = (byte) constants[2];
		bl[constants[3]] = (byte) constants[1];
		bl[constants[4]] = (byte) constants[1];
		bl[constants[5]] = (byte) constants[2];
		bl[constants[6]] = (byte) constants[1];
		bl[constants[7]] = (byte) constants[1];
		bl[constants[8]] = (byte) constants[2];
		bl[constants[9]] = (byte) constants[1];
		bl[constants[10]] = (byte) constants[1];
		bl[constants[11]] = (byte) constants[2];
		bl[constants[12]] = (byte) constants[1];
		bl[constants[13]] = (byte) constants[1];
		bl[constants[14]] = (byte) constants[2];
		bl[constants[15]] = (byte) constants[1];
		bl[constants[16]] = (byte) constants[1];
		bl[constants[17]] = (byte) constants[2];
		bl[constants[18]] = (byte) constants[1];
		bytes = bl;
		// lower bounds of the angle sectors, in degrees
		int[] arrn = new int[constants[14]];
		arrn[constants[1]] = constants[12];
		arrn[constants[2]] = constants[19];
		arrn[constants[3]] = constants[20];
		arrn[constants[21]] = constants[22];
		arrn[constants[4]] = constants[23];
		arrn[constants[5]] = constants[24];
		arrn[constants[6]] = constants[25];
		arrn[constants[26]] = constants[27];
		arrn[constants[7]] = constants[28];
		arrn[constants[8]] = constants[29];
		arrn[constants[9]] = constants[30];
		arrn[constants[31]] = constants[32];
		arrn[constants[10]] = constants[33];
		arrn[constants[11]] = constants[34];
		arrn[constants[12]] = constants[35];
		arrn[constants[36]] = constants[37];
		arrn[constants[13]] = constants[38];
		indexes = arrn;
		// image transform used for each angle sector
		int[] arrn2 = new int[constants[36]];
		arrn2[constants[3]] = constants[6];
		arrn2[constants[21]] = constants[5];
		arrn2[constants[4]] = constants[5];
		arrn2[constants[5]] = constants[5];
		arrn2[constants[6]] = constants[2];
		arrn2[constants[26]] = constants[2];
		arrn2[constants[7]] = constants[3];
		arrn2[constants[8]] = constants[3];
		arrn2[constants[9]] = constants[21];
		arrn2[constants[31]] = constants[4];
		arrn2[constants[10]] = constants[4];
		arrn2[constants[11]] = constants[4];
		arrn2[constants[12]] = constants[1];
		limits = arrn2;
	}

	public Drawable(Candidate from, AutoTask goodMember) {
		this.candidate = from;
		this.task = goodMember;
	}

	public final void buildTables() {
		// The update runs when either followed object is present, and followTarget wins when both
		// are set. With neither, control drops straight to the reset.
		if (!isNull(candidate.followTarget) || isNotNull(candidate.followArea)) {
			if (isNotNull(candidate.followTarget)) {
				rate = candidate.followTarget.x;
				stepX = candidate.followTarget.y - candidate.followTarget.height / constants[21];
			} else if (isNotNull(candidate.followArea)) {
				rate = candidate.followArea.x;
				stepX = candidate.followArea.y - candidate.followArea.height / constants[21];
			}
			int n = rate - delay;
			int n2 = stepX - speed;
			int n3 = constants[21];
			// A summed offset under 60 gives a shift of 3, moving about half the gap; otherwise
			// the shift is 4, a quarter.
			if (isLess(n + n2, constants[40])) {
				n3 = constants[3];
			} else if (isLess(n + n2, constants[41])) {
				n3 = constants[2];
			}
			if (notEquals(delay, rate)) {
				// Gaps of 1 to 4 pixels either way snap straight to the aim instead of stepping.
				if (((isPositive(n)) && (isLess(n, constants[4])))) {
					delay = rate;
				} else if (((isNegative(n)) && (isGreater(n, constants[42])))) {
					delay = rate;
				} else {
					// fixed-point step: the low 4 bits carry the sub-pixel remainder
					offset = rate - delay << constants[2];
					// Example: delay 0, rate 100, no y gap gives shift 4 and offset 400, so delay
					// becomes 25 and groupName 400 & 15 = 0.
					groupName = groupName + offset;
					delay = delay + (groupName >> n3);
					groupName = groupName & (constants[12]);
				}
			}
			if (notEquals(speed, stepX)) {
				if (((isPositive(n2)) && (isLess(n2, constants[4])))) {
					speed = stepX;
				} else if (((isNegative(n2)) && (isGreater(n2, constants[42])))) {
					speed = stepX;
				} else {
					outBuffer = stepX - speed << constants[2];
					kind = kind + outBuffer;
					speed = speed + (kind >> n3);
					kind = kind & constants[12];
				}
			}
			int n4 = constants[39];
			int n5 = constants[39];
			int n6 = constants[39];
			int n7 = constants[39];
			if ((isNotNull(candidate.followTarget))) {
				// The box is centred on the aim and reaches a quarter of the followed object's
				// width and height each way, with inclusive edges.
				n4 = rate - candidate.followTarget.width / constants[21];
				n6 = rate + candidate.followTarget.width / constants[21];
				n5 = stepX - candidate.followTarget.height / constants[21];
				n7 = stepX + candidate.followTarget.height / constants[21];
			} else if ((isNotNull(candidate.followArea))) {
				n4 = rate - candidate.followArea.width / constants[21];
				n6 = rate + candidate.followArea.width / constants[21];
				n5 = stepX - candidate.followArea.height / constants[21];
				n7 = stepX + candidate.followArea.height / constants[21];
			}
			if ((isPositive(mode))) {
				mode = mode - constants[1];
			}
			// keep moving while the countdown runs and the position is outside the target box
			if ((isNonZero(mode))
					&& ((!isAtLeast(delay, n4)) || (!isAtMost(delay, n6))
							|| (!isAtLeast(speed, n5)) || (isGreater(speed, n7)))) {
				return;
			}
		}
		// Reset: the candidate's task is detached and positions and remainders are zeroed, while
		// mode keeps its value. The candidate is then updated, and played only when its mode flag
		// is true.
		candidate.task = null;
		int n8 = constants[39];
		kind = n8;
		groupName = n8;
		outBuffer = n8;
		offset = n8;
		stepX = n8;
		rate = n8;
		speed = n8;
		delay = n8;
		candidate.update();
		if ((isNonZero(candidate.mode ? constants[1] : constants[39]))) {
			candidate.play();
		}
	}

	public final void accepts(AssetBase v) {
		// Direction value from MathUtil.moveParticle of the remaining x offset and the negated y
		// offset.
		int n = MathUtil.moveParticle(rate - delay, -(stepX - speed));
		int n4 = constants[39];
		// Because bounds are inclusive, a value on a shared bound takes the lower sector. Sector
		// 16 maps to 0, and a value outside 0 to 370 keeps 0. Example: 100 lies in 75..105, so
		// sector 4 draws images[bytes[4]] = images[0] with limits[4] = 6.
		for (int n2 = constants[39]; !isAtLeast(n2, indexes.length - constants[1]); ++n2) {
			if (!isAtLeast(n, indexes[n2]) || !isAtMost(n, indexes[n2 + constants[1]])) {
				continue;
			}
			if (isAtLeast(n2, constants[36])) {
				n4 = constants[39];
			} else {
				n4 = n2;
			}
			break;
		}
		try {
			// Draws at the current position, not at the aim.
			Painter.draw(v, task.images[bytes[n4]], delay, speed, limits[n4], constants[3]);
		} catch (Exception exception) {
			// a failed draw is skipped
		}
	}

	private static void initConstants() {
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
		constants[26] = 8;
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
		constants[39] = 0;
		constants[40] = 60;
		constants[41] = 30;
		constants[42] = -5;
	}

	private static boolean isAtLeast(final int a, final int b) {
		return a >= b;
	}

	private static boolean isLess(final int a, final int b) {
		return a < b;
	}

	private static boolean isAtMost(final int a, final int b) {
		return a <= b;
	}

	private static boolean isGreater(final int a, final int b) {
		return a > b;
	}

	private static boolean isNotNull(final Object a) {
		return a != null;
	}

	private static boolean isNull(final Object a) {
		return a == null;
	}

	private static boolean isNonZero(final int a) {
		return a != 0;
	}

	private static boolean isNegative(final int a) {
		return a < 0;
	}

	private static boolean isPositive(final int a) {
		return a > 0;
	}

	private static boolean notEquals(final int a, final int b) {
		return a != b;
	}

	/**
	 * Once the tables are dropped, buildTables, accepts and new instances all need cinitclone to
	 * run again.
	 */
	public static void clears() {
		bytes = null;
		indexes = null;
		limits = null;
		constants = null;
	}
}
