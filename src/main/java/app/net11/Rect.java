/*
 * Mutable holder of four short edge coordinates, registered with Static under id 64 when the class
 * loads.
 */
package app.net11;

public final class Rect {

	public short left, top, right, bottom;

	public Rect(short left, short top, short right,
			short bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	static {
		Static.regClass(64);
		cinitclone();
	}

	public static void clears() {
	}

	public static void cinitclone() {
	}

}
