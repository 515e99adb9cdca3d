/*
 * Holds a name, an array of Descriptor entries and a count, with no behaviour of its own.
 */
package app.net4;

public final class ItemRecord
{
  public String name;
  public Descriptor[] descriptors;
  public int count;

  static
  {
    Static.regClass(2);
    cinitclone();
  }

  public static void cinitclone()
  {
  }

  public static void clears()
  {
  }
}
