/*
 * Paints a popup that previews a character built from three parts chosen by the static
 * selectedType and selectedOption. It then draws either arrows beside the focused row or the two
 * value fields, as chosen by isListShown and isPanelMode from touchMode. Last come the title, the
 * base table's own painting and a colour reset. Any exception thrown while painting is caught,
 * printed with its stack trace, and ends the frame.
 */
package x;

public final class ScreenPainter extends BaseTable implements FrameListener {
   /**
    * Must be a valid index into headPartIds, legPartIds, bodyPartIds, Texts.t and
    * Texts.optionNames, or painting throws into the catch block.
    */
   private static int selectedType;
   private static int selectedOption;
   /**
    * Compared with each list row to place the arrows, and with consts[4] and consts[0] to pick
    * which field gets the focus fill.
    */
   private static int focusIndex;
   /**
    * Indexed by type, then by option, so changing selectedOption swaps only the head; legs and
    * body depend on the type alone.
    */
   private static int[][] headPartIds;
   private static int[] legPartIds;
   private static int[] bodyPartIds;
   /**
    * Layout numbers read at fixed indices throughout drawScreen.
    */
   private static int[] consts;

   public final void drawScreen(Painter g) {
      try {
         GameCanvas.paintBackground(g);
         BoxPainter.paintFrame(GameScreen.popupX, GameScreen.popupY, GameScreen.popupWidth, GameScreen.popupHeight, g);
         // Spacing used both for the arrow rows and for the two text lines in the non-panel
         // branch.
         int rowHeight = consts[37];
         if(isSameIndex(GameCanvas.screenWidth, consts[14])) {
            rowHeight = consts[38];
         }

         // Part ids become Part objects through GameScreen.parts; an id outside that array throws
         // and the catch abandons the frame.
         int headIndex = headPartIds[selectedType][selectedOption];
         // holds the leg part first, later the vertical shift of the focused row
         int legIndex = legPartIds[selectedType];
         int bodyIndex = bodyPartIds[selectedType];
         Part head = GameScreen.parts[headIndex];
         Part leg = GameScreen.parts[legIndex];
         Part body = GameScreen.parts[bodyIndex];
         int centerX = GameCanvas.screenWidth / consts[0];
         int baseY = GameScreen.popupY + consts[39];
         // character preview, one sprite per part
         SpriteRenderer.drawImage(g,
               head.frames[PartLayout.offsets[consts[1]][consts[1]][consts[1]]].imageId,
               centerX + PartLayout.offsets[consts[1]][consts[1]][consts[4]] + head.frames[PartLayout.offsets[consts[1]][consts[1]][consts[1]]].dx,
               baseY - PartLayout.offsets[consts[1]][consts[1]][consts[0]] + head.frames[PartLayout.offsets[consts[1]][consts[1]][consts[1]]].dy,
               consts[1], consts[1]);
         // Each sprite takes its frame index and x/y offsets from PartLayout.offsets, then adds
         // the frame's own dx and dy. The y offset is subtracted from baseY, so a larger offset
         // raises the part.
         SpriteRenderer.drawImage(g,
               leg.frames[PartLayout.offsets[consts[1]][consts[4]][consts[1]]].imageId,
               centerX + PartLayout.offsets[consts[1]][consts[4]][consts[4]] + leg.frames[PartLayout.offsets[consts[1]][consts[4]][consts[1]]].dx,
               baseY - PartLayout.offsets[consts[1]][consts[4]][consts[0]] + leg.frames[PartLayout.offsets[consts[1]][consts[4]][consts[1]]].dy,
               consts[1], consts[1]);
         SpriteRenderer.drawImage(g,
               body.frames[PartLayout.offsets[consts[1]][consts[0]][consts[1]]].imageId,
               centerX + PartLayout.offsets[consts[1]][consts[0]][consts[4]] + body.frames[PartLayout.offsets[consts[1]][consts[0]][consts[1]]].dx,
               baseY - PartLayout.offsets[consts[1]][consts[0]][consts[0]] + body.frames[PartLayout.offsets[consts[1]][consts[0]][consts[1]]].dy,
               consts[1], consts[1]);
         if(isListShown(GameCanvas.touchMode ? 1 : 0)) {
            int row = consts[1];
            "".length();
            if("   ".length() < 0) {
               return;
            }

            // Every row is visited, but only the one equal to focusIndex draws anything.
            for(; !isPastEnd(row, Texts.s.length); row++) {
               // arrows on both sides of the focused row
               if(isSameIndex(focusIndex, row)) {
                  int shift;
                  if(isRowShifted(row)) {
                     shift = consts[40];
                     "".length();
                     if("   ".length() > "   ".length()) {
                        return;
                     }
                  } else {
                     shift = consts[1];
                  }

                  // leg was already fetched above, so from here legIndex serves only as the extra
                  // y shift for both arrows.
                  legIndex = shift;
                  int leftArrowImage = consts[41];
                  int leftX = GameScreen.popupX + consts[13];
                  int leftBob;
                  // The tick count modulo consts[42] is tested against consts[7], so the arrows
                  // alternate between two positions as ticks advance.
                  if(isOverTick(GameCanvas.tickCount % consts[42], consts[7])) {
                     leftBob = consts[4];
                     "".length();
                     if(-" ".length() == " ".length() << (" ".length() << " ".length())) {
                        return;
                     }
                  } else {
                     leftBob = consts[1];
                  }

                  // The arrow's y steps by rowHeight per row. With rowHeight 20, row 2 sits 40
                  // pixels below row 0, plus the shift.
                  SpriteRenderer.drawImage(g, leftArrowImage, leftX + leftBob, GameScreen.popupY + consts[43] + row * rowHeight + legIndex, consts[0], Anchor.defaultAnchor);
                  int rightArrowImage = consts[41];
                  int rightX = GameScreen.popupX + GameScreen.popupWidth - consts[44];
                  int rightBob;
                  if(isOverTick(GameCanvas.tickCount % consts[42], consts[7])) {
                     rightBob = consts[4];
                     "".length();
                     if(-"  ".length() >= 0) {
                        return;
                     }
                  } else {
                     rightBob = consts[1];
                  }

                  // The right arrow subtracts its bob where the left one adds it, so the two move
                  // in opposite directions.
                  SpriteRenderer.drawImage(g, rightArrowImage, rightX - rightBob, GameScreen.popupY + consts[43] + row * rowHeight + legIndex, consts[1], Anchor.defaultAnchor);
               }
            }
         }

         // In panel mode the fields paint their own text. Otherwise boxes, focus fill and text are
         // drawn here by hand.
         if(isPanelMode(GameCanvas.touchMode ? 1 : 0)) {
            typeField.text = Texts.t[selectedType];
            typeField.paint(g);
            optionField.text = Texts.optionNames[selectedType][selectedOption];
            optionField.paint(g);
            "".length();
            if(" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
               return;
            }
         } else {
            BoxPainter.paintBox(typeField.x, typeField.y, typeField.width, typeField.height, g);
            if(isSameIndex(focusIndex, consts[4])) {
               g.setColor(BoxPainter.focusColor);
               g.fillRect(typeField.x, typeField.y, typeField.width, typeField.height);
               // The box is painted again because fillRect covered its outline.
               BoxPainter.paintBox(typeField.x, typeField.y, typeField.width, typeField.height, g);
            }

            BoxPainter.paintBox(optionField.x, optionField.y, optionField.width, optionField.height, g);
            if(isSameIndex(focusIndex, consts[0])) {
               g.setColor(BoxPainter.focusColor);
               g.fillRect(optionField.x, optionField.y, optionField.width, optionField.height);
               BoxPainter.paintBox(optionField.x, optionField.y, optionField.width, optionField.height, g);
            }

            Fonts.normal.drawString(g, Texts.t[selectedType], GameScreen.popupX + consts[45], GameScreen.popupY + consts[46] + rowHeight, consts[0]);
            // The second line's offset is rowHeight shifted left by consts[4], placing it below
            // the first line, which uses plain rowHeight.
            Fonts.normal.drawString(g, Texts.optionNames[selectedType][selectedOption], GameScreen.popupX + consts[45], GameScreen.popupY + consts[46] + (rowHeight << consts[4]), consts[0]);
         }

         // title centred at the top of the popup
         titleLabel.x = GameScreen.popupX + GameScreen.popupWidth / consts[0] - titleLabel.width / consts[0];
         // The x position is set on the line above before painting; y is a fixed offset from the
         // popup top.
         titleLabel.y = GameScreen.popupY + consts[21];
         titleLabel.text = Texts.titleText;
         titleLabel.paint(g);
         // The base table paints after everything above, so it draws on top of it; the colour is
         // then reset for later painters.
         super.drawScreen(g);
         g.setColor(consts[1]);
      } catch (Exception e) {
         System.out.println("CreateCharScr.paint(): 0");
         e.printStackTrace();
         return;
      }
      "".length();
      if("   ".length() < 0) {
         return;
      }
   }
}
