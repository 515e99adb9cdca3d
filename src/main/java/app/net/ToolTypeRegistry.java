/*
 * Carries index, label and count fields; loading the class registers it and calls an empty init
 * hook.
 */
package app.net;

public final class ToolTypeRegistry {
   public int index;
   public String label;
   public int count;

   static {
      Static.regClass(151);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
