/*
 * Tracks a window of positions over an item slot. pos and count mark the current place, size and
 * end fix a reference point, and mask and offset hold the shifted differences between them. Both
 * constructors resolve the slot from its id, and setRange moves the window and recomputes both
 * differences against that reference.
 */
package app.net6;

public final class BitFieldCodec {

   public int pos;
   public int size;
   public int count;
   public int end;
   public byte flags;
   public ItemSlot slot;
   public boolean active;
   public int mask;
   public long bits;
   public int offset;
   public int start;
   public SkillEffItem item;
   private static int[] constants;


   static {
      Static.regClass(11);
      cinitclone();
   }

   public BitFieldCodec(short start, short slotId, int origin, int end, int size, int count) {
      this.active = constants[0] != 0;
      this.bits = 0L;
      this.start = start;
      this.slot = ItemSlots.get(slotId);
      this.size = size;
      this.end = end;
      this.pos = size;
      this.count = count;
      // Subtraction binds tighter than the shift, so this is (size - origin) shifted right by
      // constants[1].
      this.mask = size - origin >> constants[1];
      this.offset = constants[2];
   }

   public BitFieldCodec(short start, short slotId, int size, int count) {
      this.active = constants[0] != 0;
      this.bits = 0L;
      this.start = start;
      this.slot = ItemSlots.get(slotId);
      this.pos = size;
      this.size = size;
      this.count = count;
      // end starts equal to count, so the offset computed in setRange measures how far count has
      // moved from its initial value.
      this.end = count;
      this.flags = (byte)constants[3];
   }

   public final void setRange(int pos, int count) {
      this.pos = pos;
      this.count = count;
      this.mask = pos - this.size >> constants[1];
      this.offset = count - this.end >> constants[1];
      this.flags = (byte)constants[1];
   }

   public static void cinitclone() {
      initConstants();
   }

   // Fills the shift amount and flag values used by the constructors and setRange.
   private static void initConstants() {
      constants = new int[4];
      constants[0] = (39 ^ 14) << 1 & ~((239 ^ 198) << 1);
      constants[1] = 1 << 1;
      constants[2] = (101 ^ 96) << 1 ^ 23 ^ 24;
      constants[3] = 1;
   }

   public static void clears() {
      // After this, the constructors and setRange throw NullPointerException until cinitclone runs
      // again.
      constants = null;
   }
}
