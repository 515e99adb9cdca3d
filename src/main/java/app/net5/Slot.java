/*
 * Pairs a name with a Block and an int; the one-argument constructor takes Block.DEFAULT and reads
 * the int from a table filled during class loading.
 */
package app.net5;

public final class Slot
{
	Block Drawable;
	public String SnowScene;
	public int SlotTable;
	private static int[] constants;

	static {
		Static.regClass(126);
		cinitclone();
	}

	public Slot(String name) {
		Drawable = Block.DEFAULT;
		SnowScene = name;
		// Requires the table filled by cinitclone; clears sets it to null.
		SlotTable = constants[0];
	}

	public Slot(String name, Block block, int value) {
		Drawable = block;
		SnowScene = name;
		SlotTable = value;
	}

	public Slot() {}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		constants = new int[1];
		// evaluates to 20
		constants[0] = (" ".length() << (" ".length() << " ".length()) ^ " ".length()) << (" ".length() << " ".length());
	}

	public static void clears() {
		constants = null;
	}

}
