/**
 * Queues short text messages and shows them one at a time in a bar at the bottom of the screen.
 * push and pushWith add FlagTable entries to a shared queue, but first matches either drops the
 * text as a duplicate or appends its tail to the shown or last queued message. update, called once
 * per tick, moves current through a phase cycle: slide in, hold, scroll out, pause, fetch next.
 * drawScene paints current at textX. All state is static, so cinitclone must have filled constants
 * and created the queue before any other call.
 */
public final class SceneStack
{
    /**
     * Pending messages, oldest first: update takes firstElement and the push methods append, so it
     * is used as a FIFO queue despite its name.
     */
    private static SyncVector stack;
    /**
     * Message being shown; null when nothing is shown, and drawScene draws only while it is set.
     */
    private static FlagTable current;
    /**
     * Selects the branch of update: zero means slide-in, constants[1] hold, constants[14] scroll,
     * constants[12] pause and constants[0] fetch the next message.
     */
    private static int phase;
    /**
     * Tick counter for the hold and pause phases, reset to constants[11] on every phase change.
     */
    private static int ticks;
    private static int textX;
    /**
     * Must be remeasured whenever current.name changes, or the scroll phase ends too early or too
     * late.
     */
    private static int textWidth;
    /**
     * Set in cinitclone, then overwritten by drawScene in touch mode and by the push methods when
     * the screen width equals constants[17].
     */
    private static int restX;
    private static int boxHeight;
    /**
     * Table of every offset and threshold the class uses; it is null until initConstants runs and
     * again after clears.
     */
    private static int[] constants;

    static {
        Static.regClass(108);
        // Runs once when the class loads, so the queue exists before the first push.
        cinitclone();
    }

    public static void cinitclone(){
        // Must come first, because the next three lines read the table.
        initConstants();
        stack = new SyncVector();
        // Starting in the fetch phase matters: the hold phase reads current.duration and would
        // fail on a null current, while the fetch branch handles an empty queue.
        SceneStack.phase = SceneStack.constants[0];
        SceneStack.restX = SceneStack.constants[1];
        SceneStack.boxHeight = SceneStack.constants[2];
    }
    
    /**
     * Draws the current message bar, but only while a message is current and no popup content is
     * showing. On a touch screen the layout depends on the screen width, and restX is
     * rewritten to a + constants[1], so the resting x that update aims for follows the frame
     * layout.
     */
    public static void drawScene(final Painter painter) {
        // Non-touch layout: the bar starts at restX, constants[3] above the bottom edge, and spans
        // the full width.
        int x = SceneStack.restX;
        int y = Engine.screenHeight - SceneStack.constants[3];
        int width = Engine.screenWidth;
        if (isNonZero(Engine.touchMode ? 1 : 0)) {
            // Touch screens at least constants[4] wide use a fixed x and lose constants[6] of
            // width; narrower ones lose constants[8] plus constants[9].
            if (intAtLeast(Engine.screenWidth, SceneStack.constants[4])) {
                x = SceneStack.constants[5];
                width = Engine.screenWidth - SceneStack.constants[6];
                "".length();
                if (" ".length() << (" ".length() << " ".length()) < " ".length() << (" ".length() << " ".length())) {
                    return;
                }
            }
            else {
                x = SceneStack.constants[7];
                width = Engine.screenWidth - SceneStack.constants[8] - SceneStack.constants[9];
            }
            y = Engine.screenHeight - SceneStack.constants[10];
            SceneStack.restX = x + SceneStack.constants[1];
        }
        // The bar is also drawn while a screen is up, as long as Engine.dialog is null.
        if (isNotNull(current) && (!isNotNull(Engine.currentScreen) || isNull(Engine.dialog))) {
            // Resets the clip to the whole screen, so a clip left by earlier drawing cannot cut
            // off the border or fill.
            painter.setClip(SceneStack.constants[11], SceneStack.constants[11], Engine.screenWidth, Engine.screenHeight);
            if (isNonZero(Engine.touchMode ? 1 : 0)) {
                // The touch border reaches constants[12] above the bar and is constants[9] wider,
                // so it frames the clipped text area.
                TileDrawer.renderBorder(x, y - SceneStack.constants[12], width + SceneStack.constants[9], SceneStack.boxHeight + SceneStack.constants[13], painter);
                "".length();
                if (" ".length() > " ".length()) {
                    return;
                }
            }
            else {
                // The non-touch background starts constants[1] left of x, so the fill covers the
                // gap in front of the resting text.
                painter.setColor(SceneStack.constants[11]);
                painter.fillRect(x - SceneStack.constants[1], y, width + SceneStack.constants[1], SceneStack.boxHeight);
            }
            // Clips to the bar, so text still off its right end while sliding in, or past its left
            // end while scrolling out, is hidden.
            painter.setClip(x, y, width, SceneStack.boxHeight);
            // textX is the text's x position, moved each tick by update.
            current.font.drawString(painter, current.name, SceneStack.textX, y + SceneStack.constants[14], SceneStack.constants[11]);
        }
    }
    
    // Advances the message box: slide in, hold, scroll the text out, pause, then take the next queued message.
    public static void update() {
        // Slide-in phase. Each tick closes the gap to restX by (gap / constants[14]) in
        // integer division. Once within constants[14] it snaps to restX + constants[1], so the
        // slide cannot stall when the step rounds to zero.
        if (isZero(SceneStack.phase)) {
            if (intBelow((SceneStack.textX += (SceneStack.restX - SceneStack.textX) / SceneStack.constants[14]) - SceneStack.restX, SceneStack.constants[14])) {
                SceneStack.textX = SceneStack.restX + SceneStack.constants[1];
                // Enters the hold phase with the timer cleared.
                SceneStack.phase = SceneStack.constants[1];
                SceneStack.ticks = SceneStack.constants[11];
                return;
            }
        }
        else if (intEquals(SceneStack.phase, SceneStack.constants[1])) {
            // Hold length comes from the message's own duration, with ticks growing by
            // constants[15] per call; this branch assumes current is non-null.
            if (intAbove(SceneStack.ticks += SceneStack.constants[15], current.duration)) {
                SceneStack.phase = SceneStack.constants[14];
                SceneStack.ticks = SceneStack.constants[11];
                return;
            }
        }
        else if (intEquals(SceneStack.phase, SceneStack.constants[14])) {
            // Scroll phase. textWidth is the measured text width, so textX + textWidth is the text's
            // right end. The step is constants[16] until that end passes restX + width -
            // constants[2], and constants[1] after that.
            if (intBelow(SceneStack.textX + SceneStack.textWidth, SceneStack.restX + Engine.screenWidth - SceneStack.constants[2])) {
                SceneStack.textX -= SceneStack.constants[16];
                "".length();
                if (((0xad ^ 0xb8) << " ".length() & ~((0x50 ^ 0x45) << " ".length())) != ((0x46 ^ 0x67) << " ".length() & ~((0x97 ^ 0xb6) << " ".length()))) {
                    return;
                }
            }
            else {
                SceneStack.textX -= SceneStack.constants[1];
            }
            // Leaves the phase only once the whole text has moved left of restX.
            if (intBelow(SceneStack.textX + SceneStack.textWidth, SceneStack.restX)) {
                SceneStack.phase = SceneStack.constants[12];
                SceneStack.ticks = SceneStack.constants[11];
                return;
            }
        }
        else if (intEquals(SceneStack.phase, SceneStack.constants[12])) {
            // The pause lasts a fixed constants[9] count, independent of the message.
            if (intAbove(SceneStack.ticks += SceneStack.constants[15], SceneStack.constants[9])) {
                SceneStack.phase = SceneStack.constants[0];
                SceneStack.ticks = SceneStack.constants[11];
                return;
            }
        }
        else if (intEquals(SceneStack.phase, SceneStack.constants[0])) {
            if (isPositive(stack.size())) {
                // Takes the oldest entry and removes it at once, so each entry is seen only once.
                final FlagTable next = (FlagTable) stack.firstElement();
                stack.removeElementAt(SceneStack.constants[11]);
                // A next entry with the same text as current is dropped while current stays, and
                // phase stays at fetch, so the following tick tries the next entry.
                if (isNotNull(current) && isNonZero(next.name.equals(current.name) ? 1 : 0)) {
                    return;
                }
                current = next;
                // Width is measured with the entry's own font, because the bar draws with
                // current.font.
                SceneStack.textWidth = next.font.stringWidth(current.name);
                SceneStack.ticks = SceneStack.constants[11];
                SceneStack.phase = SceneStack.constants[11];
                // Starts the text at the right screen edge, so the slide-in moves it left toward
                // restX.
                SceneStack.textX = Engine.screenWidth;
                return;
            }
            // Queue empty: clearing current stops drawing, and phase stays at fetch so a later
            // push is picked up on the next tick.
            current = null;
        }
    }
    
    public static void push(final String s) {
        // matches returning true means the text was dropped or already merged into another
        // message, so nothing is queued.
        if (isZero(matches(s) ? 1 : 0)) {
            if (intEquals(Engine.screenWidth, SceneStack.constants[17])) {
                SceneStack.restX = SceneStack.constants[15];
            }
            // Drops the oldest entry before appending once size exceeds constants[9], so the queue
            // never holds more than constants[9] plus one entries.
            if (intAbove(stack.size(), SceneStack.constants[9])) {
                stack.removeElementAt(SceneStack.constants[11]);
            }
            stack.addElement(new FlagTable(s));
        }
    }
    
    // True when the text is already shown or queued, or shares its first 8 characters with such a message.
    private static boolean matches(final String text) {
        // An exact repeat of the shown message is reported as handled and never queued.
        if (isNotNull(current) && isNotNull(current.name) && isNonZero(text.equals(current.name) ? 1 : 0)) {
            return SceneStack.constants[15] != 0;
        }
        // Only the last queued entry is checked for an exact repeat; earlier entries with equal
        // text are not compared.
        if (isPositive(stack.size()) && isNonZero(text.equals(((FlagTable) stack.lastElement()).name) ? 1 : 0)) {
            return SceneStack.constants[15] != 0;
        }
        // Texts shorter than constants[13] skip both prefix merges and go to the caller to be
        // queued.
        if (intBelow(text.length(), SceneStack.constants[13])) {
            return SceneStack.constants[11] != 0;
        }
        String s;
        // Merging into current is allowed only while phase is below constants[14], and only when
        // both texts are long enough for the prefix compare.
        if (isNotNull(current) && isNotNull(current.name) && intBelow(SceneStack.phase, SceneStack.constants[14]) && intAtLeast(current.name.length(), SceneStack.constants[13]) && isNonZero(text.substring(SceneStack.constants[11], SceneStack.constants[13]).equals(current.name.substring(SceneStack.constants[11], SceneStack.constants[13])) ? 1 : 0)) {
            // Scanning starts at index constants[18] and stops at the shorter text's end, at the
            // first differing character, or at the first character in the constants[19] to
            // constants[20] range.
            int i = SceneStack.constants[18];
            "".length();
            if (-(0x97 ^ 0x92) >= 0) {
                return ((0x67 ^ 0x54) & ~(0x67 ^ 0x54) & 1) != 0;
            }
            // skip the common prefix, stopping at the first digit
            while (intBelow(i, text.length()) && intBelow(i, current.name.length())) {
                if ((!intAtLeast(text.charAt(i), SceneStack.constants[19]) || intAbove(text.charAt(i), SceneStack.constants[20])) && !intDiffers(text.charAt(i), current.name.charAt(i))) {
                    ++i;
                }
                else {
                    break;
                }
            }
            // s is the rest of text from the stop index on; it is appended after ", ", so the
            // current message grows rather than a second one being queued.
            s = text.substring(i, text.length());
            current.name = new StringBuffer(String.valueOf(current.name)).append(", ").append(s).toString();
            // Resets to the hold phase with a zero timer, so the extended text stays up for a full
            // duration. textWidth is remeasured for the extended text, and a text still sliding in is
            // put at its resting x.
            SceneStack.textWidth = current.font.stringWidth(current.name);
            SceneStack.textX = SceneStack.restX + SceneStack.constants[1];
            SceneStack.phase = SceneStack.constants[1];
            SceneStack.ticks = SceneStack.constants[11];
            // True tells push not to queue the text.
            return SceneStack.constants[15] != 0;
        }
        final String lastText;
        // Same prefix merge, but with the last queued entry and without a phase check, since that
        // entry has not been shown yet.
        if (isPositive(stack.size()) && intAtLeast((lastText = ((FlagTable) stack.lastElement()).name).length(), SceneStack.constants[13]) && isNonZero(text.substring(SceneStack.constants[11], SceneStack.constants[13]).equals(lastText.substring(SceneStack.constants[11], SceneStack.constants[13])) ? 1 : 0)) {
            int j = SceneStack.constants[18];
            "".length();
            if (-"   ".length() > 0) {
                return ((163 + 102 - 181 + 81 ^ (0xef ^ 0xba) << " ".length()) << (" ".length() << " ".length()) & ((0xcd ^ 0x92 ^ (0x18 ^ 0x1d) << (" ".length() << (" ".length() << " ".length()))) << (" ".length() << " ".length()) ^ -" ".length()) & 1) != 0;
            }
            while (intBelow(j, text.length())) {
                // Checking j against lastText.length first keeps charAt inside the queued text.
                if (intBelow(j, lastText.length()) && (!intAtLeast(text.charAt(j), SceneStack.constants[19]) || intAbove(text.charAt(j), SceneStack.constants[20]))) {
                    if (intDiffers(text.charAt(j), lastText.charAt(j))) {
                        break;
                    }
                    ++j;
                }
                else {
                    break;
                }
            }
            // No remeasure is needed here: update measures the merged name when it takes this
            // entry from the queue.
            s = text.substring(j, text.length());
            ((FlagTable) stack.lastElement()).name = new StringBuffer(String.valueOf(lastText)).append(", ").append(s).toString();
            "".length();
            return SceneStack.constants[15] != 0;
        }
        // Neither repeated nor mergeable, so the caller queues the text as a new entry.
        return SceneStack.constants[11] != 0;
    }

    /**
     * Same queueing rules as push, but the entry also carries its font and duration.
     */
    public static void pushWith(final String s, final int duration, final GameFont font) {
        if (isZero(matches(s) ? 1 : 0)) {
            if (intEquals(Engine.screenWidth, SceneStack.constants[17])) {
                SceneStack.restX = SceneStack.constants[15];
            }
            if (intAbove(stack.size(), SceneStack.constants[9])) {
                stack.removeElementAt(SceneStack.constants[11]);
            }
            // The given duration is what the hold phase compares ticks against for this entry.
            stack.addElement(new FlagTable(s, font, duration));
        }
    }
    
    public static boolean isIdle() {
        // Idle only in the fetch phase with an empty queue; current may still be set until the
        // next update clears it.
        if (intEquals(SceneStack.phase, SceneStack.constants[0]) && isZero(stack.size())) {
            return SceneStack.constants[15] != 0;
        }
        return SceneStack.constants[11] != 0;
    }
    
    /**
     * Fills all 21 entries from fixed expressions, so every call yields the same table.
     */
    private static void initConstants() {
        (SceneStack.constants = new int[21])[0] = (0xbf ^ 0xa6) << (" ".length() << " ".length()) ^ (0x30 ^ 0x51);
        SceneStack.constants[1] = " ".length() << " ".length();
        SceneStack.constants[2] = (0x97 ^ 0x8a ^ "   ".length() << "   ".length()) << (" ".length() << " ".length());
        SceneStack.constants[3] = 0 + 84 - 67 + 158 ^ (0x73 ^ 0x64) << "   ".length();
        SceneStack.constants[4] = 140 + 84 - 61 + 62 << " ".length();
        SceneStack.constants[5] = (0xdb ^ 0x9a) << " ".length();
        SceneStack.constants[6] = (0x41 ^ 0) << (" ".length() << " ".length());
        SceneStack.constants[7] = (3 ^ 6) << (" ".length() << (" ".length() << " ".length()));
        SceneStack.constants[8] = (0x1a ^ 0x1f) << (0xbe ^ 0xbb);
        SceneStack.constants[9] = (0x4e ^ 0x71 ^ (0x27 ^ 0x3a) << " ".length()) << " ".length();
        SceneStack.constants[10] = (0xc4 ^ 0xab ^ "   ".length() << (0xc7 ^ 0xc2)) << (" ".length() << " ".length());
        SceneStack.constants[11] = ((0x41 ^ 0x4a) << " ".length() ^ (0x72 ^ 0x77)) << " ".length() & (((0x58 ^ 0x6b) << " ".length() ^ (0xe8 ^ 0x9d)) << " ".length() ^ -" ".length());
        SceneStack.constants[12] = " ".length() << (" ".length() << " ".length());
        SceneStack.constants[13] = " ".length() << "   ".length();
        SceneStack.constants[14] = "   ".length();
        SceneStack.constants[15] = " ".length();
        SceneStack.constants[16] = "   ".length() << " ".length();
        SceneStack.constants[17] = " ".length() << ((0xb2 ^ 0x95) << " ".length() ^ (0xf0 ^ 0xb9));
        SceneStack.constants[18] = 0x44 ^ 0x43;
        SceneStack.constants[19] = "   ".length() << (" ".length() << (" ".length() << " ".length()));
        SceneStack.constants[20] = 0x53 ^ 0x6a;
    }
    
    /**
     * Comparison helpers used by the conditions above; each returns the plain Java comparison of
     * its arguments.
     */
    private static boolean intEquals(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean intAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean intBelow(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean intAbove(final int n, final int n2) {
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
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean intDiffers(final int n, final int n2) {
        return n != n2;
    }
    
    /**
     * Nulls the queue and the table, so drawScene, update, push, pushWith and isIdle throw
     * NullPointerException until cinitclone runs again.
     */
    public static void clears() {
        stack = null;
        current = null;
        SceneStack.phase = 0;
        SceneStack.ticks = 0;
        SceneStack.textX = 0;
        SceneStack.textWidth = 0;
        SceneStack.restX = 0;
        SceneStack.boxHeight = 0;
        SceneStack.constants = null;
    }
}
