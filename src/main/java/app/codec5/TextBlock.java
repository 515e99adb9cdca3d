/*
 * Shows wrapped text in a bubble above an Actor. create wraps the text, ties the block to its
 * owner through owner.bubble and adds it to the draw list. update follows the owner each frame and
 * counts down the block's life, and draw paints the box, a sprite and the wrapped lines. Text with
 * several parts is chained through the static current block, whose shared entries array and index
 * let handle build the next bubble when it receives the code the LoadRequest was built with.
 */
package app.codec5;

public final class TextBlock extends InstanceHolder implements FrameListener {
   private int width;
   private int ticksLeft;
   // Vertical offset that shrinks each update, so the bubble rises into place
   private int riseOffset;
   private String[] labels;
   private int x;
   private int y;
   private int headHeight;
   private Actor parent;
   private int index;
   private String[] entries;
   public LoadRequest request;
   public static TextBlock current;
   private static int[] constants35;


   static {
      Static.regClass(101);
      cinitclone();
   }
   {
      // Default wrap width, which create may replace; it relies on the static block having filled
      // constants35 first.
      this.width = constants35[0];
   }

   // Shows the text over the actor; text with several "\n"-separated parts becomes a chain of bubbles
   public static void parseInto(String str, Actor owner) {
      String[] parts;
      // One part gives a single bubble with no chain. For "Hi\nBye" the first part is shown, and
      // current keeps both parts so that handle can show the second.
      if(intEquals((parts = StringUtil.split(str, "\n", constants35[1])).length, constants35[2])) {
         create(parts[constants35[1]], constants35[3], owner);
      } else {
         (current = create(parts[constants35[1]], constants35[3], owner)).index = constants35[1];
         current.entries = parts;
         // The request is built with current as its listener and with the same code that handle
         // tests for; later blocks in the chain share this request.
         current.request = new LoadRequest(Scheduler.instance, current, constants35[4], null);
      }

   }

   public static TextBlock create(String str, int duration, Actor owner) {
      TextBlock thiz = new TextBlock();
      // Short strings get a narrower box; the screen-width check that follows overrides both
      // widths.
      if(intLessThan(str.length(), constants35[5])) {
         thiz.width = constants35[6];
      }

      if(intEquals(Screen.width, constants35[7])) {
         thiz.width = constants35[7];
      }

      // Text is wrapped to the width minus a margin so that each label fits inside the box that
      // draw sizes from width.
      thiz.labels = Fonts.layoutFont.wrap(str, thiz.width - constants35[5]);
      thiz.ticksLeft = duration;
      thiz.parent = owner;
      thiz.x = owner.x;
      thiz.y = owner.y;
      // Taking over owner.bubble is what makes any older bubble of this owner remove itself on its
      // next update.
      owner.bubble = thiz;
      thiz.riseOffset = constants35[8];
      InstanceHolder.drawList.addElement(thiz);
      return thiz;
   }

   public final void update() {
      // With no parent, the block keeps the position copied in create.
      if(isNotNull(this.parent)) {
         this.x = this.parent.x;
         this.y = this.parent.y;
         this.headHeight = this.parent.height + constants35[5];
      }

      // A positive duration counts down by one per update until it reaches zero. A zero duration
      // ends at the first update, and a negative one never counts down, so it lasts until the
      // owner's bubble changes.
      if(isPositive(this.ticksLeft)) {
         this.ticksLeft -= constants35[2];
      }

      // The rise stops at one rather than zero, so a small offset stays in the drawn position.
      if(intGreaterThan(this.riseOffset, constants35[2])) {
         this.riseOffset -= constants35[2];
      }

      // Gone once the owner shows another bubble or none, or the time is up
      if(isNotNull(this.parent) && isNotNull(this.parent.bubble) && !isSame(this.parent.bubble, this) || isNotNull(this.parent) && !isNotNull(this.parent.bubble) || isZero(this.ticksLeft)) {
         InstanceHolder.updateList.removeElement(this);
         InstanceHolder.drawList.removeElement(this);
      }

   }

   public final void draw(Painter g) {
      int left = this.x;
      int top = this.y;
      g.setColor(constants35[9]);
      // The box's top moves up by one row for each wrapped line while its bottom stays above the
      // owner's head, so extra lines grow the bubble upward; riseOffset shifts the whole bubble
      // down by its remaining amount.
      g.fillRoundRect(left - this.width / constants35[10] - constants35[2],
            top - this.headHeight - constants35[11] + this.riseOffset - this.labels.length * constants35[12] - constants35[5],
            this.width + constants35[10],
            (this.labels.length + constants35[2]) * constants35[12] + constants35[2], constants35[12], constants35[12]);
      g.setColor(constants35[1]);
      g.drawRoundRect(left - this.width / constants35[10] - constants35[2],
            top - this.headHeight - constants35[11] + this.riseOffset - this.labels.length * constants35[12] - constants35[5],
            this.width + constants35[2],
            (this.labels.length + constants35[2]) * constants35[12], constants35[12], constants35[12]);
      Sprites.draw(g, constants35[13], left - constants35[14], top - this.headHeight - constants35[11] + this.riseOffset + constants35[10], constants35[1], constants35[15]);

      // Lines are drawn from top to bottom using the box's row height, starting labels.length rows
      // above the head.
      for(int line = constants35[1]; !intAtLeast(line, this.labels.length); ++line) {
         Fonts.textFont.drawString(g, this.labels[line], left,
               top - this.headHeight - constants35[11] + this.riseOffset + line * constants35[12] - this.labels.length * constants35[12] - constants35[16],
               constants35[10]);
      }

   }

   // Advances the current bubble chain to its next part
   public final void handle(int what, Object sender) {
      // Works on the static current chain, not on this block, so only the chain that parseInto
      // started last advances.
      if(intEquals(what, constants35[4])) {
         int next = current.index;
         next++;
         // Past the last part, clearing owner.bubble makes the last block remove itself on its
         // next update, and the chain ends.
         if(intAtLeast(next, current.entries.length)) {
            current.parent.bubble = null;
            current = null;
            return;
         }
         TextBlock block;
         (block = create(current.entries[next], constants35[3], current.parent)).index = next;
         block.entries = current.entries;
         block.request = current.request;
         current = block;
      }

   }

   public static void cinitclone() {
      initConstants();
   }

   private static void initConstants() {
      constants35 = new int[17];
      constants35[0] = (138 ^ 147) << 2;
      constants35[1] = (136 ^ 185) & ~(53 ^ 4);
      constants35[2] = 1;
      constants35[3] = (240 ^ 141) << 3;
      constants35[4] = (120 + 168 - 140 + 41 ^ 3 << 6) << 6;
      constants35[5] = (56 ^ 61) << 1;
      constants35[6] = 1 << 6;
      constants35[7] = 1 << ((28 ^ 17) << 2 ^ (159 ^ 172));
      constants35[8] = 78 ^ 73;
      constants35[9] = 12991775 + 10417110 - 12273493 + 5641823;
      constants35[10] = 1 << 1;
      constants35[11] = 63 ^ 48;
      constants35[12] = 3 << 2;
      constants35[13] = 502 + 411 - 731 + 391 + ((31 ^ 14) << (149 ^ 144)) - (73 + 153 - 174 + 103 << 1) + ((41 ^ 106) << 1);
      constants35[14] = 3;
      constants35[15] = 172 ^ 189;
      constants35[16] = 1 << 2;
   }

   private static boolean intEquals(int var0, int var1) {
      return var0 == var1;
   }

   private static boolean intAtLeast(int var0, int var1) {
      return var0 >= var1;
   }

   private static boolean intLessThan(int var0, int var1) {
      return var0 < var1;
   }

   private static boolean intGreaterThan(int var0, int var1) {
      return var0 > var1;
   }

   private static boolean isNotNull(Object var0) {
      return var0 != null;
   }

   private static boolean isSame(Object var0, Object var1) {
      return var0 == var1;
   }

   private static boolean isZero(int var0) {
      return var0 == 0;
   }

   private static boolean isPositive(int var0) {
      return var0 > 0;
   }

   /**
    * Drops the chain and the constant table; cinitclone must run again before another TextBlock is
    * built, because the instance initializer reads the table.
    */
   public static void clears() {
      current = null;
      constants35 = null;
   }
}
