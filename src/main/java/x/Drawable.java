/*
 * Pairs a public name with a byte code; loading the class calls Static.regClass and an empty
 * cinitclone.
 */
package x;

public class Drawable {
	public String name;
	public byte code;

	public Drawable(String skilln, byte skillc) {

		this.name = skilln;
		this.code = skillc;

	}
	public Drawable() {

	}
	static {
		Static.regClass(120);
		cinitclone();
	}
	public static void clears() {

	}
	public static void cinitclone() {

	}
}
