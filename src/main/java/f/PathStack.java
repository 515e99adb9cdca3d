/*
 * Shows a queue of short text messages one at a time in a box near the bottom of the screen. push
 * and pushWith add a message to the SnowScene queue, unless matches finds it repeats a pending
 * message or folds it into one. advanceStack is a per-tick state machine: it takes the next
 * message, slides it in, holds it, scrolls it out, then pauses. render draws the current message
 * using the textX and boxX that the state machine and push keep up to date. Every field is static
 * and shared. clears nulls the constant table, so cinitclone must run again before any other call.
 */
package f;

public final class PathStack {

   private static SnowScene stack;
   private static Segment drawable;
   private static int state;
   private static int ticks;
   private static int textX;
   private static int textWidth;
   private static int boxX;
   private static int boxHeight;
   private static int[] constants42;


   /**
    * initConstants must come first because every later line reads constants42. The machine starts
    * in state 5, the dequeue state.
    */
   public static void cinitclone() {
      initConstants();
      stack = new SnowScene();
      state = constants42[0];
      boxX = constants42[1];
      boxHeight = constants42[2];
   }

   /**
    * Framed layout with a 640-wide screen: 640 >= 450, so x = 130 and width = 640 - 260 = 380, and
    * boxX becomes 132. That new boxX is where advanceStack rests and scrolls the text.
    */
   public static void render(Painter painter) {
      int x = boxX;
      int y = Screen.height - constants42[3];
      int width = Screen.width;
      if(isTrue(Screen.framed?1:0)) {
         if(isAtLeast(Screen.width, constants42[4])) {
            x = constants42[5];
            width = Screen.width - constants42[6];
         } else {
            x = constants42[7];
            width = Screen.width - constants42[8] - constants42[9];
         }

         y = Screen.height - constants42[10];
         boxX = x + constants42[1];
      }

      // Draws only while a message is current and no popup view is showing.
      if(isNotNull(drawable) && (isNull(Screen.popup) || isNull(Screen.popup.view))) {
         // The clip is widened first so the frame or background can fill the whole box. It is
         // narrowed afterwards so the moving text is cut at the box edges.
         painter.setClip(constants42[11], constants42[11], Screen.width, Screen.height);
         if(isTrue(Screen.framed?1:0)) {
            BoxFrame.draw(x, y - constants42[12], width + constants42[9], boxHeight + constants42[13], painter);
         } else {
            painter.setColor(constants42[11]);
            painter.fillRect(x - constants42[1], y, width + constants42[1], boxHeight);
         }

         painter.setClip(x, y, width, boxHeight);
         drawable.font.drawString(painter, drawable.name, textX, y + constants42[14], constants42[11]);
      }

   }

   public static void advanceStack() {
      // state 0: the text slides in towards the left edge of the box
      if(isZero(state)) {
         // Each tick closes a third of the gap. With boxX 2 and textX 320, textX becomes 320 +
         // (-318 / 3) = 214. Once within 3 pixels it snaps to boxX + 2.
         if(isLess((textX += (boxX - textX) / constants42[14]) - boxX, constants42[14])) {
            textX = boxX + constants42[1];
            state = constants42[1];
            ticks = constants42[11];
            return;
         }
      // state 2: the text is held in place
      } else if(isEqual(state, constants42[1])) {
         // ticks rises by 1 each call, so the hold lasts until ticks exceeds the segment's
         // displayTime.
         if(isGreater(ticks += constants42[15], drawable.displayTime)) {
            state = constants42[14];
            ticks = constants42[11];
            return;
         }
      // state 3: the text scrolls out to the left
      } else if(isEqual(state, constants42[14])) {
         // While the text's right end is left of boxX + screen width - 20 it moves 6 pixels per
         // tick, otherwise 2.
         if(isLess(textX + textWidth, boxX + Screen.width - constants42[2])) {
            textX -= constants42[16];
         } else {
            textX -= constants42[1];
         }

         if(isLess(textX + textWidth, boxX)) {
            state = constants42[12];
            ticks = constants42[11];
            return;
         }
      // state 4: short pause before the next message
      } else if(isEqual(state, constants42[12])) {
         // ticks > 10 means the pause lasts 11 ticks.
         if(isGreater(ticks += constants42[15], constants42[9])) {
            state = constants42[0];
            ticks = constants42[11];
            return;
         }
      // state 5: take the next queued message
      } else if(isEqual(state, constants42[0])) {
         // The queue is first-in first-out: index 0 is both read and removed.
         if(isPositive(stack.size())) {
            Segment segment = (Segment)stack.firstElement();
            stack.removeElementAt(constants42[11]);
            // A repeat of the current message is discarded and the state stays 5, so the next tick
            // tries the following entry.
            if(isNotNull(drawable) && isTrue(segment.name.equals(drawable.name)?1:0)) {
               return;
            }

            drawable = segment;
            textWidth = segment.font.stringWidth(segment.name);
            ticks = constants42[11];
            state = constants42[11];
            textX = Screen.width;
            return;
         }

         // With nothing queued, render stops drawing while the state remains 5.
         drawable = null;
      }

   }

   public static void push(String text) {
      if(isZero(matches(text)?1:0)) {
         // On a screen exactly 128 wide, boxX is set to 1.
         if(isEqual(Screen.width, constants42[17])) {
            boxX = constants42[15];
         }

         // Drops the oldest entry once 11 are queued, so the queue never holds more than 11 after
         // a push.
         if(isGreater(stack.size(), constants42[9])) {
            stack.removeElementAt(constants42[11]);
         }

         stack.addElement(new Segment(text));
      }

   }

   // Returns true when the text repeats a pending message or was merged into one
   private static boolean matches(String text) {
      if(isNotNull(drawable) && isNotNull(drawable.name) && isTrue(text.equals(drawable.name)?1:0)) {
         return constants42[15] != 0;
      } else if(isPositive(stack.size()) && isTrue(text.equals(((Segment)stack.lastElement()).name)?1:0)) {
         return constants42[15] != 0;
      } else if(isLess(text.length(), constants42[13])) {
         return constants42[11] != 0;
      } else if(isNotNull(drawable) && isNotNull(drawable.name) && isLess(state, constants42[14]) && isAtLeast(drawable.name.length(), constants42[13]) && isTrue(text.substring(constants42[11], constants42[13]).equals(drawable.name.substring(constants42[11], constants42[13]))?1:0)) {
         // "Picked up 3 coins" against "Picked up 5 coins": i runs from 7 over 'u', 'p' and ' '
         // and stops at the digit at 10. The suffix "5 coins" gives "Picked up 3 coins, 5 coins".
         int i;
         // skip the shared non-digit prefix
         for(i = constants42[18]; isLess(i, text.length()) && isLess(i, drawable.name.length()) && (!isAtLeast(text.charAt(i), constants42[19]) || isGreater(text.charAt(i), constants42[20])) && !isNotEqual(text.charAt(i), drawable.name.charAt(i)); ++i) {
            ;
         }

         String suffix = text.substring(i, text.length());
         drawable.name = new StringBuffer(String.valueOf(drawable.name)).append(", ").append(suffix).toString();
         // The longer text needs a new width. Going back to state 2 with ticks at 0 restarts the
         // full hold at the resting position.
         textWidth = drawable.font.stringWidth(drawable.name);
         state = constants42[1];
         textX = boxX + constants42[1];
         ticks = constants42[11];
         return constants42[15] != 0;
      } else {
         String previous;
         // Same merge against the last queued entry; no animation state changes because that entry
         // is not on screen yet.
         if(isPositive(stack.size()) && isAtLeast((previous = ((Segment)stack.lastElement()).name).length(), constants42[13]) && isTrue(text.substring(constants42[11], constants42[13]).equals(previous.substring(constants42[11], constants42[13]))?1:0)) {
            int i;
            // skip the shared non-digit prefix
            for(i = constants42[18]; isLess(i, text.length()) && isLess(i, previous.length()) && (!isAtLeast(text.charAt(i), constants42[19]) || isGreater(text.charAt(i), constants42[20])) && !isNotEqual(text.charAt(i), previous.charAt(i)); ++i) {
               ;
            }

            String suffix = text.substring(i, text.length());
            ((Segment)stack.lastElement()).name = new StringBuffer(String.valueOf(previous)).append(", ").append(suffix).toString();
            return constants42[15] != 0;
         } else {
            return constants42[11] != 0;
         }
      }
   }

   /**
    * Same as push, except the Segment is built with the given block and color.
    */
   public static void pushWith(String text, int color, Block block) {
      if(isZero(matches(text)?1:0)) {
         if(isEqual(Screen.width, constants42[17])) {
            boxX = constants42[15];
         }

         if(isGreater(stack.size(), constants42[9])) {
            stack.removeElementAt(constants42[11]);
         }

         stack.addElement(new Segment(text, block, color));
      }

   }

   public static boolean isEmpty() {
      // True only in the dequeue state with an empty queue.
      if(isEqual(state, constants42[0]) && isZero(stack.size())) {
         return constants42[15] != 0;
      }
      return constants42[11] != 0;
   }

   public static void clears() {
      stack = null;
      drawable = null;
      state = 0;
      ticks = 0;
      textX = 0;
      textWidth = 0;
      boxX = 0;
      boxHeight = 0;
      constants42 = null;
   }

   private static void initConstants() {
      constants42 = new int[21];
      constants42[0] = 5;
      constants42[1] = 2;
      constants42[2] = 20;
      constants42[3] = 23;
      constants42[4] = 450;
      constants42[5] = 130;
      constants42[6] = 260;
      constants42[7] = 80;
      constants42[8] = 160;
      constants42[9] = 10;
      constants42[10] = 60;
      constants42[11] = 0;
      constants42[12] = 4;
      constants42[13] = 8;
      constants42[14] = 3;
      constants42[15] = 1;
      constants42[16] = 6;
      constants42[17] = 128;
      constants42[18] = 7;
      constants42[19] = 48;
      constants42[20] = 57;
   }

   /**
    * The predicates below each wrap one comparison; char arguments widen to their int codes.
    */
   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean isTrue(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   static {
      Static.regClass(108);
      // Runs when the class loads, so the constant table and queue exist before any public method
      // is called.
      cinitclone();
   }

}
