/*
 * Moves a position (cursor, total) toward a point taken from the context's current task, or from
 * its pending task when there is none, easing in fixed-point steps, and draws a sprite frame
 * chosen by the direction to that point. update is meant to be called repeatedly: each call
 * advances the position and counts baseIndex down. When no task remains, the counter ends, or the
 * position is inside the task's box, it clears the context's target, zeroes its own state and
 * resets the context. process reads the same fields, so it draws the state left by the last
 * update.
 */
package app.codec4;

import app.codec2.*;
import app.net4.*;

public final class Drawable {

   /**
    * limits supplies the frames array that process indexes.
    */
   public Drawable(final TaskContext taskContext, final BufferLimits aMemberBufferLimits) {
      context = taskContext;
      limits = aMemberBufferLimits;
   }

   public final void update() {
      // Entered when either task is non-null; with neither, the method falls straight through to
      // the reset below.
      if (!isNull(context.currentTask) || isNotNull(context.pendingTask)) {
         if (isNotNull(context.currentTask)) {
            spanStart = context.currentTask.x;
            // The target y sits a quarter of the task height above task.y (lookup[21] is 4): y 200
            // with height 40 gives 190.
            count = context.currentTask.y - context.currentTask.height / lookup[21];
         } else if (isNotNull(context.pendingTask)) {
            spanStart = context.pendingTask.x;
            count = context.pendingTask.y - context.pendingTask.height / lookup[21];
         }
         final int dx = spanStart - cursor;
         final int dy = count - total;
         // the smaller the remaining distance, the smaller the shift and the faster the approach
         int shift = lookup[21];
         if (isLess((dx + dy), lookup[41])) {
            shift = lookup[2];
         } else if (isLess((dx + dy), lookup[40])) {
            shift = lookup[3];
         }

         if (notEquals(cursor, spanStart)) {
            // A remaining gap of 1 to 4 in either direction is closed at once instead of eased.
            if (isPositive(dx) && isLess(dx, lookup[4])) {
               cursor = spanStart;
            } else if (isNegative(dx) && isGreater(dx, lookup[42])) {
               cursor = spanStart;
            } else {
               // The gap is scaled by 4 and added to the accumulator, then shifted down by shift.
               // With a gap of 100 and shift 4, this gives 400 >> 4 = 25, a quarter of the gap.
               // Shift 3 moves half of it, and shift 2 moves all of it.
               offset = spanStart - cursor << lookup[2];
               groupName += offset;
               cursor += (groupName >> shift);
               // Only the low four bits survive, so the fractional part of each step carries into
               // the next call.
               groupName &= lookup[12];
            }
         }

         if (notEquals(total, count)) {
            if (isPositive(dy) && isLess(dy, lookup[4])) {
               total = count;
            } else if (isNegative(dy) && isGreater(dy, lookup[42])) {
               total = count;
            } else {
               // Same eased step for y, with kind as its accumulator.
               outBuffer = count - total << lookup[2];
               kind += outBuffer;
               total += (kind >> shift);
               kind &= lookup[12];
            }
         }

         int minX = lookup[39];
         int minY = lookup[39];
         int maxX = lookup[39];
         int maxY = lookup[39];
         if (isNotNull(context.currentTask)) {
            // The stop box extends a quarter of the task's width and height on each side of the
            // target.
            minX = spanStart - (context.currentTask.width / lookup[21]);
            maxX = spanStart + (context.currentTask.width / lookup[21]);
            minY = count - (context.currentTask.height / lookup[21]);
            maxY = count + (context.currentTask.height / lookup[21]);
         } else if (isNotNull(context.pendingTask)) {
            minX = spanStart - (context.pendingTask.width / lookup[21]);
            maxX = spanStart + (context.pendingTask.width / lookup[21]);
            minY = count - (context.pendingTask.height / lookup[21]);
            maxY = count + (context.pendingTask.height / lookup[21]);
         }

         // The counter drops by one per call while positive; zero and negative values are left as
         // they are.
         if (isPositive(baseIndex)) {
            baseIndex -= lookup[1];
         }

         // while the counter runs, stop here as long as the position is outside the bounds
         if (isNonZero(baseIndex)) {
            // While the counter is nonzero, the method returns early as long as the position is
            // outside the inclusive box. Once the counter hits zero, or the position is inside the
            // box, execution falls through to the reset.
            if (!isGreaterOrEqual(cursor, minX) || !isLessOrEqual(cursor, maxX) || !isGreaterOrEqual(total, minY) || isGreater(total, maxY)) {
               return;
            }
         }
      }

      context.activeTarget = null;
      // The chained assignment zeroes both accumulators, both scratch deltas, the target and the
      // position.
      kind = groupName = outBuffer = offset = count = spanStart = total = cursor = lookup[39];
      context.reset();
      // execute runs only when the context's isDone flag is set.
      if (isNonZero(context.isDone ? 1 : 0)) {
         context.execute();
      }
   }

   public final void process(final Surface surface) {
      // The vertical difference is negated before the angle is computed from the offset between
      // the position and the target.
      final int angle = Geometry.angle(spanStart - cursor, -(count - total));
      int index = lookup[39];
      int frame;
      // find the angle range that contains the angle
      while (true) {
         // stepTable has 18 boundaries, so index 16 is the last range tested; an angle outside
         // every range falls back to frame 0.
         if (isGreaterOrEqual(index, stepTable.length - lookup[1])) {
            frame = lookup[39];
            break;
         }
         // Bounds are inclusive, so an angle equal to a boundary matches the lower range first.
         // For example, 100 lies in 75..105 and gives frame 4.
         if (isGreaterOrEqual(angle, stepTable[index]) && isLessOrEqual(angle, stepTable[index + lookup[1]])) {
            int match;
            // The last range, 345..370, joins the first (0..15) as frame 0.
            if (isGreaterOrEqual(index, lookup[36])) {
               match = lookup[39];
            } else {
               match = index;
            }
            frame = match;
            break;
         }
         ++index;
      }
      try {
         // bytesTable maps the frame to index 0, 1 or 2 in limits.frames, and flagTable supplies a
         // per-frame argument. Any exception from this call skips the draw for that call only.
         SpriteGroup.drawTile(surface, limits.frames[bytesTable[frame]], cursor, total, flagTable[frame], lookup[3]);
      } catch (final Exception ignored) {
         // ignored
      }
   }

   /**
    * Every table size and index used elsewhere in the class is read from this array, so it must be
    * filled before any other static table.
    */
   private static void initConstants() {
      lookup = new int[43];
      lookup[0] = 25;
      lookup[1] = 1;
      lookup[2] = 2;
      lookup[3] = 3;
      lookup[4] = 5;
      lookup[5] = 6;
      lookup[6] = 7;
      lookup[7] = 9;
      lookup[8] = 10;
      lookup[9] = 11;
      lookup[10] = 13;
      lookup[11] = 14;
      lookup[12] = 15;
      lookup[13] = 17;
      lookup[14] = 18;
      lookup[15] = 19;
      lookup[16] = 21;
      lookup[17] = 22;
      lookup[18] = 23;
      lookup[19] = 37;
      lookup[20] = 52;
      lookup[21] = 4;
      lookup[22] = 75;
      lookup[23] = 105;
      lookup[24] = 127;
      lookup[25] = 142;
      lookup[26] = 8;
      lookup[27] = 165;
      lookup[28] = 195;
      lookup[29] = 217;
      lookup[30] = 232;
      lookup[31] = 12;
      lookup[32] = 255;
      lookup[33] = 285;
      lookup[34] = 307;
      lookup[35] = 322;
      lookup[36] = 16;
      lookup[37] = 345;
      lookup[38] = 370;
      lookup[39] = 0;
      lookup[40] = 60;
      lookup[41] = 30;
      lookup[42] = -5;
   }

   private static boolean isGreaterOrEqual(final int value, final int bound) {
      return value >= bound;
   }

   private static boolean isLess(final int value, final int bound) {
      return value < bound;
   }

   private static boolean isLessOrEqual(final int value, final int bound) {
      return value <= bound;
   }

   private static boolean isGreater(final int value, final int bound) {
      return value > bound;
   }

   private static boolean isNotNull(final Object object) {
      return object != null;
   }

   private static boolean isNull(final Object object) {
      return object == null;
   }

   private static boolean isNonZero(final int value) {
      return value != 0;
   }

   private static boolean isNegative(final int value) {
      return value < 0;
   }

   private static boolean isPositive(final int value) {
      return value > 0;
   }

   private static boolean notEquals(final int value, final int other) {
      return value != other;
   }

   static {
      Static.regClass(140);
      // Runs once at class load, so the tables exist before any instance field initializer reads
      // lookup.
      cinitclone();
   }

    public static void cinitclone() {
       initConstants();
       // The frame-to-sprite table has 25 entries; indices 0, 4, 8 and 12 stay 0 and all set
       // entries are 1 or 2.
       final byte[] bytes = new byte[lookup[0]];

       bytes[lookup[1]] = (byte)lookup[1];

       bytes[lookup[2]] = (byte)lookup[2];

       bytes[lookup[3]] = (byte)lookup[1];

       bytes[lookup[4]] = (byte)lookup[1];

       bytes[lookup[5]] = (byte)lookup[2];

       bytes[lookup[6]] = (byte)lookup[1];

       bytes[lookup[7]] = (byte)lookup[1];

       bytes[lookup[8]] = (byte)lookup[2];

       bytes[lookup[9]] = (byte)lookup[1];

       bytes[lookup[10]] = (byte)lookup[1];

       bytes[lookup[11]] = (byte)lookup[2];

       bytes[lookup[12]] = (byte)lookup[1];

       bytes[lookup[13]] = (byte)lookup[1];

       bytes[lookup[14]] = (byte)lookup[2];

       bytes[lookup[15]] = (byte)lookup[1];

       bytes[lookup[16]] = (byte)lookup[1];

       bytes[lookup[17]] = (byte)lookup[2];

       bytes[lookup[18]] = (byte)lookup[1];
       bytesTable = bytes;
       // The 18 ascending range boundaries are 0, 15, 37, 52, 75, 105, 127, 142, 165, 195, 217,
       // 232, 255, 285, 307, 322, 345 and 370.
       final int[] steps = new int[lookup[14]];
       steps[lookup[1]] = lookup[12];

       steps[lookup[2]] = lookup[19];

       steps[lookup[3]] = lookup[20];

       steps[lookup[21]] = lookup[22];

       steps[lookup[4]] = lookup[23];

       steps[lookup[5]] = lookup[24];

       steps[lookup[6]] = lookup[25];

       steps[lookup[26]] = lookup[27];

       steps[lookup[7]] = lookup[28];

       steps[lookup[8]] = lookup[29];

       steps[lookup[9]] = lookup[30];

       steps[lookup[31]] = lookup[32];

       steps[lookup[10]] = lookup[33];

       steps[lookup[11]] = lookup[34];

       steps[lookup[12]] = lookup[35];

       steps[lookup[36]] = lookup[37];

       steps[lookup[13]] = lookup[38];
       stepTable = steps;
       // There is one entry per frame (16); frames 0 to 2 keep the default 0.
       final int[] flags = new int[lookup[36]];
       flags[lookup[3]] = lookup[6];

       flags[lookup[21]] = lookup[5];

       flags[lookup[4]] = lookup[5];

       flags[lookup[5]] = lookup[5];

       flags[lookup[6]] = lookup[2];

       flags[lookup[26]] = lookup[2];

       flags[lookup[7]] = lookup[3];

       flags[lookup[8]] = lookup[3];

       flags[lookup[9]] = lookup[21];

       flags[lookup[31]] = lookup[4];

       flags[lookup[10]] = lookup[4];

       flags[lookup[11]] = lookup[4];

       flags[lookup[12]] = lookup[1];
       flagTable = flags;
    }

   /**
    * After this, constructing an instance or calling update or process reads a null array and
    * throws NullPointerException.
    */
   public static void clears() {
      bytesTable = null;
      stepTable = null;
      flagTable = null;
      lookup = null;
   }

   /**
    * This initializer reads lookup, so it depends on the static block having run and on clears not
    * having been called.
    */
   public int baseIndex = lookup[39];
   public int cursor;
   public int total;
   private int spanStart;
   private int count;
   private int offset;
   private int outBuffer;
   /**
    * groupName and kind hold the fixed-point remainders for x and y between calls.
    */
   private int groupName;
   private int kind;
   private TaskContext context;
   private BufferLimits limits = null;
   private static byte[] bytesTable;
   private static int[] stepTable;
   private static int[] flagTable;
   private static int[] lookup;
}
