/*
 * Moves a point toward an actor's target or destination in eased steps and draws a
 * direction-dependent sprite there. Each call to process recomputes the goal from the actor, moves
 * x and y part of the remaining distance using a fixed-point remainder, and, once the point is
 * inside the goal's box or the sceneId countdown is zero, zeroes all position state and notifies
 * the actor. render reads the same x, y and target fields to choose one of 16 direction sectors
 * and its image. The lookup tables are built once by the static initializer from the constants
 * array, and clears releases them.
 */
package app.task;

public final class BlockCipher {

	// Countdown; while it is non-zero, movement continues until the target bounds are reached.
	public int sceneId = constants[39];

	public int x;

	public int y;

	private int targetX;

	private int targetY;

	/**
	 * Distance to the target shifted left by 2; shifting the accumulated fraction right by shift
	 * (3 or 4) turns it into a per-call move.
	 */
	private int stepX;

	private int stepY;

	/**
	 * Low bits left over from the last step, kept in 0..15 by the mask, so moves smaller than one
	 * unit add up across calls.
	 */
	private int fractionX;

	private int fractionY;

	/**
	 * Actor whose target or destination is followed and which is told when the movement ends.
	 */
	private Actor cursor;

	private SpriteSet draw = null;

	// Image index for each direction.
	private static byte[] bytes;

	// Angle boundaries of the direction sectors.
	private static int[] sizes;

	// Value passed along when drawing each direction.
	private static int[] offsets;

	private static int[] constants;

	static {
		Static.regClass(140);
		cinitclone();
	}
	/**
	 * Runs initConstants first because every table size and value is read from constants. It fills
	 * bytes (25 entries), sizes (18 ascending bounds starting at 0) and offsets (16 entries);
	 * slots not assigned keep Java's default of 0.
	 */
	public static void cinitclone(){
		initConstants();
		byte[] frames = new byte[constants[0]];
		frames[constants[1]] = (byte) constants[1];
		frames[constants[2]] = (byte) constants[2];
		frames[constants[3]] = (byte) constants[1];
		frames[constants[4]] = (byte) constants[1];
		frames[constants[5]] = (byte) constants[2];
		frames[constants[6]] = (byte) constants[1];
		frames[constants[7]] = (byte) constants[1];
		frames[constants[8]] = (byte) constants[2];
		frames[constants[9]] = (byte) constants[1];
		frames[constants[10]] = (byte) constants[1];
		frames[constants[11]] = (byte) constants[2];
		frames[constants[12]] = (byte) constants[1];
		frames[constants[13]] = (byte) constants[1];
		frames[constants[14]] = (byte) constants[2];
		frames[constants[15]] = (byte) constants[1];
		frames[constants[16]] = (byte) constants[1];
		frames[constants[17]] = (byte) constants[2];
		frames[constants[18]] = (byte) constants[1];
		bytes = frames;
		int[] angles = new int[constants[14]];
		angles[constants[1]] = constants[12];
		angles[constants[2]] = constants[19];
		angles[constants[3]] = constants[20];
		angles[constants[21]] = constants[22];
		angles[constants[4]] = constants[23];
		angles[constants[5]] = constants[24];
		angles[constants[6]] = constants[25];
		angles[constants[26]] = constants[27];
		angles[constants[7]] = constants[28];
		angles[constants[8]] = constants[29];
		angles[constants[9]] = constants[30];
		angles[constants[31]] = constants[32];
		angles[constants[10]] = constants[33];
		angles[constants[11]] = constants[34];
		angles[constants[12]] = constants[35];
		angles[constants[36]] = constants[37];
		angles[constants[13]] = constants[38];
		sizes = angles;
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
		offsets = directions;
	}

	/**
	 * Keeps both references as given; the sprite set must hold images for every index that bytes
	 * can produce.
	 */
	public BlockCipher(final Actor buffer, final SpriteSet dictionary) {
		this.cursor = buffer;
		this.draw = dictionary;
	}

	// Moves one step toward the actor's target; once arrived (or timed out) everything is reset.
	public final void process() {
		// When both target and destination are null, no step is taken and control falls straight
		// to the reset below.
		if (!isNull(this.cursor.target) || isNotNull(this.cursor.destination)) {
			if (isNotNull(this.cursor.target)) {
				this.targetX = this.cursor.target.x;
				// Aims a quarter of the target's height above its y, since constants[21] is 4; a
				// height of 40 aims 10 above.
				this.targetY = this.cursor.target.y - this.cursor.target.height / constants[21];
				".".length();
				if ((((0x26 ^ 0x23) << (" ".length() << (" ".length() << " ".length())) ^ (0x56 ^ 0x33))
						& (0xe5 ^ 0xa0 ^ (0xf ^ 8) << (" ".length() << (" ".length() << " ".length())) ^ -" ".length()))
						!= 0) {
					return;
				}
			} else if (isNotNull(this.cursor.destination)) {
				this.targetX = this.cursor.destination.x;
				this.targetY = this.cursor.destination.y - this.cursor.destination.height / constants[21];
			}
			final int dx = this.targetX - this.x;
			final int dy = this.targetY - this.y;
			// Shift 4 moves about a quarter of the distance per call and shift 3 about half. The
			// test uses the signed sum dx + dy, so any move up and left, such as dx = -100, dy =
			// -100 (sum -200), also gets the faster shift 3.
			int shift = constants[21];
			if (isLessThan(dx + dy, constants[40])) {
				shift = constants[3];
				".".length();
				if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
					return;
				}
			} else if (isLessThan(dx + dy, constants[41])) {
				shift = constants[2];
			}
			if (notEquals(this.x, this.targetX)) {
				// A remaining distance of 1 to 4 in either direction snaps straight to the target
				// instead of stepping.
				if (isPositive(dx) && isLessThan(dx, constants[4])) {
					this.x = this.targetX;
					".".length();
					if ("   ".length() <= 0) {
						return;
					}
				} else if (isNegative(dx) && isGreaterThan(dx, constants[42])) {
					this.x = this.targetX;
					".".length();
					if (" ".length() << (" ".length() << " ".length()) < 0) {
						return;
					}
				} else {
					// Example with shift 4: dx = 100 gives stepX 400, x grows by 25 and fractionX
					// becomes 400 & 15 = 0; dx = 7 gives stepX 28, x grows by 1 and 12 carries
					// over.
					this.stepX = this.targetX - this.x << constants[2];
					this.fractionX += this.stepX;
					this.x += this.fractionX >> shift;
					this.fractionX &= constants[12];
				}
			}
			if (notEquals(this.y, this.targetY)) {
				if (isPositive(dy) && isLessThan(dy, constants[4])) {
					this.y = this.targetY;
					".".length();
					if (-"   ".length() >= 0) {
						return;
					}
				} else if (isNegative(dy) && isGreaterThan(dy, constants[42])) {
					this.y = this.targetY;
					".".length();
					if ("   ".length() < 0) {
						return;
					}
				} else {
					this.stepY = this.targetY - this.y << constants[2];
					this.fractionY += this.stepY;
					this.y += this.fractionY >> shift;
					this.fractionY &= constants[12];
				}
			}
			// Box centred on the aim point with half-sizes of a quarter of the goal's width and
			// height; a width of 40 gives minX = targetX - 10.
			int minX = constants[39];
			int minY = constants[39];
			int maxX = constants[39];
			int maxY = constants[39];
			if (isNotNull(this.cursor.target)) {
				minX = this.targetX - this.cursor.target.width / constants[21];
				maxX = this.targetX + this.cursor.target.width / constants[21];
				minY = this.targetY - this.cursor.target.height / constants[21];
				maxY = this.targetY + this.cursor.target.height / constants[21];
				".".length();
				if (-"   ".length() >= 0) {
					return;
				}
			} else if (isNotNull(this.cursor.destination)) {
				minX = this.targetX - this.cursor.destination.width / constants[21];
				maxX = this.targetX + this.cursor.destination.width / constants[21];
				minY = this.targetY - this.cursor.destination.height / constants[21];
				maxY = this.targetY + this.cursor.destination.height / constants[21];
			}
			// Only a positive countdown is decremented, so a negative sceneId stays non-zero and
			// movement then ends only when the point enters the box.
			if (isPositive(this.sceneId)) {
				this.sceneId -= constants[1];
			}
			// Leaving here keeps the movement alive for the next call; falling through means the
			// point arrived or the countdown ran out.
			if (isNonZero(this.sceneId) && (!isAtLeast(this.x, minX) || !isAtMost(this.x, maxX) || !isAtLeast(this.y, minY) || isGreaterThan(this.y, maxY))) {
				return;
			}
		}
		// Clears the actor's route and zeroes position as well as target, so the next movement
		// starts from (0, 0).
		this.cursor.route = null;
		final int zero = constants[39];
		this.fractionY = zero;
		this.fractionX = zero;
		this.stepY = zero;
		this.stepX = zero;
		this.targetY = zero;
		this.targetX = zero;
		this.y = zero;
		this.x = zero;
		this.cursor.onArrive();
		// resume runs only after onArrive, and only when the actor has pending set.
		if (isNonZero(this.cursor.pending ? 1 : 0)) {
			this.cursor.resume();
		}
	}

	// Draws the image matching the direction toward the target.
	public final void render(final Painter output) {
		// The y difference is negated so that a target above the point on screen gives a positive
		// second argument.
		final int angle = MathUtil.angle(this.targetX - this.x, -(this.targetY - this.y));
		int index = constants[39];
		int direction;
		while (true) {
			// If no pair of bounds contains the angle, direction falls back to 0.
			if (isAtLeast(index, sizes.length - constants[1])) {
				direction = constants[39];
				".".length();
				if (-"  ".length() >= 0) {
					return;
				}
				break;
			}
			// Both bounds are inclusive, so an angle on a shared bound such as 37 matches the
			// lower sector, index 1, first.
			if (!isAtLeast(angle, sizes[index]) || !isAtMost(angle, sizes[index + constants[1]])) {
				++index;
				".".length();
				if (null != null) {
					return;
				}
				continue;
			}
			int candidate;
			// Index 16 covers 345 to 370 and folds into direction 0 with the first sector, so both
			// ends of the range draw the same image.
			if (isAtLeast(index, constants[36])) {
				candidate = constants[39];
				".".length();
				if (-" ".length() != -" ".length()) {
					return;
				}
			} else {
				candidate = index;
			}
			direction = candidate;
			".".length();
			if ((((0xd4 ^ 0x91) << " ".length() ^ 146 + 123 - 143 + 29) << " ".length() & (((0x9e ^ 0x8f)
					<< (" ".length() << " ".length()) ^ (0x3a ^ 0x6f)) << " ".length() ^ -" ".length())) != ((" "
					.length() << "   ".length() ^ (0x1e ^ 0x37)) << " ".length()
					& (((0x21 ^ 0x34) << (" ".length() << " ".length()) ^ (0x79 ^ 0xc)) << " ".length() ^ -" ".length()))) {
				return;
			}
			break;
		}
		try {
			// bytes picks the image within the sprite set and offsets supplies the per-direction
			// value; any exception from the lookup or the draw ends render without drawing.
			PacketSender2.accepts(output, this.draw.images[bytes[direction]], this.x, this.y, offsets[direction], constants[3]);
		} catch (Exception ex) {
			return;
		}
		".".length();
		if (((0x51 ^ 0x40) << (" ".length() << " ".length()) & ~((0xb2 ^ 0xa3) << (" ".length() << " ".length()))) == -" ".length()) {
			return;
		}
	}

	/**
	 * Must run before any other static or instance code reads constants, including the sceneId
	 * field initializer; the static block guarantees that order.
	 */
	private static void initConstants(){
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
	/**
	 * Plain comparison helpers used by process and render to test positions, bounds and nulls.
	 */
	private static boolean isAtLeast(final int a, final int b) {
		return a >= b;
	}
	private static boolean isLessThan(final int a, final int b) {
		return a < b;
	}
	private static boolean isAtMost(final int a, final int b) {
		return a <= b;
	}
	private static boolean isGreaterThan(final int a, final int b) {
		return a > b;
	}
	private static boolean isNotNull(final Object object) {
		return object != null;
	}
	private static boolean isNull(final Object object) {
		return object == null;
	}
	private static boolean isNonZero(final int n) {
		return n != 0;
	}
	private static boolean isNegative(final int n) {
		return n < 0;
	}
	private static boolean isPositive(final int n) {
		return n > 0;
	}
	private static boolean notEquals(final int n, final int n2) {
		return n != n2;
	}
	/**
	 * Afterwards, process, render and any new instance read a null constants array and throw
	 * NullPointerException.
	 */
	public static void clears() {
		bytes = null;
		sizes = null;
		offsets = null;
		constants = null;
	}
}
