/*
 * Runs a one-line scrolling message strip: push queues text, tick advances a per-frame state
 * machine that slides the current text in, holds it, scrolls it out, pauses and then takes the
 * next queued text, and update paints the strip and the text at its current x. All state is static
 * and shared by these three methods. cinitclone must run before any of them, including after
 * clears, because clears nulls the constant table and the queue.
 */
package app.codec;

public final class PageHistory {

   /**
    * Text now shown; null once the queue has drained, which makes update draw nothing.
    */
   private static Segment current;
   private static SkillEffItem segmentList;
   /**
    * State of the tick machine, one of the codes listed above tick.
    */
   private static int TaskBase;
   /**
    * Tick counter for the hold and pause states, reset to 0 on every state change.
    */
   private static int groupName;
   /**
    * Current x of the text's left edge in pixels.
    */
   private static int count;
   /**
    * Pixel width of the current text, used to tell when its right edge has left the strip.
    */
   private static int outBuffer;
   /**
    * x at which sliding in stops: 2, or 1 once a push sees a 128-pixel-wide screen.
    */
   private static int offset;
   /**
    * Strip height in pixels; forced to 20 each tick in plain style and reset to 0 there when
    * nothing is left to show.
    */
   public static int position;
   private static int[] constants21;

   static {
      Static.regClass(155);
      cinitclone();
   }

   public static void cinitclone() {
      initConstants();
      segmentList = new SkillEffItem();
      // Starts in state 5 so the first tick dequeues, with the left stop at 2 and a 15-pixel
      // strip.
      TaskBase = constants21[0];
      offset = constants21[1];
      position = constants21[2];
   }

   public static void update(Painter painter) {
      int width = Screen.width;
      if(isNotNull(current)) {
         // Paints a framed background in normal style or a fill with colour 0 in plain style, then
         // clips to the strip plus 5 pixels for text drawn at y 5.
         painter.setClip(constants21[3], constants21[3], Screen.width, Screen.height);
         if(isZero(Screen.plainStyle?1:0)) {
            FrameRenderer.drawFrame(constants21[4], constants21[5], width + constants21[6], position + constants21[7], painter);
         } else {
            painter.setColor(constants21[3]);
            painter.fillRect(constants21[3], constants21[3], width, position);
         }

         painter.setClip(constants21[3], constants21[3], width, position + constants21[0]);
         current.font.drawString(painter, current.text, count, constants21[0], constants21[3]);
      }

   }

   // States: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take the next queued segment
   public static void tick() {
      if(isNonZero(Screen.plainStyle?1:0)) {
         position = constants21[8];
      }

      if(isZero(TaskBase)) {
         // Each tick closes a third of the gap, truncated: from x 240 toward 2 the text moves to
         // 161, then 108, and so on; once within 3 pixels it snaps to offset + 2 and holding
         // starts.
         if(isLess((count += (offset - count) / constants21[9]) - offset, constants21[9])) {
            count = offset + constants21[1];
            TaskBase = constants21[1];
            groupName = constants21[3];
            return;
         }
      } else if(isEqual(TaskBase, constants21[1])) {
         // Holds for duration + 1 ticks, since the counter must exceed duration.
         if(isGreater(groupName += constants21[10], current.duration)) {
            TaskBase = constants21[9];
            groupName = constants21[3];
            return;
         }
      } else if(isEqual(TaskBase, constants21[9])) {
         // Moves 2 pixels a tick while the right edge is within 160 pixels of the strip's right
         // end or beyond it, then 6, so a long text creeps before speeding up.
         if(isLess(count + outBuffer, offset + Screen.width - constants21[11])) {
            count -= constants21[12];
         } else {
            count -= constants21[1];
         }

         if(isLess(count + outBuffer, offset)) {
            TaskBase = constants21[13];
            groupName = constants21[3];
            return;
         }
      } else if(isEqual(TaskBase, constants21[13])) {
         // Pauses 11 ticks before fetching the next text.
         if(isGreater(groupName += constants21[10], constants21[6])) {
            TaskBase = constants21[0];
            groupName = constants21[3];
            return;
         }
      } else if(isEqual(TaskBase, constants21[0])) {
         if(isPositive(segmentList.size())) {
            Segment next = (Segment)segmentList.firstElement();
            segmentList.removeElementAt(constants21[3]);
            // A dequeued text equal to the one just shown is dropped and the state stays 5, so the
            // next tick tries the following entry.
            if(isNotNull(current) && isNonZero(next.text.equals(current.text)?1:0)) {
               return;
            }

            current = next;
            outBuffer = next.font.stringWidth(current.text);
            groupName = constants21[3];
            TaskBase = constants21[3];
            count = Screen.width;
            return;
         }

         current = null;
         if(isNonZero(Screen.plainStyle?1:0)) {
            position = constants21[3];
         }
      }

   }

   public static void push(String text, int duration, TextFont font) {
      int handled;
      // handled is 1 when the text is absorbed and 0 when it must be queued; exact repeats of the
      // current or newest queued text are ignored.
      if(isNotNull(current) && isNotNull(current.text) && isNonZero(text.equals(current.text)?1:0)) {
         handled = constants21[10];
      } else if(isPositive(segmentList.size()) && isNonZero(text.equals(((Segment)segmentList.lastElement()).text)?1:0)) {
         handled = constants21[10];
      } else if(isGreaterOrEqual(text.length(), constants21[7])) {
         String lastText;
         // A text of at least 8 characters whose first 8 match the current text, while that is
         // still sliding in or held, is merged into it.
         if(isNotNull(current) && isNotNull(current.text) && isLess(TaskBase, constants21[9]) && isGreaterOrEqual(current.text.length(), constants21[7]) && isNonZero(text.substring(constants21[3], constants21[7]).equals(current.text.substring(constants21[3], constants21[7]))?1:0)) {
            int index = constants21[14];

            // skip the part both texts share
            while(isLess(index, text.length()) && isLess(index, current.text.length()) && !isNotEqual(text.charAt(index), current.text.charAt(index))) {
               ++index;
            }

            // Example: current Picked up apple and new Picked up pear first differ at index 10, so
            // the current text becomes Picked up apple, pear.
            String tail = text.substring(index, text.length());
            current.text = (new StringBuffer(String.valueOf(current.text))).append(", ").append(tail).toString();
            outBuffer = current.font.stringWidth(current.text);
            // Merging restarts the hold so the longer text stays up for a full duration.
            TaskBase = constants21[1];
            groupName = constants21[3];
            handled = constants21[10];
         } else if(isPositive(segmentList.size()) && isGreaterOrEqual((lastText = ((Segment)segmentList.lastElement()).text).length(), constants21[7]) && isNonZero(text.substring(constants21[3], constants21[7]).equals(lastText.substring(constants21[3], constants21[7]))?1:0)) {
            int index = constants21[14];

            while(isLess(index, text.length()) && isLess(index, lastText.length()) && !isNotEqual(text.charAt(index), lastText.charAt(index))) {
               ++index;
            }

            String tail = text.substring(index, text.length());
            ((Segment)segmentList.lastElement()).text = (new StringBuffer(String.valueOf(lastText))).append(", ").append(tail).toString();
            handled = constants21[10];
         } else {
            handled = constants21[3];
         }
      } else {
         handled = constants21[3];
      }

      if(isZero(handled)) {
         if(isEqual(Screen.width, constants21[15])) {
            offset = constants21[10];
         }

         // Drops the oldest entry when more than 10 are queued, so at most 11 remain after this
         // add.
         if(isGreater(segmentList.size(), constants21[6])) {
            segmentList.removeElementAt(constants21[3]);
         }

         segmentList.addElement(new Segment(text, font, duration));
      }

   }

   private static void initConstants() {
      // Fixed numbers read by every method; index 3 is 0 and index 10 is 1.
      constants21 = new int[16];
      constants21[0] = 5;
      constants21[1] = 1 << 1;
      constants21[2] = 15;
      constants21[3] = 0;
      constants21[4] = -6;
      constants21[5] = -4;
      constants21[6] = 10;
      constants21[7] = 1 << 3;
      constants21[8] = 20;
      constants21[9] = 3;
      constants21[10] = 1;
      constants21[11] = 160;
      constants21[12] = 3 << 1;
      constants21[13] = 1 << 2;
      constants21[14] = 7;
      constants21[15] = 128;
   }

   /**
    * Each helper below returns the result of one comparison operator.
    */
   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   private static boolean isNotNull(Object obj) {
      return obj != null;
   }

   private static boolean isNonZero(int value) {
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

   /**
    * Drops the queue, current text and constant table and zeroes every counter.
    */
   public static void clears() {
      segmentList = null;
      current = null;
      TaskBase = 0;
      groupName = 0;
      count = 0;
      outBuffer = 0;
      offset = 0;
      position = 0;
      constants21 = null;
   }

}
