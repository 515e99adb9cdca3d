/*
 * Builds and draws a group of jagged line chains that link a root cell to each cell of a source
 * list, plus short random side branches off each chain. insertCell filters the caller's list, lays
 * out a new group with rebuild and adds it to SpriteBase.sprites. On every frame where Game.frame
 * % values[0] equals values[3], update resets the cells' markers and re-runs rebuild, so the
 * shapes are regenerated. draw walks the per-target layers and strokes each cell's line to the
 * cell whose index its layer field holds. The list passed in is kept by reference and shared
 * between these calls, and the constant table values must be filled before any of them runs.
 */
package app.codec4;

/**
 * A sprite holding one jagged shape per source cell. cells, top and layers are set by rebuild and
 * read by update and draw.
 */
public final class SpriteGroup extends SpriteBase {
    /**
     * The two colours draw uses: entry values[1] for every segment and entry values[3] for the
     * extra lines on marked segments.
     */
    private int[] flag;
    /**
     * The source list given to rebuild, held by reference rather than copied, so removals in
     * update also change the caller's list.
     */
    private CellList cells;
    /**
     * Time of the last root advance, in hundredths of a second (currentTimeMillis / 10); zero at
     * first, so the first check in update passes.
     */
    private long lastTick;
    /**
     * One list per source cell, holding the chain grown toward that cell followed by its side
     * branches; null until rebuild sees a non-empty list.
     */
    private CellList[] layers;
    private boolean visible;
    private int timer;
    /**
     * Holds the useSrcOrder flag from the last rebuild: true means chains follow list order and
     * start from the previous target.
     */
    private boolean sorted;
    /**
     * Root cell that chains grow from; when it is null, update queues the sprite for removal
     * instead of redrawing.
     */
    private Cell top;
    /**
     * Count of segments handled in the current draw call, reset to values[1] at the start of each
     * call.
     */
    private int bucket;
    private int index;
    /**
     * Segment budget for one draw call when sorted and visible are both set; draw raises it by
     * values[5] each time it is reached.
     */
    private int limit;
    /**
     * Shared constant table filled by initValues; every method reads from it, so it must not be
     * null while the sprite is in use.
     */
    private static int[] values;

    static {
        Static.regClass(4);
        cinitclone();
    }

    /**
     * Filters the list in place and then builds a new sprite from it, so the caller's list ends up
     * shared with that sprite. The cell is used as the root and flag is stored as the second
     * colour.
     */
    public static void insertCell(CellList cells, Cell cell, int flag) {
        SpriteGroup toInsert;
        (toInsert = new SpriteGroup()).flag[values[3]] = flag;
        int i = values[1];
        "".length();
        if (-(0x12 ^ 0x16) >= 0) {
            return;
        }

        // drop points that are too far away from the given cell
        for (; !isAtLeast(i, cells.size()); i++) {
            Cell element;
            // A cell is removed when it is at least values[6] away from the root horizontally or
            // at least values[7] away vertically; it stays only when both distances are under
            // their limits.
            if (isNotNull(element = (Cell) cells.elementAt(i))
                    && (!isLess(MathUtil.abs(element.x - cell.x), values[6])
                    || isAtLeast(MathUtil.abs(element.y - cell.y), values[7]))) {
                cells.removeElementAt(i);
                // Removal shifts the later cells down by one, so the index steps back to check the
                // cell that moved into this slot.
                i--;
            }
        }

        // useSrcOrder here is the truth of values[3] != 0, which picks whether rebuild keeps list
        // order or sorts and picks targets at random.
        toInsert.rebuild(cells, cell, values[3] != 0);
        SpriteBase.sprites.addElement(toInsert);
    }

    /**
     * Does nothing on an empty list, so layers stays null and draw skips the sprite. Otherwise it
     * grows one chain per source cell, one per pass of the outer loop, and then one final pass
     * adds the branches. It changes the source cells' layer and order fields, and src itself when
     * sorting.
     */
    private void rebuild(CellList src, Cell main, boolean useSrcOrder) {
        if (isNonZero(src.size())) {
            this.sorted = useSrcOrder;
            if (isZero(useSrcOrder ? 1 : 0)) {
                // sort the source points by x
                CellList v = src;
                int size = src.size();
                int m = values[1];
                "".length();
                if (" ".length() << " ".length() < 0) {
                    return;
                }
                // An exchange sort: each later cell with a smaller x than the cell held at m is
                // swapped into slot m. This leaves x ascending; for x values 5, 2, 9 the pass for
                // m = 0 swaps in the 2, and the result is 2, 5, 9.
                for (; !isAtLeast(m, size - values[3]); m++) {
                    Cell a = (Cell) v.elementAt(m);
                    int n = m + values[3];
                    "".length();
                    if ((((0x80 ^ 0x93) << " ".length() ^ (0x1f ^ 0x36)) << " ".length()
                            & (((0xbf ^ 0xba) << " ".length() ^ (0x3a ^ 0x3f)) << " ".length() ^ -" ".length())) != 0) {
                        return;
                    }
                    for (; !isAtLeast(n, size); n++) {
                        Cell b = (Cell) v.elementAt(n);
                        if (isGreater(a.x, b.x)) {
                            v.setElementAt(a, n);
                            v.setElementAt(b, m);
                            // The swapped-in cell becomes the one compared against, so slot m ends
                            // up with the smallest x in the rest of the list.
                            a = b;
                        }
                    }
                }
            }

            // The list is stored, not copied, so the sort above and the later field changes are
            // visible to whoever passed it in.
            this.cells = src;
            this.top = main;
            this.layers = new CellList[src.size()];
            int current = values[1];
            "".length();
            if ("   ".length() <= " ".length() << " ".length()) {
                return;
            }
            for (; !isAtLeast(current, this.layers.length); current++) {
                this.layers[current] = new CellList();
            }

            // A layer of values[8] marks the root as having no line to draw, because draw only
            // strokes cells whose layer is zero or more.
            main.layer = (byte) values[8];
            this.layers[values[1]].addElement(main);
            // current starts at values[8]; in list-order mode it is raised by one before use, and
            // that same value is read as the previous target when the next chain's start point is
            // chosen.
            current = values[8];
            int step = values[1];
            "".length();
            if (" ".length() == 0) {
                return;
            }

            // Each pass grows one chain and then raises step; once step reaches the source size,
            // the branch pass runs and the method returns.
            outer: while (true) {
                int angle;
                if (isAtLeast(step, src.size())) {
                    // every chain is done: add short side branches to each chain
                    int n = values[1];
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) < " ".length() << " ".length()) {
                        return;
                    }
                    for (; !isAtLeast(n, this.layers.length); n++) {
                        // size is read before the extra copy is added, so the branch loop below
                        // never treats that copy as a branch base.
                        int size = this.layers[n].size();
                        Cell cell;
                        (cell = (Cell) src.elementAt(n)).layer = (byte) (this.layers[n].size() - values[3]);
                        cell.order = (short) values[8];
                        Cell cp;
                        (cp = new Cell(cell.x, cell.y, cell.layer)).order = (short) values[8];
                        this.layers[n].addElement(cp);
                        int k = values[3];
                        "".length();
                        if (" ".length() << " ".length() >= "   ".length()) {
                            return;
                        }
                        // Bases start at index values[3], so the chain's first cell gets no
                        // branches.
                        for (; !isAtLeast(k, size); k++) {
                            Cell base = (Cell) this.layers[n].elementAt(k);
                            int branches = MathUtil.random(values[0]);
                            int b = values[1];
                            "".length();
                            if (-" ".length() != -" ".length()) {
                                return;
                            }
                            for (; !isAtLeast(b, branches); b++) {
                                // Each base gets random(values[0]) branches, each at an angle of
                                // values[13] plus up to values[13] more, and a length of
                                // values[11] plus up to values[10].
                                angle = values[13] + MathUtil.random(values[13]);
                                int length;
                                int px = (length = values[11] + MathUtil.random(values[10]))
                                        * MathUtil.cos(MathUtil.normalizeAngle(angle)) >> values[10];
                                // angle now holds the y offset of the branch
                                angle = -(length * MathUtil.sin(MathUtil.normalizeAngle(angle))) >> values[10];
                                Cell branch;
                                (branch = new Cell(base.x + px, base.y + angle, k)).order = (short) values[1];
                                this.layers[n].addElement(branch);
                            }
                        }
                    }
                    return;
                }

                // By default each chain starts at the root. In list-order mode every chain after
                // the first starts at the previous target instead, so the chains link the targets
                // one after another.
                int startX = main.x;
                int startY = main.y;
                if (isNonZero(useSrcOrder ? 1 : 0) && isNotEqual(current, values[8])) {
                    Cell from;
                    startX = (from = (Cell) src.elementAt(current)).x;
                    startY = from.y;
                }

                if (!isNonZero(useSrcOrder ? 1 : 0)) {
                    // pick a random source point that has not been used yet
                    CellList v = src;
                    int t = values[1];
                    int m = values[1];
                    "".length();
                    if (((0x57 ^ 0x42) << " ".length() & ~((0x6a ^ 0x7f) << " ".length())) != 0) {
                        return;
                    }
                    // Counts the cells still marked with order values[8]; update resets every cell
                    // to that marker before calling rebuild, so all of them can be picked.
                    for (; !isAtLeast(m, v.size()); m++) {
                        if (isEqual(((Cell) v.elementAt(m)).order, values[8])) {
                            t++;
                        }
                    }
                    int picked;
                    pick: {
                        if (isNonZero(t)) {
                            // The target-th unused cell in list order is chosen. For example, with
                            // three unused cells, a random result of 2 picks the third one. Its
                            // order is then cleared so later passes skip it.
                            int target = MathUtil.random(t);
                            int seen = values[1];
                            int x = values[1];
                            "".length();
                            if (" ".length() << (" ".length() << " ".length()) < 0) {
                                return;
                            }
                            for (; !isAtLeast(x, v.size()); x++) {
                                Cell cell;
                                if (isEqual((cell = (Cell) v.elementAt(x)).order, values[8])) {
                                    if (isEqual(target, seen)) {
                                        cell.order = (short) values[1];
                                        picked = x;
                                        "".length();
                                        if ((((0x31 ^ 0x14) << " ".length() ^ (0xe6 ^ 0x87))
                                                & (91 + 114 - 109 + 45 ^ (0x75 ^ 0x26) << " ".length() ^ -" ".length()))
                                                >= "   ".length()) {
                                            return;
                                        }
                                        break pick;
                                    }
                                    seen++;
                                }
                            }
                        }
                        // Reached only when nothing was picked; current falls back to values[8].
                        picked = values[8];
                    }
                    current = picked;
                } else {
                    // List-order mode simply moves to the next source cell.
                    current++;
                    "".length();
                    if (null != null) {
                        return;
                    }
                }

                // grow a chain of points from the start towards the chosen point
                int parent = this.layers[current].size() - values[3];
                Cell goal;
                // y is negated for the angle, which matches the negated sine used for dy below.
                int heading = MathUtil.angle((goal = (Cell) src.elementAt(current)).x - startX,
                        -(goal.y - startY));
                // The step length is random(values[9]) plus values[10], and it stays fixed for the
                // whole chain.
                int stepLength = MathUtil.random(values[9]) + values[10];
                int segment = values[1];
                do {
                    angle = values[1];
                    // Segment 0 has a zero offset anyway, so its angle does not matter. Later
                    // segments take the heading shifted by -values[11] plus a random amount below
                    // values[10], which makes the line jagged.
                    if (isNonZero(segment)) {
                        angle = heading - values[11] + MathUtil.random(values[10]);
                    }
                    angle = MathUtil.normalizeAngle(angle);
                    // The offset is measured from the start, not from the previous cell: segment 3
                    // lies 3 step lengths out along its own jittered angle, with the product
                    // scaled down by a right shift of values[10] bits.
                    int dx = stepLength * segment * MathUtil.cos(angle) >> values[10];
                    int dy = -(stepLength * segment * MathUtil.sin(angle)) >> values[10];
                    // parent++ passes each new cell the index of the cell added just before it.
                    // For a chain in an empty layer the first value is -1, so draw gives that
                    // first cell no line.
                    Cell add = new Cell(startX + dx, startY + dy, parent++);
                    this.layers[current].addElement(add);
                    // The chain ends at the first cell whose distance from the start reaches the
                    // distance to the goal minus values[12].
                    if (isAtLeast(MathUtil.distance(startX, startY, startX + dx, startY + dy),
                            MathUtil.distance(startX, startY, goal.x, goal.y) - values[12])) {
                        "".length();
                        if ("   ".length() < 0) {
                            return;
                        }
                        step++;
                        continue outer;
                    }
                    segment++;
                    "".length();
                } while (-"  ".length() <= 0);
                return;
            }
        }
    }

    /**
     * Sets the colours, an empty cell list and the default budget; the shape itself exists only
     * after rebuild.
     */
    public SpriteGroup() {
        int[] colors = new int[values[0]];
        colors[values[1]] = values[2];
        colors[values[3]] = values[4];
        this.flag = colors;
        this.cells = new CellList();
        this.lastTick = 0L;
        this.sorted = values[1] != 0;
        this.visible = values[3] != 0;
        this.timer = values[1];
        this.index = values[1];
        this.bucket = values[1];
        this.limit = values[5];
    }

    /**
     * Queues the sprite for removal once top is null. Otherwise it acts only on some frames, and
     * any exception there is printed and ignored.
     */
    public final void update() {
        if (!isNull(this.top)) {
            try {
                // Only frames where Game.frame % values[0] equals values[3] regenerate the shape;
                // on all other frames the method returns at once.
                if (isEqual(Game.frame % values[0], values[3])) {
                    // Resets every cell's layer and order to values[8] so rebuild treats all of
                    // them as unused targets.
                    this.top.layer = (byte) values[8];
                    this.top.order = (short) values[8];
                    int i = values[1];
                    "".length();
                    if (((0x35 ^ 0x2e) << " ".length() ^ (0xa8 ^ 0x9b)) <= 0) {
                        return;
                    }

                    for (; !isAtLeast(i, this.cells.size()); i++) {
                        Cell cell;
                        (cell = (Cell) this.cells.elementAt(i)).order = (short) values[8];
                        cell.layer = (byte) values[8];
                    }

                    // compareLongs is above zero only when more than 30 hundredths of a second
                    // have passed since lastTick. The root also needs more than values[3] cells,
                    // sorted and visible.
                    if (isNonZero(this.sorted ? 1 : 0) && isNonZero(this.visible ? 1 : 0)
                            && isGreater(this.cells.size(), values[3])
                            && isPositive(compareLongs(System.currentTimeMillis() / 10L - this.lastTick, 30L))) {
                        this.lastTick = System.currentTimeMillis() / 10L;
                        // The first remaining cell becomes the new root and leaves the list, so
                        // the list shrinks by one each time this runs.
                        this.top = (Cell) this.cells.elementAt(values[1]);
                        this.cells.removeElementAt(values[1]);
                    }

                    rebuild(this.cells, this.top, this.sorted);
                    // The sprite is dropped from SpriteBase.sprites once more than values[14]
                    // regenerating frames have passed, and the budget is reset then.
                    if (isGreater(this.timer, values[14])) {
                        this.limit = values[5];
                        SpriteBase.sprites.removeElement(this);
                        "".length();
                    }

                    this.timer += values[3];
                    return;
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        SpriteBase.removeQueue.addElement(this);
        "".length();
        if (-"  ".length() >= 0) {
            return;
        }
    }

    /**
     * Draws nothing until layers is set. Each cell whose layer is a valid index in its own list
     * gets a line to that cell, drawn only when both ends pass Game.isVisible.
     */
    public final void draw(Painter painter) {
        this.bucket = values[1];
        if (isAtLeast(this.index += values[3], values[15])) {
            this.index = values[1];
        }

        if (isNotNull(this.layers)) {
            int i = values[1];
            "".length();
            if (("   ".length() << (" ".length() << " ".length()) ^ (0x6f ^ 0x66)) == 0) {
                return;
            }

            for (; !isAtLeast(i, this.layers.length); i++) {
                int j = values[1];
                "".length();
                if ((((8 ^ 0x1f) << "   ".length() ^ 164 + 5 - 142 + 164) << (" ".length() << " ".length()) & ((48 + 104
                        - 68 + 69 ^ (0xc0 ^ 0x8f) << " ".length()) << (" ".length() << " ".length()) ^ -" ".length()))
                        != (((0x15 ^ 0x1c) << (" ".length() << " ".length()) ^ (0x3e ^ 0x79))
                        & (0x8e ^ 0xbf ^ (0x66 ^ 0x4f) << " ".length() ^ -" ".length()))) {
                    return;
                }
                for (; !isAtLeast(j, this.layers[i].size()); j++) {
                    Cell c;
                    // The root and chain-start cells have layer -1 (or values[8]) and fail this
                    // check, so they add no line and do not use up the budget.
                    if (isNonNegative((c = (Cell) this.layers[i].elementAt(j)).layer)
                            && isLess(c.layer, this.layers[i].size())) {
                        // draw the segment from this point to its parent
                        Cell nu = (Cell) this.layers[i].elementAt(c.layer);
                        if (isNonZero(Game.isVisible(c.x, c.y) ? 1 : 0)
                                && isNonZero(Game.isVisible(nu.x, nu.y) ? 1 : 0)) {
                            painter.setColor(this.flag[values[1]]);
                            painter.drawLine(c.x, c.y, nu.x, nu.y);
                            // Marked cells (order values[8]) get a second-colour line shifted left
                            // by values[3], and another shifted right when sorted and visible are
                            // set.
                            if (isEqual(c.order, values[8])) {
                                painter.setColor(this.flag[values[3]]);
                                painter.drawLine(c.x - values[3], c.y, nu.x - values[3], nu.y);
                                if (isNonZero(this.sorted ? 1 : 0) && isNonZero(this.visible ? 1 : 0)) {
                                    painter.drawLine(c.x + values[3], c.y, nu.x + values[3], nu.y);
                                }
                            }
                        }

                        // only a growing number of segments is drawn each frame
                        if (isNonZero(this.sorted ? 1 : 0) && isNonZero(this.visible ? 1 : 0)) {
                            // Every segment with a valid parent counts, even off-screen ones. For
                            // example, with a budget of L, drawing stops after L segments and the
                            // next call allows L + values[5], so the shape appears a little more
                            // each frame.
                            this.bucket += values[3];
                            if (isAtLeast(this.bucket, this.limit)) {
                                this.limit += values[5];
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
     * Fills the constant table; the static initializer calls it when the class loads.
     */
    public static void cinitclone() {
        initValues();
    }

    /**
     * After this, any method that reads values throws NullPointerException until cinitclone runs
     * again.
     */
    public static void clears() {
        values = null;
    }

    /**
     * Fills all 16 constants that the rest of the class reads by index.
     */
    private static void initValues() {
        values = new int[16];
        values[0] = " ".length() << " ".length();
        values[1] = (0x4b ^ 0x44) << (" ".length() << " ".length()) & ~((0x28 ^ 0x27) << (" ".length() << " ".length()));
        values[2] = 6591901 + 1348207 - 767546 + 2234811 + (533363 + 1097187 - 342298 + 5778805)
                - (743374 + 585197 - 699613 + 468911 << " ".length()) + (1697923 + 821354 - 1596976 + 1378844);
        values[3] = " ".length();
        values[4] = 1119442 + 723830 - 1156677 + 569324 + (459325 + 266957 - 346209 + 786860 << " ".length())
                - (2250122 + 574106 - 2634999 + 2098470) + (448936 + 42032 - 124419 + 1128420)
                << (" ".length() << " ".length());
        values[5] = (0x10 ^ 0x1f) << (" ".length() << " ".length()) ^ (0x9c ^ 0xa7);
        values[6] = (56 + 128 - 30 + 1 ^ (0x6a ^ 0x2b) << " ".length()) << (" ".length() << " ".length());
        values[7] = ((0x26 ^ 0x33) << " ".length() ^ (0x47 ^ 0x74)) << " ".length();
        values[8] = -" ".length();
        values[9] = 0xb3 ^ 0x92 ^ (0x92 ^ 0x85) << " ".length();
        values[10] = (30 + 99 - -58 + 8 ^ (1 ^ 0x62) << " ".length()) << " ".length();
        values[11] = 0x44 ^ 0x41;
        values[12] = (0x61 ^ 0x64) << (" ".length() << " ".length());
        values[13] = (123 + 122 - 239 + 125 ^ (0x67 ^ 0x30) << " ".length()) << (" ".length() << " ".length());
        values[14] = "   ".length();
        values[15] = "   ".length() << (" ".length() << " ".length());
    }

    /**
     * Comparison helpers that each return the plain result of one int or reference test; they
     * stand in for inline operators across the class.
     */
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonNegative(final int n) {
        return n >= 0;
    }

    private static boolean isPositive(final int n) {
        return n > 0;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    /**
     * Returns -1, 0 or 1 as the first value is below, equal to or above the second; update tests
     * for a result above zero, which means strictly greater.
     */
    private static int compareLongs(final long lng, final long lng2) {
        return (lng < lng2) ? -1 : ((lng == lng2) ? 0 : 1);
    }
}
