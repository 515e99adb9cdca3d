/*
 * Links a segment to a shared static bucket and stores its value, code and a scaled copy of a raw
 * value.
 */
package app.state;

public final class Segment2
{
	public static Bucket[] buckets;
	public int value;
	public int scaledValue;
	public short code;
	public Bucket bucket;

	public Segment2(byte bucketIndex, int value, int rawValue, short code)
	{
		// buckets must already be assigned, and bucketIndex must fall inside it, before any
		// construction.
		this.bucket = buckets[bucketIndex];
		this.value = value;
		// Stored in thousandths of the raw value.
		this.scaledValue = (rawValue / table[0]);
		this.code = code;
	}

	private static void initTable()
	{
		table = new int[1];
		table[0] = 1000;
	}

	public static void clears()
	{
		buckets = null;
		table = null;
	}

	public static void cinitclone()
	{
		initTable();
	}

	static
	{
		Static.regClass(10);
		cinitclone();
	}

	private static int[] table;
}
