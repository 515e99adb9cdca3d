/*
 * Holds one slot record and keeps its resolved task context in step with the shared slot list held
 * by SlotManager. Loading the class registers it through Static.regClass and then fills a small
 * int table. The first seven entries of that table give the SlotTable code for a type byte, and
 * the last entry is the index that list scans start from. The constructors copy their arguments,
 * and the second one also resolves offset. The static update and release methods walk
 * SlotManager.slots to refresh or drop those context references, so the table must be filled
 * before any of these run.
 */
package app.codec5;

import app.codec2.*;

public final class SlotEntry {
   public int SnowScene;
   public int Drawable;
   public short SlotTable;
   public String TaskBase;
   public boolean InstanceHolder;
   public TaskContext offset;
   public int outBuffer;
   /**
    * Filled by initConstants during class loading. Entries 0 to 6 map a type byte to a SlotTable
    * code, and entry 7 is the starting index for list scans. It becomes null after clears, so any
    * later constructor, update or release call throws a NullPointerException.
    */
   private static int[] constants33;

   static {
      Static.regClass(100);
      // This must finish inside the static block, because both constructors index constants33
      // without a null check.
      cinitclone();
   }

   /**
    * Builds an entry with no context: SnowScene stays 0, InstanceHolder stays false and offset
    * stays null. A type outside 0 to 6 matches no case, so SlotTable keeps its default of 0.
    */
   public SlotEntry(byte type, int drawable, String text, int value) {
      switch(type) {
      case 0:
         this.SlotTable = (short)constants33[0];
         "".length();
         if(-(0x16 ^ 0x13) >= 0) {
            throw null;
         }
         break;
      case 1:
         this.SlotTable = (short)constants33[1];
         "".length();
         if(" ".length() << " ".length() > " ".length() << (" ".length() << " ".length())) {
            throw null;
         }
         break;
      case 2:
         this.SlotTable = (short)constants33[2];
         "".length();
         if(((0x44 ^ 0x1d) & ~(0xe1 ^ 0xb8)) > "   ".length()) {
            throw null;
         }
         break;
      case 3:
         this.SlotTable = (short)constants33[3];
         "".length();
         if(" ".length() == 0) {
            throw null;
         }
         break;
      case 4:
         this.SlotTable = (short)constants33[4];
         "".length();
         if(" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
            throw null;
         }
         break;
      case 5:
         this.SlotTable = (short)constants33[5];
         "".length();
         if(null != null) {
            throw null;
         }
         break;
      case 6:
         this.SlotTable = (short)constants33[6];
      }

      this.TaskBase = text;
      this.Drawable = drawable;
      this.outBuffer = value;
   }

   /**
    * Builds an entry tied to a context id. As in the other constructor, a type outside 0 to 6
    * leaves SlotTable at 0.
    */
   public SlotEntry(int contextId, byte type, String text, boolean instanceHolder) {
      this.SnowScene = contextId;
      this.InstanceHolder = instanceHolder;
      switch(type) {
      case 0:
         this.SlotTable = (short)constants33[0];
         "".length();
         if(" ".length() << " ".length() <= ((0x67 ^ 0x6e) << " ".length() & ~((0x92 ^ 0x9b) << " ".length()))) {
            throw null;
         }
         break;
      case 1:
         this.SlotTable = (short)constants33[1];
         "".length();
         if(((0x80 ^ 0xbb) & ~(0x75 ^ 0x4e)) != 0) {
            throw null;
         }
         break;
      case 2:
         this.SlotTable = (short)constants33[2];
         "".length();
         if(((0xd7 ^ 0xb6) & ~(0x3d ^ 0x5c)) != ((0x94 ^ 0x99) << (" ".length() << " ".length()) & ~((0x23 ^ 0x2e) << (" ".length() << " ".length())))) {
            throw null;
         }
         break;
      case 3:
         this.SlotTable = (short)constants33[3];
         "".length();
         if((((0xe2 ^ 0xad) << " ".length() ^ 56 + 1 - 23 + 135) & ((0x44 ^ 0x11) << " ".length() ^ 110 + 6 - 94 + 135 ^ -" ".length())) >= " ".length() << (" ".length() << " ".length())) {
            throw null;
         }
         break;
      case 4:
         this.SlotTable = (short)constants33[4];
         "".length();
         if(" ".length() << (" ".length() << " ".length()) <= " ".length() << " ".length()) {
            throw null;
         }
         break;
      case 5:
         this.SlotTable = (short)constants33[5];
         "".length();
         if(-" ".length() != -" ".length()) {
            throw null;
         }
         break;
      case 6:
         this.SlotTable = (short)constants33[6];
      }

      this.TaskBase = text;
      // When contextId equals the current context's id, offset is taken from
      // TaskContext.getCurrent() directly and SlotManager.findContext is not called. Any other id
      // goes through that lookup.
      if(isEqual(contextId, TaskContext.getCurrent().id)) {
         this.offset = TaskContext.getCurrent();
         "".length();
         if(-" ".length() != -" ".length()) {
            throw null;
         }
      } else {
         this.offset = SlotManager.findContext(contextId);
      }

   }

   // Re-resolves the context of every entry that does not belong to the current context.
   public static void update() {
      // Entries that match the current context keep their existing offset. Each of the other
      // entries is looked up again once per call.
      int index = constants33[7];
      "".length();
      if(-("   ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x92 ^ 0xa7)) >= 0) {
         return;
      } else {
         while(!isGreaterOrEqual(index, SlotManager.slots.size())) {
            SlotEntry entry;
            // The cast assumes every element of SlotManager.slots is a SlotEntry, and any other
            // element throws a ClassCastException.
            if(isNotEqual((entry = (SlotEntry)SlotManager.slots.elementAt(index)).SnowScene, TaskContext.getCurrent().id)) {
               entry.offset = SlotManager.findContext(entry.SnowScene);
            }

            ++index;
         }

         return;
      }
   }

   // Drops the context of the first entry with the given context id.
   public static void release(int contextId) {
      // The scan starts at the same table index as update.
      int index = constants33[7];
      "".length();
      if(-"   ".length() >= 0) {
         return;
      } else {
         while(!isGreaterOrEqual(index, SlotManager.slots.size())) {
            SlotEntry entry;
            if(isEqual((entry = (SlotEntry)SlotManager.slots.elementAt(index)).SnowScene, contextId)) {
               entry.offset = null;
               // Returning here leaves any later entries with the same id untouched. An id that no
               // entry has changes nothing.
               return;
            }

            ++index;
         }

         return;
      }
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      (constants33 = new int[8])[0] = 168 + 173 - 15 + 229 + (472 + 400 - 714 + 315) - (193 + 391 - 535 + 366) + ((0xa5 ^ 0xb4) << " ".length());
      constants33[1] = ((0x93 ^ 0x9a) << " ".length()) + (118 + 106 - 123 + 28) - ((0xfb ^ 0xc6) << " ".length()) + (96 + 65 - -114 + 8 << " ".length()) << " ".length();
      constants33[2] = 1027 + 138 - 590 + 606;
      constants33[3] = 580 + 479 - 696 + 280;
      constants33[4] = 336 + 359 - 672 + 622;
      constants33[5] = 39 + 141 - 106 + 95 << (" ".length() << " ".length());
      constants33[6] = 1065 + 1094 - 2137 + 1097;
      constants33[7] = (0xe6 ^ 0xa9 ^ (0x5f ^ 0x40) << (" ".length() << " ".length())) & ((0xa3 ^ 0x86) << (" ".length() << " ".length()) ^ 105 + 20 - 51 + 93 ^ -" ".length());
   }

   /**
    * Plain comparison helpers. isEqual decides in the constructor whether offset comes from the
    * current context, and it also matches ids in release.
    */
   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isGreaterOrEqual(int left, int right) {
      return left >= right;
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   /**
    * Call this only after the last construction, update or release, since each of those reads
    * constants33.
    */
   public static void clears() {
      constants33 = null;
   }
}
