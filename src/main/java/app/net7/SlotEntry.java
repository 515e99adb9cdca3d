/*
 * Holds one slot entry: a kind code, a text, a scene number, a flag, drawable and buffer values,
 * and the TaskContext the entry resolves to. One constructor builds a plain entry. The other binds
 * an entry to a scene and picks its context at once. The static methods scan the shared
 * Snow.entries vector and refresh or clear those contexts. Both constructors and both scans read a
 * static int table. That table is built in the static initializer and dropped by clears(), so
 * cinitclone() must run again before any of them are used after a clear.
 */
package app.net7;

public final class SlotEntry {
   public short SlotTable;
   public String TaskBase;
   public int SnowScene;
   public boolean count;
   public int Drawable;
   public int outBuffer;
   public TaskContext offset;
   /**
    * Slots 0 to 6 give the SlotTable code for each kind byte. Slot 7 gives the start index for
    * both scans.
    */
   private static int[] constants;

   static {
      Static.regClass(100);
      // The table is filled here, when the class loads, so the constructors can read it from their
      // first use.
      cinitclone();
   }

   /**
    * Maps kind to a table code. A kind outside 0 to 6 leaves SlotTable at 0. This constructor
    * never sets SnowScene, count or offset, so they keep their defaults of 0, false and null.
    */
   public SlotEntry(byte kind, int drawable, String taskBase, int outBuffer) {
      switch(kind) {
      case 0:
         this.SlotTable = (short)constants[0];
         "".length();
         if(-(0x16 ^ 0x13) >= 0) {
            throw null;
         }
         break;
      case 1:
         this.SlotTable = (short)constants[1];
         "".length();
         if(" ".length() << " ".length() > " ".length() << (" ".length() << " ".length())) {
            throw null;
         }
         break;
      case 2:
         this.SlotTable = (short)constants[2];
         "".length();
         if(((0x44 ^ 0x1d) & ~(0xe1 ^ 0xb8)) > "   ".length()) {
            throw null;
         }
         break;
      case 3:
         this.SlotTable = (short)constants[3];
         "".length();
         if(" ".length() == 0) {
            throw null;
         }
         break;
      case 4:
         this.SlotTable = (short)constants[4];
         "".length();
         if(" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
            throw null;
         }
         break;
      case 5:
         this.SlotTable = (short)constants[5];
         "".length();
         if(null != null) {
            throw null;
         }
         break;
      case 6:
         this.SlotTable = (short)constants[6];
      }

      this.TaskBase = taskBase;
      this.Drawable = drawable;
      this.outBuffer = outBuffer;
   }

   // Re-resolves the context of every entry whose scene differs from the current context.
   public static void processAll() {
      int index = constants[7];
      "".length();
      if(-("   ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x92 ^ 0xa7)) >= 0) {
         return;
      } else {
         // The entries' size is read again on each pass. Every element must be a SlotEntry, or the
         // cast throws ClassCastException.
         while(!isAtLeast(index, Snow.entries.size())) {
            SlotEntry entry;
            // An entry whose scene matches the current context's outBuffer is skipped. For
            // example, with outBuffer 3, an entry on scene 3 keeps its context and an entry on
            // scene 5 gets Snow.getOffset(5).
            if(isNotEqual((entry = (SlotEntry)Snow.entries.elementAt(index)).SnowScene, TaskContext.getOffset().outBuffer)) {
               entry.offset = Snow.getOffset(entry.SnowScene);
            }

            ++index;
         }

      }
   }

   // Clears the context of the first entry bound to the given scene.
   public static void processAt(int scene) {
      int index = constants[7];
      "".length();
      if(-"   ".length() >= 0) {
         return;
      } else {
         while(!isAtLeast(index, Snow.entries.size())) {
            SlotEntry entry;
            // Only the first match is cleared. Later entries on the same scene keep their context,
            // and nothing changes when no entry matches.
            if(isEqual((entry = (SlotEntry)Snow.entries.elementAt(index)).SnowScene, scene)) {
               entry.offset = null;
               break;
            }

            ++index;
         }

      }
   }

   /**
    * Sets the scene first, because the context choice below depends on it. Drawable and outBuffer
    * stay 0.
    */
   public SlotEntry(int snowScene, byte kind, String taskBase, boolean count) {
      this.SnowScene = snowScene;
      this.count = count;
      switch(kind) {
      case 0:
         this.SlotTable = (short)constants[0];
         "".length();
         if(" ".length() << " ".length() <= ((0x67 ^ 0x6e) << " ".length() & ~((0x92 ^ 0x9b) << " ".length()))) {
            throw null;
         }
         break;
      case 1:
         this.SlotTable = (short)constants[1];
         "".length();
         if(((0x80 ^ 0xbb) & ~(0x75 ^ 0x4e)) != 0) {
            throw null;
         }
         break;
      case 2:
         this.SlotTable = (short)constants[2];
         "".length();
         if(((0xd7 ^ 0xb6) & ~(0x3d ^ 0x5c)) != ((0x94 ^ 0x99) << (" ".length() << " ".length()) & ~((0x23 ^ 0x2e) << (" ".length() << " ".length())))) {
            throw null;
         }
         break;
      case 3:
         this.SlotTable = (short)constants[3];
         "".length();
         if((((0xe2 ^ 0xad) << " ".length() ^ 56 + 1 - 23 + 135) & ((0x44 ^ 0x11) << " ".length() ^ 110 + 6 - 94 + 135 ^ -" ".length())) >= " ".length() << (" ".length() << " ".length())) {
            throw null;
         }
         break;
      case 4:
         this.SlotTable = (short)constants[4];
         "".length();
         if(" ".length() << (" ".length() << " ".length()) <= " ".length() << " ".length()) {
            throw null;
         }
         break;
      case 5:
         this.SlotTable = (short)constants[5];
         "".length();
         if(-" ".length() != -" ".length()) {
            throw null;
         }
         break;
      case 6:
         this.SlotTable = (short)constants[6];
      }

      this.TaskBase = taskBase;
      // If the scene equals the current context's outBuffer, the entry shares that same context
      // object. For example, scene 3 with outBuffer 3 takes TaskContext.getOffset(), while scene 4
      // looks up Snow.getOffset(4).
      if(isEqual(snowScene, TaskContext.getOffset().outBuffer)) {
         this.offset = TaskContext.getOffset();
         "".length();
         if(-" ".length() != -" ".length()) {
            throw null;
         }
      } else {
         this.offset = Snow.getOffset(snowScene);
      }

   }

   /**
    * Public way to rebuild the table, for example after clears(). Each call replaces the array
    * with a new one.
    */
   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[8];
      constants[0] = 168 + 173 - 15 + 229 + (472 + 400 - 714 + 315) - (193 + 391 - 535 + 366) + ((0xa5 ^ 0xb4) << " ".length());
      constants[1] = ((0x93 ^ 0x9a) << " ".length()) + (118 + 106 - 123 + 28) - ((0xfb ^ 0xc6) << " ".length()) + (96 + 65 - -114 + 8 << " ".length()) << " ".length();
      constants[2] = 1027 + 138 - 590 + 606;
      constants[3] = 580 + 479 - 696 + 280;
      constants[4] = 336 + 359 - 672 + 622;
      constants[5] = 39 + 141 - 106 + 95 << (" ".length() << " ".length());
      constants[6] = 1065 + 1094 - 2137 + 1097;
      constants[7] = (0xe6 ^ 0xa9 ^ (0x5f ^ 0x40) << (" ".length() << " ".length())) & ((0xa3 ^ 0x86) << (" ".length() << " ".length()) ^ 105 + 20 - 51 + 93 ^ -" ".length());
   }

   /**
    * Plain int comparisons, used by the scan loops and the scene check in the constructor.
    */
   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   /**
    * Afterwards both constructors and both scans throw NullPointerException when they read the
    * table, until cinitclone() runs again.
    */
   public static void clears() {
      constants = null;
   }
}
