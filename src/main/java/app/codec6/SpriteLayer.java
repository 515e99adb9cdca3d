/*
 * Keeps a synchronized list of SkillEffectData effects and applies drawing or per-tick updates to
 * each one. Both draw methods pass the same x and y offset to every non-null entry. update ticks
 * each effect, drops the ones that report expired, and then may empty the whole list depending on
 * target and amount. Each loop rereads size() on every pass, so removals made inside a loop are
 * tolerated.
 */
package app.codec6;

public class SpriteLayer {
    private static int[] constants;

    public SharedInstances shared = new SharedInstances();

    static {
        Static.regClass(127);
        cinitclone();
    }

    public final void drawAll(Painter painter, int x, int y) {
        int i = constants[0];
        // Each element is cast to SkillEffectData, so any other type in the list throws
        // ClassCastException; null entries are skipped and kept.
        while (!isAtLeast(i, this.shared.size())) {
            SkillEffectData effect;
            if (isNotNull(effect = (SkillEffectData) this.shared.elementAt(i))) {
                effect.draw(painter, x, y);
            }
            ++i;
        }
    }

    public final void drawAllChecked(Painter painter, int x, int y) {
        int i = constants[0];
        while (!isAtLeast(i, this.shared.size())) {
            SkillEffectData effect;
            if (isNotNull(effect = (SkillEffectData) this.shared.elementAt(i))) {
                effect.drawChecked(painter, x, y);
            }
            ++i;
        }
    }

    public final void update(byte target, int amount) {
        int i = constants[0];
        while (!isAtLeast(i, this.shared.size())) {
            SkillEffectData effect;
            if (isNotNull(effect = (SkillEffectData) this.shared.elementAt(i))) {
                effect.tick();
                if (isNonZero(effect.expired ? 1 : 0)) {
                    this.shared.removeElement(effect);
                    // Skipping ++i is needed because removal shifts the next effect into index i;
                    // removeElement removes the first equal occurrence.
                    continue;
                }
            }
            ++i;
        }
        // The list is emptied when target is 0 and amount is 14, or when target is 1 and amount is
        // 0; for example, update(1, 0) ticks every effect and then clears them all.
        if (isZero(target) && isEqual(amount, constants[1])) {
            this.shared.removeAllElements();
        }
        if (isEqual(target, constants[2]) && isZero(amount)) {
            this.shared.removeAllElements();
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

    private static boolean isAtLeast(int value, int bound) {
        return value >= bound;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    public static void clears() {
        constants = null;
    }
}
