/*
 * Draws the soft-key bar, framed boxes and tiled button labels through a Painter, taking every
 * layout number from one shared static int table. The class initializer builds that table with
 * initConstants and copies its first six entries into public static fields. SnowScene, Drawable
 * and offset are among those fields and feed the fill and bar methods here. Each draw method reads
 * Options.fancyStyle and the screen sizes at call time, so it follows whichever style is current.
 * clears zeroes the fields and drops the table, so cinitclone must run again before any draw
 * method is called.
 */
package app.net10;

public final class Snowfall {
    /**
     * Alpha value applied before the solid fill in drawBorder and drawFrameFill; cinitclone sets
     * it from constants20[0].
     */
    public static int SnowScene;
    /**
     * Alpha value used by drawFrameEdge for its fill; cinitclone sets it from constants20[1].
     */
    public static int Drawable;
    /**
     * SlotTable, TaskBase and count receive constants20[2], [3] and [4] in cinitclone, and clears
     * resets them to zero.
     */
    public static int SlotTable;
    public static int TaskBase;
    public static int count;
    /**
     * Height of the bottom band that drawFrame fills, measured up from the screen bottom;
     * cinitclone sets it from constants20[5].
     */
    public static int offset;
    /**
     * Layout table read by every draw method. Indexes 6 to 26 are read directly, and 0 to 5 are
     * also copied into the fields above. It is null after clears.
     */
    private static int[] constants20;

    static {
        Static.regClass(77);
        // The table must exist before any draw call, so the initializer runs cinitclone right
        // after registration.
        cinitclone();
    }

    public static void cinitclone() {
        // initConstants has to run first because every assignment below indexes into the new
        // array. Calling cinitclone again rebuilds the table and restores the fields after clears.
        initConstants();
        SnowScene = constants20[0];
        Drawable = constants20[1];
        SlotTable = constants20[2];
        TaskBase = constants20[3];
        count = constants20[4];
        offset = constants20[5];
    }

    // Draws the left, middle and right soft key labels along the bottom bar.
    public static void drawBlocks(Painter painter, LoadRequest requestA, LoadRequest requestB, LoadRequest requestC) {
        Block block;
        // Fancy style uses the alternate block for text and the constants20[6] vertical nudge;
        // plain style uses the standard block and constants20[7]. The chosen nudge, i1, is added
        // to every label's y.
        if (isNonZero(Options.fancyStyle ? 1 : 0)) {
            block = Block.alternate;
        } else {
            block = Block.standard;
        }
        Block current = block;
        int i;
        if (isNonZero(Options.fancyStyle ? 1 : 0)) {
            i = constants20[6];
        } else {
            i = constants20[7];
        }
        int i1 = i;
        // Plain style puts all labels on one baseline at screenHeight - barHeight + constants20[9]
        // + i1. The left label sits at x constants20[8], the centre label at centerX, and the
        // right label at screenWidth - constants20[8]. A null request is skipped.
        if (isZero(Options.fancyStyle ? 1 : 0)) {
            if (notNull(requestA)) {
                current.drawBlock(painter, requestA.drawable, constants20[8], Options.screenHeight - SoftBar.barHeight + constants20[9] + i1, constants20[10]);
            }
            if (notNull(requestB)) {
                current.drawBlock(painter, requestB.drawable, Options.centerX, Options.screenHeight - SoftBar.barHeight + constants20[9] + i1, constants20[11]);
            }
            if (notNull(requestC)) {
                // A right request that carries an icon shows only that icon, placed by
                // constants20[12] and [13] from the bottom-right corner, and its drawable text is
                // not drawn.
                if (notNull(requestC.icon)) {
                    painter.drawImage(requestC.icon, Options.screenWidth - constants20[8], Options.screenHeight - constants20[12], constants20[13]);
                } else {
                    current.drawBlock(painter, requestC.drawable, Options.screenWidth - constants20[8], Options.screenHeight - SoftBar.barHeight + constants20[9] + i1, constants20[7]);
                }
            }
        } else {
            // Fancy style draws a key only if its request exists and the block measures its
            // drawable as positive, so an empty label leaves no key background.
            if (notNull(requestA) && isPositive(current.getMeasure(requestA.drawable))) {
                // A request with both widthSlot and heightSlot positive paints itself, and the key
                // image and label below are skipped for it.
                if (isPositive(requestA.widthSlot) && isPositive(requestA.heightSlot)) {
                    requestA.paint(painter);
                } else {
                    // The left key shows the pressed image when SoftBar.pressedKey is 0. The
                    // middle and right keys compare against constants20[7] and constants20[11], so
                    // one pressedKey value lights at most one key.
                    if (isZero(SoftBar.pressedKey)) {
                        painter.drawImage(Images.keyPressed, constants20[7], Options.screenHeight - SoftBar.barHeight + constants20[7], constants20[10]);
                    } else {
                        painter.drawImage(Images.keyNormal, constants20[7], Options.screenHeight - SoftBar.barHeight + constants20[7], constants20[10]);
                    }
                    current.drawBlock(painter, requestA.drawable, constants20[14], Options.screenHeight - SoftBar.barHeight + constants20[9] + i1, constants20[11]);
                }
            }
            if (notNull(requestB) && isPositive(current.getMeasure(requestB.drawable))) {
                if (isPositive(requestB.widthSlot) && isPositive(requestB.heightSlot)) {
                    requestB.paint(painter);
                } else {
                    if (eq(SoftBar.pressedKey, constants20[7])) {
                        painter.drawImage(Images.keyPressed, Options.centerX - constants20[14], Options.screenHeight - SoftBar.barHeight + constants20[7], constants20[10]);
                    } else {
                        painter.drawImage(Images.keyNormal, Options.centerX - constants20[14], Options.screenHeight - SoftBar.barHeight + constants20[7], constants20[10]);
                    }
                    current.drawBlock(painter, requestB.drawable, Options.centerX, Options.screenHeight - SoftBar.barHeight + constants20[9] + i1, constants20[11]);
                }
            }
            if (notNull(requestC) && isPositive(current.getMeasure(requestC.drawable))) {
                if (isPositive(requestC.widthSlot) && isPositive(requestC.heightSlot)) {
                    requestC.paint(painter);
                    // This return only ends the right key's work, which is the last step of the
                    // method anyway.
                    return;
                }
                if (eq(SoftBar.pressedKey, constants20[11])) {
                    painter.drawImage(Images.keyPressed, Options.screenWidth - constants20[15], Options.screenHeight - SoftBar.barHeight + constants20[7], constants20[10]);
                } else {
                    painter.drawImage(Images.keyNormal, Options.screenWidth - constants20[15], Options.screenHeight - SoftBar.barHeight + constants20[7], constants20[10]);
                }
                current.drawBlock(painter, requestC.drawable, Options.screenWidth - constants20[14], Options.screenHeight - SoftBar.barHeight + constants20[9] + i1, constants20[11]);
            }
        }
    }

    public static void drawFrame(Painter painter) {
        // Only the plain style draws the band. It first fills a rectangle of height offset +
        // constants20[7] starting offset pixels above the bottom. It then draws a strip of height
        // constants20[7] at screenHeight - offset + constants20[7] using the second alpha value.
        if (isZero(Options.fancyStyle ? 1 : 0)) {
            painter.setAlpha(constants20[10]);
            painter.fillRect(constants20[10], Options.screenHeight - offset, Options.screenWidth, offset + constants20[7]);
            painter.setAlpha(constants20[16]);
            painter.fillRect(constants20[10], Options.screenHeight - (offset - constants20[7]), Options.screenWidth, constants20[7]);
        }
    }

    /**
     * Builds a button from Images.buttonSheet tiles of width constants20[18]: a left piece at i,
     * two right pieces ending at i + width, and middle pieces stepping by constants20[18] from i +
     * constants20[18]. z selects which source offsets are cut from the sheet. i2 only sets the
     * clip height, and str is drawn at (i3, i4) whatever the box position.
     */
    public static void drawLabel(Painter painter, boolean z, int i, int i1, int width, int i2, final int i3, int i4, String str) {
        painter.setAlpha(constants20[10]);
        if (isNonZero(z ? 1 : 0)) {
            painter.drawTile(Images.buttonSheet, constants20[10], constants20[17], constants20[18], constants20[19], constants20[10], i, i1, constants20[10]);
            painter.drawTile(Images.buttonSheet, constants20[10], constants20[20], constants20[18], constants20[19], constants20[10], (i + width) - constants20[18], i1, constants20[10]);
            painter.drawTile(Images.buttonSheet, constants20[10], constants20[21], constants20[18], constants20[19], constants20[10], (i + width) - constants20[22], i1, constants20[10]);
            // The middle count is (width - constants20[22]) / constants20[18] with truncating
            // integer division. When width - constants20[22] is below one tile width, or negative,
            // the count is zero or less and no middle piece is drawn.
            for (int i5 = constants20[10]; !atLeast(i5, (width - constants20[22]) / constants20[18]); i5++) {
                painter.drawTile(Images.buttonSheet, constants20[10], constants20[21], constants20[18], constants20[19], constants20[10], i + constants20[18] + (constants20[18] * i5), i1, constants20[10]);
            }
        } else {
            painter.drawTile(Images.buttonSheet, constants20[10], constants20[10], constants20[18], constants20[19], constants20[10], i, i1, constants20[10]);
            painter.drawTile(Images.buttonSheet, constants20[10], constants20[23], constants20[18], constants20[19], constants20[10], (i + width) - constants20[18], i1, constants20[10]);
            painter.drawTile(Images.buttonSheet, constants20[10], constants20[19], constants20[18], constants20[19], constants20[10], (i + width) - constants20[22], i1, constants20[10]);
            for (int i6 = constants20[10]; !atLeast(i6, (width - constants20[22]) / constants20[18]); i6++) {
                painter.drawTile(Images.buttonSheet, constants20[10], constants20[19], constants20[18], constants20[19], constants20[10], i + constants20[18] + (constants20[18] * i6), i1, constants20[10]);
            }
        }
        // The clip rectangle starts constants20[6] right of and constants20[7] below the box
        // corner, and is constants20[9] smaller in both width and height.
        painter.setClip(i + constants20[6], i1 + constants20[7], width - constants20[9], i2 - constants20[9]);
        Block.standard.drawBlock(painter, str, i3, i4, constants20[10]);
    }

    /**
     * Uses the same tile layout as drawLabel, except that the parameter height sets the horizontal
     * span from i. No clip is set before the text is drawn at (i2, i3).
     */
    public static void drawTextRow(Painter painter, boolean z, int i, final int i1, int height, int i2, int i3, String str) {
        painter.setAlpha(constants20[10]);
        if (isNonZero(z ? 1 : 0)) {
            painter.drawTile(Images.buttonSheet, constants20[10], constants20[17], constants20[18], constants20[19], constants20[10], i, i1, constants20[10]);
            painter.drawTile(Images.buttonSheet, constants20[10], constants20[20], constants20[18], constants20[19], constants20[10], (i + height) - constants20[18], i1, constants20[10]);
            painter.drawTile(Images.buttonSheet, constants20[10], constants20[21], constants20[18], constants20[19], constants20[10], (i + height) - constants20[22], i1, constants20[10]);
            int i4 = constants20[10];
            while (!atLeast(i4, (height - constants20[22]) / constants20[18])) {
                painter.drawTile(Images.buttonSheet, constants20[10], constants20[21], constants20[18], constants20[19], constants20[10], i + constants20[18] + (constants20[18] * i4), i1, constants20[10]);
                i4++;
            }
        } else {
            painter.drawTile(Images.buttonSheet, constants20[10], constants20[10], constants20[18], constants20[19], constants20[10], i, i1, constants20[10]);
            painter.drawTile(Images.buttonSheet, constants20[10], constants20[23], constants20[18], constants20[19], constants20[10], (i + height) - constants20[18], i1, constants20[10]);
            painter.drawTile(Images.buttonSheet, constants20[10], constants20[19], constants20[18], constants20[19], constants20[10], (i + height) - constants20[22], i1, constants20[10]);
            int i5 = constants20[10];
            while (!atLeast(i5, (height - constants20[22]) / constants20[18])) {
                painter.drawTile(Images.buttonSheet, constants20[10], constants20[19], constants20[18], constants20[19], constants20[10], i + constants20[18] + (constants20[18] * i5), i1, constants20[10]);
                i5++;
            }
        }
        Block.standard.drawBlock(painter, str, i2, i3, constants20[10]);
    }

    public static void drawTextLines(Painter painter, int i, int i1, int i2, int i3, String[] strArr) {
        drawBorder(i, i1, i2, i3, painter);
        // The first baseline is i1 + constants20[24] minus one line height. Each pass of the loop
        // adds one line height, so the string at index k sits k line heights below the first.
        int lineHeight = (((i1 + constants20[24]) - Block.standard.lineHeight()));
        int i4 = constants20[10];
        // An empty array draws only the border, and a null array throws NullPointerException at
        // strArr.length. Each string is placed at x = i + i2 / constants20[11] with anchor
        // constants20[11]; i3 only sizes the border.
        while (!atLeast(i4, strArr.length)) {
            Block.standard.drawBlock(painter, strArr[i4], i + (i2 / constants20[11]), (lineHeight), constants20[11]);
            i4++;
            lineHeight += Block.standard.lineHeight();
        }
    }

    /**
     * Fills the box with the SnowScene alpha, then issues three clipRect calls, each after its own
     * setAlpha. The first extends constants20[11] beyond the top and left and grows by
     * constants20[6]; the second extends by constants20[7]; the third keeps the corner and shrinks
     * by constants20[7]. Fancy style then adds corner images.
     */
    public static void drawBorder(final int i, int i1, int i2, int i3, Painter painter) {
        painter.setAlpha(SnowScene);
        painter.fillRect(i, i1, i2, i3);
        painter.setAlpha(constants20[10]);
        painter.clipRect(i - constants20[11], i1 - constants20[11], i2 + constants20[6], i3 + constants20[6]);
        painter.setAlpha(constants20[25]);
        painter.clipRect(i - constants20[7], i1 - constants20[7], i2 + constants20[7], i3 + constants20[7]);
        painter.setAlpha(constants20[26]);
        painter.clipRect(i, i1, i2 - constants20[7], i3 - constants20[7]);
        // The top-left corner uses drawImage with anchor constants20[24]. The other three use
        // drawTile over the full cornerWidth by cornerHeight region, with constants20[11], [7] and
        // [6] as the sixth argument and matching Anchor values. corners[constants20[7]] goes at
        // the top centre.
        if (isNonZero(Options.fancyStyle ? 1 : 0)) {
            painter.drawImage(Options.corners[constants20[10]], i - constants20[9], i1 - constants20[6], constants20[24]);
            painter.drawTile(Options.corners[constants20[10]], constants20[10], constants20[10], Options.cornerWidth, Options.cornerHeight, constants20[11], (i + i2) + constants20[9], i1 - constants20[6], Anchor.topRight);
            painter.drawTile(Options.corners[constants20[10]], constants20[10], constants20[10], Options.cornerWidth, Options.cornerHeight, constants20[7], i - constants20[9], (i1 + i3) + constants20[6], Anchor.bottomLeft);
            painter.drawTile(Options.corners[constants20[10]], constants20[10], constants20[10], Options.cornerWidth, Options.cornerHeight, constants20[6], (i + i2) + constants20[9], (i1 + i3) + constants20[6], Anchor.bottomRight);
            painter.drawImage(Options.corners[constants20[7]], i + i2 / constants20[11], i1 - constants20[9], Anchor.topCenter);
        }
    }

    /**
     * Runs the same steps as drawBorder without the initial SnowScene fill, so the box interior is
     * not filled first.
     */
    public static void drawOutline(final int i, int i1, int i2, int i3, Painter painter) {
        painter.setAlpha(constants20[10]);
        painter.clipRect(i - constants20[11], i1 - constants20[11], i2 + constants20[6], i3 + constants20[6]);
        painter.setAlpha(constants20[25]);
        painter.clipRect(i - constants20[7], i1 - constants20[7], i2 + constants20[7], i3 + constants20[7]);
        painter.setAlpha(constants20[26]);
        painter.clipRect(i, i1, i2 - constants20[7], i3 - constants20[7]);
        if (isNonZero(Options.fancyStyle ? 1 : 0)) {
            painter.drawImage(Options.corners[constants20[10]], i - constants20[9], i1 - constants20[6], constants20[24]);
            painter.drawTile(Options.corners[constants20[10]], constants20[10], constants20[10], Options.cornerWidth, Options.cornerHeight, constants20[11], (i + i2) + constants20[9], i1 - constants20[6], Anchor.topRight);
            painter.drawTile(Options.corners[constants20[10]], constants20[10], constants20[10], Options.cornerWidth, Options.cornerHeight, constants20[7], i - constants20[9], (i1 + i3) + constants20[6], Anchor.bottomLeft);
            painter.drawTile(Options.corners[constants20[10]], constants20[10], constants20[10], Options.cornerWidth, Options.cornerHeight, constants20[6], (i + i2) + constants20[9], (i1 + i3) + constants20[6], Anchor.bottomRight);
            painter.drawImage(Options.corners[constants20[7]], i + i2 / constants20[11], i1 - constants20[9], Anchor.topCenter);
        }
    }

    /**
     * Performs only the fill step of drawBorder.
     */
    public static void drawFrameFill(final int i, int i1, int i2, int i3, Painter painter) {
        painter.setAlpha(SnowScene);
        painter.fillRect(i, i1, i2, i3);
    }

    /**
     * Works like drawFrameFill but uses the Drawable alpha.
     */
    public static void drawFrameEdge(final int i, final int i1, int i2, final int i3, Painter painter) {
        painter.setAlpha(Drawable);
        painter.fillRect(i, i1, i2, i3);
    }

    /**
     * Builds the 27-entry table from integer expressions evaluated at run time. Entries 0 to 5
     * feed the public fields, and the rest are read by index in the draw methods, so changing an
     * entry here changes every place that reads that index.
     */
    private static void initConstants() {
        constants20 = new int[27];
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
     * Each of these helpers wraps a single comparison. The loops above run while !atLeast(i, n),
     * that is while i < n, so a limit of zero or less gives no iterations.
     */
    private static boolean eq(final int firstValue, final int secondValue) {
        return firstValue == secondValue;
    }

    private static boolean atLeast(final int firstValue, final int secondValue) {
        return firstValue >= secondValue;
    }

    private static boolean notNull(final Object object) {
        return object != null;
    }

    private static boolean isNonZero(final int firstValue) {
        return firstValue != 0;
    }

    private static boolean isZero(final int firstValue) {
        return firstValue == 0;
    }

    private static boolean isPositive(final int firstValue) {
        return firstValue > 0;
    }

    /**
     * Zeroes the six fields and drops the table. Any draw method that reads constants20 afterwards
     * throws NullPointerException until cinitclone runs again.
     */
    public static void clears() {
        SnowScene = 0;
        Drawable = 0;
        SlotTable = 0;
        TaskBase = 0;
        count = 0;
        offset = 0;
        constants20 = null;
    }
}
