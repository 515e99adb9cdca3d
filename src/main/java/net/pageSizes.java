/*
 * Builds plain records whose start value is looked up by index in a shared seven-entry static
 * table, with the other fields copied from constructor arguments. Loading the class fills that
 * table, clears() discards it, and cinitclone() refills it.
 */
package net;

public final class pageSizes
{
	public int start;
    public int size;
    public int end;
    public String label;
    public int offset;
    public boolean count;
    public int outBuffer;

    static
    {
        Static.regClass(18);
        pageSizes.cinitclone();
    }
    
    public pageSizes(){}

    /**
     * The magnitude argument, not size, is stored in the size field; an index outside 0 to 6
     * matches no case, so start stays 0.
     */
    public pageSizes(int size, int magnitude, int end, String label, int offset, boolean count)
    {
        // the first argument selects the start value from the table
        switch (size)
        {
        case 0:
            this.start = table[0];
            break;
        case 1:
            this.start = table[1];
            break;
        case 2:
            this.start = table[2];
            break;
        case 3:
            this.start = table[3];
            break;
        case 4:
            this.start = table[4];
            break;
        case 5:
            this.start = table[5];
            break;
        case 6:
            this.start = table[6];
            break;
        }
        this.size = magnitude;
        this.end = end;
        this.label = label;
        this.offset = offset;
        this.count = count;
    }

    public static void cinitclone()
    {
        fillTable();
    }

    /**
     * Shared by every instance; it is null after clears() until cinitclone() runs again.
     */
    private static int[] table;
    
    private static void fillTable()
    {
        table = new int[7];
        
        table[0] = 647;
        table[1] = 1182;
        table[2] = 1181;
        table[3] = 643;
        table[4] = 645;
        table[5] = 676;
        table[6] = 1119;
        
    }

    public static void clears()
    {
        // Until the table is refilled, constructing with an index from 0 to 6 throws
        // NullPointerException.
        table = null;
    }
}
