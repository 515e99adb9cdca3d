/*
 * Homing projectiles kept in InstanceHolder.instances: each walker steers toward either a
 * TaskContext, calling onHit on arrival, or a TargetPoint, setting its reached flag. A walker
 * turns at most 15 units per update and removes itself once it is within 16 on both axes or its
 * age passes 60. Static tables built by cinitclone (constants first, then lookup tables) map the
 * movement direction to a sprite sector, frame and transform. A static Vector of TrailParticles is
 * shared by all walkers. spawn creates and registers instances, update moves them and ages the
 * trail, draw picks a sprite region by the shared power value or an animated effect by weaponId,
 * and clears drops the static tables so cinitclone must run again before new walkers are made.
 */
package app.net6;

import java.util.Vector;

public final class PathWalker extends InstanceHolder {
    /**
     * Heading in whatever units Trig.atan2 returns; turned 15 per step and wrapped by
     * Trig.normalize, or snapped straight to the goal heading when within 15 of it.
     */
    private int angle;
    private int velocityX;
    private int velocityY;
    /**
     * Fixed-point multiplier for velocity (velocity = speed * Trig value >> 10); starts at 256 and
     * in update grows by 1024 while below 8192, so it tops out at 8448.
     */
    private short speed = (short) constants45[40];
    private int x;
    private int y;
    /**
     * Update counter; walkers are removed once it exceeds 60.
     */
    private int age;
    private int hitValue;
    private int hitExtra;
    /**
     * 0 for walkers built with a TaskContext, 1 for walkers built with a TargetPoint; update
     * branches on it.
     */
    private int mode;
    private TaskContext ctx;
    private TargetPoint target;
    /**
     * When true, draw shows a weaponId-specific effect instead of the sprite and trail, and the
     * constructor takes its heading from the fan sequence.
     */
    private boolean special;
    private int weaponId;
    /**
     * Shared across instances; starts at 1 and cycles 1, 2, 3 for special spawns, giving headings
     * 90, 180, 270.
     */
    private static int fanIndex;
    /**
     * Shared by every instance and set only by the first spawn overload, so the latest such spawn
     * decides trail particle type and sprite band for all walkers.
     */
    private static int power;
    /**
     * One list for all walkers; each walker's update ticks every particle in it.
     */
    private static Vector trail;
    /**
     * Shared, so the sprite transform comes from whichever walker last updated its sector.
     */
    private static int transform;
    /**
     * Sprite strip index, 0, 1 or 2, read from frames[sector].
     */
    private int frame = constants45[0];
    private int sector;
    private static byte[] frames;
    private static int[] transforms;
    private static int[] sectorAngles;
    /**
     * Every numeric literal used by this class; must be filled before any other static table or
     * instance field reads it.
     */
    private static int[] constants45;

    static {
        // cinitclone runs here before any instance exists, so instance initializers such as speed
        // and frame can index constants45.
        Static.regClass(0x6e);
        cinitclone();
    }

    public static void cinitclone() {
        // buildTables indexes constants45 throughout, so the constants must be set first.
        initConstants45();
        buildTables();
    }

    private static void buildTables() {
        trail = new Vector();
        transform = constants45[0];
        fanIndex = constants45[2];
        // 25 entries; the assignments below repeat 0, 1, 2, 1 from index 0 (indices 0, 4, 8, ...
        // stay 0). Only indices 0 to 15 are read, since sector never exceeds 15.
        byte[] arrayOfByte = new byte[constants45[1]];
        arrayOfByte[constants45[2]] = (byte) constants45[2];
        arrayOfByte[constants45[3]] = (byte) constants45[3];
        arrayOfByte[constants45[4]] = (byte) constants45[2];
        arrayOfByte[constants45[5]] = (byte) constants45[2];
        arrayOfByte[constants45[6]] = (byte) constants45[3];
        arrayOfByte[constants45[7]] = (byte) constants45[2];
        arrayOfByte[constants45[8]] = (byte) constants45[2];
        arrayOfByte[constants45[9]] = (byte) constants45[3];
        arrayOfByte[constants45[10]] = (byte) constants45[2];
        arrayOfByte[constants45[11]] = (byte) constants45[2];
        arrayOfByte[constants45[12]] = (byte) constants45[3];
        arrayOfByte[constants45[13]] = (byte) constants45[2];
        arrayOfByte[constants45[14]] = (byte) constants45[2];
        arrayOfByte[constants45[15]] = (byte) constants45[3];
        arrayOfByte[constants45[16]] = (byte) constants45[2];
        arrayOfByte[constants45[17]] = (byte) constants45[2];
        arrayOfByte[constants45[18]] = (byte) constants45[3];
        arrayOfByte[constants45[19]] = (byte) constants45[2];
        frames = arrayOfByte;

        // 16 entries indexed by sector; sectors 0 to 2 stay 0, then 3 gives 7, 4 to 6 give 6, 7
        // and 8 give 2, 9 and 10 give 3, 11 gives 4, 12 to 14 give 5, 15 gives 1.
        int[] arrayOfInt1 = new int[constants45[20]];
        arrayOfInt1[constants45[4]] = constants45[7];
        arrayOfInt1[constants45[21]] = constants45[6];
        arrayOfInt1[constants45[5]] = constants45[6];
        arrayOfInt1[constants45[6]] = constants45[6];
        arrayOfInt1[constants45[7]] = constants45[3];
        arrayOfInt1[constants45[22]] = constants45[3];
        arrayOfInt1[constants45[8]] = constants45[4];
        arrayOfInt1[constants45[9]] = constants45[4];
        arrayOfInt1[constants45[10]] = constants45[21];
        arrayOfInt1[constants45[23]] = constants45[5];
        arrayOfInt1[constants45[11]] = constants45[5];
        arrayOfInt1[constants45[12]] = constants45[5];
        arrayOfInt1[constants45[13]] = constants45[2];
        transforms = arrayOfInt1;

        // 18 ascending bounds 0, 15, 37, ... 345, 370; sector n covers sectorAngles[n] to
        // sectorAngles[n + 1].
        int[] arrayOfInt2 = new int[constants45[15]];
        arrayOfInt2[constants45[2]] = constants45[13];
        arrayOfInt2[constants45[3]] = constants45[24];
        arrayOfInt2[constants45[4]] = constants45[25];
        arrayOfInt2[constants45[21]] = constants45[26];
        arrayOfInt2[constants45[5]] = constants45[27];
        arrayOfInt2[constants45[6]] = constants45[28];
        arrayOfInt2[constants45[7]] = constants45[29];
        arrayOfInt2[constants45[22]] = constants45[30];
        arrayOfInt2[constants45[8]] = constants45[31];
        arrayOfInt2[constants45[9]] = constants45[32];
        arrayOfInt2[constants45[10]] = constants45[33];
        arrayOfInt2[constants45[23]] = constants45[34];
        arrayOfInt2[constants45[11]] = constants45[35];
        arrayOfInt2[constants45[12]] = constants45[36];
        arrayOfInt2[constants45[13]] = constants45[37];
        arrayOfInt2[constants45[20]] = constants45[38];
        arrayOfInt2[constants45[14]] = constants45[39];
        sectorAngles = arrayOfInt2;
    }

    private void setAngle(int newAngle) {
        this.angle = newAngle;
        // Multiplication binds before the shift, so with speed 256 each component is the Trig
        // result times 256 shifted right by 10, i.e. a quarter of it, rounded down.
        this.velocityX = this.speed * Trig.cos(newAngle) >> constants45[9];
        this.velocityY = this.speed * Trig.sin(newAngle) >> constants45[9];
    }

    public static void spawn(int offx, int offy, boolean bool, short entityType, int weaponId, int hitValue, int hitExtra, TaskContext ctx) {
        // power is static and set before construction, so the new walker and every existing one
        // use this value from now on.
        power = entityType;
        InstanceHolder.instances.addElement(new PathWalker(offx, offy, bool, weaponId, hitValue, hitExtra, ctx));
    }

    public static void spawn(int offx, int offy, TargetPoint target) {
        InstanceHolder.instances.addElement(new PathWalker(offx, offy, target));
    }

    private PathWalker(int offx, int offy, boolean bool, int weaponId, int hitValue, int hitExtra, TaskContext ctx) {
        this.mode = constants45[0];
        this.x = offx;
        this.y = offy;
        this.special = bool;
        this.weaponId = weaponId;
        this.hitValue = hitValue;
        this.hitExtra = hitExtra;
        this.ctx = ctx;

        // Special walkers fan out: with fanIndex 1 the heading is 90 and fanIndex becomes 2; after
        // 3 it goes to 4, exceeds 3 and resets to 1. Otherwise the heading is 240 when starting
        // right of ctx.x, else 300.
        if (isNonZero(bool ? 1 : 0)) {
            setAngle(this.fanIndex * constants45[41]);
            this.fanIndex += constants45[2];
            if (isGreater(this.fanIndex, constants45[4]))
                this.fanIndex = constants45[2];
        } else if (isGreater(offx, ctx.x))
            setAngle(constants45[42]);
        else
            setAngle(constants45[43]);
    }


    private PathWalker(int offx, int offy, TargetPoint target) {
        this.mode = constants45[2];
        this.x = offx;
        this.y = offy;
        this.target = target;

        // Same 240/300 choice as the other constructor, based on the target's x.
        if (isGreater(offx, target.x))
            setAngle(constants45[42]);
        else
            setAngle(constants45[43]);

        // Resets speed and sets heading 180 with fresh velocity, replacing the values chosen just
        // above.
        this.speed = (short) constants45[40];
        this.angle = constants45[44];
        this.velocityX = this.speed * Trig.cos(this.angle) >> constants45[9];
        this.velocityY = this.speed * Trig.sin(this.angle) >> constants45[9];
    }

    public final void update() {
        // Trail particle kind by power: above 100 gives 2, 51 to 100 gives 5, 31 to 50 gives 4, 1
        // to 30 gives 3; zero or negative power adds nothing.
        if (isGreater(power, constants45[45]))
            trail.addElement(new TrailParticle(this.x, this.y, constants45[3]));
        else if (isGreater(power, constants45[46]) && isLessEqual(power, constants45[45]))
            trail.addElement(new TrailParticle(this.x, this.y, constants45[5]));
        else if (isGreater(power, constants45[47]) && isLessEqual(power, constants45[46]))
            trail.addElement(new TrailParticle(this.x, this.y, constants45[21]));
        else if (isPositive(power) && isLessEqual(power, constants45[47]))
            trail.addElement(new TrailParticle(this.x, this.y, constants45[4]));

        // ctx is only set by the first constructor, so this steering, acceleration and sector
        // block runs only for mode 0 walkers.
        if (isNotNull(this.ctx)) {

            int totalLength = this.ctx.x - this.x;
            // Aims at ctx.y minus half of ctx.height, while the mode 0 block below aims at ctx.y
            // minus 10.
            int initialVelocity = this.ctx.y - (this.ctx.height >> constants45[2]) - this.y;

            this.age += constants45[2];

            // Runs while the walker is not yet within 16 on both axes and age is at most 60.
            if ((!isLess(Trig.abs(totalLength), constants45[20]) || isGreaterEqual(Trig.abs(initialVelocity), constants45[20]))
                    && isLessEqual(this.age, constants45[48])) {
                int heading;

                // turn towards the target, at most one step per update
                if (!isGreaterEqual(Math.abs((heading = Trig.atan2(totalLength, initialVelocity)) - this.angle), constants45[41])
                        || isGreater(totalLength * totalLength + initialVelocity * initialVelocity, constants45[49])) {
                    // Snaps when the gap is under 15; otherwise turns the shorter way. Example:
                    // angle 350, heading 10 gives diff -340, which is below -180, so the angle
                    // steps +15 to normalize(365).
                    if (isLess(Math.abs(heading - this.angle), constants45[13]))
                        this.angle = heading;
                    else if (isNonNegative(heading - this.angle) && !isGreaterEqual(heading - this.angle, constants45[44])
                            || !isGreaterEqual(heading - this.angle, constants45[50]))
                        this.angle = Trig.normalize(this.angle + constants45[13]);
                    else
                        this.angle = Trig.normalize(this.angle - constants45[13]);
                }
                // Ramp from 256: 1280, 2304, ... 7424, then 8448, after which the test fails.
                if (isLess(this.speed, constants45[51]))
                    this.speed += constants45[52];

                this.velocityX = this.speed * Trig.cos(this.angle) >> constants45[9];
                this.velocityY = this.speed * Trig.sin(this.angle) >> constants45[9];

                // + binds before >>, so the step is (distance + velocity) >> 10; e.g. distance
                // 2048 with velocity 0 moves 2.
                int stepX = totalLength + this.velocityX >> constants45[9];
                this.x += stepX;
                int stepY = initialVelocity + this.velocityY >> constants45[9];
                this.y += stepY;

                // stepY is negated before atan2, so the sector is picked from the screen step with
                // its y component reversed.
                int direction = Trig.atan2(stepX, -stepY);
                int index = constants45[0];
                int found;

                // find the sprite sector that contains the movement direction
                while (true) {
                    // Falling off the end (index 17) means no bound pair matched, e.g. a direction
                    // below 0 or above 370, and sector 0 is used.
                    if (isGreaterEqual(index, sectorAngles.length - constants45[2])) {
                        found = constants45[0];
                        break;
                    }
                    // Both bounds are inclusive, so a direction on a shared bound such as 15 goes
                    // to the lower sector (0).
                    if (!isGreaterEqual(direction, sectorAngles[index]) || !isLessEqual(direction, sectorAngles[index + constants45[2]])) {
                        index++;
                        continue;
                    }
                    // Index 16 covers 345 to 370, which wraps to sector 0, so sector stays 0 to
                    // 15, matching the 16-entry transforms table.
                    if (isGreaterEqual(index, constants45[20]))
                        found = constants45[0];
                    else
                        found = index;
                    break;
                }

                this.sector = found;
                this.frame = frames[this.sector];
                // Example: direction 100 lies in 75 to 105, giving sector 4, frame frames[4] = 0
                // and transform 6.
                transform = transforms[this.sector];
            }
        }


        int i1 = constants45[0];
        int i2 = constants45[0];
        // Only modes 0 and 1 are set by the constructors; any other value leaves i1 and i2 at 0.
        if (isNonZero(this.mode))
        {
            if (isEqual(this.mode, constants45[2])) {
                i1 = this.target.x - this.x;
                i2 = this.target.y - constants45[9] - this.y;
                // Arrival test uses target.y minus 10 and the same 16-unit box and 60-update limit
                // as mode 0.
                this.age += constants45[2];
                if ((isLess(Trig.abs(i1), constants45[20]) && !isGreaterEqual(Trig.abs(i2), constants45[20])) || isGreater(this.age, constants45[48])) {
                    // Evaluates to true; the TargetPoint is flagged before the walker leaves the
                    // instance list.
                    this.target.reached = (constants45[2] != 0);
                    InstanceHolder.instances.removeElement(this);
                    return;
                }
            }
        } else {
            i1 = this.ctx.x - this.x;
            i2 = this.ctx.y - constants45[9] - this.y;
            // age was already incremented in the ctx block, so a mode 0 walker ages by 2 per
            // update: the steering block stops after update 30, and update 31 (age 62) always ends
            // in onHit.
            this.age += constants45[2];
            // When ctx.state is 5 or 14 the walker jumps halfway to ctx.x/ctx.y; integer division
            // truncates, so a gap of 31 moves 15.
            if (!isNotEqual(this.ctx.state, constants45[5]) || isEqual(this.ctx.state, constants45[12])) {
                this.x += (this.ctx.x - this.x) / constants45[3];
                this.y += (this.ctx.y - this.y) / constants45[3];
            }

            // The arrival test uses i1 and i2 taken before that halving step.
            if ((isLess(Trig.abs(i1), constants45[20]) && !isGreaterEqual(Trig.abs(i2), constants45[20])) || isGreater(this.age, constants45[48])) {
                this.ctx.onHit(this.hitValue, this.hitExtra, this.special, this.weaponId);
                InstanceHolder.instances.removeElement(this);
                return;
            }
        }

        int i3;

        // Turns only when the goal heading is within 90 of the current one or the goal is farther
        // than 64 (4096 is 64 squared); a goal close behind the walker leaves the heading
        // unchanged.
        if (!isGreaterEqual(Math.abs((i3 = Trig.atan2(i1, i2)) - this.angle), constants45[41])
                || isGreater(i1 * i1 + i2 * i2, constants45[49])) {
            if (isLess(Math.abs(i3 - this.angle), constants45[13]))
                this.angle = i3;
            else if (isNonNegative(i3 - this.angle) && !isGreaterEqual(i3 - this.angle, constants45[44])
                    || !isGreaterEqual(i3 - this.angle, constants45[50]))
                this.angle = Trig.normalize(this.angle + constants45[13]);
            else
                this.angle = Trig.normalize(this.angle - constants45[13]);
        }

        // Velocity is recomputed only in the ctx block, so mode 1 walkers keep the velocity set in
        // their constructor while only angle changes here.
        i1 = i1 + this.velocityX >> constants45[9];
        this.x += i1;

        i1 = i2 + this.velocityY >> constants45[9];
        this.y += i1;

        // A removed particle shifts later ones down, so i-- keeps the loop from skipping the next
        // element; particles go once their state exceeds 3.
        for (i1 = constants45[0]; !isGreaterEqual(i1, trail.size()); i1++) {

            TrailParticle il1;
            (il1 = (TrailParticle) trail.elementAt(i1)).update();

            if (isGreater(il1.state, constants45[4]))
                trail.removeElementAt(i1--);
        }
    }

    public final void draw(Renderer il) {
        int i;
        // Plain walkers draw a sprite chosen by power plus every particle in the shared trail.
        if (!isNonZero(this.special ? 1 : 0)) {

            // Power bands match update: above 100 the region offset is frame * 23 (0, 23 or 46)
            // with a 31 by 23 region; 51 to 100 uses a fixed 14 by 14 region; 1 to 50 uses 8 by 8.
            if (isGreater(power, constants45[45]))
                il.drawRegion(Resources.projectileImage, constants45[0], this.frame * constants45[19], constants45[71], constants45[19], transform, this.x, this.y, constants45[0]);
            else if (isGreater(power, constants45[46]) && isLessEqual(power, constants45[45]))
                il.drawRegion(Resources.projectileImage, constants45[0], constants45[0], constants45[12], constants45[12], transform, this.x, this.y, constants45[0]);
            else if (isGreater(power, constants45[47]) && isLessEqual(power, constants45[46]))
                il.drawRegion(Resources.projectileImage, constants45[0], constants45[0], constants45[22], constants45[22], transform, this.x, this.y, constants45[0]);
            else if (isPositive(power) && isLessEqual(power, constants45[47]))
                il.drawRegion(Resources.projectileImage, constants45[0], constants45[0], constants45[22], constants45[22], transform, this.x, this.y, constants45[0]);

            // Draws the whole shared trail, so with several plain walkers each one draws all
            // particles.
            for (i = constants45[0]; !isGreaterEqual(i, trail.size()); i++) {
                TrailParticle il1;
                if (isNotNull(il1 = (TrailParticle) trail.elementAt(i)))
                    il1.draw(il);
            }
        } else {

            // This mod-7 value is used only for weaponId 114, giving effect 1299 for 4 of every 7
            // frames and 1307 for the other 3; the later branches overwrite i.
            i = GameState.frameCounter % constants45[7];
            if (isEqual(this.weaponId, constants45[53])) {
                if (isLess(i, constants45[21]))
                    Effects.draw(il, constants45[54], this.x, this.y, constants45[0], constants45[4]);
                else
                    Effects.draw(il, constants45[55], this.x, this.y, constants45[0], constants45[4]);

            } else if (isEqual(this.weaponId, constants45[56])) {

                // 20-frame cycle in blocks of 4: 1379, 1380, 1379, 1382, then nothing for counts
                // 16 to 19.
                if (isLess(i = GameState.frameCounter % constants45[57], constants45[21]))
                    Effects.draw(il, constants45[58], this.x, this.y, constants45[0], constants45[4]);
                else if (isLess(i, constants45[22]))
                    Effects.draw(il, constants45[59], this.x, this.y, constants45[0], constants45[4]);
                else if (isLess(i, constants45[23]))
                    Effects.draw(il, constants45[58], this.x, this.y, constants45[0], constants45[4]);
                else if (isLess(i, constants45[20]))
                    Effects.draw(il, constants45[60], this.x, this.y, constants45[0], constants45[4]);

            } else if (isEqual(this.weaponId, constants45[61])) {

                // 17-frame cycle: 1399, 1400, 1401, 1402 for 4 frames each, then nothing for count
                // 16.
                if (isLess(i = GameState.frameCounter % constants45[14], constants45[21]))
                    Effects.draw(il, constants45[62], this.x, this.y, constants45[0], constants45[4]);
                else if (isLess(i, constants45[22]))
                    Effects.draw(il, constants45[63], this.x, this.y, constants45[0], constants45[4]);
                else if (isLess(i, constants45[23]))
                    Effects.draw(il, constants45[64], this.x, this.y, constants45[0], constants45[4]);
                else if (isLess(i, constants45[20]))
                    Effects.draw(il, constants45[65], this.x, this.y, constants45[0], constants45[4]);

            } else if (isEqual(this.weaponId, constants45[66])) {

                if (isLess(i = GameState.frameCounter % constants45[57], constants45[21]))
                    Effects.draw(il, constants45[67], this.x, this.y, constants45[0], constants45[4]);
                else if (isLess(i, constants45[22]))
                    Effects.draw(il, constants45[59], this.x, this.y, constants45[0], constants45[4]);
                else if (isLess(i, constants45[23]))
                    Effects.draw(il, constants45[68], this.x, this.y, constants45[0], constants45[4]);
                else if (isLess(i, constants45[20]))
                    Effects.draw(il, constants45[60], this.x, this.y, constants45[0], constants45[4]);

            } else if (!isNotEqual(this.weaponId, constants45[69]) || isEqual(this.weaponId, constants45[70])) {

                // weaponId 144 and 163 use the same 20-frame sequence as 139; any other weaponId
                // draws nothing for a special walker.
                if (isLess(i = GameState.frameCounter % constants45[57], constants45[21]))
                    Effects.draw(il, constants45[67], this.x, this.y, constants45[0], constants45[4]);
                else if (isLess(i, constants45[22]))
                    Effects.draw(il, constants45[59], this.x, this.y, constants45[0], constants45[4]);
                else if (isLess(i, constants45[23]))
                    Effects.draw(il, constants45[68], this.x, this.y, constants45[0], constants45[4]);
                else if (isLess(i, constants45[20]))
                    Effects.draw(il, constants45[60], this.x, this.y, constants45[0], constants45[4]);
            }


        }
    }

    private static void initConstants45() {
        // 72 slots, indices 0 to 71; buildTables and the methods read only fixed indices inside
        // that range.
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
     * Comparison wrappers; each returns exactly the result of the Java operator it wraps.
     */
    private static boolean isEqual(int i, int j) {
        return i == j;
    }

    private static boolean isGreaterEqual(int i, int j) {
        return i >= j;
    }

    private static boolean isLess(int i, int j) {
        return i < j;
    }

    private static boolean isLessEqual(int i, int j) {
        return i <= j;
    }

    private static boolean isGreater(int i, int j) {
        return i > j;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNonNegative(int i) {
        return i >= 0;
    }

    private static boolean isPositive(int i) {
        return i > 0;
    }

    private static boolean isNotEqual(int i, int j) {
        return i != j;
    }



    /**
     * After this, constructing a walker or calling update or draw fails on the null tables until
     * cinitclone runs again; fanIndex keeps its value until buildTables resets it to 1.
     */
    public static void clears() {
        power = 0;
        trail = null;
        transform = 0;
        frames = null;
        transforms = null;
        sectorAngles = null;
        constants45 = null;
    }
}
