/*
 * Describes one member: the constructor splits the local name and value into line arrays through
 * two formatters, both using the single width held in a static table, and keeps the alias and code
 * arrays as passed in.
 */
package app.net;

public final class MemberDescriptor
{
   public String[] names;
   public String[] values;
   public String[] aliases;
   public short[]  codes;
   public short    shortCode;
   public int      index;

   static {
      Static.regClass(116);
      cinitclone();
   }

   /**
    * Needs cinitclone to have filled lineWidths first; after clears, reading lineWidths[0] throws
    * NullPointerException, and descKind widens from byte into index.
    */
   public MemberDescriptor(byte descKind,
           String localName, String localValue,
           String[] aliases, short[] codes, short shortCode) {
      this.index     = descKind;
      this.names     = TextFormat.primary.split(localName, lineWidths[0]);
      this.values    = TextFormat.secondary.split(localValue, lineWidths[0]);
      // Both arrays are stored by reference, so later changes to the caller's arrays show through
      // here.
      this.aliases   = aliases;
      this.codes     = codes;
      this.shortCode = shortCode;
   }

   public static void cinitclone() {
      initCodes();
   }

   // limit passed when splitting the two texts
   private static int[] lineWidths;

   private static void initCodes() {
      lineWidths = new int[1];
      lineWidths[0] = ((0x29^0x5a)) + (((0x34^0x39)) << "   ".length()) - (((0xb4^0xad)) << "   ".length()) + (((0x20^0x31)) << "   ".length());
   }

   public static void clears() {
      lineWidths = null;
   }

}
