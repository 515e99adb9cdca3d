/*
 * Shows text bubbles above a PageData owner and keeps each one registered in
 * InstanceHolder.registry until it is dropped. Each tick, dispose follows the owner's position,
 * counts down the lifetime and slide offset, and removes the bubble once it expires or is
 * replaced. For text with several lines, load shows the first line and keeps all lines and a
 * TimedEvent. On each event 8000, handleEvent builds the next page's bubble through the static
 * lastTask. Each create overwrites the owner's lastRequest, which makes the previous page drop
 * itself on its next tick.
 */
package c;

/**
 * Text bubble drawn above its owner; multi-line text is shown page by page.
 */
public final class TaskContext extends InstanceHolder implements FrameListener {
  /**
   * Bubble width.
   */
  private int width = 100;
  /**
   * Ticks left before the bubble is removed.
   */
  private int offset;
  /**
   * Slide-in offset, counts down to 1.
   */
  private int count;
  /**
   * Wrapped lines of the current page.
   */
  private String[] wrapped;
  private int anchorX;
  private int anchorY;
  /**
   * Distance from the anchor up to the bubble.
   */
  private int raise;
  private PageData request;
  private int index;
  /**
   * All pages of the text.
   */
  private String[] lines;
  public TimedEvent timer;
  /**
   * Bubble of the page sequence in progress, shared by all instances; null when no sequence is
   * running.
   */
  public static TaskContext lastTask;

  static {
    Static.regClass(101);
    cinitclone();
  }

  /**
   * Отобразить данные.
   */
  public static void load(String data, PageData source) {
    // A single line gets a plain bubble with no paging and leaves lastTask unchanged.
    String[] lines = Strings.split(data, "\n", 0);
    if (lines.length == 1) {
      create(lines[0], 1000, source);
      return;
    }
    lastTask = create(lines[0], 1000, source);
    lastTask.index = 0;
    lastTask.lines = lines;
    lastTask.timer = new TimedEvent(Game.timers, lastTask, 8000, null);
  }

  public static TaskContext create(String value, int offset, PageData source) {
    TaskContext ret = new TaskContext();
    int len = value.length();
    // For example, a 5-character text gets width 64 and wraps at 54 pixels, but a 128-wide screen
    // always forces 128.
    if (len < 10) {
      ret.width = 64;
    }
    if (Screen.width == 128) {
      ret.width = 128;
    }
    ret.wrapped = Text.font.split(value, ret.width - 10);
    ret.offset = offset;
    ret.request = source;
    ret.anchorX = source.baseW;
    ret.anchorY = source.baseY;
    // Marks this bubble as the owner's current one, so any older bubble drops itself on its next
    // dispose.
    source.lastRequest = ret;
    ret.count = 7;
    InstanceHolder.registry.addElement(ret);
    return ret;
  }

  public final void dispose() {
    if (this.request != null) {
      this.anchorX = this.request.baseW;
      this.anchorY = this.request.baseY;
      this.raise = this.request.baseH + 10;
    }
    if (this.offset > 0) {
      this.offset--;
    }
    if (count > 1) {
      count--;
    }
    // Drop the bubble once the owner shows another one, released it, or the time ran out
    if (this.request != null && this.request.lastRequest != null && this.request.lastRequest != this
        || this.request != null && this.request.lastRequest == null
        || this.offset == 0) {
      InstanceHolder.instances.removeElement(this);
      InstanceHolder.registry.removeElement(this);
    }
  }

  public final void render(Painter painter) {
    int x = this.anchorX;
    int y = this.anchorY;
    painter.setState(0xFFFFFF);
    // The box height is (lines + 1) * 12 + 1, so 2 lines give 37; count adds up to 6 extra pixels
    // downward while the bubble slides in.
    painter.drawTile(x - this.width / 2 - 1, y - this.raise - 15 + this.count - this.wrapped.length * 12 - 10, this.width + 2, (this.wrapped.length + 1) * 12 + 1, 12, 12);
    painter.setState(0);
    painter.drawOutline(x - this.width / 2 - 1, y - this.raise - 15 + this.count - this.wrapped.length * 12 - 10, this.width + 1, (this.wrapped.length + 1) * 12, 12, 12);
    Images.draw(painter, 941, x - 3, y - this.raise - 15 + this.count + 2, 0, 17);
    for (int i = 0; i < wrapped.length; i++) {
      Text.smallFont.drawLine(painter, wrapped[i], x, y - this.raise - 15 + this.count + i * 12 - wrapped.length * 12 - 4, 2);
    }
  }

  public final void handleEvent(int eventType, Object eventData) {
    // Acts on the static lastTask rather than on this instance, and the new page inherits its
    // remaining lifetime.
    if (eventType == 8000 && lastTask != null) {
      int actIndex = lastTask.index;
      actIndex++;
      if (actIndex >= lastTask.lines.length) {
        // Clearing lastRequest makes the last page's bubble remove itself on its next dispose.
        lastTask.request.lastRequest = null;
        lastTask = null;
        return;
      }
      TaskContext task = create(lastTask.lines[actIndex], lastTask.offset, lastTask.request);
      task.index = actIndex;
      task.lines = lastTask.lines;
      task.timer = lastTask.timer;
      lastTask = task;
    }
  }

  public static void cinitclone() {
    // Nothing to initialize.
  }

  public static void clears() {
    lastTask = null;
  }
}
