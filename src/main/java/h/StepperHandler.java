/*
 * Drives a stepper from four numeric event codes: 8000 sends the current step to StepperUI, 8001
 * advances either the controls or the shared state, and 8002 and 8003 move the pos and index
 * cursors with wraparound. All cursors and tables are static, so every instance shares them. The
 * constant table is built on the first handle call, and clears() empties it so the next call
 * rebuilds it.
 */
package h;

public final class StepperHandler extends FullScreenApp implements FrameListener {
   /**
    * Row cursor into offset; 8002 moves it back and wraps it to the last entry of StepData.t.
    */
   private static int pos;
   /**
    * Column cursor into offset[pos]; 8003 moves it forward and wraps it back to constants15[1].
    */
   private static int index;
   private static int count;
   private static int[][] offset;
   private static int[] outBuffer;
   private static int[] groupName;
   /**
    * Null until the first handle call; the null test in handle depends on clears() resetting this.
    */
   private static int[] constants15;

   public final void handle(int code, Object arg) {
      // This must run before the switch, because cases 8002 and 8003 read constants15.
      if (isNull(constants15)) {
         initConstants();
      }
      switch(code) {
      case 8000:
         // offset must be set and pos and index must be in range, or the array read throws before
         // StepperUI is reached.
         StepperUI.getInstance().setStep(state.update(), pos, offset[pos][index]);
         return;
      case 8001:
         // done is turned into 1 or 0 and tested, so a finished state hands control to
         // StepperControls instead of updating itself.
         if (isNonZero(StepperContext.getState().done ? 1 : 0)) {
            StepperControls.handler.update();
            return;
         }

         StepperContext.getState().update();
         return;
      case 8002:
         direction = constants15[4];
         count = constants15[4];
         // step back, wrapping to the last entry
         if (isEqual(direction, count) && isNegative(pos -= constants15[4])) {
            // Example: with a step of one, pos 0 becomes -1 and is set to StepData.t.length - 1.
            pos = StepData.t.length - constants15[4];
         }
         break;
      case 8003:
         direction = constants15[0];
         count = constants15[0];
         // step forward, wrapping to the first entry
         if (isEqual(direction, count) && isGreater(index += constants15[4], StepData.steps[constants15[1]].length - constants15[4])) {
            // The reset happens only once index passes the last slot of
            // StepData.steps[constants15[1]].
            index = constants15[1];
         }
      }

   }

   // Table of integer constants shared by the class.
   private static void initConstants() {
      // Slot 4 holds one, the length of a one-space string; handle uses it as the step size and as
      // the minus-one in both wrap bounds.
      constants15 = new int[47];
      constants15[0] = " ".length() << " ".length();
      constants15[1] = ((45 ^ 57) & ~(77 ^ 67)) << " ".length() & ((116 ^ 108) & ~(103 ^ 111) ^ (26 ^ 57) ^ -" ".length());
      constants15[2] = " ".length() << " ".length() << " ".length();
      constants15[3] = 11;
      constants15[4] = " ".length();
      constants15[5] = 26;
      constants15[6] = 27;
      constants15[7] = "   ".length();
      constants15[8] = 28;
      constants15[9] = 23;
      constants15[10] = "   ".length() << "   ".length();
      constants15[11] = 25;
      constants15[12] = 9;
      constants15[13] = 10;
      constants15[14] = 128;
      constants15[15] = 120;
      constants15[16] = 170;
      constants15[17] = 190;
      constants15[18] = 220;
      constants15[19] = 100;
      constants15[20] = 45;
      constants15[21] = 62;
      constants15[22] = 60;
      constants15[23] = 8000;
      constants15[24] = 8001;
      constants15[25] = 8002;
      constants15[26] = 70;
      constants15[27] = 30;
      constants15[28] = 8003;
      constants15[29] = 320;
      constants15[30] = 160;
      constants15[31] = 35;
      constants15[32] = 88;
      constants15[33] = 8;
      constants15[34] = 6;
      constants15[35] = 5;
      constants15[36] = 65;
      constants15[37] = 40;
      constants15[38] = 20;
      constants15[39] = 50;
      constants15[40] = -5;
      constants15[41] = 989;
      constants15[42] = 7;
      constants15[43] = 76;
      constants15[44] = 15;
      constants15[45] = 85;
      constants15[46] = 66;
   }

   /**
    * These wrappers stand in for the comparison operators inside handle.
    */
   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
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

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   /**
    * Zeroes both cursors and nulls the tables and the inherited instance and state, so the next
    * handle call rebuilds constants15.
    */
   public static void clears() {
      instance = null;
      state = null;
      pos = 0;
      index = 0;
      count = 0;
      offset = null;
      outBuffer = null;
      groupName = null;
      constants15 = null;
   }
}
