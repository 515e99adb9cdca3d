/*
 * Holds scene settings in public fields; the constructor copies five arguments and takes SnowScene
 * from a shared seven-entry static table chosen by kind. The table is built during class
 * initialization, after a Static.regClass call. clears drops the table and cinitclone rebuilds it.
 */
package app.codec2;

public final class SceneSetup {
   /**
    * Shared by every instance; constructors read it by index, so it must be filled before a kind
    * from 0 to 6 is used.
    */
   private static int[] table;
   public int SnowScene;
   public int Drawable;
   public int SlotTable;
   public String TaskBase;
   public int offset;
   public boolean count;
   /**
    * Neither constructor assigns this, so it stays 0 unless set directly.
    */
   public int spareValue;

   static {
      Static.regClass(18);
      // Running this in the static block fills the table before any constructor can run.
      cinitclone();
   }

   public SceneSetup() {
   }

   /**
    * Only kinds 0 to 6 read the table; after clears, those kinds throw NullPointerException.
    */
   public SceneSetup(int kind, int drawable, int slotTable, String taskBase, int offset, boolean count) {
      // kind selects one of the precomputed table values; other kinds leave SnowScene at 0
      switch(kind) {
      case 0:
         this.SnowScene = table[0];
         "".length();
         if(3 != 3) {
            throw null;
         }
         break;
      case 1:
         this.SnowScene = table[1];
         "".length();
         if(-2 >= 0) {
            throw null;
         }
         break;
      case 2:
         this.SnowScene = table[2];
         "".length();
         if(1 << (1 << 1) < 1) {
            throw null;
         }
         break;
      case 3:
         this.SnowScene = table[3];
         "".length();
         if(1 << 1 == 0) {
            throw null;
         }
         break;
      case 4:
         this.SnowScene = table[4];
         "".length();
         if(null != null) {
            throw null;
         }
         break;
      case 5:
         this.SnowScene = table[5];
         "".length();
         if(-3 > 0) {
            throw null;
         }
         break;
      case 6:
         this.SnowScene = table[6];
         break;
      default:
         break;
      }
      this.Drawable = drawable;
      this.SlotTable = slotTable;
      this.TaskBase = taskBase;
      this.offset = offset;
      this.count = count;
   }

   public static void cinitclone() {
      initTable7();
   }

   private static void initTable7() {
      table = new int[7];
      table[0] = 179 + 6 - -68 + 394;
      table[1] = 145 + 216 - 146 + 376 << 1;
      table[2] = 180 + 168 - -534 + 299;
      table[3] = 239 + 21 - -186 + 197;
      table[4] = ((0x17 ^ 0x70) << 1) + (0x15 ^ 4) - -(16 + 141 - 11 + 68) + ((0x21 ^ 0x2c) << (1 << (1 << 1)));
      table[5] = (0x3a ^ 0x2d) + ((0x27 ^ 0x12) << 1) - -(0x6d ^ 0x7b) + ((0xd ^ 4) << 1) << (1 << 1);
      table[6] = ((0x87 ^ 0x98) << (1 << 1)) + ((0x97 ^ 0x8e) << (0x37 ^ 0x32)) - (410 + 335 - 349 + 51 << 1) + (881 + 901 - 1773 + 1080);
   }

   /**
    * Until cinitclone runs again, SnowScene lookups fail.
    */
   public static void clears() {
      table = null;
   }
}
