/*
 * Draws one frame of the character-creation screen: it clears the canvas and draws a panel. It
 * then layers three part images chosen by the shared static selection state (row, col, stride),
 * with each image's index and offsets taken from PartLayout.info. Depending on GameCanvas.enabled,
 * it draws either blinking arrows beside the row matching stride, or boxes and text where stride
 * picks which box is filled. A title bar goes on top and the base class paints last. Any exception
 * stops the frame and is only logged.
 */
package game;

public final class CreateCharScr extends FullScreenApp implements FrameListener
{
    /**
     * row picks the entry in tiles, cells, grid and Labels.table, and col picks within grid[row]
     * and Labels.details[row], so both must be in range before paint runs.
     */
    private static int row;
    private static int col;
    /**
     * stride is compared with each option index to place the arrows and with table entries to
     * choose which box is filled.
     */
    private static int stride;
    private static int[][] grid;
    private static int[] tiles;
    private static int[] cells;
    /**
     * Every index, offset and spacing value in paint is read from this table by position, so
     * reordering it moves or breaks the drawing.
     */
    private static int[] constants15;

    @Override
    public final void paint(Graphics g) {
        try {
            GameCanvas.clear(g);
            Panels.paint(CharArea.x, CharArea.y, CharArea.width, CharArea.height, g);
            // The default row spacing is replaced by another table value only when the canvas
            // width matches a table entry.
            int rowSpacing = constants15[37];
            if (isEqual(GameCanvas.width, constants15[14])) {
                rowSpacing = constants15[38];
            }
            // An out-of-range row or col throws here, which jumps to the catch, so nothing more of
            // the frame is drawn.
            final int firstSet = grid[row][col], secondSet = tiles[row], thirdSet = cells[row];
            final PartSet first = CharArea.partSets[firstSet];
            final PartSet second = CharArea.partSets[secondSet];
            final PartSet third = CharArea.partSets[thirdSet];
            final int centerX = GameCanvas.width / constants15[0];
            final int baseY = CharArea.y + constants15[39];
            // For each layer, PartLayout.info supplies the part index, a horizontal offset added
            // to centerX and a vertical offset subtracted from baseY, and then the part's own
            // dx/dy are added.
            Drawing.draw(g, first.parts[PartLayout.info[constants15[1]][constants15[1]][constants15[1]]].image, centerX + PartLayout.info[constants15[1]][constants15[1]][constants15[4]] + first.parts[PartLayout.info[constants15[1]][constants15[1]][constants15[1]]].dx, baseY - PartLayout.info[constants15[1]][constants15[1]][constants15[0]] + first.parts[PartLayout.info[constants15[1]][constants15[1]][constants15[1]]].dy, constants15[1], constants15[1]);
            Drawing.draw(g, second.parts[PartLayout.info[constants15[1]][constants15[4]][constants15[1]]].image, centerX + PartLayout.info[constants15[1]][constants15[4]][constants15[4]] + second.parts[PartLayout.info[constants15[1]][constants15[4]][constants15[1]]].dx, baseY - PartLayout.info[constants15[1]][constants15[4]][constants15[0]] + second.parts[PartLayout.info[constants15[1]][constants15[4]][constants15[1]]].dy, constants15[1], constants15[1]);
            Drawing.draw(g, third.parts[PartLayout.info[constants15[1]][constants15[0]][constants15[1]]].image, centerX + PartLayout.info[constants15[1]][constants15[0]][constants15[4]] + third.parts[PartLayout.info[constants15[1]][constants15[0]][constants15[1]]].dx, baseY - PartLayout.info[constants15[1]][constants15[0]][constants15[0]] + third.parts[PartLayout.info[constants15[1]][constants15[0]][constants15[1]]].dy, constants15[1], constants15[1]);
            if (isSet(GameCanvas.enabled ? 1 : 0)) {
                // Only the option whose index equals stride gets arrows, so if stride is outside
                // the Labels.text range no arrows are drawn.
                for (int i = constants15[1]; !isAtLeast(i, Labels.text.length); ++i) {
                    // arrows on both sides of the selected option, shifted while blinking
                    if (isEqual(stride, i)) {
                        int offset;
                        // Option index zero gets no vertical offset, and every later option gets
                        // the same fixed one.
                        if (isNonZero(i)) {
                            offset = constants15[40];
                        }
                        else {
                            offset = constants15[1];
                        }
                        final int leftX = CharArea.x + constants15[13];
                        int leftShift;
                        // The arrow shifts only while the tick modulo a period is below a
                        // threshold, which makes it blink. The left arrow adds the shift and the
                        // right arrow subtracts it, so both move inward together.
                        if (isBelow(GameCanvas.tick % constants15[42], constants15[7])) {
                            leftShift = constants15[4];
                        }
                        else {
                            leftShift = constants15[1];
                        }
                        Drawing.drawFrame(g, constants15[41], leftX + leftShift, CharArea.y + constants15[43] + i * rowSpacing + offset, constants15[0], Images.arrows);
                        final int rightX = CharArea.x + CharArea.width - constants15[44];
                        int rightShift;
                        if (isBelow(GameCanvas.tick % constants15[42], constants15[7])) {
                            rightShift = constants15[4];
                        }
                        else {
                            rightShift = constants15[1];
                        }
                        Drawing.drawFrame(g, constants15[41], rightX - rightShift, CharArea.y + constants15[43] + i * rowSpacing + offset, constants15[1], Images.arrows);
                    }
                }
            }
            if (isClear(GameCanvas.enabled ? 1 : 0)) {
                NameBox.text = Labels.table[row];
                NameBox.paint(g);
                InfoBox.text = Labels.details[row][col];
                InfoBox.paint(g);
            }
            else {
                Panels.paintBorder(NameBox.x, NameBox.y, NameBox.width, NameBox.height, g);
                // The border is painted again after the fill so that it stays visible over the
                // highlight.
                if (isEqual(stride, constants15[4])) {
                    g.setColor(Panels.highlightColor);
                    g.fillRect(NameBox.x, NameBox.y, NameBox.width, NameBox.height);
                    Panels.paintBorder(NameBox.x, NameBox.y, NameBox.width, NameBox.height, g);
                }
                Panels.paintBorder(InfoBox.x, InfoBox.y, InfoBox.width, InfoBox.height, g);
                if (isEqual(stride, constants15[0])) {
                    g.setColor(Panels.highlightColor);
                    g.fillRect(InfoBox.x, InfoBox.y, InfoBox.width, InfoBox.height);
                    Panels.paintBorder(InfoBox.x, InfoBox.y, InfoBox.width, InfoBox.height, g);
                }
                Fonts.normal.drawString(g, Labels.table[row], CharArea.x + constants15[45], CharArea.y + constants15[46] + rowSpacing, constants15[0]);
                // The details line sits lower than the name line, with rowSpacing shifted left by
                // a table value.
                Fonts.normal.drawString(g, Labels.details[row][col], CharArea.x + constants15[45], CharArea.y + constants15[46] + (rowSpacing << constants15[4]), constants15[0]);
            }
            // Both widths are divided by the same table entry, which keeps the title placed
            // relative to the middle of CharArea.
            TitleBar.x = CharArea.x + CharArea.width / constants15[0] - TitleBar.width / constants15[0];
            TitleBar.y = CharArea.y + constants15[21];
            TitleBar.text = Labels.title;
            TitleBar.paint(g);
            // The base class paints after everything else, so its output lies on top.
            super.paint(g);
            // The graphics colour is reset so that later drawing does not inherit the last colour
            // set here.
            g.setColor(constants15[1]);
        }
        catch (final Exception ex) {
            System.out.println("CreateCharScr.paint(): 0");
            ex.printStackTrace();
        }
    }
}
