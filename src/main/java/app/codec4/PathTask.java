/*
 * Flies a homing projectile toward either a TaskContext or a TokenEntry, turning its heading by
 * bounded steps each tick and leaving a trail of TrailSpark objects, then draws it. spawn and
 * spawnSimple build an instance and add it to InstanceHolder.instances. tick moves the task,
 * reports arrival (through onHit, or by setting entry.hit) and then removes the task from that
 * list. draw renders either an animated sprite chosen by speed, or a sheet region chosen by the
 * direction that tick picked. Several fields are static and shared by all instances: the spark
 * list, the size tier nextId, the turn counter and the transform shared. The static block runs
 * cinitclone before any instance exists, because field initializers and every method index
 * constants45; clears nulls those tables.
 */
package app.codec4;

import java.util.Vector;

public final class PathTask
        extends InstanceHolder {
    // movement speed, raised while homing
    private short facing = (short) constants45[40];
    /**
     * Current position, moved in the same coordinates as context.x/y and entry.x/y.
     */
    private int bx;
    private int by;
    // heading in degrees
    private int px;
    /**
     * Per-tick velocity components, facing times the cos and sin of px. tick adds them to the
     * remaining distance before shifting right by 10, which divides by 1024.
     */
    private int sx;
    private int hx;
    /**
     * Ticks since spawn. In TaskContext mode tick adds 1 twice per call, so the age > 60 cutoff
     * ends the flight on the 31st tick; TokenEntry mode adds 1 once and ends on the 61st.
     */
    private int age;
    /**
     * timerB and timer are only stored here and handed to context.onHit on arrival.
     */
    private int timerB;
    private int timer;
    // 0: aimed at a TaskContext, 1: aimed at a TokenEntry
    private int steps;
    /**
     * Passed to onHit; when done is set, it also chooses which sprite animation draw cycles.
     */
    private int speed;
    /**
     * Static counter cycling 1, 2, 3 that sets the starting heading of done tasks; clears does not
     * reset it.
     */
    private static int turns;
    /**
     * Sheet row used when done is false, copied from keyBytes for the chosen direction.
     */
    private int frame = constants45[0];
    /**
     * Index into keyA and keyBytes, 0 to 15, picked from the move angle.
     */
    private int direction;
    /**
     * Static: every spawn overwrites it with its facing argument, so the latest value sets the
     * spark size and region size for all live tasks.
     */
    private static int nextId;
    /**
     * Chooses sprite drawing over region drawing, and the turns-based start heading over aiming
     * left or right.
     */
    private boolean done;
    private TaskContext context;
    private TokenEntry entry;
    /**
     * One spark list shared by all instances; each task's tick updates every spark, and each draw
     * paints every spark.
     */
    private static Vector tasks;
    /**
     * Static transform taken from keyA, set by whichever task last picked a direction and passed
     * to drawRegion by all tasks.
     */
    private static int shared;
    // sprite frame per direction
    private static byte[] keyBytes;
    // sprite transform per direction
    private static int[] keyA;
    // heading thresholds of the sprite directions
    private static int[] keyB;
    /**
     * Values read by index throughout; initConstants must fill it before initTables or any
     * instance uses it.
     */
    private static int[] constants45;

    /**
     * initConstants runs first because initTables reads constants45.
     */
    public static void cinitclone() {
        initConstants();
        initTables();
    }

    /**
     * Fills the direction tables; any slot not assigned keeps 0. keyB rises from 0 to 370 across
     * its 18 entries, so consecutive pairs form angle ranges; keyA has 16 entries, one per
     * direction.
     */
    private static void initTables() {
        Vector vector = new Vector();
        tasks = vector;
        // shared starts at 0 and turns at 1, so the first done task starts at heading 90.
        shared = constants45[0];
        turns = constants45[2];
        byte[] b = new byte[constants45[1]];
        b[constants45[2]] = (byte) constants45[2];
        b[constants45[3]] = (byte) constants45[3];
        b[constants45[4]] = (byte) constants45[2];
        b[constants45[5]] = (byte) constants45[2];
        b[constants45[6]] = (byte) constants45[3];
        b[constants45[7]] = (byte) constants45[2];
        b[constants45[8]] = (byte) constants45[2];
        b[constants45[9]] = (byte) constants45[3];
        b[constants45[10]] = (byte) constants45[2];
        b[constants45[11]] = (byte) constants45[2];
        b[constants45[12]] = (byte) constants45[3];
        b[constants45[13]] = (byte) constants45[2];
        b[constants45[14]] = (byte) constants45[2];
        b[constants45[15]] = (byte) constants45[3];
        b[constants45[16]] = (byte) constants45[2];
        b[constants45[17]] = (byte) constants45[2];
        b[constants45[18]] = (byte) constants45[3];
        b[constants45[19]] = (byte) constants45[2];
        byte[] b1 = b;
        keyBytes = b1;
        int[] i = new int[constants45[20]];
        i[constants45[4]] = constants45[7];
        i[constants45[21]] = constants45[6];
        i[constants45[5]] = constants45[6];
        i[constants45[6]] = constants45[6];
        i[constants45[7]] = constants45[3];
        i[constants45[22]] = constants45[3];
        i[constants45[8]] = constants45[4];
        i[constants45[9]] = constants45[4];
        i[constants45[10]] = constants45[21];
        i[constants45[23]] = constants45[5];
        i[constants45[11]] = constants45[5];
        i[constants45[12]] = constants45[5];
        i[constants45[13]] = constants45[2];
        int[] j = i;
        keyA = j;
        // keyB[0] is 0 and keyB[17] is 370, so the search in tick covers angles 0 through 370.
        int[] i1 = new int[constants45[15]];
        i1[constants45[2]] = constants45[13];
        i1[constants45[3]] = constants45[24];
        i1[constants45[4]] = constants45[25];
        i1[constants45[21]] = constants45[26];
        i1[constants45[5]] = constants45[27];
        i1[constants45[6]] = constants45[28];
        i1[constants45[7]] = constants45[29];
        i1[constants45[22]] = constants45[30];
        i1[constants45[8]] = constants45[31];
        i1[constants45[9]] = constants45[32];
        i1[constants45[10]] = constants45[33];
        i1[constants45[23]] = constants45[34];
        i1[constants45[11]] = constants45[35];
        i1[constants45[12]] = constants45[36];
        i1[constants45[13]] = constants45[37];
        i1[constants45[20]] = constants45[38];
        i1[constants45[14]] = constants45[39];
        int[] j1 = i1;
        keyB = j1;
    }

    private static void initConstants() {
        constants45 = new int[]{
                0,
                25,
                1,
                2,
                3,
                5,
                6,
                7,
                9,
                10,
                11,
                13,
                14,
                15,
                17,
                18,
                19,
                21,
                22,
                23,
                16,
                4,
                8,
                12,
                37,
                52,
                75,
                105,
                127,
                142,
                165,
                195,
                217,
                232,
                255,
                285,
                307,
                322,
                345,
                370,
                256,
                90,
                240,
                300,
                180,
                100,
                50,
                30,
                60,
                4096,
                -180,
                8192,
                1024,
                114,
                1299,
                1307,
                115,
                20,
                1379,
                1380,
                1382,
                116,
                1399,
                1400,
                1401,
                1402,
                139,
                1459,
                1461,
                144,
                163,
                31
        };
    }

    /**
     * Each frame it adds a spark, homes toward context if there is one, checks arrival, steers and
     * moves again, then ages the shared sparks. Arrival or timeout removes the task and returns
     * early, which skips that tick's spark update.
     */
    public final void tick() {
        // Spark size by nextId tier: above 100 gives 2, 51 to 100 gives 5, 31 to 50 gives 4, and 1
        // to 30 gives 3. Zero or below adds no spark.
        if (greaterThan(nextId, constants45[45])) {
            TrailSpark task = new TrailSpark(bx,
                    by,
                    constants45[3]);
            tasks.addElement(task);
        } else if (greaterThan(nextId,
                constants45[46]) && atMost(nextId,
                constants45[45])) {
            TrailSpark task = new TrailSpark(bx,
                    by,
                    constants45[5]);
            tasks.addElement(task);
        } else if (greaterThan(nextId,
                constants45[47]) && atMost(nextId,
                constants45[46])) {
            TrailSpark task = new TrailSpark(bx,
                    by,
                    constants45[21]);
            tasks.addElement(task);
        } else if (isPositive(nextId)
                && atMost(nextId,
                constants45[47])) {
            TrailSpark task = new TrailSpark(bx,
                    by,
                    constants45[4]);
            tasks.addElement(task);
        }
        int timerA;
        // Runs only in TaskContext mode and aims height >> 1 above context.y; for example, y 200
        // with height 40 aims at 180.
        if (nonNull(context)) {
            int dx = context.x
                    - bx;
            int dy = context.y
                    - (context.height
                    >> constants45[2])
                    - by;
            age += constants45[2];
            // Homes only while the target is at least 16 away on either axis and age is at most
            // 60.
            if ((!lessThan(FixedMath.abs(dx),
                    constants45[20])
                    || atLeast(FixedMath.abs(dy),
                    constants45[20])) && atMost(age, constants45[48])) {
                // Turns only when the target lies within 90 of px or its squared distance exceeds
                // 4096 (more than 64 away). A close target lying behind keeps the current heading.
                if (!atLeast(Math.abs((timerA = FixedMath.atan2(dx,
                        dy))
                        - px),
                        constants45[41])
                        || greaterThan(dx * dx + dy * dy, constants45[49])) {
                    // Snaps to the target heading when less than 15 off; otherwise turns 15 toward
                    // the shorter side. A difference in [0,180) or below -180 turns up, the rest
                    // turn down; for example, px 350 and target 10 give -340, so px gets 365
                    // wrapped.
                    if (lessThan(Math.abs(timerA
                            - px),
                            constants45[13])) {
                        px = timerA;
                    } else if (isNonNegative(timerA
                            - px)
                            && !atLeast(timerA
                            - px, constants45[44])
                            || !atLeast(timerA
                            - px, constants45[50])) {
                        px = FixedMath.wrapAngle(px + constants45[13]);
                    } else {
                        px = FixedMath.wrapAngle(px - constants45[13]);
                    }
                }
                // facing grows by 1024 each homing tick until it reaches 8192.
                if (lessThan(facing,
                        constants45[51])) {
                    facing += constants45[52];
                }
                sx = facing
                        * FixedMath.cos(px)
                        >> constants45[9];
                hx = facing
                        * FixedMath.sin(px)
                        >> constants45[9];
                // + binds tighter than >>, so this is (dx + sx) >> 10, floored. dx 2048 with sx 0
                // moves 2, and dx -100 moves -1.
                int dx2 = dx + sx
                        >> constants45[9];
                bx += dx2;
                int dy2 = dy + hx
                        >> constants45[9];
                by += dy2;
                // Angle of the step just taken, with y negated; it is used only to pick the sprite
                // direction.
                int moveAngle = FixedMath.atan2(dx2,
                        -dy2);
                // pick the sprite direction whose heading range contains the move angle
                int index = constants45[0];
                int found;
                // Scans pairs keyB[i]..keyB[i+1] inclusive, and the first pair holding the angle
                // wins, so a boundary angle such as 15 goes to index 0. Index 16 (345 to 370)
                // wraps to 0, and an angle outside 0..370 also gives 0. For example, 90 lies in
                // 75..105 and gives index 4.
                while (true) {
                    if (atLeast(index,
                            keyB.length
                                    - constants45[2])) {
                        found = constants45[0];
                        break;
                    }
                    if (!atLeast(moveAngle,
                            keyB[index])
                            || !atMost(moveAngle,
                            keyB[index
                                    + constants45[2]])) {
                        index++;
                        continue;
                    }
                    int picked;
                    if (atLeast(index, constants45[20])) {
                        picked = constants45[0];
                    } else {
                        picked = index;
                    }
                    found = picked;
                    break;
                }
                // Setting the static shared here changes the transform that every task draws with.
                direction = found;
                frame = keyBytes[direction];
                shared = keyA[direction];
            }
        }
        // timerA and k become the offset to the target; both stay 0 if steps is neither 0 nor 1.
        timerA = constants45[0];
        int k = constants45[0];
        if (isNonZero(steps)) {
            // TokenEntry mode aims 10 above entry.y. context is null in this mode, so the homing
            // block above never ran.
            if (isEqualInt(steps,
                    constants45[2])) {
                timerA = entry.x
                        - bx;
                k = entry.y
                        - constants45[9]
                        - by;
                age += constants45[2];
                // && binds tighter than ||: arrival means within 16 on both axes, or age over 60.
                if (lessThan(FixedMath.abs(timerA),
                        constants45[20])
                        && !atLeast(FixedMath.abs(k),
                        constants45[20])
                        || greaterThan(age,
                        constants45[48])) {
                    // 1 != 0 is true, so the entry is marked hit before the task removes itself.
                    entry.hit = constants45[2] != 0;
                    InstanceHolder.instances.removeElement(this);
                    return;
                }
            }
        } else {
            // TaskContext mode aims 10 above context.y and counts age a second time this tick.
            timerA = context.x
                    - bx;
            k = context.y
                    - constants45[9]
                    - by;
            age += constants45[2];
            // When context.state is 5 or 14, the task jumps half the remaining distance toward
            // context.x/y; integer division truncates, so a distance of 7 moves 3.
            if (!isNotEqualInt(context.state,
                    constants45[5])
                    || isEqualInt(context.state,
                    constants45[12])) {
                bx += (context.x
                        - bx)
                        / constants45[3];
                by += (context.y
                        - by)
                        / constants45[3];
            }
            // Same arrival test as TokenEntry mode; onHit receives timer, timerB, done and speed
            // before the task is removed.
            if (lessThan(FixedMath.abs(timerA),
                    constants45[20])
                    && !atLeast(FixedMath.abs(k),
                    constants45[20])
                    || greaterThan(age,
                    constants45[48])) {
                context.onHit(timer,
                        timerB,
                        done,
                        speed);
                InstanceHolder.instances.removeElement(this);
                return;
            }
        }
        int heading;
        // Same turning rule as the homing block, now aimed at the point 10 above. In TaskContext
        // mode, px can therefore turn 15 twice in one tick.
        if (!atLeast(Math.abs((heading = FixedMath.atan2(timerA,
                        k))
                        - px),
                constants45[41])
                || greaterThan(timerA * timerA
                        + k * k,
                constants45[49])) {
            if (lessThan(Math.abs(heading
                    - px),
                    constants45[13])) {
                px = heading;
            } else if (isNonNegative(heading
                    - px)
                    && !atLeast(heading
                    - px, constants45[44])
                    || !atLeast(heading
                    - px, constants45[50])) {
                px = FixedMath.wrapAngle(px + constants45[13]);
            } else {
                px = FixedMath.wrapAngle(px - constants45[13]);
            }
        }
        // Moves again by (offset + velocity) >> 10; in TokenEntry mode this is the only move per
        // tick.
        timerA = timerA + sx
                >> constants45[9];
        bx += timerA;
        timerA = k + hx
                >> constants45[9];
        by += timerA;
        timerA = constants45[0];
        // Since the list is shared, each spark updates once per live task per frame. A spark whose
        // stage exceeds 3 is removed, and the index steps back so the next element is not skipped.
        for (; !atLeast(timerA, tasks.size()); timerA++) {
            TrailSpark task;
            (task = (TrailSpark) tasks.elementAt(timerA)).update();
            if (greaterThan(task.stage,
                    constants45[4])) {
                tasks.removeElementAt(timerA--);
            }
        }
    }

    /**
     * With done set it draws an animated sprite and no sparks; otherwise it draws a sheet region
     * plus every shared spark.
     */
    public final void draw(Painter task) {
        if (isNonZero(done
                ? 1 : 0)) {
            // k cycles 0..6, so speed 114 shows one image for 0..3 and the other for 4..6.
            int k = Clock.frames
                    % constants45[7];
            if (isEqualInt(speed,
                    constants45[53])) {
                if (lessThan(k,
                        constants45[21])) {
                    Sprites.draw(task,
                            constants45[54],
                            bx,
                            by,
                            constants45[0],
                            constants45[4]);
                } else {
                    Sprites.draw(task,
                            constants45[55],
                            bx,
                            by,
                            constants45[0],
                            constants45[4]);
                }
            } else {
                int s;
                // Four phases of four frames each. With period 20, s 16..19 draws nothing; speed
                // 116 uses period 17, so only s 16 is blank. Speeds 139, 144 and 163 use the same
                // images, and any other speed draws nothing.
                if (isEqualInt(speed,
                        constants45[56])) {
                    if (lessThan(s = Clock.frames % constants45[57],
                            constants45[21])) {
                        Sprites.draw(task,
                                constants45[58],
                                bx,
                                by,
                                constants45[0],
                                constants45[4]);
                    } else if (lessThan(s,
                            constants45[22])) {
                        Sprites.draw(task,
                                constants45[59],
                                bx,
                                by,
                                constants45[0],
                                constants45[4]);
                    } else if (lessThan(s,
                            constants45[23])) {
                        Sprites.draw(task,
                                constants45[58],
                                bx,
                                by,
                                constants45[0],
                                constants45[4]);
                    } else if (lessThan(s,
                            constants45[20])) {
                        Sprites.draw(task,
                                constants45[60],
                                bx,
                                by,
                                constants45[0],
                                constants45[4]);
                    }
                } else if (isEqualInt(speed,
                        constants45[61])) {
                    if (lessThan(s = Clock.frames % constants45[14],
                            constants45[21])) {
                        Sprites.draw(task,
                                constants45[62],
                                bx,
                                by,
                                constants45[0],
                                constants45[4]);
                    } else if (lessThan(s,
                            constants45[22])) {
                        Sprites.draw(task,
                                constants45[63],
                                bx,
                                by,
                                constants45[0],
                                constants45[4]);
                    } else if (lessThan(s,
                            constants45[23])) {
                        Sprites.draw(task,
                                constants45[64],
                                bx,
                                by,
                                constants45[0],
                                constants45[4]);
                    } else if (lessThan(s,
                            constants45[20])) {
                        Sprites.draw(task,
                                constants45[65],
                                bx,
                                by,
                                constants45[0],
                                constants45[4]);
                    }
                } else if (isEqualInt(speed,
                        constants45[66])) {
                    if (lessThan(s = Clock.frames
                                    % constants45[57],
                            constants45[21])) {
                        Sprites.draw(task,
                                constants45[67],
                                bx,
                                by,
                                constants45[0],
                                constants45[4]);
                    } else if (lessThan(s,
                            constants45[22])) {
                        Sprites.draw(task,
                                constants45[59],
                                bx,
                                by,
                                constants45[0],
                                constants45[4]);
                    } else if (lessThan(s,
                            constants45[23])) {
                        Sprites.draw(task,
                                constants45[68],
                                bx,
                                by,
                                constants45[0],
                                constants45[4]);
                    } else if (lessThan(s,
                            constants45[20])) {
                        Sprites.draw(task,
                                constants45[60],
                                bx,
                                by,
                                constants45[0],
                                constants45[4]);
                    }
                } else if (!isNotEqualInt(speed,
                        constants45[69])
                        || isEqualInt(speed,
                        constants45[70])) {
                    if (lessThan(s = Clock.frames
                                    % constants45[57],
                            constants45[21])) {
                        Sprites.draw(task,
                                constants45[67],
                                bx,
                                by,
                                constants45[0],
                                constants45[4]);
                    } else if (lessThan(s,
                            constants45[22])) {
                        Sprites.draw(task,
                                constants45[59],
                                bx,
                                by,
                                constants45[0],
                                constants45[4]);
                    } else if (lessThan(s,
                            constants45[23])) {
                        Sprites.draw(task,
                                constants45[68],
                                bx,
                                by,
                                constants45[0],
                                constants45[4]);
                    } else if (lessThan(s,
                            constants45[20])) {
                        Sprites.draw(task,
                                constants45[60],
                                bx,
                                by,
                                constants45[0],
                                constants45[4]);
                    }
                }
            }
        } else {
            // Follows the same nextId tiers as the sparks. Above 100 it passes frame*23 with sizes
            // 31 and 23; 51 to 100 uses 14 and 14; 1 to 50 uses 8 and 8; zero or below draws no
            // body.
            if (greaterThan(nextId,
                    constants45[45])) {
                task.drawRegion(ImageStore.sheet,
                        constants45[0],
                        frame * constants45[19],
                        constants45[71],
                        constants45[19],
                        shared,
                        bx,
                        by,
                        constants45[0]);
            } else if (greaterThan(nextId,
                    constants45[46])
                    && atMost(nextId,
                    constants45[45])) {
                task.drawRegion(ImageStore.sheet,
                        constants45[0],
                        constants45[0],
                        constants45[12],
                        constants45[12],
                        shared,
                        bx,
                        by,
                        constants45[0]);
            } else if (greaterThan(nextId,
                    constants45[47])
                    && atMost(nextId,
                    constants45[46])) {
                task.drawRegion(ImageStore.sheet,
                        constants45[0],
                        constants45[0],
                        constants45[22],
                        constants45[22],
                        shared,
                        bx,
                        by,
                        constants45[0]);
            } else if (isPositive(nextId)
                    && atMost(nextId,
                    constants45[47])) {
                task.drawRegion(ImageStore.sheet,
                        constants45[0],
                        constants45[0],
                        constants45[22],
                        constants45[22],
                        shared,
                        bx,
                        by,
                        constants45[0]);
            }
            // Null entries are skipped; each task paints every spark in the shared list.
            for (int i = constants45[0];
                 !atLeast(i, tasks.size()); ++i) {
                TrailSpark spark;
                if (nonNull(spark = (TrailSpark) tasks.elementAt(i))) {
                    spark.paint(task);
                }
            }
        }
    }

    /**
     * TaskContext constructor with steps 0. Without done, it starts at heading 240 when right of
     * the target, else 300. With done, it takes turns*90, giving 90, 180, 270 and then 90 again.
     */
    private PathTask(int bx,
            int by,
            boolean done,
            int speed,
            int timer,
            int timerB,
            TaskContext context) {
        steps = constants45[0];
        this.bx = bx;
        this.by = by;
        this.done = done;
        this.speed = speed;
        this.timer = timer;
        this.timerB = timerB;
        this.context = context;
        if (!isNonZero((done) ? 1 : 0)) {
            if (greaterThan(bx,
                    context.x)) {
                setX(constants45[42]);
            } else {
                setX(constants45[43]);
            }
        } else {
            setX(turns
                    * constants45[41]);
            // turns goes 1, 2, 3 and returns to 1 once it exceeds 3.
            turns += constants45[2];
            if (greaterThan(turns,
                    constants45[4])) {
                turns = constants45[2];
            }
        }
    }

    /**
     * Sets the heading and recomputes both velocity components from facing. During construction
     * facing is still 256, because field initializers run before the constructor body.
     */
    private void setX(int v) {
        px = v;
        sx = facing
                * FixedMath.cos(v)
                >> constants45[9];
        hx = facing
                * FixedMath.sin(v)
                >> constants45[9];
    }

    /**
     * TokenEntry constructor with steps 1. The left/right setX call is followed by resetting
     * facing and px to 180 and recomputing velocity, so every such task starts at heading 180
     * whatever its side.
     */
    private PathTask(int bx,
            int by,
            TokenEntry limit) {
        steps = constants45[2];
        this.bx = bx;
        this.by = by;
        entry = limit;
        if (greaterThan(bx,
                limit.x)) {
            setX(constants45[42]);
        } else {
            setX(constants45[43]);
        }
        facing = (short) constants45[40];
        px = constants45[44];
        sx = facing
                * FixedMath.cos(px)
                >> constants45[9];
        hx = facing
                * FixedMath.sin(px)
                >> constants45[9];
    }

    /**
     * Stores facing in the static nextId, so this and every live task use it for spark and region
     * tiers. The new task's own facing field still starts at 256.
     */
    public static void spawn(int bx,
            int by,
            boolean done,
            short facing,
            int speed,
            int timer,
            int timerB,
            TaskContext context) {
        nextId = facing;
        InstanceHolder.instances.addElement(new PathTask(bx,
                by, done, speed, timer, timerB, context));
    }

    /**
     * Adds a TokenEntry-aimed task; nextId keeps whatever the last spawn set.
     */
    public static void spawnSimple(int bx,
            int by,
            TokenEntry limit) {
        InstanceHolder.instances.addElement(new PathTask(bx,
                by, limit));
    }

    /**
     * Comparison wrappers: a condition written as !atLeast(a, b) reads as a < b, and
     * !isNotEqualInt reads as ==.
     */
    private static boolean isEqualInt(int a, int b) {
        return a == b;
    }

    private static boolean atLeast(int a, int b) {
        return a >= b;
    }

    private static boolean lessThan(int a, int b) {
        return a < b;
    }

    private static boolean atMost(int a, int b) {
        return a <= b;
    }

    private static boolean greaterThan(int a, int b) {
        return a > b;
    }

    private static boolean nonNull(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int a) {
        return a != 0;
    }

    private static boolean isNonNegative(int a) {
        return a >= 0;
    }

    private static boolean isPositive(int a) {
        return a > 0;
    }

    private static boolean isNotEqualInt(int a, int b) {
        return a != b;
    }

    static {
        // cinitclone runs here, so the tables exist before any PathTask field initializer reads
        // constants45.
        Static.regClass(110);
        cinitclone();
    }

    /**
     * Resets the shared statics to null or 0. After this, any constructor, tick or draw throws
     * NullPointerException on constants45 until cinitclone runs again; turns is not reset.
     */
    public static void clears() {
        nextId = 0;
        tasks = null;
        shared = 0;
        keyBytes = null;
        keyA = null;
        keyB = null;
        constants45 = null;
    }
}
