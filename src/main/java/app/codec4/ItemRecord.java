/*
 * Holds per-item timing state and draws a timed overlay for the item. accepts paints the item
 * through Sprites.buildTables, and while fewer than flags milliseconds have passed since timestamp
 * it shades a region that shrinks as the time runs out. isReady reports that same time window as a
 * boolean. The getSlot methods return a field unless SlotOverride supplies a value. All drawing
 * constants come from a static int table, which the static initializer fills once through
 * cinitclone and fillTable.
 */
package app.codec4;

public final class ItemRecord {
    public SnowScene scene;
    public short drawable;
    public int slot;
    public int tableSize;
    public int flags;
    public long timestamp;
    public int ticks;
    public int label;
    public int count, offset;
    public ItemEntry[] outBuffer;
    /**
     * This is read only after the static initializer has filled the table, so every new record
     * starts with kind set to false.
     */
    public boolean kind = initTable[0] != 0;

    static {
        Static.regClass(6);
        ItemRecord.cinitclone();
    }

    public final void accepts(int i, int j, Painter painter) {
        Sprites.buildTables(painter, scene.tuyetImage, i, j, initTable[0], GameClock.tick);
        long now = System.currentTimeMillis();
        long dt = now - timestamp;
        if (dt < flags) {
            painter.setColor(initTable[1]);
            // мигание подсветки по счётчику кадров
            if (kind && Loop.frameCount % initTable[2] > initTable[3]) {
                painter.setColor(initTable[4]);
            }
            // This scales the elapsed time to the range 0..17: with flags at 1000 and dt at 500,
            // frame is 9.
            int frame = (int) (dt * 18L / flags);

            // затемнение уменьшается сверху вниз по мере истечения времени
            painter.checkState(
                    i - initTable[5],
                    j - initTable[5] + frame,
                    initTable[6],
                    initTable[6] - frame
            );
        } else {
            // Once the window has expired, the blink flag is reset to false.
            kind = initTable[0] != 0;
        }
    }

    public final boolean isReady() {
        long now = System.currentTimeMillis();
        long dt = now - timestamp;

        if (dt < flags)
            return initTable[7] != 0;

        return initTable[0] != 0;
    }

    public final int getSlotA() {
        return SlotOverride.enabledA ? SlotOverride.valueA : ticks;
    }

    public final int getSlotB() {
        return SlotOverride.enabledB ? SlotOverride.valueB : label;
    }

    public final int getSlotC() {
        return SlotOverride.enabledC ? SlotOverride.valueC : count;
    }

    public static void cinitclone() {
        fillTable();
    }

    // таблица констант
    private static void fillTable() {
        initTable = new int[8];
        initTable[0] = 0;
        initTable[1] = 1374378 + 244207 - 1220692 + 1515358 + (419116 + 280929 - 392473 + 123177 << 1) - (49633 + 73190 - 55027 + 5499 << 1) + (104807 + 27491 - 80706 + 130229 << 1 << 1);
        initTable[2] = 3 << 1;
        initTable[3] = 1 << 1;
        initTable[4] = 22570 + 461634 - -309423 + 324854 << 1 << 1;
        initTable[5] = 0x7e ^ 0x77;
        initTable[6] = (0x96 ^ 0x9f) << 1;
        initTable[7] = 1;
    }

    private static int[] initTable;

    /**
     * This drops the table reference, and the table is rebuilt only when cinitclone is called
     * again.
     */
    public static void clears() {
        ItemRecord.initTable = null;
    }
}
