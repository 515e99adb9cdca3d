/*
 * Runs a one-line scrolling ticker of text entries drawn from a static FIFO queue. addEntry queues
 * a string with its Block, dropping exact repeats and merging an entry whose first 8 characters
 * match into the shown entry or the last queued one. update is a per-tick state machine that pulls
 * the next entry, slides it in, holds it, scrolls it out and pauses. drawNode paints the current
 * entry at pos. All state is static and shared, and clears nulls the queue and the constants table
 * that the other methods read, so cinitclone must run again after it.
 */
package v;

public final class PageHistory {

    /**
     * Pending entries, oldest first: addEntry appends, update takes from the front, and the queue
     * never holds more than 11.
     */
    private static ObjectVector stack;
    /**
     * Entry being shown; it becomes null when state 5 finds the queue empty, and drawNode then
     * paints nothing.
     */
    private static Node next = null;
    /**
     * Current x of the text; each entry starts at Asset.width and moves left from there.
     */
    private static int pos;
    private static int visited;
    public static int maxW;
    /**
     * Starts at 5 so the first update pulls from the queue.
     */
    private static int slideState;
    /**
     * Counts ticks in the hold and pause steps; it is reset to 0 on every state change.
     */
    private static int frame;
    private static int textWidth;

    public static void drawNode(Painter g) {
        final int ex = Asset.width;
        if (nonNull(next)) {
            g.drawSprite(constants[3], constants[3], Asset.width, Asset.height);
            // With Asset.flag clear, the band is drawn by Handle.showAt with offsets -6 and -4 and
            // extents widened by 10 and 8; otherwise it is filled with color 0.
            if (isZero(Asset.flag ? 1 : 0)) {
                Handle.showAt(constants[4], constants[5], ex + constants[6],
                        maxW + constants[7], g);
            } else {
                g.setColor(constants[3]);
                g.fillRect(constants[3], constants[3], ex, maxW);
            }
            g.drawSprite(constants[3], constants[3], ex, maxW + constants[0]);
            next.block.drawString(g, next.name, pos, constants[0], constants[3]);
        }
    }

    public static void update() {
        // With Asset.flag set, maxW is forced to 20 each tick and ends the tick at 0 only when
        // state 5 finds the queue empty.
        if (nonZero(Asset.flag ? 1 : 0)) {
            maxW = constants[8];
        }
        // 0 slides in, 2 holds, 3 scrolls the text out, 4 pauses, 5 takes the next queued entry
        if (isZero(slideState)) {
            // Moves a third of the remaining distance, with integer division rounding toward zero:
            // pos 128 and visited 2 give 86, 58, 40, 28, 20, 14, 10, 8, 6, 5, 4, and at 4 the gap
            // is under 3, so pos snaps to visited + 2.
            if (lt((pos += (visited - pos) / constants[9]) - visited, constants[9])) {
                pos = visited + constants[1];
                slideState = constants[1];
                frame = constants[3];
                return;
            }
        } else if (eq(slideState, constants[1])) {
            // frame reaches next.duration + 1 before this fires, so the hold lasts that many
            // ticks.
            if (gt(frame += constants[10], next.duration)) {
                slideState = constants[9];
                frame = constants[3];
                return;
            }
        } else if (eq(slideState, constants[9])) {
            // While the text's right end lies left of visited + Asset.width - 160, it moves 6 per
            // tick; otherwise it moves 2.
            if (lt(pos + textWidth, visited + Asset.width - constants[11])) {
                pos -= constants[12];
            } else {
                pos -= constants[1];
            }

            // The text has fully left once its right end passes visited; state 4 then pauses for
            // 11 ticks.
            if (lt(pos + textWidth, visited)) {
                slideState = constants[13];
                frame = constants[3];
                return;
            }
        } else if (eq(slideState, constants[13])) {
            if (gt(frame += constants[10], constants[6])) {
                slideState = constants[0];
                frame = constants[3];
                return;
            }
        } else if (eq(slideState, constants[0])) {
            if (positive(stack.size())) {
                final Node o = (Node) stack.firstElement();
                stack.removeElementAt(constants[3]);
                // A dequeued entry with the same name as the one just shown is discarded and the
                // state stays 5, so the next tick tries the following entry.
                if ((nonNull(next))
                        && nonZero((o.name.equals(next.name) ? 1 : 0))) {
                    return;
                }

                next = o;
                textWidth = o.block.stringWidth(next.name);
                frame = constants[3];
                slideState = constants[3];
                pos = Asset.width;
                return;
            }
            next = null;
            if (nonZero(Asset.flag ? 1 : 0)) {
                maxW = constants[3];
            }
        }
    }

    public static void addEntry(final String s, final int i, final Block block) {
        final String s2 = s;
        boolean flag4;

        // Duplicates are dropped; entries sharing their first 8 characters are merged
        if ((nonNull(next)) && (nonNull(next.name)) && nonZero((s.equals(next.name) ? 1 : 0))) {
            flag4 = true;
        } else if ((positive(stack.size()))
                && nonZero((s.equals(((Node) stack.lastElement()).name) ? 1 : 0))) {
            flag4 = true;
        } else if (ge(s.length(), constants[7])) {
            // Merging into the shown entry is allowed only while it slides in or holds (state
            // below 3).
            if ((nonNull(next))
                    && (nonNull(next.name))
                    && lt(slideState, constants[9])
                    && (ge(next.name.length(), constants[7])
                    && nonZero(s.substring(constants[3], constants[7]).equals(next.name.substring(constants[3], constants[7])) ? 1 : 0))) {
                // The first 8 characters already match, so the scan starts at index 7; 'Level 1
                // start' and 'Level 1 done' differ first at 8, giving 'Level 1 start, done'.
                int i2 = constants[14];
                while ((lt(i2, s2.length()))
                        && (lt(i2, next.name.length()))
                        && !neq(s2.charAt(i2), next.name.charAt(i2))) {
                    ++i2;
                }
                final String tmp = s2.substring(i2, s2.length());
                next.name = next.name + ", " + tmp;
                // The drawn text grew, so its width must be remeasured or the scroll-out would end
                // too early.
                textWidth = next.block.stringWidth(next.name);
                // A merge during the hold restarts it, while one during the slide-in leaves state
                // 0 running.
                if (!isZero(slideState)) {
                    slideState = constants[1];
                }
                frame = constants[3];
                flag4 = true;
            } else {
                final String name2;
                // Same merge against the newest queued entry; its width is measured later, when
                // update dequeues it.
                if ((positive(stack.size())) && ge((name2 = ((Node) stack.lastElement()).name).length(), constants[7]) && nonZero(s.substring(constants[3], constants[7]).equals(name2.substring(constants[3], constants[7])) ? 1 : 0)) {
                    int i3 = constants[14];
                    while ((lt(i3, s2.length())) && (lt(i3, name2.length())) && !neq(s2.charAt(i3), name2.charAt(i3))) {
                        ++i3;
                    }
                    final String tmp2 = s2.substring(i3, s2.length());
                    ((Node) stack.lastElement()).name = name2 + ", " + tmp2;
                    flag4 = true;
                } else {
                    flag4 = false;
                }
            }
        } else {
            flag4 = false;
        }
        if (isZero((flag4 ? 1 : 0))) {
            // With a 128-wide screen, visited drops from 2 to 1, shifting where text settles and
            // where its scroll ends.
            if (eq(Asset.width, constants[15])) {
                visited = constants[10];
            }
            // Drops the oldest entry when 11 are already waiting, so the queue tops out at 11
            // after the add.
            if (gt(stack.size(), constants[6])) {
                stack.removeElementAt(constants[3]);
            }
            stack.addElement(new Node(s, block, i));
        }
    }

    /**
     * Index and value differ, e.g. constants[3] is 0 and constants[0] is 5, and every method reads
     * this table.
     */
    private static void initConstants() {
        constants = new int[16];
        constants[0] = 5;
        constants[1] = 2;
        constants[2] = 15;
        constants[3] = 0;
        constants[4] = -6;
        constants[5] = -4;
        constants[6] = 10;
        constants[7] = 8;
        constants[8] = 20;
        constants[9] = 3;
        constants[10] = 1;
        constants[11] = 160;
        constants[12] = 6;
        constants[13] = 4;
        constants[14] = 7;
        constants[15] = 128;
    }

    private static boolean eq(final int n, final int n2) {
        return n == n2;
    }

    private static boolean ge(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean lt(final int n, final int n2) {
        return n < n2;
    }

    private static boolean gt(final int n, final int n2) {
        return n > n2;
    }

    private static boolean nonNull(final Object o) {
        return o != null;
    }

    private static boolean nonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean positive(final int n) {
        return n > 0;
    }

    private static boolean neq(final int n, final int n2) {
        return n != n2;
    }

    /**
     * The slideState of 0 set here is replaced by 5 when cinitclone runs.
     */
    public static void clears() {
        stack = null;
        next = null;
        slideState = 0;
        frame = 0;
        pos = 0;
        textWidth = 0;
        visited = 0;
        maxW = 0;
        constants = null;
    }

    private static int[] constants = null;
    static {
        Static.regClass(155);
        cinitclone();
    }
    /**
     * Builds a fresh table and an empty queue, and sets state 5, visited 2 and maxW 15; next, pos
     * and textWidth keep whatever values they had.
     */
    public static void cinitclone() {
        initConstants();
        stack = new ObjectVector();
        slideState = constants[0];
        visited = constants[1];
        maxW = constants[2];
    }
}
