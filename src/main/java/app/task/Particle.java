/*
 * Animates a short-lived visual effect in one of two modes chosen by the constructor: a single
 * sprite that rises from its start point and then homes in on a TaskContext's position, or a burst
 * of five sprites that drift upward while bouncing sideways around a center. The game loop is
 * expected to call update and draw each tick. Both read GameLoop.tick for wobble and frame choice,
 * and update removes the effect from Scene.effects when it finishes. Every tuning number comes
 * from the static constants31 table, which is filled in the static initializer.
 */
package app.task;

public final class Particle {
   private int x;
   private int y;
   private int baseX;
   private int baseY;
   /**
    * Phase of the single mode: 1 while rising, 2 while homing on the target.
    */
   private int kind;
   /**
    * Homing countdown. Once it goes negative the sprite is pinned to the target, and it is removed
    * when the countdown drops below -5, so it stays pinned for five ticks (offset -1 to -5).
    */
   private int offset;
   // 1: a single particle flying to its target, 2: a burst of small particles
   private int outBuffer;
   /**
    * Target followed in single mode; if it is null, the effect removes itself on its next update.
    */
   private TaskContext groupName;
   /**
    * Burst-mode position and horizontal direction (+1 or -1) for each sprite, five entries each.
    */
   private int[] xs;
   private int[] ys;
   private int[] zs;
   private static int[] constants31;


   static {
      Static.regClass(48);
      cinitclone();
   }

    public Particle(int x, int y, TaskContext target) {
        this.x = x;
        this.y = y;
        this.baseX = x;
        // The rise ends randomInt(40) plus 20 above the start y.
        this.baseY = y - (BaseNode.randomInt(constants31[0]) + constants31[1]);
        this.kind = constants31[2];
        this.outBuffer = constants31[2];
        this.groupName = target;
    }

    public Particle(int x, int y) {
        this.kind = constants31[2];
        this.outBuffer = constants31[3];
        this.baseX = x;
        this.baseY = y;
        this.ys = new int[constants31[4]];
        this.xs = new int[constants31[4]];
        this.zs = new int[constants31[4]];
        this.offset = constants31[5];

        // Every sprite starts 10 above the center at a random x within 20 of it; even indices
        // start moving right and odd ones left.
        for(int i = constants31[6]; !ge(i, this.xs.length); ++i) {
            this.xs[i] = BaseNode.randomRange(x - constants31[1], x + constants31[1]);
            this.ys[i] = y - constants31[7];
            this.zs[i] = isZero(i % constants31[3]) ? constants31[2] : constants31[8];
        }

    }

    public final void update() {
        if(eq(this.outBuffer, constants31[2])) {
            if(isNull(this.groupName)) {
                Scene.effects.removeElement(this);
                return;
            }

            if(eq(this.kind, constants31[2])) {
                // rise until the start height is reached
                if(gt(this.y, this.baseY)) {
                    this.y -= constants31[3];
                    // Adds 1, 0 or -1 as tick mod 3 is 0, 1 or 2, giving a sideways wobble while
                    // the sprite rises 2 per tick.
                    this.x += constants31[2] - GameLoop.tick % constants31[9];
                } else {
                    this.kind = constants31[3];
                }

                // Because this runs on every rising tick, the countdown starts at 100 on the tick
                // the peak is reached.
                this.offset = constants31[10];
                return;
            }

            --this.offset;
            // move faster toward the target while far away
            if(ge(BaseNode.abs(this.groupName.x - this.x), constants31[11]) && ge(BaseNode.abs(this.groupName.y - this.y), constants31[11])) {
                this.x += (this.groupName.x - this.x) / constants31[7];
                this.y += (this.groupName.y - this.y) / constants31[7];
            } else {
                this.x += (this.groupName.x - this.x) / constants31[12];
                this.y += (this.groupName.y - this.y) / constants31[12];
            }

            if(isNegative(this.offset)) {
                this.x = this.groupName.x;
                // Pins the sprite half the target's height above the target's y.
                this.y = this.groupName.y - this.groupName.height / constants31[3];
                if(lt(this.offset, constants31[13])) {
                    Scene.effects.removeElement(this);
                    return;
                }
            } else if(lt(BaseNode.abs(this.groupName.x - this.x), constants31[7]) && lt(BaseNode.abs(this.groupName.y - this.y), constants31[7])) {
                Scene.effects.removeElement(this);
                return;
            }
        } else if(eq(this.outBuffer, constants31[3])) {
            for(int i = constants31[6]; !ge(i, this.xs.length); ++i) {
                // Each sprite rises 0 to 4 per tick, depending on tick mod 5.
                this.ys[i] -= GameLoop.tick % constants31[4];
                if(eq(this.zs[i], constants31[8])) {
                    --this.xs[i];
                } else {
                    ++this.xs[i];
                }

                // turn around at the edges of the burst area
                if(!gt(this.xs[i], this.baseX - constants31[1]) || ge(this.xs[i], this.baseX + constants31[1])) {
                    this.zs[i] = -this.zs[i];
                }

                // One sprite passing above y 0 removes the whole burst; the loop still moves the
                // remaining sprites.
                if(isNegative(this.ys[i])) {
                    Scene.effects.removeElement(this);
                }
            }

        }
    }

    public final void draw(Painter painter) {
        // Any mode other than 1 draws the sprite arrays. Both branches use image 1433 when tick
        // mod 5 is 3 or 4 and 1434 otherwise, so the sprite flickers.
        if(!eq(this.outBuffer, constants31[2])) {
            for(int i = constants31[6]; !ge(i, this.xs.length); ++i) {
                if(gt(GameLoop.tick % constants31[4], constants31[3])) {
                    Images.draw(painter, constants31[14], this.xs[i], this.ys[i], constants31[6], constants31[9]);
                } else {
                    Images.draw(painter, constants31[15], this.xs[i], this.ys[i], constants31[6], constants31[9]);
                }
            }

        } else {
            if(gt(GameLoop.tick % constants31[4], constants31[3])) {
                Images.draw(painter, constants31[14], this.x, this.y, constants31[6], constants31[9]);
            } else {
                Images.draw(painter, constants31[15], this.x, this.y, constants31[6], constants31[9]);
            }

        }
    }

    /**
     * Runs from the static initializer after class registration. Because clears nulls the table,
     * constructing or updating an instance after clears throws NullPointerException until this
     * runs again.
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

    private static boolean eq(int a, int b) {
        return a == b;
    }

    private static boolean ge(int a, int b) {
        return a >= b;
    }

    private static boolean lt(int a, int b) {
        return a < b;
    }

    private static boolean gt(int a, int b) {
        return a > b;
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

    public static void clears() {
        constants31 = null;
    }
}
