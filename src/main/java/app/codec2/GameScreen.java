/*
 * Runs a screen with three soft keys, held in sprite (left), sprite2 (center) and sprite3 (right).
 * update() fires a key when its cached flag in Game.cache is set or when hitTest() reports a
 * pointer activation. While a popup is active, the left and right keys fire the popup's keys
 * instead. hitTest() checks fixed areas along the bottom edge and records the touched area in the
 * shared pressedKey. render() draws the background, a rate readout for PlayScreen owners and the
 * current soft keys. The static layout fields are derived from constants27, which must be filled
 * before they are computed.
 */
package app.codec2;

import javax.microedition.lcdui.Canvas;

public class GameScreen {
	public Sprite sprite, sprite2, sprite3;
	public static int lineHeight, keyWidth, keyHeight, pressedKey;

    static {
        // The static initializer registers the class and then builds its statics; cinitclone is
        // public so it can run again after clears().
        Static.regClass(22);
        cinitclone();
    }
	
	public static void cinitclone() {
		// The order matters because initStaticFields reads constants27, which stays null until
		// initConstants has run.
		initConstants();
		initStaticFields();
	}

	private static void initStaticFields() {
		// This reads Res.font, so the font must exist before this class loads.
		lineHeight = Res.font.height() + constants27[0];
        // The key width grows with Painter.frameCount.
        keyWidth = constants27[1] * Painter.frameCount;
        keyHeight = constants27[2];
        pressedKey = constants27[3];
	}

	/**
	 * Stops and resets Game, then lets the previous owner run its onStop before this screen
	 * replaces it as the single Game.owner.
	 */
	public void onStart() {
        Game.stop();
        Game.reset();
        if (isNotNull(Game.owner)) {
            Game.owner.onStop();
        }
        Game.owner = this;
        ((Canvas) App.display).setFullScreenMode(constants27[4] != 0);
	}

	public void onStop() {}

	public static void resetState() {
		// The key height depends on whether the game is paused when this is called.
		if (isNonZero(Game.paused ? 1 : 0)) {
            keyHeight = constants27[5];
		} else {
            keyHeight = constants27[6];
		}
	}

	public void onTick(int delta) {}

	public void onPause() {}

	/**
	 * Each block clears its cache flag, sets pressedKey to -1 (-" ".length()) and sets Game.ready.
	 * The hit test uses Game.owner's sprites, while the action fires on this instance's sprites.
	 */
	public void update() {
		// center key
		if (!isZero(Game.cache[constants27[7]] ? 1 : 0)
                || isNonZero(hitTest(Game.owner.sprite2) ? 1 : 0)) {
            Game.cache[constants27[7]] = constants27[8] != 0;
            pressedKey = constants27[3];
            Game.ready = constants27[8] != 0;
			if (isNotNull(sprite2)) {
                sprite2.update();
			}
		}
		
		// left soft key
		if (!isZero(Game.cache[constants27[9]] ? 1 : 0)
                || isNonZero(hitTest(Game.owner.sprite) ? 1 : 0)) {
            Game.cache[constants27[9]] = constants27[8] != 0;
            pressedKey = constants27[3];
            Game.ready = constants27[8] != 0;
			// While a popup is showing, its left key takes over from this screen's left sprite.
			if (isNonZero(Popup.status().value ? 1 : 0)) {
				if (isNotNull(Popup.status().left)) {
                    Popup.status().left.update();
				}
			} else if (isNotNull(sprite)) {
                sprite.update();
			}
		}
		
		// right soft key
		if (!isZero(Game.cache[constants27[10]] ? 1 : 0)
                || isNonZero(hitTest(Game.owner.sprite3) ? 1 : 0)) {
            Game.cache[constants27[10]] = constants27[8] != 0;
            pressedKey = constants27[3];
            Game.ready = constants27[8] != 0;
			if (isNonZero(Popup.status().value ? 1 : 0)) {
				if (isNotNull(Popup.status().right)) {
                    Popup.status().right.update();
				}
			} else if (isNotNull(sprite3)) {
                sprite3.update();
			}
		}
	}

	// Checks whether the pointer activated the given key; also records which key area is pressed.
	public static boolean hitTest(final Sprite target) {
		// A null target never activates. A sprite with nonzero x and y uses its own check()
		// instead of the bottom-edge areas.
		if (isNull(target)) {
			return constants27[8] != 0;
		}
		if (isNonZero(target.x) && isNonZero(target.y)) {
			return target.check();
		}
		// With a menu open, the menu's left, center and right are the keys. Each area is keyWidth
		// wide and keyHeight + constants27[11] tall, sitting constants27[7] above keyHeight from
		// the bottom.
		if (isNotNull(Game.menu)) {
			// The center area starts at (width - keyWidth) >> 1. For example, width 240 and
			// keyWidth 60 give x = 90. pressedKey is set whenever the pointer is inside, even
			// without activation.
			if (isNotNull(Game.menu.center)
                    && isNonZero(Game.inRect((Game.width - keyWidth) >> constants27[4],
                            Game.height - keyHeight - constants27[7],
                            keyWidth,
                            keyHeight + constants27[11]) ? 1 : 0)) {
                pressedKey = constants27[4];
				if (isSame(target, Game.menu.center)
                        && isNonZero(Game.pressed ? 1 : 0)
                        && isNonZero(Game.ready ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
			if (isNotNull(Game.menu.left)
                    && isNonZero(Game.inRect(constants27[8],
                            Game.height - keyHeight - constants27[7],
                            keyWidth,
                            keyHeight + constants27[11]) ? 1 : 0)) {
                pressedKey = constants27[8];
				if (isSame(target, Game.menu.left)
                        && isNonZero(Game.pressed ? 1 : 0)
                        && isNonZero(Game.ready ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
			// pressedKey 2 (1 << 1) marks the right area. Activation also accepts the popup's
			// right key. Here !notSame means the same object.
			if (isNotNull(Game.menu.right)
                    && isNonZero(Game.inRect(Game.width - keyWidth,
                            Game.height - keyHeight - constants27[7],
                            keyWidth,
                            keyHeight + constants27[11]) ? 1 : 0)) {
                pressedKey = constants27[12];
				if ((!notSame(target, Game.menu.right) || isSame(target, Popup.status().right))
                        && isNonZero(Game.pressed ? 1 : 0)
                        && isNonZero(Game.ready ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
		} else {
			// Without a menu, the owner's sprites act as keys. Activation in any area needs both
			// Game.pressed and Game.ready.
			if (isSame(target, Game.owner.sprite)
                    && isNonZero(Game.inRect(constants27[8],
                            Game.height - keyHeight - constants27[7],
                            keyWidth,
                            keyHeight + constants27[11]) ? 1 : 0)) {
                pressedKey = constants27[8];
				if (isNonZero(Game.pressed ? 1 : 0) && isNonZero(Game.ready ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
			if (isSame(target, Game.owner.sprite3)
                    && isNonZero(Game.inRect(Game.width - keyWidth,
                            Game.height - keyHeight - constants27[7],
                            keyWidth,
                            keyHeight + constants27[11]) ? 1 : 0)) {
                pressedKey = constants27[12];
				if (isNonZero(Game.pressed ? 1 : 0) && isNonZero(Game.ready ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
			// While Session.prompt exists, the center area activates for any target.
			if ((!notSame(target, Game.owner.sprite2) || isNotNull(Session.prompt))
                    && isNonZero(Game.inRect((Game.width - keyWidth) >> constants27[4],
                            Game.height - keyHeight - constants27[7],
                            keyWidth,
                            keyHeight + constants27[11]) ? 1 : 0)) {
                pressedKey = constants27[4];
				if (isNonZero(Game.pressed ? 1 : 0) && isNonZero(Game.ready ? 1 : 0)) {
					return constants27[4] != 0;
				}
			}
		}
		return constants27[8] != 0;
	}

	public void render(Painter painter) {
        painter.draw(-painter.width(), -painter.height());
        // The fill covers Game.width by Game.height + 1.
        painter.fill(constants27[8], constants27[8], Game.width, Game.height + constants27[4]);
        Ui.drawBackground(painter);
		
		if (isNonZero(Game.owner instanceof PlayScreen ? 1 : 0)) {
			if (isNotNull(Stats.current)) {
                // frames is the progress count since the stats started, and seconds is whole
                // seconds elapsed. The integer division runs before the multiply by
                // constants27[13]. For example, 30 frames in 20 seconds gives 30 / 20 = 1 before
                // scaling. Math.max keeps the divisor at least 1 during the first second.
                int frames = Session.progress().count - Stats.current.startTime;
                int seconds = (int) ((System.currentTimeMillis() - Stats.current.timerStart) / 1000L);
                Res.text.draw(
						painter,
						(frames / Math.max(seconds, constants27[4]) * constants27[13]) + "/h" + " ," + frames + "/" + TimeFormat.format(seconds),
						constants27[7], constants27[14], constants27[8], Res.label
				);
			}
		}
		
		// A prompt takes precedence over a popup, and a popup over this screen's own keys. No soft
		// keys are drawn while a menu is open or the config is hidden.
		if (isNotNull(Session.prompt)) {
            Ui.drawSoftKeys(painter, null, Session.prompt.button, null);
		} else if (isNonZero(Popup.status().value ? 1 : 0)) {
            Ui.drawSoftKeys(painter, Popup.status().left, Popup.status().center, Popup.status().right);
		} else if (isNull(Game.menu) && isZero(Game.config.hidden ? 1 : 0)) {
            Ui.drawSoftKeys(painter, sprite, sprite2, sprite3);
		}
	}
	
	/**
	 * Holds every numeric parameter used above. It is null after clears(), so any method that
	 * reads it would then throw until cinitclone runs again.
	 */
	private static int[] constants27;

    private static void initConstants() {
        constants27 = new int[15];
        constants27[0] = " ".length() << "   ".length();
        constants27[1] = (0x8C ^ 0x9D ^ (0x74 ^ 0x6D) << " ".length()) << " ".length();
        constants27[2] = (0xB8 ^ 0xB3) << " ".length();
        constants27[3] = -" ".length();
        constants27[4] = " ".length();
        constants27[5] = (37 + 54 - 15 + 87 ^ (0x74 ^ 0x23) << " ".length()) << " ".length();
        constants27[6] = "   ".length() << "   ".length();
        constants27[7] = 0x22 ^ 0x27;
        constants27[8] = (0x7B ^ 0x18) & ~(0xD2 ^ 0xB1);
        constants27[9] = "   ".length() << (" ".length() << " ".length());
        constants27[10] = 0x21 ^ 0x2C;
        constants27[11] = (0x9A ^ 0x9F) << " ".length();
        constants27[12] = " ".length() << " ".length();
        constants27[13] = 121 + 36 - 74 + 80 + ((0x13 ^ 0x3C) << (" ".length() << " ".length())) - (195 + 254 - 359 + 201) + (67 + 16 - -64 + 18) << (" ".length() << (" ".length() << " ".length()));
        constants27[14] = 175 + 101 - 205 + 124;
    }

    private static boolean notSame(final Object o, final Object o2) {
        return o != o2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Zeros the statics and drops constants27. cinitclone must run again before this class's other
     * static methods are used.
     */
    public static void clears() {
        lineHeight = 0;
        keyWidth = 0;
        keyHeight = 0;
        pressedKey = 0;
        constants27 = null;
    }
}
