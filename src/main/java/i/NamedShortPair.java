/*
 * Holds a name with two short values and an enabled flag whose default comes from a static table
 * that the static initializer fills through cinitclone.
 */
package i;

public final class NamedShortPair {
   public short first;
   public short second;
   public String name;
   /**
    * Read at construction, so after clears() sets the table to null, creating an instance throws
    * NullPointerException.
    */
   public boolean enabled = NamedShortPair.constants[0] != 0;
   private static int[] constants;

   static {
      Static.regClass(68);
      cinitclone();
   }

   public NamedShortPair(String name, short first, short second) {
      this.first = first;
      this.second = second;
      this.name = name;
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[1];
      constants[0] = (1 << (0xc1 ^ 0xc4) ^ (0x2d ^ 0x28)) << 1 & ((0x86 ^ 0xbd ^ (0x47 ^ 0x48) << 1) << 1 ^ -1);
   }

   public static void clears() {
      constants = null;
   }
}
