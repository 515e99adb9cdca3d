/*
 * Keeps slot records whose offset field links to a TaskContext, with the records held in the
 * shared StaticSlots.slots vector. The first constructor resolves offset right away. update
 * re-resolves every stored entry through StaticSlots.lookup, and release drops the link of one
 * entry. Both constructors turn a byte selector into a code taken from a static table that is
 * built when the class loads. clears empties that table, so cinitclone must run again before
 * update, release or a constructor with a selector from 0 to 6 is used.
 */
package app.net3;

public final class SlotEntry
{
    public int index;

    public int outBuffer;

    public boolean flag;

    public String name;

    public int count;

    /**
     * Context resolved for index: the first constructor and update fill it, release sets it to
     * null, and the second constructor leaves it null.
     */
    public TaskContext offset;

    /**
     * Taken from constants33 by the constructor's byte selector; a selector outside 0 to 6 matches
     * no case and leaves it 0.
     */
    public short code;

    /**
     * Eight values: entries 0 to 6 are the codes picked by selector, and entry 7 is read by update
     * and release.
     */
    private static int[] constants33;

    /**
     * Calls TaskContext.outBuffer() during construction, so a current context must exist first; a
     * selector of 3, for example, stores constants33[3], which is 643, as code.
     */
    public SlotEntry(final int index, final byte b, final String name, final boolean flag) {
        this.index = index;
        this.flag = flag;
        switch (b) {
            case 0: {
                this.code = (short)SlotEntry.constants33[0];
                "".length();
                if (" ".length() << 1 <= 0) {
                    throw null;
                }
                break;
            }
            case 1: {
                this.code = (short)SlotEntry.constants33[1];
                "".length();
                if (" ".length() == 0) {
                    throw null;
                }
                break;
            }
            case 2: {
                this.code = (short)SlotEntry.constants33[2];
                "".length();
                if ("".length() != 0) {
                    throw null;
                }
                break;
            }
            case 3: {
                this.code = (short)SlotEntry.constants33[3];
                "".length();
                if (("".length() << 1 << "".length() << 1 << (" ".length() << 1 << "".length() << 1 << "".length() << 1 << "".length() << 1 << "".length())) > "".length() << (" ".length() << 1 << "".length() << 1 << "".length() << 1 << "".length())) {
                    throw null;
                }
                break;
            }
            case 4: {
                this.code = (short)SlotEntry.constants33[4];
                "".length();
                if (" ".length() << 2 <= 1) {
                    throw null;
                }
                break;
            }
            case 5: {
                this.code = (short)SlotEntry.constants33[5];
                "".length();
                if (null == null) {
                    break;
                }
                throw null;
            }
            case 6: {
                this.code = (short)SlotEntry.constants33[6];
                break;
            }
        }
        this.name = name;
        // The current context is reused for its own end offset; any other index is looked up.
        this.offset = (isEqual(index, TaskContext.outBuffer().endOffset) ? TaskContext.outBuffer() : StaticSlots.lookup(index));
    }

    /**
     * Sets no context link: index stays 0 and flag stays false, so a later update looks up context
     * 0 for this entry unless the current context's endOffset is 0.
     */
    public SlotEntry(final byte b, final int count, final String name, final int outBuffer) {
        switch (b) {
            case 0: {
                this.code = (short)SlotEntry.constants33[0];
                "".length();
                if (-" ".length() >= 0) {
                    throw null;
                }
                break;
            }
            case 1: {
                this.code = (short)SlotEntry.constants33[1];
                "".length();
                if (-" ".length() == 0) {
                    throw null;
                }
                break;
            }
            case 2: {
                this.code = (short)SlotEntry.constants33[2];
                "".length();
                if (-"  ".length() > 0) {
                    throw null;
                }
                break;
            }
            case 3: {
                this.code = (short)SlotEntry.constants33[3];
                "".length();
                if (-" ".length() > 0) {
                    throw null;
                }
                break;
            }
            case 4: {
                this.code = (short)SlotEntry.constants33[4];
                "".length();
                if (-"  ".length() > 0) {
                    throw null;
                }
                break;
            }
            case 5: {
                this.code = (short)SlotEntry.constants33[5];
                "".length();
                if ("".length() > 0) {
                    throw null;
                }
                break;
            }
            case 6: {
                this.code = (short)SlotEntry.constants33[6];
                break;
            }
        }
        this.name = name;
        this.count = count;
        this.outBuffer = outBuffer;
    }

    /**
     * Walks from the start index to the end of the vector; an entry whose index equals the current
     * context's endOffset keeps its previous offset instead of being pointed at the current
     * context.
     */
    public static void update() {
        int n = SlotEntry.constants33[7];
        "".length();
        if (-"  ".length() >= 0) {
            return;
        }
        while (!isAtLeast(n, StaticSlots.slots.size())) {
            final SlotEntry slotEntry;
            if (isNotEqual((slotEntry = (SlotEntry)StaticSlots.slots.elementAt(n)).index, TaskContext.outBuffer().endOffset)) {
                slotEntry.offset = StaticSlots.lookup(slotEntry.index);
            }
            ++n;
        }
    }

    /**
     * Stops at the first entry whose index equals n, so a later entry with the same index keeps
     * its offset; entries below the start index are never checked, and if none match nothing
     * changes.
     */
    public static void release(final int n) {
        int n2 = SlotEntry.constants33[7];
        "".length();
        if (-"   ".length() >= 0) {
            return;
        }
        while (!isAtLeast(n2, StaticSlots.slots.size())) {
            final SlotEntry slotEntry;
            if (isEqual((slotEntry = (SlotEntry)StaticSlots.slots.elementAt(n2)).index, n)) {
                slotEntry.offset = null;
                break;
            }
            ++n2;
        }
    }

    private static void initConstants() {
        (SlotEntry.constants33 = new int[8])[0] = 647;
        SlotEntry.constants33[1] = 1182;
        SlotEntry.constants33[2] = 1181;
        SlotEntry.constants33[3] = 643;
        SlotEntry.constants33[4] = 645;
        SlotEntry.constants33[5] = 2704;
        SlotEntry.constants33[6] = 1119;
        // Start index used when walking the slot list.
        SlotEntry.constants33[7] = 264;
    }
    
    static {
        Static.regClass(100);
        // Fills constants33 here so that the constructors and both list walks can read it.
        cinitclone();
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    
    /**
     * After this, update, release and the constructors with a selector from 0 to 6 throw
     * NullPointerException until cinitclone rebuilds the same eight values.
     */
    public static void clears() {
        SlotEntry.constants33 = null;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }
    
    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }
}
