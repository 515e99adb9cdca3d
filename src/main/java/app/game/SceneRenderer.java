/*
 * Draws the bottom command bar, tiled button strips and framed panels onto a Painter, with two
 * layouts chosen by Screen.altStyle. Every coordinate offset, colour, anchor and loop bound comes
 * from the private constants20 table. Class initialisation registers the class and then calls
 * cinitclone, which builds that table through clearsHelper and copies its first six entries into
 * the public fields. All drawing methods index constants20, so they can run only while the table
 * exists: after clears() they throw NullPointerException until cinitclone() has been called again.
 */
package app.game;

public final class SceneRenderer {
    /**
     * Fill colour for drawPiece(int, int, int, int, Painter) and fillPanel, copied from table
     * entry 0 by cinitclone.
     */
    public static int snowScene;
    /**
     * Colour that fillHighlight sets before its fillArea call, copied from table entry 1.
     */
    public static int drawable;
    public static int slotTable;
    public static int taskBase;
    public static int block;
    /**
     * Height of the plain bottom bar: drawPiece(Painter) starts the bar at Screen.height -
     * assetBase.
     */
    public static int assetBase;
    /**
     * Table of 27 ints rebuilt by clearsHelper. One index can serve several roles: entry 10 is
     * passed as a colour, a loop start, an anchor and a tile argument, and entry 7 is both a pixel
     * offset and the key index of the centre label. Changing one entry therefore changes every
     * place that reads it.
     */
    private static int[] constants20;

    static {
        // The class is registered before its table is built, so registration does not depend on
        // constants20.
        Static.regClass(77);
        // Must finish before any drawing call, since every method below indexes constants20.
        cinitclone();
    }

    /**
     * clearsHelper has to run first because each following assignment reads the newly allocated
     * array. Calling this after clears() restores both the table and the six public fields.
     */
    public static void cinitclone() {
        clearsHelper();
        snowScene = constants20[0];
        drawable = constants20[1];
        slotTable = constants20[2];
        taskBase = constants20[3];
        block = constants20[4];
        assetBase = constants20[5];
    }

    // Draws the left, center and right command labels along the bottom edge of the screen.
    public static void drawTiles(final Painter context, final LoadRequest left, final LoadRequest center, final LoadRequest right) {
        // The font follows the style flag, and every label drawn below uses this one block.
        final Block textBlock = isNonZero(Screen.altStyle ? 1 : 0) ? Block.alternate : Block.standard;
        // n is added to each label's baseline, so the two styles can sit text at different heights
        // on the same bar. It uses entry 6 in the alternate style and entry 7 in the default
        // style.
        final int n = isNonZero(Screen.altStyle ? 1 : 0) ? SceneRenderer.constants20[6] : SceneRenderer.constants20[7];
        // The default style draws bare text, except for a right request that carries an icon.
        if (isZero(Screen.altStyle ? 1 : 0)) {
            if (isNotNull(left)) {
                // The three labels share one baseline, Screen.height - Layout.bottomInset + entry
                // 9 + n. For example, with height 320 and bottomInset 20 it is 300 + entry 9 + n.
                // The left label sits entry 8 from the left edge, and the right label sits entry 8
                // from the right edge.
                textBlock.drawPiece(context, left.offset, SceneRenderer.constants20[8], Screen.height - Layout.bottomInset + SceneRenderer.constants20[9] + n, SceneRenderer.constants20[10]);
            }
            if (isNotNull(center)) {
                textBlock.drawPiece(context, center.offset, Screen.centerX, Screen.height - Layout.bottomInset + SceneRenderer.constants20[9] + n, SceneRenderer.constants20[11]);
            }
            if (isNotNull(right)) {
                // A right icon replaces the text entirely. It is positioned from the raw screen
                // bottom (height - entry 12), not from Layout.bottomInset.
                if (isNotNull(right.icon)) {
                    context.drawImage(right.icon, Screen.width - SceneRenderer.constants20[8], Screen.height - SceneRenderer.constants20[12], SceneRenderer.constants20[13]);
                }
                else {
                    textBlock.drawPiece(context, right.offset, Screen.width - SceneRenderer.constants20[8], Screen.height - Layout.bottomInset + SceneRenderer.constants20[9] + n, SceneRenderer.constants20[7]);
                }
            }
        }
        else {
            // In the alternate style a label whose text size is zero or negative is skipped
            // completely, so it gets no key background either.
            if (isNotNull(left) && isPositive(textBlock.size(left.offset))) {
                // A request with positive width and height draws itself. Otherwise a key image is
                // drawn and the text is placed over it.
                if (isPositive(left.width) && isPositive(left.height)) {
                    left.draw(context);
                }
                else {
                    // Layout.selectedKey chooses which key shows the selected image: 0 for the
                    // left key, entry 7 for the centre key and entry 11 for the right key. Any
                    // other value leaves all three keys normal.
                    if (isZero(Layout.selectedKey)) {
                        context.drawImage(Images.keySelected, SceneRenderer.constants20[7], Screen.height - Layout.bottomInset + SceneRenderer.constants20[7], SceneRenderer.constants20[10]);
                    }
                    else {
                        context.drawImage(Images.keyNormal, SceneRenderer.constants20[7], Screen.height - Layout.bottomInset + SceneRenderer.constants20[7], SceneRenderer.constants20[10]);
                    }
                    // The text x is entry 14 in from its key's edge, or centerX for the centre
                    // key. The right key image uses entry 15 while its text uses entry 14, so the
                    // two are offset from each other.
                    textBlock.drawPiece(context, left.offset, SceneRenderer.constants20[14], Screen.height - Layout.bottomInset + SceneRenderer.constants20[9] + n, SceneRenderer.constants20[11]);
                }
            }
            if (isNotNull(center) && isPositive(textBlock.size(center.offset))) {
                if (isPositive(center.width) && isPositive(center.height)) {
                    center.draw(context);
                }
                else {
                    if (isEqual(Layout.selectedKey, SceneRenderer.constants20[7])) {
                        context.drawImage(Images.keySelected, Screen.centerX - SceneRenderer.constants20[14], Screen.height - Layout.bottomInset + SceneRenderer.constants20[7], SceneRenderer.constants20[10]);
                    }
                    else {
                        context.drawImage(Images.keyNormal, Screen.centerX - SceneRenderer.constants20[14], Screen.height - Layout.bottomInset + SceneRenderer.constants20[7], SceneRenderer.constants20[10]);
                    }
                    textBlock.drawPiece(context, center.offset, Screen.centerX, Screen.height - Layout.bottomInset + SceneRenderer.constants20[9] + n, SceneRenderer.constants20[11]);
                }
            }
            if (isNotNull(right) && isPositive(textBlock.size(right.offset))) {
                if (isPositive(right.width) && isPositive(right.height)) {
                    right.draw(context);
                }
                else {
                    if (isEqual(Layout.selectedKey, SceneRenderer.constants20[11])) {
                        context.drawImage(Images.keySelected, Screen.width - SceneRenderer.constants20[15], Screen.height - Layout.bottomInset + SceneRenderer.constants20[7], SceneRenderer.constants20[10]);
                    }
                    else {
                        context.drawImage(Images.keyNormal, Screen.width - SceneRenderer.constants20[15], Screen.height - Layout.bottomInset + SceneRenderer.constants20[7], SceneRenderer.constants20[10]);
                    }
                    textBlock.drawPiece(context, right.offset, Screen.width - SceneRenderer.constants20[14], Screen.height - Layout.bottomInset + SceneRenderer.constants20[9] + n, SceneRenderer.constants20[11]);
                }
            }
        }
    }

    // Plain bottom bar, only drawn in the default style.
    public static void drawPiece(final Painter context) {
        // The alternate style draws no plain bar here.
        if (isZero(Screen.altStyle ? 1 : 0)) {
            // The body covers assetBase + entry 7 rows from height - assetBase. A second colour
            // then fills a band entry 7 tall starting at height - assetBase + entry 7, which lies
            // inside the body just below its top row.
            context.setColor(SceneRenderer.constants20[10]);
            context.fillRect(SceneRenderer.constants20[10], Screen.height - SceneRenderer.assetBase, Screen.width, SceneRenderer.assetBase + SceneRenderer.constants20[7]);
            context.setColor(SceneRenderer.constants20[16]);
            context.fillRect(SceneRenderer.constants20[10], Screen.height - (SceneRenderer.assetBase - SceneRenderer.constants20[7]), Screen.width, SceneRenderer.constants20[7]);
        }
    }

    /**
     * Draws a button strip whose left edge is dispatch and width is focus, then a filled inner
     * area and the string s at (n, n2). It draws a cap tile at dispatch, a tile at dispatch +
     * focus - entry 18 and one at dispatch + focus - entry 22, then (focus - entry 22) / entry 18
     * middle tiles stepping by entry 18 from dispatch + entry 18. For example, focus = entry 22 +
     * 3 * entry 18 + r with 0 <= r < entry 18 gives exactly 3 middle tiles, and the leftover r is
     * covered by the fixed tile at focus - entry 22. If focus is less than entry 22 plus entry 18,
     * no middle tiles are drawn.
     */
    public static void drawPiece(final Painter context, final boolean isNote, final int dispatch, final int offset, final int focus, final int block, final int n, final int n2, final String s) {
        context.setColor(SceneRenderer.constants20[10]);
        // isNote chooses a different set of source offsets in Images.buttonStrip (entries 17, 20
        // and 21 instead of 10, 23 and 19), but the same positions.
        if (isNonZero(isNote ? 1 : 0)) {
            context.drawTile(Images.buttonStrip, SceneRenderer.constants20[10], SceneRenderer.constants20[17], SceneRenderer.constants20[18], SceneRenderer.constants20[19], SceneRenderer.constants20[10], dispatch, offset, SceneRenderer.constants20[10]);
            context.drawTile(Images.buttonStrip, SceneRenderer.constants20[10], SceneRenderer.constants20[20], SceneRenderer.constants20[18], SceneRenderer.constants20[19], SceneRenderer.constants20[10], dispatch + focus - SceneRenderer.constants20[18], offset, SceneRenderer.constants20[10]);
            context.drawTile(Images.buttonStrip, SceneRenderer.constants20[10], SceneRenderer.constants20[21], SceneRenderer.constants20[18], SceneRenderer.constants20[19], SceneRenderer.constants20[10], dispatch + focus - SceneRenderer.constants20[22], offset, SceneRenderer.constants20[10]);
            for (int i = SceneRenderer.constants20[10]; !isGreaterOrEqual(i, (focus - SceneRenderer.constants20[22]) / SceneRenderer.constants20[18]); ++i) {
                context.drawTile(Images.buttonStrip, SceneRenderer.constants20[10], SceneRenderer.constants20[21], SceneRenderer.constants20[18], SceneRenderer.constants20[19], SceneRenderer.constants20[10], dispatch + SceneRenderer.constants20[18] + i * SceneRenderer.constants20[18], offset, SceneRenderer.constants20[10]);
            }
        }
        else {
            context.drawTile(Images.buttonStrip, SceneRenderer.constants20[10], SceneRenderer.constants20[10], SceneRenderer.constants20[18], SceneRenderer.constants20[19], SceneRenderer.constants20[10], dispatch, offset, SceneRenderer.constants20[10]);
            context.drawTile(Images.buttonStrip, SceneRenderer.constants20[10], SceneRenderer.constants20[23], SceneRenderer.constants20[18], SceneRenderer.constants20[19], SceneRenderer.constants20[10], dispatch + focus - SceneRenderer.constants20[18], offset, SceneRenderer.constants20[10]);
            context.drawTile(Images.buttonStrip, SceneRenderer.constants20[10], SceneRenderer.constants20[19], SceneRenderer.constants20[18], SceneRenderer.constants20[19], SceneRenderer.constants20[10], dispatch + focus - SceneRenderer.constants20[22], offset, SceneRenderer.constants20[10]);
            for (int i = SceneRenderer.constants20[10]; !isGreaterOrEqual(i, (focus - SceneRenderer.constants20[22]) / SceneRenderer.constants20[18]); ++i) {
                context.drawTile(Images.buttonStrip, SceneRenderer.constants20[10], SceneRenderer.constants20[19], SceneRenderer.constants20[18], SceneRenderer.constants20[19], SceneRenderer.constants20[10], dispatch + SceneRenderer.constants20[18] + i * SceneRenderer.constants20[18], offset, SceneRenderer.constants20[10]);
            }
        }
        // The inner area is inset by entry 6 horizontally and entry 7 vertically, and shrunk by
        // entry 9 in each dimension. It is drawn after the tiles so that it covers them.
        context.fillArea(dispatch + SceneRenderer.constants20[6], offset + SceneRenderer.constants20[7], focus - SceneRenderer.constants20[9], block - SceneRenderer.constants20[9]);
        // Block.standard is used whatever Screen.altStyle says.
        Block.standard.drawString(context, s, n, n2, SceneRenderer.constants20[10]);
    }

    /**
     * Same strip as the overload above, with no inner fill. The parameter named block is the text
     * x and n is the text y.
     */
    public static void drawPiece(final Painter context, final boolean isNote, final int dispatch, final int offset, final int focus, final int block, final int n, final String s) {
        context.setColor(SceneRenderer.constants20[10]);
        if (isNonZero(isNote ? 1 : 0)) {
            context.drawTile(Images.buttonStrip, SceneRenderer.constants20[10], SceneRenderer.constants20[17], SceneRenderer.constants20[18], SceneRenderer.constants20[19], SceneRenderer.constants20[10], dispatch, offset, SceneRenderer.constants20[10]);
            context.drawTile(Images.buttonStrip, SceneRenderer.constants20[10], SceneRenderer.constants20[20], SceneRenderer.constants20[18], SceneRenderer.constants20[19], SceneRenderer.constants20[10], dispatch + focus - SceneRenderer.constants20[18], offset, SceneRenderer.constants20[10]);
            context.drawTile(Images.buttonStrip, SceneRenderer.constants20[10], SceneRenderer.constants20[21], SceneRenderer.constants20[18], SceneRenderer.constants20[19], SceneRenderer.constants20[10], dispatch + focus - SceneRenderer.constants20[22], offset, SceneRenderer.constants20[10]);
            for (int i = SceneRenderer.constants20[10]; !isGreaterOrEqual(i, (focus - SceneRenderer.constants20[22]) / SceneRenderer.constants20[18]); ++i) {
                context.drawTile(Images.buttonStrip, SceneRenderer.constants20[10], SceneRenderer.constants20[21], SceneRenderer.constants20[18], SceneRenderer.constants20[19], SceneRenderer.constants20[10], dispatch + SceneRenderer.constants20[18] + i * SceneRenderer.constants20[18], offset, SceneRenderer.constants20[10]);
            }
        }
        else {
            context.drawTile(Images.buttonStrip, SceneRenderer.constants20[10], SceneRenderer.constants20[10], SceneRenderer.constants20[18], SceneRenderer.constants20[19], SceneRenderer.constants20[10], dispatch, offset, SceneRenderer.constants20[10]);
            context.drawTile(Images.buttonStrip, SceneRenderer.constants20[10], SceneRenderer.constants20[23], SceneRenderer.constants20[18], SceneRenderer.constants20[19], SceneRenderer.constants20[10], dispatch + focus - SceneRenderer.constants20[18], offset, SceneRenderer.constants20[10]);
            context.drawTile(Images.buttonStrip, SceneRenderer.constants20[10], SceneRenderer.constants20[19], SceneRenderer.constants20[18], SceneRenderer.constants20[19], SceneRenderer.constants20[10], dispatch + focus - SceneRenderer.constants20[22], offset, SceneRenderer.constants20[10]);
            for (int i = SceneRenderer.constants20[10]; !isGreaterOrEqual(i, (focus - SceneRenderer.constants20[22]) / SceneRenderer.constants20[18]); ++i) {
                context.drawTile(Images.buttonStrip, SceneRenderer.constants20[10], SceneRenderer.constants20[19], SceneRenderer.constants20[18], SceneRenderer.constants20[19], SceneRenderer.constants20[10], dispatch + SceneRenderer.constants20[18] + i * SceneRenderer.constants20[18], offset, SceneRenderer.constants20[10]);
            }
        }
        Block.standard.drawString(context, s, block, n, SceneRenderer.constants20[10]);
    }

    /**
     * Draws a panel via drawPiece(dispatch, offset, n, n2, context) and then one line per array
     * element, each centred horizontally at dispatch + n / entry 11. Lines are not clipped to the
     * panel height. An empty array draws only the panel.
     */
    public static void drawPiece(final Painter context, final int dispatch, final int offset, final int n, final int n2, final String[] array) {
        drawPiece(dispatch, offset, n, n2, context);
        // The first baseline is entry 24 below the panel top, minus one line height. With line
        // height h, three strings land at offset + entry 24 - h, offset + entry 24 and offset +
        // entry 24 + h.
        int n3 = offset + SceneRenderer.constants20[24] - Block.standard.height();
        for (int i = SceneRenderer.constants20[10]; !isGreaterOrEqual(i, array.length); ++i) {
            Block.standard.drawString(context, array[i], dispatch + n / SceneRenderer.constants20[11], n3, SceneRenderer.constants20[11]);
            n3 += Block.standard.height();
        }
    }

    // Filled panel with a three-line frame and, in the alternate style, corner decorations.
    public static void drawPiece(final int n, final int n2, final int n3, final int n4, final Painter context) {
        // The fill comes first so that the three rectangles drawn next stay visible on top of it.
        // They are drawn from the outside in: the outer one entry 11 outside and grown by entry 6,
        // the middle one entry 7 outside, and the inner one on the panel edge shrunk by entry 7.
        context.setColor(SceneRenderer.snowScene);
        context.fillRect(n, n2, n3, n4);
        context.setColor(SceneRenderer.constants20[10]);
        context.drawRect(n - SceneRenderer.constants20[11], n2 - SceneRenderer.constants20[11], n3 + SceneRenderer.constants20[6], n4 + SceneRenderer.constants20[6]);
        context.setColor(SceneRenderer.constants20[25]);
        context.drawRect(n - SceneRenderer.constants20[7], n2 - SceneRenderer.constants20[7], n3 + SceneRenderer.constants20[7], n4 + SceneRenderer.constants20[7]);
        context.setColor(SceneRenderer.constants20[26]);
        context.drawRect(n, n2, n3 - SceneRenderer.constants20[7], n4 - SceneRenderer.constants20[7]);
        // Top-left uses drawImage with anchor entry 24. The other three corners draw the same
        // image through drawTile, each with its own fifth argument and anchor. A second image is
        // centred on the top edge at n + n3 / entry 11.
        if (isNonZero(Screen.altStyle ? 1 : 0)) {
            context.drawImage(Screen.cornerImages[SceneRenderer.constants20[10]], n - SceneRenderer.constants20[9], n2 - SceneRenderer.constants20[6], SceneRenderer.constants20[24]);
            context.drawTile(Screen.cornerImages[SceneRenderer.constants20[10]], SceneRenderer.constants20[10], SceneRenderer.constants20[10], Screen.cornerWidth, Screen.cornerHeight, SceneRenderer.constants20[11], n + n3 + SceneRenderer.constants20[9], n2 - SceneRenderer.constants20[6], Anchors.topRight);
            context.drawTile(Screen.cornerImages[SceneRenderer.constants20[10]], SceneRenderer.constants20[10], SceneRenderer.constants20[10], Screen.cornerWidth, Screen.cornerHeight, SceneRenderer.constants20[7], n - SceneRenderer.constants20[9], n2 + n4 + SceneRenderer.constants20[6], Anchors.bottomLeft);
            context.drawTile(Screen.cornerImages[SceneRenderer.constants20[10]], SceneRenderer.constants20[10], SceneRenderer.constants20[10], Screen.cornerWidth, Screen.cornerHeight, SceneRenderer.constants20[6], n + n3 + SceneRenderer.constants20[9], n2 + n4 + SceneRenderer.constants20[6], Anchors.bottomRight);
            context.drawImage(Screen.cornerImages[SceneRenderer.constants20[7]], n + n3 / SceneRenderer.constants20[11], n2 - SceneRenderer.constants20[9], Anchors.centered);
        }
    }

    // Same frame and decorations as the panel above, without filling the inside.
    public static void drawFrame(final int n, final int n2, final int n3, final int n4, final Painter context) {
        // Repeats the frame and corner sequence of the panel method step for step. A change to one
        // must be copied to the other, or framed and unframed-fill panels will differ.
        context.setColor(SceneRenderer.constants20[10]);
        context.drawRect(n - SceneRenderer.constants20[11], n2 - SceneRenderer.constants20[11], n3 + SceneRenderer.constants20[6], n4 + SceneRenderer.constants20[6]);
        context.setColor(SceneRenderer.constants20[25]);
        context.drawRect(n - SceneRenderer.constants20[7], n2 - SceneRenderer.constants20[7], n3 + SceneRenderer.constants20[7], n4 + SceneRenderer.constants20[7]);
        context.setColor(SceneRenderer.constants20[26]);
        context.drawRect(n, n2, n3 - SceneRenderer.constants20[7], n4 - SceneRenderer.constants20[7]);
        if (isNonZero(Screen.altStyle ? 1 : 0)) {
            context.drawImage(Screen.cornerImages[SceneRenderer.constants20[10]], n - SceneRenderer.constants20[9], n2 - SceneRenderer.constants20[6], SceneRenderer.constants20[24]);
            context.drawTile(Screen.cornerImages[SceneRenderer.constants20[10]], SceneRenderer.constants20[10], SceneRenderer.constants20[10], Screen.cornerWidth, Screen.cornerHeight, SceneRenderer.constants20[11], n + n3 + SceneRenderer.constants20[9], n2 - SceneRenderer.constants20[6], Anchors.topRight);
            context.drawTile(Screen.cornerImages[SceneRenderer.constants20[10]], SceneRenderer.constants20[10], SceneRenderer.constants20[10], Screen.cornerWidth, Screen.cornerHeight, SceneRenderer.constants20[7], n - SceneRenderer.constants20[9], n2 + n4 + SceneRenderer.constants20[6], Anchors.bottomLeft);
            context.drawTile(Screen.cornerImages[SceneRenderer.constants20[10]], SceneRenderer.constants20[10], SceneRenderer.constants20[10], Screen.cornerWidth, Screen.cornerHeight, SceneRenderer.constants20[6], n + n3 + SceneRenderer.constants20[9], n2 + n4 + SceneRenderer.constants20[6], Anchors.bottomRight);
            context.drawImage(Screen.cornerImages[SceneRenderer.constants20[7]], n + n3 / SceneRenderer.constants20[11], n2 - SceneRenderer.constants20[9], Anchors.centered);
        }
    }

    /**
     * Only the fill of the framed panel, in the same snowScene colour, using fillRect.
     */
    public static void fillPanel(final int n, final int n2, final int n3, final int n4, final Painter context) {
        context.setColor(SceneRenderer.snowScene);
        context.fillRect(n, n2, n3, n4);
    }

    /**
     * Uses fillArea rather than fillRect, with the drawable colour.
     */
    public static void fillHighlight(final int n, final int n2, final int n3, final int n4, final Painter context) {
        context.setColor(SceneRenderer.drawable);
        context.fillArea(n, n2, n3, n4);
    }

    /**
     * Allocates a fresh 27-entry array on every call, replacing any earlier table. Entries 0 to 5
     * feed the public fields, and entries 6 to 26 are read directly by the drawing methods.
     */
    private static void clearsHelper() {
        constants20 = new int[27];
        // In Java, + and - bind tighter than <<, so each whole sum is computed first and then
        // shifted.
        constants20[0] = (1586 + 1185 - 2086 + 1710 << (" ".length() << " ".length())) + (9733 + 9502 - 8224 + 1678)
                - (4342 + 16109 - 16325 + 17247) + (3062 + 4737 - -3516 + 606)
                << (0x2a ^ 0xf ^ (0xb4 ^ 0xbf) << (" ".length() << " ".length()));
        constants20[1] = 13552 + 10443 - 13806 + 8524 << (0x67 ^ 0x6e);
        constants20[2] = 539 + 2733 - 2778 + 3351 << ((0x5e ^ 0x5b) << " ".length());
        constants20[3] = 4410 + 3747 - 5909 + 2207 + (7002 + 6966 - 10143 + 3340 << " ".length())
                - -(9744 + 8400 - 17692 + 10613) + (22460 + 16509 - 31909 + 22561) << (" ".length() << "   ".length());
        constants20[4] = (1967368 + 1117055 - 953836 + 320386 << " ".length()) + (4494152 + 11416624 - 5947270 + 2125895)
                - (289657 + 1241477 - 50956 + 702435 << (" ".length() << " ".length()))
                + (104431 + 20742 - 34054 + 175016 << (0x7b ^ 0x7e));
        constants20[5] = "   ".length() << "   ".length();
        constants20[6] = "   ".length();
        constants20[7] = " ".length();
        constants20[8] = 0x5f ^ 0x5a;
        constants20[9] = " ".length() << (" ".length() << " ".length());
        constants20[10] = (0x71 ^ 0x4a) & ~(0x20 ^ 0x1b);
        constants20[11] = " ".length() << " ".length();
        constants20[12] = 0x40 ^ 0x4b;
        constants20[13] = (0x51 ^ 0x10 ^ (0x45 ^ 0x54) << (" ".length() << " ".length())) << " ".length();
        constants20[14] = 0x1f ^ 0x54 ^ (0xb1 ^ 0xbc) << "   ".length();
        constants20[15] = 0x86 ^ 0xc1;
        constants20[16] = (20279 + 21749 - 26402 + 7953 << " ".length()) + (6139 + 37025 - 40554 + 34685 << "   ".length())
                - -(157836 + 33092 - 186049 + 210319) + (322495 + 269948 - 511262 + 476584) << "   ".length();
        constants20[17] = 0x34 ^ 0x65;
        // Precedence here is << first, then &, then ^.
        constants20[18] = (0xc6 ^ 0xc3) << "   ".length() & ~((0xc2 ^ 0xc7) << "   ".length()) ^ (0x5d ^ 0x40);
        constants20[19] = (0x6d ^ 0x4c) << (" ".length() << " ".length()) ^ 45 + 114 - 112 + 112;
        constants20[20] = 132 + 2 - 93 + 94;
        constants20[21] = (0xdb ^ 0xc0) << (" ".length() << " ".length());
        constants20[22] = (0x4f ^ 0x52) << " ".length();
        constants20[23] = (0x15 ^ 0xe) << " ".length();
        constants20[24] = (0x3d ^ 0x38) << (" ".length() << " ".length());
        constants20[25] = 48415 + 684557 - -2151018 + 603039 << (" ".length() << " ".length());
        constants20[26] = 1956336 + 3820666 - 4769050 + 4712441;
    }

    /**
     * Zeroes the public fields and drops the table. The drawing methods cannot be used again until
     * cinitclone() rebuilds the table, because they would throw NullPointerException on
     * constants20.
     */
    public static void clears() {
        snowScene = 0;
        drawable = 0;
        SceneRenderer.slotTable = 0;
        SceneRenderer.taskBase = 0;
        SceneRenderer.block = 0;
        SceneRenderer.assetBase = 0;
        SceneRenderer.constants20 = null;
    }

    /**
     * The flag tests above convert each boolean to 1 or 0 before calling these helpers, so
     * altStyle being true makes isNonZero return true and isZero return false.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Strictly greater than zero: a width, height or text size of 0 fails this test and takes the
     * fallback branch, or skips the label.
     */
    private static boolean isPositive(final int n) {
        return n > 0;
    }
}
