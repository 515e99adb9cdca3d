/*
 * Keeps a list of effects and walks it in order for three jobs: drawing each effect, drawing its
 * overlay, and pruning. Null entries are skipped in every walk. prune ticks each effect, drops the
 * ones that expired, and may then empty the whole list. The shared constants array is filled when
 * the class loads; clears sets it to null, so the three walks fail until cinitclone runs again.
 */
package app.codec;

public class BaseState {
   public SkillEffItem effects = new SkillEffItem();
   private static int[] constants;

   static {
      Static.regClass(127);
      cinitclone();
   }

   public final void process(ImageBlitter blitter, int x, int y) {
      // Loop bounds are read from size() on each pass, so the walk follows any change to the list.
      for(int index = constants[0]; !isAtLeast(index, this.effects.size()); ++index) {
         Effect effect;
         if(isNotNull(effect = (Effect)this.effects.elementAt(index))) {
            effect.draw(blitter, x, y);
         }
      }

   }

   public final void processDirect(ImageBlitter blitter, int x, int y) {
      for(int index = constants[0]; !isAtLeast(index, this.effects.size()); ++index) {
         Effect effect;
         if(isNotNull(effect = (Effect)this.effects.elementAt(index))) {
            effect.drawOverlay(blitter, x, y);
         }
      }

   }

   public final void prune(byte kind, int code) {
      for(int index = constants[0]; !isAtLeast(index, this.effects.size()); ++index) {
         Effect effect;
         if(isNotNull(effect = (Effect)this.effects.elementAt(index))) {
            effect.tick();
            // Expiry is checked after tick, so an effect that expires on this tick is removed in
            // the same pass.
            if(isNonZero(effect.isExpired?1:0)) {
               // Removal shifts later elements down one index, so the index steps back with them.
               this.effects.removeElement(effect);
               --index;
            }
         }
      }

      // After ticking, the list is emptied for two pairs: kind 0 with code 14, or kind 1 with code
      // 0; e.g. prune((byte)0, 14) clears it, prune((byte)0, 0) does not.
      if(isZero(kind) && isEqual(code, constants[1])) {
         this.effects.removeAllElements();
      }

      if(isEqual(kind, constants[2]) && isZero(code)) {
         this.effects.removeAllElements();
      }

   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[3];
      constants[0] = 0;
      constants[1] = 14;
      constants[2] = 1;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isAtLeast(int value, int limit) {
      return value >= limit;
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
