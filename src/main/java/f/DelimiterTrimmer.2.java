/*
 * Draws one frame of a character-creation screen from static state: the values count, variant and
 * selectedRow pick entries in the lookup tables, and those entries choose sprite sets and text.
 * The frame has a background and a panel, then a three-layer character preview positioned through
 * PoseTable. Next come either animated selection markers beside the chosen row, or name and info
 * boxes, depending on touch-mode checks. A centered header and the superclass output finish the
 * frame. Any exception is caught and logged, which leaves whatever was already drawn on screen.
 */
package f;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener {
   /**
    * Indexes offset, outBuffer, groupName and the per-row text arrays, so it must stay below each
    * of their lengths.
    */
   private static int count;
   private static int variant;
   /**
    * Compared against the list row indices for the side markers, and against constants15[4] and
    * constants15[0] to highlight the name box or the info box.
    */
   private static int selectedRow;
   /**
    * Indexed first by count and then by variant, giving the sprite set used for the first preview
    * layer.
    */
   private static int[][] offset;
   private static int[] outBuffer;
   private static int[] groupName;
   private static int[] constants15;

   public final void render(AssetBase t) {
      try {
         GameCanvas.paintBackground(t);
         BoxPainter.drawPanel(MainPanel.x, MainPanel.y, MainPanel.width, MainPanel.height, t);
         // The row pitch has a default value and is replaced by an alternative only when the
         // screen width matches constants15[14].
         int rowHeight = constants15[37];
         if (sameAt(GameCanvas.width, constants15[14])) {
            rowHeight = constants15[38];
         }

         // The three indices select entries of MainPanel.sprites; an index out of range throws,
         // and the catch block at the end of the method handles it.
         int firstIndex = offset[count][variant];
         // also reused below as the vertical offset of odd rows
         int secondIndex = outBuffer[count];
         int thirdIndex = groupName[count];
         SpriteSet firstSet = MainPanel.sprites[firstIndex];
         SpriteSet secondSet = MainPanel.sprites[secondIndex];
         SpriteSet thirdSet = MainPanel.sprites[thirdIndex];
         // A shared horizontal anchor for all three layers, so the whole preview moves as one
         // unit.
         int centerX = GameCanvas.width / constants15[0];
         int baseY = MainPanel.y + constants15[39];
         // the character preview is built from three sprite sets placed by the pose table
         SpriteDrawer.draw(t,
               firstSet.frames[PoseTable.entries[constants15[1]][constants15[1]][constants15[1]]].image,
               centerX + PoseTable.entries[constants15[1]][constants15[1]][constants15[4]]
                     + firstSet.frames[PoseTable.entries[constants15[1]][constants15[1]][constants15[1]]].offsetX,
               baseY - PoseTable.entries[constants15[1]][constants15[1]][constants15[0]]
                     + firstSet.frames[PoseTable.entries[constants15[1]][constants15[1]][constants15[1]]].offsetY,
               constants15[1], constants15[1]);
         // Uses the same pattern as the first layer with a different middle index of
         // PoseTable.entries: constants15[1] picks the frame, constants15[4] adds an x shift, and
         // constants15[0] gives a y shift that is subtracted from baseY. Each frame's own offsets
         // are then added.
         SpriteDrawer.draw(t,
               secondSet.frames[PoseTable.entries[constants15[1]][constants15[4]][constants15[1]]].image,
               centerX + PoseTable.entries[constants15[1]][constants15[4]][constants15[4]]
                     + secondSet.frames[PoseTable.entries[constants15[1]][constants15[4]][constants15[1]]].offsetX,
               baseY - PoseTable.entries[constants15[1]][constants15[4]][constants15[0]]
                     + secondSet.frames[PoseTable.entries[constants15[1]][constants15[4]][constants15[1]]].offsetY,
               constants15[1], constants15[1]);
         SpriteDrawer.draw(t,
               thirdSet.frames[PoseTable.entries[constants15[1]][constants15[0]][constants15[1]]].image,
               centerX + PoseTable.entries[constants15[1]][constants15[0]][constants15[4]]
                     + thirdSet.frames[PoseTable.entries[constants15[1]][constants15[0]][constants15[1]]].offsetX,
               baseY - PoseTable.entries[constants15[1]][constants15[0]][constants15[0]]
                     + thirdSet.frames[PoseTable.entries[constants15[1]][constants15[0]][constants15[1]]].offsetY,
               constants15[1], constants15[1]);
         if (isReady(GameCanvas.touchMode ? 1 : 0)) {
            int row = constants15[1];
            "".length();
            if ("   ".length() < 0) {
               return;
            }

            // Visits every row until inRange reports that CharTexts.s.length has been reached, but
            // draws markers only for the selected row.
            for (; !inRange(row, CharTexts.s.length); row++) {
               if (sameAt(selectedRow, row)) {
                  int oddOffset;
                  if (isOdd(row)) {
                     oddOffset = constants15[40];
                     "".length();
                     if ("   ".length() > "   ".length()) {
                        return;
                     }
                  } else {
                     oddOffset = constants15[1];
                  }

                  // Overwrites the sprite index, which is safe here because all three sprite sets
                  // were already fetched above.
                  secondIndex = oddOffset;
                  // selection markers on both sides of the row, bouncing with the tick counter
                  int leftFrame = constants15[41];
                  int leftX = MainPanel.x + constants15[13];
                  int leftBounce;
                  // Both markers use the same tick test, so they bounce in step but in mirrored
                  // directions: the left one shifts right and the right one shifts left.
                  if (isSet(GameCanvas.tick % constants15[42], constants15[7])) {
                     leftBounce = constants15[4];
                     "".length();
                     if (-" ".length() == " ".length() << (" ".length() << " ".length())) {
                        return;
                     }
                  } else {
                     leftBounce = constants15[1];
                  }

                  // The marker's y position grows by rowHeight for each row; if rowHeight were 20,
                  // row 2 would sit 40 pixels below row 0, plus the offset applied to odd rows.
                  SpriteDrawer.draw(t, leftFrame, leftX + leftBounce,
                        MainPanel.y + constants15[43] + row * rowHeight + secondIndex, constants15[0],
                        Sprites.selector);
                  int rightFrame = constants15[41];
                  int rightX = MainPanel.x + MainPanel.width - constants15[44];
                  int rightBounce;
                  if (isSet(GameCanvas.tick % constants15[42], constants15[7])) {
                     rightBounce = constants15[4];
                     "".length();
                     if (-"  ".length() >= 0) {
                        return;
                     }
                  } else {
                     rightBounce = constants15[1];
                  }

                  SpriteDrawer.draw(t, rightFrame, rightX - rightBounce,
                        MainPanel.y + constants15[43] + row * rowHeight + secondIndex, constants15[1],
                        Sprites.selector);
               }
            }
         }

         // In one layout the boxes paint their own text; in the other, plain outlines are drawn
         // and the strings are painted directly below.
         if (isValid(GameCanvas.touchMode ? 1 : 0)) {
            NameBox.text = CharTexts.t[count];
            NameBox.paint(t);
            InfoBox.text = CharTexts.descriptions[count][variant];
            InfoBox.paint(t);
            "".length();
            if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
               return;
            }
         } else {
            BoxPainter.drawBox(NameBox.x, NameBox.y, NameBox.width, NameBox.height, t);
            if (sameAt(selectedRow, constants15[4])) {
               t.setColor(BoxPainter.highlightColor);
               // The fill covers the outline drawn just before it, so the outline is drawn again
               // on top of the fill.
               t.fillRect(NameBox.x, NameBox.y, NameBox.width, NameBox.height);
               BoxPainter.drawBox(NameBox.x, NameBox.y, NameBox.width, NameBox.height, t);
            }

            BoxPainter.drawBox(InfoBox.x, InfoBox.y, InfoBox.width, InfoBox.height, t);
            if (sameAt(selectedRow, constants15[0])) {
               t.setColor(BoxPainter.highlightColor);
               t.fillRect(InfoBox.x, InfoBox.y, InfoBox.width, InfoBox.height);
               BoxPainter.drawBox(InfoBox.x, InfoBox.y, InfoBox.width, InfoBox.height, t);
            }

            TextPainter.instance.drawString(t, CharTexts.t[count], MainPanel.x + constants15[45],
                  MainPanel.y + constants15[46] + rowHeight, constants15[0]);
            // The second text line sits at rowHeight shifted by constants15[4], which places it
            // below the first line at its rowHeight offset.
            TextPainter.instance.drawString(t, CharTexts.descriptions[count][variant], MainPanel.x + constants15[45],
                  MainPanel.y + constants15[46] + (rowHeight << constants15[4]), constants15[0]);
         }

         // center the header horizontally on the panel
         Header.x = MainPanel.x + MainPanel.width / constants15[0] - Header.width / constants15[0];
         Header.y = MainPanel.y + constants15[21];
         // The header's position and content are set before paint, because paint reads these
         // static fields.
         Header.content = CharTexts.header;
         Header.paint(t);
         // Runs after this screen's own drawing, so anything the superclass draws appears on top
         // of it.
         super.render(t);
         // Resets the drawing color so that later painting does not inherit the highlight color.
         t.setColor(constants15[1]);
      } catch (Exception e) {
         // The method logs the error and returns, leaving the frame partly drawn.
         System.out.println("CreateCharScr.paint(): 0");
         e.printStackTrace();
         return;
      }

      "".length();
      if ("   ".length() < 0) {
         return;
      }
   }

}
