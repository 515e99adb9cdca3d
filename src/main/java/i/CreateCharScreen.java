/*
 * Paints the character creation screen each frame: the background, a window with a three-layer
 * character preview, the option rows with their current values, and a centred title. It then lets
 * the parent Screen paint its own content on top. Everything it reads sits in static fields
 * (optionIndex, variantIndex, focusRow and the sprite tables) and in Game and the widget classes,
 * so input handling only has to update those fields before the next paint. Game.selectionMode
 * picks between two looks: animated arrows beside the focused row with hand-drawn frames and
 * strings, or OptionBox and VariantBox painting themselves.
 */
package i;

/**
 * Character creation screen: a preview of the layered character sprite together with the
 * option rows that select it.
 */
public final class CreateCharScreen
        extends Screen
        implements ScreenHandler {
    /**
     * Row index into all three sprite tables and into CharTexts.t and CharTexts.variantNames;
     * paint never bounds-checks it, so it must stay below the length of each of those arrays.
     */
    private static int optionIndex;
    /**
     * Column index into firstLayerSprites[optionIndex] and CharTexts.variantNames[optionIndex];
     * both of those rows need an entry at this index.
     */
    private static int variantIndex;
    /**
     * The arrow pass matches this against each loop row, and the box pass highlights OptionBox
     * when it equals constants[4] and VariantBox when it equals constants[0].
     */
    private static int focusRow;
    /**
     * Only the first layer depends on the variant; the second and third layers depend on
     * optionIndex alone.
     */
    private static int[][] firstLayerSprites;
    private static int[] secondLayerSprites;
    private static int[] thirdLayerSprites;
    /**
     * Shared table of layout offsets and indices, read by position throughout paint, so changing
     * one slot moves every coordinate that reads it.
     */
    private static int[] constants;

    public final void paint(Painter painter) {
        try {
            Game.paintBackground(painter);
            Frames.drawWindow(PreviewWindow.x,
                    PreviewWindow.y,
                    PreviewWindow.width,
                    PreviewWindow.height,
                    painter);
            // The second spacing value is used only when the screen width exactly equals
            // constants[14]; any other width keeps constants[37].
            int rowSpacing = constants[37];
            if (isEqual(Game.screenWidth,
                    constants[14])) {
                rowSpacing = constants[38];
            }
            // Each layer value is an index into PreviewWindow.sprites, so every entry of the three
            // tables must be valid there.
            int firstLayer = firstLayerSprites[optionIndex][variantIndex];
            // Holds the second layer's sprite index first, later the vertical shift of the arrows
            int secondLayer = secondLayerSprites[optionIndex];
            int thirdLayer = thirdLayerSprites[optionIndex];
            Sprite firstSprite = PreviewWindow.sprites[firstLayer];
            Sprite secondSprite = PreviewWindow.sprites[secondLayer];
            Sprite thirdSprite = PreviewWindow.sprites[thirdLayer];
            // Horizontal anchor shared by all three layers; it follows the screen width rather
            // than PreviewWindow.x.
            int centerX = Game.screenWidth
                    / constants[0];
            int baseY = PreviewWindow.y
                    + constants[39];
            // Draw the three layers of the preview character
            ImageDrawer.drawImage(painter,
                    firstSprite.frames[LayerTable.offsets[constants[1]][constants[1]][constants[1]]].image,
                    centerX
                    + LayerTable.offsets[constants[1]][constants[1]][constants[4]]
                    + firstSprite.frames[LayerTable.offsets[constants[1]][constants[1]][constants[1]]].offsetX,
                    baseY
                    - LayerTable.offsets[constants[1]][constants[1]][constants[0]]
                    + firstSprite.frames[LayerTable.offsets[constants[1]][constants[1]][constants[1]]].offsetY,
                    constants[1], constants[1]);
            // Placed like the first layer but from LayerTable row constants[4]: one entry picks
            // the frame, one shifts x before the frame's own offsetX is added, and one raises y
            // before offsetY is applied.
            ImageDrawer.drawImage(painter,
                    secondSprite.frames[LayerTable.offsets[constants[1]][constants[4]][constants[1]]].image,
                    centerX
                    + LayerTable.offsets[constants[1]][constants[4]][constants[4]]
                    + secondSprite.frames[LayerTable.offsets[constants[1]][constants[4]][constants[1]]].offsetX,
                    baseY
                    - LayerTable.offsets[constants[1]][constants[4]][constants[0]]
                    + secondSprite.frames[LayerTable.offsets[constants[1]][constants[4]][constants[1]]].offsetY,
                    constants[1], constants[1]);
            // The third layer comes from LayerTable row constants[0] and is drawn last, so it
            // covers the other two where they overlap.
            ImageDrawer.drawImage(painter,
                    thirdSprite.frames[LayerTable.offsets[constants[1]][constants[0]][constants[1]]].image,
                    centerX
                    + LayerTable.offsets[constants[1]][constants[0]][constants[4]]
                    + thirdSprite.frames[LayerTable.offsets[constants[1]][constants[0]][constants[1]]].offsetX,
                    baseY
                    - LayerTable.offsets[constants[1]][constants[0]][constants[0]]
                    + thirdSprite.frames[LayerTable.offsets[constants[1]][constants[0]][constants[1]]].offsetY,
                    constants[1], constants[1]);
            // The arrow pass is guarded by isZero on the 1/0 value of selectionMode; the loop
            // walks rows from constants[1] up to CharTexts.s.length, but only the row equal to
            // focusRow draws anything.
            if (isZero(Game.selectionMode
                    ? 1 : 0)) {
                int row = constants[1];
                "".length();
                if ("   ".length() < 0) {
                    return;
                }
                // Left and right arrows beside the focused row, nudged in step with the tick counter
                for (; !isAtLeast(row,
                        CharTexts.s.length); row++) {
                    if (isEqual(focusRow,
                            row)) {
                        int arrowShift;
                        // Only rows above zero get the extra vertical shift constants[40]; row 0
                        // uses constants[1].
                        if (isPositive(row)) {
                            arrowShift = constants[40];
                            "".length();
                            if ("   ".length() > "   ".length()) {
                                return;
                            }
                        } else {
                            arrowShift = constants[1];
                        }
                        secondLayer = arrowShift;
                        int leftArrowImage = constants[41];
                        int leftArrowX = PreviewWindow.x
                                + constants[13];
                        int leftNudge;
                        // The nudge switches between constants[4] and constants[1] as the tick
                        // counter cycles modulo constants[42]. The right arrow uses the same test
                        // but subtracts its nudge, so the two arrows move as mirror images.
                        if (isLessThan(Game.tickCount
                                % constants[42], constants[7])) {
                            leftNudge = constants[4];
                            "".length();
                            if (-" ".length() == " ".length() << (" ".length() << " ".length())) {
                                return;
                            }
                        } else {
                            leftNudge = constants[1];
                        }
                        // Arrow y is PreviewWindow.y + constants[43] + row * rowSpacing + shift; a
                        // spacing of 20, for example, places row 2 forty pixels below row 0 before
                        // the shift.
                        ImageDrawer.drawImage(painter,
                                leftArrowImage, leftArrowX + leftNudge,
                                PreviewWindow.y
                                + constants[43] + row * rowSpacing + secondLayer, constants[0],
                                Anchors.center);
                        int rightArrowImage = constants[41];
                        int rightArrowX = PreviewWindow.x
                                + PreviewWindow.width
                                - constants[44];
                        int rightNudge;
                        if (isLessThan(Game.tickCount
                                % constants[42], constants[7])) {
                            rightNudge = constants[4];
                            "".length();
                            if (-"  ".length() >= 0) {
                                return;
                            }
                        } else {
                            rightNudge = constants[1];
                        }
                        // Both arrows use image constants[41] and differ only in the fifth
                        // argument (constants[0] versus constants[1]) and in the window edge their
                        // x is measured from.
                        ImageDrawer.drawImage(painter,
                                rightArrowImage, rightArrowX - rightNudge,
                                PreviewWindow.y
                                + constants[43] + row * rowSpacing + secondLayer, constants[1],
                                Anchors.center);
                    }
                }
            }
            // In this mode the boxes draw their own frames and text, so the hand-drawn frames and
            // strings in the else branch are skipped.
            if (isNonZero(Game.selectionMode
                    ? 1 : 0)) {
                // OptionBox and VariantBox are shared static widgets, so their texts are set just
                // before each paint; texts must exist for the current optionIndex and
                // variantIndex.
                OptionBox.text = CharTexts.t[optionIndex];
                OptionBox.paint(painter);
                VariantBox.text = CharTexts.variantNames[optionIndex][variantIndex];
                VariantBox.paint(painter);
                "".length();
                if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
                    return;
                }
            } else {
                Frames.drawFrame(OptionBox.x,
                        OptionBox.y,
                        OptionBox.width,
                        OptionBox.height,
                        painter);
                // The highlight fills the box and then redraws its frame, so the border stays
                // visible over the fill.
                if (isEqual(focusRow,
                        constants[4])) {
                    painter.setColor(Frames.highlightColor);
                    painter.fillRect(OptionBox.x,
                            OptionBox.y,
                            OptionBox.width,
                            OptionBox.height);
                    Frames.drawFrame(OptionBox.x,
                            OptionBox.y,
                            OptionBox.width,
                            OptionBox.height,
                            painter);
                }
                Frames.drawFrame(VariantBox.x,
                        VariantBox.y,
                        VariantBox.width,
                        VariantBox.height,
                        painter);
                if (isEqual(focusRow,
                        constants[0])) {
                    painter.setColor(Frames.highlightColor);
                    painter.fillRect(VariantBox.x,
                            VariantBox.y,
                            VariantBox.width,
                            VariantBox.height);
                    Frames.drawFrame(VariantBox.x,
                            VariantBox.y,
                            VariantBox.width,
                            VariantBox.height,
                            painter);
                }
                // The two values are drawn one rowSpacing and rowSpacing << constants[4] below
                // PreviewWindow.y + constants[46], at the same x.
                Fonts.regular.drawString(painter,
                        CharTexts.t[optionIndex],
                        PreviewWindow.x
                        + constants[45],
                        PreviewWindow.y
                        + constants[46] + rowSpacing, constants[0]);
                Fonts.regular.drawString(painter,
                        CharTexts.variantNames[optionIndex][variantIndex],
                        PreviewWindow.x
                        + constants[45],
                        PreviewWindow.y
                        + constants[46] + (rowSpacing << constants[4]), constants[0]);
            }
            // Title centred horizontally over the preview window
            TitleLabel.x = PreviewWindow.x
                    + PreviewWindow.width
                    / constants[0]
                    - TitleLabel.width
                    / constants[0];
            // The centring above uses TitleLabel.width as it stands before the text is assigned,
            // so the width must already fit the title; y is a fixed offset constants[21] from the
            // window top.
            TitleLabel.y = PreviewWindow.y
                    + constants[21];
            TitleLabel.text = CharTexts.title;
            TitleLabel.paint(painter);
            // The parent Screen paints after everything above, so its content lands on top of the
            // preview, the rows and the title.
            super.paint(painter);
            // The colour is reset to constants[1] at the end, so drawing that follows does not
            // continue in the highlight colour.
            painter.setColor(constants[1]);
        } catch (Exception e) {
            // Any exception ends the frame here, partly drawn and possibly with the highlight
            // colour still set; the marker goes to standard output and the stack trace to standard
            // error.
            System.out.println("CreateCharScr.paint(): 0");
            e.printStackTrace();
            return;
        }
        "".length();
        if ("   ".length() < 0) {
            return;
        }
    }
}
