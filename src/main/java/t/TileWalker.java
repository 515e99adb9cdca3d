/*
 * Keeps a scroll offset along one axis for a rectangular view of equal-sized items, and turns the
 * pointer state it reads from Matrix into dragging, flings and a selected item index. setRegion
 * must run first to set the view rectangle, item size, axis and scroll limit. Each frame,
 * buildTile consumes pointer input and returns a FlagSet with the index, a click flag and the drag
 * flag, while resetTiles advances any fling and eases scrollX/scrollY toward targetX/targetY.
 * paintTiles and paintAll then clip a Painter and shift it by the current scroll. All tuning
 * values come from the static constants12 array, which is filled when the class loads.
 */
package t;

// Scrollable viewport over a list or grid of items: drag, fling, eased scrolling and tap selection
public final class TileWalker {

    /**
     * Offset the view is heading for; every write path clamps it to 0..maxScroll.
     */
    private int targetX;
    private int targetY;
    /**
     * Offset actually shown; unlike the target it may leave 0..maxScroll while dragging past an
     * edge.
     */
    public int scrollX;
    public int scrollY;
    /**
     * Easing works in sixteenths of a pixel: the step is four times the remaining distance, and
     * the low four bits of the remainder carry over between calls.
     */
    private int easeStepX;
    private int easeStepY;
    private int easeRemainderX;
    private int easeRemainderY;
    public int viewX;
    public int viewY;
    public int viewWidth;
    public int viewHeight;
    /**
     * Largest allowed offset per axis, set by setRegion and never negative.
     */
    private int maxScrollX;
    private int maxScrollY;
    public static TileWalker cache;
    /**
     * Counts buildTile calls during one drag; more than 5 counts as a long press.
     */
    private int holdTicks;
    /**
     * Main-axis pointer coordinate at the moment of the press.
     */
    private int pressPosition;
    // recent pointer positions, newest first
    private int[] table = new int[constants12[0]];
    private boolean dragging;
    /**
     * True when the press landed during a fling. Such a press only stops the fling: it never
     * selects an item, and its release starts no new fling.
     */
    private boolean flingStopped;
    /**
     * Fling speed in hundredths of a pixel per resetTiles call, so the full value of 1000 moves 10
     * pixels per call.
     */
    private int velocity;
    /**
     * -1 means no selection; -1000 is written before each index computation and always overwritten
     * by it.
     */
    private int selectedIndex;
    /**
     * Divisor in every index computation, so it must be nonzero before buildTile selects anything.
     */
    public int itemSize;
    /**
     * Values above 1 switch vertical selection to row-major grid indexing.
     */
    private int columns;
    private boolean vertical = constants12[1] != 0;
    private static int[] constants12;

    /**
     * Zeroes offsets, eased remainders, limits and view size. Position, itemSize, columns, axis,
     * velocity and drag state are kept.
     */
    public final void resetFields() {
        targetX = constants12[2];
        targetY = constants12[2];
        scrollX = constants12[2];
        scrollY = constants12[2];
        easeStepX = constants12[2];
        easeStepY = constants12[2];
        easeRemainderX = constants12[2];
        easeRemainderY = constants12[2];
        maxScrollX = constants12[2];
        maxScrollY = constants12[2];
        viewWidth = constants12[2];
        viewHeight = constants12[2];
    }

    public final void paintTiles(Painter painter, int x, int y, int width,
            int height) {
        // The clip is one pixel shorter than the given height.
        painter.setClip(x, y, width, height - constants12[1]);
        // Cancels the Painter's current translation first, so the next shift leaves it at exactly
        // minus the scroll offset, however often this runs.
        painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
        painter.translate(-scrollX, -scrollY);
    }

    /**
     * Same as paintTiles but uses the stored view rectangle.
     */
    public final void paintAll(Painter painter) {
        painter.setClip(viewX, viewY, viewWidth, viewHeight
                - constants12[1]);
        painter.translate(-painter.getTranslateX(), -painter.getTranslateY());
        painter.translate(-scrollX, -scrollY);
    }

    /**
     * Per-frame input step: the vertical branch reads pointerY, the horizontal one pointerX, with
     * the same logic. The FlagSet carries the index in colX, flagA true only on the call that
     * handled a click, and flagB the drag state after this call.
     */
    public final FlagSet buildTile() {
        if (nonZero(vertical ? 1 : 0)) {
            int x = viewX;
            int y = viewY;
            int width = viewWidth;
            int height = viewHeight;
            // A drag starts only when not already dragging and Matrix.result is true for the view
            // rectangle.
            if (nonZero(Matrix.pointerDown ? 1 : 0)) {
                if (isZero(dragging ? 1 : 0)
                        && nonZero(Matrix.result(x, y, width, height)
                                ? 1 : 0)) {
                    // Filling the history with the press point keeps the first delta and fling sum
                    // zero until the pointer moves.
                    for (int index = constants12[2]; !notBelow(index, table.length); index++)
                        table[index] = Matrix.pointerY;
                    pressPosition = Matrix.pointerY;
                    dragging = constants12[1] != 0;
                    selectedIndex = constants12[3];
                    int wasFlinging;
                    if (nonZero(velocity))
                        wasFlinging = constants12[1];
                    else
                        wasFlinging = constants12[2];
                    flingStopped = (wasFlinging & 1) != 0;
                    velocity = constants12[2];
                } else if (nonZero(dragging ? 1 : 0)) {
                    // Long press: more than 5 calls with the pointer exactly on the press
                    // coordinate selects the item under it. Example: targetY 120, pointerY 70,
                    // view y 40, itemSize 50 gives (120+30)/50 = 3.
                    holdTicks += constants12[1];
                    if (above(holdTicks, constants12[4])
                            && same(pressPosition, Matrix.pointerY)
                            && isZero(flingStopped ? 1 : 0)) {
                        selectedIndex = constants12[5];
                        if (above(columns, constants12[1])) {
                            int row = (targetY + Matrix.pointerY - y)
                                    / itemSize;
                            int column = (targetX + Matrix.pointerX - x)
                                    / itemSize;
                            selectedIndex = row * columns + column;
                        } else
                            selectedIndex = (targetY + Matrix.pointerY - y) / itemSize;
                    }
                    int delta;
                    // Any movement since the last call drops a pending selection, so a hold
                    // followed by a drag never clicks.
                    if (nonZero(delta = Matrix.pointerY - table[constants12[2]])
                            && differs(selectedIndex, constants12[3]))
                        selectedIndex = constants12[3];
                    // Shifts the history one slot older before storing the newest point in slot 0.
                    for (int index = table.length - constants12[1];
                            !notPositive(index); index--)
                        table[index] = table[index - constants12[1]];
                    table[constants12[2]] = Matrix.pointerY;
                    // The target follows the finger but stays clamped, while scrollY follows
                    // freely, so a release can spring back to the target.
                    targetY -= delta;
                    if (negative(targetY))
                        targetY = constants12[2];
                    if (above(targetY, maxScrollY))
                        targetY = maxScrollY;
                    // dragging beyond an edge moves at half speed
                    if (!notNegative(scrollY)
                            || above(scrollY, maxScrollY))
                        delta /= constants12[6];
                    scrollY -= delta;
                }
            }
            int clicked = constants12[2];
            // The release is cleared here and again at the end, so one release is handled once.
            if (nonZero(Matrix.pointerReleased ? 1 : 0) && nonZero(dragging ? 1 : 0)) {
                int delta = Matrix.pointerY - table[constants12[2]];
                Matrix.pointerReleased = constants12[2] != 0;
                // Tap: both the last step and the total travel since the press are under 20
                // pixels. The target snaps to the clamped current scroll, and the index uses
                // scrollY because targetY may just have been clamped.
                if (below(MathUtil.abs(delta), constants12[7])
                        && below(MathUtil.abs(Matrix.pointerY - pressPosition), constants12[7])
                        && isZero(flingStopped ? 1 : 0)) {
                    velocity = constants12[2];
                    targetY = scrollY;
                    if (negative(targetY))
                        targetY = constants12[2];
                    else if (above(targetY, maxScrollY))
                        targetY = maxScrollY;
                    selectedIndex = constants12[5];
                    if (above(columns, constants12[1])) {
                        int row = (scrollY + Matrix.pointerY - y)
                                / itemSize;
                        int column = (targetX + Matrix.pointerX - x)
                                / itemSize;
                        selectedIndex = row * columns + column;
                    } else
                        selectedIndex = (scrollY + Matrix.pointerY - y) / itemSize;
                    holdTicks = constants12[2];
                    clicked = constants12[1];
                } else if (differs(selectedIndex, constants12[3])
                        && above(holdTicks, constants12[4])) {
                    holdTicks = constants12[2];
                    clicked = constants12[1];
                } else if (same(selectedIndex, constants12[3])
                        && isZero(flingStopped ? 1 : 0)) {
                    if (negative(scrollY))
                        targetY = constants12[2];
                    else if (above(scrollY, maxScrollY))
                        targetY = maxScrollY;
                    else {
                        // fling speed from the last pointer movements
                        int swipe;
                        int speed;
                        // The three differences telescope to pointerY minus table[2], the travel
                        // across the stored history. Only travel beyond ±10 flings, always at
                        // speed ±10. A finger moving 15 down gives velocity -1000, moving content
                        // the same way a drag does.
                        if (above(swipe = Matrix.pointerY - table[constants12[2]]
                                + (table[constants12[2]] - table[constants12[1]])
                                + (table[constants12[1]] - table[constants12[6]]),
                                constants12[8]))
                            speed = constants12[8];
                        else if (below(swipe, constants12[9]))
                            speed = constants12[9];
                        else
                            speed = constants12[2];
                        velocity = -speed * constants12[10];
                    }
                }
                // The drag ends whichever release branch ran.
                dragging = constants12[2] != 0;
                holdTicks = constants12[2];
                Matrix.pointerReleased = constants12[2] != 0;
            }
            FlagSet flagset;
            (flagset = new FlagSet()).colX = selectedIndex;
            flagset.flagA = (clicked & 0x1) != 0;
            flagset.flagB = dragging;
            return flagset;
        }
        // Horizontal lists ignore columns, and the index uses only the x offset.
        int x = viewX;
        int y = viewY;
        int width = viewWidth;
        int height = viewHeight;
        if (nonZero(Matrix.pointerDown ? 1 : 0)) {
            if (isZero(dragging ? 1 : 0)
                    && nonZero(Matrix.result(x, y, width, height) ? 1 : 0)) {
                for (int index = constants12[2]; !notBelow(index,
                        table.length); index++)
                    table[index] = Matrix.pointerX;
                pressPosition = Matrix.pointerX;
                dragging = constants12[1] != 0;
                selectedIndex = constants12[3];
                int wasFlinging;
                if (nonZero(velocity))
                    wasFlinging = constants12[1];
                else
                    wasFlinging = constants12[2];
                flingStopped = (wasFlinging & 1) != 0;
                velocity = constants12[2];
            } else if (nonZero(dragging ? 1 : 0)) {
                holdTicks += constants12[1];
                if (above(holdTicks, constants12[4])
                        && same(pressPosition, Matrix.pointerX)
                        && isZero(flingStopped ? 1 : 0)) {
                    selectedIndex = constants12[5];
                    selectedIndex = (targetX + Matrix.pointerX - x) / itemSize;
                }
                int delta;
                if (nonZero(delta = Matrix.pointerX - table[constants12[2]])
                        && differs(selectedIndex, constants12[3]))
                    selectedIndex = constants12[3];
                for (int index = table.length - constants12[1];
                        !notPositive(index); index--)
                    table[index] = table[index - constants12[1]];
                table[constants12[2]] = Matrix.pointerX;
                targetX -= delta;
                if (negative(targetX))
                    targetX = constants12[2];
                if (above(targetX, maxScrollX))
                    targetX = maxScrollX;
                // dragging beyond an edge moves at half speed
                if (!notNegative(scrollX)
                        || above(scrollX, maxScrollX))
                    delta /= constants12[6];
                scrollX -= delta;
            }
        }
        int clicked = constants12[2];
        if (nonZero(Matrix.pointerReleased ? 1 : 0) && nonZero(dragging ? 1 : 0)) {
            int delta = Matrix.pointerX - table[constants12[2]];
            Matrix.pointerReleased = constants12[2] != 0;
            if (below(MathUtil.abs(delta), constants12[7])
                    && below(MathUtil.abs(Matrix.pointerX - pressPosition), constants12[7])
                    && isZero(flingStopped ? 1 : 0)) {
                velocity = constants12[2];
                targetX = scrollX;
                if (negative(targetX))
                    targetX = constants12[2];
                else if (above(targetX, maxScrollX))
                    targetX = maxScrollX;
                selectedIndex = constants12[5];
                selectedIndex = (scrollX + Matrix.pointerX - x) / itemSize;
                holdTicks = constants12[2];
                clicked = constants12[1];
            } else if (differs(selectedIndex, constants12[3])
                    && above(holdTicks, constants12[4])) {
                holdTicks = constants12[2];
                clicked = constants12[1];
            } else if (same(selectedIndex, constants12[3])
                    && isZero(flingStopped ? 1 : 0)) {
                if (negative(scrollX))
                    targetX = constants12[2];
                else if (above(scrollX, maxScrollX))
                    targetX = maxScrollX;
                else {
                    // fling speed from the last pointer movements
                    int swipe;
                    int speed;
                    if (above(swipe = Matrix.pointerX - table[constants12[2]]
                            + (table[constants12[2]] - table[constants12[1]])
                            + (table[constants12[1]] - table[constants12[6]]),
                            constants12[8]))
                        speed = constants12[8];
                    else if (below(swipe, constants12[9]))
                        speed = constants12[9];
                    else
                        speed = constants12[2];
                    velocity = -speed * constants12[10];
                }
            }
            dragging = constants12[2] != 0;
            holdTicks = constants12[2];
            Matrix.pointerReleased = constants12[2] != 0;
        }
        FlagSet flagset;
        (flagset = new FlagSet()).colX = selectedIndex;
        flagset.flagA = (clicked & 0x1) != 0;
        flagset.flagB = dragging;
        return flagset;
    }

    // Applies and decays the fling velocity, then eases the scroll offset toward the target
    public final void resetTiles() {
        // A fling moves the target by velocity/100 per call. When the target hits an edge it is
        // clamped and scroll is left to the easing below; otherwise scroll jumps straight to it.
        if (nonZero(velocity) && isZero(dragging ? 1 : 0)) {
            if (nonZero(vertical ? 1 : 0)) {
                targetY += velocity / constants12[10];
                if (negative(targetY))
                    targetY = constants12[2];
                else if (above(targetY, maxScrollY))
                    targetY = maxScrollY;
                else
                    scrollY = targetY;
            } else {
                targetX += velocity / constants12[10];
                if (negative(targetX))
                    targetX = constants12[2];
                else if (above(targetX, maxScrollX))
                    targetX = maxScrollX;
                else
                    scrollX = targetX;
            }
            // Decays by 9/10 per call: 1000, 900, 810, 729 and so on, moving 10, 9, 8, 7 pixels.
            // Once 105 becomes 94 the value falls inside (-100, 100) and is cleared.
            velocity = velocity * constants12[11] / constants12[8];
            if (below(velocity, constants12[10]) && above(velocity, constants12[12]))
                velocity = constants12[2];
        }
        // Example: distance 10 gives step 40, moves 40>>4 = 2 pixels and keeps 8. Distance -10
        // moves -3, since the shift floors, and keeps -40&15 = 8.
        if (differs(scrollX, targetX) && isZero(dragging ? 1 : 0)) {
            easeStepX = (targetX - scrollX) << constants12[6];
            easeRemainderX += easeStepX;
            scrollX += easeRemainderX >> constants12[13];
            easeRemainderX &= constants12[14];
        }
        if (differs(scrollY, targetY) && isZero(dragging ? 1 : 0)) {
            easeStepY = (targetY - scrollY) << constants12[6];
            easeRemainderY += easeStepY;
            scrollY += easeRemainderY >> constants12[13];
            easeRemainderY &= constants12[14];
        }
    }

    /**
     * Only the chosen axis gets a new limit, itemCount*size minus the view length; 12 items of 40
     * in a 300-high view give 180. columns plays no part in it.
     */
    public final void setRegion(int itemCount, int size, int x, int y,
            int width, int height, boolean verticalLayout, int columnCount) {
        viewX = x;
        viewY = y;
        itemSize = size;
        viewWidth = width;
        viewHeight = height;
        vertical = verticalLayout;
        columns = columnCount;
        if (nonZero(verticalLayout ? 1 : 0))
            maxScrollY = itemCount * size - height;
        else
            maxScrollX = itemCount * size - width;
        if (negative(maxScrollY))
            maxScrollY = constants12[2];
        if (negative(maxScrollX))
            maxScrollX = constants12[2];
    }

    // Scrolls so that the item at the given position is centred in the view
    public final void clipTo(int position) {
        if (nonZero(vertical ? 1 : 0)) {
            // Example: view 300, item 40, position 400 gives 400-130 = 270, then clamped. Only the
            // target moves; resetTiles eases the scroll there.
            targetY = position - (viewHeight - itemSize) / constants12[6];
            if (negative(targetY))
                targetY = constants12[2];
            if (above(targetY, maxScrollY))
                targetY = maxScrollY;
        } else {
            targetX = position - (viewWidth - itemSize) / constants12[6];
            if (negative(targetX))
                targetX = constants12[2];
            if (above(targetX, maxScrollX))
                targetX = maxScrollX;
        }
    }

    /**
     * Also run by the static initializer; after clears, it must run again before anything reads
     * constants12.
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
     * These helpers each wrap one comparison; notBelow is >=, notPositive is <=, and notNegative
     * is >=0.
     */
    private static boolean same(int value, int other) {
        return value == other;
    }

    private static boolean notBelow(int value, int other) {
        return value >= other;
    }

    private static boolean below(int value, int other) {
        return value < other;
    }

    private static boolean above(int value, int other) {
        return value > other;
    }

    private static boolean nonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean notNegative(int value) {
        return value >= 0;
    }

    private static boolean negative(int value) {
        return value < 0;
    }

    private static boolean notPositive(int value) {
        return value <= 0;
    }

    private static boolean differs(int value, int other) {
        return value != other;
    }

    /**
     * Leaves constants12 null, so constructing or calling any method that reads it throws
     * NullPointerException until cinitclone runs.
     */
    public static void clears() {
        cache = null;
        constants12 = null;
    }

    static {
        Static.regClass(134);
        // Runs at class load, so constants12 exists before the instance initializers of table and
        // vertical read it.
        cinitclone();
    }
}
