/*
 * Holds one chat buffer's display strings in stamp, capped at 50 entries. addTagged and addPlain
 * each note whether the view is following this buffer before appending. They then wrap the text at
 * width 160 with Fonts.main, trim old entries, and scroll the view to the end if it was following.
 */
package app.net9;

public final class LineBuffer {
  public String empty;
  public int offset;
  public SkillEffItem stamp = new SkillEffItem();
  public long TaskBase = 0;

  static {
    Static.regClass(83);
    cinitclone();
  }

  public LineBuffer(String s, int dos) {
    empty = s;
    offset = dos;
  }

  public final void addTagged(String tag, String line) {

    // the view follows new lines only if it is showing this buffer on its last entry
    boolean bool = Boolean.FALSE.booleanValue();
    // This check must run before appending, while size() - 1 still names the old last entry.
    if (ChatScreen.isOpen && ChatManager.getInstance().getActiveBuffer() == this && ChatScreen.scrollIndex == this.stamp.size() - 1) {
      bool = Boolean.TRUE.booleanValue();
    }

    // The tag gets its own "c3@" entry and each wrapped line a "c0" prefix; addPlain adds
    // unprefixed lines.
    this.stamp.addElement("c3@" + tag);

    SkillEffItem lines = Fonts.main.splitLines(line, 160);
    for (int u = 0; u < lines.size(); u++) {
      this.stamp.addElement("c0" + lines.elementAt(u));
    }

    this.trimEntries();

    if (bool)
      ChatScreen.getView().scrollToEnd();
  }

  // keeps at most 50 entries, dropping the oldest after the first one
  private void trimEntries() {
    // With 52 entries, index 1 is removed twice, leaving 50 with entry 0 kept.
    while (this.stamp.size() > 50)
      this.stamp.removeElementAt(1);
  }

  public final void addPlain(String line) {
    boolean bool = Boolean.FALSE.booleanValue();
    if (ChatScreen.isOpen && ChatManager.getInstance().getActiveBuffer() == this && ChatScreen.scrollIndex == this.stamp.size() - 1) {
      bool = Boolean.TRUE.booleanValue();
    }
    SkillEffItem lines = Fonts.main.splitLines(line, 160);
    for (int u = 0; u < lines.size(); u++) {
      this.stamp.addElement(lines.elementAt(u));
    }
    this.trimEntries();

    if (bool)
      ChatScreen.getView().scrollToEnd();

  }

  public static void cinitclone() {
  }

  public static void clears() {
  }
}
