/*
 * Plain mutable rectangle of four short edges, stored exactly as passed with no ordering check;
 * its cinitclone and clears hooks are empty.
 */
package app.state;

public final class ShortRect {
    public short left;
    public short top;
    public short right;
    public short bottom;
    
    static {Static.regClass(64);
		cinitclone();}
    
    public ShortRect(short left, short top, short right, short bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

	public static void cinitclone() {
	}

	public static void clears() {
	}
}
