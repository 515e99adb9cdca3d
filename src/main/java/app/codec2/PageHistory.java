package app.codec2;

public final class PageHistory {

    /**
     * Queue of pending LabelEntry messages, oldest first; navigate takes from the front and
     * pushHistory appends at the back, capped at eleven.
     */
    private static SkillEffItem Drawable;

    /**
     * Entry currently shown; null when nothing is on screen, and draw then paints nothing.
     */
    private static LabelEntry SlotTable;

    private static int[] constants21;

    /**
     * Current x of the text's left edge in pixels; it starts at the screen width and settles at
     * groupName plus 2.
     */
    private static int offset;

    /**
     * Resting left margin, 2 by default and 1 once a 128-pixel-wide screen is seen.
     */
    private static int groupName;

    /**
     * Height of the drawn strip: 15 at start, 20 in flat style while active, and 0 in flat style
     * once the queue empties.
     */
    public static int SnowScene;

    /**
     * State of the animation in navigate; starts at 5 so the first tick pulls from the queue.
     */
    private static int TaskBase;

    /**
     * Tick counter for the hold and pause states, reset to 0 on each state change.
     */
    private static int count;

    /**
     * Pixel width of the current text, used to tell when it has scrolled fully past the margin.
     */
    private static int outBuffer;

    static {
        Static.regClass(155);
        cinitclone();
    }

    /**
     * Must run before draw, navigate or pushHistory, and again after clears, since all three read
     * constants21 and draw and pushHistory also read Drawable.
     */
    public static void cinitclone() {
        initConstants();
        Drawable = new SkillEffItem();
        TaskBase = constants21[0];
        groupName = constants21[1];
        SnowScene = constants21[2];
    }

    public static void draw(Painter g) {
        int w = Screen.width;

        if (isNotNull(SlotTable)) {
            // The clip is widened first so the frame, which starts at -6,-4 and extends 10 past
            // the width, is not cut off.
            g.setClip(constants21[3], constants21[3],
                    Screen.width, Screen.height);

            if (isZero(Screen.flatStyle ? 1 : 0)) {
                FrameDrawer.drawFrame(constants21[4], constants21[5],
                        w + constants21[6], SnowScene + constants21[7], g);
            } else {
                g.setColor(constants21[3]);
                g.fillRect(constants21[3], constants21[3], w, SnowScene);
            }

            // Narrowing the clip to SnowScene plus 5 keeps scrolled text inside the strip.
            g.setClip(constants21[3], constants21[3], w,
                    SnowScene + constants21[0]);

            SlotTable.font.drawString(g, SlotTable.text,
                    offset, constants21[0], constants21[3]);
        }
    }

    // States: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take the next queued message.
    public static void navigate() {
        if (isNonZero(Screen.flatStyle ? 1 : 0)) {
            SnowScene = constants21[8];
        }

        if (isZero(TaskBase)) {
            // Eases toward the margin by a third of the gap each tick, with integer division; on a
            // 176-wide screen with margin 2, 176 becomes 118, then 80.
            offset += (groupName - offset) / constants21[9];
            // Once within 3 pixels it snaps to margin plus 2 and starts holding.
            if (isLess(offset - groupName, constants21[9])) {
                offset = groupName + constants21[1];
                TaskBase = constants21[1];
                count = constants21[3];
            }
            return;
        }

        if (isEqual(TaskBase, constants21[1])) {
            count += constants21[10];
            // Holds for the entry's own duration in ticks.
            if (isGreater(count, SlotTable.duration)) {
                TaskBase = constants21[9];
                count = constants21[3];
            }
            return;
        }

        if (isEqual(TaskBase, constants21[9])) {
            // Scrolls 6 pixels per tick once the text's right edge is left of margin plus width
            // minus 160, and 2 pixels before that.
            if (isLess(offset + outBuffer,
                    groupName + Screen.width - constants21[11])) {
                offset -= constants21[12];
            } else {
                offset -= constants21[1];
            }

            // Leaves state 3 only when the whole text is left of the margin.
            if (isLess(offset + outBuffer, groupName)) {
                TaskBase = constants21[13];
                count = constants21[3];
            }
            return;
        }

        if (isEqual(TaskBase, constants21[13])) {
            count += constants21[10];
            // Pauses 11 ticks before taking the next message.
            if (isGreater(count, constants21[6])) {
                TaskBase = constants21[0];
                count = constants21[3];
            }
            return;
        }

        if (isEqual(TaskBase, constants21[0])) {

            if (isPositive(Drawable.size())) {
                LabelEntry next = (LabelEntry) Drawable.firstElement();
                Drawable.removeElementAt(constants21[3]);

                // A queued copy of the text already shown is discarded and the state stays at 5,
                // so the next tick tries the following entry.
                if (isNotNull(SlotTable) &&
                        isNonZero(next.text.equals(SlotTable.text) ? 1 : 0)) {
                    return;
                }

                SlotTable = next;

                int textWidth = next.font.stringWidth(SlotTable.text);

                outBuffer = textWidth;
                count = constants21[3];
                TaskBase = constants21[3];
                // Starting at the screen width puts the new text just off the right edge for the
                // slide-in.
                offset = Screen.width;
            } else {
                SlotTable = null;
                if (isNonZero(Screen.flatStyle ? 1 : 0)) {
                    SnowScene = constants21[3];
                }
            }

            return;
        }
    }

    // Skips repeated messages and joins ones whose first 8 characters match.
    public static void pushHistory(String msg, int category, TextDrawer sender) {
        int ignore;

        if (isNotNull(SlotTable) &&
                isNotNull(SlotTable.text) &&
                isNonZero(msg.equals(SlotTable.text) ? 1 : 0)) {
            // A message equal to the shown text or to the last queued one is dropped.
            ignore = constants21[10];
        } else if (isPositive(Drawable.size()) &&
                isNonZero(msg.equals(((LabelEntry) Drawable.lastElement()).text) ? 1 : 0)) {
            ignore = constants21[10];
        } else if (isAtLeast(msg.length(), constants21[7])) {

            // Merging into the shown entry is allowed only while it is sliding in or holding, so
            // scrolling-out text is never changed.
            if (isNotNull(SlotTable) &&
                    isNotNull(SlotTable.text) &&
                    isLess(TaskBase, constants21[9]) &&
                    isAtLeast(SlotTable.text.length(), constants21[7]) &&
                    isNonZero(msg.substring(constants21[3], constants21[7]).equals(
                            SlotTable.text.substring(constants21[3],
                                    constants21[7])) ? 1 : 0)) {

                // The scan starts at index 7, so the kept tail begins at the first differing
                // character; "Gained: 3 xp" and then "Gained: 5 gold" give "Gained: 3 xp, 5 gold".
                int limit = constants21[14];
                int pos = limit;
                while (isLess(pos, msg.length()) &&
                        isLess(pos, SlotTable.text.length()) &&
                        !isNotEqual(msg.charAt(pos),
                                SlotTable.text.charAt(pos))) {
                    pos++;
                }

                String slave = msg.substring(pos, msg.length());
                SlotTable.text = new StringBuffer(
                        String.valueOf(SlotTable.text)).
                        append(", ").append(slave).toString();
                outBuffer = SlotTable.font.stringWidth(SlotTable.text);

                // The merged, wider text is snapped back to the margin and its hold timer
                // restarts.
                offset = groupName + constants21[1];
                TaskBase = constants21[1];
                count = constants21[3];
                ignore = constants21[10];
            } else {
                String master;
                // If the shown entry cannot take the message, the same prefix merge is tried on
                // the newest queued entry, which needs no width update since navigate measures it
                // when taken.
                if (isPositive(Drawable.size()) &&
                        isAtLeast((master = ((LabelEntry) Drawable.lastElement()).
                                text).length(), constants21[7]) &&
                        isNonZero(msg.substring(constants21[3], constants21[7]).equals(
                                master.substring(constants21[3], constants21[7])) ? 1 :
                                0)) {

                    int limit = constants21[14];
                    int pos = limit;
                    while (isLess(pos, msg.length()) &&
                            isLess(pos, master.length()) &&
                            !isNotEqual(msg.charAt(pos), master.charAt(pos))) {
                        pos++;
                    }

                    String slave = msg.substring(pos, msg.length());
                    ((LabelEntry) Drawable.lastElement()).text = new StringBuffer(String.valueOf(master)).
                            append(", ").append(slave).toString();

                    ignore = constants21[10];
                } else {
                    ignore = constants21[3];
                }
            }
        } else {
            ignore = constants21[3];
        }

        if (isZero(ignore)) {
            if (isEqual(Screen.width, constants21[15])) {
                groupName = constants21[10];
            }

            // Removing before adding when more than 10 are queued keeps at most eleven entries.
            if (isGreater(Drawable.size(), constants21[6])) {
                Drawable.removeElementAt(constants21[3]);
            }

            Drawable
                    .addElement(new LabelEntry(msg, sender, category));
        }
    }

    private static void initConstants() {
        // Holds every numeric literal the class uses, indexed by the code above.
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

    /**
     * Plain comparison helpers that the branches above are written with.
     */
    private static boolean isEqual(int a, int b) {
        return a == b;
    }

    private static boolean isAtLeast(int a, int b) {
        return a >= b;
    }

    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static boolean isGreater(int a, int b) {
        return a > b;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isZero(int a) {
        return a == 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isNotEqual(int a, int b) {
        return a != b;
    }

    /**
     * Drops all state including the constant table; cinitclone must run again before further use.
     */
    public static void clears() {
        Drawable = null;
        SlotTable = null;
        TaskBase = 0;
        count = 0;
        offset = 0;
        outBuffer = 0;
        groupName = 0;
        SnowScene = 0;
        constants21 = null;
    }
}
