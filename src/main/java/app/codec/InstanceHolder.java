/*
 * Abstract base for objects that are reset and drawn through an ImageBlitter, sharing four static
 * SkillEffItem fields that class loading fills and clears empties.
 */
package app.codec;

public abstract class InstanceHolder {

  public InstanceHolder() {}

  public abstract void reset();
  public abstract void draw(ImageBlitter blitter);

  public static SkillEffItem slotTable;
  public static SkillEffItem count;
  public static SkillEffItem assetBase;
  public static SkillEffItem offset;

  static {
    Static.regClass(157);
    cinitclone();
  }

    public static void cinitclone() {
    slotTable = new SkillEffItem();
    count = new SkillEffItem();
    assetBase = new SkillEffItem();
    offset = new SkillEffItem();
  }


  /**
   * Leaves all four fields null until cinitclone is called again.
   */
  public static void clears() {
    slotTable = null;
    count = null;
    assetBase = null;
    offset = null;
  }
}
