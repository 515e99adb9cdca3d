/*
 * Splits one image into equal tiles stacked top to bottom and draws a chosen tile through
 * AssetBase.drawRegion. The constructor counts whole tiles and precomputes each tile's y offset.
 * drawTile reads sizeTable[0] as the source x, so the static table must be set before either is
 * used; the class initializer does this.
 */
package app.net6;

import javax.microedition.lcdui.Image;

public final class TileSheet {
   private Image image;
   private int tileWidth;
   private int tileHeight;
   private int columns;
   private int[] offsets;
   private int imageHeight;
   private static int[] sizeTable;

   static {
      Static.regClass(60);
      cinitclone();
   }

   public TileSheet(Image image, int tileWidth, int tileHeight) {
      this.image = image;
      this.tileWidth = tileWidth;
      this.tileHeight = tileHeight;
      this.imageHeight = this.image.getHeight();
      // Integer division keeps only whole tiles: a 100-pixel-high image with 16-pixel tiles gives
      // 6, leaving the last 4 rows unused, and a tileHeight of 0 throws ArithmeticException.
      this.columns = this.imageHeight / this.tileHeight;
      this.offsets = new int[this.columns];
      int index = sizeTable[0];

      // tiles are stacked vertically; precompute each tile's y offset
      while(!isAtLeast(index, this.columns)) {
         this.offsets[index] = index * this.tileHeight;
         ++index;
      }

   }

   public final void drawTile(int index, int x, int y, int transform, int anchor, AssetBase g) {
      // Indices outside the tile range draw nothing and raise no error.
      if (isNonNegative(index) && isLess(index, this.columns)) {
         g.drawRegion(this.image, sizeTable[0], this.offsets[index], this.tileWidth, this.tileHeight, transform, x, y, anchor);
      }

   }

   public static void cinitclone() {
      initSizes();
   }

   private static void initSizes() {
      sizeTable = new int[1];
      // evaluates to 0
      sizeTable[0] = (146 ^ 193 ^ (23 ^ 16) << (" ".length() << (" ".length() << " ".length()))) << " ".length() & ((114 ^ 63 ^ (96 ^ 87) << " ".length()) << " ".length() ^ -" ".length());
   }

   private static boolean isAtLeast(int value, int bound) {
      return value >= bound;
   }

   private static boolean isLess(int value, int bound) {
      return value < bound;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   public static void clears() {
      sizeTable = null;
   }
}
