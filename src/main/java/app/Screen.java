/*
 * Runs a three-slot picker that draws a panel per slot and, for each slot with a non-null name, a
 * four-layer figure plus its name, a numeric caption and a label. The per-slot arrays are public
 * and are read by index 0 to 2, with scrollX as the shared selection. Keys and pointer input in
 * onTick move scrollX. A touch released inside the slot row arms a five-tick countdown that
 * handler runs down before updateTiles opens the slot. updateTiles loads a named slot through
 * SaveManager or starts NewGame for an empty one. onDestroy also starts NewGame when every slot is
 * empty.
 */
package app;

public final class Screen extends FullScreenApp implements FrameListener {

    /**
     * Lazily created by getInstance and dropped by clears, so the next getInstance builds a fresh
     * screen with the layout recomputed.
     */
    private static Screen instance;
    private int frameCounter = 48;  // slot width
    private int frameLimit = 85;    // slot height
    private int timerA;             // gap between slots
    private int timerB;             // x of the first slot
    private int timerC;             // y of the slots
    public int scrollX;             // selected slot, -1 when none
    // sprite indices of the four layers drawn in each slot
    public int tileIds[];
    /**
     * tileFlags, tileKinds and tileWidths index Assets.sprites for the middle, front and back
     * layers; tileNames holds null for an empty slot.
     */
    public int[] tileFlags;
    public int[] tileKinds;
    public int[] tileWidths;
    public int[] tileHeights;
    public String[] tileNames;
    public String[] tileLabels;
    /**
     * One byte per slot, passed to Avatar.build when the base sprite has to be rebuilt.
     */
    public byte[] tileData;
    private Button loader;
    private int retryCount;         // ticks left before the tapped slot is opened
    public boolean loaded = true;   // cleared once a slot with a name is found
    public static String selectedName;

    static {
        Static.regClass(55);
        // Sets selectedName to an empty string when the class initialises.
        cinitclone();
    }

    public static Screen getInstance() {
        if (Screen.instance == null) {
            Screen.instance = new Screen();
        }
        return Screen.instance;
    }

    public Screen() {
        // Narrow screens shrink the slot width to 32 before the row offset is computed from it.
        if (Main.screenWidth < 160) {
            this.frameCounter = 32;
        }
        this.timerA = 7;
        // The subtraction binds before the shift, so this is half the space left beside three
        // slots, minus a margin; at width 176 it gives (176 - 144) / 2 - 5 = 11.
        this.timerB = (Main.screenWidth - 3 * this.frameCounter >> 1) - 5;
        this.timerC = Main.centerY - (this.frameLimit >> 1) + 10;

        // Wide touch screens switch to larger slots and a wider gap. At width 360 the row starts
        // at (360 - 222) / 2 - 20 = 49.
        if (Main.touchScreen && Main.screenWidth > 200) {
            this.frameCounter = 74;
            this.timerA = 25;
            this.frameLimit = 110;
            this.timerB = (Main.screenWidth - 3 * this.frameCounter >> 1) - 20;
            this.timerC = Main.centerY - (this.frameLimit >> 1);
            if (Main.screenWidth < 320) {
                // Between 201 and 319 pixels the gap drops to 6 so the three 74-pixel slots still
                // fit. At width 240 the row starts at (240 - 222) / 2 - 6 = 3.
                this.timerA = 6;
                this.timerB = (Main.screenWidth - 3 * this.frameCounter >> 1) - 6;
            }
        }

        this.leftSoftKey = null;
        this.loader = new Button(Text.selectLabel, this, 1000, null);
        // The centre key carries the same command id as the select key, so both open the selected
        // slot.
        this.centerSoftKey = new Button("", this, 1000, null);
        this.rightSoftKey = new Button(Text.backLabel, this, 1001, null);
        this.leftSoftKey = this.loader;

        // Touch screens keep only the back key; a slot is opened by tapping it.
        if (Main.touchScreen) {
            this.centerSoftKey = null;
            this.leftSoftKey = null;
        }

        if (Main.touchScreen && Main.screenWidth >= 320) {
            this.rightSoftKey.x = Main.screenWidth / 2 + 88;
            this.rightSoftKey.y = Main.screenHeight - 26;
        }
    }

    private void updateTiles() {
        if (this.tileNames[this.scrollX] != null) {
            selectedName = this.tileNames[this.scrollX];
            SaveManager.getInstance().load(this.tileNames[this.scrollX]);
            Main.setStatus(Text.loadingText);
            Main.loading = true;
        } else {
            NewGame.getInstance().start();
        }
    }

    /**
     * scrollX starts at 0 because it is never initialised.
     */
    public final void onTick() {
        super.onTick();

        if (Main.keys[6]) {
            this.scrollX += 1;
            // Stepping past slot 2 wraps to 0. Stepping back from 0, or from -1 after an outside
            // release, wraps to 2.
            if (this.scrollX >= 3) {
                this.scrollX = 0;
            }
        }

        if (Main.keys[4]) {
            this.scrollX -= 1;
            if (this.scrollX < 0) {
                this.scrollX = 2;
            }
        }

        if (Main.pointerPressed
                && Main.isPointerIn(this.timerB, this.timerC, 3 * (this.frameCounter + this.timerA), this.frameLimit)) {
            int slot;
            // Integer division maps x to a slot; with a row offset of 11 and a step of 55,
            // pointerX 120 gives 109 / 55 = 1. The clamps keep the result within 0..2.
            if ((slot = (Main.pointerX - this.timerB) / (this.frameCounter + this.timerA)) > 2) {
                slot = 2;
            }
            if (slot < 0) {
                slot = 0;
            }
            this.scrollX = slot;
        }

        if (Main.pointerReleased) {
            if (Main.isPointerIn(this.timerB, this.timerC, 3 * (this.frameCounter + this.timerA), this.frameLimit)) {
                // The slot is opened five handler ticks later instead of at once; releasing
                // outside clears the selection, so handler will not open anything.
                this.retryCount = 5;
            } else {
                this.scrollX = -1;
            }
        }

        // Input is consumed every tick, so a held key or press moves the selection only once per
        // event.
        Main.clearKeys();
        Main.clearPointer();
    }

    public final void handler() {
        // The shared animation counter wraps back to 100 once it passes three screen widths plus
        // 100, which is 628 at width 176.
        if ((Assets.animationTick += 1) > Main.screenWidth * 3 + 100) {
            Assets.animationTick = 100;
        }

        if (this.retryCount > 0) {
            this.retryCount -= 1;

            // updateTiles indexes tileNames with scrollX, so it runs only while a slot is
            // selected.
            if (this.retryCount == 0 && this.scrollX >= 0) {
                this.updateTiles();
            }
        }
    }

    public final void onDestroy() {
        // Cached images are released before the parent teardown.
        ImageCache.clear();
        System.gc();
        super.onDestroy();

        int i = 0;

        // loaded stays true only if all names are null. It is never set back to true, so once a
        // named slot has been seen it stays false.
        while (i < this.tileNames.length) {
            if (this.tileNames[i] != null) {
                this.loaded = false;
                break;
            }
            i++;
        }

        if (this.loaded) {
            NewGame.getInstance().start();
        }
    }

    public final void drawTile(final Painter painter) {
        Main.drawBackground(painter);

        // Every slot gets a panel and a border, and the selected slot is drawn highlighted.
        for (int i = 0; i < 3; i++) {
            if (this.scrollX == i) {
                Panels.drawHighlighted(this.timerB + i * (this.frameCounter + this.timerA), this.timerC,
                        this.frameCounter, this.frameLimit, painter);
            } else {
                Panels.drawNormal(this.timerB + i * (this.frameCounter + this.timerA), this.timerC,
                        this.frameCounter, this.frameLimit, painter);
            }
            Panels.drawBorder(this.timerB + i * (this.frameCounter + this.timerA), this.timerC,
                    this.frameCounter, this.frameLimit, painter);
        }

        for (int slot = 0; slot < 3; slot++) {
            if (this.tileNames[slot] != null) {
                Sprite baseSprite = Assets.sprites[this.tileIds[slot]];
                Sprite middleSprite = Assets.sprites[this.tileFlags[slot]];
                Sprite frontSprite = Assets.sprites[this.tileKinds[slot]];
                Sprite backSprite = Assets.sprites[this.tileWidths[slot]];

                // rebuild the base sprite when any of its frames is missing or unusable
                if (baseSprite.frames != null && baseSprite.frames.length >= 8) {
                    for (int frame = 0; frame < baseSprite.frames.length; frame++) {
                        if (baseSprite.frames[frame] == null || !ImageUtil.isValid(baseSprite.frames[frame].image)) {
                            Avatar.clearCache();
                            baseSprite = Avatar.build(this.tileData[slot]);
                            break;
                        }
                    }
                } else {
                    Avatar.clearCache();
                    baseSprite = Avatar.build(this.tileData[slot]);
                }

                // slotX is the horizontal centre of the slot and anchors both the figure and, on
                // touch screens, the text.
                int slotX = this.timerB + slot * (this.frameCounter + this.timerA) + this.frameCounter / 2;
                if (!Main.touchScreen) {
                    int baseY = this.timerC + this.frameLimit / 2 + 16;
                    // Layers go back, base, middle, front, so each later one covers the earlier
                    // ones. For each layer, partLayout[0][layer] gives the frame index, an x
                    // offset that is added and a y offset that is subtracted from baseY, plus the
                    // frame's own offsets.
                    ImageUtil.drawImage(painter, backSprite.frames[Avatar.partLayout[0][3][0]].image,
                            slotX + Avatar.partLayout[0][3][1] + backSprite.frames[Avatar.partLayout[0][3][0]].offsetX,
                            baseY - Avatar.partLayout[0][3][2] + backSprite.frames[Avatar.partLayout[0][3][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(painter, baseSprite.frames[Avatar.partLayout[0][0][0]].image,
                            slotX + Avatar.partLayout[0][0][1] + baseSprite.frames[Avatar.partLayout[0][0][0]].offsetX,
                            baseY - Avatar.partLayout[0][0][2] + baseSprite.frames[Avatar.partLayout[0][0][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(painter, middleSprite.frames[Avatar.partLayout[0][1][0]].image,
                            slotX + Avatar.partLayout[0][1][1] + middleSprite.frames[Avatar.partLayout[0][1][0]].offsetX,
                            baseY - Avatar.partLayout[0][1][2] + middleSprite.frames[Avatar.partLayout[0][1][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(painter, frontSprite.frames[Avatar.partLayout[0][2][0]].image,
                            slotX + Avatar.partLayout[0][2][1] + frontSprite.frames[Avatar.partLayout[0][2][0]].offsetX,
                            baseY - Avatar.partLayout[0][2][2] + frontSprite.frames[Avatar.partLayout[0][2][0]].offsetY,
                            0, 0);
                    // Without touch, only the selected slot's name, caption value and label are
                    // shown, centred on screen above the row at 45, 28 and 16 pixels over it.
                    if (this.scrollX == slot) {
                        Fonts.largeFont.drawString(painter,
                                Text.captions[0] + ": " + this.tileNames[slot],
                                Main.centerX, this.timerC - 45, 2);
                        Fonts.smallFont.drawStringColored(painter,
                                Text.captions[1] + ": " + this.tileHeights[slot],
                                Main.centerX, this.timerC - 28, 2, Fonts.textColor);
                        Fonts.smallFont.drawStringColored(painter, this.tileLabels[slot],
                                Main.centerX, this.timerC - 16, 2, Fonts.textColor);
                    }
                } else {
                    // On touch screens the figure sits higher, leaving room for each slot's name
                    // and caption value below it; the label is added only on screens wider than
                    // 200.
                    int baseY = this.timerC + this.frameLimit / 2 - 5;
                    ImageUtil.drawImage(painter, backSprite.frames[Avatar.partLayout[0][3][0]].image,
                            slotX + Avatar.partLayout[0][3][1] + backSprite.frames[Avatar.partLayout[0][3][0]].offsetX,
                            baseY - Avatar.partLayout[0][3][2] + backSprite.frames[Avatar.partLayout[0][3][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(painter, baseSprite.frames[Avatar.partLayout[0][0][0]].image,
                            slotX + Avatar.partLayout[0][0][1] + baseSprite.frames[Avatar.partLayout[0][0][0]].offsetX,
                            baseY - Avatar.partLayout[0][0][2] + baseSprite.frames[Avatar.partLayout[0][0][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(painter, middleSprite.frames[Avatar.partLayout[0][1][0]].image,
                            slotX + Avatar.partLayout[0][1][1] + middleSprite.frames[Avatar.partLayout[0][1][0]].offsetX,
                            baseY - Avatar.partLayout[0][1][2] + middleSprite.frames[Avatar.partLayout[0][1][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(painter, frontSprite.frames[Avatar.partLayout[0][2][0]].image,
                            slotX + Avatar.partLayout[0][2][1] + frontSprite.frames[Avatar.partLayout[0][2][0]].offsetX,
                            baseY - Avatar.partLayout[0][2][2] + frontSprite.frames[Avatar.partLayout[0][2][0]].offsetY,
                            0, 0);
                    Fonts.largeFont.drawString(painter, this.tileNames[slot], slotX,
                            this.timerC + this.frameLimit / 2 + 5, 2);
                    Fonts.smallFont.drawString(painter,
                            Text.captions[1] + ": " + this.tileHeights[slot], slotX,
                            this.timerC + this.frameLimit / 2 + 22, 2);
                    if (Main.screenWidth > 200) {
                        Fonts.smallFont.drawString(painter, this.tileLabels[slot], slotX,
                                this.timerC + this.frameLimit / 2 + 34, 2);
                    }
                }
            }
        }

        // Drawn last so the soft keys sit on top of the slots.
        super.drawTile(painter);
    }

    public final void onCommand(int id, Object source) {
        switch (id) {
            case 1000:
                // Used by the select and centre keys; updateTiles reads tileNames[scrollX], so it
                // needs a slot in 0..2.
                this.updateTiles();
                return;
            case 1001:
                // Back opens the main menu and starts the shared transition.
                MainMenu.getInstance().open();
                Main.transition.start();
                break;
            default:
                break;
        }
    }

    public static void cinitclone() {
        selectedName = "";
    }

    public static void clears() {
        // Leaves selectedName null instead of the empty string that cinitclone sets.
        instance = null;
        selectedName = null;
    }
}
