/*
 * Maps three soft key actions (left, centre, right) to key presses and pointer taps on the bottom
 * strip, sending them to a popup menu or dialog when one is up. init makes this the current
 * screen, update polls input each frame through checkCollision, and render draws the background,
 * bar, an optional rate line and the soft key labels. Layout statics are set at class load, can be
 * zeroed by clears and have their strip height changed by onExit.
 */
package game;

import javax.microedition.lcdui.Canvas;

public class MainScreen {
	/**
	 * Left, centre and right soft key actions, in that order, as passed to SoftKeys.draw.
	 */
	public LoadRequest screen;
	public LoadRequest pauseState;
	public LoadRequest baseTable;
	public static int frameCount;
	// Width of one soft key area at the bottom of the display.
	public static int startTime;
	// Height of the soft key strip.
	public static int frameArrayX;
	// Soft key under the pointer: -1 none, 0 left, 1 centre, 2 right.
	public static int cloudCount;

	/**
	 * Key state is cleared before the switch so a press held on the old screen cannot fire here,
	 * and the old screen is destroyed before being replaced.
	 */
	public void init() {
		Engine.prepareScreen();
		Engine.clearKeys();
		if (Engine.currentScreen != null) {
			Engine.currentScreen.onDestroy();
		}
		Engine.currentScreen = this;
		((Canvas) ExecutionContext.canvas).setFullScreenMode(true);
	}

	/**
	 * Replaces the strip height of 22 set at load with 26 or 24.
	 */
	public static void onExit() {
		if (Engine.highResolution) {
			frameArrayX = 26;
		} else {
			frameArrayX = 24;
		}
	}

	public void onShow() {
	}

	public void onEvent(int events) {
	}

	public void update() {
		// Hit tests use the current screen's actions but execute this instance's. Clearing the key
		// flag and pointerReleased lets one press fire only once, and cloudCount -1 drops the
		// highlight.
		if (Engine.keys[5] || checkCollision(Engine.currentScreen.pauseState)) {
			Engine.keys[5] = false;
			cloudCount = -1;
			Engine.pointerReleased = false;
			if (pauseState != null) {
				pauseState.execute();
			}
		}
		if (Engine.keys[12] || checkCollision(Engine.currentScreen.screen)) {
			Engine.keys[12] = false;
			cloudCount = -1;
			Engine.pointerReleased = false;
			// While the popup is open its actions take the place of this screen's.
			if (PopupMenu.getInstance().visible) {
				if (PopupMenu.getInstance().left != null) {
					PopupMenu.getInstance().left.execute();
				}
			} else {
				if (screen != null) {
					screen.execute();
				}
			}
		}
		if (Engine.keys[13] || checkCollision(Engine.currentScreen.baseTable)) {
			Engine.keys[13] = false;
			cloudCount = -1;
			Engine.pointerReleased = false;
			if (PopupMenu.getInstance().visible) {
				if (PopupMenu.getInstance().right != null) {
					PopupMenu.getInstance().right.execute();
				}
			} else {
				if (baseTable != null) {
					baseTable.execute();
				}
			}
		}
	}

	/**
	 * Tests in order: a live, visible object does its own check, then dialog buttons, then this
	 * screen's keys. Hovering sets cloudCount, but true needs both pointerDown and
	 * pointerReleased. With width 240 and key width 70, the centre area starts at (240-70)>>1 =
	 * 85, the right at 170, and each area reaches 5 pixels past the strip above and below.
	 */
	public static boolean checkCollision(LoadRequest obj) {
		if (null == obj) {
			return false;
		} else if (obj.alive != 0 && obj.visible != 0) {
			return obj.check();
		} else if (null != Engine.dialog) {
			if (null != Engine.dialog.center
					&& Engine.isPointerIn(Engine.width - startTime >> 1, Engine.height - frameArrayX - 5, startTime, frameArrayX + 10)) {
				cloudCount = 1;
				if (obj == Engine.dialog.center && Engine.pointerDown && Engine.pointerReleased) {
					return true;
				}
			}
			if (null != Engine.dialog.left
					&& Engine.isPointerIn(0, Engine.height - frameArrayX - 5, startTime, frameArrayX + 10)) {
				cloudCount = 0;
				if (obj == Engine.dialog.left && Engine.pointerDown && Engine.pointerReleased) {
					return true;
				}
			}
			if (null != Engine.dialog.right
					&& Engine.isPointerIn(Engine.width - startTime, Engine.height - frameArrayX - 5, startTime, frameArrayX + 10)) {
				cloudCount = 2;
				// The right area also fires the popup's right action.
				if ((obj == Engine.dialog.right || obj == PopupMenu.getInstance().right)
						&& Engine.pointerDown && Engine.pointerReleased) {
					return true;
				}
			}
		} else {
			if (obj == Engine.currentScreen.screen
					&& Engine.isPointerIn(0, Engine.height - frameArrayX - 5, startTime, frameArrayX + 10)) {
				cloudCount = 0;
				if (Engine.pointerDown && Engine.pointerReleased) {
					return true;
				}
			}
			if (obj == Engine.currentScreen.baseTable
					&& Engine.isPointerIn(Engine.width - startTime, Engine.height - frameArrayX - 5, startTime, frameArrayX + 10)) {
				cloudCount = 2;
				if (Engine.pointerDown && Engine.pointerReleased) {
					return true;
				}
			}
			// While a MessageBox is shown, the centre area fires for any action passed in.
			if ((obj == Engine.currentScreen.pauseState || MessageBox.shown != null)
					&& Engine.isPointerIn(Engine.width - startTime >> 1, Engine.height - frameArrayX - 5, startTime, frameArrayX + 10)) {
				cloudCount = 1;
				if (Engine.pointerDown && Engine.pointerReleased) {
					return true;
				}
			}
		}
		return false;
	}

	public void render(Painter painter) {
		painter.drawTile(-painter.width(), -painter.height());
		painter.fillRect(0, 0, Engine.width, Engine.height + 1);
		SoftKeys.drawBar(painter);
		if (Engine.currentScreen instanceof PlayScreen && null != Session.active) {
			// Items gained and seconds elapsed since the session began. The long math gives the
			// hourly rate, for example 50 in 600 s gives 300/h, and 0 while no full second has
			// passed.
			int i = TaskBase.getFrame().total - Session.active.startTotal;
			int j = (int) ((System.currentTimeMillis() - Session.active.startMillis) / 1000L);
			Fonts.body.drawString(painter, new StringBuffer(String.valueOf(j > 0 ? (long) i * 3600 / j : 0L)).append("/h")
					.append(" ,").append(i).append("/").append(TimeFormat.format(j))
					.toString(), 5, 195, 0, Fonts.color);
		}
		// Only one label set is drawn: message box, then popup, then this screen's own.
		if (null != MessageBox.shown) {
			SoftKeys.draw(painter, null, MessageBox.shown.okButton, null);
		} else if (PopupMenu.getInstance().visible) {
			SoftKeys.draw(painter, PopupMenu.getInstance().left, PopupMenu.getInstance().center, PopupMenu.getInstance().right);
		} else if (null == Engine.dialog && !Engine.transition.running) {
			SoftKeys.draw(painter, screen, pauseState, baseTable);
		}
	}

	public void onDestroy() {
	}

	public static void clears() {
		frameCount = 0;
		startTime = 0;
		frameArrayX = 0;
		cloudCount = 0;
	}

	static {
		Static.regClass(22);
		cinitclone();
	}

	public static void cinitclone() {
		initStatics();
	}

	private static void initStatics() {
		frameCount = Fonts.header.getHeight() + 8;
		// Soft key width grows with the display scale.
		startTime = 70 * Painter.scale;
		frameArrayX = 22;
		cloudCount = -1;
	}
}
