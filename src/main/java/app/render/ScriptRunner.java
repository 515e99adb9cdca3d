/*
 * Runs one input pass for a scrollable list screen whenever mode passes isSet: keys move or act on
 * the entry at index count, and pointer press, drag and release scroll the list, pick an entry or
 * start a fling. Scroll state lives in the static savedA, savedB and savedC, so every instance
 * shares it, while slots keeps recent pointer Y values with the newest at slots[constants14[0]].
 * Handled releases are cleared, and the pass ends with Input.flush and Input.resetKeys, so each
 * input event is consumed in a single call.
 */
package app.render;

public final class ScriptRunner implements FrameListener {
    public boolean mode;
    /**
     * Index of the selected entry in steps; the key steps wrap it around, and pointer code derives
     * it from the pointer row.
     */
    public int count;
    private int offset;
    private int outBuffer;
    private int groupName;
    private int areaHeight;
    /**
     * Pixel scroll of the list; pointer picks compute (savedA + mouseY - offset) / groupName, so
     * with savedA 40, mouseY 130, offset 50 and groupName 20 the row is 6.
     */
    private static int savedA;
    /**
     * Scroll position that follows the drag without being clamped to savedC, and is copied into
     * savedA on some releases.
     */
    private static int savedB;
    private static int savedC;
    boolean done;
    private int retryCount;
    private int cursor;
    private int pending;
    /**
     * Pointer Y history; each drag frame shifts it toward the end and stores the current mouseY at
     * the front.
     */
    private int[] slots;
    private boolean ready;
    private boolean active;
    private int deadline;
    /**
     * Action for the highlighted catalog entry; it is cleared and rebuilt on every pass, so it
     * only stays set while its conditions hold.
     */
    private LoadRequest preview;
    /**
     * Fling speed set on release; a new press inside the list zeroes it.
     */
    private int velocity;
    private static int[] constants14;

    public final void process() {
        if (isSet(this.mode ? 1 : 0)) {
            int op;
            op = constants14[0];
            // Key navigation: up/down move the selection, the remaining keys act on it.
            if (checkBit(Input.keys[constants14[6]] ? 1 : 0) && checkBit(Input.keys[constants14[9]] ? 1 : 0)) {
                if (checkBit(Input.keys[constants14[5]] ? 1 : 0) && checkBit(Input.keys[constants14[10]] ? 1 : 0)) {
                    final boolean confirm = isSet(Input.keys[constants14[11]] ? 1 : 0);
                    if (confirm) {
                        if (isPresent(this.preview)) {
                            if (isActive(this.preview.code)) {
                                // When the preview belongs to the screen now shown, that screen
                                // handles it directly; otherwise it goes through addLines.
                                if (sameRef(this.preview.owner, Screens.current())) {
                                    Screens.current().handle(this.preview.code, this.preview.argument);
                                } else {
                                    this.addLines(this.preview.code, this.preview.argument);
                                }
                            }
                        } else {
                            this.deadline = constants14[6];
                        }
                    } else if (isSet(Input.keys[constants14[12]] ? 1 : 0)) {
                        if (isActive(DefaultAction.code)) {
                            this.addLines(DefaultAction.code, DefaultAction.argument);
                        } else {
                            this.deadline = constants14[6];
                        }
                    } else if (checkBit(this.done ? 1 : 0) && (!checkBit(Input.keys[constants14[13]] ? 1 : 0) || isSet(Prompt.check(Input.released) ? 1 : 0))) {
                        // Clearing mode stops later passes from running, and the screen is popped
                        // off the stack.
                        this.mode = constants14[0] != 0;
                        ScreenStack.pop();
                    }
                } else {
                    op = constants14[2];
                    this.count += constants14[2];
                    if (isLess(this.count, this.steps.size() - constants14[2])) {
                        this.count = constants14[0];
                    }
                }
            } else {
                op = constants14[2];
                this.count -= constants14[2];
                if (needsWrap(this.count)) {
                    this.count = this.steps.size() - constants14[2];
                }
            }
            this.preview = null;
            if (isSet(Screens.showDetails ? 1 : 0) && checkBit(Input.pointerMode ? 1 : 0) && fitsIn(this.count, constants14[8])) {
                final LoadRequest request = (LoadRequest) this.steps.elementAt(this.count);
                CatalogItem item;
                // A preview exists only when the catalog has an item for the request value and the
                // item's state equals constants14[6].
                if (isPresent(item = Catalog.getInstance().find(request.value)) && equalsInt(item.state, constants14[6])) {
                    this.preview = new LoadRequest(Assets.panel, this, constants14[14], item);
                }
            }
            // The selection moved by key: scroll so that it stays in view.
            if (isSet(op)) {
                // count * groupName + groupName is the bottom edge of the selected row;
                // subtracting part of the screen height gives the target scroll, which is then
                // bounded by savedC and needsWrap.
                if (isLess(savedA = this.count * this.groupName + this.groupName - Input.screenHeight / constants14[6], savedC)) {
                    savedA = savedC;
                }
                if (needsWrap(savedA)) {
                    savedA = constants14[0];
                }
                // Near either end of the list savedB is synced with savedA, so the stretched
                // position does not lag the key scroll.
                if (!fitsIn(this.count, this.steps.size() - constants14[2]) || checkBit(this.count)) {
                    savedB = savedA;
                }
            }
            // A release outside the list area closes it.
            if (checkBit(this.done ? 1 : 0) && isSet(Input.released ? 1 : 0) && checkBit(Input.isInside(this.offset, this.outBuffer, this.retryCount, this.areaHeight) ? 1 : 0) && checkBit(this.ready ? 1 : 0)) {
                // Clearing Input.released before returning keeps the release code below from
                // handling the same event.
                this.cursor = this.pending = constants14[0];
                this.ready = constants14[0] != 0;
                this.mode = constants14[0] != 0;
                Input.released = constants14[0] != 0;
                return;
            }
            if (isSet(Input.down ? 1 : 0)) {
                if (checkBit(this.ready ? 1 : 0) && isSet(Input.isInside(this.offset, this.outBuffer, this.retryCount, this.areaHeight) ? 1 : 0)) {
                    // Drag starts inside the list: reset the pointer history.
                    for (int i = constants14[0]; !reachedEnd(i, this.slots.length); ++i) {
                        this.slots[i] = Input.mouseY;
                    }
                    this.pending = Input.mouseY;
                    this.ready = (constants14[2] != 0);
                    // active records whether a fling was running when the press began; velocity is
                    // then zeroed, so the press stops the fling.
                    this.active = (((isSet(this.velocity) ? constants14[2] : constants14[0]) & 0x1) != 0x0);
                    this.velocity = constants14[0];
                } else if (isSet(this.ready ? 1 : 0)) {
                    ++this.cursor;
                    // While the press is still recent and the pointer has not moved from pending,
                    // the entry under the pointer is selected; setting pending to constants14[15]
                    // keeps this from repeating on later frames.
                    if (isLess(this.cursor, constants14[11]) && equalsInt(this.pending, Input.mouseY) && checkBit(this.active ? 1 : 0)) {
                        this.pending = constants14[15];
                        this.count = (savedA + Input.mouseY - this.offset) / this.groupName;
                    }
                    int i;
                    // i is the pointer movement since the previous frame and drives both scroll
                    // positions below.
                    if (isSet(i = Input.mouseY - this.slots[constants14[0]]) && fitsIn(this.count, constants14[8])) {
                        this.count = constants14[8];
                    }
                    // Copying from the end downward moves each value one slot back; copying upward
                    // would spread one value through the whole array.
                    for (int j = this.slots.length - constants14[2]; !isZero(j); --j) {
                        this.slots[j] = this.slots[j - constants14[2]];
                    }
                    this.slots[constants14[0]] = Input.mouseY;
                    // savedA moves against the drag, then needsWrap and the savedC bound keep it
                    // in range.
                    if (needsWrap(savedA -= i)) {
                        savedA = constants14[0];
                    }
                    if (isLess(savedA, savedC)) {
                        savedA = savedC;
                    }
                    // Past either end the drag moves at half speed.
                    if (!isValid(savedB) || isLess(savedB, savedC)) {
                        i /= constants14[6];
                    }
                    savedB -= i;
                }
            }
            if (isSet(Input.released ? 1 : 0) && isSet(this.ready ? 1 : 0)) {
                final int i = Input.mouseY - this.slots[constants14[0]];
                Input.released = (constants14[0] != 0);
                // A release far from both the last sample and the press point counts as a pick at
                // the pointer row: savedB is committed to savedA and count is derived from it.
                if (isGreater(MathUtil.abs(i), constants14[16]) && isGreater(MathUtil.abs(Input.mouseY - this.pending), constants14[16]) && checkBit(this.active ? 1 : 0)) {
                    this.velocity = constants14[0];
                    savedA = savedB;
                    this.pending = constants14[15];
                    this.count = (savedA + Input.mouseY - this.offset) / this.groupName;
                    this.cursor = constants14[0];
                    this.deadline = constants14[17];
                } else if (fitsIn(this.count, constants14[8]) && isLess(this.cursor, constants14[11])) {
                    this.cursor = constants14[0];
                    this.deadline = constants14[2];
                } else if (equalsInt(this.count, constants14[8]) && checkBit(this.active ? 1 : 0)) {
                    if (needsWrap(savedB)) {
                        savedA = constants14[0];
                    } else if (isLess(savedB, savedC)) {
                        savedA = savedC;
                    } else {
                        // Fling speed from the last pointer moves.
                        int i1;
                        int i2;
                        // The three differences telescope to mouseY minus the oldest sample used;
                        // that value is bounded by constants14[17] and constants14[18], then
                        // negated and scaled by constants14[19] into velocity.
                        if (isLess(i1 = Input.mouseY - this.slots[constants14[0]]
                                + (this.slots[constants14[0]] - this.slots[constants14[2]])
                                + (this.slots[constants14[2]] - this.slots[constants14[6]]), constants14[17])) {
                            i2 = constants14[17];
                        } else if (isGreater(i1, constants14[18])) {
                            i2 = constants14[18];
                        } else {
                            i2 = i1;
                        }
                        this.velocity = -i2 * constants14[19];
                    }
                }
                // Ending the drag resets ready and cursor, so the next press starts a fresh
                // history.
                this.ready = (constants14[0] != 0);
                this.cursor = constants14[0];
                Input.released = (constants14[0] != 0);
            }
            // Pending input is dropped so that the next pass starts with no leftover events.
            Input.flush();
            Input.resetKeys();
        }
    }
}
