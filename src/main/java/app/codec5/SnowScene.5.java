/*
 * A homing projectile that steers toward either a TaskContext or a Particle and leaves TrailEffect
 * objects behind it. spawn adds a new instance to the shared InstanceHolder.instances list. Each
 * call to update turns the heading by at most 15 angle units toward the target and moves the
 * projectile. When it arrives, or once the dx counter passes 60, it calls context.onHit or sets
 * particle.hit and then removes itself. apply draws an inactive projectile as a spawnAt image
 * sized by spawnCount, followed by every trail, and an active one as a Painter part that cycles on
 * GameClock.frame. All instances share the static state, and cinitclone must run before any
 * instance is built.
 */
package app.codec5;

import java.util.Vector;

public final class SnowScene extends InstanceHolder
{

    /**
     * Current heading, in the angle units that FixedMath.cos, sin and atan2 take; update turns it
     * toward the target bearing.
     */
    private int index;
    /**
     * Horizontal velocity component, width*cos(index)>>10; radius on the next line is the vertical
     * one, from sin.
     */
    private int angle;
    private int radius;
    /**
     * Speed magnitude, starting at 256. In context steering it grows by 1024 per update while
     * below 8192: 256, 1280, ..., 7424, 8448, so it tops out at 8448.
     */
    private short width = (short)constants45[40];
    private int x;
    private int y;
    /**
     * Update counter for the 60 timeout, not a velocity.
     */
    private int dx;
    /**
     * dy and targetX are only carried through to context.onHit.
     */
    private int dy;
    private int targetX;
    /**
     * Mode flag: 0 chases context and reports through onHit, 1 chases particle and reports through
     * particle.hit.
     */
    private int targetY;
    private TaskContext context;
    private Particle particle;
    private boolean active;
    /**
     * Forwarded to onHit, selects the part animation in apply and scales one spawnAt argument.
     */
    private int clearCount;
    /**
     * Cycles 1, 2, 3 across active spawns so that they fan out.
     */
    private static int lastAttack;
    /**
     * Static, so its value from the latest spawn through the first overload decides trail and
     * sprite size for every live instance.
     */
    private static int spawnCount;
    /**
     * Trail effects shared by all instances.
     */
    private static Vector entries;
    /**
     * Static; the value set by the last instance to steer is the one every inactive draw uses.
     */
    private static int seedValue;
    private int limit = constants45[0];
    /**
     * Index from 0 to 15 into xorKeyTable and code.
     */
    private int sector;
    private static byte[] xorKeyTable;
    private static int[] code;
    private static int[] xorKeyTable2;
    private static int[] constants45;

    static 
    {
        Static.regClass(110);
        cinitclone();
    }

    public static void cinitclone()
    {
        // Constants come first, because initStatics reads constants45 for every array size and
        // value; the other order would throw NullPointerException.
        initConstants();
        initStatics();
    }

    // velocity components are kept in 10-bit fixed point
    private void setAngle(int i)
    {
        // The heading is stored before the velocity is derived, so update compares target bearings
        // against it.
        index = i;
        angle = width * FixedMath.cos(i) >> constants45[9];
        radius = width * FixedMath.sin(i) >> constants45[9];
    }

    public static void spawn(int i, int j, boolean flag, short word0, int k, int l, int i1, 
            TaskContext target)
    {
        // The particle overload leaves spawnCount unchanged and keeps context null.
        spawnCount = word0;
        InstanceHolder.instances.addElement(new SnowScene(i, j, flag, k, l, i1, target));
    }

    public static void spawn(int i, int l, Particle target)
    {
        InstanceHolder.instances.addElement(new SnowScene(i, l, target));
    }

    private SnowScene(int i, int j, boolean flag, int k, int l, int i1, 
            TaskContext target)
    {
        targetY = constants45[0];
        x = i;
        y = j;
        active = flag;
        clearCount = k;
        dy = l;
        targetX = i1;
        context = target;
        // Active spawns fan out: lastAttack goes 1, 2, 3, giving headings 90, 180 and 270, and the
        // step past 3 wraps it back to 1 for the next spawn.
        if(nonZero(flag ? 1 : 0))
        {
            setAngle(lastAttack * constants45[41]);
            lastAttack += constants45[2];
            if(greaterThan(lastAttack, constants45[4]))
            {
                lastAttack = constants45[2];
                return;
            }
        } else
        {
            // An inactive spawn launches at 240 when it starts right of the target and at 300 when
            // it starts left of or level with it.
            if(greaterThan(i, target.x))
            {
                setAngle(constants45[42]);
                return;
            }
            setAngle(constants45[43]);
        }
    }

    private SnowScene(int i, int j, Particle target)
    {
        targetY = constants45[2];
        x = i;
        y = j;
        particle = target;
        if(greaterThan(i, target.x))
        {
            setAngle(constants45[42]);
        } else
        {
            setAngle(constants45[43]);
        }
        // Whichever branch ran above, the projectile starts with heading 180 and width 256.
        width = (short)constants45[40];
        index = constants45[44];
        angle = width * FixedMath.cos(index) >> constants45[9];
        radius = width * FixedMath.sin(index) >> constants45[9];
    }

    public final void update()
    {
        // Trail size follows spawnCount: above 100 gives 2, 51 to 100 gives 5, 31 to 50 gives 4, 1
        // to 30 gives 3, and zero or less adds no trail. A new TrailEffect is appended on every
        // update.
        if(greaterThan(spawnCount, constants45[45]))
        {
            TrailEffect effect = new TrailEffect(x, y, constants45[3]);
            entries.addElement(effect);
        } else
        if(greaterThan(spawnCount, constants45[46]) && atMost(spawnCount, constants45[45]))
        {
            TrailEffect effect1 = new TrailEffect(x, y, constants45[5]);
            entries.addElement(effect1);
        } else
        if(greaterThan(spawnCount, constants45[47]) && atMost(spawnCount, constants45[46]))
        {
            TrailEffect effect2 = new TrailEffect(x, y, constants45[21]);
            entries.addElement(effect2);
        } else
        if(positive(spawnCount) && atMost(spawnCount, constants45[47]))
        {
            TrailEffect effect3 = new TrailEffect(x, y, constants45[4]);
            entries.addElement(effect3);
        }
        int value;
        // This steering pass runs whenever context is set. In mode 0 it comes on top of the common
        // move below, so the projectile moves twice per update.
        if(nonNull(context))
        {
            int i = context.x - x;
            // The aim point is the vertical middle of the context, since height >> 1 halves it.
            int i1 = context.y - (context.height >> constants45[2]) - y;
            // In mode 0, dx is bumped again at 207, so each update adds 2.
            dx += constants45[2];
            // Steering happens only while the projectile is outside the 16-unit box around the aim
            // point and dx is at most 60.
            if((!lessThan(FixedMath.abs(i), constants45[20]) || atLeast(FixedMath.abs(i1), constants45[20])) && atMost(dx, constants45[48]))
            {
                // The projectile turns only when the bearing is within 90 of the heading or the
                // target is more than 64 units away (64² = 4096), so a close target behind it is
                // not chased.
                if(!atLeast(Math.abs((value = FixedMath.atan2(i, i1)) - index), constants45[41]) || greaterThan(i * i + i1 * i1, constants45[49]))
                {
                    // Within 15 the heading snaps to the bearing; otherwise it turns 15 the short
                    // way. For example, index 100 with bearing 40 gives a diff of -60, which is
                    // neither 0 to 179 nor below -180, so index becomes 85.
                    if(lessThan(Math.abs(value - index), constants45[13]))
                    {
                        index = value;
                    } else
                    if(nonNegative(value - index) && !atLeast(value - index, constants45[44]) || !atLeast(value - index, constants45[50]))
                    {
                        index = FixedMath.normalizeAngle(index + constants45[13]);
                    } else
                    {
                        index = FixedMath.normalizeAngle(index - constants45[13]);
                    }
                }
                if(lessThan(width, constants45[51]))
                {
                    width += constants45[52];
                }
                angle = width * FixedMath.cos(index) >> constants45[9];
                radius = width * FixedMath.sin(index) >> constants45[9];
                // + binds tighter than >>, so the step is (offset + velocity) >> 10 and the
                // remaining distance adds to it. For example, i=2048 with angle 0 steps 2.
                int i2 = i + angle >> constants45[9];
                x += i2;
                int i3 = i1 + radius >> constants45[9];
                y += i3;
                // Bearing of the step actually taken, with y negated.
                int i4 = FixedMath.atan2(i2, -i3);
                // pick the heading sector whose bounds contain the movement angle
                int i6 = constants45[0];
                // xorKeyTable2 holds ascending bounds 0, 15, 37, ..., 345, 370, and j runs from 0
                // to 16. The first inclusive range that contains i4 wins, so 15 lands in sector 0.
                // The range 345..370 maps to sector 0, and so does a bearing outside 0..370.
                for(int j = constants45[0]; !atLeast(j, xorKeyTable2.length - constants45[2]); j++)
                {
                    if(atLeast(i4, xorKeyTable2[j]) && atMost(i4, xorKeyTable2[j + constants45[2]]))
                    {
                        i6 = atLeast(j, constants45[20]) ? constants45[0] : j;
                        break;
                    }
                }

                sector = i6;
                // Sector is always 0 to 15, which fits both the 25-entry xorKeyTable and the
                // 16-entry code table.
                limit = xorKeyTable[sector];
                seedValue = code[sector];
            }
        }
        value = constants45[0];
        int i = constants45[0];
        if(nonZero(targetY))
        {
            if(equal(targetY, constants45[2]))
            {
                value = particle.x - x;
                // The aim point is 10 units above particle.y.
                i = particle.y - constants45[9] - y;
                dx += constants45[2];
                // Arrival means being inside 16 units on both axes, or dx having passed 60.
                if(lessThan(FixedMath.abs(value), constants45[20]) && !atLeast(FixedMath.abs(i), constants45[20]) || greaterThan(dx, constants45[48]))
                {
                    // Returning here skips movement and trail aging for this update.
                    particle.hit = true;
                    InstanceHolder.instances.removeElement(this);
                    return;
                }
            }
        } else
        {
            // Mode 0 needs context to be non-null, because it is dereferenced here without a
            // check.
            value = context.x - x;
            i = context.y - constants45[9] - y;
            dx += constants45[2];
            // When context.state is 5 or 14, the projectile also closes half the remaining gap;
            // for example, 41 units becomes 21, since the integer division truncates.
            if(!notEqual(context.state, constants45[5]) || equal(context.state, constants45[12]))
            {
                x += (context.x - x) / constants45[3];
                y += (context.y - y) / constants45[3];
            }
            // Because dx gains 2 per update in this mode, the 31st update brings it to 62 and
            // forces onHit even if the target was never reached.
            if(lessThan(FixedMath.abs(value), constants45[20]) && !atLeast(FixedMath.abs(i), constants45[20]) || greaterThan(dx, constants45[48]))
            {
                context.onHit(dy, targetX, active, clearCount);
                InstanceHolder.instances.removeElement(this);
                return;
            }
        }
        int j1;
        // This is the same turning rule as above, now against the mode's target. In mode 1 width
        // never grows, so the speed stays at its starting value.
        if(!atLeast(Math.abs((j1 = FixedMath.atan2(value, i)) - index), constants45[41]) || greaterThan(value * value + i * i, constants45[49]))
        {
            if(lessThan(Math.abs(j1 - index), constants45[13]))
            {
                index = j1;
            } else
            if(nonNegative(j1 - index) && !atLeast(j1 - index, constants45[44]) || !atLeast(j1 - index, constants45[50]))
            {
                index = FixedMath.normalizeAngle(index + constants45[13]);
            } else
            {
                index = FixedMath.normalizeAngle(index - constants45[13]);
            }
        }
        // value and i are reused as the step sizes, again as (offset + velocity) >> 10.
        value = value + angle >> constants45[9];
        x += value;
        value = i + radius >> constants45[9];
        y += value;
        // Every shared trail is aged here, so with N live instances each trail updates N times per
        // frame. An entry whose index exceeds 3 is removed, and the loop index steps back so the
        // element shifted into that slot is not skipped.
        for(value = constants45[0]; !atLeast(value, entries.size()); value++)
        {
            TrailEffect effect4;
            (effect4 = (TrailEffect)entries.elementAt(value)).update();
            if(greaterThan(effect4.index, constants45[4]))
            {
                entries.removeElementAt(value);
                value--;
            }
        }

    }

    public final void apply(Surface surface)
    {
        // Inactive projectiles draw a sprite from Images.base with seedValue, and then the trails.
        if(!nonZero(active ? 1 : 0))
        {
            // Above 100 the call passes clearCount*23, 31 and 23; 51 to 100 passes 14 and 14; 1 to
            // 50 passes 8 and 8; zero or less draws no sprite, but the trails below are still
            // drawn.
            if(greaterThan(spawnCount, constants45[45]))
            {
                surface.spawnAt(Images.base, constants45[0], clearCount * constants45[19], constants45[71], constants45[19], seedValue, x, y, constants45[0]);
            } else
            if(greaterThan(spawnCount, constants45[46]) && atMost(spawnCount, constants45[45]))
            {
                surface.spawnAt(Images.base, constants45[0], constants45[0], constants45[12], constants45[12], seedValue, x, y, constants45[0]);
            } else
            if(greaterThan(spawnCount, constants45[47]) && atMost(spawnCount, constants45[46]))
            {
                surface.spawnAt(Images.base, constants45[0], constants45[0], constants45[22], constants45[22], seedValue, x, y, constants45[0]);
            } else
            if(positive(spawnCount) && atMost(spawnCount, constants45[47]))
            {
                surface.spawnAt(Images.base, constants45[0], constants45[0], constants45[22], constants45[22], seedValue, x, y, constants45[0]);
            }
            for(int i = constants45[0]; !atLeast(i, entries.size()); i++)
            {
                TrailEffect effect;
                if(nonNull(effect = (TrailEffect)entries.elementAt(i)))
                {
                    effect.apply(surface);
                }
            }

            return;
        }
        // Active projectiles animate on GameClock.frame. For clearCount 114 the 7-frame cycle
        // shows part 1299 on k 0 to 3 and 1307 on k 4 to 6.
        int k = GameClock.frame % constants45[7];
        if(equal(clearCount, constants45[53]))
        {
            if(lessThan(k, constants45[21]))
            {
                Painter.drawPart(surface, constants45[54], x, y, constants45[0], constants45[4]);
                return;
            } else
            {
                Painter.drawPart(surface, constants45[55], x, y, constants45[0], constants45[4]);
                return;
            }
        }
        // Values 115, 139, 144 and 163 step through four parts every 4 frames of a 20-frame cycle,
        // and k 16 to 19 draws nothing. Any clearCount not handled here draws nothing.
        if(equal(clearCount, constants45[56]))
        {
            if(lessThan(k = GameClock.frame % constants45[57], constants45[21]))
            {
                Painter.drawPart(surface, constants45[58], x, y, constants45[0], constants45[4]);
                return;
            }
            if(lessThan(k, constants45[22]))
            {
                Painter.drawPart(surface, constants45[59], x, y, constants45[0], constants45[4]);
                return;
            }
            if(lessThan(k, constants45[23]))
            {
                Painter.drawPart(surface, constants45[58], x, y, constants45[0], constants45[4]);
                return;
            }
            if(lessThan(k, constants45[20]))
            {
                Painter.drawPart(surface, constants45[60], x, y, constants45[0], constants45[4]);
                return;
            }
        } else
        if(equal(clearCount, constants45[61]))
        {
            // A 17-frame cycle, so only k=16 draws nothing.
            if(lessThan(k = GameClock.frame % constants45[14], constants45[21]))
            {
                Painter.drawPart(surface, constants45[62], x, y, constants45[0], constants45[4]);
                return;
            }
            if(lessThan(k, constants45[22]))
            {
                Painter.drawPart(surface, constants45[63], x, y, constants45[0], constants45[4]);
                return;
            }
            if(lessThan(k, constants45[23]))
            {
                Painter.drawPart(surface, constants45[64], x, y, constants45[0], constants45[4]);
                return;
            }
            if(lessThan(k, constants45[20]))
            {
                Painter.drawPart(surface, constants45[65], x, y, constants45[0], constants45[4]);
                return;
            }
        } else
        if(equal(clearCount, constants45[66]))
        {
            if(lessThan(k = GameClock.frame % constants45[57], constants45[21]))
            {
                Painter.drawPart(surface, constants45[67], x, y, constants45[0], constants45[4]);
                return;
            }
            if(lessThan(k, constants45[22]))
            {
                Painter.drawPart(surface, constants45[59], x, y, constants45[0], constants45[4]);
                return;
            }
            if(lessThan(k, constants45[23]))
            {
                Painter.drawPart(surface, constants45[68], x, y, constants45[0], constants45[4]);
                return;
            }
            if(lessThan(k, constants45[20]))
            {
                Painter.drawPart(surface, constants45[60], x, y, constants45[0], constants45[4]);
                return;
            }
        } else
        if(!notEqual(clearCount, constants45[69]) || equal(clearCount, constants45[70]))
        {
            if(lessThan(k = GameClock.frame % constants45[57], constants45[21]))
            {
                Painter.drawPart(surface, constants45[67], x, y, constants45[0], constants45[4]);
                return;
            }
            if(lessThan(k, constants45[22]))
            {
                Painter.drawPart(surface, constants45[59], x, y, constants45[0], constants45[4]);
                return;
            }
            if(lessThan(k, constants45[23]))
            {
                Painter.drawPart(surface, constants45[68], x, y, constants45[0], constants45[4]);
                return;
            }
            if(lessThan(k, constants45[20]))
            {
                Painter.drawPart(surface, constants45[60], x, y, constants45[0], constants45[4]);
                return;
            }
        }
    }

    /**
     * Resets lastAttack to 1 so the heading fan restarts, and builds the lookup tables from
     * constants45 indices.
     */
    private static void initStatics()
    {
        entries = new Vector();
        seedValue = constants45[0];
        lastAttack = constants45[2];
        byte abyte0[];
        (abyte0 = new byte[constants45[1]])[constants45[2]] = (byte)constants45[2];
        abyte0[constants45[3]] = (byte)constants45[3];
        abyte0[constants45[4]] = (byte)constants45[2];
        abyte0[constants45[5]] = (byte)constants45[2];
        abyte0[constants45[6]] = (byte)constants45[3];
        abyte0[constants45[7]] = (byte)constants45[2];
        abyte0[constants45[8]] = (byte)constants45[2];
        abyte0[constants45[9]] = (byte)constants45[3];
        abyte0[constants45[10]] = (byte)constants45[2];
        abyte0[constants45[11]] = (byte)constants45[2];
        abyte0[constants45[12]] = (byte)constants45[3];
        abyte0[constants45[13]] = (byte)constants45[2];
        abyte0[constants45[14]] = (byte)constants45[2];
        abyte0[constants45[15]] = (byte)constants45[3];
        abyte0[constants45[16]] = (byte)constants45[2];
        abyte0[constants45[17]] = (byte)constants45[2];
        abyte0[constants45[18]] = (byte)constants45[3];
        abyte0[constants45[19]] = (byte)constants45[2];
        // 25 bytes, of which update reads only entries 0 to 15, through sector.
        xorKeyTable = abyte0;
        int ai[];
        (ai = new int[constants45[20]])[constants45[4]] = constants45[7];
        ai[constants45[21]] = constants45[6];
        ai[constants45[5]] = constants45[6];
        ai[constants45[6]] = constants45[6];
        ai[constants45[7]] = constants45[3];
        ai[constants45[22]] = constants45[3];
        ai[constants45[8]] = constants45[4];
        ai[constants45[9]] = constants45[4];
        ai[constants45[10]] = constants45[21];
        ai[constants45[23]] = constants45[5];
        ai[constants45[11]] = constants45[5];
        ai[constants45[12]] = constants45[5];
        ai[constants45[13]] = constants45[2];
        // 16 ints indexed by sector, giving the seedValue used in spawnAt.
        code = ai;
        int ai1[];
        (ai1 = new int[constants45[15]])[constants45[2]] = constants45[13];
        ai1[constants45[3]] = constants45[24];
        ai1[constants45[4]] = constants45[25];
        ai1[constants45[21]] = constants45[26];
        ai1[constants45[5]] = constants45[27];
        ai1[constants45[6]] = constants45[28];
        ai1[constants45[7]] = constants45[29];
        ai1[constants45[22]] = constants45[30];
        ai1[constants45[8]] = constants45[31];
        ai1[constants45[9]] = constants45[32];
        ai1[constants45[10]] = constants45[33];
        ai1[constants45[23]] = constants45[34];
        ai1[constants45[11]] = constants45[35];
        ai1[constants45[12]] = constants45[36];
        ai1[constants45[13]] = constants45[37];
        ai1[constants45[20]] = constants45[38];
        ai1[constants45[14]] = constants45[39];
        // 18 ascending sector bounds that update searches pairwise.
        xorKeyTable2 = ai1;
    }

    private static void initConstants()
    {
        constants45 = new int[72];
        constants45[0] = 0;
        constants45[1] = 25;
        constants45[2] = 1;
        constants45[3] = 2;
        constants45[4] = 3;
        constants45[5] = 5;
        constants45[6] = 6;
        constants45[7] = 7;
        constants45[8] = 9;
        constants45[9] = 10;
        constants45[10] = 11;
        constants45[11] = 13;
        constants45[12] = 14;
        constants45[13] = 15;
        constants45[14] = 17;
        constants45[15] = 18;
        constants45[16] = 19;
        constants45[17] = 21;
        constants45[18] = 22;
        constants45[19] = 23;
        constants45[20] = 16;
        constants45[21] = 4;
        constants45[22] = 8;
        constants45[23] = 12;
        constants45[24] = 37;
        constants45[25] = 52;
        constants45[26] = 75;
        constants45[27] = 105;
        constants45[28] = 127;
        constants45[29] = 142;
        constants45[30] = 165;
        constants45[31] = 195;
        constants45[32] = 217;
        constants45[33] = 232;
        constants45[34] = 255;
        constants45[35] = 285;
        constants45[36] = 307;
        constants45[37] = 322;
        constants45[38] = 345;
        constants45[39] = 370;
        constants45[40] = 256;
        constants45[41] = 90;
        constants45[42] = 240;
        constants45[43] = 300;
        constants45[44] = 180;
        constants45[45] = 100;
        constants45[46] = 50;
        constants45[47] = 30;
        constants45[48] = 60;
        constants45[49] = 4096;
        constants45[50] = -180;
        constants45[51] = 8192;
        constants45[52] = 1024;
        constants45[53] = 114;
        constants45[54] = 1299;
        constants45[55] = 1307;
        constants45[56] = 115;
        constants45[57] = 20;
        constants45[58] = 1379;
        constants45[59] = 1380;
        constants45[60] = 1382;
        constants45[61] = 116;
        constants45[62] = 1399;
        constants45[63] = 1400;
        constants45[64] = 1401;
        constants45[65] = 1402;
        constants45[66] = 139;
        constants45[67] = 1459;
        constants45[68] = 1461;
        constants45[69] = 144;
        constants45[70] = 163;
        constants45[71] = 31;
    }

    /**
     * Comparison wrappers used throughout; the negated forms read as their opposites, so
     * !atLeast(j, n) means j < n and !notEqual(a, b) means a == b.
     */
    private static boolean equal(int i, int j)
    {
        return i == j;
    }

    private static boolean atLeast(int i, int j)
    {
        return i >= j;
    }

    private static boolean lessThan(int i, int j)
    {
        return i < j;
    }

    private static boolean atMost(int i, int j)
    {
        return i <= j;
    }

    private static boolean greaterThan(int i, int j)
    {
        return i > j;
    }

    private static boolean nonNull(Object obj)
    {
        return obj != null;
    }

    private static boolean nonZero(int i)
    {
        return i != 0;
    }

    private static boolean nonNegative(int i)
    {
        return i >= 0;
    }

    private static boolean positive(int i)
    {
        return i > 0;
    }

    private static boolean notEqual(int i, int j)
    {
        return i != j;
    }

    /**
     * Releases the shared state. After this, constructors, update and apply fail on constants45
     * until cinitclone runs again, which also resets lastAttack, left untouched here.
     */
    public static void clears()
    {
        spawnCount = 0;
        entries = null;
        seedValue = 0;
        xorKeyTable = null;
        code = null;
        xorKeyTable2 = null;
        constants45 = null;
    }

}
