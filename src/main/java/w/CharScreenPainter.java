/*
 * Paints a character-creation screen: a snowy backdrop and panel, a three-part preview figure
 * chosen by the current type and style, then either arrow-marked rows or boxed text fields
 * depending on the scene's ready flag, and finally a centred confirm button. All selection state
 * lives in static fields and static lookup tables, so every instance paints the same selection.
 * paint draws back to front and lets the superclass paint last, on top of everything. Any
 * exception inside is caught and logged, leaving that frame drawn only as far as it got.
 */
package w;

public final class CharScreenPainter extends FullScreenApp
        implements FrameListener {
    /**
     * typeIndex picks the row of headParts and the entries of bodyParts, legParts and
     * CharTexts.typeNames; both indexes must stay in range of those tables, or paint throws and
     * ends in the catch block.
     */
    private static int typeIndex;
    private static int styleIndex;
    /**
     * Compared with each text row to place the arrows, and with constants9 entries to decide which
     * field box gets highlighted.
     */
    private static int focusedRow;
    /**
     * Indexed [typeIndex][styleIndex] to give an index into CharPanel.parts, so only the head
     * changes with style; body and legs depend on type alone.
     */
    private static int[][] headParts;
    private static int[] bodyParts;
    private static int[] legParts;
    /**
     * Every layout offset and table index here is read from this table by fixed position; the
     * highest position read is 46, so it must hold at least 47 entries.
     */
    private static int[] constants9;

    public final void paint(GraphicsSink painter) {
        try {
            SnowScene.draw(painter);
            BoxPainter.drawPanel(CharPanel.x,
                    CharPanel.y,
                    CharPanel.width,
                    CharPanel.height,
                    painter);
            // One gap is used for both the arrow rows and the fallback text rows, so both stay
            // aligned when the screen-width test swaps in the alternate value.
            int rowGap = constants9[37];
            if (testPair(SnowScene.screenWidth,
                    constants9[14])) {
                rowGap = constants9[38];
            }
            int headPart = headParts[typeIndex][styleIndex];
            // reused below as the row offset of the selection arrows
            int bodyPart = bodyParts[typeIndex];
            int legPart = legParts[typeIndex];
            CharPart head = CharPanel.parts[headPart];
            CharPart body = CharPanel.parts[bodyPart];
            CharPart legs = CharPanel.parts[legPart];
            // Each part is placed at centerX plus its layout x plus its frame's own offsetX, and
            // at baseY minus its layout y plus its frame's offsetY, so layout and per-frame
            // offsets add up.
            int centerX = SnowScene.screenWidth
                    / constants9[0];
            int baseY = CharPanel.y
                    + constants9[39];
            // preview figure: head, body and legs stacked around the centre
            SpriteDrawer.drawFrame(painter,
                    head.frames[CharLayout.partLayout[constants9[1]][constants9[1]][constants9[1]]].frameId,
                    centerX
                    + CharLayout.partLayout[constants9[1]][constants9[1]][constants9[4]]
                    + head.frames[CharLayout.partLayout[constants9[1]][constants9[1]][constants9[1]]].offsetX,
                    baseY
                    - CharLayout.partLayout[constants9[1]][constants9[1]][constants9[0]]
                    + head.frames[CharLayout.partLayout[constants9[1]][constants9[1]][constants9[1]]].offsetY,
                    constants9[1], constants9[1]);
            // Same placement as the head, using the body's layout entry, so moving a part means
            // editing partLayout rather than this code.
            SpriteDrawer.drawFrame(painter,
                    body.frames[CharLayout.partLayout[constants9[1]][constants9[4]][constants9[1]]].frameId,
                    centerX
                    + CharLayout.partLayout[constants9[1]][constants9[4]][constants9[4]]
                    + body.frames[CharLayout.partLayout[constants9[1]][constants9[4]][constants9[1]]].offsetX,
                    baseY
                    - CharLayout.partLayout[constants9[1]][constants9[4]][constants9[0]]
                    + body.frames[CharLayout.partLayout[constants9[1]][constants9[4]][constants9[1]]].offsetY,
                    constants9[1], constants9[1]);
            SpriteDrawer.drawFrame(painter,
                    legs.frames[CharLayout.partLayout[constants9[1]][constants9[0]][constants9[1]]].frameId,
                    centerX
                    + CharLayout.partLayout[constants9[1]][constants9[0]][constants9[4]]
                    + legs.frames[CharLayout.partLayout[constants9[1]][constants9[0]][constants9[1]]].offsetX,
                    baseY
                    - CharLayout.partLayout[constants9[1]][constants9[0]][constants9[0]]
                    + legs.frames[CharLayout.partLayout[constants9[1]][constants9[0]][constants9[1]]].offsetY,
                    constants9[1], constants9[1]);
            // The ready flag is turned into 1 or 0 because flagB takes an int; the same flag also
            // drives the field branch further down.
            if (flagB(SnowScene.isReady
                    ? 1 : 0)) {
                // arrows on both sides of the focused row, bobbing with the frame counter
                for (int row = constants9[1]; !rangeDone(row,
                        CharTexts.text.length); row++) {
                    if (testPair(focusedRow,
                            row)) {
                        int rowShift;
                        if (flagC(row)) {
                            rowShift = constants9[40];
                        } else {
                            rowShift = constants9[1];
                        }
                        // From here bodyPart holds the arrow row shift, not a part index; the body
                        // part was already fetched, so nothing that follows reads the old value.
                        bodyPart = rowShift;
                        int leftFrame = constants9[41];
                        int leftX = CharPanel.x
                                + constants9[13];
                        int leftBob;
                        // Both arrows use the same frame-count test, so they bob together and
                        // mirror each other: the left one moves right while the right one moves
                        // left.
                        if (testBit(SnowScene.frameCount
                                % constants9[42], constants9[7])) {
                            leftBob = constants9[4];
                        } else {
                            leftBob = constants9[1];
                        }
                        // Arrow y is panel top plus a fixed offset plus row times rowGap plus the
                        // shift; for example, with a rowGap of 20, row 2 sits 40 pixels below row
                        // 0.
                        SpriteDrawer.drawFrame(painter,
                                leftFrame, leftX + leftBob,
                                CharPanel.y
                                + constants9[43] + row * rowGap + bodyPart, constants9[0],
                                Images.arrow);
                        int rightFrame = constants9[41];
                        int rightX = CharPanel.x
                                + CharPanel.width
                                - constants9[44];
                        int rightBob;
                        if (testBit(SnowScene.frameCount
                                % constants9[42], constants9[7])) {
                            rightBob = constants9[4];
                        } else {
                            rightBob = constants9[1];
                        }
                        SpriteDrawer.drawFrame(painter,
                                rightFrame, rightX - rightBob,
                                CharPanel.y
                                + constants9[43] + row * rowGap + bodyPart, constants9[1],
                                Images.arrow);
                    }
                }
            }
            // Chooses between the text-field widgets and hand-drawn boxes with plain labels, using
            // the same ready flag as the arrows.
            if (flagA(SnowScene.isReady
                    ? 1 : 0)) {
                // Texts are reassigned on every paint, so the fields always show the current type
                // and style without any separate update step.
                TypeField.text = CharTexts.typeNames[typeIndex];
                TypeField.draw(painter);
                StyleField.text = CharTexts.styleNames[typeIndex][styleIndex];
                StyleField.draw(painter);
            } else {
                BoxPainter.drawBox(TypeField.x,
                        TypeField.y,
                        TypeField.width,
                        TypeField.height,
                        painter);
                if (testPair(focusedRow,
                        constants9[4])) {
                    // The box is drawn again after the fill so its border stays visible on top of
                    // the highlight.
                    painter.setColor(BoxPainter.highlightColor);
                    painter.fillRect(TypeField.x,
                            TypeField.y,
                            TypeField.width,
                            TypeField.height);
                    BoxPainter.drawBox(TypeField.x,
                            TypeField.y,
                            TypeField.width,
                            TypeField.height,
                            painter);
                }
                BoxPainter.drawBox(StyleField.x,
                        StyleField.y,
                        StyleField.width,
                        StyleField.height,
                        painter);
                if (testPair(focusedRow,
                        constants9[0])) {
                    painter.setColor(BoxPainter.highlightColor);
                    painter.fillRect(StyleField.x,
                            StyleField.y,
                            StyleField.width,
                            StyleField.height);
                    BoxPainter.drawBox(StyleField.x,
                            StyleField.y,
                            StyleField.width,
                            StyleField.height,
                            painter);
                }
                // Labels sit one rowGap below the panel offset, and the style label at rowGap
                // shifted left by constants9[4], matching the arrow row spacing.
                Fonts.regular.drawString(painter,
                        CharTexts.typeNames[typeIndex],
                        CharPanel.x
                        + constants9[45],
                        CharPanel.y
                        + constants9[46] + rowGap, constants9[0]);
                Fonts.regular.drawString(painter,
                        CharTexts.styleNames[typeIndex][styleIndex],
                        CharPanel.x
                        + constants9[45],
                        CharPanel.y
                        + constants9[46] + (rowGap << constants9[4]), constants9[0]);
            }
            // confirm button centred horizontally in the panel
            ConfirmButton.x = CharPanel.x
                    + CharPanel.width
                    / constants9[0]
                    - ConfirmButton.width
                    / constants9[0];
            // The button position is recomputed every frame, so it follows the panel if the
            // panel's position or size changes.
            ConfirmButton.y = CharPanel.y
                    + constants9[21];
            ConfirmButton.label = CharTexts.confirmLabel;
            ConfirmButton.draw(painter);
            // Runs after this screen's own drawing, so whatever the superclass paints lands on
            // top.
            super.paint(painter);
            // Leaves the painter on a fixed colour after painting ends.
            painter.setColor(constants9[1]);
        } catch (Exception e) {
            // On failure, only a message and the stack trace are printed; the exception does not
            // propagate, and the frame keeps whatever was drawn before the throw.
            System.out.println("CreateCharScr.paint(): 0");
            e.printStackTrace();
        }
    }
}
