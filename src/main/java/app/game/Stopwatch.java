/*
 * Builds and caches a display label for a time in milliseconds by inserting the number into the
 * template of the linked Header. A static table, filled by cinitclone on class load and dropped by
 * clears, picks the few values shown as seconds.
 */
package app.game;

public final class Stopwatch {
    public Header drawable;
    public int elapsedMs;
    private String label;
    // values of elapsedMs that are shown in seconds instead of milliseconds
    private static int[] limits;
    
    public final String formatTime() {
        // The label is built once and reused, so later changes to elapsedMs or the template have
        // no effect until label is set back to null.
        if(isNull(this.label)) {
            if (notEqual(this.elapsedMs, Stopwatch.limits[0]) && 
                    notEqual(this.elapsedMs, Stopwatch.limits[1]) && 
                    notEqual(this.elapsedMs, Stopwatch.limits[2])) {
                this.label = TextUtil.replace(this.drawable.template, "#", "" + this.elapsedMs);
            }
            else {
                // For example 64 becomes 0.064f, and "0.064" is passed to TextUtil.replace as the
                // text for "#".
                final float seconds = this.elapsedMs / 1000.0f;
                this.label = TextUtil.replace(this.drawable.template, "#", "" + seconds);
            }
        }
        return this.label;
    }
    
    private static void initTable() {
        Stopwatch.limits = new int[3];
        Stopwatch.limits[0] = 62;
        Stopwatch.limits[1] = 64;
        Stopwatch.limits[2] = 70;
    }
    
    private static boolean isNull(Object o) {
        return o == null;
    }
    
    private static boolean notEqual(int i, int i1) {
    	return i != i1;
    }


    public static void clears() {
    	limits = null;
	}

	public static void cinitclone() {
    	initTable();
    	
	}
    
    static {
        Static.regClass(163);
    	cinitclone();
	}

}
