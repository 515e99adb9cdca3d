/*
 * Draws an item's content as text and, while a countdown measured from offset has not reached
 * duration, overlays a filled bar whose top moves down as time passes. draw and checkReady use the
 * same elapsed-time test. currentOutBuffer, currentKind and currentAutoTask prefer values from
 * Overrides over this drawer's own fields. All colours, sizes and flags come from a static int
 * table built by initTable, so cinitclone must fill it before any instance is created or drawn,
 * and clears drops it again.
 */
package app.net10;

public final class TimedDrawer {
   public ItemRecord[] items;
   public int slots;
   public int count;
   public int outBuffer;
   public int duration;
   public int kind;
   public long offset;
   public int autoTask;
   public SnowScene scene;
   public short shade;
   public int label;
   /**
    * Read when an instance is built, so the static table must already exist; the static block
    * ensures this unless clears has run.
    */
   public boolean enabled = constants[0] != 0;
   private static int[] constants;

   static {
      Static.regClass(6);
      cinitclone();
   }

   // While the timer runs, a shrinking bar is drawn over the item; when enabled it blinks in a second colour.
   public final void draw(int x, int y, Painter painter) {
      TextRenderer.drawText(painter, this.scene.content, x, y, constants[0], RenderState.style);
      long now;
      // Elapsed milliseconds since offset; the bar is drawn only while this is below duration,
      // which is widened to long for the comparison.
      if (isNegative(compareTimes(now = System.currentTimeMillis() - this.offset, this.duration))) {
         painter.setColor(constants[1]);
         // With enabled set, the colour switches for the part of each Clock.ticks cycle where the
         // remainder exceeds the threshold, which makes the bar blink.
         if (isNonZero(this.enabled ? 1 : 0) && greaterThan(Clock.ticks % constants[2], constants[3])) {
            painter.setColor(constants[4]);
         }

         // Bar progress runs from 0 to 17 for non-negative elapsed time. For example, duration
         // 1000 and now 250 give 250*18/1000 = 4, so the bar starts 4 units lower and is 4 units
         // shorter.
         int step = (int)(now * 18L / this.duration);
         painter.fillRect(x - constants[5], y - constants[5] + step, constants[6], constants[6] - step);
      } else {
         // Once the timer has run out, the flag is reset from the table, so blinking stops until
         // something sets enabled again.
         this.enabled = constants[0] != 0;
      }
   }

   /**
    * Picks between two table flags using the same elapsed-versus-duration test as draw.
    */
   public final boolean checkReady() {
      return isNegative(compareLongs(System.currentTimeMillis() - this.offset, this.duration)) ? constants[7] != 0 : constants[0] != 0;
   }

   // Uses the global override when one is set, otherwise this drawer's own value.
   public final int currentOutBuffer() {
      int value;
      if (isNonZero(Overrides.outBufferSet ? 1 : 0)) {
         value = Overrides.outBufferValue;
         "".length();
         if ("   ".length() == " ".length()) {
            return (0x28 ^ 0x3d) << (" ".length() << " ".length()) & ~((0x18 ^ 0xd) << (" ".length() << " ".length()));
         }
      } else {
         value = this.outBuffer;
      }

      return value;
   }

   /**
    * Same override pattern as currentOutBuffer, applied to the kind value.
    */
   public final int currentKind() {
      int value;
      if (isNonZero(Overrides.kindSet ? 1 : 0)) {
         value = Overrides.kindValue;
         "".length();
         if (-"  ".length() > 0) {
            return (0x4a ^ 0x69) & ~(0x62 ^ 0x41);
         }
      } else {
         value = this.kind;
      }

      return value;
   }

   /**
    * Same override pattern as currentOutBuffer, applied to the auto task value.
    */
   public final int currentAutoTask() {
      int value;
      if (isNonZero(Overrides.autoTaskSet ? 1 : 0)) {
         value = Overrides.autoTaskValue;
         "".length();
         if (" ".length() != " ".length()) {
            return (102 + 144 - 231 + 230 ^ (0x3d ^ 0x36) << (" ".length() << (" ".length() << " ".length()))) & (115 + 129 - 188 + 173 ^ (0x59 ^ 0x5c) << (0x6c ^ 0x69) ^ -" ".length());
         }
      } else {
         value = this.autoTask;
      }

      return value;
   }

   public static void cinitclone() {
      initTable();
   }

   /**
    * Fills the shared table read by the constructor, draw and checkReady; between them these
    * members use every index from 0 to 7.
    */
   private static void initTable() {
      int[] table = new int[8];
      table[0] = (50 + 163 - 58 + 20 ^ (0x51 ^ 2) << " ".length()) << "   ".length() & ((0x33 ^ 0x78 ^ (0xaa ^ 0x8b) << " ".length()) << "   ".length() ^ -" ".length());
      table[1] = 1374378 + 244207 - 1220692 + 1515358 + (419116 + 280929 - 392473 + 123177 << " ".length()) - (49633 + 73190 - 55027 + 5499 << " ".length()) + (104807 + 27491 - 80706 + 130229 << (" ".length() << " ".length()));
      table[2] = "   ".length() << " ".length();
      table[3] = " ".length() << " ".length();
      table[4] = 22570 + 461634 - -309423 + 324854 << (" ".length() << " ".length());
      table[5] = 0x7e ^ 0x77;
      table[6] = (0x96 ^ 0x9f) << " ".length();
      table[7] = " ".length();
      constants = table;
   }

   private static boolean greaterThan(int left, int right) {
      return left > right;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   /**
    * Three-way comparison of two longs returning -1, 0 or 1; callers only check whether the result
    * is negative.
    */
   private static int compareTimes(long first, long second) {
      return first < second ? -1 : (first == second ? 0 : 1);
   }

   private static int compareLongs(long first, long second) {
      return first < second ? -1 : (first == second ? 0 : 1);
   }

   /**
    * Releases the table; building an instance or calling draw or checkReady afterwards reads a
    * null table until cinitclone runs again.
    */
   public static void clears() {
      constants = null;
   }
}
