/*
 * A three-slot save selection screen: it sizes a row of cells from the screen width and touch
 * mode, moves a selected slot by keys or pointer, draws each occupied slot's character from four
 * sprite sets with its name and level, and on confirm either loads that save or opens the new-game
 * screen. update reads input and arms tapDelay, step counts it down and calls refresh when it
 * expires, and notifyFrame routes soft-button ids 1000 and 1001. The per-slot arrays are read at
 * indices 0 to 2, and a null labelsA entry marks an empty slot. One instance is shared through
 * getInstance until clears drops it.
 */
package codec;

public final class MainGameScreen
extends FullScreenApp
implements FrameListener {
    /**
     * Created lazily by getInstance and set back to null by clears.
     */
    private static MainGameScreen instance;
    /**
     * Defaults for key-driven screens; the constructor narrows the width below 160 pixels and
     * replaces all three values on wide touch screens.
     */
    private int cellWidth = 48;
    private int cellHeight = 85;
    private int cellGap;
    private int left;
    private int top;
    /**
     * Selected slot 0 to 2, or -1 after a pointer release outside the row, which leaves no cell
     * highlighted and stops step from calling refresh.
     */
    public int index;
    /**
     * Each entry indexes GameData.sprites for one slot; paint may replace the part0 set by loading
     * spriteIds for that slot.
     */
    public int[] part0Ids;
    public int[] part1Ids;
    public int[] part2Ids;
    public int[] part3Ids;
    public int[] levels;
    /**
     * Slot name, with null meaning the slot is empty; reset, paint and refresh all test this
     * array.
     */
    public String[] labelsA;
    public String[] labelsB;
    public byte[] spriteIds;
    private SoftButton selectButton;
    // frames left until a tapped slot is confirmed
    private int tapDelay;
    /**
     * Only reset changes this, and only to false, once it finds a non-null label.
     */
    public boolean empty = true;
    public static String selectedName;

    static {
        Static.regClass(55);
        cinitclone();
    }

    public static void cinitclone() {
        selectedName = "";
    }

    public static MainGameScreen getInstance() {
        if (instance == null) {
            instance = new MainGameScreen();
        }
        return instance;
    }

    public MainGameScreen() {
        // The shift binds after the subtraction, so left is half the spare width of three bare
        // cells; the gaps are not counted. Example: width 176 gives (176 - 144) >> 1 = 16, minus
        // 5, so left = 11.
        if (MainCanvas.screenWidth < 160) {
            this.cellWidth = 32;
        }
        this.cellGap = 7;
        this.left = ((MainCanvas.screenWidth - 3 * this.cellWidth >> 1) - 5);
        this.top = MainCanvas.centerY - (this.cellHeight >> 1) + 10;
        // Touch example at width 360: (360 - 222) >> 1 = 69, minus 20, so left = 49 with a gap of
        // 25; below 320 the gap shrinks to 6 so the row fits.
        if (MainCanvas.touch && MainCanvas.screenWidth > 200) {
            this.cellWidth = 74;
            this.cellGap = 25;
            this.cellHeight = 110;
            this.left = (MainCanvas.screenWidth - 3 * this.cellWidth >> 1) - 20;
            this.top = MainCanvas.centerY - (this.cellHeight >> 1);
            if (MainCanvas.screenWidth < 320) {
                this.cellGap = 6;
                this.left = (MainCanvas.screenWidth - 3 * this.cellWidth >> 1) - 6;
            }
        }
        // The select and center buttons both send 1000 and the back button sends 1001; on touch
        // screens only the back button stays, so a slot is confirmed by tapping it.
        this.leftButton = null;
        this.selectButton = new SoftButton(Texts.selectLabel, this, 1000, null);
        this.centerButton = new SoftButton("", this, 1000, null);
        this.rightButton = new SoftButton(Texts.backLabel, this, 1001, null);
        this.leftButton = this.selectButton;
        if (MainCanvas.touch) {
            this.centerButton = null;
            this.leftButton = null;
        }
        if (MainCanvas.touch && MainCanvas.screenWidth >= 320) {
            this.rightButton.x = MainCanvas.screenWidth / 2 + 88;
            this.rightButton.y = MainCanvas.screenHeight - 26;
        }
    }

    // Loads the selected slot, or opens the new-game screen when the slot is empty
    private void refresh() {
        // Expects index in 0 to 2; a named slot starts a load and raises the loading message, an
        // empty one goes to the new-game screen.
        if (this.labelsA[this.index] != null) {
            selectedName = this.labelsA[this.index];
            Storage.getInstance().load(this.labelsA[this.index]);
            MainCanvas.showMessage(Texts.loadingText);
            MainCanvas.messageShown = true;
        } else {
            NewGameScreen.getInstance().reset();
        }
    }

    public final void update() {
        super.update();
        // Keys step through the slots with wraparound, so index 2 moves to 0 and index 0 moves
        // back to 2.
        if (MainCanvas.keyPressed[6]) {
            this.index += 1;
            if (this.index >= 3) {
                this.index = 0;
            }
        }
        if (MainCanvas.keyPressed[4]) {
            this.index -= 1;
            if (this.index < 0) {
                this.index = 2;
            }
        }
        // A press inside the row picks the slot by dividing the offset by the cell pitch, so a gap
        // counts toward the cell on its left. Example: left 49, pitch 99, x 200 gives 151 / 99 =
        // 1; the clamp keeps edge pixels within 0 to 2.
        if (MainCanvas.pointerPressed && MainCanvas.inRect(this.left, this.top, 3 * (this.cellWidth + this.cellGap), this.cellHeight)) {
            int targetIndex = (MainCanvas.pointerX - this.left) / (this.cellWidth + this.cellGap);
            if (targetIndex > 2) {
                targetIndex = 2;
            }
            if (targetIndex < 0) {
                targetIndex = 0;
            }
            this.index = targetIndex;
        }
        // A release inside the row arms a five-step delay before confirming, while a release
        // outside deselects by setting index to -1.
        if (MainCanvas.pointerReleased) {
            if (MainCanvas.inRect(this.left, this.top, 3 * (this.cellWidth + this.cellGap), this.cellHeight)) {
                this.tapDelay = 5;
            } else {
                this.index = -1;
            }
        }
        // Clearing input here means each key or pointer event is handled by one update only.
        MainCanvas.clearKeys();
        MainCanvas.clearPointer();
    }

    public final void step() {
        // Advances one pixel per step and wraps back to 100 once past three screen widths plus
        // 100; at width 240 that happens after 820.
        GameData.scrollOffset += 1;
        if (GameData.scrollOffset > MainCanvas.screenWidth * 3 + 100) {
            GameData.scrollOffset = 100;
        }
        // Because index is checked when the count reaches zero, a release outside the row during
        // the countdown cancels the pending confirm.
        if (this.tapDelay > 0) {
            --this.tapDelay;
            if (this.tapDelay == 0 && this.index >= 0) {
                this.refresh();
            }
        }
    }

    public final void reset() {
        // The cache is cleared and a collection requested before the parent reset runs.
        ResourceCache.clear();
        System.gc();
        super.reset();
        // If every label is null the screen skips itself and opens the new-game screen at once.
        for (int labelIndex = 0; labelIndex < this.labelsA.length; ++labelIndex) {
            if (this.labelsA[labelIndex] == null) continue;
            this.empty = false;
            break;
        }
        if (this.empty) {
            NewGameScreen.getInstance().reset();
        }
    }

    public final void paint(Painter painter) {
        MainCanvas.paintBackground(painter);
        // All three cells are drawn, occupied or not, each with a border and the selected one
        // highlighted.
        for (int labelIndex = 0; labelIndex < 3; ++labelIndex) {
            if (this.index == labelIndex) {
                CellPainter.drawSelectedCell(this.left + labelIndex * (this.cellWidth + this.cellGap), this.top, this.cellWidth, this.cellHeight, painter);
            } else {
                CellPainter.drawCell(this.left + labelIndex * (this.cellWidth + this.cellGap), this.top, this.cellWidth, this.cellHeight, painter);
            }
            CellPainter.drawCellBorder(this.left + labelIndex * (this.cellWidth + this.cellGap), this.top, this.cellWidth, this.cellHeight, painter);
        }
        for (int labelIndex = 0; labelIndex < 3; ++labelIndex) {
            if (this.labelsA[labelIndex] == null) continue;
            SpriteSet part0 = GameData.sprites[this.part0Ids[labelIndex]];
            SpriteSet part1 = GameData.sprites[this.part1Ids[labelIndex]];
            SpriteSet part2 = GameData.sprites[this.part2Ids[labelIndex]];
            SpriteSet part3 = GameData.sprites[this.part3Ids[labelIndex]];
            // reload the main sprite when any of its frames is missing or unloaded
            if (part0.frames != null && part0.frames.length >= 8) {
                for (int imageIndex = 0; imageIndex < part0.frames.length; ++imageIndex) {
                    if (part0.frames[imageIndex] != null && SpriteRenderer.isLoaded(part0.frames[imageIndex].image)) {
                        continue;
                    }
                    SpriteLoader.release();
                    part0 = SpriteLoader.load(this.spriteIds[labelIndex]);
                    break;
                }
            } else {
                SpriteLoader.release();
                part0 = SpriteLoader.load(this.spriteIds[labelIndex]);
            }
            // Horizontal centre of the cell. Example: left 11, pitch 55, slot 1 gives 11 + 55 + 24
            // = 90.
            int targetCoord = this.left + labelIndex * (this.cellWidth + this.cellGap) + this.cellWidth / 2;
            // Key layout: the figure sits 16 pixels below the cell middle and only the selected
            // slot's name, level and labelsB line are drawn, centred on screen above the row.
            if (!MainCanvas.touch) {
                int baseY = this.top + this.cellHeight / 2 + 16;
                // Layers go part3, part0, part1, part2; each reads partOffsets[0][part] as frame
                // index, x offset and y offset, the y offset subtracted from baseY, then adds the
                // frame's own offsets.
                SpriteRenderer.drawImage(painter, part3.frames[SpriteRenderer.partOffsets[0][3][0]].image,
                        targetCoord + SpriteRenderer.partOffsets[0][3][1] + part3.frames[SpriteRenderer.partOffsets[0][3][0]].offsetX,
                        baseY - SpriteRenderer.partOffsets[0][3][2] + part3.frames[SpriteRenderer.partOffsets[0][3][0]].offsetY,
                        0, 0);
                SpriteRenderer.drawImage(painter, part0.frames[SpriteRenderer.partOffsets[0][0][0]].image,
                        targetCoord + SpriteRenderer.partOffsets[0][0][1] + part0.frames[SpriteRenderer.partOffsets[0][0][0]].offsetX,
                        baseY - SpriteRenderer.partOffsets[0][0][2] + part0.frames[SpriteRenderer.partOffsets[0][0][0]].offsetY,
                        0, 0);
                SpriteRenderer.drawImage(painter, part1.frames[SpriteRenderer.partOffsets[0][1][0]].image,
                        targetCoord + SpriteRenderer.partOffsets[0][1][1] + part1.frames[SpriteRenderer.partOffsets[0][1][0]].offsetX,
                        baseY - SpriteRenderer.partOffsets[0][1][2] + part1.frames[SpriteRenderer.partOffsets[0][1][0]].offsetY,
                        0, 0);
                SpriteRenderer.drawImage(painter, part2.frames[SpriteRenderer.partOffsets[0][2][0]].image,
                        targetCoord + SpriteRenderer.partOffsets[0][2][1] + part2.frames[SpriteRenderer.partOffsets[0][2][0]].offsetX,
                        baseY - SpriteRenderer.partOffsets[0][2][2] + part2.frames[SpriteRenderer.partOffsets[0][2][0]].offsetY,
                        0, 0);
                if (this.index == labelIndex) {
                    Fonts.titleFont.drawString(painter, Texts.captions[0] + ": " + this.labelsA[labelIndex],
                            MainCanvas.centerX, this.top - 45, 2);
                    Fonts.infoFont.drawStyledString(painter, Texts.captions[1] + ": " + this.levels[labelIndex],
                            MainCanvas.centerX, this.top - 28, 2, Fonts.infoStyle);
                    Fonts.infoFont.drawStyledString(painter, this.labelsB[labelIndex],
                            MainCanvas.centerX, this.top - 16, 2, Fonts.infoStyle);
                }
                // Skips the touch layout below, which would draw the figure a second time.
                continue;
            }
            // Touch layout: the figure sits 5 pixels above the cell middle and every occupied slot
            // shows its own text inside the cell beneath it.
            int baseY = this.top + this.cellHeight / 2 - 5;
            SpriteRenderer.drawImage(painter, part3.frames[SpriteRenderer.partOffsets[0][3][0]].image,
                    targetCoord + SpriteRenderer.partOffsets[0][3][1] + part3.frames[SpriteRenderer.partOffsets[0][3][0]].offsetX,
                    baseY - SpriteRenderer.partOffsets[0][3][2] + part3.frames[SpriteRenderer.partOffsets[0][3][0]].offsetY,
                    0, 0);
            SpriteRenderer.drawImage(painter, part0.frames[SpriteRenderer.partOffsets[0][0][0]].image,
                    targetCoord + SpriteRenderer.partOffsets[0][0][1] + part0.frames[SpriteRenderer.partOffsets[0][0][0]].offsetX,
                    baseY - SpriteRenderer.partOffsets[0][0][2] + part0.frames[SpriteRenderer.partOffsets[0][0][0]].offsetY,
                    0, 0);
            SpriteRenderer.drawImage(painter, part1.frames[SpriteRenderer.partOffsets[0][1][0]].image,
                    targetCoord + SpriteRenderer.partOffsets[0][1][1] + part1.frames[SpriteRenderer.partOffsets[0][1][0]].offsetX,
                    baseY - SpriteRenderer.partOffsets[0][1][2] + part1.frames[SpriteRenderer.partOffsets[0][1][0]].offsetY,
                    0, 0);
            SpriteRenderer.drawImage(painter, part2.frames[SpriteRenderer.partOffsets[0][2][0]].image,
                    targetCoord + SpriteRenderer.partOffsets[0][2][1] + part2.frames[SpriteRenderer.partOffsets[0][2][0]].offsetX,
                    baseY - SpriteRenderer.partOffsets[0][2][2] + part2.frames[SpriteRenderer.partOffsets[0][2][0]].offsetY,
                    0, 0);
            Fonts.titleFont.drawString(painter, this.labelsA[labelIndex], targetCoord,
                    this.top + this.cellHeight / 2 + 5, 2);
            Fonts.infoFont.drawString(painter, Texts.captions[1] + ": " + this.levels[labelIndex], targetCoord,
                    this.top + this.cellHeight / 2 + 22, 2);
            // The labelsB line appears only on screens wider than 200 pixels.
            if (MainCanvas.screenWidth > 200) {
                Fonts.infoFont.drawString(painter, this.labelsB[labelIndex], targetCoord,
                        this.top + this.cellHeight / 2 + 34, 2);
            }
        }
        // Runs after the slots so anything the parent draws lands on top of them.
        super.paint(painter);
    }

    public final void notifyFrame(int eventId, Object payload) {
        switch (eventId) {
            // Sent by the select and center buttons; calls refresh without checking index.
            case 1000: {
                this.refresh();
                return;
            }
            case 1001: {
                // The back button shows the menu screen and invalidates the active canvas.
                MenuScreen.getInstance().show();
                MainCanvas.active.invalidate();
                break;
            }
            default: {
                break;
            }
        }
    }

    public static void clears() {
        // The next getInstance builds a new screen and recomputes its geometry for the current
        // screen size.
        instance = null;
        selectedName = null;
    }
}
