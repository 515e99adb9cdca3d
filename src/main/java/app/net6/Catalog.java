/*
 * Holds an image, an elapsed counter and the wall-clock millisecond time at which the instance was
 * created.
 */
package app.net6;

import javax.microedition.lcdui.Image;

public final class Catalog {
   public Image image = null;
   public long elapsed = 0L;
   public long createdAt = System.currentTimeMillis();

   static {
      Static.regClass(69);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
