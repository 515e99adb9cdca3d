/*
 * Builds and animates a jagged bolt from an origin cell to a list of target cells. addCell drops
 * targets too far from the origin, builds the task in chain mode and adds it to
 * InstanceHolder.active. sortCells turns the targets into one point list per target in outBuffer,
 * where each point's layer holds the index of the point it joins. On every other frame, execute
 * clears the marks, in chain mode may move the origin onto the first target, rebuilds every path
 * with fresh randomness and drops the task after five rebuilds. process draws the linked points as
 * line segments and, in chain mode, shows seven more of them each call.
 */
package game;

public final class PathTask extends InstanceHolder {

    /**
     * Index 0 starts from constants30[2] and index 1 from constants30[4]; addCell replaces index 1
     * with its layer argument.
     */
    private int[]             colors;         // main and glow colour
    private SkillEffItem      drawable;       // targets the bolt runs to
    private SkillEffItem[]    outBuffer;      // one segment list per target
    private Cell              groupName;      // origin of the bolt
    /**
     * Time, in units of 10 ms, of the last chain-mode origin move; starting at 0 lets the first
     * check pass at once.
     */
    private long              lastTime;
    private boolean           sorted;         // true: chain from target to target
    /**
     * Only the constructor sets this, to true; origin moves, the third glow line and the growing
     * reveal all need both this and sorted.
     */
    private boolean           dirty;
    /**
     * Number of rebuilds done by execute.
     */
    private int               state;
    private int               pos;
    /**
     * Segments counted so far in the current process call.
     */
    private int               drawn;
    /**
     * How many segments process may count in chain mode before it stops; starts at 7.
     */
    private int               limit;
    /**
     * Every number used by the class is read from here, so the table must be filled before any
     * instance is made.
     */
    private static int[]      constants30;

    static {
        Static.regClass(4);
        // Fills the table at class load, before the constructor reads it.
        cinitclone();
    }

    /**
     * Starts in spread mode (constants30[1] is 0) with dirty true and no origin, so a task that
     * never reaches sortCells is passed to InstanceHolder.finished by execute.
     */
    public PathTask() {
        final int[] is = new int[constants30[0]];
        is[constants30[1]] = constants30[2];
        is[constants30[3]] = constants30[4];
        colors = is;
        drawable = new SkillEffItem();
        lastTime = 0L;
        sorted = constants30[1] != 0;
        dirty = constants30[3] != 0;
        state = constants30[1];
        pos = constants30[1];
        drawn = constants30[1];
        limit = constants30[5];
    }

    public static void addCell(final SkillEffItem list, final Cell exclusive,
                               final int layer) {
        final PathTask sepA = new PathTask();
        sepA.colors[constants30[3]] = layer;
        // Drop targets too far from the origin
        for (int i = constants30[1]; i < list.size(); i++) {
            final Cell cell = (Cell) list.elementAt(i);
            // Removes targets 100 or more away in x, or 50 or more in y; i-- makes the loop
            // recheck the index the next element slid into. Null entries are kept.
            if (cell != null
                    && (Registry.abs(cell.x - exclusive.x) >= constants30[6]
                    || Registry.abs(cell.y - exclusive.y) >= constants30[7])) {
                list.removeElementAt(i--);
            }
        }
        // constants30[3] is 1, so addCell always builds a chain-mode task.
        sepA.sortCells(list, exclusive, constants30[3] != 0);
        InstanceHolder.active.addElement(sepA);
    }

    private void sortCells(final SkillEffItem cell, final Cell exclusive,
                           final boolean dir) {
        // An empty list leaves every field as it was; otherwise all paths are rebuilt from
        // scratch.
        if (cell.size() != 0) {
            sorted = dir;
            if (!dir) {
                // Sort the targets by x
                final SkillEffItem key = cell;
                final int size = cell.size();
                // Exchange sort: sepA always holds the smallest x found so far for slot i, so
                // after pass i that slot has the minimum of the rest, ending in ascending x.
                for (int i = constants30[1]; i < size - constants30[3]; i++) {
                    Cell sepA = (Cell) key.elementAt(i);
                    for (int j = i + constants30[3]; j < size; j++) {
                        final Cell sepB = (Cell) key.elementAt(j);
                        if (sepA.x > sepB.x) {
                            key.setElementAt(sepA, j);
                            key.setElementAt(sepB, i);
                            sepA = sepB;
                        }
                    }
                }
            }

            // drawable is the caller's list object itself, so the removals in execute change that
            // list.
            drawable = cell;
            groupName = exclusive;
            outBuffer = new SkillEffItem[cell.size()];
            for (int i = constants30[1]; i < outBuffer.length; i++) {
                outBuffer[i] = new SkillEffItem();
            }

            // The origin becomes point 0 of path 0 with link -1, so process draws no segment from
            // it.
            exclusive.layer = (byte) constants30[8];
            outBuffer[constants30[1]].addElement(exclusive);
            // The index of the target the current path runs to; -1 means none yet.
            int index = constants30[8];
            int i = constants30[1];
            // Build one jagged path per target
            nextTarget:
            while (true) {
                int radians;
                if (i >= cell.size()) {
                    // Add short side branches along every path
                    for (int k = constants30[1]; k < outBuffer.length; k++) {
                        final int size = outBuffer[k].size();
                        final Cell target = (Cell) cell.elementAt(k);
                        // The target stores the index of its path's last jagged point, and an end
                        // point at the target's own spot links back to it, closing the gap left by
                        // stopping short.
                        target.layer = (byte) (outBuffer[k].size() - constants30[3]);
                        target.row = (short) constants30[8];
                        final Cell end = new Cell(target.x, target.y, target.layer);
                        end.row = (short) constants30[8];
                        outBuffer[k].addElement(end);
                        // The loop bound is the size before the end point and twigs were added, so
                        // only points 1 to size-1 get Registry.random(2) twigs each; twigs link to
                        // their joint with row 0, so they get no glow line.
                        for (int j = constants30[3]; j < size; j++) {
                            final Cell joint = (Cell) outBuffer[k].elementAt(j);
                            final int branches = Registry.random(constants30[0]);
                            for (int b = constants30[1]; b < branches; b++) {
                                // A twig's angle is 180 plus Registry.random(180), and its length
                                // is 5 plus Registry.random(10).
                                radians = constants30[13] + Registry.random(constants30[13]);
                                final int length = constants30[11] + Registry.random(constants30[10]);
                                final int x = length
                                        * Registry.cos(Registry.normalizeAngle(radians))
                                        >> constants30[10];
                                radians = -(length
                                        * Registry.sin(Registry.normalizeAngle(radians)))
                                        >> constants30[10];
                                final Cell twig = new Cell(joint.x + x, joint.y + radians, j);
                                twig.row = (short) constants30[1];
                                outBuffer[k].addElement(twig);
                            }
                        }
                    }
                    return;
                }

                int lstRow = exclusive.x;
                int lstCol = exclusive.y;
                // In chain mode every path after the first starts at the previous target, so the
                // bolt hops from target to target.
                if (dir && index != constants30[8]) {
                    final Cell prev = (Cell) cell.elementAt(index);
                    lstRow = prev.x;
                    lstCol = prev.y;
                }
                if (!dir) {
                    // Pick a random target that has no path yet
                    final SkillEffItem key = cell;
                    // Counts the targets whose row is still -1, takes the
                    // Registry.random(count)-th of them and sets its row to 0; if none is left,
                    // index becomes -1.
                    int count = constants30[1];
                    for (int j = constants30[1]; j < key.size(); j++) {
                        if (((Cell) key.elementAt(j)).row == constants30[8]) {
                            count++;
                        }
                    }
                    int ncount;
                    pick: {
                        if (count != 0) {
                            final int icompass = Registry.random(count);
                            int seen = constants30[1];
                            for (int j = constants30[1]; j < key.size(); j++) {
                                final Cell cellB = (Cell) key.elementAt(j);
                                if (cellB.row == constants30[8]) {
                                    if (icompass == seen) {
                                        cellB.row = (short) constants30[1];
                                        ncount = j;
                                        break pick;
                                    }
                                    seen++;
                                }
                            }
                        }
                        ncount = constants30[8];
                    }
                    index = ncount;
                } else {
                    index++;
                }

                // The index of the last point already in this path, or -1 if it is empty; each new
                // point links to it, then it grows by one, so the points chain in order.
                int index2 = outBuffer[index].size() - constants30[3];
                final Cell cellA = (Cell) cell.elementAt(index);
                // y is negated here, and in the offsets below, so the heading and the steps use
                // the same y direction.
                final int heading = Registry.angle(cellA.x - lstRow, -(cellA.y - lstCol));
                // The step length for this path, 10 plus Registry.random(15).
                final int trig_base = Registry.random(constants30[9]) + constants30[10];
                int icompass = constants30[1];
                while (true) {
                    radians = constants30[1];
                    // Step 0 has length 0 and lands on the start point; later steps aim at the
                    // heading minus 5 plus Registry.random(10).
                    if (icompass != 0) {
                        radians = heading - constants30[11] + Registry.random(constants30[10]);
                    }
                    radians = Registry.normalizeAngle(radians);
                    // Point n is placed n*trig_base from the start, not from the previous point;
                    // the shift by 10 bits divides by 1024. Example: with a step of 12 and a
                    // target 100 away, the path stops at step 7, since 84 >= 80 and 72 is not.
                    final int x = trig_base * icompass
                            * Registry.cos(radians)
                            >> constants30[10];
                    final int y = -(trig_base * icompass
                            * Registry.sin(radians))
                            >> constants30[10];
                    final Cell cellC = new Cell(lstRow + x, lstCol + y, index2++);
                    outBuffer[index].addElement(cellC);
                    // Stop once the path has come close enough to the target
                    if (Registry.distance(lstRow, lstCol, lstRow + x, lstCol + y)
                            >= Registry.distance(lstRow, lstCol, cellA.x, cellA.y)
                            - constants30[12]) {
                        // A target within 20 of the start stops at step 0, so its path has one
                        // point at the start.
                        i++;
                        continue nextTarget;
                    }
                    icompass++;
                }
            }
        }
    }

    public final void execute() {
        if (groupName != null) {
            try {
                // Rebuilds run only on frames where frameCount % 2 is 1.
                if (GameScreen.frameCount % constants30[0] == constants30[3]) {
                    // Setting row and layer back to -1 restores the mark that the spread-mode
                    // picker counts and clears the old link indices.
                    groupName.layer = (byte) constants30[8];
                    groupName.row = (short) constants30[8];
                    for (int i = constants30[1]; i < drawable.size(); i++) {
                        final Cell cell = (Cell) drawable.elementAt(i);
                        cell.row = (short) constants30[8];
                        cell.layer = (byte) constants30[8];
                    }

                    // In chain mode move the origin on to the next target
                    if (sorted && dirty
                            && drawable.size() > constants30[3]
                            && System.currentTimeMillis() / 10L - lastTime > 30L) {
                        // The 30 is in units of 10 ms, so the origin moves at most every 300 ms,
                        // and only while more than one target is left; the removed first target
                        // becomes the new origin.
                        lastTime = System.currentTimeMillis() / 10L;
                        groupName = (Cell) drawable.elementAt(constants30[1]);
                        drawable.removeElementAt(constants30[1]);
                    }
                    // Each rebuild draws new random geometry, so the bolt changes shape every
                    // other frame.
                    sortCells(drawable, groupName, sorted);
                    // state is checked before it grows, so the rebuild made at state 4, the fifth,
                    // removes the task from active and resets limit to 7.
                    if (state > constants30[14]) {
                        limit = constants30[5];
                        InstanceHolder.active.removeElement(this);
                    }
                    state += constants30[3];
                }
            } catch (final Exception e) {
                // An exception from a rebuild is printed and the frame goes on.
                e.printStackTrace();
            }
        } else {
            // A task without an origin is added to InstanceHolder.finished on every call.
            InstanceHolder.finished.addElement(this);
        }
    }

    /**
     * Draws the bolt segments that are on screen.
     */
    public final void process(final Painter p_input) {
        // drawn is reset at the start of each call, so the reveal count below is per frame.
        drawn = constants30[1];
        if ((pos += constants30[3]) >= constants30[15]) {
            pos = constants30[1];
        }
        if (outBuffer != null) {
            for (int i = constants30[1]; i < outBuffer.length; i++) {
                for (int j = constants30[1]; j < outBuffer[i].size(); j++) {
                    final Cell cellA = (Cell) outBuffer[i].elementAt(j);
                    // layer is read as the index, in the same path, of the point to join; -1 on
                    // the origin, or any index outside the path, gives no segment.
                    if (cellA.layer >= 0 && cellA.layer < outBuffer[i].size()) {
                        // The point this one is joined to
                        final Cell cellB = (Cell) outBuffer[i].elementAt(cellA.layer);
                        // A segment is drawn only when both of its ends pass
                        // GameScreen.isOnScreen.
                        if (GameScreen.isOnScreen(cellA.x, cellA.y)
                                && GameScreen.isOnScreen(cellB.x, cellB.y)) {
                            p_input.setColor(colors[constants30[1]]);
                            p_input.drawLine(cellA.x, cellA.y, cellB.x, cellB.y);
                            // Points with row -1 get a second line one pixel to the left in
                            // colors[1], and in chain mode a third one pixel to the right.
                            if (cellA.row == constants30[8]) {
                                p_input.setColor(colors[constants30[3]]);
                                p_input.drawLine(cellA.x - constants30[3], cellA.y,
                                        cellB.x - constants30[3], cellB.y);
                                if (sorted && dirty) {
                                    p_input.drawLine(cellA.x + constants30[3], cellA.y,
                                            cellB.x + constants30[3], cellB.y);
                                }
                            }
                        }
                        // In chain mode only part of the bolt is drawn, growing each frame
                        if (sorted && dirty) {
                            // Every linked segment is counted, whether on screen or not. Example:
                            // with limit 7 the call returns after the seventh segment, limit
                            // becomes 14, and the next call shows fourteen; a bolt with fewer
                            // segments than limit is drawn whole and leaves limit as it is.
                            drawn += constants30[3];
                            if (drawn >= limit) {
                                limit += constants30[5];
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    public static void cinitclone() {
        // The static block runs this at class load; it must run again after clears() before the
        // class is used.
        initConstants();
    }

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

    public static void clears() {
        // Once the table is dropped, building or running a task fails until cinitclone() fills it
        // again.
        constants30 = null;
    }

}
