/*
 * Builds and animates jagged branching lines from a start cell to a set of target cells.
 * initTables drops far targets, builds the branches through insert and registers the effect in
 * Effect.active. run rebuilds every branch with fresh randomness on odd ticks and removes the
 * effect after a few rebuilds. update draws each node joined to its parent node, found by index in
 * the same bucket, where -1 marks a node with no parent.
 */
package m;

public final class PathSearch extends Effect
{
  /**
   * Index 0 colours every segment and index 1 the extra strokes for nodes whose state is -1;
   * initTables replaces index 1 with the caller's colour.
   */
  private int[] indentBuffer;
  private CellList pending = new CellList();
  /**
   * Bucket b holds the branch leading to pending cell b, then a copy of that cell, then the side
   * twigs.
   */
  private CellList[] buckets;
  private Cell head;
  private long lastTick = 0L;
  private boolean paused = false;
  private boolean done = true;
  private int radius = 0;
  private int cursor = 0;
  /**
   * Caps how many segments update draws in sequential mode; it grows by 7 per frame, so the
   * branches appear a little more each frame.
   */
  private int total = 7;
  private int extra = 0;

  public PathSearch()
  {
    this.indentBuffer = new int[2];
    this.indentBuffer[0] = 0xFCFCFD;
    this.indentBuffer[1] = 0xAAB7FC;
  }

  public static void initTables(CellList cells, Cell start, int color)
  {
    PathSearch search = new PathSearch();
    search.indentBuffer[1] = color;
    // Drop every cell that lies too far away from the start cell
    for (int i = 0; i < cells.size(); i++)
    {
      Cell cell = (Cell)cells.elementAt(i);
      if ((cell != null) && 
        ((MathUtil.abs(cell.x - start.x) >= 100) || (MathUtil.abs(cell.y - start.y) >= 50)))
      {
        // Removing shifts later cells down, so i is stepped back to check the cell now at i. With
        // start (0,0), a cell at (120,10) goes since 120 >= 100.
        cells.removeElementAt(i);
        i--;
      }
    }
    search.insert(cells, start, true);
    Effect.active.addElement(search);
  }

  private void insert(CellList cells, Cell start, boolean sequential)
  {
    // With no cells the buckets from an earlier build stay as they were.
    if (cells.size() == 0) {
      return;
    }
    // Sequential mode takes targets in list order and starts each branch at the previous target;
    // otherwise targets come in random order and every branch starts at start.
    this.paused = sequential;
    if (!sequential)
    {
      // Sort the cells by ascending x
      CellList list = cells;
      int size = cells.size();
      for (int i = 0; i < size - 1; i++)
      {
        Cell first = (Cell)list.elementAt(i);
        for (int j = i + 1; j < size; j++)
        {
          Cell second = (Cell)list.elementAt(j);
          if (first.x > second.x)
          {
            list.setElementAt(first, j);
            list.setElementAt(second, i);
            first = second;
          }
        }
      }
    }
    this.pending = cells;
    this.head = start;
    this.buckets = new CellList[cells.size()];
    for (int i = 0; i < this.buckets.length; i++) {
      this.buckets[i] = new CellList();
    }
    // The start cell is the root, at index 0 of bucket 0.
    start.parent = -1;
    this.buckets[0].addElement(start);
    int target = -1;
    for (int i = 0; i < cells.size(); i++)
    {
      int fromX = start.x;
      int fromY = start.y;
      if (sequential && (target != -1))
      {
        Cell previous = (Cell)cells.elementAt(target);
        fromX = previous.x;
        fromY = previous.y;
      }
      if (!sequential)
      {
        // Pick a random cell that has not been visited yet
        CellList list = cells;
        int count = 0;
        for (int k = 0; k < list.size(); k++) {
          if (((Cell)list.elementAt(k)).state == -1) {
            count++;
          }
        }
        int chosen = -1;
        if (count != 0)
        {
          int pick = MathUtil.random(count);
          int seen = 0;
          for (int k = 0; k < list.size(); k++)
          {
            Cell cell = (Cell)list.elementAt(k);
            if (cell.state == -1)
            {
              if (pick == seen)
              {
                // Marking the pick 0 keeps it from being chosen again in this build.
                cell.state = 0;
                chosen = k;
                break;
              }
              seen++;
            }
          }
        }
        target = chosen;
      }
      else
      {
        target++;
      }
      // The first new node links to the bucket's current last node; in bucket 0 that is the start
      // cell at index 0, while an empty bucket gives -1, a root.
      int parentIndex = this.buckets[target].size() - 1;
      Cell destination = (Cell)cells.elementAt(target);
      // The y difference is negated before the angle is taken.
      int heading = MathUtil.angle(destination.x - fromX, -(destination.y - fromY));
      int step = MathUtil.random(15) + 10;
      // Grow a jagged branch from the current point towards the target cell
      for (int n = 0; ; n++)
      {
        int angle = 0;
        if (n != 0) {
          angle = heading - 5 + MathUtil.random(10);
        }
        angle = MathUtil.wrapAngle(angle);
        // The shift divides by 1024, undoing the fixed-point scale of cos and sin; with step 20, n
        // 3 and cos 1024, dx is 60.
        int dx = step * n * MathUtil.cos(angle) >> 10;
        int dy = -(step * n * MathUtil.sin(angle)) >> 10;
        Cell node = new Cell(fromX + dx, fromY + dy, parentIndex++);
        this.buckets[target].addElement(node);
        // Growth stops once the node is within 20 of the target's distance from the branch origin,
        // so the closing copy of the target finishes the branch.
        if (MathUtil.distance(fromX, fromY, fromX + dx, fromY + dy) >= 
          MathUtil.distance(fromX, fromY, destination.x, destination.y) - 20) {
          break;
        }
      }
    }
    // Close every branch on its target cell and add short side twigs
    for (int b = 0; b < this.buckets.length; b++)
    {
      // Size is read before the copy and twigs are appended, so twigs sprout only from branch
      // nodes, never from other twigs; k starts at 1, so node 0 gets none.
      int size = this.buckets[b].size();
      Cell cell = (Cell)cells.elementAt(b);
      cell.parent = (byte)(this.buckets[b].size() - 1);
      cell.state = -1;
      Cell copy = new Cell(cell.x, cell.y, cell.parent);
      copy.state = -1;
      this.buckets[b].addElement(copy);
      for (int k = 1; k < size; k++)
      {
        Cell source = (Cell)this.buckets[b].elementAt(k);
        int branches = MathUtil.random(2);
        for (int m = 0; m < branches; m++)
        {
          int angle = 180 + MathUtil.random(180);
          int length = 5 + MathUtil.random(10);
          int dx = length * MathUtil.cos(MathUtil.wrapAngle(angle)) >> 10;
          int dy = -(length * MathUtil.sin(MathUtil.wrapAngle(angle))) >> 10;
          Cell twig = new Cell(source.x + dx, source.y + dy, k);
          twig.state = 0;
          this.buckets[b].addElement(twig);
        }
      }
    }
  }

  public final void run()
  {
    if (this.head != null) {
      try
      {
        // Rebuilds happen on odd ticks only.
        if (Scene.tick % 2 != 1) {
          return;
        }
        // insert marks chosen cells 0, so every state and parent is reset before the next build.
        this.head.parent = -1;
        this.head.state = -1;
        for (int i = 0; i < this.pending.size(); i++)
        {
          Cell cell = (Cell)this.pending.elementAt(i);
          cell.state = -1;
          cell.parent = -1;
        }
        // In sequential mode the head moves to the first pending cell, which leaves the list, at
        // most once per 300 ms, since the clock is read in tens of milliseconds.
        if ((this.paused) && (this.done) && (this.pending.size() > 1) && 
          (System.currentTimeMillis() / 10L - this.lastTick > 30L))
        {
          this.lastTick = (System.currentTimeMillis() / 10L);
          this.head = (Cell)this.pending.elementAt(0);
          this.pending.removeElementAt(0);
        }
        insert(this.pending, this.head, this.paused);
        // extra counts rebuilds: the calls with extra 0 to 3 keep the effect, and the fifth, with
        // extra 4, removes it.
        if (this.extra > 3)
        {
          this.total = 7;
          Effect.active.removeElement(this);
        }
        this.extra += 1;
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    } else {
      // Without a head nothing is built and the effect goes to Effect.queue.
      Effect.queue.addElement(this);
    }
  }

  public final void update(Painter painter)
  {
    this.cursor = 0;
    // radius cycles through 0 to 11, one step per frame.
    this.radius += 1;

    if (this.radius >= 12) {
      this.radius = 0;
    }
    if (this.buckets == null) {
      return;
    }
      for (int i = 0; i < this.buckets.length; i++) {
        for (int j = 0; j < this.buckets[i].size(); j++)
        {
          Cell cell = (Cell)this.buckets[i].elementAt(j);
          // Roots (parent -1) and parent indices past the bucket's end draw nothing.
          if ((cell.parent < 0) || 
            (cell.parent >= this.buckets[i].size()))
          {
            continue;
          }
          Cell parentCell = (Cell)this.buckets[i].elementAt(cell.parent);
          if ((Scene.isVisible(cell.x, cell.y)) && (Scene.isVisible(parentCell.x, parentCell.y)))
          {
            painter.setColor(this.indentBuffer[0]);
            painter.drawLine(cell.x, cell.y, parentCell.x, parentCell.y);
            if (cell.state == -1)
            {
              painter.setColor(this.indentBuffer[1]);
              painter.drawLine(cell.x - 1, cell.y, parentCell.x - 1, parentCell.y);
              if ((this.paused) && (this.done)) {
                painter.drawLine(cell.x + 1, cell.y, parentCell.x + 1, parentCell.y);
              }
            }
          }
          if ((!this.paused) || (!this.done))
          {
            continue;
          }
          // Only sequential drawing counts segments against total, so other modes draw everything
          // each frame.
          this.cursor += 1;
          if (this.cursor >= this.total) {
            this.total += 7;
            return;
          }
        }
      }
  }

  static
  {
    Static.regClass(4);
    cinitclone();
  }

  private static int[] ocsUnit;

  /**
   * Rebuilds the static table through initConstants.
   */
  public static void cinitclone()
  {
    initConstants();
  }

  private static void initConstants()
  {
    ocsUnit = new int[] { 2, 0, 0xFCFCFD, 1, 0xAAB7FC, 7, 100, 50, -1, 15, 10, 5, 20, 180, 3, 12 };
  }

  public static void clears()
  {
    // Leaves ocsUnit null until cinitclone runs again.
    ocsUnit = null;
  }
}
