/*
 * Runs a static, frame-driven ticker that shows text messages one at a time in a box near the
 * bottom of the screen. push and addScene pass each message through check, which swallows repeats
 * and folds messages sharing an opening into an existing one, then append the rest to a bounded
 * queue. update is called once per frame and steps a state machine held in mode and index: slide
 * in from the right, hold for the label's delay, scroll left out of the box, pause, then take the
 * next queued label. draw paints the current label at x inside a box whose geometry depends on
 * Screen.framed and Screen.width.
 */
package game;

public final class SceneStack {
    private static SnowScene scenes;        // 待显示的消息队列
    private static Label current;        // 当前显示的消息
    private static int mode;        // 当前状态 0滑入 2停留 3滚动 4结束停留 5取下一条
    private static int index;        // 当前状态已持续的帧数
    private static int x;        // 当前文字的横坐标
    private static int textWidth;        // 当前文字的像素宽度
    private static int left;        // 消息框左边界
    private static int boxHeight;        // 消息框高度
    /**
     * Filled by initConstants; every threshold, offset and mode value in this class reads from it,
     * so it must exist before any other method runs.
     */
    private static int[] constants42;        // 常数表

    public static void cinitclone() {
        initConstants();
        scenes = new SnowScene();
        // Starting in the fetch mode makes the first update pull from the queue rather than
        // animate a null label.
        mode = constants42[0];
        left = constants42[1];
        boxHeight = constants42[2];
    }

    public static void draw(Painter painter) {
        int boxX = left;
        int boxY = Screen.height - constants42[3];
        int boxW = Screen.width;
        // When framed, the box is inset, with one inset for screens at least constants42[4] wide
        // and another for narrower ones, and left is rewritten on every draw to sit constants42[1]
        // pixels inside the box so slide-ins stop at that margin.
        if (isTrue(Screen.framed ? 1 : 0)) {
            if (ge(Screen.width, constants42[4])) {
                boxX = constants42[5];
                boxW = Screen.width - constants42[6];
                "".length();
                if (1 << (1 << 1) < 1 << (1 << 1)) {
                    return;
                }
            } else {
                boxX = constants42[7];
                boxW = Screen.width - constants42[8] - constants42[9];
            }

            boxY = Screen.height - constants42[10];
            left = boxX + constants42[1];
        }

        // 仅在没有对话框内容时显示消息
        if (nonNull(current) && (!nonNull(Screen.dialog) || isNull(Screen.dialog.content))) {
            // The clip is opened to screen size first because both backgrounds reach past the text
            // box: the framed one starts constants42[12] above boxY, the plain one constants42[1]
            // left of boxX.
            painter.setClip(constants42[11], constants42[11], Screen.width, Screen.height);
            if (isTrue(Screen.framed ? 1 : 0)) {
                Snow.spawn(boxX, boxY - constants42[12], boxW + constants42[9], boxHeight + constants42[13], painter);
                "".length();
                if (1 > 1) {
                    return;
                }
            } else {
                painter.setColor(constants42[11]);
                painter.fillRect(boxX - constants42[1], boxY, boxW + constants42[1], boxHeight);
            }

            // Clipping to the box hides text still off to the right while sliding in or already
            // past the left edge while scrolling.
            painter.setClip(boxX, boxY, boxW, boxHeight);
            current.font.drawString(painter, current.text, x, boxY + constants42[14], constants42[11]);
        }

    }

    public static void update() {
        if (isZero(mode)) {
            // 文字从右侧逐渐滑向左边界
            if (lt((x += (left - x) / constants42[14]) - left, constants42[14])) {
                x = left + constants42[1];
                mode = constants42[1];
                index = constants42[11];
                return;
            }

        } else if (eq(mode, constants42[1])) {
            // Hold phase: index counts frames until it passes the label's delay, then scrolling
            // begins.
            if (gt(index += constants42[15], current.delay)) {
                mode = constants42[14];
                index = constants42[11];
                return;
            }

        } else if (eq(mode, constants42[14])) {
            // While the right end of the text lies left of left + Screen.width - constants42[2],
            // the text moves constants42[16] pixels a frame, otherwise constants42[1].
            if (lt(x + textWidth, left + Screen.width - constants42[2])) {
                x -= constants42[16];
                "".length();
                if (((0xad ^ 0xb8) << 1 & ~((0x50 ^ 0x45) << 1)) != ((0x46 ^ 0x67) << 1 & ~((0x97 ^ 0xb6) << 1))) {
                    return;
                }
            } else {
                x -= constants42[1];
            }

            // Once the whole text lies left of left, the end pause starts.
            if (lt(x + textWidth, left)) {
                mode = constants42[12];
                index = constants42[11];
                return;
            }

        } else if (eq(mode, constants42[12])) {
            // The end pause lasts until index passes constants42[9] frames, then the next label is
            // fetched.
            if (gt(index += constants42[15], constants42[9])) {
                mode = constants42[0];
                index = constants42[11];
                return;
            }

        } else if (eq(mode, constants42[0])) {
            if (gtZero(scenes.size())) {
                Label next = (Label) scenes.firstElement();
                scenes.removeElementAt(constants42[11]);
                // A queued label equal to the one just shown is discarded and mode is left
                // unchanged, so the next frame tries the following entry.
                if (nonNull(current) && isTrue(next.text.equals(current.text) ? 1 : 0)) {
                    return;
                }

                current = next;
                textWidth = next.font.stringWidth(next.text);
                index = constants42[11];
                mode = constants42[11];
                // The new label enters from the right screen edge, with its width cached for the
                // scroll-end test.
                x = Screen.width;
                return;
            }
            // With nothing queued, current becomes null, which hides the box in draw, and mode
            // stays at fetch so every frame polls the queue again.
            current = null;
        }
    }

    public static void push(String message) {
        // Only messages check does not absorb are queued; dropping the oldest entry when size
        // exceeds constants42[9] means these methods never grow the queue beyond constants42[9] +
        // 1 entries.
        if (isZero(check(message) ? 1 : 0)) {
            // On a screen exactly constants42[17] wide the left edge is reset to 1.
            if (eq(Screen.width, constants42[17])) {
                left = constants42[15];
            }

            if (gt(scenes.size(), constants42[9])) {
                scenes.removeElementAt(constants42[11]);
            }

            scenes.addElement(new Label(message));
        }
    }

    // 返回 true 表示消息重复或已并入前面前缀相同的消息，无需再加入队列
    private static boolean check(String message) {
        // Exact repeats of the shown text or of the newest queued text are swallowed.
        if (nonNull(current) && nonNull(current.text) && isTrue(message.equals(current.text) ? 1 : 0)) {
            return constants42[15] != 0;
        }
        if (gtZero(scenes.size()) && isTrue(message.equals(((Label) scenes.lastElement()).text) ? 1 : 0)) {
            return constants42[15] != 0;
        }
        // Messages shorter than constants42[13] (8) characters are never merged and get the same
        // result as the final fallthrough; this also keeps the later eight-character substring
        // calls on message in range.
        if (lt(message.length(), constants42[13])) {
            return constants42[11] != 0;
        }
        // Merging into the shown label is allowed only before scrolling starts (mode below
        // constants42[14]) and when both texts are at least eight characters long and share their
        // first eight.
        if (nonNull(current) && nonNull(current.text) && lt(mode, constants42[14]) && ge(current.text.length(), constants42[13]) && isTrue(message.substring(constants42[11], constants42[13]).equals(current.text.substring(constants42[11], constants42[13])) ? 1 : 0)) {
            int pos = constants42[18];
            "".length();
            if (-(0x97 ^ 0x92) >= 0) {
                return ((0x67 ^ 0x54) & ~(0x67 ^ 0x54) & 1) != 0;
            }
            // 跳过相同的非数字字符
            for (; lt(pos, message.length()) && lt(pos, current.text.length()) && (!ge(message.charAt(pos), constants42[19]) || gt(message.charAt(pos), constants42[20])) && !ne(message.charAt(pos), current.text.charAt(pos)); pos++) {
            }

            // pos stops where the strings differ, where either ends, or at a character inside the
            // constants42[19]..constants42[20] range, and the rest of message from there is
            // appended after ", ". If "Picked up 5 gold" is shown and "Picked up 3 gold" arrives,
            // the scan stops at the '3' and the text becomes "Picked up 5 gold, 3 gold".
            String suffix = message.substring(pos, message.length());
            current.text = new StringBuffer(String.valueOf(current.text)).append(", ").append(suffix).toString();
            // Width is remeasured and the hold restarts, so the longer text gets a full delay
            // before scrolling.
            textWidth = current.font.stringWidth(current.text);
            mode = constants42[1];
            index = constants42[11];
            return constants42[15] != 0;
        }
        String last;
        // Otherwise the same prefix merge is tried against the newest queued label; it has not
        // been shown yet, so neither width nor mode needs updating.
        if (gtZero(scenes.size()) && ge((last = ((Label) scenes.lastElement()).text).length(), constants42[13]) && isTrue(message.substring(constants42[11], constants42[13]).equals(last.substring(constants42[11], constants42[13])) ? 1 : 0)) {
            int pos = constants42[18];
            "".length();
            if (-3 > 0) {
                return ((163 + 102 - 181 + 81 ^ (0xef ^ 0xba) << 1) << (1 << 1)
                        & ((0xcd ^ 0x92 ^ (0x18 ^ 0x1d) << (1 << (1 << 1))) << (1 << 1) ^ -1) & 1) != 0;
            }
            for (; lt(pos, message.length()) && lt(pos, last.length()) && (!ge(message.charAt(pos), constants42[19]) || gt(message.charAt(pos), constants42[20])) && !ne(message.charAt(pos), last.charAt(pos)); pos++) {
            }

            String suffix = message.substring(pos, message.length());
            ((Label) scenes.lastElement()).text = new StringBuffer(String.valueOf(last)).append(", ").append(suffix).toString();
            "".length();
            return constants42[15] != 0;
        }
        return constants42[11] != 0;
    }

    /**
     * Same path as push, but the label carries the given font and delay, and that delay sets how
     * many frames its hold phase lasts.
     */
    public static void addScene(String message, int delay, Block font) {
        if (isZero(check(message) ? 1 : 0)) {
            if (eq(Screen.width, constants42[17])) {
                left = constants42[15];
            }

            if (gt(scenes.size(), constants42[9])) {
                scenes.removeElementAt(constants42[11]);
            }

            scenes.addElement(new Label(message, font, delay));
        }
    }

    public static boolean isEmpty() {
        // Reports empty only when update is waiting to fetch and nothing is queued; a label still
        // sliding, holding, scrolling or pausing counts as busy.
        if (eq(mode, constants42[0]) && isZero(scenes.size())) {
            return constants42[15] != 0;
        } else {
            return constants42[11] != 0;
        }
    }

    private static void initConstants() {
        // Sized for indices 0 to 20, which are all the indices this class reads.
        constants42 = new int[21];
        constants42[0] = (0xbf ^ 0xa6) << 2 ^ (0x30 ^ 0x51);
        constants42[1] = 1 << 1;
        constants42[2] = (0x97 ^ 0x8a ^ 3 << 3) << 2;
        constants42[3] = 0 + 84 - 67 + 158 ^ (0x73 ^ 0x64) << 3;
        constants42[4] = 140 + 84 - 61 + 62 << 1;
        constants42[5] = (0xdb ^ 0x9a) << 1;
        constants42[6] = (0x41 ^ 0) << 2;
        constants42[7] = (3 ^ 6) << (1 << 2);
        constants42[8] = (0x1a ^ 0x1f) << (0xbe ^ 0xbb);
        constants42[9] = (0x4e ^ 0x71 ^ (0x27 ^ 0x3a) << 1) << 1;
        constants42[10] = (0xc4 ^ 0xab ^ 3 << (0xc7 ^ 0xc2)) << 2;
        constants42[11] = ((0x41 ^ 0x4a) << 1 ^ (0x72 ^ 0x77)) << 1
                & (((0x58 ^ 0x6b) << 1 ^ (0xe8 ^ 0x9d)) << 1 ^ -1);
        constants42[12] = 1 << 2;
        constants42[13] = 1 << 3;
        constants42[14] = 3;
        constants42[15] = 1;
        constants42[16] = 3 << 1;
        constants42[17] = 1 << ((0xb2 ^ 0x95) << 1 ^ (0xf0 ^ 0xb9));
        constants42[18] = 0x44 ^ 0x43;
        constants42[19] = 3 << (1 << 2);
        constants42[20] = 0x53 ^ 0x6a;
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

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean gtZero(int value) {
        return value > 0;
    }

    private static boolean ne(int left, int right) {
        return left != right;
    }

    /**
     * After this, every method that reads constants42 or scenes needs cinitclone to run again
     * first.
     */
    public static void clears() {
        // 清理静态引用
        scenes = null;
        current = null;
        mode = 0;
        index = 0;
        x = 0;
        textWidth = 0;
        left = 0;
        boxHeight = 0;
        constants42 = null;
    }

    static {  Static.regClass(108);   cinitclone();  }
}
