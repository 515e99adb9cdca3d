/*
 * Defines an AutoTask subclass whose instances report a fixed display label through toString.
 * Everything else is static state shared by every instance: eight int arrays, a routine that fills
 * one of them with 65 computed constants, one-operator comparison helpers, and a three-way long
 * comparison. initConstantTable has to run before constantTable is indexed, and clears nulls all
 * eight arrays, after which the table must be filled again.
 */
package auto;

public class AutoMissionTask2 extends AutoTask {
	/**
	 * Static, so one copy is shared by all instances; clears sets each of these arrays back to
	 * null.
	 */
	private static int[] cachedValues;
	private static int[] cachedIndices;
	private static int[] cachedOffsets;
	private static int[] cachedShifts;
	private static int[] cachedMasks;
	private static int[] cachedKeys;
	private static int[] cachedOrder;
	private static int[] constantTable;

	/**
	 * Returns the same label for every instance; its non-ASCII letters are written as Unicode
	 * escapes, which the compiler resolves.
	 */
	@Override
	public String toString() {
		return "Auto Nhi\u1ec7m V\u1ee5 20";
	}

	// Fills the table of integer constants used by the rest of the class.
	private static void initConstantTable() {
		// Allocating a new array replaces any earlier table, so each call rebuilds all 65 entries,
		// with valid indices 0 to 64.
		constantTable = new int[65];
		// Each entry is evaluated at run time from XOR, shifts, arithmetic and string lengths,
		// where " ".length() is 1 and "   ".length() is 3.
		constantTable[0] = 0x81 ^ 0x86;
		constantTable[1] = " ".length();
		constantTable[2] = " ".length() << " ".length();
		constantTable[3] = "   ".length();
		constantTable[4] = (0x9f ^ 0x96) << "   ".length();
		constantTable[5] = " ".length() << (" ".length() << " ".length());
		// Java precedence matters here: + and - bind before <<, which binds before ^, so a ^ b <<
		// c means a ^ (b << c). Traced: 165 + 111 - 226 + 125 = 175, (0x28 ^ 0x7d) << 1 = 85 << 1
		// = 170, and 175 ^ 170 = 5.
		constantTable[6] = 165 + 111 - 226 + 125 ^ (0x28 ^ 0x7d) << " ".length();
		constantTable[7] = 0x21 ^ 0x3a;
		constantTable[8] = "   ".length() << " ".length();
		constantTable[9] = 0x61 ^ 0x68;
		constantTable[10] = (0x2b ^ 0x2e) << " ".length();
		constantTable[11] = 70 + 70 - 88 + 87 ^ " ".length() << (0x99 ^ 0x9e);
		constantTable[12] = (0x60 ^ 0x4f) << " ".length();
		constantTable[13] = ((0x91 ^ 0x98) << "   ".length() ^ (0x55 ^ 0x24)) << " ".length();
		constantTable[14] = (0x3f ^ 0x4c) << " ".length() ^ 26 + 96 - 120 + 131;
		constantTable[15] = 0x20 ^ 0x4d;
		constantTable[16] = 0x75 ^ 0x1c;
		constantTable[17] = 0x48 ^ 0x3f;
		// & binds tighter than ^, but the right operand is parenthesized, so the shifted left
		// value is masked by it. Inside that operand, XOR with -1 inverts every bit of the shifted
		// value before the masking.
		constantTable[18] = ((0x18 ^ 0x1f) << (" ".length() << " ".length()) ^ (0xa2 ^ 0xb7)) << (" ".length() << " ".length())
				& ((123 + 115 - 94 + 5 ^ (0xe4 ^ 0xc3) << (" ".length() << " ".length()))
						<< (" ".length() << " ".length()) ^ -" ".length());
		// Negating the one-character length gives -1; index 40 likewise gives -2 from a two-space
		// string.
		constantTable[19] = -" ".length();
		constantTable[20] = ((0x9d ^ 0xb4) << (" ".length() << " ".length()) ^ 155 + 136 - 213 + 83) << "   ".length();
		constantTable[21] = 0x15 ^ 0x64 ^ " ".length() << ("   ".length() << " ".length());
		constantTable[22] = ((0x13 ^ 0x3e) << (" ".length() << " ".length()) ^ 31 + 22 - -49 + 67) << " ".length();
		constantTable[23] = 0xd2 ^ 0x91;
		constantTable[24] = (0x6c ^ 0x7f) << (" ".length() << " ".length());
		constantTable[25] = 0x46 ^ 0x13;
		constantTable[26] = (0xc9 ^ 0x98) << " ".length() ^ 93 + 103 - 189 + 132;
		constantTable[27] = (0x1d ^ 4) << " ".length();
		constantTable[28] = 0x6e ^ 0x55;
		constantTable[29] = (0xa9 ^ 0xb8) << (" ".length() << " ".length());
		constantTable[30] = (0x66 ^ 0x79) << "   ".length() ^ 35 + 175 - 195 + 166;
		constantTable[31] = (" ".length() << " ".length() ^ (0x13 ^ 0x3a)) << " ".length();
		constantTable[32] = ((0xd5 ^ 0x86) << " ".length() ^ 144 + 36 - 101 + 100) << " ".length();
		constantTable[33] = 0x14 ^ 0x27;
		constantTable[34] = (0xd ^ 2) << (" ".length() << " ".length());
		constantTable[35] = (0x7f ^ 0x6c) << (" ".length() << " ".length()) ^ (0xe ^ 7);
		constantTable[36] = (0x8a ^ 0xad) << " ".length();
		// The "- -" subtracts a negated value, which adds it. Traced: 9 + 139 + 14 + 51 = 213.
		constantTable[37] = (0x6e ^ 0x57) << (" ".length() << " ".length()) ^ 112 + 65 - 23 + 25;
		constantTable[38] = (0x31 ^ 0x34) << (" ".length() << " ".length());
		constantTable[39] = (57 + 60 - -16 + 2 ^ " ".length() << (0xc4 ^ 0xc3)) << (" ".length() << " ".length());
		constantTable[40] = -"  ".length();
		constantTable[41] = ((0xa9 ^ 0x98) << " ".length() ^ (0x43 ^ 0x2a)) << " ".length();
		constantTable[42] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constantTable[43] = 0x1e ^ 0xf;
		constantTable[44] = 0xb6 ^ 0xa1;
		constantTable[45] = ((0xa6 ^ 0x81) << " ".length() ^ (0x31 ^ 0x68)) << " ".length();
		constantTable[46] = (9 ^ 0x1e) << "   ".length() ^ 129 + 139 - 130 + 43;
		constantTable[47] = 0xa ^ 5;
		constantTable[48] = (0x11 ^ 0x70) << " ".length();
		constantTable[49] = ((0x78 ^ 0x6f) << " ".length() ^ (0xbc ^ 0xc5)) << " ".length();
		constantTable[50] = (10 + 10 - -14 + 105 ^ (0x39 ^ 0x1c) << (" ".length() << " ".length()))
				<< (" ".length() << " ".length());
		constantTable[51] = 0xd7 ^ 0xaa;
		constantTable[52] = " ".length() << "   ".length();
		constantTable[53] = (108 + 69 - 85 + 67 ^ (0xf7 ^ 0xbc) << " ".length()) << " ".length();
		constantTable[54] = ((0x5b ^ 0x10) << " ".length() ^ 12 + 30 - 39 + 152) << " ".length();
		constantTable[55] = (0xbe ^ 0xb9) << "   ".length();
		constantTable[56] = 72 + 136 - 184 + 171 ^ (0xf ^ 0x4a) << " ".length();
		constantTable[57] = (0xcb ^ 0x80) << (" ".length() << " ".length());
		constantTable[58] = 54 + 98 - 104 + 129 ^ (0x27 ^ 0xc) << (" ".length() << " ".length());
		constantTable[59] = (0x9d ^ 0xa8) << (" ".length() << " ".length());
		constantTable[60] = (0x89 ^ 0x86) << " ".length();
		constantTable[61] = (0x1b ^ 0x12) + (103 + 9 - 14 + 41) - -(0xb ^ 5) + (0x84 ^ 0xb7);
		constantTable[62] = 2 ^ 0x3d;
		constantTable[63] = 0xa5 ^ 0x8a;
		constantTable[64] = "   ".length() << "   ".length();
	}

	/**
	 * Each helper below wraps a single comparison or null test on its arguments and keeps no
	 * state.
	 */
	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}

	private static boolean isGreaterOrEqual(final int n, final int n2) {
		return n >= n2;
	}

	private static boolean isLess(final int n, final int n2) {
		return n < n2;
	}

	private static boolean isLessOrEqual(final int n, final int n2) {
		return n <= n2;
	}

	private static boolean isGreater(final int n, final int n2) {
		return n > n2;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	private static boolean isNull(final Object o) {
		return o == null;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static boolean isNonNegative(final int n) {
		return n >= 0;
	}

	private static boolean isNegative(final int n) {
		return n < 0;
	}

	private static boolean isPositive(final int n) {
		return n > 0;
	}

	private static boolean isNotEqual(final int n, final int n2) {
		return n != n2;
	}

	/**
	 * Returns a three-way sign like Long.compare. It gives -1 when n < n2, 1 when n > n2, and the
	 * length of an empty string, zero, when they are equal.
	 */
	private static int compareLongs(final long n, final long n2) {
		int n3;
		if (n < n2) {
			n3 = -" ".length();
		} else if (n == n2) {
			n3 = "".length();
		} else {
			n3 = " ".length();
		}
		return n3;
	}

	/**
	 * After this public reset, indexing any of the arrays, including constantTable, throws
	 * NullPointerException until each is assigned again. For constantTable, that means calling
	 * initConstantTable.
	 */
	public static void clears() {
		AutoMissionTask2.cachedValues = null;
		AutoMissionTask2.cachedIndices = null;
		AutoMissionTask2.cachedOffsets = null;
		AutoMissionTask2.cachedShifts = null;
		AutoMissionTask2.cachedMasks = null;
		AutoMissionTask2.cachedKeys = null;
		AutoMissionTask2.cachedOrder = null;
		AutoMissionTask2.constantTable = null;
	}
}
