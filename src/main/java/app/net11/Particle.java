package app.net11;

public final class Particle {
    private int x;
    private int y;
    private int originX;
    private int targetY;
    private int phase;
    private int timer;
    private int type;
    private TaskContext target;
    private int[] xs;
    private int[] ys;
    private int[] directions;

    /**
     * Holds every numeric literal the class uses; the static block fills it through initConstants,
     * and after clears sets it to null, the constructors, update and draw would throw
     * NullPointerException until it is filled again.
     */
    private static int[] constants31;

    static {
        Static.regClass(48);
        cinitclone();
    }

    /**
     * Builds a homing particle (type 1) at the given point that first rises to targetY, which is y
     * minus (GameMath.randomInt(40) + 20), and then follows the target.
     */
    public Particle(int x, int y, TaskContext target) {
        this.x = x;
        this.y = y;
        this.originX = x;
        this.targetY = y - (GameMath.randomInt(constants31[0]) + constants31[1]);
        this.phase = constants31[2];
        this.type = constants31[2];
        this.target = target;
    }

    /**
     * Builds a type 2 burst of five points, each scattered by GameMath.randomRange within 20 of x
     * and placed 10 above y; originX keeps the centre of the band they sway in.
     */
    public Particle(int x, int y) {
        this.phase = constants31[2];
        this.type = constants31[3];
        this.originX = x;
        this.targetY = y;
        this.xs = new int[constants31[4]];
        this.ys = new int[constants31[4]];
        this.directions = new int[constants31[4]];
        this.timer = constants31[5];
        int i = constants31[6];

        while(!isAtLeast(i, this.xs.length)) {
            this.xs[i] = GameMath.randomRange(x - constants31[1], x + constants31[1]);
            this.ys[i] = y - constants31[7];
            // even entries drift right first, odd ones left
            int direction;
            if(isZero(i % constants31[3])) {
                direction = constants31[2];
            } else {
                direction = constants31[8];
            }

            this.directions[i] = direction;
            ++i;
        }

    }

    /**
     * Advances the particle by one tick and removes it from World.particles when it is done; the
     * type chooses between the homing path and the burst path.
     */
    public final void update() {
        if(isEqual(this.type, constants31[2])) {
            if(isNull(this.target)) {
                World.particles.removeElement(this);
                return;
            }
            // In phase 1 the particle climbs 2 per tick while x wobbles by 1 minus tickCount mod
            // 3, giving +1, 0 or -1; the timer is reset to 100 on every such tick, so the homing
            // countdown only starts once phase 2 begins.
            if(isEqual(this.phase, constants31[2])) {
                // rise until the target height is reached
                if(isGreater(this.y, this.targetY)) {
                    this.y -= constants31[3];
                    this.x += constants31[2] - Game.tickCount % constants31[9];
                } else {
                    this.phase = constants31[3];
                }

                this.timer = constants31[10];
                return;
            }
            this.timer -= constants31[2];
            // approach slowly while far away, faster when close
            if(isAtLeast(GameMath.abs(this.target.x - this.x), constants31[11]) && isAtLeast(GameMath.abs(this.target.y - this.y), constants31[11])) {
                this.x += (this.target.x - this.x) / constants31[7];
                this.y += (this.target.y - this.y) / constants31[7];
            } else {
                this.x += (this.target.x - this.x) / constants31[12];
                this.y += (this.target.y - this.y) / constants31[12];
            }

            // After 100 homing ticks the timer turns negative and the particle snaps to the
            // target's x and half its height above its y; it keeps that place for timer values -1
            // to -5 and is removed when the timer reaches -6.
            if(isNegative(this.timer)) {
                this.x = this.target.x;
                this.y = this.target.y - this.target.height / constants31[3];
                if(isLess(this.timer, constants31[13])) {
                    World.particles.removeElement(this);
                    return;
                }
            } else if(isLess(GameMath.abs(this.target.x - this.x), constants31[7]) && isLess(GameMath.abs(this.target.y - this.y), constants31[7])) {
                World.particles.removeElement(this);
                return;
            }
        } else if(isEqual(this.type, constants31[3])) {
            // Each point rises by tickCount mod 5 per tick and steps one unit sideways in its
            // current direction.
            for(int i = constants31[6]; !isAtLeast(i, this.xs.length); ++i) {
                this.ys[i] -= Game.tickCount % constants31[4];
                if(isEqual(this.directions[i], constants31[8])) {
                    --this.xs[i];
                } else {
                    ++this.xs[i];
                }

                // turn around at the edges of the band around the origin
                if(!isGreater(this.xs[i], this.originX - constants31[1]) || isAtLeast(this.xs[i], this.originX + constants31[1])) {
                    this.directions[i] = -this.directions[i];
                }

                // A point moving above the top edge (y below 0) removes the whole particle, not
                // just that point.
                if(isNegative(this.ys[i])) {
                    World.particles.removeElement(this);
                }
            }
            return;
        }

    }

    /**
     * Draws the five burst points for type 2, or the single position for type 1; both alternate
     * sprites by tickCount mod 5, using the first sprite when it is 3 or 4 and the second
     * otherwise.
     */
    public final void draw(Painter painter) {
        if(!isEqual(this.type, constants31[2])) {
            for(int i = constants31[6]; !isAtLeast(i, this.xs.length); ++i) {
                if(isGreater(Game.tickCount % constants31[4], constants31[3])) {
                    Sprites.draw(painter, constants31[14], this.xs[i], this.ys[i], constants31[6], constants31[9]);
                } else {
                    Sprites.draw(painter, constants31[15], this.xs[i], this.ys[i], constants31[6], constants31[9]);
                }
            }
            return;
        }
        if(isGreater(Game.tickCount % constants31[4], constants31[3])) {
            Sprites.draw(painter, constants31[14], this.x, this.y, constants31[6], constants31[9]);
        } else {
            Sprites.draw(painter, constants31[15], this.x, this.y, constants31[6], constants31[9]);
        }

    }

    /**
     * Runs from the static block after Static.regClass(48), filling the literal table before any
     * instance is built.
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants31 = new int[16];
        constants31[0] = 40;
        constants31[1] = 20;
        constants31[2] = 1;
        constants31[3] = 2;
        constants31[4] = 5;
        constants31[5] = 300;
        constants31[6] = 0;
        constants31[7] = 10;
        constants31[8] = -1;
        constants31[9] = 3;
        constants31[10] = 100;
        constants31[11] = 50;
        constants31[12] = 4;
        constants31[13] = -5;
        constants31[14] = 1433;
        constants31[15] = 1434;
    }

    private static boolean isEqual(int first, int second) {
        return first == second;
    }

    private static boolean isAtLeast(int first, int second) {
        return first >= second;
    }

    private static boolean isLess(int first, int second) {
        return first < second;
    }

    private static boolean isGreater(int first, int second) {
        return first > second;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    /**
     * Drops the literal table; cinitclone has to run again before the class is used.
     */
    public static void clears() {
        constants31 = null;
    }
}
