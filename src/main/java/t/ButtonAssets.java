/*
 * Draws a horizontal row of button tiles, one per element of label, each with that ButtonCell's
 * text centred inside it. paint first clears any translation left on the Painter, then shifts the
 * origin by -offset and constants14[0]. It lays tile i at groupName + i * outBuffer, using
 * slotImage for the tile at index tileSize and bigButtonImage for the rest. Scene.ready picks one
 * of two passes that differ only in vertical shift, and the translation is cleared again at the
 * end.
 */
package t;

import javax.microedition.lcdui.Image;

public final class ButtonAssets implements Paintable{

   public final void paint(Painter g){
      try{
         // Subtracting the current translation returns the origin to zero, so the shifts below are
         // absolute and do not build up across calls.
         g.translate(-g.getTranslateX(), -g.getTranslateY());
         g.translate(-offset, constants14[0]);
         // the second branch draws the same row shifted by constants14[21]
         if(isZero(Scene.ready ? 1 : 0)){
            // Tile i starts at x = groupName + i * outBuffer, so with three cells the third tile
            // sits two strides to the right of the first.
            for(int i = constants14[0]; !isAtLeast(i, label.size()); i++){
               // Only the tile whose index equals tileSize gets slotImage; if tileSize is outside
               // 0..size-1, every tile uses bigButtonImage.
               if(isEqual(i, tileSize)){
                  g.drawImage(slotImage, groupName + i * outBuffer + constants14[2], originY + constants14[2], constants14[0]);
               } else{
                  g.drawImage(bigButtonImage, groupName + i * outBuffer + constants14[2], originY + constants14[2], constants14[0]);
               }

               String[] textAssets;
               // A cell with no lines array falls back to a one-element array holding its name, so
               // each tile draws at least one row of text.
               if(isNull(textAssets = ((ButtonCell)label.elementAt(i)).lines)){
                  String[] single = new String[constants14[2]];
                  single[constants14[0]] = ((ButtonCell)label.elementAt(i)).name;
                  textAssets = single;
               }

               // The text block is lines times constants14[20] high, and the space left in count
               // is divided by constants14[6] to centre it. For example, count 40 with a 24-high
               // block leaves 16 before that division.
               int startY = originY + (count - textAssets.length * constants14[20]) / constants14[6] + constants14[2];

               for(int row = constants14[0]; !isAtLeast(row, textAssets.length); row++){
                  // The highlight font is possible only when Settings.noHighlight is false and
                  // TextStore does not contain the string; otherwise the regular font is used.
                  if(isZero(Settings.noHighlight ? 1 : 0)){
                     if(isZero(TextStore.getInstance().contains(textAssets[row]) ? 1 : 0)){
                        // The highlight font is used only on frames where frameIndex modulo
                        // constants14[17] equals constants14[11], so the text switches fonts as
                        // frames advance.
                        if(equalsValue(Scene.frameIndex % constants14[17], constants14[11])){
                           // The x position is the tile start plus outBuffer divided by
                           // constants14[6], minus constants14[6]; constants14[6] is also passed
                           // as the last drawText argument.
                           Fonts.highlight.drawText(g, textAssets[row], groupName + i * outBuffer + outBuffer / constants14[6] - constants14[6], startY + row * constants14[20], constants14[6]);
                        } else{
                           Fonts.regular.drawText(g, textAssets[row], groupName + i * outBuffer + outBuffer / constants14[6] - constants14[6], startY + row * constants14[20], constants14[6]);
                        }
                     } else{
                        Fonts.regular.drawText(g, textAssets[row], groupName + i * outBuffer + outBuffer / constants14[6] - constants14[6], startY + row * constants14[20], constants14[6]);
                     }
                  } else{
                     Fonts.regular.drawText(g, textAssets[row], groupName + i * outBuffer + outBuffer / constants14[6] - constants14[6], startY + row * constants14[20], constants14[6]);
                  }
               }
            }
         } else{
            for(int i = constants14[0]; !isAtLeast(i, label.size()); i++){
               if(isEqual(i, tileSize)){
                  g.drawImage(slotImage, groupName + i * outBuffer + constants14[2], originY + constants14[2] - constants14[21], constants14[0]);
               } else{
                  g.drawImage(bigButtonImage, groupName + i * outBuffer + constants14[2], originY + constants14[2] - constants14[21], constants14[0]);
               }

               String[] textAssets;
               if(isNull(textAssets = ((ButtonCell)label.elementAt(i)).lines)){
                  String[] single = new String[constants14[2]];
                  single[constants14[0]] = ((ButtonCell)label.elementAt(i)).name;
                  textAssets = single;
               }

               int startY = originY + (count - textAssets.length * constants14[20]) / constants14[6] + constants14[2] - constants14[21];

               for(int row = constants14[0]; !isAtLeast(row, textAssets.length); row++){
                  if(isZero(Settings.noHighlight ? 1 : 0)){
                     if(isZero(TextStore.getInstance().contains(textAssets[row]) ? 1 : 0)){
                        if(equalsValue(Scene.frameIndex % constants14[17], constants14[11])){
                           Fonts.highlight.drawText(g, textAssets[row], groupName + i * outBuffer + outBuffer / constants14[6] - constants14[6], startY + row * constants14[20], constants14[6]);
                        } else{
                           Fonts.regular.drawText(g, textAssets[row], groupName + i * outBuffer + outBuffer / constants14[6] - constants14[6], startY + row * constants14[20], constants14[6]);
                        }
                     } else{
                        Fonts.regular.drawText(g, textAssets[row], groupName + i * outBuffer + outBuffer / constants14[6] - constants14[6], startY + row * constants14[20], constants14[6]);
                     }
                  } else{
                     Fonts.regular.drawText(g, textAssets[row], groupName + i * outBuffer + outBuffer / constants14[6] - constants14[6], startY + row * constants14[20], constants14[6]);
                  }
               }
            }
         }

         // Clearing the translation again leaves the Painter at the origin for whatever paints
         // next; an exception thrown mid-draw skips this reset.
         g.translate(-g.getTranslateX(), -g.getTranslateY());
      } catch(Exception e){
         // An exception during drawing is printed and swallowed, so a failing cell ends this row
         // early instead of propagating to the caller.
         e.printStackTrace();
      }

   }

   /**
    * Index of the tile drawn with slotImage instead of bigButtonImage.
    */
   public int tileSize;
   public boolean enabled;
   private int groupName;
   /**
    * Horizontal stride between tiles, also used to centre each tile's text.
    */
   private int outBuffer;
   /**
    * Vertical space within which each tile's text block is centred.
    */
   private int count;
   private int originY;
   /**
    * Shared table of layout numbers read by index; constants14[0] is both the loop start and the
    * drawImage anchor.
    */
   private static int[] constants14;
   private static int offset;
   private static Image slotImage;
   private static Image bigButtonImage;
}
