/*
 * Draws wrapped text boxes that follow an Actor and disappear after a countdown or when the actor
 * shows another box. create wraps the text to a pixel width, claims the actor's bubble field and
 * registers the box in PathBase.registry. buildTables is called repeatedly: it follows the actor,
 * counts down and removes the box when needed, while render draws the box and its lines. attachTo
 * shows a single line directly, but for several newline-separated lines it keeps the current box
 * in the static head. update then replaces head with the next line each time it receives the state
 * value given to the LoadRequest.
 */
package game;

 public final class TaskContext extends PathBase implements FrameListener
{
  /**
   * The box currently shown for a multi-line sequence started by attachTo; null when no sequence
   * is running.
   */
  public static TaskContext head;
  private Actor parent;
  private int index;
  /**
   * All lines of a sequence, shared by each box in it; index is this box's position in that array.
   */
  private String[] names;
  private String[] tokens;
  private int span;
  public  LoadRequest request;
  /**
   * Remaining call count; buildTables lowers it by one per call and removes the box once it
   * reaches zero.
   */
  private int groupName;
  private int originY;
  private int originX;
  /**
   * Box width in pixels, defaulting to i[0] (100) and possibly changed in create.
   */
  private int outBuffer = TaskContext.i[0];
  private int kind;
  private static int[] i;
  
  static
  {
    Static.regClass(101);
    cinitclone();
  }
  
  private static void initConstants()
  {
    i = new int[17];
    TaskContext.i[0] = 100;
    TaskContext.i[1] = 0;
    TaskContext.i[2] = 1;
    TaskContext.i[3] = 1000;
    TaskContext.i[4] = 8000;
    TaskContext.i[5] = 10;
    TaskContext.i[6] = 64;
    TaskContext.i[7] = 128;
    TaskContext.i[8] = 7;
    TaskContext.i[9] = 0xFFFFFF;
    TaskContext.i[10] = 2;
    TaskContext.i[11] = 15;
    TaskContext.i[12] = 12;
    TaskContext.i[13] = 941;
    TaskContext.i[14] = 3;
    TaskContext.i[15] = 17;
    TaskContext.i[16] = 4;
  }
  
  // A single line is shown once; several lines are shown one after another on the timer.
  public static void attachTo(String s, Actor parent)
  {
    String[] tokens;
    if (eq((tokens = Text.split(s, "\n", TaskContext.i[1])).length, TaskContext.i[2]))
    {
      create(tokens[TaskContext.i[1]], TaskContext.i[3], parent);
    }
    else
    {
      TaskContext.head = create(tokens[TaskContext.i[1]], TaskContext.i[3], parent);
      TaskContext.head.index = TaskContext.i[1];
      TaskContext.head.names = tokens;
      // The request gets head as its listener and i[4] (8000), the same state value update checks
      // for; later boxes reuse this request.
      TaskContext.head.request = new LoadRequest(Engine.instance, TaskContext.head, TaskContext.i[4], null);
    }
  }
  
  public static TaskContext create(String s, int groupName, Actor parent)
  {
    TaskContext entity = new TaskContext();
    // A text under 10 characters gets width 64, but a screen width of exactly 128 then forces 128,
    // overriding both 64 and the default 100.
    if (lt(s.length(), TaskContext.i[5]))
    {
      entity.outBuffer = TaskContext.i[6];
    }
    if (eq(Screen.width, TaskContext.i[7]))
    {
      entity.outBuffer = TaskContext.i[7];
    }
    // Wraps to the width less 10 pixels, so 90 for the default width.
    entity.tokens = Fonts.layout.measure(s, entity.outBuffer - TaskContext.i[5]);
    entity.groupName = groupName;
    entity.parent = parent;
    entity.originX = parent.x;
    entity.originY = parent.y;
    // Claiming the bubble field makes any earlier box of this actor remove itself on its next
    // buildTables.
    parent.bubble = entity;
    entity.span = TaskContext.i[8];
    PathBase.registry.addElement(entity);
    return entity;
  }
  
  public final void buildTables()
  {
    if (notNull(this.parent))
    {
      this.originX = this.parent.x;
      this.originY = this.parent.y;
      // The box is lifted above the actor by its height plus 10 pixels.
      this.kind = this.parent.height + TaskContext.i[5];
    }
    if (positive(this.groupName))
    {
      this.groupName -= TaskContext.i[2];
    }
    // span steps down from 7 to 1, so the box rises 6 pixels over the first six calls and then
    // stays put.
    if (gt(this.span, TaskContext.i[2]))
    {
      this.span -= TaskContext.i[2];
    }
    // Removed when the owner shows another bubble, lost its bubble, or the time ran out.
    if ((notNull(this.parent)) && (notNull(this.parent.bubble)) && (!same(this.parent.bubble, this)) ||
      (notNull(this.parent)) && (!notNull(this.parent.bubble)) ||
      (isZero(this.groupName)))
    {
      PathBase.active.removeElement(this);
      PathBase.registry.removeElement(this);
    }
  }
  
  public final void render(Painter Painter)
  {
    int x = this.originX;
    int y = this.originY;
    Painter.setFrame(TaskContext.i[9]);
    // For 2 wrapped lines and width 100, this first rectangle starts at x-51 and is 102 wide and
    // 37 tall; the second is 101 by 36 at the same spot.
    Painter.setRow(x - this.outBuffer / TaskContext.i[10] - TaskContext.i[2], 
      y - this.kind - TaskContext.i[11] + this.span - this.tokens.length * TaskContext.i[12] - TaskContext.i[5], 
      this.outBuffer + TaskContext.i[10], (this.tokens.length + TaskContext.i[2]) * TaskContext.i[12] + TaskContext.i[2], TaskContext.i[12], TaskContext.i[12]);
    
    Painter.setFrame(TaskContext.i[1]);
    Painter.drawRow(x - this.outBuffer / TaskContext.i[10] - TaskContext.i[2], 
      y - this.kind - TaskContext.i[11] + this.span - this.tokens.length * TaskContext.i[12] - TaskContext.i[5], 
      this.outBuffer + TaskContext.i[2], (this.tokens.length + TaskContext.i[2]) * TaskContext.i[12], TaskContext.i[12], TaskContext.i[12]);
    
    Tiles.drawTile(Painter, TaskContext.i[13], x - TaskContext.i[14], 
      y - this.kind - TaskContext.i[11] + this.span + TaskContext.i[10], TaskContext.i[1], TaskContext.i[15]);
    // Each line is placed 12 pixels below the previous one, and the first is 6 pixels below the
    // box top computed above.
    for (int line = TaskContext.i[1]; !ge(line, this.tokens.length); line++) {
      Fonts.text.drawString(Painter, this.tokens[line], x, y - this.kind - 
        TaskContext.i[11] + this.span + line * TaskContext.i[12] - this.tokens.length * TaskContext.i[12] - TaskContext.i[16], TaskContext.i[10]);
    }
  }
  
  // Timer callback: replaces the current bubble with the next line, or ends when none is left.
  public final void update(int state, Object payload)
  {
    if (eq(state, TaskContext.i[4])) {
      // Reads from head rather than this, so the sequence advances from whichever box head holds.
      int next = TaskContext.head.index;
      next++;
      if (ge(next, TaskContext.head.names.length))
      {
        // Clearing the bubble field makes the last box remove itself on its next buildTables.
        TaskContext.head.parent.bubble = null;
        TaskContext.head = null;
        return;
      }
      // Passes head's remaining count rather than restarting it, so all lines of a sequence share
      // one countdown.
      TaskContext entity = create(TaskContext.head.names[next], TaskContext.head.groupName, TaskContext.head.parent);
      entity.index = next;
      entity.names = TaskContext.head.names;
      entity.request = TaskContext.head.request;
      TaskContext.head = entity;
    }
  }
  
  public static void cinitclone()
  {
    initConstants();
  }
  
  /**
   * Plain comparison helpers used by every condition above.
   */
  private static boolean eq(int a, int b)
  {
    return a == b;
  }
  
  private static boolean ge(int greater, int smaller)
  {
    return greater >= smaller;
  }
  
  private static boolean lt(int smaller, int greater)
  {
    return smaller < greater;
  }
  
  private static boolean gt(int a, int b)
  {
    return a > b;
  }
  
  private static boolean notNull(Object a)
  {
    return a != null;
  }
  
  private static boolean same(Object a, Object b)
  {
    return a == b;
  }
  
  private static boolean isZero(int a)
  {
    return a == 0;
  }
  
  private static boolean positive(int a)
  {
    return a > 0;
  }
  
  /**
   * Resets static state by dropping the sequence head and the constant table.
   */
  public static void clears()
  {
    head = null;
    i = null;
  }
}
