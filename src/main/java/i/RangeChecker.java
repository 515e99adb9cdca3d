/*
 * Tests whether a start/end coordinate pair lies within the current Viewport bounds. start is
 * checked against the horizontal span and end against the vertical span, and the shared static
 * panel can veto the result.
 */
package i;

public final class RangeChecker{
   
   public int start;
   public int end;
   public int count = 0;
   /**
    * Evaluates to 0, since any value XORed with itself is zero.
    */
   public byte flag = (byte)(0x62 ^ 0x62);
   public int offset;
   /**
    * Shared by all instances: check reads its state, and clears resets it to null.
    */
   public static Panel instance;
   
   static {
      Static.regClass(84);
      cinitclone();
   }
   
   public RangeChecker(final int start, final int end) {
      this.start = start;
      this.end = end;
   }
   
   // True while the position lies inside the viewport (with 30 extra below it)
   // and the current panel is not in state 8.
   public final boolean check() {
      if (isLess(this.start, Viewport.x)) {
         return false;
      }
      if (isGreater(this.start, Viewport.x + Viewport.width)) {
         return false;
      }
      if (isLess(this.end, Viewport.y)) {
         return false;
      }
      // Bounds are inclusive, so with Viewport.y 100 and height 200, end values 100 through 330
      // pass.
      if (isGreater(this.end, Viewport.y + Viewport.height + 30)) {
         return false;
      }
      // A null instance skips this state test, so check can still succeed.
      if (isNotNull(RangeChecker.instance) && isEqual(RangeChecker.instance.state, 8)) {
         return false;
      }
      return true;
   }
   
   public static void cinitclone() {
   }
   
   private static boolean isEqual(final int n, final int n2) {
      return n == n2;
   }
   
   private static boolean isLess(final int n, final int n2) {
      return n < n2;
   }
   
   private static boolean isGreater(final int n, final int n2) {
      return n > n2;
   }
   
   private static boolean isNotNull(final Object o) {
      return o != null;
   }
   
   public static void clears() {
      RangeChecker.instance = null;
   }
}
