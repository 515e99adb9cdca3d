/*
 * Holds an image with timing fields: a new frame starts with no image, elapsed at 0 and time set
 * to System.currentTimeMillis().
 */
package app.game;

import javax.microedition.lcdui.Image;

public final class SpriteFrame {
   public Image image;
   public long elapsed;
   public long time;

   public SpriteFrame() {
      this.image = null;
      this.elapsed = 0L;
      this.time = System.currentTimeMillis();
   }

   public static void clears() {
   }

   public static void cinitclone() {
   }

   static {
      Static.regClass(69);
      cinitclone();
   }
}
