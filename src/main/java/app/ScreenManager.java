/*
 * Base screen for a canvas UI that owns three soft-key commands, makes itself Engine.current when
 * entered, maps key presses or pointer taps on the bottom soft-key bar to command execution, and
 * paints the background, a session rate line and the soft keys. The static fields count, value,
 * state and start hold layout shared by every screen: value is the soft-key width, state its
 * height, and start the index of the key under the pointer. canDraw checks, in order, a command's
 * own area, an open Engine.dialog's keys, and then the current screen's keys; Popup and Message
 * override which commands are run and drawn.
 */
package app;

import javax.microedition.lcdui.Canvas;

public class ScreenManager {

	/**
	 * Commands run and drawn for the left, middle and right soft keys when no popup, message or
	 * dialog supplies its own.
	 */
	public LoadRequest leftCommand, middleCommand, rightCommand;
	public static int count;
	public static int value;
	public static int state;
	/**
	 * Set to 0, 1 or 2 by canDraw for the left, middle or right key under the pointer, and back to
	 * -1 after a key is handled.
	 */
	public static int start;

	/**
	 * Filled by initConstants and read by index everywhere in this class.
	 */
	private static int[] constants;

	static {
		Static.regClass(22);
		// initConstants must run before init, because init reads the table.
		cinitclone();
	}

	public static void cinitclone() {
		initConstants();
		init();
	}

	private static void init() {
		count = Fonts.title.getHeight() + constants[0];
		// With a scale of 2 the soft-key width is 70 * 2 = 140.
		value = constants[1] * Painter.scale;
		state = constants[2];
		start = constants[3];
	}

	/**
	 * Pauses the previous screen before replacing it and clears input so a held key or pointer
	 * does not carry over; constants[4] is 1, so full-screen mode is switched on.
	 */
	public void enterFullScreen() {
		Engine.resetPointer();
		Engine.clearKeys();

		if (isNotNull(Engine.current))
			Engine.current.onPause();

		Engine.current = this;

		((Canvas) Main.canvas).setFullScreenMode(constants[4] != 0);
	}

	public void onPause() {
	}

	/**
	 * Soft-key height is 26 on touch screens and 24 otherwise.
	 */
	public static void checkState() {
		if (isTrue(Engine.touchScreen ? 1 : 0))
			state = constants[5];
		else
			state = constants[6];
	}

	public void onFrame(int index) {
	}

	public void onShow() {
	}

	public void update() {

		// Runs on key slot 5 or a completed tap on the middle key; clearing the key flag and
		// pointerReleased keeps one press from firing again on the next frame.
		if (!isZero(Engine.keys[constants[7]] ? 1 : 0)
				|| isTrue(canDraw(Engine.current.middleCommand) ? 1 : 0)) {
			Engine.keys[constants[7]] = constants[8] != 0;
			start = constants[3];
			Engine.pointerReleased = constants[8] != 0;
			if (isNotNull(middleCommand))
				middleCommand.execute();
		}

		if (!isZero(Engine.keys[constants[9]] ? 1 : 0)
				|| isTrue(canDraw(Engine.current.leftCommand) ? 1 : 0)) {
			Engine.keys[constants[9]] = constants[8] != 0;
			start = constants[3];
			Engine.pointerReleased = constants[8] != 0;
			// A visible popup takes over the key, so the screen's own left command does not run.
			if (isTrue(Popup.getInstance().visible ? 1 : 0)) {
				if (isNotNull(Popup.getInstance().leftCommand))
					Popup.getInstance().leftCommand.execute();
			} else if (isNotNull(leftCommand))
				leftCommand.execute();
		}

		if (!isZero(Engine.keys[constants[10]] ? 1 : 0)
				|| isTrue(canDraw(Engine.current.rightCommand) ? 1 : 0)) {
			Engine.keys[constants[10]] = constants[8] != 0;
			start = constants[3];
			Engine.pointerReleased = constants[8] != 0;
			if (isTrue(Popup.getInstance().visible ? 1 : 0)) {
				if (isNotNull(Popup.getInstance().rightCommand)) {
					Popup.getInstance().rightCommand.execute();
					return;
				}
			} else if (isNotNull(rightCommand))
				rightCommand.execute();
		}
	}

	/**
	 * Checks whether the given command was tapped, either in its own area
	 * or in one of the soft key areas along the bottom edge.
	 **/
	public static boolean canDraw(LoadRequest command) {

		// A null command is never pressed, because constants[8] is 0.
		if (isNull(command))
			return constants[8] != 0;

		// A command with a nonzero width and height has its own hit area, which replaces the
		// soft-key bar test.
		if (isTrue(command.width) && isTrue(command.height))
			return command.isPressed();

		if (isNotNull(Engine.dialog)) {
			// Each key area sits 5 pixels above the bar's top and is state + 10 tall; with width
			// 240 and value 140 the middle key starts at (240 - 140) >> 1 = 50.
			if (isNotNull(Engine.dialog.centerCommand)
					&& isTrue(Engine.pointerIn((Engine.width - value) >> constants[4],
							Engine.height - state - constants[7], value, state + constants[11]) ? 1 : 0)) {
				start = constants[4];
				if (isSame(command, Engine.dialog.centerCommand)
						&& isTrue(Engine.pointerPressed ? 1 : 0)
						&& isTrue(Engine.pointerReleased ? 1 : 0))
					return constants[4] != 0;
			}
			if (isNotNull(Engine.dialog.leftCommand)
					&& isTrue(Engine.pointerIn(constants[8],
							Engine.height - state - constants[7], value, state + constants[11]) ? 1 : 0)) {
				start = constants[8];
				if (isSame(command, Engine.dialog.leftCommand)
						&& isTrue(Engine.pointerPressed ? 1 : 0)
						&& isTrue(Engine.pointerReleased ? 1 : 0))
					return constants[4] != 0;
			}
			if (isNotNull(Engine.dialog.rightCommand)
					&& isTrue(Engine.pointerIn(Engine.width - value,
							Engine.height - state - constants[7], value, state + constants[11]) ? 1 : 0)) {
				start = constants[12];
				// The right area also accepts the popup's right command, so it can close a popup
				// shown over a dialog.
				if ((!isDifferent(command, Engine.dialog.rightCommand)
						|| isSame(command, Popup.getInstance().rightCommand))
						&& isTrue(Engine.pointerPressed ? 1 : 0)
						&& isTrue(Engine.pointerReleased ? 1 : 0))
					return constants[4] != 0;
			}
		} else {
			if (isSame(command, Engine.current.leftCommand)
					&& isTrue(Engine.pointerIn(constants[8],
							Engine.height - state - constants[7], value, state + constants[11]) ? 1 : 0)) {
				start = constants[8];
				if (isTrue(Engine.pointerPressed ? 1 : 0)
						&& isTrue(Engine.pointerReleased ? 1 : 0))
					return constants[4] != 0;
			}
			if (isSame(command, Engine.current.rightCommand)
					&& isTrue(Engine.pointerIn(Engine.width - value,
							Engine.height - state - constants[7], value, state + constants[11]) ? 1 : 0)) {
				start = constants[12];
				if (isTrue(Engine.pointerPressed ? 1 : 0)
						&& isTrue(Engine.pointerReleased ? 1 : 0))
					return constants[4] != 0;
			}
			// While a Message is shown, any command tapped in the middle area counts as pressed.
			if ((!isDifferent(command, Engine.current.middleCommand)
					|| isNotNull(Message.current))
					&& isTrue(Engine.pointerIn((Engine.width - value) >> constants[4],
							Engine.height - state - constants[7], value, state + constants[11]) ? 1 : 0)) {
				start = constants[4];
				if (isTrue(Engine.pointerPressed ? 1 : 0)
						&& isTrue(Engine.pointerReleased ? 1 : 0))
					return constants[4] != 0;
			}
		}
		// Returns false when no area matched or the tap has not been both pressed and released.
		return constants[8] != 0;
	}

	public void paint(Painter g) {

		// Undoes any translation and clips to the whole screen plus one row before drawing.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(constants[8], constants[8], Engine.width, Engine.height + constants[4]);
		Ui.drawBackground(g);

		if (isTrue((Engine.current instanceof GameScreen) ? 1 : 0)
				&& isNotNull(Session.current)) {
			// gain of the current session and its rate per hour
			int cachedFail = Stats.current().total - Session.current.startTotal;
			int loadTime = (int) ((System.currentTimeMillis() - Session.current.startTime) / 1000L);
			// Divides before multiplying, so a gain of 100 over 40 seconds gives 100 / 40 * 3600 =
			// 7200; zero elapsed seconds gives 0 and avoids dividing by zero.
			int perHour = loadTime > 0 ? cachedFail / loadTime * constants[13] : 0;
			Fonts.normal.drawString(g, perHour + "/h" + " ," + cachedFail + "/" + TimeFormat.format(loadTime),
					constants[7], constants[14], constants[8], Fonts.textColor);
		}

		// Message outranks the popup, which outranks the screen's own keys; those are hidden while
		// a dialog or active input box is shown.
		if (isNotNull(Message.current)) {
			Ui.drawSoftKeys(g, null, Message.current.command, null);
		} else if (isTrue(Popup.getInstance().visible ? 1 : 0))
			Ui.drawSoftKeys(g, Popup.getInstance().leftCommand, Popup.getInstance().middleCommand,
					Popup.getInstance().rightCommand);
		else if (isNull(Engine.dialog) && isZero(Engine.inputBox.active ? 1 : 0))
			Ui.drawSoftKeys(g, leftCommand, middleCommand, rightCommand);
	}

	private static void initConstants() {
		constants = new int[15];
		constants[0] = 8;
		constants[1] = 70;
		constants[2] = 22;
		constants[3] = -1;
		constants[4] = 1;
		constants[5] = 26;
		constants[6] = 24;
		constants[7] = 5;
		constants[8] = 0;
		constants[9] = 12;
		constants[10] = 13;
		constants[11] = 10;
		constants[12] = 2;
		constants[13] = 3600;
		constants[14] = 195;
	}

	/**
	 * Reference and int-as-boolean comparisons used in place of the plain operators above.
	 */
	private static boolean isDifferent(Object a, Object b) {
		return a != b;
	}

	private static boolean isNotNull(Object a) {
		return a != null;
	}

	private static boolean isSame(Object a, Object b) {
		return a == b;
	}

	private static boolean isNull(Object a) {
		return a == null;
	}

	private static boolean isTrue(final int a) {
		return a != 0;
	}

	private static boolean isZero(final int a) {
		return a == 0;
	}

	/**
	 * Zeroes the shared layout and drops the table; cinitclone must run again before any method
	 * that reads constants.
	 */
	public static void clears() {
		count = 0;
		value = 0;
		state = 0;
		start = 0;
		constants = null;
	}
}
