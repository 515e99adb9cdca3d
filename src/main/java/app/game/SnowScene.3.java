/*
 * Shows text items, each paired with an AssetBase that measures and paints it, one at a time as a
 * horizontal banner. record merges a new text into the shown item or the last queued one, or
 * appends it to the queue; update runs once per frame and moves the shown item through its states;
 * run paints the item at the x position update last computed. All state is static and shared by
 * these three methods, and constants must be filled before any of them runs, which the static
 * block does through cinitclone.
 */
package app.game;

public final class SnowScene
{
    /**
     * Item currently on the banner; null when there is nothing to show, and run then paints
     * nothing.
     */
    private static SkillEffItem skillEffItem;
    private static int taskBase;
    /**
     * Left x the slide-in settles at and the line the text tail must cross before the scroll-out
     * ends.
     */
    private static int groupName;
    /**
     * Pixel width of the current name as returned by drawText; offset plus count is the x of the
     * text's right end.
     */
    private static int count;
    /**
     * Current x of the text's left edge, set by update and read by run.
     */
    private static int offset;
    /**
     * Frame counter shared by the pause and wait states; reset to constants[3] on every state
     * change.
     */
    private static int outBuffer;
    /**
     * Banner height used for the background fill and the clip; while dispatch.limit is set, update
     * forces it to constants[8] each frame and sets it to constants[3] once the queue is empty.
     */
    public static int pageIndex;
    private static Drawable drawable;
    /**
     * Filled by initConstants; every other method indexes into it, so it must be set first.
     */
    private static int[] constants;

        /**
         * initConstants runs before the reads below, since they index the array; the state starts
         * at constants[0], so the first update pulls from the queue.
         */
        public static void cinitclone() {
        SnowScene.initConstants();
        SnowScene.drawable = new Drawable();
        SnowScene.taskBase = SnowScene.constants[0];
        SnowScene.groupName = SnowScene.constants[1];
        SnowScene.pageIndex = SnowScene.constants[2];
    }
    
    public static void run(final Painter painter) {
        final int width = dispatch.width;
        if (isNotNull(SnowScene.skillEffItem)) {
            // Clip to the whole screen so the background is not cut by a smaller clip left from
            // the last frame.
            painter.setClip(SnowScene.constants[3], SnowScene.constants[3], dispatch.width, dispatch.height);
            if (isZero(dispatch.limit ? 1 : 0)) {
                FrameDrawer.drawSprite(SnowScene.constants[4], SnowScene.constants[5], width + SnowScene.constants[6], SnowScene.pageIndex + SnowScene.constants[7], painter);
            }
            else {
                painter.setColor(SnowScene.constants[3]);
                painter.fillRect(SnowScene.constants[3], SnowScene.constants[3], width, SnowScene.pageIndex);
            }
            // Narrow the clip to the banner height plus a margin, so text is only drawn inside the
            // banner area.
            painter.setClip(SnowScene.constants[3], SnowScene.constants[3], width, SnowScene.pageIndex + SnowScene.constants[0]);
            SnowScene.skillEffItem.assetBase.paintBottomEff(painter, SnowScene.skillEffItem.name, SnowScene.offset, SnowScene.constants[0], SnowScene.constants[3]);
        }
    }
    
    // taskBase is the ticker state: 0 slide in, 2 pause, 3 scroll out, 4 wait, 5 take the next queued item
    public static void update() {
        if (isNonZero(dispatch.limit ? 1 : 0)) {
            SnowScene.pageIndex = SnowScene.constants[8];
        }
        if (isZero(SnowScene.taskBase)) {
            // Each frame offset moves a third of its remaining distance toward groupName, with
            // Java division truncating toward zero; with groupName 2 and width 240 it goes 240,
            // 161, 108, 73 … 5, 4. Once the gap is under 3 the step would round to 0, so the test
            // stops there instead of waiting for an exact match.
            if (isLess((SnowScene.offset += (SnowScene.groupName - SnowScene.offset) / SnowScene.constants[9]) - SnowScene.groupName, SnowScene.constants[9])) {
                // Snap to the final position and enter the pause state with its counter cleared.
                SnowScene.offset = SnowScene.groupName + SnowScene.constants[1];
                SnowScene.taskBase = SnowScene.constants[1];
                SnowScene.outBuffer = SnowScene.constants[3];
                return;
            }
        }
        else if (isEqual(SnowScene.taskBase, SnowScene.constants[1])) {
            // Count pause frames until the item's own duration is passed.
            if (isGreater(SnowScene.outBuffer += SnowScene.constants[10], SnowScene.skillEffItem.duration)) {
                SnowScene.taskBase = SnowScene.constants[9];
                SnowScene.outBuffer = SnowScene.constants[3];
                return;
            }
        }
        else if (isEqual(SnowScene.taskBase, SnowScene.constants[9])) {
            // While the text's right end is still past the right part of the screen it moves 2
            // pixels per frame; once it comes left of that point it moves 6.
            if (isLess(SnowScene.offset + SnowScene.count, SnowScene.groupName + dispatch.width - SnowScene.constants[11])) {
                SnowScene.offset -= SnowScene.constants[12];
            }
            else {
                SnowScene.offset -= SnowScene.constants[1];
            }
            // The scroll-out ends only when the whole text, right end included, is left of
            // groupName.
            if (isLess(SnowScene.offset + SnowScene.count, SnowScene.groupName)) {
                SnowScene.taskBase = SnowScene.constants[13];
                SnowScene.outBuffer = SnowScene.constants[3];
                return;
            }
        }
        else if (isEqual(SnowScene.taskBase, SnowScene.constants[13])) {
            // Wait a fixed number of frames before taking the next item.
            if (isGreater(SnowScene.outBuffer += SnowScene.constants[10], SnowScene.constants[6])) {
                SnowScene.taskBase = SnowScene.constants[0];
                SnowScene.outBuffer = SnowScene.constants[3];
                return;
            }
        }
        else if (isEqual(SnowScene.taskBase, SnowScene.constants[0])) {
            if (isPositive(SnowScene.drawable.size())) {
                final SkillEffItem instance = (SkillEffItem)SnowScene.drawable.firstElement();
                SnowScene.drawable.removeElementAt(SnowScene.constants[3]);
                // A queued item whose name equals the one just shown is dropped; the state stays
                // the same, so the next frame takes the following item.
                if ((isNotNull(SnowScene.skillEffItem) && isNonZero(instance.name.equals(SnowScene.skillEffItem.name) ? 1 : 0))) {
                    return;
                }
                SnowScene.skillEffItem = instance;
                // Width is measured once here and reused until a merge changes the name.
                SnowScene.count = instance.assetBase.drawText(SnowScene.skillEffItem.name);
                SnowScene.outBuffer = SnowScene.constants[3];
                SnowScene.taskBase = SnowScene.constants[3];
                // New text starts at the right screen edge and slides left.
                SnowScene.offset = dispatch.width;
                return;
            }
            // Queue empty: clear the item so run stops painting, and the state stays here until
            // something is queued.
            SnowScene.skillEffItem = null;
            if (isNonZero(dispatch.limit ? 1 : 0)) {
                SnowScene.pageIndex = SnowScene.constants[3];
            }
        }
    }
    
    // Repeated texts are skipped; a text sharing its first 8 characters with the shown or last queued one is appended to it
    public static void record(final String name, final int length, final AssetBase assetBase) {
        // n becomes nonzero once the text is handled by being skipped or merged; only a zero n
        // appends a new item.
        final String s = name;
        int n;
        if ((isNotNull(SnowScene.skillEffItem) && isNotNull(SnowScene.skillEffItem.name) && isNonZero(name.equals(SnowScene.skillEffItem.name) ? 1 : 0))) {
            n = SnowScene.constants[10];
        }
        else if ((isPositive(SnowScene.drawable.size()) && isNonZero(name.equals(((SkillEffItem)SnowScene.drawable.lastElement()).name) ? 1 : 0))) {
            n = SnowScene.constants[10];
        }
        else if (isAtLeast(name.length(), SnowScene.constants[7])) {
            // Merging into the shown item is allowed only while taskBase is below 3, that is
            // before the scroll-out starts.
            if ((isNotNull(SnowScene.skillEffItem) && isNotNull(SnowScene.skillEffItem.name) && isLess(SnowScene.taskBase, SnowScene.constants[9]) && isAtLeast(SnowScene.skillEffItem.name.length(), SnowScene.constants[7]) && isNonZero(name.substring(SnowScene.constants[3], SnowScene.constants[7]).equals(SnowScene.skillEffItem.name.substring(SnowScene.constants[3], SnowScene.constants[7])) ? 1 : 0))) {
                int i;
                // Find the first position, starting at constants[14], where the two texts differ;
                // the new text's rest from there is appended after a comma.
                for (i = SnowScene.constants[14]; isLess(i, s.length()) && isLess(i, SnowScene.skillEffItem.name.length()) && !isNotEqual(s.charAt(i), SnowScene.skillEffItem.name.charAt(i)); ++i) {}
                final String substring = s.substring(i, s.length());
                SnowScene.skillEffItem.name = new StringBuffer(String.valueOf(SnowScene.skillEffItem.name)).append(", ").append(substring).toString();
                // Re-measure the longer name and restart the pause, so the merged text is held for
                // its full duration again.
                SnowScene.count = SnowScene.skillEffItem.assetBase.drawText(SnowScene.skillEffItem.name);
                SnowScene.taskBase = SnowScene.constants[1];
                SnowScene.outBuffer = SnowScene.constants[3];
                n = SnowScene.constants[10];
            }
            else {
                String s2;
                // Otherwise the same prefix test is done against the last queued item, which is
                // changed where it sits in the queue.
                if ((isPositive(SnowScene.drawable.size()) && isAtLeast((s2 = ((SkillEffItem)SnowScene.drawable.lastElement()).name).length(), SnowScene.constants[7]) && isNonZero(name.substring(SnowScene.constants[3], SnowScene.constants[7]).equals(s2.substring(SnowScene.constants[3], SnowScene.constants[7])) ? 1 : 0))) {
                    int i;
                    for (i = SnowScene.constants[14]; isLess(i, s.length()) && isLess(i, s2.length()) && !isNotEqual(s.charAt(i), s2.charAt(i)); ++i) {}
                    final String substring2 = s.substring(i, s.length());
                    ((SkillEffItem)SnowScene.drawable.lastElement()).name = new StringBuffer(String.valueOf(s2)).append(", ").append(substring2).toString();
                    n = SnowScene.constants[10];
                }
                else {
                    n = SnowScene.constants[3];
                }
            }
        }
        else {
            n = SnowScene.constants[3];
        }
        if (isZero(n)) {
            // At one particular screen width the slide-in target moves from 2 to 1.
            if (isEqual(dispatch.width, SnowScene.constants[15])) {
                SnowScene.groupName = SnowScene.constants[10];
            }
            // When the queue holds more than constants[6] items the oldest is dropped before the
            // new one is added.
            if (isGreater(SnowScene.drawable.size(), SnowScene.constants[6])) {
                SnowScene.drawable.removeElementAt(SnowScene.constants[3]);
            }
            SnowScene.drawable.addElement(new SkillEffItem(name, assetBase, length));
        }
    }
    
    /**
     * Fills the array once; cinitclone calls it before reading any entry.
     */
    private static void initConstants() {
        (SnowScene.constants = new int[16])[0] = (0x51 ^ 0x62) << 1 ^ (0xDF ^ 0xBC);
        SnowScene.constants[1] = 1 << 1;
        SnowScene.constants[2] = 0x56 ^ 0x59;
        SnowScene.constants[3] = (0xB2 ^ 0x93) & ~(0x2D ^ 0xC);
        SnowScene.constants[4] = -(0x39 ^ 0x3F);
        SnowScene.constants[5] = -((0xB1 ^ 0x96) << (1 << 1) ^ (0xA3 ^ 0xB0) << 3);
        SnowScene.constants[6] = (0x34 ^ 9 ^ (0x5B ^ 0x5C) << 3) << 1;
        SnowScene.constants[7] = 1 << 3;
        SnowScene.constants[8] = (1 ^ 0x24 ^ 1 << (0x83 ^ 0x86)) << (1 << 1);
        SnowScene.constants[9] = 3;
        SnowScene.constants[10] = 1;
        SnowScene.constants[11] = (0x75 ^ 0x24 ^ (0x54 ^ 0x41) << (1 << 1)) << ((0x5E ^ 0x41) << 1 ^ (0x62 ^ 0x59));
        SnowScene.constants[12] = 3 << 1;
        SnowScene.constants[13] = 1 << (1 << 1);
        SnowScene.constants[14] = 0x3C ^ 0x33 ^ 1 << 3;
        SnowScene.constants[15] = 1 << (0x30 ^ 0x37);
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
    
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isPositive(final int n) {
        return n > 0;
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

        /**
         * Resets every field, constants included, so cinitclone has to run again before run,
         * update or record are used.
         */
        public static void clears() {
        drawable = null;
        skillEffItem = null;
        taskBase = 0;
        groupName = 0;
        count = 0;
        offset = 0;
        outBuffer = 0;
        pageIndex = 0;
        constants = null;
    }

    static {
        // Registration with Static comes before cinitclone fills the fields.
        Static.regClass(155);
        cinitclone();
    }
}
