/*
 * Holds a point (SnowScene, Drawable) and tests it against the shared Viewport bounds in start,
 * with the bottom edge widened by a constant margin. The constants are built once by the static
 * initializer through initConstants. clears releases them along with the shared offset view state.
 */
package app.codec6;

public final class RangeCheck {
   public int SnowScene;
   public int Drawable;
   public int SlotTable;
   public int count;
   public byte TaskBase;
   public static ViewState offset;
   private static int[] constants;

   static {
      Static.regClass(84);
      initClass();
   }

   // False when the position lies outside the viewport bounds or the current view state is mode 8.
   public final boolean start() {
      // Comparisons are strict, so edges count as inside: with left 10 and width 100, x from 10 to
      // 110 passes.
      if(isLess(this.SnowScene, Viewport.left)) {
         return constants[0] != 0;
      } else if(isGreater(this.SnowScene, Viewport.left + Viewport.width)) {
         return constants[0] != 0;
      } else if(isLess(this.Drawable, Viewport.top)) {
         return constants[0] != 0;
      } else if(isGreater(this.Drawable, Viewport.top + Viewport.height + constants[1])) {
         return constants[0] != 0;
      } else {
         // Inside the bounds, the result depends on whether offset exists and what its mode is.
         return isNotNull(offset) && isEqual(offset.mode, constants[2]) ? constants[0] != 0 : constants[3] != 0;
      }
   }

   /**
    * Needs constants, so it fails with a NullPointerException after clears until initConstants
    * runs again.
    */
   public RangeCheck(int x, int y) {
      this.SlotTable = constants[0];
      this.TaskBase = (byte)constants[0];
      this.SnowScene = x;
      this.Drawable = y;
   }

   public static void initClass() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[4];
      constants[0] = (0xd0 ^ 0xc5) << " ".length() & ~((0x4a ^ 0x5f) << " ".length());
      constants[1] = (0x17 ^ 0x18) << " ".length();
      constants[2] = " ".length() << "   ".length();
      constants[3] = " ".length();
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   private static boolean isNotNull(Object c) {
      return c != null;
   }

   /**
    * After this, start and the constructor need initConstants before use.
    */
   public static void clears() {
      offset = null;
      constants = null;
   }
}
