/*
 * Runs one frame of a scrollable list on each call to process(), and only while enabled is set.
 * Keys move the selection index count with wraparound, or trigger the pending, back or close
 * actions. Pointer input is then handled as a press, a drag, a long press or a release. Scroll
 * state lives in the static retryCount and limit, which are bounded by ChatHandler, and drags push
 * pointer Y samples into xorKeyTable, from which a release derives flingSpeed.
 */
package game;

// Scrollable selection list: key navigation, pointer drags with rubber-band
// scrolling, long presses, taps and fling velocity.
public final class ChunkProcessor implements SnowScene {
    /**
     * Gates all of process(); the close key, backTrigger or a release outside the list reassign it
     * from constants14[0].
     */
    public boolean enabled;
    /**
     * Selected row index, compared against constants14[8] to tell whether a row is currently
     * chosen during pointer handling.
     */
    public int count;
    /**
     * offset, outBuffer, cursor and listHeight are the rectangle passed to Input.pointerInside;
     * outBuffer is also subtracted from pointerY as the list's top edge.
     */
    private int offset;
    private int outBuffer;
    /**
     * Row height: it scales count into pixels and divides a pixel position back into a row index.
     */
    private int cursorX;
    private int listHeight;
    /**
     * retryCount is the scroll offset used for hit testing and is clamped to ChatHandler at the
     * top; limit follows drags and may pass either bound until a release pulls it back.
     */
    private static int retryCount;
    private static int limit;
    private static int ChatHandler;
    boolean TableCipher;
    private int cursor;
    private int anchorY;
    private int cursorY;
    /**
     * Recent pointer Y samples, newest at index constants14[0]; a drag shifts older ones toward
     * the end.
     */
    private int[] xorKeyTable;
    /**
     * code is set while a press that began inside the list is held; bitsD records that a fling was
     * still running when that press began.
     */
    private boolean code;
    private boolean bitsD;
    private int TickCounter;
    private static int[] constants14;

    public final void process() {
        if (isNonZero(enabled
                ? 1 : 0)) {
            // Becomes constants14[2] only when an up or down key moved the selection, which later
            // triggers the keep-in-view step.
            int navigated = constants14[0];
            if (isZero(Input.keys[constants14[6]]
                    ? 1 : 0)
                    && isZero(Input.keys[constants14[9]]
                    ? 1 : 0)) {
                if (isZero(Input.keys[constants14[5]]
                        ? 1 : 0)
                        && isZero(Input.keys[constants14[10]]
                        ? 1 : 0)) {
                    if (isNonZero(Input.keys[constants14[11]]
                            ? 1 : 0)) {
                        // With a pending entry, its action runs on its owner screen when that
                        // owner is the current screen, and on this list otherwise; without one,
                        // only TickCounter is assigned.
                        if (isNotNull(pendingEntry)) {
                            if (isPositive(pendingEntry.action)) {
                                if (isSame(pendingEntry.owner,
                                        Screens.current())) {
                                    Screens.current()
                                            .handleAction(pendingEntry.action,
                                            pendingEntry.argument);
                                    "".length();
                                    if ("   ".length() < -" ".length()) {
                                        return;
                                    }
                                } else {
                                    handleAction(pendingEntry.action,
                                            pendingEntry.argument);
                                    "".length();
                                    if (((0x58 ^ 0x69) & ~(0x79 ^ 0x48)) == -" ".length()) {
                                        return;
                                    }
                                }
                            }
                        } else {
                            TickCounter = constants14[6];
                            "".length();
                            if (" ".length() == 0) {
                                return;
                            }
                        }
                    } else if (isNonZero(Input.keys[constants14[12]]
                            ? 1 : 0)) {
                        // The back key fires backEntry's action only when that action is positive;
                        // otherwise only TickCounter changes.
                        if (isPositive(backEntry.action)) {
                            handleAction(backEntry.action,
                                    backEntry.argument);
                            "".length();
                            if (((189 + 188 - 305 + 119 ^ (0x66 ^ 0x4b) << (" ".length() << " ".length()))
                                    & (0xc2 ^ 0xb1 ^ (0x26 ^ 0x29) << "   ".length() ^ -" ".length()))
                                    >= " ".length() << (" ".length() << " ".length())) {
                                return;
                            }
                        } else {
                            TickCounter = constants14[6];
                            "".length();
                            if (" ".length() <= 0) {
                                return;
                            }
                        }
                    } else if (isZero(TableCipher
                            ? 1 : 0)
                            && (!isZero(Input.keys[constants14[13]]
                            ? 1 : 0)
                            || isNonZero(Controls.isPressed(backTrigger)
                            ? 1 : 0))) {
                        // Reached only when TableCipher is clear and the close key or backTrigger
                        // is active; Navigation.back() follows the enabled change.
                        enabled = constants14[0]
                                != 0;
                        Navigation.back();
                        "".length();
                        if (((0x35 ^ 0x5c ^ (0xf0 ^ 0xc7) << " ".length())
                                & (0x50 ^ 0x7d ^ (0x32 ^ 0x27) << " ".length() ^ -" ".length())) < -" ".length()) {
                            return;
                        }
                    }
                } else {
                    // Moving down past the last row wraps to constants14[0]; with 5 items the
                    // bound checked is items.size() - constants14[2].
                    navigated = constants14[2];
                    count += constants14[2];
                    if (isGreater(count,
                            items.size()
                            - constants14[2])) {
                        count = constants14[0];
                        "".length();
                        if (-"  ".length() >= 0) {
                            return;
                        }
                    }
                }
            } else {
                // Moving up below zero wraps to the last row, items.size() - constants14[2].
                navigated = constants14[2];
                count -= constants14[2];
                if (isNegative(count)) {
                    count = items.size()
                            - constants14[2];
                }
            }
            // Cleared every frame, so a details entry exists only while the current selection
            // still qualifies for one.
            pendingEntry = null;
            // A details entry needs details enabled, no active pointer, a chosen row, and registry
            // info for that row whose kind equals constants14[6].
            if (isNonZero(Screens.detailsEnabled
                    ? 1 : 0)
                    && isZero(Input.pointerActive
                    ? 1 : 0)
                    && isNotEqual(count,
                    constants14[8])) {
                MenuEntry entry = (MenuEntry) items.elementAt(count);
                EntryInfo info;
                if (isNotNull(info = Registry.get()
                        .lookup(entry.key))
                        && isEqual(info.kind,
                        constants14[6])) {
                    pendingEntry = new MenuEntry(Texts.details,
                            this, constants14[14], info);
                }
            }
            // keep the selected row in view after key navigation
            if (isNonZero(navigated)) {
                // Target offset is the selected row's bottom edge, (count + 1) * cursorX, minus
                // screenHeight / constants14[6], clamped from above to ChatHandler and from below
                // to constants14[0].
                if (isGreater(retryCount = count
                        * cursorX
                        + cursorX
                        - Input.screenHeight
                        / constants14[6],
                        ChatHandler)) {
                    retryCount = ChatHandler;
                }
                if (isNegative(retryCount)) {
                    retryCount = constants14[0];
                }
                // limit jumps to the target only on the first or last row, which covers a wrap
                // from one end of the list to the other.
                if (!isNotEqual(count,
                        items.size()
                        - constants14[2])
                        || isZero(count)) {
                    limit = retryCount;
                }
            }
            // a release outside the list closes it
            if (isZero(TableCipher
                    ? 1 : 0)
                    && isNonZero(Input.pointerReleased
                    ? 1 : 0)
                    && isZero(Input.pointerInside(offset,
                    outBuffer,
                    cursor,
                    listHeight)
                    ? 1 : 0)
                    && isZero(code
                    ? 1 : 0)) {
                // Resets press state, disables the list and consumes the release; the early return
                // also skips the clearPointer and clearKeys calls at the end.
                anchorY = cursorY = constants14[0];
                code = constants14[0]
                        != 0;
                enabled = constants14[0]
                        != 0;
                Input.pointerReleased = constants14[0]
                        != 0;
                return;
            }
            if (isNonZero(Input.pointerDown
                    ? 1 : 0)) {
                // A press starts only from inside the list and only when no press is already
                // tracked.
                if (isZero(code
                        ? 1 : 0)
                        && isNonZero(Input.pointerInside(offset,
                        outBuffer,
                        cursor,
                        listHeight)
                        ? 1 : 0)) {
                    int i = constants14[0];
                    "".length();
                    if ((("   ".length() ^ " ".length() << (" ".length() << " ".length())) << "   ".length() & ((77 + 17
                            - 49 + 142 ^ (0x45 ^ 0x6a) << (" ".length() << " ".length())) << "   ".length()
                            ^ -" ".length())) != 0) {
                        return;
                    }
                    // Filling the whole history with the press position makes the first drag delta
                    // and any early fling start from no motion.
                    for (; !isAtLeast(i,
                            xorKeyTable.length); i++) {
                        xorKeyTable[i] = Input.pointerY;
                    }
                    cursorY = Input.pointerY;
                    code = constants14[2]
                            != 0;
                    int scrolling;
                    // A press during a fling is remembered in bitsD and stops the fling, and bitsD
                    // later blocks long-press and tap selection for that press.
                    if (isNonZero(flingSpeed)) {
                        scrolling = constants14[2];
                        "".length();
                        if (-" ".length() > 0) {
                            return;
                        }
                    } else {
                        scrolling = constants14[0];
                    }
                    bitsD = (scrolling
                            & 1) != 0;
                    flingSpeed = constants14[0];
                    "".length();
                    if (-"  ".length() > 0) {
                        return;
                    }
                } else if (isNonZero(code
                        ? 1 : 0)) {
                    // Counts frames while held; the release branches compare it against
                    // constants14[11].
                    anchorY += constants14[2];
                    // long press: pointer held still for a while
                    if (isGreater(anchorY,
                            constants14[11])
                            && isEqual(cursorY,
                            Input.pointerY)
                            && isZero(bitsD
                            ? 1 : 0)) {
                        cursorY = constants14[15];
                        count = (retryCount
                                + Input.pointerY
                                - outBuffer)
                                / cursorX;
                    }
                    int delta;
                    // Any vertical movement since the last sample drops the selection back to
                    // constants14[8].
                    if (isNonZero(delta = Input.pointerY
                            - xorKeyTable[constants14[0]])
                            && isNotEqual(count,
                            constants14[8])) {
                        count = constants14[8];
                    }
                    // Shifts samples one slot toward the end, dropping the oldest, before the
                    // current Y becomes the newest.
                    int index = xorKeyTable.length
                            - constants14[2];
                    "".length();
                    if ((((0xa7 ^ 0xc6) << " ".length() ^ 55 + 139 - 52 + 3)
                            & (87 + 0 - -99 + 15 ^ (0xd3 ^ 0x9e) << " ".length() ^ -" ".length()))
                            == " ".length() << " ".length()) {
                        return;
                    }
                    for (; !isNotPositive(index); index--) {
                        xorKeyTable[index] = xorKeyTable[index
                                - constants14[2]];
                    }
                    xorKeyTable[constants14[0]] = Input.pointerY;
                    // Content moves opposite to the finger: a drag down by 10 lowers retryCount by
                    // 10, then the result is clamped.
                    if (isNegative(retryCount -= delta)) {
                        retryCount = constants14[0];
                    }
                    if (isGreater(retryCount,
                            ChatHandler)) {
                        retryCount = ChatHandler;
                    }
                    // dragging past either end moves at half speed
                    if (!isNonNegative(limit)
                            || isGreater(limit,
                            ChatHandler)) {
                        // limit itself is not clamped here, so it can overshoot; the division
                        // truncates toward zero.
                        delta /= constants14[6];
                    }
                    limit -= delta;
                }
            }
            if (isNonZero(Input.pointerReleased
                    ? 1 : 0)
                    && isNonZero(code
                    ? 1 : 0)) {
                // Difference between the release position and the last recorded sample.
                int lastDelta = Input.pointerY
                        - xorKeyTable[constants14[0]];
                Input.pointerReleased = constants14[0]
                        != 0;
                // A tap needs both the final step and the whole press movement below
                // constants14[16] and no fling at press time; it syncs retryCount to limit and
                // selects the row under the pointer.
                if (isLess(MathUtil.abs(lastDelta),
                        constants14[16])
                        && isLess(MathUtil.abs(Input.pointerY
                        - cursorY),
                        constants14[16])
                        && isZero(bitsD
                        ? 1 : 0)) {
                    flingSpeed = constants14[0];
                    retryCount = limit;
                    cursorY = constants14[15];
                    count = (retryCount
                            + Input.pointerY
                            - outBuffer)
                            / cursorX;
                    anchorY = constants14[0];
                    TickCounter = constants14[17];
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else if (isNotEqual(count,
                        constants14[8])
                        && isGreater(anchorY,
                        constants14[11])) {
                    anchorY = constants14[0];
                    TickCounter = constants14[2];
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) == 0) {
                        return;
                    }
                } else if (isEqual(count,
                        constants14[8])
                        && isZero(bitsD
                        ? 1 : 0)) {
                    if (isNegative(limit)) {
                        limit = constants14[0];
                        "".length();
                        if ("   ".length() < ((0xb ^ 2) & ~(0x34 ^ 0x3d))) {
                            return;
                        }
                    } else if (isGreater(limit,
                            ChatHandler)) {
                        limit = ChatHandler;
                        "".length();
                        if (" ".length() == " ".length() << " ".length()) {
                            return;
                        }
                    } else {
                        // fling speed from the last few recorded positions
                        int velocity;
                        int clamped;
                        // The sum telescopes to pointerY minus the sample at constants14[6]; with
                        // pointerY 200 and that sample 170, velocity is 30.
                        if (isGreater(velocity = Input.pointerY
                                - xorKeyTable[constants14[0]]
                                + (xorKeyTable[constants14[0]]
                                - xorKeyTable[constants14[2]])
                                + (xorKeyTable[constants14[2]]
                                - xorKeyTable[constants14[6]]),
                                constants14[17])) {
                            clamped = constants14[17];
                            "".length();
                            if (" ".length() < 0) {
                                return;
                            }
                        } else if (isLess(velocity, constants14[18])) {
                            clamped = constants14[18];
                            "".length();
                            if ((((0x50 ^ 0x57) << (" ".length() << " ".length()) ^ (0x5e ^ 0x69))
                                    & ((0x33 ^ 0x36) << (" ".length() << " ".length()) ^ (0xaa ^ 0x95) ^ -" ".length()))
                                    != 0) {
                                return;
                            }
                        } else {
                            // A velocity inside the bounds is kept as is; one past
                            // constants14[17] or constants14[18] is held at that bound.
                            clamped = velocity;
                        }
                        // The sign flip makes content keep moving the way the drag pushed it;
                        // constants14[19] scales the result.
                        flingSpeed = -clamped
                                * constants14[19];
                    }
                }
                // Press state is cleared after every tracked release, whichever branch ran.
                code = constants14[0]
                        != 0;
                anchorY = constants14[0];
                Input.pointerReleased = constants14[0]
                        != 0;
            }
            // Clearing here makes each key and pointer event count for one frame only.
            Input.clearPointer();
            Input.clearKeys();
        }
    }
}
