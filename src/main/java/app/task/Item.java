/*
 * Refers to one entry of header's nodes by index; getId needs header non-null and index within
 * that array.
 */
package app.task;

public final class Item {
	public int    index;
	public ItemHeader header;
	public ItemNode   node;
	public ItemLink   link;
	public boolean visible;
	public Item() {}

	public final int getId() {
		return this.header.nodes[this.index].id;
	}

	public static void cinitclone() {
	}

	static {
		/* Registrar */
		Static.regClass(12);
		cinitclone();
	}

	public static void clears() {
	}

}

/* Item */
