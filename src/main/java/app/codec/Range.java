/*
 * Holds a size with count, limit and an enabled flag. The constructor reads count and enabled from
 * a static defaults array, so cinitclone() must run again after clears().
 */
package app.codec;

public final class Range {
	
    public int width;
    public int height;
    public int count;
    public int limit;
    public boolean enabled;
    private static int[] defaults;
    
    public Range(int a, int b) {
    	this.count = defaults[0];
    	this.width = a;
    	this.limit = b;
    	// Height and limit both start at b.
    	this.height = b;
    	this.enabled = (defaults[1] != 0) ? true : false;
    }

    private static void initConfig() {
        defaults = new int[2];
        // Shift binds tighter than OR, so this is 3.
        defaults[0] = 1 << 1 | 1;
        defaults[1] = 0;
    }

    static {
        Static.regClass(113);
        cinitclone();
    }

	public static void cinitclone() {

		initConfig();
	}
	
	public static void clears(){
		defaults=null;
	}
}
