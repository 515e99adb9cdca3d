/*
 * Runs the base screen's command bar. setup installs the instance as TableDecoder.cursor. process
 * polls the key flags and, through checkLoad, pointer hits, then fires the matching command.
 * render paints the bar. Its numbers come mainly from the constants27 table, which initConstants
 * fills before initStatics derives the button size and pointer index from it. clears empties both,
 * so cinitclone must run again before other methods are used.
 */
package app.codec;

import javax.microedition.lcdui.Canvas;

/**
 * Base screen: becomes the current screen on setup, reacts to the three
 * command keys and to pointer hits on the command bar, and paints that bar.
 */
public class Launcher {
	/**
	 * Value table read throughout the class; initConstants builds it and clears sets it back to
	 * null.
	 */
	private static int[] constants27;

	/** Left command */
	public LoadRequest pendingLoad;

	/** Middle command */
	public LoadRequest lineCount;

	/** Right command */
	public LoadRequest secondLoad;

	/**
	 * Set at class init to the shared counter's count plus 8.
	 */
	public static int frameCount;

	/** Width of a command button */
	public static int startTime;

	/** Height of a command button */
	public static int offset;

	/** Command button under the pointer: 0 left, 1 middle, 2 right, -1 none */
	public static int limit;

	static {
		Static.regClass(22);
		cinitclone();
	}

	/**
	 * initConstants must run first because initStatics reads the table it builds.
	 */
	public static void cinitclone() {
		initConstants();
		initStatics();
	}

	private static void initStatics() {
		frameCount = TaskBase.counter.getCount() + constants27[0];
		// 70 times the painter scale, so the buttons widen as the scale grows.
		startTime = constants27[1] * Painter.scale;
		offset = constants27[2];
		// Starts at -1, meaning no button is under the pointer.
		limit = constants27[3];
	}

	/** Makes this screen the current one, tearing down the previous screen. */
	public void setup() {
		TableDecoder.reset();
		TableDecoder.flush();
		// Any previous screen is torn down before this one replaces it as cursor, and full-screen
		// mode is then switched on because the flag value is 1.
		if (notNull(TableDecoder.cursor)) {
			TableDecoder.cursor.teardown();
		}
		TableDecoder.cursor = this;
		((Canvas) DisplayHost.canvas).setFullScreenMode(constants27[4] != 0);
	}

	/**
	 * Empty hooks that a subclass can override.
	 */
	public void teardown() {
	}

	/** Button height is 26 while paused, otherwise 24. */
	public static void tick() {
		if (isNonZero(TableDecoder.pausedFlag ? 1 : 0)) {
			offset = constants27[5];
			"".length();
			if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
				return;
			}
		} else {
			offset = constants27[6];
		}
	}

	public void onEvent(int value) {
	}

	public void onUpdate() {
	}

	/** Fires the middle, left and right commands on key press or pointer hit. */
	public void process() {
		// The middle command is handled first. It fires when its key flag is set or checkLoad
		// reports a pointer hit for the current screen's middle command; the update then goes to
		// this instance's own command.
		if (!isZero(TableDecoder.stateFlag[constants27[7]] ? 1 : 0) || isNonZero(checkLoad(TableDecoder.cursor.lineCount) ? 1 : 0)) {
			// Clearing the key flag, the pointer index and readyFlag makes one press count once.
			// With readyFlag now false, later pointer tests in the same call fail, so at most one
			// pointer hit fires per call, while key flags still can.
			TableDecoder.stateFlag[constants27[7]] = constants27[8] != 0;
			limit = constants27[3];
			TableDecoder.readyFlag = constants27[8] != 0;
			if (notNull(lineCount)) {
				lineCount.update();
			}
		}

		if (!isZero(TableDecoder.stateFlag[constants27[9]] ? 1 : 0) || isNonZero(checkLoad(TableDecoder.cursor.pendingLoad) ? 1 : 0)) {
			TableDecoder.stateFlag[constants27[9]] = constants27[8] != 0;
			limit = constants27[3];
			TableDecoder.readyFlag = constants27[8] != 0;
			// While the menu is visible, the left key drives the menu's left command instead of
			// this screen's.
			if (isNonZero(Menu.get().visible ? 1 : 0)) {
				if (notNull(Menu.get().leftCommand)) {
					Menu.get().leftCommand.update();
					"".length();
					if ((0x71 ^ 0x74) <= 0) {
						return;
					}
				}
			} else if (notNull(pendingLoad)) {
				pendingLoad.update();
			}
		}

		if (!isZero(TableDecoder.stateFlag[constants27[10]] ? 1 : 0) || isNonZero(checkLoad(TableDecoder.cursor.secondLoad) ? 1 : 0)) {
			TableDecoder.stateFlag[constants27[10]] = constants27[8] != 0;
			limit = constants27[3];
			TableDecoder.readyFlag = constants27[8] != 0;
			// The right key is routed the same way: the menu's right command while the menu is
			// visible.
			if (isNonZero(Menu.get().visible ? 1 : 0)) {
				if (notNull(Menu.get().rightCommand)) {
					Menu.get().rightCommand.update();
					return;
				}
			} else if (notNull(secondLoad)) {
				secondLoad.update();
			}
		}
	}

	/** Returns whether the given command was activated, either directly or by a pointer hit on its button. */
	public static boolean checkLoad(LoadRequest request) {
		// A null request yields false, since constants27[8] is 0.
		if (isNull(request)) {
			return constants27[8] != 0;
		}

		// A request that is both pending and ready decides by isDone alone, with no pointer test.
		if (isNonZero(request.pending) && isNonZero(request.ready)) {
			return request.isDone();
		}

		if (notNull(TableDecoder.overlay)) {
			// Center button rectangle: x is (screenWidth - width) >> 1, y is screenHeight - height
			// - 5, and the size is width by height + 10. For example, a 240x320 screen with width
			// 70 and height 24 gives x 85, y 291.
			if (notNull(TableDecoder.overlay.centerCommand) && isNonZero(TableDecoder.hitTest(TableDecoder.screenWidth - startTime >> constants27[4],
					TableDecoder.screenHeight - offset - constants27[7], startTime, offset + constants27[11]) ? 1 : 0)) {
				// The hit sets limit even when the request does not match or no tap is active.
				// Only a matching request with touchFlag and readyFlag both set returns true.
				limit = constants27[4];
				if (isSame(request, TableDecoder.overlay.centerCommand) && isNonZero(TableDecoder.touchFlag ? 1 : 0)
						&& isNonZero(TableDecoder.readyFlag ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}

			if (notNull(TableDecoder.overlay.leftCommand) && isNonZero(TableDecoder.hitTest(constants27[8],
					TableDecoder.screenHeight - offset - constants27[7], startTime, offset + constants27[11]) ? 1 : 0)) {
				limit = constants27[8];
				if (isSame(request, TableDecoder.overlay.leftCommand) && isNonZero(TableDecoder.touchFlag ? 1 : 0)
						&& isNonZero(TableDecoder.readyFlag ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}

			if (notNull(TableDecoder.overlay.rightCommand) && isNonZero(TableDecoder.hitTest(TableDecoder.screenWidth - startTime,
					TableDecoder.screenHeight - offset - constants27[7], startTime, offset + constants27[11]) ? 1 : 0)) {
				limit = constants27[12];
				// The right button also accepts the menu's right command, not just the overlay's.
				if ((!isNotSame(request, TableDecoder.overlay.rightCommand) || isSame(request, Menu.get().rightCommand))
						&& isNonZero(TableDecoder.touchFlag ? 1 : 0) && isNonZero(TableDecoder.readyFlag ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
		} else {
			// With no overlay, the buttons belong to the current screen; the left button starts at
			// x 0.
			if (isSame(request, TableDecoder.cursor.pendingLoad) && isNonZero(TableDecoder.hitTest(constants27[8],
					TableDecoder.screenHeight - offset - constants27[7], startTime, offset + constants27[11]) ? 1 : 0)) {
				limit = constants27[8];
				if (isNonZero(TableDecoder.touchFlag ? 1 : 0) && isNonZero(TableDecoder.readyFlag ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}

			if (isSame(request, TableDecoder.cursor.secondLoad) && isNonZero(TableDecoder.hitTest(TableDecoder.screenWidth - startTime,
					TableDecoder.screenHeight - offset - constants27[7], startTime, offset + constants27[11]) ? 1 : 0)) {
				limit = constants27[12];
				if (isNonZero(TableDecoder.touchFlag ? 1 : 0) && isNonZero(TableDecoder.readyFlag ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}

			// The middle button answers any request while a popup is shown.
			if ((!isNotSame(request, TableDecoder.cursor.lineCount) || notNull(Popup.current))
					&& isNonZero(TableDecoder.hitTest(TableDecoder.screenWidth - startTime >> constants27[4],
					TableDecoder.screenHeight - offset - constants27[7], startTime, offset + constants27[11]) ? 1 : 0)) {
				limit = constants27[4];
				if (isNonZero(TableDecoder.touchFlag ? 1 : 0) && isNonZero(TableDecoder.readyFlag ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
		}

		// False when no branch matched.
		return constants27[8] != 0;
	}

	/** Paints the command bar, and on the play screen the hourly rate and elapsed time. */
	public void render(Painter painter) {
		painter.drawTile(-painter.getX(), -painter.getY());
		// Fills from the origin across the full screen, plus one extra row.
		painter.fill(constants27[8], constants27[8], TableDecoder.screenWidth, TableDecoder.screenHeight + constants27[4]);
		CommandBar.drawBackground(painter);
		if (isNonZero(TableDecoder.cursor instanceof PlayScreen ? 1 : 0) && notNull(Stats.session)) {
			int gained = Progress.get().total - Stats.session.baseTotal;
			// Whole seconds since the session start. Example: 120 gained over 1800 s displays
			// "240/h ,120/" followed by the formatted time; the long cast keeps gained * 3600 from
			// overflowing int.
			int seconds = (int) ((System.currentTimeMillis() - Stats.session.startMillis) / 1000L);
			// The rate is gained * 3600 / seconds, scaled before dividing. Zero seconds shows 0
			// instead of dividing.
			TaskBase.textRenderer.draw(painter, new StringBuffer(String.valueOf(seconds > 0 ? (long) gained * constants27[13] / seconds : 0L)).append("/h").append(" ,").append(gained).append("/").append(TimeFormat.format(seconds)).toString(),
					constants27[7], constants27[14], constants27[8], TaskBase.font);
		}

		// Priority is popup, then menu, then this screen's own commands; a popup shows only its
		// action, in the middle slot.
		if (notNull(Popup.current)) {
			CommandBar.drawCommands(painter, null, Popup.current.action, null);
			"".length();
			if (" ".length() != " ".length()) {
				return;
			}
		} else if (isNonZero(Menu.get().visible ? 1 : 0)) {
			CommandBar.drawCommands(painter, Menu.get().leftCommand, Menu.get().middleCommand, Menu.get().rightCommand);
			"".length();
			if (" ".length() < " ".length()) {
				return;
			}
		} else if (isNull(TableDecoder.overlay) && isZero(TableDecoder.state.active ? 1 : 0)) {
			CommandBar.drawCommands(painter, pendingLoad, lineCount, secondLoad);
		}

	}

	private static void initConstants() {
		// Fifteen entries. Index 8 is 0 and is used as false or as the left x, index 4 is 1 and is
		// used as true or as a shift by one, and index 3 is -1.
		constants27 = new int[15];
		constants27[0] = " ".length() << "   ".length();
		constants27[1] = (0x8c ^ 0x9d ^ (0x74 ^ 0x6d) << " ".length()) << " ".length();
		constants27[2] = (0xb8 ^ 0xb3) << " ".length();
		constants27[3] = -" ".length();
		constants27[4] = " ".length();
		constants27[5] = (37 + 54 - 15 + 87 ^ (0x74 ^ 0x23) << " ".length()) << " ".length();
		constants27[6] = "   ".length() << "   ".length();
		constants27[7] = 0x22 ^ 0x27;
		constants27[8] = (0x7b ^ 0x18) & ~(0xd2 ^ 0xb1);
		constants27[9] = "   ".length() << (" ".length() << " ".length());
		constants27[10] = 0x21 ^ 0x2c;
		constants27[11] = (0x9a ^ 0x9f) << " ".length();
		constants27[12] = " ".length() << " ".length();
		constants27[13] = 121 + 36 - 74 + 80 + ((0x13 ^ 0x3c) << (" ".length() << " ".length())) - (195 + 254 - 359 + 201)
				+ (67 + 16 - -64 + 18) << (" ".length() << (" ".length() << " ".length()));
		constants27[14] = 175 + 101 - 205 + 124;
	}

	private static boolean isNotSame(Object first, Object second) {
		return first != second;
	}

	private static boolean notNull(Object value) {
		return value != null;
	}

	private static boolean isSame(Object first, Object second) {
		return first == second;
	}

	private static boolean isNull(Object value) {
		return value == null;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	/**
	 * Zeros the statics and drops the table, so methods that index constants27 fail until
	 * cinitclone runs again.
	 */
	public static void clears() {
		frameCount = 0;
		startTime = 0;
		offset = 0;
		limit = 0;
		constants27 = null;
	}
}
