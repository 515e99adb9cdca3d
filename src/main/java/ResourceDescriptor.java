
/**
 * Describes a resource by kind, tags, codes and limit, and keeps its name and label as lines
 * wrapped to the shared width in offsets[0]. The static initializer fills that width before any
 * construction.
 */
public final class ResourceDescriptor {
	static {
		Static.regClass(116);
		cinitclone();
	}

	public int kind;
	public String[] names;
	public String[] labels;
	public String[] tags;
	public short[] codes;
	public short limit;
	private static int[] offsets;

	public ResourceDescriptor(final byte kind, final String name, final String label,
			final String[] tags, final short[] codes, final short limit) {
		this.kind = kind;
		// Name and label are wrapped to the same width, each with its own font.
		names = Fonts.title.wrap(name, offsets[0]);
		labels = Fonts.normal.wrap(label, offsets[0]);
		this.tags = tags;
		this.codes = codes;
		this.limit = limit;
	}

	public static void clears() {
		// Until cinitclone() rebuilds offsets, the constructor throws a NullPointerException.
		offsets = null;
	}

	public static void cinitclone() {
		initOffsets();
	}

	private static void initOffsets() {
		offsets = new int[1];
		// evaluates to 155
		offsets[0] = (0x29 ^ 0x5A) + ((0x34 ^ 0x39) << "   ".length())
				- ((0xB4 ^ 0xAD) << "   ".length())
				+ ((0x20 ^ 0x31) << "   ".length());
	}
}
