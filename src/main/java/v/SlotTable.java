/*
 * Builds entries that carry a slot value picked by a kind code from a static lookup array, plus a
 * context bound by an integer id. The static initializer fills the array before any constructor
 * can read it, and clears empties it, so cinitclone must run again before later use. start and end
 * scan ContextRegistry.slotTables from the index kept in table[7], rebinding or dropping entry
 * contexts by their base id.
 */
package v;

public final class SlotTable {
   public int outBuffer;
   public int count;
   public boolean enabled;
   public short slots;
   public String label;
   public int base;
   public TaskContext offset;
   private static int[] table;

   /**
    * Kinds 0 to 6 index table directly, so kind 3 gives slots 643; any other kind leaves slots at
    * 0. This constructor sets no base or offset.
    */
   public SlotTable(byte kind, int count, String label, int outBuffer) {
      switch(kind) {
      case 0:
         this.slots = (short)table[0];
         break;
      case 1:
         this.slots = (short)table[1];
         break;
      case 2:
         this.slots = (short)table[2];
         break;
      case 3:
         this.slots = (short)table[3];
         break;
      case 4:
         this.slots = (short)table[4];
         break;
      case 5:
         this.slots = (short)table[5];
         break;
      case 6:
         this.slots = (short)table[6];
         break;
      default:
         break;
      }
      this.label = label;
      this.count = count;
      this.outBuffer = outBuffer;
   }

   /**
    * Rebuilds table; needed after clears before constructors, start or end read it again.
    */
   public static void cinitclone() {
      initTable();
   }

   public static void clears() {
      table = null;
   }

   // Re-resolves the context of every entry that is not bound to the current context.
   public static void start() {
      // table[7] is 0 after initTable, so the scan covers the whole vector.
      int i = table[7];

      while(!isAtLeast(i, ContextRegistry.slotTables.size())) {
         SlotTable entry;
         // Entries already bound to the current context id keep their offset untouched.
         if (isNotEqual((entry = (SlotTable)ContextRegistry.slotTables.elementAt(i)).base, TaskContext.current().id)) {
            entry.offset = ContextRegistry.findContext(entry.base);
         }

         ++i;
      }

   }

   private static void initTable() {
      // Seven slot values indexed by kind, then the scan start index in the last cell.
      table = new int[8];
      table[0] = 647;
      table[1] = 1182;
      table[2] = 1181;
      table[3] = 643;
      table[4] = 645;
      table[5] = 676;
      table[6] = 1119;
      table[7] = 0;
   }

   public SlotTable(int base, byte kind, String label, boolean enabled) {
      this.base = base;
      this.enabled = enabled;
      switch(kind) {
      case 0:
         this.slots = (short)table[0];
         break;
      case 1:
         this.slots = (short)table[1];
         break;
      case 2:
         this.slots = (short)table[2];
         break;
      case 3:
         this.slots = (short)table[3];
         break;
      case 4:
         this.slots = (short)table[4];
         break;
      case 5:
         this.slots = (short)table[5];
         break;
      case 6:
         this.slots = (short)table[6];
         break;
      default:
         break;
      }
      this.label = label;
      // A matching id binds the current context directly, skipping the registry lookup.
      if (isEqual(base, TaskContext.current().id)) {
         this.offset = TaskContext.current();
      } else {
         this.offset = ContextRegistry.findContext(base);
      }
   }

   // Drops the context of the first entry bound to the given id.
   public static void end(int id) {
      int i = table[7];

      while(!isAtLeast(i, ContextRegistry.slotTables.size())) {
         SlotTable entry;
         // Returning on the first match leaves later entries with the same id still bound.
         if (isEqual((entry = (SlotTable)ContextRegistry.slotTables.elementAt(i)).base, id)) {
            entry.offset = null;
            return;
         }

         ++i;
      }

   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }

   private static boolean isNotEqual(int left, int right) {
      return left != right;
   }

   static {
      Static.regClass(100);
      cinitclone();
   }
}
