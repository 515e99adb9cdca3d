/*
 * Draws a single horizontal row of cells, one per entry in tasks. Each cell gets a background tile
 * and the task's text lines, stacked one above the other. The two branches of render are the same
 * except that the second one lifts both the tiles and the text by constants[21]. Which branch runs
 * is decided by passing GameState.expandedLayout to isSet. The painter offset is cleared before
 * drawing and again afterwards, and any exception is printed and stops the rest of the row.
 */
package app.net9;

import javax.microedition.lcdui.Image;

public final class GridRenderer implements FrameListener
{
    public boolean needsRedraw;
    /**
     * Each cell index is compared with this value through inRange; a matching cell is drawn with
     * markedCellImage instead of cellImage.
     */
    public int selectedIndex;
    /**
     * Left edge of the row: cell i begins at originX + i * cellWidth, so with originX 10 and
     * cellWidth 40, cell 2 begins at 90 before the constants[2] inset is added.
     */
    private int originX;
    private int cellWidth;
    /**
     * Used only to centre text vertically, not to size the tile, which is drawn at its image's own
     * size.
     */
    private int cellHeight;
    private int originY;
    /**
     * Static, so every GridRenderer shares this shift along with both cell images.
     */
    private static int startX;
    private static Image cellImage;
    private static Image markedCellImage;
    private static int[] constants;

    public final void render(final Painter painter) {
        try {
            // reset any translation, then shift by the horizontal start
            painter.setOffset(-painter.getOffsetX(), -painter.getOffsetY());
            painter.setOffset(-GridRenderer.startX, GridRenderer.constants[0]);
            // Both branches use the same cell positions and text rules, and differ only by the
            // constants[21] vertical lift applied in the else branch.
            if (isSet(GameState.expandedLayout ? 1 : 0)) {
                for (int i = GridRenderer.constants[0]; !isAtEnd(i, tasks.size()); ++i) {
                    if (inRange(i, this.selectedIndex)) {
                        // Tiles are drawn left to right at the cell's x plus constants[2], so
                        // consecutive cells are exactly cellWidth apart.
                        painter.drawTile(GridRenderer.markedCellImage, this.originX + i * this.cellWidth + GridRenderer.constants[2], this.originY + GridRenderer.constants[2], GridRenderer.constants[0]);
                    }
                    else {
                        painter.drawTile(GridRenderer.cellImage, this.originX + i * this.cellWidth + GridRenderer.constants[2], this.originY + GridRenderer.constants[2], GridRenderer.constants[0]);
                    }
                    String[] arr;
                    // without lines, the label alone is drawn
                    if (isNull(arr = ((AutoTask)tasks.elementAt(i)).lines)) {
                        (arr = new String[GridRenderer.constants[2]])[GridRenderer.constants[0]] = ((AutoTask)tasks.elementAt(i)).label;
                    }
                    // lines are centred vertically in the cell
                    final int n = this.originY + (this.cellHeight - arr.length * GridRenderer.constants[20]) / GridRenderer.constants[6] + GridRenderer.constants[2];
                    // Line j sits at n + j * constants[20], so the lines stack downwards from the
                    // centred top line n.
                    for (int j = GridRenderer.constants[0]; !isAtEnd(j, arr.length); ++j) {
                        if (isSet(Options.highlightEnabled ? 1 : 0)) {
                            if (isSet(Registry.getInstance().contains(arr[j]) ? 1 : 0)) {
                                // registered names blink with the tick counter
                                if (matchesBounds(GameState.tickCount % GridRenderer.constants[17], GridRenderer.constants[11])) {
                                    // Text x is the middle of the cell (originX + i * cellWidth +
                                    // cellWidth / constants[6]) minus constants[6]; the same
                                    // trailing constants[6] argument is passed to drawString every
                                    // time.
                                    BitmapFont.highlightFont.drawString(painter, arr[j], this.originX + i * this.cellWidth + this.cellWidth / GridRenderer.constants[6] - GridRenderer.constants[6], n + j * GridRenderer.constants[20], GridRenderer.constants[6]);
                                }
                                else {
                                    // On ticks that fail the blink test, a registered name falls
                                    // back to the normal font, which gives the flashing effect.
                                    BitmapFont.normalFont.drawString(painter, arr[j], this.originX + i * this.cellWidth + this.cellWidth / GridRenderer.constants[6] - GridRenderer.constants[6], n + j * GridRenderer.constants[20], GridRenderer.constants[6]);
                                }
                            }
                            else {
                                BitmapFont.normalFont.drawString(painter, arr[j], this.originX + i * this.cellWidth + this.cellWidth / GridRenderer.constants[6] - GridRenderer.constants[6], n + j * GridRenderer.constants[20], GridRenderer.constants[6]);
                            }
                        }
                        else {
                            // With highlighting switched off, registry membership is never checked
                            // and every line uses the normal font.
                            BitmapFont.normalFont.drawString(painter, arr[j], this.originX + i * this.cellWidth + this.cellWidth / GridRenderer.constants[6] - GridRenderer.constants[6], n + j * GridRenderer.constants[20], GridRenderer.constants[6]);
                        }
                    }
                }
            }
            else {
                // Same loop as the branch above; the only change is the - constants[21] on the
                // tile y here and on n2 below.
                for (int k = GridRenderer.constants[0]; !isAtEnd(k, tasks.size()); ++k) {
                    if (inRange(k, this.selectedIndex)) {
                        painter.drawTile(GridRenderer.markedCellImage, this.originX + k * this.cellWidth + GridRenderer.constants[2], this.originY + GridRenderer.constants[2] - GridRenderer.constants[21], GridRenderer.constants[0]);
                    }
                    else {
                        painter.drawTile(GridRenderer.cellImage, this.originX + k * this.cellWidth + GridRenderer.constants[2], this.originY + GridRenderer.constants[2] - GridRenderer.constants[21], GridRenderer.constants[0]);
                    }
                    String[] arr2;
                    if (isNull(arr2 = ((AutoTask)tasks.elementAt(k)).lines)) {
                        (arr2 = new String[GridRenderer.constants[2]])[GridRenderer.constants[0]] = ((AutoTask)tasks.elementAt(k)).label;
                    }
                    // Same centring formula as n, lifted by constants[21] so the text stays
                    // aligned with the raised tiles.
                    final int n2 = this.originY + (this.cellHeight - arr2.length * GridRenderer.constants[20]) / GridRenderer.constants[6] + GridRenderer.constants[2] - GridRenderer.constants[21];
                    for (int l = GridRenderer.constants[0]; !isAtEnd(l, arr2.length); ++l) {
                        if (isSet(Options.highlightEnabled ? 1 : 0)) {
                            if (isSet(Registry.getInstance().contains(arr2[l]) ? 1 : 0)) {
                                if (matchesBounds(GameState.tickCount % GridRenderer.constants[17], GridRenderer.constants[11])) {
                                    BitmapFont.highlightFont.drawString(painter, arr2[l], this.originX + k * this.cellWidth + this.cellWidth / GridRenderer.constants[6] - GridRenderer.constants[6], n2 + l * GridRenderer.constants[20], GridRenderer.constants[6]);
                                }
                                else {
                                    BitmapFont.normalFont.drawString(painter, arr2[l], this.originX + k * this.cellWidth + this.cellWidth / GridRenderer.constants[6] - GridRenderer.constants[6], n2 + l * GridRenderer.constants[20], GridRenderer.constants[6]);
                                }
                            }
                            else {
                                BitmapFont.normalFont.drawString(painter, arr2[l], this.originX + k * this.cellWidth + this.cellWidth / GridRenderer.constants[6] - GridRenderer.constants[6], n2 + l * GridRenderer.constants[20], GridRenderer.constants[6]);
                            }
                        }
                        else {
                            BitmapFont.normalFont.drawString(painter, arr2[l], this.originX + k * this.cellWidth + this.cellWidth / GridRenderer.constants[6] - GridRenderer.constants[6], n2 + l * GridRenderer.constants[20], GridRenderer.constants[6]);
                        }
                    }
                }
            }
            // Clears the translation again so that later drawing with this painter is not shifted
            // by startX; an exception thrown mid-row skips this reset.
            painter.setOffset(-painter.getOffsetX(), -painter.getOffsetY());
        }
        catch (Exception ex) {
            // The exception is only printed, so a failure partway through leaves the cells drawn
            // so far on screen and does not reach the caller.
            ex.printStackTrace();
        }
    }

}
