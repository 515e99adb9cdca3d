/*
 * Stores a point as start (x) and end (y) and tests it against the shared Viewport bounds in
 * matches. All constants come from the static isSame2 table, which the static initializer fills;
 * clears nulls it, so cinitclone must run again before constructing or matching.
 */
package net;

public final class SnowEffect {
   public int start;
   public int end;
   public int slots;
   /**
    * Index 0 supplies false and zero, 1 the bottom margin, 2 the excluded mode, 3 true.
    */
   private static int[] isSame2;
   public static ViewState keyOne;
   public int count;
   public byte marker;

   // False when the point is outside the viewport (30 extra below it) or the view is in mode 8.
   public final boolean matches() {
      // Edges are inclusive: with left 0 and width 100, start 100 passes and 101 fails.
      if (!isLess(this.start, Viewport.left)) {
         if (!isGreater(this.start, Viewport.left + Viewport.width)) {
            if (!isLess(this.end, Viewport.top)) {
               // With top 0 and height 200, end 230 still passes and 231 fails.
               if (!isGreater(this.end, Viewport.top + Viewport.height + isSame2[1])) {
                  // A null keyOne counts as not matching the mode, so the point matches.
                  if (isNotNull(keyOne) && isEqual(keyOne.mode, isSame2[2])) {
                     return isSame2[0] != 0;
                  } else {
                     return isSame2[3] != 0;
                  }
               } else {
                  return isSame2[0] != 0;
               }
            } else {
               return isSame2[0] != 0;
            }
         } else {
            return isSame2[0] != 0;
         }
      } else {
         return isSame2[0] != 0;
      }
   }

   public SnowEffect(int start, int end) {
      // New points start with slots and marker at zero.
      this.slots = isSame2[0];
      this.marker = (byte)isSame2[0];
      this.start = start;
      this.end = end;
   }

   public static void cinitclone() {
      initArray();
   }

   static {
      Static.regClass(84);
      cinitclone();
   }

   private static void initArray() {
      isSame2 = new int[4];
      isSame2[0] = 0;
      isSame2[1] = 30;
      isSame2[2] = 8;
      isSame2[3] = 1;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   /**
    * Drops the shared view and constants.
    */
   public static void clears() {
      keyOne = null;
      isSame2 = null;
   }
}
