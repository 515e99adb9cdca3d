/*
 * Builds jagged polylines with random side branches from an origin cell to a list of point cells,
 * and draws them as a Task. append drops points too far from the origin, builds an instance, calls
 * link to generate the geometry and adds the instance to Task.running. link fills outBuffer with
 * one list per point; each generated cell's next holds the index of the cell it connects back to
 * in the same list. execute rebuilds the geometry on some frames and removes the task once count
 * passes a limit, while advance draws a line from each cell to the cell its next names. segments,
 * groupName, outBuffer and the two flags are shared between these methods.
 */
package app.net9;

public final class PathFinder extends Task
{

    /**
     * Two colors: index constants30[1] is used for every line, index constants30[3] for the
     * overlay on main-path lines; append sets the second from its color argument.
     */
    private int[] buffer;
    /**
     * Same list object that was handed to link, so changes to it are visible here; in execute's
     * advancing mode its head is removed and becomes the new origin.
     */
    private SegmentList segments;
    /**
     * One list per point: list k holds the path toward points.elementAt(k), its end cell and its
     * side branches.
     */
    private SegmentList outBuffer[];
    /**
     * Origin of every path; while it is null, execute only re-queues the task in Task.pending.
     */
    private Cell groupName;
    /**
     * Time in units of 10 ms when execute last moved the origin to the next point.
     */
    private long lastTick;
    /**
     * Holds the chained flag last passed to link; when it and paused are both true, execute moves
     * the origin and advance draws in growing portions.
     */
    private boolean active;
    private boolean paused;
    /**
     * Number of rebuilds so far; once it exceeds constants30[14], execute removes the task from
     * Task.running.
     */
    private int count;
    /**
     * Counts up on each advance call and wraps back to constants30[1] on reaching constants30[15].
     */
    private int startIndex;
    /**
     * offset counts cells processed in the current advance call, and limit is where that call
     * stops; limit grows by constants30[5] each time it is reached.
     */
    private int offset;
    private int limit;
    /**
     * Every constants30 index in the class reads this table, so it must be filled before any
     * instance is built; after clears nulls it, any use throws NullPointerException until
     * cinitclone runs again.
     */
    private static int[] constants30;
    
    static
    {
        Static.regClass(4);
        cinitclone();
    }


    public PathFinder()
    {
        // The color array's length comes from constants30[0], and both color slots are written
        // before the array is stored.
        int[] colors = new int[constants30[0]];
        colors[constants30[1]] = constants30[2];
        colors[constants30[3]] = constants30[4];
        buffer = colors;
        segments = new SegmentList();
        lastTick = 0L;
        active = constants30[1] != 0;
        paused = constants30[3] != 0;
        count = constants30[1];
        startIndex = constants30[1];
        offset = constants30[1];
        limit = constants30[5];
    }

    /**
     * Filters the caller's list in place, so the caller sees the removals and the task keeps that
     * same list as segments.
     */
    public static void append(SegmentList points, Cell target, int color)
    {
        PathFinder finder;
        (finder = new PathFinder()).buffer[constants30[3]] = color;
        int i = constants30[1];
        "".length();
        if(-(0x12 ^ 0x16) >= 0)
            return;
        // drop points that lie too far from the target
        for(; !isAtLeast(i, points.size()); i++)
        {
            Cell point;
            // A point is removed when its x distance from the target is not below constants30[6]
            // or its y distance is at least constants30[7]; null elements are kept, and the
            // post-decrement makes the loop re-check the element that shifts into slot i.
            if(isNotNull(point = (Cell)points.elementAt(i)) && (!isLessThan(GameMath.abs(point.x - target.x), constants30[6]) || isAtLeast(GameMath.abs(point.y - target.y), constants30[7])))
                points.removeElementAt(i--);
        }
        finder.link(points, target, constants30[3] != 0);
        Task.running.addElement(finder);
    }

    /**
     * Does nothing for an empty list, so an earlier outBuffer survives. Unchained mode first sorts
     * the points by x and then picks each destination at random among unreached points, always
     * starting from the target. Chained mode takes the points in order, starting each path where
     * the previous one ended.
     */
    private void link(SegmentList points, Cell target, boolean chained)
    {
        if(isNonZero(points.size()))
        {
            active = chained;
            if(isZero(chained ? 1 : 0))
            {
                // order the points by x
                SegmentList sortList = points;
                int size = points.size();
                int i = constants30[1];
                "".length();
                if(" ".length() << " ".length() < 0)
                    return;
                // Exchange sort, ascending and in place, with equal x values left alone: for x
                // values [5,3,4], i=0 swaps 3 forward to give [3,5,4], and i=1 swaps 4 forward to
                // give [3,4,5]. first is updated after each swap so later comparisons use the new
                // minimum.
                for(; !isAtLeast(i, size - constants30[3]); i++)
                {
                    Cell first = (Cell)sortList.elementAt(i);
                    int j = i + constants30[3];
                    "".length();
                    if((((0x80 ^ 0x93) << " ".length() ^ (0x1f ^ 0x36)) << " ".length() & (((0xbf ^ 0xba) << " ".length() ^ (0x3a ^ 0x3f)) << " ".length() ^ -" ".length())) != 0)
                        return;
                    for(; !isAtLeast(j, size); j++)
                    {
                        Cell second = (Cell)sortList.elementAt(j);
                        if(isGreaterThan(first.x, second.x))
                        {
                            sortList.setElementAt(first, j);
                            sortList.setElementAt(second, i);
                            first = second;
                        }
                    }
                }
            }
            segments = points;
            groupName = target;
            // Fresh lists are built on each call, so geometry from the previous rebuild is
            // discarded.
            outBuffer = new SegmentList[points.size()];
            int current = constants30[1];
            "".length();
            if("   ".length() <= " ".length() << " ".length())
                return;
            for(; !isAtLeast(current, outBuffer.length); current++)
                outBuffer[current] = new SegmentList();
            // The origin is the first cell of the first list, and its next gets the same value
            // execute writes before each rebuild.
            target.next = (byte)constants30[8];
            outBuffer[constants30[1]].addElement(target);
            current = constants30[8];
            int i = constants30[1];
            "".length();
            if(" ".length() == 0)
                return;
label0:
            while(true)
            {
                int angle;
                if(isAtLeast(i, points.size()))
                {
                    // finish every path and add the side sparks
                    int k = constants30[1];
                    "".length();
                    if(" ".length() << (" ".length() << " ".length()) < " ".length() << " ".length())
                        return;
                    for(; !isAtLeast(k, outBuffer.length); k++)
                    {
                        // size is taken before the end cell and branches are added, so only the
                        // original path cells get branches, never the branches themselves.
                        int size = outBuffer[k].size();
                        Cell point;
                        (point = (Cell)points.elementAt(k)).next = (byte)(outBuffer[k].size() - constants30[3]);
                        point.mark = (short)constants30[8];
                        Cell end;
                        (end = new Cell(point.x, point.y, point.next)).mark = (short)constants30[8];
                        outBuffer[k].addElement(end);
                        int m = constants30[3];
                        "".length();
                        if(" ".length() << " ".length() >= "   ".length())
                            return;
                        for(; !isAtLeast(m, size); m++)
                        {
                            Cell node = (Cell)outBuffer[k].elementAt(m);
                            // Each path cell from index constants30[3] up gets a random number of
                            // branches, each a single cell whose next points back to that path
                            // cell and whose mark is constants30[1], so it is never drawn as main
                            // path.
                            int branches = GameMath.random(constants30[0]);
                            int n = constants30[1];
                            "".length();
                            if(-" ".length() != -" ".length())
                                return;
                            for(; !isAtLeast(n, branches); n++)
                            {
                                // The branch angle is drawn from a fixed range that does not
                                // depend on the path's heading, and the length is random; cos and
                                // sin results are scaled down by a right shift of constants30[10].
                                angle = constants30[13] + GameMath.random(constants30[13]);
                                int length;
                                int branchX = (length = constants30[11] + GameMath.random(constants30[10])) * GameMath.cos(GameMath.normalizeAngle(angle)) >> constants30[10];
                                // angle is reused here to hold the branch's y offset, negated in
                                // the same way as dy in the step loop.
                                angle = -(length * GameMath.sin(GameMath.normalizeAngle(angle))) >> constants30[10];
                                Cell branch;
                                (branch = new Cell(node.x + branchX, node.y + angle, m)).mark = (short)constants30[1];
                                outBuffer[k].addElement(branch);
                            }
                        }
                    }
                    return;
                }
                // The source is read from current before current changes below, so in chained mode
                // each path starts at the point the previous iteration reached.
                int fromX = target.x;
                int fromY = target.y;
                if(isNonZero(chained ? 1 : 0) && isNotEqual(current, constants30[8]))
                {
                    Cell from;
                    fromX = (from = (Cell)points.elementAt(current)).x;
                    fromY = from.y;
                }
                if(!isNonZero(chained ? 1 : 0))
                {
                    // pick a random point that has not been reached yet
                    SegmentList pool = points;
                    int free = constants30[1];
                    int k = constants30[1];
                    "".length();
                    if(((0x57 ^ 0x42) << " ".length() & ~((0x6a ^ 0x7f) << " ".length())) != 0)
                        return;
                    for(; !isAtLeast(k, pool.size()); k++)
                    {
                        if(isEqual(((Cell)pool.elementAt(k)).mark, constants30[8]))
                            free++;
                    }
                    int picked;
label1:
                    {
                        if(isNonZero(free))
                        {
                            // Picks the choice-th unreached point in list order: with marks
                            // [reached, free, reached, free], free is 2, and choice 1 selects
                            // index 3.
                            int choice = GameMath.random(free);
                            int seen = constants30[1];
                            int m = constants30[1];
                            "".length();
                            if(" ".length() << (" ".length() << " ".length()) < 0)
                                return;
                            for(; !isAtLeast(m, pool.size()); m++)
                            {
                                Cell candidate;
                                if(isEqual((candidate = (Cell)pool.elementAt(m)).mark, constants30[8]))
                                {
                                    if(isEqual(choice, seen))
                                    {
                                        candidate.mark = (short)constants30[1];
                                        picked = m;
                                        "".length();
                                        if((((0x31 ^ 0x14) << " ".length() ^ (0xe6 ^ 0x87)) & (91 + 114 - 109 + 45 ^ (0x75 ^ 0x26) << " ".length() ^ -" ".length())) >= "   ".length())
                                            return;
                                        break label1;
                                    }
                                    seen++;
                                }
                            }
                        }
                        picked = constants30[8];
                    }
                    current = picked;
                } else
                {
                    current++;
                    "".length();
                    if(null != null)
                        return;
                }
                // step from the source towards the chosen point with a jittered heading
                int index = outBuffer[current].size() - constants30[3];
                Cell dest;
                // The y difference is negated for angleOf, and dy below negates again, so the
                // heading and the placed cells agree.
                int heading = GameMath.angleOf((dest = (Cell)points.elementAt(current)).x - fromX, -(dest.y - fromY));
                // The step length is random but fixed for the whole path; the n-th cell lies
                // step*n from the source, and cell 0 sits exactly on it.
                int step = GameMath.random(constants30[9]) + constants30[10];
                int n = constants30[1];
                do
                {
                    angle = constants30[1];
                    if(isNonZero(n))
                        angle = heading - constants30[11] + GameMath.random(constants30[10]);
                    angle = GameMath.normalizeAngle(angle);
                    int dx = step * n * GameMath.cos(angle) >> constants30[10];
                    int dy = -(step * n * GameMath.sin(angle)) >> constants30[10];
                    // index++ gives each new cell a next equal to the index of the cell appended
                    // just before it, so the list forms a chain back to its first cell.
                    Cell cell = new Cell(fromX + dx, fromY + dy, index++);
                    outBuffer[current].addElement(cell);
                    // The path ends once a cell is within constants30[12] of the destination's
                    // distance from the source; the outer loop then moves on to the next
                    // destination.
                    if(isAtLeast(GameMath.distance(fromX, fromY, fromX + dx, fromY + dy), GameMath.distance(fromX, fromY, dest.x, dest.y) - constants30[12]))
                    {
                        "".length();
                        if("   ".length() < 0)
                            return;
                        i++;
                        continue label0;
                    }
                    n++;
                    "".length();
                } while(-"  ".length() <= 0);
                return;
            }
        }
    }

    /**
     * Rebuilds only on frames where GameScreen.frame modulo constants30[0] equals constants30[3];
     * any exception is printed, so it does not leave this method.
     */
    public final void execute()
    {
        if(isNull(groupName))
        {
            Task.pending.addElement(this);
            "".length();
            if(-"  ".length() >= 0)
                return;
        } else
        {
            try
            {
                if(isEqual(GameScreen.frame % constants30[0], constants30[3]))
                {
                    // Resets next and mark on the origin and on every point, so link treats every
                    // point as unreached again.
                    groupName.next = (byte)constants30[8];
                    groupName.mark = (short)constants30[8];
                    int i = constants30[1];
                    "".length();
                    if(((0x35 ^ 0x2e) << " ".length() ^ (0xa8 ^ 0x9b)) <= 0)
                        return;
                    for(; !isAtLeast(i, segments.size()); i++)
                    {
                        Cell cell;
                        (cell = (Cell)segments.elementAt(i)).mark = (short)constants30[8];
                        cell.next = (byte)constants30[8];
                    }
                    // When moving is enabled, more than constants30[3] points remain and over 30
                    // units (300 ms) have passed, the head point becomes the origin: lastTick 100
                    // and a current time of 131 gives 31, and compare returns 1; at 130 it returns
                    // 0 and nothing moves.
                    if(isNonZero(active ? 1 : 0) && isNonZero(paused ? 1 : 0) && isGreaterThan(segments.size(), constants30[3]) && isPositive(compare(System.currentTimeMillis() / 10L - lastTick, 30L)))
                    {
                        lastTick = System.currentTimeMillis() / 10L;
                        groupName = (Cell)segments.elementAt(constants30[1]);
                        segments.removeElementAt(constants30[1]);
                    }
                    link(segments, groupName, active);
                    // Removal from Task.running happens after a full rebuild on this frame, and
                    // count is still incremented afterward.
                    if(isGreaterThan(count, constants30[14]))
                    {
                        limit = constants30[5];
                        Task.running.removeElement(this);
                        "".length();
                    }
                    count += constants30[3];
                    return;
                }
                return;
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
                return;
            }
        }
    }

    /**
     * Draws each cell whose next is a valid index in its own list to the cell at that index, and
     * only when both ends are visible.
     */
    public final void advance(Painter painter)
    {
        offset = constants30[1];
        if(isAtLeast(startIndex += constants30[3], constants30[15]))
            startIndex = constants30[1];
        if(isNotNull(outBuffer))
        {
            int i = constants30[1];
            "".length();
            if(("   ".length() << (" ".length() << " ".length()) ^ (0x6f ^ 0x66)) == 0)
                return;
            for(; !isAtLeast(i, outBuffer.length); i++)
            {
                int j = constants30[1];
                "".length();
                if((((8 ^ 0x1f) << "   ".length() ^ 164 + 5 - 142 + 164) << (" ".length() << " ".length()) & ((48 + 104 - 68 + 69 ^ (0xc0 ^ 0x8f) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length())) != (((0x15 ^ 0x1c) << (" ".length() << " ".length()) ^ (0x3e ^ 0x79)) & (0x8e ^ 0xbf ^ (0x66 ^ 0x4f) << " ".length() ^ -" ".length())))
                    return;
                for(; !isAtLeast(j, outBuffer[i].size()); j++)
                {
                    Cell node;
                    if(isNonNegative((node = (Cell)outBuffer[i].elementAt(j)).next) && isLessThan(node.next, outBuffer[i].size()))
                    {
                        Cell prev = (Cell)outBuffer[i].elementAt(node.next);
                        if(isNonZero(GameScreen.isVisible(node.x, node.y) ? 1 : 0) && isNonZero(GameScreen.isVisible(prev.x, prev.y) ? 1 : 0))
                        {
                            painter.setColor(buffer[constants30[1]]);
                            painter.drawLine(node.x, node.y, prev.x, prev.y);
                            if(isEqual(node.mark, constants30[8]))
                            {
                                // main path is drawn thicker
                                painter.setColor(buffer[constants30[3]]);
                                // Main-path cells get a second line in the other color, shifted
                                // left by constants30[3], plus a right-shifted third line when
                                // both flags are true.
                                painter.drawLine(node.x - constants30[3], node.y, prev.x - constants30[3], prev.y);
                                if(isNonZero(active ? 1 : 0) && isNonZero(paused ? 1 : 0))
                                    painter.drawLine(node.x + constants30[3], node.y, prev.x + constants30[3], prev.y);
                            }
                        }
                        // Counting happens outside the visibility test, so off-screen cells also
                        // use up the budget. With limit L and growth S, one call draws up to L
                        // cells and stops, and the next stops at L+S, so the shape appears
                        // progressively.
                        if(isNonZero(active ? 1 : 0) && isNonZero(paused ? 1 : 0))
                        {
                            offset += constants30[3];
                            if(isAtLeast(offset, limit))
                            {
                                limit += constants30[5];
                                return;
                            }
                        }
                    }
                }
            }
            return;
        }
    }

    /**
     * Refills the constant table; it must run again after clears before the class is used.
     */
    public static void cinitclone()
    {
        initConstants();
    }

    /**
     * The order of entries is significant, because every use in the class refers to them by
     * position.
     */
    private static void initConstants()
    {
        constants30 = (new int [] {
            " ".length() << " ".length(), (0x4b ^ 0x44) << (" ".length() << " ".length()) & ~((0x28 ^ 0x27) << (" ".length() << " ".length())), 6591901 + 1348207 - 767546 + 2234811 + (533363 + 1097187 - 342298 + 5778805) - (743374 + 585197 - 699613 + 468911 << " ".length()) + (1697923 + 821354 - 1596976 + 1378844), " ".length(), 1119442 + 723830 - 1156677 + 569324 + (459325 + 266957 - 346209 + 786860 << " ".length()) - (2250122 + 574106 - 2634999 + 2098470) + (448936 + 42032 - 124419 + 1128420) << (" ".length() << " ".length()), (0x10 ^ 0x1f) << (" ".length() << " ".length()) ^ (0x9c ^ 0xa7), (56 + 128 - 30 + 1 ^ (0x6a ^ 0x2b) << " ".length()) << (" ".length() << " ".length()), ((0x26 ^ 0x33) << " ".length() ^ (0x47 ^ 0x74)) << " ".length(), -" ".length(), 0xb3 ^ 0x92 ^ (0x92 ^ 0x85) << " ".length(), (30 + 99 - -58 + 8 ^ (1 ^ 0x62) << " ".length()) << " ".length(), 0x44 ^ 0x41, 
            (0x61 ^ 0x64) << (" ".length() << " ".length()), (123 + 122 - 239 + 125 ^ (0x67 ^ 0x30) << " ".length()) << (" ".length() << " ".length()), "   ".length(), "   ".length() << (" ".length() << " ".length())
        });
    }

    private static boolean isEqual(int i, int j)
    {
        return i == j;
    }

    private static boolean isAtLeast(int i, int j)
    {
        return i >= j;
    }

    private static boolean isLessThan(int i, int j)
    {
        return i < j;
    }

    private static boolean isGreaterThan(int i, int j)
    {
        return i > j;
    }

    private static boolean isNotNull(Object obj)
    {
        return obj != null;
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

    private static boolean isNonZero(int i)
    {
        return i != 0;
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    private static boolean isNonNegative(int i)
    {
        return i >= 0;
    }

    private static boolean isPositive(int i)
    {
        return i > 0;
    }

    private static boolean isNotEqual(int i, int j)
    {
        return i != j;
    }

    /**
     * Three-way comparison of two longs that returns -1, 0 or 1; execute moves the origin only
     * when the result is positive, that is, strictly more than 30 units have passed.
     */
    private static int compare(long l, long l1)
    {
        return l < l1 ? -1 : l == l1 ? 0 : 1;
    }

    /**
     * Releases the table; see the note on constants30 for what breaks afterward.
     */
    public static void clears()
    {
        constants30 = null;
    }
}
