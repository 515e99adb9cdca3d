/*
 * Simulates and draws a screen-wide field of falling particles in one of two styles chosen by the
 * kind byte: kind 1 uses animated sprites from one sheet, and kind 3 uses layered flakes from
 * another. The constructor scatters items around the camera. execute moves each item and respawns
 * any that leave the view, and draw renders them in screen space. Positions are stored in tenths
 * of a pixel. The images, Drawable wrappers and constant table are static; cinitclone sets them up
 * and clears releases them.
 */
package app.task;

import javax.microedition.lcdui.Image;

public final class SnowField
  extends BaseNode
{
  /**
   * Built by the first kind-1 instance and shared by all later ones.
   */
  private static Drawable instance = null;
  private static Drawable drawable = null;
  private static Image outBuffer = null;
  private static Image groupName = null;
  /**
   * Reads values, so the static table must be filled before any construction.
   */
  private byte kind = (byte)values[0];
  /**
   * Number of list items that draw and execute iterate over.
   */
  private int  startY = values[0];
  private ItemList  startX = new ItemList();
  private static int[]  values = null;
  
  static
  {
    Static.regClass(142);
    cinitclone();
  }
  
  public static void cinitclone()
  {
    initValues();
    loadImages();
  }
  
  private static void loadImages()
  {
    outBuffer = GameScreen.loadImage("/u/tuyet.png");
    groupName = GameScreen.loadImage("/u/cobay.png");
  }
  
  public SnowField(byte b, int i)  {
    this.kind = b;
    this.startY = i;
    // Kind 1 always creates 10 items but uses at most startY of them, so the loops never pass the
    // list end; other kinds create exactly i items.
    switch (b) {
    case 1: 
      this.startY = Math.min(i, values[1]);
      i = values[1];
      if (isNull(instance)) {
        instance = new Drawable(groupName, values[2], values[1]);
      }
      break;
    case 3: 
      if (isNull(drawable)) {
        drawable = new Drawable(outBuffer, values[3], values[3]);
      }
      break;
    }
    for (int j = values[0]; 
        !isAtLeast(j, i); j++)
    {
      // x spans from 20 px left of the camera across width plus 40, snapped to 5 px steps; both
      // coordinates are then scaled by 10.
      SkillEffItem skilleffitem = new SkillEffItem((Camera.x - values[4] + Util.random((GameScreen.width + values[5]) / values[3]) * values[3]) * values[1], (Camera.y - values[4] + Util.random(GameScreen.height / values[3]) * values[3]) * values[1]);
      if (isEqual(b, values[6])) {
        skilleffitem.depth = Util.random(values[6]);
      } else {
        skilleffitem.depth = Util.random(values[7]);
      }
      // 16 plus a multiple of 4, so period/4 in draw divides it exactly.
      skilleffitem.period = (values[2] + (Util.random(values[6]) << values[8]));
      skilleffitem.drift = Util.randomRange(values[9], values[10]);
      skilleffitem.tick = Util.random(skilleffitem.period);
      startX.addElement(skilleffitem);
    }
  }
  
  public final void draw(Painter g)
  {
    // Resets to raw screen coordinates, since each item subtracts the camera itself.
    g.translate(-g.getTranslateX(), -g.getTranslateY());
    g.setClip(values[0], values[11], GameScreen.width, values[12] + GameScreen.height);
    switch (kind) {
    case 1: 
      for (int i = values[0]; !isAtLeast(i, startY); i++) {
        SkillEffItem skilleffitem = (SkillEffItem)startX.elementAt(i);
        // Frame is tick over a quarter period, e.g. period 16 and tick 9 give frame 2.
        instance.drawFrame(skilleffitem.tick / (skilleffitem.period / values[7]), skilleffitem.x / values[1] - Camera.x, skilleffitem.y / values[1] - Camera.y, values[0], values[6], g);
      }
      break;
    case 3: 
      for (int i = values[0]; !isAtLeast(i, startY); i++) {
        SkillEffItem skilleffitem1;
        // Depth-0 flakes still move in execute but are never drawn.
        if (isPositive((skilleffitem1 = (SkillEffItem)startX.elementAt(i)).depth)) {
          if (isNull(Focus.current)) {
            Focus.current = new Focus();
          }
          // horizontal parallax shift, stronger for nearer layers
          int j = Focus.current.x * (values[8] - skilleffitem1.depth) * values[4] / values[13] - Camera.x;
          // With Focus.current.x 60 and depth 1, the shift is 60*1*20/120 = 10 px; depth 2 gives
          // none. Depth also selects the frame.
          drawable.drawFrame(skilleffitem1.depth, j + skilleffitem1.x / values[1], skilleffitem1.y / values[1] - Camera.y, values[8], values[0], g);
        }
      }
    }
  }
  
  public final void execute()
  {
    switch (kind) {
    case 1: 
      for (int i = values[0]; !isAtLeast(i, startY); i++) {
        SkillEffItem skilleffitem1;
        (skilleffitem1 = (SkillEffItem)startX.elementAt(i)).y += values[1];
        skilleffitem1.x += skilleffitem1.drift * values[1];
        // Wrapping at period keeps the kind-1 frame index within 0 to 3.
        if (isAtLeast(skilleffitem1.tick += values[10], skilleffitem1.period))
          skilleffitem1.tick = values[0];
        // respawn items that left the visible area
        if ((!isLessOrEqual(skilleffitem1.y / values[1], Camera.y + GameScreen.height - (values[6] - skilleffitem1.depth) * values[5])) || (!isAtLeast(skilleffitem1.x / values[1], Camera.x - GameScreen.sideMargin)) || (isGreater(skilleffitem1.x / values[1], Camera.x + GameScreen.width + GameScreen.sideMargin)))
        {
          // The bottom cutoff rises 40 px per depth step below 3; depth 0 respawns 120 px above
          // the screen bottom.
          moveItem(skilleffitem1);
        }
      }
      break;
    case 3: 
      for (int i = values[0]; !isAtLeast(i, startY); i++) {
        SkillEffItem skilleffitem1;
        (skilleffitem1 = (SkillEffItem)startX.elementAt(i)).y += (skilleffitem1.depth + values[10]) * values[3];
        // + binds before <<, so x grows by (depth + 1) * 2 tenths per call while y grows by (depth
        // + 1) * 5.
        skilleffitem1.x += skilleffitem1.depth + values[10] << values[10];
        if (isGreater(skilleffitem1.y / values[1], Camera.y + GameScreen.height - (values[6] - skilleffitem1.depth) * values[14]))
        {
          moveItem(skilleffitem1);
        }
        // wrap items horizontally around the view
        int j = Camera.x * (values[8] - skilleffitem1.depth) * values[4] / values[13];
        // Same parallax factor as draw but from Camera.x; the view is widened 10 px on each side.
        if (isLess(skilleffitem1.x / values[1] + j, Camera.x - values[1])) {
          // Shifting by width plus 20 px moves the flake to the opposite edge.
          skilleffitem1.x += (GameScreen.width + values[4]) * values[1];
        }
        if (isGreater(skilleffitem1.x / values[1] + j, Camera.x + GameScreen.width + values[1])) {
          skilleffitem1.x -= (GameScreen.width + values[4]) * values[1];
        }
      }
    }
  }
  
  /**
   * Rerolls position and depth only; period, drift and tick carry over. The vertical start uses
   * topMargin instead of the constructor's fixed 20 px.
   */
  private void moveItem(SkillEffItem item)
  {
    item.x = ((Camera.x - values[4] + Util.random((GameScreen.width + values[5]) / values[3]) * values[3]) * values[1]);
    item.y = ((Camera.y - GameScreen.topMargin + Util.random(GameScreen.height / values[3]) * values[3]) * values[1]);
    if (isEqual(kind, values[6]))
    {
      item.depth = Util.random(values[6]);
    } else
    {
      item.depth = Util.random(values[7]);
    }
  }
  
  /**
   * values[1] is both the fixed-point scale and the kind-1 item cap, so changing it affects both.
   */
  private static void initValues() {
    values = new int[15];
    values[0] = 0;
    values[1] = 10;
    values[2] = 16;
    values[3] = 5;
    values[4] = 20;
    values[5] = 40;
    values[6] = 3;
    values[7] = 4;
    values[8] = 2;
    values[9] = -1;
    values[10] = 1;
    values[11] = -200;
    values[12] = 200;
    values[13] = 120;
    values[14] = 30;
  }
  
  private static boolean isEqual(int i, int i1) {
    return i == i1;
  }
  
  private static boolean isAtLeast(int i, int i1) {
    return i >= i1;
  }
  private static boolean isLess(int i, int i1) {
    return i < i1;
  }
  private static boolean isLessOrEqual(int i, int i1) {
    return i <= i1;
  }
  private static boolean isGreater(int i, int i1) {
    return i > i1;
  }
  private static boolean isNull(Object obj) {
    return obj == null;
  }
  
  private static boolean isPositive(int i) {
    return i > 0;
  }
  
  /**
   * Leaves values null, so cinitclone must run again before any instance is built, drawn or
   * stepped.
   */
  public static void clears()
  {
    instance = null;
    drawable = null;
    outBuffer = null;
    groupName = null;
    values = null;
  }
}
