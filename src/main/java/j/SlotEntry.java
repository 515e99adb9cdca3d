/*
 * Holds one slot record (offset, name, an index code picked by a type byte, and an owner) plus
 * static helpers that walk the SlotEntry objects in DrawEntry.entries. update re-resolves the
 * owners of those entries, and moveParticle clears one of them. The static initializer builds
 * constants33, which both loops and the type switches read.
 */
package j;

final public class SlotEntry
{
    public boolean count;
    public short index;
    public String name;
    public int offset;
    public int width;
    public int limit;
    public Owner owner;

    static
    {
        Static.regClass(100);
        cinitclone();
    }

    /**
     * Scans from index 0 and stops at the first entry whose offset equals type, so later entries
     * with the same offset keep their owner; nothing changes when no offset matches.
     */
    public static void moveParticle(int type)
    {
        for (int i = constants33[7];
                !isGreaterOrEqual(i, DrawEntry.entries.size());
                i++)
        {
            SlotEntry entry = (SlotEntry)DrawEntry.entries.elementAt(i);

            if (isEqual(entry.offset, type))
            {
                entry.owner = null;

                return;
            }
        }
    }

    public SlotEntry(
        int i,
        byte b,
        String s,
        boolean counted)
    {
        offset = i;
        count = counted;

        // Type bytes 0 to 6 select a code from constants33, for example b = 3 gives index 643; any
        // other byte leaves index at 0.
        switch (b)
        {
            case 0:
                index = (short)constants33[0];

                break;

            case 1:
                index = (short)constants33[1];

                break;

            case 2:
                index = (short)constants33[2];

                break;

            case 3:
                index = (short)constants33[3];

                break;

            case 4:
                index = (short)constants33[4];

                break;

            case 5:
                index = (short)constants33[5];

                break;

            case 6:
                index = (short)constants33[6];

                break;

            default:
                break;
        }

        name = s;

        if (isEqual(i, Owner.current().id))
        {
            owner = Owner.current();
        }
        else
        {
            owner = DrawEntry.find(i);
        }
    }

    /**
     * Unlike the first constructor, this leaves offset 0, count false and owner null; w goes to
     * limit and i to width.
     */
    public SlotEntry(byte b, int w, String s, int i)
    {
        switch (b)
        {
            case 0:
                index = (short)constants33[0];

                break;

            case 1:
                index = (short)constants33[1];

                break;

            case 2:
                index = (short)constants33[2];

                break;

            case 3:
                index = (short)constants33[3];

                break;

            case 4:
                index = (short)constants33[4];

                break;

            case 5:
                index = (short)constants33[5];

                break;

            case 6:
                index = (short)constants33[6];

                break;

            default:
                break;
        }

        name = s;
        limit = w;
        width = i;
    }

    /**
     * Entries whose offset equals the current owner's id are skipped, and the rest get their owner
     * looked up again through DrawEntry.find, which also restores owners that moveParticle
     * cleared.
     */
    public static void update()
    {
        for (int i = constants33[7];
                !isGreaterOrEqual(i, DrawEntry.entries.size());
                i++)
        {
            SlotEntry entry = (SlotEntry)DrawEntry.entries.elementAt(i);

            if (isNotEqual(entry.offset, Owner.current().id))
            {
                entry.owner = DrawEntry.find(entry.offset);
            }
        }
    }
    
    public static void cinitclone() {
        initConstants();
    }
    
    // Index codes chosen by the type byte; element 7 is the loop start.
    private static int[] constants33;
    private static void initConstants() {
        constants33 = new int[8];
        constants33[0] = 647;
        constants33[1] = 1182;
        constants33[2] = 1181;
        constants33[3] = 643;
        constants33[4] = 645;
        constants33[5] = 676;
        constants33[6] = 1119;
        constants33[7] = 0;
    }
    
    private static boolean isEqual(int i, int j) {
        return i == j;
    }
    
    private static boolean isGreaterOrEqual(int i, int j) {
        return i >= j;
    }
    
    private static boolean isNotEqual(int i, int j) {
        return i != j;
    }
    
    /**
     * Afterwards either loop, or a constructor given a type byte 0 to 6, throws
     * NullPointerException until cinitclone rebuilds the table.
     */
    public static void clears() {
        constants33 = null;
    }
}
