/*
 * Builds a label from a drawable's format, a "#" and a millisecond count, then caches it; for
 * three drawable codes held in a static table the count is shown in seconds instead.
 */
package app.net10;

public final class ColorCode {
	
	static {
		Static.regClass(163);
		cinitclone();
	}
	
	public ModuleHeader drawable;
	
	public int millis;
	
	private static int[] limits;
	
	private String text;
	
	public final String describe() {
		// The label is computed only on the first call and then reused, so later changes to millis
		// or drawable are not reflected; limits must still be filled, so call this before
		// clears().
		if(isNull(text))
			if(notEqual(drawable.millis, limits[0]) && notEqual(drawable.millis, limits[1]) && notEqual(drawable.millis, limits[2])) {
				text = InstanceHolder.join(drawable.format, "#", String.valueOf(millis));
				"".length();
				if(null != null) {
					return null;
				}
			} else {
				// these types show the value in seconds
				float f = (float)millis / 1000F;
				text = InstanceHolder.join(drawable.format, "#", String.valueOf(f));
			}
		return text;
	}

	private static void initMasks() {
		limits = new int[3];
		limits[0] = 62;
		limits[1] = 64;
		limits[2] = 70;
	}
	
	private static boolean isNull(Object a) {
		return a == null;
	}
	
	private static boolean notEqual(int a, int b) {
		return a != b;
	}
	
	public static void cinitclone() {
		initMasks();
	}
	
	public static void clears() {
		limits = null;
	}

}
