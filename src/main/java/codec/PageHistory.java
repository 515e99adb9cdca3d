/*
 * Runs a one-line message ticker. add queues text, update moves a per-tick state machine that
 * slides the current message in from the right, holds it, scrolls it out to the left, pauses and
 * then takes the next queued message, and load paints the bar and the text at the x position that
 * results. All state is static and shared by these three calls, so cinitclone must have run before
 * update or add; the static initializer runs it. add also merges new text into the shown or last
 * queued message when their first eight characters match.
 */
package codec;

public final class PageHistory {
    // messages waiting to be shown
    private static Drawable stack;
    // message currently shown, or null
    private static SlotTable slots;
    // animation phase: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 take next message
    private static int TaskBase;
    // ticks spent in the current phase
    private static int groupName;
    // x position of the text
    private static int count;
    // width of the current text
    private static int offset;
    // left edge of the text area
    private static int outBuffer;
    // height of the message bar
    public static int barHeight;
    /**
     * Numeric table filled by initConstants; for example index 3 reads 0, index 9 reads 3 and
     * index 10 reads 1.
     */
    private static int[] constants21;

    static {
        Static.regClass(155);
        cinitclone();
    }

    public static void cinitclone() {
        initConstants();
        stack = new Drawable();
        // Starting in phase 5 makes the first update pull a message from the queue. The left edge
        // starts at 2 and the bar height at 15.
        TaskBase = constants21[0];
        outBuffer = constants21[1];
        barHeight = constants21[2];
    }

    /**
     * Draws nothing while no message is current. Otherwise it paints a panel 6 pixels left of and
     * 4 above the origin, 10 pixels wider than the screen and 8 taller than the bar, or in plain
     * style a solid fill in color 0. It then clips to the bar plus 5 pixels and draws the text at
     * x = count, y = 5.
     */
    public static void load(Painter painter) {
        int i = Screen.width;
        if (nonNull(slots)) {
            painter.setClip(constants21[3], constants21[3], Screen.width, Screen.height);
            if (isZero(Screen.plainStyle ? 1 : 0)) {
                Panel.draw(constants21[4], constants21[5], i + constants21[6], barHeight + constants21[7], painter);
            } else {
                painter.setColor(constants21[3]);
                painter.fillRect(constants21[3], constants21[3], i, barHeight);
            }
            painter.setClip(constants21[3], constants21[3], i, barHeight + constants21[0]);
            slots.font.drawString(painter, slots.text, count, constants21[0], constants21[3]);
        }
    }

    /**
     * Call once per tick. Each call handles one phase and returns early when it switches phase, so
     * the new phase first acts on the next call.
     */
    public static void update() {
        if (nonZero(Screen.plainStyle ? 1 : 0)) {
            // Plain style sets the bar to 20 pixels on every tick; phase 5 sets it to 0 when the
            // queue is empty.
            barHeight = constants21[8];
        }
        if (isZero(TaskBase)) {
            // ease the text in towards the left edge
            if (lt((count += (outBuffer - count) / constants21[9]) - outBuffer, constants21[9])) {
                // Each tick moves the text a truncated third of the remaining gap; with width 240
                // and left edge 2, x goes 240, 161, 108 and so on. Once the gap is under 3, the
                // text snaps to left edge plus 2 and holding begins.
                count = outBuffer + constants21[1];
                TaskBase = constants21[1];
                groupName = constants21[3];
                return;
            }
        } else if (eq(TaskBase, constants21[1])) {
            // The counter starts at 0 and must exceed the duration, so holding lasts duration plus
            // one ticks.
            if (gt(groupName += constants21[10], slots.duration)) {
                TaskBase = constants21[9];
                groupName = constants21[3];
                return;
            }
        } else if (eq(TaskBase, constants21[9])) {
            // scroll faster while the text still reaches far to the right
            if (lt(count + offset, outBuffer + Screen.width - constants21[11])) {
                // When the text's right end lies more than 160 pixels left of the area's right
                // end, the text moves 6 pixels per tick; otherwise it moves 2.
                count -= constants21[12];
            } else {
                count -= constants21[1];
            }
            // Scrolling out ends once the right end of the text passes the left edge.
            if (lt(count + offset, outBuffer)) {
                TaskBase = constants21[13];
                groupName = constants21[3];
                return;
            }
        } else if (eq(TaskBase, constants21[13])) {
            // The pause lasts 11 ticks.
            if (gt(groupName += constants21[10], constants21[6])) {
                TaskBase = constants21[0];
                groupName = constants21[3];
                return;
            }
        } else if (eq(TaskBase, constants21[0])) {
            if (positive(stack.size())) {
                SlotTable block = (SlotTable) stack.firstElement();
                stack.removeElementAt(constants21[3]);
                // A copy of the shown text is dropped and the phase stays 5, so the next tick
                // takes the following entry.
                if (nonNull(slots) && nonZero(block.text.equals(slots.text) ? 1 : 0)) {
                    return;
                }
                slots = block;
                // The width is measured once, here. Starting at the screen width places the text
                // just off the right side.
                offset = block.font.stringWidth(slots.text);
                groupName = constants21[3];
                TaskBase = constants21[3];
                count = Screen.width;
            } else {
                // With the queue empty there is no current message, so load draws nothing.
                slots = null;
                if (nonZero(Screen.plainStyle ? 1 : 0)) {
                    barHeight = constants21[3];
                }
            }
        }
    }

    /**
     * mode 1 means the text was dropped as a duplicate or merged into another message; mode 0
     * means it gets queued.
     */
    public static void add(String s, int i, Block block) {
        String text = s;
        int mode;
        if (nonNull(slots) && nonNull(slots.text) && nonZero(s.equals(slots.text) ? 1 : 0)) {
            mode = constants21[10];
        } else if (positive(stack.size()) && nonZero(s.equals(((SlotTable) stack.lastElement()).text) ? 1 : 0)) {
            mode = constants21[10];
        } else if (ge(s.length(), constants21[7])) {
            // messages sharing their first characters are merged into one line
            if (nonNull(slots) && nonNull(slots.text) && lt(TaskBase, constants21[9]) && ge(slots.text.length(), constants21[7]) && nonZero(s.substring(constants21[3], constants21[7]).equals(slots.text.substring(constants21[3], constants21[7])) ? 1 : 0)) {
                // Merging into the shown message is allowed only before it scrolls out (phase 0 or
                // 2). The scan stops at the first differing character. For example, shown "You got
                // a key" and new "You got a map" differ at index 10, so the line becomes "You got
                // a key, map".
                int index = constants21[14];
                for (; lt(index, text.length()) && lt(index, slots.text.length()) && !ne(text.charAt(index), slots.text.charAt(index)); index++) {
                }
                String rest = text.substring(index, text.length());
                slots.text = new StringBuffer(String.valueOf(slots.text)).append(", ").append(rest).toString();
                // Holding restarts with zero ticks, so the merged line gets a full duration.
                TaskBase = constants21[1];
                groupName = constants21[3];
                mode = constants21[10];
            } else {
                String rest;
                // Otherwise the same merge is tried against the last queued entry; its width is
                // measured later, when update takes it.
                if (positive(stack.size()) && ge((rest = ((SlotTable) stack.lastElement()).text).length(), constants21[7]) && nonZero(s.substring(constants21[3], constants21[7]).equals(rest.substring(constants21[3], constants21[7])) ? 1 : 0)) {
                    int index;
                    String tail;
                    for (index = constants21[14]; lt(index, text.length()) && lt(index, rest.length()) && !ne(text.charAt(index), rest.charAt(index)); index++)
                        ;
                    tail = text.substring(index, text.length());
                    ((SlotTable) stack.lastElement()).text = new StringBuffer(String.valueOf(rest)).append(", ").append(tail).toString();
                    mode = constants21[10];
                } else {
                    mode = constants21[3];
                }
            }
        } else {
            mode = constants21[3];
        }
        if (isZero(mode)) {
            // On a 128-pixel-wide screen the left edge moves to 1.
            if (eq(Screen.width, constants21[15])) {
                outBuffer = constants21[10];
            }
            // When the queue already holds 11 entries the oldest is dropped, so add keeps the
            // queue at no more than 11.
            if (gt(stack.size(), constants21[6])) {
                stack.removeElementAt(constants21[3]);
            }
            stack.addElement(new SlotTable(s, block, i));
        }
    }

    private static void initConstants() {
        constants21 = new int[16];
        constants21[0] = 5;
        // " ".length() is 1, so this entry is 2 and entry 10 is 1.
        constants21[1] = " ".length() << " ".length();
        constants21[2] = 15;
        constants21[3] = 0;
        constants21[4] = -6;
        constants21[5] = -4;
        constants21[6] = 10;
        constants21[7] = 8;
        constants21[8] = 20;
        constants21[9] = 3;
        constants21[10] = " ".length();
        constants21[11] = 160;
        constants21[12] = 6;
        constants21[13] = 4;
        constants21[14] = 7;
        constants21[15] = 128;
    }

    private static boolean eq(int left, int right) {
        return left == right;
    }

    private static boolean ge(int left, int right) {
        return left >= right;
    }

    private static boolean lt(int left, int right) {
        return left < right;
    }

    private static boolean gt(int left, int right) {
        return left > right;
    }

    private static boolean nonNull(Object value) {
        return value != null;
    }

    private static boolean nonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean positive(int value) {
        return value > 0;
    }

    private static boolean ne(int left, int right) {
        return left != right;
    }

    /**
     * Nulls the queue and the constant table and sets the phase to 0, so cinitclone must run again
     * before update or add.
     */
    public static void clears() {
        stack = null;
        slots = null;
        TaskBase = 0;
        groupName = 0;
        count = 0;
        offset = 0;
        outBuffer = 0;
        barHeight = 0;
        constants21 = null;
    }
}
