/*
 * Builds text labels for a line reference made of a tool type and an index. key() joins the type's
 * pattern, "#" and the index. describe() may also add a span of indices ending at this index, and
 * the span's width depends on the type's own index. The widths come from a static table that the
 * class initializer fills; clears() drops the table, so initConstants() must run again before
 * describe() is next called.
 */
package app.net6;

public final class LineRef {
	public int index;
	public byte code;
	public ToolTypeRegistry type;
	private static int[] constants38;
	static {
		Static.regClass(26);
		initConstants();
	}

	public LineRef() {
	}

	/**
	 * The type is looked up with the signed byte as an array index, so a negative code throws
	 * ArrayIndexOutOfBoundsException; the code field stays zero here.
	 */
	public LineRef(byte typeCode, int index) {
		this.index = index;
		this.type = ToolTypes.byCode[typeCode];
	}

	public final String key() {
		return Joiner.join(this.type.pattern, "#", String.valueOf(this.index));
	}

	// Most types also show the range of indices that ends at this one.
	public final String describe() {
		// Type indices 0, 1 and 21 to 26 skip to the last branch with a span of 50, so index 100
		// gives "(51-100)".
		if (his(type.index) && differs(type.index, constants38[0])
				&& differs(type.index, constants38[1])
				&& differs(type.index, constants38[2])
				&& differs(type.index, constants38[3])
				&& differs(type.index, constants38[4])
				&& differs(type.index, constants38[5])
				&& differs(type.index, constants38[6])) {
			// Type indices 6 to 9 and 19 take the else branch below with a span of 10, e.g. index
			// 100 gives "(91-100)".
			if (differs(type.index, constants38[7])
					&& differs(type.index, constants38[8])
					&& differs(type.index, constants38[9])
					&& differs(type.index, constants38[10])
					&& differs(type.index, constants38[11])) {
				// Indices 2 to 5, 10 to 15, 17, 18 and 20 get a span of 5; 16 gets 3; any other,
				// such as 27 or a negative one, gets the bare key.
				if (differs(type.index, constants38[12])
						&& differs(type.index, constants38[13])
						&& differs(type.index, constants38[14])
						&& differs(type.index, constants38[15])
						&& differs(type.index, constants38[16])
						&& differs(type.index, constants38[17])
						&& differs(type.index, constants38[18])
						&& differs(type.index, constants38[19])
						&& differs(type.index, constants38[20])
						&& differs(type.index, constants38[21])
						&& differs(type.index, constants38[22])
						&& differs(type.index, constants38[23])
						&& differs(type.index, constants38[24])) {
					if (same(type.index, constants38[25])) {
						// For type 16, index 10 gives begin 10 - 3 + 1 = 8, so "(8-10)".
						final int begin = index - constants38[13]
								+ constants38[0];
						return key() + " (" + begin + '-' + index + ')';
					}
					return key();
				}
				final int begin = index - constants38[15]
						+ constants38[0];
				return key() + " (" + begin + '-' + index + ')';
			} else {
				final int begin = index - constants38[16]
						+ constants38[0];
				return key() + " (" + begin + '-' + index + ')';
			}
		}
		final int begin = index - constants38[26]
				+ constants38[0];
		return key() + " (" + begin + '-' + index + ')';
	}

	public static void initConstants() {
		fillConstants();
	}

	private static void fillConstants() {
		constants38 = new int[27];
		constants38[0] = 1;
		constants38[1] = 21;
		constants38[2] = 22;
		constants38[3] = 23;
		constants38[4] = 24;
		constants38[5] = 25;
		constants38[6] = 26;
		constants38[7] = 6;
		constants38[8] = 7;
		constants38[9] = 8;
		constants38[10] = 9;
		constants38[11] = 19;
		constants38[12] = 2;
		constants38[13] = 3;
		constants38[14] = 4;
		constants38[15] = 5;
		constants38[16] = 10;
		constants38[17] = 11;
		constants38[18] = 12;
		constants38[19] = 13;
		constants38[20] = 14;
		constants38[21] = 15;
		constants38[22] = 17;
		constants38[23] = 18;
		constants38[24] = 20;
		constants38[25] = 16;
		constants38[26] = 50;
	}

	private static boolean his(int n) {
		return n != 0;
	}

	private static boolean same(int a, int b) {
		return a == b;
	}

	private static boolean differs(int a, int b) {
		return a != b;
	}

	/**
	 * After this, describe() throws NullPointerException until initConstants() refills the table.
	 */
	public static void clears() {
		constants38 = null;
	}
}
