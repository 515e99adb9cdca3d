package app.codec;

/**
 * Holds four public mutable shorts with no validation, and has no static state to set up or clear.
 */
public final class ShortQuad {
	public short first, second, third, fourth;

	static {
		/* Register this class */
		app.codec.Static.regClass(64);
		/* Standard class intialization */
		cinitclone();
	}

	/*--- Constructors ---*/
	public ShortQuad(short first, short second, short third, short fourth) {
		super();
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}
	
	/* Standard class Initialization */
	public static void cinitclone() {
		/* Initialize the class */
		/* No static code; Empty method */
	}

	public static void clears() {}
}
