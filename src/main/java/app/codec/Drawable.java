/*
 * Moves the drawable's position, held in width and height, towards a point taken from the scene's
 * target each frame, easing with fixed-point steps, and draws a sprite chosen from the angle
 * between that position and the point. The static block builds the constants array and three
 * lookup arrays before any instance exists. Both draw methods read these arrays, so after clears
 * they must be rebuilt with cinitclone before drawing again. draw() updates the position and
 * decides when the drawable is finished, notifying the shared Scene and starting its queued
 * follow-up; draw(Painter) only renders the current state.
 */
package app.codec;

public final class Drawable {

	// frames left before the drawable finishes even without reaching its target
	public int SnowScene;
	/**
	 * Despite the name, width and height hold the drawable's current position, which draw() moves
	 * towards x and y.
	 */
	public int width;
	public int height;
	/**
	 * x and y hold the point being chased, refreshed from the target on each draw() call and
	 * offset upward by a quarter of the target's height.
	 */
	private int x;
	private int y;
	/**
	 * offsetX and offsetY carry the scaled remainder left after each eased step, so sub-pixel
	 * motion builds up across frames; dirtyX and dirtyY hold the last scaled distance.
	 */
	private int offsetX;
	private int offsetY;
	private int dirtyX;
	private int dirtyY;
	private Scene scene;
	private SlotTable SlotTable = null;


	private static byte[] bytes;
	private static int[] table1;
	private static int[] table2;
	private static int[] constants;

    static {
        Static.regClass(140);
        cinitclone();
    }

	public static void cinitclone() {
		// initConstants must run first, because every table index and value below is read from
		// constants.
		Drawable.initConstants();
		// sprite index per angle sector
		byte[] s = new byte[constants[0]];
		s[constants[1]] = (byte)(constants[1]); s[constants[2]] = (byte)(constants[2]); s[constants[3]] = (byte)(constants[1]); s[constants[4]] = (byte)(constants[1]); s[constants[5]] = (byte)(constants[2]); s[constants[6]] = (byte)(constants[1]); s[constants[7]] = (byte)(constants[1]); s[constants[8]] = (byte)(constants[2]); s[constants[9]] = (byte)(constants[1]); s[constants[10]] = (byte)(constants[1]); s[constants[11]] = (byte)(constants[2]); s[constants[12]] = (byte)(constants[1]); s[constants[13]] = (byte)(constants[1]); s[constants[14]] = (byte)(constants[2]); s[constants[15]] = (byte)(constants[1]); s[constants[16]] = (byte)(constants[1]); s[constants[17]] = (byte)(constants[2]); s[constants[18]] = (byte)(constants[1]); bytes = s;
		// angle sector boundaries in degrees
		int[] sin_table = new int[constants[14]];
		sin_table[constants[1]] = constants[12]; sin_table[constants[2]] = constants[19]; sin_table[constants[3]] = constants[20]; sin_table[constants[21]] = constants[22]; sin_table[constants[4]] = constants[23]; sin_table[constants[5]] = constants[24]; sin_table[constants[6]] = constants[25]; sin_table[constants[26]] = constants[27]; sin_table[constants[7]] = constants[28]; sin_table[constants[8]] = constants[29]; sin_table[constants[9]] = constants[30]; sin_table[constants[31]] = constants[32]; sin_table[constants[10]] = constants[33]; sin_table[constants[11]] = constants[34]; sin_table[constants[12]] = constants[35]; sin_table[constants[36]] = constants[37]; sin_table[constants[13]] = constants[38]; table1 = sin_table;
		// direction per angle sector
		int[] sin_table_x = new int[constants[36]];
		sin_table_x[constants[3]] = constants[6]; sin_table_x[constants[21]] = constants[5]; sin_table_x[constants[4]] = constants[5]; sin_table_x[constants[5]] = constants[5]; sin_table_x[constants[6]] = constants[2]; sin_table_x[constants[26]] = constants[2]; sin_table_x[constants[7]] = constants[3]; sin_table_x[constants[8]] = constants[3]; sin_table_x[constants[9]] = constants[21]; sin_table_x[constants[31]] = constants[4]; sin_table_x[constants[10]] = constants[4]; sin_table_x[constants[11]] = constants[4]; sin_table_x[constants[12]] = constants[1]; table2 = sin_table_x;
	}


	public Drawable(Scene SnowSceneData_, SlotTable SnowSceneData2_) {
		scene = SnowSceneData_;
		SlotTable = SnowSceneData2_;
	}

	public final void draw() {
		// With neither target set, this block is skipped and the drawable finishes at once.
		if (scene.target != null || scene.secondaryTarget != null) {
			if (scene.target != null) {
				x = scene.target.x;
				y = scene.target.y - scene.target.height / constants[21];
			} else if (scene.secondaryTarget != null) {
				x = scene.secondaryTarget.x;
				y = scene.secondaryTarget.y - scene.secondaryTarget.height / constants[21];
			}
			int dx = x - width;
			int dy = y - height;
			// Shift 2 applies when dx + dy is below 30, which includes every negative sum, and
			// shift 3 when it is below 60. Otherwise the shift is 4.
			int d = constants[21];
			if (dx + dy < constants[41]) {
				d = constants[2];
			} else if (dx + dy < constants[40]) {
				d = constants[3];
			}
			if (width != x) {
				// Gaps of 1 to 4 in either direction snap straight to the target, so easing never
				// stalls on small remainders.
				if (dx > 0 && dx < constants[4]) {
					width = x;
				} else if (dx < 0 && dx > constants[42]) {
					width = x;
				} else {
					// eases towards the target, keeping the remainder of the step
					dirtyX = (x - width) << constants[2];
					// Example: a gap of 40 with shift 3 and no remainder scales to 160, moves
					// width by 20 and leaves offsetX at 160 & 15 = 0.
					offsetX += dirtyX;
					width += offsetX >> d;
					offsetX &= constants[12];
				}
			}
			if (height != y) {
				if (dy > 0 && dy < constants[4]) {
					height = y;
				} else if (dy < 0 && dy > constants[42]) {
					height = y;
				} else {
					dirtyY = (y - height) << constants[2];
					offsetY += dirtyY;
					height += offsetY >> d;
					offsetY &= constants[12];
				}
			}

			// The finish box is centred on x,y and reaches a quarter of the target's width and
			// height on each side; for a target 40 wide, it spans 10 either way.
			int sensorMinWidth = constants[39];
			int sensorMinHeight = constants[39];
			int sensorMaxWidth = constants[39];
			int sensorMaxHeight = constants[39];
			if (scene.target != null) {
				sensorMinWidth = x - scene.target.width / constants[21];
				sensorMaxWidth = x + scene.target.width / constants[21];
				sensorMinHeight = y - scene.target.height / constants[21];
				sensorMaxHeight = y + scene.target.height / constants[21];
			} else if (scene.secondaryTarget != null) {
				sensorMinWidth = x - scene.secondaryTarget.width / constants[21];
				sensorMaxWidth = x + scene.secondaryTarget.width / constants[21];
				sensorMinHeight = y - scene.secondaryTarget.height / constants[21];
				sensorMaxHeight = y + scene.secondaryTarget.height / constants[21];
			}
			// A count that reaches zero ends the drawable wherever it is, and a count already zero
			// ends it at once; a negative count is never decremented, so then only entering the
			// box ends it.
			if (SnowScene > 0) {
				SnowScene -= constants[1];
			}
			if (SnowScene != 0 && (width < sensorMinWidth || width > sensorMaxWidth
					|| height < sensorMinHeight || height > sensorMaxHeight)) {
				return;
			}
		}
		// Finishing clears the scene's current reference and zeroes all motion state before the
		// callback, so this instance holds no stale position if it is reused.
		scene.current = null;
		offsetY = offsetX = dirtyY = dirtyX = y = x = height = width = constants[39];
		scene.onFinished();
		if (scene.queued) {
			scene.startNext();
		}
	}

	public final void draw(Painter SnowSceneData_) {
		// The y difference is negated before computing the angle, which is then matched against
		// the sector bounds in table1.
		int h_ = MathUtil.angle(x - width, -(y - height));
		int index = constants[39];
		// The first sector whose bounds contain the angle wins, so a boundary such as 37 picks
		// sector 1. The last sector, 345 to 370, maps back to 0, and an angle that matches no
		// sector also uses 0.
		for (int i = constants[39]; i < table1.length - constants[1]; i++) {
			if (h_ >= table1[i] && h_ <= table1[i + constants[1]]) {
				index = i < constants[36] ? i : constants[39];
				break;
			}
		}
		try {
			// bytes picks the sprite slot and table2 a per-sector value. Any exception from the
			// lookup or the drawing is caught, so that frame simply draws nothing.
			SpriteRenderer.drawSprite(SnowSceneData_, SlotTable.sprites[bytes[index]], width, height, table2[index], constants[3]);
		} catch (Exception e) {

		}
	}

	/**
	 * Fills the 43 shared values that cinitclone and both draw methods index into.
	 */
	private static void initConstants() {
		constants = new int[43];
		constants[0] = 25;
		constants[1] = 1;
		constants[2] = 1 << 1;
		constants[3] = 3;
		constants[4] = 5;
		constants[5] = 3 << 1;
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
		constants[21] = 1 << (1 << 1);
		constants[22] = 75;
		constants[23] = 105;
		constants[24] = 127;
		constants[25] = 142;
		constants[26] = 1 << 3;
		constants[27] = 165;
		constants[28] = 195;
		constants[29] = 217;
		constants[30] = 232;
		constants[31] = 3 << (1 << 1);
		constants[32] = 255;
		constants[33] = 285;
		constants[34] = 307;
		constants[35] = 322;
		constants[36] = 1 << (1 << (1 << 1));
		constants[37] = 345;
		constants[38] = 370;
		constants[39] = 0;
		constants[40] = 60;
		constants[41] = 30;
		constants[42] = -5;
	}

	/**
	 * After this, both draw methods throw until cinitclone rebuilds the arrays.
	 */
	public static void clears() {
		bytes = null;
		table1 = null;
		table2 = null;
		constants = null;
	}
}
