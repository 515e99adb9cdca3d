/*
 * Builds and animates a branching line figure that runs from an origin cell toward a list of
 * target cells. addEntry drops targets far from the origin, builds the figure in chained mode and
 * registers the task. sortAndSplit walks stepped, jittered points from a start toward each target,
 * keeping one list per target in which each point links to an earlier one, then hangs short random
 * twigs off the walked points. update clears all links and marks every other frame, sometimes
 * moves the origin to the first target, rebuilds the figure, and unregisters the task on its fifth
 * rebuild. process draws each link whose two ends are visible, and in chained mode reveals more
 * links each frame.
 */
package app.net10;

public final class Snowfall extends BaseTask {

    /**
     * Two colors: index 0 draws every link, and index 1 draws the offset highlight lines of marked
     * cells; addEntry replaces index 1 with its argument.
     */
    private int[] colors;

    /**
     * The target cells. This is the caller's list itself, so sorting and origin removal change
     * that list.
     */
    private CellList drawable;

    /**
     * One list per target: the walked points, then a copy of the target, then twigs. A cell's
     * parent is the index, in the same list, of the cell it is drawn to.
     */
    private CellList[] outBuffer;

    /**
     * Start cell of the figure. It stays null when no non-empty list was ever built, and update
     * then queues the task for removal.
     */
    private Cell groupName;

    /**
     * Time of the last origin advance, in units of 10 ms.
     */
    private long timestamp;

    /**
     * True means targets are visited in list order, each segment starting at the previous target.
     * False means they are sorted by x and picked at random, each segment starting at the origin.
     */
    private boolean flag;

    /**
     * Set only in the constructor. Together with flag it enables the right-hand highlight line,
     * origin advancing and the gradual reveal.
     */
    private boolean flagB;

    /**
     * Rebuilds done by update; once it exceeds 3 the task leaves the task list.
     */
    private int kind;

    /**
     * Counter that process steps through 1..11 and then back to 0.
     */
    private int index;

    /**
     * Linked cells counted so far in the current process call.
     */
    private int depth;

    /**
     * Reveal limit: process stops after this many links and raises the limit by 7, so frames draw
     * 7, then 14, then 21 links and so on until all fit.
     */
    private int frameX;

    // Constant table, filled by initConstants()
    private static int[] constants30;

    public Snowfall() {
        int[] is = new int[constants30[0]];
        is[constants30[1]] = constants30[2];
        is[constants30[3]] = constants30[4];
        colors = is;
        drawable = new CellList();
        timestamp = 0L;
        // Entry 1 is 0 and entry 3 is 1, so flag starts false and flagB true. The static
        // initializer has filled the table before this runs.
        flag = (constants30[1] != 0);
        flagB = (constants30[3] != 0);
        kind = constants30[1];
        index = constants30[1];
        depth = constants30[1];
        frameX = constants30[5];
    }

    /**
     * Builds a chained figure from groupB toward the cells in vector, with i as the highlight
     * color, and adds it to BaseTask.tasks.
     */
    public static void addEntry(CellList vector, Cell groupB, int i) {
        Snowfall snowfall = new Snowfall();
        snowfall.colors[constants30[3]] = i;
        // drop points that are too far from the origin
        for (int i1 = constants30[1]; !isAtLeast(i1, vector.size()); i1++) {
            Cell group;
            // A cell 120 right of groupB is dropped; one 80 right and 40 below is kept. Null
            // entries stay. Stepping the index back rechecks the element that shifted into this
            // slot.
            if (isNotNull(group = (Cell) vector.elementAt(i1))
                    && (!isLess(MathUtil.abs(group.x - groupB.x), constants30[6])
                            || isAtLeast(MathUtil.abs(group.y - groupB.y), constants30[7])))
                vector.removeElementAt(i1--);
        }
        // This passes true, so list order is kept. If every cell was dropped, nothing is built and
        // the next update queues the task for removal.
        snowfall.sortAndSplit(vector, groupB, constants30[3] != 0);
        BaseTask.tasks.addElement(snowfall);
    }

    /**
     * Rebuilds outBuffer from scratch and overwrites the parent and mark fields of groupB and of
     * every target. On an empty list nothing changes.
     */
    private void sortAndSplit(CellList vector, Cell groupB, boolean flag1) {
        if (isNonZero(vector.size())) {
            flag = flag1;
            // Only random mode sorts. Each pass keeps the smallest x seen so far in slot k, so the
            // list ends in ascending x.
            if (isZero(flag1 ? 1 : 0)) {
                // order the points by x
                CellList vector1 = vector;
                int j = vector.size();
                for (int k = constants30[1]; !isAtLeast(k, j - constants30[3]); k++) {
                    Cell group = (Cell) vector1.elementAt(k);
                    for (int k1 = k + constants30[3]; !isAtLeast(k1, j); k1++) {
                        Cell group1 = (Cell) vector1.elementAt(k1);
                        if (isGreater(group.x, group1.x)) {
                            vector1.setElementAt(group, k1);
                            vector1.setElementAt(group1, k);
                            group = group1;
                        }
                    }
                }
            }
            drawable = vector;
            groupName = groupB;
            outBuffer = new CellList[vector.size()];
            for (int i = constants30[1]; !isAtLeast(i, outBuffer.length); i++)
                outBuffer[i] = new CellList();
            // The origin is entry 0 of the first list and has no link, so a walked point can link
            // to it.
            groupB.parent = (byte) constants30[8];
            outBuffer[constants30[1]].addElement(groupB);
            // -1 means no segment yet. In chained mode the increment below makes the first segment
            // target 0.
            int current = constants30[8];
            int l = constants30[1];
            segments: while (true) {
                int angle;
                if (isAtLeast(l, vector.size())) {
                    // add short side twigs to every segment
                    for (int b = constants30[1]; !isAtLeast(b, outBuffer.length); b++) {
                        int size = outBuffer[b].size();
                        Cell end;
                        (end = (Cell) vector.elementAt(b)).parent = (byte) (outBuffer[b].size() - constants30[3]);
                        end.mark = (short) constants30[8];
                        Cell endCopy;
                        (endCopy = new Cell(end.x, end.y, end.parent)).mark = (short) constants30[8];
                        outBuffer[b].addElement(endCopy);
                        // Twigs hang off entries 1 onward, never off entry 0.
                        for (int n = constants30[3]; !isAtLeast(n, size); n++) {
                            Cell base = (Cell) outBuffer[b].elementAt(n);
                            int twigs = MathUtil.random(constants30[0]);
                            for (int t = constants30[1]; !isAtLeast(t, twigs); t++) {
                                angle = constants30[13] + MathUtil.random(constants30[13]);
                                int length;
                                // fixed-point trigonometry, scaled by 1 << 10
                                int dx = (length = constants30[11] + MathUtil.random(constants30[10]))
                                        * MathUtil.cos(MathUtil.normalizeAngle(angle)) >> constants30[10];
                                // angle is reused here to hold the twig's y offset.
                                angle = -(length * MathUtil.sin(MathUtil.normalizeAngle(angle))) >> constants30[10];
                                Cell twig;
                                (twig = new Cell(base.x + dx, base.y + angle, n)).mark = (short) constants30[1];
                                outBuffer[b].addElement(twig);
                            }
                        }
                    }
                    return;
                }
                // A segment starts at the origin, except in chained mode after the first segment,
                // when it starts at the previous target.
                int j2 = groupB.x;
                int k2 = groupB.y;
                if (isNonZero(flag1 ? 1 : 0) && isNotEqual(current, constants30[8])) {
                    Cell group3;
                    j2 = (group3 = (Cell) vector.elementAt(current)).x;
                    k2 = group3.y;
                }
                if (!isNonZero(flag1 ? 1 : 0)) {
                    // pick a random point that has not been used yet
                    CellList vector3 = vector;
                    int i2 = constants30[1];
                    for (int j3 = constants30[1]; !isAtLeast(j3, vector3.size()); j3++) {
                        if (isEqual(((Cell) vector3.elementAt(j3)).mark, constants30[8]))
                            i2++;
                    }
                    int picked;
                    pick: {
                        if (isNonZero(i2)) {
                            // Takes the k3-th unmarked target and marks it 0 so it is not picked
                            // again. With marks [-1, 0, -1] and k3 = 1, the pick is index 2. With
                            // none unmarked, picked is -1.
                            int k3 = MathUtil.random(i2);
                            int k4 = constants30[1];
                            for (int i5 = constants30[1]; !isAtLeast(i5, vector3.size()); i5++) {
                                Cell group4;
                                if (isEqual((group4 = (Cell) vector3.elementAt(i5)).mark, constants30[8])) {
                                    if (isEqual(k3, k4)) {
                                        group4.mark = (short) constants30[1];
                                        picked = i5;
                                        break pick;
                                    }
                                    k4++;
                                }
                            }
                        }
                        picked = constants30[8];
                    }
                    current = picked;
                } else {
                    current++;
                }
                // 0 when this list already holds the origin, -1 when it is empty, so the first
                // walked point links to the origin or to nothing.
                int l3 = outBuffer[current].size() - constants30[3];
                Cell group5;
                // y is negated, so the angle counts y as increasing upward.
                int direction = MathUtil.angle((group5 = (Cell) vector.elementAt(current)).x - j2,
                        -(group5.y - k2));
                // Step length is 10 plus random(15) and is fixed for the whole segment.
                int j5 = MathUtil.random(constants30[9]) + constants30[10];
                int k5 = constants30[1];
                do {
                    angle = constants30[1];
                    if (isNonZero(k5)) {
                        // Point k5 lies k5 steps from the start. Point 0 is the start itself;
                        // later points get -5 plus random(10) degrees of jitter around the
                        // heading.
                        angle = direction - constants30[11] + MathUtil.random(constants30[10]);
                    }
                    angle = MathUtil.normalizeAngle(angle);
                    int k6 = j5 * k5 * MathUtil.cos(angle) >> constants30[10];
                    int i6 = -(j5 * k5 * MathUtil.sin(angle)) >> constants30[10];
                    // l3++ links each point to the one added just before it.
                    Cell group6 = new Cell(j2 + k6, k2 + i6, l3++);
                    outBuffer[current].addElement(group6);
                    // The segment ends once a point is within 20 of the target's distance. With
                    // step 12 and a target 70 away, it stops at k5 = 5 (60 >= 50). A target within
                    // 20 yields only the start point.
                    if (isAtLeast(MathUtil.distance(j2, k2, j2 + k6, k2 + i6),
                            MathUtil.distance(j2, k2, group5.x, group5.y) - constants30[12])) {
                        l++;
                        continue segments;
                    }
                    k5++;
                } while (true);
            }
        }
    }

    public final void update() {
        if (isNull(groupName)) {
            BaseTask.removeQueue.addElement(this);
            return;
        }
        try {
            // Runs only on frames where frameCounter % 2 == 1.
            if (!isEqual(Screen.frameCounter % constants30[0], constants30[3]))
                return;
            // Marks and links from the last build are cleared so random mode can pick every target
            // again.
            groupName.parent = (byte) constants30[8];
            groupName.mark = (short) constants30[8];
            for (int i = constants30[1]; !isAtLeast(i, drawable.size()); i++) {
                Cell group;
                (group = (Cell) drawable.elementAt(i)).mark = (short) constants30[8];
                group.parent = (byte) constants30[8];
            }

            // With more than one target, at most once per 300 ms the first target becomes the
            // origin and leaves the list. A timestamp of 0 lets the first check pass.
            if (isNonZero(flag ? 1 : 0) && isNonZero(flagB ? 1 : 0)
                    && isGreater(drawable.size(), constants30[3])
                    && isPositive(compareLongs(System.currentTimeMillis() / 10L - timestamp, 30L))) {
                timestamp = System.currentTimeMillis() / 10L;
                groupName = (Cell) drawable.elementAt(constants30[1]);
                drawable.removeElementAt(constants30[1]);
            }
            sortAndSplit(drawable, groupName, flag);
            // kind is checked before the increment, so removal comes on the fifth rebuild, when
            // kind is 4.
            if (isGreater(kind, constants30[14])) {
                frameX = constants30[5];
                BaseTask.tasks.removeElement(this);
            }
            kind += constants30[3];
            return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws each link from a cell to the cell its parent names, if both ends are visible. A cell
     * whose parent is outside 0..size-1 draws nothing.
     */
    public final void process(Painter painter) {
        depth = constants30[1];
        if (isAtLeast(index += constants30[3], constants30[15]))
            index = constants30[1];
        if (isNotNull(outBuffer))
            for (int i = constants30[1]; !isAtLeast(i, outBuffer.length); i++) {
                for (int j = constants30[1]; !isAtLeast(j, outBuffer[i].size()); j++) {
                    Cell group1;
                    if (isNonNegative((group1 = (Cell) outBuffer[i].elementAt(j)).parent)
                            && isLess(group1.parent, outBuffer[i].size())) {
                        Cell group2 = (Cell) outBuffer[i].elementAt(group1.parent);
                        if (isNonZero(Screen.isVisible(group1.x, group1.y) ? 1 : 0)
                                && isNonZero(Screen.isVisible(group2.x, group2.y) ? 1 : 0)) {
                            painter.setColor(colors[constants30[1]]);
                            painter.drawLine(group1.x, group1.y, group2.x, group2.y);
                            // Marked cells, which are the target copies, get an extra colors[1]
                            // line one unit left, and in chained mode one unit right as well.
                            if (isEqual(group1.mark, constants30[8])) {
                                painter.setColor(colors[constants30[3]]);
                                painter.drawLine(group1.x - constants30[3], group1.y,
                                        group2.x - constants30[3], group2.y);
                                if (isNonZero(flag ? 1 : 0) && isNonZero(flagB ? 1 : 0)) {
                                    painter.drawLine(group1.x + constants30[3], group1.y,
                                            group2.x + constants30[3], group2.y);
                                }
                            }
                        }
                        // Every linked cell counts, visible or not. Reaching frameX ends this
                        // frame's drawing and raises the limit by 7.
                        if (isNonZero(flag ? 1 : 0) && isNonZero(flagB ? 1 : 0)) {
                            depth += constants30[3];
                            if (isAtLeast(depth, frameX)) {
                                frameX += constants30[5];
                                return;
                            }
                        }
                    }
                }
            }
    }

    /**
     * Fills the table that every other member reads. Some entries, such as 0, 1 and -1, are used
     * as plain numbers.
     */
    private static void initConstants() {
        constants30 = new int[16];
        constants30[0] = 2;
        constants30[1] = 0;
        constants30[2] = 0xFCFCFD;
        constants30[3] = 1;
        constants30[4] = 0xAAB7FC;
        constants30[5] = 7;
        constants30[6] = 100;
        constants30[7] = 50;
        constants30[8] = -1;
        constants30[9] = 15;
        constants30[10] = 10;
        constants30[11] = 5;
        constants30[12] = 20;
        constants30[13] = 180;
        constants30[14] = 3;
        constants30[15] = 12;
    }

    private static boolean isEqual(int i, int j) {
        return i == j;
    }

    private static boolean isAtLeast(int i, int j) {
        return i >= j;
    }

    private static boolean isLess(int i, int j) {
        return i < j;
    }

    private static boolean isGreater(int i, int j) {
        return i > j;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isNotEqual(int i, int j) {
        return i != j;
    }

    private static int compareLongs(long l, long l1) {
        // Three-way comparison returning -1, 0 or 1; update only tests for 1.
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    /**
     * Refills the constant table.
     */
    public static void cinitclone() {
        initConstants();
    }

    /**
     * Drops the constant table; cinitclone must run again before any member reads it.
     */
    public static void clears() {
        constants30 = null;
    }

    static {
        // The table is filled here, before any constructor can run.
        Static.regClass(4);
        cinitclone();
    }

}
