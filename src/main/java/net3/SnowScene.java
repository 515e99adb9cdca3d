/*
 * Bare holder of an id and a label.
 */
package net3;

public final class SnowScene {

   public int id;
   public String label;

   static {
      Static.regClass(45);
      cinitclone();
   }

   public static void cinitclone() { }

   public static void clears() { }
}
