/*
 * Runs a short-lived sprite effect in one of two modes, chosen by the constructor: a single sprite
 * that rises above a target and then homes in on it, or five flakes that drift sideways inside a
 * band while their y shrinks. Each call to update advances the effect one step, and draw renders
 * its current state with a two-frame sprite. The instance removes itself from BufferPool.effects
 * when it finishes. Every tuning number is read from the static constants31 table, which
 * cinitclone must fill before any constructor runs.
 */
package r;

public final class SnowScene {

    /**
     * outBuffer picks the mode (1 for homing, 2 for flakes), and delay is the homing phase (1
     * while rising, 2 while chasing). offset is a tick countdown, and left and top hold the flake
     * band centre or the peak of the rise.
     */
    private int posX,    posY,  left, top,  delay,  offset, outBuffer;

    private static int[] constants31;

    /**
     * Target of homing mode; its x, y and height are read on every tick, and a null target ends
     * the effect at once.
     */
    private TaskContext  groupName;

    /**
     * kind holds each flake's x and count its y, both indexed in step with arrC.
     */
    private int[] kind;
    private int[] arrC; // drift direction of each flake: 1 or -1
    private int[] count;

    static {Static.regClass(48);cinitclone(); }
    /**
     * The peak sits lookup(40) + 20 above playerY, and the sprite starts at the player.
     */
    public SnowScene(int playerX, int playerY, TaskContext paramPlayerGroup) {
        posX = playerX;
        posY = playerY;
        left  = playerX;
        top   = playerY - (SharedIntTable.lookup(constants31[0]) + constants31[1]);
        delay = constants31[2];
        outBuffer  = constants31[2];
        groupName = paramPlayerGroup;
    }

    /**
     * The arrays are sized by constants31[4], so five flakes are created.
     */
    public SnowScene(int playerX, int playerY) {
        delay = constants31[2];
        outBuffer  = constants31[3];
        left  = playerX;
        top   = playerY;
        kind               = new int[constants31[4]];
        count = new int[constants31[4]];
        arrC              = new int[constants31[4]];
        offset  = constants31[5];
        int i = constants31[6];
        while (!isGE(i,kind.length)) {

            // Flakes start in a band 20 either side of playerX and 10 above playerY; even indexes
            // drift right and odd ones drift left.
            kind[i] = SharedIntTable.slice(playerX - constants31[1], playerX + constants31[1]);
            count[i] = playerY - constants31[7];
            arrC[i] = isZero(i % constants31[3]) ? constants31[2] : constants31[8];
                    ++i;
        }
    }

    public final void update() {
        if (isEqual(outBuffer , constants31[2])) {
            if (isNull(groupName)) {
                BufferPool.effects.removeElement(this);
                return;
            }
            if (isEqual(delay, constants31[2])) {
                // rising phase: climb up to the peak, then start homing in on the target
                if (isGT(posY, top) ) {
                    posY -= constants31[3];
                    // ticks % 3 gives an x jitter of +1, 0 or -1 on each tick while y climbs by 2.
                    posX += (constants31[2] - Clock.ticks % constants31[9] );
                } else {
                    delay = constants31[3];
                }
                // The countdown is reset on every rising tick, so chasing always starts from 100.
                offset = constants31[10];
                return;
            }
            offset -= constants31[2];
            // When the gap is at least 50 on both axes, the sprite closes a tenth of it, otherwise
            // a quarter; truncation means dx 37 moves 9 and dx 3 moves 0.
            if ( isGE(SharedIntTable.abs( groupName.x - posX), constants31[11])
            &&   isGE(SharedIntTable.abs( groupName.y - posY), constants31[11])
            ) {
                posX += ( (groupName.x - posX) / constants31[7]);
                posY += ( (groupName.y - posY) / constants31[7]);
            }
            else {
                posX += ( (groupName.x - posX) / constants31[12]);
                posY += ( (groupName.y - posY) / constants31[12]);
            }
            if (isNegative(offset)){
                // time is up: stick to the target
                posX = groupName.x;
                posY = groupName.y - groupName.height / constants31[3];
                // The sprite stays snapped while offset is -1 to -5 and is removed at -6, which is
                // 106 chasing ticks after offset 100.
                if (isLT(offset,constants31[13])) {
                    BufferPool.effects.removeElement(this);
                    return;
                }
            }else
            if ( isLT(SharedIntTable.abs( groupName.x - posX), constants31[7])
            &&   isLT(SharedIntTable.abs( groupName.y - posY), constants31[7])
            ) {
                // Coming within 10 on both axes before time runs out counts as arrival.
                BufferPool.effects.removeElement(this);
                return;
            }
        }
        else if (isEqual(outBuffer , constants31[3])) {
            int i = constants31[6];
            while (!isGE(i, kind.length) ) {
                // In each tick every flake's y drops by the same 0 to 4.
                count[i] -= Clock.ticks % constants31[4];
                kind[i] += isEqual(arrC[i] , constants31[8]) ? -constants31[2] : constants31[2];
                // Reaching left-20 or left+20 reverses the drift, which keeps each flake inside a
                // 40-wide band.
                if (!isGT(kind[i], (left - constants31[1]))
                 || isGE(kind[i], (left + constants31[1]))
                ) {
                    arrC[i] = -arrC[i];
                }
                // One flake going below zero removes the whole scene, but the loop still updates
                // the remaining flakes.
                if (isNegative(count[i])) {
                    BufferPool.effects.removeElement(this);
                }
                ++i;
            }
        }
    }

    public final void draw(Painter graphics) {
        // ticks % 5 of 3 or 4 picks sprite 1433 and 0 to 2 picks 1434, in both branches.
        if (!isEqual(outBuffer ,constants31[2])) {
            int i = constants31[6];
            while (!isGE(i,kind.length)) {
                // alternate between two sprite frames
                Images.draw(graphics,
                    isGT(Clock.ticks % constants31[4], constants31[3]) ? constants31[14] : constants31[15],
                    kind[i], count[i],  constants31[6], constants31[9]);
                ++i;
            }
        } else {
           Images.draw(graphics,
                      isGT(Clock.ticks % constants31[4], constants31[3])
                       ? constants31[14] : constants31[15],
                      posX, posY, constants31[6], constants31[9]  );
        }
    }

    /**
     * Must run again after clears, because every constructor and update indexes constants31.
     */
    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        constants31= new int[16];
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

    private static boolean isEqual(int i, int j) { return i == j;}
    private static boolean isLT(int i, int j) {    return i < j;    }
    private static boolean isGE(int i, int j) {    return i >= j;  }
    private static boolean isGT(int i, int j) {    return i > j;   }
    private static boolean isNull(Object obj) {    return obj == null;   }
    private static boolean isZero(int i) {    return i == 0;   }
    private static boolean isNegative(int i) {    return i < 0;   }

/**
 * Drops the table; cinitclone must refill it before the class is used again.
 */
public static void clears() {
    constants31= null;
}
}
