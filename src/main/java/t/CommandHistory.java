/*
 * Runs a one-line ticker bar near the bottom of the screen that shows queued text messages one at
 * a time. add queues text unless isValid finds it repeats the shown or last queued entry, or can
 * be merged into one of them. update is a per-tick state machine that slides the current entry in
 * from the right, holds it, scrolls it out to the left, pauses, then takes the next queued entry.
 * paint draws the current entry at the horizontal position openIcon. All state is static and
 * shared, and cinitclone must have set constants and queue before any other method runs.
 */
package t;

public final class CommandHistory {
   private static SnowScene queue;
   private static Entry current;
   private static int state;
   private static int timer;
   private static int openIcon;
   private static int textWidth;
   private static int leftEdge;
   private static int barHeight;
   /**
    * Numeric values the methods read by index; each index is hard-coded where it is used, so the
    * order of the entries must not change.
    */
   private static int[] constants;

   public static void cinitclone() {
      constants = new int[21];
      constants[0] = 5;
      constants[1] = 2;
      constants[2] = 20;
      constants[3] = 23;
      constants[4] = 450;
      constants[5] = 130;
      constants[6] = 260;
      constants[7] = 80;
      constants[8] = 160;
      constants[9] = 10;
      constants[10] = 60;
      constants[11] = 0;
      constants[12] = 4;
      constants[13] = 8;
      constants[14] = 3;
      constants[15] = 1;
      constants[16] = 6;
      constants[17] = 128;
      constants[18] = 7;
      constants[19] = 48;
      constants[20] = 57;
      queue = new SnowScene();
      // Starting in state 5 makes the first update take an entry from the queue, or leave current
      // null if the queue is empty.
      state = constants[0];
      leftEdge = constants[1];
      barHeight = constants[2];
   }

   public static void clears() {
      // Afterwards paint, update and add would dereference a null constants or queue, so
      // cinitclone must run again before they are used.
      queue = null;
      current = null;
      state = 0;
      timer = 0;
      openIcon = 0;
      textWidth = 0;
      leftEdge = 0;
      barHeight = 0;
      constants = null;
   }

   public static void paint(Painter painter) {
      // The default bar is full width, 23 pixels above the bottom edge and starting at leftEdge.
      int x = leftEdge;
      int y = Screen.height - constants[3];
      int width = Screen.width;
      // On touch screens the bar is narrowed and raised to 60 pixels above the bottom: at 480 wide
      // it starts at x 130 with width 220, at 240 wide at x 80 with width 70. leftEdge moves to x
      // + 2, which is where update ends the slide-in.
      if (isNonZero(Screen.touchScreen ? 1 : 0)) {
         if (isGreaterOrEqual(Screen.width, constants[4])) {
            x = constants[5];
            width = Screen.width - constants[6];
         } else {
            x = constants[7];
            width = Screen.width - constants[8] - constants[9];
         }

         y = Screen.height - constants[10];
         leftEdge = x + constants[1];
      }

      // Drawn only while an entry is current and no active form has a popup open.
      if (isNotNull(current) && (!isNotNull(Screen.activeForm) || isNull(Screen.activeForm.popup))) {
         painter.setClip(constants[11], constants[11], Screen.width, Screen.height);
         if (isNonZero(Screen.touchScreen ? 1 : 0)) {
            BoxFrame.draw(x, y - constants[12], width + constants[9], barHeight + constants[13], painter);
         } else {
            painter.setColor(constants[11]);
            painter.fillRect(x - constants[1], y, width + constants[1], barHeight);
         }

         // Clipping to the bar stops text that is sliding in or scrolling out from drawing outside
         // it.
         painter.setClip(x, y, width, barHeight);
         current.font.drawString(painter, current.text, openIcon, y + constants[14], constants[11]);
      }
   }

   // States: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take the next queued entry.
   public static void update() {
      if (isZero(state)) {
         // Each tick covers a third of the remaining gap, with integer division truncating toward
         // zero. With leftEdge 2 on a 240-pixel screen, openIcon goes 240, 161, 108, 73, … 5, 4.
         // At 4 the gap is under 3, so it snaps to leftEdge + 2 and the hold begins.
         if (isLess((openIcon += (leftEdge - openIcon) / constants[14]) - leftEdge, constants[14])) {
            openIcon = leftEdge + constants[1];
            state = constants[1];
            timer = constants[11];
            return;
         }
      } else if (isEqual(state, constants[1])) {
         // The hold lasts displayTime + 1 ticks, because the timer must exceed displayTime.
         if (isGreater(timer += constants[15], current.displayTime)) {
            state = constants[14];
            timer = constants[11];
            return;
         }
      } else if (isEqual(state, constants[14])) {
         // While the text's right end lies past leftEdge + Screen.width - 20, it moves 2 pixels
         // per tick so the hidden part can be read. Once the end is in view it moves 6.
         if (isLess(openIcon + textWidth, leftEdge + Screen.width - constants[2])) {
            openIcon -= constants[16];
         } else {
            openIcon -= constants[1];
         }

         // The pause begins once the whole text is left of leftEdge.
         if (isLess(openIcon + textWidth, leftEdge)) {
            state = constants[12];
            timer = constants[11];
            return;
         }
      } else if (isEqual(state, constants[12])) {
         // The pause lasts 11 ticks.
         if (isGreater(timer += constants[15], constants[9])) {
            state = constants[0];
            timer = constants[11];
            return;
         }
      } else if (isEqual(state, constants[0])) {
         if (isPositive(queue.size())) {
            Entry next = (Entry)queue.firstElement();
            queue.removeElementAt(constants[11]);
            // A dequeued entry equal to the one just shown is dropped. The state stays 5, so the
            // next tick tries the following entry.
            if (isNotNull(current) && isNonZero(next.text.equals(current.text) ? 1 : 0)) {
               return;
            }

            current = next;
            textWidth = next.font.stringWidth(current.text);
            timer = constants[11];
            state = constants[11];
            // Each entry starts just off the right edge. Its textWidth is measured here for the
            // scroll-out test.
            openIcon = Screen.width;
            return;
         }

         // With the queue empty, current is cleared so paint draws nothing. The state stays 5, so
         // later adds are picked up.
         current = null;
      }
   }

   public static void add(String text) {
      if (isZero(isValid(text) ? 1 : 0)) {
         if (isEqual(Screen.width, constants[17])) {
            leftEdge = constants[15];
         }

         // The oldest entry is discarded when more than 10 are queued, so adds through these
         // methods keep the queue at 11 or fewer.
         if (isGreater(queue.size(), constants[9])) {
            queue.removeElementAt(constants[11]);
         }

         queue.addElement(new Entry(text));
      }
   }

   /**
    * The entry also carries an image and its own displayTime, which update uses as the hold
    * length.
    */
   public static void add(String text, int displayTime, Drawable image) {
      if (isZero(isValid(text) ? 1 : 0)) {
         if (isEqual(Screen.width, constants[17])) {
            leftEdge = constants[15];
         }

         if (isGreater(queue.size(), constants[9])) {
            queue.removeElementAt(constants[11]);
         }

         queue.addElement(new Entry(text, image, displayTime));
      }

   }

   // True when the text repeats the shown or last queued entry, or was merged into one of them.
   private static boolean isValid(String text) {
      if (isNotNull(current) && isNotNull(current.text) && isNonZero(text.equals(current.text) ? 1 : 0)) {
         return constants[15] != 0;
      }

      if (isPositive(queue.size()) && isNonZero(text.equals(((Entry)queue.lastElement()).text) ? 1 : 0)) {
         return constants[15] != 0;
      }

      // Texts shorter than 8 characters are never merged; the checks below rely on this for
      // substring(0, 8).
      if (isLess(text.length(), constants[13])) {
         return constants[11] != 0;
      }

      // A merge into the shown entry needs state below 3 (before scroll-out) and equal first 8
      // characters. The loop starts at index 7 and stops at the first '0'–'9' character or the
      // first difference, and the rest of text is appended after ", ". For example, shown "Score:
      // 10" and new "Score: 12" stop at the '1' at index 7, giving "Score: 10, 12".
      if (isNotNull(current) && isNotNull(current.text) && isLess(state, constants[14]) && isGreaterOrEqual(current.text.length(), constants[13]) && isNonZero(text.substring(constants[11], constants[13]).equals(current.text.substring(constants[11], constants[13])) ? 1 : 0)) {
         int index = constants[18];

         for(; isLess(index, text.length()) && isLess(index, current.text.length()) && (!isGreaterOrEqual(text.charAt(index), constants[19]) || isGreater(text.charAt(index), constants[20])) && !isNotEqual(text.charAt(index), current.text.charAt(index)); ++index) {
         }

         String suffix = text.substring(index, text.length());
         current.text = new StringBuffer(String.valueOf(current.text)).append(", ").append(suffix).toString();
         // The width is measured again so the scroll-out test in update uses the longer text.
         textWidth = current.font.stringWidth(current.text);
         // Restart the timer so the merged text stays up for the full displayTime. A slide in
         // progress carries on and the hold starts when it ends.
         timer = constants[11];
         return constants[15] != 0;
      }

      String last;
      // The same merge into the last queued entry. Its width is not measured here because update
      // measures it when the entry is dequeued.
      if (isPositive(queue.size()) && isGreaterOrEqual((last = ((Entry)queue.lastElement()).text).length(), constants[13]) && isNonZero(text.substring(constants[11], constants[13]).equals(last.substring(constants[11], constants[13])) ? 1 : 0)) {
         int index = constants[18];

         for(; isLess(index, text.length()) && isLess(index, last.length()) && (!isGreaterOrEqual(text.charAt(index), constants[19]) || isGreater(text.charAt(index), constants[20])) && !isNotEqual(text.charAt(index), last.charAt(index)); ++index) {
         }

         String suffix = text.substring(index, text.length());
         ((Entry)queue.lastElement()).text = new StringBuffer(String.valueOf(last)).append(", ").append(suffix).toString();
         return constants[15] != 0;
      }

      return constants[11] != 0;
   }

   public static boolean hasItems() {
      // True only in state 5 with an empty queue, so no entry is sliding, held, scrolling or
      // pausing, and none is waiting.
      if (isEqual(state, constants[0]) && isZero(queue.size())) {
         return constants[15] != 0;
      }

      return constants[11] != 0;
   }

   /**
    * Single-operator comparison helpers; booleans reach isNonZero and isZero as 1 or 0.
    */
   private static boolean isEqual(int var0, int var1) {
      return var0 == var1;
   }

   private static boolean isGreaterOrEqual(int var0, int var1) {
      return var0 >= var1;
   }

   private static boolean isLess(int var0, int var1) {
      return var0 < var1;
   }

   private static boolean isGreater(int var0, int var1) {
      return var0 > var1;
   }

   private static boolean isNotNull(Object var0) {
      return var0 != null;
   }

   private static boolean isNull(Object var0) {
      return var0 == null;
   }

   private static boolean isNonZero(int var0) {
      return var0 != 0;
   }

   private static boolean isZero(int var0) {
      return var0 == 0;
   }

   private static boolean isPositive(int var0) {
      return var0 > 0;
   }

   private static boolean isNotEqual(int var0, int var1) {
      return var0 != var1;
   }

   static {
      Static.regClass(108);
      // Running cinitclone here sets up the fields when the class is first initialized.
      cinitclone();
   }
}
