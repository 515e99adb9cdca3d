/*
 * Holds a frame's drawables, slot tables and short values; creationTime records wall-clock
 * milliseconds at construction, lastTime starts zero.
 */
package app.state;

public final class EffectFrame
{
  public Drawable[] drawables;
  public SlotTable[] slotTables;
  public short[] values;
  public long lastTime = 0L;
  public long creationTime = System.currentTimeMillis();

  public static void clears()
  {
  }

  public static void cinitclone()
  {
  }

  static
  {
    Static.regClass(115);
    cinitclone();
  }
}
