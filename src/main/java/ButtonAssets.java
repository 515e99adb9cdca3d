import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class ButtonAssets implements FrameListener {
    public boolean ready;
    private Vector base;
    public int selectedIndex;
    private int rowX;
    private int rowY;
    private int buttonWidth;
    private int buttonHeight;
    private int restY;
    private static int scrollX;
    private static int offsetX;
    private static int maxScrollX;
    private static int padding;
    /**
     * Reads constants[0], so it relies on the class's static block having finished; instance field
     * initializers always run after it.
     */
    private LoadRequest selectKey = new LoadRequest(Texts.selectLabel, constants[0]);
    private LoadRequest backKey;
    private LoadRequest detailsAction;
    private static Image buttonImage;
    private static Image selectedButtonImage;
    boolean loaded;
    private int rowWidth;
    private int holdTicks;
    private int pressX;
    private int[] history;
    private boolean dragging;
    private boolean wasFlinging;
    private int fireTimer;
    private int velocity;
    private int deltaX;
    private int remainderX;
    private static int[] constants;

    static {
        Static.regClass(9);
        cinitclone();
    }

    /**
     * Public and static, so calling it again re-runs initialize() and reloads both big button
     * images.
     */
    public static void cinitclone() {
        initialize();
        buttonImage = Engine.loadImage("/hd/btnlBig0.png");
        selectedButtonImage = Engine.loadImage("/hd/btnlBig1.png");
    }

    public ButtonAssets() {
        LoadRequest second;
        // On a touch screen no second button is made and backKey stays null.
        if (isNonZero(Engine.touchMode ? 1 : 0)) {
            second = null;
            "".length();
            if ((((0x1c ^ 0x3d) << " ".length() ^ (0x3b ^ 0x5e)) << " ".length()
                    & ((0x48 ^ 0x55 ^ (0x37 ^ 0x2a) << " ".length()) << " ".length() ^ -" ".length())) == " ".length()) {
                throw null;
            }
        } else {
            // Second button sits in the bottom-right corner, above the bar.
            second = new LoadRequest(Texts.backLabel,
                    Engine.screenWidth - constants[1],
                    Engine.screenHeight - TileDrawer.barHeight + constants[2]);
        }
        backKey = second;
        detailsAction = null;
        // Length comes from constants[3].
        history = new int[constants[3]];
    }

    /**
     * Takes the entries (LoadRequests), fits each label to the button width and lays the row out
     * above the soft-key bar; an empty list changes nothing but the reset flags and input.
     */
    public final void load(Vector items) {
        loaded = constants[0] != 0;
        Prompt.active = null;
        Engine.clearKeys();

        if (isNonZero(items.size())) {
            base = items;

            buttonWidth = constants[4];
            buttonHeight = constants[4];

            // shorten labels that are too wide for a button
            for (int i = constants[0]; !isGreaterOrEqual(i, items.size()); i++) {
                LoadRequest item = (LoadRequest) items.elementAt(i);

                if (isGreater(Fonts.normal.stringWidth(item.name), buttonWidth - constants[5])) {
                    item.lines = Fonts.normal.wrap(item.name, buttonWidth - constants[5]);
                }
            }

            // the row is centred; when it overflows the screen it starts at a fixed value
            rowX = (Engine.screenWidth - items.size() * buttonWidth) / constants[6];
            if (isNonPositive(rowX)) {
                rowX = constants[2];
            }

            rowY = Engine.screenHeight - buttonHeight - (TileDrawer.barHeight + constants[2]);
            if (isNonZero(Engine.touchMode ? 1 : 0)) {
                rowY = rowY - constants[3];
            }

            restY = rowY;
            ready = constants[2] != 0;

            selectedIndex = constants[0];
            // how far the row overflows the screen, never below zero
            if (isNegative(maxScrollX = base.size() * buttonWidth - Engine.screenWidth)) {
                maxScrollX = constants[0];
            }

            scrollX = constants[0];
            offsetX = constants[0];
            padding = constants[7];
            rowWidth = items.size() * buttonWidth - constants[2];
            if (isGreater(rowWidth, Engine.screenWidth - constants[6])) {
                rowWidth = Engine.screenWidth - constants[6];
            }

            // on a touch screen nothing is selected until a tap
            if (isNonZero(Engine.touchMode ? 1 : 0)) {
                selectedIndex = constants[8];
            }
        }
    }

    /** Action constants[14] closes the chat channel in arg and rebuilds the row from the channels left. */
    public final void onEvent(int id, Object arg) {
        if (isEqual(id, constants[14])) {
            LineList line = (LineList) arg;

            // Requests are rebuilt from scratch on each update.
            base.removeAllElements();
            ChatPanel.getView().removeByName(line.label);
            // The line is dropped before rebuilding, so each request's Integer index matches its
            // place in the shortened list.
            ChatPanel.getView().channels.removeElement(line);
            addChannels(base);

            for (int j = constants[0]; !isGreaterOrEqual(j, base.size()); j++) {
                LoadRequest request = (LoadRequest) base.elementAt(j);
                // Labels wider than the button minus a margin are wrapped to it.
                if (isGreater(Fonts.normal.stringWidth(request.name), buttonWidth - constants[5])) {
                    request.lines = Fonts.normal.wrap(request.name, buttonWidth - constants[5]);
                }
            }
            if (isNegative(maxScrollX = base.size() * buttonWidth - Engine.screenWidth)) {
                maxScrollX = constants[0];
            }
            // Clamped so the selected button never scrolls past the end of the row.
            if (isGreater(scrollX = selectedIndex * buttonWidth + buttonWidth - Engine.screenWidth / constants[6], maxScrollX)) {
                scrollX = maxScrollX;
            }
            if (isNegative(scrollX)) {
                scrollX = constants[0];
            }
            if (isEqual(selectedIndex, base.size() - constants[2]) && !isZero(selectedIndex)) {
                return;
            }
            offsetX = scrollX;
        }
    }

    /** Shows the chat channels (the game screen's chat key opens this list). */
    public final void showChannels() {
        Vector items = new Vector();
        addChannels(items);
        load(items);
    }

    /** One entry a chat channel, its data the channel's place in the list, then the two fixed entries. */
    private void addChannels(Vector items) {
        for (int i = constants[0]; !isGreaterOrEqual(i, ChatPanel.getView().channels.size()); i++) {
            LineList entry = (LineList) ChatPanel.getView().channels.elementAt(i);
            items.addElement(new LoadRequest(entry.label, null, constants[25], new Integer(i)));
        }
        // Two fixed entries always follow the line entries.
        items.addElement(new LoadRequest(Texts.firstExtraLabel, null, constants[26], null));
        items.addElement(new LoadRequest(Texts.secondExtraLabel, null, constants[27], null));
    }

    /** Once a frame: the fling, the eased scroll, the slide-in, and a chosen entry firing when its timer runs out. */
    public final void tick() {
        if (isNonZero(velocity) && isZero(loaded ? 1 : 0)) {
            // Scroll the position by the remaining speed, clamped to its range.
            if (isNegative(scrollX += velocity / constants[19])) {
                scrollX = constants[0];
            } else if (isGreater(scrollX, maxScrollX)) {
                scrollX = maxScrollX;
            } else {
                offsetX = scrollX;
            }
            velocity = velocity * constants[22] / constants[17];
            // A small residue inside this band is cleared so the decay stops.
            if (isLess(velocity, constants[19]) && isGreater(velocity, constants[23])) {
                velocity = constants[0];
            }
        }
        // Ease the shown position toward the scroll position, keeping the fraction in remainderX.
        if (isNotEqual(offsetX, scrollX) && isZero(loaded ? 1 : 0)) {
            deltaX = scrollX - offsetX << constants[6];
            remainderX += deltaX;
            offsetX += remainderX >> constants[9];
            remainderX &= constants[24];
        }
        if (isGreater(rowY, restY)) {
            int step;
            // When the step rounds to zero or below, the fixed minimum step keeps it moving.
            if (isNonPositive(step = rowY - restY >> constants[2])) {
                step = constants[2];
            }
            rowY -= step;
        }
        if (isNonZero(padding) && isNegative(padding >>= constants[2])) {
            padding = constants[0];
        }
        if (isPositive(fireTimer)) {
            fireTimer -= constants[2];
            Engine.anyKeyPressed = constants[0] != 0;
            // The chosen entry fires on the frame the timer reaches zero.
            if (isZero(fireTimer)) {
                ready = constants[0] != 0;
                LoadRequest request;
                if (isNonNegative(selectedIndex) && isNotNull(request = (LoadRequest) base.elementAt(selectedIndex))) {
                    request.fire();
                }
            }
        }
    }

    /** Draws each entry as a big button (the selected one with the other image) with its label lines. */
    public final void paint(Painter painter) {
        try {
            painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
            painter.translate(-offsetX, constants[0]);
            // The non-touch layout lifts buttons and labels by constants[21].
            int lift = isNonZero(Engine.touchMode ? 1 : 0) ? constants[0] : constants[21];
            for (int i = constants[0]; !isGreaterOrEqual(i, base.size()); i++) {
                painter.drawImage(isEqual(i, selectedIndex) ? selectedButtonImage : buttonImage, rowX + i * buttonWidth + constants[2],
                        rowY + constants[2] - lift, constants[0]);
                String[] strings = ((LoadRequest) base.elementAt(i)).lines;
                // entries without label lines fall back to their single name
                if (isNull(strings)) {
                    strings = new String[constants[2]];
                    strings[constants[0]] = ((LoadRequest) base.elementAt(i)).name;
                }
                // The label block is centred in the button height.
                int labelY = rowY + (buttonHeight - strings.length * constants[20]) / constants[6] + constants[2] - lift;
                for (int k = constants[0]; !isGreaterOrEqual(k, strings.length); k++) {
                    // Saved names flash in the highlight font on some frames.
                    GameFont font = Fonts.normal;
                    if (isNonZero(Settings.highlightEnabled ? 1 : 0) && isNonZero(SavedNames.hasEntry(strings[k]) ? 1 : 0)
                            && isEqual(Engine.frameCount % constants[17], constants[11])) {
                        font = Fonts.title;
                    }
                    font.drawString(painter, strings[k], rowX + i * buttonWidth + buttonWidth / constants[6] - constants[6],
                            labelY + k * constants[20], constants[6]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
        }
    }

    /** Keys and the pointer: move, choose, drag and fling the row, or close it. */
    public final void update() {
        if (isNonZero(ready ? 1 : 0)) {
            int moved = constants[0];
            if (isZero(Engine.keyPressed[constants[6]] ? 1 : 0) && isZero(Engine.keyPressed[constants[9]] ? 1 : 0)) {
                if (isZero(Engine.keyPressed[constants[5]] ? 1 : 0) && isZero(Engine.keyPressed[constants[10]] ? 1 : 0)) {
                    if (isNonZero(Engine.keyPressed[constants[11]] ? 1 : 0)) {
                        // A details action goes to its listener; otherwise the selected entry fires
                        // once the timer runs out.
                        if (isNotNull(detailsAction)) {
                            if (isPositive(detailsAction.id)) {
                                if (isSame(detailsAction.listener, GameCore.getInstance())) {
                                    GameCore.getInstance().onEvent(detailsAction.id, detailsAction.data);
                                } else {
                                    onEvent(detailsAction.id, detailsAction.data);
                                }
                            }
                        } else {
                            fireTimer = constants[6];
                        }
                    } else if (isNonZero(Engine.keyPressed[constants[12]] ? 1 : 0)) {
                        if (isPositive(selectKey.id)) {
                            onEvent(selectKey.id, selectKey.data);
                        } else {
                            fireTimer = constants[6];
                        }
                    } else if (isZero(loaded ? 1 : 0)
                            && (isNonZero(Engine.keyPressed[constants[13]] ? 1 : 0)
                            || isNonZero(FullScreenApp.checkTarget(backKey) ? 1 : 0))) {
                        // The row is hidden first, so it stops handling input from now on.
                        ready = constants[0] != 0;
                        Engine.clearKeys();
                    }
                } else {
                    moved = constants[2];
                    selectedIndex += constants[2];
                    // Stepping forward past the last entry wraps around to the first.
                    if (isGreater(selectedIndex, base.size() - constants[2])) {
                        selectedIndex = constants[0];
                    }
                }
            } else {
                moved = constants[2];
                selectedIndex -= constants[2];
                // Stepping back from the first entry wraps around to the last.
                if (isNegative(selectedIndex)) {
                    selectedIndex = base.size() - constants[2];
                }
            }
            // Cleared every frame and rebuilt only for the selected entry, so an action built for
            // an earlier selection never outlives it.
            detailsAction = null;
            if (isNonZero(Engine.showDetails ? 1 : 0) && isZero(Engine.touchMode ? 1 : 0)
                    && isNotEqual(selectedIndex, constants[8])) {
                LoadRequest item = (LoadRequest) base.elementAt(selectedIndex);
                LineList entry;
                if (isNotNull(entry = ChatPanel.getView().find(item.data)) && isEqual(entry.mode, constants[6])) {
                    detailsAction = new LoadRequest(Texts.closeLabel, this, constants[14], entry);
                }
            }
            // Moving the selection with keys keeps the selected button in view.
            if (isNonZero(moved)) {
                if (isGreater(scrollX = selectedIndex * buttonWidth + buttonWidth - Engine.screenWidth / constants[6], maxScrollX)) {
                    scrollX = maxScrollX;
                }
                if (isNegative(scrollX)) {
                    scrollX = constants[0];
                }
                if (isNotEqual(selectedIndex, base.size() - constants[2]) || isZero(selectedIndex)) {
                    offsetX = scrollX;
                }
            }
            // Releasing the pointer outside the row closes it.
            if (isZero(loaded ? 1 : 0) && isNonZero(Engine.pointerReleased ? 1 : 0)
                    && isZero(Engine.isPointerIn(rowX, rowY, rowWidth, buttonHeight) ? 1 : 0)
                    && isZero(dragging ? 1 : 0)) {
                // Consumes the release; the early return also skips the input reset below.
                holdTicks = pressX = constants[0];
                dragging = constants[0] != 0;
                ready = constants[0] != 0;
                Engine.pointerReleased = constants[0] != 0;
                return;
            }
            if (isNonZero(Engine.pointerDown ? 1 : 0)) {
                if (isZero(dragging ? 1 : 0) && isNonZero(Engine.isPointerIn(rowX, rowY, rowWidth, buttonHeight) ? 1 : 0)) {
                    // Pressed inside the row: start tracking from the press position and stop any
                    // fling.
                    for (int i = constants[0]; !isGreaterOrEqual(i, history.length); i++) {
                        history[i] = Engine.pointerX;
                    }
                    pressX = Engine.pointerX;
                    dragging = constants[2] != 0;
                    wasFlinging = isNonZero(velocity);
                    velocity = constants[0];
                } else if (isNonZero(dragging ? 1 : 0)) {
                    // Holding still early on selects the button under the pointer.
                    holdTicks += constants[2];
                    if (isLess(holdTicks, constants[11]) && isEqual(pressX, Engine.pointerX)
                            && isZero(wasFlinging ? 1 : 0)) {
                        pressX = constants[15];
                        selectedIndex = (scrollX + Engine.pointerX - rowX) / buttonWidth;
                    }
                    int delta;
                    // Moving drops the selection; read before the history shift overwrites history[0].
                    if (isNonZero(delta = Engine.pointerX - history[constants[0]]) && isNotEqual(selectedIndex, constants[8])) {
                        selectedIndex = constants[8];
                    }
                    for (int i = history.length - constants[2]; !isZero(i); i--) {
                        history[i] = history[i - constants[2]];
                    }
                    history[constants[0]] = Engine.pointerX;
                    if (isNegative(scrollX -= delta)) {
                        scrollX = constants[0];
                    }
                    if (isGreater(scrollX, maxScrollX)) {
                        scrollX = maxScrollX;
                    }
                    // Past either end the shown row follows the pointer at half speed.
                    if (isNegative(offsetX) || isGreater(offsetX, maxScrollX)) {
                        delta /= constants[6];
                    }
                    offsetX -= delta;
                }
            }
            // Released after tracking: a tap chooses, otherwise snap back or fling.
            if (isNonZero(Engine.pointerReleased ? 1 : 0) && isNonZero(dragging ? 1 : 0)) {
                int last = Engine.pointerX - history[constants[0]];
                Engine.pointerReleased = constants[0] != 0;
                if (isLess(MathUtil.abs(last), constants[16]) && isLess(MathUtil.abs(Engine.pointerX - pressX), constants[16])
                        && isZero(wasFlinging ? 1 : 0)) {
                    velocity = constants[0];
                    scrollX = offsetX;
                    pressX = constants[15];
                    selectedIndex = (scrollX + Engine.pointerX - rowX) / buttonWidth;
                    holdTicks = constants[0];
                    fireTimer = constants[17];
                } else if (isNotEqual(selectedIndex, constants[8]) && isLess(holdTicks, constants[11])) {
                    holdTicks = constants[0];
                    fireTimer = constants[2];
                } else if (isEqual(selectedIndex, constants[8]) && isZero(wasFlinging ? 1 : 0)) {
                    // Released past an end: the scroll goes back to the nearer limit.
                    if (isNegative(offsetX)) {
                        scrollX = constants[0];
                    } else if (isGreater(offsetX, maxScrollX)) {
                        scrollX = maxScrollX;
                    } else {
                        // The speed of the last three samples decides the fling.
                        int speed;
                        int clamped;
                        if (isGreater(speed = Engine.pointerX - history[constants[0]]
                                + (history[constants[0]] - history[constants[2]])
                                + (history[constants[2]] - history[constants[6]]), constants[17])) {
                            clamped = constants[17];
                        } else if (isLess(speed, constants[18])) {
                            clamped = constants[18];
                        } else {
                            clamped = speed;
                        }
                        // The row moves against the pointer.
                        velocity = -clamped * constants[19];
                    }
                }
                dragging = constants[0] != 0;
                holdTicks = constants[0];
                Engine.pointerReleased = constants[0] != 0;
            }
            Engine.clearKeys();
            Engine.clearInput();
        }
    }

    private static void initialize() {
        constants = new int[28];
        // Java binds + and - tighter than <<, << tighter than &, and & tighter than ^. So an
        // unbracketed "a << b ^ c + d" means (a << b) ^ (c + d).
        constants[0] = (0x54 ^ 0x5b ^ (3 ^ 0xe) << (" ".length() << " ".length()))
                & ((0x3c ^ 0x75) << " ".length() ^ 3 + 14 - -114 + 38 ^ -" ".length());
        constants[1] = 0x15 ^ 0x52;
        // " ".length() is 1 and "   ".length() is 3. So slot 2 is 1, slot 3 is 3, slot 5 is 1 << 3
        // = 8, and slot 6 is 2.
        constants[2] = " ".length();
        constants[3] = "   ".length();
        constants[4] = ((0xf ^ 0x16) << "   ".length() ^ 137 + 196 - 162 + 28) << (" ".length() << " ".length());
        constants[5] = " ".length() << "   ".length();
        constants[6] = " ".length() << " ".length();
        constants[7] = (91 + 124 - 29 + 37 ^ (0x6b ^ 8) << " ".length()) << " ".length();
        // Unary minus applies to the length, so this slot is -1. Slot 9 is 1 << (1 << 1) = 4, and
        // slot 10 is 3 << 1 = 6.
        constants[8] = -" ".length();
        constants[9] = " ".length() << (" ".length() << " ".length());
        constants[10] = "   ".length() << " ".length();
        constants[11] = (0xf ^ 0x5c) << " ".length() ^ 161 + 157 - 291 + 136;
        constants[12] = "   ".length() << (" ".length() << " ".length());
        constants[13] = (0xb8 ^ 0xb3) << "   ".length() ^ (0x68 ^ 0x3d);
        constants[14] = (0x60 ^ 0x1d) << "   ".length();
        constants[15] = -(291 + 341 - 322 + 690);
        constants[16] = (0x5e ^ 0x71 ^ (0x95 ^ 0x80) << " ".length()) << (" ".length() << " ".length());
        constants[17] = (0x89 ^ 0x8c) << " ".length();
        constants[18] = -((7 ^ 0x1a) << " ".length() ^ "   ".length() << (" ".length() << (" ".length() << " ".length())));
        constants[19] = ((0x84 ^ 0xb3) << (" ".length() << " ".length()) ^ 99 + 124 - 102 + 76)
                << (" ".length() << " ".length());
        constants[20] = (0x9f ^ 0x98) << " ".length();
        constants[21] = "   ".length() << " ".length() ^ (0xb6 ^ 0xa7);
        constants[22] = 68 + 68 - 8 + 5 ^ (0x5e ^ 0x7d) << (" ".length() << " ".length());
        constants[23] = -(0x42 ^ 0x26);
        constants[24] = (0x2d ^ 0x28) << (" ".length() << (" ".length() << " ".length())) ^ (0xfd ^ 0xa2);
        constants[25] = 1486 + 10971 - 5360 + 4904;
        // Because shifting binds looser than addition, the whole four-term sum is shifted left by
        // one at the very end.
        constants[26] = (1420 + 176 - 156 + 113 << " ".length()) + (558 + 169 - 283 + 1011 << " ".length())
                - (1593 + 301 - 1374 + 2161 << " ".length()) + (15 + 3534 - -1325 + 475) << " ".length();
        constants[27] = 670 + 667 - 367 + 531 << "   ".length();
    }

    /**
     * Wraps the int == test as a method call. The helpers below follow the same pattern for other
     * int comparisons and reference checks.
     */
    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isGreaterOrEqual(int a, int b) {
        return a >= b;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Compares references by identity, not with equals.
     */
    private static boolean isSame(Object o, Object other) {
        return o == other;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isNonNegative(int a) {
        return a >= 0;
    }

    private static boolean isNegative(int a) {
        return a < 0;
    }

    private static boolean isNonPositive(int a) {
        return a <= 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    public static void clears() {
        scrollX = 0;
        offsetX = 0;
        maxScrollX = 0;
        padding = 0;
        buttonImage = null;
        selectedButtonImage = null;
        constants = null;
    }
}
