/**
 * Runs a one-line message ticker kept entirely in static fields. addEntry queues text items,
 * advance moves the current item through a small state machine once per call, and refresh draws
 * the bar and the text at the x position that advance computes. Each queued entry holds text, a
 * font and a hold length, and the queue keeps at most eleven entries. A message whose first eight
 * characters match the visible or newest queued text is merged into that line instead of queued.
 * cinitclone must fill the constants table before any other call, and the static initializer does
 * this.
 */
public final class SnowScene {
	/**
	 * Bar height. It starts at 15, is forced to 20 on each advance while Hub.solidBackground is
	 * set, and drops to 0 once the queue empties under a solid background.
	 */
	public static int label;
	/**
	 * Value the current font's label method returns for the text. State 3 adds it to outBuffer to
	 * locate the text's right end.
	 */
	private static int offset;
	private static SkillEffItem Drawable;
	private static FlagTable SlotTable;
	private static int TaskBase;
	/**
	 * Left margin the text slides to: 2, or 1 once an entry is added while Hub.value is 128.
	 */
	private static int groupName;
	/**
	 * Current x position of the text.
	 */
	private static int outBuffer;
	/**
	 * Tick counter for the hold and pause states, reset to 0 on every state change.
	 */
	private static int count;
	private static int[] constants;

	public static void refresh(Painter painter) {
		if (isNotNull(Drawable)) {
			int i = Hub.value;
			painter.drawRect(constants[3], constants[3],
					Hub.value, Hub.height);
			// Without a solid background, a backdrop is drawn 6 left of and 4 above the origin, 10
			// wider and 8 taller than the bar; with one, a single line is drawn instead.
			if (isZero(Hub.solidBackground ? 1 : 0)) {
				Backdrop.drawText(constants[4],
						constants[5],
						i + constants[6],
						label + constants[7],
						painter);
			} else {
				painter.moveTo(constants[3]);
				painter.drawLine(constants[3],
						constants[3], i,
						label);
			}
			painter.drawRect(constants[3],
					constants[3], i,
					label + constants[0]);
			Drawable.font.drawFrame(painter,
					Drawable.label, outBuffer,
					constants[0],
					constants[3]);
		}
	}

	/*
	 * States: 0 slides the message in, 2 holds it, 3 scrolls it out,
	 * 4 pauses, 5 takes the next message from the queue.
	 */
	public static void advance() {
		if (isNonZero(Hub.solidBackground ? 1 : 0))
			label = constants[8];
		if (isZero(TaskBase)) {
			// Each tick closes a third of the remaining distance, using truncating division. With
			// margin 2 and a start of 176, the position runs 118, 80, 54, and so on until it is
			// within 3 of the margin, where it snaps to margin plus 2.
			if (isLess((outBuffer += (groupName - outBuffer)
					/ constants[9])
					- groupName, constants[9])) {
				outBuffer = groupName
						+ constants[1];
				TaskBase = constants[1];
				count = constants[3];
				return;
			}
		} else if (isEqual(TaskBase,
				constants[1])) {
			// count is incremented before the test, so the text holds for duration plus 1 ticks.
			if (isGreater(
					count += constants[10],
					Drawable.duration)) {
				TaskBase = constants[9];
				count = constants[3];
				return;
			}
		} else if (isEqual(TaskBase,
				constants[9])) {
			// scroll faster while the text end is still far off the left margin
			if (isLess(outBuffer + offset,
					groupName + Hub.value - constants[11])) {
				outBuffer -= constants[12];
			} else
				outBuffer -= constants[1];
			if (isLess(outBuffer + offset,
					groupName)) {
				TaskBase = constants[13];
				count = constants[3];
				return;
			}
		} else if (isEqual(TaskBase,
				constants[13])) {
			// The pause lasts 11 ticks.
			if (isGreater(
					count += constants[10],
					constants[6])) {
				TaskBase = constants[0];
				count = constants[3];
				return;
			}
		} else if (isEqual(TaskBase,
				constants[0])) {
			if (isPositive(SlotTable.size())) {
				final SkillEffItem item = (SkillEffItem) SlotTable
						.firstElement();
				SlotTable
						.removeElementAt(constants[3]);
				// A queued copy of the text already shown is discarded, and the state stays 5, so
				// the next call pulls the following entry.
				if (isNotNull(Drawable)
						&& isNonZero(item.label
								.equals(Drawable.label) ? 1
								: 0))
					return;
				Drawable = item;
				offset = item.font
						.label(Drawable.label);
				count = constants[3];
				TaskBase = constants[3];
				// New text starts at the right edge and slides in from state 0.
				outBuffer = Hub.value;
			} else {
				// With an empty queue the state stays 5, so every later call polls the queue
				// again.
				Drawable = null;
				if (isNonZero(Hub.solidBackground ? 1 : 0))
					label = constants[3];
			}
		}
	}

	/**
	 * s must be non-null. i becomes the hold length that state 2 reads. flag ends at 1 when the
	 * text is dropped as a duplicate or merged, and at 0 when it must be queued.
	 */
	public static void addEntry(String s, int i, Block font) {
		int flag;
		final String message = s;
		if (isNotNull(Drawable)
				&& isNotNull(Drawable.label)
				&& isNonZero(s.equals(Drawable.label) ? 1
						: 0))
			flag = constants[10];
		else if (isPositive(SlotTable.size())
				&& isNonZero(s.equals(((SkillEffItem) SlotTable
						.lastElement()).label) ? 1 : 0))
			flag = constants[10];
		else if (isAtLeast(s.length(), constants[7])) {
			// messages sharing their first 8 characters are merged
			if (isNotNull(Drawable)
					&& isNotNull(Drawable.label)
					&& isLess(TaskBase, constants[9])
					&& isAtLeast(Drawable.label
							.length(), constants[7])
					&& isNonZero(s.substring(constants[3],
							constants[7]).equals(
							Drawable.label.substring(
									constants[3],
									constants[7])) ? 1
							: 0)) {
				// Scanning starts at index 7, inside the shared prefix, and stops at the first
				// differing character. For example, "Picked: apple" with new "Picked: pear" stops
				// at 8, giving "Picked: apple, pear".
				int index = constants[14];
				while (isLess(index, message.length())
						&& isLess(index,
								Drawable.label.length())
						&& !isNotEqual(message.charAt(index),
								Drawable.label.charAt(index)))
					index++;
				String suffix = message.substring(index,
						message.length());
				Drawable.label = new StringBuffer(String
						.valueOf(Drawable.label)).append(
						", ").append(suffix).toString();
				// Merging into the visible text while it slides or holds restarts the hold, so the
				// longer line stays up.
				TaskBase = constants[1];
				count = constants[3];
				flag = constants[10];
			} else {
				String lastLabel;
				// Otherwise the same merge is tried against the newest queued entry, whatever the
				// state.
				if (isPositive(SlotTable.size())
						&& isAtLeast(
								(lastLabel = ((SkillEffItem) SlotTable
										.lastElement()).label)
										.length(),
								constants[7])
						&& isNonZero(s.substring(
								constants[3], constants[7])
								.equals(lastLabel.substring(
										constants[3],
										constants[7])) ? 1
								: 0)) {
					int index = constants[14];
					while (isLess(index, message.length())
							&& isLess(index, lastLabel.length())
							&& !isNotEqual(message.charAt(index),
									lastLabel.charAt(index)))
						index++;
					String suffix = message.substring(index,
							message.length());
					((SkillEffItem) SlotTable.lastElement()).label = new StringBuffer(String.valueOf(lastLabel))
							.append(", ").append(suffix).toString();
					flag = constants[10];
				} else
					flag = constants[3];
			}
		} else
			flag = constants[3];
		if (isZero(flag)) {
			if (isEqual(Hub.value, constants[15]))
				groupName = constants[10];
			// When more than 10 entries are queued, the oldest is dropped, so at most 11 remain
			// after the add.
			if (isGreater(SlotTable.size(),
					constants[6]))
				SlotTable.removeElementAt(constants[3]);
			SlotTable.addElement(new SkillEffItem(s, font,
					i));
		}
	}

	private static void initTable() {
		constants = new int[16];
		constants[0] = 5;
		// Entries 1, 7 and 10 are built from string lengths: 1<<1 is 2, 1<<3 is 8, and the last is
		// 1.
		constants[1] = (" ".length() << " ".length());
		constants[2] = 15;
		constants[3] = 0;
		constants[4] = -6;
		constants[5] = -4;
		constants[6] = 10;
		constants[7] = (" ".length() << "   ".length());
		constants[8] = 20;
		constants[9] = 3;
		constants[10] = (" ".length());
		constants[11] = 160;
		constants[12] = 6;
		constants[13] = 4;
		constants[14] = 7;
		constants[15] = 128;
	}

	private static boolean isEqual(int a, int b) {
		return a == b;
	}

	private static boolean isAtLeast(int a, int b) {
		return a >= b;
	}

	private static boolean isLess(int a, int b) {
		return a < b;
	}

	private static boolean isGreater(int a, int b) {
		return a > b;
	}

	private static boolean isNotNull(Object object) {
		return object != null;
	}

	private static boolean isNonZero(int i) {
		return i != 0;
	}

	private static boolean isZero(int i) {
		return i == 0;
	}

	private static boolean isPositive(int i) {
		return i > 0;
	}

	private static boolean isNotEqual(int a, int b) {
		return a != b;
	}

	public static void clears() {
		SlotTable = null;
		TaskBase = 0;
		groupName = 0;
		count = 0;
		outBuffer = 0;
		offset = 0;
		label = 0;
		Drawable = null;
		// advance and addEntry need cinitclone to run again after this.
		constants = null;
	}

	public static void cinitclone() {
		initTable();
		SlotTable = new FlagTable();
		// Starting in state 5 makes the first advance pull from the queue.
		TaskBase = constants[0];
		groupName = constants[1];
		label = constants[2];
	}

	static {
		Static.regClass(155);
		cinitclone();
	}
}
