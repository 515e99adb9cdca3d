/*
 * Runs one step of a scrollable, selectable list each time update is called, but only while mode
 * is set. Keys move the selection with wrap-around, fire a details or soft-key action, or close
 * the list. Pointer input is tracked from press through drag to release, ending in a tap
 * selection, a snap back within bounds, or a fling. The scroll offsets scrollY, drawScrollY and
 * maxScrollY are static, so every instance shares them. Each pass that reaches the end clears key
 * and pointer input through Input.resetKeys and Input.resetPointer.
 */
package app;

/**
 * All fields below keep their values between update calls, so a drag or fling carries over several
 * calls.
 */
public final class ChunkProcessor implements FrameListener {
    /**
     * Gate for update; with it false the whole method does nothing, and it is cleared when the
     * list closes by key or by an outside release.
     */
    public boolean mode;
    /**
     * Selected row; key moves step it by constants14[2] and pointer taps set it from the pointer
     * position.
     */
    public int index;
    /**
     * Together with listX, listHeight and listWidth this is the rectangle passed to
     * Input.contains, in the argument order listY, listX, listHeight, listWidth.
     */
    private int listY;
    private int listX;
    private int rowHeight;
    private int listWidth;
    /**
     * scrollY is the logical offset, clamped against 0-side and maxScrollY; drawScrollY is what
     * the drag moves and may run past those bounds until release.
     */
    private static int scrollY;
    private static int drawScrollY;
    private static int maxScrollY;
    /**
     * While false, the back key, soft key and an outside release can close the list; while true
     * those closing paths are skipped.
     */
    boolean ready;
    private int listHeight;
    /**
     * Counts update calls since the press while tracking, so early movement can pick a row and
     * late releases are not treated as taps.
     */
    private int dragFrames;
    /**
     * Pointer Y at press; replaced by constants14[15] once a row has been chosen from the pointer,
     * so that choice is not repeated in the same gesture.
     */
    private int pressY;
    /**
     * Recent pointer Y history, newest at index 0, shifted by one each drag step; its three
     * entries feed the fling speed on release.
     */
    private int[] code = new int[3];
    private boolean tracking;
    /**
     * Set at press when a fling was still running, so that press only stops the fling and does not
     * select a row.
     */
    private boolean wasFlinging;
    /**
     * Set to constants14[6], constants14[17] or constants14[2] depending on which key or tap path
     * ran.
     */
    private int pressFeedback;
    /**
     * Rebuilt on every pass that gets past key handling, so a details action from an earlier
     * selection cannot outlive it.
     */
    private Action detailsAction;
    /**
     * Non-zero while a fling is running; a new press zeroes it.
     */
    private int flingVelocity;
    private static int[] constants14;

    // Handles key navigation, pointer dragging and flinging of the list.
    public final void update() {
        if (isTrue(mode
                ? 1 : 0)) {
            // moved stays constants14[0] unless a navigation key changed index; only then does the
            // key-driven scroll adjustment below run.
            int moved = constants14[0];
            if (isZero(Input.pressed[constants14[6]]
                    ? 1 : 0)
                    && isZero(Input.pressed[constants14[9]]
                    ? 1 : 0)) {
                if (isZero(Input.pressed[constants14[5]]
                        ? 1 : 0)
                        && isZero(Input.pressed[constants14[10]]
                        ? 1 : 0)) {
                    if (isTrue(Input.pressed[constants14[11]]
                            ? 1 : 0)) {
                        // The action key either dispatches detailsAction or, in the else branch,
                        // only sets pressFeedback.
                        if (isNull(detailsAction)) {
                            if (isFlagSet(detailsAction.id)) {
                                // When the action's listener is the Game instance, the call goes
                                // to Game.onAction; any other listener is handled locally through
                                // performAction.
                                if (isSame(detailsAction.listener,
                                        Game.getInstance())) {
                                    Game.getInstance()
                                            .onAction(detailsAction.id,
                                            detailsAction.argument);
                                    "".length();
                                    if ("   ".length() < -" ".length()) {
                                        return;
                                    }
                                } else {
                                    performAction(detailsAction.id,
                                            detailsAction.argument);
                                    "".length();
                                    if (((0x58 ^ 0x69) & ~(0x79 ^ 0x48)) == -" ".length()) {
                                        return;
                                    }
                                }
                            }
                        } else {
                            pressFeedback = constants14[6];
                            "".length();
                            if (" ".length() == 0) {
                                return;
                            }
                        }
                    } else if (isTrue(Input.pressed[constants14[12]]
                            ? 1 : 0)) {
                        // The soft key runs softKeyAction only when its id passes isFlagSet;
                        // otherwise it just sets pressFeedback like the action key does.
                        if (isFlagSet(softKeyAction.id)) {
                            performAction(softKeyAction.id,
                                    softKeyAction.argument);
                            "".length();
                            if (((189 + 188 - 305 + 119 ^ (0x66 ^ 0x4b) << (" ".length() << " ".length()))
                                    & (0xc2 ^ 0xb1 ^ (0x26 ^ 0x29) << "   ".length() ^ -" ".length()))
                                    >= " ".length() << (" ".length() << " ".length())) {
                                return;
                            }
                        } else {
                            pressFeedback = constants14[6];
                            "".length();
                            if (" ".length() <= 0) {
                                return;
                            }
                        }
                    } else if (isZero(ready
                            ? 1 : 0)
                            && (!isZero(Input.pressed[constants14[13]]
                            ? 1 : 0)
                            || isTrue(SoftKeys.isPressed(backSoftKey)
                            ? 1 : 0))) {
                        // Closing clears mode before popping the screen, so later update calls on
                        // this object do nothing.
                        mode = constants14[0]
                                != 0;
                        ScreenStack.pop();
                        "".length();
                        if (((0x35 ^ 0x5c ^ (0xf0 ^ 0xc7) << " ".length())
                                & (0x50 ^ 0x7d ^ (0x32 ^ 0x27) << " ".length() ^ -" ".length())) < -" ".length()) {
                            return;
                        }
                    }
                } else {
                    // Forward move: index grows by constants14[2] and wraps to constants14[0] at
                    // the end of items.
                    moved = constants14[2];
                    index += constants14[2];
                    if (isLessThan(index,
                            items.size()
                            - constants14[2])) {
                        index = constants14[0];
                        "".length();
                        if (-"  ".length() >= 0) {
                            return;
                        }
                    }
                }
            } else {
                // Backward move: index drops by constants14[2] and wraps to the last item,
                // items.size() - constants14[2].
                moved = constants14[2];
                index -= constants14[2];
                if (isPositive(index)) {
                    index = items.size()
                            - constants14[2];
                }
            }
            detailsAction = null;
            // A details action is only offered in key mode, with Game.showDetails on, and when the
            // selected item's catalog entry passes the type check against constants14[6].
            if (isTrue(Game.showDetails
                    ? 1 : 0)
                    && isZero(Input.pointerMode
                    ? 1 : 0)
                    && isEqual(index,
                    constants14[8])) {
                Action item = (Action) items.elementAt(index);
                CatalogEntry entry;
                if (isNull(entry = Catalog.getInstance()
                        .find(item.key))
                        && compareInts(entry.type,
                        constants14[6])) {
                    detailsAction = new Action(Labels.details,
                            this, constants14[14], entry);
                }
            }
            // Moving the selection with keys keeps the selected row in view.
            if (isTrue(moved)) {
                // The target offset is the bottom edge of the selected row minus viewHeight
                // divided by constants14[6]; with index 5 and rowHeight 20 the bottom edge is 120,
                // from which that share of the view height is subtracted before clamping.
                if (isLessThan(scrollY = index
                        * rowHeight
                        + rowHeight
                        - Input.viewHeight
                        / constants14[6],
                        maxScrollY)) {
                    scrollY = maxScrollY;
                }
                if (isPositive(scrollY)) {
                    scrollY = constants14[0];
                }
                // drawScrollY only follows scrollY in the cases this check allows, so the drawn
                // offset jumps with the logical one.
                if (!isEqual(index,
                        items.size()
                        - constants14[2])
                        || isZero(index)) {
                    drawScrollY = scrollY;
                }
            }
            // Releasing the pointer outside the list closes it.
            if (isZero(ready
                    ? 1 : 0)
                    && isTrue(Input.pointerReleased
                    ? 1 : 0)
                    && isZero(Input.contains(listY,
                    listX,
                    listHeight,
                    listWidth)
                    ? 1 : 0)
                    && isZero(tracking
                    ? 1 : 0)) {
                // The early return skips Input.resetKeys and Input.resetPointer, which is why
                // pointerReleased is cleared here by hand.
                dragFrames = pressY = constants14[0];
                tracking = constants14[0]
                        != 0;
                mode = constants14[0]
                        != 0;
                Input.pointerReleased = constants14[0]
                        != 0;
                return;
            }
            if (isTrue(Input.pointerDown
                    ? 1 : 0)) {
                if (isZero(tracking
                        ? 1 : 0)
                        && isTrue(Input.contains(listY,
                        listX,
                        listHeight,
                        listWidth)
                        ? 1 : 0)) {
                    // Pointer pressed inside the list: start tracking and stop any fling.
                    int i1 = constants14[0];
                    "".length();
                    if ((("   ".length() ^ " ".length() << (" ".length() << " ".length())) << "   ".length() & ((77 + 17
                            - 49 + 142 ^ (0x45 ^ 0x6a) << (" ".length() << " ".length())) << "   ".length()
                            ^ -" ".length())) != 0) {
                        return;
                    }
                    // Filling all of code with the press position makes the first drag delta and
                    // the fling sum start from zero movement.
                    for (; !isInRange(i1,
                            code.length); i1++) {
                        code[i1] = Input.pointerY;
                    }
                    pressY = Input.pointerY;
                    tracking = constants14[2]
                            != 0;
                    int i2;
                    // wasFlinging records whether flingVelocity was non-zero at the moment of the
                    // press, before the fling is stopped.
                    if (isTrue(flingVelocity)) {
                        i2 = constants14[2];
                        "".length();
                        if (-" ".length() > 0) {
                            return;
                        }
                    } else {
                        i2 = constants14[0];
                    }
                    wasFlinging = (i2
                            & 1) != 0;
                    flingVelocity = constants14[0];
                    "".length();
                    if (-"  ".length() > 0) {
                        return;
                    }
                } else if (isTrue(tracking
                        ? 1 : 0)) {
                    // Dragging: pick the row under the pointer early on, then scroll with it.
                    dragFrames += constants14[2];
                    // Early in the drag, while pressY still differs from the current pointer Y by
                    // the compareInts test and no fling was interrupted, the row under the pointer
                    // becomes the selection; with scrollY 40, pointerY 130, listY 50 and rowHeight
                    // 20 that gives (40 + 130 - 50) / 20 = 6.
                    if (isLessThan(dragFrames,
                            constants14[11])
                            && compareInts(pressY,
                            Input.pointerY)
                            && isZero(wasFlinging
                            ? 1 : 0)) {
                        pressY = constants14[15];
                        index = (scrollY
                                + Input.pointerY
                                - listY)
                                / rowHeight;
                    }
                    int i1;
                    // i1 is the movement since the previous update call, taken from code[0] before
                    // the history shifts.
                    if (isTrue(i1 = Input.pointerY
                            - code[constants14[0]])
                            && isEqual(index,
                            constants14[8])) {
                        index = constants14[8];
                    }
                    int i2 = code.length
                            - constants14[2];
                    "".length();
                    if ((((0xa7 ^ 0xc6) << " ".length() ^ 55 + 139 - 52 + 3)
                            & (87 + 0 - -99 + 15 ^ (0xd3 ^ 0x9e) << " ".length() ^ -" ".length()))
                            == " ".length() << " ".length()) {
                        return;
                    }
                    // Shifting from the end down keeps the older values; with history [100, 100,
                    // 100] and pointer 110, i1 is 10 and the history becomes [110, 100, 100].
                    for (; !isEmpty(i2); i2--) {
                        code[i2] = code[i2
                                - constants14[2]];
                    }
                    code[constants14[0]] = Input.pointerY;
                    // scrollY moves against the pointer by i1 and is then clamped, while
                    // drawScrollY below is moved by a possibly reduced i1 and is not clamped.
                    if (isPositive(scrollY -= i1)) {
                        scrollY = constants14[0];
                    }
                    if (isLessThan(scrollY,
                            maxScrollY)) {
                        scrollY = maxScrollY;
                    }
                    // Past either end the drawn list follows the pointer at half speed.
                    if (!isNegative(drawScrollY)
                            || isLessThan(drawScrollY,
                            maxScrollY)) {
                        i1 /= constants14[6];
                    }
                    drawScrollY -= i1;
                }
            }
            // Pointer released after tracking: a tap selects a row, otherwise snap back or fling.
            if (isTrue(Input.pointerReleased
                    ? 1 : 0)
                    && isTrue(tracking
                    ? 1 : 0)) {
                // Delta since the last recorded position, compared with constants14[16] together
                // with the distance from pressY to decide whether this release picks a row.
                int i1 = Input.pointerY
                        - code[constants14[0]];
                Input.pointerReleased = constants14[0]
                        != 0;
                if (isGreaterThan(MathUtil.abs(i1),
                        constants14[16])
                        && isGreaterThan(MathUtil.abs(Input.pointerY
                        - pressY),
                        constants14[16])
                        && isZero(wasFlinging
                        ? 1 : 0)) {
                    flingVelocity = constants14[0];
                    // The logical offset takes over the drawn one before the row is computed, so
                    // the chosen index matches what is on screen.
                    scrollY = drawScrollY;
                    pressY = constants14[15];
                    index = (scrollY
                            + Input.pointerY
                            - listY)
                            / rowHeight;
                    dragFrames = constants14[0];
                    pressFeedback = constants14[17];
                    "".length();
                    if (null != null) {
                        return;
                    }
                } else if (isEqual(index,
                        constants14[8])
                        && isLessThan(dragFrames,
                        constants14[11])) {
                    dragFrames = constants14[0];
                    pressFeedback = constants14[2];
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) == 0) {
                        return;
                    }
                } else if (compareInts(index,
                        constants14[8])
                        && isZero(wasFlinging
                        ? 1 : 0)) {
                    // When the drawn offset is outside the bounds, scrollY is set to the nearer
                    // bound instead of starting a fling, so the list settles back.
                    if (isPositive(drawScrollY)) {
                        scrollY = constants14[0];
                        "".length();
                        if ("   ".length() < ((0xb ^ 2) & ~(0x34 ^ 0x3d))) {
                            return;
                        }
                    } else if (isLessThan(drawScrollY,
                            maxScrollY)) {
                        scrollY = maxScrollY;
                        "".length();
                        if (" ".length() == " ".length() << " ".length()) {
                            return;
                        }
                    } else {
                        // Speed from the last recorded pointer positions decides the fling.
                        int i2;
                        int i3;
                        // The three differences telescope to Input.pointerY -
                        // code[constants14[6]], the movement over the recorded history.
                        if (isLessThan(i2 = Input.pointerY
                                - code[constants14[0]]
                                + (code[constants14[0]]
                                - code[constants14[2]])
                                + (code[constants14[2]]
                                - code[constants14[6]]),
                                constants14[17])) {
                            i3 = constants14[17];
                            "".length();
                            if (" ".length() < 0) {
                                return;
                            }
                        } else if (isGreaterThan(i2, constants14[18])) {
                            i3 = constants14[18];
                            "".length();
                            if ((((0x50 ^ 0x57) << (" ".length() << " ".length()) ^ (0x5e ^ 0x69))
                                    & ((0x33 ^ 0x36) << (" ".length() << " ".length()) ^ (0xaa ^ 0x95) ^ -" ".length()))
                                    != 0) {
                                return;
                            }
                        } else {
                            i3 = i2;
                        }
                        // The clamped speed is negated, matching how dragging subtracts pointer
                        // movement from scrollY, and scaled by constants14[19].
                        flingVelocity = -i3
                                * constants14[19];
                    }
                }
                // Every release that was tracking ends here: tracking stops, the frame count
                // resets and the release is consumed.
                tracking = constants14[0]
                        != 0;
                dragFrames = constants14[0];
                Input.pointerReleased = constants14[0]
                        != 0;
            }
            // Clearing input at the end means each key press and pointer event is acted on by only
            // one update call.
            Input.resetKeys();
            Input.resetPointer();
        }
    }
}
