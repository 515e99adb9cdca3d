/*
 * Paints a horizontal row of tiles, one for each element of tasks, and writes each element's title
 * lines over its tile. Position comes from instance fields and the static constants14 table, and
 * the static scrollX shifts the whole row. Game.altLayout picks one of two near-identical
 * branches. The two branches swap which image marks the frameCount tile, and the second draws
 * everything constants14[21] higher.
 */
package q;

import javax.microedition.lcdui.Image;

public final class TileRenderer
  implements TileDrawable
{
  /**
   * Shared table of numeric offsets, indices and divisors read by every coordinate in paint; it
   * must be filled before paint runs.
   */
  private static int[] constants14;
  
  public boolean enabled;
  public int frameCount;
  /**
   * Height band used to place the block of title lines for each tile.
   */
  private int zoom;
  /**
   * X origin of tile 0; tile n starts at itemorg + n * stride.
   */
  private int itemorg;
  private int stride;
  private static int scrollX;
  
  /**
   * Base Y for every tile and title in the row.
   */
  private int offset;
  private static Image tileImage;
  private static Image bgImage;
  
  public final void paint(Painter g)
  {
    try
    {
      // Reset the painter's origin, then shift by the horizontal scroll
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      
      // Every X drawn below is shifted left by scrollX, so the row scrolls without changing
      // itemorg.
      g.translate(-scrollX, constants14[0]);
      if (isVisible(Game.altLayout ? 1 : 0)) {
        for (int index = constants14[0]; !isAtLeast(index, tasks.size()); index++) {
          // Only the tile whose index passes sameIndex with frameCount gets bgImage here; the else
          // branch below reverses this pairing.
          if (sameIndex(index, frameCount)) {
            // X example: itemorg 10 and stride 40 put tile 2 at 90, plus the constants14[2] inset.
            g.drawTile(bgImage,
              itemorg + index * stride + constants14[2], offset + constants14[2], constants14[0]);
          } else {
            g.drawTile(tileImage,
              itemorg + index * stride + constants14[2], offset + constants14[2], constants14[0]);
          }
          String[] itemTitles = ((Sprite)tasks.elementAt(index)).names;
          // When isSet accepts the names array, a one-slot array holding the sprite's label
          // replaces it, so the title loop below prints the label.
          if (isSet(itemTitles)) {
            (itemTitles = new String[constants14[2]])[constants14[0]] = ((Sprite)tasks.elementAt(index)).label;
          }
          // The block's top depends on how many lines there are: zoom less the lines times the
          // line pitch constants14[20], divided by constants14[6], added to offset.
          int title_y = offset + (zoom - itemTitles.length * constants14[20]) / constants14[6] + constants14[2];
          for (int titleIndex = constants14[0]; 
               !isAtLeast(titleIndex, itemTitles.length); titleIndex++) {
            if (isVisible(Config.markItems ? 1 : 0)) {
              if (isVisible(Catalog.getInstance().contains(itemTitles[titleIndex]) ? 1 : 0)) {
                // The highlighted font needs markItems on, the title in the Catalog, and the
                // current Game.tick phase; otherwise each path falls back to the regular font.
                if (isMatch(Game.tick % constants14[17], constants14[11])) {
                  Fonts.highlighted.drawText(g, itemTitles[titleIndex],
                    itemorg + index * stride + stride / constants14[6] - constants14[6], title_y + titleIndex * constants14[20], constants14[6]);
                } else {
                  Fonts.regular.drawText(g, itemTitles[titleIndex], itemorg + index * stride + stride / constants14[6] - constants14[6], title_y + titleIndex * constants14[20], constants14[6]);
                }
              } else {
                Fonts.regular.drawText(g, itemTitles[titleIndex], itemorg + index * stride + stride / constants14[6] - constants14[6], title_y + titleIndex * constants14[20], constants14[6]);
              }
            } else {
              Fonts.regular.drawText(g, itemTitles[titleIndex], itemorg + index * stride + stride / constants14[6] - constants14[6], title_y + titleIndex * constants14[20], constants14[6]);
            }
          }
        }
      } else {
        for (int index = constants14[0]; !isAtLeast(index, tasks.size()); index++)
        {
          String[] itemTitles;
          if (sameIndex(index, frameCount)) {
            g.drawTile(tileImage,
              itemorg + index * stride + constants14[2], offset + constants14[2] - constants14[21], constants14[0]);
          } else {
            g.drawTile(bgImage,
              itemorg + index * stride + constants14[2], offset + constants14[2] - constants14[21], constants14[0]);
          }
          if (isSet(itemTitles = ((Sprite)tasks.elementAt(index)).names)) {
            (itemTitles = new String[constants14[2]])[constants14[0]] = ((Sprite)tasks.elementAt(index)).label;
          }
          // Same placement as the first branch, raised by constants14[21] to match the raised
          // tiles.
          int title_y = offset + (zoom - itemTitles.length * constants14[20]) / constants14[6] + constants14[2] - constants14[21];
          for (int titleIndex = constants14[0]; 
               !isAtLeast(titleIndex, itemTitles.length); titleIndex++) {
            if (isVisible(Config.markItems ? 1 : 0)) {
              if (isVisible(Catalog.getInstance().contains(itemTitles[titleIndex]) ? 1 : 0)) {
                if (isMatch(Game.tick % constants14[17], constants14[11])) {
                  Fonts.highlighted.drawText(g, itemTitles[titleIndex],
                    itemorg + index * stride + stride / constants14[6] - constants14[6], title_y + titleIndex * constants14[20], constants14[6]);
                } else {
                  Fonts.regular.drawText(g, itemTitles[titleIndex], itemorg + index * stride + stride / constants14[6] - constants14[6], title_y + titleIndex * constants14[20], constants14[6]);
                }
              } else {
                Fonts.regular.drawText(g, itemTitles[titleIndex], itemorg + index * stride + stride / constants14[6] - constants14[6], title_y + titleIndex * constants14[20], constants14[6]);
              }
            } else {
              Fonts.regular.drawText(g, itemTitles[titleIndex], itemorg + index * stride + stride / constants14[6] - constants14[6], title_y + titleIndex * constants14[20], constants14[6]);
            }
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any exception is only printed; the closing translate still runs.
      e.printStackTrace();
    }
    finally
    {
      // The painter is left with no translation, whether the row finished or threw.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
    }
  }
}
