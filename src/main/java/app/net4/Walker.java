/*
 * Homing projectiles kept in InstanceHolder.instances. addWalker creates one aimed either at a
 * TaskContext, which it hits on arrival, or at an AutoTask owner, whose reached flag it sets. Each
 * step turns the heading SnowScene toward the goal by at most 15 degrees, grows the speed
 * groupName, moves by offset plus velocity shifted right 10 bits, and removes the walker once it
 * is within 16 pixels on both axes or its tick budget runs out. All walkers share static state:
 * count picks the particle type and sprite size, tasks holds the trail particles, and position
 * holds the sprite transform set by the last mover. buildTables must have run, through class init
 * or cinitclone, before step or runTask, and clears undoes it.
 */
package app.net4;

import java.util.Vector;

public final class Walker extends InstanceHolder
{



    /**
     * Heading angle in degrees, set by setInput or the steering code in step and passed to
     * FixedMath.cos and sin.
     */
    private int SnowScene;
    /**
     * Horizontal velocity, groupName times cos(SnowScene) shifted right 10 bits; only setInput,
     * the constructors and the target block of step recompute it.
     */
    private int Drawable;
    private int outBuffer;
    /**
     * Speed factor that starts at 256; step adds 1024 while it is below 8192, so after eight steps
     * it stops at 8448.
     */
    private short groupName = (short)256;
    private int posX;
    private int posY;
    /**
     * Step counter for the 60-tick limit. A TaskContext walker with a target increments it twice
     * per step, so it forces its hit on the 31st step.
     */
    private int lifeTicks;
    private int damage;
    private int hitEffect;
    /**
     * 0 for walkers built with a TaskContext and 1 for walkers built with an AutoTask owner; step
     * branches on it.
     */
    private int targetKind;
    private TaskContext target;
    private AutoTask owner;
    private boolean active;
    /**
     * Set from the kind argument; runTask picks animation frames by it, and target.hit receives
     * it.
     */
    private int stateIndex;
    /**
     * Cycles through 1, 2 and 3 across active walkers, so successive walkers start at headings 90,
     * 180 and 270; clears does not reset it.
     */
    private static int chipIndex = 1;
    /**
     * Level from the most recent addWalker call that takes a level. Because it is static, it
     * changes the particle type and sprite size of existing walkers too; zero or less means no
     * particles and no non-active sprite.
     */
    private static int count;
    /**
     * Trail particles shared by all walkers; buildTables creates the list and clears sets it to
     * null.
     */
    private static Vector tasks;
    /**
     * Static sprite transform from code[], written by whichever walker last moved in step and used
     * by every walker's drawRegion.
     */
    private static int position;
    /**
     * Sprite row from xorKeyTable for this walker's sector; runTask multiplies it by 23 to get the
     * source y.
     */
    private int retryCount = 0;
    /**
     * Direction sector of the last move, always 0 to 15 after the fold in step.
     */
    private int limit;
    private static byte[] xorKeyTable;
    private static int[] code;
    /**
     * 18 bounds make 17 sectors; step folds the last one, 345 to 370, into sector 0.
     */
    private static int[] angleBounds;

    /**
     * Step and runTask dereference these statics, so cinitclone must run again before any walker
     * is stepped or drawn.
     */
    public static void clears()
    {
        count = 0;
        tasks = null;
        position = 0;
        xorKeyTable = null;
        code = null;
        angleBounds = null;
    }

    /**
     * Step indexes all three tables by sector, so code needs at least 16 entries for sectors 0 to
     * 15.
     */
    private static void buildTables()
    {
        tasks = new Vector();
        position = 0;
        // sprite row for each direction sector
        byte abyte0[] = new byte[25];
        abyte0[1] = (byte)1;
        abyte0[2] = (byte)2;
        abyte0[3] = (byte)1;
        abyte0[5] = (byte)1;
        abyte0[6] = (byte)2;
        abyte0[7] = (byte)1;
        abyte0[9] = (byte)1;
        abyte0[10] = (byte)2;
        abyte0[11] = (byte)1;
        abyte0[13] = (byte)1;
        abyte0[14] = (byte)2;
        abyte0[15] = (byte)1;
        abyte0[17] = (byte)1;
        abyte0[18] = (byte)2;
        abyte0[19] = (byte)1;
        abyte0[21] = (byte)1;
        abyte0[22] = (byte)2;
        abyte0[23] = (byte)1;
        xorKeyTable = abyte0;
        // sprite transform for each direction sector
        int ai[] = new int[16];
        ai[3] = 7;
        ai[4] = 6;
        ai[5] = 6;
        ai[6] = 6;
        ai[7] = 2;
        ai[8] = 2;
        ai[9] = 3;
        ai[10] = 3;
        ai[11] = 4;
        ai[12] = 5;
        ai[13] = 5;
        ai[14] = 5;
        ai[15] = 1;
        code = ai;
        // angle bounds of the direction sectors
        int ai1[] = new int[18];
        ai1[1] = 15;
        ai1[2] = 37;
        ai1[3] = 52;
        ai1[4] = 75;
        ai1[5] = 105;
        ai1[6] = 127;
        ai1[7] = 142;
        ai1[8] = 165;
        ai1[9] = 195;
        ai1[10] = 217;
        ai1[11] = 232;
        ai1[12] = 255;
        ai1[13] = 285;
        ai1[14] = 307;
        ai1[15] = 322;
        ai1[16] = 345;
        ai1[17] = 370;
        angleBounds = ai1;
    }

    /**
     * Java precedence applies the right shift to the whole product. The result uses the current
     * groupName, so the order of speed and heading updates matters.
     */
    private void setInput(int i1)
    {
        SnowScene = i1;
        Drawable = groupName * FixedMath.cos(i1) >> 10;
        outBuffer = groupName * FixedMath.sin(i1) >> 10;
    }

    /**
     * Writing level into the static count affects every live walker, not only the new one.
     */
    public static void addWalker(int x, int y, boolean active, short level, int kind, int damage, int hitEffect, TaskContext target)
    {
        count = level;
        InstanceHolder.instances.addElement(new Walker(x, y, active, kind, damage, hitEffect, target));
    }

    public static void addWalker(int pos_X, int pos_Y, AutoTask owner)
    {
        InstanceHolder.instances.addElement(new Walker(pos_X, pos_Y, owner));
    }

    /**
     * Active walkers take their starting heading from the chipIndex rotation. Other walkers start
     * at 240 when they are right of the target's x and at 300 otherwise.
     */
    private Walker(int x, int y, boolean active, int kind, int damage, int hitEffect, TaskContext ctask)
    {
        targetKind = 0;
        posX = x;
        posY = y;
        this.active = active;
        stateIndex = kind;
        this.damage = damage;
        this.hitEffect = hitEffect;
        target = ctask;
        if(checkNonZero(active ? 1 : 0))
        {
            setInput(chipIndex * 90);
            chipIndex += 1;
            // The third active walker gets heading 270, which raises chipIndex to 4; because 4 >
            // 3, it wraps back to 1.
            if(checkGreater(chipIndex, 3))
            {
                chipIndex = 1;
               return;
            }
        } else
        {
            if(checkGreater(x, ctask.x))
            {
                setInput(240);
                return;
            }
            setInput(300);
            return;
        }
    }

    /**
     * Target stays null here, so step skips its first homing block for owner walkers.
     */
    private Walker(int x, int y, AutoTask owner)
    {
        targetKind = 1;
        posX = x;
        posY = y;
        this.owner = owner;
        if(checkGreater(x, owner.x))
        {
            setInput(240);
        } else
        {
            setInput(300);
        }
        // Speed and heading are set again here, so the walker starts at 180 with speed 256
        // whichever branch ran above.
        groupName = (short)256;
        SnowScene = 180;
        Drawable = groupName * FixedMath.cos(SnowScene) >> 10;
        outBuffer = groupName * FixedMath.sin(SnowScene) >> 10;
    }

    /**
     * Each step emits a particle, homes on the target if one is set, handles the targetKind branch
     * (which may hit and remove the walker), then steers, moves and ages particles. An early
     * return on removal skips the particle update for that step.
     */
    public final void step()
    {
        // Count 120 gives particle type 2, count 60 gives type 5, count 40 gives type 4 and count
        // 10 gives type 3.
        if(checkGreater(count, 100))
        {
            Particle particle1 = new Particle(posX, posY, 2);
            tasks.addElement(particle1);
        } else if(checkGreater(count, 50) && checkLessOrEqual(count, 100))
        {
            Particle particle2 = new Particle(posX, posY, 5);
            tasks.addElement(particle2);
        } else if(checkGreater(count, 30) && checkLessOrEqual(count, 50))
        {
            Particle particle3 = new Particle(posX, posY, 4);
            tasks.addElement(particle3);
        } else if(checkPositive(count) && checkLessOrEqual(count, 30))
        {
            Particle particle4 = new Particle(posX, posY, 3);
            tasks.addElement(particle4);
        }
        // Aims at the target's vertical middle, y minus half its height. For a TaskContext walker
        // this runs in addition to the targetKind 0 branch below, so such a walker moves twice per
        // step.
        if(checkNonNull(target))
        {
            int i1 = target.x - posX;
            int j1 = target.y - (target.height >> 1) - posY;
            lifeTicks += 1;
            // Moves only while outside the 16-pixel box around the aim point and while lifeTicks
            // is at most 60.
            if((!checkLess(FixedMath.abs(i1), 16) || checkGreaterOrEqual(FixedMath.abs(j1), 16)) && checkLessOrEqual(lifeTicks, 60))
            {
                // Turns only if the target is less than 90 degrees off the heading or farther than
                // 64 pixels (4096 is 64 squared). A target close behind the walker is therefore
                // not turned toward.
                int heading;
                // turn toward the target by at most 15 degrees per step
                if(!checkGreaterOrEqual(Math.abs((heading = FixedMath.atan2(i1, j1)) - SnowScene), 90) || checkGreater(i1 * i1 + j1 * j1, 4096))
                {
                    // Within 15 degrees the heading snaps to the target. Otherwise it turns 15
                    // toward the shorter side: with heading 350 and target 10, the difference of
                    // -340 is below -180, so it turns +15.
                    if(checkLess(Math.abs(heading - SnowScene), 15))
                    {
                        SnowScene = heading;
                    } else if((checkNonNegative(heading - SnowScene) && !checkGreaterOrEqual(heading - SnowScene, 180)) || !checkGreaterOrEqual(heading - SnowScene, -180))
                    {
                        SnowScene = FixedMath.normalizeAngle(SnowScene + 15);
                    } else
                    {
                        SnowScene = FixedMath.normalizeAngle(SnowScene - 15);
                    }
                }
                // Speed grows only here, so owner walkers, which skip this block, keep speed 256.
                if(checkLess(groupName, 8192))
                {
                    groupName += 1024;
                }
                Drawable = groupName * FixedMath.cos(SnowScene) >> 10;
                outBuffer = groupName * FixedMath.sin(SnowScene) >> 10;
                // Because + binds before >>, the step is (offset + velocity) >> 10, so a walker
                // farther from the target takes larger steps.
                int stepX = i1 + Drawable >> 10;
                posX += stepX;
                int stepY = j1 + outBuffer >> 10;
                posY += stepY;
                // The sprite direction comes from the actual step taken, not from SnowScene.
                int moveAngle = FixedMath.atan2(stepX, -stepY);
                // find the direction sector of the movement angle
                int sector = 0;
                int index;
                while(true)
                {
                    if(checkGreaterOrEqual(sector, angleBounds.length - 1))
                    {
                        index = 0;
                        break;
                    }
                    if(!checkGreaterOrEqual(moveAngle, angleBounds[sector]) || !checkLessOrEqual(moveAngle, angleBounds[sector + 1]))
                    {
                        sector++;
                        continue;
                    }
                    int found;
                    // Sector 16 spans 345 to 370 and is folded into 0, which keeps indexes inside
                    // code's 16 entries.
                    if(checkGreaterOrEqual(sector, 16))
                    {
                        found = 0;
                    } else
                    {
                        found = sector;
                    }
                    index = found;
                    break;
                }
                limit = index;
                retryCount = xorKeyTable[limit];
                position = code[limit];
            }
        }
        int dx = 0;
        int dy = 0;
        if(checkNonZero(targetKind))
        {
            if(checkEqual(targetKind, 1))
            {
                dx = owner.x - posX;
                // The owner's aim point is 10 pixels above its y.
                dy = owner.y - 10 - posY;
                lifeTicks += 1;
                if((checkLess(FixedMath.abs(dx), 16) && !checkGreaterOrEqual(FixedMath.abs(dy), 16)) || checkGreater(lifeTicks, 60))
                {
                    // Setting reached is how the owner learns of arrival; removal from instances
                    // stops further updates.
                    owner.reached = true;
                    InstanceHolder.instances.removeElement(this);
                    return;
                }
            }
        } else
        {
            dx = target.x - posX;
            dy = target.y - 10 - posY;
            lifeTicks += 1;
            // When the target's state is 5 or 14, the walker also closes half the remaining
            // distance each step.
            if(!checkNotEqual(target.state, 5) || checkEqual(target.state, 14))
            {
                posX += (target.x - posX) / 2;
                posY += (target.y - posY) / 2;
            }
            // For example, dx 10 and dy -15 are both inside 16, so the walker hits.
            if((checkLess(FixedMath.abs(dx), 16) && !checkGreaterOrEqual(FixedMath.abs(dy), 16)) || checkGreater(lifeTicks, 60))
            {
                // Reaching the target and timing out both deliver the hit, then the walker removes
                // itself.
                target.hit(damage, hitEffect, active, stateIndex);
                InstanceHolder.instances.removeElement(this);
                return;
            }
        }
        // Uses the same turning rule as above. It changes only SnowScene, and Drawable and
        // outBuffer keep their last computed values, so an owner walker moves by its constructor
        // velocity plus the offset.
        int heading;
        if(!checkGreaterOrEqual(Math.abs((heading = FixedMath.atan2(dx, dy)) - SnowScene), 90) || checkGreater(dx * dx + dy * dy, 4096))
        {
            if(checkLess(Math.abs(heading - SnowScene), 15))
            {
                SnowScene = heading;
            } else if((checkNonNegative(heading - SnowScene) && !checkGreaterOrEqual(heading - SnowScene, 180)) || !checkGreaterOrEqual(heading - SnowScene, -180))
            {
                SnowScene = FixedMath.normalizeAngle(SnowScene + 15);
            } else
            {
                SnowScene = FixedMath.normalizeAngle(SnowScene - 15);
            }
        }
        // Uses the same (offset + velocity) >> 10 rule as the target block.
        dx = dx + Drawable >> 10;
        posX += dx;
        dy = dy + outBuffer >> 10;
        posY += dy;
        // Every walker's step ages every shared particle, so with several walkers particles expire
        // sooner. After a removal, k-- rechecks the index because the later elements shift down.
        for(int k = 0; !checkGreaterOrEqual(k, tasks.size()); k++)
        {
            Particle particle = (Particle)tasks.elementAt(k);
            particle.update();
            if(checkGreater(particle.age, 3))
            {
                tasks.removeElementAt(k);
                k--;
            }
        }
    }

    /**
     * Non-active walkers draw a sprite sized by the count tier plus the shared particles. Active
     * walkers draw an animation chosen by stateIndex, and any other stateIndex draws nothing.
     */
    public final void runTask(Renderer g)
    {
        if(!checkNonZero(active ? 1 : 0))
        {
            // Only the top tier reads a row (retryCount * 23) from the sheet; the lower tiers draw
            // from the top-left corner. Every tier uses the shared position transform.
            if(checkGreater(count, 100))
            {
                g.drawRegion(Resources.effectSheet, 0, retryCount * 23, 31, 23, position, posX, posY, 0);
            } else if(checkGreater(count, 50) && checkLessOrEqual(count, 100))
            {
                g.drawRegion(Resources.effectSheet, 0, 0, 14, 14, position, posX, posY, 0);
            } else if(checkGreater(count, 30) && checkLessOrEqual(count, 50))
            {
                g.drawRegion(Resources.effectSheet, 0, 0, 8, 8, position, posX, posY, 0);
            } else if(checkPositive(count) && checkLessOrEqual(count, 30))
            {
                g.drawRegion(Resources.effectSheet, 0, 0, 8, 8, position, posX, posY, 0);
            }
            for(int i1 = 0; !checkGreaterOrEqual(i1, tasks.size()); i1++)
            {
                Particle particle;
                if(checkNonNull(particle = (Particle)tasks.elementAt(i1)))
                {
                    particle.draw(g);
                }
            }
            return;
        }
        // StateIndex 114 cycles every 7 frames, showing frame 1299 for 4 frames and then 1307 for
        // 3.
        int i1 = GameLoop.frameCounter % 7;
        if(checkEqual(stateIndex, 114))
        {
            if(checkLess(i1, 4))
            {
                SpriteDrawer.drawFrame(g, 1299, posX, posY, 0, 3);
                return;
            }
            SpriteDrawer.drawFrame(g, 1307, posX, posY, 0, 3);
            return;
        }
        if(checkEqual(stateIndex, 115))
        {
            int j1;
            // Modulo 20 gives four 4-frame slots and then 4 frames with nothing drawn;
            // frameCounter 37 gives 17, so nothing is drawn.
            if(checkLess(j1 = GameLoop.frameCounter % 20, 4))
            {
                SpriteDrawer.drawFrame(g, 1379, posX, posY, 0, 3);
                return;
            }
            if(checkLess(j1, 8))
            {
                SpriteDrawer.drawFrame(g, 1380, posX, posY, 0, 3);
                return;
            }
            if(checkLess(j1, 12))
            {
                SpriteDrawer.drawFrame(g, 1379, posX, posY, 0, 3);
                return;
            }
            if(checkLess(j1, 16))
            {
                SpriteDrawer.drawFrame(g, 1382, posX, posY, 0, 3);
                return;
            }
        } else if(checkEqual(stateIndex, 116))
        {
            int j1;
            // Modulo 17 leaves one undrawn frame, 16, per cycle; frameCounter 33 gives 16.
            if(checkLess(j1 = GameLoop.frameCounter % 17, 4))
            {
                SpriteDrawer.drawFrame(g, 1399, posX, posY, 0, 3);
                return;
            }
            if(checkLess(j1, 8))
            {
                SpriteDrawer.drawFrame(g, 1400, posX, posY, 0, 3);
                return;
            }
            if(checkLess(j1, 12))
            {
                SpriteDrawer.drawFrame(g, 1401, posX, posY, 0, 3);
                return;
            }
            if(checkLess(j1, 16))
            {
                SpriteDrawer.drawFrame(g, 1402, posX, posY, 0, 3);
                return;
            }
        } else if(checkEqual(stateIndex, 139))
        {
            // StateIndex 139 uses the same frame cycle as 144 and 163 below.
            int j1;
            if(checkLess(j1 = GameLoop.frameCounter % 20, 4))
            {
                SpriteDrawer.drawFrame(g, 1459, posX, posY, 0, 3);
                return;
            }
            if(checkLess(j1, 8))
            {
                SpriteDrawer.drawFrame(g, 1380, posX, posY, 0, 3);
                return;
            }
            if(checkLess(j1, 12))
            {
                SpriteDrawer.drawFrame(g, 1461, posX, posY, 0, 3);
                return;
            }
            if(checkLess(j1, 16))
            {
                SpriteDrawer.drawFrame(g, 1382, posX, posY, 0, 3);
                return;
            }
        } else if(!checkNotEqual(stateIndex, 144) || checkEqual(stateIndex, 163))
        {
            int j1;
            if(checkLess(j1 = GameLoop.frameCounter % 20, 4))
            {
                SpriteDrawer.drawFrame(g, 1459, posX, posY, 0, 3);
                return;
            }
            if(checkLess(j1, 8))
            {
                SpriteDrawer.drawFrame(g, 1380, posX, posY, 0, 3);
                return;
            }
            if(checkLess(j1, 12))
            {
                SpriteDrawer.drawFrame(g, 1461, posX, posY, 0, 3);
                return;
            }
            if(checkLess(j1, 16))
            {
                SpriteDrawer.drawFrame(g, 1382, posX, posY, 0, 3);
                return;
            }
        }
    }

    /**
     * These helpers return the plain comparison, so step reads through them: for example,
     * !checkGreaterOrEqual(a, b) means a < b.
     */
    private static boolean checkEqual(int i1, int j1)
    {
        return i1 == j1;
    }

    private static boolean checkGreaterOrEqual(int i1, int j1)
    {
        return i1 >= j1;
    }

    private static boolean checkLess(int i1, int j1)
    {
        return i1 < j1;
    }

    private static boolean checkLessOrEqual(int i1, int j1)
    {
        return i1 <= j1;
    }

    private static boolean checkGreater(int i1, int j1)
    {
        return i1 > j1;
    }

    private static boolean checkNonNull(Object obj)
    {
        return obj != null;
    }

    private static boolean checkNonZero(int i1)
    {
        return i1 != 0;
    }

    private static boolean checkNonNegative(int i1)
    {
        return i1 >= 0;
    }

    private static boolean checkPositive(int i1)
    {
        return i1 > 0;
    }

    private static boolean checkNotEqual(int i1, int j1)
    {
        return i1 != j1;
    }

    // class initialization for this class,
    //  should run before everything else
    static
    {
        // Registers the class through Static.regClass before building the tables.
        Static.regClass(110);
        cinitclone();
    }

    /**
     * Public so the tables can be rebuilt after clears; it also replaces the particle list with an
     * empty one and zeroes position.
     */
    public static void cinitclone()
    {
        buildTables();
    }








}
