/*
 * Drives an on-screen touch stick and a timed banner message. update reads MainCanvas pointer
 * state on each call and anchors a pad where a touch lands in an allowed region. It moves a knob
 * within that pad and turns the pointer angle into one held and pressed entry in
 * MainCanvas.keyDown and keyPressed, gated by isReady on MainCanvas.history. The static show,
 * tick, draw and hide methods share label, subLabel, ticksLeft, visible and paused: show sets
 * them, tick counts down and hides at zero, and draw renders them. Every member reads thresholds
 * and indices from constants49, so initConstants must run before any use.
 */
package d;

public final class AutoMover {
	int centerX;
	int centerY;
	int knobX;
	int knobY;
	private int touchX;
	private int touchY;
	/**
	 * Last knob position accepted inside the pad square, reused when a projection leaves the
	 * square or the distance is zero.
	 */
	private int lastKnobX;
	private int lastKnobY;
	/**
	 * Instance initializers read constants49, which the static initializer fills, so constructing
	 * after clears() throws a NullPointerException.
	 */
	private int radius = constants49[0];
	private int distance;
	private int dx;
	private int dy;
	private int distanceSq;
	private int angle;
	private boolean active = constants49[1] != 0;
	static boolean visible;
	private static String label;
	private static String subLabel;
	/**
	 * Zero or negative means tick never hides the message.
	 */
	private static int ticksLeft;
	public static boolean paused;
	private static int[] constants49;
	
	static {
		Static.regClass(114);
		// Fills constants49 before any method or instance initializer indexes it.
		cinitclone();
	}

	// false when two consecutive history entries moved by more than 2 on both axes
	private static boolean isReady() {
		// In mode constants49[2] the check is skipped and the constants49[4] flag is returned.
		if (isNotEqual(GameState.get().mode, constants49[2])) {
			int i = constants49[3];
			"".length();
			if (((0x19 ^ 0x44) & ~(0xe9 ^ 0xb4)) == -" ".length()) {
				return ((0x64 ^ 0x4b) & ~(0x27 ^ 8) & 1) != 0;
			}
			// Walks history backward from index constants49[3], comparing each entry with the one
			// constants49[4] places earlier, and stops before i reaches zero.
			for (; !isNotPositive(i); i--) {
				check: {
					int deltaY;
					try {
						// A small X change skips this pair via break check; only when X and then Y
						// both exceed constants49[3] does the method return the constants49[1]
						// flag.
						if (isAtMost(MathUtil.abs(MainCanvas.history[i].centerX
								- MainCanvas.history[i - constants49[4]].centerX), constants49[3])) {
							break check;
						}
						deltaY = MathUtil.abs(MainCanvas.history[i].centerY
								- MainCanvas.history[i - constants49[4]].centerY);
					} catch (Exception exc) {
						exc.printStackTrace();
						return constants49[4] != 0;
					}
					"".length();
					if (-" ".length() > (" ".length() << (" ".length() << " ".length())
							& (" ".length() << (" ".length() << " ".length()) ^ -" ".length()))) {
						return (" ".length() << (" ".length() << " ".length())
								& (" ".length() << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
					}
					if (isGreater(deltaY, constants49[3])) {
						return constants49[1] != 0;
					}
					continue;
				}
				"".length();
				if (null != null) {
					return (" ".length() << "   ".length() & (" ".length() << "   ".length() ^ -" ".length()) & 1) != 0;
				}
			}
		}
		return constants49[4] != 0;
	}

	private static void resetState() {
		// Releases the five key slots that update's angle sectors set; keyPressed is left as it
		// is.
		MainCanvas.keyDown[constants49[4]] = constants49[1] != 0;
		MainCanvas.keyDown[constants49[3]] = constants49[1] != 0;
		MainCanvas.keyDown[constants49[2]] = constants49[1] != 0;
		MainCanvas.keyDown[constants49[5]] = constants49[1] != 0;
		MainCanvas.keyDown[constants49[6]] = constants49[1] != 0;
	}

	// on-screen joystick in the lower left part of the screen, mapped to direction keys
	public final void update() {
		if (isNonZero(MainCanvas.pointerDown ? 1 : 0) && isZero(MainCanvas.inputLocked ? 1 : 0)) {
			touchX = MainCanvas.pressX;
			touchY = MainCanvas.pressY;
			// Uses the press position, not the current pointer, so a drag that leaves the region
			// keeps steering. Presses outside the region leave the center, the knob and the keys
			// unchanged.
			if (isAtMost(touchX, (MainCanvas.width >> constants49[4]) - constants49[7])
					&& isAtLeast(touchY, MainCanvas.height >> constants49[4])) {
				// The center is fixed at the first qualifying touch, so while the pointer stays
				// down only the knob moves.
				if (isZero(active ? 1 : 0)) {
					centerX = knobX = touchX;
					centerY = knobY = touchY;
				}
				active = constants49[4] != 0;
				dx = MainCanvas.pointerX - centerX;
				dy = MainCanvas.pointerY - centerY;
				distanceSq = dx * dx + dy * dy;
				distance = MathUtil.sqrt(distanceSq);
				// Dead zone: when both |dx| and |dy| are within constants49[5], the angle, the
				// knob and the keys keep their earlier values.
				if (!isAtMost(Math.abs(dx), constants49[5]) || isGreater(Math.abs(dy), constants49[5])) {
					angle = MathUtil.angle(dx, dy);
					if (isZero(MainCanvas.isPointerIn(centerX - radius, centerY - radius, radius << constants49[4],
							radius << constants49[4]) ? 1 : 0)) {
						// Guards the divisions below against a zero distance.
						if (isNonZero(distance)) {
							// pointer outside the pad: put the knob on the edge in its direction
							knobY = dy * radius / distance;
							knobX = dx * radius / distance;
							knobX += centerX;
							knobY += centerY;
							// A projected point outside the square is dropped in favour of the
							// last accepted position.
							if (isZero(MathUtil.inRect(centerX - radius, centerY - radius, radius << constants49[4],
									radius << constants49[4], knobX, knobY) ? 1 : 0)) {
								knobX = lastKnobX;
								knobY = lastKnobY;
								"".length();
								if (" ".length() >= " ".length() << " ".length()) {
									return;
								}
							} else {
								lastKnobX = knobX;
								lastKnobY = knobY;
								"".length();
								if (((0x21 ^ 0x70) & ~(0x3a ^ 0x6b)) > 0) {
									return;
								}
							}
						} else {
							knobX = lastKnobX;
							knobY = lastKnobY;
							"".length();
							if (null != null) {
								return;
							}
						}
					} else {
						knobX = MainCanvas.pointerX;
						knobY = MainCanvas.pointerY;
					}
					// Clearing first means at most one direction key is held after this call.
					resetState();
					// When isReady fails, every direction key stays released for this call.
					if (isZero(isReady() ? 1 : 0)) {
						resetState();
						return;
					}
					// Sectors are tested in order and the first match returns. This key takes two
					// separate angle ranges, and an angle in no sector leaves all keys released.
					if (isAtMost(angle, constants49[8]) && !isAtMost(angle, constants49[9])
							|| isPositive(angle) && isAtMost(angle, constants49[10])) {
						// Each accepted direction resets Input.idleTime.
						Input.idleTime = constants49[1];
						MainCanvas.keyDown[constants49[6]] = constants49[4] != 0;
						MainCanvas.keyPressed[constants49[6]] = constants49[4] != 0;
						return;
					}
					if (isGreater(angle, constants49[11]) && isAtMost(angle, constants49[9])) {
						Input.idleTime = constants49[1];
						MainCanvas.keyDown[constants49[2]] = constants49[4] != 0;
						MainCanvas.keyPressed[constants49[2]] = constants49[4] != 0;
						return;
					}
					if (isGreater(angle, constants49[12]) && isAtMost(angle, constants49[11])) {
						Input.idleTime = constants49[1];
						MainCanvas.keyDown[constants49[3]] = constants49[4] != 0;
						MainCanvas.keyPressed[constants49[3]] = constants49[4] != 0;
						return;
					}
					if (isGreater(angle, constants49[13]) && isAtMost(angle, constants49[12])) {
						Input.idleTime = constants49[1];
						MainCanvas.keyDown[constants49[4]] = constants49[4] != 0;
						MainCanvas.keyPressed[constants49[4]] = constants49[4] != 0;
						return;
					}
					if (isGreater(angle, constants49[10]) && isAtMost(angle, constants49[13])) {
						Input.idleTime = constants49[1];
						MainCanvas.keyDown[constants49[5]] = constants49[4] != 0;
						MainCanvas.keyPressed[constants49[5]] = constants49[4] != 0;
						return;
					}
				}
			}
		} else {
			// Release or locked input parks the pad constants49[14] from the left edge and from
			// the bottom and drops all keys.
			centerX = knobX = constants49[14];
			centerY = knobY = MainCanvas.height - constants49[14];
			active = constants49[1] != 0;
			resetState();
		}
	}

	public static void show(String text, String subText, int duration) {
		// Null text is ignored and the current message stays.
		if (isNotNull(text)) {
			visible = constants49[4] != 0;
			label = text;
			subLabel = subText;
			ticksLeft = duration;
		}
	}

	public static void showHint() {
		show(Strings.hint, null, constants49[15]);
		// A paused message is drawn with an icon, and draw shows it only once ticksLeft falls to
		// constants49[16] or below.
		paused = constants49[4] != 0;
	}

	public static void showText(String text) {
		show(text, null, constants49[15]);
		paused = constants49[4] != 0;
	}

	public static void draw(Painter g) {
		String text = label;
		// A set TextOverride.text replaces label in all three layouts.
		if (isNotNull(TextOverride.text)) {
			text = TextOverride.text;
		}
		if (isNonZero(visible ? 1 : 0)
				&& (!isNonZero(paused ? 1 : 0) || isAtMost(ticksLeft, constants49[16]))
				&& isZero(Input.hudHidden ? 1 : 0)) {
			Ui.drawBox(MainCanvas.screenMidX - constants49[17], constants49[18], constants49[19], constants49[20], g);
			if (isNonZero(paused ? 1 : 0)) {
				// Places the icon left of the centered text: screen middle minus half the text
				// width, then minus constants49[18].
				MainCanvas.drawIcon(MainCanvas.screenMidX - Fonts.regular.stringWidth(text) / constants49[3]
						- constants49[18], constants49[21], g);
				Fonts.regular.drawString(g, text, MainCanvas.screenMidX + constants49[22], constants49[23],
						constants49[3]);
				return;
			}
			// With a subLabel, two lines are drawn, the text in the regular font and subLabel in
			// the small one.
			if (isNotNull(subLabel)) {
				Fonts.regular.drawString(g, text, MainCanvas.screenMidX, constants49[24], constants49[3]);
				Fonts.small.drawString(g, subLabel, MainCanvas.screenMidX, constants49[25], constants49[3]);
				return;
			}
			Fonts.regular.drawString(g, text, MainCanvas.screenMidX, constants49[23], constants49[3]);
		}
	}

	public static void tick() {
		// Counts down only while positive, so hide runs once, on the step that reaches zero.
		if (isPositive(ticksLeft) && isZero(ticksLeft -= constants49[4])) {
			hide();
		}
	}

	public static void hide() {
		// label becomes an empty string, not null, so a draw without an override still has
		// non-null text.
		label = "";
		subLabel = null;
		paused = constants49[1] != 0;
		ticksLeft = constants49[1];
		visible = constants49[1] != 0;
	}

	public static void cinitclone() {
		initConstants();
	}

	private static void initConstants() {
		// Holds the thresholds, key slot indices, pad radius and layout offsets that every other
		// member reads by index.
		constants49 = new int[26];
		constants49[0] = ((0x82 ^ 0xc7) << " ".length() ^ 67 + 40 - -2 + 32) << (" ".length() << " ".length());
		constants49[1] = (0x39 ^ 0x70) & ~(0x20 ^ 0x69);
		constants49[2] = "   ".length();
		constants49[3] = " ".length() << " ".length();
		constants49[4] = " ".length();
		constants49[5] = " ".length() << (" ".length() << " ".length());
		constants49[6] = "   ".length() << " ".length();
		constants49[7] = (0x19 ^ 0x12 ^ (0x68 ^ 0x61) << " ".length()) << (" ".length() << " ".length());
		constants49[8] = (43 + 30 - 32 + 110 ^ (0x1d ^ 0x40) << " ".length()) << "   ".length();
		constants49[9] = (0x70 ^ 0x17 ^ (0x4f ^ 0x56) << " ".length()) << (" ".length() << " ".length());
		constants49[10] = (0x48 ^ 0x65) << " ".length();
		constants49[11] = (0x50 ^ 0x4f) + ((0x6f ^ 0x6a) << (" ".length() << (" ".length() << " ".length())))
				- (0x7b ^ 0x7e) + (0x98 ^ 0xbf) << " ".length();
		constants49[12] = (0x1a ^ 0x67) << " ".length();
		constants49[13] = (0x33 ^ 0x2a) << "   ".length();
		constants49[14] = (0xaf ^ 0xb6) << " ".length();
		constants49[15] = 59 + 88 - 105 + 207 + (41 + 196 - 71 + 187) - ((0x5c ^ 0x2b) << (" ".length() << " ".length()))
				+ (115 + 85 - 13 + 312) << "   ".length();
		constants49[16] = 1801 + 675 - 909 + 460 + ((0x5e ^ 0x11) << "   ".length())
				- (88 + 239 - 231 + 161 << (" ".length() << " ".length())) + ((0xd ^ 0x16) << (0x9a ^ 0x9f))
				<< " ".length();
		constants49[17] = " ".length() << ("   ".length() << " ".length());
		constants49[18] = (0xc8 ^ 0xa7 ^ (0xf1 ^ 0xc4) << " ".length()) << " ".length();
		constants49[19] = " ".length() << (0x9c ^ 0x93 ^ " ".length() << "   ".length());
		constants49[20] = (0xa ^ 0x41 ^ (0x93 ^ 0xb4) << " ".length()) << "   ".length();
		constants49[21] = (0x5d ^ 0x52) << " ".length();
		constants49[22] = 0xb5 ^ 0xb0;
		constants49[23] = "   ".length() << " ".length() ^ (0x49 ^ 0x58);
		constants49[24] = (0xb1 ^ 0xb8) << " ".length();
		constants49[25] = " ".length() << (0xae ^ 0xab);
	}

	private static boolean isAtLeast(int value, int limit) {
		return value >= limit;
	}

	private static boolean isAtMost(int value, int limit) {
		return value <= limit;
	}

	private static boolean isGreater(int value, int limit) {
		return value > limit;
	}

	private static boolean isNotNull(Object value) {
		return value != null;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNotPositive(int value) {
		return value <= 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isNotEqual(int value, int other) {
		return value != other;
	}

	public static void clears() {
		visible = false;
		label = null;
		subLabel = null;
		ticksLeft = 0;
		paused = false;
		// After this, any method that indexes constants49 throws a NullPointerException until
		// cinitclone runs again.
		constants49 = null;
	}
}
