/*
 * Draws a horizontal row of list entries onto a Painter: for each ListItem in entries it paints a
 * background tile, then draws the entry's text lines centred in its cell. The painter's
 * translation is cleared before and after drawing, and the row is shifted left by AutoTask in
 * between. Two branches share one layout and differ only in vertical position, chosen by isEnabled
 * on the alternateLayout flag. Each text line uses BitmapFont.highlight or BitmapFont.regular,
 * depending on Settings.highlightMatches, the current font and GameState.tick.
 */
package app.codec2;

import javax.microedition.lcdui.Image;

public final class SnowEffect implements Renderable {
    /**
     * Left edge of the row; each entry's cell starts at outBuffer plus its index times count, plus
     * the constants14[2] inset.
     */
    private int outBuffer;
    /**
     * Top edge of every cell; tile and text y positions are measured from it.
     */
    private int particles;
    /**
     * Horizontal stride between cells, also halved by constants14[6] to find the cell's text x
     * position; with outBuffer 10 and count 40, entry 2 starts at 90 before the inset.
     */
    private int count;
    /**
     * Cell height; the free space left after the text block is split above and below it.
     */
    private int kind;
    public boolean instance;
    /**
     * Passed to isValid with each entry index to choose which of the two background images that
     * entry gets.
     */
    public int groupName;
    /**
     * Horizontal scroll offset: the whole row is translated left by this amount before any cell is
     * drawn.
     */
    private static int AutoTask;
    /**
     * Background tile for entries that isValid accepts against groupName.
     */
    private static Image frameCount5;
    /**
     * Background tile for every other entry.
     */
    private static Image NamedShortPair;
    /**
     * Shared table of layout and timing values, read by index throughout start for insets, line
     * spacing, the centring divisor and the highlight period.
     */
    private static int[] constants14;
    
    @Override
    public final void start(final Painter painter) {
        try {
            // Translating by the negation of the current offset returns the painter to its origin,
            // so the following offset is absolute rather than added to whatever the caller left.
            painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
            painter.translate(-SnowEffect.AutoTask, SnowEffect.constants14[0]);
            // Both branches run the same loops; the else branch subtracts constants14[21] from
            // every y coordinate.
            if (isEnabled(GameState.alternateLayout ? 1 : 0)) {
                int i = SnowEffect.constants14[0];
                "".length();
                if (-" ".length() > 0) {
                    return;
                }
                while (!isDone(i, entries.size())) {
                    // Picks frameCount5 or NamedShortPair for this cell's background, drawn at the
                    // cell's inset top-left corner.
                    if (isValid(i, this.groupName)) {
                        painter.drawTile(SnowEffect.frameCount5, this.outBuffer + i * this.count + SnowEffect.constants14[2], this.particles + SnowEffect.constants14[2], SnowEffect.constants14[0]);
                        "".length();
                        if (null != null) {
                            return;
                        }
                    }
                    else {
                        painter.drawTile(SnowEffect.NamedShortPair, this.outBuffer + i * this.count + SnowEffect.constants14[2], this.particles + SnowEffect.constants14[2], SnowEffect.constants14[0]);
                    }
                    String[] a;
                    // When hasStrings accepts the entry's names, the entry is drawn from a new
                    // array of length constants14[2] whose slot constants14[0] holds its value.
                    // Otherwise each name is drawn on its own line.
                    if (hasStrings(a = ((ListItem) entries.elementAt(i)).names)) {
                        final String[] array = new String[SnowEffect.constants14[2]];
                        int n = SnowEffect.constants14[0];
                        array[n] = ((ListItem) entries.elementAt(i)).value;
                        a = array;
                    }
                    // Text lines are centred vertically inside the entry's area
                    int n2 = this.particles + (this.kind - a.length * SnowEffect.constants14[20]) / SnowEffect.constants14[6] + SnowEffect.constants14[2];
                    int j = SnowEffect.constants14[0];
                    "".length();
                    if (((" ".length() << "   ".length() ^ (0x54 ^ 0x79))
                            & ((0x3c ^ 0x39) << " ".length() ^ (0x56 ^ 0x79) ^ -" ".length())) != 0) {
                        return;
                    }
                    // Line j is drawn at n2 plus j times constants14[20], so consecutive lines are
                    // stacked downward. The x position is the cell's left edge plus count divided
                    // by constants14[6], minus constants14[6], which is also passed as the anchor
                    // argument.
                    while (!isDone(j, a.length)) {
                        // The highlight font is considered only when the setting is on and the
                        // current font reports the string as allowed. Every other case falls
                        // through to the regular font.
                        if (isEnabled(Settings.highlightMatches ? 1 : 0)) {
                            if (isEnabled(FontManager.getFont().isAllowed(a[j]) ? 1 : 0)) {
                                // Only ticks whose remainder modulo constants14[17] passes
                                // matchesIndex against constants14[11] use the highlight font, so
                                // a highlighted line switches style as the tick advances.
                                if (matchesIndex(GameState.tick % SnowEffect.constants14[17], SnowEffect.constants14[11])) {
                                    BitmapFont.highlight.drawString(painter, a[j], this.outBuffer + i * this.count + this.count / SnowEffect.constants14[6] - SnowEffect.constants14[6], n2 + j * SnowEffect.constants14[20], SnowEffect.constants14[6]);
                                    "".length();
                                    if (-" ".length() > " ".length()) {
                                        return;
                                    }
                                }
                                else {
                                    BitmapFont.regular.drawString(painter, a[j], this.outBuffer + i * this.count + this.count / SnowEffect.constants14[6] - SnowEffect.constants14[6], n2 + j * SnowEffect.constants14[20], SnowEffect.constants14[6]);
                                    "".length();
                                    if (" ".length() << " ".length() >= " ".length() << (" ".length() << " ".length())) {
                                        return;
                                    }
                                }
                            }
                            else {
                                BitmapFont.regular.drawString(painter, a[j], this.outBuffer + i * this.count + this.count / SnowEffect.constants14[6] - SnowEffect.constants14[6], n2 + j * SnowEffect.constants14[20], SnowEffect.constants14[6]);
                                "".length();
                                if ((((0x3d ^ 0x2e) << " ".length() ^ (0x82 ^ 0x9d))
                                        & ((0x1f ^ 0x44) << " ".length() ^ 19 + 81 - -30 + 13 ^ -" ".length()))
                                        >= " ".length() << " ".length()) {
                                    return;
                                }
                            }
                        }
                        else {
                            BitmapFont.regular.drawString(painter, a[j], this.outBuffer + i * this.count + this.count / SnowEffect.constants14[6] - SnowEffect.constants14[6], n2 + j * SnowEffect.constants14[20], SnowEffect.constants14[6]);
                        }
                        ++j;
                    }
                    // Moves to the next entry only after all of the current entry's lines are
                    // drawn.
                    ++i;
                }
                "".length();
                if (null != null) {
                    return;
                }
            }
            else {
                // Same layout as above, raised by constants14[21]
                int k = SnowEffect.constants14[0];
                "".length();
                if ("   ".length() == " ".length() << " ".length()) {
                    return;
                }
                while (!isDone(k, entries.size())) {
                    if (isValid(k, this.groupName)) {
                        // Same tile position as the first branch, raised by constants14[21].
                        painter.drawTile(SnowEffect.frameCount5, this.outBuffer + k * this.count + SnowEffect.constants14[2], this.particles + SnowEffect.constants14[2] - SnowEffect.constants14[21], SnowEffect.constants14[0]);
                        "".length();
                        if ((((" ".length() << (" ".length() << " ".length() ^ " ".length() << (" ".length() << " ".length())) & 101 - 44 + 66 + 35) & (125 - 90 + 35 + 16 ^ (0x23 ^ 0xE) << " ".length() ^ 118 - 75 + 33 + 36 ^ -" ".length()))) > 0) {
                            return;
                        }
                    }
                    else {
                        painter.drawTile(SnowEffect.NamedShortPair, this.outBuffer + k * this.count + SnowEffect.constants14[2], this.particles + SnowEffect.constants14[2] - SnowEffect.constants14[21], SnowEffect.constants14[0]);
                    }
                    String[] a;
                    // Same single-value substitution as in the first branch.
                    if (hasStrings(a = ((ListItem) entries.elementAt(k)).names)) {
                        final String[] array2 = new String[SnowEffect.constants14[2]];
                        int n3 = SnowEffect.constants14[0];
                        array2[n3] = ((ListItem) entries.elementAt(k)).value;
                        a = array2;
                    }
                    // The first branch's centring formula, with constants14[21] subtracted so the
                    // text stays aligned with the raised tiles.
                    int n4 = this.particles + (this.kind - a.length * SnowEffect.constants14[20]) / SnowEffect.constants14[6] + SnowEffect.constants14[2] - SnowEffect.constants14[21];
                    int l = SnowEffect.constants14[0];
                    "".length();
                    if ((0xF ^ 0x1C) << (" ".length() << " ".length()) << " ".length() <= 0) {
                        return;
                    }
                    while (!isDone(l, a.length)) {
                        if (isEnabled(Settings.highlightMatches ? 1 : 0)) {
                            if (isEnabled(FontManager.getFont().isAllowed(a[l]) ? 1 : 0)) {
                                // Same tick-based choice between highlight and regular fonts as in
                                // the first branch.
                                if (matchesIndex(GameState.tick % SnowEffect.constants14[17], SnowEffect.constants14[11])) {
                                    BitmapFont.highlight.drawString(painter, a[l], this.outBuffer + k * this.count + this.count / SnowEffect.constants14[6] - SnowEffect.constants14[6], n4 + l * SnowEffect.constants14[20], SnowEffect.constants14[6]);
                                    "".length();
                                    if ((0x7E ^ 0x79) << " ".length() << " ".length() <= 0) {
                                        return;
                                    }
                                }
                                else {
                                    BitmapFont.regular.drawString(painter, a[l], this.outBuffer + k * this.count + this.count / SnowEffect.constants14[6] - SnowEffect.constants14[6], n4 + l * SnowEffect.constants14[20], SnowEffect.constants14[6]);
                                    "".length();
                                    if (" ".length() << (" ".length() << (" ".length() << " ".length())) != " ".length() << (" ".length() << (" ".length() << " ".length()))) {
                                        return;
                                    }
                                }
                            }
                            else {
                                BitmapFont.regular.drawString(painter, a[l], this.outBuffer + k * this.count + this.count / SnowEffect.constants14[6] - SnowEffect.constants14[6], n4 + l * SnowEffect.constants14[20], SnowEffect.constants14[6]);
                                "".length();
                                if ((53 - 45 + 28 + 89 ^ 80 - 19 + 39 - 66 + " ".length()) < " ".length() << (" ".length() << " ".length())) {
                                    return;
                                }
                            }
                        }
                        else {
                            BitmapFont.regular.drawString(painter, a[l], this.outBuffer + k * this.count + this.count / SnowEffect.constants14[6] - SnowEffect.constants14[6], n4 + l * SnowEffect.constants14[20], SnowEffect.constants14[6]);
                        }
                        ++l;
                    }
                    ++k;
                }
            }
            // Clears the row's translation so the caller's later drawing is not shifted by
            // AutoTask. This is skipped if an exception is thrown above.
            painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
        }
        catch (Exception ex) {
            // Any failure while drawing, such as an entry that is not a ListItem, is printed and
            // ends this call's drawing, leaving the painter still translated.
            ex.printStackTrace();
            return;
        }
        "".length();
        if (" ".length() << (" ".length() << " ".length()) == " ".length()) {
            return;
        }
    }
}
