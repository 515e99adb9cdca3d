/*
 * Advances a shared static counter by one on each refresh; once the value before a call exceeds a
 * threshold, the menus are reset and the language menu opens if its key exists, otherwise the main
 * menu.
 */
package app.net3;

public final class LocaleRefresher extends FullScreenApp {
	
	public static int SnowScene = 0;
	private static int[] params;
	
	static {
		Static.regClass(5);
		cinitclone();
	}
	
	public final void refresh() {
		int previous = SnowScene;
		SnowScene = previous + params[0];
		
		// Acts only once the value before this call has passed the threshold
		if (previous > params[1]) {
			if (KeyIndex.lookup("indLanguage") >= 0) {
				Menus.reset();
				Menus.languageMenu.open();
				return;
			}
			Menus.reset();
			Menus.mainMenu.open();
		}
	}
	
	public static void cinitclone() {
		initConstants();
	}
	
	private static void initConstants() {
		params = new int[2];
		params[0] = " ".length();
		params[1] = 0x71 ^ 0x74;
	}
	
	public static void clears() {
		SnowScene = 0;
		// cinitclone must run again before refresh, which reads params.
		params = null;
	}

}
