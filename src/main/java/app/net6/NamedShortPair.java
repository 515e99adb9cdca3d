/*
 * Holds two short values, a label and an enabled flag. The enabled flag is copied at construction
 * from a one-element static table, which the static initializer fills with zero.
 */
package app.net6;

public final class NamedShortPair {
   public short first;
   public short second;
   public String label;
   public boolean enabled;
   private static int[] flags;
   static {
      Static.regClass(68);
      cinitclone();
   }

   public NamedShortPair(final String label, final short first, final short second) {
      // With the table as filled by fillFlags, enabled starts false. Constructing after clears()
      // and before another cinitclone() throws NullPointerException.
      this.enabled = flags[0] != 0;
      this.first = first;
      this.second = second;
      this.label = label;
   }

   public static void cinitclone() {
      fillFlags();
   }

   private static void fillFlags() {
      flags = new int[1];
      flags[0] = 0;
   }

   public static void clears() {
      flags = null;
   }
}
