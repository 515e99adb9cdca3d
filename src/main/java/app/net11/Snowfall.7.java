/*
 * Builds a label once from info.label by putting millis in place of '#', either as an integer or
 * divided by a thousand, then caches and returns that string.
 */
package app.net11;

public final class Snowfall {
	public int millis;
	public LabelInfo info;
	private String text;
	private static int[] limits;
	/**
	 * Later changes to millis or info do not alter the cached text.
	 */
	public String describe() {
		if (isNull(text)) {
			// these kinds show the raw value, all others show it in thousands
			if (notEqual(info.millis,limits[0]) && notEqual(info.millis,limits[1]) && notEqual(info.millis,limits[2])) {
				text = TextUtil.format(info.label,"#",String.valueOf(millis));
			} else {
				// Float division, so millis 2500 becomes 2.5.
				text = TextUtil.format(info.label,"#",String.valueOf(millis / (1000.0F)));
			}
		}
		return text;
	}
	
	private static void initMasks() {
		limits = new int[3];
		limits[0] = ((0xed ^ 0xc0) << (" ".length() << " ".length()) ^ 29 + 144 - 66 + 64) << " ".length();
		limits[1] = " ".length() << ("   ".length() << " ".length());
		limits[2] = (0xa3 ^ 0x80) << " ".length();
	}
	
	private static boolean isNull(Object obj) {
		return obj == null ;
	}
	
	private static boolean notEqual(int y,int x) {
		return y != (x) ;
	}
	
	public static void cinitclone() {
		initMasks();
	}
	
	public static void clears() {
		limits = ((int[])null);
	}
	

static { Static.regClass(163); cinitclone(); }

}
