/*
 * Defines a board worker placed at a screen position that holds one task taken from the static
 * tiles table by slot. Each update picks an effect from TaskBoard.effects while no target is set;
 * the pick depends on either the current context's frame index and selection slot or the board's
 * selected value, and also on whether the current tile is on its last cell. The static process
 * call clears every worker's target so the next update picks again. Rendering draws a single image
 * for three special task kinds, and otherwise draws three sprite layers, the looping effect and
 * the task name. The tiles array must be filled before any worker is built, and clears empties it
 * again.
 */
package app.core;

public final class AutoWorker extends TaskContext {
static {
Static.regClass(98);
cinitclone();
}

public TaskBase task;

public static TaskBase[] tiles;

/**
 * The tiles array must be non-null and slot must be in range, or the constructor throws before the
 * task is set.
 */
public AutoWorker(int index,
                  int posX, int posY, int slot) {
  this.posX = posX;
  this.posY = posY;
  this.index = index;
  this.task = tiles[slot];
}

/**
 * Every element of TaskBoard.workers is cast to AutoWorker, so any other type there throws. A
 * frame of -1 stops render from drawing an effect until update chooses a new target.
 */
public static void process() {
  for(int i = 0;
      i < TaskBoard.workers.size();
      i++) {
    AutoWorker worker = (AutoWorker)TaskBoard.workers.elementAt(i);
    worker.target = null;
    worker.frame = -1;
  }
}

/**
 * Example: with frameIndex 9, selection slot 3 and a task kind of 10, slotKinds[3] is 10. With no
 * tile, target becomes effects[57]. With a tile where x+1 equals cells.length, target becomes
 * effects[62]. For any other tile, target stays null and the check repeats on the next update.
 */
public final void update() {
  if(isNull(target)) {
    // worker kind expected for each selection slot
    byte[] kinds = new byte[7];
    kinds[0] = (byte)-1;
    kinds[1] = (byte)9;
    kinds[2] = (byte)9;
    kinds[3] = (byte)10;
    kinds[4] = (byte)10;
    kinds[5] = (byte)11;
    kinds[6] = (byte)11;
    byte[] slotKinds = kinds;
    // The positive check runs before the array is indexed, so slot 0 never matches, but a slot
    // above 6 would throw.
    if(intGe(TaskContext.current().frameIndex, 9) && intLe(TaskContext.current().frameIndex, 10) && positive(TaskContext.current().selection.slot) && intEq(slotKinds[TaskContext.current().selection.slot], task.kind)) {
      if(notNull(TaskContext.current().tile)) {
        if(notNull(TaskContext.current().tile)) {
          if(!intNe(TaskContext.current().tile.x + 1, TaskContext.current().tile.cells.length)) {
            target = TaskBoard.effects[62];
            frame = 0;
          } 
        }
      } else {
        target = TaskBoard.effects[57];
        frame = 0;
      }
    } else {
      // When the selected value equals the task kind, no tile gives effects[57], a tile on its
      // last cell gives effects[62], and any other tile also gives effects[57]. When they differ,
      // nothing is set.
      TaskBoard.draw();
      byte selected = TaskBoard.value();
      if(isNull(TaskContext.current().tile) && !intNe(selected, task.kind)) {
        target = TaskBoard.effects[57];
        frame = 0;
      } else if(notNull(TaskContext.current().tile)) {
        if(!intNe(selected, task.kind)) {
          if(intEq(TaskContext.current().tile.x + 1, TaskContext.current().tile.cells.length)) {
            target = TaskBoard.effects[62];
          } else {
            target = TaskBoard.effects[57];
          }
          frame = 0;
        }
      }
    }
  }
  // Runs on every call, whether or not a target was chosen.
  super.update();
}

/**
 * Nothing is drawn when the worker is not visible or index is 15, and a non-zero done hands
 * drawing to the superclass. Kinds 13, 31 and 27 return before the layers, the effect and the name
 * are drawn.
 */
public final void render(Painter g) {
  if(nonZero(isVisible()?1:0) && intNe(index, 15)) {
    if(nonZero(done)) {
      super.render(g);
      return;
    } 
    if(notNull(task)) {
      if(intEq(task.kind, 13)) {
        if(notNull(TaskContext.current().owner) && nonZero(TaskContext.current().owner.equals(this)?1:0)) {
          Images.draw(g, 988, posX, posY - offsetY - 1, 0, 33);
        } 
        Images.draw(g, 1060, posX, posY, 0, 33);
        // The count sits at posY minus 12 minus the font height.
        Fonts.small.drawString(g, String.valueOf(Counters.total), posX, posY - 10 - 2 - Fonts.metrics.height(), 2);
        return;
      } else if(intEq(task.kind, 31)) {
        if(notNull(TaskContext.current().owner) && nonZero(TaskContext.current().owner.equals(this)?1:0)) {
          Images.draw(g, 988, posX, posY - offsetY - 1, 0, 33);
        } 
        Images.draw(g, 1291, posX, posY, 0, 33);
        return;
      } else if(intEq(task.kind, 27)) {
        if(notNull(TaskContext.current().owner) && nonZero(TaskContext.current().owner.equals(this)?1:0)) {
          Images.draw(g, 988, posX, posY - offsetY - 1, 0, 33);
        } 
        Images.draw(g, 1224, posX, posY, 0, 33);
        return;
      } 
      // Each grid[pose][layer] row is read as slot index, x offset and y offset. Example: for row
      // {2, 5, 8}, posX 100 and a slot offsetX of 3, facing 1 gives x 108, while any other facing
      // gives 92 and draws with the 2, 24 arguments.
      Sprite first = TaskBoard.tileTable[task.firstSprite];
      Sprite second = TaskBoard.tileTable[task.secondSprite];
      Sprite third = TaskBoard.tileTable[task.thirdSprite];
      if(intEq(task.facing, 1)) {
        Images.draw(g, first.slots[TaskContext.grid[pose][0][0]].image, posX + TaskContext.grid[pose][0][1] + first.slots[TaskContext.grid[pose][0][0]].offsetX, posY - TaskContext.grid[pose][0][2] + first.slots[TaskContext.grid[pose][0][0]].offsetY, 0, 0);
        Images.draw(g, second.slots[TaskContext.grid[pose][1][0]].image, posX + TaskContext.grid[pose][1][1] + second.slots[TaskContext.grid[pose][1][0]].offsetX, posY - TaskContext.grid[pose][1][2] + second.slots[TaskContext.grid[pose][1][0]].offsetY, 0, 0);
        Images.draw(g, third.slots[TaskContext.grid[pose][2][0]].image, posX + TaskContext.grid[pose][2][1] + third.slots[TaskContext.grid[pose][2][0]].offsetX, posY - TaskContext.grid[pose][2][2] + third.slots[TaskContext.grid[pose][2][0]].offsetY, 0, 0);
      } else {
        Images.draw(g, first.slots[TaskContext.grid[pose][0][0]].image, posX - TaskContext.grid[pose][0][1] - first.slots[TaskContext.grid[pose][0][0]].offsetX, posY - TaskContext.grid[pose][0][2] + first.slots[TaskContext.grid[pose][0][0]].offsetY, 2, 24);
        Images.draw(g, second.slots[TaskContext.grid[pose][1][0]].image, posX - TaskContext.grid[pose][1][1] - second.slots[TaskContext.grid[pose][1][0]].offsetX, posY - TaskContext.grid[pose][1][2] + second.slots[TaskContext.grid[pose][1][0]].offsetY, 2, 24);
        Images.draw(g, third.slots[TaskContext.grid[pose][2][0]].image, posX - TaskContext.grid[pose][2][1] - third.slots[TaskContext.grid[pose][2][0]].offsetX, posY - TaskContext.grid[pose][2][2] + third.slots[TaskContext.grid[pose][2][0]].offsetY, 2, 24);
      } 
      // Frame wraps to 0 once it reaches the frame count, so with 4 frames it runs 0, 1, 2, 3, 0.
      if(nonNegative(frame) && notNull(target) && isZero(done)) {
        Images.draw(g, target.frames[frame].imageId, posX + target.frames[frame].dx, posY + target.frames[frame].dy, 0, 3);
        // advance the effect animation every second tick
        if(isZero(Clock.ticks % 2)) {
          frame += 1;
          if(intGe(frame, target.frames.length)) {
            frame = 0;
          }
        }
      } 
      // The current owner gets its name 7 pixels higher plus a marker image; other workers get the
      // name 3 pixels above, with no marker.
      if(notNull(TaskContext.current().owner) && nonZero(TaskContext.current().owner.equals(this)?1:0)) {
        Fonts.regular.drawString(g, task.name, posX, posY - offsetY - Fonts.metrics.height() - 7, 2, Fonts.outline);
        Images.draw(g, 988, posX, posY - offsetY - 2, 0, 33);
        return;
      }
      Fonts.regular.drawString(g, task.name, posX, posY - offsetY - 3 - Fonts.metrics.height(), 2, Fonts.outline);
    }
  }
}

/**
 * Called from the static initializer right after Static.regClass(98), so the constants are filled
 * once the class loads.
 */
public static void cinitclone() {
  initConstants();
}

private static void initConstants() {
  constants32 = new int[24];
  constants32[0] = 0;
  constants32[1] = -1;
  constants32[2] = 7;
  constants32[3] = 1;
  constants32[4] = 9;
  constants32[5] = 2;
  constants32[6] = 3;
  constants32[7] = 10;
  constants32[8] = 4;
  constants32[9] = 5;
  constants32[10] = 11;
  constants32[11] = 6;
  constants32[12] = 62;
  constants32[13] = 57;
  constants32[14] = 15;
  constants32[15] = 13;
  constants32[16] = 988;
  constants32[17] = 33;
  constants32[18] = 1060;
  constants32[19] = 31;
  constants32[20] = 1291;
  constants32[21] = 27;
  constants32[22] = 1224;
  constants32[23] = 24;
}

private static boolean intEq(int left, int right) {
  return left == right;
}

private static boolean intGe(int left, int right) {
  return left >= right;
}

private static boolean intLe(int left, int right) {
  return left <= right;
}

private static boolean notNull(Object obj) {
  return obj != null;
}

private static boolean isNull(Object obj) {
  return obj == null;
}

/**
 * Callers turn booleans into 1 or 0 with ?: before passing them here.
 */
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

private static boolean intNe(int left, int right) {
  return left != right;
}

/**
 * After this, building a worker throws until tiles is assigned again.
 */
public static void clears() {
  tiles = null;
  constants32 = null;
}

private static int[] constants32;
}
