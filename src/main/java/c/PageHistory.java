/*
 * Shows a queue of short text messages one at a time in a bar, ticker style. schedule adds, drops
 * or merges messages. prune advances a per-tick state machine that slides the current message in,
 * holds it, scrolls it out, pauses and takes the next one. renderOverlay draws the bar and the
 * text at the x position prune has set. All state is static and shared by these methods;
 * cinitclone, run by the static initializer, must run again after clears before any of them is
 * used.
 */
package c;

public final class PageHistory {
    // messages waiting to be shown
    private static SkillEffItem history;
    // message currently on screen
    private static Drawable current;
    // 0: sliding in, 2: shown, 3: scrolling out, 4: pause, 5: take the next message
    private static int    taskBase;
    // ticks spent in the current state
    private static int    groupName;
    // x position of the text
    private static int    outBuffer;
    // width of the current text
    private static int    offset;
    // x position where the text comes to rest
    private static int    count;
    // height of the bar
    public static  int    lastSyncMillis;
    /**
     * Table of fixed values read by index throughout; index 9 (value 3) serves both as the easing
     * divisor and as state 3. clears sets it to null, so every method fails until cinitclone
     * rebuilds it.
     */
    private static int[]  constants21;

    static {
        Static.regClass(155);
        cinitclone();
    }

    private static void clearsInit() {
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

    public static void cinitclone() {
        clearsInit();
        history = new SkillEffItem();
        // Starting in state 5 makes the first prune call take the first queued message; the text
        // rests at x 2 and the bar is 15 high.
        taskBase = constants21[0];
        count = constants21[1];
        lastSyncMillis = constants21[2];
    }

    public static void renderOverlay(AssetBase assetBase) {
        final int width = Screen.width;
            // Nothing is drawn after prune has emptied current because the queue ran dry.
            if (notNull(current)) {
                assetBase.drawBlock(constants21[3], constants21[3],
                        Screen.width, Screen.height);
                // With panelMode off the background comes from Overlay.get, starting 6 left and 4
                // above the bar and 10 wider and 8 taller; with it on, a clear and a line are
                // drawn instead.
                if (isZero(Screen.panelMode ? 1 : 0)) {
                    Overlay.get(constants21[4], constants21[5],
                            width + constants21[6], lastSyncMillis + constants21[7],
                            assetBase);
                } else {
                    assetBase.clear(constants21[3]);
                    assetBase.drawLine(constants21[3], constants21[3],
                            width, lastSyncMillis);
                }
                assetBase.drawBlock(constants21[3], constants21[3],
                        width, lastSyncMillis + constants21[0]);
                // The text is drawn at x outBuffer, y 5, so changing outBuffer in prune is what
                // animates it.
                current.block.drawString(assetBase, current.tag, outBuffer,
                        constants21[0], constants21[3]);
            }
        }

    /**
     * One animation tick. Each state counts ticks in groupName and resets it to 0 when it moves
     * on; panel mode forces the bar height to 20 on every tick.
     */
    public static void prune() {
        if (isNotZero(Screen.panelMode ? 1 : 0)) {
            lastSyncMillis = constants21[8];
        }
        if (isZero(taskBase)) {
            // ease the text towards its resting position
            if (less((outBuffer += (count - outBuffer) / constants21[9]) - count, constants21[9])) {
                // Reached once fewer than 3 pixels remain. Each step covers a third of the gap
                // with integer division: from x 176 with rest 2 it goes 176, 118, 80 and so on.
                // The text then settles at rest plus 2 and the hold begins.
                outBuffer = count + constants21[1];
                taskBase = constants21[1];
                groupName = constants21[3];
                return;
            }
        } else if (equal(taskBase, constants21[1])) {
            // The hold ends when the counter exceeds current.duration, so it lasts duration plus
            // one ticks.
            if (greater(groupName += constants21[10], current.duration)) {
                taskBase = constants21[9];
                groupName = constants21[3];
                return;
            }
        } else if (equal(taskBase, constants21[9])) {
            // Moves 2 pixels per tick until the text's right end is left of count + width - 160,
            // then 6 per tick; for width 176 and rest 2 that switch happens at x 18.
            if (less(outBuffer + offset, count + Screen.width - constants21[11])) {
                outBuffer -= constants21[12];
            } else {
                outBuffer -= constants21[1];
            }
            // The message is gone once its right end is left of the resting x; state 4 then pauses
            // for 11 ticks.
            if (less(outBuffer + offset, count)) {
                taskBase = constants21[13];
                groupName = constants21[3];
                return;
            }
        } else if (equal(taskBase, constants21[13])) {
            if (greater(groupName += constants21[10], constants21[6])) {
                taskBase = constants21[0];
                groupName = constants21[3];
                return;
            }
        } else if (equal(taskBase, constants21[0])) {
            if (greaterThanZero(history.size())) {
                    Drawable drawable = (Drawable) history.firstElement();
                    history.removeElementAt(constants21[3]);
                    // A queued text equal to the one just shown is discarded; the state stays 5,
                    // so the next tick tries the next entry.
                    if (notNull(current) && isNotZero(drawable.tag.equals(current.tag) ? 1 : 0)) {
                        return;
                    }
                    current = drawable;
                    offset = drawable.block.stringWidth(current.tag);
                    groupName = constants21[3];
                    taskBase = constants21[3];
                    // New messages start at the right screen edge, and their width is kept for the
                    // scroll-out test.
                    outBuffer = Screen.width;
                    return;
                }
                // With the queue empty, current becomes null, which stops drawing; in panel mode
                // the bar height also drops to 0.
                current = null;
                if (isNotZero(Screen.panelMode ? 1 : 0)) {
                    lastSyncMillis = constants21[3];
                }
        }
    }

    /**
     * bl becomes true when the text is absorbed rather than queued. A text equal to the current
     * tag or the last queued tag is dropped.
     */
    public static void schedule(String string, int n, Block block) {
        boolean bl;
        if (notNull(current) && notNull(current.tag) && isNotZero(string.equals(current.tag) ? 1 : 0)) {
            bl = true;
        } else if (greaterThanZero(history.size()) && isNotZero(string.equals(((Drawable) history.lastElement()).tag) ? 1 : 0)) {
            bl = true;
        } else if (greaterEq(string.length(), constants21[7])) {
            // messages sharing the first characters are joined into one
            if (notNull(current) && notNull(current.tag) && less(taskBase, constants21[9])
                    && greaterEq(current.tag.length(), constants21[7])
                    && isNotZero(string.substring(constants21[3], constants21[7])
                    .equals(current.tag.substring(constants21[3], constants21[7])) ? 1 : 0)) {
                // A text of 8 or more characters whose first 8 match the current message, while
                // that message is sliding in or held, is appended to it. The scan starts at index
                // 7 and stops at the first difference: "Score up: 10" and "Score up: 25" differ at
                // index 10, giving "Score up: 10, 25". If either text ends first, the appended
                // part is whatever of the new text follows, possibly empty.
                int n4 = constants21[14];
                while (less(n4, string.length()) && less(n4, current.tag.length())
                        && !notEqual(string.charAt(n4), current.tag.charAt(n4))) {
                    ++n4;
                }
                String string4 = string.substring(n4, string.length());
                current.tag = new StringBuffer(String.valueOf(current.tag)).append(", ").append(string4).toString();
                offset = current.block.stringWidth(current.tag);
                // Returning to the hold with the counter at 0 gives the merged text a full
                // duration; a message that was still sliding in stays where it is.
                taskBase = constants21[1];
                groupName = constants21[3];
                bl = true;
            } else {
                String string2;
                if (greaterThanZero(history.size())
                        && greaterEq((string2 = ((Drawable) history.lastElement()).tag).length(), constants21[7])
                        && isNotZero(string.substring(constants21[3], constants21[7])
                        .equals(string2.substring(constants21[3], constants21[7])) ? 1 : 0)) {
                    // The same merge is otherwise applied to the last queued message, which has
                    // not started, so no timing changes.
                    int n2 = constants21[14];
                    while (less(n2, string.length()) && less(n2, string2.length())
                            && !notEqual(string.charAt(n2), string2.charAt(n2))) {
                        ++n2;
                    }
                    String string3 = string.substring(n2, string.length());
                    ((Drawable) history.lastElement()).tag = new StringBuffer(String.valueOf(string2)).append(", ").append(string3).toString();
                    bl = true;
                } else {
                    bl = false;
                }
            }
        } else {
            bl = false;
        }
        if (isZero(bl ? 1 : 0)) {
            if (equal(Screen.width, constants21[15])) {
                // On a screen exactly 128 wide, text rests at x 1 instead of 2.
                count = constants21[10];
            }
            // Once more than 10 messages wait, the oldest is dropped, so at most 11 are queued
            // after the add.
            if (greater(history.size(), constants21[6])) {
                history.removeElementAt(constants21[3]);
            }
            history.addElement(new Drawable(string, block, n));
        }
    }

    private static boolean equal(int n, int n2) {
        return n == n2;
    }

    private static boolean greaterEq(int n, int n2) {
        return n >= n2;
    }

    private static boolean less(int n, int n2) {
        return n < n2;
    }

    private static boolean greater(int n, int n2) {
        return n > n2;
    }

    private static boolean notNull(Object object) {
        return object != null;
    }

    private static boolean isNotZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean greaterThanZero(int n) {
        return n > 0;
    }

    private static boolean notEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Releases all state, including the queue and the value table.
     */
    public static void clears() {
        history = null;
        current = null;
        taskBase = 0;
        groupName = 0;
        outBuffer = 0;
        offset = 0;
        count = 0;
        lastSyncMillis = 0;
        constants21 = null;
    }


}
