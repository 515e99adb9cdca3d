/*
 * Tracks a slot's item and a start/count range, keeping the first start in end so that move() can
 * measure shifts from it. The constructors and move() read the constant table, so they must run
 * before clears(); enabled starts false because 0x52 & ~0x52 = 0.
 */
package app.net4;

public final class SlotRecord {
   public int start;
   public int end;
   public int offset;
   public int count;
   public int size;
   public int slot;
   // Constant table filled by initConstants()
   private static int[] constants;
   public int outBuffer;
   public boolean enabled;
   public SlotBounds bounds;
   public SkillEffItem item;
   public long time;
   public byte flag;

   static {
      Static.regClass(11);
      cinitclone();
   }

   public SlotRecord(short slot, short itemId, int base, int size, int start, int count) {
      this.enabled = constants[0] != 0;
      this.time = 0L;
      this.slot = slot;
      this.item = SkillEffItem.from(itemId);
      this.start = start;
      this.size = size;
      this.end = start;
      this.count = count;
      // Distance from base in units of four, since constants[1] is 2: start 20 and base 8 give 12
      // >> 2 = 3.
      this.offset = start - base >> constants[1];
      this.outBuffer = constants[2];
   }

   /**
    * Offset stays 0 here, and size copies count, so move() measures count growth from this first
    * count.
    */
   public SlotRecord(short slot, short itemId, int start, int count) {
      this.enabled = constants[0] != 0;
      this.time = 0L;
      this.slot = slot;
      this.item = SkillEffItem.from(itemId);
      this.start = start;
      this.end = start;
      this.count = count;
      this.size = count;
      this.flag = (byte)constants[3];
   }

   public final void move(int start, int count) {
      this.start = start;
      this.count = count;
      // Measured from the first start kept in end: start 16 after an initial 4 gives 3.
      this.offset = start - this.end >> constants[1];
      // Count growth over size in the same units; shrinking gives a negative value.
      this.outBuffer = count - this.size >> constants[1];
      this.flag = (byte)constants[1];
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[4];
      constants[0] = (0x27 ^ 0xe) << " ".length() & ~((0xef ^ 0xc6) << " ".length());
      constants[1] = " ".length() << " ".length();
      // This is 10 ^ 15 = 5, the first outBuffer; constants[3] is 1, the second constructor's
      // flag.
      constants[2] = (0x65 ^ 0x60) << " ".length() ^ (0x17 ^ 0x18);
      constants[3] = " ".length();
   }

   public static void clears() {
      constants = null;
   }
}
