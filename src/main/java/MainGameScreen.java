/**
 * Singleton picker showing three tiles side by side. A null entry in names marks an empty slot,
 * and choosing an empty slot opens the creation screen (DelimiterTrimmer).
 */
public final class MainGameScreen extends FullScreenApp
    implements FrameListener
{

    /**
     * Starts true from the constructor. start() sets it false once any slot has a name, and while
     * it stays true start() hands over to the creation screen instead.
     */
    public boolean empty;
    /**
     * Set by openSelected to the chosen slot's name just before that name goes to Service. It is
     * static, so it survives a new instance, and clears() sets it to null.
     */
    public static String selectedName = "";
    /**
     * The tile geometry is computed once in the constructor and shared by the hit test in
     * handleInput and by both loops in paint, so changing it in one place moves drawing and touch
     * areas together.
     */
    private int cellWidth;
    private int cellHeight;
    private int cellGap;
    private int startX;
    private int startY;
    /**
     * Index of the highlighted tile, 0..2, or -1 after a pointer release outside the row. update
     * and onEvent both check that it is not negative before calling openSelected.
     */
    public int selected;
    /**
     * These are parallel per-slot arrays indexed by column: four sprite ids into World.parts, then
     * level, name, info text and the kind given to SpriteLoader.load. This class reads them but
     * never assigns them.
     */
    public int mainSpriteIds[];
    public int overlaySpriteIds[];
    public int topSpriteIds[];
    public int backSpriteIds[];
    public int levels[];
    public String names[];
    public String infos[];
    public byte kind[];
    private LoadRequest selectKey;
    private static MainGameScreen instance;
    /**
     * Number of update calls left before the tile under a pointer release is opened; 0 means no
     * open is pending.
     */
    private int openCountdown;
    /**
     * Layout and key values filled by initConstants8. The constructor reads them, so the table
     * must be set before the first instance is built.
     */
    private static int constants43[];

    public static void cinitclone()
    {
        initConstants8();
        MainGameScreen.selectedName = "";
    }

    /**
     * Builds the instance lazily on first call. After clears(), cinitclone must run again first,
     * or the constructor would read a null table.
     */
    public static MainGameScreen getInstance()
    {
        if(isNull5(instance))
            instance = new MainGameScreen();
        return instance;
    }

    public MainGameScreen()
    {
        // Defaults are 48 x 85 (3 << 4 and 0xc8 ^ 0x9d). Screens narrower than 160 px get 32-wide
        // tiles.
        cellWidth = constants43[0];
        cellHeight = constants43[1];
        if(isBelow(Engine.screenWidth, constants43[3]))
            cellWidth = constants43[4];
        empty = constants43[2] != 0;
        cellGap = constants43[5];
        // Centres the three tile widths, then shifts left by 5. For a 176 px screen that is ((176
        // - 144) >> 1) - 5 = 11. startY centres the tile height and adds 10.
        startX = ((Engine.screenWidth - constants43[6] * cellWidth) >> constants43[2]) - constants43[7];
        startY = (Engine.centerY - (cellHeight >> constants43[2])) + constants43[8];
        // Touch screens wider than 200 px use 74 x 110 tiles with a 25 gap. For a width of 240
        // this gives startX = ((240 - 222) >> 1) - 20 = -11. Below 320 the gap drops to 6 and
        // startX becomes 9 - 6 = 3.
        if(isNonZero5(Engine.touchMode ? 1 : 0) && isAbove(Engine.screenWidth, constants43[9]))
        {
            cellWidth = constants43[10];
            cellGap = constants43[11];
            cellHeight = constants43[12];
            startX = ((Engine.screenWidth - constants43[6] * cellWidth) >> constants43[2]) - constants43[13];
            startY = Engine.centerY - (cellHeight >> constants43[2]);
            if(isBelow(Engine.screenWidth, constants43[14]))
            {
                cellGap = constants43[15];
                startX = ((Engine.screenWidth - constants43[6] * cellWidth) >> constants43[2]) - constants43[15];
            }
        }
        leftKey = null;
        // Ids 1000 and 1001 match the cases in onEvent. Select and middle both lead to opening the
        // selection, and back leads to the main screen.
        selectKey = new LoadRequest(Texts.selectLabel, this, constants43[16], null);
        middleKey = new LoadRequest("", this, constants43[16], null);
        rightKey = new LoadRequest(Texts.backLabel, this, constants43[17], null);
        leftKey = selectKey;
        // In touch mode only the back key remains, and opening happens through a pointer release
        // on a tile.
        if(isNonZero5(Engine.touchMode ? 1 : 0))
        {
            middleKey = null;
            leftKey = null;
        }
        if(isNonZero5(Engine.touchMode ? 1 : 0) && isAtLeast3(Engine.screenWidth, constants43[14]))
        {
            // For a 320 px touch screen the back key sits at x = 160 + 88 = 248, 26 px above the
            // bottom edge.
            rightKey.x = Engine.screenWidth / constants43[18] + constants43[19];
            rightKey.y = Engine.screenHeight - constants43[20];
        }
    }

    /**
     * selected must be 0..2 here, since it indexes names directly.
     */
    private void openSelected()
    {
        if(isNotNull6(names[selected]))
        {
            selectedName = names[selected];
            // The name is handed to Service first; after that a loading status is shown and
            // World.loading is set to true.
            Service.getInstance().select(names[selected]);
            Engine.setStatus(Texts.loadingText);
            World.loading = constants43[2] != 0;
        } else
        {
            DelimiterTrimmer.getInstance().start();
        }
    }

    public final void handleInput()
    {
        super.handleInput();
        // Keys 6 and 4 step the highlight by one and wrap around. From 2, stepping up gives 3,
        // which wraps to 0. From 0, stepping down gives -1, which wraps to 2. From -1, key 6 lands
        // on 0.
        if(isNonZero5(Engine.keyPressed[constants43[15]] ? 1 : 0))
        {
            selected += constants43[2];
            if(isAtLeast3(selected, constants43[6]))
                selected = constants43[21];
        }
        if(isNonZero5(Engine.keyPressed[constants43[22]] ? 1 : 0))
        {
            selected -= constants43[2];
            if(isNegative3(selected))
                selected = constants43[18];
        }
        // The hit rectangle is 3 * (cellWidth + cellGap) wide, so it also covers the gap after
        // each tile. With startX 11, width 48, gap 7 and pointerX 130, the column is (130 - 11) /
        // 55 = 2.
        if(isNonZero5(Engine.pointerDown ? 1 : 0) && isNonZero5(Engine.isPointerIn(startX, startY, constants43[6] * (cellWidth + cellGap), cellHeight) ? 1 : 0))
        {
            // Column under the pointer, clamped to the three tiles
            int column = (Engine.pointerX - startX) / (cellWidth + cellGap);
            if(isAbove(column, constants43[18]))
                column = constants43[18];
            if(isNegative3(column))
                column = constants43[21];
            selected = column;
        }
        // A release inside the row starts a 5-update delay before opening. A release anywhere else
        // clears the highlight to -1.
        if(isNonZero5(Engine.pointerReleased ? 1 : 0))
        {
            if(isNonZero5(Engine.isPointerIn(startX, startY, constants43[6] * (cellWidth + cellGap), cellHeight) ? 1 : 0))
                openCountdown = constants43[7];
            else
                selected = constants43[23];
        }
        // Keys and pointer state are cleared each call, so a single press or release is acted on
        // only once.
        Engine.clearKeys();
        Engine.clearInput();
    }

    public final void update()
    {
        // Advances the shared backdrop counter and wraps it. For a 176 px screen the limit is 176
        // * 3 + 100 = 628, after which the counter returns to 100.
        if(isAbove(Backdrop.frameCounter += constants43[2], Engine.screenWidth * constants43[6] + constants43[24]))
            Backdrop.frameCounter = constants43[24];
        if(isPositive7(openCountdown))
        {
            openCountdown -= constants43[2];
            // The open fires on the update that brings the counter to exactly 0. It is skipped if
            // the highlight was cleared to -1 in the meantime.
            if(isZero8(openCountdown) && isNonNegative3(selected))
                openSelected();
        }
    }

    public final void start()
    {
        // Cached images are dropped before the base start runs. paint later reloads any main
        // sprite whose images are gone.
        Images.clear();
        System.gc();
        super.start();
        // If every slot is null, empty keeps its value and the creation screen is shown.
        for(int i = constants43[21]; !isAtLeast3(i, names.length); i++)
            if(isNotNull6(names[i]))
            {
                empty = constants43[21] != 0;
                break;
            }

        if(isNonZero5(empty ? 1 : 0))
            DelimiterTrimmer.getInstance().start();
    }

    /**
     * Both loops run over a fixed 3 tiles. names, kind, levels, infos and all four sprite
     * id arrays need at least 3 entries.
     */
    public final void paint(Painter painter)
    {
        // First pass draws every tile frame, highlighted or shadowed, then outlined. Second pass
        // draws characters and text only for named slots.
        Backdrop.draw(painter);
        for(int i = constants43[21]; !isAtLeast3(i, constants43[6]); i++)
        {
            if(isEqual4(selected, i))
                TileDrawer.renderHighlight(startX + i * (cellWidth + cellGap), startY, cellWidth, cellHeight, painter);
            else
                TileDrawer.renderShadow(startX + i * (cellWidth + cellGap), startY, cellWidth, cellHeight, painter);
            TileDrawer.renderOutline(startX + i * (cellWidth + cellGap), startY, cellWidth, cellHeight, painter);
        }

        for(int column = constants43[21]; !isAtLeast3(column, constants43[6]); column++)
        {
            if(!isNotNull6(names[column]))
                continue;
            // Each slot's four ids index World.parts directly, so every id must be a valid index
            // there.
            Animation mainSprite = World.parts[mainSpriteIds[column]];
            Animation overlaySprite = World.parts[overlaySpriteIds[column]];
            Animation topSprite = World.parts[topSpriteIds[column]];
            Animation backSprite = World.parts[backSpriteIds[column]];
            // Reload the main sprite when a frame or its image is missing
            if(isNotNull6(mainSprite.frames) && isAtLeast3(mainSprite.frames.length, constants43[25]))
            {
                int frame = constants43[21];
                do
                {
                    if(isAtLeast3(frame, mainSprite.frames.length))
                        break;
                    // The scan stops at the first frame that is null or whose image Images.get
                    // does not return. Only the main layer is checked; the other three layers are
                    // drawn as they are.
                    if(!isNotNull6(mainSprite.frames[frame]) || isZero8(Images.get(mainSprite.frames[frame].imageId) != null ? 1 : 0))
                    {
                        SpriteLoader.reset();
                        mainSprite = SpriteLoader.load(kind[column]);
                        break;
                    }
                    frame++;
                } while(true);
            } else
            {
                // Null frames, or fewer than 8 of them, also lead to rebuilding the main sprite
                // from the slot's kind.
                SpriteLoader.reset();
                mainSprite = SpriteLoader.load(kind[column]);
            }
            // x is the horizontal centre of the tile.
            int x = startX + column * (cellWidth + cellGap) + cellWidth / constants43[18];
            if(isZero8(Engine.touchMode ? 1 : 0))
            {
                // Without touch the figure sits 16 px below the tile's vertical centre. Layers are
                // drawn back, main, overlay, top, so each later one covers the earlier.
                int y = startY + cellHeight / constants43[18] + constants43[26];
                // SpriteLoader.offsets[0][layer] gives the frame index in [0], an x offset added
                // in [1] and a y offset subtracted in [2]. The layer index is 3 for back, 0 for
                // main, 1 for overlay and 2 for top.
                Images.draw(painter, backSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[6]][constants43[21]]].imageId,
                        x + SpriteLoader.offsets[constants43[21]][constants43[6]][constants43[2]] + backSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[6]][constants43[21]]].dx,
                        y - SpriteLoader.offsets[constants43[21]][constants43[6]][constants43[18]] + backSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[6]][constants43[21]]].dy,
                        constants43[21], constants43[21]);
                Images.draw(painter, mainSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[21]][constants43[21]]].imageId,
                        x + SpriteLoader.offsets[constants43[21]][constants43[21]][constants43[2]] + mainSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[21]][constants43[21]]].dx,
                        y - SpriteLoader.offsets[constants43[21]][constants43[21]][constants43[18]] + mainSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[21]][constants43[21]]].dy,
                        constants43[21], constants43[21]);
                Images.draw(painter, overlaySprite.frames[SpriteLoader.offsets[constants43[21]][constants43[2]][constants43[21]]].imageId,
                        x + SpriteLoader.offsets[constants43[21]][constants43[2]][constants43[2]] + overlaySprite.frames[SpriteLoader.offsets[constants43[21]][constants43[2]][constants43[21]]].dx,
                        y - SpriteLoader.offsets[constants43[21]][constants43[2]][constants43[18]] + overlaySprite.frames[SpriteLoader.offsets[constants43[21]][constants43[2]][constants43[21]]].dy,
                        constants43[21], constants43[21]);
                Images.draw(painter, topSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[18]][constants43[21]]].imageId,
                        x + SpriteLoader.offsets[constants43[21]][constants43[18]][constants43[2]] + topSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[18]][constants43[21]]].dx,
                        y - SpriteLoader.offsets[constants43[21]][constants43[18]][constants43[18]] + topSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[18]][constants43[21]]].dy,
                        constants43[21], constants43[21]);
                if(isEqual4(selected, column))
                {
                    // Only the highlighted slot shows its name, level and info, centred above the
                    // row at 45, 28 and 16 px over startY.
                    Fonts.title.drawString(painter, Texts.labels[constants43[21]] + ": " + names[column],
                            Engine.centerX, startY - constants43[27], constants43[18]);
                    Fonts.small.drawString(painter, Texts.labels[constants43[2]] + ": " + levels[column],
                            Engine.centerX, startY - constants43[28], constants43[18], Fonts.small.color);
                    Fonts.small.drawString(painter, infos[column],
                            Engine.centerX, startY - constants43[26], constants43[18], Fonts.small.color);
                }
            } else
            {
                // In touch mode the figure is raised 5 px, and each tile carries its own text
                // below the centre at +5, +22 and +34.
                int y = startY + cellHeight / constants43[18] - constants43[7];
                Images.draw(painter, backSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[6]][constants43[21]]].imageId,
                        x + SpriteLoader.offsets[constants43[21]][constants43[6]][constants43[2]] + backSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[6]][constants43[21]]].dx,
                        y - SpriteLoader.offsets[constants43[21]][constants43[6]][constants43[18]] + backSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[6]][constants43[21]]].dy,
                        constants43[21], constants43[21]);
                Images.draw(painter, mainSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[21]][constants43[21]]].imageId,
                        x + SpriteLoader.offsets[constants43[21]][constants43[21]][constants43[2]] + mainSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[21]][constants43[21]]].dx,
                        y - SpriteLoader.offsets[constants43[21]][constants43[21]][constants43[18]] + mainSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[21]][constants43[21]]].dy,
                        constants43[21], constants43[21]);
                Images.draw(painter, overlaySprite.frames[SpriteLoader.offsets[constants43[21]][constants43[2]][constants43[21]]].imageId,
                        x + SpriteLoader.offsets[constants43[21]][constants43[2]][constants43[2]] + overlaySprite.frames[SpriteLoader.offsets[constants43[21]][constants43[2]][constants43[21]]].dx,
                        y - SpriteLoader.offsets[constants43[21]][constants43[2]][constants43[18]] + overlaySprite.frames[SpriteLoader.offsets[constants43[21]][constants43[2]][constants43[21]]].dy,
                        constants43[21], constants43[21]);
                Images.draw(painter, topSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[18]][constants43[21]]].imageId,
                        x + SpriteLoader.offsets[constants43[21]][constants43[18]][constants43[2]] + topSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[18]][constants43[21]]].dx,
                        y - SpriteLoader.offsets[constants43[21]][constants43[18]][constants43[18]] + topSprite.frames[SpriteLoader.offsets[constants43[21]][constants43[18]][constants43[21]]].dy,
                        constants43[21], constants43[21]);
                Fonts.title.drawString(painter, names[column], x,
                        startY + cellHeight / constants43[18] + constants43[7], constants43[18]);
                Fonts.small.drawString(painter, Texts.labels[constants43[2]] + ": " + levels[column], x,
                        startY + cellHeight / constants43[18] + constants43[29], constants43[18]);
                // The info line is only drawn on screens wider than 200 px.
                if(isAbove(Engine.screenWidth, constants43[9]))
                    Fonts.small.drawString(painter, infos[column], x,
                            startY + cellHeight / constants43[18] + constants43[30], constants43[18]);
            }
        }

        // The base class paints last, over the tiles and text.
        super.paint(painter);
    }

    public final void onEvent(int id, Object arg)
    {
        switch(id)
        {
        case 1001:
            // The back key starts the main screen and forces a refresh.
            Screens.mainScreen.start();
            Engine.refresh();
            break;

        case 1000:
            // A release outside the row left no tile selected (-1): nothing to open.
            if(isNonNegative3(selected))
                openSelected();
            break;
        }
    }

    private static void initConstants8()
    {
        // A fixed table of 31 entries. Index 21 (0), 2 (1), 18 (2) and 6 (3, the tile count) serve
        // throughout as small literals.
        constants43 = new int[31];
        constants43[0] = 3 << (1 << (1 << 1));
        constants43[1] = 0xc8 ^ 0x9d;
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

    /**
     * Each helper below wraps a single comparison. Loops use !isAtLeast3(i, n) as the bound i < n.
     */
    private static boolean isEqual4(int i, int j)
    {
        return i == j;
    }

    private static boolean isAtLeast3(int i, int j)
    {
        return i >= j;
    }

    private static boolean isBelow(int i, int j)
    {
        return i < j;
    }

    private static boolean isAbove(int i, int j)
    {
        return i > j;
    }

    private static boolean isNotNull6(Object obj)
    {
        return obj != null;
    }

    private static boolean isNull5(Object obj)
    {
        return obj == null;
    }

    private static boolean isNonZero5(int i)
    {
        return i != 0;
    }

    private static boolean isZero8(int i)
    {
        return i == 0;
    }

    private static boolean isNonNegative3(int i)
    {
        return i >= 0;
    }

    private static boolean isNegative3(int i)
    {
        return i < 0;
    }

    private static boolean isPositive7(int i)
    {
        return i > 0;
    }

    /**
     * Releases the singleton, the shared name and the table; cinitclone must run again before the
     * class is used.
     */
    public static void clears()
    {
        instance = null;
        selectedName = null;
        constants43 = null;
    }

    static
    {
        // The table is built when the class loads, before any constructor can read it.
        Static.regClass(55);
        MainGameScreen.cinitclone();
    }
}
