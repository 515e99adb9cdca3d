/*
 * Holds buffer entries, short values and a table, stamped with its construction time.
 */
package app.net7;

public final class TimedBuffer {
    static {
        Static.regClass(115);
        cinitclone();
    }

    // Fields
    public BufferEntry[] buffer;
    public short[] values;
    public TableEntry[] dataTable;
    public long stamp;
    public long createdAt;

	{
        this.stamp = 0;
        // Wall-clock milliseconds at construction; stamp starts at 0.
        this.createdAt = System.currentTimeMillis();
	}

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
