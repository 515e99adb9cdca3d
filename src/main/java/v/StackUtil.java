/*
 * Keeps a queue of Painter entries built from strings and shows them one at a time in a banner.
 * push and pushAt queue a string unless matches absorbs it as a duplicate or merges it into the
 * shown or last queued entry. pop advances a state machine held in offset that slides the current
 * entry in, holds it, scrolls it out, pauses and then dequeues the next entry, while paint draws
 * the current entry at the position pop computed. All state is static and shared, so pop is meant
 * to be called repeatedly between paints. cinitclone must run before any other call, because every
 * method reads the constants table or the queue.
 */
package v;

public final class StackUtil {

/**
 * Filled by fillConstants; every threshold, position and state code in the class is read from here
 * by index.
 */
private static int[] constants;
private static int count;
/**
 * FIFO of pending entries: push and pushAt append with addElement, and pop takes firstElement.
 */
private static PainterList stack;
/**
 * Entry being shown; pop sets it to null when the queue runs dry, and paint then draws nothing.
 */
private static Painter current;
/**
 * Left edge that the text slides toward; paint moves it to follow the banner layout.
 */
private static int index;
/**
 * State code for pop; see the state list above pop.
 */
private static int offset;
/**
 * Pixel width of current.name, recomputed whenever that name changes so scroll-out knows where the
 * text ends.
 */
private static int textWidth;
/**
 * Tick counter for the hold and pause states, reset on each state change.
 */
private static int left;
/**
 * Horizontal draw position of the text; it starts at Screen.width, just past the right edge, and
 * moves left.
 */
private static int top;
static {
    Static.regClass(108);
    cinitclone();
}

/**
 * Starting offset at constants[0] puts pop in its dequeue state, so the first pop after a push
 * takes that entry.
 */
public static void cinitclone() {
    fillConstants();
    StackUtil.stack = new PainterList();
    StackUtil.offset = constants[0];
    StackUtil.index = constants[1];
    StackUtil.count = constants[2];
}

/**
 * Banner position and width depend on Screen.ready and on whether Screen.width reaches
 * constants[4]; x is measured up from the bottom of the screen.
 */
public static void paint(final Surface g) {
    int n = StackUtil.index;
    int x = Screen.height - constants[3];
    int y = Screen.width;
    if (isTrue(Screen.ready ? 1 : 0)) {
        if (ge(Screen.width, constants[4])) {
            n = constants[5];
            y = Screen.width - constants[6];
            "".length();
            if (" ".length() << (" ".length() << " ".length()) < " ".length() << (" ".length() << " ".length())) {
                return;
            }
        }
        else {
            n = constants[7];
            y = Screen.width - constants[8] - constants[9];
        }
        x = Screen.height - constants[10];
        // pop measures both slide-in and scroll-out against index, so this keeps the text aligned
        // with the banner that was just laid out.
        StackUtil.index = n + constants[1];
    }
    // Nothing is drawn while no entry is current, or while an overlay holds a value.
    if (nonNull(StackUtil.current) && (!nonNull(Screen.overlay) || isNull(Screen.overlay.value))) {
        g.drawTile(constants[11], constants[11], Screen.width, Screen.height);
        if (isTrue(Screen.ready ? 1 : 0)) {
            BoxPainter.drawBlock(n, x - constants[12], y + constants[9], StackUtil.count + constants[13], g);
            "".length();
            if (" ".length() > " ".length()) {
                return;
            }
        }
        else {
            g.setColor(constants[11]);
            g.drawLine(n - constants[1], x, y + constants[1], StackUtil.count);
        }
        // The banner is filled after its frame, and the text is then drawn at top, the position
        // pop last computed.
        g.drawTile(n, x, y, StackUtil.count);
        StackUtil.current.parent.drawFrame(g, StackUtil.current.name, StackUtil.top, x + constants[14], constants[11]);
    }
}

// States: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take the next queued entry
public static void pop() {
    // Slide-in: top closes 1/constants[14] of its gap to index on each call. Integer division
    // stops moving top once the gap falls below that divisor, so the same bound triggers a snap to
    // index plus constants[1] and the switch to hold.
    if (isZero(StackUtil.offset)) {
        if (lt((StackUtil.top += (StackUtil.index - StackUtil.top) / constants[14]) - StackUtil.index, constants[14])) {
            StackUtil.top = StackUtil.index + constants[1];
            StackUtil.offset = constants[1];
            StackUtil.left = constants[11];
            return;
        }
    }
    else if (eq(StackUtil.offset, constants[1])) {
        // Hold lasts until left passes current.length, so each entry controls its own display
        // time.
        if (gt(StackUtil.left += constants[15], StackUtil.current.length)) {
            StackUtil.offset = constants[14];
            StackUtil.left = constants[11];
            return;
        }
    }
    else if (eq(StackUtil.offset, constants[14])) {
        // While the text's right end still lies beyond the banner's right limit, top moves by the
        // small constants[1] step so long text can be read. Once that end is inside, top moves by
        // the larger constants[16] step.
        if (lt(StackUtil.top + StackUtil.textWidth, StackUtil.index + Screen.width - constants[2])) {
            StackUtil.top -= constants[16];
            "".length();
            if (((0xad ^ 0xb8) << " ".length() & ~((0x50 ^ 0x45) << " ".length()))
                    != ((0x46 ^ 0x67) << " ".length() & ~((0x97 ^ 0xb6) << " ".length()))) {
                return;
            }
        }
        else {
            StackUtil.top -= constants[1];
        }
        // When the whole text has passed left of index, it is off the banner and the pause state
        // begins.
        if (lt(StackUtil.top + StackUtil.textWidth, StackUtil.index)) {
            StackUtil.offset = constants[12];
            StackUtil.left = constants[11];
            return;
        }
    }
    else if (eq(StackUtil.offset, constants[12])) {
        // Pause: left counts up to constants[9], then the next pop dequeues.
        if (gt(StackUtil.left += constants[15], constants[9])) {
            StackUtil.offset = constants[0];
            StackUtil.left = constants[11];
            return;
        }
    }
    else if (eq(StackUtil.offset, constants[0])) {
        // Dequeue: an entry whose name equals the shown one is dropped without resetting, and
        // offset stays here, so the next call tries the following entry.
        if (isPositive(StackUtil.stack.size())) {
            final Painter current = (Painter) StackUtil.stack.firstElement();
            StackUtil.stack.removeElementAt(constants[11]);
            if (nonNull(StackUtil.current) && isTrue(current.name.equals(StackUtil.current.name) ? 1 : 0)) {
                return;
            }
            StackUtil.current = current;
            StackUtil.textWidth = current.parent.stringWidth(StackUtil.current.name);
            StackUtil.left = constants[11];
            StackUtil.offset = constants[11];
            // Restarting at Screen.width makes the new text slide in from the right edge.
            StackUtil.top = Screen.width;
            return;
        }
        else {
            // With the queue empty, current is cleared, paint stops drawing, and hasStack reports
            // idle.
            StackUtil.current = null;
        }
    }
}

public static void push(final String s) {
    if (isZero(matches(s) ? 1 : 0)) {
        // When Screen.width equals constants[17], index is reset before queuing.
        if (eq(Screen.width, constants[17])) {
            StackUtil.index = constants[15];
        }
        // Keeps the queue bounded by removing an element before appending once its size exceeds
        // constants[9].
        if (gt(StackUtil.stack.size(), constants[9])) {
            StackUtil.stack.removeElementAt(constants[11]);
        }
        StackUtil.stack.addElement(new Painter(s));
    }
}

/**
 * push and pushAt queue s only when this returns false; it returns true for a repeat of the shown
 * or last queued name, and after a merge.
 */
private static boolean matches(final String s) {
    String last;
    if (nonNull(StackUtil.current) && nonNull(StackUtil.current.name) && isTrue(s.equals(StackUtil.current.name) ? 1 : 0)) {
            return constants[15] != 0;
    }
    if (isPositive(StackUtil.stack.size()) && isTrue(s.equals(((Painter) StackUtil.stack.lastElement()).name) ? 1 : 0)) {
            return constants[15] != 0;
    }
    // Strings shorter than constants[13] are never merged, because the prefix test below needs
    // that many characters.
    if (lt(s.length(), constants[13])) {
            return constants[11] != 0;
    }
    // Merging into the shown entry is allowed only while offset is below constants[14], before
    // scroll-out starts, and only when the first constants[13] characters match.
    if (nonNull(StackUtil.current) && nonNull(StackUtil.current.name) && lt(StackUtil.offset, constants[14]) && ge(StackUtil.current.name.length(), constants[13]) && isTrue(s.substring(constants[11], constants[13]).equals(StackUtil.current.name.substring(constants[11], constants[13])) ? 1 : 0)) {
        
        int i = constants[18];
        "".length();
        if (-(0x33 ^ 0x38) >= 0) {
            return ((0x12 ^ 0x5) & ~(0x12 ^ 0x5) & 1) != 0x0;
        }
        // Skip the shared part that holds no digit
        for (; lt(i, s.length()) && lt(i, StackUtil.current.name.length()) && (!ge(s.charAt(i), constants[19]) || gt(s.charAt(i), constants[20])) && !ne(s.charAt(i), StackUtil.current.name.charAt(i)); ++i) {}
        // A digit ends the skip even when both strings share it, so numbers stay whole: "Score 15"
        // then "Score 19" stops at the '1' and gives "Score 15, 19".
        final String substring = s.substring(i, s.length());
        StackUtil.current.name = String.valueOf(StackUtil.current.name) + ", " + substring;
        StackUtil.textWidth = StackUtil.current.parent.stringWidth(StackUtil.current.name);
        // The merged name is longer, so width is remeasured and the hold restarts from its
        // beginning.
        StackUtil.top = StackUtil.index + constants[1];
        StackUtil.offset = constants[1];
        StackUtil.left = constants[11];
        return constants[15] != 0;
    }
    else if (!isPositive(StackUtil.stack.size()) || !ge((last = ((Painter) StackUtil.stack.lastElement()).name).length(), constants[13]) || !isTrue(s.substring(constants[11], constants[13]).equals(last.substring(constants[11], constants[13])) ? 1 : 0)) {
        return constants[11] != 0;
    }
    int j = constants[18];
    "".length();
    if (-"   ".length() > 0) {
        return ((0x9D ^ 0x66) << " ".length() & ~((0xB3 ^ 0xA3) << " ".length()) & 1) != 0x0;
    }
    for (; lt(j, s.length()) && lt(j, last.length()) && (!ge(s.charAt(j), constants[19]) || gt(s.charAt(j), constants[20])) && !ne(s.charAt(j), last.charAt(j)); ++j) {
    }
    final String substring2 = s.substring(j, s.length());
    ((Painter) StackUtil.stack.lastElement()).name = String.valueOf(last) + ", " + substring2;
    "".length();
    return constants[15] != 0;
}

/**
 * Same as push, except that the queued Painter also carries block and n.
 */
public static void pushAt(final String s, final int n, final Block block) {
    if (isZero(matches(s) ? 1 : 0)) {
        if (eq(Screen.width, constants[17])) {
            StackUtil.index = constants[15];
        }
        if (gt(StackUtil.stack.size(), constants[9])) {
            StackUtil.stack.removeElementAt(constants[11]);
        }
        StackUtil.stack.addElement(new Painter(s, block, n));
    }
}

/**
 * True only while pop waits in the dequeue state with an empty queue.
 */
public static boolean hasStack() {
    if (eq(StackUtil.offset, constants[0]) && isZero(StackUtil.stack.size())) {
        return constants[15] != 0;
    }
    return constants[11] != 0;
}

/**
 * Builds each of the 21 entries from arithmetic on literals and string lengths.
 */
private static void fillConstants() {
    (StackUtil.constants = new int[21])[0] = (0xbf ^ 0xa6) << (" ".length() << " ".length()) ^ (0x30 ^ 0x51);
    StackUtil.constants[1] = " ".length() << " ".length();
    StackUtil.constants[2] = (0x97 ^ 0x8a ^ "   ".length() << "   ".length()) << (" ".length() << " ".length());
    StackUtil.constants[3] = 0 + 84 - 67 + 158 ^ (0x73 ^ 0x64) << "   ".length();
    StackUtil.constants[4] = 140 + 84 - 61 + 62 << " ".length();
    StackUtil.constants[5] = (0xdb ^ 0x9a) << " ".length();
    StackUtil.constants[6] = (0x41 ^ 0) << (" ".length() << " ".length());
    StackUtil.constants[7] = (3 ^ 6) << (" ".length() << (" ".length() << " ".length()));
    StackUtil.constants[8] = (0x1a ^ 0x1f) << (0xbe ^ 0xbb);
    StackUtil.constants[9] = (0x4e ^ 0x71 ^ (0x27 ^ 0x3a) << " ".length()) << " ".length();
    StackUtil.constants[10] = (0xc4 ^ 0xab ^ "   ".length() << (0xc7 ^ 0xc2)) << (" ".length() << " ".length());
    StackUtil.constants[11] = ((0x41 ^ 0x4a) << " ".length() ^ (0x72 ^ 0x77)) << " ".length() & (((0x58 ^ 0x6b) << " ".length() ^ (0xe8 ^ 0x9d)) << " ".length() ^ -" ".length());
    StackUtil.constants[12] = " ".length() << (" ".length() << " ".length());
    StackUtil.constants[13] = " ".length() << "   ".length();
    StackUtil.constants[14] = "   ".length();
    StackUtil.constants[15] = " ".length();
    StackUtil.constants[16] = "   ".length() << " ".length();
    StackUtil.constants[17] = " ".length() << ((0xB2 ^ 0x95) << " ".length() ^ (0xF0 ^ 0xB9));
    StackUtil.constants[18] = 0x44 ^ 0x43;
    StackUtil.constants[19] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
    StackUtil.constants[20] = 0x53 ^ 0x6a;
}

/**
 * Thin wrappers for int and null tests used by every branch; chars passed in widen to int.
 */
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

private static boolean isNull(final Object o) {
    return o == null;
}

private static boolean isTrue(final int n) {
    return n != 0;
}

private static boolean isZero(final int n) {
    return n == 0;
}

private static boolean isPositive(final int n) {
    return n > 0;
}

private static boolean ne(final int n, final int n2) {
    return n != n2;
}

/**
 * Nulls the queue and the table, so cinitclone must run again before push, pop or paint, which all
 * read them.
 */
public static void clears() {
    StackUtil.stack = null;
    StackUtil.current = null;
    StackUtil.offset = 0;
    StackUtil.left = 0;
    StackUtil.top = 0;
    StackUtil.textWidth = 0;
    StackUtil.index = 0;
    StackUtil.count = 0;
    StackUtil.constants = null;
}
}
