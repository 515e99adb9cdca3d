/*
 * Holds a width and height, with pitch starting equal to height, plus depth and enabled values
 * read from a static defaults table that the static block fills.
 */
package app.net4;

public final class Bounds2 {

	public int width, height, pitch;

	public boolean enabled;
	public int depth = (Bounds2.defaults[0]);

	 static {
		Static.regClass(113);
		cinitclone();
	}

	public Bounds2(final int width, final int height) {
		this.width = width;
		this.height = height;
		this.pitch = height;
		// Index 1 holds 0, so enabled starts false; depth comes from index 0, which holds 3.
		this.enabled = (Bounds2.defaults[1] != 0);
	}
	
	private static int[] defaults;

	public static void clears() {
		Bounds2.defaults = null;
		
	}

	public static void cinitclone() {
		initDefaults();
	}

	private static void initDefaults() {
		Bounds2.defaults = new int[2];
		Bounds2.defaults[1] = 0;
		Bounds2.defaults[2 - 2] = 3;
	}

}
