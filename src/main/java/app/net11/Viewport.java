/*
 * Holds a width and height, with count starting at height; frameOrder and enabled come from the
 * static config table filled at class load.
 */
package app.net11;

public final class Viewport {
	public int width;
	public int height;
	public int frameOrder;
	{
		frameOrder = config[0];
	}
	public int count;
	public boolean enabled;
	private static int[] config;
	public Viewport(int width,int height) {
		this.width = width;
		this.height = height;
		count = height;
		enabled = config[" ".length()] != "".length();
	}
	
	private static void initConfig() {
		config = new int[2];
		config[0] = "   ".length();
		config[" ".length()] = (0x29 ^ 0x2c) << (" ".length() << (" ".length() << " ".length())) & ~((0xa4 ^ 0xa1) << (" ".length() << (" ".length() << " ".length())));
	}
	
	public static void cinitclone() {
		initConfig();
	}
	
	public static void clears() {
		config = (int[])((int[])null);
	}
	

static { Static.regClass(113); cinitclone(); }

}
