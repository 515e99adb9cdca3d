/*
 * Cuts an image into a vertical strip of equal-height cells and draws one cell at a time through
 * Painter.drawTile.
 */
package app.net4;

import javax.microedition.lcdui.Image;

public final class SnowScene
{
  private Image image;
  private int count;
  private int offset;
  private int cellWidth;
  private int cellHeight;
  private int[] offsets;

  public SnowScene(Image paramImage, int paramInt1, int paramInt2)
  {
    this.image = paramImage;
    this.cellWidth = paramInt1;
    this.cellHeight = paramInt2;
    this.offset = this.image.getHeight();
    // frames are stacked vertically in the image, one per cell height
    this.count = (this.offset / paramInt2);
    // A 64-pixel-tall image with cell height 16 gives 4 frames at offsets 0, 16, 32 and 48, and
    // integer division drops any leftover rows.
    this.offsets = new int[this.count];
    for (int i = 0; i < this.count; i++)
      this.offsets[i] = (i * paramInt2);
  }

  public final void drawTile(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, Painter paramPainter)
  {
    // An index outside 0 to count-1 draws nothing, and the source rectangle always starts at x 0.
    if ((paramInt1 >= 0) && (paramInt1 < this.count))
      paramPainter.drawTile(this.image, 0, this.offsets[paramInt1], this.cellWidth, this.cellHeight, paramInt4, paramInt2, paramInt3, paramInt5);
  }

  static
  {
    Static.regClass(60);
    cinitclone();
  }

  public static void cinitclone()
  {
  }

  public static void clears()
  {
  }
}
