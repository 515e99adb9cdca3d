/**
 * Holds one party slot of World.party: a slot type code mapped through a fixed table into
 * SlotTable, a name, and either drawing values or a player index with its resolved actor. The
 * static methods walk World.party from its first element to re-resolve or drop the actors held by
 * slots. The table is built when the class loads, and both constructors and both walks read it, so
 * they must not run after clears().
 */
public final class SlotEntry {
   public int outBuffer;
   public String name;
   public int Drawable;
   public Actor actor;
   public short SlotTable;
   public int index;
   public boolean leader;
   /**
    * Entries 0 to 6 are the SlotTable values for slot types 0 to 6; entry 7 is the first party
    * position the walks scan, set to 0.
    */
   private static int[] constants;

   static {
      Static.regClass(100);
      // Runs after Static.regClass(100), so the table is filled before any constructor can read
      // it.
      cinitclone();
   }


   /**
    * This form never sets actor or index, so index stays 0 and actor stays null.
    */
   public SlotEntry(byte slotType, int drawable, String name, int outBuffer) {
      // A slotType outside 0 to 6 matches no case and leaves SlotTable at 0.
      switch(slotType) {
      case 0:
         this.SlotTable = (short) constants[0];
         break;
      case 1:
         this.SlotTable = (short) constants[1];
         break;
      case 2:
         this.SlotTable = (short) constants[2];
         break;
      case 3:
         this.SlotTable = (short) constants[3];
         break;
      case 4:
         this.SlotTable = (short) constants[4];
         break;
      case 5:
         this.SlotTable = (short) constants[5];
         break;
      case 6:
         this.SlotTable = (short) constants[6];
      }

      this.name = name;
      this.Drawable = drawable;
      this.outBuffer = outBuffer;
   }

   /**
    * Player.me must be non-null here, since its id is read to choose the actor.
    */
   public SlotEntry(int index, byte slotType, String name, boolean leader) {
      this.index = index;
      this.leader = leader;
      switch(slotType) {
      case 0:
         this.SlotTable = (short) constants[0];
         break;
      case 1:
         this.SlotTable = (short) constants[1];
         break;
      case 2:
         this.SlotTable = (short) constants[2];
         break;
      case 3:
         this.SlotTable = (short) constants[3];
         break;
      case 4:
         this.SlotTable = (short) constants[4];
         break;
      case 5:
         this.SlotTable = (short) constants[5];
         break;
      case 6:
         this.SlotTable = (short) constants[6];
      }

      this.name = name;
      // the player's own slot holds Player.me; any other index holds the map's player of that id
      if(index == Player.me.id) {
         this.actor = Player.me;
      } else {
         this.actor = World.findPlayer(index);
      }

   }

   public static void releaseAll() {
      // Checks World.party.size() on every pass, so it covers the current party even if slots are
      // added.
      for(int i = constants[7]; !(i >= World.party.size()); ++i) {
         SlotEntry slot = (SlotEntry)World.party.elementAt(i);
         // The player's own slot keeps its actor; every other slot looks its player up again.
         if(slot.index != Player.me.id) {
            slot.actor = World.findPlayer(slot.index);
         }
      }

   }

   public static void release(int index) {
      int i = constants[7];

      while(!(i >= World.party.size())) {
         SlotEntry slot = (SlotEntry)World.party.elementAt(i);
         if(slot.index == index) {
            // Only the first slot with this index is cleared; later duplicates keep their actor.
            slot.actor = null;
            return;
         }

         ++i;
      }

   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[8];
      constants[0] = 647;
      constants[1] = 1182;
      constants[2] = 1181;
      constants[3] = 643;
      constants[4] = 645;
      constants[5] = 676;
      constants[6] = 1119;
      constants[7] = 0;
   }

   public static void clears() {
      // After this, constructors and release calls throw NullPointerException until initConstants
      // runs again.
      constants = null;
   }

}
