package app.codec4;

/**
 * A screen position that can be checked against the visible area.
 */
public final class lightnessStep {
	public int x;
	
	public int y;
	
	public int state = 0;
	
	public byte flag = 0;
	
	public int count;
	
	public static ByteTableLookup offset;
	
	static {
		Static.regClass(84);
		cinitclone();
	}
	
	/**
	 * Checks whether the position lies inside the view area (with a 30 pixel margin
	 * below it) and the current lookup is not of type 8.
	 * 
	 * @return true if the position is valid
	 */
	public final boolean isValid() {
		// All four edges are inclusive, so a position exactly on the border counts as inside.
		if (x < Viewport.x) {
			return false;
		}
		if (x > Viewport.x + Viewport.width) {
			return false;
		}
		if (y < Viewport.y) {
			return false;
		}
		// Positions up to 30 pixels below the bottom edge are still accepted.
		if (y > Viewport.y + Viewport.height + 30) {
			return false;
		}
		// A null lookup leaves the position valid; only type 8 rejects it.
		if (offset != null && offset.type == 8) {
			return false;
		}
		return true;
	}
	
	public lightnessStep(int x, int y) {
		this.x = x;
		this.y = y;
	}
	
	public static void cinitclone() {}
	
	/**
	 * Releases the static state.
	 */
	public static void clears() {
		offset = null;
	}
}
