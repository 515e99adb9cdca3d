/*
 * Holds an image slot, which starts null, plus the clock time in milliseconds from when it was
 * created and an offset that starts at 0.
 */
package app.codec;

import javax.microedition.lcdui.Image;

public final class TimedImage {
   public Image image = null;
   public long time;
   public long offset;

   static {
      Static.regClass(69);
      cinitclone();
   }

   public TimedImage() {
      this.offset = 0L;
      this.time = System.currentTimeMillis();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
