package app.net7;

public final class LineRef {
	/**
	 * Position printed by label and describe as both the end of the range and the text after "#".
	 */
	public int index;
	public byte code;
	/**
	 * Set only by the two-argument constructor; the no-argument constructor leaves it null, so
	 * describe needs it assigned first.
	 */
	public Opcode opcode;
	/**
	 * Kind values and span widths read by describe; filled by buildConstants during class
	 * initialization.
	 */
	private static int[] constants;

	public LineRef() {
		super();
	}

	/**
	 * The code byte is used directly as an array index, so a negative byte throws
	 * ArrayIndexOutOfBoundsException here.
	 */
	public LineRef(final byte code, final int index) {
		super();
		this.index = index;
		this.code = code;
		this.opcode = OpcodeTable.entries[code];
	}

	/**
	 * Same text that describe returns for kinds that get no range suffix.
	 */
	public final String label() {
		return Codes.format(this.code, "#", String.valueOf(this.index));
	}

	// Depending on the opcode kind, the label is followed by a "(start-index)" range.
	public final String describe() {
		// Branches are tested in order, so the first matching group decides the span width: kind
		// zero or a match on constants[1] to [6] uses the width in constants[26].
		if (nonZero(this.opcode.kind)
				&& notEqual(this.opcode.kind, LineRef.constants[0])
				&& notEqual(this.opcode.kind, LineRef.constants[1])
				&& notEqual(this.opcode.kind, LineRef.constants[2])
				&& notEqual(this.opcode.kind, LineRef.constants[3])
				&& notEqual(this.opcode.kind, LineRef.constants[4])
				&& notEqual(this.opcode.kind, LineRef.constants[5])
				&& notEqual(this.opcode.kind, LineRef.constants[6])) {
			// Kinds matching constants[7] to [11] use the width in constants[16].
			if (notEqual(this.opcode.kind, LineRef.constants[7])
					&& notEqual(this.opcode.kind, LineRef.constants[8])
					&& notEqual(this.opcode.kind, LineRef.constants[9])
					&& notEqual(this.opcode.kind, LineRef.constants[10])
					&& notEqual(this.opcode.kind, LineRef.constants[11])) {
				// Kinds matching constants[12] to [24] use the width in constants[15].
				if (notEqual(this.opcode.kind, LineRef.constants[12])
						&& notEqual(this.opcode.kind, LineRef.constants[13])
						&& notEqual(this.opcode.kind, LineRef.constants[14])
						&& notEqual(this.opcode.kind, LineRef.constants[15])
						&& notEqual(this.opcode.kind, LineRef.constants[16])
						&& notEqual(this.opcode.kind, LineRef.constants[17])
						&& notEqual(this.opcode.kind, LineRef.constants[18])
						&& notEqual(this.opcode.kind, LineRef.constants[19])
						&& notEqual(this.opcode.kind, LineRef.constants[20])
						&& notEqual(this.opcode.kind, LineRef.constants[21])
						&& notEqual(this.opcode.kind, LineRef.constants[22])
						&& notEqual(this.opcode.kind, LineRef.constants[23])
						&& notEqual(this.opcode.kind, LineRef.constants[24])) {
					// Of the remaining kinds, only constants[25] gets a range, with width
					// constants[13]; any other kind falls through to the plain label.
					if (equal(this.opcode.kind, LineRef.constants[25])) {
						// constants[0] is the length of a one-space string, so the range covers
						// that many positions ending at index; with index 10 and a width of 3, n
						// is 8 and the text reads label (8-10).
						final int n = this.index
								- LineRef.constants[13]
								+ LineRef.constants[0];
						return new StringBuffer(String.valueOf(Codes.format(
								this.code, "#", String.valueOf(this.index))))
								.append(" (").append(n).append("-")
								.append(this.index).append(")").toString();
					}
				} else {
					final int n = this.index
							- LineRef.constants[15]
							+ LineRef.constants[0];
					return new StringBuffer(String.valueOf(Codes.format(
							this.code, "#", String.valueOf(this.index))))
							.append(" (").append(n).append("-")
							.append(this.index).append(")").toString();
				}
			} else {
				final int n = this.index
						- LineRef.constants[16] + LineRef.constants[0];
				return new StringBuffer(String.valueOf(Codes.format(this.code,
						"#", String.valueOf(this.index)))).append(" (")
						.append(n).append("-").append(this.index)
						.append(")").toString();
			}
		} else {
			final int n = this.index
					- LineRef.constants[26] + LineRef.constants[0];
			return new StringBuffer(String.valueOf(Codes.format(this.code, "#",
					String.valueOf(this.index)))).append(" (").append(n)
					.append("-").append(this.index).append(")")
					.toString();
		}
		// Reached only when the kind matched none of the listed groups nor constants[25].
		return Codes.format(this.code, "#", String.valueOf(this.index));
	}

	static {
		Static.regClass(26);
		// Constants must exist before any describe call, so they are built while the class loads.
		cinitclone();
	}

	/**
	 * Public entry that rebuilds the table, so calling it after clears makes describe usable
	 * again.
	 */
	public static void cinitclone() {
		buildConstants();
	}

	private static void buildConstants() {
		// 27 slots, and describe reads every index from 0 to 26.
		LineRef.constants = new int[27];
		LineRef.constants[0] = " ".length();
		LineRef.constants[1] = (0xA2 ^ 0xB1) << " ".length()
				^ (0xB7 ^ 0x84);
		LineRef.constants[2] = (0x70 ^ 0x7B) << " ".length();
		LineRef.constants[3] = (0x42 ^ 0x71) << " ".length()
				^ (0xC0 ^ 0xB1);
		LineRef.constants[4] = "   ".length() << "   ".length();
		LineRef.constants[5] = (0x64 ^ 0x7D);
		LineRef.constants[6] = (0x10 ^ 0x1D) << " ".length();
		LineRef.constants[7] = "   ".length() << " ".length();
		LineRef.constants[8] = (0x67 ^ 0x3A) << " ".length()
				^ (58 + 85 - -23 + 23);
		LineRef.constants[9] = " ".length() << "   ".length();
		LineRef.constants[10] = (0x76 ^ 0x53)
				<< (" ".length() << " ".length())
				^ (78 + 101 - 110 + 88);
		LineRef.constants[11] = (0x19 ^ 0xA);
		LineRef.constants[12] = " ".length() << " ".length();
		LineRef.constants[13] = "   ".length();
		LineRef.constants[14] = " ".length()
				<< (" ".length() << " ".length());
		LineRef.constants[15] = (0xB8 ^ 0xBD);
		LineRef.constants[16] = ((0x48 ^ 0xD) << " ".length()
				^ (99 + 106 - 186 + 124))
				<< " ".length();
		LineRef.constants[17] = (8 ^ 3);
		LineRef.constants[18] = "   ".length()
				<< (" ".length() << " ".length());
		LineRef.constants[19] = (0x91 ^ 0x9A) << "   ".length()
				^ (0x52 ^ 0x7);
		LineRef.constants[20] = (0xB8 ^ 0xBF) << " ".length();
		LineRef.constants[21] = (41 + 29 - -43 + 28)
				^ (0x1B ^ 0x5A) << " ".length();
		LineRef.constants[22] = (0xB2 ^ 0xA3);
		LineRef.constants[23] = (0xD9 ^ 0x98 ^ (0x96 ^ 0x9F)
				<< "   ".length())
				<< " ".length();
		LineRef.constants[24] = ((7 ^ 0x12) << " ".length()
				^ (0x61 ^ 0x4E))
				<< (" ".length() << " ".length());
		LineRef.constants[25] = " ".length()
				<< (" ".length() << (" ".length() << " ".length()));
		LineRef.constants[26] = ((0x9A ^ 0xB7)
				<< (" ".length() << " ".length()) ^ (47 + 155 - 37 + 8))
				<< " ".length();
	}

	/**
	 * These helpers compare plain ints and leave no state, so they may be called in any order.
	 */
	private static boolean equal(final int n, final int n2) {
		return n == n2;
	}

	private static boolean nonZero(final int n) {
		return n != 0;
	}

	private static boolean notEqual(final int n, final int n2) {
		return n != n2;
	}

	/**
	 * Drops the table; until cinitclone runs again, describe throws NullPointerException on its
	 * first lookup.
	 */
	public static void clears() {
		LineRef.constants = null;
	}
}
