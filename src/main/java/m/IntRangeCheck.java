/*
 * Tests whether the point (low, high) lies within the rectangle kept in ViewBounds, with extra
 * room past the bottom edge, and also fails it when the shared ModeHolder is in one particular
 * mode. The int table isSame2 is filled by the static block, and both the field initializers and
 * check read it, so instances depend on initConstants having run.
 */
package m;

public final class IntRangeCheck {
   /**
    * Index 0 backs the false result and default field values, 1 the extra bottom margin, 2 the
    * rejected mode, 3 the true result.
    */
   private static int[] isSame2;
   public static ModeHolder instance;
   public byte mask = (byte)isSame2[0];
   public int low;
   public int high;
   public int count = isSame2[0];
   public int offset;

   // False when low/high lie outside ViewBounds or the current mode is 8.
   public final boolean check() {
      // Edges are tested in order and the first failure returns false; the comparisons are strict,
      // so a point exactly on an edge still passes.
      if(isLess(this.low, ViewBounds.x)) {
         return isSame2[0] != 0;
      } else if(isGreater(this.low, ViewBounds.x + ViewBounds.width)) {
         return isSame2[0] != 0;
      } else if(isLess(this.high, ViewBounds.y)) {
         return isSame2[0] != 0;
      } else if(isGreater(this.high, ViewBounds.y + ViewBounds.height + isSame2[1])) {
         return isSame2[0] != 0;
      } else {
         // A null instance skips the mode test and counts as inside.
         return notNull(instance) && isEqual(instance.mode, isSame2[2])?isSame2[0] != 0:isSame2[3] != 0;
      }
   }
   public IntRangeCheck(int low, int high) {
      this.low = low;
      this.high = high;
   }

   static {
      // Registration runs before the constants are built.
      Static.regClass(84);
      cinitclone();
   }
   private static void initConstants() {
      isSame2 = (int[])(new int[4]);
      int n = 0;
      int n2 = (0xD0 ^ 0xC5) << " ".length() & ~((0x4A ^ 0x5F) << " ".length());
      isSame2[n] = n2;
      int n3 = 1;
      int n4 = (0x17 ^ 0x18) << " ".length();
      isSame2[n3] = n4;
      int n5 = 2;
      int n6 = " ".length() << "   ".length();
      isSame2[n5] = n6;
      int n7 = 3;
      int n8 = " ".length();
      isSame2[n7] = n8;
   }

   private static boolean isEqual(int j, int k) {
      return j == k;
   }

   private static boolean isLess(int j, int k) {
      return j < k;
   }

   private static boolean isGreater(int j, int k) {
      return j > k;
   }

   private static boolean notNull(Object object) {
      return object != null;
   }


   public static void cinitclone() {
      initConstants();
   }

   /**
    * After this, cinitclone must run again before constructing or checking.
    */
   public static void clears() {
      instance = null;
      isSame2 = null;
   }
}
