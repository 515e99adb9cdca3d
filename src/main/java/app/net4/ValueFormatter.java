/*
 * Turns a ValueSpec pattern and the integer frameOrder into a display string by passing them to
 * TextUtil.join with "#", caching the first result.
 */
package app.net4;

public final class ValueFormatter {

	private String SlotTable;
	public int frameOrder;
	public ValueSpec drawable;
	private static int[] limits;

	static {
		Static.regClass(163);
		cinitclone();
	}

	public final String format() {
		// Only the first call builds the string; later edits to frameOrder or drawable are
		// ignored.
		if (isNull(SlotTable)) {
			
			if (notEqual(drawable.kind,
					limits[0])
					&& notEqual(drawable.kind,
							limits[1])
							&&  notEqual(drawable.kind, limits[2])
			) {
				SlotTable = TextUtil.join(drawable.pattern, "#", String.valueOf(frameOrder));
			} else {
				// these kinds hold their value in thousandths
				final float f = frameOrder / 1000.0F;
				// For example, frameOrder 2500 with kind 64 gives 2.5, while kind 63 keeps 2500.
				SlotTable = TextUtil.join(drawable.pattern, "#", String.valueOf(f));
			}
		}
		return SlotTable;
	}
	
	public static void cinitclone() {
	    initMasks();
	}
	
	private static void initMasks() {
		limits = new int[3];
		limits[0] = 62;
		limits[1] = 64;
		limits[2] = 70;
	}
	
	private static boolean isNull(Object o) {
	 
		return o == null;
	}
	
	private static boolean notEqual(int w, int i) {
		if(w ==  i)
			return false;
		return true;
	}

	public static void clears() {
		limits = null;
		
	}
}
