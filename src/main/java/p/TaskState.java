/*
 * Drives a touch joystick and a message banner. Each execute call reads pointer state from
 * GameCanvas and fixes a centre where a press lands in the lower left area. It then places a knob
 * on or inside a circle of radius 28 and sets at most one held and pressed key, chosen by drag
 * angle, after clearing the others. The static banner is set by show and the hint methods, counted
 * down by updateTimer, cleared by hide and painted by draw. All tuning values come from the
 * constants table, which cinitclone must fill before any instance is built or method runs.
 */
package p;

/**
 * On-screen virtual joystick that turns drags in the lower left screen area
 * into direction keys, plus a message banner at the top of the screen.
 */
public final class TaskState
{
	int	x;
	int	y;
	int	knobX;
	int	knobY;
	
	private int	touchStartX;
	private int	touchStartY;
	private int	lastKnobX;
	private int	lastKnobY;
	/**
	 * Read from constants when an instance is built, so the static table must already be filled;
	 * 28 with the values set below.
	 */
	private int	radius		= constants[0];
	private int	distance;
	private int	deltaX;
	private int	deltaY;
	private int	distanceSquared;
	private int	angle;
	/**
	 * Starts false; the first press frame sets it true so the centre stays put while the pointer
	 * is held.
	 */
	private boolean	anchored	= (constants[1] != 0);
	
	static boolean	active;
	
	private static String	message;
	private static String	subMessage;
	private static int		messageTimer;
	
	public static boolean	hintMode;
	
	private static int[]	constants;
	
	static
	{
		Static.regClass(114);
		cinitclone();
	}
	
	// False when one of the last touch steps moved more than two pixels on both axes.
	private static boolean check()
	{
		// When the session state equals 3 the loop is skipped and the result is true.
		if (notEqual(GameSession.current().state, constants[2]))
		{
			// Compares history entries 2 with 1, then 1 with 0; a step of at most 2 pixels in x is
			// ignored.
			for (int i = constants[3]; !isNonPositive(i); i--)
			{
				int diffY;
				try
				{
					if (isAtMost(MathUtil.abs(GameCanvas.touchHistory[i].x
							- GameCanvas.touchHistory[i - constants[4]].x), constants[3]))
					{
						continue;
					}
					diffY = MathUtil.abs(GameCanvas.touchHistory[i].y
							- GameCanvas.touchHistory[i - constants[4]].y);
				} catch (Exception e)
				{
					e.printStackTrace();
					// Any failure, such as a missing history entry, counts as a steady touch and
					// yields true.
					return constants[4] != 0;
				}
				if (isGreater(diffY, constants[3]))
				{
					return constants[1] != 0;
				}
			}
		}
		return constants[4] != 0;
	}
	
	/**
	 * Clears keys 1, 2, 3, 4 and 6, the five the joystick can set, so only the key chosen this
	 * frame stays held.
	 */
	private static void releaseKeys()
	{
		GameCanvas.keyHeld[constants[4]] = constants[1] != 0;
		GameCanvas.keyHeld[constants[3]] = constants[1] != 0;
		GameCanvas.keyHeld[constants[2]] = constants[1] != 0;
		GameCanvas.keyHeld[constants[5]] = constants[1] != 0;
		GameCanvas.keyHeld[constants[6]] = constants[1] != 0;
	}
	
	public final void execute()
	{
		if (isNonZero(GameCanvas.pointerDown ? 1 : 0) && isZero(GameCanvas.touchConsumed ? 1 : 0))
		{
			touchStartX = GameCanvas.pressX;
			touchStartY = GameCanvas.pressY;
			// Only presses in the lower left area start the stick: on a 480 by 320 screen, x up to
			// 140 and y from 160.
			if (isAtMost(touchStartX, (GameCanvas.screenWidth >> constants[4]) - constants[7])
					&& isAtLeast(touchStartY, GameCanvas.screenHeight >> constants[4]))
			{
				// The centre comes from the first press frame only; later frames keep it until the
				// pointer lifts.
				if (isZero(anchored ? 1 : 0))
				{
					x = knobX = touchStartX;
					y = knobY = touchStartY;
				}
				anchored = constants[4] != 0;
				deltaX = GameCanvas.pointerX - x;
				deltaY = GameCanvas.pointerY - y;
				distanceSquared = deltaX * deltaX + deltaY * deltaY;
				distance = MathUtil.sqrt(distanceSquared);
				// Drags of 4 pixels or less on both axes are a dead zone: no key changes and the
				// knob stays where it was.
				if (!isAtMost(Math.abs(deltaX), constants[5]) || isGreater(Math.abs(deltaY), constants[5]))
				{
					angle = MathUtil.angle(deltaX, deltaY);
					// Outside the 56-pixel square around the centre the knob is projected onto the
					// rim; inside it follows the pointer.
					if (isZero(GameCanvas.isPointerIn(x - radius, y - radius, radius << constants[4],
							radius << constants[4]) ? 1 : 0))
					{
						if (isNonZero(distance))
						{
							// place the knob on the joystick's rim in the drag direction
							knobX = deltaX * radius / distance;
							knobY = deltaY * radius / distance;
							// Example: dx 30 and dy 40 give distance 50, so the offsets are
							// 30*28/50 = 16 and 40*28/50 = 22 by integer division.
							knobX += x;
							knobY += y;
							// If the rounded knob falls outside the square, the last valid knob
							// position is reused.
							if (isZero(MathUtil.contains(x - radius, y - radius, radius << constants[4],
									radius << constants[4], knobX, knobY) ? 1 : 0))
							{
								knobX = lastKnobX;
								knobY = lastKnobY;
							}
							else
							{
								lastKnobX = knobX;
								lastKnobY = knobY;
							}
						}
						else
						{
							knobX = lastKnobX;
							knobY = lastKnobY;
						}
					}
					else
					{
						knobX = GameCanvas.pointerX;
						knobY = GameCanvas.pointerY;
					}
					releaseKeys();
					// A touch whose recent steps jumped on both axes sets no key this frame.
					if (isZero(check() ? 1 : 0))
					{
						releaseKeys();
						return;
					}
					// Each angle range picks one key: above 340 to 360 or above 0 to 90 gives key
					// 6, above 290 to 340 key 3, above 250 to 290 key 2, above 200 to 250 key 1,
					// above 90 to 200 key 4. Each branch also zeroes the idle time and sets the
					// pressed flag. An angle of exactly 0 matches no range.
					if (isAtMost(angle, constants[8]) && !isAtMost(angle, constants[9])
							|| isPositive(angle) && isAtMost(angle, constants[10]))
					{
						UiState.idleTime = constants[1];
						GameCanvas.keyHeld[constants[6]] = constants[4] != 0;
						GameCanvas.keyPressed[constants[6]] = constants[4] != 0;
						return;
					}
					if (isGreater(angle, constants[11]) && isAtMost(angle, constants[9]))
					{
						UiState.idleTime = constants[1];
						GameCanvas.keyHeld[constants[2]] = constants[4] != 0;
						GameCanvas.keyPressed[constants[2]] = constants[4] != 0;
						return;
					}
					if (isGreater(angle, constants[12]) && isAtMost(angle, constants[11]))
					{
						UiState.idleTime = constants[1];
						GameCanvas.keyHeld[constants[3]] = constants[4] != 0;
						GameCanvas.keyPressed[constants[3]] = constants[4] != 0;
						return;
					}
					if (isGreater(angle, constants[13]) && isAtMost(angle, constants[12]))
					{
						UiState.idleTime = constants[1];
						GameCanvas.keyHeld[constants[4]] = constants[4] != 0;
						GameCanvas.keyPressed[constants[4]] = constants[4] != 0;
						return;
					}
					if (isGreater(angle, constants[10]) && isAtMost(angle, constants[13]))
					{
						UiState.idleTime = constants[1];
						GameCanvas.keyHeld[constants[5]] = constants[4] != 0;
						GameCanvas.keyPressed[constants[5]] = constants[4] != 0;
						return;
					}
				}
			}
		}
		else
		{
			// With no unconsumed press, the stick returns to a rest spot 50 pixels from the left
			// and bottom edges.
			x = knobX = constants[14];
			y = knobY = GameCanvas.screenHeight - constants[14];
			anchored = constants[1] != 0;
			releaseKeys();
		}
	}
	
	public static void show(final String text, final String secondText, final int time)
	{
		// A null text leaves the current banner untouched. A time of 0 or less is never counted
		// down by updateTimer, so that banner stays until hide.
		if (isNotNull(text))
		{
			active = constants[4] != 0;
			message = text;
			subMessage = secondText;
			messageTimer = time;
		}
	}
	
	public static void showDefaultHint()
	{
		// Hints last 5000 updateTimer ticks.
		show(Texts.defaultHint, null, constants[15]);
		hintMode = constants[4] != 0;
	}
	
	public static void showHint(final String text)
	{
		show(text, null, constants[15]);
		hintMode = constants[4] != 0;
	}
	
	public static void draw(final Renderer g)
	{
		String text = message;
		// Announcer text, when present, replaces the stored message but keeps the sub-message and
		// hint layout.
		if (isNotNull(Announcer.currentText))
		{
			text = Announcer.currentText;
		}
		// Hints stay hidden for their first 10 ticks: with 5000 set, drawing starts once the timer
		// reaches 4990. Nothing is drawn while a menu is open.
		if (isNonZero(active ? 1 : 0)
				&& (!isNonZero(hintMode ? 1 : 0) || isAtMost(messageTimer, constants[16]))
				&& isZero(UiState.menuOpen ? 1 : 0))
		{
			Widgets.drawPanel(GameCanvas.halfWidth - constants[17], constants[18], constants[19], constants[20], g);
			if (isNonZero(hintMode ? 1 : 0))
			{
				// The icon sits 10 pixels left of where the text would start if centred: a
				// 100-pixel text puts it at halfWidth minus 60. The text itself is drawn from
				// halfWidth plus 5.
				GameCanvas.drawHintIcon(GameCanvas.halfWidth - Fonts.normal.stringWidth(text) / constants[3]
						- constants[18], constants[21], g);
				Fonts.normal.drawString(g, text, GameCanvas.halfWidth + constants[22], constants[23], constants[3]);
				return;
			}
			if (isNotNull(subMessage))
			{
				// With a sub-message the main line moves up to y 18 and the sub-message goes below
				// it at y 32 in the small font.
				Fonts.normal.drawString(g, text, GameCanvas.halfWidth, constants[24], constants[3]);
				Fonts.small.drawString(g, subMessage, GameCanvas.halfWidth, constants[25], constants[3]);
				return;
			}
			Fonts.normal.drawString(g, text, GameCanvas.halfWidth, constants[23], constants[3]);
		}
	}
	
	public static void updateTimer()
	{
		// Decrements only while positive; the step that reaches zero hides the banner.
		if (isPositive(messageTimer) && isZero(messageTimer -= constants[4]))
		{
			hide();
		}
	}
	
	public static void hide()
	{
		message = "";
		subMessage = null;
		hintMode = constants[1] != 0;
		messageTimer = constants[1];
		active = constants[1] != 0;
	}
	
	public static void cinitclone()
	{
		initConstants();
	}
	
	private static void initConstants()
	{
		constants = new int[26];
		constants[0] = 28;
		constants[1] = 0;
		constants[2] = 3;
		constants[3] = 2;
		constants[4] = 1;
		constants[5] = 4;
		constants[6] = 6;
		constants[7] = 100;
		constants[8] = 360;
		constants[9] = 340;
		constants[10] = 90;
		constants[11] = 290;
		constants[12] = 250;
		constants[13] = 200;
		constants[14] = 50;
		constants[15] = 5000;
		constants[16] = 4990;
		constants[17] = 64;
		constants[18] = 10;
		constants[19] = 128;
		constants[20] = 40;
		constants[21] = 30;
		constants[22] = 5;
		constants[23] = 23;
		constants[24] = 18;
		constants[25] = 32;
	}
	
	private static boolean isAtLeast(final int value, final int limit)
	{
		return value >= limit;
	}
	
	private static boolean isAtMost(final int value, final int limit)
	{
		return value <= limit;
	}
	
	private static boolean isGreater(final int value, final int limit)
	{
		return value > limit;
	}
	
	private static boolean isNotNull(final Object value)
	{
		return value != null;
	}
	
	private static boolean isNonZero(final int value)
	{
		return value != 0;
	}
	
	private static boolean isZero(final int value)
	{
		return value == 0;
	}
	
	private static boolean isNonPositive(final int value)
	{
		return value <= 0;
	}
	
	private static boolean isPositive(final int value)
	{
		return value > 0;
	}
	
	private static boolean notEqual(final int value, final int other)
	{
		return value != other;
	}
	
	public static void clears()
	{
		active = false;
		message = null;
		subMessage = null;
		messageTimer = 0;
		hintMode = false;
		// Dropping the table means cinitclone must run again before any constructor or other
		// method reads it.
		constants = null;
	}
	
}
