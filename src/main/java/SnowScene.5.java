/**
 * Draws the shared screen chrome: a soft-key bar with up to three keys, a bottom bar, button rows
 * built from tiles of one strip image, and framed boxes that can hold centred text lines. Every
 * drawing method reads its colours, offsets and tile sizes from one private int table. initTable
 * fills that table, and cinitclone copies its first six entries into the public fields, so the
 * table must be filled before any drawing call. ScreenInfo.touchScreen chooses between plain
 * labels and button images for the keys, and decides whether frame corner images are drawn. clears
 * zeroes the fields and drops the table.
 */
public final class SnowScene {
    /**
     * Entries 0 to 5 are copied into the public fields below. The rest are read directly by index:
     * index 10 holds 0, index 7 holds 1 and index 11 holds 2, and these serve as colours, offsets,
     * anchors and key numbers.
     */
    private static int[] constants20;
    /**
     * Colour that drawBox and fillBox fill with; set from entry 0 of the table.
     */
    public static int boxColor;
    public static int Drawable;
    public static int SlotTable;
    public static int TaskBase;
    public static int count;
    /**
     * Height of the bar drawBase paints above the bottom edge; 24 once the table is loaded.
     */
    public static int offset;

    static {
        // regClass runs first, so building the table and copying the fields is the last step of
        // class loading.
        Static.regClass(77);
        cinitclone();
    }

    /**
     * Builds a fresh table and copies its first six entries into the public fields. A call after
     * clears restores both the table and the fields.
     */
    public static void cinitclone() {
        initTable();
        boxColor = constants20[0];
        Drawable = constants20[1];
        SlotTable = constants20[2];
        TaskBase = constants20[3];
        count = constants20[4];
        offset = constants20[5];
    }

    /**
     * Draws the left, centre and right soft keys from the three requests. A null request leaves
     * its slot empty. Every label baseline is the bottom edge minus SoftKeys.barOffset, plus 4,
     * plus the shift chosen below.
     */
    public static void drawFrame(Painter painter, LoadRequest loadRequest, LoadRequest loadRequest2, LoadRequest loadRequest3) {
        Block selected;
        if (ScreenInfo.touchScreen) {
            selected = Block.primary;
        } else {
            selected = Block.secondary;
        }
        Block font = selected;
        // The shift is 3 on a touch screen and 1 otherwise. With height 320 and barOffset 30, a
        // touch label sits at y 320 - 30 + 4 + 3 = 297.
        int shift = ScreenInfo.touchScreen ? constants20[6] : constants20[7];
        int textShift = shift;
        if (!ScreenInfo.touchScreen) {
            // without a touch screen only the soft-key labels are drawn
            if (loadRequest != null) {
                // The left label is drawn at x 5 with anchor 0, the centre label at centerX with
                // anchor 2, and a text right label at width - 5 with anchor 1.
                font.drawString(painter, loadRequest.label, constants20[8], ScreenInfo.height - SoftKeys.barOffset + constants20[9] + textShift, constants20[10]);
            }
            if (loadRequest2 != null) {
                font.drawString(painter, loadRequest2.label, ScreenInfo.centerX, ScreenInfo.height - SoftKeys.barOffset + constants20[9] + textShift, constants20[11]);
            }
            if (loadRequest3 != null) {
                if (loadRequest3.icon != null) {
                    // An icon takes the place of the right label and is placed relative to the
                    // bottom edge (height - 11) instead of the bar offset.
                    painter.drawImage(loadRequest3.icon, ScreenInfo.width - constants20[8], ScreenInfo.height - constants20[12], constants20[13]);
                } else {
                    font.drawString(painter, loadRequest3.label, ScreenInfo.width - constants20[8], ScreenInfo.height - SoftKeys.barOffset + constants20[9] + textShift, constants20[7]);
                }
            }
        } else {
            // on a touch screen each soft key gets a button, drawn pressed when it is the pressed key
            if (loadRequest != null && font.measure(loadRequest.label) > 0) {
                // A request with a positive width and height paints itself, and the stock button
                // and label are skipped.
                if (loadRequest.width > 0 && loadRequest.height > 0) {
                    loadRequest.paint(painter);
                } else {
                    // pressedKey 0 marks the left key, 1 the centre key and 2 the right key, so
                    // only the matching slot gets Images.buttonPressed.
                    if (SoftKeys.pressedKey == 0) {
                        painter.drawImage(Images.buttonPressed, constants20[7], ScreenInfo.height - SoftKeys.barOffset + constants20[7], constants20[10]);
                    } else {
                        painter.drawImage(Images.button, constants20[7], ScreenInfo.height - SoftKeys.barOffset + constants20[7], constants20[10]);
                    }
                    font.drawString(painter, loadRequest.label, constants20[14], ScreenInfo.height - SoftKeys.barOffset + constants20[9] + textShift, constants20[11]);
                }
            }
            if (loadRequest2 != null && font.measure(loadRequest2.label) > 0) {
                if (loadRequest2.width > 0 && loadRequest2.height > 0) {
                    loadRequest2.paint(painter);
                } else {
                    if (SoftKeys.pressedKey == constants20[7]) {
                        // The centre button starts 35 left of centerX, and its label is centred at
                        // centerX. The left button sits at x 1 with its label centred at x 35.
                        painter.drawImage(Images.buttonPressed, ScreenInfo.centerX - constants20[14], ScreenInfo.height - SoftKeys.barOffset + constants20[7], constants20[10]);
                    } else {
                        painter.drawImage(Images.button, ScreenInfo.centerX - constants20[14], ScreenInfo.height - SoftKeys.barOffset + constants20[7], constants20[10]);
                    }
                    font.drawString(painter, loadRequest2.label, ScreenInfo.centerX, ScreenInfo.height - SoftKeys.barOffset + constants20[9] + textShift, constants20[11]);
                }
            }
            if (loadRequest3 != null && font.measure(loadRequest3.label) > 0) {
                if (loadRequest3.width > 0 && loadRequest3.height > 0) {
                    loadRequest3.paint(painter);
                } else {
                    if (SoftKeys.pressedKey == constants20[11]) {
                        // The right button starts at width - 71, and its label is centred at width
                        // - 35.
                        painter.drawImage(Images.buttonPressed, ScreenInfo.width - constants20[15], ScreenInfo.height - SoftKeys.barOffset + constants20[7], constants20[10]);
                    } else {
                        painter.drawImage(Images.button, ScreenInfo.width - constants20[15], ScreenInfo.height - SoftKeys.barOffset + constants20[7], constants20[10]);
                    }
                    font.drawString(painter, loadRequest3.label, ScreenInfo.width - constants20[14], ScreenInfo.height - SoftKeys.barOffset + constants20[9] + textShift, constants20[11]);
                }
            }
        }
    }

    /**
     * Only non-touch screens get this bar. With height 320 and offset 24, black (colour 0) fills y
     * 296 to 320 (24 + 1 = 25 rows), then a one-pixel 0x888888 line is drawn at y 297.
     */
    public static void drawBase(Painter painter) {
        if (!ScreenInfo.touchScreen) {
            painter.setColor(constants20[10]);
            painter.fillRect(constants20[10], ScreenInfo.height - offset, ScreenInfo.width, offset + constants20[7]);
            painter.setColor(constants20[16]);
            painter.fillRect(constants20[10], ScreenInfo.height - (offset - constants20[7]), ScreenInfo.width, constants20[7]);
        }
    }

    /**
     * Draws a row 27 high from 29 by 27 tiles of Images.buttonStrip. When not highlighted the
     * pieces are read at offsets 0 (left end), 27 (fill) and 54 (right end); when highlighted they
     * are read at 81, 108 and 135. The text is then drawn clipped inside the row.
     */
    public static void drawRowA(Painter painter, boolean highlighted, int x, int y, int width, int height, int textX, int textY, String text) {
        painter.setColor(constants20[10]);
        if (highlighted) {
            painter.drawRegion(Images.buttonStrip, constants20[10], constants20[17], constants20[18], constants20[19], constants20[10], x, y, constants20[10]);
            painter.drawRegion(Images.buttonStrip, constants20[10], constants20[20], constants20[18], constants20[19], constants20[10], x + width - constants20[18], y, constants20[10]);
            painter.drawRegion(Images.buttonStrip, constants20[10], constants20[21], constants20[18], constants20[19], constants20[10], x + width - constants20[22], y, constants20[10]);
            // Fill tiles start at x + 29; their count is (width - 58) / 29 with integer division.
            // For width 200 that gives 142 / 29 = 4 tiles, at x + 29, 58, 87 and 116, next to the
            // pieces at x + 142 and x + 171.
            for (int i = constants20[10]; !(i >= (width - constants20[22]) / constants20[18]); ++i) {
                painter.drawRegion(Images.buttonStrip, constants20[10], constants20[21], constants20[18], constants20[19], constants20[10], x + constants20[18] + i * constants20[18], y, constants20[10]);
            }
        } else {
            painter.drawRegion(Images.buttonStrip, constants20[10], constants20[10], constants20[18], constants20[19], constants20[10], x, y, constants20[10]);
            painter.drawRegion(Images.buttonStrip, constants20[10], constants20[23], constants20[18], constants20[19], constants20[10], x + width - constants20[18], y, constants20[10]);
            painter.drawRegion(Images.buttonStrip, constants20[10], constants20[19], constants20[18], constants20[19], constants20[10], x + width - constants20[22], y, constants20[10]);
            for (int i = constants20[10]; !(i >= (width - constants20[22]) / constants20[18]); ++i) {
                painter.drawRegion(Images.buttonStrip, constants20[10], constants20[19], constants20[18], constants20[19], constants20[10], x + constants20[18] + i * constants20[18], y, constants20[10]);
            }
        }
        // The clip is inset to x + 3, y + 1, width - 4, height - 4 and stays set after the method
        // returns, so anything the caller draws next is clipped to it too.
        painter.setClip(x + constants20[6], y + constants20[7], width - constants20[9], height - constants20[9]);
        Block.secondary.drawString(painter, text, textX, textY, constants20[10]);
    }

    /**
     * Same tiling as drawRowA, but it takes no height and sets no clip, so the text may run past
     * the row.
     */
    public static void drawRowB(Painter painter, boolean highlighted, int x, int y, int width, int textX, int textY, String text) {
        painter.setColor(constants20[10]);
        if (highlighted) {
            painter.drawRegion(Images.buttonStrip, constants20[10], constants20[17], constants20[18], constants20[19], constants20[10], x, y, constants20[10]);
            painter.drawRegion(Images.buttonStrip, constants20[10], constants20[20], constants20[18], constants20[19], constants20[10], x + width - constants20[18], y, constants20[10]);
            painter.drawRegion(Images.buttonStrip, constants20[10], constants20[21], constants20[18], constants20[19], constants20[10], x + width - constants20[22], y, constants20[10]);
            for (int i = constants20[10]; !(i >= (width - constants20[22]) / constants20[18]); ++i) {
                painter.drawRegion(Images.buttonStrip, constants20[10], constants20[21], constants20[18], constants20[19], constants20[10], x + constants20[18] + i * constants20[18], y, constants20[10]);
            }
        } else {
            painter.drawRegion(Images.buttonStrip, constants20[10], constants20[10], constants20[18], constants20[19], constants20[10], x, y, constants20[10]);
            painter.drawRegion(Images.buttonStrip, constants20[10], constants20[23], constants20[18], constants20[19], constants20[10], x + width - constants20[18], y, constants20[10]);
            painter.drawRegion(Images.buttonStrip, constants20[10], constants20[19], constants20[18], constants20[19], constants20[10], x + width - constants20[22], y, constants20[10]);
            for (int i = constants20[10]; !(i >= (width - constants20[22]) / constants20[18]); ++i) {
                painter.drawRegion(Images.buttonStrip, constants20[10], constants20[19], constants20[18], constants20[19], constants20[10], x + constants20[18] + i * constants20[18], y, constants20[10]);
            }
        }
        Block.secondary.drawString(painter, text, textX, textY, constants20[10]);
    }

    public static void drawLines(Painter painter, int x, int y, int width, int height, String[] lines) {
        drawBox(x, y, width, height, painter);
        // The first baseline is y + 20 - lineHeight, and each later line sits one lineHeight
        // lower. With y 100 and lineHeight 14 the lines fall at 106, 120, 134. An empty array
        // draws only the box.
        int lineY = y + constants20[24] - Block.secondary.lineHeight();
        for (int i = constants20[10]; !(i >= lines.length); ++i) {
            // Each line is centred horizontally on x + width / 2 using anchor 2.
            Block.secondary.drawString(painter, lines[i], x + width / constants20[11], lineY, constants20[11]);
            lineY += Block.secondary.lineHeight();
        }
    }

    /**
     * Fills the area with boxColor, then frames it with three nested rectangles. The outermost is
     * black at x - 2, y - 2, size width + 3 by height + 3. The next is 0xD4D4D4 at x - 1, y - 1.
     * The innermost is 0x574949 at x, y, size width - 1 by height - 1.
     */
    public static void drawBox(int x, int y, int width, int height, Painter painter) {
        painter.setColor(boxColor);
        painter.fillRect(x, y, width, height);
        painter.setColor(constants20[10]);
        painter.drawRect(x - constants20[11], y - constants20[11], width + constants20[6], height + constants20[6]);
        painter.setColor(constants20[25]);
        painter.drawRect(x - constants20[7], y - constants20[7], width + constants20[7], height + constants20[7]);
        painter.setColor(constants20[26]);
        painter.drawRect(x, y, width - constants20[7], height - constants20[7]);
        if (ScreenInfo.touchScreen) {
            // corner image, mirrored and rotated for the other corners, plus the arrow on top
            painter.drawImage(ScreenInfo.frameImages[constants20[10]], x - constants20[9], y - constants20[6], constants20[24]);
            // The other three corners use transforms 2, 1 and 3 on the same cornerWidth by
            // cornerHeight region. Each is anchored at its own corner, 4 out to the side and 3
            // past the top or bottom.
            painter.drawRegion(ScreenInfo.frameImages[constants20[10]], constants20[10], constants20[10], ScreenInfo.cornerWidth, ScreenInfo.cornerHeight, constants20[11], x + width + constants20[9], y - constants20[6], Anchor.topRight);
            painter.drawRegion(ScreenInfo.frameImages[constants20[10]], constants20[10], constants20[10], ScreenInfo.cornerWidth, ScreenInfo.cornerHeight, constants20[7], x - constants20[9], y + height + constants20[6], Anchor.bottomLeft);
            painter.drawRegion(ScreenInfo.frameImages[constants20[10]], constants20[10], constants20[10], ScreenInfo.cornerWidth, ScreenInfo.cornerHeight, constants20[6], x + width + constants20[9], y + height + constants20[6], Anchor.bottomRight);
            // frameImages[1] is anchored bottom centre at x + width / 2, 4 above the box.
            painter.drawImage(ScreenInfo.frameImages[constants20[7]], x + width / constants20[11], y - constants20[9], Anchor.bottomCenter);
        }
    }

    /**
     * Gives the same frame and touch-screen corners as drawBox but fills nothing, so whatever lies
     * underneath stays visible.
     */
    public static void drawOutline(int x, int y, int width, int height, Painter painter) {
        painter.setColor(constants20[10]);
        painter.drawRect(x - constants20[11], y - constants20[11], width + constants20[6], height + constants20[6]);
        painter.setColor(constants20[25]);
        painter.drawRect(x - constants20[7], y - constants20[7], width + constants20[7], height + constants20[7]);
        painter.setColor(constants20[26]);
        painter.drawRect(x, y, width - constants20[7], height - constants20[7]);
        if (ScreenInfo.touchScreen) {
            painter.drawImage(ScreenInfo.frameImages[constants20[10]], x - constants20[9], y - constants20[6], constants20[24]);
            painter.drawRegion(ScreenInfo.frameImages[constants20[10]], constants20[10], constants20[10], ScreenInfo.cornerWidth, ScreenInfo.cornerHeight, constants20[11], x + width + constants20[9], y - constants20[6], Anchor.topRight);
            painter.drawRegion(ScreenInfo.frameImages[constants20[10]], constants20[10], constants20[10], ScreenInfo.cornerWidth, ScreenInfo.cornerHeight, constants20[7], x - constants20[9], y + height + constants20[6], Anchor.bottomLeft);
            painter.drawRegion(ScreenInfo.frameImages[constants20[10]], constants20[10], constants20[10], ScreenInfo.cornerWidth, ScreenInfo.cornerHeight, constants20[6], x + width + constants20[9], y + height + constants20[6], Anchor.bottomRight);
            painter.drawImage(ScreenInfo.frameImages[constants20[7]], x + width / constants20[11], y - constants20[9], Anchor.bottomCenter);
        }
    }

    public static void fillBox(int x, int y, int width, int height, Painter painter) {
        painter.setColor(boxColor);
        painter.fillRect(x, y, width, height);
    }

    /**
     * Fills with the colour held in the field Drawable, taken from table entry 1.
     */
    public static void fillHighlight(int x, int y, int width, int height, Painter painter) {
        painter.setColor(Drawable);
        painter.fillRect(x, y, width, height);
    }

    private static void initTable() {
        // The table holds 27 entries, and every index the drawing methods use lies in 0 to 26.
        constants20 = new int[27];
        constants20[0] = 0x642200;
        constants20[1] = 0x923200;
        constants20[2] = 0x3C1400;
        constants20[3] = 0xE84F00;
        constants20[4] = 0xFFFFFF;
        constants20[5] = 24;
        constants20[6] = 3;
        constants20[7] = 1;
        constants20[8] = 5;
        constants20[9] = 4;
        constants20[10] = 0;
        constants20[11] = 2;
        constants20[12] = 11;
        constants20[13] = 10;
        constants20[14] = 35;
        constants20[15] = 71;
        constants20[16] = 0x888888;
        constants20[17] = 81;
        constants20[18] = 29;
        constants20[19] = 27;
        constants20[20] = 135;
        constants20[21] = 108;
        constants20[22] = 58;
        constants20[23] = 54;
        constants20[24] = 20;
        constants20[25] = 0xD4D4D4;
        constants20[26] = 0x574949;
    }

    /**
     * Once this runs, each drawing method that indexes the table throws NullPointerException until
     * cinitclone runs again, and the colours read from fields become 0.
     */
    public static void clears() {
        SnowScene.boxColor = 0;
        SnowScene.Drawable = 0;
        SnowScene.SlotTable = 0;
        SnowScene.TaskBase = 0;
        SnowScene.count = 0;
        SnowScene.offset = 0;
        SnowScene.constants20 = null;
    }
}
