/*
 * Holds four short edge coordinates set by the constructor; loading the class calls
 * Static.regClass(64) and an empty cinitclone, and clears releases nothing.
 */
package app.core;

//~ Visibility:public
final public class Bounds {


	public short left,top,right,bottom;
	static {
		Static.regClass(64);
		cinitclone();
	}
	/**
	 * Edges are stored as given; nothing checks that left is at most right or top at most bottom.
	 */
	public Bounds(short left,short top,short right,short bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	//############ Static initializer - Called from the static block ###########


	public static void cinitclone(){
	  {{	}}
	}

	//###############################################

	//###### Cleanup static cache ###################
	public static void clears()
	//###############################################
	{

	}
}
