/*
 * Builds and draws a jittered, branching bolt from a start cell to a list of target cells, kept as
 * one polyline per target. addSegment trims the targets to a box around the start, builds the
 * shape with rebuild and adds the sprite to SpriteDescriptor.active. On odd frames update rebuilds
 * the shape, and in ready mode can advance the start to the next target. It drops the sprite from
 * the active list during its fifth odd-frame update. paint follows each cell's parent link to draw
 * lines, and in ready mode it caps how many it visits per call so the bolt appears gradually.
 */
package app.codec6;

public final class Segment extends SpriteDescriptor {
    /**
     * When true, each path starts at the previous target in list order; when false, targets are
     * sorted by x, every path starts at the start cell and targets are visited in random order.
     */
    private boolean ready;
    // [0] main stroke colour, [1] highlight colour
    private int[] counters;
    /**
     * One cell list per target; a cell's parent field indexes into its own list, and paint draws a
     * line from the cell to that parent.
     */
    private ByteCodec[] outBuffer;
    /**
     * The target list itself, the same object given to rebuild, whose cells get their parent and
     * mark fields rewritten on every rebuild.
     */
    private ByteCodec pending;
    /**
     * Time of the last start advance, in hundredths of a second.
     */
    private long timestamp;
    /**
     * Odd-frame updates done so far.
     */
    private int count;
    private int offset;
    private boolean flags;
    /**
     * How many linked cells paint may visit before returning in ready mode.
     */
    private int limit;
    private int shift;
    /**
     * The start cell; when it is null, update hands the sprite to SpriteDescriptor.finished
     * instead.
     */
    private Cell groupName;

    public Segment() {
        this.counters = new int[2];
        this.counters[0] = 0xFCFCFD;
        this.counters[1] = 0xAAB7FC;
        this.pending = new ByteCodec();
        this.timestamp = 0L;
        this.ready = false;
        this.flags = true;
        this.count = 0;
        this.offset = 0;
        this.shift = 0;
        this.limit = 7;
    }

    static public void addSegment(final ByteCodec list, Cell cell, int boolean_index) {
        Segment segment = new Segment();
        // The third argument replaces the default highlight colour.
        segment.counters[1] = boolean_index;

        // drop points that lie too far away from the start cell
        for (int i = 0; i < list.size(); i++) {
            Cell cell2 = (Cell) list.elementAt(i);
            if (cell2 != null
                    && (MathUtil.abs(cell2.x - cell.x) >= 100 || MathUtil.abs(cell2.y - cell.y) >= 50)) {
                list.removeElementAt(i);
                // Stepping i back keeps the element that slid into the removed slot from being
                // skipped; the caller's list loses these points.
                i--;
            }
        }

        segment.rebuild(list, cell, true);

        SpriteDescriptor.active.addElement(segment);
    }

    /**
     * Does nothing for an empty list; otherwise it walks one path per target, then closes each
     * path on its target and adds side twigs.
     */
    private void rebuild(final ByteCodec graph, Cell begin, boolean ready) {
        if (graph.size() != 0) {
            this.ready = ready;
            if (!ready) {
                // sort the points by x
                ByteCodec list = graph;
                int end = graph.size();
                // Swapping whenever first is larger leaves the smallest x at slot i after each
                // inner pass.
                for (int i = 0; i < end - 1; i++) {
                    Cell first = (Cell) list.elementAt(i);
                    for (int j = i + 1; j < end; j++) {
                        Cell second = (Cell) list.elementAt(j);
                        if (first.x > second.x) {
                            list.setElementAt(first, j);
                            list.setElementAt(second, i);
                            first = second;
                        }
                    }
                }
            }
            this.pending = graph;
            this.groupName = begin;
            this.outBuffer = new ByteCodec[graph.size()];
            for (int i = 0; i < this.outBuffer.length; i++) {
                this.outBuffer[i] = new ByteCodec();
            }
            // Without a parent, begin is never a line end; as cell 0 of path 0 it is what that
            // path's first walk point links to, while other paths start empty and their first
            // point gets parent -1.
            begin.parent = (byte) -1;
            this.outBuffer[0].addElement(begin);

            int current = -1;
            for (int i = 0; i < graph.size(); i++) {
                int startX = begin.x;
                int startY = begin.y;
                // In ready mode path i starts at target i-1, chaining the targets; path 0 and
                // random mode start at begin.
                if (ready && current != -1) {
                    Cell from = (Cell) graph.elementAt(current);
                    startX = from.x;
                    startY = from.y;
                }
                if (!ready) {
                    // pick a random point that has not been reached yet
                    ByteCodec list = graph;
                    int unvisited = 0;
                    for (int k = 0; k < list.size(); k++) {
                        if (((Cell) list.elementAt(k)).mark == -1) {
                            unvisited++;
                        }
                    }
                    int next;
                    pick: {
                        if (unvisited != 0) {
                            int choice = MathUtil.random(unvisited);
                            int seen = 0;
                            for (int k = 0; k < list.size(); k++) {
                                Cell candidate = (Cell) list.elementAt(k);
                                if (candidate.mark == -1) {
                                    if (choice == seen) {
                                        // Setting mark to 0 keeps this target from being picked
                                        // again in this rebuild.
                                        candidate.mark = (short) 0;
                                        next = k;
                                        break pick;
                                    }
                                    seen++;
                                }
                            }
                        }
                        next = -1;
                    }
                    current = next;
                } else {
                    current++;
                }

                // This is -1 for an empty path, making its first point a root that paint skips.
                int parentIndex = this.outBuffer[current].size() - 1;
                Cell target = (Cell) graph.elementAt(current);
                int heading = MathUtil.atan2(target.x - startX, -(target.y - startY));
                int step = MathUtil.random(15) + 10;
                // walk towards the target with a slightly jittered heading
                for (int n = 0; ; n++) {
                    // At n = 0 the offset is zero, so the first point sits exactly on the start.
                    int angle = 0;
                    if (n != 0) {
                        angle = heading - 5 + MathUtil.random(10);
                    }
                    angle = MathUtil.normalizeAngle(angle);
                    // Each point lies step*n from the start, not from the previous point, along
                    // the heading plus a few degrees of jitter; the shift by 10 divides out a
                    // fixed-point scale of 1024.
                    int dx = step * n * MathUtil.cos(angle) >> 10;
                    int dy = -(step * n * MathUtil.sin(angle)) >> 10;
                    Cell point = new Cell(startX + dx, startY + dy, parentIndex++);
                    this.outBuffer[current].addElement(point);
                    // For a target 100 away and step 20, points land at 0, 20, 40, 60 and 80; 80
                    // reaches 100 - 20, so the walk stops and the closing cell bridges the rest.
                    // Since step is at least 10, the radius keeps growing and the loop ends.
                    if (MathUtil.distance(startX, startY, startX + dx, startY + dy)
                            >= MathUtil.distance(startX, startY, target.x, target.y) - 20) {
                        break;
                    }
                }
            }

            // close every path at its point and grow short side twigs
            for (int i = 0; i < this.outBuffer.length; i++) {
                // Taken before anything is appended, so twigs grow only from walk points, not from
                // the closing cell or other twigs.
                int end = this.outBuffer[i].size();
                Cell tip = (Cell) graph.elementAt(i);
                // The target and its closing copy link to the last walk point.
                tip.parent = (byte) (this.outBuffer[i].size() - 1);
                tip.mark = (short) -1;
                Cell last = new Cell(tip.x, tip.y, tip.parent);
                last.mark = (short) -1;
                this.outBuffer[i].addElement(last);
                // Starting at 1 leaves the path's first cell without twigs.
                for (int j = 1; j < end; j++) {
                    Cell base = (Cell) this.outBuffer[i].elementAt(j);
                    int forks = MathUtil.random(2);
                    for (int k = 0; k < forks; k++) {
                        // Angles from 180 up, with the negated sine, put twigs below their base on
                        // screen; mark 0 keeps them from getting a highlight.
                        int angle = 180 + MathUtil.random(180);
                        int length = 5 + MathUtil.random(10);
                        int dx = length * MathUtil.cos(MathUtil.normalizeAngle(angle)) >> 10;
                        int dy = -(length * MathUtil.sin(MathUtil.normalizeAngle(angle))) >> 10;
                        Cell twig = new Cell(base.x + dx, base.y + dy, j);
                        twig.mark = (short) 0;
                        this.outBuffer[i].addElement(twig);
                    }
                }
            }
        }
    }

    public final void update() {
        if (this.groupName != null) {
            try {
                // Only odd frames rebuild, so the shape changes every other frame.
                if (Engine.frame % 2 == 1) {
                    // Resetting every mark to -1 lets the random pick in rebuild see all targets
                    // as unvisited again.
                    this.groupName.parent = (byte) -1;
                    this.groupName.mark = (short) -1;
                    for (int i = 0; i < this.pending.size(); i++) {
                        Cell cell = (Cell) this.pending.elementAt(i);
                        cell.mark = (short) -1;
                        cell.parent = (byte) -1;
                    }
                    // The start moves to the first target only after more than 300 ms and while at
                    // least two targets remain, shortening the bolt by one target each time.
                    if (this.ready && this.flags && this.pending.size() > 1
                            && System.currentTimeMillis() / 10L - this.timestamp > 30L) {
                        this.timestamp = System.currentTimeMillis() / 10L;
                        this.groupName = (Cell) this.pending.elementAt(0);
                        this.pending.removeElementAt(0);
                    }
                    rebuild(this.pending, this.groupName, this.ready);
                    // Checked before the increment, so removal happens on the fifth odd-frame
                    // update; limit goes back to its starting value.
                    if (this.count > 3) {
                        this.limit = 7;
                        SpriteDescriptor.active.removeElement(this);
                    }
                    this.count += 1;
                }
            } catch (Exception e) {
                // The exception is swallowed, so the sprite stays active and count does not
                // advance for that frame.
                e.printStackTrace();
            }
            return;
        }
        SpriteDescriptor.finished.addElement(this);
    }

    public final void paint(Painter g) {
        this.shift = 0;
        if ((this.offset += 1) >= 12) {
            this.offset = 0;
        }
        if (this.outBuffer != null) {
            for (int i = 0; i < this.outBuffer.length; i++) {
                for (int j = 0; j < this.outBuffer[i].size(); j++) {
                    Cell cell = (Cell) this.outBuffer[i].elementAt(j);
                    // Roots with parent -1, such as begin, are skipped.
                    if (cell.parent >= 0 && cell.parent < this.outBuffer[i].size()) {
                        Cell prev = (Cell) this.outBuffer[i].elementAt(cell.parent);
                        if (Engine.isVisible(cell.x, cell.y) && Engine.isVisible(prev.x, prev.y)) {
                            g.setColor(this.counters[0]);
                            g.drawLine(cell.x, cell.y, prev.x, prev.y);
                            // Cells marked -1, such as each closing cell, get a highlight line one
                            // pixel left, plus one right in ready mode.
                            if (cell.mark == -1) {
                                g.setColor(this.counters[1]);
                                g.drawLine(cell.x - 1, cell.y, prev.x - 1, prev.y);
                                if (this.ready && this.flags) {
                                    g.drawLine(cell.x + 1, cell.y, prev.x + 1, prev.y);
                                }
                            }
                        }
                        // reveal the segments a few more at a time
                        if (this.ready && this.flags) {
                            // Counting runs whether or not the line was visible; the first call
                            // returns after 7 linked cells, the next after 14, and so on.
                            this.shift += 1;
                            if (this.shift >= this.limit) {
                                this.limit += 7;
                                return;
                            }
                        }
                    }
                }
            }
        }
    }

    public static void cinitclone() {
        // no static state is kept here
    }

    public static void clears() {
        // no static state is kept here
    }

    static {
        Static.regClass(4);
        cinitclone();
    }
}
