/*
 * Pairs a string value with a single byte, both set by the two-argument constructor.
 */
package app.codec5;

public class Tagged
{
	public byte BlockCipher;

	public String SnowScene;

	public Tagged(String value, byte b)
	{
		SnowScene = value;
		BlockCipher = b;
	}

	public Tagged()
	{
	}

	static {
		Static.regClass(120);
		Tagged.cinitclone();
	}

	public static void cinitclone()
	{
	}

	public static void clears()
	{
	}
};
