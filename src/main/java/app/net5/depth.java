/*
 * Drives an on-screen touch stick and a timed hint banner for the game canvas. Each update call
 * reads the pointer state from GameCanvas, anchors the stick where a press lands in the lower-left
 * area, keeps the knob within its radius and turns the drag angle into one directional entry in
 * GameCanvas.keyDown and keyPressed. The static side keeps one shared banner: mark, show or reset
 * fill it, tick counts its lifetime down and calls clear at zero, and draw paints it through a
 * Painter. The static initializer fills the constants table before the instance fields radius and
 * dragging take their starting values from it, and clears drops that table, so calls made after
 * clears need cinitclone first.
 */
package app.net5;

public final class depth {
   /**
    * Centre of the stick, set where a press first lands and moved to a fixed corner position
    * whenever nothing is pressed.
    */
   int x;
   int y;
   /**
    * Knob position: taken straight from the pointer inside the stick's square, otherwise pulled
    * back toward the centre.
    */
   int knobX;
   int knobY;
   private int pressX;
   private int pressY;
   /**
    * Last knob position that passed the bounds check, reused when a new projection falls outside
    * the box or the distance is zero.
    */
   private int lastKnobX;
   private int lastKnobY;
   /**
    * Half the side of the square the knob is kept in; update tests a box from x - radius to x +
    * radius.
    */
   private int radius = constants[0];
   private int distance;
   private int deltaX;
   private int deltaY;
   private int distanceSquared;
   private int angle;
   /**
    * While set, a held press keeps the original centre instead of re-anchoring on every frame.
    */
   private boolean dragging = constants[1] != 0;
   /**
    * Banner state shared by all instances: enabled gates drawing, label and labelText are the two
    * lines, ticksLeft is the remaining lifetime and popup selects the icon layout.
    */
   static boolean enabled;
   private static String label;
   private static String labelText;
   private static int ticksLeft;
   public static boolean popup;
   /**
    * Table holding every numeric literal in this class, filled by initConstants and dropped by
    * clears.
    */
   private static int[] constants;

   static {
      // Class init registers the class and then fills the table, which the instance initializers
      // for radius and dragging depend on.
      Static.regClass(114);
      cinitclone();
   }

   // Returns false when two consecutive touch points moved apart by more than the threshold on both axes.
   private static boolean checkRange() {
      // Outside the mode equal to constants[2] (3) the scan is skipped and the method returns the
      // same value as the exception path.
      if (isNotEqual(Session.current().mode, constants[2])) {
         // Walks i = 2 then 1, comparing touch point i with point i - 1, so touchPoints is read at
         // indices 0 through 2.
         for(int i = constants[3]; !isNonPositive(i); --i) {
            int diff;
            try {
               if (lessThanOrEqual(
                  MathUtil.abs(GameCanvas.touchPoints[i].x - GameCanvas.touchPoints[i - constants[4]].x),
                  constants[3]
               )) {
                  continue;
               }

               diff = MathUtil.abs(GameCanvas.touchPoints[i].y - GameCanvas.touchPoints[i - constants[4]].y);
            } catch (Exception e) {
               e.printStackTrace();
               return constants[4] != 0;
            }

            // Only a pair that moved more than 2 on both axes gives the constants[1] result; steps
            // of 5 in x and 1 in y do not.
            if (greaterThan(diff, constants[3])) {
               return constants[1] != 0;
            }
         }
      }

      return constants[4] != 0;
   }

   /**
    * Writes the constants[1] flag into keyDown 1, 2, 3, 4 and 6, the five keys update can set, so
    * each frame chooses its direction from the same starting state.
    */
   private static void resetFlags() {
      GameCanvas.keyDown[constants[4]] = constants[1] != 0;
      GameCanvas.keyDown[constants[3]] = constants[1] != 0;
      GameCanvas.keyDown[constants[2]] = constants[1] != 0;
      GameCanvas.keyDown[constants[5]] = constants[1] != 0;
      GameCanvas.keyDown[constants[6]] = constants[1] != 0;
   }

   // Moves the stick with the pointer and turns the drag angle into a directional key.
   public final void update() {
      // Only a press while the canvas isn't paused moves the stick; otherwise the else branch
      // parks it.
      if (isNonZero(GameCanvas.pressed ? 1 : 0) && isZero(GameCanvas.paused ? 1 : 0)) {
         this.pressX = GameCanvas.pressX;
         this.pressY = GameCanvas.pressY;
         // Accepts presses left of half the screen width minus constants[7] and in the lower half;
         // presses elsewhere leave the stick and keys as they were.
         if (lessThanOrEqual(this.pressX, (GameCanvas.screenWidth >> constants[4]) - constants[7])
            && greaterOrEqual(this.pressY, GameCanvas.screenHeight >> constants[4])) {
            // A new drag anchors centre and knob at the press point; later frames keep that
            // centre.
            if (isZero(this.dragging ? 1 : 0)) {
               this.x = this.knobX = this.pressX;
               this.y = this.knobY = this.pressY;
            }

            this.dragging = constants[4] != 0;
            // Offsets come from the live pointer, not the press point, so the angle follows the
            // finger as it slides.
            this.deltaX = GameCanvas.pointerX - this.x;
            this.deltaY = GameCanvas.pointerY - this.y;
            this.distanceSquared = this.deltaX * this.deltaX + this.deltaY * this.deltaY;
            this.distance = MathUtil.sqrt(this.distanceSquared);
            // Dead zone: nothing below runs unless one axis offset exceeds 4; dx 3 with dy 5
            // passes, dx 3 with dy 4 does not.
            if (!lessThanOrEqual(Math.abs(this.deltaX), constants[5]) || greaterThan(Math.abs(this.deltaY), constants[5])) {
               this.angle = MathUtil.angle(this.deltaX, this.deltaY);
               // With the pointer outside the square of side 2 * radius, the knob is pulled back
               // along the drag direction.
               if (isZero(GameCanvas.pointerIn(
                     this.x - this.radius, this.y - this.radius, this.radius << constants[4], this.radius << constants[4]
                  ) ? 1 : 0)) {
                  if (isNonZero(this.distance)) {
                     // Scales the offset to the radius by integer division; dx 30 and dy 40 give
                     // distance 50, so the knob sits 3/5 of the radius across and 4/5 down from
                     // the centre.
                     this.knobY = this.deltaY * this.radius / this.distance;
                     this.knobX = this.deltaX * this.radius / this.distance;
                     this.knobX += this.x;
                     this.knobY += this.y;
                     // If the projected point falls outside the box, the previous accepted
                     // position stays; otherwise it becomes the new fallback.
                     if (isZero(MathUtil.inRect(
                           this.x - this.radius,
                           this.y - this.radius,
                           this.radius << constants[4],
                           this.radius << constants[4],
                           this.knobX,
                           this.knobY
                        ) ? 1 : 0)) {
                        this.knobX = this.lastKnobX;
                        this.knobY = this.lastKnobY;
                     } else {
                        this.lastKnobX = this.knobX;
                        this.lastKnobY = this.knobY;
                     }
                  } else {
                     // A zero distance would divide by zero in the projection, so the last
                     // accepted position is reused.
                     this.knobX = this.lastKnobX;
                     this.knobY = this.lastKnobY;
                  }
               } else {
                  this.knobX = GameCanvas.pointerX;
                  this.knobY = GameCanvas.pointerY;
               }

               // Keys are reset before a new one is chosen; if checkRange then returns false, the
               // frame ends with no direction chosen.
               resetFlags();
               if (isZero(checkRange() ? 1 : 0)) {
                  resetFlags();
                  return;
               }

               // The five tests chain their bounds: (c9, c8] together with (0, c10] for key 6,
               // then (c11, c9] for key 3, (c12, c11] for key 2, (c13, c12] for key 1 and (c10,
               // c13] for key 4; an angle outside all five sets no key.
               if (lessThanOrEqual(this.angle, constants[8]) && !lessThanOrEqual(this.angle, constants[9])
                  || isPositive(this.angle) && lessThanOrEqual(this.angle, constants[10])) {
                  // Each matched sector writes constants[1] into GameState.idleTicks, sets keyDown
                  // and keyPressed for one key and returns, so at most one direction fires per
                  // call.
                  GameState.idleTicks = constants[1];
                  GameCanvas.keyDown[constants[6]] = constants[4] != 0;
                  GameCanvas.keyPressed[constants[6]] = constants[4] != 0;
                  return;
               }

               if (greaterThan(this.angle, constants[11]) && lessThanOrEqual(this.angle, constants[9])) {
                  GameState.idleTicks = constants[1];
                  GameCanvas.keyDown[constants[2]] = constants[4] != 0;
                  GameCanvas.keyPressed[constants[2]] = constants[4] != 0;
                  return;
               }

               if (greaterThan(this.angle, constants[12]) && lessThanOrEqual(this.angle, constants[11])) {
                  GameState.idleTicks = constants[1];
                  GameCanvas.keyDown[constants[3]] = constants[4] != 0;
                  GameCanvas.keyPressed[constants[3]] = constants[4] != 0;
                  return;
               }

               if (greaterThan(this.angle, constants[13]) && lessThanOrEqual(this.angle, constants[12])) {
                  GameState.idleTicks = constants[1];
                  GameCanvas.keyDown[constants[4]] = constants[4] != 0;
                  GameCanvas.keyPressed[constants[4]] = constants[4] != 0;
                  return;
               }

               if (greaterThan(this.angle, constants[10]) && lessThanOrEqual(this.angle, constants[13])) {
                  GameState.idleTicks = constants[1];
                  GameCanvas.keyDown[constants[5]] = constants[4] != 0;
                  GameCanvas.keyPressed[constants[5]] = constants[4] != 0;
                  return;
               }
            }
         }
      } else {
         // With no active press the stick rests constants[14] from the left and bottom edges and
         // dragging is reset, so the next press re-anchors the centre.
         this.x = this.knobX = constants[14];
         this.y = this.knobY = GameCanvas.screenHeight - constants[14];
         this.dragging = constants[1] != 0;
         resetFlags();
      }
   }

   public static void mark(String message, String text, int duration) {
      // A null message is ignored and leaves the banner as it was; otherwise the banner is enabled
      // with both lines and a lifetime of duration ticks.
      if (isNonNull(message)) {
         enabled = constants[4] != 0;
         label = message;
         labelText = text;
         ticksLeft = duration;
      }
   }

   public static void reset() {
      // Shows Messages.hint in popup form with the lifetime constants[15].
      mark(Messages.hint, null, constants[15]);
      popup = constants[4] != 0;
   }

   public static void show(String message) {
      // Same as reset but with a caller-chosen message.
      mark(message, null, constants[15]);
      popup = constants[4] != 0;
   }

   public static void draw(Painter painter) {
      String text = label;
      // Prompt.text, when set, replaces label while labelText is still used as the second line.
      if (isNonNull(Prompt.text)) {
         text = Prompt.text;
      }

      // A popup draws only once tick has brought ticksLeft down to constants[16] or below; plain
      // banners draw whenever enabled, and nothing draws while GameState.busy is set.
      if (isNonZero(enabled ? 1 : 0)
         && (
            !isNonZero(popup ? 1 : 0)
               || lessThanOrEqual(ticksLeft, constants[16])
         )
         && isZero(GameState.busy ? 1 : 0)) {
         // The panel is drawn first so the text lands on top of it.
         Panel.draw(GameCanvas.centerX - constants[17], constants[18], constants[19], constants[20], painter);
         if (isNonZero(popup ? 1 : 0)) {
            // The icon sits left of the centred text: centre minus half the text width minus
            // constants[18].
            GameCanvas.drawIcon(GameCanvas.centerX - Fonts.regular.width(text) / constants[3] - constants[18], constants[21], painter);
            Fonts.regular.draw(painter, text, GameCanvas.centerX + constants[22], constants[23], constants[3]);
            return;
         }

         // With a second line, the two lines are stacked at heights constants[24] and
         // constants[25] in two fonts.
         if (isNonNull(labelText)) {
            Fonts.regular.draw(painter, text, GameCanvas.centerX, constants[24], constants[3]);
            Fonts.secondary.draw(painter, labelText, GameCanvas.centerX, constants[25], constants[3]);
            return;
         }

         Fonts.regular.draw(painter, text, GameCanvas.centerX, constants[23], constants[3]);
      }
   }

   public static void tick() {
      // Counts down only positive lifetimes: a banner marked with duration 3 clears on the third
      // call, while 0 or less never expires through tick.
      if (isPositive(ticksLeft) && isZero(ticksLeft -= constants[4])) {
         clear();
      }
   }

   public static void clear() {
      // Leaves label empty rather than null, unlike clears.
      label = "";
      labelText = null;
      popup = constants[1] != 0;
      ticksLeft = constants[1];
      enabled = constants[1] != 0;
   }

   public static void cinitclone() {
      // Also the way to rebuild the table after clears.
      initConstants();
   }

   private static void initConstants() {
      // Only indices 0 through 25 are read; constants[2] to constants[6] hold 3, 2, 1, 4 and 6,
      // which update and resetFlags use as keyDown indices, while constants[3] also serves as the
      // 2-pixel touch threshold and the halving divisor in draw.
      constants = new int[26];
      constants[0] = ((0x82 ^ 0xC7) << 1 ^ 67 + 40 - -2 + 32) << (1 << 1);
      constants[1] = (0x39 ^ 0x70) & ~(0x20 ^ 0x69);
      constants[2] = 3;
      constants[3] = 1 << 1;
      constants[4] = 1;
      constants[5] = 1 << (1 << 1);
      constants[6] = 3 << 1;
      constants[7] = (0x19 ^ 0x12 ^ (0x68 ^ 0x61) << 1) << (1 << 1);
      constants[8] = (43 + 30 - 32 + 110 ^ (0x1D ^ 0x40) << 1) << 3;
      constants[9] = (0x70 ^ 0x17 ^ (0x4F ^ 0x56) << 1) << (1 << 1);
      constants[10] = (0x48 ^ 0x65) << 1;
      constants[11] = (0x50 ^ 0x4F) + ((0x6F ^ 0x6A) << (1 << (1 << 1))) - (0x7B ^ 0x7E) + (0x98 ^ 0xBF) << 1;
      constants[12] = (0x1A ^ 0x67) << 1;
      constants[13] = (0x33 ^ 0x2A) << 3;
      constants[14] = (0xAF ^ 0xB6) << 1;
      constants[15] = 59 + 88 - 105 + 207 + (41 + 196 - 71 + 187) - ((0x5C ^ 0x2B) << (1 << 1)) + (115 + 85 - 13 + 312)
         << 3;
      constants[16] = 1801
            + 675
            - 909
            + 460
            + ((0x5E ^ 0x11) << 3)
            - (88 + 239 - 231 + 161 << (1 << 1))
            + ((0xD ^ 0x16) << (0x9A ^ 0x9F))
         << 1;
      constants[17] = 1 << (3 << 1);
      constants[18] = (0xC8 ^ 0xA7 ^ (0xF1 ^ 0xC4) << 1) << 1;
      constants[19] = 1 << (0x9C ^ 0x93 ^ 1 << 3);
      constants[20] = (0xA ^ 0x41 ^ (0x93 ^ 0xB4) << 1) << 3;
      constants[21] = (0x5D ^ 0x52) << 1;
      constants[22] = 0xB5 ^ 0xB0;
      constants[23] = 3 << 1 ^ (0x49 ^ 0x58);
      constants[24] = (0xB1 ^ 0xB8) << 1;
      constants[25] = 1 << (0xAE ^ 0xAB);
   }

   /**
    * Comparison helpers that each return the plain Java test on their arguments; callers pass
    * booleans as 1 or 0.
    */
   private static boolean greaterOrEqual(int left, int right) {
      return left >= right;
   }

   private static boolean lessThanOrEqual(int left, int right) {
      return left <= right;
   }

   private static boolean greaterThan(int left, int right) {
      return left > right;
   }

   private static boolean isNonNull(Object value) {
      return value != null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNonPositive(int value) {
      return value <= 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   /**
    * Releases all static state including the table; anything that reads constants, creating an
    * instance included, needs cinitclone to run again first.
    */
   public static void clears() {
      enabled = false;
      label = null;
      labelText = null;
      ticksLeft = 0;
      popup = false;
      constants = null;
   }
}
