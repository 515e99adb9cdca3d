/*
 * A game entity whose look comes from a Cell template. advance() picks a one-shot overlay
 * animation from the shared game state, chapter, open dialog and world type, then always hands off
 * to TaskContext.advance. paint() draws a fixed image for three special cell types. For any other
 * type it draws a head, body and legs sprite, mirrored by direction, then the looping overlay and
 * the cell's name. Every index and value comes from constants32, which the static initializer
 * builds through cinitclone; resetAll and clears act on state shared by all instances.
 */
package u;

/**
 * Holds position, pose and animation state inherited from TaskContext; the cell decides both
 * behavior and drawing.
 */
final public class RetryTask extends TaskContext
{
    /**
     * Supplies type, name and three sprite indices. paint skips drawing when it is null, but
     * advance reads its type without checking.
     */
    public Cell cell;
    /**
     * Template table indexed by the constructor's last argument, so it must be filled before any
     * instance is created.
     */
    public static Cell[]                                                                                              tiles;
    /**
     * Twenty-four values set in initConstants; entries 0, 3 and 5 hold 0, 1 and 2 and serve as
     * small array indices and offsets throughout.
     */
    private static int[]                                                                                               constants32;
    static
    {
        // Runs once at class initialization: registers with Static under id 98, then builds
        // constants32.
        Static.regClass(98);
        cinitclone();
    }
    
    /**
     * Arguments are stored crosswise: y goes to rows (the horizontal draw coordinate), width to
     * cols (the vertical one), x to index, and height picks the template; e.g. new RetryTask(3,
     * 40, 80, 5) draws at (40, 80) with tiles[5], and index 15 would hide it.
     */
    public RetryTask(final int x, final int y, final int width, final int height)
    {
        this.rows = y;
        this.cols = width;
        this.index = x;
        this.cell = RetryTask.tiles[height];
    }
    
    /**
     * Clears the overlay on every entry in World.entities: a null animation makes the next advance
     * choose again, and frame -1 keeps paint from drawing it meanwhile. Each entry is cast to
     * RetryTask, so any other entity type there throws ClassCastException.
     */
    public static void resetAll()
    {
        int i = RetryTask.constants32[0];
        "".length();
        if (" ".length() << " ".length() != " ".length() << " ".length()) {
            return;
        }
        // Starts at constants32[0] = 0 and stops once i reaches the list size, so an empty list
        // does nothing.
        for (; !atLeastInt(i, World.entities.size()); i++) {
            TaskContext task;
            (task = (RetryTask) World.entities.elementAt(i)).animation = null;
            task.frame = RetryTask.constants32[1];
        }
    }
    
    /**
     * Selection runs only while animation is null; once set, it stays until resetAll clears it,
     * and paint just loops its frames.
     */
    @Override
    public final void advance()
    {
        if (isNull(this.animation)) {
            // cell type required for each chapter number
            final byte[] table = new byte[RetryTask.constants32[2]];
            // Resulting map: chapter 0 to -1, chapters 1 and 2 to type 9, 3 and 4 to type 10, 5
            // and 6 to type 11.
            table[RetryTask.constants32[0]] = (byte) RetryTask.constants32[1];
            table[RetryTask.constants32[3]] = (byte) RetryTask.constants32[4];
            table[RetryTask.constants32[5]] = (byte) RetryTask.constants32[4];
            table[RetryTask.constants32[6]] = (byte) RetryTask.constants32[7];
            table[RetryTask.constants32[8]] = (byte) RetryTask.constants32[7];
            table[RetryTask.constants32[9]] = (byte) RetryTask.constants32[10];
            table[RetryTask.constants32[11]] = (byte) RetryTask.constants32[10];
            final byte[] requiredTypes = table;
            // Needs state 9 or 10, a positive chapter and a matching cell type; e.g. state 9 in
            // chapter 3 matches only type-10 cells. The chapter-0 entry is never compared, because
            // the positive check short-circuits first.
            if (atLeastInt(TaskContext.getInstance().state, RetryTask.constants32[4])
                    && atMostInt(TaskContext.getInstance().state, RetryTask.constants32[7])
                    && positive(TaskContext.getInstance().chapter.number)
                    && equalInt(requiredTypes[TaskContext.getInstance().chapter.number], this.cell.type)) {
                if (notNull(TaskContext.getInstance().dialog)) {
                    if (notNull(TaskContext.getInstance().dialog)) {
                        if (!notEqualInt(TaskContext.getInstance().dialog.line + RetryTask.constants32[3],
                                TaskContext.getInstance().dialog.lines.length)) {
                            this.animation = World.animations[RetryTask.constants32[12]];
                            "".length();
                            if (-(0x3a ^ 0x7b ^ (0x7f ^ 0x3a)) > 0) {
                                return;
                            }
                            this.frame = RetryTask.constants32[0];
                        }
                        else {
                            "".length();
                            if (((0x4c ^ 0x11 ^ (0x67 ^ 0x4e) << " ".length()) << (" ".length() << " ".length())
                                    & (((0x1c ^ 0x1b) << (" ".length() << (" ".length() << " ".length()))
                                    ^ 63 + 91 - 67 + 40) << (" ".length() << " ".length()) ^ -" ".length()))
                                    >= " ".length()) {
                                return;
                            }
                        }
                    }
                }
                else {
                    this.animation = World.animations[RetryTask.constants32[13]];
                    this.frame = RetryTask.constants32[0];
                }
            }
            else {
                // Outside the chapter case, the world is updated first, then its current type is
                // compared with this cell's type.
                World.update();
                "".length();
                final byte currentType = World.currentType();
                // Outcomes: types differ, nothing is chosen; types equal and no dialog, 57; types
                // equal and dialog on its last line, 62; types equal and dialog on an earlier
                // line, 57. Each choice resets frame to 0.
                if (!isNull(TaskContext.getInstance().dialog) || notEqualInt(currentType, this.cell.type)) {
                    if (notNull(TaskContext.getInstance().dialog)) {
                        if (notEqualInt(currentType, this.cell.type)) {
                            "".length();
                            if ("   ".length() == 0) {
                                return;
                            }
                        }
                        else {
                            if (equalInt(TaskContext.getInstance().dialog.line + RetryTask.constants32[3],
                                    TaskContext.getInstance().dialog.lines.length)) {
                                this.animation = World.animations[RetryTask.constants32[12]];
                                "".length();
                                if (null != null) {
                                    return;
                                }
                            }
                            else {
                                this.animation = World.animations[RetryTask.constants32[13]];
                            }
                            this.frame = RetryTask.constants32[0];
                        }
                    }
                }
                else {
                    this.animation = World.animations[RetryTask.constants32[13]];
                    this.frame = RetryTask.constants32[0];
                }
            }
        }
        // Inherited per-tick work runs every call, whether or not an animation was chosen.
        super.advance();
    }
    
    /**
     * Nothing is drawn when the entity is invisible or its index is 15; while acting, drawing is
     * left entirely to TaskContext.paint.
     */
    @Override
    public final void paint(final Painter painter) {
        if (nonZero(isVisible() ? 1 : 0) && notEqualInt(this.index, RetryTask.constants32[14])) {
            if (nonZero(this.acting)) {
                super.paint(painter);
                return;
            }
            if (notNull(this.cell)) {
                // Three cell types use a single image (13 uses 1060, 31 uses 1291, 27 uses 1224),
                // each drawn with anchor argument 33. When this entity is the current target,
                // image 988 is drawn first, one pixel above topOffset.
                if (equalInt(this.cell.type, RetryTask.constants32[15])) {
                    if (notNull(TaskContext.getInstance().target)
                            && nonZero(TaskContext.getInstance().target.equals(this) ? 1 : 0)) {
                        Images.draw(painter, RetryTask.constants32[16], this.rows,
                                this.cols - this.topOffset - RetryTask.constants32[3],
                                RetryTask.constants32[0], RetryTask.constants32[17]);
                    }
                    Images.draw(painter, RetryTask.constants32[18], this.rows, this.cols,
                            RetryTask.constants32[0], RetryTask.constants32[17]);
                    // The Stats.count text sits 12 pixels plus the base font height above cols;
                    // with cols 100 and font height 12 it lands at y 76.
                    Fonts.label.drawString(painter, String.valueOf(Stats.count), this.rows,
                            this.cols - RetryTask.constants32[7] - RetryTask.constants32[5] - Fonts.base.getHeight(),
                            RetryTask.constants32[5]);
                    return;
                }
                if (equalInt(this.cell.type, RetryTask.constants32[19])) {
                    if (notNull(TaskContext.getInstance().target)
                            && nonZero(TaskContext.getInstance().target.equals(this) ? 1 : 0)) {
                        Images.draw(painter, RetryTask.constants32[16], this.rows,
                                this.cols - this.topOffset - RetryTask.constants32[3],
                                RetryTask.constants32[0], RetryTask.constants32[17]);
                    }
                    Images.draw(painter, RetryTask.constants32[20], this.rows, this.cols,
                            RetryTask.constants32[0], RetryTask.constants32[17]);
                    return;
                }
                if (equalInt(this.cell.type, RetryTask.constants32[21])) {
                    if (notNull(TaskContext.getInstance().target)
                            && nonZero(TaskContext.getInstance().target.equals(this) ? 1 : 0)) {
                        Images.draw(painter, RetryTask.constants32[16], this.rows,
                                this.cols - this.topOffset - RetryTask.constants32[3],
                                RetryTask.constants32[0], RetryTask.constants32[17]);
                    }
                    Images.draw(painter, RetryTask.constants32[22], this.rows, this.cols,
                            RetryTask.constants32[0], RetryTask.constants32[17]);
                    return;
                }
                // partOffsets[pose][part] holds {module index, x offset, y offset}, with part 0
                // for head, 1 for body and 2 for legs. Each part's sprite module supplies the
                // image and adds its own offsetX and offsetY.
                final Sprite head = World.sprites[this.cell.headSprite];
                final Sprite body = World.sprites[this.cell.bodySprite];
                final Sprite legs = World.sprites[this.cell.legsSprite];
                // Direction 1 adds the x offsets and passes 0, 0. Any other direction subtracts
                // them and passes 2 and 24. Example: rows 50, part x 4, module offsetX 3 gives x
                // 57 unmirrored and 43 mirrored. The y math is the same in both cases.
                if (equalInt(this.direction, RetryTask.constants32[3])) {
                    Images.draw(painter,
                            head.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[0]][RetryTask.constants32[0]]].image,
                            this.rows + TaskContext.partOffsets[this.pose][RetryTask.constants32[0]][RetryTask.constants32[3]]
                            + head.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[0]][RetryTask.constants32[0]]].offsetX,
                            this.cols - TaskContext.partOffsets[this.pose][RetryTask.constants32[0]][RetryTask.constants32[5]]
                            + head.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[0]][RetryTask.constants32[0]]].offsetY,
                            RetryTask.constants32[0], RetryTask.constants32[0]);
                    Images.draw(painter,
                            body.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[3]][RetryTask.constants32[0]]].image,
                            this.rows + TaskContext.partOffsets[this.pose][RetryTask.constants32[3]][RetryTask.constants32[3]]
                            + body.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[3]][RetryTask.constants32[0]]].offsetX,
                            this.cols - TaskContext.partOffsets[this.pose][RetryTask.constants32[3]][RetryTask.constants32[5]]
                            + body.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[3]][RetryTask.constants32[0]]].offsetY,
                            RetryTask.constants32[0], RetryTask.constants32[0]);
                    Images.draw(painter,
                            legs.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[5]][RetryTask.constants32[0]]].image,
                            this.rows + TaskContext.partOffsets[this.pose][RetryTask.constants32[5]][RetryTask.constants32[3]]
                            + legs.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[5]][RetryTask.constants32[0]]].offsetX,
                            this.cols - TaskContext.partOffsets[this.pose][RetryTask.constants32[5]][RetryTask.constants32[5]]
                            + legs.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[5]][RetryTask.constants32[0]]].offsetY,
                            RetryTask.constants32[0], RetryTask.constants32[0]);
                    "".length();
                    if (null != null) {
                        return;
                    }
                }
                else {
                    // mirrored drawing
                    Images.draw(painter,
                            head.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[0]][RetryTask.constants32[0]]].image,
                            this.rows - TaskContext.partOffsets[this.pose][RetryTask.constants32[0]][RetryTask.constants32[3]]
                            - head.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[0]][RetryTask.constants32[0]]].offsetX,
                            this.cols - TaskContext.partOffsets[this.pose][RetryTask.constants32[0]][RetryTask.constants32[5]]
                            + head.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[0]][RetryTask.constants32[0]]].offsetY,
                            RetryTask.constants32[5], RetryTask.constants32[23]);
                    Images.draw(painter,
                            body.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[3]][RetryTask.constants32[0]]].image,
                            this.rows - TaskContext.partOffsets[this.pose][RetryTask.constants32[3]][RetryTask.constants32[3]]
                            - body.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[3]][RetryTask.constants32[0]]].offsetX,
                            this.cols - TaskContext.partOffsets[this.pose][RetryTask.constants32[3]][RetryTask.constants32[5]]
                            + body.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[3]][RetryTask.constants32[0]]].offsetY,
                            RetryTask.constants32[5], RetryTask.constants32[23]);
                    Images.draw(painter,
                            legs.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[5]][RetryTask.constants32[0]]].image,
                            this.rows - TaskContext.partOffsets[this.pose][RetryTask.constants32[5]][RetryTask.constants32[3]]
                            - legs.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[5]][RetryTask.constants32[0]]].offsetX,
                            this.cols - TaskContext.partOffsets[this.pose][RetryTask.constants32[5]][RetryTask.constants32[5]]
                            + legs.modules[TaskContext.partOffsets[this.pose][RetryTask.constants32[5]][RetryTask.constants32[0]]].offsetY,
                            RetryTask.constants32[5], RetryTask.constants32[23]);
                }
                // A negative frame, such as the -1 set by resetAll, hides the overlay until
                // advance resets frame to 0. The overlay is drawn at its frame offsets from (rows,
                // cols) with arguments 0 and 3.
                if (nonNegative(this.frame) && notNull(this.animation) && isZero(this.acting)) {
                    Images.draw(painter, this.animation.frames[this.frame].image,
                            this.rows + this.animation.frames[this.frame].offsetX,
                            this.cols + this.animation.frames[this.frame].offsetY,
                            RetryTask.constants32[0], RetryTask.constants32[6]);
                    // advance the animation every second tick
                    if (isZero(Clock.ticks % RetryTask.constants32[5])) {
                        // Wraps to 0 after the last frame, so the overlay loops; with 4 frames the
                        // sequence is 0, 1, 2, 3, 0.
                        this.frame += RetryTask.constants32[3];
                        if (atLeastInt(this.frame, this.animation.frames.length)) {
                            this.frame = RetryTask.constants32[0];
                        }
                    }
                }
                // For the current target, the name rises 7 more pixels and marker 988 goes 2
                // pixels above topOffset. Otherwise the name sits 3 pixels above; with cols 100,
                // topOffset 30 and font height 12 that gives y 51 as target and 55 otherwise.
                if (notNull(TaskContext.getInstance().target)
                        && nonZero(TaskContext.getInstance().target.equals(this) ? 1 : 0)) {
                    Fonts.label.drawString(painter, this.cell.name, this.rows,
                            this.cols - this.topOffset - Fonts.base.getHeight() - RetryTask.constants32[2],
                            RetryTask.constants32[5], Fonts.labelColor);
                    Images.draw(painter, RetryTask.constants32[16], this.rows,
                            this.cols - this.topOffset - RetryTask.constants32[5],
                            RetryTask.constants32[0], RetryTask.constants32[17]);
                    return;
                }
                Fonts.label.drawString(painter, this.cell.name, this.rows,
                        this.cols - this.topOffset - RetryTask.constants32[6] - Fonts.base.getHeight(),
                        RetryTask.constants32[5], Fonts.labelColor);
            }
        }
    }
    
    /**
     * Only delegates to initConstants. Calling it after clears rebuilds constants32 but not tiles.
     */
    public static void cinitclone() {
        initConstants();
    }
    
    /**
     * Allocates a new array on every call and fills all 24 slots.
     */
    private static void initConstants()
    {
        RetryTask.constants32 = new int[24];
        RetryTask.constants32[0] = 0;
        RetryTask.constants32[1] = -1;
        RetryTask.constants32[2] = 7;
        RetryTask.constants32[3] = 1;
        RetryTask.constants32[4] = 9;
        RetryTask.constants32[5] = 2;
        RetryTask.constants32[6] = 3;
        RetryTask.constants32[7] = 10;
        RetryTask.constants32[8] = 4;
        RetryTask.constants32[9] = 5;
        RetryTask.constants32[10] = 11;
        RetryTask.constants32[11] = 6;
        RetryTask.constants32[12] = 62;
        RetryTask.constants32[13] = 57;
        RetryTask.constants32[14] = 15;
        RetryTask.constants32[15] = 13;
        RetryTask.constants32[16] = 988;
        RetryTask.constants32[17] = 33;
        RetryTask.constants32[18] = 1060;
        RetryTask.constants32[19] = 31;
        RetryTask.constants32[20] = 1291;
        RetryTask.constants32[21] = 27;
        RetryTask.constants32[22] = 1224;
        RetryTask.constants32[23] = 24;
    }
    
    /**
     * Plain comparison helpers; each returns exactly the operator's result and has no side
     * effects.
     */
    private static boolean equalInt(final int integer, final int n) {
        return integer == n;
    }
    
    private static boolean atLeastInt(final int integer, final int n) {
        return integer >= n;
    }
    
    private static boolean atMostInt(final int integer, final int n) {
        return integer <= n;
    }
    
    private static boolean notNull(final Object o) {
        return o != null;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean nonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean nonNegative(final int n) {
        return n >= 0;
    }
    
    private static boolean positive(final int n) {
        return n > 0;
    }
    
    private static boolean notEqualInt(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * Drops both shared tables. After this, the constructor, resetAll, advance and a visible paint
     * throw NullPointerException until the tables are assigned again.
     */
    public static void clears() {
        RetryTask.tiles = null;
        RetryTask.constants32 = null;
    }
}
