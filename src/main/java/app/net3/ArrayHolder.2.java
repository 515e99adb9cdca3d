/*
 * Pairs a public count with a nodes array; no other behavior.
 */
package app.net3;

final public class ArrayHolder
{
	public int count;
	public Node[] nodes;
	static
	{
		Static.regClass(97);
		cinitclone();
	}

	public static void cinitclone()
	{
	}

	public static void clears()
	{
	}
}
