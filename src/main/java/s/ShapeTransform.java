/*
 * Drives a scrollable list or grid viewport from pointer input and a repeated per-frame tick.
 * buildTables reads the shared PointerInput state and turns drags into scroll offsets. It also
 * detects taps, long presses and flings, and reports the selected item in a FlagTable2. advance
 * then carries a fling forward and eases the drawn offset toward its target. configure sets the
 * bounds, item size and scroll limits, and paintAt or paintFrame clip and shift a Painter so
 * content drawn in content coordinates appears scrolled; the enabled flag picks which one axis is
 * active.
 */
package s;

public final class ShapeTransform {
   /**
    * Where the horizontal scroll is heading: drags, flings and adjustY write it, and advance eases
    * scrollX toward it.
    */
   private int targetScrollX;
   private int targetScrollY;
   /**
    * The offsets actually drawn; during a drag they may leave the range 0 to max (overscroll),
    * while the targets stay clamped.
    */
   public int scrollX;
   public int scrollY;
   /**
    * Per-call easing amount, four times the remaining distance, in fixed point with 4 fractional
    * bits.
    */
   private int stepX;
   private int stepY;
   /**
    * Sub-pixel remainder (0 to 15) carried between advance calls, so short distances still reach
    * the target.
    */
   private int fractionX;
   private int fractionY;
   public int x;
   public int y;
   public int width;
   public int height;
   /**
    * Largest in-range offset, set by configure and never below zero.
    */
   private int maxScrollX;
   private int maxScrollY;
   public static ShapeTransform outBuffer;
   /**
    * Counts buildTables calls while a drag is held; above 5, a press that has not moved becomes a
    * long press.
    */
   private int holdTicks;
   /**
    * Pointer coordinate at the press; set to -1000 once a tap or long press is taken, so the later
    * nearness tests fail for this gesture.
    */
   private int pressPosition;
   // the last pointer positions along the scroll axis, newest first
   private int[] buffer = new int[n[0]];
   private boolean dragging;
   // set when a press stopped a running fling
   private boolean stoppedFling;
   /**
    * Fling speed scaled by 100; buildTables only sets it to 1000, -1000 or 0.
    */
   private int velocity;
   /**
    * Item chosen by tap or long press, -1 when none; any movement during a drag clears it.
    */
   private int selectedIndex;
   /**
    * Item extent along the axis, and the cell width and height in grid mode; every index is an
    * offset divided by it.
    */
   public int itemSize;
   /**
    * More than 1 makes vertical mode a grid indexed row * columns + column.
    */
   private int columns;
   // true scrolls vertically, false horizontally
   private boolean enabled = n[1] != 0;
   private static int[] n;

   static {
      Static.regClass(134);
      // The buffer and enabled field initializers read n, so it must be filled here before any
      // instance exists.
      cinitclone();
   }

   /**
    * Leaves position, drag state, velocity, selection and the sample buffer untouched.
    */
   public final void resetState() {
      this.targetScrollX = n[2];
      this.targetScrollY = n[2];
      this.scrollX = n[2];
      this.scrollY = n[2];
      this.stepX = n[2];
      this.stepY = n[2];
      this.fractionX = n[2];
      this.fractionY = n[2];
      this.maxScrollX = n[2];
      this.maxScrollY = n[2];
      this.width = n[2];
      this.height = n[2];
   }

   /**
    * The clip is one pixel shorter than h; cancelling the current offset returns to the origin, so
    * content drawn at coordinate c appears at c minus the scroll offset.
    */
   public final void paintAt(Painter painter, int startX, int startY, int w, int h) {
      painter.setClip(startX, startY, w, h - n[1]);
      painter.translate(-painter.getOffsetX(), -painter.getOffsetY());
      painter.translate(-this.scrollX, -this.scrollY);
   }

   public final void paintFrame(Painter painter) {
      painter.setClip(this.x, this.y, this.width, this.height - n[1]);
      painter.translate(-painter.getOffsetX(), -painter.getOffsetY());
      painter.translate(-this.scrollX, -this.scrollY);
   }

   /**
    * Handles one frame of pointer input for the active axis and returns counter = selectedIndex,
    * enabled = a tap or long-press release happened, flags = still dragging.
    */
   public final FlagTable2 buildTables() {
      if(this.enabled) {
         int left = this.x;
         int top = this.y;
         int w = this.width;
         int h = this.height;
         // A press that starts outside the bounds never begins a drag.
         if(PointerInput.pressed) {
            if(!this.dragging && PointerInput.isInside(left, top, w, h)) {
               // Filling every sample with the press point makes the first delta and any fling
               // speed start from zero, not from positions of an earlier gesture.
               for(int i = n[2]; i < this.buffer.length; ++i) {
                  this.buffer[i] = PointerInput.y;
               }

               this.pressPosition = PointerInput.y;
               this.dragging = n[1] != 0;
               this.selectedIndex = n[3];
               // A press that catches a running fling only stops it; stoppedFling then blocks tap,
               // long press and a new fling until release.
               this.stoppedFling = this.velocity != 0;
               this.velocity = n[2];
            } else if(this.dragging) {
               this.holdTicks += n[1];
               if(this.holdTicks > n[4] && this.pressPosition == PointerInput.y && !this.stoppedFling) {
                  // a long press selects the item under the pointer
                  this.pressPosition = n[5];
                  if(this.columns > n[1]) {
                     // Example: itemSize 30, targetScrollY 100 and pointer 50 below top give row
                     // 5; 70 right of left gives column 2; with 4 columns the index is 22.
                     int row = (this.targetScrollY + PointerInput.y - top) / this.itemSize;
                     int column = (this.targetScrollX + PointerInput.x - left) / this.itemSize;
                     this.selectedIndex = row * this.columns + column;
                  } else {
                     this.selectedIndex = (this.targetScrollY + PointerInput.y - top) / this.itemSize;
                  }
               }

               int delta = PointerInput.y - this.buffer[n[2]];
               if(delta != 0 && this.selectedIndex != n[3]) {
                  this.selectedIndex = n[3];
               }

               // Shifting before storing the newest keeps buffer[0] as the latest position and
               // buffer[2] as the oldest of three.
               for(int i = this.buffer.length - n[1]; i > 0; --i) {
                  this.buffer[i] = this.buffer[i - n[1]];
               }

               this.buffer[n[2]] = PointerInput.y;
               // The target follows the finger but is clamped, while scrollY below is not, so an
               // overscroll left at release is eased back by advance.
               this.targetScrollY -= delta;
               if(this.targetScrollY < 0) {
                  this.targetScrollY = n[2];
               }

               if(this.targetScrollY > this.maxScrollY) {
                  this.targetScrollY = this.maxScrollY;
               }

               // drag only half as far past the edges
               if(this.scrollY < 0 || this.scrollY > this.maxScrollY) {
                  // Integer division truncates, so a 1-pixel move past an edge becomes 0.
                  delta /= n[6];
               }

               this.scrollY -= delta;
            }
         }

         int clicked = n[2];
         if(PointerInput.released && this.dragging) {
            int lastDelta = PointerInput.y - this.buffer[n[2]];
            PointerInput.released = n[2] != 0;
            // A tap moved under 20 since both the last sample and the press; after a long press
            // pressPosition is -1000, so the release falls through to the next branch.
            if(MathUtil.abs(lastDelta) < n[7] && MathUtil.abs(PointerInput.y - this.pressPosition) < n[7] && !this.stoppedFling) {
               this.velocity = n[2];
               // Setting the target to the current scroll, kept within the range, cancels any
               // easing that is still pending inside it.
               this.targetScrollY = Math.max(n[2], Math.min(this.scrollY, this.maxScrollY));
               this.pressPosition = n[5];
               if(this.columns > n[1]) {
                  int row = (this.scrollY + PointerInput.y - top) / this.itemSize;
                  int column = (this.targetScrollX + PointerInput.x - left) / this.itemSize;
                  this.selectedIndex = row * this.columns + column;
               } else {
                  // The tap uses the drawn scrollY, since that is where the items currently
                  // appear.
                  this.selectedIndex = (this.scrollY + PointerInput.y - top) / this.itemSize;
               }

               this.holdTicks = n[2];
               clicked = n[1];
            } else if(this.selectedIndex != n[3] && this.holdTicks > n[4]) {
               this.holdTicks = n[2];
               clicked = n[1];
            } else if(this.selectedIndex == n[3] && !this.stoppedFling) {
               if(this.scrollY < 0) {
                  this.targetScrollY = n[2];
               } else if(this.scrollY > this.maxScrollY) {
                  this.targetScrollY = this.maxScrollY;
               } else {
                  // movement over the recorded samples decides the fling direction
                  int speed = PointerInput.y - this.buffer[n[2]] + (this.buffer[n[2]] - this.buffer[n[1]]) + (this.buffer[n[1]] - this.buffer[n[6]]);
                  int limited;
                  if(speed > n[8]) {
                     limited = n[8];
                  } else if(speed < n[9]) {
                     limited = n[9];
                  } else {
                     limited = n[2];
                  }

                  this.velocity = -limited * n[10];
               }
            }

            // Every release ends the drag and resets the hold count, whichever branch ran.
            this.dragging = n[2] != 0;
            this.holdTicks = n[2];
            PointerInput.released = n[2] != 0;
         }

         FlagTable2 result = new FlagTable2();
         result.counter = this.selectedIndex;
         result.enabled = (clicked & 1) != 0;
         result.flags = this.dragging;
         return result;
      }

      // Horizontal mode repeats the same steps on x, with no grid indexing.
      int left = this.x;
      int top = this.y;
      int w = this.width;
      int h = this.height;
      if(PointerInput.pressed) {
         if(!this.dragging && PointerInput.isInside(left, top, w, h)) {
            for(int i = n[2]; i < this.buffer.length; ++i) {
               this.buffer[i] = PointerInput.x;
            }

            this.pressPosition = PointerInput.x;
            this.dragging = n[1] != 0;
            this.selectedIndex = n[3];
            this.stoppedFling = this.velocity != 0;
            this.velocity = n[2];
         } else if(this.dragging) {
            this.holdTicks += n[1];
            if(this.holdTicks > n[4] && this.pressPosition == PointerInput.x && !this.stoppedFling) {
               // a long press selects the item under the pointer
               this.pressPosition = n[5];
               this.selectedIndex = (this.targetScrollX + PointerInput.x - left) / this.itemSize;
            }

            int delta = PointerInput.x - this.buffer[n[2]];
            if(delta != 0 && this.selectedIndex != n[3]) {
               this.selectedIndex = n[3];
            }

            for(int i = this.buffer.length - n[1]; i > 0; --i) {
               this.buffer[i] = this.buffer[i - n[1]];
            }

            this.buffer[n[2]] = PointerInput.x;
            this.targetScrollX -= delta;
            if(this.targetScrollX < 0) {
               this.targetScrollX = n[2];
            }

            if(this.targetScrollX > this.maxScrollX) {
               this.targetScrollX = this.maxScrollX;
            }

            // drag only half as far past the edges
            if(this.scrollX < 0 || this.scrollX > this.maxScrollX) {
               delta /= n[6];
            }

            this.scrollX -= delta;
         }
      }

      int clicked = n[2];
      if(PointerInput.released && this.dragging) {
         int lastDelta = PointerInput.x - this.buffer[n[2]];
         PointerInput.released = n[2] != 0;
         if(MathUtil.abs(lastDelta) < n[7] && MathUtil.abs(PointerInput.x - this.pressPosition) < n[7] && !this.stoppedFling) {
            this.velocity = n[2];
            this.targetScrollX = Math.max(n[2], Math.min(this.scrollX, this.maxScrollX));
            this.pressPosition = n[5];
            this.selectedIndex = (this.scrollX + PointerInput.x - left) / this.itemSize;
            this.holdTicks = n[2];
            clicked = n[1];
         } else if(this.selectedIndex != n[3] && this.holdTicks > n[4]) {
            this.holdTicks = n[2];
            clicked = n[1];
         } else if(this.selectedIndex == n[3] && !this.stoppedFling) {
            if(this.scrollX < 0) {
               this.targetScrollX = n[2];
            } else if(this.scrollX > this.maxScrollX) {
               this.targetScrollX = this.maxScrollX;
            } else {
               // movement over the recorded samples decides the fling direction
               int speed = PointerInput.x - this.buffer[n[2]] + (this.buffer[n[2]] - this.buffer[n[1]]) + (this.buffer[n[1]] - this.buffer[n[6]]);
               int limited;
               if(speed > n[8]) {
                  limited = n[8];
               } else if(speed < n[9]) {
                  limited = n[9];
               } else {
                  limited = n[2];
               }

               this.velocity = -limited * n[10];
            }
         }

         this.dragging = n[2] != 0;
         this.holdTicks = n[2];
         PointerInput.released = n[2] != 0;
      }

      FlagTable2 result = new FlagTable2();
      result.counter = this.selectedIndex;
      result.enabled = (clicked & 1) != 0;
      result.flags = this.dragging;
      return result;
   }

   public final void advance() {
      if(this.velocity != 0 && !this.dragging) {
         if(this.enabled) {
            // A velocity of 1000 adds 10 per call; in range scrollX/scrollY jumps to the target,
            // at an edge the target clamps and easing carries the offset there.
            this.targetScrollY += this.velocity / n[10];
            if(this.targetScrollY < 0) {
               this.targetScrollY = n[2];
            } else if(this.targetScrollY > this.maxScrollY) {
               this.targetScrollY = this.maxScrollY;
            } else {
               this.scrollY = this.targetScrollY;
            }
         } else {
            this.targetScrollX += this.velocity / n[10];
            if(this.targetScrollX < 0) {
               this.targetScrollX = n[2];
            } else if(this.targetScrollX > this.maxScrollX) {
               this.targetScrollX = this.maxScrollX;
            } else {
               this.scrollX = this.targetScrollX;
            }
         }

         // slow the fling down and stop it once it is slow enough
         this.velocity = this.velocity * n[11] / n[8];
         // The open range (-100, 100) stops the fling once it would move under one pixel per call;
         // from 1000 that takes 22 decays (900, 810, 729, ...).
         if(this.velocity < n[10] && this.velocity > n[12]) {
            this.velocity = n[2];
         }
      }

      // ease the scroll position towards its target in fixed-point steps
      if(this.scrollX != this.targetScrollX && !this.dragging) {
         // Example: a distance of 10 with an empty remainder gives step 40, scroll moves 2 and 8
         // stays; each call covers about a quarter of what is left.
         this.stepX = this.targetScrollX - this.scrollX << n[6];
         this.fractionX += this.stepX;
         // The arithmetic shift floors negatives: a distance of -10 gives fraction -40, scroll
         // moves -3 and -40 & 15 leaves 8.
         this.scrollX += this.fractionX >> n[13];
         this.fractionX &= n[14];
      }

      if(this.scrollY != this.targetScrollY && !this.dragging) {
         this.stepY = this.targetScrollY - this.scrollY << n[6];
         this.fractionY += this.stepY;
         this.scrollY += this.fractionY >> n[13];
         this.fractionY &= n[14];
      }

   }

   /**
    * Example: 20 items of 30 in a height of 200 give maxScrollY 400; content shorter than the view
    * clamps to 0.
    */
   public final void configure(int itemCount, int itemSize, int x, int y, int width, int height, boolean enabled, int columns) {
      this.x = x;
      this.y = y;
      this.itemSize = itemSize;
      this.width = width;
      this.height = height;
      this.enabled = enabled;
      this.columns = columns;
      // Only the active axis's limit is recomputed; the other keeps its last value before the
      // clamps.
      if(enabled) {
         this.maxScrollY = itemCount * itemSize - height;
      } else {
         this.maxScrollX = itemCount * itemSize - width;
      }

      if(this.maxScrollY < 0) {
         this.maxScrollY = n[2];
      }

      if(this.maxScrollX < 0) {
         this.maxScrollX = n[2];
      }

   }

   // scrolls so that an item at the given offset sits in the middle of the view
   public final void adjustY(int position) {
      if(this.enabled) {
         // Centres the item: height 200, itemSize 30 and position 300 give target 215, then
         // clamped to the range; the drawn offset eases there in advance.
         this.targetScrollY = position - (this.height - this.itemSize) / n[6];
         if(this.targetScrollY < 0) {
            this.targetScrollY = n[2];
         }

         if(this.targetScrollY > this.maxScrollY) {
            this.targetScrollY = this.maxScrollY;
            return;
         }
      } else {
         this.targetScrollX = position - (this.width - this.itemSize) / n[6];
         if(this.targetScrollX < 0) {
            this.targetScrollX = n[2];
         }

         if(this.targetScrollX > this.maxScrollX) {
            this.targetScrollX = this.maxScrollX;
         }
      }

   }

   /**
    * Fills the constant table used by every method.
    */
   public static void cinitclone() {
      n = new int[15];
      n[0] = 3;
      n[1] = 1;
      n[2] = 0;
      n[3] = -1;
      n[4] = 5;
      n[5] = -1000;
      n[6] = 2;
      n[7] = 20;
      n[8] = 10;
      n[9] = -10;
      n[10] = 100;
      n[11] = 9;
      n[12] = -100;
      n[13] = 4;
      n[14] = 15;
   }

   /**
    * After this n is null, so cinitclone must run again before any method or new instance reads
    * it.
    */
   public static void clears() {
      outBuffer = null;
      n = null;
   }
}
