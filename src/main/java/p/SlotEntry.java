/*
 * Slot records pair a name with a skill code picked from a constant table by a type byte, plus a
 * link to an Entry resolved by count. The second constructor binds active either to
 * Entry.current() or to SlotTable.findEntry. reset and resetAt walk the shared SlotTable.list to
 * refresh or drop those links. All of this reads constants33, which the static block fills and
 * clears() empties.
 */
package p;

public final class SlotEntry {
    public short skill;
    public String name;
    public int count;
    public Entry active;
    public boolean BuffSkill;

    /**
     * Type values 0 through 6 pick a skill code from constants33; any other type leaves skill at
     * its default 0. This form sets length and outBuffer, but leaves count, active and BuffSkill
     * at their defaults.
     */
    public SlotEntry(byte type, int length, String name, int outBuffer) {
        switch (type) {
            case 0:
                this.skill = (short)constants33[0];
                break;
            case 1:
                this.skill = (short)constants33[1];
                break;
            case 2:
                this.skill = (short)constants33[2];
                break;
            case 3:
                this.skill = (short)constants33[3];
                break;
            case 4:
                this.skill = (short)constants33[4];
                break;
            case 5:
                this.skill = (short)constants33[5];
                break;
            case 6:
                this.skill = (short)constants33[6];
                break;
            default:
                break;
        }

        this.name = name;
        this.length = length;
        this.outBuffer = outBuffer;
    }

    public SlotEntry(int count, byte type, String name, boolean buffSkill) {
        this.count = count;
        this.BuffSkill = buffSkill;
        switch (type) {
            case 0:
                this.skill = (short)constants33[0];
                break;
            case 1:
                this.skill = (short)constants33[1];
                break;
            case 2:
                this.skill = (short)constants33[2];
                break;
            case 3:
                this.skill = (short)constants33[3];
                break;
            case 4:
                this.skill = (short)constants33[4];
                break;
            case 5:
                this.skill = (short)constants33[5];
                break;
            case 6:
                this.skill = (short)constants33[6];
                break;
            default:
                break;
        }

        this.name = name;
        // Reuse the current entry when it matches, otherwise look it up
        if (isEqual(count, Entry.current().offset)) {
            this.active = Entry.current();
        } else {
            this.active = SlotTable.findEntry(count);
        }

    }

    /**
     * Re-resolves active through SlotTable.findEntry for each slot whose count differs from the
     * current entry's offset; slots matching that offset keep whatever link they already hold.
     */
    public static void reset() {
        for(int index = constants33[7]; !isAtLeast(index, SlotTable.list.size()); ++index) {
            SlotEntry slot = (SlotEntry)SlotTable.list.elementAt(index);
            if (isNotEqual(slot.count, Entry.current().offset)) {
                slot.active = SlotTable.findEntry(slot.count);
            }
        }

    }

    /**
     * Clears active on only the first slot whose count equals the argument, then returns; later
     * duplicates keep their link, and no match leaves the list unchanged.
     */
    public static void resetAt(int count) {
        for(int index = constants33[7]; !isAtLeast(index, SlotTable.list.size()); ++index) {
            SlotEntry slot;
            if (isEqual((slot = (SlotEntry)SlotTable.list.elementAt(index)).count, count)) {
                slot.active = null;
                return;
            }
        }

    }

    public int length;
    public int outBuffer;
    private static int[] constants33;

    static {
        // Registration runs before the table is filled, and the table must exist before any
        // constructor with type 0 to 6, or either loop, reads it.
        Static.regClass(100);
        initStatics();
    }

    public static void initStatics() {
        initConstants();
    }

    private static void initConstants() {
        constants33 = new int[8];
        constants33[0] = 168 + 173 - 15 + 229 + (472 + 400 - 714 + 315) - (193 + 391 - 535 + 366) + ((164 ^ 181) << 1);
        constants33[1] = (((147 ^ 154) << 1) + (118 + 106 - 123 + 28) - ((251 ^ 198) << 1) + ((96 + 65 - -114 + 8) << 1)) << 1;
        constants33[2] = 1027 + 138 - 590 + 606;
        constants33[3] = 580 + 479 - 696 + 280;
        constants33[4] = 336 + 359 - 672 + 622;
        constants33[5] = (39 + 141 - 106 + 95) << 2;
        constants33[6] = 1065 + 1094 - 2137 + 1097;
        constants33[7] = (230 ^ 169 ^ (95 ^ 64) << 2) & ((163 ^ 134) << 2 ^ 105 + 20 - 51 + 93 ^ -1);
    }

    private static boolean isEqual(int first, int second) {
        return first == second;
    }

    private static boolean isAtLeast(int first, int second) {
        return first >= second;
    }

    private static boolean isNotEqual(int first, int second) {
        return first != second;
    }

    /**
     * Afterwards, constructors with type 0 to 6, reset and resetAt throw NullPointerException
     * until initStatics runs again; a constructor given any other type still works.
     */
    public static void clears() {
        constants33 = null;
    }
}
