/*
 * Draws a horizontal strip of tiles, one per element of tasks, with each element's text lines
 * stacked and centred over its tile. draw clears the caller's translation, shifts by the shared
 * scrollX, then walks the columns in order. The column equal to rowCount gets tileImage and the
 * others get altTileImage. Each word is drawn in the plain font, or blinks in the highlight font
 * when hints are on and DialoguePanel.getSelected() contains it. The full-screen and windowed
 * paths differ only in lifting everything by constants14[21].
 */
package game;

import javax.microedition.lcdui.Image;

// Draws the row of tiles and the word labels of each entry.
public final class SnowScene implements FrameListener {

    /**
     * Index of the column drawn with tileImage; a value that matches no column leaves every tile
     * as altTileImage.
     */
    public int rowCount;

    private static Image tileImage;
    private static Image altTileImage;

    /**
     * Static, so shared by every instance; it is subtracted from x, so larger values move the
     * whole strip left.
     */
    private static int scrollX;

    /**
     * Horizontal distance between neighbouring columns; column col starts at originX + col *
     * cellStride.
     */
    private int cellStride;
    private int originX;
    private int originY;
    /**
     * Vertical offset added to every tile and text y coordinate.
     */
    private int gap;

    public boolean enabled;

    private static int[] constants14;

    public final void draw(AssetBase graphics) {
        try {
            final int transX;
            final int transY;

            transX = graphics.getTranslateX();
            transY = graphics.getTranslateY();

            // Cancels whatever translation the caller left, so the offsets that follow are
            // absolute rather than stacked on it.
            graphics.translate(-transX, -transY);
            graphics.translate(-scrollX, constants14[0]);

            // Both branches draw the same columns; only the windowed one subtracts constants14[21]
            // from every y.
            if (isNonZero(MainCanvas.fullScreen ? 1 : 0)) {
                for (int col = constants14[0]; !isGreaterOrEqual(col, tasks.size()); col++) {

                    if (isEqual(col, rowCount)) {
                        graphics.drawTile(tileImage, ((col * cellStride) + constants14[2]) + originX, constants14[2] + gap, constants14[0]);
                    }
                    else {
                        graphics.drawTile(altTileImage, ((col * cellStride) + constants14[2]) + originX, constants14[2] + gap, constants14[0]);
                    }

                    // an entry without several lines shows its single label
                    String[] cellEntries;
                    // Each element is cast to SpriteSheet2, so any other type throws
                    // ClassCastException, which the catch below turns into an early end of the
                    // frame.
                    if (isNull(cellEntries = ((SpriteSheet2) tasks.elementAt(col)).labels)) {
                        cellEntries = new String[constants14[2]];
                        cellEntries[constants14[0]] = ((SpriteSheet2) tasks.elementAt(col)).label;
                    }

                    // Centres the text block vertically: originY minus the block height (line
                    // count times constants14[20]) is divided by constants14[6], then shifted down
                    // by gap and constants14[2].
                    final int cellY = (originY - (cellEntries.length * constants14[20])) / constants14[6] + gap + constants14[2];

                    for (int k = constants14[0]; !isGreaterOrEqual(k, cellEntries.length); k++) {

                        // With hints off, every word goes straight to the plain font, whatever the
                        // selection holds.
                        if (isNonZero(Settings.wordHints ? 1 : 0)) {
                            if (isNonZero(DialoguePanel.getSelected().contains(cellEntries[k]) ? 1 : 0)) {
                                // The blink phase comes only from MainCanvas.slot: while slot
                                // modulo constants14[17] exceeds constants14[11] the word is
                                // highlighted, otherwise plain, so it alternates as slot advances.
                                if (isGreater(MainCanvas.slot % constants14[17], constants14[11])) {
                                    // x is the column's left edge plus cellStride divided by
                                    // constants14[6], less constants14[6]; line k sits k *
                                    // constants14[20] below cellY.
                                    PrintRenderer.highlightFont.drawWord(graphics, cellEntries[k], originX + col * cellStride + cellStride / constants14[6] - constants14[6], cellY + (k * constants14[20]), constants14[6]);
                                } else {
                                    PrintRenderer.plainFont.drawWord(graphics, cellEntries[k], originX + col * cellStride + cellStride / constants14[6] - constants14[6], cellY + (k * constants14[20]), constants14[6]);
                                }
                            } else {
                                PrintRenderer.plainFont.drawWord(graphics, cellEntries[k], originX + col * cellStride + cellStride / constants14[6] - constants14[6], cellY + (k * constants14[20]), constants14[6]);
                            }
                        } else {
                            PrintRenderer.plainFont.drawWord(graphics, cellEntries[k], originX + col * cellStride + cellStride / constants14[6] - constants14[6], cellY + (k * constants14[20]), constants14[6]);
                        }
                    }
                }
            } else {
                for (int col = constants14[0]; !isGreaterOrEqual(col, tasks.size()); col++) {

                    if (isEqual(col, rowCount)) {
                        graphics.drawTile(tileImage, ((col * cellStride) + constants14[2]) + originX, ((constants14[2] + gap) - constants14[21]), constants14[0]);
                    } else {
                        graphics.drawTile(altTileImage, ((col * cellStride) + constants14[2]) + originX, ((constants14[2] + gap) - constants14[21]), constants14[0]);
                    }

                    String[] cellEntries;
                    if (isNull(cellEntries = ((SpriteSheet2) tasks.elementAt(col)).labels)) {
                        cellEntries = new String[constants14[2]];
                        cellEntries[constants14[0]] = ((SpriteSheet2) tasks.elementAt(col)).label;
                    }

                    // Same centring as the full-screen path, lifted by constants14[21] to stay
                    // aligned with the tiles drawn above it.
                    final int cellY = gap + (originY - (cellEntries.length * constants14[20])) / constants14[6] + constants14[2] - constants14[21];

                    for (int k = constants14[0]; !isGreaterOrEqual(k, cellEntries.length); k++) {

                        if (isNonZero(Settings.wordHints ? 1 : 0)) {
                            if (isNonZero(DialoguePanel.getSelected().contains(cellEntries[k]) ? 1 : 0)) {
                                if (isGreater(MainCanvas.slot % constants14[17], constants14[11])) {
                                    PrintRenderer.highlightFont.drawWord(graphics, cellEntries[k], originX + col * cellStride + cellStride / constants14[6] - constants14[6], cellY + (k * constants14[20]), constants14[6]);
                                } else {
                                    PrintRenderer.plainFont.drawWord(graphics, cellEntries[k], originX + col * cellStride + cellStride / constants14[6] - constants14[6], cellY + (k * constants14[20]), constants14[6]);
                                }
                            } else {
                                PrintRenderer.plainFont.drawWord(graphics, cellEntries[k], originX + col * cellStride + cellStride / constants14[6] - constants14[6], cellY + (k * constants14[20]), constants14[6]);
                            }
                        } else {
                            PrintRenderer.plainFont.drawWord(graphics, cellEntries[k], originX + col * cellStride + cellStride / constants14[6] - constants14[6], cellY + (k * constants14[20]), constants14[6]);
                        }
                    }
                }
            }

            // Returns the translation to zero so later drawing does not inherit the -scrollX
            // shift; the starting transX and transY are not reapplied.
            graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());

        } catch (final Exception exception) {
            // Any failure, such as a bad cast, stops the frame with the tiles drawn so far, and
            // the zero reset above is skipped.
            exception.printStackTrace();
            return;
        }
    }
}
