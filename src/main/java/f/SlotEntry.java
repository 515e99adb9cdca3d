/*
 * Builds labelled entries whose menu id is picked from a constant table by a type byte, and which
 * can cache a Hitbox slot for their snapshot index. The static methods walk SlotRegistry.entries
 * and refresh or drop these cached slots, skipping the current state's entry through
 * Hitbox.checkState().chipAutoPk. The table is filled by the static initializer and set to null by
 * clears, after which constructors and both loops throw NullPointerException.
 */
package f;

public final class SlotEntry {

    /**
     * Indexes 0 to 6 hold the menu id for each type; index 7 is the start index of both registry
     * loops.
     */
    private static int[] ai;

    public int scrollCount;
    public int drainCount;
    public int snapshotIndex;
    public String label;
    public Hitbox cachedSlot;
    public short menuItemId;
    public boolean busy;

    public SlotEntry(byte type, int drainCount, String label, int scrollCount) {
        // Type 3 gives ai[3], 643; any type outside 0 to 6 leaves menuItemId at its default 0.
        switch (type) {
            case 0:
                menuItemId = (short) ai[0];
                break;
            case 1:
                menuItemId = (short) ai[1];
                break;
            case 2:
                menuItemId = (short) ai[2];
                break;
            case 3:
                menuItemId = (short) ai[3];
                break;
            case 4:
                menuItemId = (short) ai[4];
                break;
            case 5:
                menuItemId = (short) ai[5];
                break;
            case 6:
                menuItemId = (short) ai[6];
                break;
        }

        this.label = label;
        this.drainCount = drainCount;
        this.scrollCount = scrollCount;
    }

    /**
     * Unlike the first constructor, this one leaves drainCount and scrollCount at 0, while the
     * first leaves cachedSlot null and snapshotIndex 0.
     */
    public SlotEntry(int snapshotIndex, byte type, String label, boolean busy) {
        this.snapshotIndex = snapshotIndex;
        this.busy = busy;

        switch (type) {
            case 0:
                menuItemId = (short) ai[0];
                break;
            case 1:
                menuItemId = (short) ai[1];
                break;
            case 2:
                menuItemId = (short) ai[2];
                break;
            case 3:
                menuItemId = (short) ai[3];
                break;
            case 4:
                menuItemId = (short) ai[4];
                break;
            case 5:
                menuItemId = (short) ai[5];
                break;
            case 6:
                menuItemId = (short) ai[6];
                break;
        }

        this.label = label;

        // the current state's own slot is used directly, any other is looked up
        if (snapshotIndex == Hitbox.checkState().chipAutoPk)
            cachedSlot = Hitbox.checkState();
        else
            cachedSlot = SlotRegistry.acquire(snapshotIndex);
    }

    // Re-acquires the cached slot of every entry other than the current state's
    public static void advance() {
        for (int i = ai[7]; i < SlotRegistry.entries.size(); ++i) {
            SlotEntry entry;
            // checkState is called again for every entry, so each comparison uses the state
            // current at that moment.
            if ((entry = (SlotEntry) SlotRegistry.entries.elementAt(i)).snapshotIndex != Hitbox.checkState().chipAutoPk)
                entry.cachedSlot = SlotRegistry.acquire(entry.snapshotIndex);
        }
    }

    // Drops the cached slot of the first entry with the given index
    public static void clearCachedSlot(int snapshotIndex) {
        // With no match nothing changes, and later entries sharing the index keep their slots.
        for (int i = ai[7]; i < SlotRegistry.entries.size(); ++i) {
            SlotEntry entry;
            if ((entry = (SlotEntry) SlotRegistry.entries.elementAt(i)).snapshotIndex == snapshotIndex) {
                entry.cachedSlot = null;
                return;
            }
        }

    }

    public static void cinitclone() {
        initConstants();
    }

    private static void initConstants() {
        ai = new int[8];
        ai[0] = 647;
        ai[1] = 1182;
        ai[2] = 1181;
        ai[3] = 643;
        ai[4] = 645;
        ai[5] = 676;
        ai[6] = 1119;
        ai[7] = 0;
    }

    public static void clears() {
        // Existing instances keep the menu ids they already copied.
        ai = null;
    }

    static {
        Static.regClass(100);
        cinitclone();
    }
}
