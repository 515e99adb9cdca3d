/*
 * Keeps an ordered list of effect animations and drives them: drawAll and paintBottomEff hand each
 * non-null entry the painter and position, while removeEffects advances every entry, drops
 * finished ones and can empty the whole list. The static constants array is filled by the static
 * initializer through cinitclone; after clears() sets it to null, drawAll, paintBottomEff and
 * removeEffects throw NullPointerException until cinitclone runs again.
 */
package app.game;

public class BaseState {
   public GroupStore sequence;
   private static int[] constants;

   public BaseState() {
      this.sequence = new GroupStore();
   }

   public final void drawAll(Painter painter, int x, int y) {
      // Starts at constants[0], which is 0, so entries are visited from first to last and null
      // entries are skipped.
      int index = constants[0];
      "".length();
      if (((0x3d ^ 0x2e) << (" ".length() << " ".length()) & ~((0x26 ^ 0x35) << (" ".length() << " ".length()))) < 0) {
         return;
      }

      while(!isAtLeast(index, this.sequence.size())) {
         EffectAnimation effect;
         if (isNotNull(effect = (EffectAnimation)this.sequence.elementAt(index))) {
            effect.draw(painter, x, y);
         }

         ++index;
      }

   }

   /**
    * Walks the list exactly like drawAll but calls drawBottom on each non-null entry.
    */
   public final void paintBottomEff(Painter painter, int x, int y) {
      int index = constants[0];
      "".length();
      if (null != null) {
         return;
      }

      while(!isAtLeast(index, this.sequence.size())) {
         EffectAnimation effect;
         if (isNotNull(effect = (EffectAnimation)this.sequence.elementAt(index))) {
            effect.drawBottom(painter, x, y);
         }

         ++index;
      }

   }

   /**
    * Every effect is updated before the kind and value checks, so finished ones are removed even
    * when the list is cleared afterwards.
    */
   public final void removeEffects(byte kind, int value) {
      int index = constants[0];
      "".length();
      if (" ".length() << " ".length() == 0) {
         return;
      }

      while(!isAtLeast(index, this.sequence.size())) {
         EffectAnimation effect;
         if (isNotNull(effect = (EffectAnimation)this.sequence.elementAt(index))) {
            effect.update();
            if (isNonZero(effect.finished ? 1 : 0)) {
               this.sequence.removeElement(effect);
               // Steps back because later entries shift down one slot on removal; with three
               // entries and index 1 finished, the former index 2 is examined next instead of
               // being skipped.
               --index;
               "".length();
            }
         }

         ++index;
      }

      // constants[1] is 14, so kind 0 with value 14 empties the list; the next check does the same
      // for kind 1 (constants[2]) with value 0.
      if (isZero(kind) && isEqual(value, constants[1])) {
         this.sequence.removeAllElements();
      }

      if (isEqual(kind, constants[2]) && isZero(value)) {
         this.sequence.removeAllElements();
      }

   }

   public static void clears() {
      constants = null;
   }

   public static void cinitclone() {
      initConstants();
   }

   /**
    * (0x65^0x4a) and (0x90^0xbf) are both 0x2f, so the first constant masks to 0; 0x6d^0x6a is 7,
    * shifted left once to 14; the third is 1.
    */
   private static void initConstants() {
      constants = new int[3];
      constants[0] = (0x65 ^ 0x4a) & ~(0x90 ^ 0xbf);
      constants[1] = (0x6d ^ 0x6a) << " ".length();
      constants[2] = " ".length();
   }

   private static boolean isEqual(int first, int second) {
      return first == second;
   }

   private static boolean isAtLeast(int first, int second) {
      return first >= second;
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

   static {
      Static.regClass(127);
      cinitclone();
   }
}
