/**
 * Mutable record of a start and end bound, an integer kind, a name and label, and progress toward
 * a goal; loading it registers class id 73 with Static.
 */
public final class RangeRecord {
	public int start;

	public int end;

	public int kind;

	public String name;

	public String label;

	public int progress;

	public int goal;

	static {
		Static.regClass( 73 );
		cinitclone();
	}

	/**
	 * The parameter order puts end before start, and the byte kind is widened to int.
	 */
	public RangeRecord( byte kind, int end, int start, String name,
			String label, int progress, int goal) {
		this.end = end;
		this.start = start;
		this.kind = kind;
		this.name = name;
		this.label = label;
		this.progress = progress;
		this.goal = goal; 
	}

	public static void cinitclone() {
	}

	public static void clears() {
	}

}
