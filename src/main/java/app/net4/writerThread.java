/*
 * Draws speech bubbles that hang over an Actor: createNode wraps a string to a chosen width, adds
 * it to InstanceHolder.instances and makes it the owner's current bubble. buildList shows one node
 * for single-line text, or puts the first line in the static head with all lines and a LoadRequest
 * whose callback, update, replaces head with a node for the next line until the lines run out.
 * Each unlink call copies the owner's position, counts down the lifetime and drops the node once
 * the owner shows another bubble, none, or the lifetime ends. draw paints the box, a
 * Painter.drawText mark and the wrapped lines at the cached position.
 */
package app.net4;

public final class writerThread extends InstanceHolder
                                implements FrameListener
{
    /**
     * Node showing the current line of a multi-line chain, or null; update reads this field rather
     * than the instance it is called on.
     */
    public static writerThread head;
    public LoadRequest request;
    private Actor owner;
    /**
     * Owner x and y, copied on each unlink; with a null owner they keep their last values.
     */
    private int depth;
    private int rows;
    /**
     * Remaining lifetime in unlink calls; it only counts down while positive, and reaching zero
     * removes the node.
     */
    private int column;
    /**
     * All lines of the chain, with count as the index of the line this node shows.
     */
    private String[] tokens;
    /**
     * Offset added to the drawn y, lowered by one per unlink until it equals constants35[2].
     */
    private int height;
    private int count;
    /**
     * Owner height plus constants35[5], refreshed in unlink, so it stays zero until the first
     * unlink call.
     */
    private int ownerHeight;
    /**
     * Bubble width; createNode may replace this default, and the text is wrapped to it minus
     * constants35[5].
     */
    private int outBuffer = constants35[0];
    private String[] names;
    
    /**
     * Shared constant table filled by initConstants; after clears sets it to null, every method
     * reading it fails until cinitclone runs again.
     */
    private static int[] constants35;
    
    // Text with several lines is shown as a chain of bubbles, one line after another.
    public static void buildList(final String s, final Actor owner) {
        final String[] split = TextUtil.split(s, "\n", constants35[1]);
        // A single line needs no chain, so head is left untouched.
        if (isEqual(split.length, constants35[2])) {
            createNode(split[constants35[1]], constants35[3], owner);
            "".length();
            "".length();
            if (" ".length() > " ".length() << (" ".length() << " ".length())) {
                return;
            }
        }
        else {
            // Multi-line: head shows the first line and keeps the whole array; count starts at
            // constants35[1], the same index used into split.
            writerThread.head = createNode(split[constants35[1]], constants35[3], owner);
            writerThread.head.count = constants35[1];
            writerThread.head.tokens = split;
            // head is the listener, so the request's callback with code constants35[4] arrives in
            // update.
            writerThread.head.request = new LoadRequest(GameState.dialogSource, writerThread.head, constants35[4], null);
        }
    }
    
    public static writerThread createNode(final String s, final int n, final Actor owner) {
        final writerThread next = new writerThread();
        // Strings shorter than constants35[5] get the narrower width; the screen-width check runs
        // last, so it overrides both choices.
        if (isLess(s.length(), constants35[5])) {
            next.outBuffer = constants35[6];
        }
        if (isEqual(GameScreen.width, constants35[7])) {
            next.outBuffer = constants35[7];
        }
        next.names = Fonts.wrapFont.wrap(s, next.outBuffer - constants35[5]);
        next.column = n;
        next.owner = owner;
        next.depth = owner.x;
        next.rows = owner.y;
        // Replacing owner.bubble makes an older bubble on the same owner remove itself at its next
        // unlink.
        owner.bubble = next;
        next.height = constants35[8];
        InstanceHolder.instances.addElement(next);
        return next;
    }
    
    // Follows the owner, counts down the lifetime and removes the bubble once it is replaced or expired.
    public final void unlink() {
        if (isNotNull(this.owner)) {
            this.depth = this.owner.x;
            this.rows = this.owner.y;
            this.ownerHeight = this.owner.height + constants35[5];
        }
        if (isPositive(this.column)) {
            --this.column;
        }
        if (isGreater(this.height, constants35[2])) {
            --this.height;
        }
        // Removal cases: the owner points at another bubble, the owner's bubble was cleared (as
        // update does after the last line), or the lifetime reached zero; a node created with
        // column zero goes on its first call.
        if ((isNotNull(this.owner) && isNotNull(this.owner.bubble) && !isSame(this.owner.bubble, this)) || (isNotNull(this.owner) && !isNotNull(this.owner.bubble)) || isZero(this.column)) {
            InstanceHolder.updateList.removeElement(this);
            "".length();
            InstanceHolder.instances.removeElement(this);
            "".length();
        }
    }
    
    @Override
    public final void draw(final Drawable drawable) {
        final int depth = this.depth;
        final int rows = this.rows;
        drawable.setColor(constants35[9]);
        // The box rises by constants35[12] per wrapped line, so three lines lift its top by 3 *
        // constants35[12]; the fill uses larger width and height addends than the outline drawn
        // next.
        drawable.fillRoundRect(depth - this.outBuffer / constants35[10] - constants35[2], rows - this.ownerHeight - constants35[11] + this.height - this.names.length * constants35[12] - constants35[5], this.outBuffer + constants35[10], (this.names.length + constants35[2]) * constants35[12] + constants35[2], constants35[12], constants35[12]);
        drawable.setColor(constants35[1]);
        drawable.drawRoundRect(depth - this.outBuffer / constants35[10] - constants35[2], rows - this.ownerHeight - constants35[11] + this.height - this.names.length * constants35[12] - constants35[5], this.outBuffer + constants35[2], (this.names.length + constants35[2]) * constants35[12], constants35[12], constants35[12]);
        Painter.drawText(drawable, constants35[13], depth - constants35[14], rows - this.ownerHeight - constants35[11] + this.height + constants35[10], constants35[1], constants35[15]);
        int i = constants35[1];
        "".length();
        if ("   ".length() <= 0) {
            return;
        }
        // Line i is placed i * constants35[12] below the top of the text block, the same step used
        // to size the box.
        for (; !isAtLeast(i, this.names.length); ++i) {
            Fonts.textFont.drawString(drawable, this.names[i], depth, rows - this.ownerHeight - constants35[11] + this.height + i * constants35[12] - this.names.length * constants35[12] - constants35[16], constants35[10]);
        }
    }
    
    @Override
    public final void update(final int n, final Object o) {
        // Only the code passed to the LoadRequest in buildList advances the chain; other codes are
        // ignored.
        if (isEqual(n, constants35[4])) {
            final int n2 = writerThread.head.count + constants35[2];
            // Past the last line the owner's bubble is cleared and head reset; with three lines,
            // two calls create the second and third nodes and the third call ends the chain.
            if (isAtLeast(n2, writerThread.head.tokens.length)) {
                writerThread.head.owner.bubble = null;
                writerThread.head = null;
                return;
            }
            final writerThread createNode;
            (createNode = createNode(writerThread.head.tokens[n2], writerThread.head.column, writerThread.head.owner)).count = n2;
            createNode.tokens = writerThread.head.tokens;
            createNode.request = writerThread.head.request;
            writerThread.head = createNode;
        }
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    static {
        Static.regClass(101);
        cinitclone();
    }
    
    private static void initConstants() {
        (constants35 = new int[17])[0] = (0x8A ^ 0x93) << (" ".length() << " ".length());
        writerThread.constants35[1] = (0x88 ^ 0xB9) & ~(0x35 ^ 0x4);
        writerThread.constants35[2] = " ".length();
        writerThread.constants35[3] = (0xF0 ^ 0x8D) << "   ".length();
        writerThread.constants35[4] = (120 + 168 - 140 + 41 ^ "   ".length() << ("   ".length() << " ".length())) << ("   ".length() << " ".length());
        writerThread.constants35[5] = (0x38 ^ 0x3D) << " ".length();
        writerThread.constants35[6] = " ".length() << ("   ".length() << " ".length());
        writerThread.constants35[7] = " ".length() << ((0x1C ^ 0x11) << (" ".length() << " ".length()) ^ (0x9F ^ 0xAC));
        writerThread.constants35[8] = 0x4E ^ 0x49;
        writerThread.constants35[9] = 12991775 + 10417110 - 12273493 + 5641823;
        writerThread.constants35[10] = " ".length() << " ".length();
        writerThread.constants35[11] = 0x3F ^ 0x30;
        writerThread.constants35[12] = "   ".length() << (" ".length() << " ".length());
        writerThread.constants35[13] = 502 + 411 - 731 + 391 + ((0x1F ^ 0xE) << (0x95 ^ 0x90)) - (73 + 153 - 174 + 103 << " ".length()) + ((0x29 ^ 0x6A) << " ".length());
        writerThread.constants35[14] = "   ".length();
        writerThread.constants35[15] = 0xAC ^ 0xBD;
        writerThread.constants35[16] = " ".length() << (" ".length() << " ".length());
    }
    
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
    
    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    /**
     * Drops the chain and the constant table together; cinitclone must run before the class is
     * used again.
     */
    public static void clears() {
        writerThread.head = null;
        writerThread.constants35 = null;
    }
}
