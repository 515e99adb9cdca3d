/*
 * Shows a row of three buttons, one per slot; when labels holds a name for a column, four part
 * sprites and that slot's name, sizes value and text are drawn with its button. The constructor
 * fixes the row geometry once, from the screen width and whether there is a touch screen. update
 * turns keys and pointer events into the selected column in offset, and animate advances the
 * shared GameData.scrollX and runs a short countdown after a tap. Both that countdown and command
 * 1000 end in buildTables, which opens the chosen slot or starts a new profile. Every tuning
 * number is read from constants43, so cinitclone must fill it before an instance is built.
 */
package u;

public final class SnowGameScreen
extends
FullScreenApp
implements
FrameListener {
    /**
     * Single shared screen, created lazily by getInstance and dropped by clears.
     */
    private static SnowGameScreen instance;
    /**
     * Button width: 48 by default, 32 on screens narrower than 160, and 74 on touch screens wider
     * than 200.
     */
    private int tick = constants43[0];
    /**
     * Button height: 85, or 110 on touch screens wider than 200.
     */
    private int frameSpeed = constants43[1];
    /**
     * Gap between buttons, so one column step is tick + snowY (48 + 7 = 55 by default).
     */
    private int snowY;
    /**
     * Left x of the button row; the buttons, the hit test and the sprites are all placed from it.
     */
    private int retryCount;
    /**
     * Top y of the button row.
     */
    private int snowTotal;
    /**
     * Selected column, from 0 to 2, or -1 after a pointer release outside the row; buildTables
     * indexes labels with it, so it must be in range there.
     */
    public int offset;
    /**
     * Per slot, these four arrays give the indexes into GameData.parts of the four part sprites
     * drawn for that slot.
     */
    public int[] xs;
    public int[] ys;
    public int[] speeds;
    public int[] colors;
    public int[] sizes;
    /**
     * A null entry marks an empty column; draw skips it and buildTables sends it to the
     * new-profile screen.
     */
    public String[] labels;
    public String[] texts;
    /**
     * Per slot, the value passed to SpriteBank.load when part0's frames have to be rebuilt.
     */
    public byte[] data;
    private Label label;
    /**
     * Frames left before a tap on the row commits: set to 5 on release, then counted down by
     * animate.
     */
    private int indexA;
    /**
     * Starts true; show sets it false once any label is present, and nothing in this class sets it
     * back for the life of the instance.
     */
    public boolean active = constants43[2] != 0;
    public static String groupName;
    private static int[] constants43;
    static {
        // The field initializers read constants43, so it is filled here before any instance can
        // exist.
        Static.regClass(55);
        cinitclone();
    }

    /**
     * Builds the screen on first use; after clears this makes a fresh one, which then needs
     * constants43 to be set again.
     */
    public static SnowGameScreen getInstance() {
        if (null == instance) {
            instance = new SnowGameScreen();
        }
        return instance;
    }

    public SnowGameScreen() {
        if (MainCanvas.screenWidth < constants43[3]) {
            tick = constants43[4];
        }
        snowY = constants43[5];
        // Centres three button widths, then shifts left: with width 240 and tick 48, ((240 - 144)
        // >> 1) - 5 = 43, since subtraction binds tighter than the shift.
        retryCount = (MainCanvas.screenWidth - constants43[6] * tick >> constants43[2]) - constants43[7];
        // Puts the row's middle near centerY and lowers it by 10: centerY - 42 + 10.
        snowTotal = MainCanvas.centerY - (frameSpeed >> constants43[2]) + constants43[8];
        // Large touch screens get bigger buttons and a wider gap; retryCount and snowTotal are
        // recomputed with the new sizes.
        if (MainCanvas.touchScreen && MainCanvas.screenWidth > constants43[9]) {
            tick = constants43[10];
            snowY = constants43[11];
            frameSpeed = constants43[12];
            retryCount = (MainCanvas.screenWidth - constants43[6] * tick >> constants43[2]) - constants43[13];
            snowTotal = MainCanvas.centerY - (frameSpeed >> constants43[2]);
            // Below 320 the gap shrinks to 6; with width 240, ((240 - 222) >> 1) - 6 = 3.
            if (MainCanvas.screenWidth < constants43[14]) {
                snowY = constants43[15];
                retryCount = (MainCanvas.screenWidth - constants43[6] * tick >> constants43[2]) - constants43[15];
            }
        }
        fireCommand = null;
        // Select uses id 1000 and Back uses id 1001, the two ids that onCommand handles.
        label = new Label(Texts.selectLabel, this, constants43[16], null);
        leftCommand = new Label("", this, constants43[16], null);
        rightCommand = new Label(Texts.backLabel, this, constants43[17], null);
        fireCommand = label;
        // On touch screens only Back stays as a command, so a slot is picked by tapping the row.
        if (MainCanvas.touchScreen) {
            leftCommand = null;
            fireCommand = null;
        }
        if (MainCanvas.touchScreen && MainCanvas.screenWidth >= constants43[14]) {
            // On wide touch screens Back is moved to the right of centre, 26 pixels above the
            // bottom edge.
            rightCommand.x = MainCanvas.screenWidth / constants43[18] + constants43[19];
            rightCommand.y = MainCanvas.screenHeight - constants43[20];
        }
    }

    /**
     * Commits the current column: a named slot is opened through ProfileStore and a loading
     * message is shown; an empty one goes to the new-profile screen.
     */
    private void buildTables() {
        if (null != labels[offset]) {
            groupName = labels[offset];
            ProfileStore.getInstance().open(labels[offset]);
            MainCanvas.showMessage(Texts.loadingText);
            // constants43[2] is 1, so this sets busy to true.
            MainCanvas.busy = constants43[2] != 0;
        } else {
            NewProfileScreen.getInstance().enter();
        }
    }

    public final void update() {
        super.update();
        // Key 6 moves right and key 4 moves left, wrapping over the three columns (2 to 0 and 0 to
        // 2).
        if (MainCanvas.keys[constants43[15]]) {
            offset += constants43[2];
            if (offset >= constants43[6]) {
                offset = constants43[21];
            }
        }
        if (MainCanvas.keys[constants43[22]]) {
            offset -= constants43[2];
            if (offset < 0) {
                offset = constants43[18];
            }
        }
        // The area tested is the button row, starting at retryCount and snowTotal, three column
        // steps wide and one button tall.
        if (MainCanvas.pointerPressed
                && MainCanvas.isPointerIn(retryCount, snowTotal, constants43[6] * (tick + snowY), frameSpeed)) {
            // map the pointer position to a button column
            int i = (MainCanvas.pointerX - retryCount) / (tick + snowY);
            // The clamp keeps the column at 2 or below when the tap lands in the gap past the last
            // button.
            if (i > constants43[18]) {
                i = constants43[18];
            }
            if (i < 0) {
                i = constants43[21];
            }
            offset = i;
        }
        // A release inside the row starts the 5-frame countdown; a release outside clears the
        // selection to -1, so the countdown then opens nothing.
        if (MainCanvas.pointerReleased) {
            if (MainCanvas.isPointerIn(retryCount, snowTotal, constants43[6] * (tick + snowY), frameSpeed)) {
                indexA = constants43[7];
            } else {
                offset = constants43[23];
            }
        }
        // Keys and pointer flags are cleared every frame, so each press is handled once.
        MainCanvas.clearKeys();
        MainCanvas.clearPointer();
    }

    public final void animate() {
        // Advances the shared scroll by 1 and wraps it back to 100 once it passes three screen
        // widths plus 100.
        if ((GameData.scrollX += constants43[2]) > MainCanvas.screenWidth * constants43[6] + constants43[24]) {
            GameData.scrollX = constants43[24];
        }
        // delayed selection after a tap on a button
        if (indexA > 0) {
            indexA -= constants43[2];
            // The selection is checked again because a later release outside the row can set
            // offset to -1 during the countdown.
            if (indexA == 0 && offset >= 0) {
                buildTables();
            }
        }
    }

    /**
     * Reads the save slots before showing; if no column has a label afterwards, goes straight to
     * the new-profile screen.
     */
    public final void show() {
        SaveSlots.read();
        System.gc();
        super.show();
        // Any one named column is enough to clear active.
        for (int i = constants43[21]; i < labels.length; i++) {
            if (labels[i] != null) {
                active = constants43[21] != 0;
                break;
            }
        }
        if (active) {
            NewProfileScreen.getInstance().enter();
        }
    }

    public final void draw(Painter painter) {
        MainCanvas.drawBackground(painter);
        // Column i starts at retryCount + i * (tick + snowY); only the selected one uses the
        // highlight style.
        for (int i = constants43[21]; i < constants43[6]; i++) {
            if (offset == i) {
                ButtonPainter.drawSelected(retryCount + i * (tick + snowY), snowTotal, tick, frameSpeed, painter);
            } else {
                ButtonPainter.drawNormal(retryCount + i * (tick + snowY), snowTotal, tick, frameSpeed, painter);
            }
            ButtonPainter.drawBorder(retryCount + i * (tick + snowY), snowTotal, tick, frameSpeed, painter);
        }
        for (int slot = constants43[21]; slot < constants43[6]; slot++) {
            if (labels[slot] != null) {
                // Only part0 is checked and rebuilt below; the other three parts are used as
                // stored in GameData.parts.
                PartSprite part0 = GameData.parts[xs[slot]];
                PartSprite part1 = GameData.parts[ys[slot]];
                PartSprite part2 = GameData.parts[speeds[slot]];
                PartSprite part3 = GameData.parts[colors[slot]];
                // part0 is reloaded from data[slot] when it has fewer than 8 frames, no frames at
                // all, or any frame whose image ImageUtil reports as recycled.
                if (part0.frames != null && part0.frames.length >= constants43[25]) {
                    for (int f = constants43[21]; f < part0.frames.length; f++) {
                        if (part0.frames[f] != null && ImageUtil.isRecycled(part0.frames[f].image)) {
                            SpriteBank.clearCache();
                            part0 = SpriteBank.load(data[slot]);
                            break;
                        }
                    }
                } else {
                    SpriteBank.clearCache();
                    part0 = SpriteBank.load(data[slot]);
                }
                // Horizontal centre of the slot's button: with 43, 55 and 48, slot 1 gives 43 + 55
                // + 24 = 122.
                int buttonCenterX = retryCount + slot * (tick + snowY) + tick / constants43[18];
                if (!MainCanvas.touchScreen) {
                    // Without touch, sprites sit 16 below the button's vertical middle, and the
                    // name, sizes and text appear above the row for the selected slot only.
                    int partBaseY = snowTotal + frameSpeed / constants43[18] + constants43[26];
                    // SpriteBank.layout[0][k] gives part k's frame index, its x offset (added) and
                    // its y offset (subtracted); part3 uses entry 3 and is drawn first, so parts 0
                    // to 2 are drawn over it.
                    ImageUtil.drawImage(painter,
                            part3.frames[SpriteBank.layout[constants43[21]][constants43[6]][constants43[21]]].image,
                            buttonCenterX + SpriteBank.layout[constants43[21]][constants43[6]][constants43[2]]
                                    + part3.frames[SpriteBank.layout[constants43[21]][constants43[6]][constants43[21]]].offsetX,
                            partBaseY - SpriteBank.layout[constants43[21]][constants43[6]][constants43[18]]
                                    + part3.frames[SpriteBank.layout[constants43[21]][constants43[6]][constants43[21]]].offsetY,
                            constants43[21], constants43[21]);
                    ImageUtil.drawImage(painter,
                            part0.frames[SpriteBank.layout[constants43[21]][constants43[21]][constants43[21]]].image,
                            buttonCenterX + SpriteBank.layout[constants43[21]][constants43[21]][constants43[2]]
                                    + part0.frames[SpriteBank.layout[constants43[21]][constants43[21]][constants43[21]]].offsetX,
                            partBaseY - SpriteBank.layout[constants43[21]][constants43[21]][constants43[18]]
                                    + part0.frames[SpriteBank.layout[constants43[21]][constants43[21]][constants43[21]]].offsetY,
                            constants43[21], constants43[21]);
                    ImageUtil.drawImage(painter,
                            part1.frames[SpriteBank.layout[constants43[21]][constants43[2]][constants43[21]]].image,
                            buttonCenterX + SpriteBank.layout[constants43[21]][constants43[2]][constants43[2]]
                                    + part1.frames[SpriteBank.layout[constants43[21]][constants43[2]][constants43[21]]].offsetX,
                            partBaseY - SpriteBank.layout[constants43[21]][constants43[2]][constants43[18]]
                                    + part1.frames[SpriteBank.layout[constants43[21]][constants43[2]][constants43[21]]].offsetY,
                            constants43[21], constants43[21]);
                    ImageUtil.drawImage(painter,
                            part2.frames[SpriteBank.layout[constants43[21]][constants43[18]][constants43[21]]].image,
                            buttonCenterX + SpriteBank.layout[constants43[21]][constants43[18]][constants43[2]]
                                    + part2.frames[SpriteBank.layout[constants43[21]][constants43[18]][constants43[21]]].offsetX,
                            partBaseY - SpriteBank.layout[constants43[21]][constants43[18]][constants43[18]]
                                    + part2.frames[SpriteBank.layout[constants43[21]][constants43[18]][constants43[21]]].offsetY,
                            constants43[21], constants43[21]);
                    // Lines are drawn at 45, 28 and 16 above the row, all centred on the screen.
                    if (offset == slot) {
                        Fonts.titleFont.drawString(painter, Texts.captions[constants43[21]] + ": " + labels[slot],
                                MainCanvas.centerX, snowTotal - constants43[27], constants43[18]);
                        Fonts.smallFont.drawStyledString(painter, Texts.captions[constants43[2]] + ": " + sizes[slot],
                                MainCanvas.centerX, snowTotal - constants43[28], constants43[18], Fonts.detailStyle);
                        Fonts.smallFont.drawStyledString(painter, texts[slot],
                                MainCanvas.centerX, snowTotal - constants43[26], constants43[18], Fonts.detailStyle);
                    }
                } else {
                    // With touch, sprites sit 5 above the button's vertical middle, and every
                    // named slot shows its own name and sizes below that middle.
                    int partBaseY = snowTotal + frameSpeed / constants43[18] - constants43[7];
                    ImageUtil.drawImage(painter,
                            part3.frames[SpriteBank.layout[constants43[21]][constants43[6]][constants43[21]]].image,
                            buttonCenterX + SpriteBank.layout[constants43[21]][constants43[6]][constants43[2]]
                                    + part3.frames[SpriteBank.layout[constants43[21]][constants43[6]][constants43[21]]].offsetX,
                            partBaseY - SpriteBank.layout[constants43[21]][constants43[6]][constants43[18]]
                                    + part3.frames[SpriteBank.layout[constants43[21]][constants43[6]][constants43[21]]].offsetY,
                            constants43[21], constants43[21]);
                    ImageUtil.drawImage(painter,
                            part0.frames[SpriteBank.layout[constants43[21]][constants43[21]][constants43[21]]].image,
                            buttonCenterX + SpriteBank.layout[constants43[21]][constants43[21]][constants43[2]]
                                    + part0.frames[SpriteBank.layout[constants43[21]][constants43[21]][constants43[21]]].offsetX,
                            partBaseY - SpriteBank.layout[constants43[21]][constants43[21]][constants43[18]]
                                    + part0.frames[SpriteBank.layout[constants43[21]][constants43[21]][constants43[21]]].offsetY,
                            constants43[21], constants43[21]);
                    ImageUtil.drawImage(painter,
                            part1.frames[SpriteBank.layout[constants43[21]][constants43[2]][constants43[21]]].image,
                            buttonCenterX + SpriteBank.layout[constants43[21]][constants43[2]][constants43[2]]
                                    + part1.frames[SpriteBank.layout[constants43[21]][constants43[2]][constants43[21]]].offsetX,
                            partBaseY - SpriteBank.layout[constants43[21]][constants43[2]][constants43[18]]
                                    + part1.frames[SpriteBank.layout[constants43[21]][constants43[2]][constants43[21]]].offsetY,
                            constants43[21], constants43[21]);
                    ImageUtil.drawImage(painter,
                            part2.frames[SpriteBank.layout[constants43[21]][constants43[18]][constants43[21]]].image,
                            buttonCenterX + SpriteBank.layout[constants43[21]][constants43[18]][constants43[2]]
                                    + part2.frames[SpriteBank.layout[constants43[21]][constants43[18]][constants43[21]]].offsetX,
                            partBaseY - SpriteBank.layout[constants43[21]][constants43[18]][constants43[18]]
                                    + part2.frames[SpriteBank.layout[constants43[21]][constants43[18]][constants43[21]]].offsetY,
                            constants43[21], constants43[21]);
                    Fonts.titleFont.drawString(painter, labels[slot], buttonCenterX,
                            snowTotal + frameSpeed / constants43[18] + constants43[7], constants43[18]);
                    Fonts.smallFont.drawString(painter, Texts.captions[constants43[2]] + ": " + sizes[slot], buttonCenterX,
                            snowTotal + frameSpeed / constants43[18] + constants43[29], constants43[18]);
                    // The slot text gets a third line only on screens wider than 200.
                    if (MainCanvas.screenWidth > constants43[9]) {
                        Fonts.smallFont.drawString(painter, texts[slot], buttonCenterX,
                                snowTotal + frameSpeed / constants43[18] + constants43[30], constants43[18]);
                    }
                }
            }
        }
        // The base class draws after the slots, so whatever it paints lies on top of them.
        super.draw(painter);
    }

    /**
     * 1000 is the Select id, which opens or creates a profile, and 1001 is the Back id, which
     * returns to the main menu with a transition.
     */
    public final void onCommand(int id, Object source) {
        switch (id) {
            case 1000:
                buildTables();
                return;
            case 1001:
                MainMenu.getInstance().display();
                MainCanvas.transition.start();
                break;
            default:
                break;
        }
    }

    /**
     * Drops the singleton and the constants; cinitclone must run again before getInstance, because
     * the constructor reads constants43.
     */
    public static void clears() {
        instance = null;
        groupName = null;
        constants43 = null;
    }

    /**
     * Refills the constants and resets groupName to an empty string.
     */
    public static void cinitclone() {
        initConstants();
        groupName = "";
    }

    private static void initConstants() {
        constants43 = new int[31];
        constants43[0] = 48;
        constants43[1] = 85;
        constants43[2] = 1;
        constants43[3] = 160;
        constants43[4] = 32;
        constants43[5] = 7;
        constants43[6] = 3;
        constants43[7] = 5;
        constants43[8] = 10;
        constants43[9] = 200;
        constants43[10] = 74;
        constants43[11] = 25;
        constants43[12] = 110;
        constants43[13] = 20;
        constants43[14] = 320;
        constants43[15] = 6;
        constants43[16] = 1000;
        constants43[17] = 1001;
        constants43[18] = 2;
        constants43[19] = 88;
        constants43[20] = 26;
        constants43[21] = 0;
        constants43[22] = 4;
        constants43[23] = -1;
        constants43[24] = 100;
        constants43[25] = 8;
        constants43[26] = 16;
        constants43[27] = 45;
        constants43[28] = 28;
        constants43[29] = 22;
        constants43[30] = 34;
    }
}
