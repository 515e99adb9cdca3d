/*
 * Holds a scene string, a Block and an int slot value. The one-argument constructor takes
 * Block.DEFAULT and a slot read from a static constants table, which the static block builds when
 * the class loads.
 */
package app.net7;

public final class CountField {
	public String SnowScene;
	Block Drawable;
	public int SlotTable;
	private static int[] constants;
	static {
		Static.regClass(126);
		cinitclone();
	}
	public CountField(String scene ) {
		
		this.Drawable = Block.DEFAULT;
		this.SnowScene = scene;
		// Needs the constants table, so this constructor must not run after clears() has set it to
		// null.
		this.SlotTable = constants[0];

	}

	public CountField(String scene, Block block, int slotTable ) {

		this.Drawable = block;
		this.SnowScene = scene;
		this.SlotTable = slotTable;

	}

	public CountField() {}

	public static void cinitclone(){
		initConstants();
	}

	private static void initConstants(){
		constants = new int[(1)];
		
		// ((1 << 2) ^ 1) << 2 == 20
		constants[0] = ((" ".length()<<(" ".length()<<" ".length()))^" ".length()) << (" ".length()<<" ".length());
	}

	public static void clears(){
		constants = null;
	}

}
