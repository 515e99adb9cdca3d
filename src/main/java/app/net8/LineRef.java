/*
 * Pairs a line number with a reference format looked up by id, and renders it as text by putting
 * the number in place of "#" in the format's pattern. describe also uses the format's kind to
 * choose how many lines back a range starts, then appends that start-to-end range. The mapping
 * from kind to range width lives in a static int table. That table is built when the class
 * initializes and discarded by clears, so describe depends on it being present.
 */
package app.net8;

/**
 * 表示引用目标时使用的行座标，由格式表中的格式与行编号组成。
 */
public final class LineRef {
	public byte file;

	/**
	 * Holds the line number; both renderings substitute it for "#", and describe also uses it as
	 * the range's end.
	 */
	public int indentBuffer;

	static {
		Static.regClass(26);
		// Builds the constant table during class initialization, so it exists before any instance
		// can call describe.
		cinitclone();
	}

	/**
	 * Leaves firstInstance null, so label or describe on such an object throws
	 * NullPointerException unless firstInstance is assigned first.
	 */
	public LineRef() {
	}

	/**
	 * 初始化 LineRef 物件并指定要引用的行座标。
	 *
	 * @param file
	 *            格式表中的编号
	 * @param line
	 *            欲引用的行数
	 */
	public LineRef(byte file, int line) {
		this.indentBuffer = line;
		// file is a signed byte used directly as an index, so a negative id, or one at or beyond
		// byId's length, throws ArrayIndexOutOfBoundsException.
		this.firstInstance = RefFormats.byId[file];
	}

	/**
	 * Supplies the pattern used by both renderings and the kind that describe branches on.
	 */
	public RefFormat firstInstance;

	/**
	 * 取得表示行座标的文字。
	 *
	 * @return 将格式中的 "#" 替换为行编号后的文字
	 */
	public final String label() {
		return TextUtil.replace(firstInstance.pattern, "#",
				String.valueOf(indentBuffer));
	}

	/**
	 * 取得表示行座标的文字，并依格式的种类附加 "(起始行-行编号)" 的范围。
	 */
	public final String describe() {
		String result;
		int first;
		// A kind of zero, or one equal to any of constants[0] through constants[6], falls to the
		// outer else, which takes its range width from constants[26].
		if (isNonZero(firstInstance.kind)
				&& isNotEqual(firstInstance.kind, constants[0])
				&& isNotEqual(firstInstance.kind, constants[1])
				&& isNotEqual(firstInstance.kind, constants[2])
				&& isNotEqual(firstInstance.kind, constants[3])
				&& isNotEqual(firstInstance.kind, constants[4])
				&& isNotEqual(firstInstance.kind, constants[5])
				&& isNotEqual(firstInstance.kind, constants[6])) {
			// Kinds equal to any of constants[7] through constants[11] take this test's else
			// branch, which uses constants[16] as the width.
			if (isNotEqual(firstInstance.kind, constants[7])
					&& isNotEqual(firstInstance.kind, constants[8])
					&& isNotEqual(firstInstance.kind, constants[9])
					&& isNotEqual(firstInstance.kind, constants[10])
					&& isNotEqual(firstInstance.kind, constants[11])) {
				// Kinds equal to any of constants[12] through constants[24] take this test's else
				// branch, which uses constants[15] as the width.
				if (isNotEqual(firstInstance.kind, constants[12])
						&& isNotEqual(firstInstance.kind, constants[13])
						&& isNotEqual(firstInstance.kind, constants[14])
						&& isNotEqual(firstInstance.kind, constants[15])
						&& isNotEqual(firstInstance.kind, constants[16])
						&& isNotEqual(firstInstance.kind, constants[17])
						&& isNotEqual(firstInstance.kind, constants[18])
						&& isNotEqual(firstInstance.kind, constants[19])
						&& isNotEqual(firstInstance.kind, constants[20])
						&& isNotEqual(firstInstance.kind, constants[21])
						&& isNotEqual(firstInstance.kind, constants[22])
						&& isNotEqual(firstInstance.kind, constants[23])
						&& isNotEqual(firstInstance.kind, constants[24])) {
					// Only kind constants[25] gets a range at this level; a kind that matches no
					// test gets the plain label with no range.
					if (isEqual(firstInstance.kind, constants[25])) {
						first = indentBuffer - constants[13] + constants[0];
						result = new StringBuffer(String.valueOf(TextUtil.replace(
								firstInstance.pattern, "#", String.valueOf(indentBuffer))))
								.append(" (").append(first).append("-")
								.append(indentBuffer).append(")").toString();
					} else {
						result = TextUtil.replace(firstInstance.pattern, "#",
								String.valueOf(indentBuffer));
					}
				} else {
					first = indentBuffer - constants[15] + constants[0];
					result = new StringBuffer(String.valueOf(TextUtil.replace(
							firstInstance.pattern, "#", String.valueOf(indentBuffer))))
							.append(" (").append(first).append("-")
							.append(indentBuffer).append(")").toString();
				}
			} else {
				first = indentBuffer - constants[16] + constants[0];
				result = new StringBuffer(String.valueOf(TextUtil.replace(
						firstInstance.pattern, "#", String.valueOf(indentBuffer))))
						.append(" (").append(first).append("-")
						.append(indentBuffer).append(")").toString();
			}
		} else {
			first = indentBuffer - constants[26] + constants[0];
			result = new StringBuffer(String.valueOf(TextUtil.replace(
					firstInstance.pattern, "#", String.valueOf(indentBuffer))))
					.append(" (").append(first).append("-")
					.append(indentBuffer).append(")").toString();
		}
		return result;
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		// Sized 27 to cover every index from 0 to 26 that describe reads.
		constants = new int[27];
		// A value of 1, the offset that makes each range include both ends.
		constants[0] = " ".length();
		constants[1] = (0xA2 ^ 0xB1) << " ".length() ^ (0xB7 ^ 0x84);
		constants[2] = (0x70 ^ 0x7B) << " ".length();
		constants[3] = (0x42 ^ 0x71) << " ".length() ^ (0xC0 ^ 0xB1);
		constants[4] = "   ".length() << "   ".length();
		constants[5] = 0x64 ^ 0x7D;
		constants[6] = (0x10 ^ 0x1D) << " ".length();
		constants[7] = "   ".length() << " ".length();
		constants[8] = (0x67 ^ 0x3A) << " ".length() ^ (58 + 85 + 23 + 23);
		constants[9] = " ".length() << "   ".length();
		constants[10] = (0x76 ^ 0x53) << (" ".length() << " ".length())
				^ (78 + 101 - 110 + 88);
		constants[11] = 0x19 ^ 0xA;
		constants[12] = " ".length() << " ".length();
		constants[13] = "   ".length();
		constants[14] = " ".length() << (" ".length() << " ".length());
		constants[15] = 0xB8 ^ 0xBD;
		constants[16] = ((0x48 ^ 0xD) << " ".length() ^ (99 + 106 - 186 + 124))
				<< " ".length();
		constants[17] = 8 ^ 3;
		constants[18] = "   ".length() << (" ".length() << " ".length());
		constants[19] = (0x91 ^ 0x9A) << "   ".length() ^ (0x52 ^ 7);
		constants[20] = (0xB8 ^ 0xBF) << " ".length();
		constants[21] = 41 + 29 + 43 + 28 ^ (0x1B ^ 0x5A) << " ".length();
		constants[22] = 0xB2 ^ 0xA3;
		constants[23] = ((0xD9 ^ 0x98)
				^ (0x96 ^ 0x9F) << "   ".length()) << " ".length();
		constants[24] = ((7 ^ 0x12) << " ".length() ^ (0x61 ^ 0x4E)) << (" ".length() << " ".length());
		constants[25] = " ".length() << (" ".length() << (" ".length() << " ".length()));
		constants[26] = ((0x9A ^ 0xB7) << (" ".length() << " ".length()) ^ (47 + 155 - 37 + 8)) << " ".length();
	}

	private static boolean isEqual(int left, int right) {
		return left == right;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isNotEqual(int left, int right) {
		return left != right;
	}

	public static void clears() {
		// After this call, describe throws NullPointerException until cinitclone rebuilds the
		// table.
		constants = null;
	}

	private static int[] constants;
}
