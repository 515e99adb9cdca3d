/**
 * Builds jagged paths from an origin cell out to a set of target cells and draws them, rebuilding
 * them with fresh randomness on alternate frames until the instance takes itself off
 * TaskBase.running. enqueue filters targets by distance from the origin, lays out the paths
 * through sortAndPrune and adds the instance to TaskBase.running. run rebuilds the layout and may
 * move the origin to the next target, while add paints whatever layout is current. outBuffer holds
 * one list of Cells per target, and each Cell's parent is the index of the Cell it joins in that
 * same list. Every method reads the static constants30 table, so cinitclone must run before
 * construction, and clears empties the table.
 */
public final class SnowScene extends TaskBase {
   /**
    * Target cells the paths run to; run may shift the first one off to become the new origin.
    */
   private PointList Drawable;
   /**
    * Time of the last origin move, in units of 10 ms (currentTimeMillis / 10).
    */
   private long lastTick;
   /**
    * Origin cell; while it is null the scene has never been laid out, and run parks the scene on
    * TaskBase.pending.
    */
   private Cell groupName;
   /**
    * True when targets are visited in list order with each path starting at the previous target;
    * false starts every path at the origin and picks targets at random.
    */
   private boolean active;
   private boolean done;
   /**
    * Number of rebuilds done by run; once it passes 3 the scene leaves the running list.
    */
   private int count;
   private int index;
   /**
    * Segments counted so far in the current add call while revealing.
    */
   private int buildTables;
   /**
    * Cap on segments per frame while revealing; it grows by 7 each time a frame reaches it and is
    * reset to 7.
    */
   private int segmentLimit;
   /**
    * Two colors: [0] for every segment and [1] for the glow lines beside slot -1 segments; enqueue
    * overrides [1].
    */
   private int[] table;
   /**
    * One path per target, indexed like the target list.
    */
   private PointList[] outBuffer;
   /**
    * Shared small integers and colors filled by constants2, for example [1] is 0, [3] is 1 and [8]
    * is -1.
    */
   private static int[] constants30;


   public SnowScene() {
      // constants30[0] is 2, so the table holds exactly the core color and the glow color.
      this.table = new int[constants30[0]];
      this.table[constants30[1]] = constants30[2];
      this.table[constants30[3]] = constants30[4];
      this.Drawable = new PointList();
      this.lastTick = (long)constants30[1];
      this.active = constants30[1] != 0;
      this.done = constants30[1] != constants30[3];
      this.count = constants30[1];
      this.index = constants30[1];
      this.buildTables = constants30[1];
      this.segmentLimit = constants30[5];
   }

   /**
    * An empty target list leaves every field untouched.
    */
   private void sortAndPrune(PointList points, Cell origin, boolean chained) {
      if(constants48(points.size())) {
         this.active = chained;
         // Only unchained layouts sort targets by ascending x; chained layouts keep the caller's
         // order because each path starts where the previous one ended.
         if(isZero16(chained?constants30[3]:constants30[1])) {
            int size = points.size();

            // order the targets from left to right
            for(int i = constants30[1]; !isAtLeast10(i, size - constants30[3]); ++i) {
               Cell first = (Cell)points.elementAt(i);

               for(int j = i + constants30[3]; !isAtLeast10(j, size); ++j) {
                  Cell second = (Cell)points.elementAt(j);
                  if(isAbove2(first.x, second.x)) {
                     points.setElementAt(first, j);
                     points.setElementAt(second, i);
                     first = second;
                  }
               }
            }
         }

         this.Drawable = points;
         this.groupName = origin;
         this.outBuffer = new PointList[points.size()];

         for(int i = constants30[1]; !isAtLeast10(i, this.outBuffer.length); ++i) {
            this.outBuffer[i] = new PointList();
         }

         // The origin becomes entry 0 of path 0 with parent -1, so it is never the lower end of a
         // drawn segment; target -1 means no target has been reached yet.
         origin.parent = (byte)constants30[8];
         this.outBuffer[constants30[1]].addElement(origin);
         int target = constants30[8];

         for(int n = constants30[1]; !isAtLeast10(n, points.size()); ++n) {
            int startX = origin.x;
            int startY = origin.y;
            if(constants48(chained?constants30[3]:constants30[1]) && isNotEqual(target, constants30[8])) {
               Cell previous = (Cell)points.elementAt(target);
               startX = previous.x;
               startY = previous.y;
            }

            if(!constants48(chained?constants30[3]:constants30[1])) {
               // pick a random target that has not been reached yet
               int open = constants30[1];
               for(int k = constants30[1]; !isAtLeast10(k, points.size()); ++k) {
                  // Slot -1 marks a target that has not been picked in this layout, and picking it
                  // sets slot to 0; with 3 open targets and choice 1, the second open one is
                  // taken.
                  if(isEqual(((Cell)points.elementAt(k)).slot, constants30[8])) {
                     ++open;
                  }
               }

               int picked = constants30[8];
               if(constants48(open)) {
                  int choice = FixedMath.random(open);
                  int seen = constants30[1];

                  for(int k = constants30[1]; !isAtLeast10(k, points.size()); ++k) {
                     Cell candidate = (Cell)points.elementAt(k);
                     if(isEqual(candidate.slot, constants30[8])) {
                        if(isEqual(choice, seen)) {
                           candidate.slot = (short)constants30[1];
                           picked = k;
                           break;
                        }

                        ++seen;
                     }
                  }
               }

               target = picked;
            } else {
               ++target;
            }

            // The first new point links to the last existing entry: for path 0 that is the origin
            // at index 0, while other paths are empty and get -1, which leaves their first point
            // unlinked.
            int parent = this.outBuffer[target].size() - constants30[3];
            Cell end = (Cell)points.elementAt(target);
            // Both the y difference here and the sin term below are negated, so the two sign flips
            // cancel and the path heads toward the target.
            int heading = FixedMath.angleOf(end.x - startX, -(end.y - startY));
            int step = FixedMath.random(constants30[9]) + constants30[10];

            // walk towards the target in jittered steps until it is nearly reached
            for(int s = constants30[1]; ; ++s) {
               // At s = 0 the point sits exactly on the start; later points lie at radius step*s
               // along the heading, shifted by -5 plus a random offset, and the shift by 10 scales
               // the cos/sin product back down.
               int angle = constants30[1];
               if(constants48(s)) {
                  angle = heading - constants30[11] + FixedMath.random(constants30[10]);
               }

               angle = FixedMath.normalizeAngle(angle);
               int dx = step * s * FixedMath.cos(angle) >> constants30[10];
               int dy = -(step * s * FixedMath.sin(angle)) >> constants30[10];
               Cell point = new Cell(startX + dx, startY + dy, parent++);
               this.outBuffer[target].addElement(point);
               // The walk stops once a point is within 20 of the target's distance: with the
               // target 100 away and step 12, s = 7 gives 84, which is at least 80.
               if(isAtLeast10(FixedMath.distance(startX, startY, startX + dx, startY + dy),
                     FixedMath.distance(startX, startY, end.x, end.y) - constants30[12])) {
                  break;
               }
            }
         }

         // sprout short side branches from the points of every bolt
         for(int b = constants30[1]; !isAtLeast10(b, this.outBuffer.length); ++b) {
            // The size is taken before the tip is appended, and p starts at 1, so twigs grow only
            // from walk points after the first.
            int size = this.outBuffer[b].size();
            Cell end = (Cell)points.elementAt(b);
            // The stored parent is a byte, so the path index must stay below 128 to round-trip;
            // slot -1 reopens the target for the next random pick.
            end.parent = (byte)(this.outBuffer[b].size() - constants30[3]);
            end.slot = (short)constants30[8];
            Cell tip = new Cell(end.x, end.y, end.parent);
            tip.slot = (short)constants30[8];
            this.outBuffer[b].addElement(tip);

            for(int p = constants30[3]; !isAtLeast10(p, size); ++p) {
               Cell base = (Cell)this.outBuffer[b].elementAt(p);
               int branches = FixedMath.random(constants30[0]);

               for(int k = constants30[1]; !isAtLeast10(k, branches); ++k) {
                  // Twigs get slot 0, so add draws them without glow lines.
                  int angle = constants30[13] + FixedMath.random(constants30[13]);
                  int length = constants30[11] + FixedMath.random(constants30[10]);
                  int dx = length * FixedMath.cos(FixedMath.normalizeAngle(angle)) >> constants30[10];
                  int dy = -(length * FixedMath.sin(FixedMath.normalizeAngle(angle))) >> constants30[10];
                  Cell twig = new Cell(base.x + dx, base.y + dy, p);
                  twig.slot = (short)constants30[1];
                  this.outBuffer[b].addElement(twig);
               }
            }
         }
      }
   }

   /**
    * Draws each Cell-to-parent segment whose ends are both visible, adding glow lines beside slot
    * -1 segments; in reveal mode it stops after segmentLimit linked cells.
    */
   public final void add(Painter painter) {
      this.buildTables = constants30[1];
      if(isAtLeast10(this.index += constants30[3], constants30[15])) {
         this.index = constants30[1];
      }

      if(bitMasks(this.outBuffer)) {
         for(int i = constants30[1]; !isAtLeast10(i, this.outBuffer.length); ++i) {
            for(int j = constants30[1]; !isAtLeast10(j, this.outBuffer[i].size()); ++j) {
               Cell point = (Cell)this.outBuffer[i].elementAt(j);
               // A parent of -1 or out of range skips the cell, which covers the origin and
               // unlinked first points.
               if(isNonNegative(point.parent) && constants38(point.parent, this.outBuffer[i].size())) {
                  Cell anchor = (Cell)this.outBuffer[i].elementAt(point.parent);
                  if(constants48(Game.isVisible(point.x, point.y)?constants30[3]:constants30[1])
                        && constants48(Game.isVisible(anchor.x, anchor.y)?constants30[3]:constants30[1])) {
                     painter.setColor(this.table[constants30[1]]);
                     painter.drawLine(point.x, point.y, anchor.x, anchor.y);
                     if(isEqual(point.slot, constants30[8])) {
                        // main bolt segments get a glow on each side
                        painter.setColor(this.table[constants30[3]]);
                        painter.drawLine(point.x - constants30[3], point.y, anchor.x - constants30[3], anchor.y);
                        if(constants48(this.active?constants30[3]:constants30[1])
                              && constants48(this.done?constants30[3]:constants30[1])) {
                           painter.drawLine(point.x + constants30[3], point.y, anchor.x + constants30[3], anchor.y);
                        }
                     }
                  }

                  // Each linked cell counts whether or not it was visible; with the limit at 7 a
                  // frame draws 7 and the next frame draws 14.
                  if(constants48(this.active?constants30[3]:constants30[1])
                        && constants48(this.done?constants30[3]:constants30[1])) {
                     // reveal the bolt a few segments more on every frame
                     this.buildTables += constants30[3];
                     if(isAtLeast10(this.buildTables, this.segmentLimit)) {
                        this.segmentLimit += constants30[5];
                        return;
                     }
                  }
               }
            }
         }

         return;
      }
   }

   /**
    * After this, construction, enqueue and run fail when they read the table, until cinitclone
    * runs again.
    */
   public static void clears() {
      constants30 = null;
   }

   public static void enqueue(PointList points, Cell origin, int color) {
      SnowScene scene = new SnowScene();
      scene.table[constants30[3]] = color;

      // drop targets that are too far from the origin
      for(int i = constants30[1]; !isAtLeast10(i, points.size()); ++i) {
         Cell point = (Cell)points.elementAt(i);
         // Keeps only points with |dx| < 100 and |dy| < 50, so a point exactly 100 across is
         // dropped; i-- rechecks the element that shifts into slot i.
         if(bitMasks(point) && (!constants38(FixedMath.abs(point.x - origin.x), constants30[6])
               || isAtLeast10(FixedMath.abs(point.y - origin.y), constants30[7]))) {
            points.removeElementAt(i);
            --i;
         }
      }

      // Scenes built here are always chained.
      scene.sortAndPrune(points, origin, constants30[3] != 0);
      TaskBase.running.addElement(scene);
   }

   public final void run() {
      if(!isNull(this.groupName)) {
         try {
            // Rebuilds happen only on frames where frameCount % 2 is 1.
            if(isEqual(Game.frameCount % constants30[0], constants30[3])) {
               // Resetting parent and slot to -1 reopens every target for the next layout.
               this.groupName.parent = (byte)constants30[8];
               this.groupName.slot = (short)constants30[8];

               for(int i = constants30[1]; !isAtLeast10(i, this.Drawable.size()); ++i) {
                  Cell point = (Cell)this.Drawable.elementAt(i);
                  point.slot = (short)constants30[8];
                  point.parent = (byte)constants30[8];
               }

               // constants11 compares like a comparator, so this requires more than 30 units (300
               // ms) since the last move; the size > 1 check keeps at least one target in the
               // list.
               if(constants48(this.active?constants30[3]:constants30[1])
                     && constants48(this.done?constants30[3]:constants30[1])
                     && isAbove2(this.Drawable.size(), constants30[3])
                     && isPositive(constants11(System.currentTimeMillis() / 10L - this.lastTick,
                        30L))) {
                  this.lastTick = System.currentTimeMillis() / 10L;
                  this.groupName = (Cell)this.Drawable.elementAt(constants30[1]);
                  this.Drawable.removeElementAt(constants30[1]);
               }

               this.sortAndPrune(this.Drawable, this.groupName, this.active);
               // count is checked before it is incremented, so the fifth rebuild (count 4) removes
               // the scene.
               if(isAbove2(this.count, constants30[14])) {
                  this.segmentLimit = constants30[5];
                  TaskBase.running.removeElement(this);
               }

               this.count += constants30[3];
               return;
            }

            return;
         } catch (Exception e) {
            e.printStackTrace();
            return;
         }
      }

      TaskBase.pending.addElement(this);
   }

   /**
    * Entries built from " ".length() come to 2, 1, -1 and 3.
    */
   private static void constants2() {
      constants30 = new int[16];
      constants30[0] = (byte)(" ".length() << " ".length());
      constants30[1] = 0;
      constants30[2] = 0xFCFCFD;
      constants30[3] = (byte)" ".length();
      constants30[4] = 0xAAB7FC;
      constants30[5] = 7;
      constants30[6] = 100;
      constants30[7] = 50;
      constants30[8] = (byte)-" ".length();
      constants30[9] = 15;
      constants30[10] = 10;
      constants30[11] = 5;
      constants30[12] = 20;
      constants30[13] = 180;
      constants30[14] = (byte)((byte)" ".length() << (byte)" ".length() | (byte)" ".length());
      constants30[15] = 12;
   }

   public static void cinitclone() {
      constants2();
   }

   private static boolean isEqual(int var0, int var1) {
      return var0 == var1;
   }

   private static boolean isAtLeast10(int var0, int var1) {
      return var0 >= var1;
   }

   private static boolean constants38(int var0, int var1) {
      return var0 < var1;
   }

   private static boolean isAbove2(int var0, int var1) {
      return var0 > var1;
   }

   private static boolean bitMasks(Object var0) {
      return var0 != null;
   }

   private static boolean isNull(Object var0) {
      return var0 == null;
   }

   private static boolean constants48(int var0) {
      return var0 != 0;
   }

   private static boolean isZero16(int var0) {
      return var0 == 0;
   }

   private static boolean isNonNegative(int var0) {
      return var0 >= 0;
   }

   private static boolean isPositive(int var0) {
      return var0 > 0;
   }

   private static boolean isNotEqual(int var0, int var1) {
      return var0 != var1;
   }

   /**
    * Returns -1, 0 or 1 as var0 is less than, equal to or greater than var2.
    */
   private static int constants11(long var0, long var2) {
      return var0 < var2 ? -((byte)" ".length() & (byte)" ".length()) : (var0 == var2 ? 0
         : ((byte)" ".length() | (byte)" ".length()));
   }

   static {
      Static.regClass(4);
      // The constructor reads constants30, so the table must be filled before any instance is
      // made.
      cinitclone();
   }
}
