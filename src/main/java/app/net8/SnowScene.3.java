/*
 * Cuts a vertical strip image into equally sized frames and draws one of them through
 * Painter.drawRegion. The constructor precomputes each frame's top row into rowOffsets, and
 * drawFrame looks it up, so a frame index maps straight to a source rectangle. The source x comes
 * from base[0], set up in the static block.
 */
package app.net8;

import javax.microedition.lcdui.Image;

public final class SnowScene {
  private Image image;
  private int frameWidth;
  private int frameHeight;
  private int[] rowOffsets;
  private int frameCount;
  private int imageHeight;

  static {
    Static.regClass(60);
    SnowScene.cinitclone();
  }

  public SnowScene(Image image, int frameWidth, int frameHeight) {
    this.image = image;
    this.frameWidth = frameWidth;
    this.frameHeight = frameHeight;
    this.imageHeight = image.getHeight();
    // frames are stacked vertically in the image
    this.frameCount = this.imageHeight / frameHeight;
    this.rowOffsets = new int[this.frameCount];
    int row = base[0];
    "".length();
    if (-" ".length() >= 0) {
      throw null;
    }
    for (; !isGreaterOrEqual(row, this.frameCount); row++) {
      // For example, frame 3 with 16-pixel frames starts at row 48.
      this.rowOffsets[row] = row * frameHeight;
    }
  }

  public final void drawFrame(int frame, int xDest, int yDest, int transform, int anchor,
      Painter painter) {
    // Out-of-range frame indexes draw nothing instead of throwing.
    if (isNonNegative(frame) && isLess(frame, this.frameCount)) {
      painter.drawRegion(this.image, base[0], this.rowOffsets[frame], this.frameWidth,
          this.frameHeight, transform, xDest, yDest, anchor);
    }
  }

  private static int[] base;

  public static void cinitclone() {
    initBase();
  }

  private static void initBase() {
    base = new int[1];
    base[0] = (0x92 ^ 0xc1 ^ (0x17 ^ 0x10) << (" ".length() << (" ".length() << " ".length())))
        << " ".length() & ((0x72 ^ 0x3f ^ (0x60 ^ 0x57) << " ".length()) << " ".length() ^ -" "
            .length());
  }

  private static boolean isGreaterOrEqual(int a, int b) {
    return a >= b;
  }

  private static boolean isLess(int a, int b) {
    return a < b;
  }

  private static boolean isNonNegative(int a) {
    return a >= 0;
  }

  public static void clears() {
    base = null;
  }
}
