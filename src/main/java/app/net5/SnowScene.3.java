/*
 * Animates snow in one of two modes, chosen by the constructor and stored in timer. In the first,
 * a single flake rises above its start and then homes in on a TaskContext. In the second, five
 * flakes climb while swaying sideways. Each update tick moves the flakes and removes the scene
 * from Effects.active once it finishes, and draw alternates two sprites by Ticker.ticks. Every
 * tuning number comes from constants31, which must be loaded before any scene is built or updated.
 */
package app.net5;

public final class SnowScene {
    private TaskContext context;
    private int posX;
    private int startX;
    private int posY;
    private int startY;
    private int[] xs;
    private int[] ys;
    private int[] flags;
    private int speed;
    private int timer;
    private int offset;
    /**
     * Tuning table read by index; initConstants fills it and clears nulls it.
     */
    private static int[] constants31;
    
    
    public SnowScene(int posX, int posY, TaskContext context) {
        this.posX = posX;
        this.posY = posY;
        startX = posX;
        // The rise target is MathUtil.count(40) + 20 pixels above the start; speed and timer both
        // at 1 select single-flake mode.
        startY = posY - (MathUtil.count(constants31[0]) + constants31[1]);
        speed = constants31[2];
        timer = constants31[2];
        this.context = context;
    }
    
    public SnowScene(int posX, int posY) {
        speed = constants31[2];
        timer = constants31[3];
        startX = posX;
        startY = posY;
        // Five flakes, each starting at a random x within 20 of posX and 10 above posY.
        xs = new int[constants31[4]];
        ys = new int[constants31[4]];
        flags = new int[constants31[4]];
        offset = constants31[5];
        for (int i = constants31[6]; !isAtLeast(i, xs.length); i++) {
            xs[i] = MathUtil.random(posX - constants31[1], posX + constants31[1]);
            ys[i] = posY - constants31[7];
            // Even indexes start moving right (+1) and odd ones left (-1).
            flags[i] = (isZero(i % constants31[3])) ? constants31[2]: constants31[8];
        }
    }

    public final void update() {
        // timer 1: a single flake that rises and then follows the context
        if (isEqual(timer, constants31[2])) {
            if (isNull(context)) {
                Effects.active.removeElement(this);
                return;
            }
            if (isEqual(speed, constants31[2])) {
                // Rises 2 pixels a tick until it reaches the target, while x jitters by 1 - ticks
                // % 3, so by +1, 0 or -1.
                if (isGreater(posY, startY)) {
                    posY -= constants31[3];
                    posX += constants31[2] - Ticker.ticks % constants31[9];
                } else {
                    speed = constants31[3];
                }
                // Held at 100 for the whole rise, so the follow phase always starts with the same
                // tick budget.
                offset = constants31[10];
                return;
            }
            --offset;
            // When far on both axes it closes a tenth of the gap per tick, otherwise a quarter
            // (gap 60 moves 6, gap 30 moves 7); integer division leaves gaps under 4 unclosed,
            // which the snap below covers.
            if (isAtLeast(MathUtil.abs(context.x - posX), constants31[11]) && isAtLeast(MathUtil.abs(context.y - posY), constants31[11])) {
                posX += (context.x - posX) / constants31[7];
                posY += (context.y - posY) / constants31[7];
            } else {
                posX += (context.x - posX) / constants31[12];
                posY += (context.y - posY) / constants31[12];
            }
            // After 101 follow ticks offset reaches -1 and the flake pins itself half the
            // context's height above its y; it is removed five ticks later, when offset hits -6.
            if (isNegative(offset)) {
                posX = context.x;
                posY = context.y - context.height / constants31[3];
                if (isLess(offset, constants31[13])) {
                    Effects.active.removeElement(this);
                }
            } else if (isLess(MathUtil.abs(context.x - posX), constants31[7]) && isLess(MathUtil.abs(context.y - posY), constants31[7])) {
                Effects.active.removeElement(this);
            }
        // timer 2: a group of flakes drifting sideways around startX
        } else if (isEqual(timer, constants31[3])) {
            for (int i = constants31[6]; !isAtLeast(i, xs.length); i++) {
                // Each flake climbs 0 to 4 pixels a tick, following ticks % 5.
                ys[i] -= Ticker.ticks % constants31[4];
                if (isEqual(flags[i], constants31[8])) {
                    xs[i] -= constants31[2];
                } else {
                    xs[i] += constants31[2];
                }
                // Direction flips at startX - 20 or startX + 20, which keeps the sway inside a
                // 40-pixel band.
                if (!isGreater(xs[i], startX - constants31[1]) || isAtLeast(xs[i], startX + constants31[1])) {
                    flags[i] = -flags[i];
                }
                // The first flake above y 0 ends the whole group, though this pass still moves the
                // remaining flakes.
                if (isNegative(ys[i])) {
                    Effects.active.removeElement(this);
                }
            }
        }
    }
    
    public final void draw(Painter painter) {
        if (!isEqual(timer, constants31[2])) {
            for (int i = constants31[6]; !isAtLeast(i, xs.length); i++) {
                // Sprite id constants31[14] shows when ticks % 5 is 3 or 4, and constants31[15] on
                // the other three ticks.
                if (isGreater(Ticker.ticks % constants31[4], constants31[3])) {
                    Sprites.draw(painter, constants31[14], xs[i], ys[i], constants31[6], constants31[9]);
                } else {
                    Sprites.draw(painter, constants31[15], xs[i], ys[i], constants31[6], constants31[9]);
                }
            }
            return;
        }
        if (isGreater(Ticker.ticks % constants31[4], constants31[3])) {
            Sprites.draw(painter, constants31[14], posX, posY, constants31[6], constants31[9]);
        } else {
            Sprites.draw(painter, constants31[15], posX, posY, constants31[6], constants31[9]);
        }
    }    
    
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
    private static boolean isEqual(int a, int b) {return a == b;}
    private static boolean isAtLeast(int a, int b) {return a >= b;}
    private static boolean isLess(int a, int b) {return a < b;}
    private static boolean isGreater(int a, int b) {return a > b;}
    private static boolean isNull(Object o) {return o == null;}
    private static boolean isZero(int p) {return p == 0;}
    private static boolean isNegative(int p) {return p < 0;}
    
    /**
     * Until cinitclone reloads the table, constructors and update throw on the null array.
     */
    public static void clears() {
        constants31 = null;
    }
    
    static {
        Static.regClass(48);
        // Loads the table when the class initializes, before any constructor can read it.
        cinitclone();
    }
}
