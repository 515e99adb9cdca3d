/*
 * Holds a point (SnowScene, Drawable) and tests it against the Viewport bounds and the static
 * overlay in offset. Flag and margin values come from the isSame2 table, which the static
 * initializer fills. The table must be filled before construction or check; after clears() it is
 * null and both calls throw NullPointerException.
 */
package game;

public final class IntRangeCheck {
	public int SnowScene;

	public int Drawable;

	public int SlotTable;

	public byte TaskBase;

	public int count;

	public static Overlay offset;

	private static int[] isSame2;

	static {
		Static.regClass(84);
		cinitclone();
	}

	// Liegt der Punkt im Viewport (unten mit 30 Pixel Spielraum) und ist kein Overlay vom Typ 8 offen?
public final boolean check() {
		// Each rejection returns the slot 0 flag; only a point that passes all four bounds and the
		// overlay test reaches slot 3.
		if (isLess(this.SnowScene, Viewport.x)) {
			return isSame2[0] != 0;
		}
		if (isGreater(this.SnowScene, Viewport.x + Viewport.width)) {
			return isSame2[0] != 0;
		}
		if (isLess(this.Drawable, Viewport.y)) {
			return isSame2[0] != 0;
		}
		// Only the lower edge is widened by slot 1, so a point that far below the viewport still
		// passes.
		if (isGreater(this.Drawable, Viewport.y + Viewport.height + isSame2[1])) {
			return isSame2[0] != 0;
		}
		// The short-circuit keeps offset.type from being read while offset is null.
		if (isNotNull(offset) && isEqual(offset.type, isSame2[2])) {
			return isSame2[0] != 0;
		}
		return isSame2[3] != 0;
	}

public IntRangeCheck(final int SnowScene, final int Drawable) {
		// Both fields start from slot 0, so this also fails once clears() has run.
		this.SlotTable = isSame2[0];
		this.TaskBase = (byte)isSame2[0];
		this.SnowScene = SnowScene;
		this.Drawable = Drawable;
	}

	public static void cinitclone() {
		initIsSame();
	}

	// Werte: 0, 30, 8, 1
	private static void initIsSame() {
		(isSame2 = new int[4])[0] = (0xD0 ^ 0xC5) << " ".length() & ~((0x4A ^ 0x5F) << " ".length());
		isSame2[1] = (0x17 ^ 0x18) << " ".length();
		isSame2[2] = " ".length() << "   ".length();
		isSame2[3] = " ".length();
	}

	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}

	private static boolean isLess(final int n, final int n2) {
		return n < n2;
	}

	private static boolean isGreater(final int n, final int n2) {
		return n > n2;
	}

	private static boolean isNotNull(final Object o) {
		return o != null;
	}

	public static void clears() {
		IntRangeCheck.offset = null;
		IntRangeCheck.isSame2 = null;
	}
}
