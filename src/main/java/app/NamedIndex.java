/*
 * Keeps a static table of ItemData keyed by id, with lookup by id and a linear search by display
 * name. cinitclone creates the table and threshold. clears nulls both, and each method then throws
 * NullPointerException until cinitclone runs again.
 */
package app;

import java.util.Enumeration;

public final class NamedIndex {

    public static ObjectTable registry;

   
  static {
		Static.regClass(44);
		cinitclone();
	}

  public static void cinitclone() {
		initThresholds();
		registry = new ObjectTable();
	}

  public static void register(final ItemData item) {
   // The key is the id boxed as a Short, and lookup boxes its argument the same way so that keys
   // match.
   registry.put(new Short(item.id), item);
   "".length();
  }

  // Finds an entry by display name whose level is 2 or equals the requested level
  public static ItemData find(final String s, final byte b) {
   // Scans in enumeration order and returns the first match, or null if nothing matches. Because
   // displayName carries the id suffix, s must include it, as in "Axe (7)".
   final Enumeration elements = registry.elements();
   while (!isZero(elements.hasMoreElements() ? 1 : 0)) {
    final ItemData item;
    if (isNonZero((item = (ItemData) elements.nextElement()).displayName.equals(s) ? 1 : 0)
      && (!isNotEqual(item.level, thresholds[0]) || isEqual(item.level, b))) {
     return item;
    }
   }
   return null;
  }

  public static ItemData lookup(final short n) {
   return (ItemData)registry.get(new Short(n));
  }

  public static short outBufferOf(final short n) {
   // If lookup yields null for an unknown id, this field access throws NullPointerException.
   return lookup(n).outBuffer;
  }

	private static void initThresholds() {
   (thresholds = new int[1])[0] = " ".length() << " ".length();
  }

  private static boolean isEqual(final int n, final int n2) {
   return n == n2;
  }

  private static boolean isNonZero(final int n) {
   return n != 0;
  }

  private static boolean isZero(final int n) {
   return n == 0;
  }

  private static boolean isNotEqual(final int n, final int n2) {
   return n != n2;
  }
  public static void clears() {
  	NamedIndex.registry = null;
  	NamedIndex.thresholds = null;
  }

  private static  int[] thresholds;
}
