/*
 * Holds one item's data as public, mutable fields and classifies its tier against a small static
 * table of constants. The static block fills that table through cinitclone. After clears nulls the
 * table, isActive and isMidTier throw NullPointerException until cinitclone runs again.
 */
package app.core;

public final class ItemData {
   public short    id;
   public byte     tier;
   public byte     rank;
   public String   displayName;
   public String   count;
   public byte     offset;
   public short    outBuffer;
   public short    groupName;
   public boolean  kind;

   public ItemData(short id, byte tier, byte rank, String name, String count, byte offset, short outBuffer, short groupName, boolean kind) {
      this.id = id;
      this.tier = tier;
      this.rank = rank;
      // display name carries the id in parentheses, e.g. "Name (12)"
      this.displayName = new StringBuffer(String.valueOf(name)).append(" (").append(this.id).append(")").toString();
      this.count = count;
      this.offset = offset;
      this.outBuffer = outBuffer;
      this.groupName = groupName;
      this.kind = kind;
   }

   /**
    * True only for tiers from 0 up to constants9[0] inclusive. Because tier is a signed byte, a
    * stored value above 127 reads as negative and fails the first test.
    */
   public final boolean isActive() {
      return isNonNegative(this.tier) && isLessOrEqual(this.tier, constants9[0]) ? constants9[1] != 0 : constants9[2] != 0;
   }

   /**
    * Both bounds are inclusive; a tier outside the range takes its answer from constants9[2].
    */
   public final boolean isMidTier() {
      return isGreaterOrEqual(this.tier, constants9[3]) && isLessOrEqual(this.tier, constants9[4]) ? constants9[1] != 0 : constants9[2] != 0;
   }

   static {
      Static.regClass(66);
      cinitclone();
   }

   public static void cinitclone() {
      initConstants();
   }

   // tier bounds and boolean results used by isActive and isMidTier
   private static void initConstants() {
      constants9 = new int[5];
      constants9[0] = 82 ^ 23 ^ (49 ^ 20) << " ".length();
      // Index 1 is 1, and index 2 works out to 4 & (4 ^ -1) = 4 & ~4 = 0, so the two methods above
      // answer true and false through these entries.
      constants9[1] = " ".length();
      constants9[2] = " ".length() << (" ".length() << " ".length()) & (" ".length() << (" ".length() << " ".length()) ^ -" ".length());
      constants9[3] = 149 ^ 130;
      constants9[4] = (29 ^ 0) << (" ".length() << " ".length()) ^ (114 ^ 31);
   }

   private static boolean isGreaterOrEqual(int value, int limit) {
      return value >= limit;
   }

   private static boolean isLessOrEqual(int value, int limit) {
      return value <= limit;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   public static void clears() {
      constants9 = null;
   }

   private static int[] constants9;
}
