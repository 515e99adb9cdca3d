/*
 * Keeps three ButtonCell slots and a static table of small integers that every method reads as
 * array indices and values. update draws with a Painter and then hands the painter and the three
 * cells to taskBase, applyFlags turns a key code into writes on one index of the flags arrays, and
 * refresh resets each non-null cell whose visible entry or readiness check passes before calling
 * sync and flush. The static initializer fills the table at class load, and clears empties it
 * again, after which any method that indexes it throws NullPointerException.
 */
package t;

public abstract class FlagHolder {
    // Small integer constants used as indices and values throughout this class.
    private static int[] constants;
    public ButtonCell slotTable;
    public ButtonCell label;
    public ButtonCell timedBuff;
    public void update(Painter painter) {
        // Translates by the negated position the painter reports, before the tile is drawn at
        // table entry 0 for both coordinates.
        painter.translate(-painter.getX(), -painter.getY());
        painter.drawTile(constants[0], constants[0], flags.width, flags.height);
        taskBase.run(painter);
        taskBase.load(painter, slotTable, label, timedBuff);
    }
    /**
     * Two key codes map to each flag index, for example -38 and -1 both write index constants[3];
     * any other key leaves the arrays unchanged.
     */
    public void applyFlags(int key) {
        switch (key) {
            case -38:
            case -1: {
                // The enabled and visible entries always receive the same value, so they stay in
                // step for that index.
                flags.enabled[constants[3]] = (constants[2] != constants[0]);
                flags.visible[constants[3]] = (constants[2] != constants[0]);
                break;
            }
            case -39:
            case -2: {
                flags.enabled[constants[1]] = (constants[2] != constants[0]);
                flags.visible[constants[1]] = (constants[2] != constants[0]);
                break;
            }
            case -5:
            case 10: {
                flags.enabled[constants[6]] = (constants[2] != constants[0]);
                flags.visible[constants[6]] = (constants[2] != constants[0]);
                break;
            }
            case -6:
            case -21: {
                flags.enabled[constants[5]] = (constants[2] != constants[0]);
                flags.visible[constants[5]] = (constants[2] != constants[0]);
                break;
            }
            case -7:
            case -22: {
                flags.enabled[constants[4]] = (constants[2] != constants[0]);
                flags.visible[constants[4]] = (constants[2] != constants[0]);
                break;
            }
        }
    }
    public void refresh() {
        // !isZero(b ? 1 : 0) is just b, so the block runs when the cell is non-null and its
        // visible entry is set or assetBase reports it ready.
        if (isSet(slotTable) && (!isZero(flags.visible[constants[6]] ? 1 : 0) || isNonZero(assetBase.isReady(slotTable) ? 1 : 0))) {
            // An entry compared with itself is never unequal, so this always stores false.
            flags.visible[constants[6]] = (constants[0] != constants[0]);
            flags.locked = (constants[0] != constants[0]);
            assetBase.pending = constants[7];
            flags.dirty = (constants[0] != constants[0]);
            if (isSet(slotTable)) {
                slotTable.reset();
            }
            // Written again after reset, so pending holds constants[7] when the block ends even if
            // reset changed it.
            assetBase.pending = constants[7];
        }
        if (isSet(label) && (!isZero(flags.visible[constants[5]] ? 1 : 0) || isNonZero(assetBase.isReady(label) ? 1 : 0))) {
            flags.visible[constants[5]] = (constants[0] != constants[0]);
            flags.locked = (constants[0] != constants[0]);
            assetBase.pending = constants[7];
            flags.dirty = (constants[0] != constants[0]);
            if (isSet(label)) {
                label.reset();
            }
            assetBase.pending = constants[7];
        }
        // Same steps as the two blocks above, except that dirty is cleared before pending is set.
        if (isSet(timedBuff) && (!isZero(flags.visible[constants[4]] ? 1 : 0) || isNonZero(assetBase.isReady(timedBuff) ? 1 : 0))) {
            flags.visible[constants[4]] = (constants[0] != constants[0]);
            flags.locked = (constants[0] != constants[0]);
            flags.dirty = (constants[0] != constants[0]);
            assetBase.pending = constants[7];
            if (isSet(timedBuff)) {
                timedBuff.reset();
            }
            assetBase.pending = constants[7];
        }
        // Runs on every call, even when none of the three blocks matched.
        flags.sync();
        flags.flush();
    }
    /**
     * Calling this again rebuilds the table, which restores it after clears.
     */
    public static void cinitclone() {
        initBitMasks();
    }
    private static void initBitMasks() {
        (FlagHolder.constants = new int[0x59 ^ 0x51])[0] = ((0x9a ^ 0xb7) << (" ".length() << " ".length()) ^ 44 + 134 - 116 + 117) << " ".length() & ((0xa ^ 0x5f ^ (0xd ^ 0x24) << " ".length()) << " ".length() ^ -" ".length());
        FlagHolder.constants[1] = " ".length() << "   ".length();
        FlagHolder.constants[2] = " ".length();
        FlagHolder.constants[3] = " ".length() << " ".length();
        FlagHolder.constants[4] = (0x7b ^ 0x68) << "   ".length() ^ 91 + 90 - 113 + 81;
        FlagHolder.constants[5] = "   ".length() << (" ".length() << " ".length());
        FlagHolder.constants[6] = 0x87 ^ 0x82;
        FlagHolder.constants[7] = -" ".length();
    }
    private static boolean isSet(final Object e) {
        return e != null;
    }
    private static boolean isNonZero(final int n) {
        return n != 0;
    }
    private static boolean isZero(final int n) {
        return n == 0;
    }
    /**
     * Until cinitclone runs again, update, applyFlags and refresh fail on their first table
     * lookup.
     */
    public static void clears() {
        FlagHolder.constants = null;
    }
    static {
        // Runs before the table is built, so constants is still null during this call.
        Static.regClass(25);
        cinitclone();
    }
}
