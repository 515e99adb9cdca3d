/*
 * Shows three slots side by side, lets the user pick one with keys or the pointer, and opens the
 * chosen slot's level or goes back to the previous scene. The constructor sizes the panels from
 * the screen, update() moves the selection and arms a delayed confirm, and draw() counts that
 * delay down before drawAll() acts. render() leaves the screen when no slot has a name, and
 * onEvent() paints the panels and the sprite figure of each filled slot. The slot data comes from
 * the public per-slot arrays, which are filled from outside this class.
 */
package e;

public final class SnowScene extends FullScreenApp implements FrameListener {

    /**
     * Shared instance made on demand by getInstance() and dropped by clears().
     */
    private static SnowScene instance;
    /**
     * Panel geometry: left is the width of each panel, top its height, width the gap between
     * panels, height the x of the first panel and startX the y of the panel row.
     */
    private int left = 48;
    private int top = 85;
    private int width;
    private int height;
    private int startX;
    /**
     * Selected slot, 0 to 2, or -1 after a pointer release outside the panels, which leaves no
     * panel highlighted and cancels a pending confirm.
     */
    public int progress;
    /**
     * Per-slot indexes into SpriteBank.sprites, one array for each of the four figure layers;
     * onEvent() reads entries 0 to 2 for every slot whose name is set.
     */
    public int[] xs;
    public int[] ys;
    public int[] speeds;
    public int[] sizes;
    public int[] ids;
    /**
     * Slot names, where null marks an empty slot; the name is also the key passed to LevelManager
     * when the slot is opened.
     */
    public String[] names;
    public String[] labels;
    /**
     * Per-slot value passed to SpriteLoader.load when the slot's first sprite has to be reloaded.
     */
    public byte[] data;
    private AssetBase asset;
    /**
     * Frames left before a pointer confirm fires; update() sets it to 5 and draw() counts it down.
     */
    private int frameCount;
    /**
     * Stays true until render() finds a named slot.
     */
    public boolean running = true;
    /**
     * Name of the slot opened last; it starts as "" and clears() sets it to null.
     */
    public static String tag;

    static {
        Static.regClass(55);
        cinitclone();
    }

    public static void cinitclone() {
        tag = "";
    }

    /**
     * Lazily creates the single instance; after clears() the next call builds a fresh one, which
     * runs the layout code again.
     */
    public static SnowScene getInstance() {
        if (isNull(instance)) {
            instance = new SnowScene();
        }
        return instance;
    }

    public SnowScene() {
        // Screens narrower than 160 get narrower panels.
        if (MainCanvas.screenWidth < 160) {
            left = 32;
        }
        width = 7;
        // Centres the row: at width 176, (176 - 144) >> 1 is 16, minus 5 gives x 11, and three
        // steps of 55 then end at 176.
        height = (MainCanvas.screenWidth - 3 * left >> 1) - 5;
        startX = MainCanvas.centerY - (top >> 1) + 10;
        // Wider pointer screens get larger panels; at width 360 the first x is 69 - 20 = 49 with a
        // step of 99, while at 240 the gap drops to 6, giving x 3 and a step of 80.
        if (MainCanvas.hasPointer && MainCanvas.screenWidth > 200) {
            left = 74;
            width = 25;
            top = 110;
            height = (MainCanvas.screenWidth - 3 * left >> 1) - 20;
            startX = MainCanvas.centerY - (top >> 1);
            if (MainCanvas.screenWidth < 320) {
                width = 6;
                height = (MainCanvas.screenWidth - 3 * left >> 1) - 6;
            }
        }
        leftSoftKey = null;
        // Both the select key and the blank centre key send command 1000, and the back key sends
        // 1001.
        asset = new AssetBase(Resources.selectLabel, this, 1000, null);
        centerSoftKey = new AssetBase("", this, 1000, null);
        rightSoftKey = new AssetBase(Resources.backLabel, this, 1001, null);
        leftSoftKey = asset;
        // On pointer devices only the back key stays, because a tap on a panel selects and
        // confirms.
        if (MainCanvas.hasPointer) {
            centerSoftKey = null;
            leftSoftKey = null;
        }
        if (MainCanvas.hasPointer && MainCanvas.screenWidth >= 320) {
            // On wide pointer screens the back key is moved 88 px right of centre and 26 px above
            // the bottom.
            rightSoftKey.posX = MainCanvas.screenWidth / 2 + 88;
            rightSoftKey.posY = MainCanvas.screenHeight - 26;
        }
    }

    // Opens the selected slot, or leaves the screen when the slot is empty.
    private void drawAll() {
        // An empty slot backs out instead of loading, and the tag is set before the level is
        // loaded by the same name.
        if (notNull(names[progress])) {
            tag = names[progress];
            LevelManager.getInstance().load(names[progress]);
            MainCanvas.changeState(Resources.playState);
            MainCanvas.fullRepaint = true;
        } else {
            SceneManager.getInstance().returnToPrevious();
        }
    }

    public final void update() {
        super.update();
        // Key state 6 steps forward and 4 steps back, wrapping through 0 to 2; from -1 they give 0
        // and 2.
        if (MainCanvas.keyStates[6]) {
            progress += 1;
            if (progress >= 3) {
                progress = 0;
            }
        }
        if (MainCanvas.keyStates[4]) {
            progress -= 1;
            if (progress < 0) {
                progress = 2;
            }
        }
        if (MainCanvas.pointerDown
                && MainCanvas.pointerIn(height, startX, 3 * (left + width), top)) {
            // Maps the tap to a column by its step: with x 11 and step 55, pointerX 70 gives 59 /
            // 55 = 1, and the clamp keeps the result a valid slot.
            int i = (MainCanvas.pointerX - height) / (left + width);
            if (i > 2) {
                i = 2;
            }
            if (i < 0) {
                i = 0;
            }
            progress = i;
        }
        // A release inside the row arms the delayed confirm; a release outside clears the
        // selection, so the countdown cannot open anything.
        if (MainCanvas.pointerUp) {
            if (MainCanvas.pointerIn(height, startX, 3 * (left + width), top)) {
                // confirm after a short delay, see draw()
                frameCount = 5;
            } else {
                progress = -1;
            }
        }
        // Runs after every input check above, so they all read the same state before it is reset.
        MainCanvas.resetKeys();
        MainCanvas.resetPointer();
    }

    public final void draw() {
        // Advances the shared animation tick and wraps it to 100 past three screen widths plus
        // 100, so at width 176 it wraps after 628.
        if ((SpriteBank.animTick += 1) > MainCanvas.screenWidth * 3 + 100) {
            SpriteBank.animTick = 100;
        }
        if (frameCount > 0) {
            frameCount -= 1;
            // Opens the slot only on the frame the countdown reaches zero, and only if the
            // selection was not cleared in the meantime.
            if (frameCount == 0 && progress >= 0) {
                drawAll();
            }
        }
    }

    public final void render() {
        // Empties the image cache and asks for garbage collection before the base render.
        ImageCache.clear();
        System.gc();
        super.render();
        int i = 0;
        // Stops at the first named slot; if none is found, running stays true and the screen backs
        // out.
        while (i < names.length) {
            if (notNull(names[i])) {
                running = false;
                break;
            }
            i++;
        }
        // no slot holds anything
        if (running) {
            SceneManager.getInstance().returnToPrevious();
        }
    }

    public final void onEvent(RenderContext g) {
        MainCanvas.paintBackground(g);
        // The selected panel uses the highlighted style, and every panel then gets the overlay
        // drawn on top.
        for (int i = 0; i < 3; i++) {
            if (progress == i) {
                PanelPainter.drawSelected(height + i * (left + width), startX, left, top, g);
            } else {
                PanelPainter.drawNormal(height + i * (left + width), startX, left, top, g);
            }
            PanelPainter.drawOverlay(height + i * (left + width), startX, left, top, g);
        }
        for (int i1 = 0; i1 < 3; i1++) {
            if (notNull(names[i1])) {
                // Four sprites make up one figure, taken from the four index arrays at this slot.
                Sprite sprite1 = SpriteBank.sprites[xs[i1]];
                Sprite sprite2 = SpriteBank.sprites[ys[i1]];
                Sprite sprite3 = SpriteBank.sprites[speeds[i1]];
                Sprite sprite4 = SpriteBank.sprites[sizes[i1]];
                // Only the first sprite is checked: with fewer than 8 frames, or with any frame
                // missing or its image not ready, all sprites are unloaded and this one is
                // reloaded from the slot's data byte.
                if (notNull(sprite1.frames) && sprite1.frames.length >= 8) {
                    // reload the sprite when any of its frames is missing
                    for (int i2 = 0; i2 < sprite1.frames.length; i2++) {
                        if (!(notNull(sprite1.frames[i2]) && ImageUtil.isReady(sprite1.frames[i2].image))) {
                            SpriteLoader.unloadAll();
                            sprite1 = SpriteLoader.load(data[i1]);
                            break;
                        }
                    }
                } else {
                    SpriteLoader.unloadAll();
                    sprite1 = SpriteLoader.load(data[i1]);
                }
                // Horizontal centre of this slot's panel, which is the anchor for the figure and
                // its captions.
                int i2 = height + i1 * (left + width) + left / 2;
                if (!MainCanvas.hasPointer) {
                    // Without a pointer the figure sits 16 px below the panel's middle and the
                    // captions move above the row.
                    int i3 = startX + top / 2 + 16;
                    // The layers are drawn in the order 3, 0, 1, 2, each at
                    // frameOffsets[0][layer], which holds a frame index, an x shift and a y shift;
                    // the frame's own offsets are added as well.
                    ImageUtil.drawImage(g,
                            sprite4.frames[SpriteLoader.frameOffsets[0][3][0]].image,
                            i2 + SpriteLoader.frameOffsets[0][3][1]
                                    + sprite4.frames[SpriteLoader.frameOffsets[0][3][0]].offsetX,
                            i3 - SpriteLoader.frameOffsets[0][3][2]
                                    + sprite4.frames[SpriteLoader.frameOffsets[0][3][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(g,
                            sprite1.frames[SpriteLoader.frameOffsets[0][0][0]].image,
                            i2 + SpriteLoader.frameOffsets[0][0][1]
                                    + sprite1.frames[SpriteLoader.frameOffsets[0][0][0]].offsetX,
                            i3 - SpriteLoader.frameOffsets[0][0][2]
                                    + sprite1.frames[SpriteLoader.frameOffsets[0][0][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(g,
                            sprite2.frames[SpriteLoader.frameOffsets[0][1][0]].image,
                            i2 + SpriteLoader.frameOffsets[0][1][1]
                                    + sprite2.frames[SpriteLoader.frameOffsets[0][1][0]].offsetX,
                            i3 - SpriteLoader.frameOffsets[0][1][2]
                                    + sprite2.frames[SpriteLoader.frameOffsets[0][1][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(g,
                            sprite3.frames[SpriteLoader.frameOffsets[0][2][0]].image,
                            i2 + SpriteLoader.frameOffsets[0][2][1]
                                    + sprite3.frames[SpriteLoader.frameOffsets[0][2][0]].offsetX,
                            i3 - SpriteLoader.frameOffsets[0][2][2]
                                    + sprite3.frames[SpriteLoader.frameOffsets[0][2][0]].offsetY,
                            0, 0);
                    // Only the selected slot's name, id and label are shown, centred on the screen
                    // above the panels.
                    if (progress == i1) {
                        Fonts.primary.drawText(g,
                                Resources.captions[0] + ": " + names[i1],
                                MainCanvas.centerX, startX - 45, 2);
                        Fonts.secondary.drawTextWithEffect(g,
                                Resources.captions[1] + ": " + ids[i1],
                                MainCanvas.centerX, startX - 28, 2, Fonts.shadow);
                        Fonts.secondary.drawTextWithEffect(g, labels[i1],
                                MainCanvas.centerX, startX - 16, 2, Fonts.shadow);
                    }
                } else {
                    // With a pointer every filled slot shows its figure 5 px above the panel
                    // middle, with its texts below it.
                    int i3 = startX + top / 2 - 5;
                    ImageUtil.drawImage(g,
                            sprite4.frames[SpriteLoader.frameOffsets[0][3][0]].image,
                            i2 + SpriteLoader.frameOffsets[0][3][1]
                                    + sprite4.frames[SpriteLoader.frameOffsets[0][3][0]].offsetX,
                            i3 - SpriteLoader.frameOffsets[0][3][2]
                                    + sprite4.frames[SpriteLoader.frameOffsets[0][3][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(g,
                            sprite1.frames[SpriteLoader.frameOffsets[0][0][0]].image,
                            i2 + SpriteLoader.frameOffsets[0][0][1]
                                    + sprite1.frames[SpriteLoader.frameOffsets[0][0][0]].offsetX,
                            i3 - SpriteLoader.frameOffsets[0][0][2]
                                    + sprite1.frames[SpriteLoader.frameOffsets[0][0][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(g,
                            sprite2.frames[SpriteLoader.frameOffsets[0][1][0]].image,
                            i2 + SpriteLoader.frameOffsets[0][1][1]
                                    + sprite2.frames[SpriteLoader.frameOffsets[0][1][0]].offsetX,
                            i3 - SpriteLoader.frameOffsets[0][1][2]
                                    + sprite2.frames[SpriteLoader.frameOffsets[0][1][0]].offsetY,
                            0, 0);
                    ImageUtil.drawImage(g,
                            sprite3.frames[SpriteLoader.frameOffsets[0][2][0]].image,
                            i2 + SpriteLoader.frameOffsets[0][2][1]
                                    + sprite3.frames[SpriteLoader.frameOffsets[0][2][0]].offsetX,
                            i3 - SpriteLoader.frameOffsets[0][2][2]
                                    + sprite3.frames[SpriteLoader.frameOffsets[0][2][0]].offsetY,
                            0, 0);
                    Fonts.primary.drawText(g, names[i1], i2, startX + top / 2 + 5, 2);
                    Fonts.secondary.drawText(g,
                            Resources.captions[1] + ": " + ids[i1],
                            i2, startX + top / 2 + 22, 2);
                    // The label line is shown only on screens wider than 200.
                    if (MainCanvas.screenWidth > 200) {
                        Fonts.secondary.drawText(g, labels[i1], i2, startX + top / 2 + 34, 2);
                    }
                }
            }
        }
        // Called last, so whatever the base class paints lands above the panels and figures.
        super.onEvent(g);
    }

    /**
     * Handles the soft-key commands: 1000 opens or leaves through drawAll(), 1001 stops the sound
     * and navigates back, and any other id is ignored.
     */
    public final void onCommand(int id, Object source) {
        switch (id) {
            case 1000:
                drawAll();
                return;
            case 1001:
                SoundManager.getInstance().stop();
                MainCanvas.navigator.back();
                break;
            default:
                break;
        }
    }

    /**
     * Drops the cached instance and the tag, so the next getInstance() call builds a new screen.
     */
    public static void clears() {
        instance = null;
        tag = null;
    }

    private static boolean notNull(Object obj) {
        return obj != null;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }
}
