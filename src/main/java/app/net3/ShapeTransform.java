/*
 * Turns pointer input read from Mouse into scrolling along one axis of a list or grid, picked by
 * the vertical flag. rotated reads the pointer on each call: a press inside the x, y, width,
 * height box starts a drag, movement shifts the scroll and target offsets, and a release is sorted
 * into a tap, a hold, an edge bounce or a fling, reported in the returned ScrollEvent. reset2 then
 * spends fling velocity on the target and eases scrollX and scrollY toward targetX and targetY
 * while no drag is active. applyStep supplies the item size, box and scroll limits that these
 * steps divide and clamp by, advance aims the target at a position, and translate applies the
 * offset to a SlotTable. Every tuning number is read from the static constants table.
 */
package app.net3;

public final class ShapeTransform {

    public int x;
    public int y;
    public int width;
    public int height;
    public int scrollX;
    public int scrollY;
    /**
     * Item pitch along the axis; rotated divides by it to find the item under the pointer, so it
     * must be nonzero before a press is handled, which applyStep gives only when passed a nonzero
     * size.
     */
    public int itemSize;

    /**
     * Offsets that scrollX and scrollY ease toward; rotated and reset2 keep them within 0 to
     * maxScrollX and maxScrollY, while the scroll offsets themselves may overshoot during a drag.
     */
    private int targetX;
    private int targetY;
    private int stepX;
    private int stepY;
    /**
     * Leftover sixteenths of a pixel from the last easing step, kept in 0 to 15 so that small
     * distances still add up to movement.
     */
    private int fractionX;
    private int fractionY;
    private int maxScrollX;
    private int maxScrollY;
    /**
     * Calls of rotated since the drag began; more than 5 with the pointer back at the press point
     * makes a hold selection.
     */
    private int dragTicks;
    private int pressPos;
    /**
     * Fling speed in hundredths of a pixel per reset2 call; a new press zeroes it.
     */
    private int velocity;
    /**
     * Index of the chosen item, or -1 for none.
     */
    private int selectedIndex;
    private int columns;
    /**
     * Recent pointer coordinates along the axis, newest at index 0; the fling estimate reads
     * indexes 0 to 2, so it needs at least three slots.
     */
    private int[] history;
    private boolean dragging;
    /**
     * Set when a press interrupts a running fling, so that press can neither tap nor hold-select.
     */
    private boolean wasFlinging;
    private boolean vertical;

    public static ShapeTransform outBuffer;

    public ShapeTransform() {
        // Instances start out vertical and take the history length from the table; both read
        // constants, so the static initializer must have run and clears must not have been called
        // since.
        vertical = constants[1] != 0;
        history = new int[constants[0]];
    }

    /**
     * Zeroes offsets, targets, easing remainders, limits and box size; velocity, dragging,
     * selection, history, position and itemSize keep their values, so a running fling still moves
     * the target on the next reset2.
     */
    public final void reset(){
        targetX = constants[2];
        targetY = constants[2];
        scrollX = constants[2];
        scrollY = constants[2];
        stepX = constants[2];
        stepY = constants[2];
        fractionX = constants[2];
        fractionY = constants[2];
        maxScrollX = constants[2];
        maxScrollY = constants[2];
        width = constants[2];
        height = constants[2];
    }

    public final void translate(SlotTable target, int left, int top, int w, int h){
        // The clip is one pixel shorter than given; the target is then moved back by its own
        // reported position and after that by the negated scroll offsets.
        target.setClip(left, top, w, h - constants[1]);
        target.move(-target.getX(), -target.getY());
        target.move(-scrollX, -scrollY);
    }

    public final void translate(SlotTable target){
        // Same steps as the other overload, using the box stored by applyStep.
        target.setClip(x, y, width, height - constants[1]);
        target.move(-target.getX(), -target.getY());
        target.move(-scrollX, -scrollY);
    }

    /**
     * Runs one input step on the vertical axis when vertical is set, otherwise the mirrored
     * horizontal branch below. The event carries the current selection, whether this release
     * produced a click, and whether a drag is still active.
     */
    public final ScrollEvent rotated(){
        if(isNonZero(vertical ? 1 : 0)){
            ShapeTransform self = this;
            int left = x;
            int top = y;
            int w = width;
            int h = height;
            if(isNonZero(Mouse.down ? 1 : 0)){
                // A drag starts only on a press inside the box with no drag active; every history
                // slot gets the press coordinate, so the first delta and the fling estimate start
                // from zero.
                if(isZero(dragging ? 1 : 0) && isNonZero(Mouse.isInside(left, top, w, h) ? 1 : 0)){
                    int i = constants[2];
                    for(; !greaterOrEqual(i, self.history.length); i++){
                        self.history[i] = Mouse.y;
                    }
                    self.pressPos = Mouse.y;
                    self.dragging = constants[1] != 0;
                    self.selectedIndex = constants[3];
                    int wasMoving;
                    // Pressing during a fling stops it and records that through wasFlinging.
                    if(isNonZero(self.velocity)){
                        wasMoving = constants[1];
                    }else{
                        wasMoving = constants[2];
                    }
                    self.wasFlinging = (wasMoving & 1) != 0;
                    self.velocity = constants[2];
                }else if(isNonZero(dragging ? 1 : 0)){
                    dragTicks += constants[1];
                    // holding still long enough selects the item under the pointer
                    if(greaterThan(dragTicks, constants[4]) && equalsInt(pressPos, Mouse.y) && isZero(wasFlinging ? 1 : 0)){
                        selectedIndex = constants[5];
                        if(greaterThan(columns, constants[1])){
                            // Example: itemSize 50, targetY 120 and a pointer 30 below top give
                            // row 3; with 4 columns, targetX 0 and a pointer 110 right of left
                            // give column 2, so index 14.
                            int row = (targetY + Mouse.y - top) / itemSize;
                            int column = (targetX + Mouse.x - left) / itemSize;
                            selectedIndex = row * columns + column;
                        }else{
                            selectedIndex = (targetY + Mouse.y - top) / itemSize;
                        }
                    }
                    int delta;
                    // Any movement since the last sample cancels a selection made by holding.
                    if(isNonZero(delta = Mouse.y - history[constants[2]]) && notEquals(selectedIndex, constants[3])){
                        selectedIndex = constants[3];
                    }
                    // Shift history one slot older, dropping the oldest, before storing the new
                    // sample at index 0.
                    int i = history.length - constants[1];
                    for(; !isNonPositive(i); i--){
                        self.history[i] = self.history[i - constants[1]];
                    }
                    self.history[constants[2]] = Mouse.y;
                    // The target follows the pointer but stays in range, while scrollY may
                    // overshoot; reset2 later eases the overshoot back.
                    self.targetY -= delta;
                    if(isNegative(self.targetY)){
                        self.targetY = constants[2];
                    }
                    if(greaterThan(self.targetY, self.maxScrollY)){
                        self.targetY = self.maxScrollY;
                    }
                    // dragging past the edges moves at half speed
                    if(!isNonNegative(self.scrollY) || greaterThan(self.scrollY, self.maxScrollY)){
                        // Integer division truncates toward zero, so a delta of 5 becomes 2 and a
                        // delta of 1 becomes 0.
                        delta /= constants[6];
                    }
                    self.scrollY -= delta;
                }
            }
            int clicked = constants[2];
            if(isNonZero(Mouse.released ? 1 : 0) && isNonZero(self.dragging ? 1 : 0)){
                int moved = Mouse.y - self.history[constants[2]];
                // Mouse.released is static; clearing it here and again at the end keeps a later
                // call from handling the same release.
                Mouse.released = constants[2] != 0;
                // A release within 20 of both the last sample and the press point counts as a tap.
                // Setting the target to the current position stops any easing; the target is then
                // kept in 0..maxScrollY, so a position past an edge still eases back.
                if(lessThan(MathUtil.abs(moved), constants[7]) && lessThan(MathUtil.abs(Mouse.y - self.pressPos), constants[7]) && isZero(self.wasFlinging ? 1 : 0)){
                    self.velocity = constants[2];
                    self.targetY = self.scrollY;
                    self.selectedIndex = constants[5];
                    if(greaterThan(self.columns, constants[1])){
                        int row = (self.targetY + Mouse.y - top) / self.itemSize;
                        int column = (self.targetX + Mouse.x - left) / self.itemSize;
                        self.selectedIndex = row * self.columns + column;
                    }else{
                        self.selectedIndex = (self.targetY + Mouse.y - top) / self.itemSize;
                    }
                    if(isNegative(self.targetY)){
                        self.targetY = constants[2];
                    }
                    if(greaterThan(self.targetY, self.maxScrollY)){
                        self.targetY = self.maxScrollY;
                    }
                    self.dragTicks = constants[2];
                    clicked = constants[1];
                }else if(notEquals(self.selectedIndex, constants[3]) && greaterThan(self.dragTicks, constants[4])){
                    self.dragTicks = constants[2];
                    clicked = constants[1];
                }else if(equalsInt(self.selectedIndex, constants[3]) && isZero(self.wasFlinging ? 1 : 0)){
                    if(isNegative(self.scrollY)){
                        self.targetY = constants[2];
                    }else if(greaterThan(self.scrollY, self.maxScrollY)){
                        self.targetY = self.maxScrollY;
                    }else{
                        int speed;
                        int fling;
                        // The three differences sum to the pointer minus history[2], the travel
                        // over the last three samples. Example: a travel of 25 clamps to 10,
                        // giving velocity -1000, so the target keeps moving the way the drag moved
                        // it; travel within -10 to 10 gives no fling.
                        if(greaterThan(speed = Mouse.y - self.history[constants[2]] + (self.history[constants[2]] - self.history[constants[1]]) + (self.history[constants[1]] - self.history[constants[6]]), constants[8])){
                            fling = constants[8];
                        }else if(lessThan(speed, constants[9])){
                            fling = constants[9];
                        }else{
                            fling = constants[2];
                        }
                        self.velocity = -fling * constants[10];
                    }
                }
                self.dragging = constants[2] != 0;
                self.dragTicks = constants[2];
                Mouse.released = constants[2] != 0;
            }
            ScrollEvent event;
            (event = new ScrollEvent()).index = self.selectedIndex;
            event.clicked = (clicked & 1) != 0;
            event.dragging = self.dragging;
            return event;
        }
        // Horizontal branch: the same steps using Mouse.x, targetX, scrollX and maxScrollX, except
        // that the hold and tap index ignores columns and is (targetX + pointer offset) /
        // itemSize.
        ShapeTransform self = this;
        int left = x;
        int top = y;
        int w = width;
        int h = height;
        if(isNonZero(Mouse.down ? 1 : 0)){
            if(isZero(dragging ? 1 : 0) && isNonZero(Mouse.isInside(left, top, w, h) ? 1 : 0)){
                int i = constants[2];
                for(; !greaterOrEqual(i, self.history.length); i++){
                    self.history[i] = Mouse.x;
                }
                self.pressPos = Mouse.x;
                self.dragging = constants[1] != 0;
                self.selectedIndex = constants[3];
                int wasMoving;
                if(isNonZero(self.velocity)){
                    wasMoving = constants[1];
                }else{
                    wasMoving = constants[2];
                }
                self.wasFlinging = (wasMoving & 1) != 0;
                self.velocity = constants[2];
            }else if(isNonZero(dragging ? 1 : 0)){
                dragTicks += constants[1];
                if(greaterThan(dragTicks, constants[4]) && equalsInt(pressPos, Mouse.x) && isZero(wasFlinging ? 1 : 0)){
                    selectedIndex = constants[5];
                    selectedIndex = (targetX + Mouse.x - left) / itemSize;
                }
                int delta;
                if(isNonZero(delta = Mouse.x - history[constants[2]]) && notEquals(selectedIndex, constants[3])){
                    selectedIndex = constants[3];
                }
                int i = history.length - constants[1];
                for(; !isNonPositive(i); i--){
                    self.history[i] = self.history[i - constants[1]];
                }
                self.history[constants[2]] = Mouse.x;
                self.targetX -= delta;
                if(isNegative(self.targetX)){
                    self.targetX = constants[2];
                }
                if(greaterThan(self.targetX, self.maxScrollX)){
                    self.targetX = self.maxScrollX;
                }
                if(!isNonNegative(self.scrollX) || greaterThan(self.scrollX, self.maxScrollX)){
                    delta /= constants[6];
                }
                self.scrollX -= delta;
            }
        }
        int clicked = constants[2];
        if(isNonZero(Mouse.released ? 1 : 0) && isNonZero(self.dragging ? 1 : 0)){
            int moved = Mouse.x - self.history[constants[2]];
            Mouse.released = constants[2] != 0;
            if(lessThan(MathUtil.abs(moved), constants[7]) && lessThan(MathUtil.abs(Mouse.x - self.pressPos), constants[7]) && isZero(self.wasFlinging ? 1 : 0)){
                self.velocity = constants[2];
                self.targetX = self.scrollX;
                self.selectedIndex = constants[5];
                self.selectedIndex = (self.targetX + Mouse.x - left) / self.itemSize;
                if(isNegative(self.targetX)){
                    self.targetX = constants[2];
                }
                if(greaterThan(self.targetX, self.maxScrollX)){
                    self.targetX = self.maxScrollX;
                }
                self.dragTicks = constants[2];
                clicked = constants[1];
            }else if(notEquals(self.selectedIndex, constants[3]) && greaterThan(self.dragTicks, constants[4])){
                self.dragTicks = constants[2];
                clicked = constants[1];
            }else if(equalsInt(self.selectedIndex, constants[3]) && isZero(self.wasFlinging ? 1 : 0)){
                if(isNegative(self.scrollX)){
                    self.targetX = constants[2];
                }else if(greaterThan(self.scrollX, self.maxScrollX)){
                    self.targetX = self.maxScrollX;
                }else{
                    int speed;
                    int fling;
                    if(greaterThan(speed = Mouse.x - self.history[constants[2]] + (self.history[constants[2]] - self.history[constants[1]]) + (self.history[constants[1]] - self.history[constants[6]]), constants[8])){
                        fling = constants[8];
                    }else if(lessThan(speed, constants[9])){
                        fling = constants[9];
                    }else{
                        fling = constants[2];
                    }
                    self.velocity = -fling * constants[10];
                }
            }
            self.dragging = constants[2] != 0;
            self.dragTicks = constants[2];
            Mouse.released = constants[2] != 0;
        }
        ScrollEvent event;
        (event = new ScrollEvent()).index = self.selectedIndex;
        event.clicked = (clicked & 1) != 0;
        event.dragging = self.dragging;
        return event;
    }

    /**
     * Meant to follow rotated on each update. While not dragging, a fling moves the target by
     * velocity / 100; when the target hits a limit it is clamped and scroll is left to ease there,
     * otherwise scroll jumps to it.
     */
    public final void reset2(){
        if(isNonZero(velocity) && isZero(dragging ? 1 : 0)){
            if(isNonZero(vertical ? 1 : 0)){
                targetY += velocity / constants[10];
                if(isNegative(targetY)){
                    targetY = constants[2];
                }else if(greaterThan(targetY, maxScrollY)){
                    targetY = maxScrollY;
                }else{
                    scrollY = targetY;
                }
            }else{
                targetX += velocity / constants[10];
                if(isNegative(targetX)){
                    targetX = constants[2];
                }else if(greaterThan(targetX, maxScrollX)){
                    targetX = maxScrollX;
                }else{
                    scrollX = targetX;
                }
            }
            // fling momentum decays and stops once it is small
            velocity = velocity * constants[11] / constants[8];
            if(lessThan(velocity, constants[10]) && greaterThan(velocity, constants[12])){
                velocity = constants[2];
            }
        }
        // ease toward the target by a quarter of the distance, carrying the fractional remainder
        if(notEquals(scrollX, targetX) && isZero(dragging ? 1 : 0)){
            // Example: target 100 and scroll 0 give step 400, a move of 400 >> 4 = 25 and
            // remainder 0; a distance of 3 gives step 12 and no move, then 24 next call moves 1
            // and keeps 8. The shift floors, so negative distances also move.
            stepX = targetX - scrollX << constants[6];
            fractionX += stepX;
            scrollX += fractionX >> constants[13];
            fractionX &= constants[14];
        }
        if(notEquals(scrollY, targetY) && isZero(dragging ? 1 : 0)){
            stepY = targetY - scrollY << constants[6];
            fractionY += stepY;
            scrollY += fractionY >> constants[13];
            fractionY &= constants[14];
        }
    }

    /**
     * Stores the box, item size, axis and column count, then recomputes the limit of the chosen
     * axis as itemCount * size minus the visible length; the other axis keeps its old limit, and a
     * negative limit becomes 0. Example: 10 items of 40 in height 150 give maxScrollY 250, and 3
     * items give 0.
     */
    public final void applyStep(int itemCount, int size, int left, int top, int w, int h, boolean isVertical, int columnCount){
        this.x = left;
        this.y = top;
        this.itemSize = size;
        this.width = w;
        this.height = h;
        this.vertical = isVertical;
        this.columns = columnCount;
        if(isNonZero(isVertical ? 1 : 0)){
            maxScrollY = itemCount * size - h;
        }else{
            maxScrollX = itemCount * size - w;
        }
        if(isNegative(maxScrollY)){
            maxScrollY = constants[2];
        }
        if(isNegative(maxScrollX)){
            maxScrollX = constants[2];
        }
    }

    /**
     * Aims the target so the item at position sits centred: position minus half of (visible length
     * - itemSize), clamped to the axis limits, after which reset2 eases scroll there. Example:
     * height 200, itemSize 40 and position 400 give targetY 320.
     */
    public final void advance(final int position){
        if(isNonZero(vertical ? 1 : 0)){
            targetY = position - (height - itemSize) / constants[6];
            if(isNegative(targetY)){
                targetY = constants[2];
            }
            if(greaterThan(targetY, maxScrollY)){
                targetY = maxScrollY;
                return;
            }
        }else{
            targetX = position - (width - itemSize) / constants[6];
            if(isNegative(targetX)){
                targetX = constants[2];
            }
            if(greaterThan(targetX, maxScrollX)){
                targetX = maxScrollX;
            }
        }
    }

    static{
        // Runs when the class initializes, before any constructor; constants is declared below
        // without an initializer, so the table built here is not overwritten.
        Static.regClass(134);
        cinitclone();
    }

    private static int[] constants;

    /**
     * Rebuilds the table, as needed after clears.
     */
    public static void cinitclone(){
        initConstants();
    }

    private static void initConstants(){
        // Uses above: 1 and 0 as flags, steps and start values, 3 the -1 for no selection, 4 the
        // hold threshold, 6 the divisor 2, 7 the tap distance, 8 to 10 the fling clamps and scale,
        // 11 over 8 the 9/10 decay, 12 the stop bound, 13 and 14 the easing shift and remainder
        // mask.
        constants = new int[15];
        constants[0] = "   ".length();
        constants[1] = " ".length();
        constants[2] = 0;
        constants[3] = -" ".length();
        constants[4] = 5;
        constants[5] = -1000;
        constants[6] = " ".length() << " ".length();
        constants[7] = 20;
        constants[8] = 10;
        constants[9] = -10;
        constants[10] = 100;
        constants[11] = 9;
        constants[12] = -100;
        constants[13] = " ".length() << (" ".length() << " ".length());
        constants[14] = 15;
    }

    /**
     * Plain operator wrappers used by the conditions above.
     */
    private static boolean equalsInt(final int n, final int n2){
        return n == n2;
    }

    private static boolean greaterOrEqual(final int n, final int n2){
        return n >= n2;
    }

    private static boolean lessThan(final int n, final int n2){
        return n < n2;
    }

    private static boolean greaterThan(final int n, final int n2){
        return n > n2;
    }

    private static boolean isNonZero(final int n){
        return n != 0;
    }

    private static boolean isZero(final int n){
        return n == 0;
    }

    private static boolean isNonNegative(final int n){
        return n >= 0;
    }

    private static boolean isNegative(final int n){
        return n < 0;
    }

    private static boolean isNonPositive(final int n){
        return n <= 0;
    }

    private static boolean notEquals(final int n, final int n2){
        return n != n2;
    }

    /**
     * Drops the table and outBuffer; any later construction or call that reads constants throws a
     * NullPointerException until cinitclone runs again.
     */
    public static void clears(){
        outBuffer = null;
        constants = null;
    }

}
