/*
 * Handles one input tick for a scrollable, selectable list: flags in Critter.xorKeyTable move the
 * selection or act on it, and pointer press, drag and release scroll the list, pick an item or
 * start a fling. Each call to process reads the shared input state in Critter, updates pos, the
 * scroll fields and popup, then polls and clears keys. targetScroll, scroll and maxScroll are
 * static, so every TaskRunner shares one scroll position. The drag fields (dragging, holdTicks,
 * startY, yHistory, wasMoving) carry one gesture across successive calls and are reset when it
 * ends.
 */
package k;

public final class TaskRunner
        implements SnowScene {
    public boolean enabled;
    public int pos;
    private int areaY;
    private int areaX;
    private int itemHeight;
    private int areaWidth;
    private static int targetScroll;
    private static int scroll;
    private static int maxScroll;
    boolean persistent;
    private int areaHeight;
    private int holdTicks;
    private int startY;
    // recent pointer y positions, newest first
    private int[] yHistory;
    private boolean dragging;
    private boolean wasMoving;
    private int cycle;
    private static int[] constants;

    /**
     * Does nothing unless enabled; a release outside the list area returns early and skips the
     * final poll and key clearing.
     */
    public final void process() {
        if (isNonZero(enabled ? 1 : 0)) {
            // xorFlag starts at the reset value and is set only when a key moves the selection,
            // which later triggers recentring.
            int xorFlag = constants[0];
            if (isZero(Critter.xorKeyTable[constants[6]] ? 1 : 0)
                    && isZero(Critter.xorKeyTable[constants[9]] ? 1 : 0)) {
                if (isZero(Critter.xorKeyTable[constants[5]] ? 1 : 0)
                        && isZero(Critter.xorKeyTable[constants[10]] ? 1 : 0)) {
                    if (isNonZero(Critter.xorKeyTable[constants[11]] ? 1 : 0)) {
                        if (isNotNull(popup)) {
                            if (isPositive(popup.id)) {
                                // A popup owned by the current session is applied there directly;
                                // any other owner goes through the two-argument process overload.
                                if (isSame(popup.owner, Session.current())) {
                                    Session.current().apply(popup.id, popup.value);
                                } else {
                                    process(popup.id, popup.value);
                                }
                            }
                        } else {
                            // Pressing the action key with no popup records its own cycle value
                            // instead of acting.
                            cycle = constants[6];
                        }
                    } else if (isNonZero(Critter.xorKeyTable[constants[12]] ? 1 : 0)) {
                        if (isPositive(QuickAction.id)) {
                            process(QuickAction.id, QuickAction.value);
                        } else {
                            cycle = constants[6];
                        }
                    } else if (isZero(persistent ? 1 : 0)
                            && (!isZero(Critter.xorKeyTable[constants[13]] ? 1 : 0)
                            || isNonZero(KeyBindings.isPressed(backKey) ? 1 : 0))) {
                        // Closing is allowed only for non-persistent runners; enabled goes false
                        // before navigating back.
                        enabled = constants[0] != 0;
                        Navigator.goBack();
                    }
                } else {
                    // move the selection down, wrapping to the first item
                    xorFlag = constants[2];
                    pos += constants[2];
                    if (isGreater(pos, items.size() - constants[2])) {
                        pos = constants[0];
                    }
                }
            } else {
                // move the selection up, wrapping to the last item
                xorFlag = constants[2];
                pos -= constants[2];
                if (isNegative(pos)) {
                    pos = items.size() - constants[2];
                }
            }
            // The popup is rebuilt from scratch every pass, so it exists only while the selected
            // entry's record is in the state constants[6].
            popup = null;
            if (isNonZero(Session.ready ? 1 : 0)
                    && isZero(Critter.inputLocked ? 1 : 0)
                    && notEqual(pos, constants[8])) {
                Entry entry = (Entry) items.elementAt(pos);
                Record record;
                if (isNotNull(record = Registry.getInstance().lookup(entry.key))
                        && isEqual(record.state, constants[6])) {
                    popup = new Entry(Styles.popup, this, constants[14], record);
                }
            }
            if (isNonZero(xorFlag)) {
                // keep the selected item centred on screen
                if (isGreater(targetScroll = pos * itemHeight + itemHeight - Critter.screenHeight / constants[6],
                        maxScroll)) {
                    targetScroll = maxScroll;
                }
                if (isNegative(targetScroll)) {
                    targetScroll = constants[0];
                }
                // Only at the first or last item does the visible scroll jump straight to the
                // target.
                if (!notEqual(pos, items.size() - constants[2]) || isZero(pos)) {
                    scroll = targetScroll;
                }
            }
            if (isZero(persistent ? 1 : 0)
                    && isNonZero(Critter.mouseReleased ? 1 : 0)
                    && isZero(Critter.isInside(areaY, areaX, areaHeight, areaWidth) ? 1 : 0)
                    && isZero(dragging ? 1 : 0)) {
                // Consuming mouseReleased here stops the release-handling block and later code
                // from seeing the same release.
                holdTicks = startY = constants[0];
                dragging = constants[0] != 0;
                enabled = constants[0] != 0;
                Critter.mouseReleased = constants[0] != 0;
                return;
            }
            if (isNonZero(Critter.mouseHeld ? 1 : 0)) {
                if (isZero(dragging ? 1 : 0)
                        && isNonZero(Critter.isInside(areaY, areaX, areaHeight, areaWidth) ? 1 : 0)) {
                    // start of a drag
                    int i = constants[0];
                    for (; !isGreaterOrEqual(i, yHistory.length); i++) {
                        yHistory[i] = Critter.mouseY;
                    }
                    startY = Critter.mouseY;
                    dragging = constants[2] != 0;
                    int i1;
                    if (isNonZero(velocity)) {
                        i1 = constants[2];
                    } else {
                        i1 = constants[0];
                    }
                    // wasMoving remembers that the list was still flinging when the press began,
                    // so that press cannot count as a tap or long press; zeroing velocity stops
                    // the fling.
                    wasMoving = (i1 & 1) != 0;
                    velocity = constants[0];
                } else if (isNonZero(dragging ? 1 : 0)) {
                    holdTicks += constants[2];
                    // long press without movement selects the item under the pointer
                    if (isGreater(holdTicks, constants[11])
                            && isEqual(startY, Critter.mouseY)
                            && isZero(wasMoving ? 1 : 0)) {
                        startY = constants[15];
                        // For example, targetScroll 100, mouseY 70, areaY 10 and itemHeight 20
                        // give (100 + 60) / 20 = 8.
                        pos = (targetScroll + Critter.mouseY - areaY) / itemHeight;
                    }
                    int i;
                    // Any pointer movement since the last sample drops the selection to the
                    // no-entry value.
                    if (isNonZero(i = Critter.mouseY - yHistory[constants[0]])
                            && notEqual(pos, constants[8])) {
                        pos = constants[8];
                    }
                    int i1 = yHistory.length - constants[2];
                    // Shifts older samples one slot towards the end before storing the newest at
                    // the front.
                    for (; !isNonPositive(i1); i1--) {
                        yHistory[i1] = yHistory[i1 - constants[2]];
                    }
                    yHistory[constants[0]] = Critter.mouseY;
                    // targetScroll follows the finger exactly and stays within its bounds, while
                    // scroll may overshoot them.
                    if (isNegative(targetScroll -= i)) {
                        targetScroll = constants[0];
                    }
                    if (isGreater(targetScroll, maxScroll)) {
                        targetScroll = maxScroll;
                    }
                    // dragging past either end moves at half speed
                    if (!isNonNegative(scroll) || isGreater(scroll, maxScroll)) {
                        i /= constants[6];
                    }
                    scroll -= i;
                }
            }
            if (isNonZero(Critter.mouseReleased ? 1 : 0) && isNonZero(dragging ? 1 : 0)) {
                int i = Critter.mouseY - yHistory[constants[0]];
                // The release is consumed at once so no other check reacts to it.
                Critter.mouseReleased = constants[0] != 0;
                // A tap requires little movement both in the last sample and since the press, and
                // no fling in progress.
                if (isLess(MathUtil.abs(i), constants[16])
                        && isLess(MathUtil.abs(Critter.mouseY - startY), constants[16])
                        && isZero(wasMoving ? 1 : 0)) {
                    // a tap selects the item under the pointer
                    velocity = constants[0];
                    targetScroll = scroll;
                    startY = constants[15];
                    pos = (targetScroll + Critter.mouseY - areaY) / itemHeight;
                    holdTicks = constants[0];
                    cycle = constants[17];
                } else if (notEqual(pos, constants[8]) && isGreater(holdTicks, constants[11])) {
                    holdTicks = constants[0];
                    cycle = constants[2];
                } else if (isEqual(pos, constants[8]) && isZero(wasMoving ? 1 : 0)) {
                    // Released beyond either end, the target snaps back to the nearest bound
                    // instead of flinging.
                    if (isNegative(scroll)) {
                        targetScroll = constants[0];
                    } else if (isGreater(scroll, maxScroll)) {
                        targetScroll = maxScroll;
                    } else {
                        // fling speed from the last pointer movements, clamped
                        int i1;
                        int i2;
                        // The three differences telescope to mouseY minus the third-newest sample,
                        // e.g. 40 - 10 = 30.
                        if (isGreater(i1 = Critter.mouseY - yHistory[constants[0]]
                                + (yHistory[constants[0]] - yHistory[constants[2]])
                                + (yHistory[constants[2]] - yHistory[constants[6]]),
                                constants[17])) {
                            i2 = constants[17];
                        } else if (isLess(i1, constants[18])) {
                            i2 = constants[18];
                        } else {
                            i2 = i1;
                        }
                        // The sign is inverted so the list scrolls opposite to the content's
                        // pointer-relative direction of travel.
                        velocity = -i2 * constants[19];
                    }
                }
                dragging = constants[0] != 0;
                holdTicks = constants[0];
                Critter.mouseReleased = constants[0] != 0;
            }
            // Runs on every pass that does not return early, after all pointer handling.
            Critter.poll();
            Critter.clearKeys();
        }
    }
}
