/*
 * Holds four public, mutable short values filled by its constructor; class loading calls
 * Static.regClass and then cinitclone.
 */
package app.net5;

public final class Quad
{
	public short first, second, third, fourth;

	static {
		Static.regClass(64);
		cinitclone();
	}

	public Quad(short first, short second, short third, short fourth) {

		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	public static void cinitclone() {}

	public static void clears() {}

}
