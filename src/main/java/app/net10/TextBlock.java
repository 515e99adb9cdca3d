/*
 * Shows a timed speech bubble over an actor and, for multi-part text, replaces it with one bubble
 * per part. The static parse builds a bubble, wraps its text, links it to the actor through
 * textBlock and adds it to the task list. detach follows the actor, counts the timer down and
 * removes the bubble once it is stale. For multi-part text the static cache holds the bubble now
 * showing, and update on event 8000 builds the next part's bubble from it.
 */
package app.net10;

/*
 * Speech bubble that shows wrapped text above an actor. Text with several
 * newline-separated parts is shown one part at a time, advanced by a LoadRequest.
 */
public final class TextBlock
    extends TaskBase
    implements FrameListener
{
    private int index;      // bubble width
    private int groupName;  // remaining ticks before the bubble is removed
    private int kind;       // vertical offset that shrinks while the bubble appears
    private String[] parts; // wrapped lines of the current part
    private int width;      // x position, copied from the actor
    private int depth;      // y position, copied from the actor
    private int heightOffset; // actor height plus margin
    private Actor parent;
    private int pos;        // index of the current part in lines
    private String[] lines; // all parts of the text
    public LoadRequest request;
    public static TextBlock cache;
    private static int[] constants;

    { index = constants[0]; }

    public static void parse(String s, Actor parent)
    {
        String[] ss;
        // Single-part text gets a plain bubble with a 1000 timer and no cache; otherwise the first
        // part is shown, and cache, pos, lines and request remember the sequence.
        if (isEqual((ss = StringUtil.split(s, "\n", constants[1])).length, constants[2])) {
            parse(ss[constants[1]], constants[3], parent);
            return;
        }
        (cache = parse(ss[constants[1]], constants[3], parent)).pos = constants[1];
        cache.lines = ss;
        // The request carries event code 8000, the value update checks before advancing.
        cache.request = new LoadRequest(Scheduler.current, cache, constants[4], null);
    }

    public static TextBlock parse(String s, int ver, Actor parent)
    {
        TextBlock drawer = new TextBlock();
        // Default width is 100 from the instance initializer; text under 10 characters narrows it
        // to 64, and a 128-wide display forces 128, overriding the short-text case.
        if (isLess(s.length(), constants[5]))
            drawer.index = constants[6];
        if (isEqual(Display.width, constants[7]))
            drawer.index = constants[7];
        // Wrapping leaves a margin of 10, so the default width of 100 wraps at 90.
        drawer.parts = Font.layout.wrap(s, drawer.index - constants[5]);
        drawer.groupName = ver;
        drawer.parent = parent;
        drawer.width = parent.x;
        drawer.depth = parent.y;
        // Setting textBlock makes any earlier bubble of this actor remove itself on its next
        // detach.
        parent.textBlock = drawer;
        // kind starts at 7, and detach lowers it by 1 per call down to 1, so the bubble moves 6
        // steps in all.
        drawer.kind = constants[8];
        TaskBase.tasks.addElement(drawer);
        return drawer;
    }

    public final void detach()
    {
        if (isNotNull(parent)) {
            width = parent.x;
            depth = parent.y;
            // heightOffset is only refreshed here, so render uses 0 until detach has run once.
            heightOffset = parent.height + constants[5];
        }
        // With a start of 1000 the bubble lasts 1000 calls; a timer already at 0 stays at 0.
        if (isPositive(groupName))
            groupName -= constants[2];
        if (isGreater(kind, constants[2]))
            kind -= constants[2];
        // Remove when the actor shows another bubble, has none, or time ran out
        if (isNotNull(parent) && isNotNull(parent.textBlock) && !isSame(parent.textBlock, this) || (isNotNull(parent) && !isNotNull(parent.textBlock)) || isZero(groupName)) {
            // A bubble whose parent is null is removed only by the timer.
            TaskBase.paintList.removeElement(this);
            TaskBase.tasks.removeElement(this);
        }
    }

    public final void render(Painter painter)
    {
        int offsetX = width;
        int offsetY = depth;

        // Border
        painter.setColor(constants[9]);
        // The white border is 1 wider and 1 taller than the background painted over it at the same
        // corner; for width 100 and 2 lines that is 102 by 37 against 101 by 36.
        painter.fillRoundRect(
            offsetX - index / constants[10] - constants[2],
            offsetY - heightOffset - constants[11] + kind - parts.length * constants[12] - constants[5],
            index + constants[10],
            (parts.length + constants[2]) * constants[12] + constants[2],
            constants[12],
            constants[12]);

        // Background
        painter.setColor(constants[1]);
        painter.fillRoundRect(
            offsetX - index / constants[10] - constants[2],
            offsetY - heightOffset - constants[11] + kind - parts.length * constants[12] - constants[5],
            index + constants[2],
            (parts.length + constants[2]) * constants[12],
            constants[12],
            constants[12]);

        // Image below the bubble
        Sprites.draw(painter,
            constants[13],
            offsetX - constants[14],
            offsetY - heightOffset - constants[11] + kind + constants[10],
            constants[1],
            constants[15]);

        // Text lines
        int lI = constants[1];
        while (!isAtLeast(lI, parts.length)) {
            Font.text.drawString(
                painter,
                parts[lI],
                offsetX,
                offsetY - heightOffset - constants[11] + kind + lI * constants[12] - parts.length * constants[12] - constants[16],
                constants[10]);
            ++lI;
        }
    }

    public final void update(int event, Object data)
    {
        if (isEqual(event, constants[4])) {
            // Works on the static cache, not on this, so only the most recent multi-part text
            // advances.
            int index = cache.pos;
            if (isAtLeast(++index, cache.lines.length)) {
                // Past the last part the actor loses its bubble, so the bubble still shown removes
                // itself on its next detach.
                cache.parent.textBlock = null;
                cache = null;
                return;
            }
            // The next part inherits the current bubble's remaining timer, not a fresh 1000, and
            // the shared lines and request carry over.
            TextBlock child = parse(cache.lines[index], cache.groupName, cache.parent);
            child.pos = index;
            child.lines = cache.lines;
            child.request = cache.request;
            cache = child;
        }
    }

    static {
        Static.regClass(101);
        // Constants are filled here because the instance initializer and parse read them.
        cinitclone();
    }

    public TextBlock() {}

    public static void cinitclone() { initConstants(); }

    private static void initConstants() {
        constants = new int[17];
        constants[0] = 100;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 1000;
        constants[4] = 8000;
        constants[5] = 10;
        constants[6] = 64;
        constants[7] = 128;
        constants[8] = 7;
        constants[9] = 0xFFFFFF;
        constants[10] = 2;
        constants[11] = 15;
        constants[12] = 12;
        constants[13] = 941;
        constants[14] = 3;
        constants[15] = 17;
        constants[16] = 4;
    }

    private static boolean isEqual(int a, int b) { return a == b; }
    private static boolean isAtLeast(int a, int b) { return a >= b; }
    private static boolean isLess(int a, int b) { return a < b; }
    private static boolean isGreater(int a, int b) { return a > b; }
    private static boolean isNotNull(Object o) { return o != null; }
    private static boolean isSame(Object a, Object b) { return a == b; }
    private static boolean isZero(int i) { return i == 0; }
    private static boolean isPositive(int i) { return i > 0; }

    /**
     * After clears, cinitclone must run again before another TextBlock is created, since the
     * instance initializer reads constants.
     */
    public static void clears() {
        cache = null;
        constants = null;
    }
} // end class TextBlock
