/*
 * Paints the bottom softkey bar, tiled button backgrounds and bordered panels through an AssetBase
 * painter, choosing between a small-screen and a large-screen look from Screen.largeScreen. Every
 * number it uses comes from a private int table that initConstants fills when the class loads.
 * cinitclone then copies the first six entries into public static fields. clears zeroes those
 * fields and drops the table, so drawing calls need cinitclone to have run again since the last
 * clears. Apart from these statics, the methods only read Screen, SoftkeyBar and Images fields.
 */
package app.net4;

public final class TileRenderer 
{
    static 
    {
        Static.regClass(77);
        // Runs at class load, so the table and fields are filled before any static method can be
        // called.
        cinitclone();
    }

    /**
     * Fill color for drawHighlight and fillPanel, taken from entry 0 (0x642200).
     */
    public static int SnowScene;
    /**
     * Fill color for fillHighlight, taken from entry 1 (0x923200).
     */
    public static int Drawable;
    public static int SlotTable;
    public static int TaskBase;
    public static int count;
    /**
     * Band height used by flushBatch, taken from entry 5 (24).
     */
    public static int offset;

    /**
     * Rebuilds the table and then refreshes the six fields from it, which also restores the state
     * after clears.
     */
    public static void cinitclone()
    {
        initConstants();
        int[] constants14 = constants;
        SnowScene = constants14[0];
        Drawable = constants14[1];
        SlotTable = constants14[2];
        TaskBase = constants14[3];
        count = constants14[4];
        offset = constants14[5];
    }

    // Draws the left, middle and right softkeys at the bottom of the screen
    public static void drawChunk(AssetBase Painter, LoadRequest sprite, LoadRequest sprite1,
        LoadRequest sprite2)
    {
        Block block;
        // On large screens the labels use Block.largeFont, otherwise Block.BuffTimer.
        int k =  Screen.largeScreen ? 1 : 0;
        if(isNonZero(k))
            block = Block.largeFont;
        else
            block = Block.BuffTimer;
        // Vertical nudge added to every label y: 3 on large screens, 1 otherwise.
        int l =  Screen.largeScreen ? 1 : 0;
        int i1;
        if(isNonZero(l))
            i1 = constants[6];
        else
            i1 = constants[7];
        int j1 =  Screen.largeScreen ? 1 : 0;
        // Small screens draw text only, at x=5, Screen.centerX and width-5, all at y = height -
        // bottomOffset + 4 + i1. For example, height 320 and bottomOffset 24 give y = 301.
        if(isZero(j1))
        {
            if(isSet(sprite))
                block.drawLabel(Painter, sprite.label, constants[8], (Screen.height - SoftkeyBar.bottomOffset + constants[9]) + i1, constants[10]);
            if(isSet(sprite1))
                block.drawLabel(Painter, sprite1.label,  Screen.centerX,  Screen.height - SoftkeyBar.bottomOffset + constants[9] + i1, constants[11]);
            if(isSet(sprite2))
            {
                // A right key that has an icon draws the image at (width-5, height-11) instead of
                // its label, and returns.
                if(isSet(sprite2.icon))
                {
                    Painter.drawImage( sprite2.icon,  Screen.width - constants[8],  Screen.height - constants[12], constants[13]);
                    return;
                }
                block.drawLabel(Painter, sprite2.label,  Screen.width - constants[8],  Screen.height - SoftkeyBar.bottomOffset + constants[9] + i1, constants[7]);
                return;
            }
        } else
        {
            // On large screens a key is drawn only when its label measures wider than zero, so a
            // blank label draws nothing at all.
            if(isSet(sprite) && isPositive(block.stringWidth(sprite.label)))
            {
                // A softkey with its own size paints itself
                if(isPositive(sprite.width) && isPositive( sprite.height))
                    sprite.paint(Painter);
                else
                {
                    // SoftkeyBar.selectedKey 0 marks the left key, 1 the middle key and 2 the
                    // right key, and the marked key gets Images.softkeySelected. The left
                    // background sits at x=1, y = height - bottomOffset + 1, and its label is
                    // drawn at x=35.
                    if(isZero(SoftkeyBar.selectedKey))
                        Painter.drawImage( Images.softkeySelected, constants[7],  Screen.height - SoftkeyBar.bottomOffset + constants[7], constants[10]);
                    else
                        Painter.drawImage( Images.softkey, constants[7],  Screen.height - SoftkeyBar.bottomOffset + constants[7], constants[10]);
                    block.drawLabel(Painter, sprite.label, constants[14],  Screen.height - SoftkeyBar.bottomOffset + constants[9] + i1, constants[11]);
                }
            }
            if(isSet(sprite1) && isPositive(block.stringWidth(sprite1.label)))
            {
                if(isPositive( sprite1.width) && isPositive(sprite1.height))
                    sprite1.paint(Painter);
                else
                {
                    // The middle background starts 35 pixels left of Screen.centerX, and its label
                    // is drawn at centerX itself.
                    if(isEqual(SoftkeyBar.selectedKey, constants[7]))
                        Painter.drawImage( Images.softkeySelected,  Screen.centerX - constants[14],  Screen.height - SoftkeyBar.bottomOffset +  constants[7], constants[10]);
                    else
                        Painter.drawImage( Images.softkey,  Screen.centerX - constants[14],  Screen.height - SoftkeyBar.bottomOffset +  constants[7], constants[10]);
                    block.drawLabel(Painter, sprite1.label,  Screen.centerX,  Screen.height - SoftkeyBar.bottomOffset + constants[9] + i1, constants[11]);
                }
            }
            if(isSet(sprite2) && isPositive(block.stringWidth(sprite2.label)))
            {
                if(isPositive(sprite2.width) && isPositive( sprite2.height))
                {
                    sprite2.paint(Painter);
                    return;
                }
                // The right background starts at width-71 and its label at width-35. A right key
                // with its own size has already returned above.
                if(isEqual(SoftkeyBar.selectedKey, constants[11]))
                    Painter.drawImage( Images.softkeySelected,  Screen.width - constants[15],  Screen.height - SoftkeyBar.bottomOffset +  constants[7], constants[10]);
                else
                    Painter.drawImage( Images.softkey,  Screen.width - constants[15],  Screen.height - SoftkeyBar.bottomOffset +  constants[7], constants[10]);
                block.drawLabel(Painter, sprite2.label,  Screen.width - constants[14],  Screen.height - SoftkeyBar.bottomOffset + constants[9] + i1, constants[11]);
            }
        }
    }

    /**
     * Works only on small screens, where it fills a 25-pixel band from height-24 with color 0. It
     * then draws a one-pixel 0x888888 line at height-23, the second row of that band. Large
     * screens get nothing.
     */
    public static void flushBatch(AssetBase Painter)
    {
        int i =  Screen.largeScreen ? 1 : 0;
        if(isZero(i))
        {
            Painter.setColor(constants[10]);
            Painter.fillRect(constants[10],  Screen.height - offset,  Screen.width, offset + constants[7]);
            Painter.setColor(constants[16]);
            Painter.fillRect(constants[10],  Screen.height - (offset -  constants[7]),  Screen.width, constants[7]);
        }
    }

    // Button background: left cap, right cap, last middle piece, then the remaining middle pieces
    public static void drawFrame(AssetBase Painter, boolean flag, int x, int y, int w, int h, int textX, int textY, String label)
    {
        // The flag picks the sheet row: source y 81, 135 and 108 when true, 0, 54 and 27
        // otherwise. Each piece is 29 wide and 27 high.
        Painter.setColor(constants[10]);
        int i =  flag ? 1 : 0;
        if(isNonZero(i))
        {
            Painter.drawRegion( Images.buttonSheet, constants[10], constants[17], constants[18], constants[19], constants[10], x, y, constants[10]);
            Painter.drawRegion( Images.buttonSheet, constants[10], constants[20], constants[18], constants[19], constants[10], (x + w) - constants[18], y, constants[10]);
            Painter.drawRegion( Images.buttonSheet, constants[10], constants[21], constants[18], constants[19], constants[10], (x + w) - constants[22], y, constants[10]);
            // Draws (w-58)/29 middle pieces from x+29. With w=145 that is 3 pieces, at x+29, x+58
            // and x+87. When w-58 is not a multiple of 29, the fixed piece at x+w-58 covers the
            // gap. For w below 87 the loop draws nothing.
            for(int k = constants[10]; !isAtLeast(k, (w - constants[22]) / constants[18]); k++)
                Painter.drawRegion( Images.buttonSheet, constants[10], constants[21], constants[18], constants[19], constants[10], (x + constants[18]) + k * constants[18], y, constants[10]);

        } else
        {
            Painter.drawRegion( Images.buttonSheet, constants[10], constants[10], constants[18], constants[19], constants[10], x, y, constants[10]);
            Painter.drawRegion( Images.buttonSheet, constants[10], constants[23], constants[18], constants[19], constants[10], (x + w) - constants[18], y, constants[10]);
            Painter.drawRegion( Images.buttonSheet, constants[10], constants[19], constants[18], constants[19], constants[10], (x + w) - constants[22], y, constants[10]);
            for(int l = constants[10]; !isAtLeast(l, (w - constants[22]) / constants[18]); l++)
                Painter.drawRegion( Images.buttonSheet, constants[10], constants[19], constants[18], constants[19], constants[10], (x + constants[18]) + l * constants[18], y, constants[10]);

        }
        // Clips to x+3, y+1, w-4, h-4 before the label. The clip is not reset, so later drawing by
        // the caller is clipped too.
        Painter.setClip(x + constants[6], y + constants[7], w - constants[9], h - constants[9]);
         Block.BuffTimer.drawLabel(Painter, label, textX, textY, constants[10]);
    }

    /**
     * Draws the same tiles as drawFrame but sets no clip, so it takes no height.
     */
    public static void drawOutline(AssetBase Painter, boolean flag, int x, int y, int w, int textX, int textY, String label)
    {
        Painter.setColor(constants[10]);
        int i =  flag ? 1 : 0;
        if(isNonZero(i))
        {
            Painter.drawRegion( Images.buttonSheet, constants[10], constants[17], constants[18], constants[19], constants[10], x, y, constants[10]);
            Painter.drawRegion( Images.buttonSheet, constants[10], constants[20], constants[18], constants[19], constants[10], (x + w) - constants[18], y, constants[10]);
            Painter.drawRegion( Images.buttonSheet, constants[10], constants[21], constants[18], constants[19], constants[10], (x + w) - constants[22], y, constants[10]);
            for(int k = constants[10]; !isAtLeast(k, (w - constants[22]) / constants[18]); k++)
                Painter.drawRegion( Images.buttonSheet, constants[10], constants[21], constants[18], constants[19], constants[10], (x + constants[18]) + k * constants[18], y, constants[10]);

        } else
        {
            Painter.drawRegion( Images.buttonSheet, constants[10], constants[10], constants[18], constants[19], constants[10], x, y, constants[10]);
            Painter.drawRegion( Images.buttonSheet, constants[10], constants[23], constants[18], constants[19], constants[10], (x + w) - constants[18], y, constants[10]);
            Painter.drawRegion( Images.buttonSheet, constants[10], constants[19], constants[18], constants[19], constants[10], (x + w) - constants[22], y, constants[10]);
            for(int l = constants[10]; !isAtLeast(l, (w - constants[22]) / constants[18]); l++)
                Painter.drawRegion( Images.buttonSheet, constants[10], constants[19], constants[18], constants[19], constants[10], (x + constants[18]) + l * constants[18], y, constants[10]);

        }
         Block.BuffTimer.drawLabel(Painter, label, textX, textY, constants[10]);
    }

    /**
     * Fills and borders the panel, then centers each label on x + w/2. The first label is drawn at
     * y + 20 - font height and each next one a font height lower. Labels are not limited to h, and
     * an empty array leaves just the panel.
     */
    public static void drawLabelList(AssetBase Painter, int x, int y, int w, int h, String labels[])
    {
        drawHighlight(x, y, w, h, Painter);
        int i = (y + constants[24]) -  Block.BuffTimer.getHeight();
        for(int j = constants[10]; !isAtLeast(j, labels.length); j++)
        {
             Block.BuffTimer.drawLabel(Painter, labels[j], x + w / constants[11], i, constants[11]);
            i +=  Block.BuffTimer.getHeight();
        }

    }

    public static void drawHighlight(int x, int y, int w, int h, AssetBase Painter)
    {
        // Fill comes first because the border rings lie on and outside the fill edge and must stay
        // visible.
        Painter.setColor(SnowScene);
        Painter.fillRect(x, y, w, h);
        drawFrameBorder(x, y, w, h, Painter);
    }

    /**
     * Draws the outline only, without filling the inside.
     */
    public static void drawBorder(int x, int y, int w, int h, AssetBase Painter)
    {
        drawFrameBorder(x, y, w, h, Painter);
    }

    // Three nested outlines, plus corner and top decorations when the flag is set
    private static void drawFrameBorder(int x, int y, int w, int h, AssetBase Painter)
    {
        // drawRect covers width+1 pixels, so the three rings run from x-2 to x+w+1, x-1 to x+w,
        // and x to x+w-1. Each ring is therefore one pixel outside the next, with the innermost on
        // the fill edge.
        Painter.setColor(constants[10]);
        Painter.drawRect(x - constants[11], y - constants[11], w + constants[6], h + constants[6]);
        Painter.setColor(constants[25]);
        Painter.drawRect(x - constants[7], y - constants[7], w + constants[7], h + constants[7]);
        Painter.setColor(constants[26]);
        Painter.drawRect(x, y, w - constants[7], h - constants[7]);
        int i =  Screen.largeScreen ? 1 : 0;
        if(isNonZero(i))
        {
            // Large screens add frameImages[0] at all four corners, with transforms 2, 1 and 3 for
            // the top right, bottom left and bottom right. frameImages[1] is centered on the top
            // edge at y-4.
            Painter.drawImage( Screen.frameImages[constants[10]], x - constants[9], y - constants[6], constants[24]);
            Painter.drawRegion( Screen.frameImages[constants[10]], constants[10], constants[10],  Screen.frameWidth, Screen.frameHeight, constants[11], (x + w) + constants[9], y - constants[6], Anchor.TOP_RIGHT);
            Painter.drawRegion( Screen.frameImages[constants[10]], constants[10], constants[10],  Screen.frameWidth, Screen.frameHeight, constants[7], x - constants[9], (y + h) + constants[6], Anchor.BOTTOM_LEFT);
            Painter.drawRegion( Screen.frameImages[constants[10]], constants[10], constants[10],  Screen.frameWidth, Screen.frameHeight, constants[6], (x + w) + constants[9], (y + h) + constants[6], Anchor.BOTTOM_RIGHT);
            Painter.drawImage( Screen.frameImages[constants[7]], x + w / constants[11], y - constants[9], Anchor.TOP_CENTER);
        }
    }

    /**
     * Fills with SnowScene and draws no border.
     */
    public static void fillPanel(int x, int y, int w, int h, AssetBase Painter)
    {
        Painter.setColor(SnowScene);
        Painter.fillRect(x, y, w, h);
    }

    /**
     * Fills with Drawable and draws no border.
     */
    public static void fillHighlight(int x, int y, int w, int h, AssetBase Painter)
    {
        Painter.setColor(Drawable);
        Painter.fillRect(x, y, w, h);
    }

    public TileRenderer()
    {
    }

    /**
     * Allocates all 27 entries fresh on each call. Indices 0 to 5 feed the public fields, and the
     * rest are read directly by the drawing methods.
     */
    private static void initConstants()
    {
        constants = new int[27];
        constants[0] = 0x642200;
        constants[1] = 0x923200;
        constants[2] = 0x3C1400;
        constants[3] = 0xE84F00;
        constants[4] = 0xFFFFFF;
        constants[5] = 24;
        constants[6] = 3;
        constants[7] = 1;
        constants[8] = 5;
        constants[9] = 4;
        constants[10] = 0;
        constants[11] = 2;
        constants[12] = 11;
        constants[13] = 10;
        constants[14] = 35;
        constants[15] = 71;
        constants[16] = 0x888888;
        constants[17] = 81;
        constants[18] = 29;
        constants[19] = 27;
        constants[20] = 135;
        constants[21] = 108;
        constants[22] = 58;
        constants[23] = 54;
        constants[24] = 20;
        constants[25] = 0xD4D4D4;
        constants[26] = 0x574949;
    }

	/**
	 * Small comparison helpers used for all the branch and loop tests above.
	 */
	private static boolean isEqual(int a, int b){return a==b;}
	private static boolean isAtLeast(int a, int b){return a>=b;}
	private static boolean isSet(Object a){return a!=null;}
	private static boolean isNonZero(int a){return a!=0;}
	private static boolean isZero(int a){return a==0;}
	private static boolean isPositive(int a){return a>0;}

    /**
     * Resets the six fields to 0 and drops the table, so drawing must wait until cinitclone runs
     * again.
     */
    public static void clears()
    {
        SnowScene = 0;
        Drawable = 0;
        SlotTable = 0;
        TaskBase = 0;
        count = 0;
        offset = 0;
        constants = null;
    }

    /**
     * Shared by every method. It is null only before initConstants and after clears.
     */
    private static int[] constants;
}
