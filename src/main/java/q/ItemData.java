/*
 * Holds one item's fields, all set once by the constructor, and classifies the item by ranges of
 * its drawable byte.
 */
package q;

public final class ItemData {
	public short snowScene;
	public byte drawable;
	public byte slotTable;
	public String groupName;
	public String count;
	public byte offset;
	public short outBuffer;
	public short kind;
	public boolean armed;

	static {
		Static.regClass(66);
		cinitclone();
	}

	public ItemData(short n , byte n2 , byte n3 , String agroupCount , String typeText , byte label , short trigDelay , short proximity , boolean fireOnce) {
		this.snowScene = n;
		this.drawable = n2;
		this.slotTable = n3;
		// The id is appended in parentheses, so a group text of "Axe" with id 5 becomes "Axe (5)",
		// and a null group text becomes "null (5)".
		this.groupName = new StringBuffer(String.valueOf(agroupCount)).append(" (").append(this.snowScene).append(")").toString();
		this.count = typeText;
		this.offset = label;
		this.outBuffer = trigDelay;
		this.kind = proximity;
		this.armed = fireOnce;
	}

	public final boolean isEnabled() {
		// True only for drawable values 0 through 15 inclusive; negative values fail.
		return this.drawable >= 0 && this.drawable <= 15;
	}

	public final boolean isReady() {
		// Checks the inclusive range 23 to 25.
		return this.drawable >= 23 && this.drawable <= 25;
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
