/*
 * A save-slot chooser that lays out three boxes, draws a character figure and details in each slot
 * that holds an entry, and lets keys or the pointer pick one. step moves the selection in frame; a
 * pointer release inside the boxes starts the indexA countdown, and tick confirms the choice when
 * the countdown ends. processCells then loads the chosen save and switches to the game screen, or
 * passes on to the new game screen for an empty slot. The public per-slot arrays are indexed 0 to
 * 2 and must hold three entries before accepts or processCells runs.
 */
package t;

public final class Screen extends FullScreenApp implements FrameListener
{
    private static final int COMMAND_SELECT = 1000;
    private static final int COMMAND_EXIT = 1001;

    /* ----------------------------------------------------
     * Members
     * ---------------------------------------------------- */

    private static Screen instance;

    // width of one slot box
    private int           scrollX = 48;

    // height of one slot box
    private int           scrollY = 85;

    // gap between two slot boxes
    private int           speed;

    // left edge of the first slot box
    private int           timer;

    // top edge of the slot boxes
    private int           frameCount5;

    // selected slot, -1 for none
    public int frame;

    public int[]          xs;

    public int[]          ys;

    public int[]          ws;

    public int[]          hs;

    public int[]          cols;

    public String[]       labels;

    public String[]       names;

    public byte[]         data;

    private LoadRequest   request;

    // ticks left until a tapped slot is confirmed
    private int           indexA;

    // stays true while no slot holds an entry
    public boolean flag = true;

    public static String text;

    static
    {
        // text starts as the empty string and later holds the label of the slot that processCells
        // loaded.
        Static.regClass(55);
        cinitclone();
    }

    public static void cinitclone()
    {
        text = "";
    }

    /* ----------------------------------------------------
     * Constructors
     * ---------------------------------------------------- */

    public static Screen getInstance()
    {
        // One shared Screen is built lazily; clears drops it so the next call builds a fresh one
        // with a new layout.
        if (instance == null)
        {
            instance = new Screen();
        }
        return instance;
    }

    public Screen()
    {
        // The shift binds looser than the minus, so timer centres three boxes and then shifts
        // left: width 176 and box 48 give (176 - 144) / 2 - 5 = 11.
        if (Display.screenWidth < 160)
        {
            scrollX = 32;
        }
        speed = 7;
        timer = (Display.screenWidth - 3 * scrollX >> 1) - 5;
        frameCount5 = Display.centerY - (scrollY >> 1) + 10;
        // Wide touch screens get bigger boxes; at width 360 the left edge is (360 - 222) / 2 - 20
        // = 49, while below 320, say at 240, the gap drops to 6 and the edge becomes 9 - 6 = 3.
        if (Display.hasTouch && Display.screenWidth > 200)
        {
            scrollX = 74;
            speed = 25;
            scrollY = 110;
            timer = (Display.screenWidth - 3 * scrollX >> 1) - 20;
            frameCount5 = Display.centerY - (scrollY >> 1);
            if (Display.screenWidth < 320)
            {
                speed = 6;
                timer = (Display.screenWidth - 3 * scrollX >> 1) - 6;
            }
        }
        leftCommand = null;
        // The select command is kept in request and used as the left soft command; the center
        // command has an empty label but sends the same message.
        request = new LoadRequest(Res.selectText, this, COMMAND_SELECT, null);
        centerCommand = new LoadRequest("", this, COMMAND_SELECT, null);
        rightCommand = new LoadRequest(Res.exitText, this, COMMAND_EXIT, null);
        leftCommand = request;
        // Touch screens select by tapping, so only the exit command stays.
        if (Display.hasTouch)
        {
            centerCommand = null;
            leftCommand = null;
        }
        if (Display.hasTouch && Display.screenWidth >= 320)
        {
            // On screens at least 320 wide the exit command moves to the right of centre near the
            // bottom edge.
            rightCommand.x = Display.screenWidth / 2 + 88;
            rightCommand.y = Display.screenHeight - 26;
        }
    }

    /* ----------------------------------------------------
     * Methods
     * ---------------------------------------------------- */

    private void processCells()
    {
        // frame must be between 0 and 2 here; text is set before the save is loaded, and the
        // loading flag is raised after the screen switch.
        if (labels[frame] != null)
        {
            text = labels[frame];
            SaveManager.getInstance().load(labels[frame]);
            Display.setScreen(Res.gameScreen);
            Display.loading = true;
        }
        else
        {
            NewGameScreen.getInstance().release();
        }
    }

    @Override
    public final void step()
    {
        super.step();
        // Key index 6 steps right and index 4 steps left, wrapping over 0 to 2; from no selection
        // (-1) they land on 0 or 2.
        if (Display.keyPressed[6])
        {
            frame += 1;
            if (frame >= 3)
                frame = 0;
        }
        if (Display.keyPressed[4])
        {
            frame -= 1;
            if (frame < 0)
                frame = 2;
        }
        if (Display.pointerPressed
                && Display.pointerIn(timer, frameCount5, 3 * (scrollX + speed), scrollY))
        {
            // The column is found by dividing by the box stride: left edge 11, stride 55 and x 130
            // give 119 / 55 = 2; the clamp keeps a touch on the far edge at 2.
            int i = (Display.pointerX - timer) / (scrollX + speed);
            if (i > 2)
                i = 2;
            if (i < 0)
                i = 0;
            frame = i;
        }
        if (Display.pointerReleased)
        {
            // Releasing over the boxes arms a five-tick countdown before the choice is confirmed;
            // releasing anywhere else clears the selection, which also cancels a running
            // countdown.
            if (Display.pointerIn(timer, frameCount5, 3 * (scrollX + speed), scrollY))
            {
                indexA = 5;
            }
            else
            {
                frame = -1;
            }
        }
        // Input is cleared after each step so one press or tap is not handled again on the next
        // step.
        Display.clearKeys();
        Display.clearPointer();
    }

    public final void tick()
    {
        // The shared counter wraps back to 100 once it passes three screen widths plus 100, for
        // example past 628 at width 176.
        if ((Assets.frameCounter += 1) > Display.screenWidth * 3 + 100)
        {
            Assets.frameCounter = 100;
        }
        if (indexA > 0)
        {
            indexA -= 1;
            // The choice is confirmed only if a slot is still selected when the countdown reaches
            // zero.
            if (indexA == 0 && frame >= 0)
            {
                processCells();
            }
        }
    }

    @Override
    public final void release()
    {
        // The cache is cleared and collection requested before the base release runs.
        Cache.clear();
        System.gc();
        super.release();
        // flag turns false as soon as one slot has a label; nothing in this class sets it back to
        // true.
        for (int i = 0; i < labels.length; i++)
        {
            if (labels[i] != null)
            {
                flag = false;
                break;
            }
        }
        // without any saved entry go straight to the new game screen
        if (flag)
            NewGameScreen.getInstance().release();
    }

    @Override
    public final void accepts(Painter painter)
    {
        // Boxes are drawn first, with the selected one highlighted, so the figures and text are
        // painted over them.
        Display.drawBackground(painter);
        for (int i = 0; i < 3; i++)
        {
            if (frame == i)
                SlotPanel.drawSelected(timer + i * (scrollX + speed), frameCount5, scrollX, scrollY, painter);
            else
                SlotPanel.drawNormal(timer + i * (scrollX + speed), frameCount5, scrollX, scrollY, painter);
            SlotPanel.drawBorder(timer + i * (scrollX + speed), frameCount5, scrollX, scrollY, painter);
        }

        for (int slot = 0; slot < 3; slot++)
        {
            if (labels[slot] != null)
            {
                // The four sprites for a slot come from the shared sprite table, at the indexes
                // stored in xs, ys, ws and hs.
                Sprite mainSprite = Assets.sprites[xs[slot]];
                Sprite secondSprite = Assets.sprites[ys[slot]];
                Sprite thirdSprite = Assets.sprites[ws[slot]];
                Sprite fourthSprite = Assets.sprites[hs[slot]];
                // reload the main sprite when any of its frames is missing
                if (mainSprite.frames != null && mainSprite.frames.length >= 8)
                {
                    // A sprite with at least 8 frames is reloaded from the slot's data byte as
                    // soon as one frame is null or its image is not loaded; with fewer frames or
                    // none it is always reloaded.
                    for (int j = 0; j < mainSprite.frames.length; j++)
                    {
                        if (mainSprite.frames[j] != null && Images.isLoaded(mainSprite.frames[j].image))
                            continue;
                        Loader.reset();
                        mainSprite = Loader.load(data[slot]);
                        break;
                    }
                }
                else
                {
                    Loader.reset();
                    mainSprite = Loader.load(data[slot]);
                }
                // x is the horizontal centre of the slot box.
                int x = timer + slot * (scrollX + speed) + scrollX / 2;
                if (!Display.hasTouch)
                {
                    // Each part uses pose row 0: entry 0 picks the frame, entry 1 is added to x,
                    // and entry 2 is subtracted from y, so larger values move the part upward. The
                    // fourth sprite is drawn first and lies behind the others.
                    int y = frameCount5 + scrollY / 2 + 16;
                    Images.draw(painter, fourthSprite.frames[Loader.poses[0][3][0]].image,
                            x + Loader.poses[0][3][1] + fourthSprite.frames[Loader.poses[0][3][0]].offsetX,
                            y - Loader.poses[0][3][2] + fourthSprite.frames[Loader.poses[0][3][0]].offsetY,
                            0, 0);
                    Images.draw(painter, mainSprite.frames[Loader.poses[0][0][0]].image,
                            x + Loader.poses[0][0][1] + mainSprite.frames[Loader.poses[0][0][0]].offsetX,
                            y - Loader.poses[0][0][2] + mainSprite.frames[Loader.poses[0][0][0]].offsetY,
                            0, 0);
                    Images.draw(painter, secondSprite.frames[Loader.poses[0][1][0]].image,
                            x + Loader.poses[0][1][1] + secondSprite.frames[Loader.poses[0][1][0]].offsetX,
                            y - Loader.poses[0][1][2] + secondSprite.frames[Loader.poses[0][1][0]].offsetY,
                            0, 0);
                    Images.draw(painter, thirdSprite.frames[Loader.poses[0][2][0]].image,
                            x + Loader.poses[0][2][1] + thirdSprite.frames[Loader.poses[0][2][0]].offsetX,
                            y - Loader.poses[0][2][2] + thirdSprite.frames[Loader.poses[0][2][0]].offsetY,
                            0, 0);
                    // Without touch, details are shown only for the selected slot, centred above
                    // the row of boxes with alignment 2.
                    if (frame == slot)
                    {
                        Fonts.large.draw(painter, Res.infoTitles[0] + ": " + labels[slot],
                                Display.centerX, frameCount5 - 45, 2);
                        Fonts.small.drawColored(painter, Res.infoTitles[1] + ": " + cols[slot],
                                Display.centerX, frameCount5 - 28, 2, Fonts.highlightColor);
                        Fonts.small.drawColored(painter, names[slot],
                                Display.centerX, frameCount5 - 16, 2, Fonts.highlightColor);
                    }
                }
                else
                {
                    // With touch, the figure sits 21 pixels higher than without touch, to leave
                    // room for text under it in every filled slot.
                    int y = frameCount5 + scrollY / 2 - 5;
                    Images.draw(painter, fourthSprite.frames[Loader.poses[0][3][0]].image,
                            x + Loader.poses[0][3][1] + fourthSprite.frames[Loader.poses[0][3][0]].offsetX,
                            y - Loader.poses[0][3][2] + fourthSprite.frames[Loader.poses[0][3][0]].offsetY,
                            0, 0);
                    Images.draw(painter, mainSprite.frames[Loader.poses[0][0][0]].image,
                            x + Loader.poses[0][0][1] + mainSprite.frames[Loader.poses[0][0][0]].offsetX,
                            y - Loader.poses[0][0][2] + mainSprite.frames[Loader.poses[0][0][0]].offsetY,
                            0, 0);
                    Images.draw(painter, secondSprite.frames[Loader.poses[0][1][0]].image,
                            x + Loader.poses[0][1][1] + secondSprite.frames[Loader.poses[0][1][0]].offsetX,
                            y - Loader.poses[0][1][2] + secondSprite.frames[Loader.poses[0][1][0]].offsetY,
                            0, 0);
                    Images.draw(painter, thirdSprite.frames[Loader.poses[0][2][0]].image,
                            x + Loader.poses[0][2][1] + thirdSprite.frames[Loader.poses[0][2][0]].offsetX,
                            y - Loader.poses[0][2][2] + thirdSprite.frames[Loader.poses[0][2][0]].offsetY,
                            0, 0);
                    Fonts.large.draw(painter, labels[slot], x, frameCount5 + scrollY / 2 + 5, 2);
                    Fonts.small.draw(painter, Res.infoTitles[1] + ": " + cols[slot], x,
                            frameCount5 + scrollY / 2 + 22, 2);
                    // The third text line is only drawn on screens wider than 200.
                    if (Display.screenWidth > 200)
                    {
                        Fonts.small.draw(painter, names[slot], x, frameCount5 + scrollY / 2 + 34, 2);
                    }
                }
            }
        }
        // The base class paints last, so what it draws lies on top of the slots.
        super.accepts(painter);
    }

    public final void onMessage(int msg, Object data)
    {
        switch (msg)
        {
            // Selecting uses the same path as a confirmed tap.
            case COMMAND_SELECT:
                processCells();
                return;
            case COMMAND_EXIT:
                // Audio is stopped before the application exits.
                Audio.getInstance().stop();
                Display.midlet.exit();
                break;
            default:
                break;
        }
    }

    public static void clears()
    {
        // Resetting the instance makes getInstance build a new Screen, and text is set to null.
        instance = null;
        text = null;
    }
}
