/*
 * Holds two RenderConfig arrays and a size as public fields, registered with Static when the class
 * loads.
 */
package net3;

public final class ArrayBundle {

   public RenderConfig[] drawers;
   public int size;
   public RenderConfig[] configs;

   public static void cinitclone() { }

   public static void clears() { }

   static {
      Static.regClass(92);
      cinitclone();
   }
}
