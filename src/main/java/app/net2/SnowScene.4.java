/*
 * Animates snow as an effect held in EffectManager.effects, where update moves the flakes each
 * frame, paint draws them, and the effect removes itself from that list when it is done. The
 * two-argument constructor builds a group of five flakes that rise while bouncing sideways within
 * 80 pixels of the start x. The three-argument constructor builds a single flake that climbs a
 * random height and then homes in on a TaskContext's position. outBuffer selects which branch
 * update and paint take. All tuning numbers come from the static constants31 table, which the
 * static initializer fills before any instance exists.
 */
package app.net2;

// Snow effect: either a single flake that rises and then follows a target,
// or a small group of flakes drifting sideways.
public final class SnowScene {

    /*
     * x position, y position and horizontal direction of each flake
     */
    private int[] kind;
    private int[] AutoTask;
    private int[] AutoMissionTask2;
    private int offset;         // frames left before the single flake snaps onto its target

    private int startRow;       // x position of the single flake
    private int Drawable;       // y position of the single flake
    private int TaskBase;       // y position where the single flake stops rising
    private int SlotTable;      // starting x position
    private int count;          // 1 while the single flake rises, 2 while it follows the target
    private int outBuffer;      // 1 = single flake following a target, 2 = group of drifting flakes
    private TaskContext groupName;
    private static int[] constants31;

    static {
        Static.regClass(48);
        cinitclone();
    }

    public SnowScene(int x, int y, TaskContext target) {
        startRow = x;
        Drawable = y;
        SlotTable = x;
        // The stop height is 80 plus randomInt(40) pixels above the start; for example, y = 500
        // with a random 15 stops the climb at 405.
        TaskBase = y - (MathUtil.randomInt(constants31[0] /*40*/) + constants31[1] /*80*/);
        count = constants31[2] /*1*/;
        outBuffer = constants31[2] /*1*/;
        groupName = target;
    }

    public SnowScene(int x, int y) {
        count = constants31[2] /*1*/;
        outBuffer = constants31[3] /*2*/;
        SlotTable = x;
        TaskBase = y;
        kind = new int[constants31[4] /*5*/];
        AutoTask = new int[constants31[4] /*5*/];
        AutoMissionTask2 = new int[constants31[4] /*5*/];
        offset = constants31[5] /*300*/;
        // Each flake starts 10 pixels above y at a random x within 80 of the centre. Even indices
        // move right (+1) and odd ones left (-1), so of five flakes three start rightward and two
        // leftward.
        for (int flake = constants31[6] /*0*/; !isAtLeast(flake, kind.length); flake++) {
            kind[flake] = MathUtil.randomRange(x - constants31[1] /*80*/, x + constants31[1] /*80*/);
            AutoTask[flake] = y - constants31[7] /*10*/;
            AutoMissionTask2[flake] = isZero(flake % constants31[3] /*2*/) ? constants31[2] /*1*/ : constants31[8] /*-1*/;
        }

    }

    public final void update() {
        if (isEqual(outBuffer, constants31[2] /*1*/)) {
            // In single-flake mode a null target ends the effect at once.
            if (isNull(groupName)) {
                EffectManager.effects.removeElement(this);
                return;
            }

            if (isEqual(count, constants31[2] /*1*/)) {
                // While the flake is below TaskBase it rises 2 pixels per frame, and x wobbles by
                // 1 - ticks % 3, which is +1, 0 or -1 for a non-negative tick count. offset is
                // reset to 100 on every rising frame, so the countdown starts only once following
                // begins.
                if (isGreater(Drawable, TaskBase)) {
                    Drawable -= constants31[3] /*2*/;
                    startRow += constants31[2] /*1*/ - GameClock.ticks % constants31[9] /*3*/;
                } else {
                    count = constants31[3] /*2*/;
                }
                offset = constants31[10] /*100*/;
            } else {
                offset -= constants31[2] /*1*/;
                // When both axes are 50 or more away the flake moves a tenth of the gap, otherwise
                // a quarter. For example, gaps of 200 and 60 give steps of 20 and 6, while gaps of
                // 200 and 30 give 50 and 7, since integer division truncates.
                if ((isAtLeast(MathUtil.abs(groupName.x - startRow), constants31[11] /*50*/)) && isAtLeast(MathUtil.abs(groupName.y - Drawable), constants31[11] /*50*/)) {
                    startRow += (groupName.x - startRow) / constants31[7] /*10*/;
                    Drawable += (groupName.y - Drawable) / constants31[7] /*10*/;
                } else {
                    startRow += (groupName.x - startRow) / constants31[12] /*4*/;
                    Drawable += (groupName.y - Drawable) / constants31[12] /*4*/;
                }

                // After 100 follow frames offset goes negative and the flake is pinned to the
                // target's x, half the target's height above its y. It stays pinned while offset
                // runs from -1 to -5 and is removed when offset reaches -6.
                if (isNegative(offset)) {
                    startRow = groupName.x;
                    Drawable = groupName.y - groupName.height / constants31[3] /*2*/;
                    if (isLess(offset, constants31[13] /*-5*/)) {
                        EffectManager.effects.removeElement(this);
                        return;
                    }
                } else if ((isLess(MathUtil.abs(groupName.x - startRow), constants31[7] /*10*/)) && isLess(MathUtil.abs(groupName.y - Drawable), constants31[7] /*10*/)) {
                    EffectManager.effects.removeElement(this);
                    return;
                }
            }
        } else if (isEqual(outBuffer, constants31[3] /*2*/)) {
            for (int flake = constants31[6] /*0*/; !isAtLeast(flake, kind.length); flake++) {
                // Each flake rises by ticks % 5 per frame, which is 0 to 4 pixels for non-negative
                // ticks, and moves one pixel in its current direction.
                AutoTask[flake] -= GameClock.ticks % constants31[4] /*5*/;
                if (isEqual(AutoMissionTask2[flake], constants31[8] /*-1*/)) {
                    kind[flake]--;
                } else {
                    kind[flake]++;
                }

                // The direction flips at or beyond 80 pixels either side of SlotTable, which keeps
                // each flake bouncing inside that band.
                if (!isGreater(kind[flake], SlotTable - constants31[1] /*80*/) || isAtLeast(kind[flake], SlotTable + constants31[1] /*80*/)) {
                    AutoMissionTask2[flake] = -AutoMissionTask2[flake];
                }
                // The whole group is removed once any flake's y drops below zero.
                if (isNegative(AutoTask[flake])) {
                    EffectManager.effects.removeElement(this);
                }
            }

        }

    }

    public final void paint(DrawContext context) {
        // Any mode other than 1 draws the flake arrays. The sprite alternates on a five-tick
        // cycle, using the first id for remainders 3 and 4 and the second for 0 to 2.
        if (!isEqual(outBuffer, constants31[2] /*1*/)) {
            for (int flake = constants31[6] /*0*/; !isAtLeast(flake, kind.length); flake++) {
                if (isGreater(GameClock.ticks % constants31[4] /*5*/, constants31[3] /*2*/)) {
                    Sprites.draw(context, constants31[14] /*1433*/, kind[flake], AutoTask[flake], constants31[6] /*0*/, constants31[9] /*3*/);
                } else {
                    Sprites.draw(context, constants31[15] /*1434*/, kind[flake], AutoTask[flake], constants31[6] /*0*/, constants31[9] /*3*/);

                }
            }

        }
        else if (isGreater(GameClock.ticks % constants31[4] /*5*/, constants31[3] /*2*/)) {
            Sprites.draw(context, constants31[14] /*1433*/, startRow, Drawable, constants31[6] /*0*/, constants31[9] /*3*/);
        } else {
            Sprites.draw(context, constants31[15] /*1434*/, startRow, Drawable, constants31[6] /*0*/, constants31[9] /*3*/);

        }
    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants31 = new int[16];
        constants31[0] = (0x27 ^ 0x22) << " ".length() << (" ".length() << " ".length()); // 40
        constants31[1] = (0x61 ^ 0x64) << (" ".length() << " ".length()); // 80
        constants31[2] = " ".length();
        constants31[3] = " ".length() << " ".length();
        constants31[4] = 5;
        constants31[5] = 300;
        constants31[6] = " ".length() << (" ".length() << " ".length()) & (" ".length()
                << (" ".length() << " ".length()) ^ -" ".length());
        constants31[7] = 10;
        constants31[8] = -" ".length();
        constants31[9] = 3;
        constants31[10] = 100;
        constants31[11] = 50;
        constants31[12] = " ".length() << (" ".length() << " ".length());
        constants31[13] = -5;
        constants31[14] = 1433;
        constants31[15] = 1434;
    }

    private static boolean isEqual(int i, int i1) {
        return i == i1;
    }

    private static boolean isAtLeast(int i, int i1) {
        return i >= i1;
    }

    private static boolean isLess(int i, int i1) {
        return i < i1;
    }

    private static boolean isGreater(int i, int i1) {
        return i > i1;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Drops the table. The constructors, update and paint all read constants31, so cinitclone must
     * run again before any of them is used.
     */
    public static void clears() {
        constants31 = null;

    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    private static boolean isNegative(int i) {
        return i < 0;
    }

}
