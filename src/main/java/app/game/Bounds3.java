/*
 * Holds a mutable box size plus a sequence number and enabled flag whose starting values come from
 * a static table that cinitclone builds on class load and clears drops.
 */
package app.game;

public final class Bounds3 {
    public int width;
    public int height;
    public int depth;
    public boolean enabled;
    public int sequence;
    private static int[] constants;
    
    /**
     * The second argument fills both height and depth, so new Bounds3(5, 2) gives 5x2x2 with
     * sequence 3 and enabled false; the table must be rebuilt after clears before constructing.
     */
    public Bounds3(final int width, final int depth) {
        this.sequence = Bounds3.constants[0];
        this.width = width;
        this.height = depth;
        this.depth = depth;
        this.enabled = (Bounds3.constants[1] != 0);
    }
    
    private static void initConstants() {
    	Bounds3.constants = new int[2];
    	Bounds3.constants[0] = 3;
    	Bounds3.constants[1] = 0;
    }
    
	public static void clears() {
		constants = null;
	}

	public static void cinitclone() {
		initConstants();
	}

    static {
        Static.regClass(113);
    	cinitclone();
	}
}
