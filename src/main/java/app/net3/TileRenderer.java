/*
 * Draws shared interface chrome onto an AssetBase: the soft-key labels or touch buttons along the
 * bottom bar, a dark banner behind that bar on non-touch screens, tab plates cut from a tile
 * sheet, and bordered panels with optional corner ornaments. The static fields hold colors and the
 * banner height. cinitclone sets them from the static initializer, clears zeroes them, and
 * cinitclone can be called again to restore the defaults. drawBorder and drawFill paint with
 * SnowScene, drawRing paints with Drawable, and drawBanner sizes itself from offset.
 */
package app.net3;

public final class TileRenderer {

   public static int SnowScene;
   public static int Drawable;
   public static int SlotTable;
   public static int TaskBase;
   public static int count;
   public static int offset;

   static {
      Static.regClass(77);
      // Runs at class load, so every draw method sees the default colors and offset before its
      // first call.
      cinitclone();
   }

   public static void cinitclone() {
      SnowScene = 0x642200;
      Drawable = 0x923200;
      SlotTable = 0x3C1400;
      TaskBase = 0xE84F00;
      count = 0xFFFFFF;
      // Banner height in pixels, read by drawBanner; with 24 the black band starts 24 rows above
      // the bottom and the grey rule sits one row lower.
      offset = 24;
   }

   /**
    * Each key is drawn only when its LoadRequest is non-null; in touch mode it is also skipped
    * when its label measures zero width. On non-touch screens the right key's icon replaces its
    * label.
    */
   public static void drawCorners(AssetBase g, LoadRequest left, LoadRequest middle, LoadRequest right) {
      Block font;
      if(Screen.touchScreen) {
         font = Block.touchFont;
      } else {
         font = Block.mainFont;
      }

      int inset;
      if(Screen.touchScreen) {
         // The inset only moves the label baseline: with a screen height of 320 and a bar height
         // of 24, a touch label lands at 320 - 24 + 4 + 3 = 303 and a non-touch label at 301.
         inset = 3;
      } else {
         inset = 1;
      }

      if(!Screen.touchScreen) {
         // plain labels on the soft key bar
         if(left != null) {
            font.drawString(g, left.label, 5, Screen.height - KeyState.barHeight + 4 + inset, 0);
         }

         if(middle != null) {
            font.drawString(g, middle.label, Screen.centerX, Screen.height - KeyState.barHeight + 4 + inset, 2);
         }

         if(right != null) {
            if(right.icon != null) {
               g.drawImage(right.icon, Screen.width - 5, Screen.height - 11, 10);
               return;
            }
            font.drawString(g, right.label, Screen.width - 5, Screen.height - KeyState.barHeight + 4 + inset, 1);
            return;
         }
      } else {
         // touch mode: button images behind the labels, a pressed image for the pressed key
         if(left != null && font.stringWidth(left.label) > 0) {
            // A key that carries its own positive size draws itself, so it ignores pressedKey and
            // gets no stock button image.
            if(left.width > 0 && left.height > 0) {
               left.draw(g);
            } else {
               // pressedKey 0, 1 and 2 select the pressed image for the left, middle and right
               // button in turn.
               if(KeyState.pressedKey == 0) {
                  g.drawImage(Resources.buttonPressed, 1, Screen.height - KeyState.barHeight + 1, 0);
               } else {
                  g.drawImage(Resources.button, 1, Screen.height - KeyState.barHeight + 1, 0);
               }

               // The label is centred at x 35 over the button image that starts at x 1; the middle
               // and right buttons pair in the same way with centerX and width - 35.
               font.drawString(g, left.label, 35, Screen.height - KeyState.barHeight + 4 + inset, 2);
            }
         }

         if(middle != null && font.stringWidth(middle.label) > 0) {
            if(middle.width > 0 && middle.height > 0) {
               middle.draw(g);
            } else {
               if(KeyState.pressedKey == 1) {
                  g.drawImage(Resources.buttonPressed, Screen.centerX - 35, Screen.height - KeyState.barHeight + 1, 0);
               } else {
                  g.drawImage(Resources.button, Screen.centerX - 35, Screen.height - KeyState.barHeight + 1, 0);
               }

               font.drawString(g, middle.label, Screen.centerX, Screen.height - KeyState.barHeight + 4 + inset, 2);
            }
         }

         if(right != null && font.stringWidth(right.label) > 0) {
            if(right.width > 0 && right.height > 0) {
               right.draw(g);
               return;
            }

            if(KeyState.pressedKey == 2) {
               g.drawImage(Resources.buttonPressed, Screen.width - 71, Screen.height - KeyState.barHeight + 1, 0);
            } else {
               g.drawImage(Resources.button, Screen.width - 71, Screen.height - KeyState.barHeight + 1, 0);
            }

            font.drawString(g, right.label, Screen.width - 35, Screen.height - KeyState.barHeight + 4 + inset, 2);
         }
      }

   }

   public static void drawBanner(AssetBase g) {
      if(!Screen.touchScreen) {
         g.setColor(0);
         g.fillRect(0, Screen.height - offset, Screen.width, offset + 1);
         g.setColor(0x888888);
         g.fillRect(0, Screen.height - (offset - 1), Screen.width, 1);
      }

   }

   /**
    * The cap tiles are 29 by 27. A second-to-last tile placed at width - 58 closes any gap when
    * the width is not a multiple of 29. For example, width 100 gives (100 - 58) / 29 = 1 fill tile
    * at x + 29, that closing tile at x + 42, and the right cap at x + 71. The height argument only
    * sizes the text clip.
    */
   public static void drawFrame(AssetBase g, boolean selected, int x, int y, int width, int height, int textX, int textY, String text) {
      g.setColor(0);
      int i;
      if(selected) {
         // Selected plates use the sheet rows at y 81, 108 and 135, while unselected plates use
         // the rows at 0, 27 and 54.
         g.drawRegion(Resources.tabSheet, 0, 81, 29, 27, 0, x, y, 0);
         g.drawRegion(Resources.tabSheet, 0, 135, 29, 27, 0, x + width - 29, y, 0);
         g.drawRegion(Resources.tabSheet, 0, 108, 29, 27, 0, x + width - 58, y, 0);

         for(i = 0; i < (width - 58) / 29; ++i) {
            g.drawRegion(Resources.tabSheet, 0, 108, 29, 27, 0, x + 29 + i * 29, y, 0);
         }
      } else {
         g.drawRegion(Resources.tabSheet, 0, 0, 29, 27, 0, x, y, 0);
         g.drawRegion(Resources.tabSheet, 0, 54, 29, 27, 0, x + width - 29, y, 0);
         g.drawRegion(Resources.tabSheet, 0, 27, 29, 27, 0, x + width - 58, y, 0);

         for(i = 0; i < (width - 58) / 29; ++i) {
            g.drawRegion(Resources.tabSheet, 0, 27, 29, 27, 0, x + 29 + i * 29, y, 0);
         }
      }

      // Only the text is clipped, and the clip is reset to the full screen on return.
      g.setClip(x + 3, y + 1, width - 4, height - 4);
      Block.mainFont.drawString(g, text, textX, textY, 0);
      g.setClip(0, 0, Screen.width, Screen.height);
   }

   /**
    * Uses the same tiling as drawFrame but sets no clip, so a long text can extend past the plate.
    */
   public static void drawPlate(AssetBase g, boolean selected, int x, int y, int width, int textX, int textY, String text) {
      g.setColor(0);
      int i;
      if(selected) {
         g.drawRegion(Resources.tabSheet, 0, 81, 29, 27, 0, x, y, 0);
         g.drawRegion(Resources.tabSheet, 0, 135, 29, 27, 0, x + width - 29, y, 0);
         g.drawRegion(Resources.tabSheet, 0, 108, 29, 27, 0, x + width - 58, y, 0);

         for(i = 0; i < (width - 58) / 29; ++i) {
            g.drawRegion(Resources.tabSheet, 0, 108, 29, 27, 0, x + 29 + i * 29, y, 0);
         }
      } else {
         g.drawRegion(Resources.tabSheet, 0, 0, 29, 27, 0, x, y, 0);
         g.drawRegion(Resources.tabSheet, 0, 54, 29, 27, 0, x + width - 29, y, 0);
         g.drawRegion(Resources.tabSheet, 0, 27, 29, 27, 0, x + width - 58, y, 0);

         for(i = 0; i < (width - 58) / 29; ++i) {
            g.drawRegion(Resources.tabSheet, 0, 27, 29, 27, 0, x + 29 + i * 29, y, 0);
         }
      }

      Block.mainFont.drawString(g, text, textX, textY, 0);
   }

   public static void drawLines(AssetBase g, int x, int y, int width, int height, String[] lines) {
      drawBorder(x, y, width, height, g);
      int lineY = y + 20 - Block.mainFont.getHeight();

      for(int i = 0; i < lines.length; ++i) {
         Block.mainFont.drawString(g, lines[i], x + width / 2, lineY, 2);
         lineY += Block.mainFont.getHeight();
      }

   }

   /**
    * Fills the area with SnowScene, then draws three nested outlines: black two pixels outside the
    * area, light grey one pixel outside, and a dark one on its edge.
    */
   public static void drawBorder(int x, int y, int width, int height, AssetBase g) {
      g.setColor(SnowScene);
      g.fillRect(x, y, width, height);
      g.setColor(0);
      g.drawRect(x - 2, y - 2, width + 3, height + 3);
      g.setColor(0xD4D4D4);
      g.drawRect(x - 1, y - 1, width + 1, height + 1);
      g.setColor(0x574949);
      g.drawRect(x, y, width - 1, height - 1);
      if(Screen.touchScreen) {
         // corner ornaments: one image mirrored/rotated into the four corners, plus a top center piece
         g.drawImage(Screen.images[0], x - 4, y - 3, 20);
         // The corner ornaments sit 4 pixels outside the sides and 3 pixels outside the top and
         // bottom, so the whole panel reaches beyond the given rectangle.
         g.drawRegion(Screen.images[0], 0, 0, Screen.cornerWidth, Screen.cornerHeight, 2, x + width + 4, y - 3, Anchor.topRight);
         g.drawRegion(Screen.images[0], 0, 0, Screen.cornerWidth, Screen.cornerHeight, 1, x - 4, y + height + 3, Anchor.bottomLeft);
         g.drawRegion(Screen.images[0], 0, 0, Screen.cornerWidth, Screen.cornerHeight, 3, x + width + 4, y + height + 3, Anchor.bottomRight);
         g.drawImage(Screen.images[1], x + width / 2, y - 4, Anchor.topCenter);
      }

   }

   /**
    * Draws the same outlines and ornaments as drawBorder but no fill, so whatever is already
    * inside the rectangle stays visible.
    */
   public static void drawHatch(int x, int y, int width, int height, AssetBase g) {
      g.setColor(0);
      g.drawRect(x - 2, y - 2, width + 3, height + 3);
      g.setColor(0xD4D4D4);
      g.drawRect(x - 1, y - 1, width + 1, height + 1);
      g.setColor(0x574949);
      g.drawRect(x, y, width - 1, height - 1);
      if(Screen.touchScreen) {
         g.drawImage(Screen.images[0], x - 4, y - 3, 20);
         g.drawRegion(Screen.images[0], 0, 0, Screen.cornerWidth, Screen.cornerHeight, 2, x + width + 4, y - 3, Anchor.topRight);
         g.drawRegion(Screen.images[0], 0, 0, Screen.cornerWidth, Screen.cornerHeight, 1, x - 4, y + height + 3, Anchor.bottomLeft);
         g.drawRegion(Screen.images[0], 0, 0, Screen.cornerWidth, Screen.cornerHeight, 3, x + width + 4, y + height + 3, Anchor.bottomRight);
         g.drawImage(Screen.images[1], x + width / 2, y - 4, Anchor.topCenter);
      }

   }

   /**
    * Only the background fill of drawBorder, with no outline.
    */
   public static void drawFill(int x, int y, int width, int height, AssetBase g) {
      g.setColor(SnowScene);
      g.fillRect(x, y, width, height);
   }

   public static void drawRing(int x, int y, int width, int height, AssetBase g) {
      g.setColor(Drawable);
      g.fillRect(x, y, width, height);
   }

   /**
    * After this call every fill is black and offset is 0 until cinitclone runs again.
    */
   public static void clears() {
      SnowScene = 0;
      Drawable = 0;
      SlotTable = 0;
      TaskBase = 0;
      count = 0;
      offset = 0;
   }
}
