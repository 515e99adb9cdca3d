/*
 * Keeps a static map from short keys to TimedDrawer objects. Drawers are registered under their
 * own key and looked up again by that key.
 */
package app.codec2;

public final class SnowEffect {
   private static InstanceRegistry instance;

   public static void clears() { instance = null; } static { Static.regClass(14); }

   public SnowEffect() {
   }

   /**
    * The key is boxed as a Short, so lookup must box its key in the same way to match it.
    */
   public static void register(TimedDrawer drawer) {
      instance.put(
         new Short(drawer.key),
         drawer
      );
      "".length();
   }

   /**
    * The result is cast to TimedDrawer, which matches what register stores.
    */
   public static TimedDrawer lookup(short key) {
      return (TimedDrawer) instance.get(new Short(key));
   }

   static {
      cinitclone();
   }

   public static void cinitclone() {
      // Once clears() nulls this map, register and lookup throw NullPointerException.
      instance = new InstanceRegistry();
   }
}
