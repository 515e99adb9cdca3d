/*
 * Turns pointer input into scrolling along one axis over a strip or grid of equally sized items:
 * dragging, picking an item by a tap or a long still press, and flinging on release. setup fixes
 * the area, item size, axis, column count and scroll limits. advance is then called once per tick;
 * it reads and partly clears the static Pointer state, moves the offset with the drag, and returns
 * a new ScrollEvent with the current selection. settle, also called per tick, applies and decays
 * the fling velocity and eases offsetX/offsetY toward targetX/targetY. The history array of recent
 * pointer coordinates feeds both the per-tick drag delta and the fling speed, and the static table
 * constants12 supplies the values the methods compute with.
 */
package app.net4;

/**
 * Scrollable viewport over a list or grid of equally sized items, with dragging,
 * tap selection and fling scrolling.
 */
public final class MoveState {
    /**
     * Top-left corner of the scroll area in pointer coordinates; used for the Pointer.inRect hit
     * test and subtracted from the pointer position when an item index is computed.
     */
    public int startX;
    public int startY;
    /**
     * Scroll position that the draw methods shift by. During a drag it may pass outside
     * 0..maxScroll, and settle later eases it back toward the target.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Size of the visible area. On the scrolling axis setup subtracts it from the content length
     * to get the scroll limit.
     */
    public int width;
    public int height;
    /**
     * Side length of one item and the divisor in every index calculation, so it must be non-zero
     * before a tap or long press is handled, or the division throws ArithmeticException.
     */
    public int itemSize;
    /**
     * Chooses the axis that advance, settle and adjust work on; setup overwrites the default the
     * constructor gives it.
     */
    private boolean vertical;
    /**
     * Set while a press that began inside the area is being followed. While it is set, settle
     * neither applies the fling nor eases the offsets.
     */
    private boolean dragging;
    /**
     * Records whether a fling was still moving when the current press began; such a press never
     * ends in a tap or a long-press selection.
     */
    private boolean flinging;
    /**
     * Position the offset eases toward. advance, settle and adjust clamp it to 0..maxScroll after
     * each change, so only the offset can overshoot.
     */
    private int targetX;
    private int targetY;
    /**
     * Scaled distance from offset to target, recomputed on every easing tick.
     */
    private int stepX;
    private int stepY;
    /**
     * Fixed-point accumulators for easing. Whole units go into the offset and the bits kept by the
     * constants12[14] mask carry over to the next tick, so a remaining distance too small to move
     * in one tick still builds up.
     */
    private int carryX;
    private int carryY;
    /**
     * Largest scroll value on each axis, set by setup and never negative after it.
     */
    private int maxScrollX;
    private int maxScrollY;
    /**
     * Ticks the current press has been held; compared with constants12[4] for a long press and
     * reset when the drag ends.
     */
    private int counter;
    // recent pointer positions, newest first
    private int[] history;
    /**
     * Index reported as ScrollEvent.selected. constants12[3] is the value meaning no selection: it
     * is set when a press starts and restored as soon as the pointer moves.
     */
    private int cursor;
    // items per row; above one the items are laid out as a grid
    private int rowCount;
    /**
     * Pointer coordinate on the scroll axis where the current press began; a long press needs the
     * pointer back exactly here, and a tap needs it close to here.
     */
    private int pressPos;
    /**
     * Fling speed, scaled up by constants12[10]. Non-zero means a fling is running, and settle
     * both applies it and decays it.
     */
    private int velocity;
    public static MoveState instance;
    /**
     * Filled by initConstants and read by every method and the constructor. After clears sets it
     * to null, any use throws NullPointerException until cinitclone runs again.
     */
    private static int[] constants12;

    static {
        Static.regClass(134);
        // The table has to exist before the first constructor runs, because the constructor sizes
        // history from it.
        cinitclone();
    }

    /**
     * Rebuilds constants12, so the class can be used again after clears.
     */
    public static void cinitclone() {
        initConstants();
    }

    public MoveState() {
        // The history length comes from constants12[0]. It must be large enough for the slots
        // constants12[1] and constants12[6] that the fling speed reads.
        this.history = new int[constants12[0]];
        // Default axis from comparing two table entries; setup replaces it.
        this.vertical = constants12[1] != constants12[2];
    }

    /**
     * Puts positions, targets, easing carries, limits and size back to constants12[2].
     * startX/startY, itemSize, history, cursor, dragging and velocity are left as they are, so a
     * running fling keeps its speed.
     */
    public final void reset() {
        this.targetX = constants12[2];
        this.targetY = constants12[2];
        this.offsetX = constants12[2];
        this.offsetY = constants12[2];
        this.stepX = constants12[2];
        this.stepY = constants12[2];
        this.carryX = constants12[2];
        this.carryY = constants12[2];
        this.maxScrollX = constants12[2];
        this.maxScrollY = constants12[2];
        this.width = constants12[2];
        this.height = constants12[2];
    }

    /**
     * Fills the given rectangle, with its height reduced by constants12[1], and then makes two
     * shifts. The first moves the painter by minus its reported offset, and the second by minus
     * the scroll offset, so content drawn afterwards at unscrolled item positions appears
     * scrolled. The width and height parameters hide the fields of the same name.
     */
    public final void drawSpan(Painter g, int destX, int destY, int width, int height) {
        g.fillRect(destX, destY, width, height - constants12[1]);
        g.shift(-g.getOffsetX(), -g.getOffsetY());
        g.shift(-this.offsetX, -this.offsetY);
    }

    /**
     * Same as drawSpan, but it fills the stored scroll area instead of a given rectangle.
     */
    public final void drawBody(Painter g) {
        g.fillRect(
                this.startX, this.startY, this.width, this.height - constants12[1]
        );
        g.shift(-g.getOffsetX(), -g.getOffsetY());
        g.shift(-this.offsetX, -this.offsetY);
    }

    /**
     * Handles one tick of input in three steps: start a drag if a press begins inside the area,
     * follow an ongoing drag, then on release decide between tap, long-press click, bounce-back
     * and fling. The first block works on Pointer.y and the Y fields and can also index a grid;
     * the block after it mirrors this on Pointer.x and the X fields, and has no grid case.
     */
    public final ScrollEvent advance() {
        if (isNonZero(this.vertical ? constants12[1] : constants12[2])) {
            MoveState self = this;
            int areaX = this.startX;
            int areaY = this.startY;
            int areaWidth = this.width;
            int areaHeight = this.height;
            if (isNonZero(Pointer.pressed ? constants12[1] : constants12[2])) {
                // A press counts only if no drag is running and the pointer is inside the area; a
                // press that starts outside is ignored for its whole length.
                if (isZero(this.dragging ? constants12[1] : constants12[2])
                        && isNonZero(Pointer.inRect(areaX, areaY, areaWidth, areaHeight) ? constants12[1] : constants12[2])) {
                    int index = constants12[2];
                    "".length();
                    if (" ".length() << " ".length() > " ".length() << " ".length()) {
                        return null;
                    }
                    // Every history slot gets the current coordinate, so the first drag delta and
                    // the first fling speed start from zero instead of from an earlier gesture.
                    for (; !isAtLeast(index, self.history.length); index++) {
                        self.history[index] = Pointer.y;
                    }
                    self.pressPos = Pointer.y;
                    self.dragging = constants12[1] != constants12[2];
                    self.cursor = constants12[3];
                    int wasMoving;
                    // A press that catches a running fling stops it by zeroing velocity, and
                    // flinging remembers this so the same press cannot select anything on release.
                    if (isNonZero(self.velocity)) {
                        wasMoving = constants12[1];
                        "".length();
                        if ("   ".length() < " ".length() << " ".length()) {
                            return null;
                        }
                    } else {
                        wasMoving = constants12[2];
                    }
                    self.flinging = (wasMoving & constants12[1]) != constants12[2];
                    self.velocity = constants12[2];
                    "".length();
                    if (((0x17 ^ 0x54) & ~(0x68 ^ 0x2b)) != 0) {
                        return null;
                    }
                } else if (isNonZero(this.dragging ? constants12[1] : constants12[2])) {
                    this.counter += constants12[1];
                    // holding still long enough selects the item under the pointer
                    if (isGreater(this.counter, constants12[4])
                            && isEqual(this.pressPos, Pointer.y)
                            && isZero(this.flinging ? constants12[1] : constants12[2])) {
                        this.cursor = constants12[5];
                        if (isGreater(this.rowCount, constants12[1])) {
                            // The grid index uses the target, not the offset, plus the pointer
                            // position inside the area. With itemSize 20, rowCount 4, targetY 40,
                            // startY 10 and Pointer.y 75, the row is 105 / 20 = 5; with targetX 0,
                            // startX 0 and Pointer.x 50, the column is 2, so cursor is 5 * 4 + 2 =
                            // 22. Pointer.x is not checked against rowCount, so a wide area can
                            // give a column past the last one.
                            int row = (this.targetY + Pointer.y - areaY) / this.itemSize;
                            int column = (this.targetX + Pointer.x - areaX) / this.itemSize;
                            this.cursor = row * this.rowCount + column;
                            "".length();
                            if (" ".length() <= 0) {
                                return null;
                            }
                        } else {
                            // List index: with targetY 40, startY 10, Pointer.y 75 and itemSize
                            // 20, cursor is 105 / 20 = 5.
                            this.cursor = (this.targetY + Pointer.y - areaY) / this.itemSize;
                        }
                    }
                    int delta;
                    // delta is the movement since the previous tick. Any movement clears a
                    // selection made by the long press above in the same tick.
                    if (isNonZero(delta = Pointer.y - this.history[constants12[2]])
                            && notEqual(this.cursor, constants12[3])) {
                        this.cursor = constants12[3];
                    }
                    // The loop shifts history one slot older and drops the oldest value, so the
                    // newest coordinate always sits in slot constants12[2].
                    int index = this.history.length - constants12[1];
                    "".length();
                    if (" ".length() << " ".length() <= " ".length()) {
                        return null;
                    }
                    for (; !isNonPositive(index); index--) {
                        self.history[index] = self.history[index - constants12[1]];
                    }
                    self.history[constants12[2]] = Pointer.y;
                    // The target follows the drag but is clamped to 0..maxScrollY, while the
                    // offset below is not. With maxScrollY 200 and offsetY 200, a drag of 10
                    // toward the end leaves targetY at 200 and moves offsetY to 210. From then on
                    // every delta is divided by constants12[6] until the offset is back in range.
                    self.targetY -= delta;
                    if (isNegative(self.targetY)) {
                        self.targetY = constants12[2];
                    }
                    if (isGreater(self.targetY, self.maxScrollY)) {
                        self.targetY = self.maxScrollY;
                    }
                    // resist dragging beyond the ends
                    if (!isNonNegative(self.offsetY) || isGreater(self.offsetY, self.maxScrollY)) {
                        delta /= constants12[6];
                    }
                    self.offsetY -= delta;
                }
            }
            // Kept as an int and turned into the boolean event.clicked at the end.
            int clicked = constants12[2];
            // A release is handled only if a drag is running. Pointer.released is cleared here and
            // again at the end of this block, so the same release is not handled twice.
            if (isNonZero(Pointer.released ? constants12[1] : constants12[2])
                    && isNonZero(self.dragging ? constants12[1] : constants12[2])) {
                int moved = Pointer.y - self.history[constants12[2]];
                Pointer.released = constants12[2] != 0;
                // A tap needs the last-tick movement and the whole movement since the press both
                // below constants12[7], and the press must not have caught a fling.
                if (isLess(MathUtil.abs(moved), constants12[7])
                        && isLess(MathUtil.abs(Pointer.y - self.pressPos), constants12[7])
                        && isZero(self.flinging ? constants12[1] : constants12[2])) {
                    self.velocity = constants12[2];
                    // Setting the target to the current offset stops any pending easing, so the
                    // view rests where the tap happened. The target is then kept within the
                    // scroll range, so an offset past an end still eases back.
                    self.targetY = self.offsetY;
                    self.cursor = constants12[5];
                    if (isGreater(self.rowCount, constants12[1])) {
                        // Same index formula as the long press, but targetY now equals the offset,
                        // so the index matches what is shown where the pointer was lifted.
                        int row = (self.targetY + Pointer.y - areaY) / self.itemSize;
                        int column = (self.targetX + Pointer.x - areaX) / self.itemSize;
                        self.cursor = row * self.rowCount + column;
                        "".length();
                        if (-" ".length() > "   ".length()) {
                            return null;
                        }
                    } else {
                        self.cursor = (self.targetY + Pointer.y - areaY) / self.itemSize;
                    }
                    if (isNegative(self.targetY)) {
                        self.targetY = constants12[2];
                    }
                    if (isGreater(self.targetY, self.maxScrollY)) {
                        self.targetY = self.maxScrollY;
                    }
                    self.counter = constants12[2];
                    clicked = constants12[1];
                    "".length();
                    if (-" ".length() > 0) {
                        return null;
                    }
                } else if (notEqual(self.cursor, constants12[3])
                        && isGreater(self.counter, constants12[4])) {
                    self.counter = constants12[2];
                    clicked = constants12[1];
                    "".length();
                    if (null != null) {
                        return null;
                    }
                } else if (isEqual(self.cursor, constants12[3])
                        && isZero(self.flinging ? constants12[1] : constants12[2])) {
                    // The view is past an end, so the target goes to that end and settle eases the
                    // offset back; no fling starts.
                    if (isNegative(self.offsetY)) {
                        self.targetY = constants12[2];
                        "".length();
                        if (" ".length() << (" ".length() << " ".length()) <= -" ".length()) {
                            return null;
                        }
                    } else if (isGreater(self.offsetY, self.maxScrollY)) {
                        self.targetY = self.maxScrollY;
                        "".length();
                        if ("   ".length() < 0) {
                            return null;
                        }
                    } else {
                        // fling with the movement of the last ticks, clamped
                        int speed;
                        int clamped;
                        // The three differences cancel in pairs, so speed is Pointer.y minus
                        // history[constants12[6]]. With Pointer.y 100 and 82 in that slot, speed
                        // is 18 whatever the slots in between hold.
                        if (isGreater(speed = Pointer.y - self.history[constants12[2]]
                                + (self.history[constants12[2]] - self.history[constants12[1]])
                                + (self.history[constants12[1]] - self.history[constants12[6]]),
                                constants12[8])) {
                            // The speed is clamped to the range constants12[9]..constants12[8]
                            // before it becomes a velocity.
                            clamped = constants12[8];
                            "".length();
                            if (" ".length() << " ".length() == (" ".length()
                                    << ((0xda ^ 0x89) << " ".length() ^ 29 + 144 - 44 + 34) & (" ".length()
                                    << ((0x54 ^ 0x59) << "   ".length() ^ (0xe5 ^ 0x88)) ^ -" ".length()))) {
                                return null;
                            }
                        } else if (isLess(speed, constants12[9])) {
                            clamped = constants12[9];
                            "".length();
                            if (" ".length() < 0) {
                                return null;
                            }
                        } else {
                            clamped = constants12[2];
                        }
                        // Negated because dragging toward larger coordinates lowers the target, as
                        // targetY -= delta does during the drag. The product by constants12[10] is
                        // divided out again in settle.
                        self.velocity = -clamped * constants12[10];
                    }
                }
                // Every release branch ends here: the drag stops, the hold counter resets, and the
                // release flag is cleared.
                self.dragging = constants12[2] != 0;
                self.counter = constants12[2];
                Pointer.released = constants12[2] != 0;
            }
            // A new event on every call. After a tap, later ticks keep reporting the same selected
            // index with clicked unset, until the next press or movement resets cursor.
            ScrollEvent event = new ScrollEvent();
            event.selected = self.cursor;
            event.clicked = (clicked & constants12[1]) != constants12[2];
            event.dragging = self.dragging;
            return event;
        }
        // Horizontal axis: the same steps as above on Pointer.x, targetX, offsetX and maxScrollX.
        MoveState self = this;
        int areaX = this.startX;
        int areaY = this.startY;
        int areaWidth = this.width;
        int areaHeight = this.height;
        if (isNonZero(Pointer.pressed ? constants12[1] : constants12[2])) {
            if (isZero(this.dragging ? constants12[1] : constants12[2])
                    && isNonZero(Pointer.inRect(areaX, areaY, areaWidth, areaHeight) ? constants12[1] : constants12[2])) {
                int index = constants12[2];
                "".length();
                if (null != null) {
                    return null;
                }
                // History is seeded with the current x so the first delta is zero.
                for (; !isAtLeast(index, self.history.length); index++) {
                    self.history[index] = Pointer.x;
                }
                self.pressPos = Pointer.x;
                self.dragging = constants12[1] != constants12[2];
                self.cursor = constants12[3];
                int wasMoving;
                // Catching a running fling stops it and marks the press as flinging.
                if (isNonZero(self.velocity)) {
                    wasMoving = constants12[1];
                    "".length();
                    if (((0xad ^ 0xb0) << (" ".length() << " ".length()) ^ (0x72 ^ 3)) == 0) {
                        return null;
                    }
                } else {
                    wasMoving = constants12[2];
                }
                self.flinging = (wasMoving & constants12[1]) != constants12[2];
                self.velocity = constants12[2];
                "".length();
                if (((74 + 17 - -48 + 24 ^ (0x5e ^ 1) << " ".length()) << " ".length()
                        & (((0x11 ^ 0x24) << " ".length() ^ (0x43 ^ 0x34)) << " ".length() ^ -" ".length()))
                        > "   ".length()) {
                    return null;
                }
            } else if (isNonZero(this.dragging ? constants12[1] : constants12[2])) {
                this.counter += constants12[1];
                if (isGreater(this.counter, constants12[4])
                        && isEqual(this.pressPos, Pointer.x)
                        && isZero(this.flinging ? constants12[1] : constants12[2])) {
                    this.cursor = constants12[5];
                    // In this path the index comes only from x; rowCount plays no part. With
                    // targetX 30, startX 0, Pointer.x 50 and itemSize 20, cursor is 80 / 20 = 4.
                    this.cursor = (this.targetX + Pointer.x - areaX) / this.itemSize;
                }
                int delta;
                if (isNonZero(delta = Pointer.x - this.history[constants12[2]])
                        && notEqual(this.cursor, constants12[3])) {
                    this.cursor = constants12[3];
                }
                int index = this.history.length - constants12[1];
                "".length();
                if (((0xf2 ^ 0xbf) & ~(0x7c ^ 0x31)) > " ".length()) {
                    return null;
                }
                for (; !isNonPositive(index); index--) {
                    self.history[index] = self.history[index - constants12[1]];
                }
                self.history[constants12[2]] = Pointer.x;
                // The target is clamped and the offset is not; past an end the delta is divided by
                // constants12[6], as on the vertical axis.
                self.targetX -= delta;
                if (isNegative(self.targetX)) {
                    self.targetX = constants12[2];
                }
                if (isGreater(self.targetX, self.maxScrollX)) {
                    self.targetX = self.maxScrollX;
                }
                if (!isNonNegative(self.offsetX) || isGreater(self.offsetX, self.maxScrollX)) {
                    delta /= constants12[6];
                }
                self.offsetX -= delta;
            }
        }
        int clicked = constants12[2];
        if (isNonZero(Pointer.released ? constants12[1] : constants12[2])
                && isNonZero(self.dragging ? constants12[1] : constants12[2])) {
            int moved = Pointer.x - self.history[constants12[2]];
            Pointer.released = constants12[2] != 0;
            if (isLess(MathUtil.abs(moved), constants12[7])
                    && isLess(MathUtil.abs(Pointer.x - self.pressPos), constants12[7])
                    && isZero(self.flinging ? constants12[1] : constants12[2])) {
                self.velocity = constants12[2];
                // Matching the target to the offset stops the easing where the tap happened, and
                // the clamp below still lets an overshoot ease back.
                self.targetX = self.offsetX;
                self.cursor = constants12[5];
                self.cursor = (self.targetX + Pointer.x - areaX) / self.itemSize;
                if (isNegative(self.targetX)) {
                    self.targetX = constants12[2];
                }
                if (isGreater(self.targetX, self.maxScrollX)) {
                    self.targetX = self.maxScrollX;
                }
                self.counter = constants12[2];
                clicked = constants12[1];
                "".length();
                if (-" ".length() >= "   ".length()) {
                    return null;
                }
            } else if (notEqual(self.cursor, constants12[3])
                    && isGreater(self.counter, constants12[4])) {
                self.counter = constants12[2];
                clicked = constants12[1];
                "".length();
                if (-" ".length() >= 0) {
                    return null;
                }
            } else if (isEqual(self.cursor, constants12[3])
                    && isZero(self.flinging ? constants12[1] : constants12[2])) {
                if (isNegative(self.offsetX)) {
                    self.targetX = constants12[2];
                    "".length();
                    if (" ".length() << " ".length() < 0) {
                        return null;
                    }
                } else if (isGreater(self.offsetX, self.maxScrollX)) {
                    self.targetX = self.maxScrollX;
                    "".length();
                    if (((0x69 ^ 0x7a) << (" ".length() << " ".length())
                            & ~((0x4f ^ 0x5c) << (" ".length() << " ".length()))) != 0) {
                        return null;
                    }
                } else {
                    int speed;
                    int clamped;
                    // Telescopes to Pointer.x minus history[constants12[6]], the distance covered
                    // over the last few ticks.
                    if (isGreater(speed = Pointer.x - self.history[constants12[2]]
                            + (self.history[constants12[2]] - self.history[constants12[1]])
                            + (self.history[constants12[1]] - self.history[constants12[6]]),
                            constants12[8])) {
                        clamped = constants12[8];
                        "".length();
                        if (" ".length() <= 0) {
                            return null;
                        }
                    } else if (isLess(speed, constants12[9])) {
                        clamped = constants12[9];
                        "".length();
                        if (((0x63 ^ 0x4c) << " ".length() & ~((0x76 ^ 0x59) << " ".length())) != 0) {
                            return null;
                        }
                    } else {
                        clamped = constants12[2];
                    }
                    // Negated and scaled in the same way as the vertical fling.
                    self.velocity = -clamped * constants12[10];
                }
            }
            self.dragging = constants12[2] != 0;
            self.counter = constants12[2];
            Pointer.released = constants12[2] != 0;
        }
        ScrollEvent event = new ScrollEvent();
        event.selected = self.cursor;
        event.clicked = (clicked & constants12[1]) != constants12[2];
        event.dragging = self.dragging;
        return event;
    }

    /**
     * Called each tick after advance. First, while not dragging, it moves the target by the fling
     * velocity and decays the velocity; then it eases each offset toward its target.
     */
    public final void settle() {
        if (isNonZero(this.velocity)
                && isZero(this.dragging ? constants12[1] : constants12[2])) {
            if (isNonZero(this.vertical ? constants12[1] : constants12[2])) {
                // Within range the offset jumps straight to the new target. At an end the target
                // is clamped and the offset is left for the easing below, so a fast fling can
                // overshoot visually and come back.
                this.targetY = this.targetY + this.velocity / constants12[10];
                if (isNegative(this.targetY)) {
                    this.targetY = constants12[2];
                    "".length();
                    if (" ".length() == "   ".length()) {
                        return;
                    }
                } else if (isGreater(this.targetY, this.maxScrollY)) {
                    this.targetY = this.maxScrollY;
                    "".length();
                    if (" ".length() << " ".length() >= "   ".length()) {
                        return;
                    }
                } else {
                    this.offsetY = this.targetY;
                    "".length();
                    if (" ".length() <= -" ".length()) {
                        return;
                    }
                }
            } else {
                this.targetX = this.targetX + this.velocity / constants12[10];
                if (isNegative(this.targetX)) {
                    this.targetX = constants12[2];
                    "".length();
                    if ("   ".length() != "   ".length()) {
                        return;
                    }
                } else if (isGreater(this.targetX, this.maxScrollX)) {
                    this.targetX = this.maxScrollX;
                    "".length();
                    if (" ".length() << " ".length() <= " ".length()) {
                        return;
                    }
                } else {
                    this.offsetX = this.targetX;
                }
            }
            // the fling slows down by a tenth each tick
            this.velocity = this.velocity * constants12[11] / constants12[8];
            // For any velocity from zero up to constants12[10] minus one, velocity /
            // constants12[10] already moves the target by nothing, so inside this window the fling
            // is ended.
            if (isLess(this.velocity, constants12[10]) && isGreater(this.velocity, constants12[12])) {
                this.velocity = constants12[2];
            }
        }
        // ease the offsets toward the targets in fixed point with 4 fraction bits
        if (notEqual(this.offsetX, this.targetX)
                && isZero(this.dragging ? constants12[1] : constants12[2])) {
            // The remaining distance is shifted left by constants12[6], added to the carry, and
            // only carry >> constants12[13] is applied. Each tick therefore moves the offset by a
            // fixed power-of-two share of the remaining distance, and the motion slows as it nears
            // the target.
            this.stepX = this.targetX - this.offsetX << constants12[6];
            this.carryX += this.stepX;
            this.offsetX += this.carryX >> constants12[13];
            this.carryX &= constants12[14];
        }
        if (notEqual(this.offsetY, this.targetY)
                && isZero(this.dragging ? constants12[1] : constants12[2])) {
            // Same easing on the vertical axis, with its own carry.
            this.stepY = this.targetY - this.offsetY << constants12[6];
            this.carryY += this.stepY;
            this.offsetY += this.carryY >> constants12[13];
            this.carryY &= constants12[14];
        }
    }

    /**
     * Stores the area, item size, axis and column count, and sets the scroll limit on the chosen
     * axis only. With count 20, itemSize 16 and height 100, maxScrollY is 320 - 100 = 220; with
     * count 5 it is 80 - 100 = -20, clamped to 0 below. Offsets and targets are not clamped again
     * here, so after a shrinking count they can lie beyond the new limit until advance, settle or
     * adjust next clamps them.
     */
    public final void setup(int count, int itemSize, int x, int y, int width, int height, boolean vertical,
            int columns) {
        this.startX = x;
        this.startY = y;
        this.itemSize = itemSize;
        this.width = width;
        this.height = height;
        this.vertical = vertical;
        this.rowCount = columns;
        if (isNonZero(vertical ? constants12[1] : constants12[2])) {
            this.maxScrollY = count * itemSize - height;
            "".length();
            if (" ".length() << " ".length() >= " ".length() << (" ".length() << " ".length())) {
                return;
            }
        } else {
            this.maxScrollX = count * itemSize - width;
        }
        // Both limits are clamped, so content shorter than the area cannot scroll at all.
        if (isNegative(this.maxScrollY)) {
            this.maxScrollY = constants12[2];
        }
        if (isNegative(this.maxScrollX)) {
            this.maxScrollX = constants12[2];
        }
    }

    /**
     * Scrolls so that the given position comes to the middle of the view.
     */
    public final void adjust(int i) {
        // i is in the same units as the scroll targets. Only the target changes, so settle eases
        // the view there instead of jumping; a small i gives a negative target, which becomes 0.
        if (isNonZero(this.vertical ? constants12[1] : constants12[2])) {
            this.targetY = i - (this.height - this.itemSize) / constants12[6];
            if (isNegative(this.targetY))
                this.targetY = constants12[2];
            if (isGreater(this.targetY, this.maxScrollY)) {
                this.targetY = this.maxScrollY;
                return;
            }
        } else {
            this.targetX = i - (this.width - this.itemSize) / constants12[6];
            if (isNegative(this.targetX))
                this.targetX = constants12[2];
            if (isGreater(this.targetX, this.maxScrollX))
                this.targetX = this.maxScrollX;
        }
    }

    /**
     * Builds the 15-entry table once. Each index has one role throughout the class, for example
     * entries 13 and 14 are the easing shift and mask, and entries 8 and 9 bound the fling speed.
     */
    private static void initConstants() {
        constants12 = new int[15];
        constants12[0] = "   ".length();
        constants12[1] = " ".length();
        constants12[2] = (0x28 ^ 0x19) & ~(0x65 ^ 0x54) & ~(((0x6e ^ 0x69) << "   ".length()) & ~((0x4a ^ 0x4d) << "   ".length()));
        constants12[3] = -" ".length();
        constants12[4] = (0x54 ^ 0x6f) << " ".length() ^ (0xf4 ^ 0x87);
        constants12[5] = -(191 + 426 - 192 + 292 + (243 + 10 - -195 + 31 << " ".length()) - (506 + 147 - 90 + 780) + (31 + 130 - 147 + 153 << (" ".length() << " ".length())));
        constants12[6] = " ".length() << " ".length();
        constants12[7] = (0xb6 ^ 0xb3) << (" ".length() << " ".length());
        constants12[8] = ((0x26 ^ 0x2b) << "   ".length() ^ (0x77 ^ 0x1a)) << " ".length();
        constants12[9] = -((0x4e ^ 0x63) << " ".length() ^ (0xba ^ 0xbf) << (" ".length() << (" ".length() << " ".length())));
        constants12[10] = (0x47 ^ 0x1a ^ (0xa2 ^ 0xb3) << (" ".length() << " ".length())) << (" ".length() << " ".length());
        constants12[11] = (0x5e ^ 0x59) << (" ".length() << " ".length()) ^ (0xa6 ^ 0xb3);
        constants12[12] = -(0x22 ^ 0x46);
        constants12[13] = " ".length() << (" ".length() << " ".length());
        constants12[14] = 0x74 ^ 0x1b ^ "   ".length() << (0x90 ^ 0x95);
    }

    /**
     * Plain int comparisons that the branches above call in place of the operators.
     */
    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }

    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }

    private static boolean isLess(final int a, final int b) {
        return a < b;
    }

    private static boolean isGreater(final int a, final int b) {
        return a > b;
    }

    private static boolean isNonZero(final int a) {
        return a != 0;
    }

    private static boolean isZero(final int a) {
        return a == 0;
    }

    private static boolean isNonNegative(final int a) {
        return a >= 0;
    }

    private static boolean isNegative(final int a) {
        return a < 0;
    }

    private static boolean isNonPositive(final int a) {
        return a <= 0;
    }

    private static boolean notEqual(final int a, final int b) {
        return a != b;
    }

    /**
     * Drops the shared instance and the table. Existing objects stay allocated, but their methods
     * throw NullPointerException until cinitclone rebuilds the table.
     */
    public static void clears() {
        instance = null;
        constants12 = null;
    }
}
