/*
 * Draws a horizontal row of cells, one for each element of entries, each a tile image with that
 * entry's text lines centred inside it. A cell's x position is counter plus its index times
 * outBuffer, and the first line's y position comes from kind and cellHeight. GameState.largeLayout
 * picks one of two otherwise matching loops; the second raises tiles and text by constants[21].
 * Any exception thrown while drawing is caught and printed, so it does not leave process.
 */
package r;

import javax.microedition.lcdui.Image;

public final class GridWalker implements FrameListener
{

    public final void process(Painter painter)
    {
        try
        {

            // Cancels the painter's current offset as reported by getTileX and getTileY, so the
            // following shift starts from that base.
            painter.translate(-painter.getTileX(), -painter.getTileY());
            painter.translate(-tileWidth, constants[0]);
            if(isFlagged(GameState.largeLayout ? 1 : 0))
            {
                for(int i = constants[0]; !reachedEnd(i, entries.size()); i++)
                {
                    // A cell for which inRange(i, Drawable) holds gets the Focus image and every
                    // other cell gets normaltile. With counter 10 and outBuffer 40, cell 2 starts
                    // at x 90 plus constants[2].
                    if(inRange(i, Drawable))
                        painter.drawTile(Focus, counter + i * outBuffer + constants[2], kind + constants[2], constants[0]);
                    else
                        painter.drawTile(normaltile, counter + i * outBuffer + constants[2], kind + constants[2], constants[0]);
                    String as[];
                    // When hasParts reports true for the entry's parts, a new array holding only
                    // the entry's text replaces them, so the inner loop always has an array to
                    // walk.
                    if(hasParts(as = ((LoadRequest)entries.elementAt(i)).parts))
                    {
                        String as1[] = new String[constants[2]];
                        as1[constants[0]] = ((LoadRequest)entries.elementAt(i)).text;
                        as = as1;
                    }
                    // first line's y, so that the lines sit centred in the cell
                    int j = (kind + (cellHeight - as.length * constants[20]) / constants[6]) + constants[2];
                    for(int k = constants[0]; !reachedEnd(k, as.length); k++)
                        if(isFlagged(Options.checkGlyphs ? 1 : 0))
                            if(isFlagged(TextSupport.getSource().accepts(as[k]) ? 1 : 0))
                            {
                                // The highlight font is used only when glyph checking is on, the
                                // text source accepts the line and isSet holds for the seed
                                // reduced by constants[17]. Every other path uses the normal font.
                                if(isSet(GameState.seed % constants[17], constants[11]))
                                    Fonts.highlight.draw(painter, as[k], counter + i * outBuffer + outBuffer / constants[6] - constants[6], j + k * constants[20], constants[6]);
                                else
                                    Fonts.normal.draw(painter, as[k], counter + i * outBuffer + outBuffer / constants[6] - constants[6], j + k * constants[20], constants[6]);
                            } else
                            {
                                Fonts.normal.draw(painter, as[k], counter + i * outBuffer + outBuffer / constants[6] - constants[6], j + k * constants[20], constants[6]);

                            }
                        else
                        {
                            Fonts.normal.draw(painter, as[k], counter + i * outBuffer + outBuffer / constants[6] - constants[6], j + k * constants[20], constants[6]);
                        }
                }

            } else
            {
                for(int i = constants[0]; !reachedEnd(i, entries.size()); i++)
                {
                    // Matches the large-layout loop, except that each tile is drawn constants[21]
                    // higher.
                    if(inRange(i, Drawable))
                        painter.drawTile(Focus, counter + i * outBuffer + constants[2], (kind + constants[2]) - constants[21], constants[0]);
                    else
                        painter.drawTile(normaltile, counter + i * outBuffer + constants[2], (kind + constants[2]) - constants[21], constants[0]);
                    String as2[];
                    if(hasParts(as2 = ((LoadRequest)entries.elementAt(i)).parts))
                    {
                        String as3[] = new String[constants[2]];
                        as3[constants[0]] = ((LoadRequest)entries.elementAt(i)).text;
                        as2 = as3;
                    }
                    // Same centring as the large-layout branch, lowered by constants[21] so the
                    // text stays aligned with its raised tile.
                    int l = (kind + (cellHeight - as2.length * constants[20]) / constants[6] + constants[2]) - constants[21];
                    for(int i1 = constants[0]; !reachedEnd(i1, as2.length); i1++)
                        if(isFlagged(Options.checkGlyphs ? 1 : 0))
                            if(isFlagged(TextSupport.getSource().accepts(as2[i1]) ? 1 : 0))
                            {
                                if(isSet(GameState.seed % constants[17], constants[11]))
                                    Fonts.highlight.draw(painter, as2[i1], (counter + i * outBuffer + outBuffer / constants[6]) - constants[6], l + i1 * constants[20], constants[6]);
                                else
                                    Fonts.normal.draw(painter, as2[i1], (counter + i * outBuffer + outBuffer / constants[6]) - constants[6], l + i1 * constants[20], constants[6]);
                            } else
                            {
                                Fonts.normal.draw(painter, as2[i1], (counter + i * outBuffer + outBuffer / constants[6]) - constants[6], l + i1 * constants[20], constants[6]);

                            }
                        else
                        {
                            Fonts.normal.draw(painter, as2[i1], counter + i * outBuffer + outBuffer / constants[6] - constants[6], l + i1 * constants[20], constants[6]);

                        }
                }

            }
            // Cancels the offset again, so drawing done after this method is not affected by the
            // shift.
            painter.translate(-painter.getTileX(), -painter.getTileY());
        }
        catch(Exception exception)
        {
            // Only prints the trace, so a failure partway through leaves the row partly drawn.
            exception.printStackTrace();
        }
    }
    public boolean hasOutline;
    public int Drawable;
    /**
     * X position of the first cell in the row.
     */
    private int counter;
    /**
     * Horizontal distance between neighbouring cells, also halved to find each cell's text x
     * position.
     */
    private int outBuffer;
    /**
     * Height that a block of text lines is centred within.
     */
    private int cellHeight;
    /**
     * Y position of the row's top edge before any offsets.
     */
    private int kind;
    private static int tileWidth;
    private static Image Focus;
    private static Image normaltile;
    private static int[] constants;

}
