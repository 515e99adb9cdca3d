/*
 * Turns device key codes and touches into actions on three TaskBase handles, and paints them over
 * a full-screen tile. setFlags marks a key slot in Device's arrays. Each update then checks
 * taskBase, SlotTable and assetBase in that order, and runs RuleBase on any whose key slot is
 * pressed or that is touched. Key and touch values are read from the static bitMasks table, filled
 * once when the class loads.
 */
package app.net8;

public abstract class FlagHolder {

	/**
	 * Constant table read by every instance method; index 4, for example, is 152 ^ 149 = 13, index
	 * 0 works out to 14 & ~14 = 0, and index 7 is -1.
	 */
	private static int[] bitMasks;
	public TaskBase SlotTable;
	public TaskBase taskBase;
	public TaskBase assetBase;

	static {
		Static.regClass(25);
		// Fills bitMasks at class load, so paint, setFlags and update can read it as soon as any
		// instance exists.
		cinitclone();
	}

	public void paint(final Canvas canvas) {
		// Translating by minus the current offset puts the origin back at 0,0, so the tile covers
		// the whole screen whatever translation earlier drawing left behind.
		canvas.translate(-canvas.getTranslateX(), -canvas.getTranslateY());
		canvas.drawTile(FlagHolder.bitMasks[0], FlagHolder.bitMasks[0], Device.screenWidth, Device.screenHeight);
		ScreenPainter.update(canvas);
		ScreenPainter.paint(canvas, SlotTable, taskBase, assetBase);
	}

	// Each pair of key codes marks the same key slot as down and pressed.
	public void setFlags(final int keyCode) {
		// Codes -1/-38 set slot 2, -39/-2 slot 8, -5/10 slot 5, -6/-21 slot 12, and -7/-22 slot
		// 13; any other code leaves both arrays unchanged.
		switch (keyCode) {
			case -1:
			case -38:
				Device.keyDown[FlagHolder.bitMasks[3]] = FlagHolder.bitMasks[2] != 0;
				Device.keyPressed[FlagHolder.bitMasks[3]] = FlagHolder.bitMasks[2] != 0;
				break;
			case -39:
			case -2:
				Device.keyDown[FlagHolder.bitMasks[1]] = FlagHolder.bitMasks[2] != 0;
				Device.keyPressed[FlagHolder.bitMasks[1]] = FlagHolder.bitMasks[2] != 0;
				break;
			case -5:
			case 10:
				Device.keyDown[FlagHolder.bitMasks[6]] = FlagHolder.bitMasks[2] != 0;
				Device.keyPressed[FlagHolder.bitMasks[6]] = FlagHolder.bitMasks[2] != 0;
				break;
			case -6:
			case -21:
				Device.keyDown[FlagHolder.bitMasks[5]] = FlagHolder.bitMasks[2] != 0;
				Device.keyPressed[FlagHolder.bitMasks[5]] = FlagHolder.bitMasks[2] != 0;
				break;
			case -7:
			case -22:
				Device.keyDown[FlagHolder.bitMasks[4]] = FlagHolder.bitMasks[2] != 0;
				Device.keyPressed[FlagHolder.bitMasks[4]] = FlagHolder.bitMasks[2] != 0;
		}
	}

	public void update() {
		// Slot 5 (press) or a touch on taskBase triggers it; isNotNull short-circuits first, so
		// Touch.isTouched never sees a null handle.
		if (isNotNull(this.taskBase) && (!isZero(Device.keyPressed[FlagHolder.bitMasks[6]] ? 1 : 0) || isNonZero(Touch.isTouched(this.taskBase) ? 1 : 0))) {
			// Clearing the pressed flag consumes the press so the next update won't fire it again;
			// touchedIndex is set to -1 both before and after RuleBase.
			Device.keyPressed[FlagHolder.bitMasks[6]] = (FlagHolder.bitMasks[0] != 0);
			Device.pressPending = FlagHolder.bitMasks[0] != 0;
			Touch.touchedIndex = FlagHolder.bitMasks[7];
			Device.releasePending = (FlagHolder.bitMasks[0] != 0);
			if (isNotNull(this.taskBase)) {
				this.taskBase.RuleBase();
			}
			Touch.touchedIndex = FlagHolder.bitMasks[7];
		}
		// SlotTable answers to slot 12; it runs after taskBase in the same update when both are
		// triggered.
		if (isNotNull(this.SlotTable) && (!isZero(Device.keyPressed[FlagHolder.bitMasks[5]] ? 1 : 0) || isNonZero(Touch.isTouched(this.SlotTable) ? 1 : 0))) {
			Device.keyPressed[FlagHolder.bitMasks[5]] = (FlagHolder.bitMasks[0] != 0);
			Device.pressPending = FlagHolder.bitMasks[0] != 0;
			Touch.touchedIndex = FlagHolder.bitMasks[7];
			Device.releasePending = FlagHolder.bitMasks[0] != 0;
			if (isNotNull(this.SlotTable)) {
				this.SlotTable.RuleBase();
			}
			Touch.touchedIndex = FlagHolder.bitMasks[7];
		}
		// assetBase answers to slot 13 and is checked last.
		if (isNotNull(this.assetBase) && (!isZero(Device.keyPressed[FlagHolder.bitMasks[4]] ? 1 : 0) || isNonZero(Touch.isTouched(this.assetBase) ? 1 : 0))) {
			Device.keyPressed[FlagHolder.bitMasks[4]] = (FlagHolder.bitMasks[0] != 0);
			Device.pressPending = FlagHolder.bitMasks[0] != 0;
			Device.releasePending = FlagHolder.bitMasks[0] != 0;
			Touch.touchedIndex = FlagHolder.bitMasks[7];
			if (isNotNull(this.assetBase)) {
				this.assetBase.RuleBase();
			}
			Touch.touchedIndex = FlagHolder.bitMasks[7];
		}
		// Runs once per update, after all three handles have been checked.
		Device.updateKeys();
		Device.clearKeys();
	}

	public static void cinitclone() {
		initBitMasks();
	}

	// Values: 0, 8, 1, 2, 13, 12, 5, -1
	private static void initBitMasks() {
		(FlagHolder.bitMasks = new int[8])[0] = ((0x9A ^ 0xB7) << (" ".length() << " ".length()) ^ 44 + 134 - 116 + 117) << " ".length()
				& ((0xA ^ 0x5F ^ (0xD ^ 0x24) << " ".length()) << " ".length() ^ -" ".length());
		FlagHolder.bitMasks[1] = " ".length() << "   ".length();
		FlagHolder.bitMasks[2] = " ".length();
		FlagHolder.bitMasks[3] = " ".length() << " ".length();
		FlagHolder.bitMasks[4] = (0x68 ^ 0x7B) << "   ".length() ^ (91 + 90 - 113 + 81);
		FlagHolder.bitMasks[5] = "   ".length() << (" ".length() << " ".length());
		FlagHolder.bitMasks[6] = (0xC1 ^ 0xC4);
		FlagHolder.bitMasks[7] = -" ".length();
	}

	private static boolean isNotNull(final Object object) {
		return object != null;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	/**
	 * After this, any method that reads bitMasks throws NullPointerException until cinitclone
	 * fills it again.
	 */
	public static void clears() {
		FlagHolder.bitMasks = null;
	}
}
