/*
 * Gives each instance an int array sized by a static table built at class load.
 */
package app.net5;

public final class SlotTable {
	  public int[] SnowScene = new int[SlotTable.SnowSceneSiz[0]];
	  private static int[] SnowSceneSiz;

	  static {
	    Static.regClass(141);
	    cinitclone();
	  }

	  public static void cinitclone() {
	    initSizes();
	  }

	  // Sizes used when allocating the per-instance arrays
	  private static void initSizes() {
  	  SnowSceneSiz = new int[1];
  	  // Length of a three-character string, so 3.
  	  SnowSceneSiz[0] = "   ".length();
	  }

	  public static void clears() {
		  // New instances fail until cinitclone reruns.
		  SnowSceneSiz = null;
	  }
}
