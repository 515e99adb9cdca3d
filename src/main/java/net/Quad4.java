package net;

/**
 * 四个short值:左、上、右、下
 */
public final class Quad4 {

	public short left,top,right,bottom;
	
	static {
		Static.regClass(64);
		cinitclone();
	}
	
	/**
	 * 新建一个四元组
	 * @param l
	 * @param t
	 * @param r
	 * @param b
	 */
	public Quad4(short l,short t,short r,short b) {
		// Stored as given; left need not be below right, nor top below bottom.
		this.left = l;
		this.top = t;
		this.right = r;
		this.bottom = b;
	}
	
	public static void cinitclone() {}
	
	public static void clears() {}
	
}
