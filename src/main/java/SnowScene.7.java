/**
 * Animates a snow effect in one of two modes, chosen by which constructor built it and recorded in
 * outBuffer. The three-argument constructor makes a single sprite at (start, end) that first
 * climbs to a randomised height and then homes in on a TaskContext's position. The two-argument
 * constructor makes a group of flakes that fall and sway inside a band around from. update
 * advances whichever mode is active once per call and removes the instance from Effects.list when
 * it finishes; draw renders the same state, switching between two sprite frames by GameClock.tick.
 * Every method reads the shared constants31 table, so it must be filled before construction and
 * not cleared while instances remain.
 */
public final class SnowScene {
    /**
     * X of the single sprite; both constructors and update use start and end as drawing
     * coordinates.
     */
    private int start;
    private int end;
    private int from;
    private int to;
    /**
     * Phase of the single sprite: slot 2 while climbing, slot 3 once homing has begun.
     */
    private int count;
    /**
     * Countdown for the homing phase: reset on each climbing update, lowered by slot 2 on each
     * homing update, and checked against zero and slot 13.
     */
    private int offset;
    /**
     * Mode selector: slot 2 means single sprite, slot 3 means flake group; only the group mode
     * allocates the three arrays.
     */
    private int outBuffer;
    /**
     * Homing target; when it is null, the single sprite removes itself on its first update.
     */
    private TaskContext groupName;
    /**
     * Per-flake x positions; values holds y positions and flags holds sway directions, all indexed
     * together.
     */
    private int[] indexes;
    private int[] values;
    private int[] flags;
    private static int[] constants31;
    
    static {
        // Runs before any constructor, so the constant table is filled before a constructor first
        // reads it.
        Static.regClass(48);
        cinitclone();
    }
    
    public SnowScene(final int start, final int end, final TaskContext context) {
        SnowScene.this.start = start;
        SnowScene.this.end = end;
        SnowScene.this.from = start;
        // The climb target lies above the starting y by slot 1 plus a random extra bounded by slot
        // 0, so separate instances stop at different heights.
        SnowScene.this.to = end - (MathUtil.randomBelow(SnowScene.constants31[0]) + SnowScene.constants31[1]);
        SnowScene.this.count = SnowScene.constants31[2];
        SnowScene.this.outBuffer = SnowScene.constants31[2];
        SnowScene.this.groupName = context;
    }
    
    public SnowScene(final int from, final int to) {
        SnowScene.this.count = SnowScene.constants31[2];
        SnowScene.this.outBuffer = SnowScene.constants31[3];
        SnowScene.this.from = from;
        SnowScene.this.to = to;
        // All three arrays get the same length, so one index i describes one flake across them.
        SnowScene.this.indexes = new int[SnowScene.constants31[4]];
        SnowScene.this.values = new int[SnowScene.constants31[4]];
        SnowScene.this.flags = new int[SnowScene.constants31[4]];
        SnowScene.this.offset = SnowScene.constants31[5];
        // each flake starts near the given point and drifts sideways, alternating direction
        for (int i = SnowScene.constants31[6]; !isGreaterOrEqual(i, SnowScene.this.indexes.length); ++i) {
            SnowScene.this.indexes[i] = MathUtil.randomBetween(from - SnowScene.constants31[1], from + SnowScene.constants31[1]);
            SnowScene.this.values[i] = to - SnowScene.constants31[7];
            final int[] flags = SnowScene.this.flags;
            final int n = i;
            // Even indexes start with direction slot 2 and odd ones with slot 8, so neighbouring
            // flakes sway against each other.
            final int n2 = isZero(i % SnowScene.constants31[3]) ? SnowScene.constants31[2] : SnowScene.constants31[8];
            flags[n] = n2;
        }
    }
    
    public final void update() {
        if (isEqual(SnowScene.this.outBuffer, SnowScene.constants31[2])) {
            if (isNull(SnowScene.this.groupName)) {
                Effects.list.removeElement(SnowScene.this);
                return;
            }
            // Climbing phase: end moves up by slot 3 per update until it is no longer below to,
            // and the phase then flips to homing. offset is reset on every climbing update, so the
            // countdown starts only once homing begins.
            if (isEqual(SnowScene.this.count, SnowScene.constants31[2])) {
                if (isGreater(SnowScene.this.end, SnowScene.this.to)) {
                    SnowScene.this.end -= SnowScene.constants31[3];
                    // Adds a sideways jitter that depends on the current tick, so the climb is not
                    // a straight line.
                    SnowScene.this.start += SnowScene.constants31[2] - GameClock.tick % SnowScene.constants31[9];
                }
                else {
                    SnowScene.this.count = SnowScene.constants31[3];
                }
                SnowScene.this.offset = SnowScene.constants31[10];
                return;
            }
            SnowScene.this.offset -= SnowScene.constants31[2];
            // move towards the target, faster while still far away
            if (isGreaterOrEqual(MathUtil.abs(SnowScene.this.groupName.x - SnowScene.this.start), SnowScene.constants31[11]) && isGreaterOrEqual(MathUtil.abs(SnowScene.this.groupName.y - SnowScene.this.end), SnowScene.constants31[11])) {
                SnowScene.this.start += (SnowScene.this.groupName.x - SnowScene.this.start) / SnowScene.constants31[7];
                SnowScene.this.end += (SnowScene.this.groupName.y - SnowScene.this.end) / SnowScene.constants31[7];
            }
            else {
                SnowScene.this.start += (SnowScene.this.groupName.x - SnowScene.this.start) / SnowScene.constants31[12];
                SnowScene.this.end += (SnowScene.this.groupName.y - SnowScene.this.end) / SnowScene.constants31[12];
            }
            // After the countdown passes zero, the sprite is pinned to the target's x and to a
            // point above its y by height divided by slot 3. It is removed once offset falls below
            // slot 13.
            if (isNegative(SnowScene.this.offset)) {
                SnowScene.this.start = SnowScene.this.groupName.x;
                SnowScene.this.end = SnowScene.this.groupName.y - SnowScene.this.groupName.height / SnowScene.constants31[3];
                if (isLess(SnowScene.this.offset, SnowScene.constants31[13])) {
                    Effects.list.removeElement(SnowScene.this);
                    return;
                }
            }
            else if (isLess(MathUtil.abs(SnowScene.this.groupName.x - SnowScene.this.start), SnowScene.constants31[7]) && isLess(MathUtil.abs(SnowScene.this.groupName.y - SnowScene.this.end), SnowScene.constants31[7])) {
                Effects.list.removeElement(SnowScene.this);
                return;
            }
        }
        else if (isEqual(SnowScene.this.outBuffer, SnowScene.constants31[3])) {
            for (int i = SnowScene.constants31[6]; !isGreaterOrEqual(i, SnowScene.this.indexes.length); ++i) {
                final int[] values = SnowScene.this.values;
                final int n = i;
                // Each flake rises by a tick-dependent amount, so the speed changes from update to
                // update.
                values[n] -= GameClock.tick % SnowScene.constants31[4];
                if (isEqual(SnowScene.this.flags[i], SnowScene.constants31[8])) {
                    final int[] indexes = SnowScene.this.indexes;
                    final int n2 = i;
                    --indexes[n2];
                }
                else {
                    final int[] indexes2 = SnowScene.this.indexes;
                    final int n3 = i;
                    ++indexes2[n3];
                }
                // Reversing the sign of the flag when x reaches either edge of the band keeps each
                // flake between from minus slot 1 and from plus slot 1.
                if (!isGreater(SnowScene.this.indexes[i], SnowScene.this.from - SnowScene.constants31[1]) || isGreaterOrEqual(SnowScene.this.indexes[i], SnowScene.this.from + SnowScene.constants31[1])) {
                    SnowScene.this.flags[i] = -SnowScene.this.flags[i];
                }
                // The whole group is removed as soon as any single flake's y becomes negative.
                if (isNegative(SnowScene.this.values[i])) {
                    Effects.list.removeElement(SnowScene.this);
                }
            }
        }
    }
    
    public final void draw(final Painter painter) {
        // Group mode draws every flake and returns; the single-sprite branch below touches only
        // start and end, because that mode never allocates the arrays.
        if (!isEqual(SnowScene.this.outBuffer, SnowScene.constants31[2])) {
            for (int i = SnowScene.constants31[6]; !isGreaterOrEqual(i, SnowScene.this.indexes.length); ++i) {
                // Which of the two frames (slot 14 or slot 15) is drawn depends on where the tick
                // falls within a cycle of slot 4, which makes the sprite flicker. The same test is
                // used for the single sprite.
                if (isGreater(GameClock.tick % SnowScene.constants31[4], SnowScene.constants31[3])) {
                    Sprites.drawFrame(painter, SnowScene.constants31[14], SnowScene.this.indexes[i], SnowScene.this.values[i], SnowScene.constants31[6], SnowScene.constants31[9]);
                }
                else {
                    Sprites.drawFrame(painter, SnowScene.constants31[15], SnowScene.this.indexes[i], SnowScene.this.values[i], SnowScene.constants31[6], SnowScene.constants31[9]);
                }
            }
            return;
        }
        if (isGreater(GameClock.tick % SnowScene.constants31[4], SnowScene.constants31[3])) {
            Sprites.drawFrame(painter, SnowScene.constants31[14], SnowScene.this.start, SnowScene.this.end, SnowScene.constants31[6], SnowScene.constants31[9]);
        }
        else {
            Sprites.drawFrame(painter, SnowScene.constants31[15], SnowScene.this.start, SnowScene.this.end, SnowScene.constants31[6], SnowScene.constants31[9]);
        }
    }
    
    /**
     * Public entry point that rebuilds the table; calling it again restores the constants after
     * clears.
     */
    public static void cinitclone() {
        initConstants();
    }
    
    private static void initConstants() {
        (constants31 = new int[16])[0] = (0x27 ^ 0x22) << "   ".length();
        SnowScene.constants31[1] = (0x61 ^ 0x64) << (" ".length() << " ".length());
        SnowScene.constants31[2] = " ".length();
        SnowScene.constants31[3] = " ".length() << " ".length();
        SnowScene.constants31[4] = "   ".length() << (0xa3 ^ 0xa6) ^ (0xfc ^ 0x99);
        SnowScene.constants31[5] = ((0x50 ^ 0x6b) << " ".length() ^ (0x75 ^ 0x48)) << (" ".length() << " ".length());
        SnowScene.constants31[6] = " ".length() << (" ".length() << " ".length()) & (" ".length() << (" ".length() << " ".length()) ^ -" ".length());
        SnowScene.constants31[7] = ((0xb2 ^ 0xbd) << "   ".length() ^ (0xf0 ^ 0x8d)) << " ".length();
        SnowScene.constants31[8] = -" ".length();
        SnowScene.constants31[9] = "   ".length();
        SnowScene.constants31[10] = (0xfa ^ 0x81 ^ (0xf6 ^ 0xc7) << " ".length()) << (" ".length() << " ".length());
        SnowScene.constants31[11] = ((0x29 ^ 0x70) << " ".length() ^ 103 + 53 - 79 + 94) << " ".length();
        SnowScene.constants31[12] = " ".length() << (" ".length() << " ".length());
        SnowScene.constants31[13] = -(0x59 ^ 0x5c);
        SnowScene.constants31[14] = 759 + 705 - 1057 + 1026;
        SnowScene.constants31[15] = 223 + 125 - 210 + 137 + ((0x33 ^ 4) << " ".length()) - (" ".length() << " ".length()) + (64 + 68 - 112 + 147 << " ".length()) << " ".length();
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    private static boolean isGreaterOrEqual(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
    
    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }
    
    private static boolean isNull(final Object o) {
        return o == null;
    }
    
    private static boolean isZero(final int n) {
        return n == 0;
    }
    
    private static boolean isNegative(final int n) {
        return n < 0;
    }
    
    /**
     * Drops the table. After this, every constructor and the update and draw methods index a null
     * array, so call it only when no instance will be used again, unless cinitclone runs first.
     */
    public static void clears() {
        SnowScene.constants31 = null;
    }
}
