/*
 * Runs a three-slot save selection screen. The constructor lays out the slot row and soft keys for
 * the screen size, update turns key and pointer input into a selected slot, tick counts down a
 * short delay after a tap before confirming, and paint draws each slot's boxes, layered sprites
 * and text. Confirming loads the save named in the chosen slot or, for an empty slot, opens the
 * new-game screen. reset goes straight to the new-game screen when no slot holds a name. One
 * shared instance is created lazily and dropped by clears.
 */
package r;

public final class Screen extends FullScreenApp implements FrameListener {

	/**
	 * Created by getInstance and set back to null by clears, so the next call builds a new screen
	 * with a fresh layout.
	 */
	private static Screen instance;

	/**
	 * Default slot size; the constructor narrows the width below 160 pixels and enlarges both in
	 * the resized layout.
	 */
	private int slotWidth = 48;
	private int slotHeight = 85;
	private int slotGap;
	private int left;
	private int top;
	/**
	 * Slot under focus, 0 to 2, or -1 after a release outside the row; select and tick do nothing
	 * while it is negative.
	 */
	public int selected;
	/**
	 * Parallel per-slot arrays read at indices 0 to 2; a null name marks an empty slot, and the
	 * sprite ids index SpriteBank.sprites.
	 */
	public int[] baseSpriteIds;
	public int[] middleSpriteIds;
	public int[] frontSpriteIds;
	public int[] backSpriteIds;
	public int[] levels;
	public String[] names;
	public String[] details;
	public byte[] baseSpriteCodes;
	private SlotTable slotTable;
	/**
	 * Frames left until a tapped slot is confirmed.
	 */
	private int confirmDelay;
	/**
	 * Starts true and is cleared by reset once any slot has a name; while it stays true, reset
	 * opens the new-game screen.
	 */
	public boolean empty = true;
	public static String emptyText;

	public static Screen getInstance() {
		if (isNull(instance)) {
			instance = new Screen();
		}
		return instance;
	}

	public Screen() {
		if (less(ScreenUtils.screenWidth, 160)) {
			slotWidth = 32;
		}
		slotGap = 7;
		// Shift binds looser than minus, so for width 176 this is ((176 - 144) >> 1) - 5 = 11.
		left = (ScreenUtils.screenWidth - 3 * slotWidth >> 1) - 5;
		top = ScreenUtils.middleY - (slotHeight >> 1) + 10;
		// Resized layout: with width 360 the slots are 74 wide, left = ((360 - 222) >> 1) - 20 =
		// 49 and the gap is 25.
		if (nonZero((ScreenUtils.requireResize ? 1 : 0)) && greater(ScreenUtils.screenWidth, 200)) {
			slotWidth = 74;
			slotGap = 25;
			slotHeight = 110;
			left = (ScreenUtils.screenWidth - 3 * slotWidth >> 1) - 20;
			top = ScreenUtils.middleY - (slotHeight >> 1);
			// Width 240 gives gap 6 and left = ((240 - 222) >> 1) - 6 = 3.
			if (less(ScreenUtils.screenWidth, 320)) {
				slotGap = 6;
				left = (ScreenUtils.screenWidth - 3 * slotWidth >> 1) - 6;
			}
		}

		leftKey = null;
		// The confirm and middle keys use code 1000 and the back key 1001, matching the cases in
		// handleMessage.
		slotTable = new SlotTable(Texts.confirmText, this, 1000, null);
		middleKey = new SlotTable("", this, 1000, null);
		rightKey = new SlotTable(Texts.backText, this, 1001, null);
		leftKey = slotTable;

		// In the resized layout only the back key remains; a slot is confirmed by tapping it.
		if (nonZero((ScreenUtils.requireResize ? 1 : 0))) {
			middleKey = null;
			leftKey = null;
		}

		if (nonZero((ScreenUtils.requireResize ? 1 : 0)) && greaterOrEqual(ScreenUtils.screenWidth, 320)) {
			// On a 360x640 screen the back key lands at x 268, y 614.
			rightKey.x = ScreenUtils.screenWidth / 2 + 88;
			rightKey.y = ScreenUtils.screenHeight - 26;
		}
	}

	/**
	 * With a name, records it in emptyText, starts loading it, shows the loading message and
	 * raises the busy flag.
	 */
	private void select() {
		if (isNegative(selected)) {
			return;
		}
		if (notNull(names[selected])) {
			emptyText = names[selected];
			SaveGames.getInstance().load(names[selected]);
			ScreenUtils.showMessage(Texts.loadingText);
			ScreenUtils.busy = true;
		} else {
			NewGameScreen.getInstance().show();
		}
	}

	public final void update() {
		super.update();
		// step to the next slot
		if (nonZero((ScreenUtils.keys[6] ? 1 : 0))) {
			selected += 1;
			if (greaterOrEqual(selected, 3)) {
				selected = 0;
			}
		}
		// step to the previous slot
		if (nonZero((ScreenUtils.keys[4] ? 1 : 0))) {
			selected -= 1;
			if (isNegative(selected)) {
				selected = 2;
			}
		}

		// The hit area spans three slot-plus-gap widths, so the gap after the last slot still
		// counts. With left 11 and stride 55, pointer x 80 gives (80 - 11) / 55 = 1; the result is
		// clamped to 0..2.
		if (nonZero((ScreenUtils.pointerPressed ? 1 : 0))
				&& nonZero((ScreenUtils.pointerIn(left, top, 3 * (slotWidth + slotGap), slotHeight) ? 1 : 0))) {
			int slot;
			if (greater(slot = (ScreenUtils.pointerX - left) / (slotWidth + slotGap), 2)) {
				slot = 2;
			}
			if (isNegative(slot)) {
				slot = 0;
			}
			selected = slot;
		}

		// A release inside the row starts a five-tick delay that tick counts down to a confirm; a
		// release outside clears the selection.
		if (nonZero((ScreenUtils.pointerReleased ? 1 : 0))) {
			if (nonZero((ScreenUtils.pointerIn(left, top, 3 * (slotWidth + slotGap), slotHeight) ? 1 : 0))) {
				confirmDelay = 5;
			} else {
				selected = -1;
			}
		}
		// Input is cleared after each update so a key or tap is handled once.
		ScreenUtils.resetKeys();
		ScreenUtils.resetPointer();
	}

	public final void tick() {
		// shared counter, wrapped back to 100
		if (greater((SpriteBank.tickCount += 1), ScreenUtils.screenWidth * 3 + 100)) {
			SpriteBank.tickCount = 100;
		}
		if (isPositive(confirmDelay)) {
			confirmDelay -= 1;
			// selected may have become -1 during the delay, in which case the confirm is dropped.
			if (isZero(confirmDelay) && nonNegative(selected)) {
				select();
			}
		}
	}

	/**
	 * Frees cached images before the base reset, then stops at the first named slot.
	 */
	public final void reset() {
		ImageCache.clear();
		System.gc();
		super.reset();
		int i = 0;
		while (!greaterOrEqual(i, names.length)) {

			if (notNull(names[i])) {
				empty = false;
				break;
			}

			i++;
		}
		if (nonZero((empty ? 1 : 0))) {
			NewGameScreen.getInstance().show();
		}

	}

	public final void paint(Painter painter) {
		ScreenUtils.drawBackground(painter);

		// Boxes go first so sprites and text are drawn over them.
		for (int i = 0; !greaterOrEqual(i, 3); i++) {
			if (equalsInt(selected, i)) {
				Boxes.fillSelected(left + i * (slotWidth + slotGap), top, slotWidth, slotHeight, painter);
			} else {
				Boxes.fill(left + i * (slotWidth + slotGap), top, slotWidth, slotHeight, painter);
			}
			Boxes.outline(left + i * (slotWidth + slotGap), top, slotWidth, slotHeight, painter);
		}

		for (int i1 = 0; !greaterOrEqual(i1, 3); i1++) {

			if (notNull(names[i1])) {
				Sprite base = SpriteBank.sprites[baseSpriteIds[i1]];
				Sprite middle = SpriteBank.sprites[middleSpriteIds[i1]];
				Sprite front = SpriteBank.sprites[frontSpriteIds[i1]];
				Sprite back = SpriteBank.sprites[backSpriteIds[i1]];
				// rebuild the base sprite when a part is missing or its image is not loaded
				if (notNull(base.parts) && greaterOrEqual(base.parts.length, 8)) {
					int part = 0;
					while (true) {
						if (greaterOrEqual(part, base.parts.length)) {
							break;
						}
						if (notNull(base.parts[part])
								&& !isZero(ImageUtils.isLoaded(base.parts[part].image) ? 1 : 0)) {
							part++;
							continue;
						}
						SpriteFactory.clearCache();
						base = SpriteFactory.create(baseSpriteCodes[i1]);
						break;
					}
				} else {
					SpriteFactory.clearCache();
					base = SpriteFactory.create(baseSpriteCodes[i1]);
				}

				// Layers are drawn back, base, middle, front. Each anchors entry gives a part
				// index, an x offset added to the slot centre and a y offset subtracted from
				// spriteY, and the part's own offset is then added.
				int slotCenterX = left + i1 * (slotWidth + slotGap) + slotWidth / 2;
				if (isZero((ScreenUtils.requireResize ? 1 : 0))) {
					int spriteY = top + slotHeight / 2 + 16;
					ImageUtils.drawImage(painter, back.parts[SpriteFactory.anchors[0][3][0]].image,
							slotCenterX + SpriteFactory.anchors[0][3][1]
									+ back.parts[SpriteFactory.anchors[0][3][0]].offsetX,
							spriteY - SpriteFactory.anchors[0][3][2]
									+ back.parts[SpriteFactory.anchors[0][3][0]].offsetY,
							0, 0);
					ImageUtils.drawImage(painter, base.parts[SpriteFactory.anchors[0][0][0]].image,
							slotCenterX + SpriteFactory.anchors[0][0][1]
									+ base.parts[SpriteFactory.anchors[0][0][0]].offsetX,
							spriteY - SpriteFactory.anchors[0][0][2]
									+ base.parts[SpriteFactory.anchors[0][0][0]].offsetY,
							0, 0);
					ImageUtils.drawImage(painter, middle.parts[SpriteFactory.anchors[0][1][0]].image,
							slotCenterX + SpriteFactory.anchors[0][1][1]
									+ middle.parts[SpriteFactory.anchors[0][1][0]].offsetX,
							spriteY - SpriteFactory.anchors[0][1][2]
									+ middle.parts[SpriteFactory.anchors[0][1][0]].offsetY,
							0, 0);
					ImageUtils.drawImage(painter, front.parts[SpriteFactory.anchors[0][2][0]].image,
							slotCenterX + SpriteFactory.anchors[0][2][1]
									+ front.parts[SpriteFactory.anchors[0][2][0]].offsetX,
							spriteY - SpriteFactory.anchors[0][2][2]
									+ front.parts[SpriteFactory.anchors[0][2][0]].offsetY,
							0, 0);
					// In this layout only the selected slot's name, level and details are shown,
					// stacked above the row.
					if (equalsInt(selected, i1)) {
						Fonts.titleFont.drawText(painter, Texts.labels[0] + ": " + names[i1],
								ScreenUtils.centerX, top - 45, 2);
						Fonts.smallFont.drawColoredText(painter, Texts.labels[1] + ": " + levels[i1],
								ScreenUtils.centerX, top - 28, 2, Fonts.textColor);
						Fonts.smallFont.drawColoredText(painter, details[i1], ScreenUtils.centerX, top - 16, 2,
								Fonts.textColor);
					}
				} else {
					int spriteY = top + slotHeight / 2 - 5;
					ImageUtils.drawImage(painter, back.parts[SpriteFactory.anchors[0][3][0]].image,
							slotCenterX + SpriteFactory.anchors[0][3][1]
									+ back.parts[SpriteFactory.anchors[0][3][0]].offsetX,
							spriteY - SpriteFactory.anchors[0][3][2]
									+ back.parts[SpriteFactory.anchors[0][3][0]].offsetY,
							0, 0);
					ImageUtils.drawImage(painter, base.parts[SpriteFactory.anchors[0][0][0]].image,
							slotCenterX + SpriteFactory.anchors[0][0][1]
									+ base.parts[SpriteFactory.anchors[0][0][0]].offsetX,
							spriteY - SpriteFactory.anchors[0][0][2]
									+ base.parts[SpriteFactory.anchors[0][0][0]].offsetY,
							0, 0);
					ImageUtils.drawImage(painter, middle.parts[SpriteFactory.anchors[0][1][0]].image,
							slotCenterX + SpriteFactory.anchors[0][1][1]
									+ middle.parts[SpriteFactory.anchors[0][1][0]].offsetX,
							spriteY - SpriteFactory.anchors[0][1][2]
									+ middle.parts[SpriteFactory.anchors[0][1][0]].offsetY,
							0, 0);
					ImageUtils.drawImage(painter, front.parts[SpriteFactory.anchors[0][2][0]].image,
							slotCenterX + SpriteFactory.anchors[0][2][1]
									+ front.parts[SpriteFactory.anchors[0][2][0]].offsetX,
							spriteY - SpriteFactory.anchors[0][2][2]
									+ front.parts[SpriteFactory.anchors[0][2][0]].offsetY,
							0, 0);
					// Each named slot shows its text under its sprite; details need a width above
					// 200.
					Fonts.titleFont.drawText(painter, names[i1], slotCenterX, top + slotHeight / 2 + 5, 2);
					Fonts.smallFont.drawText(painter, Texts.labels[1] + ": " + levels[i1], slotCenterX,
							top + slotHeight / 2 + 22, 2);
					if (greater(ScreenUtils.screenWidth, 200)) {
						Fonts.smallFont.drawText(painter, details[i1], slotCenterX, top + slotHeight / 2 + 34, 2);
					}
				}
			}
		}

		// Called after the slots are drawn, so whatever the base class paints lies over them.
		super.paint(painter);

	}

	public final void handleMessage(int what, Object data) {

		switch (what) {

		case 1000: {
			select();
			return;
		}

		case 1001:

			TitleScreen.getInstance().show();
			ScreenUtils.display.refresh();

			break;

		default:
			break;
		}

	}

	/**
	 * Comparison helpers standing in for the plain operators used throughout the class.
	 */
	private final static boolean greaterOrEqual(int i, int j) {
		return i >= j;
	}

	private final static boolean less(int integer1, int integer2) {
		return integer1 < integer2;
	}

	private static boolean equalsInt(int w1, int w2) {
		return w1 == w2;
	}

	private final static boolean greater(int integer1, int integer2) {
		return integer1 > integer2;
	}

	private final static boolean notNull(Object object1) {
		return object1 != null;
	}

	private final static boolean isNull(Object object) {
		return object == null;
	}

	private final static boolean nonZero(int i) {
		return i != 0;
	}

	private final static boolean isZero(int i) {
		return i == 0;
	}

	private final static boolean nonNegative(int i) {
		return i >= 0;
	}

	private final static boolean isNegative(int i) {
		return i < 0;
	}

	private final static boolean isPositive(int i) {
		return i > 0;
	}

	/**
	 * Drops the shared instance and the stored name so a later getInstance starts over.
	 */
	public static void clears() {
		emptyText = null;
		instance = null;
	}

	static {
		Static.regClass(55);
		cinitclone();
	}

	/**
	 * Sets the starting value of emptyText; the static block calls it once.
	 */
	public static void cinitclone() {
		emptyText = "";
	}

}
