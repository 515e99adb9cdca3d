/*
 * Allocates a Tile array whose length is looked up from a table that cinitclone fills when the
 * class loads.
 */
package app.net5;

public final class drawTile {
   public Tile[] SnowScene;
   private static int[] isEqual;
   static {
      Static.regClass(33);
      cinitclone();
   }

   // The array size depends on the requested type.
   public drawTile(int type) {
      // Each check is a separate if, so a later match would overwrite an earlier one, and a type
      // matching none leaves SnowScene null.
      if(isZero(type)) {
         this.SnowScene = new Tile[isEqual[0]];
      }

      if(isEqualInt(type, isEqual[1])) {
         this.SnowScene = new Tile[isEqual[2]];
      }

      if(isEqualInt(type, isEqual[3])) {
         this.SnowScene = new Tile[isEqual[4]];
      }

      if(isEqualInt(type, isEqual[5])) {
         // This branch takes its length from the same table entry that serves as the type code in
         // the third check.
         this.SnowScene = new Tile[isEqual[3]];
      }

   }

   public static void cinitclone() {
      isEqual = new int[6];
      isEqual[0] = " ".length() << "   ".length();
      isEqual[1] = " ".length();
      isEqual[2] = (0x72 ^ 0x7b) << " ".length();
      isEqual[3] = " ".length() << " ".length();
      isEqual[4] = (0xb ^ 0xe) << " ".length();
      isEqual[5] = "   ".length();
   }

   private static boolean isEqualInt(int value, int other) {
      return value == other;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   public static void clears() {
      isEqual = null;
   }
}
