/*
 * Holds a width and height pair and keeps the starting height, with count and enabled taken from a
 * static defaults table filled when the class loads.
 */
package app.net10;

public final class Dimensions {
	
	static {
		Static.regClass(113);
		cinitclone();
	}
	
	public int width;
	
	public int height;
	
	public int count;
	
	public int originalHeight;
	
	public boolean enabled;
	
	private static int[] bounds;
	
	public Dimensions(int w, int h) {
	// Construction reads bounds, so it must happen before clears() empties the table.
	count = bounds[0];
	width = w;
	height = h;
	originalHeight = h;
	// A stored zero means enabled starts false.
	enabled = bounds[1] != 0;
	}
	
	private static void initConfig() {
		bounds = new int[2];
		bounds[0] = 3;
		bounds[1] = 0;
	}
	
	public static void cinitclone() {
		initConfig();
	}
	
	public static void clears() {
		bounds = null;
	}

}
