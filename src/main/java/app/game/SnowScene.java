/*
 * Draws single frames from an image cut into horizontal bands: the constructor divides the image
 * height into bands of step pixels and records each band's y offset, and paint passes the chosen
 * offset and band height to the painter. Only frame indexes from 0 to count-1 reach the painter.
 */
package app.game;

import javax.microedition.lcdui.Image;

public final class SnowScene {
   private Image image;
   private int startX;
   private int step;
   private int count;
   private int[] steps;
   private int offset;
   private static int[] constants;

   public SnowScene(Image image, int startX, int step) {
      this.image = image;
      this.startX = startX;
      this.step = step;
      this.offset = image.getHeight();
      // Integer division drops leftover rows; a 64-pixel-high image with step 16 gives count 4 and
      // steps {0,16,32,48}, while step 0 throws ArithmeticException.
      this.count = this.offset / step;
      this.steps = new int[this.count];
      int index = constants[0];
      "".length();
      if (-" ".length() >= 0) {
         throw null;
      }

      for(; !isAtLeast(index, this.count); ++index) {
         this.steps[index] = index * step;
      }

   }

   public final void paint(int frame, int x, int y, int transform, int anchor, Painter painter) {
      // Frame -1 or a frame equal to count is silently ignored rather than indexing outside steps.
      if (isNonNegative(frame) && isLess(frame, this.count)) {
         painter.dispatch(this.image, constants[0], this.steps[frame], this.startX, this.step, transform, x, y, anchor);
      }

   }

   public static void clears() {
      constants = null;
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[1];
      // evaluates to 0
      constants[0] = (0x92 ^ 0xc1 ^ (0x17 ^ 0x10) << (" ".length() << (" ".length() << " ".length()))) << " ".length()
            & ((0x72 ^ 0x3f ^ (0x60 ^ 0x57) << " ".length()) << " ".length() ^ -" ".length());
   }

   private static boolean isAtLeast(int first, int second) {
      return first >= second;
   }

   private static boolean isLess(int first, int second) {
      return first < second;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   static {
      Static.regClass(60);
      cinitclone();
   }
}
