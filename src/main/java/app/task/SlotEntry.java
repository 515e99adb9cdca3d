/*
 * Builds slot entries that pair a kind code, taken from a lookup table, with a label and either a
 * resolved TaskContext or a length and output value. The static block registers the class and
 * fills the table, so it runs before any constructor reads it. The static methods walk the shared
 * Slots.slots list: reset re-resolves each entry's context, and release drops one. After clears
 * nulls the table, the constructors and both loops throw NullPointerException.
 */
package app.task;

public final class SlotEntry {
    public int index;
    
    public boolean count;

    /**
     * The context resolved for index. It is null after release, and the second constructor never
     * sets it.
     */
    public TaskContext offset;
	private static int[] constants33;

    /**
     * Holds the table value cast to short, which keeps only its low 16 bits.
     */
    public short kind;
    public String label;
    public int length;
    public int outBuffer;
  
    public SlotEntry(int index, byte kind, String label, boolean count) {
      this.index = index;
      this.count = count;
      // A kind outside 0 to 6 matches no case, so the field keeps its default of zero.
      switch (kind) {
        case 0:
          this.kind = (short)constants33[0];
          break;
        case 1:
          this.kind = (short)constants33[1];
          break;
        case 2:
          this.kind = (short)constants33[2];
          break;
        case 3:
          this.kind = (short)constants33[3];
          break;
        case 4:
          this.kind = (short)constants33[4];
          break;
        case 5:
          this.kind = (short)constants33[5];
          break;
        case 6:
          this.kind = (short)constants33[6];
          break;
      } 
      this.label = label;
      // the current context is used directly, any other slot is looked up
      if (equalsInt(index, TaskContext.getOutBuffer().slotIndex)) {
        this.offset = TaskContext.getOutBuffer();
      } else {
        this.offset = Slots.get(index);
      } 
    }

    /**
     * Leaves index at 0, count false and offset null, so the entry has no context until something
     * assigns one.
     */
    public SlotEntry(byte kind, int length, String label, int outBuffer) {
      switch (kind) {
        case 0:
          this.kind = (short)constants33[0];
          break;
        case 1:
          this.kind = (short)constants33[1];
          break;
        case 2:
          this.kind = (short)constants33[2];
          break;
        case 3:
          this.kind = (short)constants33[3];
          break;
        case 4:
          this.kind = (short)constants33[4];
          break;
        case 5:
          this.kind = (short)constants33[5];
          break;
        case 6:
          this.kind = (short)constants33[6];
          break;
      } 
      this.label = label;
      this.length = length;
      this.outBuffer = outBuffer;
    }
    public static void reset() {
      int i = constants33[7];
      // The scan starts at the table's start position rather than literally at zero and runs to
      // the list's current size.
      while (!greaterOrEqual(i, Slots.slots.size())) {
        SlotEntry slot;
        // The current output buffer's slot is skipped, since its entries were given that context
        // directly rather than looked up.
        if (notEqual((slot = (SlotEntry)Slots.slots.elementAt(i)).index, TaskContext.getOutBuffer().slotIndex)) {
          slot.offset = Slots.get(slot.index);
        }
        i++;
      } 
    } static { Static.regClass(100); initStatic();
    }
  
    public static void release(int index) {
      int i = constants33[7];
      while (!greaterOrEqual(i, Slots.slots.size())) {
        SlotEntry slot;
        // Only the first entry with a matching index is cleared; any later duplicates keep their
        // context.
        if (equalsInt((slot = (SlotEntry)Slots.slots.elementAt(i)).index, index)) {
          slot.offset = null;
          break;
        } 
        i++;
      } 
    }


	   public static void initStatic() {
	      initConstants();
	   }

	   // kind codes 0..6 and the loop start index (7)
	   private static void initConstants() {
	      constants33 = new int[8];
	      constants33[0] = 168 + 173 - 15 + 229 + (472 + 400 - 714 + 315) - (193 + 391 - 535 + 366) + ((0xA5 ^ 0xB4) << (" ".length()));
	      constants33[1] = ((0x93 ^ 0x9A) << (" ".length())) + (118 + 106 - 123 + 28) - ((0xFB ^ 0xC6) << (" ".length())) + (96 + 65 - -114 + 8 << (" ".length())) << (" ".length());
	      constants33[2] = 1027 + 138 - 590 + 606;
	      constants33[3] = 580 + 479 - 696 + 280;
	      constants33[4] = 336 + 359 - 672 + 622;
	      constants33[5] = 39 + 141 - 106 + 95 << (" ".length() << (" ".length()));
	      constants33[6] = 1065 + 1094 - 2137 + 1097;
	      constants33[7] = (0xE6 ^ 0xA9 ^ (0x5F ^ 0x40) << (" ".length() << (" ".length())))
	         & ((0xA3 ^ 0x86) << (" ".length() << (" ".length())) ^ 105 + 20 - 51 + 93 ^ -" ".length());
	   }

	   private static boolean equalsInt(int a, int b) {
	      return a == b;
	   }

	   private static boolean greaterOrEqual(int a, int b) {
	      return a >= b;
	   }

	   private static boolean notEqual(int a, int b) {
	      return a != b;
	   }

	   public static void clears() {
	      constants33 = null;
	   }
}
