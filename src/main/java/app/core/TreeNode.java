/*
 * Shows text in a box that follows an owning SnowScene: create wraps the text to the box width,
 * places the node at the owner, makes it the owner's current frame and adds it to GridBase.nodes.
 * detach recomputes the position from the owner and counts down a lifetime, and removes the node
 * once it runs out or the owner shows another node or none. addLine splits multi-line text, keeps
 * the shown node in the static pool and hands the remaining lines to handle, which a DelayedTask
 * calls. render paints the box, a sprite and the wrapped lines.
 */
package app.core;

public final class TreeNode extends GridBase implements FlagSource {
   private int outBuffer;
   private int groupName;
   private int rowCount;
   private String[] labels;
   private int colCount;
   private int slot;
   private int frame;
   private SnowScene parent;
   private int lineIndex;
   private String[] entries;
   public DelayedTask scene;
   public static TreeNode pool;
   private static int[] constants35;

   static {
      Static.regClass(101);
      cinitclone();
   }

   public TreeNode() {
      this.outBuffer = constants35[0];
   }

   public static void addLine(String text, SnowScene owner) {
      String[] lines;
      // One element means the text has no newline, so a single node is created with a lifetime of
      // 1000 and pool is left alone.
      if(isEqual((lines = TextUtils.split(text, "\n", constants35[1])).length, constants35[2])) {
         create(lines[constants35[1]], constants35[3], owner);
      } else {
         // several lines: the first is shown now, the rest follow on the timer
         pool = create(lines[constants35[1]], constants35[3], owner);
         pool.lineIndex = constants35[1];
         pool.entries = lines;
         pool.scene = new DelayedTask(Game.scheduler, pool, constants35[4], null);
      }

   }

   public static TreeNode create(String text, int ticks, SnowScene owner) {
      TreeNode node = new TreeNode();
      // Width is 100 by default, 64 when the text is under 10 characters, and 128 whenever the
      // display is 128 wide, since that check runs last.
      if(isLess(text.length(), constants35[5])) {
         node.outBuffer = constants35[6];
      }

      if(isEqual(Display.width, constants35[7])) {
         node.outBuffer = constants35[7];
      }

      // Lines are wrapped 10 narrower than the box, e.g. 90 for the default width of 100.
      node.labels = GraphicsResources.smallFont.wrap(text, node.outBuffer - constants35[5]);
      node.groupName = ticks;
      node.parent = owner;
      node.colCount = owner.x;
      node.slot = owner.y;
      // Setting the owner's frame is what makes any earlier node of that owner remove itself on
      // its next detach.
      owner.frame = node;
      // rowCount starts at 7 and detach lowers it to 1, shifting the box down by 6 over six calls.
      node.rowCount = constants35[8];
      GridBase.nodes.addElement(node);
      return node;
   }

   public final void detach() {
      if(isNotNull(this.parent)) {
         this.colCount = this.parent.x;
         this.slot = this.parent.y;
         // The vertical offset keeps the box 10 above the owner's height.
         this.frame = this.parent.height + constants35[5];
      }

      if(isPositive(this.groupName)) {
         this.groupName -= constants35[2];
      }

      if(isGreater(this.rowCount, constants35[2])) {
         this.rowCount -= constants35[2];
      }

      // gone once the owner shows another node or none, or the time has run out
      if(isNotNull(this.parent) && isNotNull(this.parent.frame) && !isSameRef(this.parent.frame, this) || isNotNull(this.parent) && !isNotNull(this.parent.frame) || isZero(this.groupName)) {
         GridBase.activeNodes.removeElement(this);
         GridBase.nodes.removeElement(this);
      }

   }

   public final void render(Painter g) {
      int x = this.colCount;
      int y = this.slot;
      g.setColor(constants35[9]);
      // Worked example with two lines and rowCount 7: the top is y - frame - 42, the height is 37
      // and the width is outBuffer + 2.
      g.fillRoundRect(x - this.outBuffer / constants35[10] - constants35[2], y - this.frame - constants35[11] + this.rowCount - this.labels.length * constants35[12] - constants35[5], this.outBuffer + constants35[10], (this.labels.length + constants35[2]) * constants35[12] + constants35[2], constants35[12], constants35[12]);
      g.setColor(constants35[1]);
      g.drawRoundRect(x - this.outBuffer / constants35[10] - constants35[2], y - this.frame - constants35[11] + this.rowCount - this.labels.length * constants35[12] - constants35[5], this.outBuffer + constants35[2], (this.labels.length + constants35[2]) * constants35[12], constants35[12], constants35[12]);
      Sprites.drawImage(g, constants35[13], x - constants35[14], y - this.frame - constants35[11] + this.rowCount + constants35[10], constants35[1], constants35[15]);
      int line = constants35[1];

      // Each line sits 12 below the one before, and the whole block is raised by the line count
      // times 12.
      while(!isAtLeast(line, this.labels.length)) {
         GraphicsResources.font.drawString(g, this.labels[line], x, y - this.frame - constants35[11] + this.rowCount + line * constants35[12] - this.labels.length * constants35[12] - constants35[16], constants35[10]);
         ++line;
      }

   }

   public final void handle(int id, Object source) {
      // Only id 8000 is handled, the number passed when addLine builds the DelayedTask.
      if(isEqual(id, constants35[4])) {
         int next = pool.lineIndex;
         next++;
         // Past the last line the owner's frame is cleared, so the node still shown removes itself
         // on its next detach.
         if(isAtLeast(next, pool.entries.length)) {
            pool.parent.frame = null;
            pool = null;
         } else {
            // The new node reuses the current node's remaining lifetime and owner, and create
            // makes it the owner's frame, which displaces the previous line.
            TreeNode node = create(pool.entries[next], pool.groupName, pool.parent);
            node.lineIndex = next;
            node.entries = pool.entries;
            node.scene = pool.scene;
            pool = node;
         }
      }

   }

   /**
    * Has to run before any other member, since every number the class uses is read from
    * constants35.
    */
   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants35 = new int[17];
      constants35[0] = 100;
      constants35[1] = 0;
      constants35[2] = 1;
      constants35[3] = 1000;
      constants35[4] = 8000;
      constants35[5] = 10;
      constants35[6] = 64;
      constants35[7] = 128;
      constants35[8] = 7;
      constants35[9] = 0xFFFFFF;
      constants35[10] = 2;
      constants35[11] = 15;
      constants35[12] = 12;
      constants35[13] = 941;
      constants35[14] = 3;
      constants35[15] = 17;
      constants35[16] = 4;
   }

   private static boolean isEqual(int left, int right) {
      return left == right;
   }

   private static boolean isAtLeast(int left, int right) {
      return left >= right;
   }

   private static boolean isLess(int left, int right) {
      return left < right;
   }

   private static boolean isGreater(int left, int right) {
      return left > right;
   }

   private static boolean isNotNull(Object value) {
      return value != null;
   }

   private static boolean isSameRef(Object left, Object right) {
      return left == right;
   }

   private static boolean isZero(int value) {
      return value == 0;
   }

   private static boolean isPositive(int value) {
      return value > 0;
   }

   public static void clears() {
      pool = null;
      // After this, constants35 is null until cinitclone runs again.
      constants35 = null;
   }
}
