/*
 * Public record for one frame; name starts empty, other fields keep defaults.
 */
package e;

public final class FrameInfo {

	public int index;
	public int count;
	public int offset;
	public InstanceHolder info;

	static {
		Static.regClass(67);
		cinitclone();
	}

	public FrameInfo() {
		super();
		this.name = "";
	}
	
	public static void cinitclone() {
	}

	public static void clears() {
	}

	public String name;
}
