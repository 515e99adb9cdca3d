/*
 * Builds jagged line paths from an origin cell through a list of point cells and draws them
 * through a Renderer. buildTables filters the points, calls initTables to turn them into one cell
 * list per point in outBuffer, and registers the task in TaskBase.tasks. tick then periodically
 * resets marks, may move the origin onto the first point, and rebuilds everything with fresh
 * randomness until the task removes itself. execute draws a line from each cell to the cell its
 * link indexes, and in chained mode it shows more lines on each call. All numbers come from the
 * constants table, which the static initializer fills before any instance exists.
 */
package l;

public final class SegmentTask extends TaskBase {
    /**
     * Shared table of the numbers the class uses, filled by initConstants; for example, index 1
     * holds 0, index 3 holds 1 and index 8 holds -1.
     */
    private static int[] constants;
    /**
     * Two colours: index 0 keeps the constant 0xFCFCFD and draws every segment, while index 1 is
     * replaced by the color passed to buildTables and draws the offset lines beside marked cells.
     */
    private int[] slots;
    /**
     * The point list being traced; tick may remove its first entry and the tables are rebuilt from
     * it.
     */
    private Drawable anchorSource;
    /**
     * Start cell of the paths; tick may replace it with the first point, so the chain moves
     * forward.
     */
    private Cell anchor;
    /**
     * Time of the last anchor advance in hundredths of a second; because it starts at 0, the first
     * check passes at once.
     */
    private long lastTick;

    /**
     * One list per point: the walk cells of the segment ending at that point, then its end cell,
     * then side branches. A cell's link is the index of the cell it joins to in the same list, and
     * -1 means it draws no line.
     */
    private Drawable[] outBuffer;

    /**
     * Number of rebuilds done by tick; the task leaves the task list once this is above 3.
     */
    private int count;
    /**
     * Chained mode, copied from initTables' keepOrder; together with flag it enables anchor
     * advance, the third offset line and the gradual reveal.
     */
    private boolean dirty;
    private int cursor;
    private boolean flag;
    /**
     * drawn counts linked cells in one execute call; limit caps that count and grows by 7 each
     * time the cap is reached.
     */
    private int drawn;
    private int limit;

    static {
        Static.regClass(4);
        // Must run before any constructor, since every field set below reads the constants table.
        cinitclone();
    }

    public SegmentTask() {
        this.slots = new int[SegmentTask.constants[0]];
        this.slots[SegmentTask.constants[1]] = SegmentTask.constants[2];
        this.slots[SegmentTask.constants[3]] = SegmentTask.constants[4];
        this.anchorSource = new Drawable();
        this.lastTick = SegmentTask.constants[1];
        this.dirty = (SegmentTask.constants[1] != 0);
        this.flag = (SegmentTask.constants[3] != 0);
        this.count = SegmentTask.constants[1];
        this.cursor = SegmentTask.constants[1];
        this.drawn = SegmentTask.constants[1];
        // The reveal starts at 7 linked cells per draw.
        this.limit = SegmentTask.constants[5];
    }

    /**
     * Creates a task in chained mode, so each segment starts at the previous point, and registers
     * it when any point remains. The caller's list is filtered in place and then kept by the task.
     */
    public static void buildTables(final Drawable points, final Cell origin, final int color) {
        final SegmentTask task = new SegmentTask();
        task.slots[SegmentTask.constants[3]] = color;
        // drop points that are too far from the origin
        for (int i = SegmentTask.constants[1]; !atLeast(i, points.size()); ++i) {
            final Cell cell = (Cell)points.elementAt(i);
            // Null entries are skipped rather than removed.
            if (notNull(cell)) {
                // A point stays only when |dx| < 100 and |dy| < 50; for example, a point 80 to the
                // side and 60 away vertically is removed.
                if (less(FixedMath.abs(cell.x - origin.x), SegmentTask.constants[6]) && !atLeast(FixedMath.abs(cell.y - origin.y), SegmentTask.constants[7])) {
                    continue;
                }
                points.removeElementAt(i);
                // Step back so the element that shifted into slot i is checked next.
                --i;
            }
        }
        // The mode is always chained here, because constants[3] is 1.
        task.initTables(points, origin, SegmentTask.constants[3] != 0);
        if (nonZero(points.size())) {
            TaskBase.tasks.addElement(task);
        }
    }

    /**
     * Rebuilds outBuffer from scratch and does nothing for an empty list. In chained mode each
     * point's segment starts at the previous point, or at the origin for point 0; otherwise points
     * are sorted by x and visited in random order, each segment starting at the origin.
     */
    private void initTables(final Drawable points, final Cell origin, final boolean keepOrder) {
        if (nonZero(points.size())) {
            this.dirty = keepOrder;
            if (isZero(keepOrder ? 1 : 0)) {
                // sort points by ascending x
                for (int i = SegmentTask.constants[1]; !atLeast(i, points.size() - SegmentTask.constants[3]); ++i) {
                    Cell first = (Cell)points.elementAt(i);
                    for (int j = i + SegmentTask.constants[3]; !atLeast(j, points.size()); ++j) {
                        final Cell other = (Cell)points.elementAt(j);
                        // Swapping whenever a smaller x turns up leaves the smallest remaining x
                        // at i once the inner loop ends.
                        if (greater(first.x, other.x)) {
                            points.setElementAt(first, j);
                            points.setElementAt(other, i);
                            first = other;
                        }
                    }
                }
            }
            this.anchorSource = points;
            this.anchor = origin;
            this.outBuffer = new Drawable[points.size()];
            for (int i = SegmentTask.constants[1]; !atLeast(i, this.outBuffer.length); ++i) {
                this.outBuffer[i] = new Drawable();
            }
            // The origin is the first cell of list 0 with link -1, so it draws no line itself, and
            // the walk for point 0 links back to it.
            origin.link = (byte)SegmentTask.constants[8];
            this.outBuffer[SegmentTask.constants[1]].addElement(origin);
            // -1 means no point has been chosen yet; in chained mode the first ++current makes it
            // 0.
            int current = SegmentTask.constants[8];
            segments:
            for (int i = SegmentTask.constants[1]; !atLeast(i, points.size()); ++i) {
                int startX = origin.x;
                int startY = origin.y;
                if (nonZero(keepOrder ? 1 : 0) && notEqualInt(current, SegmentTask.constants[8])) {
                    final Cell previous = (Cell)points.elementAt(current);
                    startX = previous.x;
                    startY = previous.y;
                }
                if (!nonZero(keepOrder ? 1 : 0)) {
                    // pick a random point that has not been visited yet
                    int remaining = SegmentTask.constants[1];
                    for (int k = SegmentTask.constants[1]; !atLeast(k, points.size()); ++k) {
                        // A mark of -1 means not yet visited; a picked point gets mark 0.
                        if (equalsInt(((Cell)points.elementAt(k)).mark, SegmentTask.constants[8])) {
                            ++remaining;
                        }
                    }
                    if (nonZero(remaining)) {
                        // target is a rank among the unvisited points: with marks [-1, 0, -1] and
                        // target 1, the loop passes k=0, skips k=1 and picks k=2.
                        final int target = FixedMath.random(remaining);
                        int seen = SegmentTask.constants[1];
                        current = SegmentTask.constants[8];
                        for (int k = SegmentTask.constants[1]; !atLeast(k, points.size()); ++k) {
                            final Cell candidate = (Cell)points.elementAt(k);
                            if (!equalsInt(candidate.mark, SegmentTask.constants[8])) {
                                continue;
                            }
                            if (equalsInt(target, seen)) {
                                current = k;
                                candidate.mark = (short)SegmentTask.constants[1];
                                break;
                            }
                            ++seen;
                        }
                    }
                    else {
                        current = SegmentTask.constants[8];
                    }
                }
                else {
                    ++current;
                }
                // List 0 already holds the origin, so its first walk cell links to index 0; the
                // other lists are empty, so their first cell gets link -1 and starts the line.
                int linkIndex = this.outBuffer[current].size() - SegmentTask.constants[3];
                final Cell target = (Cell)points.elementAt(current);
                final int heading = FixedMath.atan2(target.x - startX, -(target.y - startY));
                // The step length is 10 plus random(15), chosen once per segment.
                final int step = FixedMath.random(SegmentTask.constants[9]) + SegmentTask.constants[10];
                int n = SegmentTask.constants[1];
                // walk from the start toward the target with a jittered heading
                while (true) {
                    int angle = SegmentTask.constants[1];
                    if (nonZero(n)) {
                        // After the first cell the angle wobbles around the heading: heading - 5
                        // plus random(10).
                        angle = heading - SegmentTask.constants[11] + FixedMath.random(SegmentTask.constants[10]);
                    }
                    angle = FixedMath.normalizeAngle(angle);
                    // The offset is step*n along the angle, shifted right by 10 bits, so the first
                    // cell (n=0) sits exactly on the start.
                    final int dx = step * n * FixedMath.cos(angle) >> SegmentTask.constants[10];
                    final int dy = -(step * n * FixedMath.sin(angle)) >> SegmentTask.constants[10];
                    final Cell next = new Cell(startX + dx, startY + dy, linkIndex++);
                    this.outBuffer[current].addElement(next);
                    // Stop once the new cell is within 20 of the target's distance; with the
                    // target 100 away and step 20, n=4 gives about 80 and ends the segment, and a
                    // target within 20 ends it after one cell.
                    if (atLeast(FixedMath.distance(startX, startY, startX + dx, startY + dy), FixedMath.distance(startX, startY, target.x, target.y) - SegmentTask.constants[12])) {
                        continue segments;
                    }
                    ++n;
                }
            }
            // close each segment at its point and add short side branches
            for (int index = SegmentTask.constants[1]; !atLeast(index, this.outBuffer.length); ++index) {
                final int size = this.outBuffer[index].size();
                final Cell point = (Cell)points.elementAt(index);
                // The point's own link and mark are overwritten here, and tick later resets both
                // to -1.
                point.link = (byte)(this.outBuffer[index].size() - SegmentTask.constants[3]);
                point.mark = (short)SegmentTask.constants[8];
                // The end cell sits on the point and links to the last walk cell, closing the gap
                // left by the stop distance; its mark of -1 earns it the offset lines.
                final Cell end = new Cell(point.x, point.y, point.link);
                end.mark = (short)SegmentTask.constants[8];
                this.outBuffer[index].addElement(end);
                // size was read before the end cell and branches were added, so branches grow only
                // from walk cells and never from index 0.
                for (int k = SegmentTask.constants[3]; !atLeast(k, size); ++k) {
                    final Cell base = (Cell)this.outBuffer[index].elementAt(k);
                    final int branches = FixedMath.random(SegmentTask.constants[0]);
                    for (int b = SegmentTask.constants[1]; !atLeast(b, branches); ++b) {
                        // Each branch uses angle 180 plus random(180) and length 5 plus
                        // random(10), links back to its base k, and has mark 0, so it gets only
                        // the single line.
                        final int angle = SegmentTask.constants[13] + FixedMath.random(SegmentTask.constants[13]);
                        final int length = SegmentTask.constants[11] + FixedMath.random(SegmentTask.constants[10]);
                        final int dx = length * FixedMath.cos(FixedMath.normalizeAngle(angle)) >> SegmentTask.constants[10];
                        final int dy = -(length * FixedMath.sin(FixedMath.normalizeAngle(angle))) >> SegmentTask.constants[10];
                        final Cell branch = new Cell(base.x + dx, base.y + dy, k);
                        branch.mark = (short)SegmentTask.constants[1];
                        this.outBuffer[index].addElement(branch);
                    }
                }
            }
        }
    }

    /**
     * On frames where frameCount % 2 == 1, resets link and mark to -1 on the anchor and all
     * points, may advance the anchor, rebuilds the tables with new randomness, and counts the
     * rebuild. A null point list instead queues the task in TaskBase.pending. Exceptions are
     * printed and not rethrown.
     */
    public final void tick() {
        if (!isNull(this.anchorSource)) {
            try {
                if (equalsInt(Game.frameCount % SegmentTask.constants[0], SegmentTask.constants[3])) {
                    this.anchor.link = (byte)SegmentTask.constants[8];
                    this.anchor.mark = (short)SegmentTask.constants[8];
                    for (int i = SegmentTask.constants[1]; !atLeast(i, this.anchorSource.size()); ++i) {
                        final Cell cell = (Cell)this.anchorSource.elementAt(i);
                        cell.mark = (short)SegmentTask.constants[8];
                        cell.link = (byte)SegmentTask.constants[8];
                    }
                    // The anchor advances only in chained mode with flag, when more than one point
                    // remains and more than 30 hundredths of a second have passed; the first point
                    // becomes the origin and leaves the list, so the list keeps at least one
                    // point.
                    if (nonZero(this.dirty ? 1 : 0) && nonZero(this.flag ? 1 : 0) && greater(this.anchorSource.size(), SegmentTask.constants[3]) && positive(compareLong(System.currentTimeMillis() / 10L - this.lastTick, 30L))) {
                        this.lastTick = System.currentTimeMillis() / 10L;
                        this.anchor = (Cell)this.anchorSource.elementAt(SegmentTask.constants[1]);
                        this.anchorSource.removeElementAt(SegmentTask.constants[1]);
                    }
                    initTables(this.anchorSource, this.anchor, this.dirty);
                    // count is checked before the increment, so rebuilds at counts 0 to 4 run and
                    // the fifth removes the task and resets limit to 7.
                    if (greater(this.count, SegmentTask.constants[14])) {
                        this.limit = SegmentTask.constants[5];
                        TaskBase.tasks.removeElement(this);
                    }
                    this.count += SegmentTask.constants[3];
                    return;
                }
            }
            catch (final Exception e) {
                e.printStackTrace();
            }
            return;
        }
        TaskBase.pending.addElement(this);
    }

    /**
     * For each cell whose link is a valid index in its list, draws a line to the linked cell when
     * both ends are on screen. A cell with mark -1 also gets a line in slots[1] one unit to the
     * left, and in chained mode with flag another one unit to the right.
     */
    public final void execute(final Renderer renderer) {
        this.drawn = SegmentTask.constants[1];
        // cursor advances once per call and returns to 0 on reaching 12, so it cycles through 0 to
        // 11.
        if (atLeast(this.cursor += SegmentTask.constants[3], SegmentTask.constants[15])) {
            this.cursor = SegmentTask.constants[1];
        }
        if (notNull(this.outBuffer)) {
            for (int i = SegmentTask.constants[1]; !atLeast(i, this.outBuffer.length); ++i) {
                for (int j = SegmentTask.constants[1]; !atLeast(j, this.outBuffer[i].size()); ++j) {
                    final Cell cell = (Cell)this.outBuffer[i].elementAt(j);
                    if (nonNegative(cell.link) && less(cell.link, this.outBuffer[i].size())) {
                        final Cell linked = (Cell)this.outBuffer[i].elementAt(cell.link);
                        if (nonZero(Game.isOnScreen(cell.x, cell.y) ? 1 : 0) && nonZero(Game.isOnScreen(linked.x, linked.y) ? 1 : 0)) {
                            renderer.setColor(this.slots[SegmentTask.constants[1]]);
                            renderer.drawLine(cell.x, cell.y, linked.x, linked.y);
                            if (equalsInt(cell.mark, SegmentTask.constants[8])) {
                                renderer.setColor(this.slots[SegmentTask.constants[3]]);
                                renderer.drawLine(cell.x - SegmentTask.constants[3], cell.y, linked.x - SegmentTask.constants[3], linked.y);
                                if (nonZero(this.dirty ? 1 : 0) && nonZero(this.flag ? 1 : 0)) {
                                    renderer.drawLine(cell.x + SegmentTask.constants[3], cell.y, linked.x + SegmentTask.constants[3], linked.y);
                                }
                            }
                        }
                        // The count includes off-screen lines; when it reaches limit the call
                        // stops and limit grows by 7, so calls that hit the cap show 7, then 14,
                        // then 21 linked cells.
                        if (nonZero(this.dirty ? 1 : 0) && nonZero(this.flag ? 1 : 0)) {
                            this.drawn += SegmentTask.constants[3];
                            if (atLeast(this.drawn, this.limit)) {
                                this.limit += SegmentTask.constants[5];
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Refills the constants table; after clears() this must run again before any constant is read.
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        SegmentTask.constants = new int[16];
        SegmentTask.constants[0] = 2;
        SegmentTask.constants[1] = 0;
        SegmentTask.constants[2] = 0xFCFCFD;
        SegmentTask.constants[3] = 1;
        SegmentTask.constants[4] = 0xAAB7FC;
        SegmentTask.constants[5] = 7;
        SegmentTask.constants[6] = 100;
        SegmentTask.constants[7] = 50;
        SegmentTask.constants[8] = -1;
        SegmentTask.constants[9] = 15;
        SegmentTask.constants[10] = 10;
        SegmentTask.constants[11] = 5;
        SegmentTask.constants[12] = 20;
        SegmentTask.constants[13] = 180;
        SegmentTask.constants[14] = 3;
        SegmentTask.constants[15] = 12;
    }

    private static boolean equalsInt(final int a, final int b) {
        return a == b;
    }

    private static boolean notEqualInt(final int a, final int b) {
        return a != b;
    }

    private static boolean atLeast(final int a, final int b) {
        return a >= b;
    }

    private static boolean less(final int a, final int b) {
        return a < b;
    }

    private static boolean greater(final int a, final int b) {
        return a > b;
    }

    private static boolean notNull(final Object o) {
        return o != null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean nonZero(final int value) {
        return value != 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean nonNegative(final int value) {
        return value >= 0;
    }

    private static boolean positive(final int value) {
        return value > 0;
    }

    /**
     * Returns -1, 0 or 1 as a is below, equal to or above b.
     */
    private static int compareLong(final long a, final long b) {
        return (a < b) ? -1 : ((a == b) ? 0 : 1);
    }

    /**
     * Drops the constants table, so constructing or running a task afterwards needs cinitclone
     * first.
     */
    public static void clears() {
        constants = null;
    }
}
