/*
 * Base screen for a three-softkey layout: it sizes the softkeys, turns key flags or pointer taps
 * into softkey actions, and paints the background, HUD, session statistics and softkey labels.
 * Class loading registers the class, then fills the constant table and derives the layout sizes
 * from it, in that order, because the layout step reads the table. show() makes the screen the
 * current Engine.target, and processInput() then uses isReady() to decide which request to run.
 * The requests in loadRequest, loadRequest2 and loadRequest1 belong to the left, center and right
 * softkeys, in that order.
 */
package game;

import javax.microedition.lcdui.Canvas;

public class GameScreen {
	/**
	 * Layout and flag values that every method reads by index; clears() sets it to null, so
	 * cinitclone() must run again before the screen is used.
	 */
	private static int[] constants27;
	/**
	 * Left softkey action, which runs only while no Session is active.
	 */
	public LoadRequest loadRequest;
	/**
	 * Center softkey action, which runs whatever the Session state.
	 */
	public LoadRequest loadRequest2;
	/**
	 * Right softkey action, which runs only while no Session is active.
	 */
	public LoadRequest loadRequest1;
	public static int lineHeight;
	public static int softkeyWidth;
	public static int softkeyHeight;
	// -1 when no softkey is pressed, otherwise 0 = left, 1 = center, 2 = right
	public static int pressedSoftkey;

	static {
		Static.regClass(22);
		cinitclone();
	}

	/**
	 * initConstants must come first, since initLayout reads the table it fills.
	 */
	public static void cinitclone() {
		initConstants();
		initLayout();
	}

	private static void initLayout() {
		// Line height is the main font height plus padding taken from the table.
		lineHeight = Fonts.main.getHeight() + constants27[0];
		// Softkey width grows with the painter scale; the height stays unscaled until resetState
		// replaces it.
		softkeyWidth = constants27[1] * Painter.scale;
		softkeyHeight = constants27[2];
		pressedSoftkey = constants27[3];
	}

	public void show() {
		// The outgoing target, not this screen, receives onEnter before it is replaced.
		Engine.setup();
		Engine.reset();
		if (isNotNull(Engine.target)) {
			Engine.target.onEnter();
		}
		Engine.target = this;
		((Canvas) GameCanvas.canvas).setFullScreenMode(constants27[4] != 0);
	}

	public void onEnter() {
	}

	/**
	 * Overwrites the softkey height set in initLayout with one of two table values, chosen by
	 * Engine.tallSoftkeys.
	 */
	public static void resetState() {
		if (isNonZero(Engine.tallSoftkeys ? 1 : 0)) {
			softkeyHeight = constants27[5];
		} else {
			softkeyHeight = constants27[6];
		}
	}

	public void onKey(int key) {
	}

	public void onHide() {
	}

	/**
	 * Handles center, left and right in turn. Each fires on its Engine.state flag or on a tap that
	 * isReady accepts for the current target's request, and it clears the flag and the pointer
	 * state so one press acts once. Left and right run Session commands instead while a Session is
	 * active, and the right branch returns early after its Session command.
	 */
	public void processInput() {
		if (!isZero(Engine.state[constants27[7]] ? 1 : 0)
				|| isNonZero(isReady(Engine.target.loadRequest2) ? 1 : 0)) {
			Engine.state[constants27[7]] = constants27[8] != 0;
			pressedSoftkey = constants27[3];
			Engine.pointer = constants27[8] != 0;
			if (isNotNull(loadRequest2)) {
				loadRequest2.execute();
			}
		}
		if (!isZero(Engine.state[constants27[9]] ? 1 : 0)
				|| isNonZero(isReady(Engine.target.loadRequest) ? 1 : 0)) {
			Engine.state[constants27[9]] = constants27[8] != 0;
			pressedSoftkey = constants27[3];
			Engine.pointer = constants27[8] != 0;
			if (isNonZero(Session.getInstance().active ? 1 : 0)) {
				if (isNotNull(Session.getInstance().leftCommand)) {
					Session.getInstance().leftCommand.execute();
				}
			} else if (isNotNull(loadRequest)) {
				loadRequest.execute();
			}
		}
		if (!isZero(Engine.state[constants27[10]] ? 1 : 0)
				|| isNonZero(isReady(Engine.target.loadRequest1) ? 1 : 0)) {
			Engine.state[constants27[10]] = constants27[8] != 0;
			pressedSoftkey = constants27[3];
			Engine.pointer = constants27[8] != 0;
			if (isNonZero(Session.getInstance().active ? 1 : 0)) {
				if (isNotNull(Session.getInstance().rightCommand)) {
					Session.getInstance().rightCommand.execute();
					return;
				}
			} else if (isNotNull(loadRequest1)) {
				loadRequest1.execute();
			}
		}
	}

	// Checks whether the softkey area belonging to the request was tapped and released
	public static boolean isReady(LoadRequest request) {
		if (isNull(request)) {
			return constants27[8] != 0;
		}
		if (isNonZero(request.state) && isNonZero(request.ready)) {
			return request.check();
		}
		if (isNotNull(Engine.menu)) {
			// Each hit box is softkeyWidth wide, sits a table offset above the bottom edge and is
			// taller than the softkey by table padding, so taps just below the drawn key still
			// count.
			if (isNotNull(Engine.menu.center)
					&& isNonZero(Engine.isPointerIn(Engine.width - softkeyWidth >> constants27[4],
							Engine.height - softkeyHeight - constants27[7], softkeyWidth,
							softkeyHeight + constants27[11]) ? 1 : 0)) {
				pressedSoftkey = constants27[4];
				if (isSame(request, Engine.menu.center) && isNonZero(Engine.pointerReleased ? 1 : 0)
						&& isNonZero(Engine.pointer ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
			if (isNotNull(Engine.menu.left)
					&& isNonZero(Engine.isPointerIn(constants27[8], Engine.height - softkeyHeight - constants27[7],
							softkeyWidth, softkeyHeight + constants27[11]) ? 1 : 0)) {
				pressedSoftkey = constants27[8];
				if (isSame(request, Engine.menu.left) && isNonZero(Engine.pointerReleased ? 1 : 0)
						&& isNonZero(Engine.pointer ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
			// The right area is flush with the right edge, and it also accepts the Session's right
			// command.
			if (isNotNull(Engine.menu.right)
					&& isNonZero(Engine.isPointerIn(Engine.width - softkeyWidth,
							Engine.height - softkeyHeight - constants27[7], softkeyWidth,
							softkeyHeight + constants27[11]) ? 1 : 0)) {
				pressedSoftkey = constants27[12];
				if ((!notSame(request, Engine.menu.right)
						|| isSame(request, Session.getInstance().rightCommand))
						&& isNonZero(Engine.pointerReleased ? 1 : 0) && isNonZero(Engine.pointer ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
		} else {
			if (isSame(request, Engine.target.loadRequest)
					&& isNonZero(Engine.isPointerIn(constants27[8], Engine.height - softkeyHeight - constants27[7],
							softkeyWidth, softkeyHeight + constants27[11]) ? 1 : 0)) {
				pressedSoftkey = constants27[8];
				if (isNonZero(Engine.pointerReleased ? 1 : 0) && isNonZero(Engine.pointer ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
			if (isSame(request, Engine.target.loadRequest1)
					&& isNonZero(Engine.isPointerIn(Engine.width - softkeyWidth,
							Engine.height - softkeyHeight - constants27[7], softkeyWidth,
							softkeyHeight + constants27[11]) ? 1 : 0)) {
				pressedSoftkey = constants27[12];
				if (isNonZero(Engine.pointerReleased ? 1 : 0) && isNonZero(Engine.pointer ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
			// While GameState.message is shown, any request passes this center check.
			if ((!notSame(request, Engine.target.loadRequest2) || isNotNull(GameState.message))
					&& isNonZero(Engine.isPointerIn(Engine.width - softkeyWidth >> constants27[4],
							Engine.height - softkeyHeight - constants27[7], softkeyWidth,
							softkeyHeight + constants27[11]) ? 1 : 0)) {
				pressedSoftkey = constants27[4];
				if (isNonZero(Engine.pointerReleased ? 1 : 0) && isNonZero(Engine.pointer ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
		}
		return constants27[8] != 0;
	}

	/**
	 * Clears and fills the whole screen before the HUD. On a PlayScreen with a Stats session it
	 * prints a per-hour rate and the elapsed time. The division happens before scaling, so 5
	 * gained over 10 seconds gives 0, and zero seconds prints 0 with no division.
	 */
	public void paint(Painter painter) {
		painter.drawTile(-painter.getWidth(), -painter.getHeight());
		painter.fill(constants27[8], constants27[8], Engine.width, Engine.height + constants27[4]);
		Hud.draw(painter);
		if (isNonZero(Engine.target instanceof PlayScreen ? 1 : 0) && isNotNull(Stats.session)) {
			int gained = GameState.current().counter - Stats.session.startCount;
			int seconds = (int) ((System.currentTimeMillis() - Stats.session.startTime) / 1000L);
			// rate per hour, elapsed play time
			Fonts.text.drawString(painter,
					new StringBuffer(String.valueOf(seconds > 0 ? gained / seconds * constants27[13] : 0))
							.append("/h").append(" ,").append(gained).append("/")
							.append(TimeFormat.format(seconds)).toString(),
					constants27[7], constants27[14], constants27[8], Fonts.color);
		}
		// Softkey labels follow a precedence: a message shows only its command in the center, then
		// Session commands, then this screen's own requests. The screen's own requests are drawn
		// only while no menu is open and the popup is hidden.
		if (isNotNull(GameState.message)) {
			Hud.drawSoftkeys(painter, null, GameState.message.command, null);
		} else if (isNonZero(Session.getInstance().active ? 1 : 0)) {
			Hud.drawSoftkeys(painter, Session.getInstance().leftCommand, Session.getInstance().centerCommand,
					Session.getInstance().rightCommand);
		} else if (isNull(Engine.menu) && isZero(Engine.popup.visible ? 1 : 0)) {
			Hud.drawSoftkeys(painter, loadRequest, loadRequest2, loadRequest1);
		}
	}

	private static void initConstants() {
		// Fifteen entries, one for each index 0 to 14 used in this class.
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
		constants27[13] = 121 + 36 - 74 + 80 + ((0x13 ^ 0x3c) << (" ".length() << " ".length()))
				- (195 + 254 - 359 + 201) + (67 + 16 - -64 + 18) << (" ".length() << (" ".length() << " ".length()));
		constants27[14] = 175 + 101 - 205 + 124;
	}

	/**
	 * Identity comparison: true when the two references differ, without calling equals.
	 */
	private static boolean notSame(Object obj, Object anObject) {
		return obj != anObject;
	}

	private static boolean isNotNull(Object obj) {
		return obj != null;
	}

	private static boolean isSame(Object obj, Object anObject) {
		return obj == anObject;
	}

	private static boolean isNull(Object obj) {
		return obj == null;
	}

	private static boolean isNonZero(int num) {
		return num != 0;
	}

	private static boolean isZero(int num) {
		return num == 0;
	}

	/**
	 * Zeroes the layout values and drops the table; until cinitclone runs again, any method that
	 * reads the table throws NullPointerException.
	 */
	public static void clears() {
		lineHeight = 0;
		softkeyWidth = 0;
		softkeyHeight = 0;
		pressedSoftkey = 0;
		constants27 = null;
	}
}
