package app.codec4;

public final class PageHistory {
    private static SlotTable slots;
    private static SkillEffItem drawable;
    private static int taskBase;
    private static int count;
    private static int offset;
    private static int textWidth;
    private static int groupName;
    public static int bufferCount;
    private static int[] constants21;

    static {
        Static.regClass(155);
        cinitclone();
    }

    /**
     * Runs initConstants first because every other assignment reads constants21. Starts in state 5
     * with an empty queue, so the first advance call finds nothing and leaves drawable null. The
     * inset groupName starts at 2 and the banner height bufferCount at 15.
     */
    public static void cinitclone() {
        initConstants();
        slots = new SlotTable();
        taskBase = constants21[0];
        groupName = constants21[1];
        bufferCount = constants21[2];
    }

    /**
     * Draws nothing while drawable is null. Otherwise it clears a strip of the screen width and
     * the banner height, then draws the current name at x = offset and y = 5. Whatever advance
     * last set for offset moves the text.
     */
    public static void update(Painter painter) {
        int i = Screen.width;
        if (isNotNull(drawable)) {
            painter.drawRow(constants21[3], constants21[3], Screen.width, Screen.height);
            // In the full UI a frame is drawn 6 left of and 4 above the origin, 10 wider than the
            // screen and 8 taller than the banner. The simple UI fills a plain slot instead.
            if (isZero(Screen.simpleUi ? 1 : 0)) {
                HudFrame.drawCell(constants21[4], constants21[5], i + constants21[6], bufferCount + constants21[7], painter);
            } else {
                painter.drawLabel(constants21[3]);
                painter.drawSlot(constants21[3], constants21[3], i, bufferCount);
            }
            painter.drawRow(constants21[3], constants21[3], i, bufferCount + constants21[0]);
            drawable.font.drawString(painter, drawable.name, offset, constants21[0], constants21[3]);
        }
    }

    // taskBase: 0 slides the text in, 2 holds it, 3 scrolls it out, 4 pauses, 5 takes the next queued entry
    public static void advance() {
        // The simple UI forces a 20-pixel banner on every tick. State 5 sets it back to 0 once the
        // queue is empty.
        if (isNonZero(Screen.simpleUi ? 1 : 0)) {
            bufferCount = constants21[8];
        }
        if (isZero(taskBase)) {
            // Each tick offset moves a third of its remaining distance toward groupName. Integer
            // division truncates toward zero. With groupName 2 and offset 128, the step is
            // (2-128)/3 = -42, so offset becomes 86. Once it is within 3 it snaps to groupName+2
            // and the hold begins.
            if (lessThan((offset += (groupName - offset) / constants21[9]) - groupName, constants21[9])) {
                offset = groupName + constants21[1];
                taskBase = constants21[1];
                count = constants21[3];
                return;
            }
        } else if (equalsInt(taskBase, constants21[1])) {
            // count rises by 1 per tick, so the hold lasts drawable.duration+1 ticks.
            if (greaterThan(count += constants21[10], drawable.duration)) {
                taskBase = constants21[9];
                count = constants21[3];
                return;
            }
        } else if (equalsInt(taskBase, constants21[9])) {
            // Scrolling is 2 pixels per tick until the text's right end passes
            // groupName+width-160, then 6 per tick.
            if (lessThan(offset + textWidth, groupName + Screen.width - constants21[11])) {
                offset -= constants21[12];
            } else {
                offset -= constants21[1];
            }
            // The text must have left fully past groupName before the pause starts.
            if (lessThan(offset + textWidth, groupName)) {
                taskBase = constants21[13];
                count = constants21[3];
                return;
            }
        } else if (equalsInt(taskBase, constants21[13])) {
            // The pause ends after 11 ticks, when count goes above 10.
            if (greaterThan(count += constants21[10], constants21[6])) {
                taskBase = constants21[0];
                count = constants21[3];
                return;
            }
        } else if (equalsInt(taskBase, constants21[0])) {
            if (isPositive(slots.size())) {
                SkillEffItem item = (SkillEffItem) slots.firstElement();
                slots.removeElementAt(constants21[3]);
                // A queued entry with the current name is dropped and the state stays 5, so the
                // next tick tries the next entry.
                if (isNotNull(drawable) && isNonZero(item.name.equals(drawable.name) ? 1 : 0)) {
                    return;
                }
                drawable = item;
                textWidth = item.font.stringWidth(drawable.name);
                count = constants21[3];
                taskBase = constants21[3];
                // A new entry starts at the right screen edge, and state 0 slides it toward
                // groupName.
                offset = Screen.width;
                return;
            }
            drawable = null;
            if (isNonZero(Screen.simpleUi ? 1 : 0)) {
                bufferCount = constants21[3];
            }
        }
    }

    /**
     * Needs a non-null name, since it calls name.equals. Exact repeats of the shown or the last
     * queued name are dropped. A name that shares its first 8 characters with one of them is
     * merged into that entry instead of being queued.
     */
    public static void addEntry(String name, int value, TextFont currentFont) {
        int skip;
        if (isNotNull(drawable) && isNotNull(drawable.name) && isNonZero(name.equals(drawable.name) ? 1 : 0)) {
            skip = constants21[10];
        } else if (isPositive(slots.size()) && isNonZero(name.equals(((SkillEffItem) slots.lastElement()).name) ? 1 : 0)) {
            skip = constants21[10];
        } else {
            String last;
            int i;
            if (greaterOrEqual(name.length(), constants21[7])) {
                // Merges into the shown entry only while taskBase is below 3, that is during the
                // slide-in or the hold. The scan starts at index 7. With "Attack: fire" shown and
                // "Attack: ice" added, it stops at index 8 and the shown name becomes "Attack:
                // fire, ice".
                if (isNotNull(drawable) && isNotNull(drawable.name) && lessThan(taskBase, constants21[9]) && greaterOrEqual(drawable.name.length(), constants21[7]) && isNonZero(name.substring(constants21[3], constants21[7]).equals(drawable.name.substring(constants21[3], constants21[7])) ? 1 : 0)) {
                    i = constants21[14];
                    while (lessThan(i, name.length()) && lessThan(i, drawable.name.length()) && !notEqualInt(name.charAt(i), drawable.name.charAt(i))) {
                        i++;
                    }
                    last = name.substring(i, name.length());
                    drawable.name = new StringBuffer(String.valueOf(drawable.name)).append(", ").append(last).toString();
                    textWidth = drawable.font.stringWidth(drawable.name);
                    // Restarts the hold with count 0 so the longer text is shown for the full
                    // duration again. textWidth is measured again just above because scrolling
                    // uses it.
                    taskBase = constants21[1];
                    count = constants21[3];
                    skip = constants21[10];
                } else if (isPositive(slots.size()) && greaterOrEqual((last = ((SkillEffItem) slots.lastElement()).name).length(), constants21[7]) && isNonZero(name.substring(constants21[3], constants21[7]).equals(last.substring(constants21[3], constants21[7])) ? 1 : 0)) {
                    i = constants21[14];
                    while (lessThan(i, name.length()) && lessThan(i, last.length()) && !notEqualInt(name.charAt(i), last.charAt(i))) {
                        i++;
                    }
                    String rest = name.substring(i, name.length());
                    ((SkillEffItem) slots.lastElement()).name = new StringBuffer(String.valueOf(last)).append(", ").append(rest).toString();
                    skip = constants21[10];
                } else {
                    skip = constants21[3];
                }
            } else {
                skip = constants21[3];
            }
        }
        if (isZero(skip)) {
            // A screen exactly 128 wide uses an inset of 1 instead of 2.
            if (equalsInt(Screen.width, constants21[15])) {
                groupName = constants21[10];
            }
            // Drops the oldest entry once more than 10 are queued, so the queue never holds more
            // than 11.
            if (greaterThan(slots.size(), constants21[6])) {
                slots.removeElementAt(constants21[3]);
            }
            slots.addElement(new SkillEffItem(name, currentFont, value));
        }
    }

    private static void initConstants() {
        constants21 = new int[16];
        constants21[0] = 5;
        constants21[1] = 2;
        constants21[2] = 15;
        constants21[3] = 0;
        constants21[4] = -6;
        constants21[5] = -4;
        constants21[6] = 10;
        constants21[7] = 8;
        constants21[8] = 20;
        constants21[9] = 3;
        constants21[10] = 1;
        constants21[11] = 160;
        constants21[12] = 6;
        constants21[13] = 4;
        constants21[14] = 7;
        constants21[15] = 128;
    }

    private static boolean equalsInt(int j, int i) {
        return j == i;
    }

    private static boolean greaterOrEqual(int l, int j) {
        return l >= j;
    }

    private static boolean lessThan(int k, int j) {
        return k < j;
    }

    private static boolean greaterThan(int i, int j) {
        return i > j;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean notEqualInt(int j, int i) {
        return j != i;
    }

    /**
     * Sets slots and constants21 to null. cinitclone must run again before advance or addEntry,
     * because both read them.
     */
    public static void clears() {
        slots = null;
        drawable = null;
        taskBase = 0;
        count = 0;
        offset = 0;
        textWidth = 0;
        groupName = 0;
        bufferCount = 0;
        constants21 = null;
    }
}
