/*
 * Paints a character-creation screen from static selection state: three character parts looked up
 * through colStart and rowStart, then either a row of arrow pairs or a pair of boxes showing the
 * name and description, then a confirm button. Each position, spacing and array index used comes
 * from the constants15 table, so layout changes are made there rather than in paint. The selection
 * fields and constants15 are static, so every instance draws the same choice. The shared
 * PreviewPanel, NameBox, InfoBox and ConfirmButton fields must hold valid geometry before paint
 * runs.
 */
package app.net9;

public final class CharCreateScreen
extends FullScreenApp
implements FrameListener {

    /**
     * Column of the current choice; it indexes the outer level of grid, tiles, levels, GameData.t
     * and GameData.descriptions.
     */
    private static int colStart;

    /**
     * Second index into grid and GameData.descriptions for the current column.
     */
    private static int rowStart;

    /**
     * Compared with row numbers to decide which row gets arrows and which box is highlighted.
     */
    private static int tileSize;

    private static int[][] grid;

    private static int[] tiles;

    private static int[] levels;

    /**
     * Lookup table for all layout numbers and small indices; paint reads up to index 46, so it
     * must hold at least 47 entries.
     */
    private static int[] constants15;

    // Draws the character preview, then either the row selectors or the name and info boxes, then the confirm button.
    public final void paint(Painter painter) {
        try {
            GameCanvas.drawBackground(painter);
            BoxRenderer.drawBox(PreviewPanel.x, PreviewPanel.y, PreviewPanel.width, PreviewPanel.height, painter);
            // Row spacing has a default, replaced by a second value when the screen-width test
            // passes.
            int rowSpacing = constants15[37];
            if (inRange(GameCanvas.screenWidth, constants15[14])) {
                rowSpacing = constants15[38];
            }
            // The grid entry, the tiles entry and the levels entry for colStart each pick an entry
            // in PreviewPanel.parts, one per sprite drawn below.
            int firstIndex = grid[colStart][rowStart];
            int secondIndex = tiles[colStart];
            int thirdIndex = levels[colStart];
            CharacterPart firstPart = PreviewPanel.parts[firstIndex];
            CharacterPart secondPart = PreviewPanel.parts[secondIndex];
            CharacterPart thirdPart = PreviewPanel.parts[thirdIndex];
            int centerX = GameCanvas.screenWidth / constants15[0];
            int partsY = PreviewPanel.y + constants15[39];
            // X is centerX plus a per-part offset from PartOffsets plus the frame's own offsetX; y
            // subtracts the PartOffsets value from partsY and adds offsetY. The frame itself is
            // also chosen through PartOffsets.
            SpriteDrawer.draw(painter,
                    firstPart.frames[PartOffsets.offsets[constants15[1]][constants15[1]][constants15[1]]].imageId,
                    centerX + PartOffsets.offsets[constants15[1]][constants15[1]][constants15[4]]
                            + firstPart.frames[PartOffsets.offsets[constants15[1]][constants15[1]][constants15[1]]].offsetX,
                    partsY - PartOffsets.offsets[constants15[1]][constants15[1]][constants15[0]]
                            + firstPart.frames[PartOffsets.offsets[constants15[1]][constants15[1]][constants15[1]]].offsetY,
                    constants15[1], constants15[1]);
            // Same placement as the first part, read from a different middle index of PartOffsets.
            SpriteDrawer.draw(painter,
                    secondPart.frames[PartOffsets.offsets[constants15[1]][constants15[4]][constants15[1]]].imageId,
                    centerX + PartOffsets.offsets[constants15[1]][constants15[4]][constants15[4]]
                            + secondPart.frames[PartOffsets.offsets[constants15[1]][constants15[4]][constants15[1]]].offsetX,
                    partsY - PartOffsets.offsets[constants15[1]][constants15[4]][constants15[0]]
                            + secondPart.frames[PartOffsets.offsets[constants15[1]][constants15[4]][constants15[1]]].offsetY,
                    constants15[1], constants15[1]);
            SpriteDrawer.draw(painter,
                    thirdPart.frames[PartOffsets.offsets[constants15[1]][constants15[0]][constants15[1]]].imageId,
                    centerX + PartOffsets.offsets[constants15[1]][constants15[0]][constants15[4]]
                            + thirdPart.frames[PartOffsets.offsets[constants15[1]][constants15[0]][constants15[1]]].offsetX,
                    partsY - PartOffsets.offsets[constants15[1]][constants15[0]][constants15[0]]
                            + thirdPart.frames[PartOffsets.offsets[constants15[1]][constants15[0]][constants15[1]]].offsetY,
                    constants15[1], constants15[1]);
            if (isEven(GameCanvas.simpleMode ? 1 : 0)) {
                int row = constants15[1];
                "".length();
                if ("   ".length() < 0) {
                    return;
                }
                // Walks the rows up to the length of GameData.s; only rows passing the tileSize
                // test get arrows.
                for (; !atEnd(row, GameData.s.length); row++) {
                    if (inRange(tileSize, row)) {
                        int rowOffset;
                        if (isOdd(row)) {
                            rowOffset = constants15[40];
                            "".length();
                            if ("   ".length() > "   ".length()) {
                                return;
                            }
                        } else {
                            rowOffset = constants15[1];
                        }
                        // secondIndex is free to reuse here because the second part has already
                        // been drawn; it now carries the vertical offset for odd rows.
                        secondIndex = rowOffset;
                        int leftArrow = constants15[41];
                        int leftX = PreviewPanel.x + constants15[13];
                        int leftShift;
                        // The left and right arrows use the same tick test, so they move in step
                        // toward each other: the left one shifts right and the right one shifts
                        // left.
                        if (isSet(GameCanvas.tick % constants15[42], constants15[7])) {
                            leftShift = constants15[4];
                            "".length();
                            if (-" ".length() == " ".length() << (" ".length() << " ".length())) {
                                return;
                            }
                        } else {
                            leftShift = constants15[1];
                        }
                        // Both arrows use the same sprite index and differ only in the argument
                        // passed before the sheet. Y is the row's base plus row times rowSpacing
                        // plus the odd-row offset.
                        SpriteDrawer.draw(painter,
                                leftArrow, leftX + leftShift,
                                PreviewPanel.y + constants15[43] + row * rowSpacing + secondIndex, constants15[0],
                                UiSprites.sheet);
                        int rightArrow = constants15[41];
                        int rightX = PreviewPanel.x + PreviewPanel.width - constants15[44];
                        int rightShift;
                        if (isSet(GameCanvas.tick % constants15[42], constants15[7])) {
                            rightShift = constants15[4];
                            "".length();
                            if (-"  ".length() >= 0) {
                                return;
                            }
                        } else {
                            rightShift = constants15[1];
                        }
                        SpriteDrawer.draw(painter,
                                rightArrow, rightX - rightShift,
                                PreviewPanel.y + constants15[43] + row * rowSpacing + secondIndex, constants15[1],
                                UiSprites.sheet);
                    }
                }
            }
            if (isEdge(GameCanvas.simpleMode ? 1 : 0)) {
                // NameBox and InfoBox draw from their static text fields, so the text must be set
                // before each draw call.
                NameBox.text = GameData.t[colStart];
                NameBox.draw(painter);
                InfoBox.text = GameData.descriptions[colStart][rowStart];
                InfoBox.draw(painter);
                "".length();
                if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
                    return;
                }
            } else {
                BoxRenderer.drawBox(NameBox.x, NameBox.y, NameBox.width, NameBox.height, painter);
                if (inRange(tileSize, constants15[4])) {
                    // Highlight fill is painted over the first border, and the border is drawn
                    // again so the frame stays visible on top.
                    painter.setColor(BoxRenderer.highlightColor);
                    painter.fillRect(NameBox.x, NameBox.y, NameBox.width, NameBox.height);
                    BoxRenderer.drawBox(NameBox.x, NameBox.y, NameBox.width, NameBox.height, painter);
                }
                BoxRenderer.drawBox(InfoBox.x, InfoBox.y, InfoBox.width, InfoBox.height, painter);
                if (inRange(tileSize, constants15[0])) {
                    painter.setColor(BoxRenderer.highlightColor);
                    painter.fillRect(InfoBox.x, InfoBox.y, InfoBox.width, InfoBox.height);
                    BoxRenderer.drawBox(InfoBox.x, InfoBox.y, InfoBox.width, InfoBox.height, painter);
                }
                // The second string sits one rowSpacing lower than the first, because rowSpacing
                // is shifted left by a constants15 entry.
                TextRenderer.font.drawString(painter,
                        GameData.t[colStart],
                        PreviewPanel.x + constants15[45],
                        PreviewPanel.y + constants15[46] + rowSpacing, constants15[0]);
                TextRenderer.font.drawString(painter,
                        GameData.descriptions[colStart][rowStart],
                        PreviewPanel.x + constants15[45],
                        PreviewPanel.y + constants15[46] + (rowSpacing << constants15[4]), constants15[0]);
            }
            // Button x comes from the panel's x plus the panel width minus the button width, with
            // each width divided by the same constants15 entry used for centerX.
            ConfirmButton.x = PreviewPanel.x + PreviewPanel.width / constants15[0] - ConfirmButton.width / constants15[0];
            ConfirmButton.y = PreviewPanel.y + constants15[21];
            ConfirmButton.label = GameData.confirmLabel;
            ConfirmButton.draw(painter);
            // The superclass draws after everything above, so its output lands on top of the
            // screen.
            super.paint(painter);
            // Resets the painter colour so later drawing does not inherit the highlight colour.
            painter.setColor(constants15[1]);
        }
        catch (Exception ex) {
            // Any failure, such as an index outside grid, tiles, levels or parts, ends painting
            // for this frame at that point. Anything already drawn stays on screen.
            System.out.println("CreateCharScr.paint(): 0");
            ex.printStackTrace();
            return;
        }
        "".length();
        if ("   ".length() < 0) {
            return;
        }
    }

}
