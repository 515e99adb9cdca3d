/*
 * Builds entries that map a small kind byte to a short type code through the static codes table
 * and keep text, flags and either an owner link or a value. The first constructor links the entry
 * to the current QuestState or to one found through IdleWaiter.findById; the second stores value
 * and extra instead. The static methods walk IdleWaiter.entries to re-link or unlink owners. The
 * table is filled when the class loads, and clears empties it until cinitclone runs again.
 */
package n;

public final class SlotEntry {
    public int ownerId;
    public int value;
    public short type;
    public String text;
    public boolean flag;
    public QuestState owner;
    public int extra;

    // type codes at 0..6, loop start at 7
    private static int[] codes;

    static {
        Static.regClass(100);
        cinitclone();
    }

    public SlotEntry(int ownerId, byte kind, String text, boolean flag) {
        this.ownerId = ownerId;
        this.flag = flag;
        // Any kind outside 0..6 matches no case and leaves type at its default 0; kind 3, for
        // example, yields codes[3].
        switch (kind) {
        case 0:
            this.type = (short) codes[0];
            break;
        case 1:
            this.type = (short) codes[1];
            break;
        case 2:
            this.type = (short) codes[2];
            break;
        case 3:
            this.type = (short) codes[3];
            break;
        case 4:
            this.type = (short) codes[4];
            break;
        case 5:
            this.type = (short) codes[5];
            break;
        case 6:
            this.type = (short) codes[6];
        }

        this.text = text;
        // the current player's own entry points at the current state, others are looked up
        if (ownerId == QuestState.getCurrent().id) {
            this.owner = QuestState.getCurrent();
        } else {
            this.owner = IdleWaiter.findById(ownerId);
        }

    }

    /**
     * This form sets no ownerId or owner, so ownerId stays 0 and owner null; refreshOwners later
     * looks up id 0 for it unless the current id is 0.
     */
    public SlotEntry(byte kind, int value, String text, int extra) {
        switch (kind) {
        case 0:
            this.type = (short) codes[0];
            break;
        case 1:
            this.type = (short) codes[1];
            break;
        case 2:
            this.type = (short) codes[2];
            break;
        case 3:
            this.type = (short) codes[3];
            break;
        case 4:
            this.type = (short) codes[4];
            break;
        case 5:
            this.type = (short) codes[5];
            break;
        case 6:
            this.type = (short) codes[6];
        }

        this.text = text;
        this.value = value;
        this.extra = extra;
    }

    // re-resolves the owner of every entry not belonging to the current player
    public static void refreshOwners() {
        SlotEntry entry = null;

        // Since codes[7] is 0, the scan starts at index 0; each element is cast to SlotEntry, so
        // the vector must hold only these.
        for(int i = codes[7]; i < IdleWaiter.entries.size(); ++i) {
            if ((entry = (SlotEntry)IdleWaiter.entries.elementAt(i)).ownerId != QuestState.getCurrent().id) {
                entry.owner = IdleWaiter.findById(entry.ownerId);
            }
        }

    }

    // drops the owner reference of the first entry with the given owner id
    public static void clearOwner(int ownerId) {
        SlotEntry entry = null;

        for(int i = codes[7]; i < IdleWaiter.entries.size(); ++i) {
            // Later entries with the same owner id keep their owners.
            if ((entry = (SlotEntry)IdleWaiter.entries.elementAt(i)).ownerId == ownerId) {
                entry.owner = null;
                return;
            }
        }

    }

    /**
     * Refills the table, which any constructor or scan needs after clears.
     */
    public static void cinitclone() {
        initCodes();
    }

    private static void initCodes() {
        codes = new int[8];
        codes[0] = 647;
        codes[1] = 1182;
        codes[2] = 1181;
        codes[3] = 643;
        codes[4] = 645;
        codes[5] = 676;
        codes[6] = 1119;
        codes[7] = 0;
    }

    /**
     * Until cinitclone runs again, constructors and both scans would throw NullPointerException on
     * the null table.
     */
    public static void clears() {
        codes = null;
    }

}
