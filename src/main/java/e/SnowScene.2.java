/*
 * Animates a short-lived snow effect held in World.effects, in one of two modes picked by the
 * constructor through outBuffer. In mode 1, one particle rises to a random height, then is pulled
 * toward the TaskContext's position until it is near or a countdown in offset runs out. In mode 2,
 * five particles sway sideways while they climb. update advances the state on each call and
 * removes the object from World.effects when it is done, and render draws the particle or
 * particles with one of two sprites chosen from Clock.frame.
 */
package e;

public final class SnowScene {

    private int posX;
    private int posY;
    private int startX;
    private int startY;
    private int phase;
    private int outBuffer;
    private int offset;
    private TaskContext groupName;
    private int[] xs;
    private int[] ys;
    private int[] flags;

    static {
        Static.regClass(48);
        cinitclone();
    }

    public SnowScene(int x, int y, TaskContext ctx) {
        posX = x;
        posY = y;
        startX = x;
        // The rise target is Rng.next(40)+20 above the start, so y=100 with a roll of 5 gives
        // startY=75.
        startY = y - (Rng.next(40) + 20);
        phase = 1;
        outBuffer = 1;
        groupName = ctx;
    }

    public SnowScene(int x, int y) {
        phase = 1;
        outBuffer = 2;
        startX = x;
        startY = y;
        xs = new int[5];
        ys = new int[5];
        flags = new int[5];
        offset = 300;
        int idx = 0;
        while (!ge(idx, xs.length)) {
            xs[idx] = Rng.nextInRange(x - 20, x + 20);
            ys[idx] = y - 10;
            // Even indices start moving right (1) and odd ones left (-1).
            flags[idx] = isZero(idx % 2) ? 1 : -1;
            idx++;
        }
    }

    // Mode 1 rises, then homes in on the target; mode 2 drifts a group of particles upwards.
    public final void update() {
        if (eq(outBuffer, 1)) {
            if (isNull(groupName)) {
                World.effects.removeElement(this);
                return;
            }
            if (eq(phase, 1)) {
                if (gt(posY, startY)) {
                    posY -= 2;
                    // For non-negative frames, 1 - frame%3 cycles through 1, 0 and -1, which gives
                    // a sideways wobble while rising.
                    posX += 1 - Clock.frame % 3;
                } else {
                    phase = 2;
                }
                // Resetting offset on every rising call makes the homing countdown start from 100.
                offset = 100;
                return;
            }
            offset -= 1;
            // The slower 1/10 step is used only when both axes are at least 50 away. For dx=80 and
            // dy=20, the 1/4 branch moves the particle by 20 and 5.
            if (ge(Rng.abs(groupName.x - posX), 50) && ge(Rng.abs(groupName.y - posY), 50)) {
                posX += (groupName.x - posX) / 10;
                posY += (groupName.y - posY) / 10;
            } else {
                posX += (groupName.x - posX) / 4;
                posY += (groupName.y - posY) / 4;
            }
            // After the countdown, the particle snaps to the target at mid-height and stays there
            // until offset reaches -6.
            if (isNeg(offset)) {
                posX = groupName.x;
                posY = groupName.y - groupName.height / 2;
                if (lt(offset, -5)) {
                    World.effects.removeElement(this);
                    return;
                }
            } else if (lt(Rng.abs(groupName.x - posX), 10) && lt(Rng.abs(groupName.y - posY), 10)) {
                World.effects.removeElement(this);
                return;
            }
        } else if (eq(outBuffer, 2)) {
            int i = 0;
            while (!ge(i, xs.length)) {
                ys[i] -= Clock.frame % 5;
                if (eq(flags[i], -1)) {
                    xs[i]--;
                } else {
                    xs[i]++;
                }
                // The direction flips at startX-20 or startX+20, keeping each particle within that
                // band.
                if (!gt(xs[i], startX - 20) || ge(xs[i], startX + 20)) {
                    flags[i] = -flags[i];
                }
                // Removal does not stop the loop, so the remaining particles still move on this
                // call.
                if (isNeg(ys[i])) {
                    World.effects.removeElement(this);
                }
                i++;
            }
            return;
        }
    }

    public final void render(Renderable painter) {
        if (!eq(outBuffer, 1)) {
            int idx = 0;
            while (!ge(idx, xs.length)) {
                if (gt(Clock.frame % 5, 2)) {
                    SpriteDrawer.draw(painter, 1433, xs[idx], ys[idx], 0, 3);
                } else {
                    SpriteDrawer.draw(painter, 1434, xs[idx], ys[idx], 0, 3);
                }
                idx++;
            }
            return;
        }
        if (gt(Clock.frame % 5, 2)) {
            SpriteDrawer.draw(painter, 1433, posX, posY, 0, 3);
        } else {
            SpriteDrawer.draw(painter, 1434, posX, posY, 0, 3);
        }
    }

    public static void cinitclone() {
    }

    private static boolean eq(final int a, final int b) {
        return a == b;
    }

    private static boolean ge(final int a, final int b) {
        return a >= b;
    }

    private static boolean lt(final int a, final int b) {
        return a < b;
    }

    private static boolean gt(final int a, final int b) {
        return a > b;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isZero(final int v) {
        return v == 0;
    }

    private static boolean isNeg(final int v) {
        return v < 0;
    }

    // No static state to release.
    public static void clears() {
    }
}
