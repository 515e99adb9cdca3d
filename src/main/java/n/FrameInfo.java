/*
 * Plain holder for a topic with a position, a size and a label that starts empty.
 */
package n;

public final class FrameInfo {

	public FrameInfo() {
	}

	public Topic topic;
	public int x;
	public int y;
	public int size;
	public String label = "";

	public static void cinitclone() {
	}

	public static void clears() {
	}

	static {
		Static.regClass(67);
		cinitclone();
	}
}
