/*
 * Keeps a queue of short text messages and shows them one at a time in a strip near the bottom of
 * the screen, where each slides in from the right, pauses, scrolls off to the left and then yields
 * to the next. pushToken and pushAt enqueue text after matchesPrefix has dropped repeats or merged
 * them into a message that shares its first 8 characters. pushNext advances the state machine once
 * per call, and render draws the current message at the shared offset. All state is static, so
 * cinitclone must run (it does from the static initializer) before any other call, and again after
 * clears.
 */
package w;

public final class TokenParser {
    /**
     * FIFO of pending TokenHolder entries: new ones go on the end, pushNext takes from index 0,
     * and the oldest entry is dropped when the queue is over its limit.
     */
    private static Snowfall snowfall;
    /**
     * Message on screen, or null when nothing is shown; render draws only while this is non-null.
     */
    private static TokenHolder current;
    /**
     * Current animation state, using the numbering in the comment inside pushNext.
     */
    private static int index;
    /**
     * Tick counter for the pause and hold states, reset to the value at index 11 on every state
     * change.
     */
    private static int count;
    /**
     * Left x of the text, moved by pushNext and read by render.
     */
    private static int offset;
    /**
     * Pixel width of the current message's name, cached so the scroll checks need not measure it
     * each tick.
     */
    private static int textWidth;
    /**
     * Left x the sliding text settles at; render recomputes it on touch screens as the strip's x
     * plus 2.
     */
    private static int outBuffer;
    /**
     * Strip height, used for both the fill and the clip in render.
     */
    private static int groupName;
    private static int[] constants42;
    
    static {
        Static.regClass(108);
        cinitclone();
    }
    
    /**
     * Rebuilds the constant table first, because every later assignment reads from it; it starts
     * in the take-next state with an empty queue.
     */
    public static void cinitclone() {
        initConstants();
        TokenParser.snowfall = new Snowfall();
        TokenParser.index = TokenParser.constants42[0];
        TokenParser.outBuffer = TokenParser.constants42[1];
        TokenParser.groupName = TokenParser.constants42[2];
    }
    
    /**
     * Works out the strip's x (sbWidth), y (sbHeight) and width (tokenCount), with the
     * touch-screen layout moving it and narrowing it by screen width, and then draws only when a
     * message is current and no target owner is set.
     */
    public static void render(final Painter _painter) {
        int sbWidth = TokenParser.outBuffer;
        int sbHeight = Screen.height - TokenParser.constants42[3];
        int tokenCount = Screen.width;
        if (isTrueInt(Screen.touchScreen ? 1 : 0)) {
            if (geInt(Screen.width, TokenParser.constants42[4])) {
                tokenCount = Screen.width - TokenParser.constants42[6];
                sbWidth = TokenParser.constants42[5];
                if (TokenParser.constants42[16] >= (1 << TokenParser.constants42[16]) << TokenParser.constants42[16]) {
                    return;
                }
            }
            else {
                tokenCount = Screen.width - TokenParser.constants42[8] - TokenParser.constants42[9];
                sbWidth = TokenParser.constants42[7];
            }
            sbHeight = Screen.height - TokenParser.constants42[10];
            // Keeps the slide-in target two pixels inside the strip whenever the strip moves.
            TokenParser.outBuffer = sbWidth + TokenParser.constants42[1];
        }
        if (nonNull(TokenParser.current) && (!nonNull(Screen.target) || isNull(Screen.target.owner))) {
            // Resets the clip to the full screen so the frame or background can be drawn outside
            // the text area.
            _painter.setClip(TokenParser.constants42[11], TokenParser.constants42[11], Screen.width, Screen.height);
            if (isTrueInt(Screen.touchScreen ? 1 : 0)) {
                Skin.drawFrame(sbWidth, sbHeight - TokenParser.constants42[12], tokenCount + TokenParser.constants42[9], TokenParser.groupName + TokenParser.constants42[13], _painter);
                if (TokenParser.constants42[15] > " ".length()) {
                    return;
                }
            }
            else {
                _painter.setColor(TokenParser.constants42[11]);
                _painter.fillRect(sbWidth - TokenParser.constants42[1], sbHeight, tokenCount + TokenParser.constants42[1], TokenParser.groupName);
            }
            // Clips to the strip so a long message scrolled partly off either side is cut at the
            // strip edges.
            _painter.setClip(sbWidth, sbHeight, tokenCount, TokenParser.groupName);
            TokenParser.current.font.drawString(_painter, TokenParser.current.name, TokenParser.offset, sbHeight + TokenParser.constants42[14], TokenParser.constants42[11]);
        }
    }
    
    /**
     * Expected to be called once per frame; each branch handles a single state and moves to the
     * next by resetting count.
     */
    public static void pushNext() {
        // 0: slide in, 2: pause, 3: scroll left, 4: hold, 5: take next message
        if (isZeroInt(TokenParser.index)) {
            // Eases in by a third of the remaining distance each tick, with integer division. With
            // outBuffer 10 and offset 240, the step is -76 to 164 and then -51 to 113, shrinking
            // each time; the step only reaches zero once the gap is under 3, which is the exit
            // test, so it never stalls. It then snaps to outBuffer plus 2.
            if (ltInt((TokenParser.offset += (TokenParser.outBuffer - TokenParser.offset) / TokenParser.constants42[14]) - TokenParser.outBuffer, TokenParser.constants42[14])) {
                TokenParser.offset = TokenParser.outBuffer + TokenParser.constants42[1];
                TokenParser.index = TokenParser.constants42[1];
                TokenParser.count = TokenParser.constants42[11];
            }
        }
        else if (eqInt(TokenParser.index, TokenParser.constants42[1])) {
            // Waits until count exceeds Screen.pauseTicks, with one tick per call.
            if (gtInt(TokenParser.count += TokenParser.constants42[15], Screen.pauseTicks)) {
                TokenParser.index = TokenParser.constants42[14];
                TokenParser.count = TokenParser.constants42[11];
            }
        }
        else if (eqInt(TokenParser.index, TokenParser.constants42[14])) {
            if (ltInt(TokenParser.offset + TokenParser.textWidth, TokenParser.outBuffer + Screen.width - TokenParser.constants42[2])) {
                TokenParser.offset -= TokenParser.constants42[16];
                if (((0xad ^ 0xb8) << " ".length() & ~((0x50 ^ 0x45) << " ".length()))
                        != ((0x46 ^ 0x67) << " ".length() & ~((0x97 ^ 0xb6) << " ".length()))) {
                    return;
                }
            }
            else {
                // Moves left 2 pixels per tick while the text's tail still reaches past the right
                // side of the strip.
                TokenParser.offset -= TokenParser.constants42[1];
            }
            // Leaves for the hold state once the whole text is left of outBuffer.
            if (ltInt(TokenParser.offset + TokenParser.textWidth, TokenParser.outBuffer)) {
                TokenParser.index = TokenParser.constants42[12];
                TokenParser.count = TokenParser.constants42[11];
            }
        }
        else if (eqInt(TokenParser.index, TokenParser.constants42[12])) {
            if (gtInt(TokenParser.count += TokenParser.constants42[15], TokenParser.constants42[9])) {
                TokenParser.index = TokenParser.constants42[0];
                TokenParser.count = TokenParser.constants42[11];
            }
        }
        else if (eqInt(TokenParser.index, TokenParser.constants42[0])) {
            // Dequeues the head. A head whose text equals the current message is discarded and the
            // state stays put, so the next call tries the following entry.
            if (positiveInt(TokenParser.snowfall.size())) {
                final TokenHolder next = (TokenHolder)TokenParser.snowfall.firstElement();
                TokenParser.snowfall.removeElementAt(TokenParser.constants42[11]);
                if (nonNull(TokenParser.current) && isTrueInt(next.name.equals(TokenParser.current.name) ? 1 : 0)) {
                    return;
                }
                TokenParser.current = next;
                TokenParser.textWidth = next.font.stringWidth(TokenParser.current.name);
                TokenParser.count = TokenParser.constants42[11];
                TokenParser.index = TokenParser.constants42[11];
                // Starting at the screen's right edge makes the slide-in state ease the text in
                // from off-screen.
                TokenParser.offset = Screen.width;
                return;
            }
            // An empty queue clears current, which stops render drawing and lets hasTop report
            // idle.
            TokenParser.current = null;
        }
    }
    
    /**
     * Enqueues text unless matchesPrefix reports it as a repeat or has already merged it.
     */
    public static void pushToken(final String _token) {
        if (isZeroInt(matchesPrefix(_token) ? 1 : 0)) {
            if (eqInt(Screen.width, TokenParser.constants42[17])) {
                TokenParser.outBuffer = TokenParser.constants42[15];
            }
            // Bounds the queue by discarding the oldest pending entry before appending.
            if (gtInt(TokenParser.snowfall.size(), TokenParser.constants42[9])) {
                TokenParser.snowfall.removeElementAt(TokenParser.constants42[11]);
            }
            TokenParser.snowfall.addElement(new TokenHolder(_token));
        }
    }
    
    // True when the text repeats a shown or queued message, or was merged into one sharing its first 8 chars
    private static boolean matchesPrefix(final String _prefix) {
        if (nonNull(TokenParser.current) && nonNull(TokenParser.current.name) && isTrueInt(_prefix.equals(TokenParser.current.name) ? 1 : 0)) {
            return TokenParser.constants42[15] != 0;
        }
        if (positiveInt(TokenParser.snowfall.size()) && isTrueInt(_prefix.equals(((TokenHolder)TokenParser.snowfall.lastElement()).name) ? 1 : 0)) {
            return TokenParser.constants42[15] != 0;
        }
        // Texts shorter than 8 characters cannot be merged, so they are queued as new entries.
        if (ltInt(_prefix.length(), TokenParser.constants42[13])) {
            return TokenParser.constants42[11] != 0;
        }
        // Merging into the shown message happens only while it is still sliding in or paused
        // (index below 3), so text already scrolling is not changed under the reader.
        if (nonNull(TokenParser.current) && nonNull(TokenParser.current.name) && ltInt(TokenParser.index, TokenParser.constants42[14]) && geInt(TokenParser.current.name.length(), TokenParser.constants42[13]) && isTrueInt(_prefix.substring(TokenParser.constants42[11], TokenParser.constants42[13]).equals(TokenParser.current.name.substring(TokenParser.constants42[11], TokenParser.constants42[13])) ? 1 : 0)) {
            int i = TokenParser.constants42[18];
            if (-(0x97 ^ 0x92) >= 0) {
                return ((0x67 ^ 0x54) & ~(0x67 ^ 0x54) & 1) != 0;
            }
            // skip the common part up to the first digit
            while (ltInt(i, _prefix.length()) && ltInt(i, TokenParser.current.name.length()) && (!geInt(_prefix.charAt(i), TokenParser.constants42[19]) || gtInt(_prefix.charAt(i), TokenParser.constants42[20])) && !neInt(_prefix.charAt(i), TokenParser.current.name.charAt(i))) {
                ++i;
            }
            final String rawSbBody = _prefix.substring(i, _prefix.length());
            // For example, with "Found item 3" current and "Found item 7" incoming, the scan
            // (given a start at or before index 11) stops at '7' and the name becomes "Found item
            // 3, 7".
            TokenParser.current.name = new StringBuffer(String.valueOf(TokenParser.current.name)).append(", ").append(rawSbBody).toString();
            TokenParser.textWidth = TokenParser.current.font.stringWidth(TokenParser.current.name);
            // Re-enters the pause state at the settled position so the longer text is shown again
            // from its start.
            TokenParser.offset = TokenParser.outBuffer + TokenParser.constants42[1];
            TokenParser.index = TokenParser.constants42[1];
            TokenParser.count = TokenParser.constants42[11];
            return TokenParser.constants42[15] != 0;
        }
        // Queued entries are not yet on screen, so this merge only rewrites the last entry's name
        // and changes no animation state.
        if (positiveInt(TokenParser.snowfall.size())) {
            final String bareName;
            final String name = bareName = ((TokenHolder)TokenParser.snowfall.lastElement()).name;
            if (geInt(name.length(), TokenParser.constants42[13]) && isTrueInt(_prefix.substring(TokenParser.constants42[11], TokenParser.constants42[13]).equals(bareName.substring(TokenParser.constants42[11], TokenParser.constants42[13])) ? 1 : 0)) {
                int i = TokenParser.constants42[18];
                if (TokenParser.constants42[11] < -" ".length()) {
                    return ((0xB1 ^ 0x9C ^ (0xCA ^ 0xBF) << " ".length()) << (" ".length() << " ".length()) & (0x46 ^ 0x2B ^ (0x28 ^ 0x2D) << " ".length() << (" ".length() << " ".length()) ^ -" ".length())) != 0x0;
                }
                while (ltInt(i, _prefix.length()) && ltInt(i, bareName.length()) && (!geInt(_prefix.charAt(i), TokenParser.constants42[19]) || gtInt(_prefix.charAt(i), TokenParser.constants42[20])) && !neInt(_prefix.charAt(i), bareName.charAt(i))) {
                    ++i;
                }
                final String rawSbBody = _prefix.substring(i, _prefix.length());
                ((TokenHolder)TokenParser.snowfall.lastElement()).name = new StringBuffer(String.valueOf(bareName)).append(", ").append(rawSbBody).toString();
                return TokenParser.constants42[15] != 0;
            }
        }
        return TokenParser.constants42[11] != 0;
    }
    
    /**
     * Same as pushToken, but the stored holder also carries the given Attachment and position.
     */
    public static void pushAt(final String _token, final int _pos, final Attachment _state) {
        if (isZeroInt(matchesPrefix(_token) ? 1 : 0)) {
            if (eqInt(Screen.width, TokenParser.constants42[17])) {
                TokenParser.outBuffer = TokenParser.constants42[15];
            }
            if (gtInt(TokenParser.snowfall.size(), TokenParser.constants42[9])) {
                TokenParser.snowfall.removeElementAt(TokenParser.constants42[11]);
            }
            TokenParser.snowfall.addElement(new TokenHolder(_token, _state, _pos));
        }
    }
    
    /**
     * True only when the state machine is waiting for the next message and the queue is empty,
     * meaning nothing is left to show.
     */
    public static boolean hasTop() {
        if (!eqInt(TokenParser.index, TokenParser.constants42[0]) || !isZeroInt(TokenParser.snowfall.size())) {
            return TokenParser.constants42[11] != 0;
        }
        return TokenParser.constants42[15] != 0;
    }
    
    /**
     * Fills the 21-entry table that every method reads its offsets, state numbers, limits and
     * bounds from.
     */
    private static void initConstants() {
        (TokenParser.constants42 = new int[21])[0] = (0xbf ^ 0xa6) << (" ".length() << " ".length()) ^ (0x30 ^ 0x51);
        TokenParser.constants42[1] = " ".length() << " ".length();
        TokenParser.constants42[2] = (0x97 ^ 0x8a ^ "   ".length() << "   ".length()) << (" ".length() << " ".length());
        TokenParser.constants42[3] = 0 + 84 - 67 + 158 ^ (0x73 ^ 0x64) << "   ".length();
        TokenParser.constants42[4] = 140 + 84 - 61 + 62 << " ".length();
        TokenParser.constants42[5] = (0xdb ^ 0x9a) << " ".length();
        TokenParser.constants42[6] = (0x41 ^ 0) << (" ".length() << " ".length());
        TokenParser.constants42[7] = (3 ^ 6) << (" ".length() << (" ".length() << " ".length()));
        TokenParser.constants42[8] = (0x1a ^ 0x1f) << (0xbe ^ 0xbb);
        TokenParser.constants42[9] = (0x4e ^ 0x71 ^ (0x27 ^ 0x3a) << " ".length()) << " ".length();
        TokenParser.constants42[10] = (0xc4 ^ 0xab ^ "   ".length() << (0xc7 ^ 0xc2)) << (" ".length() << " ".length());
        TokenParser.constants42[11] = ((0x41 ^ 0x4a) << " ".length() ^ (0x72 ^ 0x77)) << " ".length() & (((0x58 ^ 0x6b) << " ".length() ^ (0xe8 ^ 0x9d)) << " ".length() ^ -" ".length());
        TokenParser.constants42[12] = " ".length() << (" ".length() << " ".length());
        TokenParser.constants42[13] = " ".length() << "   ".length();
        TokenParser.constants42[14] = "   ".length();
        TokenParser.constants42[15] = " ".length();
        TokenParser.constants42[16] = "   ".length() << " ".length();
        TokenParser.constants42[17] = " ".length() << ((0xb2 ^ 0x95) << " ".length() ^ (0xf0 ^ 0xb9));
        TokenParser.constants42[18] = 0x44 ^ 0x43;
        TokenParser.constants42[19] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        TokenParser.constants42[20] = 0x53 ^ 0x6a;
    }
    
    /**
     * Plain comparison helpers; each returns exactly the Java operator's result.
     */
    private static boolean eqInt(final int a, final int b0) {
        return a == b0;
    }
    
    private static boolean geInt(final int a, final int b) {
        return a >= b;
    }
    
    private static boolean ltInt(final int a, final int b) {
        return a < b;
    }
    
    private static boolean gtInt(final int a, final int b) {
        return a > b;
    }
    
    private static boolean nonNull(final Object a) {
        return a != null;
    }
    
    private static boolean isNull(final Object a) {
        return a == null;
    }
    
    private static boolean isTrueInt(final int a) {
        return a != 0;
    }
    
    private static boolean isZeroInt(final int a) {
        return a == 0;
    }
    
    private static boolean positiveInt(final int a) {
        return a > 0;
    }
    
    private static boolean neInt(final int a, final int b) {
        return a != b;
    }
    
    /**
     * Drops every reference and zeroes all state, including the constant table and the queue. Any
     * method other than cinitclone would then throw NullPointerException, so cinitclone must run
     * again before reuse.
     */
    public static void clears() {
        snowfall = null;
        current = null;
        index = 0;
        count = 0;
        offset = 0;
        textWidth = 0;
        outBuffer = 0;
        groupName = 0;
        TokenParser.constants42 = null;
    }
}
