package f;

final public class SnowSceneBase extends FlagHolder
{
   private int offset = constants[0];
   public SnowScene scene;
   private String[] names;

   static {
      Static.regClass(109);
      cinitclone();
   }

   public SnowSceneBase() {
      if( isLessOrEqual(Screen.scaleTable , constants[1]) )
         offset = constants[2];
      scene = new SnowScene();
      // The scene's limit is the margin plus ten, so it is 50 with the default margin of 40, or 20
      // on small screens.
      scene.limit = offset + constants[2];
      scene.advance = Screen.count - Layout.margin - constants[3];
      // For example, a scaleTable of 320 and a margin of 40 give 320 - 2 * 50 = 220.
      app.core.GameAssets = Screen.scaleTable - constants[4] * (offset + constants[2]);
      app.core.BuffTimer = Layout.margin + constants[4];
      app.core.AutoWaitPk = constants[5] != 0;
      // The linked slot comes from the scene, so init() positions it together with the other two
      // slots.
      linkedSlot = scene.attachedSlot;
   }
   
   // Wraps the text, places the slots and registers this as the current screen.
   public final void init(String chunk, SlotTable decoder, int len) {
      try {
         scene.setName("");
         scene.setLength(len);
         // The wrap width is the screen width minus the margin on both sides (the shift by one
         // doubles it). A count of 240 with a margin of 40 gives 160, the same width paint() uses.
         names = TableDecoder.instance.lookup(chunk, Screen.count - (offset << constants[5]));
         slotTable = new SlotTable(Resources.frame, Screen.context(), constants[6], null);
         request = decoder;

         // All three slots share x = count - 26 and stack around half of scaleTable: 160 and 35
         // above it, 88 below it.
         if( isNotNull(slotTable) ) {
            slotTable.y = Screen.scaleTable / constants[4] - constants[7];
            slotTable.x = Screen.count - constants[8];
         }

         if( isNotNull(request) ) {
            request.y = Screen.scaleTable / constants[4] - constants[9];
            request.x = Screen.count - constants[8];
         }

         if( isNotNull(linkedSlot) ) {
            linkedSlot.y = Screen.scaleTable / constants[4] + constants[10];
            linkedSlot.x = Screen.count - constants[8];
         }

         // This is reached only if every earlier step succeeded. An exception leaves the previous
         // current screen in place.
         Screen.current = this;
      }
      catch (Exception e) { e.printStackTrace(); }
   }
   
   
   public final void paint( final Painter painter )
   {
      TextBox.draw( painter, offset , Screen.count - constants[11] - Layout.padding , Screen.count - (offset << constants[5]) , constants[12] , names );

      // The text is drawn first, then the scene, then the base, so the base paints on top.
      scene.paint( painter );
      super.paint( painter );
   }
   
   public final void setIndex(int dir) {
      scene.setIndex(dir);
      super.setIndex(dir);
   }
   
   public final void reset() {
      scene.clear();
      super.reset();
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants = new int[13];
      constants[0] = 40;
      constants[1] = 176;
      constants[2] = 10;
      constants[3] = 43;
      constants[4] = 2;
      constants[5] = 1;
      constants[6] = 8882;
      constants[7] = 160;
      constants[8] = 26;
      constants[9] = 35;
      constants[10] = 88;
      constants[11] = 77;
      constants[12] = 69;
   }

   private static int[] constants;

   private static boolean isLessOrEqual(int value, int x) {
      return value <= x;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   /**
    * After this, cinitclone() must refill the table before another instance is built or laid out.
    */
   public static void clears() {
      constants = null;
   }
}
