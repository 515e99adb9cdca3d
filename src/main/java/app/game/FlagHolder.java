/*
 * Holds three load requests and runs them from shared Engine flags. apply turns a slot code into a
 * flag index from flagTable and sets that index in both Engine.states and Engine.flags. update
 * later runs each non-null request whose flag is set or whose RequestTracker status is non-zero.
 * Slot pairs -5/10, -21/-6 and -22/-7 set the flags that update checks for count, SlotTable and
 * TaskBase. flagTable is static and shared by all instances, so it must be built before draw,
 * apply or update runs.
 */
package app.game;

public abstract class FlagHolder {
    /**
     * Holds the index and value constants that every method reads; it is null after clears() until
     * cinitclone() runs again.
     */
    private static int[] flagTable;
    public LoadRequest SlotTable;
    public LoadRequest count;
    public LoadRequest TaskBase;

    static {
        // The class is registered first, then the table is built, so it exists before any instance
        // method reads it.
        Static.regClass(25);
        cinitclone();
    }

    public void draw(Painter painter) {
        // Translating by the negated current position returns the painter's origin to zero before
        // the tile and both render calls draw.
        painter.translate(-painter.getX(), -painter.getY());
        painter.drawTile(flagTable[0], flagTable[0], Engine.sprite, Engine.spriteBack);
        Renderer.render(painter);
        Renderer.render(painter, this.SlotTable, this.count, this.TaskBase);
    }

    public void apply(int slot) {
        // Each pair of slot codes maps to one flag index, and codes outside the five pairs change
        // nothing. Example: slot -2 or -39 sets index flagTable[1] in both arrays to flagTable[2]
        // != 0.
        switch (slot) {
            case -39:
            case -2:
                Engine.states[flagTable[1]] = flagTable[2] != 0;
                Engine.flags[flagTable[1]] = flagTable[2] != 0;
                return;
            case -38:
            case -1:
                Engine.states[flagTable[3]] = flagTable[2] != 0;
                Engine.flags[flagTable[3]] = flagTable[2] != 0;
                return;
            case -22:
            case -7:
                Engine.states[flagTable[4]] = flagTable[2] != 0;
                Engine.flags[flagTable[4]] = flagTable[2] != 0;
                return;
            case -21:
            case -6:
                Engine.states[flagTable[5]] = flagTable[2] != 0;
                Engine.flags[flagTable[5]] = flagTable[2] != 0;
                return;
            case -5:
            case 10:
                Engine.states[flagTable[6]] = flagTable[2] != 0;
                Engine.flags[flagTable[6]] = flagTable[2] != 0;
                return;
            default:
                return;
        }
    }

    public void update() {
        // Runs count when its flag, set by apply for slot -5 or 10, is true or its tracker status
        // is non-zero. The flag is reset first, so the request runs again on a later update only
        // if the flag is set again or the status stays non-zero.
        if (isNotNull(count)
                && (!isZero(Engine.flags[flagTable[6]] ? 1 : 0)
                || isNonZero(RequestTracker.status(count)))) {
            Engine.flags[flagTable[6]] = flagTable[0] != 0;
            Engine.phase = flagTable[0] != 0;
            RequestTracker.activeIndex = flagTable[7];
            Engine.pending = flagTable[0] != 0;
            if (isNotNull(count)) {
                count.run();
            }
            // activeIndex is written again after run, so any value the request left there is
            // replaced by flagTable[7].
            RequestTracker.activeIndex = flagTable[7];
        }
        if (isNotNull(SlotTable)
                && (!isZero(Engine.flags[flagTable[5]] ? 1 : 0)
                || isNonZero(RequestTracker.status(SlotTable)))) {
            Engine.flags[flagTable[5]] = flagTable[0] != 0;
            Engine.phase = flagTable[0] != 0;
            RequestTracker.activeIndex = flagTable[7];
            Engine.pending = flagTable[0] != 0;
            if (isNotNull(SlotTable)) {
                SlotTable.run();
            }
            RequestTracker.activeIndex = flagTable[7];
        }
        if (isNotNull(TaskBase)
                && (!isZero(Engine.flags[flagTable[4]] ? 1 : 0)
                || isNonZero(RequestTracker.status(TaskBase)))) {
            Engine.flags[flagTable[4]] = flagTable[0] != 0;
            Engine.phase = flagTable[0] != 0;
            Engine.pending = flagTable[0] != 0;
            RequestTracker.activeIndex = flagTable[7];
            if (isNotNull(TaskBase)) {
                TaskBase.run();
            }
            RequestTracker.activeIndex = flagTable[7];
        }
        // Engine work runs only after all three requests have had their chance to run in this
        // update.
        Engine.update();
        Engine.refresh();
    }

    public static void cinitclone() {
        initTable();
    }

    // Builds the constant table: 0, 8, 1, 2, 13, 12, 5, -1
    private static void initTable() {
        flagTable = new int[8];
        flagTable[0] = ((0x9a ^ 0xb7) << (" ".length() << " ".length()) ^ 44 + 134 - 116 + 117) << " ".length()
                & ((0xa ^ 0x5f ^ (0xd ^ 0x24) << " ".length()) << " ".length() ^ -" ".length());
        flagTable[1] = " ".length() << "   ".length();
        flagTable[2] = " ".length();
        flagTable[3] = " ".length() << " ".length();
        flagTable[4] = (0x7b ^ 0x68) << "   ".length() ^ 91 + 90 - 113 + 81;
        flagTable[5] = "   ".length() << (" ".length() << " ".length());
        flagTable[6] = 0x87 ^ 0x82;
        flagTable[7] = -" ".length();
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * After this, draw, apply and update need cinitclone() to rebuild the table before they can
     * index it.
     */
    public static void clears() {
        flagTable = null;
    }
}
