/*
 * Shows queued text messages one at a time in a banner near the bottom of the screen. push adds a
 * Token to the queue, unless matches drops it as a repeat or merges it into the shown or last
 * queued text. Each update call advances a five-state animation: slide in, hold, scroll out,
 * pause, take the next entry. render draws the banner box and the text at the x position that
 * update moves. All state lives in shared static fields, and constants42 must be filled by
 * cinitclone before any other method runs.
 */
package app.net4;

public final class StringChain
{
    /**
     * Pending Tokens in arrival order. push keeps it to at most 11 entries by dropping the oldest.
     */
    private static ObjectList SnowScene;
    /**
     * Token on screen, or null when idle. render draws nothing while it is null.
     */
    private static Token drawable;
    /**
     * Animation state tested by update, with values 0, 2, 3, 4 or 5.
     */
    private static int slotTable;
    /**
     * Call counter for the hold and pause states, reset to 0 on each state change.
     */
    private static int taskBase;
    /**
     * Current x position of the text, which update moves and render reads.
     */
    private static int count;
    /**
     * Pixel width of the shown text, measured when it is taken from the queue.
     */
    private static int offset;
    /**
     * Left edge of the banner and target x for the slide-in. render shifts it when a frame is
     * shown.
     */
    private static int outBuffer;
    /**
     * Banner height in pixels.
     */
    private static int groupName;
    private static int[] constants42;
    
    /**
     * Starts in state 5 with an empty queue, so the first update call pulls the first pushed
     * entry.
     */
    public static void cinitclone() {
        initConstants();
        StringChain.SnowScene = new ObjectList();
        StringChain.slotTable = constants42[0];
        StringChain.outBuffer = constants42[1];
        StringChain.groupName = constants42[2];
    }
    
    /**
     * Without a frame the banner spans the full width at 23 px above the bottom. With a frame and
     * a width of 640, x becomes 130, the width 380 and y 60 px above the bottom.
     */
    public static void render(final Painter Painter) {
        int a = StringChain.outBuffer;
        int n = PacketSender2.screenHeight - constants42[3];
        int n2 = PacketSender2.screenWidth;
        if (isNonZero(PacketSender2.showFrame ? 1 : 0)) {
            if (isAtLeast(PacketSender2.screenWidth, constants42[4])) {
                a = constants42[5];
                n2 = PacketSender2.screenWidth - constants42[6];
            }
            else {
                a = constants42[7];
                n2 = PacketSender2.screenWidth - constants42[8] - constants42[9];
            }
            n = PacketSender2.screenHeight - constants42[10];
            // Writing outBuffer here changes the slide-in target that update uses on its next
            // call.
            StringChain.outBuffer = a + constants42[1];
        }
        // Drawing is skipped while a popup with content is open.
        if (isNotNull(StringChain.drawable) && (!isNotNull(PacketSender2.popup) || isNull(PacketSender2.popup.content))) {
            Painter.drawBox(constants42[11], constants42[11], PacketSender2.screenWidth, PacketSender2.screenHeight);
            if (isNonZero(PacketSender2.showFrame ? 1 : 0)) {
                FramePainter.drawFrame(a, n - constants42[12], n2 + constants42[9], StringChain.groupName + constants42[13], Painter);
            }
            else {
                Painter.drawAlt(constants42[11]);
                Painter.drawLine(a - constants42[1], n, n2 + constants42[1], StringChain.groupName);
            }
            Painter.drawBox(a, n, n2, StringChain.groupName);
            // Text is drawn at x = count and y = banner top + 3.
            StringChain.drawable.font.drawString(Painter, StringChain.drawable.text, StringChain.count, n + constants42[14], constants42[11]);
        }
    }
    
    // States: 0 slides the text in, 2 holds it, 3 scrolls it out, 4 pauses, 5 takes the next queued entry.
    public static void update() {
        if (isZero(StringChain.slotTable)) {
            // Moves a third of the remaining distance each call. From 640 toward 2 it goes 640,
            // 428, 286 and so on. Because integer division then gives 0, the loop ends once it is
            // within 3 px and snaps.
            if (isLess((StringChain.count += (StringChain.outBuffer - StringChain.count) / constants42[14]) - StringChain.outBuffer, constants42[14])) {
                StringChain.count = StringChain.outBuffer + constants42[1];
                StringChain.slotTable = constants42[1];
                StringChain.taskBase = constants42[11];
            }
        }
        else if (isEqual(StringChain.slotTable, constants42[1])) {
            // The text holds for duration + 1 calls.
            if (isGreater(StringChain.taskBase += constants42[15], StringChain.drawable.duration)) {
                StringChain.slotTable = constants42[14];
                StringChain.taskBase = constants42[11];
            }
        }
        else if (isEqual(StringChain.slotTable, constants42[14])) {
            // Scrolls 2 px per call while the text's right end is past the right margin, then 6 px
            // per call once it is on screen.
            if (isLess(StringChain.count + StringChain.offset, StringChain.outBuffer + PacketSender2.screenWidth - constants42[2])) {
                StringChain.count -= constants42[16];
            }
            else {
                StringChain.count -= constants42[1];
            }
            // Ends once the whole text has moved left of the banner's left edge.
            if (isLess(StringChain.count + StringChain.offset, StringChain.outBuffer)) {
                StringChain.slotTable = constants42[12];
                StringChain.taskBase = constants42[11];
            }
        }
        else if (isEqual(StringChain.slotTable, constants42[12])) {
            // Pauses for 11 calls.
            if (isGreater(StringChain.taskBase += constants42[15], constants42[9])) {
                StringChain.slotTable = constants42[0];
                StringChain.taskBase = constants42[11];
            }
        }
        else if (isEqual(StringChain.slotTable, constants42[0])) {
            if (isPositive(StringChain.SnowScene.size())) {
                final Token token = (Token)StringChain.SnowScene.firstElement();
                StringChain.SnowScene.removeElementAt(constants42[11]);
                // A dequeued entry equal to the shown text is discarded. The state stays at 5, so
                // the next call tries the following entry.
                if (isNotNull(StringChain.drawable) && isNonZero(token.text.equals(StringChain.drawable.text) ? 1 : 0)) {
                    return;
                }
                StringChain.drawable = token;
                StringChain.offset = token.font.stringWidth(StringChain.drawable.text);
                StringChain.taskBase = constants42[11];
                StringChain.slotTable = constants42[11];
                // Entering from the right screen edge makes state 0 slide it in.
                StringChain.count = PacketSender2.screenWidth;
                return;
            }
            // Clearing drawable here is what makes hasItems return true and render stop.
            StringChain.drawable = null;
        }
    }
    
    public static void push(final String s) {
        if (isZero(matches(s) ? 1 : 0)) {
            // On a screen exactly 128 px wide the banner starts 1 px from the left.
            if (isEqual(PacketSender2.screenWidth, constants42[17])) {
                StringChain.outBuffer = constants42[15];
            }
            // Checked before the add, so a queue of 11 drops one and stays at 11.
            if (isGreater(StringChain.SnowScene.size(), constants42[9])) {
                StringChain.SnowScene.removeElementAt(constants42[11]);
            }
            StringChain.SnowScene.addElement(new Token(s));
        }
    }
    
    // Returns true when s repeats the shown or last queued text, or was merged into it.
    private static boolean matches(final String s) {
        if (isNotNull(StringChain.drawable) && isNotNull(StringChain.drawable.text) && isNonZero(s.equals(StringChain.drawable.text) ? 1 : 0)) {
            return constants42[15] != 0;
        }
        if (isPositive(StringChain.SnowScene.size()) && isNonZero(s.equals(((Token)StringChain.SnowScene.lastElement()).text) ? 1 : 0)) {
            return constants42[15] != 0;
        }
        // Texts under 8 characters are only ever dropped as exact repeats, never merged.
        if (isLess(s.length(), constants42[13])) {
            return constants42[11] != 0;
        }
        // Merges into the shown text only while it is sliding in or holding, and only when the
        // first 8 characters agree.
        if (isNotNull(StringChain.drawable) && isNotNull(StringChain.drawable.text) && isLess(StringChain.slotTable, constants42[14]) && isAtLeast(StringChain.drawable.text.length(), constants42[13]) && isNonZero(s.substring(constants42[11], constants42[13]).equals(StringChain.drawable.text.substring(constants42[11], constants42[13])) ? 1 : 0)) {
            int n = constants42[18];
            // Starts at index 7 and skips the common part up to the first digit ('0' to '9') or
            // the first differing character. With "You got 5 coins" shown, "You got 3 gems" stops
            // at index 8 and the text becomes "You got 5 coins, 3 gems".
            while (isLess(n, s.length()) && isLess(n, StringChain.drawable.text.length()) && (!isAtLeast(s.charAt(n), constants42[19]) || isGreater(s.charAt(n), constants42[20])) && !isDifferent(s.charAt(n), StringChain.drawable.text.charAt(n))) {
                ++n;
            }
            final String s2 = s.substring(n, s.length());
            StringChain.drawable.text = new StringBuilder(String.valueOf(StringChain.drawable.text)).append(", ").append(s2).toString();
            // Restarts the hold so the extended text stays on screen for its full duration.
            StringChain.slotTable = constants42[1];
            StringChain.taskBase = constants42[11];
            return constants42[15] != 0;
        }
        String s1;
        // The same merge applies to the last queued entry, without any state change since it is
        // not yet shown.
        if (isPositive(StringChain.SnowScene.size()) && isAtLeast((s1 = ((Token)StringChain.SnowScene.lastElement()).text).length(), constants42[13]) && isNonZero(s.substring(constants42[11], constants42[13]).equals(s1.substring(constants42[11], constants42[13])) ? 1 : 0)) {
            int n = constants42[18];
            while (isLess(n, s.length()) && isLess(n, s1.length()) && (!isAtLeast(s.charAt(n), constants42[19]) || isGreater(s.charAt(n), constants42[20])) && !isDifferent(s.charAt(n), s1.charAt(n))) {
                ++n;
            }
            final String s3 = s.substring(n, s.length());
            ((Token)StringChain.SnowScene.lastElement()).text = new StringBuilder(String.valueOf(s1)).append(", ").append(s3).toString();
            return constants42[15] != 0;
        }
        return constants42[11] != 0;
    }
    
    /**
     * Same as push(String), except the queued Token also carries n and renderable.
     */
    public static void push(final String s, final int n, final Renderable renderable) {
        if (isZero(matches(s) ? 1 : 0)) {
            if (isEqual(PacketSender2.screenWidth, constants42[17])) {
                StringChain.outBuffer = constants42[15];
            }
            if (isGreater(StringChain.SnowScene.size(), constants42[9])) {
                StringChain.SnowScene.removeElementAt(constants42[11]);
            }
            StringChain.SnowScene.addElement(new Token(s, renderable, n));
        }
    }
    
    /**
     * Returns true only when the banner is idle in state 5 and nothing is queued.
     */
    public static boolean hasItems() {
        if (isEqual(StringChain.slotTable, constants42[0]) && isZero(StringChain.SnowScene.size())) {
            return constants42[15] != 0;
        }
        return constants42[11] != 0;
    }
    
    private static void initConstants() {
        (StringChain.constants42 = new int[21])[0] = 5;
        StringChain.constants42[1] = 2;
        StringChain.constants42[2] = 20;
        StringChain.constants42[3] = 23;
        StringChain.constants42[4] = 450;
        StringChain.constants42[5] = 130;
        StringChain.constants42[6] = 260;
        StringChain.constants42[7] = 80;
        StringChain.constants42[8] = 160;
        StringChain.constants42[9] = 10;
        StringChain.constants42[10] = 60;
        StringChain.constants42[11] = 0;
        StringChain.constants42[12] = 4;
        StringChain.constants42[13] = 8;
        StringChain.constants42[14] = 3;
        StringChain.constants42[15] = 1;
        StringChain.constants42[16] = 6;
        StringChain.constants42[17] = 128;
        StringChain.constants42[18] = 7;
        StringChain.constants42[19] = 48;
        StringChain.constants42[20] = 57;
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
    
    private static boolean isDifferent(final int n, final int n2) {
        return n != n2;
    }
    
    static {
        Static.regClass(108);
        // Runs at class load, so constants42 is filled before any public method is called.
        cinitclone();
    }
    
    /**
     * Sets every field to null or zero. cinitclone must run again before push, update or render,
     * since they use SnowScene and constants42.
     */
    public static void clears() {
        StringChain.SnowScene = null;
        StringChain.drawable = null;
        StringChain.slotTable = 0;
        StringChain.taskBase = 0;
        StringChain.count = 0;
        StringChain.offset = 0;
        StringChain.outBuffer = 0;
        StringChain.groupName = 0;
        StringChain.constants42 = null;
    }
}
