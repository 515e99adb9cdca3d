/*
 * Loads two shared button images when the class loads, and gives each instance a back-skin button
 * task placed near the bottom-right of the screen. The static block calls Static.regClass before
 * cinitclone, which fills the constants and then loads the images. Each constructor creates the
 * button unless Resources.disableButtons is set, clears current, and sizes xorKeyTable from the
 * constants.
 */
package o;

import javax.microedition.lcdui.Image;

public final class ButtonAssets implements Renderable {
	public  boolean		 	ready;
	private LoadRequest     loader;
	public int            	width;
	private int             height;
	private int             offset;
	private int     cellSix;
	private int           transitionTable;
	private int     margin;
	private static int 	 width_sub, height_sub, cellThree, cellFour;
	private        AutoTask       task = new AutoTask(Skin.mainSkin, constants[0]);
	private        AutoTask loadRequest;
	private        AutoTask current;
	private static Image            btnBig0, btnBig1;

	boolean hasPeek;
	private int cursor;
	private int cursorSix;
	private int cellSeven;
	private        int[]          xorKeyTable;

	private boolean nextLoad;
	private boolean prevLoad;
	private int cellNine;
	private int cellTen;
	private int tableIdx;
	private int cellTwelve;
	private static int[] constants;

	static {
		Static.regClass(9);
		cinitclone();
	}

	public static void cinitclone() {
		// Constants are filled first because the task field initializer and the constructor both
		// index into them.
		initConstants();
		btnBig0 = Resources.loadImage("/hd/btnlBig0.png");
		btnBig1 = Resources.loadImage("/hd/btnlBig1.png");
	}

	public ButtonAssets() {
		AutoTask button;
		if (isNonZero(Resources.disableButtons ? 1 : 0)) {
			button = null;
			"".length();
			// never taken: the expression always evaluates to 0
			if ((((0x1c ^ 0x3d) << " ".length() ^ (0x3b ^ 0x5e)) << " ".length()
					& ((0x48 ^ 0x55 ^ (0x37 ^ 0x2a) << " ".length()) << " ".length() ^ -" ".length())) == " ".length()) {
				throw null;
			}
		} else {
			// x is measured back from the screen width, and y is measured from the top of the
			// bottom bar (screen height minus Layout.barHeight).
			button = new AutoTask(Skin.backSkin,
					Resources.screenWidth - constants[1],
					Resources.screenHeight - Layout.barHeight + constants[2]);
		}
		// loadRequest is null whenever Resources.disableButtons is set.
		loadRequest = button;
		current = null;
		xorKeyTable = new int[constants[3]];
	}

}
