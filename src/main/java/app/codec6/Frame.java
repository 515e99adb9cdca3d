package app.codec6;

public final class Frame {

	static {
		Static.regClass(97);
		cinitclone();
	}

	public int first;
	public Node[] nodes;

	// initialize the static data (if any) for this class
	public static void cinitclone() {
	}

	// cleanup all static data for this class
	public static void clears() {
	}

}
