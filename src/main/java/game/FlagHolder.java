/*
 * Turns device key codes and touches into three soft-key actions, and draws the screen with their
 * labels. The static initializer registers the class and builds bitMasks, a small int table that
 * gives the key slots, the flag values and the touch reset value. keyPressed marks a slot in
 * Device.keysDown and Device.keysPressed. On each update, every non-null task whose slot or touch
 * area is pressed has its press consumed and then runs, in the order fire, left, right. The
 * frame's input is then advanced and cleared.
 */
package game;

public abstract class FlagHolder {
	/**
	 * Built by initBitMasks. Entries 0 to 7 hold 0, 8, 1, 2, 13, 12, 5 and -1, used as key slots,
	 * boolean sources and the touch reset id.
	 */
	private static int[] bitMasks;
	public TaskBase leftTask;
	public TaskBase fireTask;
	public TaskBase rightTask;

	static {
		Static.regClass(25);
		cinitclone();
	}

	public void render(GraphicsHelper renderTarget) {
		// Reset the translation to the origin and clip to the whole screen
		renderTarget.translate(-renderTarget.getTranslateX(), -renderTarget.getTranslateY());
		// bitMasks[0] is 0, so the clip starts at the top-left corner and covers the full screen.
		renderTarget.setClip(bitMasks[0], bitMasks[0], Device.screenWidth, Device.screenHeight);
		Painter.paintScreen(renderTarget);
		Painter.paintCommands(renderTarget, leftTask, fireTask, rightTask);
	}

	public void keyPressed(int keyCode) {
		// Several key codes per slot cover the different device key layouts
		switch (keyCode) {
			case -39:
			case -2:
				// bitMasks[2] is 1, so both flags become true. This pair maps to slot 8, the next
				// pairs to slots 2, 13 (right), 12 (left) and 5 (fire).
				Device.keysDown[bitMasks[1]] = bitMasks[2] != 0;
				Device.keysPressed[bitMasks[1]] = bitMasks[2] != 0;
				return;
			case -38:
			case -1:
				Device.keysDown[bitMasks[3]] = bitMasks[2] != 0;
				Device.keysPressed[bitMasks[3]] = bitMasks[2] != 0;
				return;
			case -22:
			case -7:
				Device.keysDown[bitMasks[4]] = bitMasks[2] != 0;
				Device.keysPressed[bitMasks[4]] = bitMasks[2] != 0;
				return;
			case -21:
			case -6:
				Device.keysDown[bitMasks[5]] = bitMasks[2] != 0;
				Device.keysPressed[bitMasks[5]] = bitMasks[2] != 0;
				return;
			case -5:
			case 10:
				Device.keysDown[bitMasks[6]] = bitMasks[2] != 0;
				Device.keysPressed[bitMasks[6]] = bitMasks[2] != 0;
				return;
			default:
				return;
		}
	}

	public void update() {
		if (isSet(fireTask)
				&& (!isZero(Device.keysPressed[bitMasks[6]] ? 1 : 0)
				|| isNonZero(TouchInput.isPressed(fireTask) ? 1 : 0))) {
			// The press is cleared before go() so the task sees no leftover key or touch.
			// pressedId is reset again afterwards in case the task changed it.
			Device.keysPressed[bitMasks[6]] = bitMasks[0] != 0;
			Device.anyKeyPressed = bitMasks[0] != 0;
			TouchInput.pressedId = bitMasks[7];
			Device.anyKeyRepeated = bitMasks[0] != 0;
			if (isSet(fireTask)) {
				fireTask.go();
			}
			TouchInput.pressedId = bitMasks[7];
		}
		if (isSet(leftTask)
				&& (!isZero(Device.keysPressed[bitMasks[5]] ? 1 : 0)
				|| isNonZero(TouchInput.isPressed(leftTask) ? 1 : 0))) {
			Device.keysPressed[bitMasks[5]] = bitMasks[0] != 0;
			Device.anyKeyPressed = bitMasks[0] != 0;
			TouchInput.pressedId = bitMasks[7];
			Device.anyKeyRepeated = bitMasks[0] != 0;
			if (isSet(leftTask)) {
				leftTask.go();
			}
			TouchInput.pressedId = bitMasks[7];
		}
		if (isSet(rightTask)
				&& (!isZero(Device.keysPressed[bitMasks[4]] ? 1 : 0)
				|| isNonZero(TouchInput.isPressed(rightTask) ? 1 : 0))) {
			Device.keysPressed[bitMasks[4]] = bitMasks[0] != 0;
			Device.anyKeyPressed = bitMasks[0] != 0;
			Device.anyKeyRepeated = bitMasks[0] != 0;
			TouchInput.pressedId = bitMasks[7];
			if (isSet(rightTask)) {
				rightTask.go();
			}
			TouchInput.pressedId = bitMasks[7];
		}
		Device.updateInput();
		Device.clearKeyPresses();
	}

	public static void cinitclone() {
		initBitMasks();
	}

	private static void initBitMasks() {
		// 0x4E ^ 0x46 is 8, one entry for each index from 0 to 7.
		bitMasks = new int[0x4E ^ 0x46];
		bitMasks[0] = 0;
		bitMasks[1] = 1 << 3;
		bitMasks[2] = 1;
		bitMasks[3] = 1 << 1;
		bitMasks[4] = 13;
		bitMasks[5] = 3 << 2;
		bitMasks[6] = 5;
		bitMasks[7] = -1;
	}

	private static boolean isSet(Object object) {
		return object != null;
	}

	private static boolean isNonZero(int a) {
		return a != 0;
	}

	private static boolean isZero(int a) {
		return a == 0;
	}

	public static void clears(){
		// After this, cinitclone must run again before render, keyPressed or update index the
		// table.
		bitMasks = null;
	}
}
