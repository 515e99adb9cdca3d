/*
 * Pairs a scene string with a drawable and an int slot, defaulting the slot from a static
 * one-element table.
 */
package app.net11;

public final class Token {

	public String SnowScene;
	Drawable image;
	public int SlotTable;

	public Token(String scene) {
		image = Drawable.DEFAULT;
		SnowScene = scene;
		SlotTable = table[0];
	}

	static {
		Static.regClass(126);
		cinitclone();
	}

	private static void fillTable() {
		table = new int[" ".length()];
		table[0] = 20;
	}

	public static void clears() {
		// After this, Token(String) throws NullPointerException until cinitclone refills the
		// table.
		table = null;
	}

	public Token(String scene, Drawable img, int slot) {
		image = img;
		SnowScene = scene;
		SlotTable = slot;
	}

	public Token() {
	}

	private static int[] table;

	public static void cinitclone() {
		fillTable();
	}

}
