/*
 * Paints a popup for picking a type, a style and a name, driven by the static selection fields
 * `selectedType`, `selectedStyle` and `focusedRow`. It draws the background and frame, then three
 * `GameScreen.parts` images chosen by the selection at one shared anchor. On touch screens it adds
 * blinking arrows beside the focused row and framed boxes holding the type and style names.
 * Otherwise it hands the names to `TypeSelector` and `StyleSelector`. It ends with the name input
 * and the superclass paint, and any exception aborts the frame after being printed.
 */
package codec;

public final class DelimiterTrimmer extends FullScreenApp implements FrameListener {

    /**
     * Indexes the rows of `offset`, `secondPartIds`, `thirdPartIds`, `Texts.typeNames` and the
     * first dimension of `Texts.styleNames`.
     */
    private static int selectedType;
    /**
     * Second index into `offset` and `Texts.styleNames`, so its valid range depends on the current
     * `selectedType`.
     */
    private static int selectedStyle;
    /**
     * Compared with each loop row on touch screens to place arrows, and with `constants15[4]` and
     * `constants15[0]` to highlight the type or style box.
     */
    private static int focusedRow;
    /**
     * Maps a type and a style to the index of the first part in `GameScreen.parts`.
     */
    private static int[][] offset;
    private static int[] secondPartIds;
    private static int[] thirdPartIds;
    /**
     * Shared table of layout numbers and array indices; every literal position and size in `paint`
     * comes from here.
     */
    private static int[] constants15;

    /**
     * Draw order matters: later calls paint over earlier ones, so the superclass content goes over
     * the popup and everything goes over the background.
     */
    public final void paint(Painter painter) {
        try {
            GameCanvas.paintBackground(painter);
            FramePainter.paintFrame(GameScreen.popupX, GameScreen.popupY, GameScreen.popupWidth,
                    GameScreen.popupHeight, painter);
            // The default row spacing is replaced only when the screen width equals
            // `constants15[14]`.
            int rowSpacing = constants15[37];
            if (isEqual(GameCanvas.screenWidth, constants15[14])) {
                rowSpacing = constants15[38];
            }
            // An out-of-range selection throws here, and the catch below then skips the whole
            // frame.
            int firstPartId = offset[selectedType][selectedStyle];
            // also reused below as the vertical shift of the arrows
            int secondPartId = secondPartIds[selectedType];
            int thirdPartId = thirdPartIds[selectedType];
            Part firstPart = GameScreen.parts[firstPartId];
            Part secondPart = GameScreen.parts[secondPartId];
            Part thirdPart = GameScreen.parts[thirdPartId];
            // All three parts share the anchor (`centerX`, `baseY`). For the part row picked by
            // the middle `partInfo` index, the last index gives `[constants15[1]]` as the image
            // slot, `[constants15[4]]` as an x offset and `[constants15[0]]` as an amount
            // subtracted from y. The image's own `dx`/`dy` is then added.
            int centerX = GameCanvas.screenWidth / constants15[0];
            int baseY = GameScreen.popupY + constants15[39];
            SmallImages.draw(painter,
                    firstPart.images[CharDefinition.partInfo[constants15[1]][constants15[1]][constants15[1]]].id,
                    centerX
                    + CharDefinition.partInfo[constants15[1]][constants15[1]][constants15[4]]
                    + firstPart.images[CharDefinition.partInfo[constants15[1]][constants15[1]][constants15[1]]].dx,
                    baseY
                    - CharDefinition.partInfo[constants15[1]][constants15[1]][constants15[0]]
                    + firstPart.images[CharDefinition.partInfo[constants15[1]][constants15[1]][constants15[1]]].dy,
                    constants15[1], constants15[1]);
            // Uses the `partInfo` row at `constants15[4]`, where the first part used
            // `constants15[1]`.
            SmallImages.draw(painter,
                    secondPart.images[CharDefinition.partInfo[constants15[1]][constants15[4]][constants15[1]]].id,
                    centerX
                    + CharDefinition.partInfo[constants15[1]][constants15[4]][constants15[4]]
                    + secondPart.images[CharDefinition.partInfo[constants15[1]][constants15[4]][constants15[1]]].dx,
                    baseY
                    - CharDefinition.partInfo[constants15[1]][constants15[4]][constants15[0]]
                    + secondPart.images[CharDefinition.partInfo[constants15[1]][constants15[4]][constants15[1]]].dy,
                    constants15[1], constants15[1]);
            // Uses the `partInfo` row at `constants15[0]`.
            SmallImages.draw(painter,
                    thirdPart.images[CharDefinition.partInfo[constants15[1]][constants15[0]][constants15[1]]].id,
                    centerX
                    + CharDefinition.partInfo[constants15[1]][constants15[0]][constants15[4]]
                    + thirdPart.images[CharDefinition.partInfo[constants15[1]][constants15[0]][constants15[1]]].dx,
                    baseY
                    - CharDefinition.partInfo[constants15[1]][constants15[0]][constants15[0]]
                    + thirdPart.images[CharDefinition.partInfo[constants15[1]][constants15[0]][constants15[1]]].dy,
                    constants15[1], constants15[1]);
            if (isNonZero(GameCanvas.touchScreen ? 1 : 0)) {
                int row = constants15[1];
                "".length();
                if ("   ".length() < 0) {
                    return;
                }
                // Rows run from `constants15[1]` up to but not including `Texts.rowLabels.length`,
                // and only the focused row gets arrows.
                for (; !isGreaterOrEqual(row, Texts.rowLabels.length); row++) {
                    if (isEqual(focusedRow, row)) {
                        int shift;
                        // Rows above zero get an extra downward shift of `constants15[40]`; row
                        // zero gets `constants15[1]`.
                        if (isPositive(row)) {
                            shift = constants15[40];
                            "".length();
                            if ("   ".length() > "   ".length()) {
                                return;
                            }
                        } else {
                            shift = constants15[1];
                        }
                        // From here on `secondPartId` is only the vertical shift, because the part
                        // lookup already happened.
                        secondPartId = shift;
                        int leftArrowImage = constants15[41];
                        int leftArrowX = GameScreen.popupX + constants15[13];
                        int leftBlink;
                        // Both arrows use the same frame test, so they blink in step. In those
                        // frames the left arrow moves right by `constants15[4]` and the right
                        // arrow moves left by the same amount.
                        if (isGreater(GameCanvas.frameCount % constants15[42], constants15[7])) {
                            leftBlink = constants15[4];
                            "".length();
                            if (-" ".length() == " ".length() << (" ".length() << " ".length())) {
                                return;
                            }
                        } else {
                            leftBlink = constants15[1];
                        }
                        // Y is `popupY + constants15[43] + row * rowSpacing + shift`, and both
                        // arrows use the same expression so they stay level.
                        SmallImages.draw(painter, leftArrowImage, leftArrowX + leftBlink,
                                GameScreen.popupY + constants15[43] + row * rowSpacing + secondPartId,
                                constants15[0], Anchors.defaultAnchor);
                        int rightArrowImage = constants15[41];
                        // The right arrow is measured back from the popup's right edge by
                        // `constants15[44]`.
                        int rightArrowX = GameScreen.popupX + GameScreen.popupWidth - constants15[44];
                        int rightBlink;
                        if (isGreater(GameCanvas.frameCount % constants15[42], constants15[7])) {
                            rightBlink = constants15[4];
                            "".length();
                            if (-"  ".length() >= 0) {
                                return;
                            }
                        } else {
                            rightBlink = constants15[1];
                        }
                        // Differs from the left-arrow call only in x and in the fifth argument,
                        // which is `constants15[1]` instead of `constants15[0]`.
                        SmallImages.draw(painter, rightArrowImage, rightArrowX - rightBlink,
                                GameScreen.popupY + constants15[43] + row * rowSpacing + secondPartId,
                                constants15[1], Anchors.defaultAnchor);
                    }
                }
            }
            if (isZero(GameCanvas.touchScreen ? 1 : 0)) {
                // `styleNames` is indexed by type first, so the style text shown depends on the
                // chosen type.
                TypeSelector.text = Texts.typeNames[selectedType];
                TypeSelector.paint(painter);
                StyleSelector.text = Texts.styleNames[selectedType][selectedStyle];
                StyleSelector.paint(painter);
                "".length();
                if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
                    return;
                }
            } else {
                // On touch screens the focused box is filled with the highlight colour. Its frame
                // is then painted again so the border sits above the fill.
                FramePainter.paintBoxFrame(TypeSelector.x, TypeSelector.y, TypeSelector.width,
                        TypeSelector.height, painter);
                if (isEqual(focusedRow, constants15[4])) {
                    painter.setColor(FramePainter.highlightColor);
                    painter.fillRect(TypeSelector.x, TypeSelector.y, TypeSelector.width, TypeSelector.height);
                    FramePainter.paintBoxFrame(TypeSelector.x, TypeSelector.y, TypeSelector.width,
                            TypeSelector.height, painter);
                }
                FramePainter.paintBoxFrame(StyleSelector.x, StyleSelector.y, StyleSelector.width,
                        StyleSelector.height, painter);
                if (isEqual(focusedRow, constants15[0])) {
                    painter.setColor(FramePainter.highlightColor);
                    painter.fillRect(StyleSelector.x, StyleSelector.y, StyleSelector.width, StyleSelector.height);
                    FramePainter.paintBoxFrame(StyleSelector.x, StyleSelector.y, StyleSelector.width,
                            StyleSelector.height, painter);
                }
                // The type name sits one `rowSpacing` below `constants15[46]`. The style name sits
                // `rowSpacing` shifted left by `constants15[4]` bits below the same base.
                Fonts.normal.drawString(painter, Texts.typeNames[selectedType],
                        GameScreen.popupX + constants15[45],
                        GameScreen.popupY + constants15[46] + rowSpacing, constants15[0]);
                Fonts.normal.drawString(painter, Texts.styleNames[selectedType][selectedStyle],
                        GameScreen.popupX + constants15[45],
                        GameScreen.popupY + constants15[46] + (rowSpacing << constants15[4]), constants15[0]);
            }
            // Both the popup width and the input width are divided by `constants15[0]`. Position
            // is recomputed every frame, so the input follows the popup's current position.
            NameInput.x = GameScreen.popupX + GameScreen.popupWidth / constants15[0]
                    - NameInput.width / constants15[0];
            NameInput.y = GameScreen.popupY + constants15[21];
            NameInput.title = Texts.nameTitle;
            NameInput.paint(painter);
            // Called after the popup content, so whatever the superclass draws appears on top.
            super.paint(painter);
            // Resets the painter colour to `constants15[1]` after all drawing in this frame.
            painter.setColor(constants15[1]);
        } catch (Exception e) {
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
