/*
 * Keeps a synchronized list of PathBase objects and drives them as a group. drawAll calls render
 * and renderAll calls paint on each entry with the same x and y. clearAll resets each entry,
 * removes those reporting finished, and may then empty the list. All three loops skip null
 * entries. Every method reads the static constants array, so the class must be loaded and clears
 * must not have been called.
 */
package app.net5;

public class SpriteData {
    public FrameTimer paths;
    private static int[] constants;

    static {
        Static.regClass(127);
        cinitclone();
    }

    public SpriteData() {
        paths = new FrameTimer();
    }

    public final void drawAll(Painter painter, int x, int y) {
        int i2 = constants[0];
        "".length();
        if (((0x3d ^ 0x2e) << (" ".length() << " ".length())
                & ~((0x26 ^ 0x35) << (" ".length() << " ".length()))) < 0)
            return;
        for (; !greaterOrEqual(i2, paths.size()); i2++) {
            PathBase item;
            if (nonNull(item = (PathBase) paths.elementAt(i2)))
                item.render(painter, x, y);
        }
    }

    public final void renderAll(Painter painter, int x, int y) {
        int i2 = constants[0];
        "".length();
        if (null != null)
            return;
        for (; !greaterOrEqual(i2, paths.size()); i2++) {
            PathBase item;
            if (nonNull(item = (PathBase) paths.elementAt(i2)))
                item.paint(painter, x, y);
        }
    }

    public final void clearAll(byte flag, int index) {
        int i1 = constants[0];
        "".length();
        if (" ".length() << " ".length() == 0)
            return;
        // advance every path and drop the finished ones
        for (; !greaterOrEqual(i1, paths.size()); i1++) {
            PathBase item;
            if (nonNull(item = (PathBase) paths.elementAt(i1))) {
                item.reset();
                if (nonZero(item.finished ? 1 : 0)) {
                    paths.removeElement(item);
                    // Removal shifts later elements down one slot, so stepping the index back
                    // keeps the next path from being skipped.
                    i1--;
                    "".length();
                }
            }
        }
        // After the per-path pass, the list is emptied when flag is zero and index equals
        // constants[1], or when flag equals constants[2] and index is zero.
        if (isZero(flag) && equal(index, constants[1]))
            paths.removeAllElements();
        if (equal(flag, constants[2]) && isZero(index))
            paths.removeAllElements();
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = (0x65 ^ 0x4a) & ~(0x90 ^ 0xbf);
        constants[1] = (0x6d ^ 0x6a) << " ".length();
        constants[2] = " ".length();
    }

    private static boolean equal(int i, int i1) {
        return i == i1;
    }

    private static boolean greaterOrEqual(int i, int i1) {
        return i >= i1;
    }

    private static boolean nonNull(Object o) {
        return o != null;
    }

    private static boolean nonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    public static void clears() {
        constants = null;
    }
}
