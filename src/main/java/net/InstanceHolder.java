/*
 * Abstract base that keeps four shared static StaticArrayHolder fields, built during class
 * initialization and reset through clears or cinitclone, while subclasses supply update and apply.
 */
package net;

public abstract class InstanceHolder
{
  public InstanceHolder()
  {
  }

  public static StaticArrayHolder slots;
  public static StaticArrayHolder task;
  public static StaticArrayHolder license;
  public static StaticArrayHolder waiter;

  static
  {
    Static.regClass(157);
    cinitclone();
  }

  /**
   * Calling this again replaces all four holders with fresh instances.
   */
  public static void cinitclone()
  {
    initFields();
  }

  private static void initFields()
  {
    slots = new StaticArrayHolder();
    task = new StaticArrayHolder();
    license = new StaticArrayHolder();
    waiter = new StaticArrayHolder();
  }

  public abstract void update();


  public abstract void apply(AssetBase $p1);


  /**
   * Afterwards every holder reads null until cinitclone runs again.
   */
  public static void clears()
  {
    slots = null;
    task = null;
    license = null;
    waiter = null;
  }

}
