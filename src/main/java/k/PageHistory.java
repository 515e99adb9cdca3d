/*
 * Shows queued text messages one at a time as a banner that slides in from the right, holds,
 * scrolls off to the left and pauses before the next. push adds entries to a bounded queue,
 * dropping exact repeats and merging texts that share a leading prefix into the current or last
 * queued entry. back advances the animation state machine by one tick, and navigate draws the
 * current entry at the animated x offset. All three share static state, so cinitclone must have
 * run before they are used, which includes again after clears nulls the queue and the constant
 * table.
 */
package k;

public final class PageHistory {
    /**
     * Queue of pending SlotTable entries, taken from the front and added at the back.
     */
    private static SkillEffItem pages;
    /**
     * Entry currently on screen, or null when nothing is shown.
     */
    private static SlotTable slot;
    /**
     * taskBase is the animation state, groupName the resting x, offset the current x, outBuffer
     * the cached text width and count the tick counter for timed states.
     */
    private static int    taskBase, groupName, offset, outBuffer, count;
    public static int index;

    /**
     * Tuning numbers filled by initConstants; index 3 is zero and resets counters and states.
     */
    private static int[] constants21;
    static {
        Static.regClass(155);

        cinitclone();
    }

    /**
     * Also serves as a reset: it builds a fresh empty queue and starts taskBase at the value
     * tested by back's dequeue branch.
     */
    public static void cinitclone() {
        initConstants();
        pages = new SkillEffItem();
        taskBase = constants21[0];
        groupName = constants21[1];
        index = constants21[2];
    }

    /**
     * Draws nothing while no entry is current. The background uses a full-screen clip, then the
     * clip narrows to the banner so text at x = offset is cut off outside it.
     */
    public static void navigate(Painter painter) {
        int mt = GameCanvas.screenWidth;
        if (isNotNull(slot)) {
            painter.setClip(constants21[3],
                    constants21[3], GameCanvas.screenWidth, GameCanvas.screenHeight);
            if (isZero(GameCanvas.flatMode ? 1 : 0)) {
                PanelRenderer.drawPanel(constants21[4], constants21[5], mt
                        + constants21[6], index + constants21[7], painter);
            } else {
                painter.setColor(constants21[3]);
                painter.fillRect(constants21[3],
                        constants21[3], mt, index);
            }
            painter.setClip(constants21[3],
                    constants21[3], mt, index + constants21[0]);
            slot.block.drawString(painter,
                    slot.text, offset, constants21[0], constants21[3]);
        }
    }

    // Slide in, hold, slide out, pause, then take the next queued entry.
    public static void back() {
        // In flat mode the banner height is forced to 20 on every tick; the dequeue branch sets it
        // back to 0 once the queue runs dry.
        if (isNonZero(GameCanvas.flatMode ? 1 : 0)) {
            index = constants21[8];
        }
        if (isZero(taskBase)) {
            // Eases toward groupName by a third of the remaining gap per tick, for example a gap
            // of 90 gives steps of 30, 20, 13 and so on. Integer division makes the step zero once
            // the gap is under 3, so the snap below is what ends the slide.
            offset += (groupName - offset) / constants21[9];
            if (isLess(offset - groupName, constants21[9])) {
                // Snaps to a fixed spot just right of groupName and enters the hold state with a
                // zeroed counter.
                offset = groupName + constants21[1];
                taskBase = constants21[1];
                count = constants21[3];
            }
        } else if (isEqual(taskBase, constants21[1])) {
            count += constants21[10];
            // duration is therefore counted in back() calls.
            if (isGreater(count, slot.duration)) {
                taskBase = constants21[9];
                count = constants21[3];
            }
        } else if (isEqual(taskBase, constants21[9])) {
            // The step size depends on whether the text's right edge is left of groupName +
            // screenWidth - 160.
            if (isLess(offset + outBuffer, groupName
                            + GameCanvas.screenWidth
                            - constants21[11])) {
                offset -= constants21[12];
            } else {
                offset -= constants21[1];
            }
            // When the right edge passes groupName the text is fully gone, and a pause of more
            // than 10 ticks follows.
            if (isLess(offset + outBuffer, groupName)) {
                taskBase = constants21[13];
                count = constants21[3];
            }
        } else if (isEqual(taskBase, constants21[13])) {
            count += constants21[10];
            if (isGreater(count, constants21[6])) {
                taskBase = constants21[0];
                count = constants21[3];
            }
        } else if (isEqual(taskBase, constants21[0])) {
            if (isPositive(pages.size())) {
                SlotTable t = (SlotTable) pages.firstElement();
                pages.removeElementAt(constants21[3]);
                // A dequeued entry equal to the one just shown is discarded. The state stays at
                // dequeue, so the next tick tries the following entry.
                if (isNotNull(slot)
                        && isNonZero(t.text.equals(slot.text) ? 1 : 0))
                    return;
                slot = t;
                // Width is cached for the scroll-out test; push refreshes it when it lengthens the
                // current slot.
                outBuffer = t.block
                        .stringWidth(slot.text);
                count = constants21[3];
                taskBase = constants21[3];
                // Starting at screenWidth places the text just past the right edge for the
                // slide-in.
                offset = GameCanvas.screenWidth;
            } else {
                slot = null;
                if (isNonZero(GameCanvas.flatMode ? 1 : 0))
                    index = constants21[3];
            }
        }
    }

    /**
     * text must be non-null because equals is called on it. Exact repeats of the current or last
     * queued text are dropped.
     */
    public static void push(String text, int duration,
            Block block) {
        int merged;
        if (isNotNull(slot)
                && isNotNull(slot.text)
                && isNonZero(text.equals(slot.text) ? 1 : 0))
            merged = constants21[10];
        else if (isPositive(pages.size())
                && isNonZero(text.equals(((SlotTable) pages.lastElement()).text) ? 1 : 0))
            merged = constants21[10];
        else {
            // Texts at least constants21[7] long whose first constants21[7] characters match an
            // entry are merged instead of queued. The current slot is a target only while taskBase
            // is below 3, the scroll-out state.
            if (isGreaterOrEqual(text.length(), constants21[7])) {
                if (isNotNull(slot)
                        && isNotNull(slot.text)
                        && isLess(taskBase, constants21[9])
                        && isGreaterOrEqual(slot.text.length(), constants21[7])
                        && isNonZero(text.substring(constants21[3], constants21[7]).equals(slot.text.substring(constants21[3], constants21[7])) ? 1 : 0)) {
                    // Scans from index 7 for the first differing character. If the texts first
                    // differ at index 12, the suffix is text from 12 on, and the entry becomes old
                    // text, then ", ", then that suffix.
                    int i = constants21[14];
                    while ((isLess(i, text.length())
                            && isLess(i, slot.text.length()))
                            && !isNotEqual(text.charAt(i), slot.text.charAt(i)))
                        ++i;

                    final String suffix = text
                            .substring(i, text.length());
                    slot.text
                            = new StringBuffer(String.valueOf(slot.text)).append(", ").append(suffix)
                            .toString();
                    outBuffer = slot.block.stringWidth(slot.text);
                    // Returning to hold with count zeroed restarts the display time for the longer
                    // message.
                    taskBase = constants21[1];
                    count = constants21[3];
                    merged = constants21[10];
                } else if (isPositive(pages.size())
                        && isGreaterOrEqual(((SlotTable) pages.lastElement()).text.length(), constants21[7])
                        && isNonZero(text.substring(constants21[3], constants21[7]).equals(((SlotTable) pages.lastElement()).text.substring(constants21[3], constants21[7])) ? 1 : 0)) {
                    int i = constants21[14];
                    while ((isLess(i, text.length())
                            && isLess(i,
                            ((SlotTable) pages.lastElement()).text.length()))
                            && !isNotEqual(text.charAt(i),
                            ((SlotTable) pages.lastElement()).text.charAt(i)))
                        ++i;

                    final String suffix = text
                            .substring(i, text.length());
                    ((SlotTable) pages.lastElement()).text = new StringBuffer(String.valueOf(((SlotTable) pages.lastElement())
                            .text)).append(", ")
                            .append(suffix).toString();
                    // Queued entries need no width update, because back measures width on dequeue.
                    merged = constants21[10];
                } else merged = constants21[3];
            } else merged = constants21[3];
        }
        if (isZero(merged)) {
            // On a 128-pixel-wide screen the resting x becomes constants21[10].
            if (isEqual(GameCanvas.screenWidth,
                    constants21[15])) groupName = constants21[10];
            // Caps the queue: with more than 10 waiting, the oldest is dropped before appending.
            if (isGreater(pages.size(), constants21[6])) pages.removeElementAt(constants21[3]);
            pages.addElement(new SlotTable(text,
                block,
                duration));
        }
    }

    private static void initConstants() {
        constants21 = new int[16];
        constants21[0] = ((0x51 ^ 0x62) << " ".length() ^ (0xDF ^ 0xBC));
        constants21[1] = " ".length() << " ".length();
        constants21[2] = ((0x21 ^ 0x26) << " ".length() ^ 0xB6 ^ 0xB7);
        constants21[3] = 0;
        constants21[4] = -6;
        constants21[5] = -4;
        constants21[6] = 10;
        constants21[7] = " ".length() << "   ".length();
        constants21[8] = 20;
        constants21[9] = 3;
        constants21[10] = " ".length();
        constants21[11] = 160;
        constants21[12] = "   ".length() << " ".length();
        constants21[13] = 4;
        constants21[14] = 7;
        constants21[15] = 128;
    }

    private static boolean isEqual(final int left, final int right) {
        return left == right;
    }

    private static boolean isGreaterOrEqual(final int left, final int right) {
        return left >= right;
    }

    private static boolean isLess(final int left, final int right) {
        return left < right;
    }

    private static boolean isGreater(final int left, final int right) {
        return left > right;
    }

    private static boolean isNotNull(final Object value) {
        return value != null;
    }

    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isPositive(final int value) {
        return value > 0;
    }

    private static boolean isNotEqual(final int left, final int right) {
        return left != right;
    }


    public static void clears(){
        // After this, pages and constants21 are null, so push, back and navigate need cinitclone
        // to run first.
        pages = null;
        slot = null;
        taskBase = 0;
        groupName = 0;
        offset = 0;
        outBuffer = 0;
        count = 0;
        index = 0;
        constants21 = null;
    }
}
