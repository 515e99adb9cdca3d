/*
 * Holds one snowflake entry, with its item icon, timing and default sizes, and paints it. paint
 * draws the icon, and while the time since startTime is below duration it also draws a translucent
 * rectangle that shrinks as time passes and can flash by clock tick. After that, paint resets
 * enabled. The pick methods use Overrides values when their flags are set and the defaults
 * otherwise. A static int table, filled at class load, supplies the constants these methods read.
 */
package app.codec;

/**
 * 一个雪花数据
 */
public final class Snow
{

    /**
     * Filled by initTable at class load; after clears sets it to null, constructing an instance or
     * calling paint throws NullPointerException.
     */
    private static int[] initTable;
    public ItemRecord item;
    public short frame;
    public int width;
    public int height;
    public int duration;
    public long startTime; // 出现时间
    public int defaultIndex;
    public int defaultOffset;
    public int defaultWidth;
    public int count;
    public ColorTag[] tags;
    /**
     * This initializer reads initTable, so the static table must be filled before any instance is
     * created.
     */
    public boolean enabled = Snow.initTable[0] != 0;

    public final void paint(int opcode, int channelId, Painter painter)
    {
        ItemRenderer.paint(painter, this.item.icon, opcode, channelId, Snow.initTable[0], DrawMode.current);

        // startTime must be a currentTimeMillis value for this difference to be elapsed
        // milliseconds.
        final long elapsed = System.currentTimeMillis() - this.startTime;
        if (isNegative(compareLong2(elapsed, this.duration))) {
            // Alpha starts at table[1], and the check below switches it to table[4] when enabled
            // is set and the tick remainder exceeds table[3].
            painter.setAlpha(Snow.initTable[1]);
            // 启用时按时钟闪烁
            if (isTrue(this.enabled ? 1 : 0) && greaterThan(Clock.ticks % Snow.initTable[2], Snow.initTable[3])) {
                painter.setAlpha(Snow.initTable[4]);
            }
            // 随经过时间逐渐收起
            final int shift = (int)(18L * elapsed / this.duration);
            // Example: duration 1000 and elapsed 500 give 18*500/1000 = 9, so the rectangle starts
            // 9 lower and is 9 shorter; computing in long keeps 18*elapsed from overflowing int.
            painter.fillRect(opcode - Snow.initTable[5], channelId - Snow.initTable[5] + shift, Snow.initTable[6], Snow.initTable[6] - shift);
        }
        else {
            // Once duration has passed, enabled goes back to the same value it gets at
            // construction.
            this.enabled = (Snow.initTable[0] != 0);
        }
    }

    public final boolean isExpired() {
        // Returns true, since table[7] is 1, while elapsed time is below duration; otherwise
        // returns table[0] != 0.
        if (isNegative(compareLong(System.currentTimeMillis() - this.startTime, this.duration))) {
            return Snow.initTable[7] != 0;
        }
        return Snow.initTable[0] != 0;
    }

    // 有覆盖值时取覆盖值
    public final int pickIndex() {
        return isTrue(Overrides.hasIndex ? 1 : 0) ? Overrides.index : this.defaultIndex;
    }

    public final int pickOffset() {
        return isTrue(Overrides.hasOffset ? 1 : 0) ? Overrides.offset : this.defaultOffset;
    }

    public final int pickWidth() {
        return isTrue(Overrides.hasWidth ? 1 : 0) ? Overrides.width : this.defaultWidth;
    }
    public static void cinitclone()
    {
         Snow.initTable();
    }

    private static void initTable()
    {
        // Eight slots, indices 0 to 7, read by paint, isExpired and the enabled initializer.
        Snow.initTable = new int[8];
        Snow.initTable[0] = ((50 + 163 - 58 + 20 ^ (0x51 ^ 0x2) << 1) << 3 & ((0x33 ^ 0x78 ^ (0xAA ^ 0x8B) << 1) << 3 ^ -1));
        Snow.initTable[1] = (1374378 + 244207 - 1220692 + 1515358 + (419116 + 280929 - 392473 + 123177 << 1) - (49633 + 73190 - 55027 + 5499 << 1) + (104807 + 27491 - 80706 + 130229 << 2));
        Snow.initTable[2] = 3 << 1;
        Snow.initTable[3] = 1 << 1;
        Snow.initTable[4] = (22570 + 461634 - -309423 + 324854 << 2);
        Snow.initTable[5] = (0x7E ^ 0x77);
        Snow.initTable[6] = (0x96 ^ 0x9F) << 1;
        Snow.initTable[7] = 1;
    }

    private static boolean greaterThan(final int left, final int right) {
        return left > right;
    }

    private static boolean isTrue(final int value) {
        return value != 0;
    }

    private static boolean isNegative(final int value) {
        return value < 0;
    }

    private static int compareLong(final long left, final long right) {
        // Three-way comparison on long; the int duration is widened, so the comparison cannot
        // overflow.
        return (left < right) ? -1 : ((left == right) ? 0 : 1);
    }

    private static int compareLong2(final long left, final long right) {
        return (left < right) ? -1 : ((left == right) ? 0 : 1);
    }

    public static void clears()
    {
        Snow.initTable = null;
    }
    static
    {
         // Runs once at class load, so initTable is filled before any instance initializer reads
         // it.
         Static.regClass(6);
         cinitclone();
    }
}
