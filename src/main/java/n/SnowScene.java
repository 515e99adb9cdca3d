/*
 * Shows a row of three save slots, lets the player pick one by keys, pointer or the select action,
 * then loads the chosen slot or opens the start screen for an empty one. The constructor sizes the
 * slots from the canvas width, with larger boxes in touch mode. tick moves the selection stepE,
 * tickB counts down the indexA delay set on a pointer release and then calls checkState, and tickC
 * opens the start screen when no slot has a name. drawTile paints every box and, for named slots,
 * four layered sprite parts and text. One instance is kept statically until clears drops it.
 */
package n;

public final class SnowScene extends FullScreenApp implements FrameListener
{
	private static SnowScene instance;

    /**
     * Small comparison wrappers used in place of inline operators throughout the class.
     */
    private static boolean eq(int a, int b) { return a == b; }

    private static boolean ge(int a, int b) { return a >= b; }

    private static boolean lt(int a, int b) { return a < b; }

    private static boolean gt(int a, int b) { return a > b; }

    private static boolean nonNull(Object v) { return v != null; }

    private static boolean isNull(Object v) { return v == null; }

    private static boolean isZero(int v) { return v == 0; }

    private static boolean nonNegative(int v) { return v >= 0; }

    private static boolean isNegative(int v) { return v < 0; }

    private static boolean positive(int v) { return v > 0; }

	// slot width
	private int stepA = 48;
	// slot height
	private int stepB = 85;
	// gap between slots
	private int stepC;
	// left edge of the slot row
	private int stepD;
	// top edge of the slot row
	private int rowY;
    // selected slot, -1 when none is selected
    public int stepE;

	/**
	 * Per-slot index into Sprites.parts for the layer drawn second; slotsB and slotsC give the
	 * third and fourth layers and slotsD the first.
	 */
	public int[] slotsA;

	public int[] slotsB;

	public int[] slotsC;

	public int[] slotsD;
    /**
     * Per-slot value printed after labels[1].
     */
    public int[] slotsE;
	/**
	 * Slot names; a null entry marks an empty slot, which drawTile skips and checkState answers by
	 * opening the start screen.
	 */
	public String[] namesA;
	public String[] namesB;
	/**
	 * Per-slot key handed to PartCache.load when the slotsA part has to be rebuilt.
	 */
	public byte[] bytesA;
	/**
	 * Select button, reported to onAction as 1000.
	 */
	private SlotTable pairA;
	// frames left until the selected slot is opened
	private int indexA;

    // stays true while every slot is empty
    public boolean enabled = true;

	/**
	 * Name of the slot most recently passed to SaveLoader.
	 */
	public static String labelA;

	public SnowScene()
	{
		super();
        // Narrow screens get 32-pixel slots instead of 48.
        if (lt(GameCanvas.width, 160))
        {
        	stepA = 32;
        }
        stepC = 7;
        // The shift binds after the subtraction, so with width 240 and 48-pixel slots this is (240
        // - 144) >> 1 then minus 5, giving 43.
        stepD = (GameCanvas.width - 3 * stepA >> 1) - 5;
        rowY = GameCanvas.centerY - (stepB >> 1) + 10;
        // Wide touch screens replace the whole layout with larger boxes and gaps.
        if (
        		GameCanvas.touchMode
        		&&
        		gt(GameCanvas.width, 200)
        )
        {
        	stepA = 74;
        	stepC = 25;
        	stepB = 110;
        	stepD = (GameCanvas.width - 3 * stepA >> 1) - 20;
        	rowY = GameCanvas.centerY - (stepB >> 1);
        	// Example: width 300 gives (300 - 222) >> 1 minus 6, so the row starts at 33 with
        	// 6-pixel gaps.
        	if (lt(GameCanvas.width, 320))
        	{
        		stepC = 6;
        		stepD = (GameCanvas.width - 3 * stepA >> 1) - 6;
        	}
        }

		this.leftButton = null;
		// Action ids 1000 and 1001 are the ones handled in onAction.
		this.pairA = new SlotTable(TableCipher.selectLabel,this,1000,null);
		this.centerButton = new SlotTable("",this,1000,null);
		this.rightButton = new SlotTable(TableCipher.backLabel,this,1001,null);
		this.leftButton = this.pairA;
        // In touch mode only the back button stays, so a slot is opened by tapping it and letting
        // the tickB delay run out.
        if (
        		GameCanvas.touchMode
        )
        {
            centerButton = null;
            leftButton = null;
        }

        if (
        		GameCanvas.touchMode
        		&&
        		ge(GameCanvas.width, 320)
        )
        {
        	// Example: a 480 by 320 screen puts the back button at 328, 294.
        	rightButton.x = GameCanvas.width / 2 + 88;
        	rightButton.y = GameCanvas.height - 26;
        }

	}

    public static void cinitclone()
    {
    	SnowScene.labelA = "";
    }


    /**
     * Loads the selected slot when it has a name, recording the name and showing the loading
     * status; stepE must already be 0 to 2 because it indexes namesA directly.
     */
    private void checkState()
    {
    	if (nonNull(namesA[stepE]))
    	{
    		labelA = namesA[stepE];
    		SaveLoader.get().load(namesA[stepE]);
    		GameCanvas.showStatus(TableCipher.loadingLabel);
    		GameCanvas.loading = true;
    	}
    	else {
    		StartScreen.getInstance().open();
    	}
    }


    /**
     * Created on first use; clears sets the field back to null so the next call builds a fresh
     * layout.
     */
    public static SnowScene getInstance()
    {
    	if(isNull(SnowScene.instance)) {
    		SnowScene.instance = new SnowScene();
    	}
    	return SnowScene.instance;
    }





	public final void tick()
	{
		super.tick();


        // Key 6 moves right and key 4 moves left, each wrapping within 0 to 2, so from 2 right
        // gives 0 and from 0 left gives 2.
        if (GameCanvas.keys[6])
        {
        	stepE += 1;
            if (ge(stepE, 3))
            {
            	stepE = 0;
            }
        }
        if (GameCanvas.keys[4])
        {
        	stepE -= 1;
            if(isNegative(stepE))
            {
            	stepE = 2;
            }
        }

        // Slot from pointer x: with the row at 43 and a 55-pixel pitch, x 120 gives (120 - 43) /
        // 55 = 1; the result is clamped to 0 to 2 so it always indexes a slot.
        if (GameCanvas.pointerPressed
				&&
				GameCanvas.hitTest(stepD, rowY, 3 * (stepA + stepC), stepB)
		)
        {
            int i = (GameCanvas.pointerX - stepD) / (stepA + stepC);
            if (gt(i, 2))
            {
            	i = 2;
            }
            if(isNegative(i))
            {
            	i = 0;
            }
            this.stepE = i;
        }

        // A release on the row starts a 5-frame delay before opening; a release off the row clears
        // the selection, which also cancels a delay already running.
        if (GameCanvas.pointerReleased)
        {
            if (GameCanvas.hitTest(stepD, rowY, 3 * (stepA + stepC), stepB))
            {
				indexA = 5;
            }
            else
            {
            	stepE = -1;
            }
        }

        // Input is cleared after use so a single press is handled once.
        GameCanvas.clearKeys();
        GameCanvas.clearPointer();
	}

    public final void tickB()
    {
    	// The shared tick is bumped every frame and jumps back to 100 once past width * 3 + 100,
    	// for example past 820 on a 240-wide screen.
    	if (gt(Sprites.animationTick += 1, GameCanvas.width * 3 + 100))
        {
        	Sprites.animationTick = 100;
        }
    	// At zero the slot opens only if a selection still exists.
    	if (positive(indexA))
    	{
    		indexA -= 1;
            if (isZero(indexA) && nonNegative(stepE))
            {
            	checkState();
        	}
    	}
    }


	public final void tickC()
	{
		// Slot data is refreshed before the scan below reads namesA.
		SlotStore.refresh();
		System.gc();
		super.tickC();

        // The first named slot turns enabled off; it is never set back to true here.
        int i = 0;
        while(!ge(i, this.namesA.length))
        {
        	if (nonNull(this.namesA[i]))
        	{
                this.enabled = false;
        		break;
        	}
        	i++;
        }

        // With every slot empty there is nothing to pick, so the start screen opens straight away.
        if (this.enabled)
        {
            StartScreen.getInstance().open();
        }
	}



	public final void drawTile(Painter il)
	{
		GameCanvas.paintBackground(il);
     	int i = 0;
     	// Each box sits at stepD plus i times the slot-and-gap pitch; the selected one is drawn
     	// highlighted and all get a frame.
     	while(!ge(i, 3))
     	{
    		if (eq(this.stepE, i))
    		{
    			Boxes.drawHighlighted(stepD + i * (stepA + stepC), rowY, stepA, stepB, il);
			}else {
    			Boxes.drawPlain(stepD + i * (stepA + stepC), rowY, stepA, stepB, il);
			}

			Boxes.drawFrame(stepD + i * (stepA + stepC), rowY, stepA, stepB, il);

			i++;
		}
     	int i1 = 0;
     	while(!ge(i1, 3))
     	{
    		if (nonNull(this.namesA[i1]))
     		{
             	SpritePart il1 = Sprites.parts[this.slotsA[i1]];
             	SpritePart il2 = Sprites.parts[this.slotsB[i1]];
             	SpritePart il3 = Sprites.parts[this.slotsC[i1]];
             	SpritePart il4 = Sprites.parts[this.slotsD[i1]];


         		// The first part is rebuilt from bytesA when it has fewer than 8 frames or none,
         		// or when any frame's image has been released.
         		if (
         				nonNull(il1.frames)
         				&&
         				ge(il1.frames.length, 8)
         		)
         		{
     				int i2 = 0;
     				while(!ge(i2, il1.frames.length))
                 	{
                 		if (
                 				nonNull(il1.frames[i2])
                 				&&
                 				ImageUtil.isReleased(il1.frames[i2].image)
                 		)
                 		{
                    		PartCache.reset();
                         	il1 = PartCache.load(this.bytesA[i1]);
                         	break;
                 		}
                 		i2++;
                 	}
         		}
         		else{
            		PartCache.reset();
                 	il1 = PartCache.load(this.bytesA[i1]);
         		}


             	// Horizontal centre of the slot, the anchor for sprites and touch-mode text.
             	int i2 = stepD + i1 * (stepA + stepC) + stepA / 2;

                 // Without touch, the selected slot's name, slotsE value and namesB text are
                 // centred above the row.
                 if (!GameCanvas.touchMode)
                 {
                 	int i3 = rowY + stepB / 2 + 16;

                     // Layers are drawn slotsD, slotsA, slotsB, slotsC; for layer k, anchors[0][k]
                     // holds the frame index, an x offset added and a y offset subtracted, plus
                     // the frame's own offsets.
                     ImageUtil.drawImage(il, il4.frames[PartCache.anchors[0][3][0]].image,
                    		 i2 + PartCache.anchors[0][3][1] + il4.frames[PartCache.anchors[0][3][0]].offsetX,
                    		 i3 - PartCache.anchors[0][3][2] + il4.frames[PartCache.anchors[0][3][0]].offsetY,
                    		 0, 0);
                     ImageUtil.drawImage(il, il1.frames[PartCache.anchors[0][0][0]].image,
                    		 i2 + PartCache.anchors[0][0][1] + il1.frames[PartCache.anchors[0][0][0]].offsetX,
                    		 i3 - PartCache.anchors[0][0][2] + il1.frames[PartCache.anchors[0][0][0]].offsetY,
                    		 0, 0);
                     ImageUtil.drawImage(il, il2.frames[PartCache.anchors[0][1][0]].image,
                    		 i2 + PartCache.anchors[0][1][1] + il2.frames[PartCache.anchors[0][1][0]].offsetX,
                    		 i3 - PartCache.anchors[0][1][2] + il2.frames[PartCache.anchors[0][1][0]].offsetY,
                    		 0, 0);
                     ImageUtil.drawImage(il, il3.frames[PartCache.anchors[0][2][0]].image,
                    		 i2 + PartCache.anchors[0][2][1] + il3.frames[PartCache.anchors[0][2][0]].offsetX,
                    		 i3 - PartCache.anchors[0][2][2] + il3.frames[PartCache.anchors[0][2][0]].offsetY,
                    		 0, 0);
                     if (eq(this.stepE, i1))
                     {
                    	 Fonts.titleFont.drawString(il,
                    			 TableCipher.labels[0] + ": " + this.namesA[i1],
                    			 GameCanvas.centerX, rowY - 45, 2);
                    	 Fonts.textFont.drawStringColored(il,
                    			 TableCipher.labels[1] + ": " + this.slotsE[i1],
                    			 GameCanvas.centerX, rowY - 28, 2, Fonts.textColor);
                    	 Fonts.textFont.drawStringColored(il,
                    			 this.namesB[i1],
                    			 GameCanvas.centerX, rowY - 16, 2, Fonts.textColor);
                     }
                 }
                 else
                 {
                 	// In touch mode the sprite sits higher and every named slot prints its own
                 	// text below its box.
                 	int i3 = rowY + stepB / 2 - 5;

                     ImageUtil.drawImage(il, il4.frames[PartCache.anchors[0][3][0]].image,
                    		 i2 + PartCache.anchors[0][3][1] + il4.frames[PartCache.anchors[0][3][0]].offsetX,
                    		 i3 - PartCache.anchors[0][3][2] + il4.frames[PartCache.anchors[0][3][0]].offsetY,
                    		 0, 0);
                     ImageUtil.drawImage(il, il1.frames[PartCache.anchors[0][0][0]].image,
                    		 i2 + PartCache.anchors[0][0][1] + il1.frames[PartCache.anchors[0][0][0]].offsetX,
                    		 i3 - PartCache.anchors[0][0][2] + il1.frames[PartCache.anchors[0][0][0]].offsetY,
                    		 0, 0);
                     ImageUtil.drawImage(il, il2.frames[PartCache.anchors[0][1][0]].image,
                    		 i2 + PartCache.anchors[0][1][1] + il2.frames[PartCache.anchors[0][1][0]].offsetX,
                    		 i3 - PartCache.anchors[0][1][2] + il2.frames[PartCache.anchors[0][1][0]].offsetY,
                    		 0, 0);
                     ImageUtil.drawImage(il, il3.frames[PartCache.anchors[0][2][0]].image,
                    		 i2 + PartCache.anchors[0][2][1] + il3.frames[PartCache.anchors[0][2][0]].offsetX,
                    		 i3 - PartCache.anchors[0][2][2] + il3.frames[PartCache.anchors[0][2][0]].offsetY,
                    		 0, 0);
                     Fonts.titleFont.drawString(il, this.namesA[i1], i2, rowY + stepB / 2 + 5, 2);
                     Fonts.textFont.drawString(il,
                    		 TableCipher.labels[1] + ": " + this.slotsE[i1],
                    		 i2, rowY + stepB / 2 + 22, 2);
                     // The third text line is shown only on screens wider than 200.
                     if (gt(GameCanvas.width, 200))
                     {
                    	 Fonts.textFont.drawString(il, this.namesB[i1], i2, rowY + stepB / 2 + 34, 2);
                     }
                 }
     		}
     		i1++;
     	}
    	// The superclass draws after the slots, on top of them.
    	super.drawTile(il);
	}



	public final void onAction(int i, Object o)
	{
		// 1000 opens the selection if there is one; 1001 shows the main menu and steps the
		// controller back.
		switch (i) {
			case 1000:
				if (nonNegative(stepE))
				{
					checkState();
				}
				return;
			case 1001:
				MainMenu.get().show();
				GameCanvas.controller.back();
				break;
			default:
				break;
		}
	}

    /**
     * Drops the singleton and the loaded slot name; getInstance builds a new screen afterwards.
     */
    public static void clears()
    {
    	instance = null;
    	labelA = null;
    }

	/**
	 * Registers the class with id 55 and sets labelA to an empty string before first use.
	 */
	static
	{
	  Static.regClass(55);
	  cinitclone();
	}
}
