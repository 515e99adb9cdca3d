/*
 * A touch-driven scroller for a list, grid or horizontal strip shown in a clipped viewport.
 * setShape fixes the viewport, item size and scroll limits. split is then fed one pointer sample
 * per tick: it tracks a drag, keeps a short history of positions, and on release reports a tap, a
 * long press or starts a fling. fix runs each frame, moving the target by any fling velocity and
 * easing the drawn offset towards that target. applyTo and applyClip set a painter's clip and
 * translation from the offset. The static block fills the constant table that every method reads,
 * and clears empties it again.
 */
package h;

public final class ShapeTransform {
    /**
     * Scroll position the offset eases towards; drags, flings and adjust keep it within
     * 0..maxScrollX.
     */
    private int targetX;
    private int targetY;
    /**
     * Scroll position actually drawn; while dragging it may go below 0 or past maxScrollX, and fix
     * later eases it back.
     */
    public int offsetX;
    public int offsetY;
    /**
     * Distance to the target times 4, added to remainderX on each easing step.
     */
    private int stepX;
    private int stepY;
    /**
     * Fractional part of the easing, in sixteenths of a pixel, kept in 0..15 between calls.
     */
    private int remainderX;
    private int remainderY;
    public int viewX;
    public int viewY;
    public int viewWidth;
    public int viewHeight;
    /**
     * Content length minus viewport length, never below 0, so a short list cannot scroll.
     */
    private int maxScrollX;
    private int maxScrollY;
    public static ShapeTransform cache;
    /**
     * Number of split calls since the press, used to tell a long press from a tap.
     */
    private int holdTicks;
    /**
     * Pointer coordinate on the scrolling axis at the moment of the press, used to check that the
     * pointer has not moved.
     */
    private int pressPosition;
    // Most recent pointer positions, newest first.
    private int[] table;
    private boolean dragging;
    private boolean wasFlinging;
    // Fling speed, scaled by 100.
    private int velocity;
    /**
     * Item index reported by split; -1 means none, and any movement resets it to -1.
     */
    private int selected;
    public int itemSize;
    /**
     * More than 1 makes the vertical mode compute grid indexes; the horizontal mode ignores it.
     */
    private int columns;
    private boolean vertical;
    private static int[] constants12;

    static {
        Static.regClass(134);
        cinitclone();
    }

    public ShapeTransform() {
        // Holds 3 samples, enough for the fling estimate over the last three moves.
        this.table = new int[constants12[0]];
        this.vertical = (constants12[1] != 0);
    }

    /**
     * Zeroes positions, easing remainders, limits and viewport size. The viewport origin,
     * velocity, drag state and history keep their values.
     */
    public final void reset() {
        this.targetX = constants12[2];
        this.targetY = constants12[2];
        this.offsetX = constants12[2];
        this.offsetY = constants12[2];
        this.stepX = constants12[2];
        this.stepY = constants12[2];
        this.remainderX = constants12[2];
        this.remainderY = constants12[2];
        this.maxScrollX = constants12[2];
        this.maxScrollY = constants12[2];
        this.viewWidth = constants12[2];
        this.viewHeight = constants12[2];
    }

    public final void applyClip(final Painter painter, final int x, final int y, final int width, final int height) {
        // The clip is one pixel shorter than the given height. The two translations then shift
        // drawing by the negated scroll offset, so content is drawn in content coordinates.
        painter.setClip(x, y, width, height - constants12[1]);
        painter.translate(-painter.getX(), -painter.getY());
        painter.translate(-this.offsetX, -this.offsetY);
    }

    public final void applyTo(final Painter painter) {
        // Same as applyClip, using the rectangle stored by setShape.
        painter.setClip(this.viewX, this.viewY, this.viewWidth, this.viewHeight - constants12[1]);
        painter.translate(-painter.getX(), -painter.getY());
        painter.translate(-this.offsetX, -this.offsetY);
    }

    /**
     * Handles one pointer tick and returns an event holding the selected index, whether a click
     * finished on this call, and whether a drag is still in progress. Needs setShape first,
     * because itemSize is a divisor.
     */
    public final ScrollEvent split() {
        if (isNonZero(this.vertical ? 1 : 0)) {
            final int x = this.viewX;
            final int y = this.viewY;
            final int width = this.viewWidth;
            final int height = this.viewHeight;
            if (isNonZero(Pointer.pressed ? 1 : 0)) {
                // A drag starts only on a press inside the viewport. Filling the whole history
                // with the press position makes the first move and any fling estimate start from
                // zero.
                if (isZero(this.dragging ? 1 : 0) && isNonZero(Pointer.inRect(x, y, width, height) ? 1 : 0)) {
                    for (int i = constants12[2]; !greaterOrEqual(i, this.table.length); i++) {
                        this.table[i] = Pointer.y;
                    }
                    this.pressPosition = Pointer.y;
                    this.dragging = constants12[1] != 0;
                    this.selected = constants12[3];
                    // A press that stops a running fling is marked, so its release is not taken as
                    // a tap or long press.
                    this.wasFlinging = isNonZero(this.velocity);
                    this.velocity = constants12[2];
                } else if (isNonZero(this.dragging ? 1 : 0)) {
                    this.holdTicks += constants12[1];
                    // Long press: more than 5 ticks held, the pointer exactly on its press
                    // position, and no fling was stopped.
                    if (greater(this.holdTicks, constants12[4]) && equals(this.pressPosition, Pointer.y)
                            && isZero(this.wasFlinging ? 1 : 0)) {
                        this.selected = constants12[5];
                        if (greater(this.columns, constants12[1])) {
                            // Grid index from content coordinates: with itemSize 40 and 4 columns,
                            // offsetY + Pointer.y - y = 130 and offsetX + Pointer.x - x = 90 give
                            // row 3, column 2, index 14.
                            final int row = (this.offsetY + Pointer.y - y) / this.itemSize;
                            final int column = (this.offsetX + Pointer.x - x) / this.itemSize;
                            this.selected = row * this.columns + column;
                        } else {
                            this.selected = (this.offsetY + Pointer.y - y) / this.itemSize;
                        }
                    }
                    int delta;
                    // Delta is the move since the previous sample; any nonzero move cancels a
                    // pending selection.
                    if (isNonZero(delta = Pointer.y - this.table[constants12[2]])
                            && notEquals(this.selected, constants12[3])) {
                        this.selected = constants12[3];
                    }
                    // Shifts the history one slot older; with 3 slots the newest sample goes to
                    // index 0 and the oldest is dropped.
                    for (int i = this.table.length - constants12[1]; !lessOrEqualZero(i); i--) {
                        this.table[i] = this.table[i - constants12[1]];
                    }
                    this.table[constants12[2]] = Pointer.y;
                    // The target follows the finger but is clamped to the range, while the offset
                    // below moves freely. Once the drag ends, fix eases the offset back into
                    // range.
                    this.targetY -= delta;
                    if (isNegative(this.targetY)) {
                        this.targetY = constants12[2];
                    }
                    if (greater(this.targetY, this.maxScrollY)) {
                        this.targetY = this.maxScrollY;
                    }
                    // Dragging past either end moves at half speed.
                    if (!isNonNegative(this.offsetY) || greater(this.offsetY, this.maxScrollY)) {
                        // Integer division truncates, so a move of -7 shifts the offset by 3, and
                        // a 1-pixel move does not shift it at all.
                        delta /= constants12[6];
                    }
                    this.offsetY -= delta;
                }
            }
            int clicked = constants12[2];
            // Only a release that ends a drag started here is handled. Setting Pointer.released to
            // false consumes the release flag.
            if (isNonZero(Pointer.released ? 1 : 0) && isNonZero(this.dragging ? 1 : 0)) {
                final int delta = Pointer.y - this.table[constants12[2]];
                Pointer.released = constants12[2] != 0;
                // Tap: the last step and the total movement are both under 20 pixels.
                if (less(MathUtil.abs(delta), constants12[7])
                        && less(MathUtil.abs(Pointer.y - this.pressPosition), constants12[7])
                        && isZero(this.wasFlinging ? 1 : 0)) {
                    this.velocity = constants12[2];
                    // Stops the easing where the content is now, so the tapped index matches what
                    // is shown. The target is then kept in 0..maxScrollY, so content dragged past an
                    // end still eases back.
                    this.targetY = this.offsetY;
                    this.selected = constants12[5];
                    if (greater(this.columns, constants12[1])) {
                        // The index uses the unclamped target, which equals the drawn offset, so
                        // it matches what the user sees. The target is clamped only afterwards.
                        final int row = (this.targetY + Pointer.y - y) / this.itemSize;
                        final int column = (this.targetX + Pointer.x - x) / this.itemSize;
                        this.selected = row * this.columns + column;
                    } else {
                        this.selected = (this.targetY + Pointer.y - y) / this.itemSize;
                    }
                    if (isNegative(this.targetY)) {
                        this.targetY = constants12[2];
                    }
                    if (greater(this.targetY, this.maxScrollY)) {
                        this.targetY = this.maxScrollY;
                    }
                    this.holdTicks = constants12[2];
                    clicked = constants12[1];
                } else if (notEquals(this.selected, constants12[3]) && greater(this.holdTicks, constants12[4])) {
                    this.holdTicks = constants12[2];
                    clicked = constants12[1];
                } else if (equals(this.selected, constants12[3]) && isZero(this.wasFlinging ? 1 : 0)) {
                    if (isNegative(this.offsetY)) {
                        this.targetY = constants12[2];
                    } else if (greater(this.offsetY, this.maxScrollY)) {
                        this.targetY = this.maxScrollY;
                    } else {
                        int distance;
                        int speed;
                        // The three differences add up to Pointer.y minus the oldest sample. Speed
                        // is 10 above +10, -10 below -10, and 0 in between, so slow drags do not
                        // fling.
                        if (greater(distance = Pointer.y - this.table[constants12[2]]
                                + (this.table[constants12[2]] - this.table[constants12[1]])
                                + (this.table[constants12[1]] - this.table[constants12[6]]), constants12[8])) {
                            speed = constants12[8];
                        } else if (less(distance, constants12[9])) {
                            speed = constants12[9];
                        } else {
                            speed = constants12[2];
                        }
                        // Scaled by 100 and opposite to the finger: a distance of -25 gives speed
                        // -10 and velocity 1000, so fix adds 10 to the target on the next frame.
                        this.velocity = -speed * constants12[10];
                    }
                }
                // Every handled release ends the drag and resets the hold count, whichever case
                // applied.
                this.dragging = constants12[2] != 0;
                this.holdTicks = constants12[2];
                Pointer.released = constants12[2] != 0;
            }
            ScrollEvent event;
            (event = new ScrollEvent()).index = this.selected;
            // Only the lowest bit of clicked is read, and clicked is only ever 0 or 1.
            event.clicked = (clicked & 1) != 0;
            event.dragging = this.dragging;
            return event;
        }
        // Horizontal mode mirrors the vertical steps on x, with no grid and a single index along
        // the strip.
        final int x = this.viewX;
        final int y = this.viewY;
        final int width = this.viewWidth;
        final int height = this.viewHeight;
        if (isNonZero(Pointer.pressed ? 1 : 0)) {
            if (isZero(this.dragging ? 1 : 0) && isNonZero(Pointer.inRect(x, y, width, height) ? 1 : 0)) {
                for (int i = constants12[2]; !greaterOrEqual(i, this.table.length); i++) {
                    this.table[i] = Pointer.x;
                }
                this.pressPosition = Pointer.x;
                this.dragging = constants12[1] != 0;
                this.selected = constants12[3];
                this.wasFlinging = isNonZero(this.velocity);
                this.velocity = constants12[2];
            } else if (isNonZero(this.dragging ? 1 : 0)) {
                this.holdTicks += constants12[1];
                if (greater(this.holdTicks, constants12[4]) && equals(this.pressPosition, Pointer.x)
                        && isZero(this.wasFlinging ? 1 : 0)) {
                    this.selected = constants12[5];
                    // The index counts items along the strip, from the drawn offset and the
                    // pointer position inside the viewport.
                    this.selected = (this.offsetX + Pointer.x - x) / this.itemSize;
                }
                int delta;
                if (isNonZero(delta = Pointer.x - this.table[constants12[2]])
                        && notEquals(this.selected, constants12[3])) {
                    this.selected = constants12[3];
                }
                for (int i = this.table.length - constants12[1]; !lessOrEqualZero(i); i--) {
                    this.table[i] = this.table[i - constants12[1]];
                }
                this.table[constants12[2]] = Pointer.x;
                this.targetX -= delta;
                if (isNegative(this.targetX)) {
                    this.targetX = constants12[2];
                }
                if (greater(this.targetX, this.maxScrollX)) {
                    this.targetX = this.maxScrollX;
                }
                if (!isNonNegative(this.offsetX) || greater(this.offsetX, this.maxScrollX)) {
                    delta /= constants12[6];
                }
                this.offsetX -= delta;
            }
        }
        int clicked = constants12[2];
        if (isNonZero(Pointer.released ? 1 : 0) && isNonZero(this.dragging ? 1 : 0)) {
            final int delta = Pointer.x - this.table[constants12[2]];
            Pointer.released = constants12[2] != 0;
            if (less(MathUtil.abs(delta), constants12[7])
                    && less(MathUtil.abs(Pointer.x - this.pressPosition), constants12[7])
                    && isZero(this.wasFlinging ? 1 : 0)) {
                this.velocity = constants12[2];
                this.targetX = this.offsetX;
                this.selected = constants12[5];
                // As in the vertical case, the index is taken before the target is clamped.
                this.selected = (this.targetX + Pointer.x - x) / this.itemSize;
                if (isNegative(this.targetX)) {
                    this.targetX = constants12[2];
                }
                if (greater(this.targetX, this.maxScrollX)) {
                    this.targetX = this.maxScrollX;
                }
                this.holdTicks = constants12[2];
                clicked = constants12[1];
            } else if (notEquals(this.selected, constants12[3]) && greater(this.holdTicks, constants12[4])) {
                this.holdTicks = constants12[2];
                clicked = constants12[1];
            } else if (equals(this.selected, constants12[3]) && isZero(this.wasFlinging ? 1 : 0)) {
                if (isNegative(this.offsetX)) {
                    this.targetX = constants12[2];
                } else if (greater(this.offsetX, this.maxScrollX)) {
                    this.targetX = this.maxScrollX;
                } else {
                    int distance;
                    int speed;
                    // Same three-sample fling estimate, on x.
                    if (greater(distance = Pointer.x - this.table[constants12[2]]
                            + (this.table[constants12[2]] - this.table[constants12[1]])
                            + (this.table[constants12[1]] - this.table[constants12[6]]), constants12[8])) {
                        speed = constants12[8];
                    } else if (less(distance, constants12[9])) {
                        speed = constants12[9];
                    } else {
                        speed = constants12[2];
                    }
                    this.velocity = -speed * constants12[10];
                }
            }
            this.dragging = constants12[2] != 0;
            this.holdTicks = constants12[2];
            Pointer.released = constants12[2] != 0;
        }
        ScrollEvent event;
        (event = new ScrollEvent()).index = this.selected;
        event.clicked = (clicked & 1) != 0;
        event.dragging = this.dragging;
        return event;
    }

    /**
     * Runs once per frame. A fling moves the target by velocity/100 when not dragging. When the
     * target hits an end it is clamped and the offset is left for the easing to carry there.
     */
    public final void fix() {
        if (isNonZero(this.velocity) && isZero(this.dragging ? 1 : 0)) {
            if (isNonZero(this.vertical ? 1 : 0)) {
                this.targetY += this.velocity / constants12[10];
                if (isNegative(this.targetY)) {
                    this.targetY = constants12[2];
                } else if (greater(this.targetY, this.maxScrollY)) {
                    this.targetY = this.maxScrollY;
                } else {
                    this.offsetY = this.targetY;
                }
            } else {
                this.targetX += this.velocity / constants12[10];
                if (isNegative(this.targetX)) {
                    this.targetX = constants12[2];
                } else if (greater(this.targetX, this.maxScrollX)) {
                    this.targetX = this.maxScrollX;
                } else {
                    this.offsetX = this.targetX;
                }
            }
            // Decays by a tenth each frame, for example 1000, 900, 810, 729. Once the velocity
            // falls strictly between -100 and 100 it is set to 0, since velocity/100 would then
            // add nothing.
            this.velocity = this.velocity * constants12[11] / constants12[8];
            if (less(this.velocity, constants12[10]) && greater(this.velocity, constants12[12])) {
                this.velocity = constants12[2];
            }
        }
        // Ease the offset towards the target, keeping the fractional part.
        if (notEquals(this.offsetX, this.targetX) && isZero(this.dragging ? 1 : 0)) {
            // The shift binds after the subtraction, so the step is 4 times the distance. Adding
            // it to the sixteenths remainder and taking the whole part moves the offset a quarter
            // of the way each frame. For target 100 and offset 0 the offset goes to 25, then to 43
            // with 12 left over.
            this.stepX = this.targetX - this.offsetX << constants12[6];
            this.remainderX += this.stepX;
            // An arithmetic shift rounds down, so a distance of -1 still moves by -1 and leaves a
            // remainder of 12.
            this.offsetX += this.remainderX >> constants12[13];
            this.remainderX &= constants12[14];
        }
        if (notEquals(this.offsetY, this.targetY) && isZero(this.dragging ? 1 : 0)) {
            this.stepY = this.targetY - this.offsetY << constants12[6];
            this.remainderY += this.stepY;
            this.offsetY += this.remainderY >> constants12[13];
            this.remainderY &= constants12[14];
        }
    }

    /**
     * The scroll limit is set only for the chosen axis; the other keeps its previous value. For
     * example, 10 items of 40 in a viewport 300 high give maxScrollY 100. itemSize must be nonzero
     * before split runs.
     */
    public final void setShape(final int count, final int itemSize, final int x, final int y, final int width,
            final int height, final boolean vertical, final int columns) {
        this.viewX = x;
        this.viewY = y;
        this.itemSize = itemSize;
        this.viewWidth = width;
        this.viewHeight = height;
        this.vertical = vertical;
        this.columns = columns;
        if (isNonZero(vertical ? 1 : 0)) {
            this.maxScrollY = count * itemSize - height;
        } else {
            this.maxScrollX = count * itemSize - width;
        }
        if (isNegative(this.maxScrollY)) {
            this.maxScrollY = constants12[2];
        }
        if (isNegative(this.maxScrollX)) {
            this.maxScrollX = constants12[2];
        }
    }

    /**
     * Sets a target that centres an item starting at the given content position. For example,
     * position 200, viewport 300 and item 40 give 200 - 130 = 70, which is then clamped. fix eases
     * the offset there.
     */
    public final void adjust(final int position) {
        if (isNonZero(this.vertical ? 1 : 0)) {
            this.targetY = position - (this.viewHeight - this.itemSize) / constants12[6];
            if (isNegative(this.targetY)) {
                this.targetY = constants12[2];
            }
            if (greater(this.targetY, this.maxScrollY)) {
                this.targetY = this.maxScrollY;
            }
        } else {
            this.targetX = position - (this.viewWidth - this.itemSize) / constants12[6];
            if (isNegative(this.targetX)) {
                this.targetX = constants12[2];
            }
            if (greater(this.targetX, this.maxScrollX)) {
                this.targetX = this.maxScrollX;
            }
        }
    }

    /**
     * Rebuilds the constant table; also usable after clears has emptied it.
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants12 = new int[15];
        constants12[0] = 3;
        constants12[1] = 1;
        constants12[2] = 0;
        constants12[3] = -1;
        constants12[4] = 5;
        constants12[5] = -1000;
        constants12[6] = 2;
        constants12[7] = 20;
        constants12[8] = 10;
        constants12[9] = -10;
        constants12[10] = 100;
        constants12[11] = 9;
        constants12[12] = -100;
        constants12[13] = 4;
        constants12[14] = 15;
    }

    /**
     * Comparison helpers used on the int and boolean-as-int values above.
     */
    private static boolean equals(final int n, final int n2) {
        return n == n2;
    }

    private static boolean greaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean less(final int n, final int n2) {
        return n < n2;
    }

    private static boolean greater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isNegative(final int n) {
        return n < 0;
    }

    private static boolean lessOrEqualZero(final int n) {
        return n <= 0;
    }

    private static boolean notEquals(final int n, final int n2) {
        return n != n2;
    }

    /**
     * Drops the shared reference and the constant table. Until cinitclone runs again, constructing
     * an instance or calling any method that reads the table throws a NullPointerException.
     */
    public static void clears() {
        ShapeTransform.cache = null;
        ShapeTransform.constants12 = null;
    }
}
