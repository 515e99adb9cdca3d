/*
 * Holds two arrays of slot descriptors and an index; its cinitclone and clears hooks are empty.
 */
package app.net;

public final class SlotTable
{
   public SlotDescriptor[] descriptors;
   public SlotDescriptor[] labels;
   public int              index;

   static {
      Static.regClass(92);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }

}
