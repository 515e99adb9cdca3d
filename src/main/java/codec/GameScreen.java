/*
 * Runs a screen's bottom soft-key bar. The static initializer derives the layout values stateA to
 * stateD from a font height and a painter offset. update() turns key flags, or touches on three
 * bottom button areas, into calls on the three LoadRequest slots or on the open menu's actions.
 * render() clears the canvas, draws the HUD, an optional rate line and a bottom panel. isReady()
 * is the shared hit test: it reads ExecutionContext.current, owner, touched and flag, and records
 * the area it matched in stateD.
 */
package codec;

import javax.microedition.lcdui.Canvas;

public class GameScreen {

	/**
	 * Filled once by initConstants(). Every instance and static method except clears() reads its
	 * sizes, key indices and boolean results from this table by index, so after clears() nulls it
	 * those methods throw until cinitclone() refills it.
	 */
	private static int[] constants27;

	static {
		Static.regClass(22);
		cinitclone();
	}

	/**
	 * The order matters: initStatics27() reads constants27, so the table must be built first.
	 * Because this method is public, the state can be rebuilt after clears().
	 */
	public static void cinitclone() {
		initConstants();
		initStatics27();
	}

	private static void initStatics27() {
		stateA = Fonts.standard.getHeight() + constants27[0];
		// stateB is the width and stateC the height of each bottom button area in isReady().
		// checkState() can later replace stateC.
		stateB = constants27[1] * Painter.offset;
		stateC = constants27[2];
		stateD = constants27[3];
	}

	private static void initConstants() {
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

	public static int stateA, stateB, stateC, stateD;

	/**
	 * Only stateC changes. It takes one of two table slots depending on
	 * ExecutionContext.largeButtons, so the button areas grow or shrink without touching stateB.
	 */
	public static void checkState() {
		if (isNotZero(ExecutionContext.largeButtons ? 1 : 0)) {
			stateC = constants27[5];
			"".length();
			if (" ".length() >= " ".length() << (" ".length() << " ".length())) {
				return;
			}
		} else {
			stateC = constants27[6];
		}
	}

	private static boolean isNotNull(Object instance) {
		return instance != null;
	}

	private static boolean isNotZero(int instance) {
		return instance != 0;
	}

	private static boolean isZero(int instance) {
		return instance == 0;
	}

	private static boolean isSame(Object m, Object n) {
		return m == n;
	}

	private static boolean isNotSame(Object m, Object n) {
		return m != n;
	}

	private static boolean isNull(Object instance) {
		return instance == null;
	}

	public static void clears() {
		stateA = 0;
		stateB = 0;
		stateC = 0;
		stateD = 0;
		constants27 = null;
	}

	public void onCreate() {
		ExecutionContext.pollInput();
		ExecutionContext.updateState();
		// The previous owner is paused before this screen replaces it, which leaves a single
		// active owner.
		if (isNotNull(ExecutionContext.owner))
			ExecutionContext.owner.onPause();
		ExecutionContext.owner = this;
		((Canvas) AppHost.canvas).setFullScreenMode(constants27[4] != 0);
	}

	public void onPause() {
	}

	public void onResize(int state) {
	}

	public void onDestroy() {
	}

	/**
	 * All three blocks follow one pattern. A slot fires when its entry in ExecutionContext.keys is
	 * set or when isReady() reports a touch on its area. The key entry and ExecutionContext.flag
	 * are then reset so the same press does not fire again on the next update. The readiness check
	 * uses ExecutionContext.owner's slot, which onCreate() sets, but the action executed is this
	 * instance's slot.
	 */
	public void update() {
		if (!isZero(ExecutionContext.keys[constants27[7]] ? 1 : 0)
				|| isNotZero(isReady(ExecutionContext.owner.loadB) ? 1 : 0)) {
			ExecutionContext.keys[constants27[7]] = constants27[8] != 0;
			stateD = constants27[3];
			ExecutionContext.flag = constants27[8] != 0;
			if (isNotNull(loadB))
				loadB.execute();
		}
		if (!isZero(ExecutionContext.keys[constants27[9]] ? 1 : 0)
				|| isNotZero(isReady(ExecutionContext.owner.loadA) ? 1 : 0)) {
			ExecutionContext.keys[constants27[9]] = constants27[8] != 0;
			stateD = constants27[3];
			ExecutionContext.flag = constants27[8] != 0;

			// While a menu is visible, the left action goes to the menu's target instead of loadA.
			if (isNotZero(Menus.get().visible ? 1 : 0)) {
				if (isNotNull(Menus.get().target)) {
					Menus.get().target.execute();
					"".length();
					if ((0x71 ^ 0x74) <= 0) {
						return;
					}
				}
			} else if (isNotNull(loadA)) {
				loadA.execute();
			}
		}
		if (!isZero(ExecutionContext.keys[constants27[10]] ? 1 : 0)
				|| isNotZero(isReady(ExecutionContext.owner.loadC) ? 1 : 0)) {
			ExecutionContext.keys[constants27[10]] = constants27[8] != 0;
			stateD = constants27[3];
			ExecutionContext.flag = constants27[8] != 0;

			// While a menu is visible, the right action goes to the menu's tertiary action. The
			// early return then skips everything after it.
			if (isNotZero(Menus.get().visible ? 1 : 0)) {
				if (isNotNull(Menus.get().tertiary)) {
					Menus.get().tertiary.execute();
					return;
				}
			} else if (isNotNull(loadC)) {
				loadC.execute();
			}
		}
	}

	public LoadRequest loadA;
	public LoadRequest loadB;
	public LoadRequest loadC;

	// stateD records which bottom button area was hit: 0 left, 1 centre, 2 right
	public static boolean isReady(LoadRequest request) {
		// A null request is never ready.
		if (isNull(request))
			return constants27[8] != 0;
		// A request with both stateX and stateY nonzero decides for itself through checkReady(),
		// and no area is hit-tested.
		if (isNotZero(request.stateX) && isNotZero(request.stateY)) {
			return request.checkReady();
		}
		// Each area is stateB wide and stateC + constants27[11] tall, starting at height - stateC
		// - constants27[7]. Left starts at x = constants27[8], right at width - stateB, and centre
		// at (width - stateB) >> constants27[4]; with a shift of one, a 240-wide screen and stateB
		// of 80 place it at x = 80. stateD is set whenever an area is hit, even if the request
		// does not match or no touch is pending.
		if (isNotNull(ExecutionContext.current)) {
			if (isNotNull(ExecutionContext.current.target)
					&& isNotZero(ExecutionContext.hitTest(ExecutionContext.width - stateB >> constants27[4],
							ExecutionContext.height - stateC - constants27[7], stateB,
							stateC + constants27[11]) ? 1 : 0)) {
				stateD = constants27[4];
				if (isSame(request, ExecutionContext.current.target)
						&& isNotZero(ExecutionContext.touched ? 1 : 0)
						&& isNotZero(ExecutionContext.flag ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
			if (isNotNull(ExecutionContext.current.secondary)
					&& isNotZero(ExecutionContext.hitTest(constants27[8],
							ExecutionContext.height - stateC - constants27[7], stateB,
							stateC + constants27[11]) ? 1 : 0)) {
				stateD = constants27[8];
				if (isSame(request, ExecutionContext.current.secondary)
						&& isNotZero(ExecutionContext.touched ? 1 : 0)
						&& isNotZero(ExecutionContext.flag ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
			if (isNotNull(ExecutionContext.current.tertiary)
					&& isNotZero(ExecutionContext.hitTest(ExecutionContext.width - stateB,
							ExecutionContext.height - stateC - constants27[7], stateB,
							stateC + constants27[11]) ? 1 : 0)) {
				stateD = constants27[12];
				// The right area also answers for the visible menu's tertiary action, not only the
				// current object's.
				if ((!isNotSame(request, ExecutionContext.current.tertiary)
						|| isSame(request, Menus.get().tertiary))
						&& isNotZero(ExecutionContext.touched ? 1 : 0)
						&& isNotZero(ExecutionContext.flag ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
		} else {
			// Without a current object, the owner's loadA, loadC and loadB map to the left, right
			// and centre areas.
			if (isSame(request, ExecutionContext.owner.loadA)
					&& isNotZero(ExecutionContext.hitTest(constants27[8],
							ExecutionContext.height - stateC - constants27[7], stateB,
							stateC + constants27[11]) ? 1 : 0)) {
				stateD = constants27[8];
				if (isNotZero(ExecutionContext.touched ? 1 : 0) && isNotZero(ExecutionContext.flag ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
			if (isSame(request, ExecutionContext.owner.loadC)
					&& isNotZero(ExecutionContext.hitTest(ExecutionContext.width - stateB,
							ExecutionContext.height - stateC - constants27[7], stateB,
							stateC + constants27[11]) ? 1 : 0)) {
				stateD = constants27[12];
				if (isNotZero(ExecutionContext.touched ? 1 : 0) && isNotZero(ExecutionContext.flag ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
			// While Popup.loadingState is non-null, a centre hit counts for any request.
			if ((!isNotSame(request, ExecutionContext.owner.loadB) || isNotNull(Popup.loadingState))
					&& isNotZero(ExecutionContext.hitTest(ExecutionContext.width - stateB >> constants27[4],
							ExecutionContext.height - stateC - constants27[7], stateB,
							stateC + constants27[11]) ? 1 : 0)) {
				stateD = constants27[4];
				if (isNotZero(ExecutionContext.touched ? 1 : 0) && isNotZero(ExecutionContext.flag ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
		}
		return constants27[8] != 0;
	}

	public void render(Painter paint) {
		paint.drawAt(-paint.getWidth(), -paint.getHeight());
		// The fill is one row taller than the screen so that no line is left uncleared at the
		// bottom.
		paint.fill(constants27[8], constants27[8], ExecutionContext.width,
				ExecutionContext.height + constants27[4]);
		Hud.draw(paint);

		if (isNotZero(ExecutionContext.owner instanceof PlayScreen ? 1 : 0) && isNotNull(Statistics.snapshot)) {

			int count = Progress.get().value - Statistics.snapshot.startValue;
			// Math.max(total, 1) avoids division by zero during the first second. The long cast
			// keeps count times the multiplier from overflowing int.
			int total = (int) ((System.currentTimeMillis() - Statistics.snapshot.startTime) / 1000L);
			// hourly rate, then the count and the elapsed time
			Fonts.writer.drawText(paint,
					new StringBuffer(String.valueOf((long) count * constants27[13] / Math.max(total, 1)))
							.append("/h").append(" ,").append(count).append("/")
							.append(TimeFormat.format(total)).toString(),
					constants27[7], constants27[14], constants27[8], Fonts.font);

		}
		// Only one panel is drawn, in this priority: the loading message, then the visible menu's
		// actions, then this screen's own three slots, which appear only when there is no current
		// object and the overlay is hidden.
		if (isNotNull(Popup.loadingState)) {
			Hud.drawPanel(paint, null, Popup.loadingState.message, null);
			"".length();
			if (" ".length() != " ".length()) {
				return;
			}
		} else if (isNotZero(Menus.get().visible ? 1 : 0)) {
			Hud.drawPanel(paint, Menus.get().target, Menus.get().middle, Menus.get().tertiary);
			"".length();
			if (" ".length() < " ".length()) {
				return;
			}
		} else if (isNull(ExecutionContext.current) && isZero(ExecutionContext.overlay.shown ? 1 : 0)) {
			Hud.drawPanel(paint, loadA, loadB, loadC);
		}
	}
}
