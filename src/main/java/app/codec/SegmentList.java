/*
 * Builds jagged, branching line paths from an anchor cell to a list of target cells and draws them
 * as an animated effect. insertSorted keeps only targets near the given cell, builds the paths and
 * adds the task to TaskBase.activeTasks. On odd frames tick clears the visit markers, can move the
 * anchor to the next pending target, and rebuilds the paths with sortRange. It leaves activeTasks
 * after several runs. In each path buffer a Cell's z is the index of its parent cell in that
 * buffer, and register draws one line from each cell to its parent.
 */
package app.codec;

public final class SegmentList extends TaskBase
{

    private int[] slots;

    /**
     * Targets are kept only if null or within 100 in x and 50 in y of cell; the index steps back
     * after each removal so the next element is not skipped. i replaces the second drawing color
     * set by the constructor, and the paths are built in list order.
     */
    public static void insertSorted(PointList vector, Cell cell, int i) {
        SegmentList list = new SegmentList();
        list.slots[1] = i;
        for (int j = 0; j < vector.size(); j++) {
            Cell cell2 = (Cell)vector.elementAt(j);
            if (cell2 == null || (FixedMath.abs(cell2.x - cell.x) < 100 && FixedMath.abs(cell2.y - cell.y) < 50)) {
                continue;
            }
            vector.removeElementAt(j);
            j--;
        }

        list.sortRange(vector, cell, true);
        TaskBase.activeTasks.addElement(list);
    }

    /**
     * With flag false the targets are sorted by x and visited in random order. Each target gets
     * one buffer: outBuffer[0] starts with the anchor, whose z of -1 makes it a root. An empty
     * list leaves the fields unchanged.
     */
    private void sortRange(PointList vector, Cell cell, boolean flag) {
        if (vector.size() != 0) {
            active = flag;
            if (!flag) {
                // order the targets by x
                PointList vector1 = vector;
                // Exchange sort: cell1 tracks the current value at j1, so after each swap later
                // elements are compared against the new smaller x.
                for (int j1 = 0,
                        len1 = vector1.size(); j1 < len1 - 1; j1++) {
                    Cell cell1 = (Cell)vector1.elementAt(j1);
                    for (int k1 = j1 + 1; k1 < len1; k1++) {
                        Cell cell3 = (Cell)vector1.elementAt(k1);
                        if (cell1.x > cell3.x) {
                            vector1.setElementAt(cell1, k1);
                            vector1.setElementAt(cell3, j1);
                            cell1 = cell3;
                        }
                    }

                }

            }
            pending = vector;
            anchor = cell;
            outBuffer = new PointList[vector.size()];
            for (int i = 0; i < outBuffer.length; i++) {
                outBuffer[i] = new PointList();
            }

            cell.z = -1;
            outBuffer[0].addElement(cell);
            int k = -1;
            int l = 0;
            do {
                if (l >= vector.size()) {
                    break;
                }
                int i1 = cell.x;
                int j1 = cell.y;
                // In sequential mode every target after the first grows from the previous target
                // rather than from the anchor.
                if (flag && k != -1) {
                    Cell cell2 = (Cell)vector.elementAt(k);
                    i1 = cell2.x;
                    j1 = cell2.y;
                }
label0:
                {
                    if (flag) {
                        k++;
                        break label0;
                    }
                    // pick a random target that has not been visited yet
                    PointList vector2 = vector;
                    // Counts targets still unvisited (selected == -1), then picks one at random
                    // and marks it with selected 0 so it is not picked again this build.
                    int i2 = 0;
                    for (int j2 = 0,
                            len2 = vector2.size(); j2 < len2; j2++) {
                        if (((Cell)vector2.elementAt(j2)).selected == -1) {
                            i2++;
                        }
                    }

                    int k2 = -1;
                    if (i2 != 0) {
                        int l2 = FixedMath.random(i2);
                        int k5 = 0;
                        for (int j5 = 0,
                                len3 = vector2.size(); j5 < len3; j5++) {
                            Cell cell4 = (Cell)vector2.elementAt(j5);
                            if (cell4.selected == -1) {
                                if (l2 == k5) {
                                    cell4.selected = 0;
                                    k2 = j5;
                                    break;
                                }
                                k5++;
                            }
                        }

                    }
                    k = k2;
                }
                // j2 is the parent index for the first new point. It is 0 for buffer 0, linking to
                // the anchor, and -1 for the other buffers, which are empty, so their first point
                // is a root.
                int j2 = outBuffer[k].size() - 1;
                Cell target = (Cell)vector.elementAt(k);
                int heading = FixedMath.angle(target.x - i1, -(target.y - j1));
                // The step length is drawn once per path, and point k5 lies k5 steps from the
                // start. Step 0 uses angle 0 and distance 0, so it sits on the start point.
                int k2 = FixedMath.random(15) + 10;
                // grow a jagged path from the start point until it reaches the target
                for (int k5 = 0; ; k5++) {
                    int i6 = 0;
                    if (k5 != 0) {
                        i6 = heading - 5 + FixedMath.random(10);
                    }
                    i6 = FixedMath.normalizeAngle(i6);
                    // cos and sin results are multiplied by the distance and shifted right 10 bits
                    // to give pixel offsets; y is negated for screen coordinates.
                    int j6 = k2 * k5 * FixedMath.cos(i6) >> 10;
                    int k6 = -(k2 * k5 * FixedMath.sin(i6)) >> 10;
                    Cell cell5 = new Cell(i1 + j6, j1 + k6, j2++);
                    outBuffer[k].addElement(cell5);
                    // Growth stops once a point reaches within 20 of the target's distance, so the
                    // path ends near the target, not on it.
                    if (FixedMath.distance(i1, j1, i1 + j6, j1 + k6) >= FixedMath.distance(i1, j1, target.x, target.y) - 20) {
                        break;
                    }
                }

                l++;
            } while (true);
            for (int l1 = 0,
                    len = outBuffer.length; l1 < len; l1++) {
                int k3 = outBuffer[l1].size();
                Cell cell6 = (Cell)vector.elementAt(l1);
                // The target's z becomes the index of the last path point; a copy with that parent
                // is appended, so each path ends at its target.
                cell6.z = (byte)(outBuffer[l1].size() - 1);
                cell6.selected = -1;
                cell6 = new Cell(cell6.x, cell6.y, cell6.z);
                cell6.selected = -1;
                outBuffer[l1].addElement(cell6);
                // random side branches along the path
                for (int i4 = 1; i4 < k3; i4++) {
                    Cell cell7 = (Cell)outBuffer[l1].elementAt(i4);
                    int branches = FixedMath.random(2);
                    for (int j4 = 0; j4 < branches; j4++) {
                        int l4 = 180 + FixedMath.random(180);
                        int i5 = 5 + FixedMath.random(10);
                        int j3 = i5 * FixedMath.cos(FixedMath.normalizeAngle(l4)) >> 10;
                        int k4 = -(i5 * FixedMath.sin(FixedMath.normalizeAngle(l4))) >> 10;
                        Cell cell8 = new Cell(cell7.x + j3, cell7.y + k4, i4);
                        cell8.selected = 0;
                        outBuffer[l1].addElement(cell8);
                    }

                }

            }

        }
    }

    /**
     * Runs only on odd frames, and a null anchor expires the task. Markers are reset first because
     * sortRange relies on selected == -1 to find unvisited targets.
     */
    public final void tick() {
        if (anchor == null) {
            TaskBase.expiredTasks.addElement(this);
            return;
        }
        try {
            if (GameScreen.frameCounter % 2 != 1) {
                return;
            }
            anchor.z = -1;
            anchor.selected = -1;
            for (int i = 0; i < pending.size(); i++) {
                Cell cell = (Cell)pending.elementAt(i);
                cell.selected = -1;
                cell.z = -1;
            }

            // Time is counted in hundredths of a second, so the anchor moves to the next pending
            // target at most once every 300 ms, and only while more than one target remains.
            if (active && ready && pending.size() > 1 && System.currentTimeMillis() / 10L - lastTime > 30L) {
                lastTime = System.currentTimeMillis() / 10L;
                anchor = (Cell)pending.elementAt(0);
                pending.removeElementAt(0);
            }
            sortRange(pending, anchor, active);
            // ticks reaches 4 on the fifth run; the task then drops from activeTasks with limit
            // reset to 7.
            if (ticks > 3) {
                limit = 7;
                TaskBase.activeTasks.removeElement(this);
            }
            ticks++;
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Draws every cell whose z points inside its buffer as a line to that parent, only when both
     * ends are visible. In active, ready mode it stops after limit segments and raises limit by 7,
     * revealing seven more per call.
     */
    public final void register(Painter painter) {
        count = 0;
        if (++index >= 12) {
            index = 0;
        }
        if (outBuffer == null) {
            return;
        }
        for (int k = 0; k < outBuffer.length; k++) {
            for (int l = 0; l < outBuffer[k].size(); l++) {
                Cell cell2 = (Cell)outBuffer[k].elementAt(l);
                if (cell2.z < 0 || cell2.z >= outBuffer[k].size()) {
                    continue;
                }
                Cell cell1 = (Cell)outBuffer[k].elementAt(cell2.z);
                if (GameScreen.isVisible(cell2.x, cell2.y) && GameScreen.isVisible(cell1.x, cell1.y)) {
                    painter.setColor(slots[0]);
                    painter.drawLine(cell2.x, cell2.y, cell1.x, cell1.y);
                    // Cells with selected -1, the main path points and target copies, get a second
                    // line one pixel left in the second color. In active, ready mode a line one
                    // pixel right is added too.
                    if (cell2.selected == -1) {
                        painter.setColor(slots[1]);
                        painter.drawLine(cell2.x - 1, cell2.y, cell1.x - 1, cell1.y);
                        if (active && ready) {
                            painter.drawLine(cell2.x + 1, cell2.y, cell1.x + 1, cell1.y);
                        }
                    }
                }
                if (active && ready) {
                    count++;
                    if (count >= limit) {
                        limit += 7;
                        return;
                    }
                }
            }
        }

    }

    /**
     * Segments drawn in active, ready mode during the current register call.
     */
    private int count;
    /**
     * Cycles from 0 to 11, once per register call.
     */
    private int index;
    /**
     * Segment budget for the next register call in active, ready mode.
     */
    private int limit;
    private int ticks;
    private Cell anchor;
    /**
     * One parent-linked path buffer per target, rebuilt by each sortRange call.
     */
    private PointList[] outBuffer;
    /**
     * Targets not yet reached; tick removes from the front when the anchor advances.
     */
    private PointList pending;
    private boolean ready;
    private boolean active;
    private long lastTime;

    static {
        Static.regClass(4);
        cinitclone();
    }

    /**
     * Reads constants, so initConstants must have run and clears must not have. slots gets two
     * entries for the drawing colors, active starts false, ready true, and limit 7.
     */
    public SegmentList() {
        slots = new int[constants[0]];
        slots[constants[1]] = constants[2];
        slots[constants[3]] = constants[4];
        pending = new PointList();
        lastTime = 0L;
        active = constants[1] != 0;
        ready = constants[3] != 0;
        ticks = constants[1];
        index = constants[1];
        count = constants[1];
        limit = constants[5];
    }

    public static void cinitclone() {
        initConstants();
    }

    /**
     * Drops the shared table; later constructor calls would read a null array.
     */
    public static void clears() {
        constants = null;
    }

    private static int[] constants;

    private static void initConstants() {
        constants = new int[16];
        constants[0] = 2;
        constants[1] = 0;
        constants[2] = 16579837;
        constants[3] = 1;
        constants[4] = 11188220;
        constants[5] = 7;
        constants[6] = 100;
        constants[7] = 50;
        constants[8] = -1;
        constants[9] = 15;
        constants[10] = 10;
        constants[11] = 5;
        constants[12] = 20;
        constants[13] = 180;
        constants[14] = 3;
        constants[15] = 12;
    }
}
