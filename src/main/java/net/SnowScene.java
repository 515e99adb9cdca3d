/**
 * Gives each instance an int array, slots, sized from the static sizes table, which cinitclone
 * sets to 3; after clears, construction fails until cinitclone runs again.
 */
public final class SnowScene {

   static {
      Static.regClass(141);
      cinitclone();
   }
   public int[] slots;
   private static int[] sizes;


   public SnowScene() {
      this.slots = new int[SnowScene.sizes[0]];
   }

   public static void cinitclone() {
      initSizes();
   }

   private static void initSizes() {
      sizes = new int[1];
      sizes[0] = "   ".length();
   }

   public static void clears() {
      sizes = null;
   }
}
