/*
 * A mutable holder for a name, two shorts and a marked flag. The static initializer registers the
 * class and fills a one-entry flags array that sets marked on every new instance.
 */
package app.codec4;

public final class NamedShortPair {
	public String name;
	public short second;
	public boolean marked;
	public short first;
	private static int[] flags;

	static {
		Static.regClass(68);
		initStatics();
	}

	public NamedShortPair(final String name,final short first,final short second) {
		// Reads the static flags array, so construction after clearFlags throws
		// NullPointerException until initStatics runs again.
		marked=(NamedShortPair.flags[0]!=0);
		this.first=first;
		this.second=second;
		this.name=name;
	}

	public static void initStatics() {
		initFlags();
	}

	private static void initFlags() {
		NamedShortPair.flags=new int[1];
		NamedShortPair.flags[0]=(" ".length()<<(0xc1^0xc4)^(0x2d^0x28))<<" ".length()&((0x86^0xbd^(0x47^0x48)<<" ".length())<<" ".length()^-" ".length());
	}

	public static void clearFlags() {
		NamedShortPair.flags=null;
	}
}
