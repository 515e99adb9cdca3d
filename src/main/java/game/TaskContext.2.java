/*
 * Shows a wrapped-text bubble above an Actor, follows it and removes it once it is replaced or its
 * countdown runs out. show splits the text on newlines: a single line gets one bubble, while
 * several lines are kept in the static cache bubble, and a LoadRequest registers that bubble so
 * onEvent can replace it with the next line. Each release call copies the owner's position, counts
 * down the duration and the offset held in step, and may drop the bubble from both instance lists.
 * render draws the box, a tail image and the lines from that state.
 */
package game;

public final class TaskContext extends InstanceHolder implements FrameListener {
  /**
   * Default box width of 100 pixels; create may change it before wrapping.
   */
  private int outBuffer = constants[0];
  private int groupName;
  private int step;
  private String[] names;
  private int x;
  private int y;
  private int anchorHeight;
  private Actor owner;
  private int pageCount;
  private String[] items;
  public LoadRequest request;
  public static TaskContext cache;
  private static int[] constants;

  static {
    Static.regClass(101);
    // This must run before any instance exists, because the initializer of outBuffer reads the
    // table.
    cinitclone();
  }

  public static void show(String text, Actor actor) {
    String[] lines;
    if (isEqual((lines = StringUtil.split(text, "\n", constants[1])).length, constants[2])) {
      create(lines[constants[1]], constants[3], actor);
    } else {
      // Several lines: show the first one and page through the rest on timer events
      (cache = create(lines[constants[1]], constants[3], actor)).pageCount = constants[1];
      cache.items = lines;
      cache.request = new LoadRequest(Engine.instance, cache, constants[4], null);
    }
  }

  public static TaskContext create(String text, int duration, Actor actor) {
    TaskContext bubble = new TaskContext();
    // A text shorter than 10 characters gets a 64-pixel box, but a 128-wide screen then forces
    // 128, since that check runs second.
    if (isLess(text.length(), constants[5])) {
      bubble.outBuffer = constants[6];
    }
    if (isEqual(Config.screenWidth, constants[7])) {
      bubble.outBuffer = constants[7];
    }
    // Wrap width is the box width less 10, so the default box wraps at 90.
    bubble.names = Fonts.layoutFont.wrap(text, bubble.outBuffer - constants[5]);
    bubble.groupName = duration;
    bubble.owner = actor;
    bubble.x = actor.x;
    bubble.y = actor.y;
    // Pointing the actor at this bubble makes any earlier bubble of that actor remove itself on
    // its next release.
    actor.speechBubble = bubble;
    // step starts at 7 and falls by one per release call down to 1, lowering the vertical offset
    // render adds.
    bubble.step = constants[8];
    InstanceHolder.instances.addElement(bubble);
    return bubble;
  }

  public final void release() {
    if (isNotNull(this.owner)) {
      this.x = this.owner.x;
      this.y = this.owner.y;
      this.anchorHeight = this.owner.height + constants[5];
    }
    // Only positive counts are decremented, so a duration of 0 is removed on the first call and a
    // negative one never times out.
    if (isPositive(this.groupName)) {
      this.groupName -= constants[2];
    }
    if (isGreater(this.step, constants[2])) {
      this.step -= constants[2];
    }
    // Remove when the owner shows another bubble, has none any more, or the time is up
    if (isNotNull(this.owner) && isNotNull(this.owner.speechBubble) && !isSame(this.owner.speechBubble, this)
        || isNotNull(this.owner) && !isNotNull(this.owner.speechBubble)
        || isZero(this.groupName)) {
      InstanceHolder.renderQueue.removeElement(this);
      InstanceHolder.instances.removeElement(this);
    }
  }

  public final void render(GraphicsContext g) {
    int i = this.x, j = this.y;
    g.setColor(constants[9]);
    // Box left edge is x minus half the width minus 1; for 2 lines the fill is 37 pixels tall,
    // (2+1)*12+1.
    g.fillRoundRect(i - this.outBuffer / constants[10] - constants[2], j - this.anchorHeight - constants[11] + this.step - this.names.length * constants[12] - constants[5], this.outBuffer + constants[10], (this.names.length + constants[2]) * constants[12] + constants[2], constants[12], constants[12]);
    g.setColor(constants[1]);
    g.drawRoundRect(i - this.outBuffer / constants[10] - constants[2], j - this.anchorHeight - constants[11] + this.step - this.names.length * constants[12] - constants[5], this.outBuffer + constants[2], (this.names.length + constants[2]) * constants[12], constants[12], constants[12]);
    Images.draw(g, constants[13], i - constants[14], j - this.anchorHeight - constants[11] + this.step + constants[10], constants[1], constants[15]);
    // Lines are stacked 12 pixels apart, ending just above the tail image.
    for (int k = constants[1]; !isAtLeast(k, this.names.length); k++) {
      Fonts.textFont.drawString(g, this.names[k], i, j - this.anchorHeight - constants[11] + this.step + k * constants[12] - this.names.length * constants[12] - constants[16], constants[10]);
    }
  }

  public final void onEvent(int eventId, Object data) {
    // Acts only on the event id 8000 passed to the LoadRequest in show, and works on the static
    // cache bubble, not on this.
    if (isEqual(eventId, constants[4])) {
      int next = cache.pageCount;
      next++;
      if (isAtLeast(next, cache.items.length)) {
        // With no lines left, clearing the owner's bubble makes the last bubble remove itself on
        // its next release.
        cache.owner.speechBubble = null;
        cache = null;
        return;
      }
      // The next line reuses the remaining countdown of the current bubble, which may already be
      // lower than the 1000 that show passed.
      TaskContext bubble = create(cache.items[next], cache.groupName, cache.owner);
      bubble.pageCount = next;
      bubble.items = cache.items;
      bubble.request = cache.request;
      cache = bubble;
    }
  }

  public static void cinitclone() {
    initConstants();
  }

  private static void initConstants() {
    constants = new int[17];
    constants[0] = 100;
    constants[1] = 0;
    constants[2] = 1;
    constants[3] = 1000;
    constants[4] = 8000;
    constants[5] = 10;
    constants[6] = 64;
    constants[7] = 128;
    constants[8] = 7;
    constants[9] = 0xFFFFFF;
    constants[10] = 2;
    constants[11] = 15;
    constants[12] = 12;
    constants[13] = 941;
    constants[14] = 3;
    constants[15] = 17;
    constants[16] = 4;
  }

  private static boolean isEqual(int value, int other) {
    return (value == other);
  }

  private static boolean isAtLeast(int value, int other) {
    return (value >= other);
  }

  private static boolean isLess(int value, int other) {
    return (value < other);
  }

  private static boolean isGreater(int value, int other) {
    return (value > other);
  }

  private static boolean isNotNull(Object value) {
    return (value != null);
  }

  private static boolean isSame(Object value, Object other) {
    return (value == other);
  }

  private static boolean isZero(int value) {
    return (value == 0);
  }

  private static boolean isPositive(int value) {
    return (value > 0);
  }

  public static void clears() {
    cache = null;
    // After this, the table is filled again only by cinitclone.
    constants = null;
  }
}
