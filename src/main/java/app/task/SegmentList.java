/*
 * Builds and draws jagged line paths from an origin cell to a set of target cells, storing each
 * path as a list of points whose parent field holds the index of the point it links to. insertCell
 * filters the targets by distance, runs layout once and registers the node in BaseNode.nodes.
 * update then periodically resets every cell's state and parent, may move the origin to the first
 * target, and rebuilds the paths with layout; it removes the node after a set number of rebuilds.
 * place walks the same point lists each frame and draws a line from each point to its parent. All
 * bounds, colors and step sizes come from the static constants30 table, which the static
 * initializer fills before any instance can be built.
 */
package app.task;

public final class SegmentList extends BaseNode {
   /**
    * Two colors: place draws every segment in the first, and the second, set by insertCell, for
    * the extra offset lines on highlighted points.
    */
   private int[] slots;
   /**
    * Counts the segments drawn in the current place call; it is reset at the start of each call.
    */
   private int mark;
   private int index;
   /**
    * The number of segments place may draw before returning early; it grows by constants30[5] each
    * time it is reached, so the paths appear progressively.
    */
   private int total;
   /**
    * Counts the rebuilds done by update; once it exceeds constants30[14], the node removes itself
    * from BaseNode.nodes.
    */
   private int cursor;
   /**
    * The time of the last origin change, in units of System.currentTimeMillis() / 10.
    */
   private long lastTick;
   /**
    * When set, layout keeps the cell order and chains each path from the previous target; when
    * clear, it sorts by x and picks targets at random.
    */
   private boolean flagA;
   private boolean flagB;
   private ItemList cells;
   private Cell groupName;
   /**
    * One point list per target cell, indexed like cells; place reads it, and each layout call
    * replaces it.
    */
   private ItemList[] outBuffer;
   /**
    * Shared by all instances; it is null after clears, and until then any constructor or method
    * call depends on it.
    */
   static private int[] constants30;

   public SegmentList() {
      // The color array is sized by constants30[0] and must hold at least indices constants30[1]
      // and constants30[3], which place reads.
      int[] colors = new int[constants30[0]];
      colors[constants30[1]] = constants30[2];
      colors[constants30[3]] = constants30[4];
      this.slots = colors;
      this.cells = new ItemList();
      this.lastTick = 0L;
      this.flagA = constants30[1] != 0;
      this.flagB = constants30[3] != 0;
      this.cursor = constants30[1];
      this.mark = constants30[1];
      this.index = constants30[1];
      this.total = constants30[5];
   }

   // Creates a node whose paths run from the given cell to the cells close enough to it.
   public static void insertCell(ItemList cells, Cell cell, int color) {
      SegmentList cell1;
      (cell1 = new SegmentList()).slots[constants30[3]] = color;

      Cell cur;
      // Removes in place while iterating: after a removal, idx is decremented so the element that
      // shifted into the slot is checked too.
      for(int idx = constants30[1]; !geq(idx, cells.size()); ++idx) {
         if (nonNull(cur = (Cell) cells.elementAt(idx))
               && (!lt(MathUtil.abs(cur.x - cell.x), constants30[6]) || geq(MathUtil.abs(cur.y - cell.y), constants30[7]))) {
            cells.removeElementAt(idx);
            --idx;
         }
      }

      cell1.layout(cells, cell, constants30[3] != 0);
      BaseNode.nodes.addElement(cell1);
   }

   // Builds one jagged path of points per cell, each starting at the origin or at the previously
   // reached cell, then adds a few short random twigs along every path.
   private void layout(ItemList source, Cell origin, boolean flag) {
      if (nonZero(source.size())) {
         this.flagA = flag;
         // The sort only happens in random-pick mode; in chained mode the caller's order decides
         // the chain.
         if (isZero(flag ? 1 : 0)) {
            // sort the cells by x
            ItemList aSource = source;
            int lSize = source.size();
            for (int atIndex = constants30[1]; !geq(atIndex, lSize - constants30[3]); ++atIndex) {
               Cell aCell = (Cell) aSource.elementAt(atIndex);

               // Exchange sort on x: after each swap, aCell becomes the smaller cell, so later
               // comparisons test against the new minimum. With x values 5, 2, 9, the first pass
               // swaps 5 and 2, giving 2, 5, 9, and the second pass changes nothing.
               for (int aIndex = atIndex + constants30[3]; !geq(aIndex, lSize); ++aIndex) {
                  Cell bCell = (Cell) aSource.elementAt(aIndex);
                  if (gt(aCell.x, bCell.x)) {
                     aSource.setElementAt(aCell, aIndex);
                     aSource.setElementAt(bCell, atIndex);
                     aCell = bCell;
                  }
               }
            }
         }

         this.cells = source;
         this.groupName = origin;
         this.outBuffer = new ItemList[source.size()];

         for (int idx = constants30[1]; !geq(idx, this.outBuffer.length); ++idx) {
            this.outBuffer[idx] = new ItemList();
         }

         // Marks the origin as having no parent, so place draws no segment from it; it starts the
         // first path only.
         origin.parent = (byte) constants30[8];
         this.outBuffer[constants30[1]].addElement(origin);
         // target starts at constants30[8]; in chained mode the first ++target moves it to the
         // first cell, and the start stays at the origin.
         int target = constants30[8];

         int idx = constants30[1];
         while (true) {
            int angle;
            // Reached once every cell has its walk; this phase closes each path on its cell and
            // adds twigs.
            if (geq(idx, source.size())) {
               for (int path = constants30[1]; !geq(path, this.outBuffer.length); ++path) {
                  // count is taken before the end point and twigs are appended, so twigs grow only
                  // from the walk's own points.
                  int count = this.outBuffer[path].size();
                  Cell cell = (Cell) source.elementAt(path);
                  // The target cell and its copy point to the last walk point, linking the path's
                  // end to the cell's exact position.
                  cell.parent = (byte) (this.outBuffer[path].size() - constants30[3]);
                  cell.state = (short) constants30[8];
                  Cell end;
                  (end = new Cell(cell.x, cell.y, cell.parent)).state = (short) constants30[8];
                  this.outBuffer[path].addElement(end);

                  // Starts past the first point of each list, so no twig grows from a path's
                  // start.
                  for (int point = constants30[3]; !geq(point, count); ++point) {
                     Cell base = (Cell) this.outBuffer[path].elementAt(point);
                     int twigs = MathUtil.random(constants30[0]);

                     for (int twig = constants30[1]; !geq(twig, twigs); ++twig) {
                        angle = constants30[13] + MathUtil.random(constants30[13]);
                        int length;
                        // A twig's length and angle are each randomized: the angle falls between
                        // constants30[13] and twice that, and the length between constants30[11]
                        // and constants30[11] + constants30[10].
                        int dx = (length = constants30[11] + MathUtil.random(constants30[10])) * MathUtil.cos(MathUtil.normalizeAngle(angle)) >> constants30[10];
                        int dy = -(length * MathUtil.sin(MathUtil.normalizeAngle(angle))) >> constants30[10];
                        Cell tip;
                        (tip = new Cell(base.x + dx, base.y + dy, point)).state = (short) constants30[1];
                        this.outBuffer[path].addElement(tip);
                     }
                  }
               }
               return;
            }

            int startX = origin.x;
            int startY = origin.y;
            // In chained mode, each walk after the first starts at the previously reached cell
            // instead of the origin.
            if (nonZero(flag ? 1 : 0) && ne(target, constants30[8])) {
               Cell previous = (Cell) source.elementAt(target);
               startX = previous.x;
               startY = previous.y;
            }

            if (!nonZero(flag ? 1 : 0)) {
               // pick a random cell that has not been reached yet
               ItemList pool = source;
               // Counts the cells still open, those whose state equals constants30[8]; update
               // resets every cell to that state before each rebuild.
               int open = constants30[1];
               for (int ml = constants30[1]; !geq(ml, pool.size()); ++ml) {
                  if (eq(((Cell) pool.elementAt(ml)).state, constants30[8])) {
                     ++open;
                  }
               }

               int picked;
               label129: {
                  if (nonZero(open)) {
                     // Picks the choice-th open cell in list order and closes it, so no cell is
                     // walked to twice in one layout.
                     int choice = MathUtil.random(open);
                     int seen = constants30[1];

                     for (int lm = constants30[1]; !geq(lm, pool.size()); ++lm) {
                        Cell omCell;
                        if (eq((omCell = (Cell) pool.elementAt(lm)).state, constants30[8])) {
                           if (eq(choice, seen)) {
                              omCell.state = (short) constants30[1];
                              picked = lm;
                              break label129;
                           }

                           ++seen;
                        }
                     }
                  }

                  picked = constants30[8];
               }
               target = picked;
            } else {
               ++target;
            }

            // New points are numbered from the list's last index, so each point's third
            // constructor argument is the index of the point added just before it.
            int dist = this.outBuffer[target].size() - constants30[3];
            Cell currCell;
            int yRange = MathUtil.angleTo((currCell = (Cell) source.elementAt(target)).x - startX, -(currCell.y - startY));
            // Step length is fixed for the whole walk; glic multiplies it, so the n-th point lies
            // about n steps from the start in a jittered direction.
            int mCap = MathUtil.random(constants30[9]) + constants30[10];
            int glic = constants30[1];

            // step towards the target cell with a jittered direction until it is nearly reached
            while (true) {
               angle = constants30[1];
               // On the first step glic is zero, so the offset is zero and the first point sits
               // exactly on the start.
               if (nonZero(glic)) {
                  angle = yRange - constants30[11] + MathUtil.random(constants30[10]);
               }
               angle = MathUtil.normalizeAngle(angle);

               int ml = mCap * glic * MathUtil.cos(angle) >> constants30[10];
               int lm = -(mCap * glic * MathUtil.sin(angle)) >> constants30[10];
               Cell yDelt = new Cell(startX + ml, startY + lm, dist++);
               this.outBuffer[target].addElement(yDelt);
               // The walk stops once a point is within constants30[12] of the target's distance
               // from the start. Distance is measured from the start, not to the target, so jitter
               // can end it off to the side.
               if (geq(MathUtil.distance(startX, startY, startX + ml, startY + lm),
                       MathUtil.distance(startX, startY, currCell.x, currCell.y) - constants30[12])) {
                  ++idx;
                  break;
               }

               ++glic;
            }
         }
      }
   }

   public final void update() {
      if (!isNull(this.groupName)) {
         try {
            // Rebuilds only on frames where frameCount modulo constants30[0] equals
            // constants30[3]; other frames do nothing.
            if (eq(Engine.frameCount % constants30[0], constants30[3])) {
               // Resets every cell to open with no parent, because layout's random pick looks only
               // at open cells.
               this.groupName.parent = (byte) constants30[8];
               this.groupName.state = (short) constants30[8];

               for (int idx = constants30[1]; !geq(idx, this.cells.size()); ++idx) {
                  Cell cell;
                  (cell = (Cell) this.cells.elementAt(idx)).state = (short) constants30[8];
                  cell.parent = (byte) constants30[8];
               }

               // The origin moves only in chained mode, only while more than one cell remains, and
               // only after more than 30 hundredths of a second (over 300 ms) since the last move.
               // Each move consumes the first cell.
               if (nonZero(this.flagA ? 1 : 0) && nonZero(this.flagB ? 1 : 0) && gt(this.cells.size(), constants30[3]) && positive(compareLong(System.currentTimeMillis() / 10L - this.lastTick, 30L))) {
                  this.lastTick = System.currentTimeMillis() / 10L;
                  this.groupName = (Cell) this.cells.elementAt(constants30[1]);
                  this.cells.removeElementAt(constants30[1]);
               }

               layout(this.cells, this.groupName, this.flagA);
               if (gt(this.cursor, constants30[14])) {
                  this.total = constants30[5];
                  BaseNode.nodes.removeElement(this);
               }

               this.cursor += constants30[3];
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         // A node without an origin, for example because layout was never given cells, is queued
         // on BaseNode.dropped.
         BaseNode.dropped.addElement(this);
      }
   }

   public final void place(Painter painter) {
      this.mark = constants30[1];
      // Cycles index from constants30[1] up to just below constants30[15] and back.
      if (geq(this.index += constants30[3], constants30[15])) {
         this.index = constants30[1];
      }

      if (nonNull(this.outBuffer)) {
         for (int path = constants30[1]; !geq(path, this.outBuffer.length); ++path) {
            for (int point = constants30[1]; !geq(point, this.outBuffer[path].size()); ++point) {
               Cell from;
               // Points with a negative parent, such as the origin, and parents past the list's
               // end are skipped, so they draw nothing and do not count toward the limit.
               if (nonNeg((from = (Cell) this.outBuffer[path].elementAt(point)).parent) && lt(from.parent, this.outBuffer[path].size())) {
                  Cell to = (Cell) this.outBuffer[path].elementAt(from.parent);
                  // A segment is drawn only when both of its endpoints are on screen.
                  if (nonZero(Engine.isOnScreen(from.x, from.y) ? 1 : 0) && nonZero(Engine.isOnScreen(to.x, to.y) ? 1 : 0)) {
                     painter.setColor(this.slots[constants30[1]]);
                     painter.drawLine(from.x, from.y, to.x, to.y);
                     // Highlighted points get a second line, one pixel to the left, in the other
                     // color, and a third on the right when both flags are set.
                     if (eq(from.state, constants30[8])) {
                        painter.setColor(this.slots[constants30[3]]);
                        painter.drawLine(from.x - constants30[3], from.y, to.x - constants30[3], to.y);
                        if (nonZero(this.flagA ? 1 : 0) && nonZero(this.flagB ? 1 : 0)) {
                           painter.drawLine(from.x + constants30[3], from.y, to.x + constants30[3], to.y);
                        }
                     }
                  }

                  // limits how many segments are drawn per frame; the limit grows each time it is hit
                  if (nonZero(this.flagA ? 1 : 0) && nonZero(this.flagB ? 1 : 0)) {
                     this.mark += constants30[3];
                     // Stopping here leaves the rest for later frames; raising total means the
                     // next call draws constants30[5] more segments.
                     if (geq(this.mark, this.total)) {
                        this.total += constants30[5];
                        return;
                     }
                  }
               }
            }
         }
      }
   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants30 = new int[16];
      constants30[0] = " ".length() << " ".length();
      constants30[1] = (0x4b ^ 0x44) << (" ".length() << " ".length()) & ~((0x28 ^ 0x27) << (" ".length() << " ".length()));
      constants30[2] = 6591901 + 1348207 - 767546 + 2234811 + (533363 + 1097187 - 342298 + 5778805) - (743374 + 585197 - 699613 + 468911 << " ".length()) + (1697923 + 821354 - 1596976 + 1378844);
      constants30[3] = " ".length();
      constants30[4] = 1119442 + 723830 - 1156677 + 569324 + (459325 + 266957 - 346209 + 786860 << " ".length()) - (2250122 + 574106 - 2634999 + 2098470) + (448936 + 42032 - 124419 + 1128420) << (" ".length() << " ".length());
      constants30[5] = (0x10 ^ 0x1f) << (" ".length() << " ".length()) ^ (0x9c ^ 0xa7);
      constants30[6] = (56 + 128 - 30 + 1 ^ (0x6a ^ 0x2b) << " ".length()) << (" ".length() << " ".length());
      constants30[7] = ((0x26 ^ 0x33) << " ".length() ^ (0x47 ^ 0x74)) << " ".length();
      constants30[8] = -" ".length();
      constants30[9] = 0xb3 ^ 0x92 ^ (0x92 ^ 0x85) << " ".length();
      constants30[10] = (30 + 99 - -58 + 8 ^ (1 ^ 0x62) << " ".length()) << " ".length();
      constants30[11] = 0x44 ^ 0x41;
      constants30[12] = (0x61 ^ 0x64) << (" ".length() << " ".length());
      constants30[13] = (123 + 122 - 239 + 125 ^ (0x67 ^ 0x30) << " ".length()) << (" ".length() << " ".length());
      constants30[14] = "   ".length();
      constants30[15] = "   ".length() << (" ".length() << " ".length());
   }

   private static boolean eq(int left, int right) {
      return left == right;
   }

   private static boolean geq(int left, int right) {
      return left >= right;
   }

   private static boolean lt(int left, int right) {
      return left < right;
   }

   private static boolean gt(int left, int right) {
      return left > right;
   }

   private static boolean nonNull(Object value) {
      return value != null;
   }

   private static boolean isNull(Object value) {
      return value == null;
   }

   private static boolean nonZero(int value) {
      return value != 0;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean nonNeg(int value) {
      return value >= 0;
   }

   private static boolean positive(int value) {
      return value > 0;
   }

   private static boolean ne(int left, int right) {
      return left != right;
   }

   private static int compareLong(long left, long right) {
      return left < right ? -1 : (left == right ? 0 : 1);
   }

   /**
    * Drops the constant table; after this, constructing a SegmentList or calling its methods fails
    * with a NullPointerException.
    */
   public static void clears() {
      constants30 = null;
   }

   static {
      // Registration runs before the constants are filled, and both happen once, when the class
      // initializes.
      Static.regClass(4);
      cinitclone();
   }
}
