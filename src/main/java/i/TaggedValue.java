/*
 * Pairs a string with a byte tag. The no-argument constructor leaves them null and zero.
 */
package i;

public class TaggedValue
{
	public TaggedValue(String lessAsIsolationList, byte mode) {
		SnowScene = lessAsIsolationList;
		particles = mode;
	}
	public TaggedValue() {}
	public String SnowScene;
	public byte particles;
	static { Static.regClass(120); cinitclone(); } public static void clears() {}
	public static void cinitclone(
			) {}
}
