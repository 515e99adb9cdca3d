/*
 * Plain holder of a scene name and index; both hooks are empty.
 */
package app.net;

public final class SnowScene
{

   public String name;
   public int    index;

   static {
      Static.regClass(45);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }

}
