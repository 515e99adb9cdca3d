/*
 * Keeps a queue of text entries and shows them one at a time as a banner that slides in, holds,
 * scrolls out and pauses. addEntry drops, merges or queues incoming text, update advances the
 * shared static state by one tick, and navigate draws the current entry at the position update
 * computed. All state is static and is built by cinitclone from the static initializer; clears
 * nulls it, so cinitclone must run again before update or addEntry are used.
 */
package app.net7;

public final class PageHistory {
    /**
     * Pending entries, used as a queue through size, firstElement, removeElementAt and
     * lastElement; addEntry caps its length.
     */
    private static SkillEffItem history;
    /**
     * Entry being shown; navigate draws only while it is non-null, and update clears it once the
     * queue is empty.
     */
    private static PageEntry slot;
    /**
     * Current state of the update state machine, compared against constants21 entries.
     */
    private static int taskBase;
    /**
     * Tick counter for the hold and pause states, reset to constants21[3] on every transition.
     */
    private static int count;
    /**
     * Horizontal text position: starts at Screen.width for a new entry and moves left toward
     * groupName.
     */
    private static int offset;
    /**
     * Pixel width of slot.name, measured when the entry is taken, so offset + outBuffer is the
     * text's right edge.
     */
    private static int outBuffer;
    /**
     * Left target the slide-in eases toward and the scroll-out must pass.
     */
    private static int groupName;
    /**
     * Banner height used by navigate for its box and text; update sets it while Screen.ready.
     */
    public static int index;
    private static int[] constants21;

    static {
        Static.regClass(155);
        cinitclone();
    }

    /**
     * Builds the constant table first, because the state fields below are read out of it.
     */
    public static void cinitclone() {
        initConstants();
        history = new SkillEffItem();
        taskBase = constants21[0];
        groupName = constants21[1];
        index = constants21[2];
    }

    /**
     * Draws nothing unless slot is set; i holds the screen width used for the box.
     */
    public static void navigate(Painter painter) {
        int i = Screen.width;
        if (isSet(slot)) {
            painter.drawText(constants21[3], constants21[3], Screen.width, Screen.height);
            // When Screen is not ready, FlagTable.append draws instead of the line and box.
            if (isZero(Screen.ready?1:0)) {
                FlagTable.append(constants21[4], constants21[5], i + constants21[6], index + constants21[7], painter);
                if ("".length() >= " ".length())
                    return;
            } else {
                painter.drawLine(constants21[3]);
                painter.drawBox(constants21[3], constants21[3], i, index);
            }
            painter.drawText(constants21[3], constants21[3], i, index + constants21[0]);
            // The slot's font draws its name at the animated offset.
            slot.font.setSkill(painter, slot.name, offset, constants21[0], constants21[3]);
        }
    }

    // State machine: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take the next queued entry
    public static void update() {
        // While Screen.ready, index is reset to constants21[8] every tick.
        if (isNonZero(Screen.ready?1:0)) {
            index = constants21[8];
        }
        if (isZero(taskBase)) {
            // Each tick closes one constants21[9]-th of the gap by integer division; because that
            // step becomes zero once the gap is below the divisor, the same value ends the slide
            // and the offset snaps next to groupName.
            if (isLess((offset += (groupName - offset) / constants21[9]) - groupName, constants21[9])) {
                offset = groupName + constants21[1];
                taskBase = constants21[1];
                count = constants21[3];
            }
        } else if (isEqual(taskBase, constants21[1])) {
            // Holds until count exceeds the entry's own duration.
            if (isGreater(count += constants21[10], slot.duration)) {
                taskBase = constants21[9];
                count = constants21[3];
            }
        } else if (isEqual(taskBase, constants21[9])) {
            // Moves left by the larger step constants21[12] while the right edge is left of the
            // screen-width margin, otherwise by the smaller constants21[1].
            if (isLess(offset + outBuffer, groupName + Screen.width - constants21[11]))
                offset -= constants21[12];
            else {
                offset -= constants21[1];
            }
            // The entry has fully left once its right edge passes groupName.
            if (isLess(offset + outBuffer, groupName)) {
                taskBase = constants21[13];
                count = constants21[3];
            }
        } else if (isEqual(taskBase, constants21[13])) {
            // Pauses for constants21[6] ticks before taking the next entry.
            if (isGreater(count += constants21[10], constants21[6])) {
                taskBase = constants21[0];
                count = constants21[3];
            }
        } else if (isEqual(taskBase, constants21[0])) {
            if (isPositive(history.size())) {
                PageEntry entry = (PageEntry) history.firstElement();
                history.removeElementAt(constants21[3]);
                // An entry whose name equals the current one is discarded without changing state,
                // so the next tick dequeues again.
                if ((!isSet(slot)) || (!isNonZero(entry.name.equals(slot.name)?1:0))) {
                    slot = entry;
                    outBuffer = entry.font.stringWidth(slot.name);
                    count = constants21[3];
                    taskBase = constants21[3];
                    // A new entry starts at the right screen edge and enters the slide-in state.
                    offset = Screen.width;
                }
            } else {
                // With nothing queued the banner disappears, and index returns to constants21[3]
                // when ready.
                slot = null;
                if (isNonZero(Screen.ready?1:0))
                    index = constants21[3];
            }
        }
    }

    /**
     * i records the outcome: constants21[10] means the text was dropped or merged, constants21[3]
     * means it is queued as a new entry.
     */
    public static void addEntry(String text, int value, Block block) {
        String str = text;
        int i;
        // Text equal to the current name or to the last queued name is dropped.
        if ((isSet(slot)) && (isSet(slot.name)) && (isNonZero(text.equals(slot.name)?1:0))) {
            i = constants21[10];
            if ("".length() >= " ".length())
                ;
        } else if ((isPositive(history.size())) && (isNonZero(text.equals(((PageEntry) history.lastElement()).name)?1:0))) {
            i = constants21[10];
            if ("   ".length() <= " ".length() << " ".length())
                ;
        } else if (isAtLeast(text.length(), constants21[7])) {
            // Texts sharing their first eight characters are merged into one entry
            if ((isSet(slot)) && (isSet(slot.name)) && (isLess(taskBase, constants21[9])) && (isAtLeast(slot.name.length(), constants21[7])) && (isNonZero(text.substring(constants21[3], constants21[7]).equals(slot.name.substring(constants21[3], constants21[7])) ? 1 : 0))) {
                int j = constants21[14];
                if (" ".length() > " ".length() << (" ".length() << " ".length()))
                    ;
                while ((isLess(j, text.length())) && (isLess(j, slot.name.length())) && (!notEqual(text.charAt(j), slot.name.charAt(j)))) {
                    j++;
                }
                String str1 = text.substring(j, text.length());
                slot.name = new StringBuffer(String.valueOf(slot.name)).append(", ").append(str1).toString();
                // Merged text restarts the hold so the longer name is shown in full.
                taskBase = constants21[1];
                count = constants21[3];
                i = constants21[10];
                if ("".length() <= ((0x95 ^ 0xBB) & (0xD2 ^ 0x8D ^ 0xFFFFFFFF)))
                    ;
            } else {
                String str2;
                // Otherwise the same prefix merge is tried against the last queued entry, which
                // leaves the animation state alone.
                if ((isPositive(history.size())) && (isAtLeast((str2 = ((PageEntry) history.lastElement()).name).length(), constants21[7])) && (isNonZero(str.substring(constants21[3], constants21[7]).equals(str2.substring(constants21[3], constants21[7])) ? 1 : 0))) {
                    int j = constants21[14];
                    if (-(0xA5 ^ 0x86 ^ 65 << " ".length() & (0x1D ^ 50) << " ".length() ^ 0x3C ^ 0x33) >= 0)
                        ;
                    while ((isLess(j, str.length())) && (isLess(j, str2.length())) && (!notEqual(str.charAt(j), str2.charAt(j)))) {
                        j++;
                    }
                    String str1 = str.substring(j, str.length());
                    ((PageEntry) history.lastElement()).name = new StringBuffer(String.valueOf(str2)).append(", ").append(str1).toString();
                    i = constants21[10];
                    if (((0xB9 ^ 0x88) << " ".length() & (101 ^ 96 ^ 0xFFFFFFFF)) == "   ".length())
                        ;
                } else {
                    i = constants21[3];
                }
            }
        } else
            i = constants21[3];
        if (isZero(i)) {
            // At a screen width of constants21[15], the slide target changes to constants21[10].
            if (isEqual(Screen.width, constants21[15]))
                groupName = constants21[10];
            // The oldest entry is removed when size exceeds constants21[6], so the queue holds at
            // most constants21[6] + 1 entries.
            if (isGreater(history.size(), constants21[6]))
                history.removeElementAt(constants21[3]);
            history.addElement(new PageEntry(text, block, value));
        }
    }

    /**
     * Fills the sixteen-entry table that every numeric value in this class is read from; it must
     * run before any other method.
     */
    private static void initConstants() {
        constants21 = new int[16];
        constants21[0] = ((0x51 ^ 0x62) << " ".length() ^ 0xDF ^ 0xBC);
        constants21[1] = (" ".length() << " ".length());
        constants21[2] = (0x56 ^ 0x59);
        constants21[3] = ((0xB2 ^ 0x93) & (0x2D ^ 0xC ^ 0xFFFFFFFF));
        constants21[4] = -(0x39 ^ 0x3F);
        constants21[5] = -((0xB1 ^ 0x96) << " ".length() << " ".length() ^ (0xA3 ^ 0xB0) << "   ".length());
        constants21[6] = ((0x34 ^ 9 ^ (0x5B ^ 0x5C) << "   ".length()) << " ".length());
        constants21[7] = (" ".length() << "   ".length());
        constants21[8] = (0x24 ^ 0x1 ^ " ".length() << (0x83 ^ 0x86)) << (" ".length() << " ".length());
        constants21[9] = "   ".length();
        constants21[10] = " ".length();
        constants21[11] = (0x75 ^ 0x24 ^ (0x54 ^ 0x41) << (" ".length() << " ".length())) << ((0x5E ^ 0x41) << " ".length() ^ 0x62 ^ 0x59);
        constants21[12] = "   ".length() << " ".length();
        constants21[13] = " ".length() << (" ".length() << " ".length());
        constants21[14] = (0x3C ^ 0x33) ^ " ".length() << "   ".length();
        constants21[15] = " ".length() << (0x30 ^ 0x37);
    }

    /**
     * These helpers are plain comparisons that stand in for the operators throughout the class.
     */
    private static boolean isEqual(int left, int right) {
        return left == right;
    }

    private static boolean isAtLeast(int left, int right) {
        return left >= right;
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    private static boolean isSet(Object value) {
        return value != null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean notEqual(int left, int right) {
        return left != right;
    }

    /**
     * Resets every field, including history and constants21, to null or zero.
     */
    public static void clears() {
        history = null;
        slot = null;
        taskBase = 0;
        count = 0;
        offset = 0;
        outBuffer = 0;
        groupName = 0;
        index = 0;
        constants21 = null;
    }
}
