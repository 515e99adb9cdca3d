/*
 * Builds a small static int table while the class loads, and each new instance reads it in its
 * field initializers. Because the static initializer finishes before any constructor runs, the
 * table is always filled for the first instance.
 */
package app.codec2;

public final class Flags2 {
   /**
    * If clears() has nulled the table, this read throws NullPointerException and no new instance
    * can be built.
    */
   public int owner = entries[0];
   /**
    * This is true whenever the second table slot is non-zero.
    */
   public boolean flagB = entries[1] != 0;
   private static int[] entries;
   /**
    * Nothing here sets it, so it starts false.
    */
   public boolean flagA;

   static { Static.regClass(144); cinitclone(); }

   public static void clears() {
      entries = null;
   }

   public static void cinitclone() {
      initEntries();
   }

   // Builds the constant table read by the field initializers.
   private static void initEntries() {
      entries = new int[2];
      entries[0] = -" ".length();
      entries[1] = (35 + 55 - -22 + 73 ^ (0x9c ^ 0xb3) << (" ".length() << " ".length()))
            << (" ".length() << (" ".length() << " ".length())) & (((0x1c ^ 0x35) << " ".length() ^ (0x47 ^ 0x10))
            << (" ".length() << (" ".length() << " ".length())) ^ -" ".length());
   }
}
