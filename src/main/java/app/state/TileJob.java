/*
 * Builds and draws a jagged, branching polyline from an origin cell through a list of target
 * cells. enqueue keeps only the targets near the origin, builds the geometry with rebuild and adds
 * the job to the shared queue. pulse rebuilds the geometry on odd ticks, moving the origin to the
 * next target once more than 300 ms have passed, and removes the job on its fifth rebuild.
 * buildTables draws each point's segment to the point its z index names; z -1 means no link, and
 * state -1 marks segments that get a second coloured edge.
 */
package app.state;

public final class TileJob extends InstanceHolder {

    /**
     * Two colours: index 0 for every segment, index 1 for the extra edge lines, which enqueue
     * overwrites.
     */
    private int[] state;
    private SkillEffItem drawable;
    /**
     * One list per target: the walk toward target i, whose points link back by z, then the target
     * copy and random branches.
     */
    private SkillEffItem[] outBuffer;
    private Cell owner;
    /**
     * Time of the last origin move in hundredths of a second; starting at 0 lets the first move
     * happen at once.
     */
    private long kind;
    /**
     * Copied from rebuild's wasFull: true means targets are walked in list order and buildTables
     * reveals segments gradually.
     */
    private boolean enabled;
    private boolean armed;

    /**
     * Counts odd-tick pulses; the job leaves the queue on the pulse where this is 4.
     */
    private int cursorX;
    private int cursorY;
    /**
     * stepX counts segments in the current buildTables call, and stepY is the reveal limit, which
     * grows by 7.
     */
    private int stepX;

    private int stepY;

    public TileJob() {
        int[] instate = new int[2];
        instate[0] = 0xFCFCFD;
        instate[1] = 0xAAB7FC;
        state = instate;
        drawable = new SkillEffItem();
        kind = 0L;
        enabled = false;
        armed = true;
        cursorX = 0;
        cursorY = 0;
        stepX = 0;
        stepY = 7;
    }


    /**
     * The list is filtered in place and kept as the job's drawable, so the caller's list is shared
     * and later shortened by pulse. A point stays only when |dx| < 100 and |dy| < 50 from
     * currentProc, e.g. offset (99, 49) stays and (100, 0) is removed; null entries stay.
     */
    public static void enqueue(SkillEffItem procs, Cell currentProc, int procState) {
        TileJob calcProc = new TileJob();

        calcProc.state[1] = procState;

        // drop points that lie too far from the current one
        for (int i = 0; i < procs.size(); i++) {
            Cell proc = (Cell) procs.elementAt(i);

            if (proc == null) {
                continue;
            }

            if (MathUtil.abs(proc.x - currentProc.x) < 100 && MathUtil.abs(proc.y - currentProc.y) < 50) {
                continue;
            }

            procs.removeElementAt(i);
            // Step back so the element shifted into slot i is checked next.
            i--;
        }

        calcProc.rebuild(procs, currentProc, true);

        queue.addElement(calcProc);
    }

    /**
     * An empty list leaves the previous geometry untouched; otherwise every call makes new
     * outBuffer lists and rewrites the targets' z and state.
     */
    private void rebuild(SkillEffItem procs, Cell currentProc, boolean wasFull) {
        if (procs.size() != 0) {
            enabled = wasFull;
            if (!wasFull) {
                // sort the points by x
                int size = procs.size();
                for (int i = 0; i < size - 1; i++) {
                    Cell p1 = (Cell) procs.elementAt(i);
                    for (int j = i + 1; j < size; j++) {
                        Cell p2 = (Cell) procs.elementAt(j);

                        if (p1.x > p2.x) {
                            procs.setElementAt(p1, j);
                            procs.setElementAt(p2, i);
                            p1 = p2;
                        }
                    }
                }
            }

            drawable = procs;
            owner = currentProc;
            outBuffer = new SkillEffItem[procs.size()];

            for (int i = 0; i < outBuffer.length; i++) {
                outBuffer[i] = new SkillEffItem();
            }

            // z -1 makes the origin a root, so no segment is drawn from it.
            currentProc.z = (byte) -1;

            outBuffer[0].addElement(currentProc);

            int m = -1;
            // Each pass picks one target m and appends a walk toward it to outBuffer[m]; once all
            // targets are handled, the pass below links each target and adds branches.
            for (int j = 0; ; j++) {
                if (j >= procs.size()) {
                    for (int i = 0; i < outBuffer.length; i++) {
                        // k is the walk length before the target copy and branches are appended,
                        // so branches hang only from walk points.
                        int k = outBuffer[i].size();

                        Cell step1p2 = (Cell) procs.elementAt(i);
                        step1p2.z = (byte) (outBuffer[i].size() - 1);
                        step1p2.state = (short) -1;

                        // The copy keeps the target's link, which points at index k-1, so it joins
                        // the end of the walk.
                        Cell step2p1 = new Cell(step1p2.x, step1p2.y, step1p2.z);
                        step2p1.state = (short) -1;

                        outBuffer[i].addElement(step2p1);

                        // add a few short random branches to every point of the path
                        for (int z = 1; z < k; z++) {
                            Cell proc = (Cell) outBuffer[i].elementAt(z);

                            int branches = MathUtil.random(2);
                            for (int s = 0; s < branches; s++) {
                                int angle = 180 + MathUtil.random(180);
                                int length = 5 + MathUtil.random(10);
                                // The shift by 10 treats the cos and sin results as fixed point
                                // with 10 fraction bits; angles from 180 upward keep every branch
                                // within one half-turn.
                                int dx = length * MathUtil.cos(MathUtil.wrapAngle(angle)) >> 10;
                                int dy = -(length * MathUtil.sin(MathUtil.wrapAngle(angle))) >> 10;

                                Cell stepproc = new Cell(proc.x + dx, proc.y + dy, z);
                                stepproc.state = (short) 0;

                                outBuffer[i].addElement(stepproc);
                            }
                        }
                    }
                    break;
                }

                int prevx = currentProc.x;
                int prevy = currentProc.y;

                // In list order each walk starts at the previous target, chaining the walks; in
                // random order every walk starts at the origin.
                if (wasFull && m != -1) {
                    Cell prevproc = (Cell) procs.elementAt(m);

                    prevx = prevproc.x;
                    prevy = prevproc.y;
                }

                if (!wasFull) {
                    // pick a random point that has not been reached yet
                    int count = 0;
                    for (int n = 0; n < procs.size(); n++) {
                        // Points still at state -1 have not been picked in this rebuild; the
                        // picked one is set to 0.
                        if (((Cell) procs.elementAt(n)).state == -1) {
                            count++;
                        }
                    }

                    int next = -1;
                    if (count != 0) {
                        int pick = MathUtil.random(count);
                        for (int h = 0, n = 0; n < procs.size(); n++) {
                            Cell p = (Cell) procs.elementAt(n);
                            if (p.state == -1) {

                                if (h == pick) {
                                    p.state = (short) 0;
                                    next = n;
                                    break;
                                }
                                h++;

                            }
                        }
                    }
                    m = next;
                } else {
                    m++;
                }

                // listz starts at the list's last index, so each new point's z names the one
                // before it; in an empty list the first point gets -1 and becomes a root.
                int listz = outBuffer[m].size() - 1;

                Cell proc = (Cell) procs.elementAt(m);

                int step1x = MathUtil.angle(proc.x - prevx, -(proc.y - prevy));
                int step2y = MathUtil.random(15) + 10;

                // walk towards the target in jittered steps
                for (int k = 0; ; k++) {
                    int step3x = 0;

                    if (k != 0) {
                        // Point k lies k*step2y from the start, not from the previous point, at
                        // the heading plus a jitter; point 0 is the start itself.
                        step3x = step1x - 5 + MathUtil.random(10);
                    }
                    step3x = MathUtil.wrapAngle(step3x);

                    int dx = step2y * k * MathUtil.cos(step3x) >> 10;
                    int dy = -(step2y * k * MathUtil.sin(step3x)) >> 10;

                    Cell q = new Cell(prevx + dx, prevy + dy, listz++);
                    outBuffer[m].addElement(q);

                    // Stops once the point is within 20 of the target's distance: with the target
                    // 100 away and a spacing of 12, k=7 gives 84 >= 80.
                    if (MathUtil.distance(prevx, prevy, prevx + dx, prevy + dy) >= MathUtil.distance(prevx, prevy, proc.x, proc.y) - 20) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Works only on odd ticks. Every point is reset to unlinked and unpicked before rebuild, so
     * links and picks start fresh.
     */
    public final void pulse() {
        if (owner != null) {
            try {
                if (GameCanvas.tickCounter % 2 == 1) {
                    owner.z = (byte) -1;
                    owner.state = (short) -1;

                    for (int i = 0; i < drawable.size(); i++) {
                        Cell p = (Cell) drawable.elementAt(i);
                        p.state = (short) -1;
                        p.z = (byte) -1;
                    }

                    // The first remaining target becomes the origin and leaves the list, but only
                    // when more than one target remains and more than 30 hundredths of a second
                    // have passed.
                    if (enabled && armed && (drawable.size() > 1) && ((System.currentTimeMillis() / 10L - kind) > 30L)) {
                        kind = System.currentTimeMillis() / 10L;
                        owner = (Cell) drawable.elementAt(0);
                        drawable.removeElementAt(0);
                    }
                    rebuild(drawable, owner, enabled);
                    // cursorX is checked before it grows, so values 0 to 3 keep the job and the
                    // fifth odd tick removes it.
                    if (cursorX > 3) {
                        stepY = 7;
                        queue.removeElement(this);
                    }
                    cursorX += 1;
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // With no origin the job goes to pendingRemoval instead of leaving the queue here.
            pendingRemoval.addElement(this);
        }
    }


    public final void buildTables(Renderer frame) {
        stepX = 0;
        if (++cursorY >= 12) {
            cursorY = 0;
        }

        if (outBuffer != null) {
            for (int i = 0; i < outBuffer.length; i++) {
                for (int z = 0; z < outBuffer[i].size(); z++) {
                    Cell p1 = (Cell) outBuffer[i].elementAt(z);

                    if ((p1.z >= 0) && (p1.z < outBuffer[i].size())) {
                        Cell p2 = (Cell) outBuffer[i].elementAt(p1.z);

                        if (GameCanvas.isOnScreen(p1.x, p1.y) && GameCanvas.isOnScreen(p2.x, p2.y)) {
                            frame.setColor(state[0]);
                            frame.drawLine(p1.x, p1.y, p2.x, p2.y);

                            // Path segments with state -1 get an extra line in the second colour
                            // one pixel to the left, and one to the right when revealing is on.
                            if (p1.state == -1) {
                                frame.setColor(state[1]);
                                frame.drawLine(p1.x - 1, p1.y, p2.x - 1, p2.y);
                                if (enabled && armed) {
                                    frame.drawLine(p1.x + 1, p1.y, p2.x + 1, p2.y);
                                }
                            }
                        }

                        // draw the path progressively, a few more segments each time
                        if (enabled && armed) {
                            // Counts each linked segment, whether on screen or not; when the count
                            // reaches stepY the limit grows by 7 and the call returns, so calls
                            // draw 7, 14, 21 segments.
                            stepX += 1;
                            if (stepX >= stepY) {
                                stepY += 7;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the same values as literals in the class, such as both colours and the 100 and 50
     * distance limits.
     */
    private static int[] constants30;

    static {
        Static.regClass(4);
        cinitclone();
    }

    public static void cinitclone() {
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

    /**
     * Frees the table; cinitclone builds it again.
     */
    public static void clears() {
        constants30 = null;
    }
}
