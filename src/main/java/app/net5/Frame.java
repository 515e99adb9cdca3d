/*
 * Holds an int and a Buff array; its static hooks do nothing.
 */
package app.net5;

public final class Frame {
   public int SnowScene;
   public Buff[] Drawable;
   static {
      Static.regClass(97);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
