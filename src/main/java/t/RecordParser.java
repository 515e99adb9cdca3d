/*
 * Turns newline-separated, comma-separated records into display lines collected in AutoPk. The
 * static constants22 table, built when the class loads, supplies the indexes used for fields,
 * codes and TextTable.bj labels. accepts rebuilds AutoPk from scratch on each call.
 */
package t;

public final class RecordParser {
	public int SlotTable;
	public int offset;
	public int outBuffer;
	public int Drawable;
	public String AutoTask = "";
	public int TaskBase;
	public Topic[] topics;
	public String AutoMissionTask = "";
	public String AutoMissionTask2 = "";
	public String AutoPk = "";
	public int count;
	public int groupName;
	public String SnowScene = "";
	public int retryCount;
	public int kind;
	public int Topic_count;

	public final void accepts(String paramString) {
		String[] arrayOfString = SkillEffItem.split(paramString, "\n");
		// Resetting here means a call replaces the earlier result rather than adding to it.
		this.AutoPk = "";
		try {
			// If clears() has nulled constants22, the lookup throws, the outer catch swallows it,
			// and AutoPk stays empty.
			for (int i = constants22[0]; !greaterOrEqual(i, arrayOfString.length); i++) {
				String str1 = arrayOfString[i];
				str1 = str1.trim();
				if (isZero(str1.equals("") ? 1 : 0))
					try {
						// each line is a comma-separated record; the second field selects prefix and label
						String[] fields = SkillEffItem.split(str1, ",");
						// Field 0 is the record's name and starts the output line. Field 1 is a
						// numeric code chosen below.
						str1 = fields[constants22[0]];
						int i1 = Integer.parseInt(fields[constants22[1]]);
						// Codes 0 to 5 pick a prefix and a label: 0 gives c0 with bj[1], 1 gives
						// c1 with bj[2], 2 gives c2 with bj[3], 3 gives c1 with bj[4], 4 gives c1
						// with bj[5], and 5 gives c2 with bj[6]. For example, "a,2,x,y" becomes
						// "c2a " + bj[3] + " " + format("x") + " " + bj[0] + " y". Any other code
						// keeps only the name, so "a,9" yields "a".
						if (isZero(i1)) {
							str1 = new StringBuffer("c0").append(str1)
									.append(TextTable.bj[constants22[1]]).append(" ")
									.append(SkillEffItem.format(fields[constants22[2]]))
									.append(" ").append(TextTable.bj[constants22[0]])
									.append(" ").append(fields[constants22[3]])
									.toString();
						} else if (equalsInt(i1, constants22[1])) {
							str1 = new StringBuffer("c1").append(str1)
									.append(" ").append(TextTable.bj[constants22[2]]).append(" ")
									.append(SkillEffItem.format(fields[constants22[2]]))
									.append(" ").append(TextTable.bj[constants22[0]])
									.append(" ").append(fields[constants22[3]])
									.toString();
						} else if (equalsInt(i1, constants22[2])) {
							str1 = new StringBuffer("c2").append(str1)
									.append(" ").append(TextTable.bj[constants22[3]]).append(" ")
									.append(SkillEffItem.format(fields[constants22[2]]))
									.append(" ").append(TextTable.bj[constants22[0]])
									.append(" ").append(fields[constants22[3]])
									.toString();
						} else if (equalsInt(i1, constants22[3])) {
							str1 = new StringBuffer("c1").append(str1)
									.append(" ").append(TextTable.bj[constants22[4]]).append(" ")
									.append(SkillEffItem.format(fields[constants22[2]]))
									.append(" ").append(TextTable.bj[constants22[0]])
									.append(" ").append(fields[constants22[3]])
									.toString();
						} else if (equalsInt(i1, constants22[4])) {
							str1 = new StringBuffer("c1").append(str1)
									.append(TextTable.bj[constants22[5]]).append(" ")
									.append(SkillEffItem.format(fields[constants22[2]]))
									.append(" ").append(TextTable.bj[constants22[0]])
									.append(" ").append(fields[constants22[3]])
									.toString();
						} else if (equalsInt(i1, constants22[5])) {
							str1 = new StringBuffer("c2").append(str1)
									.append(" ").append(TextTable.bj[constants22[6]]).append(" ")
									.append(SkillEffItem.format(fields[constants22[2]]))
									.append(" ").append(TextTable.bj[constants22[0]])
									.append(" ").append(fields[constants22[3]])
									.toString();
						}
						// This append is reached only if parsing succeeded. A line with a
						// non-numeric code, or too few fields for its case, throws first and is
						// left out.
						str1 = new StringBuffer(String.valueOf(this.AutoPk))
								.append(str1).append("\n").toString();
						this.AutoPk = str1;
					} catch (Exception localException) {
					}
			}
		} catch (Exception localException) {
		}
	}

	static {
		Static.regClass(21);
		RecordParser.cinitclone();
	}

	private static int[] constants22;

	public static void cinitclone() {
		initConstants();
	}

	public static void clears() {
		constants22 = null;
	}

	private static void initConstants() {
		// Holds the indexes 0 through 6.
		constants22 = new int[7];
		constants22[0] = 0;
		constants22[1] = 1;
		constants22[2] = 1 << 1;
		constants22[3] = 3;
		constants22[4] = 1 << (1 << 1);
		constants22[5] = 5;
		constants22[6] = 3 << 1;
	}

	// Named condition helpers
	private static boolean equalsInt(int paramInt1, int paramInt2) {
		return paramInt1 == paramInt2;
	}

	private static boolean greaterOrEqual(int paramInt1, int paramInt2) {
		return paramInt1 >= paramInt2;
	}

	private static boolean isZero(int paramInt) {
		return paramInt == 0;
	}

	/**
	 * Each construction creates a Preloader and does not keep it.
	 */
	public RecordParser() {
		new Preloader();
	}
}
