/*
 * Runs a one-line message ticker. push queues text, or merges it with a repeat or with text
 * sharing its first 8 characters. tick advances a five-state animation once per frame, and update
 * draws the current message at the x position tick computes. All state is static and shared, so
 * the three methods work on the same queue, current message and counters. The states cycle from
 * slide in (0) to stay (2), slide out left (3), wait (4) and fetch next (5), then back to 0.
 */
package e;

public final class PageHistory {
    private static SkillEffItem Drawable;  // 消息队列
    private static FlagTable SlotTable; // 当前显示的消息
    /**
     * Holds 0, 2, 3, 4 or 5; it starts at 5, so the first tick fetches from the queue.
     */
    private static int TaskBase; // 当前状态
    /**
     * Tick counter for the stay and wait states, reset to 0 on each state change.
     */
    private static int groupName; // 计时
    private static int count; // 横向位置
    private static int offset; // 当前消息的宽度
    /**
     * Starts at 2, and becomes 1 after a push while GameScreen.width is 128.
     */
    private static int outBuffer; // 左侧停靠位置
    public static int lastIndex; // 高度

    private static int[] constants21;

    /**
     * Fills constants21 first, because the three assignments below read it; the static initializer
     * also calls this.
     */
    public static void cinitclone() {
        initConstants();
        Drawable = new SkillEffItem();
        TaskBase = constants21[0];
        outBuffer = constants21[1];
        lastIndex = constants21[2];
    }

    static {
        Static.regClass(155);
        cinitclone();
    }

    /**
     * Draws nothing while no message is current. Otherwise it draws a strip lastIndex high: a
     * SnowField frame normally, or a plain filled rectangle in compact mode. It then draws the
     * label at x = count, y = 5, so the text moves as tick changes count.
     */
    public static void update(Painter g) {
        int n = GameScreen.width;

        if (SlotTable != null) {
            g.drawBox(constants21[3],
                    constants21[3],
                    GameScreen.width,
                    GameScreen.height);
            if (!GameScreen.compactMode) {
                SnowField.drawSlot(constants21[4], constants21[5], n + constants21[6], lastIndex + constants21[7], g);
            } else {
                g.clearRect(constants21[3]);
                g.fillRect(constants21[3],
                        constants21[3],
                        n,
                        lastIndex);
            }
            g.drawBox(constants21[3],
                    constants21[3],
                    n,
                    lastIndex + constants21[0]);
            SlotTable.font.drawString(g,
                    SlotTable.label,
                    count,
                    constants21[0],
                    constants21[3]);
        }
    }

    public static void tick() {
        // In compact mode the strip is 20 high while messages run, and state 5 sets it to 0 once
        // the queue is empty.
        if (GameScreen.compactMode) {
            lastIndex = constants21[8];
        }

        if (TaskBase == 0) //0：从右侧滑入
        {
            // Eases in by a third of the remaining gap per tick. Integer division stops the
            // movement once the gap is below 3, so this snap test is needed: a gap of 5 goes to 4,
            // then 3, then 2, which ends the slide.
            if ((count += (outBuffer - count) / constants21[9]) - outBuffer < constants21[9]) //已接近停靠位置
            {
                count = outBuffer + constants21[1];
                TaskBase = constants21[1]; //切换为停留
                groupName = 0;
                return;
            }
        } else {
            if (TaskBase == constants21[1]) //2：停留
            {
                // Counts one per tick, so a message stays for duration plus one ticks.
                if ((groupName += constants21[10]) > SlotTable.duration) //停留时间结束
                {
                    TaskBase = constants21[9]; //切换为向左移出
                    groupName = 0;
                    return;
                }
            } else {
                if (TaskBase == constants21[9]) //3：向左移出
                {
                    // count + offset is the text's right edge. The text moves 6 per tick once that
                    // edge is more than 160 left of the screen's right side, and 2 per tick before
                    // that.
                    if (count + offset < outBuffer + GameScreen.width - constants21[11]) //右端已移过一定距离时加速
                    {
                        count -= constants21[12];
                    } else {
                        count -= constants21[1];
                    }

                    if (count + offset < outBuffer) //完全移出
                    {
                        TaskBase = constants21[13]; //切换为间隔等待
                        groupName = 0;
                        return;
                    }
                } else {
                    if (TaskBase == constants21[13]) //4：间隔等待
                    {
                        // Waits 11 ticks between messages.
                        if ((groupName += constants21[10]) > constants21[6]) {
                            TaskBase = constants21[0]; //切换为取下一条消息
                            groupName = 0;
                            return;
                        }
                    } else {
                        if (TaskBase == constants21[0]) //5：取下一条消息
                        {
                            if (Drawable.size() > 0) //队列非空
                            {
                                FlagTable tmp = (FlagTable) Drawable.firstElement(); //取出第一条
                                Drawable.removeElementAt(0);
                                // A queued label equal to the current one is dropped and the state
                                // stays 5, so the next tick takes the following entry.
                                if (SlotTable != null && tmp.label.equals(SlotTable.label)) {
                                    return;
                                }

                                SlotTable = tmp;
                                // The text width is kept so the slide-out knows when the right
                                // edge has passed the dock.
                                offset = tmp.font.stringWidth(SlotTable.label);
                                groupName = 0;
                                TaskBase = 0; //从右侧开始滑入
                                count = GameScreen.width;
                                return;
                            }
                            // With the queue empty, nothing is drawn and the state stays 5,
                            // polling on each tick.
                            SlotTable = null;
                            if (GameScreen.compactMode) {
                                lastIndex = 0;
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * z becomes 1 whenever s is absorbed as a repeat or a merge, and only z = 0 adds a new queue
     * entry.
     */
    public static void push(String s, int n, TextFont font) {
        int z = 0;
        if (SlotTable == null || SlotTable.label == null || !s.equals(SlotTable.label)) {
            if (Drawable.size() > 0 && s.equals(((FlagTable) Drawable.lastElement()).label)) {
                z = 1;
            } else if (s.length() >= constants21[7]) {
                // 前缀相同的消息合并为一条
                if (SlotTable != null && SlotTable.label != null && TaskBase < 3 && SlotTable.label.length() >= constants21[7] && s.substring(0, constants21[7]).equals(SlotTable.label.substring(0, constants21[7]))) {
                    // Merges only while the current message is sliding in or staying. Example:
                    // current "You got apple" and s "You got pear" share the 8-character prefix,
                    // the scan stops at index 8, and the label becomes "You got apple, pear".
                    int k;
                    for (k = constants21[14]; k < s.length() && k < SlotTable.label.length() && s.charAt(k) == SlotTable.label.charAt(k); k++) {
                    }

                    String s2 = s.substring(k, s.length());
                    SlotTable.label += ", " + s2;
                    offset = SlotTable.font.stringWidth(SlotTable.label);
                    // State 0 keeps sliding in, and a staying message restarts its stay time.
                    TaskBase = TaskBase == 0 ? 0 : constants21[1];
                    groupName = 0;
                    z = constants21[10];
                } else {
                    String s2;
                    // Otherwise the same merge is tried on the newest queued entry, which keeps
                    // its place in the queue.
                    if (Drawable.size() > 0 && (s2 = ((FlagTable) Drawable.lastElement()).label).length() >= constants21[7] && s.substring(0, constants21[7]).equals(s2.substring(0, constants21[7]))) {
                        int k;
                        for (k = constants21[14]; k < s.length() && k < s2.length() && s.charAt(k) == s2.charAt(k); k++) {
                        }

                        String s2b = s.substring(k, s.length());
                        ((FlagTable) Drawable.lastElement()).label = s2 + ", " + s2b;
                        z = constants21[10];
                    }
                }
            }
        } else {
            z = constants21[10];
        }

        if (z == constants21[3]) {
            if (GameScreen.width == constants21[15]) {
                outBuffer = constants21[10];
            }

            // Drops the oldest entry once 11 are queued, so the queue never holds more than 11.
            if (Drawable.size() > constants21[6]) {
                Drawable.removeElementAt(0);
            }

            Drawable.addElement(new FlagTable(s, font, n));
        }

    }

    /**
     * The values noted on each line are what the class relies on, such as 5 for the fetch state
     * and 3 as the slide divisor.
     */
    private static void initConstants() {
        constants21 = new int[16];
        constants21[0] = (0x51 ^ 0x62) << " ".length() ^ (0xdf ^ 0xbc); // 5
        constants21[1] = " ".length() << " ".length(); // 2
        constants21[2] = 0x56 ^ 0x59; // 15
        constants21[3] = (0xb2 ^ 0x93) & ~(0x2d ^ 0xc); // 0
        constants21[4] = -(0x39 ^ 0x3f); // -6
        constants21[5] = -((0xb1 ^ 0x96) << (" ".length() << " ".length()) ^ (0xa3 ^ 0xb0) << "   ".length()); // -4
        constants21[6] = (0x34 ^ 9 ^ (0x5b ^ 0x5c) << "   ".length()) << " ".length(); // 10
        constants21[7] = " ".length() << "   ".length(); // 8
        constants21[8] = (1 ^ 0x24 ^ " ".length() << (0x83 ^ 0x86)) << (" ".length() << " ".length()); // 20
        constants21[9] = "   ".length(); // 3
        constants21[10] = " ".length(); // 1
        constants21[11] = (0x75 ^ 0x24 ^ (0x54 ^ 0x41) << (" ".length() << " ".length())) << ((0x5e ^ 0x41) << " ".length() ^ (0x62 ^ 0x59)); // 160
        constants21[12] = "   ".length() << " ".length(); // 6
        constants21[13] = " ".length() << (" ".length() << " ".length()); // 4
        constants21[14] = 0x3c ^ 0x33 ^ " ".length() << "   ".length(); // 7
        constants21[15] = " ".length() << (0x30 ^ 0x37); // 128
    }

    /**
     * Releases the queue, the current message and the constants. cinitclone must run again before
     * tick or push, since both read these.
     */
    public static void clears() {

        Drawable = null;

        SlotTable = null;

        TaskBase = 0;

        groupName = 0;

        count = 0;

        offset = 0;

        outBuffer = 0;

        lastIndex = 0;

        constants21 = null;

    }
}
