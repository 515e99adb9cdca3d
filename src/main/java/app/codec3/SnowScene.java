/*
 * Class setup registers the class and stores one size, which each new instance uses for its
 * buffer.
 */
package app.codec3;

public final class SnowScene {
	static {Static.regClass(141);cinitclone();}
	public static void cinitclone(){
		initSizes();
	}

	/**
	 * Holds three ints, the length of the three-space string, and fails after clears() has nulled
	 * sizes.
	 */
	public int[] buffer = new int[sizes[0]];
	private static int[] sizes;
	public SnowScene() {
	}
	private static void initSizes(){
		sizes = new int[1];
		sizes[0] = "   ".length();
	}
	public static void clears(){
		sizes = null;
	}
}
