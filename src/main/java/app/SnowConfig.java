/*
 * Holds the settings for one snow scene as public mutable fields. The scene value comes from a
 * seven-entry static table, which the static initializer fills through cinitclone. The table is
 * shared by all instances. clears() drops it and cinitclone() builds it again, so a constructor
 * call with a valid index made after clears() and before a rebuild throws a NullPointerException.
 */
package app;

public final class SnowConfig {
   public String TaskBase;
   public int SnowScene;
   public int Drawable;
   public int SlotTable;
   public boolean count;
   public int outBuffer;
   public int offset;
   // Values picked for SnowScene by the first constructor argument
   private static int[] table;

   static {
      Static.regClass(18);
      cinitclone();
   }

   public SnowConfig() {
   }

   /**
    * Indexes 0 to 6 copy the matching table entry into SnowScene, and any other index leaves it at
    * 0. outBuffer is never set here.
    */
   public SnowConfig(int sceneIndex, int drawable, int slotTable, String taskBase, int offset, boolean count) {
      switch(sceneIndex) {
      case 0:
         this.SnowScene = table[0];
         break;
      case 1:
         this.SnowScene = table[1];
         break;
      case 2:
         this.SnowScene = table[2];
         break;
      case 3:
         this.SnowScene = table[3];
         break;
      case 4:
         this.SnowScene = table[4];
         break;
      case 5:
         this.SnowScene = table[5];
         break;
      case 6:
         this.SnowScene = table[6];
      }

      this.Drawable = drawable;
      this.SlotTable = slotTable;
      this.TaskBase = taskBase;
      this.offset = offset;
      this.count = count;
   }

   public static void cinitclone() {
      initTable();
   }

   private static void initTable() {
      // Each call allocates a fresh array, so calling it again replaces the shared table rather
      // than refilling the old one.
      table = new int[7];
      table[0] = 179 + 6 - -68 + 394;
      table[1] = 145 + 216 - 146 + 376 << 1;
      table[2] = 180 + 168 - -534 + 299;
      table[3] = 239 + 21 - -186 + 197;
      table[4] = ((0x17 ^ 0x70) << 1) + (0x15 ^ 4) - -(16 + 141 - 11 + 68) + ((0x21 ^ 0x2c) << (1 << (1 << 1)));
      table[5] = (0x3a ^ 0x2d) + ((0x27 ^ 0x12) << 1) - -(0x6d ^ 0x7b) + ((0xd ^ 4) << 1) << (1 << 1);
      table[6] = ((0x87 ^ 0x98) << (1 << 1)) + ((0x97 ^ 0x8e) << (0x37 ^ 0x32)) - (410 + 335 - 349 + 51 << 1) + (881 + 901 - 1773 + 1080);
   }

   public static void clears() {
      table = null;
   }
}
