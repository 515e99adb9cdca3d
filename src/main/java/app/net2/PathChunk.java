/*
 * Builds and draws a jagged, branching path from an origin cell to a set of target cells, kept as
 * a SkillEffItem. addSegment filters the targets by distance from the origin, builds the path with
 * mergeSorted and adds the chunk to SkillEffItem.items. On some frames tick clears the visit
 * markers and rebuilds the whole path with fresh randomness. paint joins each stored point to the
 * point its dist field indexes. Every tuning value comes from the static constants30 table, which
 * the static initializer fills before any instance can be built.
 */
package app.net2;

public final class PathChunk extends SkillEffItem {
   /**
    * Palette: the entry at constants30[1] colours the base line and the entry at constants30[3]
    * colours the shifted highlight lines; addSegment overwrites the highlight entry.
    */
   private int[] colors;
   /**
    * Target cells the path is routed to; mergeSorted replaces this with the list it receives, and
    * tick removes its first entry each time the owner advances.
    */
   private CellList points;
   /**
    * Start cell of every walk; when it is null, tick queues the chunk for removal instead of
    * rebuilding it.
    */
   private Cell owner;
   /**
    * Time of the last owner advance, in hundredths of a second, because it is taken from
    * System.currentTimeMillis() / 10.
    */
   private long stamp;
   /**
    * True when targets are chained in list order instead of being visited at random; it is also
    * one of the conditions for owner advance and for progressive drawing.
    */
   private boolean flag;
   private boolean dirty;
   /**
    * One list per target cell: the hop points of the walk to that cell, then a copy of the cell,
    * then the twigs.
    */
   private CellList[] slots;
   /**
    * Counts rebuilds in tick; once it exceeds constants30[14], the next rebuild takes the chunk
    * out of SkillEffItem.items.
    */
   private int head;
   private int frame;
   /**
    * Number of links counted so far in the current paint call.
    */
   private int tail;
   /**
    * Cap on tail: when paint reaches it, drawing stops for that frame and the cap grows by
    * constants30[5], so the path appears a little more on each frame.
    */
   private int width;
   // literal table shared by the whole class, filled by initConstants()
   private static int[] constants30;

   static {
      Static.regClass(4);
      // The constructor and every method read constants30, so the table must be filled here,
      // before any instance is built.
      cinitclone();
   }

   public PathChunk() {
      int[] initialColors = new int[constants30[0]];
      initialColors[constants30[1]] = constants30[2];
      initialColors[constants30[3]] = constants30[4];
      this.colors = initialColors;
      this.points = new CellList();
      this.stamp = 0L;
      this.flag = constants30[1] != 0;
      this.dirty = constants30[3] != 0;
      this.head = constants30[1];
      this.frame = constants30[1];
      this.tail = constants30[1];
      this.width = constants30[5];
   }

   /**
    * Modifies the caller's list in place: cells too far from the origin are removed before the
    * path is built.
    */
   public static void addSegment(CellList cells, Cell origin, int color) {
      PathChunk chunk = new PathChunk();
      chunk.colors[constants30[3]] = color;

      // drop cells that lie too far from the origin
      for(int index = constants30[1]; !geq(index, cells.size()); ++index) {
         Cell cell;
         if (nonNull(cell = (Cell)cells.elementAt(index)) && (!lt(GameMath.abs(cell.x - origin.x), constants30[6]) || geq(GameMath.abs(cell.y - origin.y), constants30[7]))) {
            // Stepping index back makes the loop examine the element that moved into the freed
            // position; for example, removing index 2 of five moves the old index 3 to index 2,
            // and that cell is checked next. Null entries are kept.
            cells.removeElementAt(index--);
         }
      }

      chunk.mergeSorted(cells, origin, constants30[3] != 0);
      SkillEffItem.items.addElement(chunk);
   }

   /**
    * Does nothing on an empty list, so any earlier slots stay as they were. In random mode a cell
    * can be picked only while its cost equals constants30[8]; tick resets every target to that
    * value before each rebuild.
    */
   private void mergeSorted(CellList cells, Cell origin, boolean sequential) {
      if (nonZero(cells.size())) {
         this.flag = sequential;
         if (isZero(sequential ? 1 : 0)) {
            // order the cells by x
            int size = cells.size();
            int first = constants30[1];

            // Exchange sort: each pass compares the cell at first with every later cell and swaps
            // whenever the later one has a smaller x. For x values 5,2,3 the first pass gives
            // 2,5,3 and the second gives 2,3,5.
            while(!geq(first, size - constants30[3])) {
               Cell lowest = (Cell)cells.elementAt(first);

               for(int other = first + constants30[3]; !geq(other, size); ++other) {
                  Cell candidate = (Cell)cells.elementAt(other);
                  if (gt(lowest.x, candidate.x)) {
                     cells.setElementAt(lowest, other);
                     cells.setElementAt(candidate, first);
                     lowest = candidate;
                  }
               }

               ++first;
            }
         }

         this.points = cells;
         this.owner = origin;
         // Slot i collects the walk that ends at cells[i].
         this.slots = new CellList[cells.size()];

         for(int slot = constants30[1]; !geq(slot, this.slots.length); ++slot) {
            this.slots[slot] = new CellList();
         }

         origin.dist = (byte)constants30[8];
         this.slots[constants30[1]].addElement(origin);
         // current is the index of the target being walked to; it starts at the marker value, so a
         // sequential run first walks from the origin.
         int current = constants30[8];
         int step = constants30[1];

         nextCell:
         while(true) {
            // step counts finished walks, so reaching cells.size() means every target has been
            // reached once.
            if (geq(step, cells.size())) {
               // close every branch and sprout short random twigs along it
               for(int slot = constants30[1]; !geq(slot, this.slots.length); ++slot) {
                  // count is taken before the copy and the twigs are added, so twigs sprout only
                  // from walk points, starting at index constants30[3].
                  int count = this.slots[slot].size();
                  Cell end = (Cell)cells.elementAt(slot);
                  // Links the target to the last walk point of its slot; the copy appended next
                  // carries that link, and paint reads it from there.
                  end.dist = (byte)(this.slots[slot].size() - constants30[3]);
                  end.cost = (short)constants30[8];
                  Cell copy;
                  (copy = new Cell(end.x, end.y, end.dist)).cost = (short)constants30[8];
                  this.slots[slot].addElement(copy);

                  for(int index = constants30[3]; !geq(index, count); ++index) {
                     Cell base = (Cell)this.slots[slot].elementAt(index);
                     // Each walk point gets GameMath.random(constants30[0]) twigs.
                     int twigs = GameMath.random(constants30[0]);

                     for(int twig = constants30[1]; !geq(twig, twigs); ++twig) {
                        int angle = constants30[13] + GameMath.random(constants30[13]);
                        int length = constants30[11] + GameMath.random(constants30[10]);
                        // trig values are fixed point, shifted down by constants30[10]
                        int offsetX = length * GameMath.cos(GameMath.normalizeAngle(angle)) >> constants30[10];
                        int offsetY = -(length * GameMath.sin(GameMath.normalizeAngle(angle))) >> constants30[10];
                        Cell leaf;
                        (leaf = new Cell(base.x + offsetX, base.y + offsetY, index)).cost = (short)constants30[1];
                        // Each twig is built with index as its link, so it points back to its base
                        // point; its cost of constants30[1] keeps it out of the highlight lines in
                        // paint.
                        this.slots[slot].addElement(leaf);
                     }
                  }
               }

               return;
            }

            int fromX = origin.x;
            int fromY = origin.y;
            // In sequential mode each walk starts at the previous target, which chains the targets
            // in order; the first walk, and every walk in random mode, starts at the origin.
            if (nonZero(sequential ? 1 : 0) && neq(current, constants30[8])) {
               Cell previous = (Cell)cells.elementAt(current);
               fromX = previous.x;
               fromY = previous.y;
            }

            if (!nonZero(sequential ? 1 : 0)) {
               // pick a random cell that has not been visited yet
               int unvisited = constants30[1];

               for(int index = constants30[1]; !geq(index, cells.size()); ++index) {
                  if (eq(((Cell)cells.elementAt(index)).cost, constants30[8])) {
                     ++unvisited;
                  }
               }

               int picked;
               pick: {
                  if (nonZero(unvisited)) {
                     // With three unvisited cells and wanted equal to 1, the loop skips the first
                     // unvisited cell and takes the second, marking it visited by setting its cost
                     // to constants30[1].
                     int wanted = GameMath.random(unvisited);
                     int seen = constants30[1];

                     for(int index = constants30[1]; !geq(index, cells.size()); ++index) {
                        Cell candidate;
                        if (eq((candidate = (Cell)cells.elementAt(index)).cost, constants30[8])) {
                           if (eq(wanted, seen)) {
                              candidate.cost = (short)constants30[1];
                              picked = index;
                              break pick;
                           }

                           ++seen;
                        }
                     }
                  }

                  // Reached only when no unvisited cell was matched.
                  picked = constants30[8];
               }

               current = picked;
            } else {
               ++current;
            }

            // Index of the slot's current last point, so the first hop links back to it and each
            // later hop links to the hop before it.
            int parentIndex = this.slots[current].size() - constants30[3];
            Cell target;
            // The y difference is negated here and in the offset formulas, so the heading and the
            // offsets use the same orientation.
            int heading = GameMath.angle((target = (Cell)cells.elementAt(current)).x - fromX, -(target.y - fromY));
            // Random stride chosen once per walk and used for every hop of that walk.
            int stride = GameMath.random(constants30[9]) + constants30[10];
            int hop = constants30[1];

            // walk towards the target in jittered hops until it is nearly reached
            while(true) {
               int angle = constants30[1];
               if (nonZero(hop)) {
                  // Hop 0 keeps angle constants30[1], but its offset is stride * 0, so the first
                  // point sits at the start; later hops turn away from the heading by a random
                  // jitter.
                  angle = heading - constants30[11] + GameMath.random(constants30[10]);
               }

               angle = GameMath.normalizeAngle(angle);
               // Each offset is measured from the start, not from the previous point: with stride
               // 10, hop 3 lies 30 units out along its own jittered angle.
               int offsetX = stride * hop * GameMath.cos(angle) >> constants30[10];
               int offsetY = -(stride * hop * GameMath.sin(angle)) >> constants30[10];
               Cell point = new Cell(fromX + offsetX, fromY + offsetY, parentIndex++);
               this.slots[current].addElement(point);
               // The walk ends once the point is within constants30[12] of the target's distance
               // from the start; the target itself is added only as the copy in the closing phase.
               if (geq(GameMath.distance(fromX, fromY, fromX + offsetX, fromY + offsetY), GameMath.distance(fromX, fromY, target.x, target.y) - constants30[12])) {
                  ++step;
                  continue nextCell;
               }

               ++hop;
            }
         }
      }
   }

   public final void tick() {
      if (isNull(this.owner)) {
         SkillEffItem.removals.addElement(this);
      } else {
         try {
            // Work runs only on frames where frameCount modulo constants30[0] equals
            // constants30[3].
            if (eq(Screen.frameCount % constants30[0], constants30[3])) {
               this.owner.dist = (byte)constants30[8];
               this.owner.cost = (short)constants30[8];

               // Resets the owner and every target to the marker so that the rebuild sees all
               // targets as unvisited again.
               for(int index = constants30[1]; !geq(index, this.points.size()); ++index) {
                  Cell cell;
                  (cell = (Cell)this.points.elementAt(index)).cost = (short)constants30[8];
                  cell.dist = (byte)constants30[8];
               }

               // Advances only in sequential mode with dirty set, more than constants30[3]
               // targets, and more than 30 hundredths of a second since stamp. With stamp 1000, a
               // time of 1031 advances; at 1030 compareLong returns 0 and nothing happens.
               if (nonZero(this.flag ? 1 : 0) && nonZero(this.dirty ? 1 : 0) && gt(this.points.size(), constants30[3]) && positive(compareLong(System.currentTimeMillis() / 10L - this.stamp, 30L))) {
                  this.stamp = System.currentTimeMillis() / 10L;
                  this.owner = (Cell)this.points.elementAt(constants30[1]);
                  this.points.removeElementAt(constants30[1]);
               }

               // Rebuilds from scratch: mergeSorted replaces slots with new lists, so earlier hops
               // and twigs are dropped.
               this.mergeSorted(this.points, this.owner, this.flag);
               if (gt(this.head, constants30[14])) {
                  this.width = constants30[5];
                  SkillEffItem.items.removeElement(this);
               }

               this.head += constants30[3];
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   public final void paint(Painter g) {
      this.tail = constants30[1];

      if (geq(this.frame += constants30[3], constants30[15])) {
         this.frame = constants30[1];
      }

      if (nonNull(this.slots)) {
         for(int slot = constants30[1]; !geq(slot, this.slots.length); ++slot) {
            for(int index = constants30[1]; !geq(index, this.slots[slot].size()); ++index) {
               Cell cell;
               // dist holds the index of the cell this one is linked to
               if (nonNegative((cell = (Cell)this.slots[slot].elementAt(index)).dist) && lt(cell.dist, this.slots[slot].size())) {
                  Cell parent = (Cell)this.slots[slot].elementAt(cell.dist);
                  if (nonZero(Screen.isVisible(cell.x, cell.y) ? 1 : 0) && nonZero(Screen.isVisible(parent.x, parent.y) ? 1 : 0)) {
                     g.setColor(this.colors[constants30[1]]);
                     g.drawLine(cell.x, cell.y, parent.x, parent.y);
                     // Only cells whose cost equals constants30[8] get the highlight line, shifted
                     // left by constants30[3]; each target's copy is set that way, and twigs carry
                     // constants30[1].
                     if (eq(cell.cost, constants30[8])) {
                        g.setColor(this.colors[constants30[3]]);
                        g.drawLine(cell.x - constants30[3], cell.y, parent.x - constants30[3], parent.y);
                        if (nonZero(this.flag ? 1 : 0) && nonZero(this.dirty ? 1 : 0)) {
                           g.drawLine(cell.x + constants30[3], cell.y, parent.x + constants30[3], parent.y);
                        }
                     }
                  }

                  // In progressive mode every valid link counts toward tail, whether it was drawn
                  // or not.
                  if (nonZero(this.flag ? 1 : 0) && nonZero(this.dirty ? 1 : 0)) {
                     this.tail += constants30[3];
                     // Reaching the cap widens it and ends this paint, so the next frame reveals
                     // constants30[5] more links.
                     if (geq(this.tail, this.width)) {
                        this.width += constants30[5];
                        return;
                     }
                  }
               }
            }
         }
      }

   }

   /**
    * Public entry that fills the table, for example again after clears.
    */
   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      // Sixteen entries, each from a constant expression; the code reads them only by index.
      constants30 = new int[16];
      constants30[0] = " ".length() << " ".length();
      constants30[1] = (0x4B ^ 0x44) << (" ".length() << " ".length()) & ~((0x28 ^ 0x27) << (" ".length() << " ".length()));
      constants30[2] = 6591901 + 1348207 - 767546 + 2234811 + (533363 + 1097187 - 342298 + 5778805) - (743374 + 585197 - 699613 + 468911 << " ".length()) + (1697923 + 821354 - 1596976 + 1378844);
      constants30[3] = " ".length();
      constants30[4] = 1119442 + 723830 - 1156677 + 569324 + (459325 + 266957 - 346209 + 786860 << " ".length()) - (2250122 + 574106 - 2634999 + 2098470) + (448936 + 42032 - 124419 + 1128420) << (" ".length() << " ".length());
      constants30[5] = (0x10 ^ 0x1F) << (" ".length() << " ".length()) ^ (0x9C ^ 0xA7);
      constants30[6] = (56 + 128 - 30 + 1 ^ (0x6A ^ 0x2B) << " ".length()) << (" ".length() << " ".length());
      constants30[7] = ((0x26 ^ 0x33) << " ".length() ^ (0x47 ^ 0x74)) << " ".length();
      constants30[8] = -" ".length();
      constants30[9] = 0xB3 ^ 0x92 ^ (0x92 ^ 0x85) << " ".length();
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

   private static boolean nonNegative(int value) {
      return value >= 0;
   }

   private static boolean positive(int value) {
      return value > 0;
   }

   private static boolean neq(int left, int right) {
      return left != right;
   }

   /**
    * Returns -1, 0 or 1 by the sign of the comparison; tick acts only on a positive result.
    */
   private static int compareLong(long left, long right) {
      return left < right ? -1 : (left == right ? 0 : 1);
   }

   /**
    * After this, the constructor and paint index a null table and throw NullPointerException until
    * cinitclone runs again.
    */
   public static void clears() {
      constants30 = null;
   }
}
