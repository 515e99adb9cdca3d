/*
 * Holds one item's fields and checks which range its type byte falls in, using a static bound
 * table. The static initializer registers the class and fills the table through cinitclone. clears
 * drops the table, and isEnabled and isReady then throw NullPointerException until cinitclone runs
 * again.
 */
package app;

public final class ItemData {

    public short id, outBuffer, count;
    public byte type, level, offset;
    public String groupName, displayName;
    public boolean visible;

  static {
		Static.regClass(66);
		cinitclone();
	}

  public ItemData(final short id, final byte type, final byte level, final String name, final String groupName,
    final byte offset, final short outBuffer, final short count, final boolean visible) {
   this.id = id;
   this.type = type;
   this.level = level;
   // The id is appended in parentheses, so name "Axe" with id 7 gives "Axe (7)". A null name
   // becomes "null" through String.valueOf.
   this.displayName = new StringBuffer(String.valueOf(name)).append(" (").append(this.id).append(")").toString();
   this.groupName = groupName;
   this.offset = offset;
   this.outBuffer = outBuffer;
   this.count = count;
   this.visible = visible;
  }

  /**
   * Returns true only when type is 0 to 15 inclusive. A negative type such as -3 fails the first
   * test and gives false.
   */
  public final boolean isEnabled() {
   if (isNonNegative(this.type) && isAtMost(this.type, constants9[0])) {
    return constants9[1] != 0;
   }
   return constants9[2] != 0;
  }

  public final boolean isReady() {
   // True when type is 23 to 25 inclusive, so 24 gives true and 26 gives false.
   if (isAtLeast(this.type, constants9[3]) && isAtMost(this.type, constants9[4])) {
    return constants9[1] != 0;
   }
   return constants9[2] != 0;
  }

 	public static void cinitclone() {
		initConstants();
	}

	// Builds the table of bounds (0..15 and 23..25) and boolean values (1, 0)
	private static void initConstants() {
		constants9 = new int [5];
		constants9[0] = 0x52 ^ 0x17 ^ (0x31 ^ 0x14) << " ".length();
		constants9[1] = " ".length();
		constants9[2] = " ".length() << (" ".length() << " ".length()) & (" ".length() << (" ".length() << " ".length()) ^ -" ".length());
		constants9[3] = 0x95 ^ 0x82;
		constants9[4] = (0x1d ^ 0) << (" ".length() << " ".length()) ^ (0x72 ^ 0x1f);
	}

	private static boolean isAtLeast(int arg0, int arg1) {
		return arg0 >= arg1;
	}

	private static boolean isAtMost(int arg0, int arg1) {
		return arg0 <= arg1;
	}

	private static boolean isNonNegative(int arg0) {
		return arg0 >= 0;
	}

	public static void clears() {
		ItemData.constants9 = null;
	}

	private static  int[] constants9;
}
