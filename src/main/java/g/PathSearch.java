/*
 * Draws jittered trails from an origin cell out to a set of target cells, and redraws them with
 * fresh randomness on alternate frames. spawn filters the targets, calls build once and adds the
 * object to Node.active. run then resets the marks and links on the shared target cells and calls
 * build again, because build reads mark -1 as unvisited. build fills one Grid of Cells per target,
 * each Cell linking by index to an earlier Cell in the same Grid, and paint walks those links to
 * draw line segments. After the fifth rebuild in run, the object removes itself from Node.active.
 */
package g;

public final class PathSearch extends Node {
   /**
    * colors[0] is the base line color. colors[1] highlights segments that end at a Cell with mark
    * -1, and spawn replaces it with the caller's color.
    */
   private int[] colors = new int[]{0xFCFCFD, 0xAAB7FC};
   private Grid points = new Grid();
   /**
    * One trail per target, indexed like points; trail 0 also starts with the origin Cell.
    */
   private Grid[] paths;
   private Cell origin;
   /**
    * Time of the last origin advance, in units of 10 ms.
    */
   private long lastDropTime = 0L;
   private boolean sequential = false;
   private boolean dropVisited = true;
   private int age = 0;
   private int blinkTick = 0;
   private int segmentCount = 0;
   /**
    * How many segments paint may draw in sequential mode before it stops; it grows by 7 on each
    * paint call that reaches it.
    */
   private int segmentLimit = 7;

   static {
      Static.regClass(4);
      cinitclone();
   }

   public static void spawn(Grid targets, Cell origin, int color) {
      PathSearch search = new PathSearch();
      search.colors[1] = color;

      // Drop targets that are too far from the origin.
      for(int i = 0; i < targets.size(); i++) {
         Cell target = (Cell)targets.elementAt(i);
         // Keeps only targets less than 100 away horizontally and less than 50 vertically; i--
         // rechecks the element that shifts into slot i. Null entries are kept.
         if (target != null && (GameMath.abs(target.x - origin.x) >= 100 || GameMath.abs(target.y - origin.y) >= 50)) {
            targets.removeElementAt(i);
            i--;
         }
      }

      search.build(targets, origin, true);
      Node.active.addElement(search);
   }

   private void build(Grid targets, Cell start, boolean chained) {
      if (targets.size() != 0) {
         this.sequential = chained;
         if (!chained) {
            // Order the targets by x.
            Grid list = targets;
            int size = targets.size();

            // Exchange sort: after pass i, slot i holds the smallest x among slots i to size-1,
            // and first tracks the value now in slot i after each swap.
            for(int i = 0; i < size - 1; i++) {
               Cell first = (Cell)list.elementAt(i);

               for(int j = i + 1; j < size; j++) {
                  Cell second = (Cell)list.elementAt(j);
                  if (first.x > second.x) {
                     list.setElementAt(first, j);
                     list.setElementAt(second, i);
                     first = second;
                  }
               }
            }
         }

         this.points = targets;
         this.origin = start;
         this.paths = new Grid[targets.size()];

         for(int i = 0; i < this.paths.length; i++) {
            this.paths[i] = new Grid();
         }

         // The origin becomes the root of trail 0; link -1 means it draws no segment of its own.
         start.link = -1;
         this.paths[0].addElement(start);
         int current = -1;

         for(int i = 0; i < targets.size(); i++) {
            int fromX = start.x;
            int fromY = start.y;
            // In chained mode each trail starts at the previous target, so the trails form one
            // chain: origin, then target 0, then target 1 and so on.
            if (chained && current != -1) {
               Cell previous = (Cell)targets.elementAt(current);
               fromX = previous.x;
               fromY = previous.y;
            }

            if (!chained) {
               // Pick a random target that has not been visited yet.
               Grid list = targets;
               int unvisited = 0;

               for(int j = 0; j < list.size(); j++) {
                  if (((Cell)list.elementAt(j)).mark == -1) {
                     unvisited++;
                  }
               }

               int next = -1;
               if (unvisited != 0) {
                  // Takes the pick-th Cell still marked -1 and marks it 0 so later passes skip it;
                  // this relies on run having reset every mark to -1.
                  int pick = GameMath.random(unvisited);
                  int seen = 0;

                  for(int j = 0; j < list.size(); j++) {
                     Cell candidate = (Cell)list.elementAt(j);
                     if (candidate.mark == -1) {
                        if (pick == seen) {
                           candidate.mark = 0;
                           next = j;
                           break;
                        }

                        seen++;
                     }
                  }
               }

               current = next;
            } else {
               current++;
            }

            // New Cells link to the current last index. For trail 0 that is the origin at index 0;
            // for an empty trail it is -1, so the first Cell of every other trail draws nothing.
            int depth = this.paths[current].size() - 1;
            Cell target = (Cell)targets.elementAt(current);
            int heading = GameMath.atan2(target.x - fromX, -(target.y - fromY));
            int step = GameMath.random(15) + 10;

            // Grow a jittered trail from the previous point toward the target.
            for(int n = 0; ; n++) {
               int angle = 0;
               if (n != 0) {
                  angle = heading - 5 + GameMath.random(10);
               }

               angle = GameMath.wrapAngle(angle);
               // cos and sin results are shifted right by 10, so they are treated as fixed-point
               // with 1024 as one. Each Cell lies step*n along a jittered heading, which makes the
               // trail a wobbly ray.
               int dx = step * n * GameMath.cos(angle) >> 10;
               int dy = -(step * n * GameMath.sin(angle)) >> 10;
               Cell node = new Cell(fromX + dx, fromY + dy, depth++);
               this.paths[current].addElement(node);
               // Stops once the ray covers the start-to-target distance minus 20. For example,
               // step 20 and distance 100 stop at n 4 (80 >= 80), giving five Cells.
               if (GameMath.distance(fromX, fromY, fromX + dx, fromY + dy) >= GameMath.distance(fromX, fromY, target.x, target.y) - 20) {
                  break;
               }
            }
         }

         // Close each trail at its target and add short random sparks along it.
         for(int i = 0; i < this.paths.length; i++) {
            // Trail length before the end Cell and the sparks are appended; the spark loop below
            // walks only these trail Cells.
            int size = this.paths[i].size();
            Cell tip = (Cell)targets.elementAt(i);
            // The end Cell links to the last trail Cell, which closes the gap left by the minus-20
            // stop; mark -1 gives that segment the highlight color.
            tip.link = (byte)(this.paths[i].size() - 1);
            tip.mark = -1;
            Cell end = new Cell(tip.x, tip.y, tip.link);
            end.mark = -1;
            this.paths[i].addElement(end);

            for(int j = 1; j < size; j++) {
               Cell base = (Cell)this.paths[i].elementAt(j);
               int count = GameMath.random(2);

               for(int k = 0; k < count; k++) {
                  // A spark has length 5 plus a random offset and angle 180 plus a random offset;
                  // angle is reused to hold dy. Each spark links back to trail Cell j and has mark
                  // 0, so it draws only in the base color.
                  int angle = 180 + GameMath.random(180);
                  int length;
                  int dx = (length = 5 + GameMath.random(10)) * GameMath.cos(GameMath.wrapAngle(angle)) >> 10;
                  angle = -(length * GameMath.sin(GameMath.wrapAngle(angle))) >> 10;
                  Cell spark = new Cell(base.x + dx, base.y + angle, j);
                  spark.mark = 0;
                  this.paths[i].addElement(spark);
               }
            }
         }
      }
   }

   public final void run() {
      if (this.origin != null) {
         try {
            // Rebuilds only on odd frames, so the trails change shape every second frame.
            if (Screen.frameCount % 2 == 1) {
               this.origin.link = -1;
               this.origin.mark = -1;

               // build both reads these target Cells (mark -1 means unvisited) and overwrites
               // them, so they must be reset first.
               for(int i = 0; i < this.points.size(); i++) {
                  Cell point = (Cell)this.points.elementAt(i);
                  point.mark = -1;
                  point.link = -1;
               }

               // In sequential mode with more than one point, the origin moves to the first target
               // at most once every 30 units, which is 300 ms, so the chain shortens from its
               // start.
               if (this.sequential && this.dropVisited && this.points.size() > 1 && System.currentTimeMillis() / 10L - this.lastDropTime > 30L) {
                  this.lastDropTime = System.currentTimeMillis() / 10L;
                  this.origin = (Cell)this.points.elementAt(0);
                  this.points.removeElementAt(0);
               }

               this.build(this.points, this.origin, this.sequential);
               // age is checked before it is incremented, so removal happens on the fifth rebuild
               // here; segmentLimit goes back to its starting 7.
               if (this.age > 3) {
                  this.segmentLimit = 7;
                  Node.active.removeElement(this);
               }

               this.age += 1;
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         // origin stays null when build received no targets; the object is then queued on
         // Node.discarded.
         Node.discarded.addElement(this);
      }
   }

   public final void paint(Painter g) {
      this.segmentCount = 0;
      if ((this.blinkTick += 1) >= 12) {
         this.blinkTick = 0;
      }

      if (this.paths != null) {
         for(int i = 0; i < this.paths.length; i++) {
            for(int j = 0; j < this.paths[i].size(); j++) {
               Cell point = (Cell)this.paths[i].elementAt(j);
               // Only Cells whose link falls inside the same trail draw a segment; roots with link
               // -1 are skipped.
               if (point.link >= 0 && point.link < this.paths[i].size()) {
                  Cell previous = (Cell)this.paths[i].elementAt(point.link);
                  if (Screen.isVisible(point.x, point.y) && Screen.isVisible(previous.x, previous.y)) {
                     g.setColor(this.colors[0]);
                     g.drawLine(point.x, point.y, previous.x, previous.y);
                     if (point.mark == -1) {
                        g.setColor(this.colors[1]);
                        // Highlighted segments get a second line one unit to the left, and in
                        // sequential mode a third one to the right, which thickens them.
                        g.drawLine(point.x - 1, point.y, previous.x - 1, previous.y);
                        if (this.sequential && this.dropVisited) {
                           g.drawLine(point.x + 1, point.y, previous.x + 1, previous.y);
                        }
                     }
                  }

                  // Reveal the trail a few segments per frame.
                  if (this.sequential && this.dropVisited) {
                     // Counts every linked segment, visible or not. Returning at the limit draws
                     // only the first segmentLimit segments, and raising the limit by 7 reveals
                     // seven more on the next paint.
                     this.segmentCount += 1;
                     if (this.segmentCount >= this.segmentLimit) {
                        this.segmentLimit += 7;
                        return;
                     }
                  }
               }
            }
         }
      }
   }

   // Called by the class-reset runtime; this class keeps no static state to re-create.
   public static void cinitclone() {
   }

   // Called by the class-reset runtime; this class keeps no static state to release.
   public static void clears() {
   }
}
