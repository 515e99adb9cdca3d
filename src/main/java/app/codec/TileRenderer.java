/*
 * Draws the soft key bar, sprite-sheet buttons and framed text boxes onto a Painter, taking every
 * position, size and color from one private int table. initConstants fills that table, and
 * cinitclone copies its first six entries into the public static fields; the static initializer
 * runs both when the class loads, and clears empties them again. Several draw methods branch on
 * Screen.skinned: with the skin they add images from Images and Screen.frameImages, and without it
 * they draw plain text and filled bars. Screen sizes and SoftKeys.barHeight and pressedIndex are
 * read fresh on each call, never stored here.
 */
package app.codec;

public final class TileRenderer {
    /**
     * Filled from constants20[0] by cinitclone; drawBox and fillBackground use it as their fill
     * color.
     */
    public static int SnowScene;
    /**
     * Filled from constants20[1]; fillHighlight uses it as its fill color.
     */
    public static int Drawable;
    public static int SlotTable;
    public static int TaskBase;
    public static int count;
    /**
     * Filled from constants20[5]; drawFrame uses it as the height of the plain soft key bar.
     */
    public static int offset;
    /**
     * Holds all 27 layout numbers read by the draw methods. It is null until initConstants runs
     * and again after clears, and any draw method reading it in that state throws a
     * NullPointerException.
     */
    private static int[] constants20;

    static {
        // Runs once on class load, so the table and the public fields are ready before the first
        // draw call.
        Static.regClass(77);
        cinitclone();
    }

    public static void cinitclone() {
        // initConstants must come first, because each assignment below reads from the array it
        // creates.
        initConstants();
        SnowScene = constants20[0];
        Drawable = constants20[1];
        SlotTable = constants20[2];
        TaskBase = constants20[3];
        count = constants20[4];
        offset = constants20[5];
    }

    // Draws the left, center and right soft key labels along the bottom edge of the screen.
    public static void drawBlock(Painter painter, LoadRequest left, LoadRequest center, LoadRequest right) {
        // With the skin, the skin font is used and the text sits 3 lower in the bar
        // (constants20[6]). Without it, the default font and an offset of 1 (constants20[7]) are
        // used.
        BitmapFont font = isTrue(Screen.skinned ? 1 : 0) ? BitmapFont.skinFont : BitmapFont.defaultFont;
        int textOffset = isTrue(Screen.skinned ? 1 : 0) ? constants20[6] : constants20[7];
        // Unskinned keys are drawn whenever the request is non-null. They get no button image and
        // no check on text width.
        if (isZero(Screen.skinned ? 1 : 0)) {
            if (isNonNull(left)) {
                font.drawText(painter, left.buffer, constants20[8], Screen.screenHeight - SoftKeys.barHeight + constants20[9] + textOffset, constants20[10]);
            }
            if (isNonNull(center)) {
                font.drawText(painter, center.buffer, Screen.centerX, Screen.screenHeight - SoftKeys.barHeight + constants20[9] + textOffset, constants20[11]);
            }
            if (!isNonNull(right)) return;
            // A right key with an icon shows only the icon, placed from the bottom-right screen
            // corner instead of from the bar height.
            if (isNonNull(right.icon)) {
                painter.drawImage(right.icon, Screen.screenWidth - constants20[8], Screen.screenHeight - constants20[12], constants20[13]);
                return;
            }
            font.drawText(painter, right.buffer, Screen.screenWidth - constants20[8], Screen.screenHeight - SoftKeys.barHeight + constants20[9] + textOffset, constants20[7]);
            return;
        } else {
            // A skinned key is skipped when it is null or its label measures zero width, so an
            // empty label also draws no button image.
            if (isNonNull(left) && isPositive(font.getWidth(left.buffer))) {
                // A request that already has a positive width and height is drawn by its own clear
                // method, which then replaces the button image and label for this key.
                if (isPositive(left.width) && isPositive(left.height)) {
                    left.clear(painter);
                } else {
                    // pressedIndex picks the key that gets the pressed image: 0 here for left,
                    // constants20[7] for center and constants20[11] for right. Any other value
                    // leaves all three in the normal image.
                    if (isZero(SoftKeys.pressedIndex)) {
                        painter.drawImage(Images.keyPressed, constants20[7], Screen.screenHeight - SoftKeys.barHeight + constants20[7], constants20[10]);
                    } else {
                        painter.drawImage(Images.keyNormal, constants20[7], Screen.screenHeight - SoftKeys.barHeight + constants20[7], constants20[10]);
                    }
                    font.drawText(painter, left.buffer, constants20[14], Screen.screenHeight - SoftKeys.barHeight + constants20[9] + textOffset, constants20[11]);
                }
            }
            if (isNonNull(center) && isPositive(font.getWidth(center.buffer))) {
                if (isPositive(center.width) && isPositive(center.height)) {
                    center.clear(painter);
                } else {
                    if (equalsInt(SoftKeys.pressedIndex, constants20[7])) {
                        // The center button image starts constants20[14] left of centerX, while
                        // its label is drawn at centerX itself.
                        painter.drawImage(Images.keyPressed, Screen.centerX - constants20[14], Screen.screenHeight - SoftKeys.barHeight + constants20[7], constants20[10]);
                    } else {
                        painter.drawImage(Images.keyNormal, Screen.centerX - constants20[14], Screen.screenHeight - SoftKeys.barHeight + constants20[7], constants20[10]);
                    }
                    font.drawText(painter, center.buffer, Screen.centerX, Screen.screenHeight - SoftKeys.barHeight + constants20[9] + textOffset, constants20[11]);
                }
            }
            // Same empty-label rule for the right key. Because it is the last key, the method can
            // return early.
            if (!isNonNull(right) || !isPositive(font.getWidth(right.buffer))) return;
            if (isPositive(right.width) && isPositive(right.height)) {
                right.clear(painter);
                return;
            }
            if (equalsInt(SoftKeys.pressedIndex, constants20[11])) {
                painter.drawImage(Images.keyPressed, Screen.screenWidth - constants20[15], Screen.screenHeight - SoftKeys.barHeight + constants20[7], constants20[10]);
            } else {
                painter.drawImage(Images.keyNormal, Screen.screenWidth - constants20[15], Screen.screenHeight - SoftKeys.barHeight + constants20[7], constants20[10]);
            }
            font.drawText(painter, right.buffer, Screen.screenWidth - constants20[14], Screen.screenHeight - SoftKeys.barHeight + constants20[9] + textOffset, constants20[11]);
        }
    }

    // Plain soft key bar background, only drawn without the skin.
    public static void drawFrame(Painter painter) {
        // Skinned screens get no bar from this method. With offset at 24 (3 << 3), the fill starts
        // 24 above the bottom edge and is 25 tall. The one-high line in the second color then sits
        // at screenHeight - 23, one below the top of the fill.
        if (isZero(Screen.skinned ? 1 : 0)) {
            painter.setColor(constants20[10]);
            painter.fillRect(constants20[10], Screen.screenHeight - offset, Screen.screenWidth, offset + constants20[7]);
            painter.setColor(constants20[16]);
            painter.fillRect(constants20[10], Screen.screenHeight - (offset - constants20[7]), Screen.screenWidth, constants20[7]);
        }
    }

    /**
     * Builds a button at (x, y) from buttonSheet pieces, then draws text clipped to the inside of
     * the button. textX and textY place the text directly, not relative to x and y.
     */
    public static void drawLabel(Painter painter, boolean pressed, int x, int y, int width, int height, int textX, int textY, String text) {
        painter.setColor(constants20[10]);
        // Pressed and normal states use the same layout. They take their pieces from different
        // sheet offsets, given by the third drawRegion argument.
        if (isTrue(pressed ? 1 : 0)) {
            painter.drawRegion(Images.buttonSheet, constants20[10], constants20[17], constants20[18], constants20[19], constants20[10], x, y, constants20[10]);
            painter.drawRegion(Images.buttonSheet, constants20[10], constants20[20], constants20[18], constants20[19], constants20[10], x + width - constants20[18], y, constants20[10]);
            painter.drawRegion(Images.buttonSheet, constants20[10], constants20[21], constants20[18], constants20[19], constants20[10], x + width - constants20[22], y, constants20[10]);
            int i = constants20[10];
            // The middle pieces start at x + constants20[18] and step by constants20[18]. Their
            // count is (width - constants20[22]) / constants20[18] in integer division, so a
            // remainder is covered only by the pieces placed at the right end. For example, with
            // 50 left after the subtraction and a step of 8, 6 pieces cover 48. When width is at
            // most constants20[22], the count is zero or negative and the loop does not run.
            while (!atLeast(i, (width - constants20[22]) / constants20[18])) {
                painter.drawRegion(Images.buttonSheet, constants20[10], constants20[21], constants20[18], constants20[19], constants20[10], x + constants20[18] + i * constants20[18], y, constants20[10]);
                i++;
            }
        } else {
            painter.drawRegion(Images.buttonSheet, constants20[10], constants20[10], constants20[18], constants20[19], constants20[10], x, y, constants20[10]);
            painter.drawRegion(Images.buttonSheet, constants20[10], constants20[23], constants20[18], constants20[19], constants20[10], x + width - constants20[18], y, constants20[10]);
            painter.drawRegion(Images.buttonSheet, constants20[10], constants20[19], constants20[18], constants20[19], constants20[10], x + width - constants20[22], y, constants20[10]);
            int i = constants20[10];
            // Normal state tiles with the same count and step as the pressed state.
            while (!atLeast(i, (width - constants20[22]) / constants20[18])) {
                painter.drawRegion(Images.buttonSheet, constants20[10], constants20[19], constants20[18], constants20[19], constants20[10], x + constants20[18] + i * constants20[18], y, constants20[10]);
                i++;
            }
        }
        // The clip is limited to the button's inner area for the label, then reset to the full
        // screen so the caller's later drawing on this painter is not cut off.
        painter.setClip(x + constants20[6], y + constants20[7], width - constants20[9], height - constants20[9]);
        BitmapFont.defaultFont.drawText(painter, text, textX, textY, constants20[10]);
        painter.setClip(constants20[10], constants20[10], Screen.screenWidth, Screen.screenHeight);
    }

    /**
     * Draws the same button as drawLabel, but takes no height and sets no clip, so the label is
     * not cut to the button's inside and the painter's clip stays as the caller left it.
     */
    public static void drawPanel(Painter painter, boolean pressed, int x, int y, int width, int textX, int textY, String text) {
        painter.setColor(constants20[10]);
        if (isTrue(pressed ? 1 : 0)) {
            painter.drawRegion(Images.buttonSheet, constants20[10], constants20[17], constants20[18], constants20[19], constants20[10], x, y, constants20[10]);
            painter.drawRegion(Images.buttonSheet, constants20[10], constants20[20], constants20[18], constants20[19], constants20[10], x + width - constants20[18], y, constants20[10]);
            painter.drawRegion(Images.buttonSheet, constants20[10], constants20[21], constants20[18], constants20[19], constants20[10], x + width - constants20[22], y, constants20[10]);
            int i = constants20[10];
            // Tile count works as in drawLabel: the division rounds down, and a width of
            // constants20[22] or less draws no middle piece.
            while (!atLeast(i, (width - constants20[22]) / constants20[18])) {
                painter.drawRegion(Images.buttonSheet, constants20[10], constants20[21], constants20[18], constants20[19], constants20[10], x + constants20[18] + i * constants20[18], y, constants20[10]);
                i++;
            }
        } else {
            painter.drawRegion(Images.buttonSheet, constants20[10], constants20[10], constants20[18], constants20[19], constants20[10], x, y, constants20[10]);
            painter.drawRegion(Images.buttonSheet, constants20[10], constants20[23], constants20[18], constants20[19], constants20[10], x + width - constants20[18], y, constants20[10]);
            painter.drawRegion(Images.buttonSheet, constants20[10], constants20[19], constants20[18], constants20[19], constants20[10], x + width - constants20[22], y, constants20[10]);
            int i = constants20[10];
            while (!atLeast(i, (width - constants20[22]) / constants20[18])) {
                painter.drawRegion(Images.buttonSheet, constants20[10], constants20[19], constants20[18], constants20[19], constants20[10], x + constants20[18] + i * constants20[18], y, constants20[10]);
                i++;
            }
        }
        BitmapFont.defaultFont.drawText(painter, text, textX, textY, constants20[10]);
    }

    /**
     * Draws a filled, framed box through drawBox, then one text line per array entry at half the
     * box width. The text is not clipped against the height, and an empty array draws only the
     * box.
     */
    public static void drawLines(Painter painter, int x, int y, int width, int height, String[] lines) {
        drawBox(x, y, width, height, painter);
        // The first line is placed constants20[24] below y, less one font height. Each later line
        // moves down by exactly one font height: with a height of 12 and three lines, lineY takes
        // the start value, then start + 12, then start + 24.
        int lineY = y + constants20[24] - BitmapFont.defaultFont.getHeight();
        int i = constants20[10];
        while (!atLeast(i, lines.length)) {
            BitmapFont.defaultFont.drawText(painter, lines[i], x + width / constants20[11], lineY, constants20[11]);
            i++;
            lineY += BitmapFont.defaultFont.getHeight();
        }
    }

    /**
     * Fills the area with SnowScene. It then draws three outlines, each in its own color, stepping
     * one unit outward from (x, y) to (x - 2, y - 2). With the skin, it adds corner pieces and a
     * top-center piece.
     */
    public static void drawBox(int x, int y, int width, int height, Painter painter) {
        painter.setColor(SnowScene);
        painter.fillRect(x, y, width, height);
        painter.setColor(constants20[10]);
        painter.drawRect(x - constants20[11], y - constants20[11], width + constants20[6], height + constants20[6]);
        painter.setColor(constants20[25]);
        painter.drawRect(x - constants20[7], y - constants20[7], width + constants20[7], height + constants20[7]);
        painter.setColor(constants20[26]);
        painter.drawRect(x, y, width - constants20[7], height - constants20[7]);
        if (isTrue(Screen.skinned ? 1 : 0)) {
            // corner pieces are one image, mirrored and rotated for the other corners
            painter.drawImage(Screen.frameImages[constants20[10]], x - constants20[9], y - constants20[6], constants20[24]);
            painter.drawRegion(Screen.frameImages[constants20[10]], constants20[10], constants20[10], Screen.cornerWidth, Screen.cornerHeight, constants20[11], x + width + constants20[9], y - constants20[6], Anchors.topRight);
            painter.drawRegion(Screen.frameImages[constants20[10]], constants20[10], constants20[10], Screen.cornerWidth, Screen.cornerHeight, constants20[7], x - constants20[9], y + height + constants20[6], Anchors.bottomLeft);
            painter.drawRegion(Screen.frameImages[constants20[10]], constants20[10], constants20[10], Screen.cornerWidth, Screen.cornerHeight, constants20[6], x + width + constants20[9], y + height + constants20[6], Anchors.bottomRight);
            // The second frame image is placed at half the box width, just above the top edge.
            painter.drawImage(Screen.frameImages[constants20[7]], x + width / constants20[11], y - constants20[9], Anchors.topCenter);
        }
    }

    /**
     * Draws the same outlines and skinned corner images as drawBox but without the fill, so
     * whatever is already under the box stays visible.
     */
    public static void drawFrameLines(int x, int y, int width, int height, Painter painter) {
        painter.setColor(constants20[10]);
        painter.drawRect(x - constants20[11], y - constants20[11], width + constants20[6], height + constants20[6]);
        painter.setColor(constants20[25]);
        painter.drawRect(x - constants20[7], y - constants20[7], width + constants20[7], height + constants20[7]);
        painter.setColor(constants20[26]);
        painter.drawRect(x, y, width - constants20[7], height - constants20[7]);
        if (isTrue(Screen.skinned ? 1 : 0)) {
            painter.drawImage(Screen.frameImages[constants20[10]], x - constants20[9], y - constants20[6], constants20[24]);
            painter.drawRegion(Screen.frameImages[constants20[10]], constants20[10], constants20[10], Screen.cornerWidth, Screen.cornerHeight, constants20[11], x + width + constants20[9], y - constants20[6], Anchors.topRight);
            painter.drawRegion(Screen.frameImages[constants20[10]], constants20[10], constants20[10], Screen.cornerWidth, Screen.cornerHeight, constants20[7], x - constants20[9], y + height + constants20[6], Anchors.bottomLeft);
            painter.drawRegion(Screen.frameImages[constants20[10]], constants20[10], constants20[10], Screen.cornerWidth, Screen.cornerHeight, constants20[6], x + width + constants20[9], y + height + constants20[6], Anchors.bottomRight);
            painter.drawImage(Screen.frameImages[constants20[7]], x + width / constants20[11], y - constants20[9], Anchors.topCenter);
        }
    }

    /**
     * Uses the same SnowScene fill as drawBox, with no outline or corners.
     */
    public static void fillBackground(int x, int y, int width, int height, Painter painter) {
        painter.setColor(SnowScene);
        painter.fillRect(x, y, width, height);
    }

    /**
     * Same as fillBackground but in the Drawable color.
     */
    public static void fillHighlight(int x, int y, int width, int height, Painter painter) {
        painter.setColor(Drawable);
        painter.fillRect(x, y, width, height);
    }

    // Colors, sprite sheet offsets and layout sizes.
    private static void initConstants() {
        // Sized for the highest index read in this class, 26. Entries 0 to 5 also feed the public
        // fields. Entry 10 is passed as a color, a sheet offset and a final drawRegion argument
        // throughout.
        constants20 = new int[27];
        constants20[0] = (1586 + 1185 - 2086 + 1710 << (1 << 1)) + (9733 + 9502 - 8224 + 1678) - (4342 + 16109 - 16325 + 17247) + (3062 + 4737 - -3516 + 606) << (0x2a ^ 0xf ^ (0xb4 ^ 0xbf) << (1 << 1));
        constants20[1] = 13552 + 10443 - 13806 + 8524 << (0x67 ^ 0x6e);
        constants20[2] = 539 + 2733 - 2778 + 3351 << ((0x5e ^ 0x5b) << 1);
        constants20[3] = 4410 + 3747 - 5909 + 2207 + (7002 + 6966 - 10143 + 3340 << 1) - -(9744 + 8400 - 17692 + 10613) + (22460 + 16509 - 31909 + 22561) << (1 << 3);
        constants20[4] = (1967368 + 1117055 - 953836 + 320386 << 1) + (4494152 + 11416624 - 5947270 + 2125895) - (289657 + 1241477 - 50956 + 702435 << (1 << 1)) + (104431 + 20742 - 34054 + 175016 << (0x7b ^ 0x7e));
        constants20[5] = 3 << 3;
        constants20[6] = 3;
        constants20[7] = 1;
        constants20[8] = 0x5f ^ 0x5a;
        constants20[9] = 1 << (1 << 1);
        constants20[10] = (0x71 ^ 0x4a) & ~(0x20 ^ 0x1b);
        constants20[11] = 1 << 1;
        constants20[12] = 0x40 ^ 0x4b;
        constants20[13] = (0x51 ^ 0x10 ^ (0x45 ^ 0x54) << (1 << 1)) << 1;
        constants20[14] = 0x1f ^ 0x54 ^ (0xb1 ^ 0xbc) << 3;
        constants20[15] = 0x86 ^ 0xc1;
        constants20[16] = (20279 + 21749 - 26402 + 7953 << 1) + (6139 + 37025 - 40554 + 34685 << 3) - -(157836 + 33092 - 186049 + 210319) + (322495 + 269948 - 511262 + 476584) << 3;
        constants20[17] = 0x34 ^ 0x65;
        constants20[18] = (0xc6 ^ 0xc3) << 3 & ~((0xc2 ^ 0xc7) << 3) ^ (0x5d ^ 0x40);
        constants20[19] = (0x6d ^ 0x4c) << (1 << 1) ^ 45 + 114 - 112 + 112;
        constants20[20] = 132 + 2 - 93 + 94;
        constants20[21] = (0xdb ^ 0xc0) << (1 << 1);
        constants20[22] = (0x4f ^ 0x52) << 1;
        constants20[23] = (0x15 ^ 0xe) << 1;
        constants20[24] = (0x3d ^ 0x38) << (1 << 1);
        constants20[25] = 48415 + 684557 - -2151018 + 603039 << (1 << 1);
        constants20[26] = 1956336 + 3820666 - 4769050 + 4712441;
    }

    /**
     * Each helper here wraps one comparison and returns its result. The draw code runs its tests
     * through them, turning booleans such as Screen.skinned into 1 or 0 first.
     */
    private static boolean equalsInt(int n, int n2) {
        return (n == n2 ? 1 : 0) != 0;
    }

    /**
     * Used as the loop stop test: a loop runs while its counter is below the limit, so a zero or
     * negative limit runs no iterations.
     */
    private static boolean atLeast(int n, int n2) {
        return (n >= n2 ? 1 : 0) != 0;
    }

    /**
     * Guards key requests and the right key's icon before they are drawn.
     */
    private static boolean isNonNull(Object object) {
        return (object != null ? 1 : 0) != 0;
    }

    private static boolean isTrue(int n) {
        return (n != 0 ? 1 : 0) != 0;
    }

    private static boolean isZero(int n) {
        return (n == 0 ? 1 : 0) != 0;
    }

    /**
     * Used for text widths and request sizes, so zero and negative values count alike as absent.
     */
    private static boolean isPositive(int n) {
        return (n > 0 ? 1 : 0) != 0;
    }

    /**
     * Sets every public field to 0 and drops the table. Call cinitclone again before any further
     * draw call, since the draw methods read constants20 directly.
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
