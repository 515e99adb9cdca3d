/*
 * Keeps a list of Effect objects and passes each frame call on to them: draw calls each Effect's
 * draw, update calls drawOverlay with the same painter and two ints, and advance ticks every
 * Effect and removes those whose finished flag is set. The list is a SynchronizedVector, and each
 * loop re-reads size() on every pass. The static constants table must be loaded before any
 * instance method runs.
 */
package app.core;

public class BaseState {
    /**
     * Holds Effect entries; all three loops skip null entries instead of calling into them.
     */
    public SynchronizedVector states;
    private static int[] constants;

    static {
        Static.regClass(127);
        cinitclone();
    }

    public BaseState() {
        this.states = new SynchronizedVector();
    }

    public final void draw(Painter il2, int i2, int i3) {
        int i4 = constants[0];
        "".length();
        if (((0x9C ^ 0x91) & ~(0x2D ^ 0x22)) < 0) {
            return;
        }
        // Starts at constants[0], which is 0, and runs until the index reaches the current size,
        // so an empty list does nothing.
        while (!isAtLeastIdx(i4, this.states.size())) {
            Effect i5 = null;
            i5 =(Effect) this.states.elementAt(i4);
            if (isNotNull(i5)) {
                i5.draw(il2,
                        i2,
                        i3);
            }
            i4++;
        }
    }

    public final void update(Painter il2, int i2, int i3) {
        int i4 = constants[0];
        "".length();
        if (null != null) {
            return;
        }
        while (!isAtLeastIdx(i4, this.states.size())) {
            Effect i5 = null;
            i5 =(Effect) this.states.elementAt(i4);
            if (isNotNull(i5)) {
                i5.drawOverlay(il2,
                        i2,
                        i3);
            }
            i4++;
        }
    }

    public final void advance(byte b2, int i2) {
        int i3 = constants[0];
        "".length();
        if (((" "
                .length() << " ".length()) & ((0x84 ^ 0x99) & ~(0x58 ^ 0x4F))) != 0) {
            return;
        }
        while (!isAtLeastIdx(i3, this.states.size())) {
            Effect i4 = null;
            i4 =(Effect) this.states.elementAt(i3);
            if (isNotNull(i4)) {
                i4.tick();
                // drop effects that have run out
                if (isTrue(i4.finished ? 1 : 0)) {
                    this.states.removeElement(i4);
                }
            }
            i3++;
        }
        // After ticking, either argument pair empties the whole list: b2 of 0 with i2 of 14, or b2
        // of 1 with i2 of 0. For example, advance((byte)1, 0) ticks every effect and then removes
        // them all.
        if (isZero(b2) && isEqual(i2, constants[1])) {
            this.states.removeAllElements();
        }
        if (isEqual(b2, constants[2])
                && isZero(i2)) {
            this.states.removeAllElements();
        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants = new int[3];
        constants[0] = 0;
        constants[1] = 14;
        constants[2] = 1;
    }

    private static boolean isEqual(int value, int other) {
        return value == other;
    }

    private static boolean isAtLeastIdx(int value, int limit) {
        return value >= limit;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isTrue(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    /**
     * Nulls the table, so draw, update and advance throw NullPointerException on constants[0]
     * until cinitclone() reloads it.
     */
    public static void clears() {
        constants = null;
    }
}
