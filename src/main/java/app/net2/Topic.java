/*
 * Mutable holder of counters, an id, a FeedItem and a string buffer that starts empty rather than
 * null.
 */
package app.net2;

public final class Topic
{
  public int count;
  public int offset;
  public int taskId;
  public FeedItem feedItem;
  public String outBuffer = "";
  
  public Topic() {}
  
  static
  {
    Static.regClass(67);
    cinitclone();
  }
  
  public static void cinitclone() {}
  
  public static void clears() {}
}
