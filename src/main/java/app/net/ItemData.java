/*
 * Holds one item's fields, with a display name that has the id appended, and two checks on whether
 * level falls in a range; every field stays public and mutable after construction.
 */
package app.net;

public final class ItemData {
   public short id;
   public byte level;
   public byte type;
   public String name;
   public String groupName;
   public byte offset;
   public short outBuffer;
   public short index2;
   public boolean flipped;

   public ItemData(short id, byte level, byte type, String name, String groupName, byte offset, short outBuffer, short index2, boolean flipped) {
      this.id = id;
      this.level = level;
      this.type = type;
      // The id is appended to the name, so name "Axe" with id 7 is stored as "Axe (7)";
      // NamedIndex.find compares against this suffixed form.
      this.name = name + " (" + this.id + ")";
      this.groupName = groupName;
      this.offset = offset;
      this.outBuffer = outBuffer;
      this.index2 = index2;
      this.flipped = flipped;
   }

   // level within 0..15
   public final boolean isEnabledPrimary() {
      // The byte level widens to int with its sign kept, so a stored -1 fails this check.
      return isNonNegative(this.level) && isAtMost(this.level, 15);
   }

   // level within 23..25
   public final boolean isEnabledSecondary() {
      return isAtLeast(this.level, 23) && isAtMost(this.level, 25);
   }

   public static void cinitclone() {
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }

   private static boolean isAtMost(int left, int right) {
      return left <= right;
   }

   private static boolean isNonNegative(int value) {
      return value >= 0;
   }

   public static void clears() {
   }

   static {
      // Runs once when the class loads, before any constructor or static call completes.
      Static.regClass(66);
      cinitclone();
   }
}
