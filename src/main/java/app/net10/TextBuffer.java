/*
 * Keeps a bounded list of text lines for one message buffer. addEntries and addLines both wrap
 * incoming text with LineWrapper using limits[2], append the pieces, call trimEntries, and then
 * flush TaskBase if the buffer was being followed at its last line. cinitclone fills the limits
 * table when the class loads, and clears empties it.
 */
package app.net10;

public final class TextBuffer
{
  static
  {
    Static.regClass(83);
    cinitclone();
  }
  public SkillEffItem lines = new SkillEffItem();
  public int mode;
  public String text;
  public long count = 0L;
  private static int[] limits;
  
  public TextBuffer(String paramString, int paramInt)
  {
    this.text = paramString;
    this.mode = paramInt;
  }
  
  public final void addEntries(String paramString1, String paramString2)
  {
    int i = limits[0];
    
    // This check runs before anything is appended. A flush is wanted only when TaskBase.values is
    // set, this is MessageView's current buffer, and TaskBase.index equals the old last index (4
    // for 5 lines).
    if ((TaskBase.values) && (isSame(MessageView.getInstance().getCurrentBuffer(), this)) && (isEqual(TaskBase.index, lines.size() - limits[1]))) {
      i = limits[1];
    }
    // The first argument becomes a single header line tagged c3@, ahead of the wrapped body lines,
    // which each get a c0 tag.
    lines.addElement(new StringBuffer("c3@").append(paramString1).toString());
    SkillEffItem localSkillEffItem = LineWrapper.instance.addValue(paramString2, limits[2]);
    int j = limits[0];
    

    "".length();
    if (((0x4A ^ 0x55) << " ".length() & ~((0x19 ^ 0x6) << " ".length())) > "   ".length()) { return;
    }
    while (!isAtLeast(j, localSkillEffItem.size()))
    {
      lines.addElement(new StringBuffer("c0").append(localSkillEffItem.elementAt(j)).toString());
      j++;
    }
    
    trimEntries();
    // Flushes after trimming, so the flush sees the trimmed list.
    if (isNonZero(i)) {
      TaskBase.get().flush();
    }
  }
  
  private void trimEntries()
  {
    "".length();
    if (-"   ".length() >= 0) { return;
    }
    while (!isAtMost(lines.size(), limits[3])) {
      // Removing at index 1 rather than 0 keeps the first line, dropping the oldest lines after it
      // until the size is at most limits[3].
      lines.removeElementAt(limits[1]);
    }
  }
  
  public final void addLines(String paramString)
  {
    int i = limits[0];
    
    if ((TaskBase.values) && (isSame(MessageView.getInstance().getCurrentBuffer(), this)) && (isEqual(TaskBase.index, lines.size() - limits[1]))) {
      i = limits[1];
    }
    SkillEffItem localSkillEffItem = LineWrapper.instance.addValue(paramString, limits[2]);
    int j = limits[0];
    

    "".length();
    if (((0x3 ^ 0x44) & ~(0x7C ^ 0x3B)) != 0) { return;
    }
    while (!isAtLeast(j, localSkillEffItem.size()))
    {
      // Unlike addEntries, the pieces are added untagged and no header line is written.
      lines.addElement(localSkillEffItem.elementAt(j));
      j++;
    }
    
    trimEntries();
    if (isNonZero(i)) {
      TaskBase.get().flush();
    }
  }
  
  public static void cinitclone()
  {
    initTable();
  }
  
  private static void initTable()
  {
    limits = new int[4];
    limits[0] = ((0xEB ^ 0xC6) & ~(0xA1 ^ 0x8C));
    // Index 1 serves both as the trim position and as the offset from size to the last index.
    limits[1] = " ".length();
    limits[2] = (((0x2C ^ 0x1F) << " ".length() ^ (0x34 ^ 0x57)) << (1 + 16 - -126 + 4 ^ (0xC8 ^ 0x83) << " ".length()));
    limits[3] = ((0x36 ^ 0x2F) << " ".length());
  }
  
  private static boolean isEqual(int paramInt1, int paramInt2) {
    return paramInt1 == paramInt2;
  }
  
  private static boolean isAtLeast(int paramInt1, int paramInt2) {
    return paramInt1 >= paramInt2;
  }
  
  private static boolean isAtMost(int paramInt1, int paramInt2) {
    return paramInt1 <= paramInt2;
  }
  
  private static boolean isSame(Object paramObject1, Object paramObject2) {
    return paramObject1 == paramObject2;
  }
  
  private static boolean isNonZero(int paramInt) {
    return paramInt != 0;
  }
  
  public static void clears() {
    // After this, the add methods throw NullPointerException on reading limits until cinitclone
    // runs again.
    limits = null;
  }
}
