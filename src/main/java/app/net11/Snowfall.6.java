/*
 * Static registry of TimedDrawer objects keyed by their short code, backed by one ShortMap.
 */
package app.net11;

public final class Snowfall {

   private static ShortMap cache;

   public static void cinitclone(){
      Snowfall.cache = new ShortMap();
   }

   public static void store(TimedDrawer drawer){
      cache.put(new Short(drawer.code), drawer);
   }

   /**
    * Casts the stored value back to TimedDrawer; after clears, cache is null and both methods
    * throw.
    */
   public static TimedDrawer lookup(short code){
      return (TimedDrawer) cache.get(new Short(code));
   }

   public static void clears(){
      Snowfall.cache = null;
   }
   static { Static.regClass(14); cinitclone(); }
}
