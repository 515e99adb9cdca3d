/*
 * Rebuilds the public text field from newline-separated comma records, giving each line a prefix
 * and labels chosen by its numeric kind. The static block builds an int table before any parse can
 * run, and parse reads all of its indexes, offsets and kind codes from that table. Malformed lines
 * are dropped one by one, and clears empties the table.
 */
package app.core;

public final class LineParser {
	public Entry[] entries;
	public String text = "";
	public String label = "";
	public String prefix = "";
	public String suffix = "";
	public String title = "";
	public int width;
	public int height;
	public int offset;
	public int depth;
	public int groupName;
	public int kind;
	public int index;
	/**
	 * Shared by every instance; cinitclone fills it with seven entries, and entries 1 to 6 hold 1
	 * to 6.
	 */
	private static int[] table;
	public int outBuffer;
	public int count;
	public int column;

	static {
		// Registers the class and builds the table; parse indexes table, so it must be filled
		// first.
		Static.regClass(21);
		cinitclone();
	}

	public LineParser() {
		new Initializer();
	}

	public static void cinitclone() {
		initTable();
	}

	// Rebuilds text from lines of the form name,kind,value,extra; lines that fail to parse are skipped.
	public final void parse(String data) {
		// Blank lines survive the split and are skipped inside the loop below.
		String[] lines = PacketBuilder.split(data, "\n");
		// Reset before the try, so a failure still leaves text as an empty string, not stale
		// output.
		text = "";

		try {
			int index = table[0];
			"".length();
			if (null != null) return;
			
			while (!atLeast(index, lines.length)) {
				String line = lines[index].trim();

				// Non-empty lines only.
				if (isZero(line.equals("") ? 1 : 0)) {
					try {
						String[] parts = PacketBuilder.split(line, ",");
						String string = parts[table[0]];
						// The kind comes from the second field; a non-numeric value throws here
						// and only this line is dropped.
						int ptr = Integer.parseInt(parts[table[1]]);

						// The kind codes 0 to 5 each pick a prefix (c0, c1 or c2) and a label from
						// Cell.labels. Kinds 0 and 4 add no space before their label. For example,
						// kind 2 on "n,2,v,x" gives "c2n", a space, Cell.labels[3], the formatted
						// v, Cell.labels at table[0], then x.
						if (isZero(ptr)) {
							string = new StringBuffer("c0").append(string).toString();
							string = new StringBuffer(String.valueOf(string)).append(Cell.labels[table[1]]).append(" ").append(PacketBuilder.valueOf(parts[table[2]])).append(" ").append(Cell.labels[table[0]]).append(" ").append(parts[table[3]]).toString();
							"".length();
							if (null != null)
								return;
						} else if (same(ptr, table[1])) {
							string = new StringBuffer("c1").append(string).toString();
							string = new StringBuffer(String.valueOf(string)).append(" ").append(Cell.labels[table[2]]).append(" ").append(PacketBuilder.valueOf(parts[table[2]])).append(" ").append(Cell.labels[table[0]]).append(" ").append(parts[table[3]]).toString();
							"".length();
							if (" ".length() == 0) return;
						} else if (same(ptr, table[2])) {
							string = new StringBuffer("c2").append(string).toString();
							string = new StringBuffer(String.valueOf(string)).append(" ").append(Cell.labels[table[3]]).append(" ").append(PacketBuilder.valueOf(parts[table[2]])).append(" ").append(Cell.labels[table[0]]).append(" ").append(parts[table[3]]).toString();
							"".length();
							if (" ".length() > " ".length()) return;
						} else if (same(ptr, table[3])) {
							string = new StringBuffer("c1").append(string).toString();
							string = new StringBuffer(String.valueOf(string)).append(" ").append(Cell.labels[table[4]]).append(" ").append(PacketBuilder.valueOf(parts[table[2]])).append(" ").append(Cell.labels[table[0]]).append(" ").append(parts[table[3]]).toString();
							"".length();
							if (" ".length() <= 0) return;
						} else if (same(ptr, table[4])) {
							string = new StringBuffer("c1").append(string).toString();
							string = new StringBuffer(String.valueOf(string)).append(Cell.labels[table[5]]).append(" ").append(PacketBuilder.valueOf(parts[table[2]])).append(" ").append(Cell.labels[table[0]]).append(" ").append(parts[table[3]]).toString();
							"".length();
							if (" ".length() == (((0x48 ^ 0x9) << " ".length() ^ 0x4e + 0x34 - 0x2b + 0x5c)
									& (0x7d + 0x57 - 0x41 + 0 ^ (0x7d ^ 0x2c) << " ".length() ^ -" ".length())))
								return;
						} else if (same(ptr, table[5])) {
							string = new StringBuffer("c2").append(string).toString();
							string = new StringBuffer(String.valueOf(string)).append(" ").append(Cell.labels[table[6]]).append(" ").append(PacketBuilder.valueOf(parts[table[2]])).append(" ").append(Cell.labels[table[0]]).append(" ").append(parts[table[3]]).toString();
						}

						// Any other kind still adds the bare name field as its own line.
						text = new StringBuffer(String.valueOf(text)).append(string).append("\n").toString();
					} catch (Exception catch_e) {
					}
					"".length();
					
					if ("   ".length() <= " ".length()) return;
				}

				index++;
			}
		} catch (Exception catch_e) {
			// Failures outside the per-line handler, such as a null table after clears, end
			// parsing and keep the lines built so far.
			return;
		}
		"".length();
		if ((((0x29 ^ 0x3e) << (" ".length() << " ".length()) ^ 0xd3 ^ 0x8a) << " ".length()
				& (0x78 ^ 0x59 ^ (0x1a ^ 0x13) << (" ".length() << " ".length())) << " ".length() ^ -" ".length()) > 0)
			return;
	}

	private static void initTable() {
		table = new int[7];
		table[0] = (" ".length() << (" ".length() << " ".length()) ^ " ".length())
				<< (" ".length() << " ".length())
				& (" ".length() << ("   ".length() << " ".length()) ^ 0x12 ^ 0x57) << (" ".length() << " ".length())
						^ -" ".length();
		table[1] = " ".length();
		table[2] = " ".length() << " ".length();
		table[3] = "   ".length();
		table[4] = " ".length() << (" ".length() << " ".length());
		table[5] = 0x33 ^ 0x36;
		table[6] = "   ".length() << " ".length();
	}

	/**
	 * Small comparison helpers used by parse for the loop bound, the blank test and the kind
	 * dispatch.
	 */
	private static boolean same(int p0, int p1) {
		return p0 == p1;
	}

	private static boolean atLeast(int p0, int p1) {
		return p0 >= p1;
	}

	private static boolean isZero(int p0) {
		return p0 == 0;
	}

	public static void clears() {
		// After this, parse returns with text empty until cinitclone runs again.
		table = null;
	}

}
