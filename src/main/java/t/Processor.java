/*
 * Advances a scrollable list of MenuItem entries by one frame from keyboard and pointer input. Key
 * presses move the selected index `count` with wrap-around, or run the pending item, the back
 * command or the close hotkey. Pointer presses, drags and releases move the static `scroll` and
 * `dragScroll` offsets, which all Processor instances share. Releases also pick a row or start a
 * fling stored in `momentum`. The `entities` history, `done`, `pressPos` and `holdTicks` carry the
 * press state from one frame to the next, and `Input.resetPointer` and `Input.resetKeys` run at
 * the end of a normal frame.
 */
package t;

public final class Processor implements Handler
{
    public boolean mode;
    public int count;
    private int left;
    private int top;
    private int itemSize;
    private int height;
    /**
     * Static, so every Processor reads and writes the same offset; key stepping sets it from the
     * selected row, and drags move it by the pointer delta.
     */
    private static int scroll;
    /**
     * Also shared across instances; follows the drag without clamping, so on release it can be
     * outside 0..maxScroll and is then snapped back.
     */
    private static int dragScroll;
    private static int maxScroll;
    boolean enabled;
    private int width;
    /**
     * Counts frames while the pointer stays down after a press; it is compared with constants[11]
     * to tell a long hold apart.
     */
    private int holdTicks;
    /**
     * Pointer position when the press started; after a row is chosen it is overwritten with
     * constants[15].
     */
    private int pressPos;
    // recent pointer positions, newest first
    private int[] entities;
    private boolean done;
    private boolean active;
    private int timer;
    private static int[] constants;
    private MenuItem pending;
    /**
     * Fling value set on a fling release; a new press stops it and uses whether it was still
     * nonzero to set `active`.
     */
    private int momentum;

    /**
     * Per-frame update: key navigation, pointer dragging and flinging of the list.
     */
    public final void trimEntries() {
        // Nothing happens unless `mode` is on, so the Input reset calls at the end also run only
        // then.
        if (isTrue(this.mode ? 1 : 0)) {
            // Starts at constants[0] and becomes constants[2] only when a key steps the selection;
            // scroll is recomputed from `count` only in that case.
            int moved = Processor.constants[0];
            if (isSet(Input.keyStates[Processor.constants[6]] ? 1 : 0)
                    && isSet(Input.keyStates[Processor.constants[9]] ? 1 : 0)) {
                if (isSet(Input.keyStates[Processor.constants[5]] ? 1 : 0)
                        && isSet(Input.keyStates[Processor.constants[10]] ? 1 : 0)) {
                    if (isTrue(Input.keyStates[Processor.constants[11]] ? 1 : 0)) {
                        // With a pending item, its action goes straight to the current screen when
                        // that screen is its target and through addLines otherwise; with no
                        // pending item only `timer` is set.
                        if (notNull(this.pending)) {
                            if (isPresent(this.pending.action)) {
                                if (sameRef(this.pending.target, Engine.current())) {
                                    Engine.current().onItemChosen(this.pending.action, this.pending.param);
                                    "".length();
                                    if ("   ".length() < -" ".length()) {
                                        return;
                                    }
                                }
                                else {
                                    this.addLines(this.pending.action, this.pending.param);
                                    "".length();
                                    if (((0x58 ^ 0x69) & ~(0x79 ^ 0x48)) == -" ".length()) {
                                        return;
                                    }
                                }
                            }
                        }
                        else {
                            this.timer = Processor.constants[6];
                            "".length();
                            if (" ".length() == 0) {
                                return;
                            }
                        }
                    }
                    else if (isTrue(Input.keyStates[Processor.constants[12]] ? 1 : 0)) {
                        // The back command is forwarded through addLines when BackCommand.code
                        // passes the isPresent check; otherwise `timer` is set.
                        if (isPresent(BackCommand.code)) {
                            this.addLines(BackCommand.code, BackCommand.arg);
                            "".length();
                            if (((189 + 188 - 305 + 119 ^ (0x66 ^ 0x4b) << (" ".length() << " ".length()))
                                    & (0xc2 ^ 0xb1 ^ (0x26 ^ 0x29) << "   ".length() ^ -" ".length()))
                                    >= " ".length() << (" ".length() << " ".length())) {
                                return;
                            }
                        }
                        else {
                            this.timer = Processor.constants[6];
                            "".length();
                            if (" ".length() <= 0) {
                                return;
                            }
                        }
                    }
                    else if (isSet(this.enabled ? 1 : 0)
                            && (!isSet(Input.keyStates[Processor.constants[13]] ? 1 : 0)
                            || isTrue(Hotkeys.pressed(this.closeHotkey) ? 1 : 0))) {
                        // Closing clears `mode`, so the next frames do nothing until something
                        // turns it back on.
                        this.mode = Processor.constants[0] != 0;
                        Feedback.menuClosed();
                        "".length();
                        if (((0x35 ^ 0x5c ^ (0xf0 ^ 0xc7) << " ".length())
                                & (0x50 ^ 0x7d ^ (0x32 ^ 0x27) << " ".length() ^ -" ".length())) < -" ".length()) {
                            return;
                        }
                    }
                }
                else {
                    moved = Processor.constants[2];
                    this.count += Processor.constants[2];
                    // Stepping past the last index, size minus constants[2], wraps the selection
                    // back to constants[0].
                    if (inBounds(this.count, this.items.size() - Processor.constants[2])) {
                        this.count = Processor.constants[0];
                        "".length();
                        if (-"  ".length() >= 0) {
                            return;
                        }
                    }
                }
            }
            else {
                moved = Processor.constants[2];
                this.count -= Processor.constants[2];
                // Stepping back below the start wraps to the last index, size minus constants[2].
                if (isZero(this.count)) {
                    this.count = this.items.size() - Processor.constants[2];
                }
            }
            // Cleared every frame and rebuilt only when details are shown on touch input, so a
            // pending item from an earlier selection is never used.
            this.pending = null;
            if (isTrue(Engine.showDetails ? 1 : 0)
                    && isSet(Input.touchInput ? 1 : 0)
                    && isLessThan(this.count, Processor.constants[8])) {
                final MenuItem item = (MenuItem) this.items.elementAt(this.count);
                ItemInfo info;
                // A pending item is built only when the catalog has an entry for the item id and
                // its kind passes the range check.
                if (notNull(info = Catalog.getInstance().lookup(item.id))
                        && checkRange(info.kind, Processor.constants[6])) {
                    this.pending = new MenuItem(Screens.main, this, Processor.constants[14], info);
                }
            }
            if (isTrue(moved)) {
                // Places the selected row relative to the view. With count 3, itemSize 20 and
                // viewSize/constants[6] equal to 50, scroll is 60 + 20 - 50 = 30, and it is then
                // clamped at maxScroll and at the low end.
                if (inBounds(Processor.scroll = this.count * this.itemSize + this.itemSize - Input.viewSize / Processor.constants[6],
                        Processor.maxScroll)) {
                    Processor.scroll = Processor.maxScroll;
                }
                if (isZero(Processor.scroll)) {
                    Processor.scroll = Processor.constants[0];
                }
                // Syncing dragScroll makes the next drag start from the row that key stepping
                // scrolled to.
                if (!isLessThan(this.count, this.items.size() - Processor.constants[2]) || isSet(this.count)) {
                    Processor.dragScroll = Processor.scroll;
                }
            }
            // On this release path the press state and `mode` are cleared, and the method returns
            // before the Input reset calls.
            if (isSet(this.enabled ? 1 : 0)
                    && isTrue(Input.pointerReleased ? 1 : 0)
                    && isSet(Input.isPointerInside(this.left, this.top, this.width, this.height) ? 1 : 0)
                    && isSet(this.done ? 1 : 0)) {
                this.holdTicks = this.pressPos = Processor.constants[0];
                this.done = Processor.constants[0] != 0;
                this.mode = Processor.constants[0] != 0;
                Input.pointerReleased = Processor.constants[0] != 0;
                return;
            }
            if (isTrue(Input.pointerHeld ? 1 : 0)) {
                // Start of a press inside the list area.
                if (isSet(this.done ? 1 : 0)
                        && isTrue(Input.isPointerInside(this.left, this.top, this.width, this.height) ? 1 : 0)) {
                    int i = Processor.constants[0];
                    "".length();
                    if ((("   ".length() ^ " ".length() << (" ".length() << " ".length())) << "   ".length() & ((77 + 17
                            - 49 + 142 ^ (0x45 ^ 0x6a) << (" ".length() << " ".length())) << "   ".length()
                            ^ -" ".length())) != 0) {
                        return;
                    }
                    // Every history slot gets the current position, so the first velocity sum is
                    // zero until the pointer moves.
                    for (; !hasMore(i, this.entities.length); i++) {
                        this.entities[i] = Input.pointerPos;
                    }
                    this.pressPos = Input.pointerPos;
                    this.done = Processor.constants[2] != 0;
                    int flag;
                    // `active` records whether a fling was still running when the press began, and
                    // the fling stops at once.
                    if (isTrue(this.momentum)) {
                        flag = Processor.constants[2];
                        "".length();
                        if (-" ".length() > 0) {
                            return;
                        }
                    }
                    else {
                        flag = Processor.constants[0];
                    }
                    this.active = (flag & 1) != 0;
                    this.momentum = Processor.constants[0];
                    "".length();
                    if (-"  ".length() > 0) {
                        return;
                    }
                }
                else if (isTrue(this.done ? 1 : 0)) {
                    // After the hold passes constants[11] with the range check on pressPos
                    // passing, the row under the pointer is selected. With scroll 30, pointer 95,
                    // left 5 and itemSize 20, that is (30 + 95 - 5) / 20 = 6.
                    this.holdTicks += Processor.constants[2];
                    if (inBounds(this.holdTicks, Processor.constants[11])
                            && checkRange(this.pressPos, Input.pointerPos)
                            && isSet(this.active ? 1 : 0)) {
                        this.pressPos = Processor.constants[15];
                        this.count = (Processor.scroll + Input.pointerPos - this.left) / this.itemSize;
                    }
                    int delta;
                    // delta is the pointer movement since the previous frame, the newest entry in
                    // the history.
                    if (isTrue(delta = Input.pointerPos - this.entities[Processor.constants[0]])
                            && isLessThan(this.count, Processor.constants[8])) {
                        this.count = Processor.constants[8];
                    }
                    int j = this.entities.length - Processor.constants[2];
                    "".length();
                    if ((((0xa7 ^ 0xc6) << " ".length() ^ 55 + 139 - 52 + 3)
                            & (87 + 0 - -99 + 15 ^ (0xd3 ^ 0x9e) << " ".length() ^ -" ".length()))
                            == " ".length() << " ".length()) {
                        return;
                    }
                    // shift the pointer history by one
                    for (; !isEmpty(j); j--) {
                        this.entities[j] = this.entities[j - Processor.constants[2]];
                    }
                    this.entities[Processor.constants[0]] = Input.pointerPos;
                    // The list scrolls against the pointer, so dragging forward by 10 lowers
                    // scroll by 10, clamped to 0..maxScroll.
                    if (isZero(Processor.scroll -= delta)) {
                        Processor.scroll = Processor.constants[0];
                    }
                    if (inBounds(Processor.scroll, Processor.maxScroll)) {
                        Processor.scroll = Processor.maxScroll;
                    }
                    // While dragScroll is outside 0..maxScroll it moves by only
                    // delta/constants[6], which slows the drag past either end.
                    if (!isNonNegative(Processor.dragScroll) || inBounds(Processor.dragScroll, Processor.maxScroll)) {
                        delta /= Processor.constants[6];
                    }
                    Processor.dragScroll -= delta;
                }
            }
            if (isTrue(Input.pointerReleased ? 1 : 0) && isTrue(this.done ? 1 : 0)) {
                // Movement since the last held frame, used to tell a tap from a fling.
                final int offset = Input.pointerPos - this.entities[Processor.constants[0]];
                Input.pointerReleased = Processor.constants[0] != 0;
                // A tap means little movement both since the last frame and since the press. It
                // selects the row under the pointer, stops any fling and snaps scroll to
                // dragScroll.
                if (isBefore(MathUtil.abs(offset), Processor.constants[16])
                        && isBefore(MathUtil.abs(Input.pointerPos - this.pressPos), Processor.constants[16])
                        && isSet(this.active ? 1 : 0)) {
                    this.momentum = Processor.constants[0];
                    Processor.scroll = Processor.dragScroll;
                    this.pressPos = Processor.constants[15];
                    this.count = (Processor.scroll + Input.pointerPos - this.left) / this.itemSize;
                    this.holdTicks = Processor.constants[0];
                    this.timer = Processor.constants[17];
                    "".length();
                    if (null != null) {
                        return;
                    }
                }
                else if (isLessThan(this.count, Processor.constants[8])
                        && inBounds(this.holdTicks, Processor.constants[11])) {
                    this.holdTicks = Processor.constants[0];
                    this.timer = Processor.constants[2];
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) == 0) {
                        return;
                    }
                }
                else if (checkRange(this.count, Processor.constants[8]) && isSet(this.active ? 1 : 0)) {
                    // A fling released past either end snaps scroll to 0 or maxScroll and starts
                    // no momentum.
                    if (isZero(Processor.dragScroll)) {
                        Processor.scroll = Processor.constants[0];
                        "".length();
                        if ("   ".length() < ((0xb ^ 2) & ~(0x34 ^ 0x3d))) {
                            return;
                        }
                    }
                    else if (inBounds(Processor.dragScroll, Processor.maxScroll)) {
                        Processor.scroll = Processor.maxScroll;
                        "".length();
                        if (" ".length() == " ".length() << " ".length()) {
                            return;
                        }
                    }
                    else {
                        int velocity;
                        int clamped;
                        // The three differences telescope to pointerPos - entities[2], the
                        // movement over the last three frames. For example, 100 - 70 gives a
                        // velocity of 30.
                        if (inBounds(velocity = Input.pointerPos - this.entities[Processor.constants[0]]
                                + (this.entities[Processor.constants[0]] - this.entities[Processor.constants[2]])
                                + (this.entities[Processor.constants[2]] - this.entities[Processor.constants[6]]),
                                Processor.constants[17])) {
                            clamped = Processor.constants[17];
                            "".length();
                            if (" ".length() < 0) {
                                return;
                            }
                        }
                        else if (isBefore(velocity, Processor.constants[18])) {
                            clamped = Processor.constants[18];
                            "".length();
                            if ((((0x50 ^ 0x57) << (" ".length() << " ".length()) ^ (0x5e ^ 0x69))
                                    & ((0x33 ^ 0x36) << (" ".length() << " ".length()) ^ (0xaa ^ 0x95) ^ -" ".length()))
                                    != 0) {
                                return;
                            }
                        }
                        else {
                            clamped = velocity;
                        }
                        // The result is clamped between constants[18] and constants[17]; it is
                        // negated because scroll moves against the pointer, then scaled by
                        // constants[19].
                        this.momentum = -clamped * Processor.constants[19];
                    }
                }
                // All release paths end the press here, so the next press starts again from the
                // first-press branch.
                this.done = Processor.constants[0] != 0;
                this.holdTicks = Processor.constants[0];
                Input.pointerReleased = Processor.constants[0] != 0;
            }
            // Clearing pointer and key state each frame keeps the same press or release from being
            // handled again next frame.
            Input.resetPointer();
            Input.resetKeys();
        }
    }
}
