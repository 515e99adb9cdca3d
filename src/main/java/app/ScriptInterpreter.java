/*
 * Handles one input tick for a scrollable, selectable list. Keys move the selection index depth
 * with wraparound, fire an info item's or soft-key item's action, or close the list and go back.
 * Pointer input drags, taps, long-presses or flings the list. Selection lives in depth, while
 * scrollTarget and scrollPos hold the wanted and shown offsets, checked against maxScroll. Those
 * three offsets are static, so every instance shares them. run does nothing unless active is set,
 * and a normal pass ends by clearing the device's pointer and key state so each event is handled
 * once.
 */
package app;

public final class ScriptInterpreter implements Widget {
    public boolean active;
    public int depth;
    private int listY;
    private int listX;
    private int rowHeight;
    private int listWidth;
    private static int scrollTarget;
    private static int scrollPos;
    private static int maxScroll;
    boolean locked;
    private int listHeight;
    private int holdTicks;
    private int pressY;
    /**
     * Newest pointer Y is at index 0 and older samples shift toward the end on each drag tick; a
     * new press fills every slot with the press Y.
     */
    private int[] pointerHistory;
    private boolean dragging;
    private boolean wasScrolling;
    private int momentum;
    /**
     * Rebuilt after key handling on every tick, so the action key at the top acts on the item
     * built during the previous tick.
     */
    private MenuItem actionItem;
    private static int[] constants;

    public final void run() {
        if (isNonZero(active ? 1 : 0)) {
            // Stays constants[0] unless a key moved the selection; only a move recomputes
            // scrollTarget further down.
            int moved = constants[0];
            // The keys tested here step depth down and take precedence over the keys tested next,
            // which step it up, so at most one move happens per tick.
            if (isZero(Device.keys[constants[6]] ? 1 : 0)
                    && isZero(Device.keys[constants[9]] ? 1 : 0)) {
                if (isZero(Device.keys[constants[5]] ? 1 : 0)
                        && isZero(Device.keys[constants[10]] ? 1 : 0)) {
                    if (isNonZero(Device.keys[constants[11]] ? 1 : 0)) {
                        if (isNotNull(actionItem)) {
                            if (isPositive(actionItem.action)) {
                                // An item whose target is the current screen is dispatched there;
                                // any other target is run through this object's own performAction.
                                if (isSame(actionItem.target, ScreenManager.current())) {
                                    ScreenManager.current().dispatchAction(actionItem.action, actionItem.argument);
                                } else {
                                    performAction(actionItem.action, actionItem.argument);
                                }
                            }
                        } else {
                            momentum = constants[6];
                        }
                    } else if (isNonZero(Device.keys[constants[12]] ? 1 : 0)) {
                        if (isPositive(softKeyItem.action)) {
                            performAction(softKeyItem.action, softKeyItem.argument);
                        } else {
                            momentum = constants[6];
                        }
                    } else if (isZero(locked ? 1 : 0)
                            && (!isZero(Device.keys[constants[13]] ? 1 : 0)
                            || isNonZero(SoftButtons.wasTapped(closeButton) ? 1 : 0))) {
                        // Closing by key or by tapping closeButton is ignored while locked is set.
                        active = constants[0] != 0;
                        Navigator.goBack();
                    }
                } else {
                    moved = constants[2];
                    depth += constants[2];
                    // Moving past the last index wraps to constants[0], and the check below wraps
                    // a negative depth to the last index.
                    if (isGreater(depth, items.size() - constants[2])) {
                        depth = constants[0];
                    }
                }
            } else {
                moved = constants[2];
                depth -= constants[2];
                if (isNegative(depth)) {
                    depth = items.size() - constants[2];
                }
            }
            actionItem = null;
            // An info item is offered only outside touch mode, when a row is selected (depth
            // differs from the constants[8] value a drag uses to drop the selection) and the
            // catalog entry for that row has status constants[6].
            if (isNonZero(ScreenManager.showInfo ? 1 : 0)
                    && isZero(Device.touchMode ? 1 : 0)
                    && isNotEqual(depth, constants[8])) {
                MenuItem qe = (MenuItem) items.elementAt(depth);
                CatalogEntry ll;
                if (isNotNull(ll = Catalog.getInstance().lookup(qe.key))
                        && isEqual(ll.status, constants[6])) {
                    actionItem = new MenuItem(Labels.info, this, constants[14], ll);
                }
            }
            // keep the selected row in view after a key move
            if (isNonZero(moved)) {
                // Aims the bottom edge of the selected row at screenHeight / constants[6] from the
                // top of the view, then clamps the result to maxScroll and constants[0].
                if (isGreater(scrollTarget = depth * rowHeight + rowHeight - Device.screenHeight / constants[6], maxScroll)) {
                    scrollTarget = maxScroll;
                }
                if (isNegative(scrollTarget)) {
                    scrollTarget = constants[0];
                }
                // At the first or last row the shown offset jumps straight to the target; a wrap
                // between the ends would otherwise leave scrollPos far from scrollTarget.
                if (!isNotEqual(depth, items.size() - constants[2]) || isZero(depth)) {
                    scrollPos = scrollTarget;
                }
            }
            // a release outside the list closes it
            if (isZero(locked ? 1 : 0)
                    && isNonZero(Device.pointerReleased ? 1 : 0)
                    && isZero(Device.isPointerIn(listY, listX, listHeight, listWidth) ? 1 : 0)
                    && isZero(dragging ? 1 : 0)) {
                // This early return skips the key and pointer clearing at the end and resets only
                // pointerReleased.
                holdTicks = pressY = constants[0];
                dragging = constants[0] != 0;
                active = constants[0] != 0;
                Device.pointerReleased = constants[0] != 0;
                return;
            }
            if (isNonZero(Device.pointerDown ? 1 : 0)) {
                // A press inside the list starts a drag. wasScrolling records whether the press
                // landed on a moving list (nonzero momentum), and that blocks the tap and
                // long-press selections that follow.
                if (isZero(dragging ? 1 : 0)
                        && isNonZero(Device.isPointerIn(listY, listX, listHeight, listWidth) ? 1 : 0)) {
                    int i = constants[0];
                    for (; !isGreaterOrEqual(i, pointerHistory.length); i++) {
                        pointerHistory[i] = Device.pointerY;
                    }
                    pressY = Device.pointerY;
                    dragging = constants[2] != 0;
                    int scrollingFlag;
                    if (isNonZero(momentum)) {
                        scrollingFlag = constants[2];
                    } else {
                        scrollingFlag = constants[0];
                    }
                    wasScrolling = (scrollingFlag & 1) != 0;
                    momentum = constants[0];
                } else if (isNonZero(dragging ? 1 : 0)) {
                    holdTicks += constants[2];
                    // A hold past constants[11] ticks at the press position selects the row under
                    // the pointer. Setting pressY to constants[15] stops the test from firing
                    // again on later ticks. Example: scrollTarget 120, pointerY 90, listY 50,
                    // rowHeight 40 gives (120 + 90 - 50) / 40 = 4.
                    if (isGreater(holdTicks, constants[11])
                            && isEqual(pressY, Device.pointerY)
                            && isZero(wasScrolling ? 1 : 0)) {
                        pressY = constants[15];
                        depth = (scrollTarget + Device.pointerY - listY) / rowHeight;
                    }
                    int delta;
                    // Any pointer movement since the newest sample drops the selection.
                    if (isNonZero(delta = Device.pointerY - pointerHistory[constants[0]])
                            && isNotEqual(depth, constants[8])) {
                        depth = constants[8];
                    }
                    int index = pointerHistory.length - constants[2];
                    for (; !isNonPositive(index); index--) {
                        pointerHistory[index] = pointerHistory[index - constants[2]];
                    }
                    pointerHistory[constants[0]] = Device.pointerY;
                    // scrollTarget is clamped to the list range, but scrollPos is not, so a drag
                    // can pull the shown content past either end.
                    if (isNegative(scrollTarget -= delta)) {
                        scrollTarget = constants[0];
                    }
                    if (isGreater(scrollTarget, maxScroll)) {
                        scrollTarget = maxScroll;
                    }
                    // dragging past either end moves at half speed
                    if (!isNonNegative(scrollPos) || isGreater(scrollPos, maxScroll)) {
                        delta /= constants[6];
                    }
                    scrollPos -= delta;
                }
            }
            if (isNonZero(Device.pointerReleased ? 1 : 0)
                    && isNonZero(dragging ? 1 : 0)) {
                int delta = Device.pointerY - pointerHistory[constants[0]];
                Device.pointerReleased = constants[0] != 0;
                // A tap needs both the last step and the whole movement from the press to stay
                // under constants[16]. It selects the tapped row, syncs the target to the shown
                // offset, and leaves momentum at constants[17].
                if (isLess(MathUtil.abs(delta), constants[16])
                        && isLess(MathUtil.abs(Device.pointerY - pressY), constants[16])
                        && isZero(wasScrolling ? 1 : 0)) {
                    momentum = constants[0];
                    scrollTarget = scrollPos;
                    pressY = constants[15];
                    depth = (scrollTarget + Device.pointerY - listY) / rowHeight;
                    holdTicks = constants[0];
                    momentum = constants[17];
                } else if (isNotEqual(depth, constants[8])
                        && isGreater(holdTicks, constants[11])) {
                    holdTicks = constants[0];
                    momentum = constants[2];
                } else if (isEqual(depth, constants[8])
                        && isZero(wasScrolling ? 1 : 0)) {
                    // A release while the list is dragged past an end snaps the target back to
                    // that end instead of flinging.
                    if (isNegative(scrollPos)) {
                        scrollTarget = constants[0];
                    } else if (isGreater(scrollPos, maxScroll)) {
                        scrollTarget = maxScroll;
                    } else {
                        // swipe distance over the last recorded pointer moves
                        int swipe;
                        int speed;
                        // The sum telescopes to pointerY minus the third history sample; it is
                        // held between constants[18] and constants[17].
                        if (isGreater(swipe = Device.pointerY - pointerHistory[constants[0]]
                                + (pointerHistory[constants[0]] - pointerHistory[constants[2]])
                                + (pointerHistory[constants[2]] - pointerHistory[constants[6]]),
                                constants[17])) {
                            speed = constants[17];
                        } else if (isLess(swipe, constants[18])) {
                            speed = constants[18];
                        } else {
                            speed = swipe;
                        }
                        // Momentum is set against the swipe's sign, scaled by constants[19].
                        momentum = -speed * constants[19];
                    }
                }
                // Drag state is reset on every release inside the list, whichever branch ran
                // above.
                dragging = constants[0] != 0;
                holdTicks = constants[0];
                Device.pointerReleased = constants[0] != 0;
            }
            // Events are consumed here so the next tick does not handle them again.
            Device.clearPointer();
            Device.clearKeys();
        }
    }
}
