/*
 * Holds an id, type name and count; its init and clear hooks are empty.
 */
package app;

public final class ToolTypeRegistry {
   public int id;
   public String typeName;
   public int count;

   public static void cinitclone() {
   }

   public static void clears() {
   }

   static {
      Static.regClass(151);
      cinitclone();
   }
}
