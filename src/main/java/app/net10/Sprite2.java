package app.net10;

public final class Sprite2
{

    /**
     * Starts a rising-then-homing effect at (i, j) tied to taskcontext; baseY is the rise target,
     * 20 to 59 pixels above j, assuming MathUtil.random(40) returns 0 to 39, and angle 1 picks the
     * single-sprite mode in update and render.
     */
    public Sprite2(int i, int j, TaskContext taskcontext)
    {
        posX = i;
        posY = j;
        baseX = i;
        baseY = j - (MathUtil.random(constants31[0]) + constants31[1]);
        timer = constants31[2];
        phase = constants31[2];
        angle = constants31[2];
        owner = taskcontext;
    }

    /**
     * Builds a five-particle effect in mode 2; phase is set to 300 but only mode 1 reads it.
     */
    public Sprite2(int i, int j)
    {
        timer = constants31[2];
        angle = constants31[3];
        baseX = i;
        baseY = j;
    label0:
        {
            xs = new int[constants31[4]];
            ys = new int[constants31[4]];
            speeds = new int[constants31[4]];
            phase = constants31[5];
            int k = constants31[6];
            do
            {
                if(isAtLeast(k, xs.length)) {
                    break label0;
                }
                // Each particle starts within 20 pixels either side of i and 10 pixels above j.
                xs[k] = MathUtil.randomBetween(i - constants31[1], i + constants31[1]);
                ys[k] = j - constants31[7];
                // even entries drift one way, odd entries the other
                speeds[k] = isZero(k % constants31[3]) ? constants31[2] : constants31[8];
                k++;
            } while(true);
        }
    }

    public final void update()
    {
        // Mode 1 runs in two stages: timer 1 rises toward baseY, and any other timer value homes
        // in on the owner.
        if(isEqual(angle, constants31[2]))
        {
            if(isNull(owner))
            {
                // With no owner to follow, the effect removes itself on its first update.
                Game.effects.removeElement(this);
            } else
            if(isEqual(timer, constants31[2]))
            {
                if(isGreater(posY, baseY))
                {
                    // Rises 2 pixels per frame, and frameCount % 3 gives an x jitter of +1, 0 or
                    // -1.
                    posY -= constants31[3];
                    posX += constants31[2] - Clock.frameCount % constants31[9];
                } else
                    timer = constants31[3];
                // Resetting phase every rising frame means homing always starts with a 100-frame
                // budget.
                phase = constants31[10];
            } else
            {
                // phase counts the homing frames that remain; after it goes negative, the sprite
                // is pinned to the owner.
                phase -= constants31[2];
                // moves toward the owner's position, faster while close
                if(isAtLeast(MathUtil.abs(owner.x - posX), constants31[11]) && isAtLeast(MathUtil.abs(owner.y - posY), constants31[11]))
                {
                    // Closes one tenth of the gap when both axes are at least 50 away; otherwise
                    // it closes a quarter, for example a 40-pixel gap shrinks by 10.
                    posX += (owner.x - posX) / constants31[7];
                    posY += (owner.y - posY) / constants31[7];
                } else
                {
                    posX += (owner.x - posX) / constants31[12];
                    posY += (owner.y - posY) / constants31[12];
                }
                if(isNegative(phase))
                {
                    posX = owner.x;
                    // Pins the sprite at half the owner's height above owner.y, and removes it
                    // once phase drops below -5.
                    posY = owner.y - owner.height / constants31[3];
                    if(isLess(phase, constants31[13]))
                    {
                        Game.effects.removeElement(this);
                        return;
                    }
                } else
                if(isLess(MathUtil.abs(owner.x - posX), constants31[7]) && isLess(MathUtil.abs(owner.y - posY), constants31[7]))
                {
                    Game.effects.removeElement(this);
                    return;
                }
            }
        } else
        if(isEqual(angle, constants31[3]))
        {
            int i = constants31[6];
            do
            {
                if(isAtLeast(i, xs.length))
                    break;
                // Each particle rises 0 to 4 pixels a frame, following frameCount % 5.
                ys[i] -= Clock.frameCount % constants31[4];
                if(isEqual(speeds[i], constants31[8]))
                    xs[i]--;
                else
                    xs[i]++;
                // Reverses drift at baseX - 20 or baseX + 20, so particles sway inside a 40-pixel
                // band.
                if(!isGreater(xs[i], baseX - constants31[1]) || isAtLeast(xs[i], baseX + constants31[1]))
                    speeds[i] = -speeds[i];
                // Any particle that passes the top edge removes the whole effect, not just that
                // particle.
                if(isNegative(ys[i]))
                    Game.effects.removeElement(this);
                i++;
            } while(true);
        }
    }

    public final void render(AssetBase assetbase)
    {
        // Every mode except 1 draws the particle arrays, so xs must be non-null there.
        if(!isEqual(angle, constants31[2]))
        {
label0:
            {
                int i = constants31[6];
                do
                {
                    if(isAtLeast(i, xs.length))
                        break label0;
                    // frameCount % 5 of 3 or 4 picks sprite 1433 and 0 to 2 picks 1434, giving a
                    // five-frame flicker.
                    if(isGreater(Clock.frameCount % constants31[4], constants31[3]))
                        Renderer.drawSprite(assetbase, constants31[14], xs[i], ys[i], constants31[6], constants31[9]);
                    else
                        Renderer.drawSprite(assetbase, constants31[15], xs[i], ys[i], constants31[6], constants31[9]);
                    i++;
                } while(true);
            }
        } else
        if(isGreater(Clock.frameCount % constants31[4], constants31[3]))
            Renderer.drawSprite(assetbase, constants31[14], posX, posY, constants31[6], constants31[9]);
        else
            Renderer.drawSprite(assetbase, constants31[15], posX, posY, constants31[6], constants31[9]);
    }

    /**
     * Rebuilds the constant table, which must exist before any constructor, update or render runs,
     * including after clears.
     */
    public static void cinitclone()
    {
        initConstantsData();
    }

    private static void initConstantsData()
    {
        // Index 2 (1) and index 3 (2) double as mode and stage values, so changing them changes
        // which branches update takes.
        constants31 = new int[16];
        constants31[0] = 5 << 3;
        constants31[1] = 5 << 2;
        constants31[2] = 1;
        constants31[3] = 1 << 1;
        constants31[4] = 3 << 5 ^ 101;
        constants31[5] = (59 << 1 ^ 61) << 2;
        constants31[6] = 1 << 2 & (1 << 2 ^ -1);
        constants31[7] = (15 << 3 ^ 125) << 1;
        constants31[8] = -1;
        constants31[9] = 3;
        constants31[10] = (123 ^ 49 << 1) << 2;
        constants31[11] = (89 << 1 ^ 171) << 1;
        constants31[12] = 1 << 2;
        constants31[13] = -5;
        constants31[14] = 759 + 705 - 1057 + 1026;
        constants31[15] = 223 + 125 - 210 + 137 + ((51 ^ 4) << 1) - 2 + (167 << 1) << 1;
    }

    private static boolean isEqual(int i, int j)
    {
        return i == j;
    }

    private static boolean isAtLeast(int i, int j)
    {
        return i >= j;
    }

    private static boolean isLess(int i, int j)
    {
        return i < j;
    }

    private static boolean isGreater(int i, int j)
    {
        return i > j;
    }

    private static boolean isNull(Object obj)
    {
        return obj == null;
    }

    private static boolean isZero(int i)
    {
        return i == 0;
    }

    private static boolean isNegative(int i)
    {
        return i < 0;
    }

    /**
     * After this, any constructor, update or render fails until cinitclone runs again.
     */
    public static void clears()
    {
        constants31 = null;
    }

    static 
    {
        // Registers the class and fills the table once, when the class loads.
        Static.regClass(48);
        cinitclone();
    }

    private int posX;
    private int posY;
    private int baseX;
    private int baseY;
    /**
     * Stage flag in mode 1: 1 while rising, 2 once homing.
     */
    private int timer;
    private int phase;
    /**
     * Mode selector: 1 for the single homing sprite, 2 for the particle cloud.
     */
    private int angle;
    private TaskContext owner;
    private int xs[];
    private int ys[];
    /**
     * Per-particle horizontal step, +1 or -1, flipped at the sway band edges.
     */
    private int speeds[];
    private static int constants31[];
}
