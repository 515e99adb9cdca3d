/*
 * Registry objects tie a scene id to a Board and to a short slot value picked by a byte kind from
 * a static int table. The static block fills that table before any constructor runs, and every
 * constructor, refreshAll and order read it. The scene-taking constructor links its Board at once:
 * the shared Board.getInstance() when the ids match, else a new one from Boards.create. refreshAll
 * and order walk the shared Boards.registries list to rebuild or drop those Board links.
 */
package app.net11;

public final class Registry {
     /**
      * Scene id, compared with Board.getInstance().id to decide whether the shared Board or a
      * newly created one is linked.
      */
     public int SnowScene;
     public String TaskBase;
     public int Drawable;
     public int outBuffer;
     /**
      * Board for SnowScene; the constructor that takes no scene leaves it null, and order sets it
      * back to null.
      */
     public Board offset;
     /**
      * Cast to short keeps only the low 16 bits of the table entry.
      */
     public short SlotTable;
     /**
      * Set only by the constructor that takes a scene.
      */
     public boolean count;
     private static int[] constants;

     static {
          // Runs before cinitclone, so the table is still unfilled during this call.
          Static.regClass(100);
          cinitclone();
     }

     /**
      * Builds an entry bound to a scene and links its Board straight away.
      */
     public Registry(final int snowScene, final byte kind, final String taskBase, final boolean count) {
          this.SnowScene = snowScene;
          this.count = count;
          // kinds 0..6 take their slot value from the table; any other kind leaves it at 0
          switch (kind) {
               case 0: {
                    // Entries 0 to 6 of the table serve kinds 0 to 6 in both constructors, so the
                    // table must be filled (and not cleared) before any instance is made.
                    this.SlotTable = (short)Registry.constants[0];
                    "".length();
                    if (" ".length() << " ".length() <= ((0x67 ^ 0x6e) << " ".length() & ~((0x92 ^ 0x9b) << " ".length()))) {
                         throw null;
                    }
                    break;
               }
               case 1: {
                    this.SlotTable = (short)Registry.constants[1];
                    "".length();
                    if (((0x80 ^ 0xbb) & ~(0x75 ^ 0x4e)) != 0) {
                         throw null;
                    }
                    break;
               }
               case 2: {
                    this.SlotTable = (short)Registry.constants[2];
                    "".length();
                    if (((0xd7 ^ 0xb6) & ~(0x3d ^ 0x5c)) != ((0x94 ^ 0x99) << (" ".length() << " ".length()) & ~((0x23 ^ 0x2e) << (" ".length() << " ".length())))) {
                         throw null;
                    }
                    break;
               }
               case 3: {
                    this.SlotTable = (short)Registry.constants[3];
                    "".length();
                    if ((((0xe2 ^ 0xad) << " ".length() ^ 56 + 1 - 23 + 135) & ((0x44 ^ 0x11) << " ".length() ^ 110 + 6 - 94 + 135 ^ -" ".length())) >= " ".length() << (" ".length() << " ".length())) {
                         throw null;
                    }
                    break;
               }
               case 4: {
                    this.SlotTable = (short)Registry.constants[4];
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) <= " ".length() << " ".length()) {
                         throw null;
                    }
                    break;
               }
               case 5: {
                    this.SlotTable = (short)Registry.constants[5];
                    "".length();
                    // Compares a value with itself, so this test is false and the throw never
                    // runs.
                    if (-" ".length() != -" ".length()) {
                         throw null;
                    }
                    break;
               }
               case 6:
                    this.SlotTable = (short)Registry.constants[6];
                    break;
               default:
                    break;
          }
          this.TaskBase = taskBase;
          // When the scene matches the current Board, the instance shares that object instead of
          // creating a second Board for it.
          if (isEqual(snowScene, Board.getInstance().id)) {
               this.offset = Board.getInstance();
               "".length();
               if (-" ".length() != -" ".length()) {
                    throw null;
               }
          } else {
               this.offset = Boards.create(snowScene);
          }
     }
     
     /**
      * After this, constructors given kinds 0 to 6, refreshAll and order all index a null array,
      * which throws NullPointerException until cinitclone runs again.
      */
     public static void clears() {
          Registry.constants = null;
     }
     
     /**
      * Refills the table, so it also restores it after clears.
      */
     public static void cinitclone() {
          initValues();
     }
     
     /**
      * Builds an entry without a scene; SnowScene stays 0, count stays false and offset stays
      * null.
      */
     public Registry(final byte kind, final int drawable, final String taskBase, final int outBuffer) {
          // kinds 0..6 take their slot value from the table; any other kind leaves it at 0
          switch (kind) {
               case 0: {
                    this.SlotTable = (short)Registry.constants[0];
                    "".length();
                    if (-(0x16 ^ 0x13) >= 0) {
                         throw null;
                    }
                    break;
               }
               case 1: {
                    this.SlotTable = (short)Registry.constants[1];
                    "".length();
                    if (" ".length() << " ".length() > " ".length() << (" ".length() << " ".length())) {
                         throw null;
                    }
                    break;
               }
               case 2: {
                    this.SlotTable = (short)Registry.constants[2];
                    "".length();
                    if (((0x44 ^ 0x1d) & ~(0xe1 ^ 0xb8)) > "   ".length()) {
                         throw null;
                    }
                    break;
               }
               case 3: {
                    this.SlotTable = (short)Registry.constants[3];
                    "".length();
                    if (" ".length() == 0) {
                         throw null;
                    }
                    break;
               }
               case 4: {
                    this.SlotTable = (short)Registry.constants[4];
                    "".length();
                    if (" ".length() << (" ".length() << " ".length()) <= "   ".length()) {
                         throw null;
                    }
                    break;
               }
               case 5: {
                    this.SlotTable = (short)Registry.constants[5];
                    "".length();
                    // null never differs from null, so the throw is never reached.
                    if (null != null) {
                         throw null;
                    }
                    break;
               }
               case 6:
                    this.SlotTable = (short)Registry.constants[6];
                    break;
               default:
                    break;
          }
          this.TaskBase = taskBase;
          this.Drawable = drawable;
          this.outBuffer = outBuffer;
     }
     
     /**
      * Rebuilds the Board of every registered entry whose scene differs from the current Board.
      * With current id 3 and entries with scenes 3 and 5, only the second gets Boards.create(5);
      * the first keeps whatever offset it had, even null.
      */
     public static void refreshAll() {
          int i = Registry.constants[7];
          "".length();
          if (-("   ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x92 ^ 0xa7)) >= 0) {
               return;
          }
          // Size is read anew on each pass, so the walk stops at the list's current end; each
          // element is cast to Registry, so another type there throws ClassCastException.
          while (!isAtLeast(i, Boards.registries.size())) {
               final Registry registry;
               if (isNotEqual((registry = (Registry)Boards.registries.elementAt(i)).SnowScene, Board.getInstance().id)) {
                    registry.offset = Boards.create(registry.SnowScene);
               }
               ++i;
          }
     }
     
     // index 7 holds the start index (0) used by the loops
     private static void initValues() {
          (Registry.constants = new int[8])[0] = 168 + 173 - 15 + 229 + (472 + 400 - 714 + 315) - (193 + 391 - 535 + 366) + ((0xa5 ^ 0xb4) << " ".length());
          // Entries 1 to 6 are only read by the constructors; entry 7 only starts the loops.
          Registry.constants[1] = ((0x93 ^ 0x9a) << " ".length()) + (118 + 106 - 123 + 28) - ((0xfb ^ 0xc6) << " ".length()) + (96 + 65 - -114 + 8 << " ".length()) << " ".length();
          Registry.constants[2] = 1027 + 138 - 590 + 606;
          Registry.constants[3] = 580 + 479 - 696 + 280;
          Registry.constants[4] = 336 + 359 - 672 + 622;
          Registry.constants[5] = 39 + 141 - 106 + 95 << (" ".length() << " ".length());
          Registry.constants[6] = 1065 + 1094 - 2137 + 1097;
          Registry.constants[7] = (0xe6 ^ 0xa9 ^ (0x5f ^ 0x40) << (" ".length() << " ".length())) & ((0xa3 ^ 0x86) << (" ".length() << " ".length()) ^ 105 + 20 - 51 + 93 ^ -" ".length());
     }
     
     /**
      * Clears the Board of the first registered entry whose scene equals n, then stops. With
      * scenes 4, 7, 7 and n = 7, only the entry at position 1 loses its Board; when nothing
      * matches, nothing changes.
      */
     public static void order(final int n) {
          int i = Registry.constants[7];
          "".length();
          // -3 is never at least 0, so this early return is never taken.
          if (-"   ".length() >= 0) {
               return;
          }
          while (!isAtLeast(i, Boards.registries.size())) {
               final Registry registry;
               if (isEqual((registry = (Registry)Boards.registries.elementAt(i)).SnowScene, n)) {
                    registry.offset = null;
                    return;
               }
               ++i;
          }
     }
     
     /**
      * Loops run while this is false, so they cover the indices from the start index up to one
      * less than the list size.
      */
     private static boolean isAtLeast(final int n, final int n2) {
          return n >= n2;
     }
     
     private static boolean isNotEqual(final int n, final int n2) {
          return n != n2;
     }
     
     private static boolean isEqual(final int n, final int n2) {
          return n == n2;
     }
}
