/*
 * Drives an on-screen virtual joystick from touch input and turns the drag direction into held and
 * pressed direction keys on GameCanvas, and separately keeps a static message banner with a
 * countdown. Each frame, update reads the pointer state, fixes the pad centre at the first press,
 * places the knob, releases the five direction keys through buildTables, asks checkTables whether
 * recent touch steps allow a direction, and then sets one key from the drag angle. The banner is
 * filled by configure, reset or setLabel, counted down by tick, wiped by clearState and rendered
 * by draw. Every method and the radius field initializer index constants49, so that table must be
 * filled by the static initializer before use and refilled by cinitclone after clears.
 */
package app.codec6;

public final class pendingMode {
  // Virtual joystick: centre, knob position and the last knob position that lay inside the pad
  int centerX;
  int centerY;
  int knobX;
  int knobY;
  private int touchX;
  private int touchY;
  private int lastKnobX;
  private int lastKnobY;
  /**
   * Read from the constants table when an instance is created, which works because the static
   * initializer has already filled the table.
   */
  private int radius = constants49[0];
  private int distance;
  private int deltaX;
  private int deltaY;
  private int distanceSquared;
  private int angle;
  /**
   * Set on the first frame of a press inside the pad and cleared on release, so the centre is
   * captured only once per drag.
   */
  private boolean dragging = constants49[1] != 0;
  /**
   * Banner state: visibility, main text, second line, remaining ticks for tick to count down, and
   * flag, which selects the icon layout in draw.
   */
  static boolean enabled;
  private static String label;
  private static String indexA;
  private static int writerThread;
  public static boolean flag;
  private static int[] constants49;

  static
  {
    // Registration with Static runs before cinitclone, so the constants table is still unset
    // during that call.
    Static.regClass(114);
    cinitclone();
  }

  // Returns false when a recent touch step moved more than two pixels on both axes, unless the game is in mode 3.
  private static boolean checkTables()
  {
    // When the game mode equals the table entry, the history scan is skipped and the default
    // result is returned.
    if (isNotEqual(GameState.getInstance().mode, constants49[2]))
    {
      // Walks touchHistory downward from a table index while the index is positive, comparing each
      // entry with the one a fixed offset earlier.
      int i = constants49[3];
      "".length();
      if (((0x19 ^ 0x44) & ~(0xe9 ^ 0xb4)) == -" ".length()) {
        return ((0x64 ^ 0x4b) & ~(0x27 ^ 8) & 1) != 0;
      }
      for (; !isNotPositive(i); i--) {
        skip: {
          int stepY;
          try
          {
            // A small x step breaks out of the labelled block and moves to the next entry, so a
            // step counts only when both axes exceed the threshold.
            if (isAtMost(MathUtil.abs(GameCanvas.touchHistory[i].x
                - GameCanvas.touchHistory[i - constants49[4]].x), constants49[3])) {
              break skip;
            }
            stepY = MathUtil.abs(GameCanvas.touchHistory[i].y
                - GameCanvas.touchHistory[i - constants49[4]].y);
          }
          catch (Exception e)
          {
            e.printStackTrace();
            // Any exception, such as a null history entry, is printed and answered with the
            // default result.
            return constants49[4] != 0;
          }
          "".length();
          if (-" ".length() > (" ".length() << (" ".length() << " ".length())
              & (" ".length() << (" ".length() << " ".length()) ^ -" ".length()))) {
            return (" ".length() << (" ".length() << " ".length())
                & (" ".length() << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
          }
          // The first step that also exceeds the threshold on y ends the scan with the other
          // result.
          if (isGreater(stepY, constants49[3])) {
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
  
  private static void buildTables()
  {
    // Releases the five direction key slots so that at most one direction stays held after update
    // picks one.
    GameCanvas.keyHeld[constants49[4]] = constants49[1] != 0;
    GameCanvas.keyHeld[constants49[3]] = constants49[1] != 0;
    GameCanvas.keyHeld[constants49[2]] = constants49[1] != 0;
    GameCanvas.keyHeld[constants49[5]] = constants49[1] != 0;
    GameCanvas.keyHeld[constants49[6]] = constants49[1] != 0;
  }
  
  public final void update()
  {
    // Runs only while the pointer is down and the touch has not been consumed elsewhere; otherwise
    // the release branch below runs.
    if (isNonZero(GameCanvas.pointerDown ? 1 : 0) && isZero(GameCanvas.touchConsumed ? 1 : 0))
    {
      touchX = GameCanvas.pressX;
      touchY = GameCanvas.pressY;
      // Only touches in the lower left part of the screen drive the joystick
      if (isAtMost(touchX, (GameCanvas.screenWidth >> constants49[4]) - constants49[7])
          && isAtLeast(touchY, GameCanvas.screenHeight >> constants49[4]))
      {
        // The first frame of a drag puts centre and knob at the press point; later frames keep
        // that centre.
        if (isZero(dragging ? 1 : 0)) {
          centerX = knobX = touchX;
          centerY = knobY = touchY;
        }
        dragging = constants49[4] != 0;
        // Offsets use the current pointer position against the centre taken from the press
        // position.
        deltaX = GameCanvas.pointerX - centerX;
        deltaY = GameCanvas.pointerY - centerY;
        distanceSquared = deltaX * deltaX + deltaY * deltaY;
        distance = MathUtil.sqrt(distanceSquared);
        // Movement inside the dead zone on both axes leaves the knob and the keys as they were.
        if (!isAtMost(Math.abs(deltaX), constants49[5]) || isGreater(Math.abs(deltaY), constants49[5]))
        {
          angle = MathUtil.angle(deltaX, deltaY);
          // A pointer outside the pad's bounding square makes the knob be projected onto the pad's
          // edge instead of following the pointer.
          if (isZero(GameCanvas.isPointerInRect(centerX - radius, centerY - radius,
              radius << constants49[4], radius << constants49[4]) ? 1 : 0))
          {
            // Guards the division below against a zero distance.
            if (isNonZero(distance))
            {
              // Clamp the knob to the pad's edge
              knobY = deltaY * radius / distance;
              // Integer division truncates toward zero; with a radius of 40 and offsets (60, 80),
              // the distance is 100 and the knob offset becomes (24, 32).
              knobX = deltaX * radius / distance;
              knobX += centerX;
              knobY += centerY;
              // A projected knob outside the square falls back to the last knob that was inside
              // it; one inside is remembered as the new fallback.
              if (isZero(MathUtil.pointInRect(centerX - radius, centerY - radius,
                  radius << constants49[4], radius << constants49[4], knobX, knobY) ? 1 : 0))
              {
                knobX = lastKnobX;
                knobY = lastKnobY;
                "".length();
                if (" ".length() >= " ".length() << " ".length()) {
                  return;
                }
              }
              else
              {
                lastKnobX = knobX;
                lastKnobY = knobY;
                "".length();
                if (((0x21 ^ 0x70) & ~(0x3a ^ 0x6b)) > 0) {
                  return;
                }
              }
            }
            else
            {
              knobX = lastKnobX;
              knobY = lastKnobY;
              "".length();
              if (null != null) {
                return;
              }
            }
          }
          else
          {
            // Inside the pad the knob follows the pointer directly, and the fallback position is
            // not updated here.
            knobX = GameCanvas.pointerX;
            knobY = GameCanvas.pointerY;
          }
          // Keys are released before the check; a failed check releases them again and leaves no
          // direction held.
          buildTables();
          if (isZero(checkTables() ? 1 : 0)) {
            buildTables();
            return;
          }
          // Map the angle to a direction key
          if (isAtMost(angle, constants49[8]) && !isAtMost(angle, constants49[9])
              || isPositive(angle) && isAtMost(angle, constants49[10])) {
            ControlState.idleTicks = constants49[1];
            GameCanvas.keyHeld[constants49[6]] = constants49[4] != 0;
            GameCanvas.keyPressed[constants49[6]] = constants49[4] != 0;
            return;
          }
          if (isGreater(angle, constants49[11]) && isAtMost(angle, constants49[9])) {
            ControlState.idleTicks = constants49[1];
            GameCanvas.keyHeld[constants49[2]] = constants49[4] != 0;
            GameCanvas.keyPressed[constants49[2]] = constants49[4] != 0;
            return;
          }
          if (isGreater(angle, constants49[12]) && isAtMost(angle, constants49[11])) {
            ControlState.idleTicks = constants49[1];
            GameCanvas.keyHeld[constants49[3]] = constants49[4] != 0;
            GameCanvas.keyPressed[constants49[3]] = constants49[4] != 0;
            return;
          }
          if (isGreater(angle, constants49[13]) && isAtMost(angle, constants49[12])) {
            ControlState.idleTicks = constants49[1];
            GameCanvas.keyHeld[constants49[4]] = constants49[4] != 0;
            GameCanvas.keyPressed[constants49[4]] = constants49[4] != 0;
            return;
          }
          if (isGreater(angle, constants49[10]) && isAtMost(angle, constants49[13])) {
            ControlState.idleTicks = constants49[1];
            GameCanvas.keyHeld[constants49[5]] = constants49[4] != 0;
            GameCanvas.keyPressed[constants49[5]] = constants49[4] != 0;
            return;
          }
        }
      }
    }
    else
    {
      // On release the pad re-centres at a fixed point measured from the bottom-left corner,
      // dragging ends and all keys are released.
      centerX = knobX = constants49[14];
      centerY = knobY = GameCanvas.screenHeight - constants49[14];
      dragging = constants49[1] != 0;
      buildTables();
    }
  }
  
  public static void configure(String msg, String waiter, int delay)
  {
    // A null message changes nothing; otherwise the banner is enabled and all three values replace
    // the old ones, while flag keeps its value.
    if (isNotNull(msg))
    {
      enabled = constants49[4] != 0;
      label = msg;
      indexA = waiter;
      writerThread = delay;
    }
  }
  
  public static void reset() {
    // Shows the default text for the default duration and sets flag, so draw uses the icon layout.
    configure(Texts.defaultMessage, null, constants49[15]);
    flag = constants49[4] != 0;
  }
  
  public static void setLabel(String name) {
    // A null name leaves the banner as it was but still sets flag.
    configure(name, null, constants49[15]);
    flag = constants49[4] != 0;
  }
  
  public static void draw(Painter painter)
  {
    String name = label;
    // MessageOverride.text, when present, replaces the stored label.
    if (isNotNull(MessageOverride.text)) {
      name = MessageOverride.text;
    }
    // With flag set, the banner stays hidden until the countdown has fallen to the threshold; it
    // is never drawn while paused or disabled.
    if (isNonZero(enabled ? 1 : 0)
        && (!isNonZero(flag ? 1 : 0) || isAtMost(writerThread, constants49[16]))
        && isZero(ControlState.paused ? 1 : 0))
    {
      UiPainter.drawPanel(GameCanvas.screenCenterX - constants49[17], constants49[18], constants49[19], constants49[20], painter);
      if (isNonZero(flag ? 1 : 0)) {
        // The icon's x is taken from the text width so the icon sits left of the centred text.
        GameCanvas.drawIcon(GameCanvas.screenCenterX - Fonts.mainFont.stringWidth(name) / constants49[3] - constants49[18], constants49[21], painter);
        Fonts.mainFont.drawString(painter, name, GameCanvas.screenCenterX + constants49[22], constants49[23], constants49[3]);
        return;
      }
      // Without the icon, a second line switches to a two-line layout; otherwise one line is
      // drawn.
      if (isNotNull(indexA)) {
        Fonts.mainFont.drawString(painter, name, GameCanvas.screenCenterX, constants49[24], constants49[3]);
        Fonts.smallFont.drawString(painter, indexA, GameCanvas.screenCenterX, constants49[25], constants49[3]);
        return;
      }
      Fonts.mainFont.drawString(painter, name, GameCanvas.screenCenterX, constants49[23], constants49[3]);
    }
  }
  
  public static void tick() {
    // Counts down only while positive, so with 2 ticks left two calls reach 0 and clear the banner
    // once; a banner configured with 0 never clears itself.
    if (isPositive(writerThread) && isZero(writerThread -= constants49[4])) {
      clearState();
    }
  }
  
  public static void clearState() {
    // The label becomes an empty string rather than null, and the timer and both flags return to
    // their defaults.
    label = "";
    indexA = null;
    enabled = constants49[1] != 0;
    writerThread = constants49[1];
    flag = constants49[1] != 0;
  }
  
  public static void cinitclone()
  {
    // Refills constants49 with a new array, which is also how the table comes back after clears.
    initConstants();
  }
  
  private static void initConstants() {
    // Holds 26 entries, each read by index elsewhere, so indices must stay fixed.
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
  
  /**
   * Plain comparison helpers used by the conditions above.
   */
  private static boolean isAtLeast(int left, int right) { return left >= right; }
  
  private static boolean isAtMost(int left, int right) { return left <= right; }
  
  private static boolean isGreater(int left, int right) { return left > right; }
  
  private static boolean isNotNull(Object value) { return value != null; }
  
  private static boolean isNonZero(int value) { return value != 0; }
  
  private static boolean isZero(int value) { return value == 0; }
  
  private static boolean isNotPositive(int value) { return value <= 0; }
  
  private static boolean isPositive(int value) { return value > 0; }
  
  private static boolean isNotEqual(int left, int right) { return left != right; }
  
  public static void clears()
  {
  	// Resets the banner to language defaults and drops the constants table, so any later method
  	// that indexes constants49, including new instances, throws NullPointerException until
  	// cinitclone runs again.
  	enabled = false;
  	label = null;
  	indexA = null;
  	writerThread = 0;
  	flag = false;
  	constants49 = null;
  }
}
