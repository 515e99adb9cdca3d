/*
 * Turns a held press in the lower-left part of the screen into a virtual joystick, and also holds
 * a single on-screen status notice. tick anchors a stick centre where a press starts and keeps the
 * knob inside a radius around it. It then converts the pointer angle into one set entry of
 * Client.keysDown and keysPressed, and clears those entries when the press ends. The static side
 * stores one notice: queue fills it, queueLabel(Painter) draws it, and clearsQueue counts it down
 * until resetState2 empties it. All tuning numbers are read from constants49.
 */
package i;

public final class PkSequencer {
   /**
    * centerX and centerY are the stick anchor, and knobX and knobY are where the knob sits this
    * tick; the four fields are not private.
    */
   int centerX;
   int centerY;
   int knobX;
   int knobY;
   private int pressX;
   private int pressY;
   private int lastKnobX;
   private int lastKnobY;
   /**
    * Radius is 28, so the box checked around the centre spans radius << 1 = 56 pixels on each
    * side.
    */
   private int radius = constants49[0];
   private int distance;
   private int dx;
   private int dy;
   private int distanceSq;
   private int angle;
   /**
    * Starts false, so the first in-zone tick of a press places the centre, and later ticks keep
    * that anchor.
    */
   private boolean active = constants49[1] != 0;
   /**
    * The notice is shown only while ready is set, label is its main text, message is an optional
    * second line, and level is the countdown in clearsQueue calls.
    */
   static boolean ready;
   private static String label;
   private static String message;
   private static int level;
   public static boolean flag;
   private static int[] constants49;

   static {
      Static.regClass(114);
      // Fills constants49 during class initialisation, before any instance field initialiser reads
      // constants49[0] or [1].
      cinitclone();
   }

   // Returns false when the recent touch points moved too far on both axes.
   private static boolean tryStep() {
      // When Session state equals 3, the check is skipped and the method returns true.
      if (notEquals(Session.instance().state, constants49[2])) {
         int index = constants49[3];

         // The loop compares touch points (2,1) and then (1,0), and stops when the index reaches
         // 0.
         for (; !isNonPositive(index); index--) {
            int deltaY;
            try {
               // A pair passes when the x jump is at most 2, and only a larger x jump leads to
               // checking y.
               if (atMost(MathUtil.absolute(Client.touchPoints[index].x - Client.touchPoints[index - constants49[4]].x), constants49[3])) {
                  continue;
               }

               deltaY = MathUtil.absolute(Client.touchPoints[index].y - Client.touchPoints[index - constants49[4]].y);
            } catch (Exception e) {
               e.printStackTrace();
               // Any exception while reading the points, for example a null entry, is printed and
               // the movement counts as allowed.
               return constants49[4] != 0;
            }

            // Both jumps must exceed 2 to fail; for example x 10→15 with y 0→1 passes, because the
            // y jump of 1 is at most 2.
            if (greaterThan(deltaY, constants49[3])) {
               return constants49[1] != 0;
            }
         }
      }

      return constants49[4] != 0;
   }

   /**
    * Clears the five key slots (1, 2, 3, 4 and 6) that tick can set, so at most one of them stays
    * set after a tick.
    */
   private static void resetState() {
      Client.keysDown[constants49[4]] = constants49[1] != 0;
      Client.keysDown[constants49[3]] = constants49[1] != 0;
      Client.keysDown[constants49[2]] = constants49[1] != 0;
      Client.keysDown[constants49[5]] = constants49[1] != 0;
      Client.keysDown[constants49[6]] = constants49[1] != 0;
   }

   public final void tick() {
      if (isNonZero(Client.mouseDown ? 1 : 0) && isZero(Client.inputBlocked ? 1 : 0)) {
         this.pressX = Client.pressX;
         this.pressY = Client.pressY;
         // The press must lie in the zone pressX ≤ screenWidth/2 − 100 and pressY ≥
         // screenHeight/2; on an 800x600 screen that means x ≤ 300 and y ≥ 300.
         if (atMost(this.pressX, (Client.screenWidth >> constants49[4]) - constants49[7])
            && atLeast(this.pressY, Client.screenHeight >> constants49[4])) {
            if (isZero(this.active ? 1 : 0)) {
               this.centerX = this.knobX = this.pressX;
               this.centerY = this.knobY = this.pressY;
            }

            this.active = constants49[4] != 0;
            this.dx = Client.mouseX - this.centerX;
            this.dy = Client.mouseY - this.centerY;
            this.distanceSq = this.dx * this.dx + this.dy * this.dy;
            this.distance = MathUtil.sqrt(this.distanceSq);
            // Dead zone: when both |dx| and |dy| are 4 or less, the angle, knob and keys are all
            // left as they were on the last tick.
            if (!atMost(Math.abs(this.dx), constants49[5]) || greaterThan(Math.abs(this.dy), constants49[5])) {
               this.angle = MathUtil.angle(this.dx, this.dy);
               // While the pointer is inside the 56-pixel box around the centre, the knob simply
               // follows it; outside the box, the knob is projected onto the circle.
               if (isZero(Client.mouseInside(this.centerX - this.radius, this.centerY - this.radius,
                  this.radius << constants49[4], this.radius << constants49[4]) ? 1 : 0)) {
                  if (isNonZero(this.distance)) {
                     // Clamp the knob to the edge of the stick's circle.
                     this.knobY = this.dy * this.radius / this.distance;
                     this.knobX = this.dx * this.radius / this.distance;
                     this.knobX += this.centerX;
                     this.knobY += this.centerY;
                     // If the projected point falls outside the box, the last accepted knob
                     // position is restored; otherwise the new point becomes the last accepted
                     // one.
                     if (isZero(MathUtil.contains(this.centerX - this.radius, this.centerY - this.radius,
                        this.radius << constants49[4], this.radius << constants49[4], this.knobX, this.knobY) ? 1 : 0)) {
                        this.knobX = this.lastKnobX;
                        this.knobY = this.lastKnobY;
                     } else {
                        this.lastKnobX = this.knobX;
                        this.lastKnobY = this.knobY;
                     }
                  } else {
                     // A zero distance would divide by zero, so the knob keeps its last accepted
                     // position instead.
                     this.knobX = this.lastKnobX;
                     this.knobY = this.lastKnobY;
                  }
               } else {
                  this.knobX = Client.mouseX;
                  this.knobY = Client.mouseY;
               }

               // Keys are cleared before the band test; when tryStep fails, they stay cleared and
               // no band is chosen this tick.
               resetState();
               if (isZero(tryStep() ? 1 : 0)) {
                  resetState();
                  return;
               }

               // Map the stick angle to a direction key.
               if (atMost(this.angle, constants49[8]) && !atMost(this.angle, constants49[9])
                  || isPositive(this.angle) && atMost(this.angle, constants49[10])) {
                  // Each band resets Controls.idleTicks to 0 and sets both the held and pressed
                  // flags for its slot.
                  Controls.idleTicks = constants49[1];
                  Client.keysDown[constants49[6]] = constants49[4] != 0;
                  Client.keysPressed[constants49[6]] = constants49[4] != 0;
                  return;
               }

               if (greaterThan(this.angle, constants49[11]) && atMost(this.angle, constants49[9])) {
                  Controls.idleTicks = constants49[1];
                  Client.keysDown[constants49[2]] = constants49[4] != 0;
                  Client.keysPressed[constants49[2]] = constants49[4] != 0;
                  return;
               }

               if (greaterThan(this.angle, constants49[12]) && atMost(this.angle, constants49[11])) {
                  Controls.idleTicks = constants49[1];
                  Client.keysDown[constants49[3]] = constants49[4] != 0;
                  Client.keysPressed[constants49[3]] = constants49[4] != 0;
                  return;
               }

               if (greaterThan(this.angle, constants49[13]) && atMost(this.angle, constants49[12])) {
                  Controls.idleTicks = constants49[1];
                  Client.keysDown[constants49[4]] = constants49[4] != 0;
                  Client.keysPressed[constants49[4]] = constants49[4] != 0;
                  return;
               }

               if (greaterThan(this.angle, constants49[10]) && atMost(this.angle, constants49[13])) {
                  Controls.idleTicks = constants49[1];
                  Client.keysDown[constants49[5]] = constants49[4] != 0;
                  Client.keysPressed[constants49[5]] = constants49[4] != 0;
                  return;
               }
            }
         }
      } else {
         // On release, the stick returns to (50, screenHeight − 50), and active is cleared so the
         // next press re-anchors it.
         this.centerX = this.knobX = constants49[14];
         this.centerY = this.knobY = Client.screenHeight - constants49[14];
         this.active = constants49[1] != 0;
         resetState();
      }
   }

   /**
    * A null text is ignored and leaves any current notice untouched; ticks becomes the countdown
    * that clearsQueue decrements.
    */
   public static void queue(String text, String subtext, int ticks) {
      if (notNull(text)) {
         ready = constants49[4] != 0;
         label = text;
         message = subtext;
         level = ticks;
      }
   }

   /**
    * Queues the wait text for 5000 ticks with the loading flag set.
    */
   public static void reset() {
      queue(Messages.waitText, null, constants49[15]);
      flag = constants49[4] != 0;
   }

   public static void queueLabel(String text) {
      queue(text, null, constants49[15]);
      flag = constants49[4] != 0;
   }

   /**
    * Notice.overrideText, when non-null, replaces the stored label for this draw.
    */
   public static void queueLabel(Painter painter) {
      String text = label;
      if (notNull(Notice.overrideText)) {
         text = Notice.overrideText;
      }

      // A flagged notice is drawn only once level has dropped to 4990 or below, which is 10
      // countdown ticks after a 5000 queue; unflagged notices draw at once. Nothing is drawn while
      // Controls.hideOverlay is set.
      if (isNonZero(ready ? 1 : 0)
         && (!isNonZero(flag ? 1 : 0) || atMost(level, constants49[16]))
         && isZero(Controls.hideOverlay ? 1 : 0)) {
         // The panel is 128x40 at (centerX − 64, 10).
         Widgets.drawPanel(Client.centerX - constants49[17], constants49[18], constants49[19], constants49[20], painter);
         if (isNonZero(flag ? 1 : 0)) {
            // The loading icon sits left of the text, at half the text width plus 10 pixels from
            // the centre and y=30; the text is drawn at centerX+5 and y=23.
            Client.drawLoadingIcon(
               Client.centerX - Fonts.primary.stringWidth(text) / constants49[3] - constants49[18],
               constants49[21],
               painter
            );
            Fonts.primary.drawString(painter, text, Client.centerX + constants49[22], constants49[23], constants49[3]);
            return;
         }

         // With a second line, the label is drawn at y=18 and the message at y=32; without one,
         // the label alone is drawn at y=23.
         if (notNull(message)) {
            Fonts.primary.drawString(painter, text, Client.centerX, constants49[24], constants49[3]);
            Fonts.secondary.drawString(painter, message, Client.centerX, constants49[25], constants49[3]);
            return;
         }

         Fonts.primary.drawString(painter, text, Client.centerX, constants49[23], constants49[3]);
      }
   }

   public static void clearsQueue() {
      // Counts down only while level is positive. A notice queued with 5000 clears on the 5000th
      // call, while a notice queued with 0 or less never clears here.
      if (isPositive(level) && isZero(level -= constants49[4])) {
         resetState2();
      }
   }

   /**
    * Empties the notice and hides it by clearing ready, flag and the countdown.
    */
   public static void resetState2() {
      label = "";
      message = null;
      flag = constants49[1] != 0;
      level = constants49[1];
      ready = constants49[1] != 0;
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      // The 26 entries are read by index throughout the class, and many of them serve as small
      // literals such as 0, 1 and 2.
      constants49 = new int[26];
      constants49[0] = 28;
      constants49[1] = 0;
      constants49[2] = 3;
      constants49[3] = 2;
      constants49[4] = 1;
      constants49[5] = 4;
      constants49[6] = 6;
      constants49[7] = 100;
      constants49[8] = 360;
      constants49[9] = 340;
      constants49[10] = 90;
      constants49[11] = 290;
      constants49[12] = 250;
      constants49[13] = 200;
      constants49[14] = 50;
      constants49[15] = 5000;
      constants49[16] = 4990;
      constants49[17] = 64;
      constants49[18] = 10;
      constants49[19] = 128;
      constants49[20] = 40;
      constants49[21] = 30;
      constants49[22] = 5;
      constants49[23] = 23;
      constants49[24] = 18;
      constants49[25] = 32;
   }

   private static boolean atLeast(int value, int bound) {
      return value >= bound;
   }

   private static boolean atMost(int value, int bound) {
      return value <= bound;
   }

   private static boolean greaterThan(int value, int bound) {
      return value > bound;
   }

   private static boolean notNull(Object value) {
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

   private static boolean notEquals(int value, int other) {
      return value != other;
   }

   /**
    * Resets every static field, including constants49. Methods that read constants49 then fail
    * until cinitclone runs again.
    */
   public static void clears() {
      ready = false;
      label = null;
      message = null;
      level = 0;
      flag = false;
      constants49 = null;
   }
}
