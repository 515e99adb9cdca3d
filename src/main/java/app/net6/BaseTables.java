/*
 * Keeps a list of SkillEffectData effects in a SyncVector. drawAll and drawAllFlipped paint each
 * non-null entry at the given offset. cull advances every effect, drops finished ones, and may
 * then empty the list depending on mode and state. Every loop starts at constants[0], which the
 * class initializer fills through cinitclone, so instance methods fail with NullPointerException
 * after clears() until cinitclone runs again.
 */
package app.net6;

public class BaseTables {
   public SyncVector items = new SyncVector();
   private static int[] constants;

   static {
      Static.regClass(127);
      cinitclone();
   }

   public final void drawAll(AssetBase g, int x, int y) {
      int index = constants[0];

      while(!isAtLeast(index, this.items.size())) {
         SkillEffectData effect;
         if (isNotNull(effect = (SkillEffectData)this.items.elementAt(index))) {
            effect.draw(g, x, y);
         }

         ++index;
      }

   }

   public final void drawAllFlipped(AssetBase g, int x, int y) {
      int index = constants[0];

      while(!isAtLeast(index, this.items.size())) {
         SkillEffectData effect;
         if (isNotNull(effect = (SkillEffectData)this.items.elementAt(index))) {
            effect.drawFlipped(g, x, y);
         }

         ++index;
      }

   }

   public final void cull(byte mode, int state) {
      int index = constants[0];

      while(!isAtLeast(index, this.items.size())) {
         SkillEffectData effect;
         if (isNotNull(effect = (SkillEffectData)this.items.elementAt(index))) {
            effect.update();
            // This is true exactly when effect.done is set, and update runs first, so an effect
            // that finishes in this step is removed in the same call.
            if (isNonZero(effect.done ? " ".length() : 0)) {
               this.items.removeElement(effect);
               // Stepping back offsets the shift after removal: with [a, b, c] and b done at index
               // 1, index drops to 0, the increment returns it to 1, and c is visited next; size()
               // is re-read each pass, so the bound shrinks too.
               --index;
            }
         }

         ++index;
      }

      // mode 0 with state 14, or mode 1 with state 0, clears everything
      if (isZero(mode) && isEqual(state, constants[1])) {
         this.items.removeAllElements();
      }

      if (isEqual(mode, constants[2]) && isZero(state)) {
         this.items.removeAllElements();
      }

   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[3];
      constants["".length()] = (101 ^ 74) & ~(144 ^ 191);
      constants[" ".length()] = (109 ^ 106) << " ".length();
      constants[" ".length() << " ".length()] = " ".length();
   }

   private static boolean isEqual(int value, int other) {
      return value == other;
   }

   private static boolean isAtLeast(int value, int bound) {
      return value >= bound;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isNonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   public static void clears() {
      constants = null;
   }
}
