/*
 * Keeps one lazily created instance and static lookup arrays that are built once when the class
 * loads, with every size, index and value read from the constants15 pool. The static initializer
 * registers the class and then calls cinitclone, which fills the pool before it builds table,
 * indexes and offsets.
 */
public final class DelimiterTrimmer extends FullScreenApp implements FrameListener {
    private static DelimiterTrimmer _instance;
    private static TextInput nameInput;
 
    private static int typeIndex;
    private static int lookIndex;
    private static int focusedRow;

    private static int[][] table;

    private static int[] indexes;
    private static int[] offsets;

    private LoadRequest typeButton;
    private LoadRequest lookButton;

    /**
     * This initial value reads constants15, so an instance can only be built after the static
     * initializer has filled the pool.
     */
    private int slot = DelimiterTrimmer.constants15[1];

    // Constant pool read by every lookup below; filled in by initConstants()
    private static int[] constants15;

    static {
        Static.regClass(19);
        cinitclone();
    }

    public static void cinitclone() {
        // This must come before initTables, because initTables indexes constants15 on every line.
        initConstants();
        initTables();
    }

    // Builds the two-row table and the index and offset arrays from the constant pool
    private static void initTables() {
        // Only the rows at firstIndex and secondIndex are assigned, so any other row stays null.
        int[][] rows = new int[constants15[0]][];
        int firstIndex = constants15[1];
        int[] firstRow = new int[constants15[2]];
        firstRow[constants15[1]] = constants15[3];
        firstRow[constants15[4]] = constants15[5];
        firstRow[constants15[0]] = constants15[6];
        firstRow[constants15[7]] = constants15[8];
        rows[firstIndex] = firstRow;
        int secondIndex = constants15[4];
        int[] secondRow = new int[constants15[2]];
        secondRow[constants15[1]] = constants15[0];
        secondRow[constants15[4]] = constants15[9];
        secondRow[constants15[0]] = constants15[10];
        secondRow[constants15[7]] = constants15[11];
        rows[secondIndex] = secondRow;
        // Each array is assigned to its static field only after all of its entries are set.
        table = rows;
        int[] indexValues = new int[constants15[0]];
        indexValues[constants15[1]] = constants15[12];
        indexes = indexValues;
        int[] offsetValues = new int[constants15[0]];
        offsetValues[constants15[1]] = constants15[13];
        offsetValues[constants15[4]] = constants15[4];
        offsets = offsetValues;
    }

    public static DelimiterTrimmer getInstance() {
        // The instance is built on the first call, and later calls return that same instance.
        if (isNull(_instance)) {
            _instance = new DelimiterTrimmer();
        }
        return _instance;
    }

    private static int lastFocusedRow;

    /**
     * Codes other than 8000 to 8003 are ignored. Cases 8000, 8002 and 8003 need table or
     * constants15 to be filled, or they throw.
     */
    public final void onEvent(int id,
            Object arg) {
        switch (id) {
            case 8000:
                // Both indices must fall inside table, or an ArrayIndexOutOfBoundsException is
                // thrown.
                Service.getInstance()
                        .createChar(
                        nameInput.getText(),
                        typeIndex,
                        table[typeIndex][lookIndex]);
                return;
            case 8001:
                // With no character yet the select screen has nothing to go back to: the main
                // screen opens instead.
                if (isNonZero(
                        MainGameScreen.getInstance().empty
                        ? 1 : 0)) {
                    Screens.mainScreen.start();
                    return;
                }
                MainGameScreen.getInstance()
                        .start();
                return;
            case 8002:
                // constants15[4] is " ".length(), so 1. Both fields get the same value, so the
                // equal check always passes and the decrement inside the condition always runs.
                lastFocusedRow = constants15[4];
                focusedRow = constants15[4];
                // Step back one group, wrapping around to the last one
                if (equal(lastFocusedRow,
                        focusedRow)
                        && isNegative(typeIndex -= constants15[4])) {
                    // With 5 groups, typeIndex 0 becomes -1 and wraps to 4. lookIndex is left as it
                    // was.
                    typeIndex = MenuData.types.length
                            - constants15[4];
                    return;
                }
                break;
            case 8003:
                // The fields get equal values, so the && always goes on to evaluate the increment.
                lastFocusedRow = constants15[0];
                focusedRow = constants15[0];
                // Step forward one entry, wrapping around to the first one
                if (equal(lastFocusedRow,
                        focusedRow)
                        && greater(
                        lookIndex += constants15[4],
                        MenuData.looks[constants15[1]].length
                        - constants15[4])) {
                    // The bound comes from the entries row at index constants15[1], not from
                    // typeIndex. With that row 3 long, lookIndex 2 becomes 3, which is greater than
                    // 2, so it resets.
                    lookIndex = constants15[1];
                }
                break;
            default:
                break;
        }
    }

    private static void initConstants() {
        // The indices read here are fixed, so the array length of 47 and the slot order must stay
        // as they are.
        constants15 = new int[47];
        constants15[0] = " ".length() << " ".length();
        constants15[1] = (0x3c ^ 0x1b ^ (0x3a ^ 0x25) << " ".length()) & ((0x47 ^ 4) & ~(7 ^ 0x44) ^ (0x83 ^ 0x9a) ^ -" ".length());
        constants15[2] = " ".length() << (" ".length() << " ".length());
        constants15[3] = (0x61 ^ 0x48) << " ".length() ^ (0xf6 ^ 0xaf);
        constants15[4] = " ".length();
        constants15[5] = (0xab ^ 0xac ^ (0x48 ^ 0x4d) << " ".length()) << " ".length();
        constants15[6] = (0x31 ^ 0x60) << " ".length() ^ 146 + 18 - 162 + 183;
        constants15[7] = "   ".length();
        constants15[8] = (1 ^ 0x4e ^ (0x1b ^ 0x12) << "   ".length()) << (" ".length() << " ".length());
        constants15[9] = 0x3b ^ 0x2c;
        constants15[10] = "   ".length() << "   ".length();
        constants15[11] = (0xa2 ^ 0xaf) << " ".length() ^ "   ".length();
        constants15[12] = 0xcc ^ 0xc5;
        constants15[13] = ((0x65 ^ 0x4e) << " ".length() ^ (0x24 ^ 0x77)) << " ".length();
        constants15[14] = " ".length() << (0x7f ^ 0x78);
        constants15[15] = ((0x67 ^ 0x76) << " ".length() ^ (0x8d ^ 0xa0)) << "   ".length();
        constants15[16] = (0xe7 ^ 0xb4 ^ "   ".length() << " ".length()) << " ".length();
        constants15[17] = (0x31 ^ 0x6e) << " ".length();
        constants15[18] = ((0x8a ^ 0x83) << "   ".length() ^ 73 + 20 - -9 + 25) << (" ".length() << " ".length());
        constants15[19] = (0x67 ^ 0x7e) << (" ".length() << " ".length());
        constants15[20] = 0x4a ^ 0x67;
        constants15[21] = (0xa0 ^ 0xbf) << " ".length();
        constants15[22] = ((0xa8 ^ 0x8d) << " ".length() ^ (0x4d ^ 8)) << (" ".length() << " ".length());
        constants15[23] = (100 + 40 - -7 + 64 ^ (0xd6 ^ 0x81) << " ".length()) << ("   ".length() << " ".length());
        constants15[24] = 687 + 7833 - 7667 + 7148;
        constants15[25] = 821 + 917 - -1173 + 1090 << " ".length();
        constants15[26] = (0x4c ^ 0x6f) << " ".length();
        constants15[27] = (7 ^ 8) << " ".length();
        constants15[28] = 5819 + 948 - 3050 + 4286;
        constants15[29] = (0x4f ^ 0x4a) << ("   ".length() << " ".length());
        constants15[30] = (124 + 58 - 116 + 81 ^ (0x72 ^ 0x39) << " ".length()) << (60 + 81 - -1 + 1 ^ (0xca ^ 0x8f) << " ".length());
        constants15[31] = 0xa7 ^ 0x84;
        constants15[32] = (0xfa ^ 0xb7 ^ (0xa0 ^ 0x83) << " ".length()) << "   ".length();
        constants15[33] = " ".length() << "   ".length();
        constants15[34] = "   ".length() << " ".length();
        constants15[35] = (0x74 ^ 0x25) << " ".length() ^ 154 + 150 - 220 + 83;
        constants15[36] = 48 + 78 - 47 + 48 ^ (0xac ^ 0xb3) << " ".length();
        constants15[37] = (0x25 ^ 0x20) << "   ".length();
        constants15[38] = ((0x45 ^ 0x26) << " ".length() ^ 184 + 61 - 237 + 187) << (" ".length() << " ".length());
        constants15[39] = (0x9a ^ 0x83) << " ".length();
        constants15[40] = -(0x18 ^ 0x1d);
        constants15[41] = 479 + 885 - 839 + 464;
        constants15[42] = (0x89 ^ 0xb0) << " ".length() ^ (0xf2 ^ 0x87);
        constants15[43] = ("   ".length() << (0x3a ^ 0x3f) ^ (0xf6 ^ 0x85)) << (" ".length() << " ".length());
        constants15[44] = 0xb1 ^ 0xbe;
        constants15[45] = 0xc7 ^ 0xc2 ^ (0xb5 ^ 0xb0) << (" ".length() << (" ".length() << " ".length()));
        constants15[46] = ((0x28 ^ 0x2d) << "   ".length() ^ (1 ^ 8)) << " ".length();
    }

    private static boolean equal(int i,
            int i1) {
        return i == i1;
    }

    private static boolean greaterOrEqual(int i,
            int i1) {
        return i >= i1;
    }

    private static boolean greater(int i,
            int i1) {
        return i > i1;
    }

    private static boolean notNull(Object o1) {
        return o1 != null;
    }

    private static boolean isNull(Object o1) {
        return o1 == null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    /**
     * This also nulls constants15 and offset, so both must be filled again before the next
     * dispatch.
     */
    public static void clears() {
        _instance = null;
        nameInput = null;
        typeIndex = 0;
        lookIndex = 0;
        focusedRow = 0;
        table = null;
        indexes = null;
        offsets = null;
        constants15 = null;
    }

	/**
	 * Lays out the viewport before anything else, since the text field and the two row buttons below all
	 * take their position from layoutX, layoutY and layoutWidth.
	 */
	public DelimiterTrimmer() {
		if (equal(Engine.screenWidth, constants15[14])) {
			setSize(constants15[14], constants15[15]);
			layoutX = (Engine.screenWidth - constants15[14]) / constants15[0];
			layoutY = constants15[1];
		}
		else {
			setSize(constants15[16], constants15[17]);
			layoutX = (Engine.screenWidth - constants15[16]) / constants15[0];
			layoutY = (Engine.screenHeight - constants15[18]) / constants15[0];
		}
		focusedRow = constants15[4];
		nameInput = new TextInput();
		nameInput.label = Texts.labels[constants15[1]];
		nameInput.width = constants15[19];
		nameInput.x = layoutX + constants15[20];
		// centre the text field horizontally in the layout
		nameInput.x = layoutX + layoutWidth / constants15[0] - nameInput.width / constants15[0];
		nameInput.y = layoutY + constants15[21];
		// Repeats the width test so that the first layout also gets its own field width.
		if (equal(Engine.screenWidth, constants15[14])) {
			nameInput.width = constants15[22];
		}
		nameInput.height = constants15[5];
		// Focus is on whenever constants15[4] is non-zero.
		nameInput.focused = constants15[4] != 0;
		nameInput.setInputMode(constants15[1]);
		focusedRow = constants15[4];
		typeIndex = constants15[1];
		leftKey = new LoadRequest(Texts.selectLabel, this, constants15[23], null);
		rightKey = new LoadRequest(Texts.backLabel, this, constants15[24], null);
		// Both rows share this x, built like the text field's x but with the soft-key width;
		// only the y offset differs.
		typeButton = new LoadRequest("", this, constants15[25], layoutX + layoutWidth / constants15[0] - FullScreenApp.softKeyWidth / constants15[0], layoutY + constants15[26] + constants15[27]);
		lookButton = new LoadRequest("", this, constants15[28], layoutX + layoutWidth / constants15[0] - FullScreenApp.softKeyWidth / constants15[0], layoutY + constants15[26] + constants15[26]);
		middleKey = nameInput.command;
	}

    public final void handleInput() {
        // Step the tab index through MenuData.rows, wrapping at both ends.
        if (isNonZero(Engine.keyPressed[constants15[0]] ? 1 : 0)
                && isNegative(focusedRow -= constants15[4])) {
            focusedRow = MenuData.rows.length - constants15[4];
        }
        if (isNonZero(Engine.keyPressed[constants15[33]] ? 1 : 0)
                && greaterOrEqual(focusedRow += constants15[4], MenuData.rows.length)) {
            focusedRow = constants15[1];
        }
        // While focusedRow is zero, the middle key is the field's command and the field is updated on every frame, not just
        // when the tab is entered.
        if (isZero(focusedRow)) {
            middleKey = nameInput.command;
            nameInput.update();
        }
        // Step the type index through MenuData.types, wrapping at both ends.
        if (equal(focusedRow, constants15[4])) {
            if (isNonZero(Engine.keyPressed[constants15[2]] ? 1 : 0)
                    && isNegative(typeIndex -= constants15[4])) {
                typeIndex = MenuData.types.length - constants15[4];
            }
            if (isNonZero(Engine.keyPressed[constants15[34]] ? 1 : 0)
                    && greater(typeIndex += constants15[4], MenuData.types.length - constants15[4])) {
                typeIndex = constants15[1];
            }
            // On this tab the middle key is cleared on every frame, whether or not a key moved the slot.
            middleKey = null;
        }
        // Step the look index through the selected row of MenuData.looks, wrapping at both ends.
        if (equal(focusedRow, constants15[0])) {
            if (isNonZero(Engine.keyPressed[constants15[2]] ? 1 : 0)
                    && isNegative(lookIndex -= constants15[4])) {
                lookIndex = MenuData.looks[constants15[1]].length - constants15[4];
            }
            if (isNonZero(Engine.keyPressed[constants15[34]] ? 1 : 0)
                    && greater(lookIndex += constants15[4], MenuData.looks[constants15[1]].length - constants15[4])) {
                lookIndex = constants15[1];
            }
        }
        // A press inside the inset layout area resets focusedRow, overriding any key step made above in
        // this frame.
        if (isNonZero(Engine.pointerPressed ? 1 : 0)
                && isNonZero(Engine.isPointerIn(layoutX + constants15[35], layoutY + constants15[36],
                        layoutWidth - constants15[35], FullScreenApp.softKeyHeight) ? 1 : 0)) {
            focusedRow = constants15[1];
        }
        // All key reads come before these calls, so this frame's key state is used before it is
        // updated and cleared.
        super.handleInput();
        Engine.clearKeys();
        Engine.clearInput();
    }

    @Override
    public final void start() {
        // These fields are static, so every instance shares and overwrites the same remainders.
        typeIndex = Engine.frameCount % constants15[0];
        lookIndex = Engine.frameCount % constants15[2];
        super.start();
    }

    public final void onKey(int i) {
        nameInput.keyPressed(i);
        "".length();
    }

    public final void update() {
        // Advance the counter and wrap it once it passes the width-based limit
        Backdrop.frameCounter += constants15[4];
        if (greater(Backdrop.frameCounter, Engine.screenWidth * constants15[7] + constants15[19])) {
            // The restart value is the same offset added into the limit above.
            Backdrop.frameCounter = constants15[19];
        }
        // Place the three soft keys relative to the current width and height
        if (isNonZero(Engine.touchMode ? 1 : 0) && greaterOrEqual(Engine.screenWidth, constants15[29])) {
            if (notNull(leftKey)) {
                // All three keys share one bottom offset; the right one sits to the right of the
                // width division, the others to its left.
                leftKey.x = Engine.screenWidth / constants15[0] - constants15[30];
                leftKey.y = Engine.screenHeight - constants15[5];
            }
            if (notNull(middleKey)) {
                middleKey.x = Engine.screenWidth / constants15[0] - constants15[31];
                middleKey.y = Engine.screenHeight - constants15[5];
            }
            if (notNull(rightKey)) {
                rightKey.x = Engine.screenWidth / constants15[0] + constants15[32];
                rightKey.y = Engine.screenHeight - constants15[5];
            }
        }
        // The two row buttons take their taps on every call, whether or not the layout branch ran.
        if (notNull(typeButton)) {
            typeButton.fireIfTapped();
        }
        if (notNull(lookButton)) {
            lookButton.fireIfTapped();
        }
    }

   public final void paint(Painter g) {
      try {
         Backdrop.draw(g);
         TileDrawer.renderBorder(layoutX, layoutY, layoutWidth, layoutHeight, g);
         int rowHeight = constants15[37];
         if(equal(Engine.screenWidth, constants15[14])) {
            rowHeight = constants15[38];
         }

         // The head depends on both type and option, while leg and body depend only on type, so
         // changing the option swaps only the head sprite.
         int headIndex = table[typeIndex][lookIndex];
         // holds the leg part first, later the vertical shift of the focused row
         int legIndex = indexes[typeIndex];
         int bodyIndex = offsets[typeIndex];
         Animation head = World.parts[headIndex];
         Animation leg = World.parts[legIndex];
         Animation body = World.parts[bodyIndex];
         int centerX = Engine.screenWidth / constants15[0];
         int baseY = layoutY + constants15[39];
         // character preview, one sprite per part
         Images.draw(g,
               head.frames[SpriteLoader.offsets[constants15[1]][constants15[1]][constants15[1]]].imageId,
               centerX + SpriteLoader.offsets[constants15[1]][constants15[1]][constants15[4]] + head.frames[SpriteLoader.offsets[constants15[1]][constants15[1]][constants15[1]]].dx,
               baseY - SpriteLoader.offsets[constants15[1]][constants15[1]][constants15[0]] + head.frames[SpriteLoader.offsets[constants15[1]][constants15[1]][constants15[1]]].dy,
               constants15[1], constants15[1]);
         Images.draw(g,
               leg.frames[SpriteLoader.offsets[constants15[1]][constants15[4]][constants15[1]]].imageId,
               centerX + SpriteLoader.offsets[constants15[1]][constants15[4]][constants15[4]] + leg.frames[SpriteLoader.offsets[constants15[1]][constants15[4]][constants15[1]]].dx,
               baseY - SpriteLoader.offsets[constants15[1]][constants15[4]][constants15[0]] + leg.frames[SpriteLoader.offsets[constants15[1]][constants15[4]][constants15[1]]].dy,
               constants15[1], constants15[1]);
         Images.draw(g,
               body.frames[SpriteLoader.offsets[constants15[1]][constants15[0]][constants15[1]]].imageId,
               centerX + SpriteLoader.offsets[constants15[1]][constants15[0]][constants15[4]] + body.frames[SpriteLoader.offsets[constants15[1]][constants15[0]][constants15[1]]].dx,
               baseY - SpriteLoader.offsets[constants15[1]][constants15[0]][constants15[0]] + body.frames[SpriteLoader.offsets[constants15[1]][constants15[0]][constants15[1]]].dy,
               constants15[1], constants15[1]);
         if(isNonZero(Engine.touchMode ? 1 : 0)) {
            int row = constants15[1];
            "".length();
            if("   ".length() < 0) {
               return;
            }

            // One row per entry of MenuData.rows. Only the row equal to focusedRow gets arrows, so an
            // out-of-range focusedRow shows none.
            for(; !greaterOrEqual(row, MenuData.rows.length); row++) {
               // arrows on both sides of the focused row
               if(equal(focusedRow, row)) {
                  int shift;
                  if(isZero(row)) {
                     shift = constants15[40];
                     "".length();
                     if("   ".length() > "   ".length()) {
                        return;
                     }
                  } else {
                     shift = constants15[1];
                  }

                  // Reusing legIndex is only possible because the leg sprite has already been
                  // drawn above.
                  legIndex = shift;
                  int leftArrowImage = constants15[41];
                  int leftX = layoutX + constants15[13];
                  int leftBob;
                  // Both arrows use the same tick test, so they bob in step. The left one adds the
                  // offset and the right one subtracts it, so both move inward together.
                  if(greater(Engine.frameCount % constants15[42], constants15[7])) {
                     leftBob = constants15[4];
                     "".length();
                     if(-" ".length() == " ".length() << (" ".length() << " ".length())) {
                        return;
                     }
                  } else {
                     leftBob = constants15[1];
                  }

                  // The row's y is layoutY + constants15[43] + row * rowHeight + shift, so row 2 sits
                  // two row heights below row 0.
                  Images.draw(g, leftArrowImage, leftX + leftBob, layoutY + constants15[43] + row * rowHeight + legIndex, constants15[0], Images.centered);
                  int rightArrowImage = constants15[41];
                  int rightX = layoutX + layoutWidth - constants15[44];
                  int rightBob;
                  if(greater(Engine.frameCount % constants15[42], constants15[7])) {
                     rightBob = constants15[4];
                     "".length();
                     if(-"  ".length() >= 0) {
                        return;
                     }
                  } else {
                     rightBob = constants15[1];
                  }

                  Images.draw(g, rightArrowImage, rightX - rightBob, layoutY + constants15[43] + row * rowHeight + legIndex, constants15[1], Images.centered);
               }
            }
         }

         if(isNonZero(Engine.touchMode ? 1 : 0)) {
            typeButton.name = MenuData.types[typeIndex];
            typeButton.draw(g);
            lookButton.name = MenuData.looks[typeIndex][lookIndex];
            lookButton.draw(g);
            "".length();
            if(" ".length() << (" ".length() << " ".length()) > " ".length() << (" ".length() << " ".length())) {
               return;
            }
         } else {
            TileDrawer.renderOutline(typeButton.x, typeButton.y, typeButton.width, typeButton.height, g);
            // The box is repainted after the fill so its border stays visible over the focus
            // colour.
            if(equal(focusedRow, constants15[4])) {
               g.setColor(TileDrawer.lightColor);
               g.fillRect(typeButton.x, typeButton.y, typeButton.width, typeButton.height);
               TileDrawer.renderOutline(typeButton.x, typeButton.y, typeButton.width, typeButton.height, g);
            }

            TileDrawer.renderOutline(lookButton.x, lookButton.y, lookButton.width, lookButton.height, g);
            if(equal(focusedRow, constants15[0])) {
               g.setColor(TileDrawer.lightColor);
               g.fillRect(lookButton.x, lookButton.y, lookButton.width, lookButton.height);
               TileDrawer.renderOutline(lookButton.x, lookButton.y, lookButton.width, lookButton.height, g);
            }

            Fonts.normal.drawString(g, MenuData.types[typeIndex], layoutX + constants15[45], layoutY + constants15[46] + rowHeight, constants15[0]);
            // The option text sits rowHeight << constants15[4] below the same base as the type text, a
            // power-of-two multiple of the row height.
            Fonts.normal.drawString(g, MenuData.looks[typeIndex][lookIndex], layoutX + constants15[45], layoutY + constants15[46] + (rowHeight << constants15[4]), constants15[0]);
         }

         // name field centred at the top of the layout
         nameInput.x = layoutX + layoutWidth / constants15[0] - nameInput.width / constants15[0];
         nameInput.y = layoutY + constants15[21];
         nameInput.label = Texts.labels[constants15[1]];
         nameInput.paint(g);
         // The base class paints after this screen's content, so anything it draws lands on top.
         super.paint(g);
         g.setColor(constants15[1]);
      } catch (Exception e) {
         System.out.println("CreateCharScr.paint(): 0");
         e.printStackTrace();
         return;
      }
      "".length();
      if("   ".length() < 0) {
         return;
      }
   }

    private static int layoutX;
    private static int layoutY;
    private static int layoutWidth;
    private static int layoutHeight;

    private static void setSize(int width, int height) {
        layoutWidth = width;
        layoutHeight = height;
    }
}
