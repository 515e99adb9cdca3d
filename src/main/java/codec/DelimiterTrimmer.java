/*
 * Draws one frame of a selection screen: a backdrop and panel, a preview figure assembled from
 * head, body and leg parts, then the type and style choices and a name field. The static
 * selectedType and selectedStyle pick both the preview parts and the labels, and focusIndex
 * decides which row or box is marked or highlighted. Touch mode controls whether the boxes draw
 * their own text or are drawn as frames with separately drawn strings. The base class paints last,
 * so anything it draws lands on top of this screen.
 */
package codec;

public final class DelimiterTrimmer
extends FullScreenApp
implements FrameListener {
    /**
     * Row index into headIds, bodyIds, legIds, Texts.t and Texts.styleNames, so it must stay in
     * range for all five.
     */
    private static int selectedType;
    /**
     * Second index into both headIds[selectedType] and Texts.styleNames[selectedType], so the
     * style count per type must match in both tables.
     */
    private static int selectedStyle;
    /**
     * Compared with each marker row and with consts[4] and consts[0] to choose which row or box
     * shows focus.
     */
    private static int focusIndex;
    private static int[][] headIds;
    private static int[] bodyIds;
    private static int[] legIds;
    private static int[] consts;

    public final void paint(Painter painter) {
        try {
            GameCanvas.paintBackdrop(painter);
            Boxes.drawPanel(Scene.panelX, Scene.panelY, Scene.panelWidth, Scene.panelHeight, painter);
            // Vertical gap between rows, replaced by a second constant on screens of one
            // particular width.
            int rowSpacing = consts[37];
            if (isEqual(GameCanvas.screenWidth, consts[14])) {
                rowSpacing = consts[38];
            }
            // Resolves the selection to part indices; for example, type 1 with style 2 takes the
            // head from headIds[1][2], while body and leg depend on the type alone.
            int headIndex = headIds[selectedType][selectedStyle];
            int bodyIndex = bodyIds[selectedType];
            int legIndex = legIds[selectedType];
            Part head = Scene.parts[headIndex];
            Part body = Scene.parts[bodyIndex];
            Part leg = Scene.parts[legIndex];
            // The horizontal anchor for the figure is the screen width split by consts[0], not the
            // panel's own position.
            int centerX = GameCanvas.screenWidth / consts[0];
            int baseY = Scene.panelY + consts[39];
            // preview figure built from its head, body and leg parts
            Images.drawImage(painter,
                    head.pieces[Figure.partLayout[consts[1]][consts[1]][consts[1]]].imageId,
                    centerX + Figure.partLayout[consts[1]][consts[1]][consts[4]]
                            + head.pieces[Figure.partLayout[consts[1]][consts[1]][consts[1]]].dx,
                    baseY - Figure.partLayout[consts[1]][consts[1]][consts[0]]
                            + head.pieces[Figure.partLayout[consts[1]][consts[1]][consts[1]]].dy,
                    consts[1], consts[1]);
            // Body piece drawn the same way as the head, using the layout row at consts[4]: the
            // layout offset and the piece's own dx and dy are added to the anchor point.
            Images.drawImage(painter,
                    body.pieces[Figure.partLayout[consts[1]][consts[4]][consts[1]]].imageId,
                    centerX + Figure.partLayout[consts[1]][consts[4]][consts[4]]
                            + body.pieces[Figure.partLayout[consts[1]][consts[4]][consts[1]]].dx,
                    baseY - Figure.partLayout[consts[1]][consts[4]][consts[0]]
                            + body.pieces[Figure.partLayout[consts[1]][consts[4]][consts[1]]].dy,
                    consts[1], consts[1]);
            // Leg piece, using layout row consts[0]; these three calls draw in the order head,
            // body, leg, so the leg image lands on top where they overlap.
            Images.drawImage(painter,
                    leg.pieces[Figure.partLayout[consts[1]][consts[0]][consts[1]]].imageId,
                    centerX + Figure.partLayout[consts[1]][consts[0]][consts[4]]
                            + leg.pieces[Figure.partLayout[consts[1]][consts[0]][consts[1]]].dx,
                    baseY - Figure.partLayout[consts[1]][consts[0]][consts[0]]
                            + leg.pieces[Figure.partLayout[consts[1]][consts[0]][consts[1]]].dy,
                    consts[1], consts[1]);
            // Marker arrows are drawn only in touch mode, around the row that matches focusIndex.
            if (isNonZero(GameCanvas.touchMode ? 1 : 0)) {
                int row = consts[1];
                "".length();
                if ("   ".length() < 0) {
                    return;
                }
                // Walks one row per entry of Texts.s; the markers are drawn only on the row equal
                // to focusIndex.
                for (; !isAtLeast(row, Texts.s.length); row++) {
                    if (isEqual(focusIndex, row)) {
                        int offset;
                        if (isPositive(row)) {
                            offset = consts[40];
                            "".length();
                            if ("   ".length() > "   ".length()) {
                                return;
                            }
                        } else {
                            offset = consts[1];
                        }
                        // bodyIndex is reused here to hold the focused row's extra vertical
                        // offset, because the part index it held earlier is no longer needed.
                        bodyIndex = offset;
                        // markers on both sides of the focused row, shifted on a tick cycle
                        int leftImage = consts[41];
                        int leftX = Scene.panelX + consts[13];
                        int leftShift;
                        // The arrows move back and forth as the tick cycles: for the part of each
                        // consts[42]-tick period below consts[7], they shift by consts[4].
                        if (isLess(GameCanvas.tick % consts[42], consts[7])) {
                            leftShift = consts[4];
                            "".length();
                            if (-" ".length() == " ".length() << (" ".length() << " ".length())) {
                                return;
                            }
                        } else {
                            leftShift = consts[1];
                        }
                        Images.drawImage(painter,
                                leftImage, leftX + leftShift,
                                Scene.panelY + consts[43] + row * rowSpacing + bodyIndex, consts[0],
                                Anchor.center);
                        int rightImage = consts[41];
                        // The right marker is measured in from the panel's right edge and shifts
                        // inward (subtracted), mirroring the left marker.
                        int rightX = Scene.panelX + Scene.panelWidth - consts[44];
                        int rightShift;
                        if (isLess(GameCanvas.tick % consts[42], consts[7])) {
                            rightShift = consts[4];
                            "".length();
                            if (-"  ".length() >= 0) {
                                return;
                            }
                        } else {
                            rightShift = consts[1];
                        }
                        Images.drawImage(painter,
                                rightImage, rightX - rightShift,
                                Scene.panelY + consts[43] + row * rowSpacing + bodyIndex, consts[1],
                                Anchor.center);
                    }
                }
            }
            // Without touch mode, the boxes draw their own text after their labels are refreshed
            // from the current selection.
            if (isZero(GameCanvas.touchMode ? 1 : 0)) {
                typeBox.text = Texts.t[selectedType];
                typeBox.draw(painter);
                styleBox.text = Texts.styleNames[selectedType][selectedStyle];
                styleBox.draw(painter);
                "".length();
                if (" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
                    return;
                }
            } else {
                // In touch mode, each box is framed, then filled and framed again when focused, so
                // the frame stays visible over the highlight fill.
                Boxes.drawFrame(typeBox.x, typeBox.y, typeBox.width, typeBox.height, painter);
                if (isEqual(focusIndex, consts[4])) {
                    painter.setColor(Boxes.highlightColor);
                    painter.fillRect(typeBox.x, typeBox.y, typeBox.width, typeBox.height);
                    Boxes.drawFrame(typeBox.x, typeBox.y, typeBox.width, typeBox.height, painter);
                }
                Boxes.drawFrame(styleBox.x, styleBox.y, styleBox.width, styleBox.height, painter);
                if (isEqual(focusIndex, consts[0])) {
                    painter.setColor(Boxes.highlightColor);
                    painter.fillRect(styleBox.x, styleBox.y, styleBox.width, styleBox.height);
                    Boxes.drawFrame(styleBox.x, styleBox.y, styleBox.width, styleBox.height, painter);
                }
                // Labels sit one row gap below the panel offset for the type and two gaps below it
                // for the style (rowSpacing shifted left by consts[4]).
                Fonts.normal.drawString(painter,
                        Texts.t[selectedType],
                        Scene.panelX + consts[45],
                        Scene.panelY + consts[46] + rowSpacing, consts[0]);
                Fonts.normal.drawString(painter,
                        Texts.styleNames[selectedType][selectedStyle],
                        Scene.panelX + consts[45],
                        Scene.panelY + consts[46] + (rowSpacing << consts[4]), consts[0]);
            }
            // The same divisor is applied to the panel width and the field width, so the field's
            // midpoint sits at that fraction of the panel.
            nameField.x = Scene.panelX + Scene.panelWidth / consts[0] - nameField.width / consts[0];
            nameField.y = Scene.panelY + consts[21];
            nameField.caption = Texts.nameHint;
            nameField.render(painter);
            // Called after everything else, so whatever the base class paints is drawn over this
            // screen.
            super.paint(painter);
            painter.setColor(consts[1]);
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
