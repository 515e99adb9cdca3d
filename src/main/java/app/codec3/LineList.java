/*
 * Holds a labeled, mode-tagged list of text lines, appending wrapped text and capping the list at
 * 50 entries while keeping the first. Both append methods check beforehand whether ViewHub's owner
 * is this list and TaskBase.index points at the last item; if so, they call
 * TaskBase.flush().commit() after appending.
 */
package app.codec3;

public final class LineList {
  public int mode;
  public String label;
  public SpriteLayer items = new SpriteLayer();
  public long stamp = 0;

  public LineList (String label, int mode) {
    this.label = label;
    this.mode = mode;
  }

  public final void addEntries (String s1, String s2) {
    boolean def = false;
    if (TaskBase.count) {
      // The check runs before appending because the size changes afterwards; def can only be set
      // when TaskBase.count is true.
      if (ViewHub.lookup().owner() == this &&
          TaskBase.index == items.size()-1)
        def = true;
    }
    // The heading gets a c3@ prefix and each body line wrapped at 160 a c0 prefix, unlike
    // addLines, which adds its wrapped lines unprefixed.
    items.addElement("c3@"+s1);
    SpriteLayer s = TextUtil.buffer.wrap(s2, 160);
    for (int i=0; i<s.size(); i++) {
      items.addElement("c0"+s.elementAt(i));
    }
    trimEntries();
    if (def) TaskBase.flush().commit();
  }

  // Keeps the first line and drops the oldest ones after it.
  private void trimEntries() {
    // With 52 items, index 1 is removed twice, leaving 50 with item 0 unchanged.
    while (items.size() > 50) {
      items.removeElementAt(1);
    }
  }

  public final void addLines (String s) {
    boolean def = false;
    if (TaskBase.count) {
      if (ViewHub.lookup().owner() == this &&
          TaskBase.index == items.size()-1)
        def = true;
    }
    SpriteLayer s2 = TextUtil.buffer.wrap(s, 160);
    for (int i=0; i<s2.size(); i++) {
      items.addElement(s2.elementAt(i));
    }
    trimEntries();
    if (def) TaskBase.flush().commit();
  }

}
