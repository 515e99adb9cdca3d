/*
 * Stores label data for one kind: the names and titles strings are each split into arrays by a
 * shared splitter, while hints and codes are kept as passed.
 */
package net3;

public final class LabelInfo {
	public int kind;
	public String[] names;
	public String[] titles;
	public String[] hints;
	public short[] codes;
	public short size;
	private static int[] offsets;

	public LabelInfo(byte kind, String names, String titles, String[] hints,
			short[] codes, short size) {
		this.kind = kind;
		// offsets[0] is the second split argument for both splitters; clears() nulls offsets, so
		// construction then fails until cinitclone() refills it.
		this.names = TextSplitters.primary.split(names, offsets[0]);
		this.titles = TextSplitters.secondary.split(titles, offsets[0]);
		this.hints = hints;
		this.codes = codes;
		this.size = size;
	}

	public static void cinitclone() {
		initOffsets();
	}

	private static void initOffsets() {
		 offsets = new int[1];
		 offsets[0] = 155;
	}

	public static void clears() {
		offsets = null;
	}

	static {
		Static.regClass(116);
		cinitclone();
	}
}
