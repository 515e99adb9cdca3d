/*
 * Keeps a scroll offset for a viewport of equal-size items on one axis, and turns pointer input
 * into drags, flings, taps and held selections. Each frame, transform reads the static Pointer
 * state. While a press is held it moves the target and shown offsets; on release it chooses a tap,
 * a held selection or a fling. update then uses up the fling velocity and eases the shown offset
 * (scrollX/scrollY) towards the target. setup must run first, because it sets itemSize, the
 * viewport, the axis and the scroll limit that both methods clamp against; draw and paint then
 * shift a Painter by the shown offset.
 */
package ui;

/**
 * Scrolling viewport for a list or grid of equally sized items, with dragging,
 * flinging and tap selection.
 */
public final class ShapeTransform {

    // ── Scroll position: target and current ─────────────────────────────
    private int targetX;
    /**
     * targetX and targetY are the offsets scrolling is heading for. Every place that writes them
     * clamps them between constants12[2] and the axis limit, except tap handling, which clamps
     * right after computing the index.
     */
    private int targetY;
    /**
     * Shown offsets, read by draw and paint. During a drag they follow the pointer without
     * clamping, so they can leave the scroll range; update then eases them back to the target.
     */
    public int scrollX;
    public int scrollY;

    // ── Smooth scrolling towards the target ──────────────────────────────
    private int stepX;
    /**
     * Last easing step per axis: the distance from the shown offset to the target, shifted left by
     * constants12[6]. It is written and used within one update call.
     */
    private int stepY;
    /**
     * Fixed-point remainder per axis. update adds the step, moves the shown offset by the bits
     * above constants12[13] and keeps the rest masked by constants12[14], so small gaps still
     * close over several frames.
     */
    private int fractionX;
    private int fractionY;

    // ── Viewport ─────────────────────────────────────────────────────────
    public int viewX;
    /**
     * Viewport rectangle in screen coordinates. Pointer positions become content positions by
     * subtracting viewX or viewY and adding the target offset.
     */
    public int viewY;
    public int viewWidth;
    public int viewHeight;
    /**
     * Largest allowed target offset per axis. setup sets it to content length minus viewport
     * length, raised to constants12[2] if negative.
     */
    private int maxScrollX;
    private int maxScrollY;
    /**
     * Shared static slot that clears resets; no code here assigns it.
     */
    public static ShapeTransform instance;

    // ── Pointer tracking ─────────────────────────────────────────────────
    private int holdTicks;
    /**
     * Pointer coordinate on the scroll axis when the press began. The tap and hold tests compare
     * the current pointer against it.
     */
    private int pressStart;
    /**
     * Recent pointer coordinates on the scroll axis, newest at index 0. Each drag frame shifts
     * them up one slot; the release code reads the first slots to pick a fling direction.
     */
    private int[] history = new int[constants12[0]];
    /**
     * Set from a press that began inside the viewport until its release is handled. update skips
     * both fling and easing while it is set, so the pointer alone moves the shown offset.
     */
    private boolean dragging;
    /**
     * Records whether a fling was still moving when this press began. Such a press only stops the
     * fling and can never become a tap, a held selection or a new fling.
     */
    private boolean wasFlinging;
    /**
     * Fling speed, scaled by constants12[10]. update adds velocity / constants12[10] to the target
     * each frame and then decays it.
     */
    private int velocity;
    /**
     * Item index reported by transform. The value constants12[3] marks no selection; it is
     * restored on each new press and as soon as the pointer moves.
     */
    private int selectedIndex;

    // ── Item layout ──────────────────────────────────────────────────────
    public int itemSize;
    /**
     * Items per row in vertical mode. Above constants12[1], a point maps to row * columns +
     * column. Example: itemSize 20, columns 4, content point 50 down and 30 across gives row 2,
     * column 1, index 9.
     */
    private int columns;
    /**
     * These instance initializers read constants12, which the static block fills before any
     * instance can be created; setup later overwrites vertical.
     */
    private boolean vertical = constants12[1] != 0;
    /**
     * Every numeric constant the class uses, built by initConstants and set to null by clears.
     */
    private static int[] constants12;

    static {
        Static.regClass(134);
        // Must run before any instance exists, because the field initializers and all methods
        // index constants12.
        cinitclone();
    }

    /**
     * Resets the scroll state and the viewport size.
     */
    public final void reset() {
        // Offsets, easing remainders, limits and viewport size are set to constants12[2].
        // Velocity, the viewport origin, the item layout and the pointer tracking keep their
        // values.
        this.targetX = constants12[2];
        this.targetY = constants12[2];
        this.scrollX = constants12[2];
        this.scrollY = constants12[2];
        this.stepX = constants12[2];
        this.stepY = constants12[2];
        this.fractionX = constants12[2];
        this.fractionY = constants12[2];
        this.maxScrollX = constants12[2];
        this.maxScrollY = constants12[2];
        this.viewWidth = constants12[2];
        this.viewHeight = constants12[2];
    }

    /**
     * Clips the painter to the given area and moves its origin to the scroll position.
     */
    public final void draw(Painter painter, int x, int y, int w, int h) {
        // Clip height is reduced by constants12[1]. Translating by the negated current offsets
        // before the scroll shift makes the final origin depend only on scrollX/scrollY, provided
        // translate adds to the offsets the painter reports.
        painter.setClip(x, y, w, h - constants12[1]);
        painter.translate(-painter.getOffsetX(), -painter.getOffsetY());
        painter.translate(-this.scrollX, -this.scrollY);
    }

    /**
     * Clips the painter to the viewport and moves its origin to the scroll position.
     */
    public final void paint(Painter painter) {
        // Same steps as draw, using the rectangle stored by setup instead of a passed one.
        painter.setClip(this.viewX, this.viewY, this.viewWidth, this.viewHeight - constants12[1]);
        painter.translate(-painter.getOffsetX(), -painter.getOffsetY());
        painter.translate(-this.scrollX, -this.scrollY);
    }

    /**
     * Handles the pointer for one frame and reports the selected item.
     */
    public final ScrollResult transform() {
        // The vertical branch and the horizontal code after it run the same state machine, on
        // Pointer.y and targetY versus Pointer.x and targetX. Only the vertical branch uses
        // columns, so a change to one branch usually has to be repeated in the other.
        if (isNonZero(this.vertical ? 1 : 0)) {
            int x = this.viewX, y = this.viewY;
            int w = this.viewWidth, h = this.viewHeight;
            if (isNonZero(Pointer.pressed ? 1 : 0)) {
                // A drag starts only when the press begins inside the viewport. A press from
                // outside leaves dragging unset, so its later frames and its release are ignored.
                if (isZero(this.dragging ? 1 : 0) && isNonZero(Pointer.isInside(x, y, w, h) ? 1 : 0)) {
                    // touch started inside the view: fill the movement history
                    for (int step = constants12[2]; !isAtLeast(step, this.history.length); step++) {
                        this.history[step] = Pointer.y;
                    }
                    this.pressStart = Pointer.y;
                    this.dragging = constants12[1] != 0;
                    this.selectedIndex = constants12[3];
                    // A running fling is remembered and then stopped, so this press counts only as
                    // a stop.
                    this.wasFlinging = isNonZero(this.velocity);
                    this.velocity = constants12[2];
                } else if (isNonZero(this.dragging ? 1 : 0)) {
                    this.holdTicks += constants12[1];
                    // A held selection needs more than constants12[4] drag frames, the pointer at
                    // its press coordinate and no fling stopped by this press. It fires while the
                    // finger is still down.
                    if (isGreater(this.holdTicks, constants12[4]) && isEqual(this.pressStart, Pointer.y)
                            && isZero(this.wasFlinging ? 1 : 0)) {
                        // holding still selects the item under the pointer
                        this.selectedIndex = constants12[5];
                        if (isGreater(this.columns, constants12[1])) {
                            // Content coordinate is target plus pointer minus view origin, divided
                            // by itemSize. An itemSize of zero would throw ArithmeticException, so
                            // setup must have set a positive size.
                            int row = (this.targetY + Pointer.y - y) / this.itemSize;
                            int column = (this.targetX + Pointer.x - x) / this.itemSize;
                            this.selectedIndex = row * this.columns + column;
                        } else {
                            this.selectedIndex = (this.targetY + Pointer.y - y) / this.itemSize;
                        }
                    }
                    int delta;
                    // Any movement since the last frame clears the selection, so moving the
                    // pointer never leaves an item selected.
                    if (isNonZero(delta = Pointer.y - this.history[constants12[2]])
                            && isNotEqual(this.selectedIndex, constants12[3])) {
                        this.selectedIndex = constants12[3];
                    }
                    // Shifts from the end down to index 1 so each slot takes its newer neighbour
                    // before index 0 is overwritten.
                    for (int index = this.history.length - constants12[1]; !isNonPositive(index); index--) {
                        this.history[index] = this.history[index - constants12[1]];
                    }
                    this.history[constants12[2]] = Pointer.y;
                    // The target moves by the full delta and is clamped. The shown offset below
                    // takes the same delta unclamped, so the list can be pulled past an end and
                    // then eased back.
                    this.targetY -= delta;
                    if (isNegative(this.targetY)) {
                        this.targetY = constants12[2];
                    }
                    if (isGreater(this.targetY, this.maxScrollY)) {
                        this.targetY = this.maxScrollY;
                    }
                    // dragging past either end moves at half speed
                    if (!isNonNegative(this.scrollY) || isGreater(this.scrollY, this.maxScrollY)) {
                        delta /= constants12[6];
                    }
                    this.scrollY -= delta;
                }
            }
            // Only the lowest bit of this int becomes result.clicked.
            int clicked = constants12[2];
            // Pointer.released is cleared at once, so the same release is not handled again on a
            // later frame.
            if (isNonZero(Pointer.released ? 1 : 0) && isNonZero(this.dragging ? 1 : 0)) {
                int delta = Pointer.y - this.history[constants12[2]];
                Pointer.released = constants12[2] != 0;
                // A tap needs movement below constants12[7] both in the last frame and since the
                // press, and no fling stopped by this press.
                if (isLess(MathUtil.abs(delta), constants12[7])
                        && isLess(MathUtil.abs(Pointer.y - this.pressStart), constants12[7])
                        && isZero(this.wasFlinging ? 1 : 0)) {
                    // tap: stop and select the item under the pointer
                    this.velocity = constants12[2];
                    // The shown position becomes the target before the index is computed. A tap
                    // therefore selects from the drawn position, not from the clamped drag
                    // target. The target is then clamped to the scroll range, so a list drawn
                    // past an end still eases back; within range it stops where it is drawn.
                    this.targetY = this.scrollY;
                    this.selectedIndex = constants12[5];
                    if (isGreater(this.columns, constants12[1])) {
                        int row = (this.targetY + Pointer.y - y) / this.itemSize;
                        int column = (this.targetX + Pointer.x - x) / this.itemSize;
                        this.selectedIndex = row * this.columns + column;
                    } else {
                        this.selectedIndex = (this.targetY + Pointer.y - y) / this.itemSize;
                    }
                    if (isNegative(this.targetY)) {
                        this.targetY = constants12[2];
                    }
                    if (isGreater(this.targetY, this.maxScrollY)) {
                        this.targetY = this.maxScrollY;
                    }
                    this.holdTicks = constants12[2];
                    clicked = constants12[1];
                } else if (isNotEqual(this.selectedIndex, constants12[3])
                        && isGreater(this.holdTicks, constants12[4])) {
                    // A held selection made during the drag is reported as a click when the
                    // pointer is released.
                    this.holdTicks = constants12[2];
                    clicked = constants12[1];
                } else if (isEqual(this.selectedIndex, constants12[3]) && isZero(this.wasFlinging ? 1 : 0)) {
                    // Released past an end: the target snaps to that end and update eases the
                    // shown offset there, without a fling.
                    if (isNegative(this.scrollY)) {
                        this.targetY = constants12[2];
                    } else if (isGreater(this.scrollY, this.maxScrollY)) {
                        this.targetY = this.maxScrollY;
                    } else {
                        // fling with the distance moved over the last frames
                        int distance;
                        int speed;
                        // The three differences telescope to Pointer.y minus
                        // history[constants12[6]]. Only the direction is used: above
                        // constants12[8] or below constants12[9] gives a fixed speed, anything
                        // between gives none.
                        if (isGreater(distance = Pointer.y - this.history[constants12[2]]
                                + (this.history[constants12[2]] - this.history[constants12[1]])
                                + (this.history[constants12[1]] - this.history[constants12[6]]),
                                constants12[8])) {
                            speed = constants12[8];
                        } else if (isLess(distance, constants12[9])) {
                            speed = constants12[9];
                        } else {
                            speed = constants12[2];
                        }
                        // Negated because content moves opposite to the pointer, matching targetY
                        // -= delta during the drag.
                        this.velocity = -speed * constants12[10];
                    }
                }
                // The drag ends whichever branch ran, so update can fling and ease again from the
                // next call.
                this.dragging = constants12[2] != 0;
                this.holdTicks = constants12[2];
                Pointer.released = constants12[2] != 0;
            }
            // pressed copies dragging after release handling, so it is false on the frame that
            // handles the release.
            ScrollResult result = new ScrollResult();
            result.index = this.selectedIndex;
            result.clicked = (clicked & 1) != 0;
            result.pressed = this.dragging;
            return result;
        }
        // Horizontal mode: the same steps on the x axis, treating the items as a single row.
        int x = this.viewX, y = this.viewY;
        int w = this.viewWidth, h = this.viewHeight;
        if (isNonZero(Pointer.pressed ? 1 : 0)) {
            if (isZero(this.dragging ? 1 : 0) && isNonZero(Pointer.isInside(x, y, w, h) ? 1 : 0)) {
                // touch started inside the view: fill the movement history
                for (int step = constants12[2]; !isAtLeast(step, this.history.length); step++) {
                    this.history[step] = Pointer.x;
                }
                this.pressStart = Pointer.x;
                this.dragging = constants12[1] != 0;
                this.selectedIndex = constants12[3];
                this.wasFlinging = isNonZero(this.velocity);
                this.velocity = constants12[2];
            } else if (isNonZero(this.dragging ? 1 : 0)) {
                this.holdTicks += constants12[1];
                if (isGreater(this.holdTicks, constants12[4]) && isEqual(this.pressStart, Pointer.x)
                        && isZero(this.wasFlinging ? 1 : 0)) {
                    // holding still selects the item under the pointer
                    this.selectedIndex = constants12[5];
                    // Index is the content x divided by itemSize.
                    this.selectedIndex = (this.targetX + Pointer.x - x) / this.itemSize;
                }
                int delta;
                if (isNonZero(delta = Pointer.x - this.history[constants12[2]])
                        && isNotEqual(this.selectedIndex, constants12[3])) {
                    this.selectedIndex = constants12[3];
                }
                for (int index = this.history.length - constants12[1]; !isNonPositive(index); index--) {
                    this.history[index] = this.history[index - constants12[1]];
                }
                this.history[constants12[2]] = Pointer.x;
                this.targetX -= delta;
                if (isNegative(this.targetX)) {
                    this.targetX = constants12[2];
                }
                if (isGreater(this.targetX, this.maxScrollX)) {
                    this.targetX = this.maxScrollX;
                }
                // dragging past either end moves at half speed
                if (!isNonNegative(this.scrollX) || isGreater(this.scrollX, this.maxScrollX)) {
                    delta /= constants12[6];
                }
                this.scrollX -= delta;
            }
        }
        int clicked = constants12[2];
        if (isNonZero(Pointer.released ? 1 : 0) && isNonZero(this.dragging ? 1 : 0)) {
            // Movement in the last frame, used by the tap test.
            int delta = Pointer.x - this.history[constants12[2]];
            Pointer.released = constants12[2] != 0;
            if (isLess(MathUtil.abs(delta), constants12[7])
                    && isLess(MathUtil.abs(Pointer.x - this.pressStart), constants12[7])
                    && isZero(this.wasFlinging ? 1 : 0)) {
                // tap: stop and select the item under the pointer
                this.velocity = constants12[2];
                // As in the vertical branch, a tap selects from the drawn offset before the target
                // is clamped.
                this.targetX = this.scrollX;
                this.selectedIndex = constants12[5];
                this.selectedIndex = (this.targetX + Pointer.x - x) / this.itemSize;
                if (isNegative(this.targetX)) {
                    this.targetX = constants12[2];
                }
                if (isGreater(this.targetX, this.maxScrollX)) {
                    this.targetX = this.maxScrollX;
                }
                this.holdTicks = constants12[2];
                clicked = constants12[1];
            } else if (isNotEqual(this.selectedIndex, constants12[3])
                    && isGreater(this.holdTicks, constants12[4])) {
                this.holdTicks = constants12[2];
                clicked = constants12[1];
            } else if (isEqual(this.selectedIndex, constants12[3]) && isZero(this.wasFlinging ? 1 : 0)) {
                if (isNegative(this.scrollX)) {
                    this.targetX = constants12[2];
                } else if (isGreater(this.scrollX, this.maxScrollX)) {
                    this.targetX = this.maxScrollX;
                } else {
                    // fling with the distance moved over the last frames
                    int distance;
                    int speed;
                    if (isGreater(distance = Pointer.x - this.history[constants12[2]]
                            + (this.history[constants12[2]] - this.history[constants12[1]])
                            + (this.history[constants12[1]] - this.history[constants12[6]]),
                            constants12[8])) {
                        speed = constants12[8];
                    } else if (isLess(distance, constants12[9])) {
                        speed = constants12[9];
                    } else {
                        speed = constants12[2];
                    }
                    // Negated for the same reason as in the vertical branch.
                    this.velocity = -speed * constants12[10];
                }
            }
            this.dragging = constants12[2] != 0;
            this.holdTicks = constants12[2];
            Pointer.released = constants12[2] != 0;
        }
        ScrollResult result = new ScrollResult();
        result.index = this.selectedIndex;
        result.clicked = (clicked & 1) != 0;
        result.pressed = this.dragging;
        return result;
    }

    /**
     * Applies the fling velocity and moves the scroll position towards its target.
     */
    public final void update() {
        // A fling runs only when no drag is in progress. While the moved target stays inside the
        // range, the shown offset jumps with it. Once the target hits an end it is clamped there
        // and the easing below carries the shown offset to it.
        if (isNonZero(this.velocity) && isZero(this.dragging ? 1 : 0)) {
            if (isNonZero(this.vertical ? 1 : 0)) {
                this.targetY += this.velocity / constants12[10];
                if (isNegative(this.targetY)) {
                    this.targetY = constants12[2];
                } else if (isGreater(this.targetY, this.maxScrollY)) {
                    this.targetY = this.maxScrollY;
                } else {
                    this.scrollY = this.targetY;
                }
            } else {
                this.targetX += this.velocity / constants12[10];
                if (isNegative(this.targetX)) {
                    this.targetX = constants12[2];
                } else if (isGreater(this.targetX, this.maxScrollX)) {
                    this.targetX = this.maxScrollX;
                } else {
                    this.scrollX = this.targetX;
                }
            }
            // friction
            this.velocity = this.velocity * constants12[11] / constants12[8];
            if (isLess(this.velocity, constants12[10]) && isGreater(this.velocity, constants12[12])) {
                this.velocity = constants12[2];
            }
        }
        if (isNotEqual(this.scrollX, this.targetX) && isZero(this.dragging ? 1 : 0)) {
            // fixed-point easing, the low four bits keep the fraction
            this.stepX = this.targetX - this.scrollX << constants12[6];
            this.fractionX += this.stepX;
            this.scrollX += this.fractionX >> constants12[13];
            this.fractionX &= constants12[14];
        }
        if (isNotEqual(this.scrollY, this.targetY) && isZero(this.dragging ? 1 : 0)) {
            // The same easing on y, with its own remainder so the two axes never mix.
            this.stepY = this.targetY - this.scrollY << constants12[6];
            this.fractionY += this.stepY;
            this.scrollY += this.fractionY >> constants12[13];
            this.fractionY &= constants12[14];
        }
    }

    /**
     * Sets up the viewport and the item layout.
     */
    public final void setup(int itemCount, int itemSize, int x, int y, int width, int height, boolean vertical,
            int columns) {
        // Only the scroll-axis limit is recomputed; the other axis keeps its earlier limit before
        // both are raised to constants12[2] if negative. Example: 10 items of size 20 in a
        // vertical view 120 high give maxScrollY 200 - 120 = 80. The scroll offsets are left
        // unchanged.
        this.viewX = x;
        this.viewY = y;
        this.itemSize = itemSize;
        this.viewWidth = width;
        this.viewHeight = height;
        this.vertical = vertical;
        this.columns = columns;
        if (isNonZero(vertical ? 1 : 0)) {
            this.maxScrollY = itemCount * itemSize - height;
        } else {
            this.maxScrollX = itemCount * itemSize - width;
        }
        if (isNegative(this.maxScrollY)) {
            this.maxScrollY = constants12[2];
        }
        if (isNegative(this.maxScrollX)) {
            this.maxScrollX = constants12[2];
        }
    }

    /**
     * Scrolls so that the given position is centred in the viewport.
     */
    public final void moveTo(int i) {
        if (isNonZero(this.vertical ? 1 : 0)) {
            // i is a content offset on the scroll axis, not an item index. Subtracting the free
            // space (viewport length minus itemSize) divided by constants12[6] centres an item
            // starting at i. Only the target changes, so update eases the view there.
            this.targetY = i - (this.viewHeight - this.itemSize) / constants12[6];
            if (isNegative(this.targetY)) {
                this.targetY = constants12[2];
            }
            if (isGreater(this.targetY, this.maxScrollY)) {
                this.targetY = this.maxScrollY;
                return;
            }
        } else {
            this.targetX = i - (this.viewWidth - this.itemSize) / constants12[6];
            if (isNegative(this.targetX)) {
                this.targetX = constants12[2];
            }
            if (isGreater(this.targetX, this.maxScrollX)) {
                this.targetX = this.maxScrollX;
            }
        }
    }

    /**
     * Builds the constants table; calling it again rebuilds a table that clears has set to null.
     */
    public static void cinitclone() {
        initConstants();
    }

    /**
     * Fills all 15 slots from string lengths and integer arithmetic; the rest of the class reads
     * them only by index.
     */
    private static void initConstants() {
        constants12 = new int[15];
        constants12[0] = "   ".length();
        constants12[1] = " ".length();
        constants12[2] = (0x28 ^ 0x19) & ~(0x65 ^ 0x54)
                & ~((0x6e ^ 0x69) << "   ".length() & ~((0x4a ^ 0x4d) << "   ".length()));
        constants12[3] = -" ".length();
        constants12[4] = (0x54 ^ 0x6f) << " ".length() ^ (0xf4 ^ 0x87);
        constants12[5] = -(191 + 426 - 192 + 292 + (243 + 10 - -195 + 31 << " ".length()) - (506 + 147 - 90 + 780)
                + (31 + 130 - 147 + 153 << (" ".length() << " ".length())));
        constants12[6] = " ".length() << " ".length();
        constants12[7] = (0xb6 ^ 0xb3) << (" ".length() << " ".length());
        constants12[8] = ((0x26 ^ 0x2b) << "   ".length() ^ (0x77 ^ 0x1a)) << " ".length();
        constants12[9] = -((0x4e ^ 0x63) << " ".length()
                ^ (0xba ^ 0xbf) << (" ".length() << (" ".length() << " ".length())));
        constants12[10] = (0x47 ^ 0x1a ^ (0xa2 ^ 0xb3) << (" ".length() << " ".length()))
                << (" ".length() << " ".length());
        constants12[11] = (0x5e ^ 0x59) << (" ".length() << " ".length()) ^ (0xa6 ^ 0xb3);
        constants12[12] = -(0x22 ^ 0x46);
        constants12[13] = " ".length() << (" ".length() << " ".length());
        constants12[14] = 0x74 ^ 0x1b ^ "   ".length() << (0x90 ^ 0x95);
    }

    /**
     * Each comparison helper returns exactly the result of its single operator.
     */
    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isAtLeast(int i, int i1) {
        return i >= i1;
    }

    private static boolean isLess(int i, int i1) {
        return i < i1;
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    /**
     * Boolean fields are passed in as flag ? 1 : 0, so this returns the flag itself.
     */
    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

    private static boolean isNonPositive(int i) {
        return i <= 0;
    }

    private static boolean isNotEqual(int i, int i1) {
        return i != i1;
    }

    /**
     * After this call, creating an instance or calling any method that reads constants12 throws
     * NullPointerException until cinitclone runs again.
     */
    public static void clears() {
        instance = null;
        constants12 = null;
    }

}
