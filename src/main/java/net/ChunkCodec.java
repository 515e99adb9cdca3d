/*
 * Runs a three-slot picker screen. The constructor lays out three side-by-side slots from the
 * screen size and input mode. update() moves the selection with keys or the pointer, and paint()
 * counts a short delay after a tap before confirming. render() draws each frame and, for slots
 * with a label in labelsA, stacks four cell images from CellStore, rebuilding the primary model
 * from data when its parts are incomplete. Confirming a filled slot stores its label in text,
 * opens it through SlotLoader and switches screens; an empty slot shows the MessageBox.
 */
package net;

/**
 * Acts as its own soft-key listener: onAction receives the command ids 1000 and 1001 given to the
 * keys built in the constructor.
 */
public final class ChunkCodec extends FullScreenApp implements FrameListener {
    /**
     * Shared instance handed out by getInstance(); clears() drops it so the next call builds a
     * fresh screen.
     */
    private static ChunkCodec instance;
    private int slotWidth = 48;
    private int slotHeight = 85;
    /**
     * Horizontal space between slots; slot i starts at startX + i * (slotWidth + slotGap).
     */
    private int slotGap;
    private int startX;
    private int startY;
    /**
     * Index of the highlighted slot, 0 to 2, or -1 after a pointer release outside the slots,
     * which removes the highlight and keeps paint() from confirming.
     */
    public int selected;
    /**
     * Indexes into CellStore.cells for each slot's layers; these four arrays, labelsA, labelsB,
     * slotValues and data are read at indexes 0 to 2 and must be filled before render() or
     * release() runs.
     */
    public int[] primaryCellIds;
    public int[] secondCellIds;
    public int[] thirdCellIds;
    public int[] backCellIds;
    public int[] slotValues;
    /**
     * A null entry marks an empty slot: render() skips it, confirmSelection() refuses it and
     * release() counts it as empty.
     */
    public String[] labelsA;
    public String[] labelsB;
    /**
     * Per-slot byte passed to ModelLoader.load() when the primary model has to be rebuilt.
     */
    public byte[] data;
    /**
     * The OK key, still held here when touch mode removes it from the left soft key.
     */
    private NamedShortPair pair;
    /**
     * Paint calls left before a tap confirms; zero means no confirmation is pending.
     */
    private int confirmDelay;
    /** Stays true until release() finds a filled slot. */
    public boolean enabled = true;
    /**
     * Label of the last confirmed slot, emptied by cinitclone() and set to null by clears().
     */
    public static String text;

    static {
        Static.regClass(55);
        cinitclone();
    }

    /**
     * Also run from the static initializer, so text starts as an empty string.
     */
    public static void cinitclone() {
        text = "";
    }

    public static ChunkCodec getInstance() {
        if (isNull(instance)) {
            instance = new ChunkCodec();
        }
        return instance;
    }

    /**
     * Centers the row using only 3 * slotWidth, ignoring the gaps, then shifts left by a fixed
     * amount. Subtraction binds tighter than the shift, so the whole difference is halved: on a
     * 176-pixel screen (176 - 144) >> 1 = 16, minus 5 gives startX 11, and the slots start at 11,
     * 66 and 121.
     */
    public ChunkCodec() {
        if (lessThan(Screen.screenWidth, 160)) {
            slotWidth = 32;
        }
        slotGap = 7;
        startX = (Screen.screenWidth - 3 * slotWidth >> 1) - 5;
        startY = Screen.centerY - (slotHeight >> 1) + 10;
        // Touch screens wider than 200 pixels get larger slots; at 240 pixels startX is (240 - 222
        // >> 1) - 20 = -11, and because that is below 320 the gap 6 and shift 6 then give 3.
        if (nonZero(Screen.touchMode ? 1 : 0) && greater(Screen.screenWidth, 200)) {
            slotWidth = 74;
            slotGap = 25;
            slotHeight = 110;
            startX = (Screen.screenWidth - 3 * slotWidth >> 1) - 20;
            startY = Screen.centerY - (slotHeight >> 1);
            if (lessThan(Screen.screenWidth, 320)) {
                slotGap = 6;
                startX = (Screen.screenWidth - 3 * slotWidth >> 1) - 6;
            }
        }
        leftSoftKey = null;
        // OK and the empty middle key share command 1000 and Back sends 1001, all delivered to
        // onAction() on this screen.
        pair = new NamedShortPair(Resources.okText, this, 1000, null);
        middleSoftKey = new NamedShortPair("", this, 1000, null);
        rightSoftKey = new NamedShortPair(Resources.backText, this, 1001, null);
        leftSoftKey = pair;
        // Touch mode keeps only Back, so confirming there relies on tapping a slot.
        if (nonZero(Screen.touchMode ? 1 : 0)) {
            middleSoftKey = null;
            leftSoftKey = null;
        }
        // On wide touch screens Back sits 88 pixels right of center and 26 pixels above the
        // bottom.
        if (nonZero(Screen.touchMode ? 1 : 0) && greaterOrEqual(Screen.screenWidth, 320)) {
            rightSoftKey.x = Screen.screenWidth / 2 + 88;
            rightSoftKey.y = Screen.screenHeight - 26;
        }
    }

    /**
     * Needs selected within 0 to 2. A filled slot publishes its label in text, opens it through
     * SlotLoader and flags the screen change; an empty one only shows the MessageBox.
     */
    private void confirmSelection() {
        if (notNull(labelsA[selected])) {
            text = labelsA[selected];
            SlotLoader.getInstance().open(labelsA[selected]);
            Screen.switchTo(Resources.loadedScreen);
            Screen.screenChanged = true;
            "".length();
            if (null != null) {
                return;
            }
        } else {
            MessageBox.getInstance().show();
        }
    }

    @Override
    public final void update() {
        super.update();
        // Index 6 steps forward and index 4 steps back, each wrapping around the three slots; both
        // in one update leave the selection where it was.
        if (nonZero(Screen.keys[6] ? 1 : 0)) {
            selected += 1;
            if (greaterOrEqual(selected, 3)) {
                selected = 0;
            }
        }
        if (nonZero(Screen.keys[4] ? 1 : 0)) {
            selected -= 1;
            if (isNegative(selected)) {
                selected = 2;
            }
        }
        // The hit area spans three full pitches, gaps included, at the slot height.
        if (nonZero(Screen.pointerDown ? 1 : 0)
                && nonZero(Screen.hitTest(startX, startY, 3 * (slotWidth + slotGap), slotHeight) ? 1 : 0)) {
            // select the slot under the pointer
            int i;
            // Integer division by the pitch picks the column: with pitch 55 and startX 11,
            // pointerX 120 gives 109 / 55 = 1. The clamps keep the result in 0 to 2.
            if (greater(i = (Screen.pointerX - startX) / (slotWidth + slotGap), 2)) {
                i = 2;
            }
            if (isNegative(i)) {
                i = 0;
            }
            selected = i;
        }
        // A release inside the slots arms a five-frame delay counted down in paint() instead of
        // confirming at once; a release outside clears the selection.
        if (nonZero(Screen.pointerUp ? 1 : 0)) {
            if (nonZero(Screen.hitTest(startX, startY, 3 * (slotWidth + slotGap), slotHeight) ? 1 : 0)) {
                confirmDelay = 5;
                "".length();
                if ("   ".length() <= " ".length() << " ".length()) {
                    return;
                }
            } else {
                selected = -1;
            }
        }
        // Input is consumed every update, so each recorded key or pointer event is handled only
        // once.
        Screen.clearKeys();
        Screen.clearPointer();
    }

    @Override
    public final void paint() {
        // Advances the shared CellStore.tick each frame and wraps it to 100 once it passes
        // screenWidth * 3 + 100, which is 628 on a 176-pixel screen.
        if (greater(CellStore.tick += 1, Screen.screenWidth * 3 + 100)) {
            CellStore.tick = 100;
        }
        // From 5 the fifth paint call reaches 0 and confirms, but only if no outside release
        // cleared the selection meanwhile.
        if (positive(confirmDelay)) {
            confirmDelay -= 1;
            if (isZero(confirmDelay) && nonNegative(selected)) {
                confirmSelection();
            }
        }
    }

    @Override
    public final void release() {
        // Caches are freed before the parent release. The loop then stops at the first non-null
        // label; only when every label is null does the MessageBox appear.
        CacheManager.releaseAll();
        System.gc();
        super.release();
        int i = 0;
        "".length();
        if (null != null) {
            return;
        }
        while (!greaterOrEqual(i, labelsA.length)) {
            if (!notNull(labelsA[i])) {
                i++;
                continue;
            }
            enabled = false;
            "".length();
            if ("   ".length() > "   ".length()) {
                return;
            }
            break;
        }
        if (nonZero(enabled ? 1 : 0)) {
            MessageBox.getInstance().show();
        }
    }

    @Override
    public final void render(Painter g) {
        Screen.drawBackground(g);
        int i = 0;
        "".length();
        if ("   ".length() == -" ".length()) {
            return;
        }
        // Frames are drawn first so the layered images and text of filled slots land on top of
        // them.
        for (; !greaterOrEqual(i, 3); i++) {
            if (equal(selected, i)) {
                SlotFrame.drawHighlighted(startX + i * (slotWidth + slotGap), startY, slotWidth, slotHeight, g);
                "".length();
                if (-(0xb3 ^ 0xb7) >= 0) {
                    return;
                }
            } else {
                SlotFrame.drawPlain(startX + i * (slotWidth + slotGap), startY, slotWidth, slotHeight, g);
            }
            SlotFrame.drawBorder(startX + i * (slotWidth + slotGap), startY, slotWidth, slotHeight, g);
        }
        int i1 = 0;
        "".length();
        if (null != null) {
            return;
        }
        for (; !greaterOrEqual(i1, 3); i1++) {
            if (notNull(labelsA[i1])) {
                // Each slot's ids must be valid indexes into CellStore.cells.
                Cell primary = CellStore.cells[primaryCellIds[i1]];
                Cell second = CellStore.cells[secondCellIds[i1]];
                Cell third = CellStore.cells[thirdCellIds[i1]];
                Cell back = CellStore.cells[backCellIds[i1]];
                // reload the primary model when one of its part images is missing
                if (notNull(primary.parts) && greaterOrEqual(primary.parts.length, 8)) {
                    // The scan stops at the first null part or part whose image is not loaded,
                    // clears the loader cache and builds a new primary from data[i1]. A primary
                    // with no parts or fewer than 8 is always rebuilt. The rebuilt model lives
                    // only in this local variable.
                    int k = 0;
                    "".length();
                    if (null != null) {
                        return;
                    }
                    while (true) {
                        if (greaterOrEqual(k, primary.parts.length)) {
                            "".length();
                            if ((0xac ^ 0xa9) <= 0) {
                                return;
                            }
                            break;
                        }
                        if (notNull(primary.parts[k])
                                && !isZero(ImageUtil.isLoaded(primary.parts[k].image) ? 1 : 0)) {
                            k++;
                            continue;
                        }
                        ModelLoader.clearCache();
                        "".length();
                        primary = ModelLoader.load(data[i1]);
                        "".length();
                        if (((0x6e ^ 0x5f ^ "   ".length() << " ".length())
                                & ((0x8b ^ 0x86) << (" ".length() << " ".length()) ^ "   ".length() ^ -" ".length()))
                                != 0) {
                            return;
                        }
                        break;
                    }
                } else {
                    ModelLoader.clearCache();
                    "".length();
                    primary = ModelLoader.load(data[i1]);
                }
                // With startX 11, width 48 and gap 7, slot 1 centers at 11 + 55 + 24 = 90.
                int slotCenterX = startX + i1 * (slotWidth + slotGap) + slotWidth / 2;
                if (isZero(Screen.touchMode ? 1 : 0)) {
                    // Each layer reads partOffsets[0][layer] as part index, x shift and upward y
                    // shift, then adds the part's own offset. The back entry 3 is drawn before
                    // entries 0, 1 and 2 so they overlay it.
                    int baseY = startY + slotHeight / 2 + 16;
                    // back layer first, then the three model layers
                    ImageUtil.drawImage(g,
                            back.parts[ModelLoader.partOffsets[0][3][0]].image,
                            slotCenterX + ModelLoader.partOffsets[0][3][1]
                                    + back.parts[ModelLoader.partOffsets[0][3][0]].offsetX,
                            baseY - ModelLoader.partOffsets[0][3][2]
                                    + back.parts[ModelLoader.partOffsets[0][3][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(g,
                            primary.parts[ModelLoader.partOffsets[0][0][0]].image,
                            slotCenterX + ModelLoader.partOffsets[0][0][1]
                                    + primary.parts[ModelLoader.partOffsets[0][0][0]].offsetX,
                            baseY - ModelLoader.partOffsets[0][0][2]
                                    + primary.parts[ModelLoader.partOffsets[0][0][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(g,
                            second.parts[ModelLoader.partOffsets[0][1][0]].image,
                            slotCenterX + ModelLoader.partOffsets[0][1][1]
                                    + second.parts[ModelLoader.partOffsets[0][1][0]].offsetX,
                            baseY - ModelLoader.partOffsets[0][1][2]
                                    + second.parts[ModelLoader.partOffsets[0][1][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(g,
                            third.parts[ModelLoader.partOffsets[0][2][0]].image,
                            slotCenterX + ModelLoader.partOffsets[0][2][1]
                                    + third.parts[ModelLoader.partOffsets[0][2][0]].offsetX,
                            baseY - ModelLoader.partOffsets[0][2][2]
                                    + third.parts[ModelLoader.partOffsets[0][2][0]].offsetY,
                            0, 0);
                    // Without touch only the selected slot's details are shown, centered above the
                    // row at 45, 28 and 16 pixels over startY.
                    if (equal(selected, i1)) {
                        TextRenderer.largeFont.drawString(g,
                                new StringBuffer(String.valueOf(Resources.slotTexts[0]))
                                        .append(": ")
                                        .append(labelsA[i1])
                                        .toString(),
                                Screen.centerX, startY - 45, 2);
                        TextRenderer.smallFont.drawColored(g,
                                new StringBuffer(String.valueOf(Resources.slotTexts[1]))
                                        .append(": ")
                                        .append(slotValues[i1])
                                        .toString(),
                                Screen.centerX, startY - 28, 2, TextRenderer.textColor);
                        TextRenderer.smallFont.drawColored(g, labelsB[i1],
                                Screen.centerX, startY - 16, 2, TextRenderer.textColor);
                        "".length();
                        if ("   ".length() <= 0) {
                            return;
                        }
                    }
                } else {
                    // In touch mode the figure sits 21 pixels higher, and every filled slot gets
                    // its own label and value beneath it.
                    int baseY = startY + slotHeight / 2 - 5;
                    ImageUtil.drawImage(g,
                            back.parts[ModelLoader.partOffsets[0][3][0]].image,
                            slotCenterX + ModelLoader.partOffsets[0][3][1]
                                    + back.parts[ModelLoader.partOffsets[0][3][0]].offsetX,
                            baseY - ModelLoader.partOffsets[0][3][2]
                                    + back.parts[ModelLoader.partOffsets[0][3][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(g,
                            primary.parts[ModelLoader.partOffsets[0][0][0]].image,
                            slotCenterX + ModelLoader.partOffsets[0][0][1]
                                    + primary.parts[ModelLoader.partOffsets[0][0][0]].offsetX,
                            baseY - ModelLoader.partOffsets[0][0][2]
                                    + primary.parts[ModelLoader.partOffsets[0][0][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(g,
                            second.parts[ModelLoader.partOffsets[0][1][0]].image,
                            slotCenterX + ModelLoader.partOffsets[0][1][1]
                                    + second.parts[ModelLoader.partOffsets[0][1][0]].offsetX,
                            baseY - ModelLoader.partOffsets[0][1][2]
                                    + second.parts[ModelLoader.partOffsets[0][1][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(g,
                            third.parts[ModelLoader.partOffsets[0][2][0]].image,
                            slotCenterX + ModelLoader.partOffsets[0][2][1]
                                    + third.parts[ModelLoader.partOffsets[0][2][0]].offsetX,
                            baseY - ModelLoader.partOffsets[0][2][2]
                                    + third.parts[ModelLoader.partOffsets[0][2][0]].offsetY,
                            0, 0);
                    TextRenderer.largeFont.drawString(g, labelsA[i1],
                            slotCenterX, startY + slotHeight / 2 + 5, 2);
                    TextRenderer.smallFont.drawString(g,
                            new StringBuffer(String.valueOf(Resources.slotTexts[1]))
                                    .append(": ")
                                    .append(slotValues[i1])
                                    .toString(), slotCenterX,
                            startY + slotHeight / 2 + 22, 2);
                    // The labelsB line is left out on screens 200 pixels wide or less.
                    if (greater(Screen.screenWidth, 200)) {
                        TextRenderer.smallFont.drawString(g, labelsB[i1],
                                slotCenterX, startY + slotHeight / 2 + 34, 2);
                    }
                }
            }
        }
        // The parent render runs last, so whatever it draws lands over the slots.
        super.render(g);
    }

    @Override
    public final void onAction(int commandId, Object source) {
        // 1001 goes back through the Navigator and pops the state stack; any other id is ignored.
        switch (commandId) {
            case 1000:
                confirmSelection();
                return;
            case 1001:
                Navigator.getInstance().goBack();
                Screen.stateStack.pop();
                break;
            default:
                break;
        }
    }

    /**
     * Plain comparison wrappers used by the screen logic above.
     */
    private static boolean equal(int a, int b) {
        return a == b;
    }

    private static boolean greaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    private static boolean greater(int a, int b) {
        return a > b;
    }

    private static boolean notNull(Object o) {
        return o != null;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean nonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean nonNegative(int i) {
        return i >= 0;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static boolean positive(int i) {
        return i > 0;
    }

    /**
     * After this getInstance() builds a new screen whose selection is 0 and whose slot arrays are
     * unset.
     */
    public static void clears() {
        instance = null;
        text = null;
    }
}
