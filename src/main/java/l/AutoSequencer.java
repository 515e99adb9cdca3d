/*
 * Drives an on-screen joystick and a timed message popup. The instance side anchors a drag that
 * starts in the lower-left screen zone and keeps a knob inside a square around that anchor. It
 * turns the drag angle into one held entry in GameScreen.keys and GameScreen.keysPressed. The
 * static side keeps one message: setName or tick stores it, process draws it each frame, and flush
 * counts its timer down until reset clears it. Every numeric rule comes from the constants table,
 * which the static initializer builds before any instance field reads it.
 */
package l;

// On-screen joystick input and a timed message popup.
public final class AutoSequencer {
   int centerX;
   int centerY;
   int knobX;
   int knobY;
   private int pressX;
   private int pressY;
   private int lastKnobX;
   private int lastKnobY;
   /**
    * Half the side of the square the knob is kept within; update tests the pointer against a box
    * of side radius << constants[4] centered on the anchor.
    */
   private int radius = constants[0];
   private int distance;
   private int dx;
   private int dy;
   private int distanceSq;
   private int angle;
   /**
    * False until a qualifying press anchors centerX and centerY; update sets it on each in-zone
    * frame and clears it on release, so the anchor stays put for the whole drag.
    */
   private boolean flag = constants[1] != 0;

   static {
      // The table must exist before the first instance, because the radius and flag initializers
      // index constants.
      Static.regClass(114);
      cinitclone();
   }

   // Returns false while the recent touch samples moved in both axes.
   private static boolean other() {
      if(isNotEqual(Settings.getInstance().controlMode, constants[2])) {
         int i = constants[3];
         "".length();
         if(((0x19 ^ 0x44) & ~(0xe9 ^ 0xb4)) == -" ".length()) {
            return ((0x64 ^ 0x4b) & ~(0x27 ^ 8) & 1) != 0;
         }

         // Walks touchHistory from index constants[3] down to 1, comparing each sample with the
         // one constants[4] slots before it; a pair whose x change is within constants[3] is
         // skipped without checking y.
         for(; !isNonPositive(i); i--) {
            next: {
               int deltaY;
               try {
                  if(isAtMost(Maths.abs(GameScreen.touchHistory[i].x - GameScreen.touchHistory[i - constants[4]].x), constants[3])) {
                     break next;
                  }

                  deltaY = Maths.abs(GameScreen.touchHistory[i].y - GameScreen.touchHistory[i - constants[4]].y);
               } catch (Exception e) {
                  e.printStackTrace();
                  return constants[4] != 0;
               }

               "".length();
               if(-" ".length() > (" ".length() << (" ".length() << " ".length()) & (" ".length() << (" ".length() << " ".length()) ^ -" ".length()))) {
                  return (" ".length() << (" ".length() << " ".length()) & (" ".length() << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
               }

               if(isGreater(deltaY, constants[3])) {
                  return constants[1] != 0;
               }

               continue;
            }

            "".length();
            if(null != null) {
               return (" ".length() << "   ".length() & (" ".length() << "   ".length() ^ -" ".length()) & 1) != 0;
            }
         }
      }

      return constants[4] != 0;
   }

   /**
    * Writes the constants[1] flag into the five direction slots that update later sets. This gives
    * each frame's angle check the same starting state, so only one direction stays set.
    */
   private static void resetState() {
      GameScreen.keys[constants[4]] = constants[1] != 0;
      GameScreen.keys[constants[3]] = constants[1] != 0;
      GameScreen.keys[constants[2]] = constants[1] != 0;
      GameScreen.keys[constants[5]] = constants[1] != 0;
      GameScreen.keys[constants[6]] = constants[1] != 0;
   }

   // Tracks a drag that starts in the lower-left screen area and maps its angle to a direction key.
   public final void update() {
      if(isNonZero(GameScreen.pointerDown ? 1:0) && isZero(GameScreen.pointerHandled ? 1:0)) {
         this.pressX = GameScreen.pressX;
         this.pressY = GameScreen.pressY;
         // A press counts only if it lies in the zone left of the screen midline by constants[7]
         // and on or below the vertical midline; presses elsewhere leave the knob and keys
         // untouched.
         if(isAtMost(this.pressX, (GameScreen.screenWidth >> constants[4]) - constants[7]) && isAtLeast(this.pressY, GameScreen.screenHeight >> constants[4])) {
            if(isZero(this.flag ? 1:0)) {
               this.centerX = this.knobX = this.pressX;
               this.centerY = this.knobY = this.pressY;
            }

            this.flag = constants[4] != 0;
            this.dx = GameScreen.pointerX - this.centerX;
            this.dy = GameScreen.pointerY - this.centerY;
            this.distanceSq = this.dx * this.dx + this.dy * this.dy;
            this.distance = Maths.sqrt(this.distanceSq);
            // Dead zone: if both |dx| and |dy| are within constants[5], the angle, knob and keys
            // keep their values from the previous frame.
            if(!isAtMost(Math.abs(this.dx), constants[5]) || isGreater(Math.abs(this.dy), constants[5])) {
               this.angle = Maths.angle(this.dx, this.dy);
               // Outside the box, the knob is projected onto the circle of the given radius along
               // the drag direction. For example, dx 30, dy 40 and distance 50 give offsets of
               // 3r/5 and 4r/5, with integer division truncating toward zero.
               if(isZero(GameScreen.isPointerIn(this.centerX - this.radius, this.centerY - this.radius, this.radius << constants[4], this.radius << constants[4]) ? 1:0)) {
                  // A zero distance would divide by zero, so the last valid knob position is
                  // reused.
                  if(isNonZero(this.distance)) {
                     this.knobY = this.dy * this.radius / this.distance;
                     this.knobX = this.dx * this.radius / this.distance;
                     this.knobX += this.centerX;
                     this.knobY += this.centerY;
                     // A projected point that Maths.contains rejects falls back to the last
                     // accepted position. Accepted points are saved for that fallback.
                     if(isZero(Maths.contains(this.centerX - this.radius, this.centerY - this.radius, this.radius << constants[4], this.radius << constants[4], this.knobX, this.knobY) ? 1:0)) {
                        this.knobX = this.lastKnobX;
                        this.knobY = this.lastKnobY;
                        "".length();
                        if(" ".length() >= " ".length() << " ".length()) {
                           return;
                        }
                     } else {
                        this.lastKnobX = this.knobX;
                        this.lastKnobY = this.knobY;
                        "".length();
                        if(((0x21 ^ 0x70) & ~(0x3a ^ 0x6b)) > 0) {
                           return;
                        }
                     }
                  } else {
                     this.knobX = this.lastKnobX;
                     this.knobY = this.lastKnobY;
                     "".length();
                     if(null != null) {
                        return;
                     }
                  }
               } else {
                  this.knobX = GameScreen.pointerX;
                  this.knobY = GameScreen.pointerY;
               }

               // Keys are reset before the movement check so a drag that other rejects leaves no
               // direction held.
               resetState();
               if(isZero(other() ? 1:0)) {
                  resetState();
                  return;
               }

               // The five angle ranges are tested in order and the first match wins. Each match
               // zeroes Hud.idleTime and sets both the held and pressed flag for one slot. An
               // angle in no range leaves every slot as resetState left it.
               if(isAtMost(this.angle, constants[8]) && !isAtMost(this.angle, constants[9]) || isPositive(this.angle) && isAtMost(this.angle, constants[10])) {
                  Hud.idleTime = constants[1];
                  GameScreen.keys[constants[6]] = constants[4] != 0;
                  GameScreen.keysPressed[constants[6]] = constants[4] != 0;
                  return;
               }

               if(isGreater(this.angle, constants[11]) && isAtMost(this.angle, constants[9])) {
                  Hud.idleTime = constants[1];
                  GameScreen.keys[constants[2]] = constants[4] != 0;
                  GameScreen.keysPressed[constants[2]] = constants[4] != 0;
                  return;
               }

               if(isGreater(this.angle, constants[12]) && isAtMost(this.angle, constants[11])) {
                  Hud.idleTime = constants[1];
                  GameScreen.keys[constants[3]] = constants[4] != 0;
                  GameScreen.keysPressed[constants[3]] = constants[4] != 0;
                  return;
               }

               if(isGreater(this.angle, constants[13]) && isAtMost(this.angle, constants[12])) {
                  Hud.idleTime = constants[1];
                  GameScreen.keys[constants[4]] = constants[4] != 0;
                  GameScreen.keysPressed[constants[4]] = constants[4] != 0;
                  return;
               }

               if(isGreater(this.angle, constants[10]) && isAtMost(this.angle, constants[13])) {
                  Hud.idleTime = constants[1];
                  GameScreen.keys[constants[5]] = constants[4] != 0;
                  GameScreen.keysPressed[constants[5]] = constants[4] != 0;
                  return;
               }
            }
         }
      } else {
         // On release, the anchor and knob return to a fixed spot constants[14] in from the left
         // and bottom edges, ready for the next drag.
         this.centerX = this.knobX = constants[14];
         this.centerY = this.knobY = GameScreen.screenHeight - constants[14];
         this.flag = constants[1] != 0;
         resetState();
      }

   }

   static boolean ready;
   private static String title;
   private static String label;
   private static int sequence;
   public static boolean clipDirty;
   /**
    * A null first argument changes nothing. Otherwise the message becomes visible with a timer of
    * i calls to flush. clipDirty is left as it is, so it stays set from an earlier one-argument
    * call until reset runs.
    */
   public static void setName(String ready, String title, int i) {
      if(isNonNull(ready)) {
         AutoSequencer.ready = constants[4] != 0;
         AutoSequencer.title = ready;
         AutoSequencer.label = title;
         sequence = i;
      }

   }

   /**
    * Shows Strings.hint with the standard timer constants[15] and marks it for the icon layout.
    */
   public static void tick() {
      setName(Strings.hint, null, constants[15]);
      clipDirty = constants[4] != 0;
   }

   public static void setName(String label) {
      setName(label, null, constants[15]);
      clipDirty = constants[4] != 0;
   }

   /**
    * Status.text, when present, replaces the stored title as the first line. The popup is skipped
    * while Hud.hidden is set.
    */
   public static void process(Painter painter) {
      String modified = title;
      if(isNonNull(Status.text)) {
         modified = Status.text;
      }

      // A clipDirty message is drawn only once flush has counted sequence down to constants[16] or
      // below. Other messages show for their whole timer.
      if(isNonZero(ready ? 1:0) && (!isNonZero(clipDirty ? 1:0) || isAtMost(sequence, constants[16])) && isZero(Hud.hidden ? 1:0)) {
         Panel.draw(GameScreen.screenCenterX - constants[17], constants[18], constants[19], constants[20], painter);
         if(isNonZero(clipDirty ? 1:0)) {
            // The icon sits left of the centered title: its x is the screen center minus the title
            // width divided by constants[3], minus constants[18].
            GameScreen.drawIcon(GameScreen.screenCenterX - Fonts.titleFont.stringWidth(modified) / constants[3] - constants[18], constants[21], painter);
            Fonts.titleFont.drawString(painter, modified, GameScreen.screenCenterX + constants[22], constants[23], constants[3]);
         } else if(isNonNull(label)) {
            Fonts.titleFont.drawString(painter, modified, GameScreen.screenCenterX, constants[24], constants[3]);
            Fonts.textFont.drawString(painter, label, GameScreen.screenCenterX, constants[25], constants[3]);
         } else {
            Fonts.titleFont.drawString(painter, modified, GameScreen.screenCenterX, constants[23], constants[3]);
         }

      }
   }

   // Counts down the message timer and clears the message when it runs out.
   public static void flush() {
      // A sequence of zero or below never counts down, so such a message stays until reset is
      // called. A sequence of 1 becomes 0 on this call and clears at once.
      if(isPositive(sequence) && isZero(sequence -= constants[4])) {
         reset();
      }

   }

   /**
    * Returns every message field to its idle state. The title is set to an empty string rather
    * than null, unlike clears.
    */
   public static void reset() {
      title = "";
      label = null;
      ready = constants[1] != 0;
      sequence = constants[1];
      clipDirty = constants[1] != 0;
   }

   public static void cinitclone() {
      initConstants();
   }

   /**
    * Builds the 26-entry table every other member indexes. cinitclone can rebuild it after clears
    * has dropped it.
    */
   private static void initConstants() {
      constants = new int[26];
      constants[0] = ((0x82 ^ 0xc7) << " ".length() ^ 67 + 40 - -2 + 32) << (" ".length() << " ".length());
      constants[1] = (0x39 ^ 0x70) & ~(0x20 ^ 0x69);
      constants[2] = "   ".length();
      constants[3] = " ".length() << " ".length();
      constants[4] = " ".length();
      constants[5] = " ".length() << (" ".length() << " ".length());
      constants[6] = "   ".length() << " ".length();
      constants[7] = (0x19 ^ 0x12 ^ (0x68 ^ 0x61) << " ".length()) << (" ".length() << " ".length());
      constants[8] = (43 + 30 - 32 + 110 ^ (0x1d ^ 0x40) << " ".length()) << "   ".length();
      constants[9] = (0x70 ^ 0x17 ^ (0x4f ^ 0x56) << " ".length()) << (" ".length() << " ".length());
      constants[10] = (0x48 ^ 0x65) << " ".length();
      constants[11] = (0x50 ^ 0x4f) + ((0x6f ^ 0x6a) << (" ".length() << (" ".length() << " ".length())))
            - (0x7b ^ 0x7e) + (0x98 ^ 0xbf) << " ".length();
      constants[12] = (0x1a ^ 0x67) << " ".length();
      constants[13] = (0x33 ^ 0x2a) << "   ".length();
      constants[14] = (0xaf ^ 0xb6) << " ".length();
      constants[15] = 59 + 88 - 105 + 207 + (41 + 196 - 71 + 187) - ((0x5c ^ 0x2b) << (" ".length() << " ".length()))
            + (115 + 85 - 13 + 312) << "   ".length();
      constants[16] = 1801 + 675 - 909 + 460 + ((0x5e ^ 0x11) << "   ".length())
            - (88 + 239 - 231 + 161 << (" ".length() << " ".length())) + ((0xd ^ 0x16) << (0x9a ^ 0x9f))
            << " ".length();
      constants[17] = " ".length() << ("   ".length() << " ".length());
      constants[18] = (0xc8 ^ 0xa7 ^ (0xf1 ^ 0xc4) << " ".length()) << " ".length();
      constants[19] = " ".length() << (0x9c ^ 0x93 ^ " ".length() << "   ".length());
      constants[20] = (0xa ^ 0x41 ^ (0x93 ^ 0xb4) << " ".length()) << "   ".length();
      constants[21] = (0x5d ^ 0x52) << " ".length();
      constants[22] = 0xb5 ^ 0xb0;
      constants[23] = "   ".length() << " ".length() ^ (0x49 ^ 0x58);
      constants[24] = (0xb1 ^ 0xb8) << " ".length();
      constants[25] = " ".length() << (0xae ^ 0xab);
   }

   /**
    * Comparison helpers that the rest of the class uses in place of inline operators; each returns
    * exactly the comparison it names.
    */
   private static boolean isAtLeast(int value, int bound) {
      return value >= bound;
   }

   private static boolean isAtMost(int value, int bound) {
      return value <= bound;
   }

   private static boolean isGreater(int value, int bound) {
      return value > bound;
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

   private static boolean isNotEqual(int value, int other) {
      return value != other;
   }

   private static int[] constants;

   /**
    * Also drops the constants table, so any method that indexes it throws NullPointerException
    * until cinitclone runs again. That makes this the last call on the class.
    */
   public static void clears() {
      ready = false;
      title = null;
      label = null;
      sequence = 0;
      clipDirty = false;
      constants = null;
   }
}
