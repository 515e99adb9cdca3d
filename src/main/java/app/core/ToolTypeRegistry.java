/*
 * Plain holder of an id, name and level; its cinitclone and clears hooks do nothing.
 */
package app.core;

public final class ToolTypeRegistry {
   public int    id;
   public String name;
   public int    level;

   static {
      Static.regClass(151);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
