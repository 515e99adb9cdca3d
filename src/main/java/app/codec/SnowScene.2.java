/*
 * Runs a small snow effect in one of two modes, chosen by the value the constructor stores in
 * offset. The single mode rises from a point, then homes in on a TaskContext owner; the group mode
 * moves arrays of particles upward while they sway sideways. update advances one tick and removes
 * the object from EffectList.effects when it is done, and paint draws whichever mode is active.
 * All tuning numbers come from the static constants31 table, which must be filled before any
 * instance is built or ticked.
 */
package app.codec;

public final class SnowScene {

    /**
     * Filled by initConstants when the class loads; every constructor, update and paint indexes
     * it, so after clears nulls it, any further use throws NullPointerException.
     */
    private static int[] constants31;
    private int posX;
    private int posY;
    private int startX;
    private int endX;
    /**
     * Mode selector: constants31[2] for the single effect and constants31[3] for the group; update
     * and paint branch on it.
     */
    private int offset;
    /**
     * Phase flag of the single effect: constants31[2] while rising, then constants31[3] once it
     * reaches endX and starts following the owner.
     */
    private int outBuffer;

    /**
     * In the following phase this is a countdown decremented each tick; once it goes negative the
     * effect pins to the owner until it falls below constants31[13].
     */
    private int kind;
    private TaskContext owner;
    private int[] xs;
    private int[] ys;
    private int[] steps;

    static {
        Static.regClass(48);
        SnowScene.cinitclone();
    }

    /**
     * Single effect that first rises from the given point and then follows the
     * owner until it reaches it or its time runs out.
     */
    public SnowScene(final int x, final int y, final TaskContext target) {
        this.posX = x;
        this.posY = y;
        this.startX = x;
        // The rise stops at endX, which is y minus a MathUtil.lookup result and constants31[1].
        this.endX = y - (MathUtil.lookup(constants31[0]) + constants31[1]);
        this.outBuffer = constants31[2];
        this.offset = constants31[2];
        this.owner = target;
    }

    /**
     * Group of particles that drift upwards around the given point.
     *
     * @param x the horizontal centre of the particles
     * @param y the vertical start of the particles
     */
    public SnowScene(final int x, final int y) {
        this.outBuffer = constants31[2];
        this.offset = constants31[3];
        this.startX = x;
        this.endX = y;
        this.xs = new int[constants31[4]];
        this.ys = new int[constants31[4]];
        this.steps = new int[constants31[4]];
        this.kind = constants31[5];
        // Each particle's x comes from MathUtil.getSpan over startX ± constants31[1], the same
        // band update bounces particles between.
        for (int i = constants31[6]; !isAtLeast(i, this.xs.length); ++i) {
            this.xs[i] = MathUtil.getSpan(x - constants31[1], x + constants31[1]);
            this.ys[i] = y - constants31[7];
            // neighbouring particles start moving in opposite directions
            this.steps[i] = (isZero(i % constants31[3]) ? constants31[2] : constants31[8]);

        }
    }

    /**
     * Advances the effect by one tick and removes it once it is finished.
     */
    public final void update() {
        if (isEqual(this.offset, constants31[2])) {
            if (isNull(this.owner)) {
                EffectList.effects.removeElement(this);
                return;
            }
            if (isEqual(this.outBuffer, constants31[2])) {
                if (isGreater(this.posY, this.endX)) {
                    this.posY -= constants31[3];
                    // The remainder cycles with Clock.ticks, so the sideways nudge changes from
                    // tick to tick and makes the rise wobble.
                    this.posX += constants31[2] - Clock.ticks % constants31[9];
                } else {
                    this.outBuffer = constants31[3];
                }
                // Re-set on every rising tick, so the follow countdown always starts from
                // constants31[10] when rising ends.
                this.kind = constants31[10];
                return;
            }
            --this.kind;
            // Far from the owner on both axes, it closes the gap by a 1/constants31[7] share per
            // tick; otherwise it uses 1/constants31[12]. Integer division means a gap smaller than
            // the divisor gives a step of zero, e.g. a gap of 3 with divisor 4 moves 0.
            if (isAtLeast(MathUtil.abs(this.owner.x - this.posX), constants31[11]) && isAtLeast(MathUtil.abs(this.owner.y - this.posY), constants31[11])) {
                this.posX += (this.owner.x - this.posX) / constants31[7];
                this.posY += (this.owner.y - this.posY) / constants31[7];
            } else {
                this.posX += (this.owner.x - this.posX) / constants31[12];
                this.posY += (this.owner.y - this.posY) / constants31[12];
            }
            if (isNegative(this.kind)) {
                this.posX = this.owner.x;
                // Pinned position sits above the owner's y by owner.height divided by
                // constants31[3].
                this.posY = this.owner.y - this.owner.height / constants31[3];
                if (isLess(this.kind, constants31[13])) {
                    EffectList.effects.removeElement(this);
                    return;
                }
            } else if (isLess(MathUtil.abs(this.owner.x - this.posX), constants31[7]) && isLess(MathUtil.abs(this.owner.y - this.posY), constants31[7])) {
                EffectList.effects.removeElement(this);
                return;
            }
        } else if (isEqual(this.offset, constants31[3])) {
            for (int i = constants31[6]; !isAtLeast(i, this.xs.length); ++i) {
                // The climb per tick depends on Clock.ticks, so particles rise at an uneven speed.
                this.ys[i] -= Clock.ticks % constants31[4];
                if (isEqual(this.steps[i], constants31[8])) {
                    this.xs[i]--;
                } else {
                    this.xs[i]++;
                }
                // Reverses a particle at or past either edge of startX ± constants31[1], keeping
                // it inside that band.
                if (!isGreater(this.xs[i], this.startX - constants31[1]) || isAtLeast(this.xs[i], this.startX + constants31[1])) {
                    this.steps[i] = -this.steps[i];
                }
                // One particle going above the top removes the whole group from
                // EffectList.effects.
                if (isNegative(this.ys[i])) {
                    EffectList.effects.removeElement(this);
                }
            }
            return;
        }
    }


    /**
     * Draws the effect, alternating between two sprites over time.
     */
    public final void paint(final Painter painter) {
        // Any mode other than the single effect is drawn as particles from the arrays.
        if (!isEqual(this.offset, constants31[2])) {
            for (int i = constants31[6]; !isAtLeast(i, this.xs.length); ++i) {
                // The sprite switches between constants31[14] and constants31[15] depending on
                // Clock.ticks modulo constants31[4], so the image flickers over time.
                if (isGreater(Clock.ticks % constants31[4], constants31[3])) {
                    SpriteRenderer.paintSprite(painter, constants31[14], this.xs[i], this.ys[i], constants31[6], constants31[9]);
                } else {
                    SpriteRenderer.paintSprite(painter, constants31[15], this.xs[i], this.ys[i], constants31[6], constants31[9]);
                }
            }
            return;
        }
        if (isGreater(Clock.ticks % constants31[4], constants31[3])) {
            SpriteRenderer.paintSprite(painter, constants31[14], this.posX, this.posY, constants31[6], constants31[9]);
        } else {
            SpriteRenderer.paintSprite(painter, constants31[15], this.posX, this.posY, constants31[6], constants31[9]);
        }
    }


    /**
     * Called from the static initializer; it must run before any constructor, since both read
     * constants31.
     */
    public static void cinitclone() {
        initConstants();
    }

    /**
     * Builds the 16-entry table read throughout the class.
     */
    private static void initConstants() {
        SnowScene.constants31 = new int[16];
        SnowScene.constants31[0] = (0x27 ^ 0x22) << "   ".length();
        SnowScene.constants31[1] = (0x61 ^ 0x64) << (" ".length() << " ".length());
        SnowScene.constants31[2] = " ".length();
        SnowScene.constants31[3] = " ".length() << " ".length();
        SnowScene.constants31[4] = "   ".length() << (0xA3 ^ 0xA6) ^ (0xFC ^ 0x99);
        SnowScene.constants31[5] = ((0x50 ^ 0x6B) << " ".length() ^ (0x75 ^ 0x48)) << (" ".length() << " ".length());
        SnowScene.constants31[6] = " ".length() << (" ".length() << " ".length()) & (" ".length() << (" ".length() << " ".length()) ^ -" ".length());
        SnowScene.constants31[7] = ((0xB2 ^ 0xBD) << "   ".length() ^ (0xF0 ^ 0x8D)) << " ".length();
        SnowScene.constants31[8] = -" ".length();
        SnowScene.constants31[9] = "   ".length();
        SnowScene.constants31[10] = (0xFA ^ 0x81 ^ (0xF6 ^ 0xC7) << " ".length()) << (" ".length() << " ".length());
        SnowScene.constants31[11] = ((0x29 ^ 0x70) << " ".length() ^ 103 + 53 - 79 + 94) << " ".length();
        SnowScene.constants31[12] = " ".length() << (" ".length() << " ".length());
        SnowScene.constants31[13] = -(0x59 ^ 0x5C);
        SnowScene.constants31[14] = 759 + 705 - 1057 + 1026;
        SnowScene.constants31[15] = 223 + 125 - 210 + 137 + ((0x33 ^ 0x4) << " ".length()) - (" ".length() << " ".length()) + (64 + 68 - 112 + 147 << " ".length()) << " ".length();
    }

    /**
     * Plain comparison helpers used in place of inline operators in update, paint and the
     * constructors.
     */
    private static boolean isEqual(final int a, final int b) {
        return a == b;
    }

    private static boolean isAtLeast(final int a, final int b) {
        return a >= b;
    }

    private static boolean isLess(final int a, final int b) {
        return a < b;
    }

    private static boolean isGreater(final int a, final int b) {
        return a > b;
    }

    private static boolean isNull(final Object value) {
        return value == null;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    private static boolean isNegative(final int value) {
        return value < 0;
    }

    /**
     * Frees the table; the class cannot be used again unless initConstants runs once more.
     */
    public static void clears() {
        SnowScene.constants31 = null;
    }
}
