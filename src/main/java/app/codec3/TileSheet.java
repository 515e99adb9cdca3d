/*
 * Splits an image into horizontal strips of fixed height and draws one strip at a time; the
 * constructor precomputes each strip's y offset, and draw passes that offset with x origin[0] (0)
 * to the Painter.
 */
package app.codec3;

import javax.microedition.lcdui.Image;

public final class TileSheet {
   private Image sheet;
   private int tileWidth;
   private int tileHeight;
   private int rowCount;
   private int[] offsets;
   private int sheetHeight;
   private static int[] origin;

   public TileSheet(Image image, int tileWidth, int tileHeight) {
      this.sheet = image;
      this.tileWidth = tileWidth;
      this.tileHeight = tileHeight;
      this.sheetHeight = image.getHeight();
      // Integer division drops any partial row: a 100-pixel image with tileHeight 32 gives 3 rows
      // and leaves 4 pixels unused.
      this.rowCount = this.sheetHeight / tileHeight;

      this.offsets = new int[this.rowCount];

      // origin must be initialized before the constructor runs.
      int row = origin[0];
      while (!isAtLeast(row, this.rowCount)) {
         this.offsets[row] = row * tileHeight;
         row++;
      }
   }

   public final void draw(int row, int x, int y, int transform, int anchor, Painter painter) {
      // Rows below 0, or at rowCount and above, are ignored without drawing.
      if (!isNonNegative(row) || !isBelow(row, this.rowCount)) {
         return;
      }

      painter.drawTile(this.sheet, origin[0], this.offsets[row], this.tileWidth, this.tileHeight, transform, x, y, anchor);
   }

   static {
        Static.regClass(0x3c); //60
        initOrigin();
   }
    public static void cinitclone() {
        initOrigin();
    }
   private static void initOrigin() {
      origin = new int[1];
      origin[0] = 0;
   }

   private static boolean isAtLeast(int value, int limit) {
      return value >= limit;
   }

   private static boolean isBelow(int value, int limit) {
      return value < limit;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }
    public static void clears() {
        origin = null;
    }
}
