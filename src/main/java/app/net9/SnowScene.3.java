/*
 * Runs one animated snow effect object per instance in one of two modes, chosen by the constructor
 * and held in outBuffer. In mode 1 (three-argument constructor) a single flake rises, then homes
 * onto the TaskContext target until it gets close or its countdown runs out. In mode 2
 * (two-argument constructor) five flakes rise and sway sideways. update moves the object and
 * removes it from Scene.taskList when it ends, and draw paints it in its current position. Every
 * member reads constants31, so the table must be filled before any instance is built.
 */
package app.net9;

public final class SnowScene {
   private int xCoord;
   private int Drawable;
   private int SlotTable;
   private int TaskBase;
   private int InstanceHolder;
   private int offset;
   private int outBuffer;
   /**
    * Target in mode 1, read for x, y and height; if null, the next update removes the object.
    */
   private TaskContext groupName;
   /**
    * Per-flake x positions. With AutoTask (y) and AutoMissionTask2 (direction of +1 or -1), each
    * holds five entries, allocated only by the mode-2 constructor.
    */
   private int[] transitionTable;
   private int[] AutoTask;
   private int[] AutoMissionTask2;
   private static int[] constants31;

   static {
      Static.regClass(48);
      cinitclone();
   }

   public SnowScene(int x, int y, TaskContext context) {
      this.xCoord = x;
      this.Drawable = y;
      this.SlotTable = x;
      // Height the flake rises to: y minus (accepts(40) + 20).
      this.TaskBase = y - (GraphicsUtil.accepts(constants31[0]) + constants31[1]);
      this.InstanceHolder = constants31[2];
      this.outBuffer = constants31[2];
      this.groupName = context;
   }

   /**
    * Mode 2: SlotTable and TaskBase hold the centre; each flake starts 10 above y at a random x
    * within 20 of the centre.
    */
   public SnowScene(int x, int y) {
      this.InstanceHolder = constants31[2];
      this.outBuffer = constants31[3];
      this.SlotTable = x;
      this.TaskBase = y;
      this.transitionTable = new int[constants31[4]];
      this.AutoTask = new int[constants31[4]];
      this.AutoMissionTask2 = new int[constants31[4]];
      this.offset = constants31[5];

      for(int i = constants31[6]; !isAtLeast(i, this.transitionTable.length); ++i) {
         this.transitionTable[i] = GraphicsUtil.randomBetween(x - constants31[1], x + constants31[1]);
         this.AutoTask[i] = y - constants31[7];
         // even particles drift one way, odd ones the other
         this.AutoMissionTask2[i] = isZero(i % constants31[3]) ? constants31[2] : constants31[8];
      }

   }

   public final void update() {
      // Mode 1. InstanceHolder 1 means rising and 2 means homing.
      if (isEqual(this.outBuffer, constants31[2])) {
         if (isNull(this.groupName)) {
            Scene.taskList.removeElement(this);
            return;
         }

         if (isEqual(this.InstanceHolder, constants31[2])) {
            if (isGreater(this.Drawable, this.TaskBase)) {
               this.Drawable -= constants31[3];
               // frame.offset % 3 is 0, 1 or 2, so x jitters by +1, 0 or -1.
               this.xCoord += constants31[2] - frame.offset % constants31[9];
            } else {
               this.InstanceHolder = constants31[3];
            }

            // Reset on every rising frame, so homing always starts with a countdown of 100.
            this.offset = constants31[10];
         } else {
            --this.offset;
            // move faster towards the target while still far away
            if (isAtLeast(GraphicsUtil.abs(this.groupName.x - this.xCoord), constants31[11]) && isAtLeast(GraphicsUtil.abs(this.groupName.y - this.Drawable), constants31[11])) {
               // When both gaps are at least 50, the flake closes a tenth of the gap, e.g. a gap
               // of 200 moves 20. Otherwise it closes a quarter. Integer division truncates, so
               // gaps under 4 stop moving here.
               this.xCoord += (this.groupName.x - this.xCoord) / constants31[7];
               this.Drawable += (this.groupName.y - this.Drawable) / constants31[7];
            } else {
               this.xCoord += (this.groupName.x - this.xCoord) / constants31[12];
               this.Drawable += (this.groupName.y - this.Drawable) / constants31[12];
            }

            // After 101 homing updates offset reaches -1, and from then on the flake is pinned to
            // the target's vertical middle. Removal happens at -6, so it stays visible for a few
            // more frames.
            if (isNegative(this.offset)) {
               this.xCoord = this.groupName.x;
               this.Drawable = this.groupName.y - this.groupName.height / constants31[3];
               if (isLess(this.offset, constants31[13])) {
                  Scene.taskList.removeElement(this);
               }
            } else if (isLess(GraphicsUtil.abs(this.groupName.x - this.xCoord), constants31[7]) && isLess(GraphicsUtil.abs(this.groupName.y - this.Drawable), constants31[7])) {
               // This is only reached while the countdown is still at zero or more.
               Scene.taskList.removeElement(this);
            }
         }
      } else if (isEqual(this.outBuffer, constants31[3])) {
         for(int i = constants31[6]; !isAtLeast(i, this.transitionTable.length); ++i) {
            // Each flake rises 0 to 4 pixels per frame, depending on frame.offset.
            this.AutoTask[i] -= frame.offset % constants31[4];
            if (isEqual(this.AutoMissionTask2[i], constants31[8])) {
               this.transitionTable[i] -= constants31[2];
            } else {
               this.transitionTable[i] += constants31[2];
            }

            // reverse the drift once the particle leaves the allowed band
            if (!isGreater(this.transitionTable[i], this.SlotTable - constants31[1]) || isAtLeast(this.transitionTable[i], this.SlotTable + constants31[1])) {
               // The band runs from centre-20 (inclusive) to centre+20 (inclusive). Flipping the
               // sign sends the flake back inward on the next update.
               this.AutoMissionTask2[i] = -this.AutoMissionTask2[i];
            }

            if (isNegative(this.AutoTask[i])) {
               // Once any flake passes above y 0 the whole group is removed, though the loop still
               // runs for the remaining flakes.
               Scene.taskList.removeElement(this);
            }
         }
      }

   }

   public final void draw(Painter painter) {
      int i;
      if (!isEqual(this.outBuffer, constants31[2])) {
         for(i = constants31[6]; !isAtLeast(i, this.transitionTable.length); ++i) {
            // frame.offset % 5 of 3 or 4 selects sprite 1433, and 0 to 2 selects 1434, so two
            // frames alternate.
            if (isGreater(frame.offset % constants31[4], constants31[3])) {
               sprite.drawSprite(painter, constants31[14], this.transitionTable[i], this.AutoTask[i], constants31[6], constants31[9]);
            } else {
               sprite.drawSprite(painter, constants31[15], this.transitionTable[i], this.AutoTask[i], constants31[6], constants31[9]);
            }
         }
      } else if (isGreater(frame.offset % constants31[4], constants31[3])) {
         sprite.drawSprite(painter, constants31[14], this.xCoord, this.Drawable, constants31[6], constants31[9]);
      } else {
         sprite.drawSprite(painter, constants31[15], this.xCoord, this.Drawable, constants31[6], constants31[9]);
      }

   }

   public static void cinitclone() {
      initConstantsTable();
   }

   // Lookup table of numeric constants used throughout the class.
   private static void initConstantsTable() {
      // Slot 6 is the zero start index, and slots 14 and 15 are the sprite ids used by draw.
      constants31 = new int[16];
      constants31[0] = 40;
      constants31[1] = 20;
      constants31[2] = 1;
      constants31[3] = 2;
      constants31[4] = 5;
      constants31[5] = 300;
      constants31[6] = 0;
      constants31[7] = 10;
      constants31[8] = -1;
      constants31[9] = 3;
      constants31[10] = 100;
      constants31[11] = 50;
      constants31[12] = 4;
      constants31[13] = -5;
      constants31[14] = 1433;
      constants31[15] = 1434;
   }

   private static boolean isEqual(int a, int b) {
      return a == b;
   }

   private static boolean isAtLeast(int a, int b) {
      return a >= b;
   }

   private static boolean isLess(int a, int b) {
      return a < b;
   }

   private static boolean isGreater(int a, int b) {
      return a > b;
   }

   private static boolean isNull(Object obj) {
      return null == obj;
   }

   private static boolean isZero(int value) {
      return 0 == value;
   }

   private static boolean isNegative(int value) {
      return value < 0;
   }

   /**
    * After this runs, constructing, updating or drawing throws NullPointerException until
    * cinitclone fills the table again.
    */
   public static void clears() {
      constants31 = null;
   }
}
