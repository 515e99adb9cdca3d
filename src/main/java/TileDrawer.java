/*
 * Paints the soft-key bar, button strips, framed boxes and plain filled rectangles through a
 * Painter, reading screen size, touch mode and pressed key from Engine and FullScreenApp and
 * images from Sprites and Fonts. Every offset, size, anchor and colour comes from the constants
 * table that initConstants builds. The static initializer runs cinitclone, which builds the table
 * and then copies its first six entries into the public colour and bar-height fields. clears
 * zeroes those fields and drops the table, so cinitclone must run again before any draw method is
 * called. Engine.touchMode switches renderTiles, renderFrame and the corner ornaments between two
 * layouts.
 */
import javax.microedition.lcdui.Graphics;

public final class TileDrawer
{
    /**
     * Interior colour for renderBorder and renderHighlight, copied from constants[0] by cinitclone
     * and reset to 0 by clears.
     */
    public static int fillColor;
    /**
     * Colour that renderShadow fills with, copied from constants[1].
     */
    public static int shadowColor;
    public static int darkColor;
    public static int lightColor;
    public static int whiteColor;
    /**
     * Bottom bar height for renderFrame; constants[5] is 3 << 3, so 24 after cinitclone.
     */
    public static int barHeight;
    // Lookup table of the integer constants used throughout this class.
    private static int[] constants;

    static {
        // Static.regClass runs first; cinitclone then fills the table and fields once when the
        // class is loaded.
        Static.regClass(77);
        cinitclone();
    }

    /**
     * initConstants has to run before the field copies, because each copy indexes the new table;
     * calling this after clears restores every field.
     */
    public static void cinitclone() {
        initConstants();
        fillColor = constants[0];
        shadowColor = constants[1];
        darkColor = constants[2];
        lightColor = constants[3];
        whiteColor = constants[4];
        barHeight = constants[5];
    }

    /**
     * Draws up to three soft keys; a null key is skipped. Engine.touchMode selects both the text
     * drawer and the vertical offset. Each label's y is screenHeight - softKeyHeight + 4 + offset,
     * since constants[9] is 1 << 2.
     */
    public static void renderTiles(final Painter painter, final LoadRequest leftKey, final LoadRequest middleKey, final LoadRequest rightKey) {
        GameFont drawer;
        if (isNonZero(Engine.touchMode ? 1 : 0)) {
            drawer = Fonts.title;
            "".length();
            if (-" ".length() >= 0) {
                return;
            }
        }
        else {
            drawer = Fonts.normal;
        }
        // Touch layout shifts labels down by 3 (constants[6]), the other layout by 1
        // (constants[7]); e.g. screenHeight 320 and softKeyHeight 20 give a non-touch label y of
        // 320 - 20 + 4 + 1 = 305.
        int offset;
        if (isNonZero(Engine.touchMode ? 1 : 0)) {
            offset = constants[6];
            "".length();
            if ("   ".length() == " ".length()) {
                return;
            }
        }
        else {
            offset = constants[7];
        }
        // Non-touch layout draws text only, with no key background: left at x 5 (constants[8])
        // with anchor 0, middle at centerX with anchor 2, right 5 in from the right edge.
        if (isZero(Engine.touchMode ? 1 : 0)) {
            if (isNotNull(leftKey)) {
                drawer.drawString(painter, leftKey.name, constants[8], Engine.screenHeight - FullScreenApp.softKeyHeight + constants[9] + offset, constants[10]);
            }
            if (isNotNull(middleKey)) {
                drawer.drawString(painter, middleKey.name, Engine.centerX, Engine.screenHeight - FullScreenApp.softKeyHeight + constants[9] + offset, constants[11]);
            }
            if (isNotNull(rightKey)) {
                // A right key with an image shows the image instead of its name, 5 in from the
                // right and 11 (constants[12]) above the bottom, with anchor 10 ((0x41 ^ 0x44) <<
                // 1); returning skips the text.
                if (isNotNull(rightKey.image)) {
                    painter.drawImage(rightKey.image, Engine.screenWidth - constants[8], Engine.screenHeight - constants[12], constants[13]);
                    return;
                }
                drawer.drawString(painter, rightKey.name, Engine.screenWidth - constants[8], Engine.screenHeight - FullScreenApp.softKeyHeight + constants[9] + offset, constants[7]);
                return;
            }
        }
        else {
            // In the active layout a key whose label has no positive size is not drawn at all. A
            // key that its screen has placed on the screen draws itself there instead of the shared
            // sprite.
            if (isNotNull(leftKey) && isPositive(drawer.stringWidth(leftKey.name))) {
                if (leftKey.isPlaced()) {
                    leftKey.draw(painter);
                    "".length();
                    if (" ".length() << " ".length() < " ".length()) {
                        return;
                    }
                }
                else {
                    // The pressed soft key (0 = left) gets the pressed background.
                    if (isZero(FullScreenApp.pressedKey)) {
                        // Background sprite starts at x 1, one pixel below the top of the soft-key
                        // area; the label is then centred at x 35 (constants[14]) over it.
                        painter.drawImage(Sprites.softKeyPressed, constants[7], Engine.screenHeight - FullScreenApp.softKeyHeight + constants[7], constants[10]);
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) == (((0xa9 ^ 0xa4) << "   ".length()
                                ^ (0x36 ^ 0x4d)) & ((0xb ^ 0x18) << "   ".length() ^ 109 + 99 - 93 + 24 ^ -" ".length()))) {
                            return;
                        }
                    }
                    else {
                        painter.drawImage(Sprites.softKey, constants[7], Engine.screenHeight - FullScreenApp.softKeyHeight + constants[7], constants[10]);
                    }
                    drawer.drawString(painter, leftKey.name, constants[14], Engine.screenHeight - FullScreenApp.softKeyHeight + constants[9] + offset, constants[11]);
                }
            }
            if (isNotNull(middleKey) && isPositive(drawer.stringWidth(middleKey.name))) {
                if (middleKey.isPlaced()) {
                    middleKey.draw(painter);
                    "".length();
                    if (null != null) {
                        return;
                    }
                }
                else {
                    // pressedKey 1 marks the middle key; its sprite starts at centerX - 35, so the
                    // label at centerX sits 35 in from the sprite, as on the left key.
                    if (isEqual(FullScreenApp.pressedKey, constants[7])) {
                        painter.drawImage(Sprites.softKeyPressed, Engine.centerX - constants[14], Engine.screenHeight - FullScreenApp.softKeyHeight + constants[7], constants[10]);
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
                            return;
                        }
                    }
                    else {
                        painter.drawImage(Sprites.softKey, Engine.centerX - constants[14], Engine.screenHeight - FullScreenApp.softKeyHeight + constants[7], constants[10]);
                    }
                    drawer.drawString(painter, middleKey.name, Engine.centerX, Engine.screenHeight - FullScreenApp.softKeyHeight + constants[9] + offset, constants[11]);
                }
            }
            if (isNotNull(rightKey) && isPositive(drawer.stringWidth(rightKey.name))) {
                if (rightKey.isPlaced()) {
                    rightKey.draw(painter);
                    return;
                }
                // pressedKey 2 marks the right key; the sprite starts 71 (constants[15]) from the
                // right edge and the label is centred 35 from that edge.
                if (isEqual(FullScreenApp.pressedKey, constants[11])) {
                    painter.drawImage(Sprites.softKeyPressed, Engine.screenWidth - constants[15], Engine.screenHeight - FullScreenApp.softKeyHeight + constants[7], constants[10]);
                    "".length();
                    if (-"   ".length() >= 0) {
                        return;
                    }
                }
                else {
                    painter.drawImage(Sprites.softKey, Engine.screenWidth - constants[15], Engine.screenHeight - FullScreenApp.softKeyHeight + constants[7], constants[10]);
                }
                drawer.drawString(painter, rightKey.name, Engine.screenWidth - constants[14], Engine.screenHeight - FullScreenApp.softKeyHeight + constants[9] + offset, constants[11]);
            }
        }
    }

    public static void renderFrame(final Painter painter) {
        // Only the non-touch layout has a bar: rows screenHeight - 24 to screenHeight are filled
        // with colour 0, then the single row at screenHeight - 23 is redrawn in constants[16].
        if (isZero(Engine.touchMode ? 1 : 0)) {
            painter.setColor(constants[10]);
            painter.fillRect(constants[10], Engine.screenHeight - barHeight, Engine.screenWidth, barHeight + constants[7]);
            painter.setColor(constants[16]);
            painter.fillRect(constants[10], Engine.screenHeight - (barHeight - constants[7]), Engine.screenWidth, constants[7]);
        }
    }

    /**
     * Builds a button from 29-by-27 pieces (constants[18], constants[19]) of Sprites.buttons: a
     * left cap at x, a right cap at x + width - 29, a piece at x + width - 58, and middle pieces
     * filling from x + 29. The pressed look reads pieces at source offsets 81, 135 and 108, each
     * 81 more than the unpressed 0, 54 and 27.
     */
    public static void renderPanel(final Painter painter, final boolean pressed, final int x, final int y, final int width, final int height, final int textX, final int textY, final String text) {
        painter.setColor(constants[10]);
        if (isNonZero(pressed ? 1 : 0)) {
            painter.drawRegion(Sprites.buttons, constants[10], constants[17], constants[18], constants[19], constants[10], x, y, constants[10]);
            painter.drawRegion(Sprites.buttons, constants[10], constants[20], constants[18], constants[19], constants[10], x + width - constants[18], y, constants[10]);
            painter.drawRegion(Sprites.buttons, constants[10], constants[21], constants[18], constants[19], constants[10], x + width - constants[22], y, constants[10]);
            int i = constants[10];
            "".length();
            if (null != null) {
                return;
            }
            // The count of middle pieces is (width - 58) / 29; width 145 gives 3 pieces at x + 29,
            // x + 58 and x + 87, and a width under 87 gives none, because integer division
            // truncates toward zero.
            while (!isGreaterOrEqual(i, (width - constants[22]) / constants[18])) {
                painter.drawRegion(Sprites.buttons, constants[10], constants[21], constants[18], constants[19], constants[10], x + constants[18] + i * constants[18], y, constants[10]);
                ++i;
            }
            "".length();
            if (((0x90 ^ 0xb3) & ~(0xb ^ 0x28)) > ((0x3d ^ 0x10) & ~(0xb2 ^ 0x9f))) {
                return;
            }
        }
        else {
            // Unpressed pieces: left cap from source offset 0, right cap from 54 (constants[23]),
            // middle and near-end pieces from 27.
            painter.drawRegion(Sprites.buttons, constants[10], constants[10], constants[18], constants[19], constants[10], x, y, constants[10]);
            painter.drawRegion(Sprites.buttons, constants[10], constants[23], constants[18], constants[19], constants[10], x + width - constants[18], y, constants[10]);
            painter.drawRegion(Sprites.buttons, constants[10], constants[19], constants[18], constants[19], constants[10], x + width - constants[22], y, constants[10]);
            int k = constants[10];
            "".length();
            if ("   ".length() < 0) {
                return;
            }
            while (!isGreaterOrEqual(k, (width - constants[22]) / constants[18])) {
                painter.drawRegion(Sprites.buttons, constants[10], constants[19], constants[18], constants[19], constants[10], x + constants[18] + k * constants[18], y, constants[10]);
                ++k;
            }
        }
        // The clip is inset 3 on the left and 1 on top and shrinks by 4 each way for the text,
        // then set back to the whole screen so the caller's later drawing is not cut off.
        painter.setClip(x + constants[6], y + constants[7], width - constants[9], height - constants[9]);
        // Text is drawn with anchor 0 at (textX, textY); glyphs outside the inset clip are cut
        // off.
        Fonts.normal.drawString(painter, text, textX, textY, constants[10]);
        painter.setClip(0, 0, Engine.screenWidth, Engine.screenHeight);
    }

    /**
     * Draws the same tiled button as renderPanel but takes no height and sets no clip, so the text
     * is not limited to the button.
     */
    public static void renderStrip(final Painter painter, final boolean pressed, final int x, final int y, final int width, final int textX, final int textY, final String text) {
        painter.setColor(constants[10]);
        if (isNonZero(pressed ? 1 : 0)) {
            painter.drawRegion(Sprites.buttons, constants[10], constants[17], constants[18], constants[19], constants[10], x, y, constants[10]);
            painter.drawRegion(Sprites.buttons, constants[10], constants[20], constants[18], constants[19], constants[10], x + width - constants[18], y, constants[10]);
            painter.drawRegion(Sprites.buttons, constants[10], constants[21], constants[18], constants[19], constants[10], x + width - constants[22], y, constants[10]);
            int i = constants[10];
            "".length();
            if (((0xa0 ^ 0xab) << " ".length() & ~((0xb ^ 0) << " ".length())) != 0) {
                return;
            }
            while (!isGreaterOrEqual(i, (width - constants[22]) / constants[18])) {
                painter.drawRegion(Sprites.buttons, constants[10], constants[21], constants[18], constants[19], constants[10], x + constants[18] + i * constants[18], y, constants[10]);
                ++i;
            }
            "".length();
            if (null != null) {
                return;
            }
        }
        else {
            painter.drawRegion(Sprites.buttons, constants[10], constants[10], constants[18], constants[19], constants[10], x, y, constants[10]);
            painter.drawRegion(Sprites.buttons, constants[10], constants[23], constants[18], constants[19], constants[10], x + width - constants[18], y, constants[10]);
            painter.drawRegion(Sprites.buttons, constants[10], constants[19], constants[18], constants[19], constants[10], x + width - constants[22], y, constants[10]);
            int j = constants[10];
            "".length();
            if (-"   ".length() > 0) {
                return;
            }
            while (!isGreaterOrEqual(j, (width - constants[22]) / constants[18])) {
                painter.drawRegion(Sprites.buttons, constants[10], constants[19], constants[18], constants[19], constants[10], x + constants[18] + j * constants[18], y, constants[10]);
                ++j;
            }
        }
        // No clip is set here, so a long text can run past the button's edges.
        Fonts.normal.drawString(painter, text, textX, textY, constants[10]);
    }

    /**
     * Framed box holding one centred line per array element; lines past the box's height are still
     * drawn, and a null array fails at lines.length.
     */
    public static void renderLabels(final Painter painter, final int x, final int y, final int width, final int height, final String[] lines) {
        renderBorder(x, y, width, height, painter);
        // The first line is drawn one font height above y + 20 (constants[24]); a font 12 high
        // gives y + 8, and each later line moves down by the font height.
        int lineY = y + constants[24] - Fonts.normal.getHeight();
        int i = constants[10];
        "".length();
        if (null != null) {
            return;
        }
        while (!isGreaterOrEqual(i, lines.length)) {
            // Anchor 2 together with x + width / 2 centres each line on the box; a width of 101
            // puts the centre at x + 50.
            Fonts.normal.drawString(painter, lines[i], x + width / constants[11], lineY, constants[11]);
            ++i;
            lineY += Fonts.normal.getHeight();
        }
    }

    /**
     * Fills the box with fillColor, then draws three rectangles nested one pixel apart. They start
     * at x - 2, x - 1 and x, and their right edges reach x + width + 1, x + width and x + width -
     * 1 (origin plus size), coloured 0, constants[25] and constants[26]. In touch mode the corner
     * ornaments follow.
     */
    public static void renderBorder(final int x, final int y, final int width, final int height, final Painter painter) {
        painter.setColor(fillColor);
        painter.fillRect(x, y, width, height);
        painter.setColor(constants[10]);
        painter.drawRect(x - constants[11], y - constants[11], width + constants[6], height + constants[6]);
        painter.setColor(constants[25]);
        painter.drawRect(x - constants[7], y - constants[7], width + constants[7], height + constants[7]);
        painter.setColor(constants[26]);
        painter.drawRect(x, y, width - constants[7], height - constants[7]);
        if (isNonZero(Engine.touchMode ? 1 : 0)) {
            drawCorners(x, y, width, height, painter);
        }
    }

    /**
     * Same three rectangles and touch-mode ornaments as renderBorder without the fill, so whatever
     * lies inside the box stays visible.
     */
    public static void renderOutline(final int x, final int y, final int width, final int height, final Painter painter) {
        painter.setColor(constants[10]);
        painter.drawRect(x - constants[11], y - constants[11], width + constants[6], height + constants[6]);
        painter.setColor(constants[25]);
        painter.drawRect(x - constants[7], y - constants[7], width + constants[7], height + constants[7]);
        painter.setColor(constants[26]);
        painter.drawRect(x, y, width - constants[7], height - constants[7]);
        if (isNonZero(Engine.touchMode ? 1 : 0)) {
            drawCorners(x, y, width, height, painter);
        }
    }

    // Draws the corner image mirrored into all four corners plus the top ornament.
    private static void drawCorners(final int x, final int y, final int width, final int height, final Painter painter) {
        // Corners sit 4 out horizontally and 3 out vertically from the box; transforms 2, 1 and 3
        // (constants[11], [7], [6]) give the mirrored copies, and icons[1] is centred 4 above the
        // top edge.
        painter.drawImage(Sprites.icons[constants[10]], x - constants[9], y - constants[6], constants[24]);
        painter.drawRegion(Sprites.icons[constants[10]], constants[10], constants[10], Sprites.iconWidth, Sprites.iconHeight, constants[11], x + width + constants[9], y - constants[6], Graphics.TOP | Graphics.RIGHT);
        painter.drawRegion(Sprites.icons[constants[10]], constants[10], constants[10], Sprites.iconWidth, Sprites.iconHeight, constants[7], x - constants[9], y + height + constants[6], Graphics.BOTTOM | Graphics.LEFT);
        painter.drawRegion(Sprites.icons[constants[10]], constants[10], constants[10], Sprites.iconWidth, Sprites.iconHeight, constants[6], x + width + constants[9], y + height + constants[6], Graphics.BOTTOM | Graphics.RIGHT);
        painter.drawImage(Sprites.icons[constants[7]], x + width / constants[11], y - constants[9], Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Fills the rectangle with fillColor and draws no border.
     */
    public static void renderHighlight(final int x, final int y, final int width, final int height, final Painter painter) {
        painter.setColor(fillColor);
        painter.fillRect(x, y, width, height);
    }

    /**
     * Same fill as renderHighlight, using shadowColor.
     */
    public static void renderShadow(final int x, final int y, final int width, final int height, final Painter painter) {
        painter.setColor(shadowColor);
        painter.fillRect(x, y, width, height);
    }

    /**
     * Builds all 27 entries with integer arithmetic; because shifts bind more loosely than + and
     * -, each sum is evaluated before it is shifted. Entries 0, 1, 16, 25 and 26 reach setColor;
     * most of the other entries are small offsets, sizes and anchors.
     */
    private static void initConstants() {
        constants = new int[27];
        constants[0] = (1586 + 1185 - 2086 + 1710 << (" ".length() << " ".length())) + (9733 + 9502 - 8224 + 1678)
                - (4342 + 16109 - 16325 + 17247) + (3062 + 4737 - -3516 + 606)
                << (0x2a ^ 0xf ^ (0xb4 ^ 0xbf) << (" ".length() << " ".length()));
        constants[1] = 13552 + 10443 - 13806 + 8524 << (0x67 ^ 0x6e);
        constants[2] = 539 + 2733 - 2778 + 3351 << ((0x5e ^ 0x5b) << " ".length());
        constants[3] = 4410 + 3747 - 5909 + 2207 + (7002 + 6966 - 10143 + 3340 << " ".length())
                - -(9744 + 8400 - 17692 + 10613) + (22460 + 16509 - 31909 + 22561) << (" ".length() << "   ".length());
        constants[4] = (1967368 + 1117055 - 953836 + 320386 << " ".length()) + (4494152 + 11416624 - 5947270 + 2125895)
                - (289657 + 1241477 - 50956 + 702435 << (" ".length() << " ".length()))
                + (104431 + 20742 - 34054 + 175016 << (0x7b ^ 0x7e));
        // 3 << 3 = 24, the bar height.
        constants[5] = "   ".length() << "   ".length();
        constants[6] = "   ".length();
        constants[7] = " ".length();
        constants[8] = 0x5f ^ 0x5a;
        constants[9] = " ".length() << (" ".length() << " ".length());
        // Both XORs give 0x3b, and 0x3b & ~0x3b is 0, so this entry is 0; it serves as colour,
        // source offset, transform and anchor.
        constants[10] = (0x71 ^ 0x4a) & ~(0x20 ^ 0x1b);
        constants[11] = " ".length() << " ".length();
        constants[12] = 0x40 ^ 0x4b;
        constants[13] = (0x51 ^ 0x10 ^ (0x45 ^ 0x54) << (" ".length() << " ".length())) << " ".length();
        constants[14] = 0x1f ^ 0x54 ^ (0xb1 ^ 0xbc) << "   ".length();
        constants[15] = 0x86 ^ 0xc1;
        constants[16] = (20279 + 21749 - 26402 + 7953 << " ".length()) + (6139 + 37025 - 40554 + 34685 << "   ".length())
                - -(157836 + 33092 - 186049 + 210319) + (322495 + 269948 - 511262 + 476584) << "   ".length();
        constants[17] = 0x34 ^ 0x65;
        // 40 & ~40 is 0 and 0 ^ 0x1d is 29, the button piece width.
        constants[18] = (0xc6 ^ 0xc3) << "   ".length() & ~((0xc2 ^ 0xc7) << "   ".length()) ^ (0x5d ^ 0x40);
        // 33 << 2 is 132 and 132 ^ 159 is 27, the button piece height and the unpressed middle
        // source offset.
        constants[19] = (0x6d ^ 0x4c) << (" ".length() << " ".length()) ^ 45 + 114 - 112 + 112;
        constants[20] = 132 + 2 - 93 + 94;
        constants[21] = (0xdb ^ 0xc0) << (" ".length() << " ".length());
        constants[22] = (0x4f ^ 0x52) << " ".length();
        constants[23] = (0x15 ^ 0xe) << " ".length();
        constants[24] = (0x3d ^ 0x38) << (" ".length() << " ".length());
        constants[25] = 48415 + 684557 - -2151018 + 603039 << (" ".length() << " ".length());
        constants[26] = 1956336 + 3820666 - 4769050 + 4712441;
    }

    /**
     * These predicates return the plain Java comparison of their arguments and are used in place
     * of inline tests.
     */
    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    /**
     * Zeroes every field and sets the table to null; a draw method called before the next
     * cinitclone fails with a NullPointerException on its first table read.
     */
    public static void clears() {
        fillColor = 0;
        shadowColor = 0;
        darkColor = 0;
        lightColor = 0;
        whiteColor = 0;
        barHeight = 0;
        constants = null;
    }
}
