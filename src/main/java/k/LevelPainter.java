/*
 * Draws a row of entries taken from TaskBase, one slot per entry placed left to right, each with a
 * background sprite and one or more lines of text. render runs once per frame through
 * FrameListener. It reads the instance layout fields, the static images and the constants6 table,
 * so all of these must be set before the first call. GameState.lowerLayout picks between two
 * passes that differ only in vertical position. Lines found in Keywords can blink in a highlight
 * font.
 */
package k;

import javax.microedition.lcdui.Image;

public final class LevelPainter implements FrameListener {
   public boolean Critter;
   /**
    * Index of the entry drawn with frameCount5 instead of NamedShortPair, matched against the loop
    * counter through isSame.
    */
   public int BufferCodec;
   /**
    * Horizontal origin of the row: entry y starts at BuffTimer + y * height + constants6[2], so
    * with BuffTimer 10 and height 40, entry 2 starts at 90 plus constants6[2].
    */
   private int BuffTimer;
   /**
    * Used as the horizontal step between slots; height / constants6[6] also places the text inside
    * a slot.
    */
   private int height;
   /**
    * Vertical space given to a slot's text; the text block is offset by whatever its lines leave
    * unused.
    */
   private int groupName;
   /**
    * Vertical origin for sprites and text, before the constants6[21] lift in the else branch.
    */
   private int depth;
   private static int MissionConstants;
   private static Image NamedShortPair;
   private static Image frameCount5;
   private static int[] constants6;

   /**
    * Any exception during drawing is caught and printed, which ends drawing for that frame and
    * skips the closing drawTile.
    */
   public final void render(Painter p) {
      try {
         p.drawTile(-p.getOffsetX(), -p.getOffsetY());
         p.drawTile(-MissionConstants, constants6[0]);
         int y;
         LoadRequest sobj;
         String[] textlines;
         int xOffset;
         if (isSet(GameState.lowerLayout ? 1 : 0)) {
            y = constants6[0];

            // y climbs from constants6[0], fetching TaskBase.elementAt(y) on each pass, until
            // isInside(y, TaskBase.size()) holds.
            while(!isInside(y, TaskBase.size())) {
               if (isSame(y, BufferCodec)) {
                  p.drawSprite(frameCount5, BuffTimer + y * height + constants6[2], depth + constants6[2], constants6[0]);
               } else {
                  p.drawSprite(NamedShortPair, BuffTimer + y * height + constants6[2], depth + constants6[2], constants6[0]);
               }

               textlines = (sobj = (LoadRequest)TaskBase.elementAt(y)).strings;
               // When hasStrings reports true, the strings array is replaced by a new array of
               // constants6[2] slots holding sobj.text at index constants6[0], and the text loop
               // reads that array instead.
               if (hasStrings(textlines)) {
                  textlines = new String[constants6[2]];
                  textlines[constants6[0]] = sobj.text;
               }

               int texty = depth + (groupName - textlines.length * constants6[20]) / constants6[6] + constants6[2];

               xOffset = constants6[0];

               while(!isInside(xOffset, textlines.length)) {
                  // A line is highlighted only when Settings.highlightEnabled is on and Keywords
                  // contains that whole line; every other line uses normalFont.
                  if (isSet(Settings.highlightEnabled ? 1 : 0)) {
                     if (isSet(Keywords.getInstance().contains(textlines[xOffset]) ? 1 : 0)) {
                        // highlighted words blink with the frame counter
                        if (isBlocked(GameState.frameCounter % constants6[17], constants6[11])) {
                           Fonts.highlightFont.drawString(p, textlines[xOffset], BuffTimer + y * height + height / constants6[6] - constants6[6], texty + xOffset * constants6[20], constants6[6]);
                        } else {
                           Fonts.normalFont.drawString(p, textlines[xOffset], BuffTimer + y * height + height / constants6[6] - constants6[6], texty + xOffset * constants6[20], constants6[6]);
                        }
                     } else {
                        Fonts.normalFont.drawString(p, textlines[xOffset], BuffTimer + y * height + height / constants6[6] - constants6[6], texty + xOffset * constants6[20], constants6[6]);
                     }
                  } else {
                     Fonts.normalFont.drawString(p, textlines[xOffset], BuffTimer + y * height + height / constants6[6] - constants6[6], texty + xOffset * constants6[20], constants6[6]);
                  }

                  ++xOffset;
               }

               ++y;
            }
         } else {
            y = constants6[0];

            while(!isInside(y, TaskBase.size())) {
               if (isSame(y, BufferCodec)) {
                  // Same sprite positions as the first branch, lifted by constants6[21].
                  p.drawSprite(frameCount5, BuffTimer + y * height + constants6[2], depth + constants6[2] - constants6[21], constants6[0]);
               } else {
                  p.drawSprite(NamedShortPair, BuffTimer + y * height + constants6[2], depth + constants6[2] - constants6[21], constants6[0]);
               }

               textlines = (sobj = (LoadRequest)TaskBase.elementAt(y)).strings;
               if (hasStrings(textlines)) {
                  textlines = new String[constants6[2]];
                  textlines[constants6[0]] = sobj.text;
               }

               // Same text position as the first branch, minus constants6[21], so the text matches
               // the lifted sprite.
               int texty = depth + (groupName - textlines.length * constants6[20]) / constants6[6] + constants6[2] - constants6[21];

               xOffset = constants6[0];

               while(!isInside(xOffset, textlines.length)) {
                  if (isSet(Settings.highlightEnabled ? 1 : 0)) {
                     if (isSet(Keywords.getInstance().contains(textlines[xOffset]) ? 1 : 0)) {
                        // highlighted words blink with the frame counter
                        if (isBlocked(GameState.frameCounter % constants6[17], constants6[11])) {
                           Fonts.highlightFont.drawString(p, textlines[xOffset], BuffTimer + y * height + height / constants6[6] - constants6[6], texty + xOffset * constants6[20], constants6[6]);
                        } else {
                           Fonts.normalFont.drawString(p, textlines[xOffset], BuffTimer + y * height + height / constants6[6] - constants6[6], texty + xOffset * constants6[20], constants6[6]);
                        }
                     } else {
                        Fonts.normalFont.drawString(p, textlines[xOffset], BuffTimer + y * height + height / constants6[6] - constants6[6], texty + xOffset * constants6[20], constants6[6]);
                     }
                  } else {
                     Fonts.normalFont.drawString(p, textlines[xOffset], BuffTimer + y * height + height / constants6[6] - constants6[6], texty + xOffset * constants6[20], constants6[6]);
                  }

                  ++xOffset;
               }

               ++y;
            }
         }

         // Repeats the opening drawTile with the painter's negated offsets once every entry is
         // drawn.
         p.drawTile(-p.getOffsetX(), -p.getOffsetY());
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

}
