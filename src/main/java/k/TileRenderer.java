/*
 * Paints a dialog screen: three sprite parts picked by the current board selection, optional row
 * arrows, two text boxes and a title, with the superclass paint on top. The static boardWidth and
 * boardHeight select entries in slotMap, rowMap and colMap and in TextData's texts, so they must
 * be in range for those tables before paint runs. stepCount is checked against row and box indices
 * to decide which rows get arrows and which box is highlighted.
 */
package k;

public final class TileRenderer extends FullScreenApp implements FrameListener {

    /**
     * Indexes slotMap, rowMap, colMap, TextData.t and the first dimension of
     * TextData.descriptions; paint reads it but never changes it.
     */
    private static int boardWidth;
    private static int boardHeight;

    /**
     * Passed to isSet with each row index and with two box indices, so it controls arrow rows and
     * box highlighting.
     */
    private static int stepCount;

    /**
     * Turns both board indices into a Dialog.parts index, while rowMap and colMap use boardWidth
     * alone to give the other two parts drawn.
     */
    private static int[][] slotMap;
    private static int[] rowMap;
    private static int[] colMap;

    /**
     * Every offset, size and index in paint is read from this table by position, so changing any
     * entry moves the layout.
     */
    private static int[] constants15;

    /**
     * Draws back to front: clear, frame, parts, arrows, text, title, then the superclass. An
     * exception is printed and the frame stays partly drawn.
     */
    public final void paint(Painter base) {
        try {
            GameCanvas.clear(base);
            FrameDrawer.drawFrame(Dialog.x, Dialog.y, Dialog.width, Dialog.height, base);

            // k0 is the row pitch, and the screen width check picks one of two values; it spaces
            // the arrow rows and the two text lines.
            int k0 = constants15[37];
            if (isSet(GameCanvas.screenWidth, constants15[14])) {
                k0 = constants15[38];
            }

            int a = slotMap[boardWidth][boardHeight];
            int b = rowMap[boardWidth];
            int c = colMap[boardWidth];

            Cell slot1 = Dialog.parts[a];
            Cell slot2 = Dialog.parts[b];
            Cell slot3 = Dialog.parts[c];

            // All three parts share one x origin, a fraction of screen width, and one y origin
            // below the dialog top.
            int xs1 = GameCanvas.screenWidth / constants15[0];
            int r = Dialog.y + constants15[39];

            // Each part picks a frame from PartOffsets, adds that table's x shift and subtracts
            // its y shift, then adds the frame's own offsets; the three calls differ only in the
            // middle PartOffsets index.
            SpriteDrawer.drawImage(base,
                slot1.frames[PartOffsets.offsets[constants15[1]][constants15[1]][constants15[1]]].imageId,
                xs1 + PartOffsets.offsets[constants15[1]][constants15[1]][constants15[4]]
                    + slot1.frames[PartOffsets.offsets[constants15[1]][constants15[1]][constants15[1]]].offsetX,
                r - PartOffsets.offsets[constants15[1]][constants15[1]][constants15[0]]
                    + slot1.frames[PartOffsets.offsets[constants15[1]][constants15[1]][constants15[1]]].offsetY,
                constants15[1],
                constants15[1]);

            SpriteDrawer.drawImage(base,
                slot2.frames[PartOffsets.offsets[constants15[1]][constants15[4]][constants15[1]]].imageId,
                xs1 + PartOffsets.offsets[constants15[1]][constants15[4]][constants15[4]]
                    + slot2.frames[PartOffsets.offsets[constants15[1]][constants15[4]][constants15[1]]].offsetX,
                r - PartOffsets.offsets[constants15[1]][constants15[4]][constants15[0]]
                    + slot2.frames[PartOffsets.offsets[constants15[1]][constants15[4]][constants15[1]]].offsetY,
                constants15[1],
                constants15[1]);

            SpriteDrawer.drawImage(base,
                slot3.frames[PartOffsets.offsets[constants15[1]][constants15[0]][constants15[1]]].imageId,
                xs1 + PartOffsets.offsets[constants15[1]][constants15[0]][constants15[4]]
                    + slot3.frames[PartOffsets.offsets[constants15[1]][constants15[0]][constants15[1]]].offsetX,
                r - PartOffsets.offsets[constants15[1]][constants15[0]][constants15[0]]
                    + slot3.frames[PartOffsets.offsets[constants15[1]][constants15[0]][constants15[1]]].offsetY,
                constants15[1],
                constants15[1]);

            if (isFlagged(GameCanvas.simpleMode ? 1 : 0)) {
                for (int i = constants15[1]; !reachedEnd(i, TextData.s.length); i++) {
                    if (isSet(stepCount, i)) {
                        // Arrows on both sides of the row; their x shifts with the frame tick.
                        int oy = isOdd(i) ? constants15[40] : constants15[1];
                        // b now holds the extra y shift for odd rows, since its map index was only
                        // needed to fetch slot2.
                        b = oy;
                        int r1 = constants15[41];
                        int y1 = Dialog.x + constants15[13];
                        // The tick remainder decides whether the left arrow moves by a small step,
                        // a two-state animation; the right arrow uses the same check but moves the
                        // opposite way.
                        int off = isBlocked(GameCanvas.frameTick % constants15[42], constants15[7]) ? constants15[4] : constants15[1];

                        SpriteDrawer.drawImage(base, r1, y1 + off,
                                Dialog.y + constants15[43] + i * k0 + b,
                                constants15[0], DrawConfig.anchor);

                        int r2 = constants15[41];
                        int y2 = Dialog.x + Dialog.width - constants15[44];
                        int off2 = isBlocked(GameCanvas.frameTick % constants15[42], constants15[7]) ? constants15[4] : constants15[1];

                        SpriteDrawer.drawImage(base, r2, y2 - off2,
                                Dialog.y + constants15[43] + i * k0 + b,
                                constants15[1], DrawConfig.anchor);
                    }
                }
            }

            // One branch fills the text box widgets. The other draws bare boxes, fills a box when
            // stepCount matches its index, and writes the same strings directly.
            if (isActive(GameCanvas.simpleMode ? 1 : 0)) {
                TopTextBox.text = TextData.t[boardWidth];
                TopTextBox.draw(base);

                BottomTextBox.text = TextData.descriptions[boardWidth][boardHeight];
                BottomTextBox.draw(base);
            } else {
                FrameDrawer.drawBox(TopTextBox.x, TopTextBox.y, TopTextBox.width, TopTextBox.height, base);

                boolean v3 = isSet(stepCount, constants15[4]);
                if (v3) {
                    base.setColor(FrameDrawer.highlightColor);
                    base.fillRect(TopTextBox.x, TopTextBox.y, TopTextBox.width, TopTextBox.height);
                    FrameDrawer.drawBox(TopTextBox.x, TopTextBox.y, TopTextBox.width, TopTextBox.height, base);
                }

                FrameDrawer.drawBox(BottomTextBox.x, BottomTextBox.y, BottomTextBox.width, BottomTextBox.height, base);

                boolean v5 = isSet(stepCount, constants15[0]);
                if (v5) {
                    base.setColor(FrameDrawer.highlightColor);
                    base.fillRect(BottomTextBox.x, BottomTextBox.y, BottomTextBox.width, BottomTextBox.height);
                    FrameDrawer.drawBox(BottomTextBox.x, BottomTextBox.y, BottomTextBox.width, BottomTextBox.height, base);
                }

                Fonts.normal.drawString(base, TextData.t[boardWidth],
                        Dialog.x + constants15[45],
                        Dialog.y + constants15[46] + k0, constants15[0]);
                // The second line is placed k0 shifted left by constants15[4] bits below the same
                // base, a power-of-two multiple of the row pitch.
                Fonts.normal.drawString(base, TextData.descriptions[boardWidth][boardHeight],
                        Dialog.x + constants15[45],
                        Dialog.y + constants15[46] + (k0 << constants15[4]), constants15[0]);
            }

            // Centers the title by subtracting half the label width from the dialog's horizontal
            // midpoint.
            TitleLabel.x = Dialog.x + Dialog.width / constants15[0]
                    - TitleLabel.width / constants15[0];

            TitleLabel.y = Dialog.y + constants15[21];
            TitleLabel.text = TextData.title;
            TitleLabel.draw(base);

            super.paint(base);

            // Leaves the painter on color constants15[1] instead of the highlight color set above.
            base.setColor(constants15[1]);
        } catch (Exception e) {
            System.out.println("CreateCharScr.paint(): 0");
            e.printStackTrace();
        }
    }
}
