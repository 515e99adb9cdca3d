/*
 * Keeps a table of entities and drives them each frame: render draws every non-null entry through
 * renderTo, renderAll through renderOver, and update ticks each entry and drops any that report
 * done.
 */
package app.net4;

public class BaseState
{
  public SlotTable slots = new SlotTable();

  public final void render(Painter Painter, int FakeCameraX, int FakeCameraY)
  {
    for (int c = 0; c < this.slots.size(); c++)
    {
      Entity Entity;
      if ((Entity = (Entity)this.slots.elementAt(c)) != null)
        Entity.renderTo(Painter, FakeCameraX, FakeCameraY);
    }
  }

  public final void renderAll(Painter Painter, int FakeCameraX, int FakeCameraY)
  {
    for (int c = 0; c < this.slots.size(); c++)
    {
      Entity Entity;
      if ((Entity = (Entity)this.slots.elementAt(c)) != null)
        Entity.renderOver(Painter, FakeCameraX, FakeCameraY);
    }
  }

  public final void update(byte FakeCameraX, int FakeCameraY)
  {
    for (int c = 0; c < this.slots.size(); c++)
    {
      Entity Entity;
      if ((Entity = (Entity)this.slots.elementAt(c)) != null)
      {
        Entity.tick();
        if (Entity.done)
        {
          this.slots.removeElement(Entity);
          // Removing an entry shifts the later entries down one place, so the index steps back to
          // avoid skipping the next one.
          c--;
        }
      }
    }
    // After ticking, the whole table is emptied when the arguments are (0, 14) or (1, 0).
    if (FakeCameraX == 0)
      if (FakeCameraY == 14)
        this.slots.removeAllElements();
    if (FakeCameraX == 1)
      if (FakeCameraY == 0)
        this.slots.removeAllElements();
  }

  static
  {
    Static.regClass(127);
    cinitclone();
  }

  public static void cinitclone()
  {
  }

  public static void clears()
  {
  }
}
