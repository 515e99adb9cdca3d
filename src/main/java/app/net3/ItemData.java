/*
 * Records an item's buffer id, looked-up slot, and start and end bounds. Its cols and offset spans
 * are the bound differences shifted right by table[1]. setBounds moves the end bounds and
 * recomputes both spans from the stored start bounds.
 */
package app.net3;

public final class ItemData {
	public int outBuffer;
	public int width2, offset;
	public int limit;
	public int groupName;
	public ByteTableLookup slot;
	public byte tag;
	public int count;
	public int cols;
	public ItemSlot item;
	public boolean enabled;
	public long stamp;
	private static int[] table;
	static {
		Static.regClass(11);
		cinitclone();
	}
	public ItemData(short outBuffer,short slot,int width,int height,int width2,int entries) {
		enabled = (table[0]!=0);
		stamp = ((long)(table[0]&0));
		this.outBuffer = outBuffer;
		this.slot = LookupRegistry.lookup(slot);
		this.width2 = width2;
		limit = width2;
		count = entries;
		groupName = height;
		// Subtraction binds before the shift, so width2 20 and width 4 give 16>>2 = 4.
		cols = width2-width>>table[1];
		offset = table[2];
	}
	public ItemData(short outBuffer,short slot,int width,int height) {
		enabled = (table[0]!=0);
		stamp = ((long)((width^width)&~width));
		this.outBuffer = outBuffer;
		this.slot = LookupRegistry.lookup(slot);
		// Start and end bounds begin equal, so later spans measure from width and height.
		limit = width;
		width2 = width;
		count = height;
		groupName = height;
		tag = (byte)table[3];
	}
	public final void setBounds(int offsetX,int offsetY) {
		width2 = offsetX;
		count = offsetY;
		// Spans use the start bounds limit and groupName, so offsetY 13 with groupName 5 gives
		// offset 8>>2 = 2.
		cols = offsetX-limit>>table[1];
		offset = offsetY-groupName>>table[1];
		tag = (byte)table[1];
	}
	public static void cinitclone() {
		initTable();
	}
	private static void initTable() {
		// table = {0, 2, 5, 1}
		table = new int[4];
		table[0] = (((0x27^0xe)<<" ".length())&~((0xef^0xc6)<<" ".length()));
		table[1] = (" ".length()<<" ".length());
		table[2] = ((0x65^0x60)<<" ".length())^(0x17^0x18);
		table[3] = " ".length();
	}
	public static void clears() {
		table = null;
	}
}
