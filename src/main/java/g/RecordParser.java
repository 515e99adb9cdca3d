/*
 * Turns newline-separated text records into display lines gathered in AutoTask. parse clears
 * AutoTask, then splits each non-blank line on commas, picks a prefix and a Texts.labels entry
 * from the numeric second field, and appends the built line with a newline.
 */
package g;

public final class RecordParser {
	public int PacketBuilder;
	public int AutoTaskWorker;
	public String AutoTask = "";
	public String AutoMissionTask = "";
	public String AutoMissionTask2 = "";
	public String AutoPk = "";
	public String SnowScene = "";
	public int kind;
	public int groupName;
	public int TaskBase;
	public RecordItem[] retryCount;
	public int count;
	public int offset;
	public int SlotTable;
	public int Drawable;
	public int outBuffer;

	static {
		Static.regClass(21);
		cinitclone();
	}

	public RecordParser() {
		// The new ParserSetup is not stored.
		new ParserSetup();
	}

	// Each non-empty line is "name,type,value,suffix"; lines that fail to parse are skipped.
	public final void parse(String schedulerSignal) {
		String[] words = TextUtil.split(schedulerSignal, "\n");
		// Resetting here makes each call replace the earlier output instead of adding to it.
		AutoTask = "";
		try {
			for (int i = 0; i < words.length; i++) {
				String ccbtInfo;
				String cmdType;
				if ((ccbtInfo = words[i].trim()).equals("")) {
					continue;
				}
				// A line with fewer than four fields or a non-numeric type throws here, and only
				// that line is dropped.
				try {
					String[] parts;
					cmdType = (parts = TextUtil.split(ccbtInfo, ","))[0];
					int index;
					// Codes 0 to 5 use labels[code + 1]; 1, 3 and 4 give prefix "c1", 2 and 5 give
					// "c2". For example, "a,1,x,y" gives "c1a " + labels[2] + " " +
					// formatValue("x") + " " + labels[0] + " y".
					switch (index = Integer.parseInt(parts[1])) {
					case 0: {
						// Cases 0 and 4 put no space between the name and the label.
						cmdType = "c0" + cmdType
								+ Texts.labels[1]
								+ " "
								+ TextUtil.formatValue(parts[2])
								+ " "
								+ Texts.labels[0]
								+ " " + parts[3];
						break;
					}
					case 1: {
						cmdType = "c1" + cmdType + " "
								+ Texts.labels[2]
								+ " "
								+ TextUtil.formatValue(parts[2])
								+ " "
								+ Texts.labels[0]
								+ " " + parts[3];
						break;
					}
					case 2: {
						cmdType = "c2" + cmdType + " "
								+ Texts.labels[3]
								+ " "
								+ TextUtil.formatValue(parts[2])
								+ " "
								+ Texts.labels[0]
								+ " " + parts[3];
						break;
					}
					case 3: {
						cmdType = "c1" + cmdType + " "
								+ Texts.labels[4]
								+ " "
								+ TextUtil.formatValue(parts[2])
								+ " "
								+ Texts.labels[0]
								+ " " + parts[3];
						break;
					}
					case 4: {
						cmdType = "c1" + cmdType
								+ Texts.labels[5]
								+ " "
								+ TextUtil.formatValue(parts[2])
								+ " "
								+ Texts.labels[0]
								+ " " + parts[3];
						break;
					}
					case 5: {
						cmdType = "c2" + cmdType + " "
								+ Texts.labels[6]
								+ " "
								+ TextUtil.formatValue(parts[2])
								+ " "
								+ Texts.labels[0]
								+ " " + parts[3];
						break;
					}
					}
					// Any other parsed code leaves cmdType as the bare name, which is still
					// appended.
					AutoTask = AutoTask + cmdType + "\n";
				} catch (Exception Brush) {
				}
			}
		} catch (Exception MissionTask) {
		}
	}

	public static void cinitclone() {
	}

	public static void clears() {
		// No static state to release.
	}
}
