import java.util.Vector;

import javax.microedition.lcdui.Image;

public final class ButtonAssets implements FrameListener {
    public boolean ready;
    private Vector base;
    public int count;
    private int offset;
    private int outBuffer;
    private int kind;
    private int state;
    private int frame;
    private static int originX;
    private static int originY;
    private static int stride;
    private static int padding;
    /**
     * Reads constants[0], so it relies on the class's static block having finished; instance field
     * initializers always run after it.
     */
    private LoadRequest loader = new LoadRequest(Texts.selectLabel, constants[0]);
    private LoadRequest loaderB;
    private LoadRequest extraLoader;
    private static Image image130;
    private static Image image131;
    boolean loaded;
    private int index;
    private int hoverIndex;
    private int bigIndex;
    private int[] values;
    private boolean enabled;
    private boolean enabledB;
    private int pressTime;
    private int lastActionTime;
    private int capacity;
    private int flags;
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
        image130 = Engine.loadImage("/hd/btnlBig0.png");
        image131 = Engine.loadImage("/hd/btnlBig1.png");
    }

    public ButtonAssets() {
        LoadRequest second;
        // On a touch screen no second button is made and loaderB stays null.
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
        loaderB = second;
        extraLoader = null;
        // Length comes from constants[3].
        values = new int[constants[3]];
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

            kind = constants[4];
            state = constants[4];

            // shorten labels that are too wide for a button
            for (int i = constants[0]; !isGreaterOrEqual(i, items.size()); i++) {
                LoadRequest item = (LoadRequest) items.elementAt(i);

                if (isGreater(Fonts.normal.stringWidth(item.name), kind - constants[5])) {
                    item.lines = Fonts.normal.wrap(item.name, kind - constants[5]);
                }
            }

            // the row is centred; when it overflows the screen it starts at a fixed value
            offset = (Engine.screenWidth - items.size() * kind) / constants[6];
            if (isNonPositive(offset)) {
                offset = constants[2];
            }

            outBuffer = Engine.screenHeight - state - (TileDrawer.barHeight + constants[2]);
            if (isNonZero(Engine.touchMode ? 1 : 0)) {
                outBuffer = outBuffer - constants[3];
            }

            frame = outBuffer;
            ready = constants[2] != 0;

            count = constants[0];
            // how far the row overflows the screen, never below zero
            if (isNegative(stride = base.size() * kind - Engine.screenWidth)) {
                stride = constants[0];
            }

            originX = constants[0];
            originY = constants[0];
            padding = constants[7];
            index = items.size() * kind - constants[2];
            if (isGreater(index, Engine.screenWidth - constants[6])) {
                index = Engine.screenWidth - constants[6];
            }

            // on a touch screen nothing is selected until a tap
            if (isNonZero(Engine.touchMode ? 1 : 0)) {
                count = constants[8];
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
            ChatPanel.getView().lines.removeElement(line);
            addChannels(base);

            for (int j = constants[0]; !isGreaterOrEqual(j, base.size()); j++) {
                LoadRequest request = (LoadRequest) base.elementAt(j);
                // Labels wider than the button minus a margin are wrapped to it.
                if (isGreater(Fonts.normal.stringWidth(request.name), kind - constants[5])) {
                    request.lines = Fonts.normal.wrap(request.name, kind - constants[5]);
                }
            }
            if (isNegative(stride = base.size() * kind - Engine.screenWidth)) {
                stride = constants[0];
            }
            // Clamped so the selected button never scrolls past the end of the row.
            if (isGreater(originX = count * kind + kind - Engine.screenWidth / constants[6], stride)) {
                originX = stride;
            }
            if (isNegative(originX)) {
                originX = constants[0];
            }
            if (isEqual(count, base.size() - constants[2]) && !isZero(count)) {
                return;
            }
            originY = originX;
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
        for (int i = constants[0]; !isGreaterOrEqual(i, ChatPanel.getView().lines.size()); i++) {
            LineList entry = (LineList) ChatPanel.getView().lines.elementAt(i);
            items.addElement(new LoadRequest(entry.label, null, constants[25], new Integer(i)));
        }
        // Two fixed entries always follow the line entries.
        items.addElement(new LoadRequest(Texts.firstExtraLabel, null, constants[26], null));
        items.addElement(new LoadRequest(Texts.secondExtraLabel, null, constants[27], null));
    }

    /** Once a frame: the fling, the eased scroll, the slide-in, and a chosen entry firing when its timer runs out. */
    public final void tick() {
        if (isNonZero(lastActionTime) && isZero(loaded ? 1 : 0)) {
            // Scroll the position by the remaining speed, clamped to its range.
            if (isNegative(originX += lastActionTime / constants[19])) {
                originX = constants[0];
            } else if (isGreater(originX, stride)) {
                originX = stride;
            } else {
                originY = originX;
            }
            lastActionTime = lastActionTime * constants[22] / constants[17];
            // A small residue inside this band is cleared so the decay stops.
            if (isLess(lastActionTime, constants[19]) && isGreater(lastActionTime, constants[23])) {
                lastActionTime = constants[0];
            }
        }
        // Ease the shown position toward the scroll position, keeping the fraction in flags.
        if (isNotEqual(originY, originX) && isZero(loaded ? 1 : 0)) {
            capacity = originX - originY << constants[6];
            flags += capacity;
            originY += flags >> constants[9];
            flags &= constants[24];
        }
        if (isGreater(outBuffer, frame)) {
            int step;
            // When the step rounds to zero or below, the fixed minimum step keeps it moving.
            if (isNonPositive(step = outBuffer - frame >> constants[2])) {
                step = constants[2];
            }
            outBuffer -= step;
        }
        if (isNonZero(padding) && isNegative(padding >>= constants[2])) {
            padding = constants[0];
        }
        if (isPositive(pressTime)) {
            pressTime -= constants[2];
            Engine.anyKeyPressed = constants[0] != 0;
            // The chosen entry fires on the frame the timer reaches zero.
            if (isZero(pressTime)) {
                ready = constants[0] != 0;
                LoadRequest request;
                if (isNonNegative(count) && isNotNull(request = (LoadRequest) base.elementAt(count))) {
                    request.fire();
                }
            }
        }
    }

    /** Draws each entry as a big button (the selected one with the other image) with its label lines. */
    public final void paint(Painter painter) {
        try {
            painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
            painter.translate(-originY, constants[0]);
            // The non-touch layout lifts buttons and labels by constants[21].
            int lift = isNonZero(Engine.touchMode ? 1 : 0) ? constants[0] : constants[21];
            for (int i = constants[0]; !isGreaterOrEqual(i, base.size()); i++) {
                painter.drawImage(isEqual(i, count) ? image131 : image130, offset + i * kind + constants[2],
                        outBuffer + constants[2] - lift, constants[0]);
                String[] strings = ((LoadRequest) base.elementAt(i)).lines;
                // entries without label lines fall back to their single name
                if (isNull(strings)) {
                    strings = new String[constants[2]];
                    strings[constants[0]] = ((LoadRequest) base.elementAt(i)).name;
                }
                // The label block is centred in the button height.
                int j = outBuffer + (state - strings.length * constants[20]) / constants[6] + constants[2] - lift;
                for (int k = constants[0]; !isGreaterOrEqual(k, strings.length); k++) {
                    // Saved names flash in the highlight font on some frames.
                    GameFont font = Fonts.normal;
                    if (isNonZero(Settings.highlightEnabled ? 1 : 0) && isNonZero(SavedNames.hasEntry(strings[k]) ? 1 : 0)
                            && isEqual(Engine.frameCount % constants[17], constants[11])) {
                        font = Fonts.title;
                    }
                    font.drawString(painter, strings[k], offset + i * kind + kind / constants[6] - constants[6],
                            j + k * constants[20], constants[6]);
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
                        if (isNotNull(extraLoader)) {
                            if (isPositive(extraLoader.id)) {
                                if (isSame(extraLoader.listener, GameCore.getInstance())) {
                                    GameCore.getInstance().onEvent(extraLoader.id, extraLoader.data);
                                } else {
                                    onEvent(extraLoader.id, extraLoader.data);
                                }
                            }
                        } else {
                            pressTime = constants[6];
                        }
                    } else if (isNonZero(Engine.keyPressed[constants[12]] ? 1 : 0)) {
                        if (isPositive(loader.id)) {
                            onEvent(loader.id, loader.data);
                        } else {
                            pressTime = constants[6];
                        }
                    } else if (isZero(loaded ? 1 : 0)
                            && (isNonZero(Engine.keyPressed[constants[13]] ? 1 : 0)
                            || isNonZero(FullScreenApp.checkTarget(loaderB) ? 1 : 0))) {
                        // The row is hidden first, so it stops handling input from now on.
                        ready = constants[0] != 0;
                        Engine.clearKeys();
                    }
                } else {
                    moved = constants[2];
                    count += constants[2];
                    // Stepping forward past the last entry wraps around to the first.
                    if (isGreater(count, base.size() - constants[2])) {
                        count = constants[0];
                    }
                }
            } else {
                moved = constants[2];
                count -= constants[2];
                // Stepping back from the first entry wraps around to the last.
                if (isNegative(count)) {
                    count = base.size() - constants[2];
                }
            }
            // Cleared every frame and rebuilt only for the selected entry, so an action built for
            // an earlier selection never outlives it.
            extraLoader = null;
            if (isNonZero(Engine.showDetails ? 1 : 0) && isZero(Engine.touchMode ? 1 : 0)
                    && isNotEqual(count, constants[8])) {
                LoadRequest item = (LoadRequest) base.elementAt(count);
                LineList entry;
                if (isNotNull(entry = ChatPanel.getView().find(item.data)) && isEqual(entry.mode, constants[6])) {
                    extraLoader = new LoadRequest(Texts.closeLabel, this, constants[14], entry);
                }
            }
            // Moving the selection with keys keeps the selected button in view.
            if (isNonZero(moved)) {
                if (isGreater(originX = count * kind + kind - Engine.screenWidth / constants[6], stride)) {
                    originX = stride;
                }
                if (isNegative(originX)) {
                    originX = constants[0];
                }
                if (isNotEqual(count, base.size() - constants[2]) || isZero(count)) {
                    originY = originX;
                }
            }
            // Releasing the pointer outside the row closes it.
            if (isZero(loaded ? 1 : 0) && isNonZero(Engine.pointerReleased ? 1 : 0)
                    && isZero(Engine.isPointerIn(offset, outBuffer, index, state) ? 1 : 0)
                    && isZero(enabled ? 1 : 0)) {
                // Consumes the release; the early return also skips the input reset below.
                hoverIndex = bigIndex = constants[0];
                enabled = constants[0] != 0;
                ready = constants[0] != 0;
                Engine.pointerReleased = constants[0] != 0;
                return;
            }
            if (isNonZero(Engine.pointerDown ? 1 : 0)) {
                if (isZero(enabled ? 1 : 0) && isNonZero(Engine.isPointerIn(offset, outBuffer, index, state) ? 1 : 0)) {
                    // Pressed inside the row: start tracking from the press position and stop any
                    // fling.
                    for (int i = constants[0]; !isGreaterOrEqual(i, values.length); i++) {
                        values[i] = Engine.pointerX;
                    }
                    bigIndex = Engine.pointerX;
                    enabled = constants[2] != 0;
                    enabledB = isNonZero(lastActionTime);
                    lastActionTime = constants[0];
                } else if (isNonZero(enabled ? 1 : 0)) {
                    // Holding still early on selects the button under the pointer.
                    hoverIndex += constants[2];
                    if (isLess(hoverIndex, constants[11]) && isEqual(bigIndex, Engine.pointerX)
                            && isZero(enabledB ? 1 : 0)) {
                        bigIndex = constants[15];
                        count = (originX + Engine.pointerX - offset) / kind;
                    }
                    int delta;
                    // Moving drops the selection; read before the history shift overwrites values[0].
                    if (isNonZero(delta = Engine.pointerX - values[constants[0]]) && isNotEqual(count, constants[8])) {
                        count = constants[8];
                    }
                    for (int i = values.length - constants[2]; !isZero(i); i--) {
                        values[i] = values[i - constants[2]];
                    }
                    values[constants[0]] = Engine.pointerX;
                    if (isNegative(originX -= delta)) {
                        originX = constants[0];
                    }
                    if (isGreater(originX, stride)) {
                        originX = stride;
                    }
                    // Past either end the shown row follows the pointer at half speed.
                    if (isNegative(originY) || isGreater(originY, stride)) {
                        delta /= constants[6];
                    }
                    originY -= delta;
                }
            }
            // Released after tracking: a tap chooses, otherwise snap back or fling.
            if (isNonZero(Engine.pointerReleased ? 1 : 0) && isNonZero(enabled ? 1 : 0)) {
                int last = Engine.pointerX - values[constants[0]];
                Engine.pointerReleased = constants[0] != 0;
                if (isLess(MathUtil.abs(last), constants[16]) && isLess(MathUtil.abs(Engine.pointerX - bigIndex), constants[16])
                        && isZero(enabledB ? 1 : 0)) {
                    lastActionTime = constants[0];
                    originX = originY;
                    bigIndex = constants[15];
                    count = (originX + Engine.pointerX - offset) / kind;
                    hoverIndex = constants[0];
                    pressTime = constants[17];
                } else if (isNotEqual(count, constants[8]) && isLess(hoverIndex, constants[11])) {
                    hoverIndex = constants[0];
                    pressTime = constants[2];
                } else if (isEqual(count, constants[8]) && isZero(enabledB ? 1 : 0)) {
                    // Released past an end: the scroll goes back to the nearer limit.
                    if (isNegative(originY)) {
                        originX = constants[0];
                    } else if (isGreater(originY, stride)) {
                        originX = stride;
                    } else {
                        // The speed of the last three samples decides the fling.
                        int speed;
                        int clamped;
                        if (isGreater(speed = Engine.pointerX - values[constants[0]]
                                + (values[constants[0]] - values[constants[2]])
                                + (values[constants[2]] - values[constants[6]]), constants[17])) {
                            clamped = constants[17];
                        } else if (isLess(speed, constants[18])) {
                            clamped = constants[18];
                        } else {
                            clamped = speed;
                        }
                        // The row moves against the pointer.
                        lastActionTime = -clamped * constants[19];
                    }
                }
                enabled = constants[0] != 0;
                hoverIndex = constants[0];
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
        originX = 0;
        originY = 0;
        stride = 0;
        padding = 0;
        image130 = null;
        image131 = null;
        constants = null;
    }
}
