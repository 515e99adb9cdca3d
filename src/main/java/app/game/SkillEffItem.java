/*
 * Plain data holder pairing a name and a count with an array of item records, with no behavior of
 * its own.
 */
package app.game;

public final class SkillEffItem {
   public int count;
   public String name;
   public ItemRecord[] items;

   public static void clears() {
   }

   public static void cinitclone() {
   }

   static {
      Static.regClass(2);
      cinitclone();
   }
}
