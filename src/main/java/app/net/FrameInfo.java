/*
 * Plain data record: a label that starts empty, three ints and a Topic; the static hooks do
 * nothing.
 */
package app.net;

public final class FrameInfo
{
  public String label = "";
  public int offset;
  public int count;
  public int length;
  public Topic topic;
  
  static
  {
    Static.regClass(67);
    cinitclone();
  }
  
  public static void cinitclone() {}
  
  public static void clears() {}
}
