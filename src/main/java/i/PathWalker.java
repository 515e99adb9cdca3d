/*
 * Builds and draws jagged, branching line chains from an origin cell out to a set of target cells.
 * insertCell drops far targets, builds the first layout with sortSegments and registers the walker
 * in InstanceHolder.instances. step rebuilds the layout on odd frames, in sequential mode moving
 * the origin along the targets, and removes the walker after its fifth rebuild. advance draws each
 * cell's link to the cell its tag names.
 */
package i;

public final class PathWalker extends InstanceHolder {
   // [0] main line colour, [1] highlight colour (replaced by insertCell)
   private int[] bufferSlots = new int[]{0xFCFCFD, 0xAAB7FC};
   /**
    * The target cells, held as the caller's own vector; step removes its first entry when that
    * entry becomes the origin.
    */
   private Drawable particles = new Drawable();
   /**
    * One chain per target, indexed like particles; chain 0 also begins with the origin. Replaced
    * on every sortSegments call.
    */
   private Drawable[] outBuffer;
   /**
    * Origin of all chains; when null, step queues this walker in InstanceHolder.removals instead
    * of rebuilding.
    */
   private Cell groupName;
   /**
    * Time of the last origin promotion in hundredths of a second; starting at zero lets the first
    * check pass at once.
    */
   private long elapsedTime = 0L;
   /**
    * Sequential-mode flag; together with stepY it enables origin promotion, the progressive reveal
    * and the lower highlight line.
    */
   private boolean active = false;
   private boolean stepY = true;
   /**
    * Counts rebuilds done by step; once it exceeds 3 the walker removes itself.
    */
   private int kind = 0;
   private int offset = 0;
   private int cursor = 0;
   /**
    * Reveal cap: advance stops when cursor reaches it and raises it by 7, so successive frames
    * show 7, 14, 21 links.
    */
   private int segmentLimit = 7;

   static {
      Static.regClass(4);
      cinitclone();
   }

   public PathWalker() {
   }

   public static void insertCell(Drawable points, Cell particleIn, int color) {
      PathWalker walker = new PathWalker();
      walker.bufferSlots[1] = color;
      // drop points that lie too far away from the origin
      for (int i = 0; i < points.size(); i++) {
         Cell point = (Cell) points.elementAt(i);
         if (point != null
               && (FixedMath.abs(point.row - particleIn.row) >= 100
                     || FixedMath.abs(point.col - particleIn.col) >= 50)) {
            points.removeElementAt(i);
            // Step back so the element that shifted into slot i is checked too.
            i--;
         }
      }
      walker.sortSegments(points, particleIn, true);
      InstanceHolder.instances.addElement(walker);
   }

   /**
    * Does nothing on an empty list. Otherwise it builds one chain of segment cells per point,
    * walking from the origin (or, in sequential mode, from the previous point), closes it with an
    * end cell and adds twigs. Non-sequential mode sorts by row and visits points in random order,
    * using cost -1 as the unvisited marker, so every point must enter with cost -1.
    */
   private void sortSegments(Drawable points, Cell origin, boolean sequential) {
      if (points.size() != 0) {
         this.active = sequential;
         if (!sequential) {
            // order the points by row, smallest first
            int size = points.size();
            for (int i = 0; i < size - 1; i++) {
               Cell first = (Cell) points.elementAt(i);
               for (int j = i + 1; j < size; j++) {
                  Cell second = (Cell) points.elementAt(j);
                  if (first.row > second.row) {
                     points.setElementAt(first, j);
                     points.setElementAt(second, i);
                     // Slot i now holds second, so it becomes the value to compare with.
                     first = second;
                  }
               }
            }
         }
         this.particles = points;
         this.groupName = origin;
         this.outBuffer = new Drawable[points.size()];
         for (int i = 0; i < this.outBuffer.length; i++) {
            this.outBuffer[i] = new Drawable();
         }
         // Tag -1 links to nothing, so advance never draws from the origin.
         origin.tag = -1;
         this.outBuffer[0].addElement(origin);
         int current = -1;
         for (int done = 0; done < points.size(); done++) {
            int fromRow = origin.row;
            int fromCol = origin.col;
            // Sequential chains run point to point: chain 0 from the origin, chain n from point
            // n-1.
            if (sequential && current != -1) {
               Cell previous = (Cell) points.elementAt(current);
               fromRow = previous.row;
               fromCol = previous.col;
            }
            if (!sequential) {
               // pick a random point that has not been visited yet
               int unvisited = 0;
               for (int i = 0; i < points.size(); i++) {
                  if (((Cell) points.elementAt(i)).cost == -1) {
                     unvisited++;
                  }
               }
               int next = -1;
               if (unvisited != 0) {
                  int pick = FixedMath.random(unvisited);
                  int seen = 0;
                  for (int i = 0; i < points.size(); i++) {
                     Cell candidate = (Cell) points.elementAt(i);
                     if (candidate.cost == -1) {
                        if (pick == seen) {
                           // Marks the point visited so later rounds skip it; the closing loop
                           // sets cost back to -1.
                           candidate.cost = 0;
                           next = i;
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
            // First link index: 0 in chain 0, joining the origin, and -1 in other chains, so their
            // first segment links to nothing.
            int index = this.outBuffer[current].size() - 1;
            Cell target = (Cell) points.elementAt(current);
            int angle = FixedMath.atan2(target.row - fromRow, -(target.col - fromCol));
            int stride = FixedMath.random(15) + 10;
            // walk towards the target with a slightly jittered direction until it is nearly reached
            for (int step = 0; ; step++) {
               int direction = 0;
               // Step 0 has a zero offset whatever the direction, so the first segment sits on the
               // start point.
               if (step != 0) {
                  direction = angle - 5 + FixedMath.random(10);
               }
               direction = FixedMath.normalizeAngle(direction);
               // trig values are fixed point scaled by 1024
               int dx = stride * step * FixedMath.cos(direction) >> 10;
               int dy = -(stride * step * FixedMath.sin(direction)) >> 10;
               // index++ gives each segment the previous cell's index as its link.
               Cell segment = new Cell(fromRow + dx, fromCol + dy, index++);
               this.outBuffer[current].addElement(segment);
               // Example: stride 10 and a target 100 away stop near step 8; a target 20 or less
               // away stops at step 0 with one segment.
               if (FixedMath.distance(fromRow, fromCol, fromRow + dx, fromCol + dy)
                     >= FixedMath.distance(fromRow, fromCol, target.row, target.col) - 20) {
                  break;
               }
            }
         }
         // close each chain at its point and add short random side branches
         for (int i = 0; i < this.outBuffer.length; i++) {
            int size = this.outBuffer[i].size();
            Cell point = (Cell) points.elementAt(i);
            // size was taken before the end cell is added, so size - 1 is the last segment's
            // index, copied as the end cell's link.
            point.tag = (byte) (this.outBuffer[i].size() - 1);
            point.cost = -1;
            Cell end = new Cell(point.row, point.col, point.tag);
            // cost -1 makes advance draw this link in the highlight colour too.
            end.cost = -1;
            this.outBuffer[i].addElement(end);
            // Starts at 1, skipping chain 0's origin and the unlinked first segment of other
            // chains; the end cell lies past size and gets no twigs.
            for (int j = 1; j < size; j++) {
               Cell joint = (Cell) this.outBuffer[i].elementAt(j);
               int branches = FixedMath.random(2);
               for (int k = 0; k < branches; k++) {
                  int branchAngle = 180 + FixedMath.random(180);
                  int length = 5 + FixedMath.random(10);
                  int dx = length * FixedMath.cos(FixedMath.normalizeAngle(branchAngle)) >> 10;
                  int dy = -(length * FixedMath.sin(FixedMath.normalizeAngle(branchAngle))) >> 10;
                  Cell twig = new Cell(joint.row + dx, joint.col + dy, j);
                  // Twigs link back to their joint and have cost 0, so they get the main colour
                  // only.
                  twig.cost = 0;
                  this.outBuffer[i].addElement(twig);
               }
            }
         }
      }
   }

   /**
    * Works only on odd frames: resets tag and cost of the origin and every point to -1, may
    * promote a point to origin, then rebuilds in the current mode. Exceptions are printed and
    * swallowed.
    */
   public final void step() {
      if (this.groupName != null) {
         try {
            if (GameCanvas.frameCounter % 2 == 1) {
               this.groupName.tag = -1;
               this.groupName.cost = -1;
               for (int i = 0; i < this.particles.size(); i++) {
                  Cell point = (Cell) this.particles.elementAt(i);
                  point.cost = -1;
                  point.tag = -1;
               }
               // Promotion needs at least two points, so one target always remains, and more than
               // 300 ms since the last promotion.
               if (this.active && this.stepY && this.particles.size() > 1
                     && System.currentTimeMillis() / 10L - this.elapsedTime > 30L) {
                  // the first point becomes the new origin
                  this.elapsedTime = System.currentTimeMillis() / 10L;
                  this.groupName = (Cell) this.particles.elementAt(0);
                  this.particles.removeElementAt(0);
               }
               this.sortSegments(this.particles, this.groupName, this.active);
               // kind counts from 0, so removal follows the fifth rebuild; segmentLimit goes back
               // to 7 for the reveal.
               if (this.kind > 3) {
                  this.segmentLimit = 7;
                  InstanceHolder.instances.removeElement(this);
               }
               this.kind += 1;
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         InstanceHolder.removals.addElement(this);
      }
   }

   /**
    * Draws each link whose tag is a valid index in its chain, only when both ends are on screen.
    */
   public final void advance(Painter painter) {
      this.cursor = 0;
      if ((this.offset += 1) >= 12) {
         this.offset = 0;
      }
      if (this.outBuffer != null) {
         for (int i = 0; i < this.outBuffer.length; i++) {
            for (int j = 0; j < this.outBuffer[i].size(); j++) {
               Cell from = (Cell) this.outBuffer[i].elementAt(j);
               // tag holds the index of the cell this one connects to
               if (from.tag >= 0 && from.tag < this.outBuffer[i].size()) {
                  Cell to = (Cell) this.outBuffer[i].elementAt(from.tag);
                  if (GameCanvas.isOnScreen(from.row, from.col) && GameCanvas.isOnScreen(to.row, to.col)) {
                     painter.setColor(this.bufferSlots[0]);
                     painter.drawLine(from.row, from.col, to.row, to.col);
                     if (from.cost == -1) {
                        painter.setColor(this.bufferSlots[1]);
                        // The highlight line is drawn one row up, and also one row down when
                        // active and stepY are set.
                        painter.drawLine(from.row - 1, from.col, to.row - 1, to.col);
                        if (this.active && this.stepY) {
                           painter.drawLine(from.row + 1, from.col, to.row + 1, to.col);
                        }
                     }
                  }
                  // Counted for every valid link, whether it was on screen or not.
                  if (this.active && this.stepY) {
                     // reveal the segments progressively, a few more each frame
                     this.cursor += 1;
                     if (this.cursor >= this.segmentLimit) {
                        this.segmentLimit += 7;
                        return;
                     }
                  }
               }
            }
         }
      }
   }

   public static void cinitclone() {
      // static setup hook run by the class initializer; this class keeps no static data
   }

   public static void clears() {
      // static teardown hook; there is no static data to release
   }
}
