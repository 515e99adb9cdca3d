/*
 * Animates a short-lived sparkle in one of two modes set by the constructor: one point that rises
 * and then homes in on a TaskContext, or five points that drift sideways while climbing. onUpdate
 * moves the points each tick and removes the instance from Engine.tasks when done, and onDraw
 * paints them. Both read the mode from outBuffer and switch frames on Clock.ticks.
 */
package app.codec3;

public final class SnowScene {
  private int startX;
  private int endX;
  private int originX;
  private int limitX;
  private int count;
  private int outBuffer;
  private int depth;
  private TaskContext groupName;
  private int[] cells;
  private int[] marks;
  private int[] states;

  static {
    Static.regClass(48);
    cinitclone();
  }

  /**
   * Homing mode: limitX is y raised by 20 plus randomInt(40), so y=200 with a roll of 10 gives
   * 170, reached after 15 ticks at 2 px each.
   */
  public SnowScene(int x, int y, TaskContext target) {
    this.startX = x;
    this.originX = this.startX;
    this.endX = y;
    this.limitX = this.endX - (MathUtil.randomInt(40) + 20);
    this.count = 1;
    this.outBuffer = 1;
    this.groupName = target;
  }

  /**
   * Drift mode: five flakes start within 20 px of x and 10 px above y.
   */
  public SnowScene(int x, int y) {
    this.count = 1;
    this.outBuffer = 2;
    this.originX = x;
    this.limitX = y;
    this.cells = new int[5];
    this.marks = new int[5];
    this.states = new int[5];
    this.depth = 300;

    for(int i = 0; i < this.cells.length; ++i) {
      this.cells[i] = MathUtil.randomRange(x - 20, x + 20);
      this.marks[i] = y - 10;
      // Even indices move right and odd ones left, so neighbouring flakes spread apart.
      this.states[i] = (i % 2 == 0) ? 1 : -1;
    }
  }

  final public void onUpdate() {
    // outBuffer holds the mode, 1 for homing and 2 for drifting; other values move nothing.
    if(this.outBuffer == 1) {
      if(this.groupName == null) {
        Engine.tasks.removeElement(this);
      } else {
        if(this.count == 1) {
          // rise until the limit is reached, wobbling sideways
          if(this.endX > this.limitX) {
            this.endX -= 2;
            // For non-negative ticks, ticks%3 cycles 0,1,2, so the offset runs 1,0,-1 and nets
            // zero over three ticks.
            this.startX += 1 - Clock.ticks % 3;
          } else {
            this.count = 2;
          }
          // Resetting every rising tick gives the chase a 100-tick budget from the moment rising
          // ends.
          this.depth = 100;
        } else {
          --this.depth;
          // home in on the target, slower while still far away
          if(MathUtil.abs(this.groupName.x - this.startX) >= 50 && MathUtil.abs(this.groupName.y - this.endX) >= 50) {
            this.startX += (this.groupName.x - this.startX) / 10;
            this.endX += (this.groupName.y - this.endX) / 10;
          } else {
            this.startX += (this.groupName.x - this.startX) / 4;
            this.endX += (this.groupName.y - this.endX) / 4;
          }

          if(this.depth >= 0) {
            if(MathUtil.abs(this.groupName.x - this.startX) < 10 && MathUtil.abs(this.groupName.y - this.endX) < 10) {
              Engine.tasks.removeElement(this);
            }
          } else {
            // out of time: stick to the target's centre for a few more ticks
            this.startX = this.groupName.x;
            this.endX = this.groupName.y - this.groupName.height / 2;
            // depth runs -1 to -6 here, so the point sits on the target for six ticks before
            // removal.
            if(this.depth < -5) {
              Engine.tasks.removeElement(this);
            }
          }
        }
      }
    } else if(this.outBuffer == 2) {
      for(int i = 0; i < this.cells.length; ++i) {
        // ticks%5 gives 0 to 4 px per tick, so flakes climb unevenly.
        this.marks[i] -= Clock.ticks % 5;
        if(this.states[i] == -1) {
          --this.cells[i];
        } else {
          ++this.cells[i];
        }

        // turn around when drifting 20 px away from the origin
        if(this.cells[i] <= this.originX - 20 || this.cells[i] >= this.originX + 20) {
          this.states[i] = -this.states[i];
        }

        // Once any flake passes y 0, the whole task goes and all five flakes vanish together.
        if(this.marks[i] < 0) {
          Engine.tasks.removeElement(this);
        }
      }
    }
  }

  final public void onDraw(Painter g) {
    if(this.outBuffer != 1) {
      for(int i = 0; i < this.cells.length; ++i) {
        // A remainder of 3 or 4 picks the first frame and 0 to 2 the second, a 2:3 flicker.
        if(Clock.ticks % 5 > 2) {
          Renderer.drawCell(g, 1433, this.cells[i], this.marks[i], 0, 3);
        } else {
          Renderer.drawCell(g, 1434, this.cells[i], this.marks[i], 0, 3);
        }
      }
    } else if(Clock.ticks % 5 > 2) {
      Renderer.drawCell(g, 1433, this.startX, this.endX, 0, 3);
    } else {
      Renderer.drawCell(g, 1434, this.startX, this.endX, 0, 3);
    }
  }

  // Static-state hooks for the class registry; this class keeps no static state.
  public static void cinitclone() {
  }

  public static void clears() {
  }
}
