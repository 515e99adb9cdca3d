package codec;

/**
 * Plain holder of a name and two integer values.
 */
public final class ToolTypeRegistry {
	/**
	 * Nothing here assigns these fields, so they stay null and 0.
	 */
	public String typeName;
	public int typeCount;
	public int typeIndex;
	static {
		Static.regClass(151);
		cinitclone();
	}
	
	public static void cinitclone() {
	}
	
	public static void clears() {
	}
}
