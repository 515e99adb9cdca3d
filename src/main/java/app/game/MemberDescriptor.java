/*
 * Groups a kind with two MemberEntry arrays, headers and sections, and holds no static state.
 */
package app.game;

public final class MemberDescriptor {
	static {
		Static.regClass(92);
		cinitclone();
	}

	public int kind;
	public MemberEntry[] headers;
	public MemberEntry[] sections;

	public static void clears() {
	}

	public static void cinitclone() {
	}
}
