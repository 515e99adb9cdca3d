/*
 * Models an on-screen button with a label or image, a position and size, and a command number with
 * an optional payload. Each frame, finish hit-tests the pointer through isDone, which sets the
 * pressed flag. On a completed tap, process sends the command to the listener or to the
 * application context. update draws the button, choosing the pressed image from that flag. The
 * class also holds a static Base64 decoder.
 */
package render;

import javax.microedition.lcdui.Image;

public class LoadRequest {
	public int								TaskBase;
	public String							SnowScene;
	public int								offset	= 0, outBuffer = 0;
	public int								groupName;
	public int								kind;

	/**
	 * Pressed state, recomputed on every isDone call and read by update to pick the pressed image.
	 */
	private boolean							AutoMissionTask2;
	public FrameListener							SlotTable;
	/**
	 * Payload passed along with TaskBase when the command is sent; null unless a constructor sets
	 * it.
	 */
	public Object							AutoTask;
	public String[] Drawable;
	public Image	image;

	public LoadRequest(String text, FrameListener SlotTable, int TaskBase, int x, int y) {
		// Size comes from the shared button metrics; isDone widens the touch area by 3 pixels on
		// each side.
		this.groupName = UiMetrics.buttonWidth;
		this.kind = UiMetrics.buttonHeight;
		this.AutoMissionTask2 = false;
		this.SnowScene = text;
		this.TaskBase = TaskBase;
		this.SlotTable = SlotTable;
		this.AutoTask = null;
		this.offset = x;
		this.outBuffer = y;
		this.groupName = UiMetrics.buttonWidth;
		this.kind = UiMetrics.buttonHeight;
	}

	public LoadRequest(String text, FrameListener SlotTable, int TaskBase, Object Obj2) {
		this.groupName = UiMetrics.buttonWidth;
		this.kind = UiMetrics.buttonHeight;
		this.AutoMissionTask2 = false;
		this.SnowScene = text;
		this.TaskBase = TaskBase;
		this.SlotTable = SlotTable;
		this.AutoTask = Obj2;
	}
	
	public LoadRequest(String text, int TaskBase, Object Obj2) {
		this.groupName = UiMetrics.buttonWidth;
		this.kind = UiMetrics.buttonHeight;
		this.AutoMissionTask2 = false;
		this.SnowScene = text;
		this.TaskBase = TaskBase;
		this.AutoTask = Obj2;
	}

	/**
	 * Leaves offset and outBuffer at 0, so finish ignores this button until a position is
	 * assigned.
	 */
	public LoadRequest(String text, int TaskBase) {
		this.groupName = UiMetrics.buttonWidth;
		this.kind = UiMetrics.buttonHeight;
		this.AutoMissionTask2 = false;
		this.SnowScene = text;
		this.TaskBase = TaskBase;
	}

	public LoadRequest(String text, int x, int y) {
		this.groupName = UiMetrics.buttonWidth;
		this.kind = UiMetrics.buttonHeight;
		this.AutoMissionTask2 = false;
		this.SnowScene = text;
		this.TaskBase = 0;
		offset = x;
		outBuffer = y;
	}

	public final void process() {
		// A command of 0 or below does nothing; a set listener takes precedence over the
		// application context.
		if (this.TaskBase > 0) {
			if (this.SlotTable != null) {
			    SlotTable.update(this.TaskBase, this.AutoTask);
			    return;
			}
			else {
				AppContext.getInstance().handleCommand(this.TaskBase, this.AutoTask);
			}
		}
	}

	public final void update(AutoUpgradeMission oAutoUpgradeMission) {
		if (this.image != null) {
			// centre the image on the button position
			oAutoUpgradeMission.draw(this.image, offset + AutoUpgradeMission.getImageWidth(this.image) / 2,
					outBuffer + AutoUpgradeMission.getImageHeight(this.image) / 2, 3);
			return;
		}

		if (this.SnowScene != "") {
			if (!this.AutoMissionTask2) {
				oAutoUpgradeMission.draw(AppContext.buttonImage, offset, outBuffer, 0);
			}
			else oAutoUpgradeMission.draw(AppContext.buttonPressedImage, offset, outBuffer, 0);
			
		}
		GameFont.main.drawString(oAutoUpgradeMission, this.SnowScene, offset + 36, outBuffer + 6, 2);
	}

	/**
	 * Hit-tests the pointer against the button area (with a small margin) and updates the pressed state.
	 */
	public final boolean isDone() {
		// Cleared first, so the pressed look drops once the pointer leaves or lifts. Example: at
		// offset 10 with width w, the hit area spans x from 7 to 13+w.
		AutoMissionTask2 = false;
		if (TouchInput.isDone(this.offset - 3, this.outBuffer - 3, this.groupName + 6, this.kind + 6)) {
			if (TouchInput.pointerHeld) {
				AutoMissionTask2 = true;
			}
			if (TouchInput.pointerReleased && TouchInput.pointerTapped) {
				return true;
			}
		}
		return false;
	}

	public final void finish() {
		// Both coordinates must be positive, so a button with x or y at 0 never reacts.
		if (this.offset > 0 && this.outBuffer > 0) {
			if (isDone()) {
				process();
				TouchInput.pointerHeld = false;
				this.AutoMissionTask2 = false;
			}
		}
	}

	public LoadRequest() {}

	/**
	 * Decodes a Base64 string.
	 */
	public static byte[] toBytes(String text) {

		// Counts the trailing '=' padding; an empty string throws here because charAt gets index
		// -1.
		int npad = 0;
		for (int i = text.length() - 1; text.charAt(i) == '='; i--, npad++)
			;

		// Every 4 characters give 3 bytes, less one per pad. Example: QQ== has npad 2, so 4*3/4-2
		// = 1 byte.
		byte[] bytes = new byte[(text.length() * 3) / 4 - npad];

		int index = 0;
		for (int i = 0; i < text.length(); i += 4) {
			// Packs four 6-bit values into 24 bits, so the length must be a multiple of 4. For
			// QQ== this is 16<<18 = 4194304, whose top byte 64 is the only one kept.
			int combinedValues = (toIndex(text.charAt(i)) << 18) + (toIndex(text.charAt(i + 1)) << 12) + (toIndex(text.charAt(i + 2)) << 6) + toIndex(text.charAt(i + 3));

			for (int j = 0; j < 3 && index + j < bytes.length; j++) {
				int sh = 8 * (2 - j);
				bytes[index + j] = (byte) (combinedValues >> (sh));
			}
			index += 3;
		}

		return bytes;
	}

	protected static int toIndex(char c) {

		if (c >= 'A' && c <= 'Z') {
			return c - 'A';
		}
		else if (c >= 'a' && c <= 'z') {
			return 26 + c - 'a';
		}
		else if (c >= '0' && c <= '9') {
			return 52 + c - '0';
		}
		else if (c == '+') {
			return 62;
		}
		else if (c == '/') {
			return 63;
		}
		else if (c == '=') {
			// Padding counts as zero, so it adds no bits to the packed value.
			return 0;
		}
		else {
			return -1;
		}
	}

	private static int[] constants12;

	static {
		// Runs once at class load; cinitclone can rebuild the table after clears drops it.
		Static.regClass(90);
		cinitclone();
	}

	public static void cinitclone() {
		fillConstants();
	}

	private static void fillConstants() {
		constants12 = new int[23];
		constants12[0] = 0;
		constants12[1] = 2;
		constants12[2] = 3;
		constants12[3] = 36;
		constants12[4] = 6;
		constants12[5] = 1;
		constants12[6] = 61;
		constants12[7] = 8;
		constants12[8] = 18;
		constants12[9] = 12;
		constants12[10] = 65;
		constants12[11] = 90;
		constants12[12] = 97;
		constants12[13] = 122;
		constants12[14] = 26;
		constants12[15] = 48;
		constants12[16] = 57;
		constants12[17] = 52;
		constants12[18] = 43;
		constants12[19] = 62;
		constants12[20] = 47;
		constants12[21] = 63;
		constants12[22] = -1;
	}

	public static void clears() {
		constants12 = null;
	}
}
