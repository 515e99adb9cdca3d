/*
 * Cuts an image into stacked rows of cellSize pixels each and draws one chosen row through an
 * ImageBlitter. The constructor works out every row's vertical offset once, and render uses the
 * frame number as the row index.
 */
package app.codec;

import javax.microedition.lcdui.Image;

public final class SnowScene {
   private int originX;
   private int cellSize;
   private int rowCount;
   private Image sheet;
   private int[] rowOffsets;
   private int imageHeight;
   private static int[] consts;

   static {
      Static.regClass(60);
      cinitclone();
   }

   public SnowScene(Image image, int originX, int cellSize) {
      this.sheet = image;
      this.originX = originX;
      this.cellSize = cellSize;
      this.imageHeight = image.getHeight();
      // Integer division drops any leftover pixels: height 100 with cellSize 32 gives 3 rows at
      // offsets 0, 32 and 64. A cellSize of 0 throws ArithmeticException.
      this.rowCount = this.imageHeight / cellSize;
      this.rowOffsets = new int[this.rowCount];

      // vertical offset of each row inside the sheet
      for(int row = consts[0]; isLess(row, this.rowCount); ++row) {
         this.rowOffsets[row] = row * cellSize;
      }

   }

   public final void render(int frame, int x, int y, int transform, int anchor, ImageBlitter blitter) {
      // Frames below 0 or at least rowCount draw nothing; they do not raise an error.
      if(isNonNegative(frame) && isLess(frame, this.rowCount)) {
         // Passes the row's source offsets, originX, cellSize, the transform, the target point and
         // the anchor to the blitter.
         blitter.draw(this.sheet, consts[0], this.rowOffsets[frame], this.originX, this.cellSize, transform, x, y, anchor);
      }

   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      consts = new int[1];
      consts[0] = 0;
   }

   private static boolean isLess(int value, int limit) {
      return value < limit;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   public static void clears() {
      consts = null;
   }
}
