/*
 * Slot entries pair an index or a length and output size with a label and a kind code that the
 * static codes table maps from a type byte 0..6. The static release and refresh scan
 * SlotTable.slots from codes[7] to clear or rebind each entry's offset by index. The static
 * initializer fills codes before any constructor reads it.
 */
package app.net;

public final class SlotEntry {
	public int index,length,outBuffer;
	public TaskContext offset;
	public boolean count;
	public String name;
	public short kind;
	// kind codes for type bytes 0..6; the last entry is the scan start index (0)
	private static int[] codes;

	static {
		Static.regClass(100);
		cinitclone();
	}
	
	public SlotEntry(int idx, byte type, String label, boolean flag) {
		index = idx;
		count = flag;
		switch(type) {
		// A type byte outside 0..6 reaches default and leaves kind at 0.
		case 0:kind = (short)codes[0];break;
		case 1:kind = (short)codes[1];break;
		case 2:kind = (short)codes[2];break;
		case 3:kind = (short)codes[3];break;
		case 4:kind = (short)codes[4];break;
		case 5:kind = (short)codes[5];break;
		case 6:kind = (short)codes[6];break;
		default:break;
		}
		name = label;
		// An index equal to the output buffer's frameCount5 binds that buffer itself, and any
		// other index is looked up through SlotTable.count.
		if(idx == TaskContext.outBuffer().frameCount5)offset = TaskContext.outBuffer();else offset = SlotTable.count(idx);
	}
	public SlotEntry(byte type, int len, String label,int outSize) {
		switch(type) {
			case 0:kind = (short)codes[0];break;
			case 1:kind = (short)codes[1];break;
			case 2:kind = (short)codes[2];break;
			case 3:kind = (short)codes[3];break;
			case 4:kind = (short)codes[4];break;
			case 5:kind = (short)codes[5];break;
			case 6:kind = (short)codes[6];break;
			default:break;
		}
		name = label;
		length = len;
		outBuffer = outSize;
	}
	public static void release(int i) {
		// Stops at the first matching index, so later entries with the same index keep their
		// offset.
		for(int k = codes[7];k<SlotTable.slots.size();k++){SlotEntry s=(SlotEntry)SlotTable.slots.elementAt(k); if(s.index == i){s.offset = null;return;}}
	}
	public static void refresh() {
		// Skips the output-buffer entry so it keeps its direct buffer reference.
		for(int k = codes[7];k<SlotTable.slots.size();k++){SlotEntry s=(SlotEntry)SlotTable.slots.elementAt(k); if(s.index != TaskContext.outBuffer().frameCount5)s.offset = SlotTable.count(s.index);}
	}
	public static void cinitclone() {
		initCodes();
	}
	private static void initCodes() {
		codes = new int[8];
		codes[0] = 647;
		codes[1] = 1182;
		codes[2] = 1181;
		codes[3] = 643;
		codes[4] = 645;
		codes[5] = 676;
		codes[6] = 1119;
		codes[7] = 0;
	}
	public static void clears() {
		// initCodes must run again before any constructor, release or refresh, since each of them
		// reads codes.
		codes = null;
	}
}
